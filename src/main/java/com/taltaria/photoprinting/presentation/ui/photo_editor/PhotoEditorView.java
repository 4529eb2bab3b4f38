/*
 * Screen callbacks the editor presenter uses: confirming added text at a position, reporting a
 * removed item, replacing the shown list, and hiding loading.
 */
package com.taltaria.photoprinting.presentation.ui.photo_editor;

import com.taltaria.photoprinting.presentation.model.ProductItem;
import com.taltaria.photoprinting.presentation.ui.base.view.RetryableView;

import java.util.List;

interface PhotoEditorView extends RetryableView<PhotoEditorPresenter> {
  void showTextAdded(int position, String text);
  void showItem(ProductItem item);
  void showItems(List<ProductItem> items);
  void hideLoading();
}

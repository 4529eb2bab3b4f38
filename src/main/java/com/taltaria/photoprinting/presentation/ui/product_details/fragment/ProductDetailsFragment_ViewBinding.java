/*
 * Butter Knife binding for the fragment: the constructor finds the required ImageView with id
 * image under the source view and stores it in mImage, and unbind clears the field. A second
 * unbind throws IllegalStateException, because the first one nulls target.
 */
package com.taltaria.photoprinting.presentation.ui.product_details.fragment;

import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.taltaria.photoprinting.R;

public class ProductDetailsFragment_ViewBinding implements Unbinder {
  private ProductDetailsFragment target;

  public ProductDetailsFragment_ViewBinding(ProductDetailsFragment target, View source) {
    this.target = target;

    // Throws if the id is missing or the view is not an ImageView, naming the field in the
    // message.
    target.mImage = Utils.findRequiredViewAsType(source, R.id.image, "field 'mImage'", ImageView.class);
  }

  @Override
  public void unbind() {
    ProductDetailsFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mImage = null;
  }
}

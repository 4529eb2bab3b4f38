/*
 * Lets the presenter read and save the host's image bundles, refresh the grid, switch between
 * placeholder, grid and authorization page, and report selection changes.
 */
package com.taltaria.photoprinting.presentation.ui.gallery.fragments.instagram_gallery;

import com.taltaria.photoprinting.presentation.model.PhotoFile;
import com.taltaria.photoprinting.presentation.model.TranslationBundle;
import com.taltaria.photoprinting.presentation.ui.base.view.RetryableView;

import java.util.List;

public interface GalleryInstagramView extends RetryableView<GalleryInstagramPresenter> {
    /**
     * May return null, and callers treat null like an empty list.
     */
    List<TranslationBundle> getImages();

    void saveImages(List<TranslationBundle> images);

    void updateAdapter(List<PhotoFile> entries);

    void hidePlaceholder();

    void showPlaceholder();

    void showAuthPage(String authUrl);

    void showRecyclerView();

    void setImageSelected(int index, int position, boolean selected);
}

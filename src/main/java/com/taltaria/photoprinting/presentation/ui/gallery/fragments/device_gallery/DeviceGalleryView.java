/*
 * View contract driven by GalleryDevicePresenter through RetryableView: the presenter pushes
 * albums and photos, switches between loading, content and empty states, and reports selection
 * changes by album and photo index.
 */
package com.taltaria.photoprinting.presentation.ui.gallery.fragments.device_gallery;

import com.taltaria.photoprinting.presentation.model.PhotoFile;
import com.taltaria.photoprinting.presentation.model.TranslationBundle;
import com.taltaria.photoprinting.presentation.ui.base.view.RetryableView;

import java.util.List;

public interface DeviceGalleryView extends RetryableView<GalleryDevicePresenter> {
    void onPhotoSelected(int albumIndex, int photoIndex, boolean selected);

    void showAlbums(List<TranslationBundle> albums);

    void showPhotos(List<PhotoFile> photos);

    void showLoading();

    void hideLoading();

    void showContent();

    void showEmptyState();

    List<TranslationBundle> getSelectedPhotos();
}

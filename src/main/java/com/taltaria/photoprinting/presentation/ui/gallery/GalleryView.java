/*
 * Lists what GalleryPresenter needs from the photo-picking screen: switching between the device,
 * Facebook and Instagram sources, marking photos as selected, moving to the preview or its
 * warnings, asking for storage permissions, and closing after upload or dismiss outcomes.
 * translateResource and the two-argument showMessage are declared here so the default error
 * methods can build their messages.
 */
package com.taltaria.photoprinting.presentation.ui.gallery;

import android.content.DialogInterface;

import com.taltaria.photoprinting.R;
import com.taltaria.photoprinting.presentation.model.ProductItem;
import com.taltaria.photoprinting.presentation.ui.base.view.RetryableView;

import java.util.ArrayList;

/**
 * Gallery screen contract. GalleryActivity implements the abstract methods; the default methods
 * are the names GalleryPresenter calls, mapped onto them.
 */
public interface GalleryView extends RetryableView<GalleryPresenter> {

    void showDeviceGallery();

    void showFacebookGallery();

    void showInstagramGallery();

    void updateFragmentSelection(boolean isChecked, int position, int fragmentHashCode);

    void setTitle(String title);

    void refreshFragment();

    void showEmptyState();

    void openPhotoPreview();

    void openPreviewWarning(ArrayList<ProductItem> productItems, ArrayList<Integer> ids);

    void closeOnUploadStarted();

    void closeOnUploadFailed();

    void closeOnUploadCancelled();

    void closeOnUploadSucceeded();

    void closeOnDismiss();

    void closeOnComplete();

    void requestStoragePermissions(boolean read, boolean write);

    String translateResource(int resourceId);

    void showMessage(String message, DialogInterface.OnClickListener onOk);

    default void showDeviceSource() { showDeviceGallery(); }

    default void showFacebookSource() { showFacebookGallery(); }

    default void showInstagramSource() { showInstagramGallery(); }

    default void setItemSelected(boolean selected, int albumIndex, int photoIndex) {
        updateFragmentSelection(selected, albumIndex, photoIndex);
    }

    /**
     * The flags arrive as (write, read) and are passed on as (read, write), so each flag reaches
     * the parameter with the same name.
     */
    default void requestPermissions(boolean write, boolean read) { requestStoragePermissions(read, write); }

    /**
     * The price text is shown as the screen title.
     */
    default void showPriceText(String text) { setTitle(text); }

    default void showSelectionChanged() { refreshFragment(); }

    default void proceedWithoutWarnings() { openPhotoPreview(); }

    /**
     * The second list is handed over as the ids argument of openPreviewWarning.
     */
    default void showWarnings(ArrayList<ProductItem> items, ArrayList<Integer> warningTypes) {
        openPreviewWarning(items, warningTypes);
    }

    /** Without the product nothing can be picked for it, so the screen closes. */
    default void showProductLoadError() {
        showMessage(translateResource(R.string.lbl_gallery_error), (dialog, which) -> closeOnDismiss());
    }

    /**
     * These errors all use the same gallery error text through the one-argument showMessage, so
     * unlike showProductLoadError the screen stays open.
     */
    default void showOrderLoadError() { showMessage(translateResource(R.string.lbl_gallery_error)); }

    default void showSourceListError() { showMessage(translateResource(R.string.lbl_gallery_error)); }

    default void showFacebookPhotosError() { showMessage(translateResource(R.string.lbl_gallery_error)); }

    default void showInstagramPhotosError() { showMessage(translateResource(R.string.lbl_gallery_error)); }

    default void showUploadError() { showMessage(translateResource(R.string.lbl_gallery_error)); }

    default void showSaveError() { showMessage(translateResource(R.string.lbl_gallery_error)); }
}

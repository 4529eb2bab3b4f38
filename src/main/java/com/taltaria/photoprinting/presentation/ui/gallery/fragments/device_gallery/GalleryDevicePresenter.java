/*
 * Drives the device gallery view through three states: the album list, all photos (bundle index
 * 0), and photos from one album. Albums are read from the view's getSelectedPhotos, and a null
 * list means no access, so the placeholder is shown. selectedAlbumIndex records whose entries are
 * displayed, so toggles and reloads reach the right bundle. showAlbumList resets it to
 * NO_POSITION.
 */
package com.taltaria.photoprinting.presentation.ui.gallery.fragments.device_gallery;

import android.support.v7.widget.RecyclerView;

import com.taltaria.photoprinting.presentation.constants.Gallery;
import com.taltaria.photoprinting.presentation.model.PhotoFile;
import com.taltaria.photoprinting.presentation.model.TranslationBundle;
import com.taltaria.photoprinting.presentation.ui.base.presenter.BasePresenter;

import java.util.List;

/**
 * Presenter class for GalleryDeviceFragment
 */
public class GalleryDevicePresenter extends BasePresenter<DeviceGalleryView>

{
    /**
     * Whatever getSelectedPhotos last returned. It is re-read in loadData and reloadData.
     */
    private List<TranslationBundle> albums;

    /**
     * null until the first state change. reloadData then falls through to the album list.
     */
    private Gallery.ViewState viewState;
    private int selectedAlbumIndex = RecyclerView.NO_POSITION;

    public void loadData() {
        albums = getView().getSelectedPhotos();

        if (albums != null) {
            getView().showEmptyState();
            showAlbumList();
        } else {
            // Show permission
            getView().hideLoading();
        }
    }

    public void reloadData() {
        getView().showEmptyState();

        albums = getView().getSelectedPhotos();
        // Example: with viewState PHOTOS_FROM_ALBUM and index 3, bundle 3's entries are shown
        // again. With index NO_POSITION the album list is shown.
        if (viewState == Gallery.ViewState.ALBUMS) {
            showAlbumList();
        } else if (selectedAlbumIndex >= 0) {
            getView().showPhotos(albums.get(selectedAlbumIndex).getEntries());
        } else {
            showAlbumList();
        }
    }

    /**
     * @param index Position of The album that one was selected
     */
    public void selectAlbum(int index) {
        // Bundle 0 is the all-photos entry, so it sets ALL_PHOTOS and highlights the Photos tab
        // through showLoading.
        if (index == 0) {
            viewState = Gallery.ViewState.ALL_PHOTOS;
            getView().showPhotos(albums.get(index).getEntries());
            getView().showLoading();
        } else {
            viewState = Gallery.ViewState.PHOTOS_FROM_ALBUM;
            getView().showPhotos(albums.get(index).getEntries());
            getView().showContent();
        }
        selectedAlbumIndex = index;
    }

    /**
     * @param index Position position of the photo within the album
     */
    public void togglePhotoSelection(int index) {
        // Needs a selected album, because NO_POSITION would be passed to albums.get. The presenter
        // does not change the flag. It sends the inverse to the view, which forwards it to the
        // host.
        PhotoFile file = albums.get(selectedAlbumIndex).getEntries().get(index);
        getView().onPhotoSelected(selectedAlbumIndex, index, !file.isSelected());
    }

    /**
     * Show album list when the Albums' tap one was selected
     */
    public void onAlbumsTabSelected() {
        // Does nothing when the albums are already shown or no data has loaded.
        if (viewState != Gallery.ViewState.ALBUMS && albums != null) {
            showAlbumList();
        }
    }

    /**
     * Switch to view all photos when Photos tab was selected
     */
    public void onPhotosTabSelected() {
        // A missing or empty list is ignored, so bundle 0 always exists below.
        if (albums == null || albums.size() == 0) return;

        if (viewState != Gallery.ViewState.ALL_PHOTOS) {
            // Does the same as selecting album 0, but only when all photos are not already
            // displayed.
            selectedAlbumIndex = 0;
            viewState = Gallery.ViewState.ALL_PHOTOS;
            getView().showPhotos(albums.get(0).getEntries());
            getView().showLoading();
        }
    }

    private void showAlbumList() {
        // Without albums nothing changes: the state and index stay as they were.
        if (albums == null) return;
        selectedAlbumIndex = RecyclerView.NO_POSITION;
        viewState = Gallery.ViewState.ALBUMS;
        getView().showAlbums(albums);
        getView().showContent();
    }
}

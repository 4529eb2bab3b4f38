/*
 * Contract that FacebookGalleryPresenter drives: login prompt versus content, the albums button
 * state, album and photo grids, and photo selection. getPhotoSources and setAlbums read and write
 * the album list kept outside the presenter, which GalleryFacebookFragment reaches through its
 * listener.
 */
package com.taltaria.photoprinting.presentation.ui.gallery.fragments.facebook_gallery;

import com.facebook.FacebookCallback;
import com.facebook.login.LoginResult;
import com.taltaria.photoprinting.presentation.model.PhotoFile;
import com.taltaria.photoprinting.presentation.model.TranslationBundle;
import com.taltaria.photoprinting.presentation.ui.base.view.RetryableView;

import java.util.List;

public interface FacebookGalleryView extends RetryableView<FacebookGalleryPresenter> {
    void showLoginButton(FacebookCallback<LoginResult> callback);

    void showContent();

    void setAlbumsEnabled(boolean enabled);

    List<TranslationBundle> getPhotoSources();

    void setAlbums(List<TranslationBundle> albums);

    void showAlbumGrid(List<TranslationBundle> albums);

    void showPhotoGrid();

    void showPhotos(List<PhotoFile> photos);

    void onPhotoSelected(int albumIndex, int photoIndex, boolean selected);
}

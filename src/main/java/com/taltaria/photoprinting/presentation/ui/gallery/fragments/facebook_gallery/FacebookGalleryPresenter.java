/*
 * Presenter for a Facebook photo gallery that moves its view between a login prompt, an album grid
 * and a photo grid. start reads the album list cached through the view and then does one of three
 * things: shows that list, asks for login, or fetches albums through TemplateRepository. Fetched
 * albums and album contents are written back with setAlbums, so a later start reuses them.
 * viewState and selectedAlbumIndex together record which grid is on screen, and the two repository
 * callbacks check isViewAttached before touching the view on success or error.
 */
package com.taltaria.photoprinting.presentation.ui.gallery.fragments.facebook_gallery;

import com.facebook.FacebookCallback;
import com.facebook.FacebookException;
import com.facebook.login.LoginResult;
import com.facebook.Profile;
import com.taltaria.photoprinting.domain.repository.TemplateRepository;
import com.taltaria.photoprinting.presentation.constants.Gallery;
import com.taltaria.photoprinting.presentation.model.PhotoFile;
import com.taltaria.photoprinting.presentation.model.TranslationBundle;
import com.taltaria.photoprinting.presentation.ui.base.presenter.BasePresenter;

import java.util.List;

public class FacebookGalleryPresenter extends BasePresenter<FacebookGalleryView> {

    private final TemplateRepository photoRepository;

    private List<TranslationBundle> albums;
    /**
     * Index of the open album in albums, or -1 while the album grid is shown or nothing is open;
     * retry and refresh skip album work when it is negative.
     */
    private int selectedAlbumIndex = -1;

    private Gallery.ViewState viewState;
    private String userId;

    public FacebookGalleryPresenter(TemplateRepository repository) {
        super();

        this.photoRepository = repository;
    }

    public void start( ) {
        if (Profile.getCurrentProfile() != null) {
            userId = Profile.getCurrentProfile().getId();
        }

        // A null list means nothing is cached yet, or the fragment has no listener, so login state
        // decides between the login prompt and a fresh fetch.
        albums = getView().getPhotoSources();
        if (albums == null) {
            if (!isLoggedIn()) {
                getView().showLoginButton(new LoginCallback());
            } else {
                getView().showContent();
                loadAlbums();
            }
        } else {
            getView().showContent();
            showAlbums();
        }
    }

    /**
     * Expects albums to be loaded and albumIndex to lie within it. The photo grid is shown first,
     * in its loading state. The album's contents are then fetched when getEtag is non-null, or the
     * entries already held are shown when it is null.
     */
    public void openAlbum(int albumIndex) {
        viewState = Gallery.ViewState.PHOTOS_FROM_ALBUM;

        getView().showPhotoGrid();
        getView().setAlbumsEnabled(true);

        selectedAlbumIndex = albumIndex;
        TranslationBundle album = albums.get(selectedAlbumIndex);
        if (album.getEtag() != null) {
            photoRepository.fetchTemplate(album, album.getSource(), new AlbumPhotosCallback());
        } else {
            getView().showPhotos(album.getEntries());
        }
    }

    /**
     * Re-reads the cached albums and redraws the current grid; the photo branch needs an open
     * album and a non-empty list.
     */
    public void refresh() {
        albums = getView().getPhotoSources();
        if (viewState == Gallery.ViewState.ALBUMS) {
            showAlbums();
        } else if (selectedAlbumIndex >= 0 && albums != null && albums.size() > 0) {
            getView().showPhotos(albums.get(selectedAlbumIndex).getEntries());
        }
    }

    /**
     * Handles a click on the photo item.
     * If image is in selected photo list this method will remove it from the selected list.
     * Vice-versa if image is not in selected photo list this method would add it to selected list.
     *
     * @param photoIndex adapter-position of photo item
     */
    public void onPhotoClicked(int photoIndex) {
        // Asks for the inverse of the photo's current isSelected and passes it on through the
        // view; this method changes no state itself.
        PhotoFile photo = albums.get(selectedAlbumIndex).getEntries().get(photoIndex);
        getView().onPhotoSelected(selectedAlbumIndex, photoIndex, !photo.isSelected());
    }

    public void onAlbumsButtonClicked() {
        if (viewState != Gallery.ViewState.ALBUMS && albums != null) {
            showAlbums();
        }
    }

    private void showAlbums() {
        if (albums == null) return;
        viewState = Gallery.ViewState.ALBUMS;

        getView().showAlbumGrid(albums);
        getView().setAlbumsEnabled(false);

        // Clearing the index stops retry, and it lets a pending AlbumPhotosCallback store its
        // result without redrawing photos.
        selectedAlbumIndex = -1;
    }

    private boolean isLoggedIn() {
        return com.facebook.AccessToken.getCurrentAccessToken() != null;
    }

    private void loadAlbums() {
        photoRepository.fetchTemplates(userId, new AlbumsCallback());
    }

    /**
     * Registered on the login button by showLoginButton. Cancel and error leave the login prompt
     * on screen.
     */
    private class LoginCallback implements FacebookCallback<LoginResult> {
        @Override
        public void onCancel() {
            // no-op
        }

        @Override
        public void onSuccess(LoginResult loginResult) {
            userId = loginResult.getAccessToken().getUserId();
            getView().showContent();
            getView().setAlbumsEnabled(false);

            loadAlbums();
        }

        @Override
        public void onError(FacebookException e) {
            // no-op
        }
    }

    private class AlbumsCallback implements TemplateRepository.ResultCallback<List<TranslationBundle>> {
        @Override
        public void onComplete() {
            getView().setProgressVisible(true);
        }

        @Override
        public void onSuccess(List<TranslationBundle> items) {
            if (!isViewAttached()) return;
            getView().setProgressVisible(false);
            getView().showContent();

            // Results are stored, pushed to the view's cache through setAlbums, and only then
            // drawn, so a later start finds them in getPhotoSources.
            albums = items;
            getView().setAlbums(albums);
            showAlbums();
        }

        @Override
        public void onError(Throwable error) {
            if (!isViewAttached()) return;
            getView().setProgressVisible(false);
        }
    }

    private class AlbumPhotosCallback implements TemplateRepository.ResultCallback<TranslationBundle> {
        /**
         * Captures the index when the fetch starts, so the result lands in the right slot even if
         * the user has moved on. For example, open album 2 and go back to the grid (index -1): the
         * reply still replaces albums[2] but draws nothing.
         */
        private final int albumIndex = selectedAlbumIndex;

        @Override
        public void onComplete() {
            getView().setProgressVisible(true);
        }

        @Override
        public void onSuccess(TranslationBundle item) {
            if (!isViewAttached()) return;
            getView().setProgressVisible(false);

            albums.set(albumIndex, item);
            getView().setAlbums(albums);
            if (selectedAlbumIndex == albumIndex) {
                getView().showPhotos(albums.get(albumIndex).getEntries());
            }
        }

        @Override
        public void onError(Throwable error) {
            if (!isViewAttached()) return;
            getView().setProgressVisible(false);
        }
    }

    /**
     * Reached from the photo grid's load-more; does nothing unless an album is open and its
     * getEtag is non-null.
     */
    public void retry() {
        if (selectedAlbumIndex < 0) return;
        TranslationBundle album = albums.get(selectedAlbumIndex);
        if (album.getEtag() != null) {
            photoRepository.fetchTemplate(album, album.getSource(), new AlbumPhotosCallback());
        }
    }
}

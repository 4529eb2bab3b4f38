/*
 * Decides whether to show cached photos, fetch them with a stored access token, or show the login
 * placeholder. It then handles the authorization code exchange and paged loading. The login flow
 * runs onLoginClick, then the WebView, then onAuthCodeReceived, then AuthSubscriber, which stores
 * the token and calls fetchImages. ImagesSubscriber appends each page to the first bundle of
 * mImages, saves it to the view so the host keeps it, and refreshes the grid.
 */
package com.taltaria.photoprinting.presentation.ui.gallery.fragments.instagram_gallery;

import com.taltaria.photoprinting.common.token.AccessTokenStore;
import com.taltaria.photoprinting.domain.model.ShippingDetails;
import com.taltaria.photoprinting.usecase.base.ObserverErrorHandler;
import com.taltaria.photoprinting.usecase.lookup.ProductLookupUseCase;
import com.taltaria.photoprinting.usecase.lookup.ProductVariantLookupUseCase;
import com.taltaria.photoprinting.presentation.model.PhotoFile;
import com.taltaria.photoprinting.presentation.model.TranslationBundle;
import com.taltaria.photoprinting.presentation.ui.base.presenter.BasePresenter;

import java.util.ArrayList;
import java.util.List;

public class GalleryInstagramPresenter extends BasePresenter<GalleryInstagramView> {

    /**
     * Receives the authorization code through setProductId. Its emitted result carries the access
     * token.
     */
    private final ProductLookupUseCase mAuthRepository;
    private final ProductVariantLookupUseCase mMediaRepository;
    private final AccessTokenStore mTokenManager;
    /**
     * Only index 0 is used: its entries are the photos shown and its etag is the next-page token.
     * The list is null until the view or the first response supplies it.
     */
    private List<TranslationBundle> mImages;

    public GalleryInstagramPresenter(ProductLookupUseCase authRepository, ProductVariantLookupUseCase mediaRepository, AccessTokenStore tokenManager) {
        mAuthRepository = authRepository;
        mMediaRepository = mediaRepository;
        mTokenManager = tokenManager;
    }

    public void loadImages() {
        mImages = getView().getImages();
        // Cached entries are shown directly. An empty cache with a token triggers a fetch. An
        // empty cache without a token shows the login placeholder.
        if (mImages == null || mImages.size() == 0) {
            if (hasAccessToken()) {
                getView().hidePlaceholder();
                getView().showRecyclerView();
                fetchImages();
            }
            else {
                getView().showPlaceholder();
            }
        }
        else {
            getView().hidePlaceholder();
            getView().showRecyclerView();
            getView().updateAdapter(mImages.get(0).getEntries());
        }
    }

    public void onLoginClick() {
        getView().hidePlaceholder();
        getView().showAuthPage(getAuthUrl());
    }

    public void reloadImages() {
        mImages = getView().getImages();
        if (mImages != null && mImages.size() > 0) {
            getView().updateAdapter(mImages.get(0).getEntries());
        }
    }

    public void onAuthCodeReceived(String authCode) {
        getView().hidePlaceholder();
        getView().showRecyclerView();
        // A missing code leaves the grid visible but starts no exchange.
        if (authCode == null) {
            return;
        }
        mAuthRepository.setProductId(authCode);
        addDisposable(mAuthRepository.execute(new AuthSubscriber()));
    }

    public void onItemSelected(int position) {
        // The position indexes the first bundle's entries, which is the same list handed to the
        // adapter.
        PhotoFile photo = mImages.get(0).getEntries().get(position);
        getView().setImageSelected(0, position, !photo.isSelected());
    }

    private boolean hasAccessToken() {
        // An empty token string counts as no token.
        return mTokenManager.getAccessToken() != null && !mTokenManager.getAccessToken().isEmpty();
    }

    private void fetchImages() {
        String nextPage = null;
        // With no images, nextPage stays null and the first page is requested. Otherwise the
        // stored etag requests the page after it.
        if (mImages != null && mImages.size() > 0) {
            nextPage = mImages.get(0).getEtag();
        }
        mMediaRepository.setProductAndVariant(mTokenManager.getAccessToken(), nextPage);
        addDisposable(mMediaRepository.execute(new ImagesSubscriber()));
    }

    public void onRetry() {
        // A null etag means the last response had no further page, so reaching the end of the list
        // does nothing.
        if (mImages.get(0).getEtag() != null) {
            fetchImages();
        }
    }

    private class ImagesSubscriber extends ObserverErrorHandler<TranslationBundle> {

        @Override
        protected void onStart() {
            // Callbacks can arrive after the view detaches, so every view call is guarded.
            if (!isViewAttached()) {
                return;
            }
            getView().setProgressVisible(true);
        }

        @Override
        public void onNext(TranslationBundle bundle) {
            onImagesReceived(bundle);
        }

        public void onImagesReceived(TranslationBundle bundle) {
            if (!isViewAttached()) {
                return;
            }
            getView().setProgressVisible(false);
            // The first response creates the single bundle at index 0, and later pages reuse it.
            if (mImages == null) {
                mImages = new ArrayList<>();
                mImages.add(new TranslationBundle());
            }
            // The etag is replaced while entries are appended. For example, two pages of 20 give
            // 40 entries plus the second page's token.
            mImages.get(0).setEtag(bundle.getEtag());
            mImages.get(0).getEntries().addAll(bundle.getEntries());
            // Saved to the host before the adapter update, so getImages returns the merged list on
            // a later reload.
            getView().saveImages(mImages);
            getView().updateAdapter(mImages.get(0).getEntries());
        }

        @Override
        public void onComplete() {
        }

        @Override
        public void onError(Throwable e) {
            super.onError(e);
            if (!isViewAttached()) {
                return;
            }
            getView().setProgressVisible(false);
        }
    }

    private class AuthSubscriber extends ObserverErrorHandler<ShippingDetails> {

        @Override
        public void onNext(ShippingDetails token) {
            onTokenReceived(token);
        }

        @Override
        protected void onStart() {
            if (!isViewAttached()) {
                return;
            }
            getView().setProgressVisible(true);
        }

        public void onTokenReceived(ShippingDetails token) {
            if (!isViewAttached()) {
                return;
            }
            getView().setProgressVisible(false);
            // The value from getPhone is stored as the access token, and fetchImages reads it back
            // from mTokenManager.
            mTokenManager.setAccessToken(token.getPhone());
            fetchImages();
        }

        @Override
        public void onComplete() {

        }

        @Override
        public void onError(Throwable e) {
            super.onError(e);
            if (!isViewAttached()) {
                return;
            }
            getView().setProgressVisible(false);
            // A failed exchange reopens the authorization page so the user can log in again.
            getView().showAuthPage(getAuthUrl());
        }
    }

    private String getAuthUrl() {
        // A system property overrides the built-in authorization URL. The fragment expects the
        // redirect to carry a code query parameter.
        return System.getProperty("photoprinting.instagram_auth_url", "https://api.instagram.com/oauth/authorize/?client_id=YOUR_INSTAGRAM_CLIENT_ID&redirect_uri=https://test.photoapp.example/builder/instagram-callback&response_type=code&display=touch&scope=basic");
    }
}

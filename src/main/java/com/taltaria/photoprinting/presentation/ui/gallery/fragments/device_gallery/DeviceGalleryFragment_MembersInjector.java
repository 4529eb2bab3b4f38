/*
 * Dagger members injector for GalleryDevicePresenter. It holds a Provider of TranslationCache, and
 * injectMembers passes the instance and that provider to
 * BasePresenter_MembersInjector.injectPresenterField. The static create method wraps the provider
 * in a new injector, and the constructor assertion runs only when Java assertions are enabled.
 */
package com.taltaria.photoprinting.presentation.ui.gallery.fragments.device_gallery;

public final class DeviceGalleryFragment_MembersInjector implements dagger.MembersInjector<GalleryDevicePresenter> {
    private final javax.inject.Provider<com.taltaria.photoprinting.presentation.translation.TranslationCache> translationCacheProvider;

    public DeviceGalleryFragment_MembersInjector(javax.inject.Provider<com.taltaria.photoprinting.presentation.translation.TranslationCache> translationCacheProvider) {
        assert translationCacheProvider != null;
        this.translationCacheProvider = translationCacheProvider;
    }

    public static dagger.MembersInjector<GalleryDevicePresenter> create(javax.inject.Provider<com.taltaria.photoprinting.presentation.translation.TranslationCache> translationCacheProvider) {
        return new DeviceGalleryFragment_MembersInjector(translationCacheProvider);
    }

    @Override
    public void injectMembers(GalleryDevicePresenter instance) {
        // A null instance is rejected with NullPointerException before anything is delegated.
        if (instance == null) {
            throw new NullPointerException("Cannot inject members into a null reference");
        } else {
            com.taltaria.photoprinting.presentation.ui.base.presenter.BasePresenter_MembersInjector.injectPresenterField(instance, this.translationCacheProvider);
        }
    }
}

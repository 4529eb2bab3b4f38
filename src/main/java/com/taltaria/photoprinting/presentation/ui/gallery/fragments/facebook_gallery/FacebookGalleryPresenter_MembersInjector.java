/*
 * Dagger members injector for FacebookGalleryPresenter: injectMembers passes the presenter and a
 * TranslationCache provider to BasePresenter_MembersInjector.injectPresenterField.
 * FacebookGalleryPresenter_Factory applies it right after constructing each presenter.
 */
package com.taltaria.photoprinting.presentation.ui.gallery.fragments.facebook_gallery;

import com.taltaria.photoprinting.presentation.translation.TranslationCache;
import com.taltaria.photoprinting.presentation.ui.base.presenter.BasePresenter_MembersInjector;

import dagger.MembersInjector;
import javax.inject.Provider;

public final class FacebookGalleryPresenter_MembersInjector implements MembersInjector<FacebookGalleryPresenter> {

    private final Provider<TranslationCache> translationCacheProvider;

    public FacebookGalleryPresenter_MembersInjector(Provider<TranslationCache> translationCacheProvider) {
        assert translationCacheProvider != null;
        this.translationCacheProvider = translationCacheProvider;
    }

    public static MembersInjector<FacebookGalleryPresenter> create(Provider<TranslationCache> translationCacheProvider) {
        return new FacebookGalleryPresenter_MembersInjector(translationCacheProvider);
    }

    @Override
    public void injectMembers(FacebookGalleryPresenter instance) {
        // A null instance fails fast with NullPointerException rather than reaching the delegate.
        if (instance == null) {
            throw new NullPointerException("Cannot inject members into a null reference");
        } else {
            BasePresenter_MembersInjector.injectPresenterField(instance, this.translationCacheProvider);
        }
    }
}

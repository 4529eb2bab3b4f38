/*
 * Dagger members injector for GalleryFacebookFragment that passes the fragment and a Provider of
 * FacebookGalleryPresenter to BaseViewMembersInjector.injectPresenterWith. It keeps no state
 * beyond that provider; create wraps it, and injectMembers rejects a null fragment with
 * NullPointerException before delegating.
 */
package com.taltaria.photoprinting.presentation.ui.gallery.fragments.facebook_gallery;

import com.taltaria.photoprinting.presentation.ui.base.view.BaseViewMembersInjector;

import dagger.MembersInjector;
import javax.inject.Provider;

public final class FacebookGalleryFragment_MembersInjector implements MembersInjector<GalleryFacebookFragment> {
    private final Provider<FacebookGalleryPresenter> presenterProvider;

    public FacebookGalleryFragment_MembersInjector(Provider<FacebookGalleryPresenter> presenterProvider) {
        // This check runs only when the JVM has assertions enabled; otherwise a null provider is
        // stored as is.
        assert presenterProvider != null;
        this.presenterProvider = presenterProvider;
    }

    public static MembersInjector<GalleryFacebookFragment> create(Provider<FacebookGalleryPresenter> presenterProvider) {
        return new FacebookGalleryFragment_MembersInjector(presenterProvider);
    }

    @Override
    public void injectMembers(GalleryFacebookFragment instance) {
        if (instance == null) {
            throw new NullPointerException("Cannot inject members into a null reference");
        } else {
            BaseViewMembersInjector.injectPresenterWith(instance, this.presenterProvider);
        }
    }
}

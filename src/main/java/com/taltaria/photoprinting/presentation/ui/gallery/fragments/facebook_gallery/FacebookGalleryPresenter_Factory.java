/*
 * Dagger factory that builds a new FacebookGalleryPresenter on every get. createPresenter
 * constructs it with the TemplateRepository from repositoryProvider, runs the stored
 * MembersInjector on the fresh instance and returns it.
 */
package com.taltaria.photoprinting.presentation.ui.gallery.fragments.facebook_gallery;

import com.taltaria.photoprinting.domain.repository.TemplateRepository;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;
import javax.inject.Provider;

public final class FacebookGalleryPresenter_Factory implements Factory<FacebookGalleryPresenter> {
    private final MembersInjector<FacebookGalleryPresenter> presenterProvider;
    private final Provider<TemplateRepository> repositoryProvider;

    public FacebookGalleryPresenter_Factory(MembersInjector<FacebookGalleryPresenter> presenterProvider, Provider<TemplateRepository> repositoryProvider) {
        // Both assertions run only when Java assertions are enabled.
        assert presenterProvider != null;
        this.presenterProvider = presenterProvider;
        assert repositoryProvider != null;
        this.repositoryProvider = repositoryProvider;
    }

    @Override
    public FacebookGalleryPresenter get() {
        return this.createPresenter();
    }

    public FacebookGalleryPresenter createPresenter() {
        // Construction comes before member injection, so the constructor cannot rely on injected
        // members.
        return MembersInjectors.injectMembers(this.presenterProvider, new FacebookGalleryPresenter(this.repositoryProvider.get()));
    }

    public static Factory<FacebookGalleryPresenter> create(MembersInjector<FacebookGalleryPresenter> presenterProvider, Provider<TemplateRepository> repositoryProvider) {
        return new FacebookGalleryPresenter_Factory(presenterProvider, repositoryProvider);
    }
}

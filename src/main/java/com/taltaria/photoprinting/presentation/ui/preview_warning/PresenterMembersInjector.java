/*
 * Fills a presenter's inherited injected field after construction by handing a TranslationCache
 * provider to BasePresenter_MembersInjector. PresenterFactory applies it to every presenter it
 * builds.
 */
package com.taltaria.photoprinting.presentation.ui.preview_warning;

import com.taltaria.photoprinting.presentation.ui.base.presenter.BasePresenter_MembersInjector;
import com.taltaria.photoprinting.presentation.translation.TranslationCache;

import dagger.MembersInjector;
import javax.inject.Provider;

public final class PresenterMembersInjector
        implements MembersInjector<PreviewWarningPresenter> {
    /**
     * Despite its name, this provider supplies TranslationCache objects, not presenters.
     */
    private final Provider<TranslationCache> presenterProvider;

    public PresenterMembersInjector(
            Provider<TranslationCache> presenterProvider) {
        assert presenterProvider != null;
        this.presenterProvider = presenterProvider;
    }

    public static MembersInjector<PreviewWarningPresenter> create(
            Provider<TranslationCache> presenterProvider) {
        return new PresenterMembersInjector(presenterProvider);
    }

    @Override
    public void injectMembers(PreviewWarningPresenter instance) {
        injectPresenter(instance);
    }

    /**
     * A null instance is rejected with NullPointerException before anything else happens.
     * Otherwise the provider itself, not a value from it, is passed to the base injector.
     */
    public void injectPresenter(PreviewWarningPresenter instance) {
        if (instance == null) {
            throw new NullPointerException(
                    "Cannot inject members into a null reference");
        }
        BasePresenter_MembersInjector.injectPresenterField(
                instance, presenterProvider);
    }
}

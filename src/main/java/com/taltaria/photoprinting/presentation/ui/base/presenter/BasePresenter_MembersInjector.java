/*
 * Gives a presenter its TranslationCache by writing the package-private field directly, which is
 * why this class sits in the presenter package. All three public methods end in
 * injectPresenterField, and each call asks the provider for one instance.
 */
package com.taltaria.photoprinting.presentation.ui.base.presenter;

import com.taltaria.photoprinting.presentation.translation.TranslationCache;

import javax.inject.Provider;

/**
 * Sets the translation cache of a presenter.
 */
public final class BasePresenter_MembersInjector {

    private BasePresenter_MembersInjector() {
    }

    public static void injectPresenterField(BasePresenter instance, Provider<TranslationCache> provider) {
        instance.translationCache = provider.get();
    }

    public static void injectPresenter(BasePresenter instance, Provider<TranslationCache> provider) {
        injectPresenterField(instance, provider);
    }

    public static void injectTranslationCache(BasePresenter instance, Provider<TranslationCache> provider) {
        injectPresenterField(instance, provider);
    }
}

/*
 * Fills the fields NewAddressPresenter inherits from its base presenter by delegating to
 * BasePresenter_MembersInjector with the stored TranslationCache provider.
 */
package com.taltaria.photoprinting.presentation.ui.address.new_address;

import com.taltaria.photoprinting.presentation.translation.TranslationCache;
import com.taltaria.photoprinting.presentation.ui.base.presenter.BasePresenter_MembersInjector;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class NewAddressMembersInjector implements MembersInjector<NewAddressPresenter> {
  private final Provider<TranslationCache> provider;

  public NewAddressMembersInjector(Provider<TranslationCache> provider) {
    assert provider != null;
    this.provider = provider;
  }

  public static MembersInjector<NewAddressPresenter> create(Provider<TranslationCache> provider) {
    return new NewAddressMembersInjector(provider);
  }

  @Override
  public void injectMembers(NewAddressPresenter instance) {
    injectNewAddress(instance);
  }

  /**
   * Rejects null explicitly rather than by assertion, so a null instance fails here with a clear
   * message even when assertions are off. The provider itself is passed on uncalled.
   */
  public void injectNewAddress(NewAddressPresenter instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    BasePresenter_MembersInjector.injectPresenterField(instance, provider);
  }
}

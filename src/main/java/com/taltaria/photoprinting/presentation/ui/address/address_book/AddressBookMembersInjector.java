/*
 * Lets Dagger fill in, after construction, the base-presenter field of an AddressBookPresenter,
 * using the TranslationCache provider given at construction.
 */
package com.taltaria.photoprinting.presentation.ui.address.address_book;

import com.taltaria.photoprinting.presentation.translation.TranslationCache;
import com.taltaria.photoprinting.presentation.ui.base.presenter.BasePresenter_MembersInjector;

import dagger.MembersInjector;
import javax.inject.Provider;

public final class AddressBookMembersInjector implements MembersInjector<AddressBookPresenter> {
  private final Provider<TranslationCache> dataComponentProvider;

  public AddressBookMembersInjector(
      Provider<TranslationCache> dataComponentProvider) {
    // This check only runs when the JVM has assertions enabled, so a null provider may otherwise
    // pass unnoticed until injection.
    assert dataComponentProvider != null;
    this.dataComponentProvider = dataComponentProvider;
  }

  public static MembersInjector<AddressBookPresenter> create(
      Provider<TranslationCache> dataComponentProvider) {
    return new AddressBookMembersInjector(dataComponentProvider);
  }

  @Override
  public void injectMembers(AddressBookPresenter instance) {
    // A null target fails at once with an explicit message.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Delegates to the base-presenter injector, because the field being filled is declared on
    // BasePresenter.
    BasePresenter_MembersInjector.injectPresenterField(
       instance, dataComponentProvider);
  }
}

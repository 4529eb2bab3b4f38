/*
 * Fills an AddressBookActivity's injected members from four Dagger providers. create and the
 * constructor only store the providers. injectMembers then sets the presenter through
 * BaseActivity_MembersInjector, the navigator through setNavigator and the two mapper fields
 * directly, calling get() on each provider once per injection.
 */
package com.taltaria.photoprinting.presentation.ui.address.address_book;

import com.taltaria.photoprinting.data.network.model.mapper.AddressMapper;
import com.taltaria.photoprinting.data.network.model.mapper.CountryMapper;
import com.taltaria.photoprinting.presentation.navigation.Navigator;
import com.taltaria.photoprinting.presentation.ui.base.view.BaseActivity_MembersInjector;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class AddressBookActivity_MembersInjector implements MembersInjector<AddressBookActivity> {
  private final Provider<AddressBookPresenter> presenterProvider;

  private final Provider<Navigator> navigatorProvider;

  private final Provider<AddressMapper> addressPreferencesProvider;

  private final Provider<CountryMapper> sessionManagerProvider;

  public AddressBookActivity_MembersInjector(
      Provider<AddressBookPresenter> presenterProvider,
      Provider<Navigator> navigatorProvider,
      Provider<AddressMapper> addressPreferencesProvider,
      Provider<CountryMapper> sessionManagerProvider) {
    // These asserts run only with assertions enabled; with them off, a null provider surfaces
    // later, when injectMembers calls it.
    assert presenterProvider != null;
    this.presenterProvider = presenterProvider;
    assert navigatorProvider != null;
    this.navigatorProvider = navigatorProvider;
    assert addressPreferencesProvider != null;
    this.addressPreferencesProvider = addressPreferencesProvider;
    assert sessionManagerProvider != null;
    this.sessionManagerProvider = sessionManagerProvider;
  }

  public static MembersInjector<AddressBookActivity> create(
      Provider<AddressBookPresenter> presenterProvider,
      Provider<Navigator> navigatorProvider,
      Provider<AddressMapper> addressPreferencesProvider,
      Provider<CountryMapper> sessionManagerProvider) {
    return new AddressBookActivity_MembersInjector(presenterProvider, navigatorProvider, addressPreferencesProvider, sessionManagerProvider);
  }

  @Override
  public void injectMembers(AddressBookActivity instance) {
    // A null activity fails at once with a clear message.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // The presenter is set through BaseActivity_MembersInjector's static helper rather than by a
    // field write here.
    BaseActivity_MembersInjector.injectPresenter(instance, presenterProvider);
    instance.setNavigator(navigatorProvider.get());
    // Direct writes work because these fields have no access modifier and this class is in the
    // same package.
    instance.addressPreferences = addressPreferencesProvider.get();
    instance.sessionManager = sessionManagerProvider.get();
  }
}

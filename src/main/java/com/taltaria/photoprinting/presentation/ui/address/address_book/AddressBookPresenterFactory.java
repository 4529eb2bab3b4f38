/*
 * Builds AddressBookPresenter instances for Dagger. It fetches each of the five use cases from its
 * provider, passes them to the constructor in order, and then runs the members injector on the
 * result. Each get call therefore makes a new presenter and asks every provider again.
 */
package com.taltaria.photoprinting.presentation.ui.address.address_book;

import com.taltaria.photoprinting.usecase.DeleteAddressTask;
import com.taltaria.photoprinting.usecase.DeleteItemTask;
import com.taltaria.photoprinting.usecase.FetchByNameTask;
import com.taltaria.photoprinting.usecase.SearchTextTask;
import com.taltaria.photoprinting.domain.usecase.auth.CompletableRequest;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;
import javax.inject.Provider;

public final class AddressBookPresenterFactory implements Factory<AddressBookPresenter> {
  /**
   * Runs after construction to fill in the fields that the constructor does not take.
   */
  private final MembersInjector<AddressBookPresenter> membersInjector;

  private final Provider<CompletableRequest> userUseCaseProvider;

  private final Provider<FetchByNameTask> defaultAddressUseCaseProvider;

  private final Provider<DeleteItemTask> localAddressUseCaseProvider;

  private final Provider<DeleteAddressTask> remoteAddressUseCaseProvider;

  private final Provider<SearchTextTask> addressListUseCaseProvider;

  public AddressBookPresenterFactory(
      MembersInjector<AddressBookPresenter> membersInjector,
      Provider<CompletableRequest> userUseCaseProvider,
      Provider<FetchByNameTask> defaultAddressUseCaseProvider,
      Provider<DeleteItemTask> localAddressUseCaseProvider,
      Provider<DeleteAddressTask> remoteAddressUseCaseProvider,
      Provider<SearchTextTask> addressListUseCaseProvider) {
    // These assertions only run when Java assertions are enabled, so normally a null provider is
    // only found when get dereferences it.
    assert membersInjector != null;
    this.membersInjector = membersInjector;
    assert userUseCaseProvider != null;
    this.userUseCaseProvider = userUseCaseProvider;
    assert defaultAddressUseCaseProvider != null;
    this.defaultAddressUseCaseProvider = defaultAddressUseCaseProvider;
    assert localAddressUseCaseProvider != null;
    this.localAddressUseCaseProvider = localAddressUseCaseProvider;
    assert remoteAddressUseCaseProvider != null;
    this.remoteAddressUseCaseProvider = remoteAddressUseCaseProvider;
    assert addressListUseCaseProvider != null;
    this.addressListUseCaseProvider = addressListUseCaseProvider;
  }

  @Override
  public AddressBookPresenter get() {
    // Providers are asked in constructor-argument order, so the arguments must stay in this order
    // to match the presenter's parameters. injectMembers then returns the same instance with its
    // fields filled in.
    return MembersInjectors.injectMembers(
        membersInjector,
        new AddressBookPresenter(
            userUseCaseProvider.get(),
            defaultAddressUseCaseProvider.get(),
            localAddressUseCaseProvider.get(),
            remoteAddressUseCaseProvider.get(),
            addressListUseCaseProvider.get()));
  }

  /**
   * Static entry point, the same as calling the constructor with the same arguments.
   */
  public static Factory<AddressBookPresenter> create(
      MembersInjector<AddressBookPresenter> membersInjector,
      Provider<CompletableRequest> userUseCaseProvider,
      Provider<FetchByNameTask> defaultAddressUseCaseProvider,
      Provider<DeleteItemTask> localAddressUseCaseProvider,
      Provider<DeleteAddressTask> remoteAddressUseCaseProvider,
      Provider<SearchTextTask> addressListUseCaseProvider) {
    return new AddressBookPresenterFactory(
        membersInjector,
        userUseCaseProvider,
        defaultAddressUseCaseProvider,
        localAddressUseCaseProvider,
        remoteAddressUseCaseProvider,
        addressListUseCaseProvider);
  }
}

/*
 * Builds ThankYouPresenter objects. get() constructs the presenter with one CurrentOrderLoader
 * from its provider, then passes it through the members injector before returning it.
 */
package com.taltaria.photoprinting.presentation.ui.thank_you;

import com.taltaria.photoprinting.domain.usecase.settings.CurrentOrderLoader;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;
import javax.inject.Provider;

public final class ThankYouPresenter_Factory implements Factory<ThankYouPresenter> {
  private final MembersInjector<ThankYouPresenter> membersInjector;

  private final Provider<CurrentOrderLoader> orderUseCaseProvider;

  public ThankYouPresenter_Factory(
      MembersInjector<ThankYouPresenter> membersInjector, Provider<CurrentOrderLoader> orderUseCaseProvider) {
    assert membersInjector != null;
    this.membersInjector = membersInjector;
    assert orderUseCaseProvider != null;
    this.orderUseCaseProvider = orderUseCaseProvider;
  }

  @Override
  public ThankYouPresenter get() {
    // A new presenter is created on every call. Member injection runs after the constructor, so
    // the constructor cannot rely on inherited injected fields.
    return MembersInjectors.injectMembers(
        membersInjector, new ThankYouPresenter(orderUseCaseProvider.get()));
  }

  public static Factory<ThankYouPresenter> create(
      MembersInjector<ThankYouPresenter> membersInjector, Provider<CurrentOrderLoader> orderUseCaseProvider) {
    return new ThankYouPresenter_Factory(membersInjector, orderUseCaseProvider);
  }
}

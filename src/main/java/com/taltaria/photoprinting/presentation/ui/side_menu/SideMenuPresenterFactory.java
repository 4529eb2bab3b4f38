/*
 * Builds SideMenuPresenter instances for Dagger. Each get() takes a value from each of the three
 * providers and passes them to the constructor in the order user, counter, settings. It then runs
 * the members injector on the new presenter, which fills its inherited fields, before returning
 * it. The static create method only wraps the constructor.
 */
package com.taltaria.photoprinting.presentation.ui.side_menu;

import com.taltaria.photoprinting.domain.usecase.auth.CompletableRequest;
import com.taltaria.photoprinting.domain.usecase.auth.LongRequest;
import com.taltaria.photoprinting.usecase.price.PriceLookupUseCase;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;
import javax.inject.Provider;

public final class SideMenuPresenterFactory implements Factory<SideMenuPresenter> {
  private final MembersInjector<SideMenuPresenter> membersInjector;

  private final Provider<CompletableRequest> userUseCaseProvider;

  private final Provider<LongRequest> counterUseCaseProvider;

  private final Provider<PriceLookupUseCase> settingsUseCaseProvider;

  public SideMenuPresenterFactory(
      MembersInjector<SideMenuPresenter> membersInjector,
      Provider<CompletableRequest> userUseCaseProvider,
      Provider<LongRequest> counterUseCaseProvider,
      Provider<PriceLookupUseCase> settingsUseCaseProvider) {
    // These are plain Java asserts, so the null checks run only when assertions are enabled at
    // runtime. Otherwise a null provider fails later, in get().
    assert membersInjector != null;
    this.membersInjector = membersInjector;
    assert userUseCaseProvider != null;
    this.userUseCaseProvider = userUseCaseProvider;
    assert counterUseCaseProvider != null;
    this.counterUseCaseProvider = counterUseCaseProvider;
    assert settingsUseCaseProvider != null;
    this.settingsUseCaseProvider = settingsUseCaseProvider;
  }

  @Override
  public SideMenuPresenter get() {
    // The providers are asked on every call, so whether presenters share use case instances
    // depends on how those providers are scoped. Injection runs on the new presenter before it is
    // returned.
    return MembersInjectors.injectMembers(
        membersInjector,
        new SideMenuPresenter(
            userUseCaseProvider.get(), counterUseCaseProvider.get(), settingsUseCaseProvider.get()));
  }

  /**
   * Static shorthand for the constructor, taking the same four arguments in the same order.
   */
  public static Factory<SideMenuPresenter> create(
      MembersInjector<SideMenuPresenter> membersInjector,
      Provider<CompletableRequest> userUseCaseProvider,
      Provider<LongRequest> counterUseCaseProvider,
      Provider<PriceLookupUseCase> settingsUseCaseProvider) {
    return new SideMenuPresenterFactory(
        membersInjector, userUseCaseProvider, counterUseCaseProvider, settingsUseCaseProvider);
  }
}

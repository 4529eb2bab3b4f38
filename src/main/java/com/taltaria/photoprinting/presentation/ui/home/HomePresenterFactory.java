/*
 * Builds a new HomePresenter on every get call. Each call pulls one fresh value from each of the
 * four providers and passes them to the presenter's constructor. It then runs the stored members
 * injector on the new object, so field injection always follows construction. The injector and
 * providers are captured once at construction and are shared by every presenter this factory
 * makes. The static create method is a shortcut for the constructor.
 */
package com.taltaria.photoprinting.presentation.ui.home;

import com.taltaria.photoprinting.usecase.impl.CompletableFlagUseCase;
import com.taltaria.photoprinting.usecase.impl.MaybeAllUseCase;
import com.taltaria.photoprinting.domain.usecase.group.FeaturedGroupsLoader;
import com.taltaria.photoprinting.domain.usecase.group.ProductGroupsLoader;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class HomePresenterFactory implements Factory<HomePresenter> {
  private final MembersInjector<HomePresenter> membersInjector;

  private final Provider<MaybeAllUseCase> presenterProvider;

  private final Provider<ProductGroupsLoader> dataProvider;

  private final Provider<FeaturedGroupsLoader> repositoryProvider;

  private final Provider<CompletableFlagUseCase> schedulerProvider;

  public HomePresenterFactory(
      MembersInjector<HomePresenter> membersInjector,
      Provider<MaybeAllUseCase> presenterProvider,
      Provider<ProductGroupsLoader> dataProvider,
      Provider<FeaturedGroupsLoader> repositoryProvider,
      Provider<CompletableFlagUseCase> schedulerProvider) {
    // These asserts only run when the JVM has assertions enabled; otherwise a null argument is
    // stored and fails later, inside get.
    assert membersInjector != null;
    this.membersInjector = membersInjector;
    assert presenterProvider != null;
    this.presenterProvider = presenterProvider;
    assert dataProvider != null;
    this.dataProvider = dataProvider;
    assert repositoryProvider != null;
    this.repositoryProvider = repositoryProvider;
    assert schedulerProvider != null;
    this.schedulerProvider = schedulerProvider;
  }

  @Override
  public HomePresenter get() {
    // The constructor arguments must stay in this order to match HomePresenter's constructor:
    // MaybeAllUseCase, ProductGroupsLoader, FeaturedGroupsLoader, then CompletableFlagUseCase.
    // MembersInjectors.injectMembers hands back the same presenter after injecting it.
    return MembersInjectors.injectMembers(
        membersInjector,
        new HomePresenter(
            presenterProvider.get(),
            dataProvider.get(),
            repositoryProvider.get(),
            schedulerProvider.get()));
  }

  public static Factory<HomePresenter> create(
      MembersInjector<HomePresenter> membersInjector,
      Provider<MaybeAllUseCase> presenterProvider,
      Provider<ProductGroupsLoader> dataProvider,
      Provider<FeaturedGroupsLoader> repositoryProvider,
      Provider<CompletableFlagUseCase> schedulerProvider) {
    return new HomePresenterFactory(
        membersInjector, presenterProvider, dataProvider, repositoryProvider, schedulerProvider);
  }
}

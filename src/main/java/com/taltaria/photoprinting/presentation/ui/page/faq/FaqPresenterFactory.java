/*
 * Creates FaqPresenter instances on demand: get builds one around a use case from the interactor
 * provider, then runs the members injector on it, so field injection happens after construction.
 */
package com.taltaria.photoprinting.presentation.ui.page.faq;

import com.taltaria.photoprinting.usecase.page.LoadPageUseCase;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class FaqPresenterFactory implements Factory<FaqPresenter> {
  private final MembersInjector<FaqPresenter> membersInjector;
  private final Provider<LoadPageUseCase> interactorProvider;

  public FaqPresenterFactory(
      MembersInjector<FaqPresenter> membersInjector,
      Provider<LoadPageUseCase> interactorProvider) {
    assert membersInjector != null;
    this.membersInjector = membersInjector;
    assert interactorProvider != null;
    this.interactorProvider = interactorProvider;
  }

  @Override
  public FaqPresenter get() {
    // Each call makes a new presenter and asks the provider for a use case again.
    return MembersInjectors
        .injectMembers(membersInjector, new FaqPresenter(interactorProvider.get()));
  }

  public static Factory<FaqPresenter> create(
      MembersInjector<FaqPresenter> membersInjector,
      Provider<LoadPageUseCase> interactorProvider) {
    return new FaqPresenterFactory(membersInjector, interactorProvider);
  }
}

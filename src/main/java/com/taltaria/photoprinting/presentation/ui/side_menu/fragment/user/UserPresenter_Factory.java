/*
 * Builds UserPresenter instances: get constructs a new presenter from a use case taken from
 * useCaseProvider, then runs the members injector on it, so the constructor argument is set before
 * injected fields are filled. Every get call returns a fresh presenter.
 */
package com.taltaria.photoprinting.presentation.ui.side_menu.fragment.user;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;
import javax.inject.Provider;

import com.taltaria.photoprinting.usecase.product.LoadProductSummaryUseCase;

public final class UserPresenter_Factory implements Factory<UserPresenter> {
  private final MembersInjector<UserPresenter> membersInjector;

  private final Provider<LoadProductSummaryUseCase> useCaseProvider;

  public UserPresenter_Factory(MembersInjector<UserPresenter> membersInjector, Provider<LoadProductSummaryUseCase> useCaseProvider) {
    assert membersInjector != null;
    this.membersInjector = membersInjector;
    assert useCaseProvider != null;
    this.useCaseProvider = useCaseProvider;
  }

  @Override
  public UserPresenter get() {
    // MembersInjectors.injectMembers injects the instance and returns that same object.
    return MembersInjectors.injectMembers(
        membersInjector, new UserPresenter(useCaseProvider.get()));
  }

  public static Factory<UserPresenter> create(MembersInjector<UserPresenter> membersInjector, Provider<LoadProductSummaryUseCase> useCaseProvider) {
    return new UserPresenter_Factory(membersInjector, useCaseProvider);
  }
}

/*
 * Produces SessionUseCase objects. get pulls a CategoryRepository from gatewayProvider, constructs
 * a new use case with it, applies the members injector and returns it.
 */
package com.taltaria.photoprinting.usecase.session;

import com.taltaria.photoprinting.domain.repository.CategoryRepository;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;
import javax.inject.Provider;

public final class SessionUseCaseFactory implements Factory<SessionUseCase> {
  private final MembersInjector<SessionUseCase> membersInjector;

  private final Provider<CategoryRepository> gatewayProvider;

  public SessionUseCaseFactory(
      MembersInjector<SessionUseCase> membersInjector,
      Provider<CategoryRepository> gatewayProvider) {
    // These null checks run only with assertions enabled.
    assert membersInjector != null;
    this.membersInjector = membersInjector;
    assert gatewayProvider != null;
    this.gatewayProvider = gatewayProvider;
  }

  @Override
  public SessionUseCase get() {
    // No setter has to follow, since this use case reads nothing but its repository.
    return MembersInjectors.injectMembers(membersInjector, new SessionUseCase(gatewayProvider.get()));
  }

  public static Factory<SessionUseCase> create(
      MembersInjector<SessionUseCase> membersInjector,
      Provider<CategoryRepository> gatewayProvider) {
    return new SessionUseCaseFactory(membersInjector, gatewayProvider);
  }
}

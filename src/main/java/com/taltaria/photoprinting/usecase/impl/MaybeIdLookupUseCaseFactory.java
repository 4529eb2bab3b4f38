/*
 * Creates a new MaybeIdLookupUseCase on each get. It takes a repository from the provider, builds
 * the use case, and passes it through the members injector before returning it; create wraps the
 * constructor.
 */
package com.taltaria.photoprinting.usecase.impl;

import com.taltaria.photoprinting.domain.repository.ItemRepository;
import dagger.MembersInjector;
import dagger.internal.MembersInjectors;
import dagger.internal.Factory;

public final class MaybeIdLookupUseCaseFactory
    implements Factory {
  private final MembersInjector<MaybeIdLookupUseCase> membersInjector;

  private final javax.inject.Provider<ItemRepository> repositoryProvider;

  public MaybeIdLookupUseCaseFactory(
      MembersInjector<MaybeIdLookupUseCase> membersInjector,
      javax.inject.Provider<ItemRepository> repositoryProvider) {
    // Enforced only when assertions are enabled. A null provider otherwise fails at the first get.
    assert membersInjector != null;
    this.membersInjector = membersInjector;
    assert repositoryProvider != null;
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public Object get() {
    return newInstance();
  }

  /**
   * Separate instances keep each caller's id apart.
   */
  public MaybeIdLookupUseCase newInstance() {
    return MembersInjectors.injectMembers(
        membersInjector, new MaybeIdLookupUseCase(repositoryProvider.get()));
  }

  public static Factory<MaybeIdLookupUseCase> create(
      MembersInjector<MaybeIdLookupUseCase> membersInjector,
      javax.inject.Provider<ItemRepository> repositoryProvider) {
    return new MaybeIdLookupUseCaseFactory(membersInjector, repositoryProvider);
  }
}

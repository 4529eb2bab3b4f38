/*
 * Creates a new MaybeRequestUseCase on each get. It takes an ItemRepository from the provider,
 * constructs the use case, and runs the members injector on it before returning it; create is a
 * static wrapper around the constructor.
 */
package com.taltaria.photoprinting.usecase.impl;

import com.taltaria.photoprinting.domain.repository.ItemRepository;
import dagger.MembersInjector;
import dagger.internal.MembersInjectors;
import dagger.internal.Factory;

public final class MaybeRequestUseCaseFactory
    implements Factory {
  private final MembersInjector<MaybeRequestUseCase> membersInjector;

  private final javax.inject.Provider<ItemRepository> repositoryProvider;

  public MaybeRequestUseCaseFactory(
      MembersInjector<MaybeRequestUseCase> membersInjector,
      javax.inject.Provider<ItemRepository> repositoryProvider) {
    // Checked only when assertions are enabled. Otherwise a null provider fails later, in
    // newInstance.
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
   * A fresh instance per call keeps each caller's request separate.
   */
  public MaybeRequestUseCase newInstance() {
    return MembersInjectors.injectMembers(
        membersInjector, new MaybeRequestUseCase(repositoryProvider.get()));
  }

  public static Factory<MaybeRequestUseCase> create(
      MembersInjector<MaybeRequestUseCase> membersInjector,
      javax.inject.Provider<ItemRepository> repositoryProvider) {
    return new MaybeRequestUseCaseFactory(membersInjector, repositoryProvider);
  }
}

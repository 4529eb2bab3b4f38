package com.taltaria.photoprinting.usecase.impl;

import com.taltaria.photoprinting.domain.repository.ItemRepository;
import dagger.a_2;
import dagger.internal.MembersInjectors;
import dagger.internal.b;

/**
 * Builds the use case from a new repository instance from the provider, then passes it to the
 * members injector.
 */
public final class MaybeRequestUseCaseFactory
    implements b {
  private final a_2<MaybeRequestUseCase> membersInjector;

  private final javax.a.a_2<ItemRepository> repositoryProvider;

  public MaybeRequestUseCaseFactory(
      a_2<MaybeRequestUseCase> membersInjector,
      javax.a.a_2<ItemRepository> repositoryProvider) {
    // The null checks run only when assertions are enabled.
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
   * Returns a new instance on every call; nothing is cached.
   */
  public MaybeRequestUseCase newInstance() {
    return MembersInjectors.a(
        membersInjector, new MaybeRequestUseCase(repositoryProvider.get()));
  }

  public static b<MaybeRequestUseCase> create(
      a_2<MaybeRequestUseCase> membersInjector,
      javax.a.a_2<ItemRepository> repositoryProvider) {
    return new MaybeRequestUseCaseFactory(membersInjector, repositoryProvider);
  }
}

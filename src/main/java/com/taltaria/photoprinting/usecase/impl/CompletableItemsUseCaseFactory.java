package com.taltaria.photoprinting.usecase.impl;

import com.taltaria.photoprinting.domain.repository.ItemRepository;
import dagger.a_2;
import dagger.internal.MembersInjectors;
import dagger.internal.b;

/**
 * Creates a new use case on every get, with the repository from the provider.
 */
public final class CompletableItemsUseCaseFactory
    implements b {
  private final a_2<CompletableItemsUseCase> membersInjector;

  private final javax.a.a_2<ItemRepository> repositoryProvider;

  public CompletableItemsUseCaseFactory(
      a_2<CompletableItemsUseCase> membersInjector,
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

  public CompletableItemsUseCase newInstance() {
    return MembersInjectors.a(
        membersInjector, new CompletableItemsUseCase(repositoryProvider.get()));
  }

  public static b<CompletableItemsUseCase> create(
      a_2<CompletableItemsUseCase> membersInjector,
      javax.a.a_2<ItemRepository> repositoryProvider) {
    return new CompletableItemsUseCaseFactory(membersInjector, repositoryProvider);
  }
}

/*
 * Creates a new CompletableItemsUseCase on each get. It takes the repository from the provider,
 * constructs the use case, and passes it through the members injector before returning it; create
 * wraps the constructor.
 */
package com.taltaria.photoprinting.usecase.impl;

import com.taltaria.photoprinting.domain.repository.ItemRepository;
import dagger.MembersInjector;
import dagger.internal.MembersInjectors;
import dagger.internal.Factory;

public final class CompletableItemsUseCaseFactory
    implements Factory {
  private final MembersInjector<CompletableItemsUseCase> membersInjector;

  private final javax.inject.Provider<ItemRepository> repositoryProvider;

  public CompletableItemsUseCaseFactory(
      MembersInjector<CompletableItemsUseCase> membersInjector,
      javax.inject.Provider<ItemRepository> repositoryProvider) {
    // Active only when assertions are enabled. Otherwise a null provider fails on the first get.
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
   * Fresh instances keep the items list of one caller apart from another.
   */
  public CompletableItemsUseCase newInstance() {
    return MembersInjectors.injectMembers(
        membersInjector, new CompletableItemsUseCase(repositoryProvider.get()));
  }

  public static Factory<CompletableItemsUseCase> create(
      MembersInjector<CompletableItemsUseCase> membersInjector,
      javax.inject.Provider<ItemRepository> repositoryProvider) {
    return new CompletableItemsUseCaseFactory(membersInjector, repositoryProvider);
  }
}

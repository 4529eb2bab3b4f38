package com.taltaria.photoprinting.usecase.impl;

import com.taltaria.photoprinting.domain.repository.OrderUploadRepository;
import dagger.a_2;
import dagger.internal.MembersInjectors;
import dagger.internal.b;

/**
 * Creates a new use case on every get, built on the OrderUploadRepository from the provider.
 */
public final class CompletableFlagUseCaseFactory
    implements b {
  private final a_2<CompletableFlagUseCase> membersInjector;

  private final javax.a.a_2<OrderUploadRepository> settingsRepositoryProvider;

  public CompletableFlagUseCaseFactory(
      a_2<CompletableFlagUseCase> membersInjector,
      javax.a.a_2<OrderUploadRepository> settingsRepositoryProvider) {
    // The null checks run only when assertions are enabled.
    assert membersInjector != null;
    this.membersInjector = membersInjector;
    assert settingsRepositoryProvider != null;
    this.settingsRepositoryProvider = settingsRepositoryProvider;
  }

  @Override
  public Object get() {
    return newInstance();
  }

  public CompletableFlagUseCase newInstance() {
    return MembersInjectors.a(
        membersInjector, new CompletableFlagUseCase(settingsRepositoryProvider.get()));
  }

  public static b<CompletableFlagUseCase> create(
      a_2<CompletableFlagUseCase> membersInjector,
      javax.a.a_2<OrderUploadRepository> settingsRepositoryProvider) {
    return new CompletableFlagUseCaseFactory(membersInjector, settingsRepositoryProvider);
  }
}

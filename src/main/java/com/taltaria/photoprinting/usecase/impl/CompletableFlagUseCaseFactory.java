/*
 * Builds a new CompletableFlagUseCase on each get. It takes an OrderUploadRepository from its
 * provider, passes it to the constructor, and lets the members injector fill injected members
 * before returning the instance; create is a static shortcut to the constructor.
 */
package com.taltaria.photoprinting.usecase.impl;

import com.taltaria.photoprinting.domain.repository.OrderUploadRepository;
import dagger.MembersInjector;
import dagger.internal.MembersInjectors;
import dagger.internal.Factory;

public final class CompletableFlagUseCaseFactory
    implements Factory {
  private final MembersInjector<CompletableFlagUseCase> membersInjector;

  private final javax.inject.Provider<OrderUploadRepository> settingsRepositoryProvider;

  public CompletableFlagUseCaseFactory(
      MembersInjector<CompletableFlagUseCase> membersInjector,
      javax.inject.Provider<OrderUploadRepository> settingsRepositoryProvider) {
    // These asserts run only when the JVM has assertions enabled. Without them, a null provider
    // surfaces at the first get.
    assert membersInjector != null;
    this.membersInjector = membersInjector;
    assert settingsRepositoryProvider != null;
    this.settingsRepositoryProvider = settingsRepositoryProvider;
  }

  @Override
  public Object get() {
    return newInstance();
  }

  /**
   * Each call asks the provider again and constructs a separate use case, so a flag set on one
   * instance is not seen by another.
   */
  public CompletableFlagUseCase newInstance() {
    return MembersInjectors.injectMembers(
        membersInjector, new CompletableFlagUseCase(settingsRepositoryProvider.get()));
  }

  public static Factory<CompletableFlagUseCase> create(
      MembersInjector<CompletableFlagUseCase> membersInjector,
      javax.inject.Provider<OrderUploadRepository> settingsRepositoryProvider) {
    return new CompletableFlagUseCaseFactory(membersInjector, settingsRepositoryProvider);
  }
}

/*
 * Dagger factory that returns a new FetchByNameTask on each get call, built with a repository from
 * repositoryProvider and then members-injected. The repository is requested from the provider at
 * every get, so whether tasks share one instance depends on the provider's binding.
 */
package com.taltaria.photoprinting.usecase;

import com.taltaria.photoprinting.domain.repository.AddressRepository;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;
import javax.inject.Provider;

public final class FetchByNameTaskFactory implements Factory<FetchByNameTask> {
  private final MembersInjector<FetchByNameTask> membersInjector;

  private final Provider<AddressRepository> repositoryProvider;

  public FetchByNameTaskFactory(
      MembersInjector<FetchByNameTask> membersInjector,
      Provider<AddressRepository> repositoryProvider) {
    assert membersInjector != null;
    this.membersInjector = membersInjector;
    assert repositoryProvider != null;
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public FetchByNameTask get() {
    // injectMembers returns the same instance it injected, so the newly constructed task is what
    // get hands back.
    return MembersInjectors.injectMembers(
        membersInjector, new FetchByNameTask(repositoryProvider.get()));
  }

  public static Factory<FetchByNameTask> create(
      MembersInjector<FetchByNameTask> membersInjector,
      Provider<AddressRepository> repositoryProvider) {
    return new FetchByNameTaskFactory(membersInjector, repositoryProvider);
  }
}

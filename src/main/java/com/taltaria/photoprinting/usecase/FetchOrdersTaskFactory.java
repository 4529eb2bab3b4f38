/*
 * Dagger factory that makes one new FetchOrdersTask per get call, with its repository taken from
 * repositoryProvider and the task then completed by members injection. No task is cached, so each
 * caller sets its own order without affecting others.
 */
package com.taltaria.photoprinting.usecase;

import com.taltaria.photoprinting.domain.repository.AddressRepository;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;
import javax.inject.Provider;

public final class FetchOrdersTaskFactory implements Factory<FetchOrdersTask> {
  private final MembersInjector<FetchOrdersTask> membersInjector;

  private final Provider<AddressRepository> repositoryProvider;

  public FetchOrdersTaskFactory(
      MembersInjector<FetchOrdersTask> membersInjector,
      Provider<AddressRepository> repositoryProvider) {
    // These asserts run only with assertions enabled; with them off, a null argument is kept and
    // fails when get uses it.
    assert membersInjector != null;
    this.membersInjector = membersInjector;
    assert repositoryProvider != null;
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public FetchOrdersTask get() {
    return MembersInjectors.injectMembers(
        membersInjector, new FetchOrdersTask(repositoryProvider.get()));
  }

  public static Factory<FetchOrdersTask> create(
      MembersInjector<FetchOrdersTask> membersInjector,
      Provider<AddressRepository> repositoryProvider) {
    return new FetchOrdersTaskFactory(membersInjector, repositoryProvider);
  }
}

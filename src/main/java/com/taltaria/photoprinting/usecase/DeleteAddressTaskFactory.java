/*
 * Dagger factory that makes a new DeleteAddressTask on each get call. It passes the task an
 * AddressRepository taken from repositoryProvider and then runs members injection on it. Because
 * get never reuses an instance, an id set on one task is never seen by another caller.
 */
package com.taltaria.photoprinting.usecase;

import com.taltaria.photoprinting.domain.repository.AddressRepository;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;
import javax.inject.Provider;

public final class DeleteAddressTaskFactory implements Factory<DeleteAddressTask> {
  private final MembersInjector<DeleteAddressTask> membersInjector;

  private final Provider<AddressRepository> repositoryProvider;

  public DeleteAddressTaskFactory(
      MembersInjector<DeleteAddressTask> membersInjector,
      Provider<AddressRepository> repositoryProvider) {
    // These asserts only check when the JVM runs with assertions enabled; otherwise a null
    // argument is stored here and fails later, in get.
    assert membersInjector != null;
    this.membersInjector = membersInjector;
    assert repositoryProvider != null;
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public DeleteAddressTask get() {
    return MembersInjectors.injectMembers(
        membersInjector, new DeleteAddressTask(repositoryProvider.get()));
  }

  public static Factory<DeleteAddressTask> create(
      MembersInjector<DeleteAddressTask> membersInjector,
      Provider<AddressRepository> repositoryProvider) {
    return new DeleteAddressTaskFactory(membersInjector, repositoryProvider);
  }
}

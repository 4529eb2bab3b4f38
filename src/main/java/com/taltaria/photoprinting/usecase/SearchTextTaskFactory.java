/*
 * Dagger factory that returns a new SearchTextTask on each get, with its repository taken from
 * repositoryProvider at that moment and members injection applied afterward. The static create
 * builds a factory from the same two providers.
 */
package com.taltaria.photoprinting.usecase;

import com.taltaria.photoprinting.domain.repository.AddressRepository;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;
import javax.inject.Provider;

public final class SearchTextTaskFactory implements Factory<SearchTextTask> {
  private final MembersInjector<SearchTextTask> membersInjector;

  private final Provider<AddressRepository> repositoryProvider;

  public SearchTextTaskFactory(
      MembersInjector<SearchTextTask> membersInjector,
      Provider<AddressRepository> repositoryProvider) {
    assert membersInjector != null;
    this.membersInjector = membersInjector;
    assert repositoryProvider != null;
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public SearchTextTask get() {
    // repositoryProvider.get is called here rather than in the constructor, so the repository is
    // not obtained until a task is requested.
    return MembersInjectors.injectMembers(
        membersInjector, new SearchTextTask(repositoryProvider.get()));
  }

  public static Factory<SearchTextTask> create(
      MembersInjector<SearchTextTask> membersInjector,
      Provider<AddressRepository> repositoryProvider) {
    return new SearchTextTaskFactory(membersInjector, repositoryProvider);
  }
}

/*
 * Dagger factory that creates an OccasionsSyncAdapter from a context provider and a country
 * repository provider. It then runs the adapter's members injector on the new object before
 * returning it. create() packages the collaborators, and get() performs construction and injection
 * on each call.
 */
package com.taltaria.photoprinting.data.sync.occasion;

import android.content.Context;

import com.taltaria.photoprinting.domain.repository.CountryRepository;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;
import javax.inject.Provider;

@SuppressWarnings("unused")
public final class OccasionsSyncAdapter_Factory implements Factory<OccasionsSyncAdapter> {
  /**
   * Applied to each adapter right after construction, never before.
   */
  private final MembersInjector<OccasionsSyncAdapter> occasionsSyncAdapterMembersInjector;
  private final Provider<Context> contextProvider;
  private final Provider<CountryRepository> occasionRepositoryProvider;

  @SuppressWarnings({"WeakerAccess", "unused"})
  public OccasionsSyncAdapter_Factory(
      MembersInjector<OccasionsSyncAdapter> occasionsSyncAdapterMembersInjector,
      Provider<Context> contextProvider,
      Provider<CountryRepository> occasionRepositoryProvider) {
    this.occasionsSyncAdapterMembersInjector = occasionsSyncAdapterMembersInjector;
    this.contextProvider = contextProvider;
    this.occasionRepositoryProvider = occasionRepositoryProvider;
  }

  @Override
  public OccasionsSyncAdapter get() {
    // Each call builds a fresh adapter using one value from each provider. The public constructor
    // fixes autoInitialize to true. The injector then fills fields on that instance, and the same
    // object is returned.
    return MembersInjectors.injectMembers(occasionsSyncAdapterMembersInjector,
          new OccasionsSyncAdapter(contextProvider.get(), occasionRepositoryProvider.get())
    );
  }

  /**
   * Does the same as the constructor, but returns the factory typed as Factory.
   */
  public static Factory<OccasionsSyncAdapter> create(
      MembersInjector<OccasionsSyncAdapter> occasionsSyncAdapterMembersInjector,
      Provider<Context> contextProvider,
      Provider<CountryRepository> occasionRepositoryProvider) {
    return new OccasionsSyncAdapter_Factory(
        occasionsSyncAdapterMembersInjector, contextProvider, occasionRepositoryProvider);
  }
}

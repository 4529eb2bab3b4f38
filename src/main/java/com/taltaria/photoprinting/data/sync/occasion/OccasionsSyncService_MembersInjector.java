/*
 * Assigns an OccasionsSyncAdapter from a provider to an OccasionsSyncService's sSyncAdapter field.
 * It does this either during a full injection pass or through a static helper that sets only that
 * field.
 */
package com.taltaria.photoprinting.data.sync.occasion;

import dagger.MembersInjector;
import javax.inject.Provider;

public final class OccasionsSyncService_MembersInjector implements MembersInjector<OccasionsSyncService> {
  private final Provider<OccasionsSyncAdapter> sSyncAdapterProvider;

  public OccasionsSyncService_MembersInjector(
      Provider<OccasionsSyncAdapter> sSyncAdapterProvider) {
    this.sSyncAdapterProvider = sSyncAdapterProvider;
  }

  public static MembersInjector<OccasionsSyncService> create(
      Provider<OccasionsSyncAdapter> sSyncAdapterProvider) {
    return new OccasionsSyncService_MembersInjector(sSyncAdapterProvider);
  }

  @Override
  public void injectMembers(OccasionsSyncService instance) {
    // Throws with an explanatory message instead of failing later on the field write.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.sSyncAdapter = sSyncAdapterProvider.get();
  }

  /**
   * Performs the same assignment without the null guard, so a null service fails at the field
   * write and without the explanatory message.
   */
  public static void injectSSyncAdapter(
      OccasionsSyncService instance, Provider<OccasionsSyncAdapter> sSyncAdapterProvider) {
    instance.sSyncAdapter = sSyncAdapterProvider.get();
  }
}

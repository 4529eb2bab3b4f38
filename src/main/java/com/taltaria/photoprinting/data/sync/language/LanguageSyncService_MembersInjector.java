/*
 * Fills a LanguageSyncService's sSyncAdapter field from a LanguageSyncAdapter provider. It does so
 * either through a full injection pass or through the static helper for that single field.
 */
package com.taltaria.photoprinting.data.sync.language;

import dagger.MembersInjector;
import javax.inject.Provider;

public final class LanguageSyncService_MembersInjector implements MembersInjector<LanguageSyncService> {
  private final Provider<LanguageSyncAdapter> sSyncAdapterProvider;

  public LanguageSyncService_MembersInjector(Provider<LanguageSyncAdapter> sSyncAdapterProvider) {
    this.sSyncAdapterProvider = sSyncAdapterProvider;
  }

  public static MembersInjector<LanguageSyncService> create(
      Provider<LanguageSyncAdapter> sSyncAdapterProvider) {
    return new LanguageSyncService_MembersInjector(sSyncAdapterProvider);
  }

  @Override
  public void injectMembers(LanguageSyncService instance) {
    // Fails fast with an explanatory NullPointerException instead of writing into a null service.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.sSyncAdapter = sSyncAdapterProvider.get();
  }

  /**
   * Does the same assignment as injectMembers but has no null guard, so a null instance fails at
   * the field write without the message.
   */
  public static void injectSSyncAdapter(
      LanguageSyncService instance, Provider<LanguageSyncAdapter> sSyncAdapterProvider) {
    instance.sSyncAdapter = sSyncAdapterProvider.get();
  }
}

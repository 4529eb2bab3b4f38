/*
 * Fills a LexemeSyncService's sSyncAdapter field with a LexemeSyncAdapter taken from a provider.
 * The instance method guards against null, and the static helper sets only that field.
 */
package com.taltaria.photoprinting.data.sync.lexema;

import dagger.MembersInjector;
import javax.inject.Provider;

public final class LexemeSyncService_MembersInjector implements MembersInjector<LexemeSyncService> {
  private final Provider<LexemeSyncAdapter> sSyncAdapterProvider;

  public LexemeSyncService_MembersInjector(Provider<LexemeSyncAdapter> sSyncAdapterProvider) {
    this.sSyncAdapterProvider = sSyncAdapterProvider;
  }

  public static MembersInjector<LexemeSyncService> create(
      Provider<LexemeSyncAdapter> sSyncAdapterProvider) {
    return new LexemeSyncService_MembersInjector(sSyncAdapterProvider);
  }

  @Override
  public void injectMembers(LexemeSyncService instance) {
    // Rejects a null service with a clear message before any field is touched.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.sSyncAdapter = sSyncAdapterProvider.get();
  }

  public static void injectSSyncAdapter(
      LexemeSyncService instance, Provider<LexemeSyncAdapter> sSyncAdapterProvider) {
    // Does the same write as injectMembers but skips the null check, so a null service throws at
    // the assignment itself.
    instance.sSyncAdapter = sSyncAdapterProvider.get();
  }
}

/*
 * Sets ImageUploadSyncService's sSyncAdapter from a provider. injectMembers throws a
 * NullPointerException for a null service before asking the provider. The static
 * injectSSyncAdapter makes the same assignment without the null check.
 */
package com.taltaria.photoprinting.data.sync.images;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ImageUploadSyncService_MembersInjector implements MembersInjector<ImageUploadSyncService> {
  private final Provider<ImageUploadSyncAdapter> sSyncAdapterProvider;

  public ImageUploadSyncService_MembersInjector(
      Provider<ImageUploadSyncAdapter> sSyncAdapterProvider) {
    this.sSyncAdapterProvider = sSyncAdapterProvider;
  }

  public static MembersInjector<ImageUploadSyncService> create(
      Provider<ImageUploadSyncAdapter> sSyncAdapterProvider) {
    return new ImageUploadSyncService_MembersInjector(sSyncAdapterProvider);
  }

  @Override
  public void injectMembers(ImageUploadSyncService instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Reads the provider once per injection; the service's onBind and onUnbind rely on this field
    // being set.
    instance.sSyncAdapter = sSyncAdapterProvider.get();
  }

  public static void injectSSyncAdapter(
      ImageUploadSyncService instance, Provider<ImageUploadSyncAdapter> sSyncAdapterProvider) {
    instance.sSyncAdapter = sSyncAdapterProvider.get();
  }
}

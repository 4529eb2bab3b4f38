/*
 * Builds ImageUploadSyncAdapter instances for Dagger. Each get() draws a Context, an
 * ItemRepository, an AuthRepository and a TranslationCache from their providers. It passes them to
 * the four-argument constructor, so auto-initialize is true, then runs the members injector on the
 * new adapter and returns it. create() is a static wrapper around the constructor. Providers are
 * read on every get(), so each adapter is built from whatever they supply at that moment.
 */
package com.taltaria.photoprinting.data.sync.images;

import android.content.Context;

import com.taltaria.photoprinting.domain.repository.AuthRepository;
import com.taltaria.photoprinting.domain.repository.ItemRepository;
import com.taltaria.photoprinting.presentation.translation.TranslationCache;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class ImageUploadSyncAdapter_Factory implements Factory<ImageUploadSyncAdapter> {
  private final MembersInjector<ImageUploadSyncAdapter> imageUploadSyncAdapterMembersInjector;

  private final Provider<Context> contextProvider;

  private final Provider<ItemRepository> basketRepositoryProvider;

  private final Provider<AuthRepository> userRepositoryProvider;

  private final Provider<TranslationCache> lexemeHelperProvider;

  public ImageUploadSyncAdapter_Factory(
      MembersInjector<ImageUploadSyncAdapter> imageUploadSyncAdapterMembersInjector,
      Provider<Context> contextProvider,
      Provider<ItemRepository> basketRepositoryProvider,
      Provider<AuthRepository> userRepositoryProvider,
      Provider<TranslationCache> lexemeHelperProvider) {
    this.imageUploadSyncAdapterMembersInjector = imageUploadSyncAdapterMembersInjector;
    this.contextProvider = contextProvider;
    this.basketRepositoryProvider = basketRepositoryProvider;
    this.userRepositoryProvider = userRepositoryProvider;
    this.lexemeHelperProvider = lexemeHelperProvider;
  }

  @Override
  public ImageUploadSyncAdapter get() {
    // Construction finishes before member injection, so fields set by the injector are not yet
    // available inside the constructor. The argument order must match the constructor: repository
    // for items, then auth, then translations.
    return MembersInjectors.injectMembers(
        imageUploadSyncAdapterMembersInjector,
        new ImageUploadSyncAdapter(
            contextProvider.get(),
            basketRepositoryProvider.get(),
            userRepositoryProvider.get(),
            lexemeHelperProvider.get()));
  }

  public static Factory<ImageUploadSyncAdapter> create(
      MembersInjector<ImageUploadSyncAdapter> imageUploadSyncAdapterMembersInjector,
      Provider<Context> contextProvider,
      Provider<ItemRepository> basketRepositoryProvider,
      Provider<AuthRepository> userRepositoryProvider,
      Provider<TranslationCache> lexemeHelperProvider) {
    return new ImageUploadSyncAdapter_Factory(
        imageUploadSyncAdapterMembersInjector,
        contextProvider,
        basketRepositoryProvider,
        userRepositoryProvider,
        lexemeHelperProvider);
  }
}

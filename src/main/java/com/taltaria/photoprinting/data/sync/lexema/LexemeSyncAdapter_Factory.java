/*
 * Dagger factory for LexemeSyncAdapter. Unlike the other adapter factories, it draws a
 * BaseSyncService rather than a plain Context, because the adapter's public constructor takes the
 * service. get() builds a new adapter from the two providers and then applies the members injector
 * to it.
 */
package com.taltaria.photoprinting.data.sync.lexema;

import com.taltaria.photoprinting.domain.repository.SectionRepository;
import com.taltaria.photoprinting.data.sync.base.BaseSyncService;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;
import javax.inject.Provider;

@SuppressWarnings("unused")
public final class LexemeSyncAdapter_Factory implements Factory<LexemeSyncAdapter> {
  private final MembersInjector<LexemeSyncAdapter> lexemeSyncAdapterMembersInjector;
  /**
   * Its value becomes the adapter's context, so whatever this provider yields is the context the
   * base adapter is built with.
   */
  private final Provider<BaseSyncService> serviceProvider;
  private final Provider<SectionRepository> labelRepositoryProvider;

  @SuppressWarnings("WeakerAccess")
  public LexemeSyncAdapter_Factory(
      MembersInjector<LexemeSyncAdapter> lexemeSyncAdapterMembersInjector,
      Provider<BaseSyncService> serviceProvider,
      Provider<SectionRepository> labelRepositoryProvider) {
    this.lexemeSyncAdapterMembersInjector = lexemeSyncAdapterMembersInjector;
    this.serviceProvider = serviceProvider;
    this.labelRepositoryProvider = labelRepositoryProvider;
  }

  @Override
  public LexemeSyncAdapter get() {
    // One value is pulled from each provider per call, so each call makes a separate adapter.
    // Field injection happens only after construction succeeds, and the injected instance is the
    // one returned.
    return MembersInjectors.injectMembers(lexemeSyncAdapterMembersInjector,
        new LexemeSyncAdapter(serviceProvider.get(), labelRepositoryProvider.get())
    );
  }

  /**
   * Wraps the constructor so callers get the factory typed as Factory.
   */
  public static Factory<LexemeSyncAdapter> create(
      MembersInjector<LexemeSyncAdapter> lexemeSyncAdapterMembersInjector,
      Provider<BaseSyncService> serviceProvider,
      Provider<SectionRepository> labelRepositoryProvider) {
    return new LexemeSyncAdapter_Factory(lexemeSyncAdapterMembersInjector, serviceProvider, labelRepositoryProvider);
  }
}

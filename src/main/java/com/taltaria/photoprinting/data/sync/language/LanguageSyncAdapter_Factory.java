/*
 * Dagger factory that builds a LanguageSyncAdapter from a context provider and a preset repository
 * provider. It then runs the adapter's members injector on the new instance before returning it.
 * The static create bundles the three collaborators, and get() does the work on each call.
 */
package com.taltaria.photoprinting.data.sync.language;

import android.content.Context;

import com.taltaria.photoprinting.domain.repository.PresetRepository;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;
import javax.inject.Provider;

@SuppressWarnings("unused")
public final class LanguageSyncAdapter_Factory implements Factory<LanguageSyncAdapter> {
  /**
   * Runs after the constructor, so field injection always acts on a fully built adapter.
   */
  private final MembersInjector<LanguageSyncAdapter> languageSyncAdapterMembersInjector;
  private final Provider<Context> contextProvider;
  private final Provider<PresetRepository> languageRepositoryProvider;

  @SuppressWarnings({"WeakerAccess", "unused"})
  public LanguageSyncAdapter_Factory(MembersInjector<LanguageSyncAdapter> languageSyncAdapterMembersInjector,
                                     Provider<Context> contextProvider,
                                     Provider<PresetRepository> languageRepositoryProvider) {
    this.languageSyncAdapterMembersInjector = languageSyncAdapterMembersInjector;
    this.contextProvider = contextProvider;
    this.languageRepositoryProvider = languageRepositoryProvider;
  }

  @Override
  public LanguageSyncAdapter get() {
    // Each call makes a new adapter and pulls one value from each provider. Because the
    // two-argument constructor is used, autoInitialize is always true here.
    // MembersInjectors.injectMembers then fills the instance's fields and returns that same
    // instance.
    return MembersInjectors.injectMembers(languageSyncAdapterMembersInjector,
        new LanguageSyncAdapter(
            contextProvider.get(),
            languageRepositoryProvider.get()
    ));
  }

  /**
   * Does the same as the constructor, but hands the result back typed as the Factory interface.
   */
  public static Factory<LanguageSyncAdapter> create(
      MembersInjector<LanguageSyncAdapter> languageSyncAdapterMembersInjector,
      Provider<Context> contextProvider,
      Provider<PresetRepository> languageRepositoryProvider) {
    return new LanguageSyncAdapter_Factory(
        languageSyncAdapterMembersInjector, contextProvider, languageRepositoryProvider);
  }
}

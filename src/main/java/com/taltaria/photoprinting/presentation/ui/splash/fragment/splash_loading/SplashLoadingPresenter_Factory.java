/*
 * Builds SplashLoadingPresenter instances for Dagger. Each call to get() pulls one value from each
 * of five providers and passes them to the presenter constructor in a fixed order. It then runs
 * the members injector on the new object before returning it. The static create method and the
 * constructor take the same arguments, and the constructor keeps them for later get() calls.
 */
package com.taltaria.photoprinting.presentation.ui.splash.fragment.splash_loading;

import com.taltaria.photoprinting.domain.usecase.settings.SettingsLoader;
import com.taltaria.photoprinting.domain.usecase.settings.ParamsLoaderStringBoolean;
import com.taltaria.photoprinting.domain.usecase.settings.CurrentOrderLoader;
import com.taltaria.photoprinting.usecase.order.FetchCurrentOrderUseCase;
import com.taltaria.photoprinting.presentation.translation.TranslationCache;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;
import javax.inject.Provider;

public final class SplashLoadingPresenter_Factory implements Factory<SplashLoadingPresenter> {
  private final MembersInjector<SplashLoadingPresenter> membersInjector;

  private final Provider<TranslationCache> baseProvider;

  private final Provider<SettingsLoader> dataProvider;

  private final Provider<ParamsLoaderStringBoolean> preferencesProvider;

  private final Provider<CurrentOrderLoader> orderUseCaseProvider;

  private final Provider<FetchCurrentOrderUseCase> syncProvider;

  public SplashLoadingPresenter_Factory(
      MembersInjector<SplashLoadingPresenter> membersInjector,
      Provider<TranslationCache> baseProvider,
      Provider<SettingsLoader> dataProvider,
      Provider<ParamsLoaderStringBoolean> preferencesProvider,
      Provider<CurrentOrderLoader> orderUseCaseProvider,
      Provider<FetchCurrentOrderUseCase> syncProvider) {
    // These asserts only run when the JVM has assertions enabled; with them off, a null argument
    // is stored as given and first shows up as a NullPointerException when get() dereferences it.
    assert membersInjector != null;
    this.membersInjector = membersInjector;
    assert baseProvider != null;
    this.baseProvider = baseProvider;
    assert dataProvider != null;
    this.dataProvider = dataProvider;
    assert preferencesProvider != null;
    this.preferencesProvider = preferencesProvider;
    assert orderUseCaseProvider != null;
    this.orderUseCaseProvider = orderUseCaseProvider;
    assert syncProvider != null;
    this.syncProvider = syncProvider;
  }

  @Override
  public SplashLoadingPresenter get() {
    // Construction comes first and member injection runs afterwards, so the presenter's inherited
    // injected fields are still unset while its constructor runs. Every provider is asked again on
    // each get() call, so whether instances are shared depends on each provider's own scope.
    return MembersInjectors.injectMembers(
        membersInjector,
        new SplashLoadingPresenter(
            baseProvider.get(),
            dataProvider.get(),
            preferencesProvider.get(),
            orderUseCaseProvider.get(),
            syncProvider.get()));
  }

  /**
   * Static entry point that does the same as the constructor but returns the Factory interface
   * type.
   */
  public static Factory<SplashLoadingPresenter> create(
      MembersInjector<SplashLoadingPresenter> membersInjector,
      Provider<TranslationCache> baseProvider,
      Provider<SettingsLoader> dataProvider,
      Provider<ParamsLoaderStringBoolean> preferencesProvider,
      Provider<CurrentOrderLoader> orderUseCaseProvider,
      Provider<FetchCurrentOrderUseCase> syncProvider) {
    return new SplashLoadingPresenter_Factory(
        membersInjector,
        baseProvider,
        dataProvider,
        preferencesProvider,
        orderUseCaseProvider,
        syncProvider);
  }
}

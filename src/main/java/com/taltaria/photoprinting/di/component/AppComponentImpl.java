/*
 * Wires the application graph by hand. A Builder collects the required AppModule and the optional
 * DatabaseModule and NetworkModule, and the constructor runs initialize once to create every
 * provider. Most providers are wrapped in DoubleCheck, which does no work until its first get()
 * and then returns that same value forever, giving per-component singletons. Dependencies run from
 * the Context into the database and the order upload repository, then into the print API config,
 * then into Retrofit instances, and finally into the API interfaces. A separate Instagram chain
 * has its own config and Retrofit.
 */
package com.taltaria.photoprinting.di.component;

import android.app.Application;
import android.content.Context;

import com.taltaria.photoprinting.domain.repository.OrderUploadRepository;
import com.taltaria.photoprinting.common.token.AccessTokenStore;
import com.taltaria.photoprinting.data.local.AppDatabase;
import com.taltaria.photoprinting.data.network.api.AddressApi;
import com.taltaria.photoprinting.data.network.api.CardApi;
import com.taltaria.photoprinting.data.network.api.CountryApi;
import com.taltaria.photoprinting.data.network.api.CurrencyApi;
import com.taltaria.photoprinting.data.network.api.DiscountApi;
import com.taltaria.photoprinting.data.network.api.ImageUploadApi;
import com.taltaria.photoprinting.data.network.api.InstagramApi;
import com.taltaria.photoprinting.data.network.api.LabelApi;
import com.taltaria.photoprinting.data.network.api.LanguageApi;
import com.taltaria.photoprinting.data.network.api.OccasionApi;
import com.taltaria.photoprinting.data.network.api.OrderApi;
import com.taltaria.photoprinting.data.network.api.PageApi;
import com.taltaria.photoprinting.data.network.api.ProductApi;
import com.taltaria.photoprinting.data.network.api.SessionApi;
import com.taltaria.photoprinting.data.network.api.UserApi;
import com.taltaria.photoprinting.data.network.config.PrintApiConfig;
import com.taltaria.photoprinting.data.network.config.PrintApiConfigFactory;
import com.taltaria.photoprinting.data.network.config.InstagramApiConfig;
import com.taltaria.photoprinting.data.network.config.InstagramApiConfigFactory;
import com.taltaria.photoprinting.di.module.FourteenthServiceFactory;
import com.taltaria.photoprinting.di.module.AppDatabaseFactory;
import com.taltaria.photoprinting.di.module.AppModule;
import com.taltaria.photoprinting.di.module.ApplicationFactory;
import com.taltaria.photoprinting.di.module.CommonServiceFactory;
import com.taltaria.photoprinting.di.module.ConfigServiceModule;
import com.taltaria.photoprinting.di.module.ContextFactory;
import com.taltaria.photoprinting.di.module.ThirdServiceFactory;
import com.taltaria.photoprinting.di.module.CountryServiceModule;
import com.taltaria.photoprinting.di.module.FourthServiceFactory;
import com.taltaria.photoprinting.di.module.CurrencyServiceModule;
import com.taltaria.photoprinting.di.module.DatabaseModule;
import com.taltaria.photoprinting.di.module.DebugRetrofitFactory;
import com.taltaria.photoprinting.di.module.FifthServiceFactory;
import com.taltaria.photoprinting.di.module.LanguageServiceModule;
import com.taltaria.photoprinting.di.module.NetworkModule;
import com.taltaria.photoprinting.di.module.OccasionServiceModule;
import com.taltaria.photoprinting.di.module.OrderServiceModule;
import com.taltaria.photoprinting.di.module.PhotoServiceModule;
import com.taltaria.photoprinting.di.module.PresentationDatabaseFactory;
import com.taltaria.photoprinting.di.module.ProductServiceModule;
import com.taltaria.photoprinting.di.module.RepositoryModule;
import com.taltaria.photoprinting.di.module.RetrofitFactory;
import com.taltaria.photoprinting.di.module.RetrofitForConfigModule;
import com.taltaria.photoprinting.di.module.SecondServiceFactory;
import com.taltaria.photoprinting.di.module.UploadServiceModule;
import com.taltaria.photoprinting.di.module.UserServiceModule;
import com.taltaria.photoprinting.presentation.SnapsApp;
import com.taltaria.photoprinting.presentation.translation.TranslationCache;

import dagger.internal.DoubleCheck;
import dagger.internal.MembersInjectors;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import retrofit2.Retrofit;

public final class AppComponentImpl implements AppComponent {
  /**
   * This provider is not wrapped in DoubleCheck, so every read asks the AppModule-based factory
   * again.
   */
  private Provider<Context> contextProvider;

  private Provider<Application> applicationProvider;

  private Provider<AppDatabase> appDatabaseProvider;

  private Provider<TranslationCache> presentationToolsProvider;

  private Provider<AccessTokenStore> commonToolsProvider;

  private Provider<OrderUploadRepository> settingsRepositoryProvider;

  /**
   * Print API config shared by retrofitProvider and retrofitForConfigProvider; it is built from
   * the order upload repository.
   */
  private Provider<PrintApiConfig> networkConfigProvider;

  /**
   * Main Retrofit built from the print API config. Every API provider except the upload and
   * language ones is created from this one.
   */
  private Provider<Retrofit> retrofitProvider;

  private Provider<SessionApi> authServiceProvider;

  private Provider<UserApi> productServiceProvider;

  private Provider<LanguageApi> configServiceProvider;

  private Provider<LabelApi> orderServiceProvider;

  private Provider<CountryApi> cartServiceProvider;

  private Provider<ProductApi> userServiceProvider;

  private Provider<OccasionApi> photoServiceProvider;

  private Provider<DiscountApi> addressServiceProvider;

  private Provider<CurrencyApi> priceServiceProvider;

  private Provider<PageApi> currencyServiceProvider;

  /**
   * Instagram config, also uncached. In this class its only reader is retrofitForNetworkProvider.
   */
  private Provider<InstagramApiConfig> apiConfigProvider;

  /**
   * Second Retrofit, built from the Instagram config; only uploadServiceProvider reads it.
   */
  private Provider<Retrofit> retrofitForNetworkProvider;

  private Provider<InstagramApi> uploadServiceProvider;

  private Provider<OrderApi> countryServiceProvider;

  /**
   * Third Retrofit. It is given the same print API config as retrofitProvider but is built through
   * RetrofitForConfigModule, and only languageServiceProvider reads it.
   */
  private Provider<Retrofit> retrofitForConfigProvider;

  private Provider<ImageUploadApi> languageServiceProvider;

  private Provider<CardApi> occasionServiceProvider;

  private Provider<AddressApi> sessionServiceProvider;

  private AppComponentImpl(Builder builder) {
    // assert only runs when assertions are enabled. On a normal runtime a null builder would fail
    // at the first field read inside initialize instead.
    assert builder != null;
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  private void initialize(final Builder builder) {
    // Assignment order matters here. Each create call captures the current value of the provider
    // fields passed to it, so a provider must be assigned before any line that hands it on. Moving
    // a dependent line above its dependency would pass in null.
    this.contextProvider = ContextFactory.create(builder.appModule);
    this.applicationProvider =
        DoubleCheck.provider(ApplicationFactory.create(builder.appModule));
    // The database is created once from the DatabaseModule and the context. Both the translation
    // cache and the order upload repository below are given this single cached provider.
    this.appDatabaseProvider =
        DoubleCheck.provider(
            AppDatabaseFactory.createAppDatabaseFactory(
                builder.databaseModule, contextProvider));
    this.presentationToolsProvider =
        DoubleCheck.provider(
            PresentationDatabaseFactory.create(
                builder.appModule, appDatabaseProvider));
    this.commonToolsProvider =
        DoubleCheck.provider(
            CommonServiceFactory.create(
                builder.appModule, contextProvider));
    // The order upload repository is built from the network module, the context and the database.
    // It is the root of the print network chain, because the print API config below depends on it.
    this.settingsRepositoryProvider =
        DoubleCheck.provider(
            RepositoryModule.create(
                builder.networkModule, contextProvider, appDatabaseProvider));
    // The noOp injector means no members are injected into the config after construction, and its
    // only dependency is the repository.
    this.networkConfigProvider =
        DoubleCheck.provider(
            PrintApiConfigFactory.create(
                MembersInjectors.noOp(), settingsRepositoryProvider));
    // retrofitProvider and retrofitForConfigProvider receive the same DoubleCheck-wrapped
    // networkConfigProvider, so any config they read is one and the same instance.
    this.retrofitProvider =
        DoubleCheck.provider(
            RetrofitFactory.create(builder.networkModule, networkConfigProvider));
    // From here to the end, each API provider is a DoubleCheck over a module factory that is given
    // the network module and one of the three Retrofit providers.
    this.authServiceProvider =
        DoubleCheck.provider(SecondServiceFactory.create(builder.networkModule, retrofitProvider));
    this.productServiceProvider =
        DoubleCheck.provider(ProductServiceModule.create(builder.networkModule, retrofitProvider));
    this.configServiceProvider =
        DoubleCheck.provider(ConfigServiceModule.create(builder.networkModule, retrofitProvider));
    this.orderServiceProvider =
        DoubleCheck.provider(OrderServiceModule.create(builder.networkModule, retrofitProvider));
    this.cartServiceProvider =
        DoubleCheck.provider(
            ThirdServiceFactory.create(builder.networkModule, retrofitProvider));
    this.userServiceProvider =
        DoubleCheck.provider(
            UserServiceModule.create(builder.networkModule, retrofitProvider));
    this.photoServiceProvider =
        DoubleCheck.provider(PhotoServiceModule.create(builder.networkModule, retrofitProvider));
    this.addressServiceProvider =
        DoubleCheck.provider(FifthServiceFactory.create(builder.networkModule, retrofitProvider));
    this.priceServiceProvider =
        DoubleCheck.provider(FourthServiceFactory.create(builder.networkModule, retrofitProvider));
    this.currencyServiceProvider =
        DoubleCheck.provider(
            CurrencyServiceModule.create(builder.networkModule, retrofitProvider));
    // Created without DoubleCheck and without any module argument, so each get() may build a fresh
    // config. This chain does not depend on the repository or the print config.
    this.apiConfigProvider =
        InstagramApiConfigFactory.create(MembersInjectors.noOp());
    this.retrofitForNetworkProvider =
        DoubleCheck.provider(
            DebugRetrofitFactory.create(builder.networkModule, apiConfigProvider));
    this.uploadServiceProvider =
        DoubleCheck.provider(
            UploadServiceModule.create(builder.networkModule, retrofitForNetworkProvider));
    this.countryServiceProvider =
        DoubleCheck.provider(CountryServiceModule.create(builder.networkModule, retrofitProvider));
    this.retrofitForConfigProvider =
        DoubleCheck.provider(
            RetrofitForConfigModule.create(builder.networkModule, networkConfigProvider));
    this.languageServiceProvider =
        DoubleCheck.provider(
            LanguageServiceModule.create(builder.networkModule, retrofitForConfigProvider));
    this.occasionServiceProvider =
        DoubleCheck.provider(OccasionServiceModule.create(builder.networkModule, retrofitProvider));
    this.sessionServiceProvider =
        DoubleCheck.provider(
            FourteenthServiceFactory.create(builder.networkModule, retrofitProvider));
  }

  @Override
  public void injectSnapsApp(SnapsApp app) {
    // The noOp injector does nothing, so the app object is left unchanged.
    MembersInjectors.noOp().injectMembers(app);
  }

  @Override
  public Context getContext() {
    // Reads the uncached context provider on every call; whether the same Context comes back
    // depends on the AppModule.
    return contextProvider.get();
  }

  @Override
  public TranslationCache getPresentationTools() {
    // Each getter from here down only calls get() on its provider. The first call builds and
    // caches the value, and later calls return that cached value.
    return presentationToolsProvider.get();
  }

  @Override
  public AccessTokenStore getCommonTools() {
    return commonToolsProvider.get();
  }

  @Override
  public SessionApi getAuthService() {
    return authServiceProvider.get();
  }

  @Override
  public UserApi getProductService() {
    return productServiceProvider.get();
  }

  @Override
  public LanguageApi getConfigService() {
    return configServiceProvider.get();
  }

  @Override
  public LabelApi getOrderService() {
    return orderServiceProvider.get();
  }

  @Override
  public CountryApi getCartService() {
    return cartServiceProvider.get();
  }

  @Override
  public ProductApi getUserService() {
    return userServiceProvider.get();
  }

  @Override
  public OccasionApi getPhotoService() {
    return photoServiceProvider.get();
  }

  @Override
  public DiscountApi getAddressService() {
    return addressServiceProvider.get();
  }

  @Override
  public CurrencyApi getPriceService() {
    return priceServiceProvider.get();
  }

  @Override
  public PageApi getCurrencyService() {
    return currencyServiceProvider.get();
  }

  @Override
  public InstagramApi getUploadService() {
    return uploadServiceProvider.get();
  }

  @Override
  public OrderApi getCountryService() {
    return countryServiceProvider.get();
  }

  @Override
  public ImageUploadApi getLanguageService() {
    return languageServiceProvider.get();
  }

  @Override
  public CardApi getOccasionService() {
    return occasionServiceProvider.get();
  }

  @Override
  public AddressApi getSessionService() {
    return sessionServiceProvider.get();
  }

  @Override
  public AppDatabase getDatabase() {
    return appDatabaseProvider.get();
  }

  @Override
  public OrderUploadRepository getSettingsRepository() {
    return settingsRepositoryProvider.get();
  }

  /**
   * Collects modules for a component. build() may be called more than once, but each call creates
   * a new AppComponentImpl with its own providers and caches, so two builds share no singletons
   * even though they share the modules.
   */
  public static final class Builder {
    private AppModule appModule;

    private DatabaseModule databaseModule;

    private NetworkModule networkModule;

    private Builder() {}

    public AppComponent build() {
      // Only appModule is mandatory; when it is missing, build() fails at once with an
      // IllegalStateException naming AppModule.
      if (appModule == null) {
        throw new IllegalStateException(AppModule.class.getCanonicalName() + " must be set");
      }
      // A missing databaseModule or networkModule is replaced by a fresh default instance. The
      // replacement is stored in the builder, so a second build() reuses it.
      if (databaseModule == null) {
        this.databaseModule = new DatabaseModule();
      }
      if (networkModule == null) {
        this.networkModule = new NetworkModule();
      }
      return new AppComponentImpl(this);
    }

    public Builder setAppModule(AppModule appModule) {
      // checkNotNull throws a NullPointerException before the assignment, so passing null never
      // replaces a module that was already set.
      this.appModule = Preconditions.checkNotNull(appModule);
      return this;
    }

    /**
     * Optional; without it build() supplies a default NetworkModule. That module is handed to the
     * repository, to all three Retrofit providers and to every API provider.
     */
    public Builder setNetworkModule(NetworkModule networkModule) {
      this.networkModule = Preconditions.checkNotNull(networkModule);
      return this;
    }
  }
}

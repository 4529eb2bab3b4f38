/*
 * Produces a Retrofit instance by reading a PrintApiConfig from its provider and passing it to
 * NetworkModule.provideRetrofitWithoutCache. The get method delegates to provide, and create
 * returns the factory typed as a Factory of Retrofit.
 */
package com.taltaria.photoprinting.di.module;

import com.taltaria.photoprinting.data.network.config.PrintApiConfig;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;
import retrofit2.Retrofit;

public final class RetrofitForConfigModule implements Factory {
  private final NetworkModule networkModule;
  private final Provider<PrintApiConfig> configProvider;

  public RetrofitForConfigModule(
      NetworkModule networkModule, Provider<PrintApiConfig> configProvider) {
    assert networkModule != null;
    this.networkModule = networkModule;
    assert configProvider != null;
    this.configProvider = configProvider;
  }

  @Override
  public Object get() {
    return provide();
  }

  /**
   * The config provider is queried on every call and the result goes straight to the module, so no
   * Retrofit is kept here. A null from the module throws a NullPointerException with the message
   * below.
   */
  public Retrofit provide() {
    return Preconditions.checkNotNull(
        networkModule.provideRetrofitWithoutCache(configProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<Retrofit> create(
      NetworkModule networkModule, Provider<PrintApiConfig> configProvider) {
    return new RetrofitForConfigModule(networkModule, configProvider);
  }
}

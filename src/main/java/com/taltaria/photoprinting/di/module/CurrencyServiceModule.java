/*
 * Builds a PageApi for injection from a Retrofit instance, which is taken from the provider and
 * passed to NetworkModule.provideTenthService. The get method delegates to provide, and create
 * constructs the factory with its two dependencies.
 */
package com.taltaria.photoprinting.di.module;

import com.taltaria.photoprinting.data.network.api.PageApi;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;
import retrofit2.Retrofit;

public final class CurrencyServiceModule implements Factory {
  private final NetworkModule networkModule;
  private final Provider<Retrofit> retrofitProvider;

  public CurrencyServiceModule(
      NetworkModule networkModule, Provider<Retrofit> retrofitProvider) {
    assert networkModule != null;
    this.networkModule = networkModule;
    assert retrofitProvider != null;
    this.retrofitProvider = retrofitProvider;
  }

  @Override
  public Object get() {
    return provide();
  }

  /**
   * Each invocation repeats both the provider lookup and the module call rather than caching a
   * service. A null from provideTenthService throws a NullPointerException with the message below.
   */
  public PageApi provide() {
    return Preconditions.checkNotNull(
        networkModule.provideTenthService(retrofitProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<PageApi> create(
      NetworkModule networkModule, Provider<Retrofit> retrofitProvider) {
    return new CurrencyServiceModule(networkModule, retrofitProvider);
  }
}

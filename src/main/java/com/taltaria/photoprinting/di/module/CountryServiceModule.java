/*
 * Supplies an OrderApi by handing the Retrofit from its provider to
 * NetworkModule.provideEleventhService. The module is held as a plain reference, so every call
 * reuses that one NetworkModule object, while the Retrofit is requested anew each time.
 */
package com.taltaria.photoprinting.di.module;

import com.taltaria.photoprinting.data.network.api.OrderApi;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;
import retrofit2.Retrofit;

public final class CountryServiceModule implements Factory {
  private final NetworkModule networkModule;
  private final Provider<Retrofit> retrofitProvider;

  public CountryServiceModule(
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
   * The Retrofit provider is queried on every call and the result is not stored. A null returned
   * by the module is rejected with a NullPointerException carrying the message below.
   */
  public OrderApi provide() {
    return Preconditions.checkNotNull(
        networkModule.provideEleventhService(retrofitProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<OrderApi> create(
      NetworkModule networkModule, Provider<Retrofit> retrofitProvider) {
    return new CountryServiceModule(networkModule, retrofitProvider);
  }
}

/*
 * Provides a UserApi by passing the Retrofit supplied by its provider to
 * NetworkModule.provideSecondService. The module is a direct reference reused across calls, and
 * only the Retrofit goes through a Provider.
 */
package com.taltaria.photoprinting.di.module;

import com.taltaria.photoprinting.data.network.api.UserApi;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;
import retrofit2.Retrofit;

public final class ProductServiceModule implements Factory {
  private final NetworkModule networkModule;
  private final Provider<Retrofit> retrofitProvider;

  public ProductServiceModule(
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
   * The Retrofit provider is consulted on every call and no UserApi is cached here. A null from
   * the module becomes a NullPointerException with the message below.
   */
  public UserApi provide() {
    return Preconditions.checkNotNull(
        networkModule.provideSecondService(retrofitProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<UserApi> create(
      NetworkModule networkModule, Provider<Retrofit> retrofitProvider) {
    return new ProductServiceModule(networkModule, retrofitProvider);
  }
}

/*
 * Provides a ProductApi by passing the Retrofit obtained from its provider to
 * NetworkModule.provideNinthService. The get method forwards to provide, and create builds the
 * factory from the module and the Retrofit provider.
 */
package com.taltaria.photoprinting.di.module;

import com.taltaria.photoprinting.data.network.api.ProductApi;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;
import retrofit2.Retrofit;

public final class UserServiceModule implements Factory {
  private final NetworkModule networkModule;
  private final Provider<Retrofit> retrofitProvider;

  public UserServiceModule(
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
   * Each call asks the provider for a Retrofit and the module for a new service, with nothing
   * stored in between. A null ProductApi is turned into a NullPointerException with the message
   * below.
   */
  public ProductApi provide() {
    return Preconditions.checkNotNull(
        networkModule.provideNinthService(retrofitProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<ProductApi> create(
      NetworkModule networkModule, Provider<Retrofit> retrofitProvider) {
    return new UserServiceModule(networkModule, retrofitProvider);
  }
}

/*
 * Exposes an OccasionApi to injection by feeding the Retrofit from its provider into
 * NetworkModule.provideFourthService. The get method forwards to provide, and create is a typed
 * way to build the factory.
 */
package com.taltaria.photoprinting.di.module;

import com.taltaria.photoprinting.data.network.api.OccasionApi;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;
import retrofit2.Retrofit;

public final class PhotoServiceModule implements Factory {
  private final NetworkModule networkModule;
  private final Provider<Retrofit> retrofitProvider;

  public PhotoServiceModule(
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
   * Each call fetches a Retrofit and asks the module for the service again, with nothing kept
   * between calls. A null OccasionApi raises a NullPointerException with the message below.
   */
  public OccasionApi provide() {
    return Preconditions.checkNotNull(
        networkModule.provideFourthService(retrofitProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<OccasionApi> create(
      NetworkModule networkModule, Provider<Retrofit> retrofitProvider) {
    return new PhotoServiceModule(networkModule, retrofitProvider);
  }
}

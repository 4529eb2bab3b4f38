/*
 * Produces a CardApi for the dependency graph: provide takes a Retrofit from the provider and
 * passes it to NetworkModule.provideThirteenthService. The get method is a plain delegate, and
 * create builds the factory from a module and a Retrofit provider.
 */
package com.taltaria.photoprinting.di.module;

import com.taltaria.photoprinting.data.network.api.CardApi;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;
import retrofit2.Retrofit;

public final class OccasionServiceModule implements Factory {
  private final NetworkModule networkModule;
  private final Provider<Retrofit> retrofitProvider;

  public OccasionServiceModule(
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
   * No result is cached, so each call reaches the Retrofit provider and the module again. A null
   * CardApi fails fast with a NullPointerException carrying the message below.
   */
  public CardApi provide() {
    return Preconditions.checkNotNull(
        networkModule.provideThirteenthService(retrofitProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<CardApi> create(
      NetworkModule networkModule, Provider<Retrofit> retrofitProvider) {
    return new OccasionServiceModule(networkModule, retrofitProvider);
  }
}

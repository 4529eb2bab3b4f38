/*
 * Makes a LanguageApi available to the dependency graph by passing the Retrofit from its provider
 * to NetworkModule.provideSixthService. The get method simply delegates to provide, and create is
 * a typed shortcut for the constructor.
 */
package com.taltaria.photoprinting.di.module;

import com.taltaria.photoprinting.data.network.api.LanguageApi;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;
import retrofit2.Retrofit;

public final class ConfigServiceModule implements Factory {
  private final NetworkModule networkModule;
  private final Provider<Retrofit> retrofitProvider;

  public ConfigServiceModule(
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
   * Nothing is cached: each call fetches the Retrofit again and repeats the module call. A null
   * service becomes a NullPointerException with the message below.
   */
  public LanguageApi provide() {
    return Preconditions.checkNotNull(
        networkModule.provideSixthService(retrofitProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<LanguageApi> create(
      NetworkModule networkModule, Provider<Retrofit> retrofitProvider) {
    return new ConfigServiceModule(networkModule, retrofitProvider);
  }
}

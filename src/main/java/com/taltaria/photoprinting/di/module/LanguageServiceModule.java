/*
 * Provides an ImageUploadApi by passing the Retrofit obtained from its provider to
 * NetworkModule.provideFifteenthService. The NetworkModule is stored directly and the Retrofit
 * only as a provider, so only the latter is looked up on each request.
 */
package com.taltaria.photoprinting.di.module;

import com.taltaria.photoprinting.data.network.api.ImageUploadApi;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;
import retrofit2.Retrofit;

public final class LanguageServiceModule implements Factory {
  private final NetworkModule networkModule;
  private final Provider<Retrofit> retrofitProvider;

  public LanguageServiceModule(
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
   * Calls the provider and the module again every time, so no ImageUploadApi is kept here. A null
   * result is turned into a NullPointerException with the message below.
   */
  public ImageUploadApi provide() {
    return Preconditions.checkNotNull(
        networkModule.provideFifteenthService(retrofitProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<ImageUploadApi> create(
      NetworkModule networkModule, Provider<Retrofit> retrofitProvider) {
    return new LanguageServiceModule(networkModule, retrofitProvider);
  }
}

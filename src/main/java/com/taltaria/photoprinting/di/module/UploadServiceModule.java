/*
 * Supplies an InstagramApi by handing the Retrofit from its provider to
 * NetworkModule.provideTwelfthService. The module reference is reused across calls, while the
 * Retrofit is fetched through its provider each time provide runs.
 */
package com.taltaria.photoprinting.di.module;

import com.taltaria.photoprinting.data.network.api.InstagramApi;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;
import retrofit2.Retrofit;

public final class UploadServiceModule implements Factory {
  private final NetworkModule networkModule;
  private final Provider<Retrofit> retrofitProvider;

  public UploadServiceModule(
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
   * No InstagramApi is cached: every invocation repeats the provider lookup and the module call. A
   * null result fails with a NullPointerException carrying the message below.
   */
  public InstagramApi provide() {
    return Preconditions.checkNotNull(
        networkModule.provideTwelfthService(retrofitProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<InstagramApi> create(
      NetworkModule networkModule, Provider<Retrofit> retrofitProvider) {
    return new UploadServiceModule(networkModule, retrofitProvider);
  }
}

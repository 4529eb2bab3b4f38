/*
 * Supplies a LabelApi by handing the Retrofit from its provider to
 * NetworkModule.provideThirdService. The stored module is reused for every call, while the
 * Retrofit is fetched from its provider each time provide runs.
 */
package com.taltaria.photoprinting.di.module;

import com.taltaria.photoprinting.data.network.api.LabelApi;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;
import retrofit2.Retrofit;

public final class OrderServiceModule implements Factory {
  private final NetworkModule networkModule;
  private final Provider<Retrofit> retrofitProvider;

  public OrderServiceModule(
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
   * Repeats the provider lookup and the module call on every invocation. A null LabelApi is
   * rejected with a NullPointerException using the message below.
   */
  public LabelApi provide() {
    return Preconditions.checkNotNull(
        networkModule.provideThirdService(retrofitProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<LabelApi> create(
      NetworkModule networkModule, Provider<Retrofit> retrofitProvider) {
    return new OrderServiceModule(networkModule, retrofitProvider);
  }
}

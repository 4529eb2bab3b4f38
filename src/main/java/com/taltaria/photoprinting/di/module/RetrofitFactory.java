/*
 * Supplies the main Retrofit: get() calls createRetrofit, which takes a PrintApiConfig from its
 * provider, passes it to NetworkModule.provideRetrofit and throws if the result is null. Each call
 * builds a new Retrofit and OkHttpClient with the config's socket factory.
 */
package com.taltaria.photoprinting.di.module;

import com.taltaria.photoprinting.data.network.config.PrintApiConfig;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;
import retrofit2.Retrofit;

public final class RetrofitFactory implements Factory {
    private final NetworkModule networkModule;
    private final Provider<PrintApiConfig> configProvider;

    public RetrofitFactory(NetworkModule networkModule, Provider<PrintApiConfig> configProvider) {
        // These null checks are asserts and run only when assertions are enabled.
        assert networkModule != null;
        this.networkModule = networkModule;
        assert configProvider != null;
        this.configProvider = configProvider;
    }

    @Override
    public Object get() {
        return createRetrofit();
    }

    public Retrofit createRetrofit() {
        // A null from provideRetrofit becomes a NullPointerException with this message.
        return Preconditions.checkNotNull(networkModule.provideRetrofit(configProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
    }

    public static Factory<Retrofit> create(NetworkModule networkModule,
                                                     Provider<PrintApiConfig> configProvider) {
        return new RetrofitFactory(networkModule,   configProvider);
    }
}

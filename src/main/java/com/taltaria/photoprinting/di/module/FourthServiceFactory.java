/*
 * Builds the CurrencyApi client: get() calls createService, which takes a Retrofit from the
 * provider, passes it to NetworkModule.provideSeventhService and throws if that returns null.
 * Nothing is cached, so each call yields a new Retrofit proxy.
 */
package com.taltaria.photoprinting.di.module;

import com.taltaria.photoprinting.data.network.api.CurrencyApi;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;
import retrofit2.Retrofit;

public final class FourthServiceFactory implements Factory {
    private final NetworkModule networkModule;
    private final Provider<Retrofit> retrofitProvider;

    public FourthServiceFactory(NetworkModule networkModule,
                                         Provider<Retrofit> retrofitProvider) {
        // These asserts are checked only when the JVM runs with assertions enabled.
        assert networkModule != null;
        this.networkModule = networkModule;
        assert retrofitProvider != null;
        this.retrofitProvider = retrofitProvider;
    }


    @Override
    public Object get() {
        return createService();
    }

    public CurrencyApi createService() {
        // The CurrencyApi comes from provideSeventhService, not provideFourthService, which
        // returns OccasionApi.
        return Preconditions.checkNotNull(networkModule.provideSeventhService(retrofitProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
    }

    public static Factory<CurrencyApi> create(NetworkModule networkModule,
                                                        Provider<Retrofit> retrofitProvider) {
        return new FourthServiceFactory(networkModule,   retrofitProvider);
    }
}

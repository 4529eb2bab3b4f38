/*
 * Builds the DiscountApi client: get() calls createService, which takes a Retrofit from the
 * injected provider, passes it to NetworkModule.provideFifthService and throws if that returns
 * null. The provider is asked again on every call, so whether the same Retrofit is reused depends
 * on that provider.
 */
package com.taltaria.photoprinting.di.module;

import com.taltaria.photoprinting.data.network.api.DiscountApi;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;
import retrofit2.Retrofit;

public final class FifthServiceFactory implements Factory {
    private final NetworkModule networkModule;
    private final Provider<Retrofit> retrofitProvider;

    public FifthServiceFactory(NetworkModule networkModule, Provider<Retrofit> retrofitProvider) {
        // Null checks here are Java asserts and are skipped unless assertions are enabled.
        assert networkModule != null;
        this.networkModule = networkModule;
        assert retrofitProvider != null;
        this.retrofitProvider = retrofitProvider;
    }

    @Override
    public Object get() {
        return createService();
    }

    public DiscountApi createService() {
        // A null from provideFifthService becomes a NullPointerException carrying this message.
        return Preconditions.checkNotNull(networkModule.provideFifthService(retrofitProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
    }

    public static Factory<DiscountApi> create(NetworkModule networkModule,
                                                        Provider<Retrofit> retrofitProvider) {
        return new FifthServiceFactory(networkModule,   retrofitProvider);
    }
}

/*
 * Supplies a Retrofit built for the InstagramApiConfig settings: get() forwards to
 * createDebugRetrofit, which pulls a config from its provider, passes it to
 * NetworkModule.provideDebugRetrofit and rejects a null result. Nothing here caches the result, so
 * each get() call builds a new Retrofit with a new OkHttpClient.
 */
package com.taltaria.photoprinting.di.module;

import com.taltaria.photoprinting.data.network.config.InstagramApiConfig;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;
import retrofit2.Retrofit;

public final class DebugRetrofitFactory implements Factory {
    private final NetworkModule networkModule;
    private final Provider<InstagramApiConfig> debugConfigProvider;

    public DebugRetrofitFactory(NetworkModule networkModule, Provider<InstagramApiConfig> debugConfigProvider) {
        // These asserts run only when the JVM has assertions enabled; with them off, a null
        // argument is stored unchecked and surfaces later when get() is called.
        assert networkModule != null;
        this.networkModule = networkModule;
        assert debugConfigProvider != null;
        this.debugConfigProvider = debugConfigProvider;
    }

    @Override
    public Object get() {
        return createDebugRetrofit();
    }

    public Retrofit createDebugRetrofit() {
        // Preconditions.checkNotNull throws NullPointerException with this message if
        // provideDebugRetrofit returns null.
        return Preconditions.checkNotNull(networkModule.provideDebugRetrofit(debugConfigProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
    }

    /**
     * The class implements the raw Factory type, so get() is typed Object; this static method
     * hands the same object back as Factory<Retrofit>.
     */
    public static Factory<Retrofit> create(NetworkModule networkModule,
                                                     Provider<InstagramApiConfig> debugConfigProvider) {
        return new DebugRetrofitFactory(networkModule,   debugConfigProvider);
    }
}

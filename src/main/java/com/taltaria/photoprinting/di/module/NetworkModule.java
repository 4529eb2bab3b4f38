/*
 * Builds the networking stack: three Retrofit builders pair a base URL from a config object with
 * an OkHttpClient, the LoganSquare JSON converter and ErrorHandlingCallAdapterFactory, and the
 * numbered provide*Service methods each turn a given Retrofit into one API interface. The
 * PrintApiConfig clients use the config's socket factory and the InstagramApiConfig client does
 * not; the WithoutCache client differs from createHttpClient only by turning off
 * retryOnConnectionFailure. The factory classes call these methods with objects from their
 * providers, and every call builds new Retrofit and OkHttpClient instances. provideRepository
 * supplies UserSessionRepository as the OrderUploadRepository.
 */
package com.taltaria.photoprinting.di.module;

import android.content.Context;

import com.taltaria.photoprinting.data.local.AppDatabase;
import com.taltaria.photoprinting.data.network.adapter.ErrorHandlingCallAdapterFactory;
import com.taltaria.photoprinting.data.network.api.AddressApi;
import com.taltaria.photoprinting.data.network.api.CardApi;
import com.taltaria.photoprinting.data.network.api.CountryApi;
import com.taltaria.photoprinting.data.network.api.CurrencyApi;
import com.taltaria.photoprinting.data.network.api.DiscountApi;
import com.taltaria.photoprinting.data.network.api.ImageUploadApi;
import com.taltaria.photoprinting.data.network.api.InstagramApi;
import com.taltaria.photoprinting.data.network.api.LabelApi;
import com.taltaria.photoprinting.data.network.api.LanguageApi;
import com.taltaria.photoprinting.data.network.api.OccasionApi;
import com.taltaria.photoprinting.data.network.api.OrderApi;
import com.taltaria.photoprinting.data.network.api.PageApi;
import com.taltaria.photoprinting.data.network.api.ProductApi;
import com.taltaria.photoprinting.data.network.api.SessionApi;
import com.taltaria.photoprinting.data.network.api.UserApi;
import com.taltaria.photoprinting.data.network.config.InstagramApiConfig;
import com.taltaria.photoprinting.data.network.config.PrintApiConfig;
import com.taltaria.photoprinting.data.repository.UserSessionRepository;
import com.taltaria.photoprinting.domain.repository.OrderUploadRepository;

import java.util.concurrent.TimeUnit;

import okhttp3.Interceptor;
import okhttp3.OkHttpClient;
import retrofit2.Retrofit;

public class NetworkModule {

    /**
     * Retrofit.Builder.baseUrl throws IllegalArgumentException when a URL with a path does not end
     * in '/', so the config's base URL must keep its trailing slash.
     */
    Retrofit provideRetrofit(PrintApiConfig apiConfig) {
        return new Retrofit.Builder()
                .baseUrl(apiConfig.getBaseUrl())
                .client(createHttpClient(apiConfig))
                .addConverterFactory(com.github.aurae.retrofit2.LoganSquareConverterFactory.create())
                .addCallAdapterFactory(new ErrorHandlingCallAdapterFactory())
                .build();
    }

    private OkHttpClient createHttpClient(PrintApiConfig apiConfig) {
        // getMaxConnections() is used as both timeouts, in seconds; e.g. a value of 30 lets a
        // connect and each read wait up to 30 s.
        OkHttpClient.Builder okHttpBuilder = new OkHttpClient.Builder()
                .socketFactory(apiConfig.createSocketFactory())
                .connectTimeout(apiConfig.getMaxConnections(), TimeUnit.SECONDS)
                .readTimeout(apiConfig.getMaxConnections(), TimeUnit.SECONDS);
        // Interceptors are added in the order createInterceptors() returns them, and OkHttp runs
        // application interceptors in that order, so the first one sees each request before the
        // others.
        for (Interceptor interceptor : apiConfig.createInterceptors()) {
            okHttpBuilder.addInterceptor(interceptor);
        }
        return okHttpBuilder.build();
    }
    /**
     * Same builder chain as provideRetrofit, but with InstagramApiConfig and a client that has no
     * custom socket factory.
     */
    Retrofit provideDebugRetrofit(InstagramApiConfig debugApiConfig) {
        return new Retrofit.Builder()
                .baseUrl(debugApiConfig.getBaseUrl())
                .client(createDebugHttpClient(debugApiConfig))
                .addConverterFactory(com.github.aurae.retrofit2.LoganSquareConverterFactory.create())
                .addCallAdapterFactory(new ErrorHandlingCallAdapterFactory())
                .build();
    }
    private OkHttpClient createDebugHttpClient(InstagramApiConfig debugApiConfig) {
        // With no socketFactory call, OkHttp keeps its default socket factory; the timeouts follow
        // the same seconds rule as createHttpClient.
        OkHttpClient.Builder okHttpBuilder = new OkHttpClient.Builder()
                .connectTimeout(debugApiConfig.getMaxConnections(), TimeUnit.SECONDS)
                .readTimeout(debugApiConfig.getMaxConnections(), TimeUnit.SECONDS);
        for (Interceptor interceptor : debugApiConfig.createInterceptors()) {
            okHttpBuilder.addInterceptor(interceptor);
        }
        return okHttpBuilder.build();
    }
    Retrofit provideRetrofitWithoutCache(PrintApiConfig apiConfig) {
        return new Retrofit.Builder()
                .baseUrl(apiConfig.getBaseUrl())
                .client(createHttpClientWithoutCache(apiConfig))
                .addConverterFactory(com.github.aurae.retrofit2.LoganSquareConverterFactory.create())
                .addCallAdapterFactory(new ErrorHandlingCallAdapterFactory())
                .build();
    }

    private OkHttpClient createHttpClientWithoutCache(PrintApiConfig apiConfig) {
        // retryOnConnectionFailure(false) stops OkHttp from retrying after a connectivity problem,
        // so that failure reaches the caller; none of the clients here sets a cache.
        OkHttpClient.Builder okHttpBuilder = new OkHttpClient.Builder()
                .socketFactory(apiConfig.createSocketFactory())
                .retryOnConnectionFailure(false)
                .connectTimeout(apiConfig.getMaxConnections(), TimeUnit.SECONDS)
                .readTimeout(apiConfig.getMaxConnections(), TimeUnit.SECONDS);

        for (Interceptor interceptor : apiConfig.createInterceptors()) {
            okHttpBuilder.addInterceptor(interceptor);
        }
        return okHttpBuilder.build();
    }

    /**
     * Each provide*Service call builds a Retrofit proxy for its interface, and Retrofit.create
     * throws IllegalArgumentException if the class is not an interface. The factories call methods
     * by these ordinals; e.g. SecondServiceFactory uses provideFirstService to get SessionApi.
     */
    SessionApi provideFirstService(Retrofit retrofit) {
        return retrofit.create(SessionApi.class);
    }

    UserApi provideSecondService(Retrofit retrofit) {
        return retrofit.create(UserApi.class);
    }

    LabelApi provideThirdService(Retrofit retrofit) {
        return retrofit.create(LabelApi.class);
    }

    OccasionApi provideFourthService(Retrofit retrofit) {
        return retrofit.create(OccasionApi.class);
    }

    DiscountApi provideFifthService(Retrofit retrofit) {
        return retrofit.create(DiscountApi.class);
    }

    LanguageApi provideSixthService(Retrofit retrofit) {
        return retrofit.create(LanguageApi.class);
    }

    CurrencyApi provideSeventhService(Retrofit retrofit) {
        return retrofit.create(CurrencyApi.class);
    }

    CountryApi provideEighthService(Retrofit retrofit) {
        return retrofit.create(CountryApi.class);
    }

    ProductApi provideNinthService(Retrofit retrofit) {
        return retrofit.create(ProductApi.class);
    }

    PageApi provideTenthService(Retrofit retrofit) {
        return retrofit.create(PageApi.class);
    }

    OrderApi provideEleventhService(Retrofit retrofit) {
        return retrofit.create(OrderApi.class);
    }

    InstagramApi provideTwelfthService(Retrofit retrofit) {
        return retrofit.create(InstagramApi.class);
    }


    CardApi provideThirteenthService(Retrofit retrofit) {
        return retrofit.create(CardApi.class);
    }

    AddressApi provideFourteenthService(Retrofit retrofit) {
        return retrofit.create(AddressApi.class);
    }

    ImageUploadApi provideFifteenthService(Retrofit retrofit) {
        return retrofit.create(ImageUploadApi.class);
    }

    /**
     * Final method that builds a new UserSessionRepository from the given Context and AppDatabase
     * on each call.
     */
    final OrderUploadRepository provideRepository(Context context, AppDatabase database) {
        return new UserSessionRepository(context, database);
    }
}

/*
 * Gives Retrofit an ErrorHandlingCallAdapter for each requested return type, built around the
 * adapter that RxJava2CallAdapterFactory returns for that type.
 */
package com.taltaria.photoprinting.data.network.adapter;

import java.lang.annotation.Annotation;
import java.lang.reflect.Type;

import retrofit2.CallAdapter;
import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;

public class ErrorHandlingCallAdapterFactory extends CallAdapter.Factory {
    private final RxJava2CallAdapterFactory rxAdapterFactory;

    public ErrorHandlingCallAdapterFactory() {
        rxAdapterFactory = RxJava2CallAdapterFactory.create();
    }
    @Override
    public CallAdapter<?, ?> get(Type type, Annotation[] annotations, Retrofit retrofit) {
        // Each lookup creates a fresh wrapper, and the inner adapter decides the response type.
        return new ErrorHandlingCallAdapter<>(retrofit, rxAdapterFactory.get(type, annotations, retrofit));
    }
}

package com.taltaria.photoprinting.data.network.exception;

import com.taltaria.photoprinting.data.network.enumclass.Kind;

import java.io.IOException;
import java.lang.annotation.Annotation;

import retrofit2.Response;
import retrofit2.Retrofit;

/**
 * Wraps a network-layer failure with its Kind; url, response and retrofit are set only for HTTP
 * errors and are null for every other kind.
 */
public class RetrofitException extends RuntimeException {
    private final String url;
    private final Response response;
    private final Kind kind;
    private final Retrofit retrofit;


    public static RetrofitException serverError(Throwable e) {
        return new RetrofitException(e.getMessage(), null, null, Kind.SERVER, e, null);
    }

    /**
     * The exception message comes from the response itself, and the response and retrofit instance
     * are kept so the error body can be converted later.
     */
    public static RetrofitException httpError(String url, Response response, Retrofit retrofit) {
        String message = response.message();
        return new RetrofitException(message, url, response, Kind.HTTP, null, retrofit);
    }

    public static RetrofitException networkError(IOException exception) {
        return new RetrofitException(exception.getMessage(), null, null, Kind.NETWORK, exception, null);
    }

    public static RetrofitException unexpectedError(Throwable exception) {
        return new RetrofitException(exception.getMessage(), null, null, Kind.UNEXPECTED, exception, null);
    }

    public RetrofitException(String message, String url, Response response, Kind kind, Throwable exception, Retrofit retrofit) {
        super(message, exception);
        this.url = url;
        this.response = response;
        this.kind = kind;
        this.retrofit = retrofit;
    }

    /**
     * The response this error was built from; {@code null} unless the kind is HTTP.
     */
    public Response getResponse() {
        return response;
    }

    /**
     * The event kind which triggered this error.
     */
    public Kind getKind() {
        return kind;
    }


    /**
     * Body of the response converted to the specified {@code type}. {@code null} if there is no
     * response or no body.
     *
     * @throws IOException if unable to convert the body to the specified {@code type}.
     */
    public <T> T getErrorBodyAs(Class<T> type) throws IOException {
        if (response == null || response.errorBody() == null) {
            return null;
        }

        // For non-HTTP kinds the response is null and the null check above returns first, so the
        // null retrofit instance is never used here.
        return retrofit.<T>responseBodyConverter(type, new Annotation[0]).convert(response.errorBody());
    }
}

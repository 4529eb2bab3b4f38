/*
 * Configures the print service client. The base URL comes from a system property, and each request
 * gets an Access-Token header taken from the upload repository. Responses go through
 * BaseResponseInterceptor. Request lines and JSON bodies are logged, except the bodies for a fixed
 * set of paths. It also supplies a socket factory that tags every socket it creates for Android
 * traffic accounting.
 */
package com.taltaria.photoprinting.data.network.config;

import android.net.TrafficStats;

import com.taltaria.photoprinting.domain.repository.OrderUploadRepository;

import java.io.IOException;
import java.net.Socket;
import java.net.SocketException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import javax.net.SocketFactory;

import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.Response;

public class PrintApiConfig extends ApiConfig {

   private final OrderUploadRepository tokenProvider;

    public PrintApiConfig(OrderUploadRepository prefManager) {
        tokenProvider = prefManager;
    }

    /**
     * A missing upload token becomes an empty string, so addAuthHeader still adds the header, just
     * with an empty value.
     */
    @Override
    protected String getAccessToken() {
        String uploadToken = tokenProvider.getUploadToken();
        return (uploadToken != null) ? uploadToken : "";
    }

    public String getBaseUrl() {
        return baseUrl();
    }

    /**
     * Setting "photoprinting.api_url" (a system property), read on each call.
     */
    static String baseUrl() {
        return System.getProperty("photoprinting.api_url", "https://api.photoprint.example/v2/common/");
    }

    @Override
    public List<Interceptor> createInterceptors() {
        // Returns a modifiable ArrayList, unlike the fixed-size list from the base class. The auth
        // interceptor is placed ahead of the logger.
        return new ArrayList<>(Arrays.asList(createAuthInterceptor(), new BaseResponseInterceptor(), createDetailedLogger()));
    }

    protected Interceptor createDetailedLogger(){
        CustomLoggingInterceptor customLoggingInterceptor = new CustomLoggingInterceptor();
        customLoggingInterceptor.setLevel(CustomLoggingInterceptor.Level.BODY);
        // request bodies of these paths are never logged
        customLoggingInterceptor.addPath("user-add-card");
        customLoggingInterceptor.addPath("user-register");
        customLoggingInterceptor.addPath("user-login");
        customLoggingInterceptor.addPath("user-password-change");
        customLoggingInterceptor.addPath("session-start");
        customLoggingInterceptor.addPath("order-checkout");
        customLoggingInterceptor.addPath("order-get-media");

        return customLoggingInterceptor;
    }

    private Interceptor createAuthInterceptor() {
        return chain -> addAuthHeader(chain);
    }

    private Response addAuthHeader(Interceptor.Chain chain) throws IOException {
        Request originRequest = chain.request();
        String authKey = getAuthHeaderName();
        String authValue = getAccessToken();
        Request request = originRequest;
        if (authKey != null && authValue != null) request = originRequest.newBuilder().addHeader(authKey, authValue).build();
        return chain.proceed(request);
    }

    public SocketFactory createSocketFactory() {
        return new DelegatingSocketFactory(SocketFactory.getDefault()){
            @Override
            protected Socket configureSocket(Socket socket) throws SocketException {
                // Tags the socket with the calling thread's current TrafficStats tag before
                // handing it back.
                TrafficStats.tagSocket(socket);
                System.out.println("configured");
                return socket;
            }
        };
    }
}

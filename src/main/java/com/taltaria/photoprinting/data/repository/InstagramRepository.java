/*
 * Posts five text/plain fields to the token endpoint and maps the reply to ShippingDetails, and
 * fetches photo pages with a token and cursor, mapping each reply to a TranslationBundle.
 */
package com.taltaria.photoprinting.data.repository;

import com.taltaria.photoprinting.data.network.api.InstagramApi;
import com.taltaria.photoprinting.data.network.model.mapper.InstagramMapper;
import com.taltaria.photoprinting.domain.model.ShippingDetails;
import com.taltaria.photoprinting.domain.repository.DetailRepository;
import com.taltaria.photoprinting.presentation.model.TranslationBundle;

import java.util.HashMap;
import java.util.Map;

import io.reactivex.Observable;
import okhttp3.MediaType;
import okhttp3.RequestBody;

/**
 * Instagram: exchanges the login code for an access token and its user, and pages the user's photos.
 */
public class InstagramRepository implements DetailRepository {

    private static final String CLIENT_ID = "YOUR_INSTAGRAM_CLIENT_ID";
    private static final String CLIENT_SECRET = "YOUR_INSTAGRAM_CLIENT_SECRET";
    private static final String REDIRECT_URI = "https://test.photoapp.example/builder/instagram-callback";

    private final InstagramApi api;
    private final InstagramMapper mapper;

    public InstagramRepository(InstagramApi api, InstagramMapper mapper) {
        this.api = api;
        this.mapper = mapper;
    }

    @Override
    public Observable<ShippingDetails> getProductDetail(String code) {
        // Each form value is wrapped as a text/plain body; grant_type is fixed to
        // authorization_code, and under OAuth the redirect_uri must match the one the login was
        // started with for the exchange to succeed.
        Map<String, RequestBody> params = new HashMap<>();
        params.put("client_id", part(CLIENT_ID));
        params.put("client_secret", part(CLIENT_SECRET));
        params.put("grant_type", part("authorization_code"));
        params.put("redirect_uri", part(REDIRECT_URI));
        params.put("code", part(code));
        return api.getInstagramAccessToken(params).compose(mapper.instagramTokenTransformer());
    }

    @Override
    public Observable<TranslationBundle> getVariant(String token, String nextPage) {
        // The token and page cursor go to the API unchanged; the mapper alone shapes the reply.
        return api.getInstagramPhotos(token, nextPage).compose(mapper.instagramPhotosTransformer());
    }

    /**
     * Shared by every field of the token request, so each part carries the same text/plain type.
     */
    private static RequestBody part(String value) {
        return RequestBody.create(MediaType.parse("text/plain"), value);
    }
}

/*
 * Two Instagram calls: one reads the user's recent media page by page, and the other trades form
 * parameters for an access token.
 */
package com.taltaria.photoprinting.data.network.api;

import com.taltaria.photoprinting.data.network.model.response.InstagramAccessTokenResponse;
import com.taltaria.photoprinting.data.network.model.response.InstagramPhotosResponse;

import java.util.Map;

import io.reactivex.Observable;

import okhttp3.RequestBody;

import retrofit2.http.GET;
import retrofit2.http.Multipart;
import retrofit2.http.POST;
import retrofit2.http.PartMap;
import retrofit2.http.Query;

public interface InstagramApi {
    /**
     * A null nextPageCursor leaves max_id out of the query, so the first page is requested.
     */
    @GET("v1/users/self/media/recent")
    Observable<InstagramPhotosResponse> getInstagramPhotos(@Query("access_token") String token, @Query("max_id") String nextPageCursor);
    /**
     * The token exchange is sent as multipart form parts built from the map, not as JSON.
     */
    @Multipart
    @POST("oauth/access_token")
    Observable<InstagramAccessTokenResponse> getInstagramAccessToken(@PartMap Map<String, RequestBody> params);


}

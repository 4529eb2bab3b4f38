/*
 * Uploads one image as a multipart POST: the file part plus further named text parts taken from
 * the map.
 */
package com.taltaria.photoprinting.data.network.api;

import com.taltaria.photoprinting.data.network.model.response.UploadResponse;

import java.util.Map;

import io.reactivex.Observable;

import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import retrofit2.http.Multipart;
import retrofit2.http.POST;
import retrofit2.http.Part;
import retrofit2.http.PartMap;

public interface ImageUploadApi {
    /**
     * Each map key becomes the name of a separate form part holding its RequestBody.
     */
    @Multipart
    @POST("image-upload")
    Observable<UploadResponse> uploadImageMultipart(@Part MultipartBody.Part file, @PartMap Map<String, RequestBody> data);
}

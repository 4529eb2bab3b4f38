/*
 * Checks how FacebookPhotosMapper picks a photo's full and thumbnail URLs from its list of sized
 * images.
 */
package com.taltaria.photoprinting.data.network.model.mapper;

import static org.junit.Assert.assertEquals;

import com.taltaria.photoprinting.data.network.model.response.FacebookPhotosResponse;
import com.taltaria.photoprinting.presentation.model.PhotoFile;

import java.util.ArrayList;

import org.junit.Test;

public class FacebookPhotosMapperTest {

    @Test
    public void takesTheWidestImageAndTheNarrowestOneWiderThan200AsThumbnail() {
        FacebookPhotosMapper mapper = new FacebookPhotosMapper();
        PhotoFile photo = mapper.dataToPhotoAlbum(photo(720, 130, 480));
        // Of widths 720, 130 and 480, the widest, 720, is the full image. The thumbnail is 480,
        // the narrowest width above 200.
        assertEquals("w720", photo.getUrl());
        assertEquals("w480", photo.getThumbUrl());

        // A width of exactly 200 does not count as above 200, so 640 becomes the thumbnail.
        assertEquals("w640", mapper.dataToPhotoAlbum(photo(640, 200)).getThumbUrl());
        // With no width above 200, the 180-wide image, the widest here, is used as the thumbnail.
        assertEquals("w180", mapper.dataToPhotoAlbum(photo(180, 150)).getThumbUrl());
    }

    /**
     * Each image's source is its width prefixed with w, so the assertions can read off which image
     * was chosen.
     */
    private static FacebookPhotosResponse.Data photo(int... widths) {
        FacebookPhotosResponse.Data data = new FacebookPhotosResponse.Data();
        data.setImages(new ArrayList<FacebookPhotosResponse.Images>());
        for (int width : widths) {
            FacebookPhotosResponse.Images image = new FacebookPhotosResponse.Images();
            image.setWidth(width);
            image.setSource("w" + width);
            data.getImages().add(image);
        }
        return data;
    }
}

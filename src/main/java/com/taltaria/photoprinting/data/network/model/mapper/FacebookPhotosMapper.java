/*
 * Builds a PhotoFile from one photo entry, using its id as both name and path and picking the
 * full-size and thumbnail URLs by image width. Local-only fields are set to zero, null or false.
 */
package com.taltaria.photoprinting.data.network.model.mapper;

import com.taltaria.photoprinting.data.network.model.response.FacebookPhotosResponse;
import com.taltaria.photoprinting.presentation.model.PhotoFile;

import java.util.Collections;

public final class FacebookPhotosMapper {

    public PhotoFile dataToPhotoAlbum(final FacebookPhotosResponse.Data dataItem) {
        final PhotoFile entity = new PhotoFile();
        entity.setName(dataItem.getId());
        entity.setFileSize(0L);
        entity.setPath(dataItem.getId());

        if (dataItem.getImages() != null) {
            // Sorts the response's own list in place by ascending width, so the widest image ends
            // up last. A non-null list must not be empty, because index size()-1 is read next.
            Collections.sort(dataItem.getImages(), FacebookPhotosMapper::compareImagesBySize);
            entity.setUrl(dataItem.getImages().get(dataItem.getImages().size() - 1).getSource());
            // Thumbnail: the narrowest image wider than 200, else the widest one.
            entity.setThumbUrl(entity.getUrl());
            // With widths 130, 480 and 960 the thumbnail is the 480 source. A width of exactly 200
            // does not qualify.
            for(final FacebookPhotosResponse.Images imageItem : dataItem.getImages()) {
                if (imageItem.getWidth() > 200) {
                    entity.setThumbUrl(imageItem.getSource());
                    break;
                }
            }
        }

        entity.setLocalPath(null);
        entity.setWidth(0);
        entity.setHeight(0);
        entity.setSelected(false);
        entity.setCaption(null);
        return entity;
    }

    private static int compareImagesBySize(final FacebookPhotosResponse.Images i0, final FacebookPhotosResponse.Images i1) {
        return Integer.compare(i0.getWidth(), i1.getWidth());
    }
}

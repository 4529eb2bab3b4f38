/*
 * Gallery display modes: the album list, every photo, or one album's photos.
 */
package com.taltaria.photoprinting.presentation.constants;

public interface Gallery {

    enum ViewState {
        ALBUMS,
        ALL_PHOTOS,
        PHOTOS_FROM_ALBUM
    }

}

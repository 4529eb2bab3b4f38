/*
 * Defines what a hosting Activity must provide to the gallery fragments: translated strings, album
 * bundles per image source, storing albums, a photo's check state, and a request for gallery
 * access.
 */
package com.taltaria.photoprinting.presentation.ui.gallery.fragments;

import com.taltaria.photoprinting.data.local.enums.ImageSourceType;
import com.taltaria.photoprinting.presentation.model.TranslationBundle;

import java.util.List;

public interface GalleryFragmentListener {

    String translateResource(int resourceId);

    List<TranslationBundle> getItems(ImageSourceType sourceType);

    void setAlbums(List<TranslationBundle> albums, ImageSourceType sourceType);

    void setPhotoChecked(ImageSourceType sourceType, int position, int index, boolean isChecked);

    void requestGalleryAccess();

}

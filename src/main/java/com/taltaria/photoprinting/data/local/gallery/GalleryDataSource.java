/*
 * Defines the gallery operations: listing device albums, listing cached photos for a key, caching
 * product images under a key, and deleting files by path. Each operation returns an Observable.
 */
package com.taltaria.photoprinting.data.local.gallery;

import com.taltaria.photoprinting.presentation.model.PhotoFile;
import com.taltaria.photoprinting.presentation.model.ProductItem;
import com.taltaria.photoprinting.presentation.model.TranslationBundle;

import io.reactivex.Observable;

import java.util.List;

public interface GalleryDataSource {

    Observable<List<ProductItem>> cacheImages(List<ProductItem> images, String key);

    Observable<Boolean> deleteFiles(List<String> files);

    Observable<List<PhotoFile>> getPhotos(String albumKey);

    Observable<List<TranslationBundle>> getAlbums();

}

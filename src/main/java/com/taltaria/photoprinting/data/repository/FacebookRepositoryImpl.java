/*
 * Loads a Facebook user's photo albums with asynchronous Graph API requests and reports results
 * through a ResultCallback. fetchTemplates pages through /albums, following the after cursor and
 * collecting every page into one list. It then turns each album into a TranslationBundle and
 * requests one photo per album in sequence, with the albumIndex field marking the current album,
 * reporting the whole list once the last album answers. fetchTemplate loads the next page of up to
 * 20 uploaded photos for one bundle, using its etag as the cursor and appending the photos to its
 * entries. Since albumIndex lives on the instance, one fetchTemplates run must finish before
 * another starts on the same object.
 */
package com.taltaria.photoprinting.data.repository;

import android.os.Bundle;

import com.bluelinelabs.logansquare.LoganSquare;
import com.facebook.HttpMethod;
import com.taltaria.photoprinting.data.network.model.mapper.FacebookPhotosMapper;
import com.taltaria.photoprinting.data.network.model.response.FacebookAlbumsResponse;
import com.taltaria.photoprinting.data.network.model.response.FacebookPhotosResponse;
import com.taltaria.photoprinting.domain.repository.TemplateRepository;
import com.taltaria.photoprinting.presentation.model.PhotoFile;
import com.taltaria.photoprinting.presentation.model.TranslationBundle;

import java.util.ArrayList;
import java.util.List;

public class FacebookRepositoryImpl implements TemplateRepository {

    private final FacebookPhotosMapper api;
    /**
     * Index of the album whose photo request is in flight; reset to 0 in buildAlbumList and
     * advanced after each reply.
     */
    private int albumIndex;

    public FacebookRepositoryImpl(FacebookPhotosMapper api) {
        this.api = api;
    }

    @Override
    public void fetchTemplates(String userId, ResultCallback<List<TranslationBundle>> callback) {
        // onComplete is called before any request is sent, not when the albums arrive.
        callback.onComplete();
        // The first page is asked for with a null cursor and an empty list that every later page
        // adds to.
        requestAlbumsPage(userId, null, new ArrayList<FacebookAlbumsResponse.Data>(), callback);
    }

    @Override
    public void fetchTemplate(TranslationBundle template, String userId, ResultCallback<TranslationBundle> callback) {
        // The bundle's etag is the after cursor left by the last page, so each call continues from
        // there; only image data is requested.
        Bundle params = new Bundle();
        params.putString("type", "uploaded");
        params.putString("after", template.getEtag());
        params.putString("limit", "20");
        params.putString("fields", "images");

        com.facebook.GraphRequest request = new com.facebook.GraphRequest(com.facebook.AccessToken.getCurrentAccessToken(),
                "/" + userId + "/photos", params, HttpMethod.GET,
                graphResponse -> onPhotosLoaded(callback, template, graphResponse));

        request.executeAsync();
    }

    private void onPhotosLoaded(ResultCallback callback, TranslationBundle album, com.facebook.GraphResponse graphResponse) {
        // Graph errors, a missing raw response and parse exceptions below all end in onError, and
        // nothing is appended to the bundle.
        if (graphResponse.getError() != null) {
            callback.onError(new Exception(graphResponse.getError().getErrorMessage()));
            return;
        }
        if (graphResponse.getRawResponse() == null) {
            callback.onError(new Exception());
            return;
        }

        try {
            String after = null;
            List<PhotoFile> photos = new ArrayList<>();
            FacebookPhotosResponse facebookModel = LoganSquare.parse(graphResponse.getRawResponse(), FacebookPhotosResponse.class);
            if (facebookModel.getPaging() != null) {
                after = facebookModel.getPaging().getCursors().getAfter();
            }
            // A new cursor is kept only when one is present and differs from the current one;
            // otherwise etag becomes null. Example: etag "A" with a reply cursor "B" moves to "B",
            // while a reply cursor "A" or none sets it to null.
            if (after != null && !album.getEtag().equals(after)) {
                album.setEtag(facebookModel.getPaging().getCursors().getAfter());
            } else {
                album.setEtag(null);
            }
            if (facebookModel.getData().size() > 0) { // have we got any photos??
                for (FacebookPhotosResponse.Data data : facebookModel.getData()) {
                    photos.add(api.dataToPhotoAlbum(data));
                }
            }

            // Photos are appended to the bundle's existing entries, so repeated calls build up one
            // list, and the same bundle is handed to onSuccess.
            album.getEntries().addAll(photos);
            callback.onSuccess(album);

        } catch (Exception e) {
            callback.onError(e);
        }
    }

    /**
     * The albums list is passed along from page to page, so it holds every album fetched so far
     * when paging stops.
     */
    private void requestAlbumsPage(String userId, String after, List<FacebookAlbumsResponse.Data> albums, ResultCallback<List<TranslationBundle>> callback) {
        Bundle params = new Bundle();
        params.putString("after", after);
        params.putString("fields", "name,count");
        com.facebook.GraphRequest request = new com.facebook.GraphRequest(com.facebook.AccessToken.getCurrentAccessToken(),
                "/" + userId + "/albums", params, HttpMethod.GET,
                graphResponse -> onAlbumsPage(callback, albums, userId, graphResponse));

        request.executeAsync();
    }

    private void onAlbumsPage(ResultCallback callback, List albums, String userId, com.facebook.GraphResponse graphResponse) {
        if (graphResponse.getError() != null) {
            callback.onError(new Exception(graphResponse.getError().getErrorMessage()));
            return;
        }
        if (graphResponse.getRawResponse() == null) {
            callback.onError(new Exception());
            return;
        }

        try {
            FacebookAlbumsResponse facebookModel = LoganSquare.parse(graphResponse.getRawResponse(), FacebookAlbumsResponse.class);

            albums.addAll(facebookModel.getData());

            // Paging goes on while a page has albums and a cursor; an empty page ends it. Example:
            // pages of 25, 25 and 0 albums make three requests and yield 50 albums.
            if (facebookModel.getData().size() > 0
                    && facebookModel.getPaging() != null
                    && facebookModel.getPaging().getCursors() != null) {
                requestAlbumsPage(userId, facebookModel.getPaging().getCursors().getAfter(), albums, callback);

            } else {
                buildAlbumList(albums, callback);
            }

        } catch (Exception e) {
            callback.onError(e);
        }
    }

    /**
     * Asks for at most one photo of the album at albumIndex, using its source, the album ID, as
     * the Graph path.
     */
    private void loadNextAlbumPhotos(List<TranslationBundle> albums, ResultCallback<List<TranslationBundle>> callback) {
        Bundle bundleParams = new Bundle();
        bundleParams.putString("fields", "images");
        bundleParams.putString("limit", "1");
        com.facebook.GraphRequest request = new com.facebook.GraphRequest(com.facebook.AccessToken.getCurrentAccessToken(),
                "/" + albums.get(albumIndex).getSource() + "/photos", bundleParams, HttpMethod.GET,
                graphResponse -> onAlbumPhotosPage(callback, albums, graphResponse)
        );

        request.executeAsync();
    }

    private void onAlbumPhotosPage(ResultCallback callback, List albums, com.facebook.GraphResponse graphResponse) {

        if (graphResponse.getError() != null) {
            callback.onError(new Exception(graphResponse.getError().getErrorMessage()));
            return;
        }
        if (graphResponse.getRawResponse() == null) {
            callback.onError(new Exception());
            return;
        }

        try {
            FacebookPhotosResponse facebookModel = LoganSquare.parse(graphResponse.getRawResponse(), FacebookPhotosResponse.class);

            // Each photo returned sets the album's etag to this reply's after cursor, so a later
            // fetchTemplate for that album starts after it, and the photo is added to the album's
            // entries.
            for (FacebookPhotosResponse.Data data : facebookModel.getData()) {
                PhotoFile albumPhoto = api.dataToPhotoAlbum(data);

                ((TranslationBundle) albums.get(albumIndex)).setEtag(facebookModel.getPaging().getCursors().getAfter());
                ((TranslationBundle) albums.get(albumIndex)).getEntries().add(albumPhoto);
            }

            // Albums are done strictly one after another. Example: with three albums, requests go
            // out for indexes 0, 1 and 2, and after the third reply albumIndex is 3, equal to the
            // size, so onSuccess gets the list.
            albumIndex++;

            if (albumIndex == albums.size()) {
                callback.onSuccess(albums);

            } else {
                loadNextAlbumPhotos(albums, callback);
            }

        } catch (Exception e) {
            callback.onError(e);
        }
    }

    private void buildAlbumList(List<FacebookAlbumsResponse.Data> facebookAlbums, ResultCallback<List<TranslationBundle>> callback) {
        List<TranslationBundle> albums = new ArrayList<>();

        // With no albums, success is reported at once; loadNextAlbumPhotos would otherwise read
        // index 0 of an empty list.
        if (facebookAlbums.size() == 0) {
            callback.onSuccess(albums);

        } else {

            // The album name goes into locale, its ID into source and its photo count into
            // itemCount.
            for (FacebookAlbumsResponse.Data data : facebookAlbums) {
                TranslationBundle album = new TranslationBundle();
                album.setLocale(data.getName());
                album.setSource(data.getId());
                album.setItemCount(data.getCount());
                albums.add(album);
            }

            // Reset before the chain starts, since albumIndex may still hold the count left by an
            // earlier run.
            albumIndex = 0;
            loadNextAlbumPhotos(albums, callback);
        }
    }
}

/*
 * Converts Instagram API responses into app objects through RxJava ObservableTransformers meant
 * for compose. An access-token response becomes a ShippingDetails, and a photo-list response
 * becomes a TranslationBundle holding PhotoFile entries. Each public method returns a method
 * reference to a static flow function, which applies a one-to-one map to every emitted response.
 * The mapper keeps no state, so one instance can serve any number of streams.
 */
package com.taltaria.photoprinting.data.network.model.mapper;

import com.taltaria.photoprinting.data.network.model.response.InstagramAccessTokenResponse;
import com.taltaria.photoprinting.data.network.model.response.InstagramPhotosResponse;
import com.taltaria.photoprinting.domain.model.ShippingDetails;
import com.taltaria.photoprinting.presentation.model.PhotoFile;
import com.taltaria.photoprinting.presentation.model.TranslationBundle;

/**
 * Mapps Instagram response models to domain models and presentation models
 */
public final class InstagramMapper {

    // region INSTAGRAM TOKEN

    public io.reactivex.ObservableTransformer<InstagramAccessTokenResponse, ShippingDetails> instagramTokenTransformer() {
        // The method reference fits ObservableTransformer's single apply method, so compose hands
        // the upstream Observable straight to mapTokenFlow.
        return InstagramMapper::mapTokenFlow;
    }

    private static io.reactivex.ObservableSource mapTokenFlow(io.reactivex.Observable src) {
        // An exception thrown inside the conversion, such as one from a null user in the response,
        // ends the stream through onError.
        return src.map((io.reactivex.functions.Function<InstagramAccessTokenResponse, ShippingDetails>) InstagramMapper::tokenResponseToModel);
    }

    /**
     * Each token field goes into one ShippingDetails setter: access token to phone, user id to
     * street, username to carrier, full name to city, profile picture to deliveryNote, bio to
     * country, website to postcode and the business flag to signatureRequired. Code that reads the
     * result back must use this same pairing, and the response's user must be non-null.
     */
    private static ShippingDetails tokenResponseToModel(InstagramAccessTokenResponse token) {
        ShippingDetails model = new ShippingDetails();
        model.setPhone(token.getAccessToken());
        model.setStreet(token.getUser().getId());
        model.setCarrier(token.getUser().getUsername());
        model.setCity(token.getUser().getFullName());
        model.setDeliveryNote(token.getUser().getProfilePicture());
        model.setCountry(token.getUser().getBio());
        model.setPostcode(token.getUser().getWebsite());
        model.setSignatureRequired(token.getUser().isBusiness());
        return model;
    }

// endregion INSTAGRAM TOKEN

    // region INSTAGRAM USER PHOTOS

    public io.reactivex.ObservableTransformer<InstagramPhotosResponse, TranslationBundle> instagramPhotosTransformer() {
        return InstagramMapper::mapPhotosFlow;
    }

    private static io.reactivex.ObservableSource mapPhotosFlow(io.reactivex.Observable src) {
        return src.map((io.reactivex.functions.Function<InstagramPhotosResponse, TranslationBundle>) InstagramMapper::photosResponseToModel);
    }

    /**
     * The pagination's next URL is kept as the bundle's etag. Each data item adds at most one
     * PhotoFile, so the entry count never exceeds the data size. The response, its pagination and
     * its data list must all be non-null.
     */
    private static TranslationBundle photosResponseToModel(InstagramPhotosResponse model) {
        TranslationBundle vo = new TranslationBundle();
        vo.setEtag(model.getPagination().getNextUrl());

        for (int i = 0; i < model.getData().size(); i++) {

            InstagramPhotosResponse.Data item = model.getData().get(i);
            // Items with no images object are skipped without adding an entry.
            if (item.getImages() != null) {

                PhotoFile file = null;
                String filePath = null;
                String fileThumb = null;

                if (item.getImages().getThumbnail() != null) {
                    fileThumb = item.getImages().getThumbnail().getUrl();
                }

                if (item.getImages().getStandardResolution() != null) {
                    filePath = item.getImages().getStandardResolution().getUrl();
                }

                // fall back to the thumbnail when there is no standard resolution image
                if (filePath != null) {
                    file = new PhotoFile();
                } else if (fileThumb != null) {
                    file = new PhotoFile();
                    filePath = fileThumb;
                }

                // file stays null only when both URLs are null, and such items are skipped. For
                // example, standard "s" with thumbnail "t" gives url "s" and thumbUrl "t", while
                // thumbnail "t" alone gives url "t" and thumbUrl "t".
                if (file != null) {
                    // The item id serves as both name and path. Size, width and height start at
                    // zero, local path and caption start at null, and every entry starts
                    // unselected.
                    file.setName(item.getId());
                    file.setFileSize(0L);
                    file.setPath(item.getId());
                    file.setUrl(filePath);
                    file.setThumbUrl(fileThumb);
                    file.setLocalPath(null);
                    file.setWidth(0);
                    file.setHeight(0);
                    file.setSelected(false);
                    file.setCaption(null);
                    vo.getEntries().add(file);
                }
            }
        }

        return vo;
    }

    // endregion INSTAGRAM USER PHOTOS
}

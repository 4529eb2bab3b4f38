/*
 * Builds a ProductItem from one PhotoFile and its source type. The file's name, path, URLs,
 * dimensions, size, rotation and caption go into item setters, and the remaining setters are
 * filled from the mapper's own fields. Only source, album, albumId and finish have setters. The
 * other fields keep their defaults (null, false, zero, and sortIndex 1), and those values reach
 * every item. Each map call returns a new item, but the mapper's fields are shared by all calls.
 */
package com.taltaria.photoprinting.presentation.ui.gallery.mapping;

import com.taltaria.photoprinting.data.local.enums.ImageSourceType;
import com.taltaria.photoprinting.presentation.enums.ProductFinish;
import com.taltaria.photoprinting.presentation.model.CanvasSpec;
import com.taltaria.photoprinting.presentation.model.PhotoFile;
import com.taltaria.photoprinting.presentation.model.ProductDetails;
import com.taltaria.photoprinting.presentation.model.ProductItem;
import com.taltaria.photoprinting.presentation.model.ProductSize;

public class GalleryItemMapper {
    private ProductDetails source;
    private CanvasSpec album;
    private Long albumId;
    private String fileName;
    private String filePath;
    private String thumbnailPath;
    private String url;
    private String title;
    private String description;
    private String imageKey;

    private boolean selected;
    private String originalUrl;
    private String previewUrl;
    private boolean edited;
    private String filter;
    private String frame;
    private String rotationLabel;
    private int orientation;
    private float cropLeft;
    private float cropTop;
    private float cropRight;
    private float cropBottom;
    private float zoom;
    private ProductFinish finish;

    private ProductSize productOption;

    /**
     * Starts at 1 and nothing in this class changes it, so every item gets a page count of 1.
     */
    private int sortIndex = 1;


    /**
     * photoFile must not be null. Each getter feeds the setter on the same line as written.
     * productId is set to 0 and label to null on every call.
     */
    public ProductItem map(PhotoFile photoFile, ImageSourceType sourceType) {


        // collect image data
        ProductItem item = new ProductItem();
        item.setSku(photoFile.getName());
        item.setProductId(0L);
        item.setName(photoFile.getPath());
        item.setColor(photoFile.getUrl());
        item.setSize(photoFile.getThumbUrl());
        item.setImageUrl(photoFile.getLocalPath());
        item.setQuantity(photoFile.getWidth());
        item.setCopies(photoFile.getHeight());
        item.setTimestamp(photoFile.getFileSize());
        item.setIndex(photoFile.getRotation());
        item.setSourceType(sourceType);

        // From here on, values come from mapper state rather than from the photo.
        item.setPreview(source);
        item.setFrame(album);
        item.setPageCount(sortIndex);
        item.setCaption(fileName);
        item.setNotes(filePath);
        item.setLayout(thumbnailPath);
        item.setBackground(url);
        item.setFont(title);
        item.setTextColor(description);
        item.setExtra(imageKey);
        item.setCover(productOption);
        item.setGlossy(selected);
        item.setFinish(finish);
        item.setDescription(originalUrl);
        item.setBarcode(previewUrl);
        item.setDoubleSided(edited);
        item.setShipping(filter);
        item.setBilling(frame);
        item.setNotice(rotationLabel);
        item.setWidthMm(cropLeft);
        item.setHeightMm(cropTop);
        item.setBleed(cropRight);
        item.setMargin(cropBottom);
        item.setDpi(orientation);
        item.setScale(zoom);
        item.setLabel(null);
        // The boxed albumId is passed through as is, so it is null unless setAlbumId was called.
        item.setPrice(albumId);
        // The caption is the last value read from the photo.
        item.setCurrency(photoFile.getCaption());

        return item;
    }


    public ProductDetails getSource() {
        return source;
    }

    public void setSource(ProductDetails source) {
        this.source = source;
    }

    public CanvasSpec getAlbum() {
        return album;
    }

    public void setAlbum(CanvasSpec album) {
        this.album = album;
    }

    /**
     * Affects only items mapped after this call. Items already returned keep their old value.
     */
    public void setAlbumId(Long albumId) {
        this.albumId = albumId;
    }

    public Long getAlbumId() {
        return albumId;
    }

    public void setFinish(ProductFinish finish) {
        this.finish = finish;
    }
}

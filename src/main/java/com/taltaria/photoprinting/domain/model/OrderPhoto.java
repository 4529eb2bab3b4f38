/*
 * Describes one photo placed in an order: identity and file metadata, the product and option
 * objects it belongs to, layout and decoration settings, scale, offset, rotation and zoom values,
 * local and remote storage, and an upload state. Every field has exactly one getter and one setter
 * that read or replace it. No method derives one value from another, so nothing here keeps related
 * fields in step, such as localPath, remoteUrl and uploadStatus.
 */
package com.taltaria.photoprinting.domain.model;

import com.taltaria.photoprinting.data.local.enums.ImageSourceType;
import com.taltaria.photoprinting.data.local.enums.UploadStatus;
import com.taltaria.photoprinting.presentation.enums.ProductFinish;

public class OrderPhoto {
    /**
     * photoId and orderId are primitive longs, so an id that was never set reads as 0 rather than
     * null.
     */
    private long photoId;
    private long orderId;
    private String fileName;
    private String mimeType;
    private String checksum;
    private String thumbnailUrl;
    private String previewUrl;
    /**
     * width and height are whole numbers, while the scale, offset and zoom values further down are
     * floats.
     */
    private int width;
    private int height;
    private ImageSourceType sourceType;
    /**
     * product, template and layout are held by reference, so changes made to those objects
     * elsewhere show through this photo.
     */
    private Product product;
    private Finish template;
    private int sortOrder;
    private String layoutName;
    private String background;
    private String textOverlay;
    private String stickerPath;
    private String fontName;
    private String colorProfile;
    /**
     * exifDate is kept as a String and is not parsed, while createdAt is a long; no conversion
     * between the two happens here.
     */
    private String exifDate;
    private Finish2 layout;
    private boolean cropped;
    private ProductFinish finish;
    private String tint;
    private String vignette;
    private boolean flipped;
    private String filterName;
    private String borderColor;
    private String caption;
    /**
     * The float fields start at 0.0f, so scaleX, scaleY and zoom read 0 on a new OrderPhoto until
     * set; nothing here supplies 1 as a neutral value.
     */
    private float scaleX;
    private float scaleY;
    private float offsetX;
    private float offsetY;
    /**
     * rotation has no range check, so values such as -90 or 450 are stored unchanged.
     */
    private int rotation;
    private float zoom;
    /**
     * createdAt is a plain long, and this class fixes no unit for it.
     */
    private long createdAt;
    private String localPath;
    /**
     * sourceId is a boxed Long, so unboxing getSourceId() into a long throws NullPointerException
     * when it was never set or was set to null.
     */
    private Long sourceId;
    private String remoteUrl;
    /**
     * uploadStatus is null on a new object, and a switch on a null enum throws
     * NullPointerException, so null must be handled before switching.
     */
    private UploadStatus uploadStatus;
    /**
     * quantity starts at 0 and is not checked, so zero or negative counts are stored as given.
     */
    private int quantity;

    public long getPhotoId() { return photoId; }
    public void setPhotoId(long photoId) { this.photoId = photoId; }
    public long getOrderId() { return orderId; }
    public void setOrderId(long orderId) { this.orderId = orderId; }
    public String getFileName() { return fileName; }
    public void setFileName(String fileName) { this.fileName = fileName; }
    public String getMimeType() { return mimeType; }
    public void setMimeType(String mimeType) { this.mimeType = mimeType; }
    public String getChecksum() { return checksum; }
    public void setChecksum(String checksum) { this.checksum = checksum; }
    public String getThumbnailUrl() { return thumbnailUrl; }
    public void setThumbnailUrl(String thumbnailUrl) { this.thumbnailUrl = thumbnailUrl; }
    public String getPreviewUrl() { return previewUrl; }
    public void setPreviewUrl(String previewUrl) { this.previewUrl = previewUrl; }
    public int getWidth() { return width; }
    public void setWidth(int width) { this.width = width; }
    public int getHeight() { return height; }
    public void setHeight(int height) { this.height = height; }
    public ImageSourceType getSourceType() { return sourceType; }
    public void setSourceType(ImageSourceType sourceType) { this.sourceType = sourceType; }
    public Product getProduct() { return product; }
    public void setProduct(Product product) { this.product = product; }
    public Finish getTemplate() { return template; }
    public void setTemplate(Finish template) { this.template = template; }
    public int getSortOrder() { return sortOrder; }
    public void setSortOrder(int sortOrder) { this.sortOrder = sortOrder; }
    public String getLayoutName() { return layoutName; }
    public void setLayoutName(String layoutName) { this.layoutName = layoutName; }
    public String getBackground() { return background; }
    public void setBackground(String background) { this.background = background; }
    public String getTextOverlay() { return textOverlay; }
    public void setTextOverlay(String textOverlay) { this.textOverlay = textOverlay; }
    public String getStickerPath() { return stickerPath; }
    public void setStickerPath(String stickerPath) { this.stickerPath = stickerPath; }
    public String getFontName() { return fontName; }
    public void setFontName(String fontName) { this.fontName = fontName; }
    public String getColorProfile() { return colorProfile; }
    public void setColorProfile(String colorProfile) { this.colorProfile = colorProfile; }
    public String getExifDate() { return exifDate; }
    public void setExifDate(String exifDate) { this.exifDate = exifDate; }
    public Finish2 getLayout() { return layout; }
    public void setLayout(Finish2 layout) { this.layout = layout; }
    public boolean isCropped() { return cropped; }
    public void setCropped(boolean cropped) { this.cropped = cropped; }
    public ProductFinish getFinish() { return finish; }
    public void setFinish(ProductFinish finish) { this.finish = finish; }
    public String getTint() { return tint; }
    public void setTint(String tint) { this.tint = tint; }
    public String getVignette() { return vignette; }
    public void setVignette(String vignette) { this.vignette = vignette; }
    public boolean isFlipped() { return flipped; }
    public void setFlipped(boolean flipped) { this.flipped = flipped; }
    public String getFilterName() { return filterName; }
    public void setFilterName(String filterName) { this.filterName = filterName; }
    public String getBorderColor() { return borderColor; }
    public void setBorderColor(String borderColor) { this.borderColor = borderColor; }
    public String getCaption() { return caption; }
    public void setCaption(String caption) { this.caption = caption; }
    public float getScaleX() { return scaleX; }
    public void setScaleX(float scaleX) { this.scaleX = scaleX; }
    public float getScaleY() { return scaleY; }
    public void setScaleY(float scaleY) { this.scaleY = scaleY; }
    public float getOffsetX() { return offsetX; }
    public void setOffsetX(float offsetX) { this.offsetX = offsetX; }
    public float getOffsetY() { return offsetY; }
    public void setOffsetY(float offsetY) { this.offsetY = offsetY; }
    public int getRotation() { return rotation; }
    public void setRotation(int rotation) { this.rotation = rotation; }
    public float getZoom() { return zoom; }
    public void setZoom(float zoom) { this.zoom = zoom; }
    public long getCreatedAt() { return createdAt; }
    public void setCreatedAt(long createdAt) { this.createdAt = createdAt; }
    public String getLocalPath() { return localPath; }
    public void setLocalPath(String localPath) { this.localPath = localPath; }
    public Long getSourceId() { return sourceId; }
    public void setSourceId(Long sourceId) { this.sourceId = sourceId; }
    public String getRemoteUrl() { return remoteUrl; }
    public void setRemoteUrl(String remoteUrl) { this.remoteUrl = remoteUrl; }
    public UploadStatus getUploadStatus() { return uploadStatus; }
    public void setUploadStatus(UploadStatus uploadStatus) { this.uploadStatus = uploadStatus; }
    public int getQuantity() { return quantity; }
    public void setQuantity(int quantity) { this.quantity = quantity; }
}

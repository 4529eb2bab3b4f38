/*
 * Holds what is recorded about one image: its source and storage locations, pixel size and file
 * size, and the product and size it is applied to. It also holds print options such as messages,
 * border, finish, wrap, mount and frame, along with the crop, rotation and zoom values, the basket
 * link, a checksum and the upload state. Every field is a plain value with a conventional getter
 * and setter and no validation. Consistency between fields, such as the crop lying inside the
 * image, is left to callers.
 */
package com.taltaria.photoprinting.data.local.entity;

import com.taltaria.photoprinting.data.local.enums.ImageSourceType;
import com.taltaria.photoprinting.data.local.enums.UploadStatus;
import com.taltaria.photoprinting.presentation.enums.ProductFinish;

/**
 * Row of the `image_transformations` table. Accessor names are the ones its callers use.
 */
public class UploadedImage {
    /**
     * The primitive id and order start at 0 on a new instance, so 0 cannot be told apart from an
     * unset value.
     */
    private long id;
    private long order;
    private String sourceId;
    private String name;
    /**
     * resource, previewResource and localPath are separate strings, and nothing here keeps them
     * pointing at the same image.
     */
    private String resource;
    private String previewResource;
    private String localPath;
    /**
     * width and height are ints and fileSize is a long; all three stay 0 until set.
     */
    private int width;
    private int height;
    private long fileSize;
    private ImageSourceType sourceType;
    /**
     * productId, productSizeId, borderPatternId and basketItemId are boxed Longs and may be null,
     * unlike the primitive fields. Assigning an unset one to a long throws NullPointerException.
     */
    private Long productId;
    private Long productSizeId;
    /**
     * mediaQuantity is an int starting at 0, and no lower or upper bound is enforced.
     */
    private int mediaQuantity;
    /**
     * The top and bottom messages each carry their own text, colour and font strings, and none of
     * the six is required.
     */
    private String messageTop;
    private String messageTopColour;
    private String messageTopFont;
    private String messageBottom;
    private String messageBottomColour;
    private String messageBottomFont;
    private String borderColour;
    private Long borderPatternId;
    /**
     * croppedManually is false on a new instance and is only changed through setCroppedManually.
     */
    private boolean croppedManually;
    /**
     * finish is an enum from the presentation package and is null until set.
     */
    private ProductFinish finish;
    private String format;
    private String wrapColour;
    /**
     * wrapImage is a primitive flag, false by default, and is independent of the wrapColour string
     * above it.
     */
    private boolean wrapImage;
    private String mountColour;
    private String mountPattern;
    private String frameColour;
    /**
     * The four crop floats are stored independently and all start at 0. Nothing here checks how
     * the top-left values relate to the bottom-right ones.
     */
    private float cropTopLeftX;
    private float cropTopLeftY;
    private float cropBottomRightX;
    private float cropBottomRightY;
    /**
     * rotationDegrees holds any int, and no normalisation to a range such as 0 to 359 is done
     * here.
     */
    private int rotationDegrees;
    /**
     * zoomFactor starts at 0.0f on a new instance until setZoomFactor is called.
     */
    private float zoomFactor;
    /**
     * checkedForSize is a String and stays null until set.
     */
    private String checkedForSize;
    private Long basketItemId;
    /**
     * originalOrientation is a boxed Integer and may be null.
     */
    private Integer originalOrientation;
    /**
     * checksum and uploadStatus are null until set, and the status is not derived from any other
     * field.
     */
    private String checksum;
    private UploadStatus uploadStatus;

    public long getId() { return id; }
    public void setId(long id) { this.id = id; }
    public long getOrder() { return order; }
    public void setOrder(long order) { this.order = order; }
    public String getSourceId() { return sourceId; }
    public void setSourceId(String sourceId) { this.sourceId = sourceId; }
    public String getName() { return name; }
    public void setName(String name) { this.name = name; }
    public String getResource() { return resource; }
    public void setResource(String resource) { this.resource = resource; }
    public String getPreviewResource() { return previewResource; }
    public void setPreviewResource(String previewResource) { this.previewResource = previewResource; }
    public String getLocalPath() { return localPath; }
    public void setLocalPath(String localPath) { this.localPath = localPath; }
    public int getWidth() { return width; }
    public void setWidth(int width) { this.width = width; }
    public int getHeight() { return height; }
    public void setHeight(int height) { this.height = height; }
    public long getFileSize() { return fileSize; }
    public void setFileSize(long fileSize) { this.fileSize = fileSize; }
    public ImageSourceType getSourceType() { return sourceType; }
    public void setSourceType(ImageSourceType sourceType) { this.sourceType = sourceType; }
    public Long getProductId() { return productId; }
    public void setProductId(Long productId) { this.productId = productId; }
    public Long getProductSizeId() { return productSizeId; }
    public void setProductSizeId(Long productSizeId) { this.productSizeId = productSizeId; }
    public int getMediaQuantity() { return mediaQuantity; }
    public void setMediaQuantity(int mediaQuantity) { this.mediaQuantity = mediaQuantity; }
    public String getMessageTop() { return messageTop; }
    public void setMessageTop(String messageTop) { this.messageTop = messageTop; }
    public String getMessageTopColour() { return messageTopColour; }
    public void setMessageTopColour(String messageTopColour) { this.messageTopColour = messageTopColour; }
    public String getMessageTopFont() { return messageTopFont; }
    public void setMessageTopFont(String messageTopFont) { this.messageTopFont = messageTopFont; }
    public String getMessageBottom() { return messageBottom; }
    public void setMessageBottom(String messageBottom) { this.messageBottom = messageBottom; }
    public String getMessageBottomColour() { return messageBottomColour; }
    public void setMessageBottomColour(String messageBottomColour) { this.messageBottomColour = messageBottomColour; }
    public String getMessageBottomFont() { return messageBottomFont; }
    public void setMessageBottomFont(String messageBottomFont) { this.messageBottomFont = messageBottomFont; }
    public String getBorderColour() { return borderColour; }
    public void setBorderColour(String borderColour) { this.borderColour = borderColour; }
    public Long getBorderPatternId() { return borderPatternId; }
    public void setBorderPatternId(Long borderPatternId) { this.borderPatternId = borderPatternId; }
    public boolean isCroppedManually() { return croppedManually; }
    public void setCroppedManually(boolean croppedManually) { this.croppedManually = croppedManually; }
    public ProductFinish getFinish() { return finish; }
    public void setFinish(ProductFinish finish) { this.finish = finish; }
    public String getFormat() { return format; }
    public void setFormat(String format) { this.format = format; }
    public String getWrapColour() { return wrapColour; }
    public void setWrapColour(String wrapColour) { this.wrapColour = wrapColour; }
    public boolean isWrapImage() { return wrapImage; }
    public void setWrapImage(boolean wrapImage) { this.wrapImage = wrapImage; }
    public String getMountColour() { return mountColour; }
    public void setMountColour(String mountColour) { this.mountColour = mountColour; }
    public String getMountPattern() { return mountPattern; }
    public void setMountPattern(String mountPattern) { this.mountPattern = mountPattern; }
    public String getFrameColour() { return frameColour; }
    public void setFrameColour(String frameColour) { this.frameColour = frameColour; }
    public float getCropTopLeftX() { return cropTopLeftX; }
    public void setCropTopLeftX(float cropTopLeftX) { this.cropTopLeftX = cropTopLeftX; }
    public float getCropTopLeftY() { return cropTopLeftY; }
    public void setCropTopLeftY(float cropTopLeftY) { this.cropTopLeftY = cropTopLeftY; }
    public float getCropBottomRightX() { return cropBottomRightX; }
    public void setCropBottomRightX(float cropBottomRightX) { this.cropBottomRightX = cropBottomRightX; }
    public float getCropBottomRightY() { return cropBottomRightY; }
    public void setCropBottomRightY(float cropBottomRightY) { this.cropBottomRightY = cropBottomRightY; }
    public int getRotationDegrees() { return rotationDegrees; }
    public void setRotationDegrees(int rotationDegrees) { this.rotationDegrees = rotationDegrees; }
    public float getZoomFactor() { return zoomFactor; }
    public void setZoomFactor(float zoomFactor) { this.zoomFactor = zoomFactor; }
    public String getCheckedForSize() { return checkedForSize; }
    public void setCheckedForSize(String checkedForSize) { this.checkedForSize = checkedForSize; }
    public Long getBasketItemId() { return basketItemId; }
    public void setBasketItemId(Long basketItemId) { this.basketItemId = basketItemId; }
    public Integer getOriginalOrientation() { return originalOrientation; }
    public void setOriginalOrientation(Integer originalOrientation) { this.originalOrientation = originalOrientation; }
    public String getChecksum() { return checksum; }
    public void setChecksum(String checksum) { this.checksum = checksum; }
    public UploadStatus getUploadStatus() { return uploadStatus; }
    public void setUploadStatus(UploadStatus uploadStatus) { this.uploadStatus = uploadStatus; }
}

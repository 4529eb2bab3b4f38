/*
 * Gathers upload settings as a set of lists, one per JSON array key of the mapper. Callers append
 * entries with the add methods. Those for messages, colours and fonts replace null with a default,
 * and the colour ones strip '#'; the other add methods store values as given, nulls included.
 * Setters swap in a whole list, as the mapper's parseField does.
 */
package com.taltaria.photoprinting.data.network.model.request;

import com.bluelinelabs.logansquare.annotation.JsonField;
import com.bluelinelabs.logansquare.annotation.JsonObject;

import java.util.ArrayList;
import java.util.List;

/**
 * serializeNullCollectionElements matches the mapper, which writes null list entries as JSON null
 * rather than dropping them.
 */
@JsonObject(serializeNullCollectionElements = true, serializeNullObjects = true)
public class UploadRequest extends PlaceholderRequest {

    /**
     * Every list starts empty rather than null, so the add methods work on a fresh instance and
     * serialize writes [] for a list nothing was added to.
     */
    @JsonField(name = "checksum")
    private List<String> checksums = new ArrayList<>();

    @JsonField(name = "order_product_id")
    private List<Long> orderProductIds = new ArrayList<>();

    @JsonField(name = "rotation_degrees")
    private List<Integer> rotationDegrees = new ArrayList<>();

    @JsonField(name = "zoom_factor")
    private List<Integer> zoomFactors = new ArrayList<>();

    @JsonField(name = "crop_top_left_x")
    private List<Integer> cropTopLeftXs = new ArrayList<>();

    @JsonField(name = "crop_top_left_y")
    private List<Integer> cropTopLeftYs = new ArrayList<>();

    @JsonField(name = "crop_bottom_right_x")
    private List<Integer> cropBottomRightXs = new ArrayList<>();

    @JsonField(name = "crop_bottom_right_y")
    private List<Integer> cropBottomRightYs = new ArrayList<>();

    @JsonField(name = "media_quantity")
    private List<Integer> mediaQuantities = new ArrayList<>();

    @JsonField(name = "message_bottom")
    private List<String> messageBottoms = new ArrayList<>();

    @JsonField(name = "message_bottom_colour")
    private List<String> messageBottomColours = new ArrayList<>();

    @JsonField(name = "message_bottom_font")
    private List<String> messageBottomFonts = new ArrayList<>();

    @JsonField(name = "border_colour")
    private List<String> borderColours = new ArrayList<>();

    @JsonField(name = "border_pattern_id")
    private List<Long> borderPatternIds = new ArrayList<>();

    @JsonField(name = "cropped_manually")
    private List<Integer> croppedManually = new ArrayList<>();

    @JsonField(name = "custom_id")
    private List<String> customIds = new ArrayList<>();

    /**
     * Getters return the field itself, so a caller that changes the returned list changes the
     * request.
     */
    public List<String> getChecksums() {
        return checksums;
    }

    /**
     * Appends as given, null included; the mapper writes a null checksum as JSON null.
     */
    public void addChecksum(String checksum) {
        this.checksums.add(checksum);
    }

    public List<Long> getOrderProductIds() {
        return orderProductIds;
    }

    /**
     * Takes a boxed Long, so null is accepted and kept as an entry.
     */
    public void addOrderProductId(Long orderProductId) {
        this.orderProductIds.add(orderProductId);
    }

    public List<Integer> getRotationDegrees() {
        return rotationDegrees;
    }

    public void addRotationDegree(Integer rotationDegree) {
        this.rotationDegrees.add(rotationDegree);
    }

    public List<Integer> getZoomFactors() {
        return zoomFactors;
    }

    public void addZoomFactor(Integer zoomFactor) {
        this.zoomFactors.add(zoomFactor);
    }

    public List<Integer> getCropTopLeftXs() {
        return cropTopLeftXs;
    }

    public void addCropTopLeftX(Integer cropTopLeftX) {
        this.cropTopLeftXs.add(cropTopLeftX);
    }

    public List<Integer> getCropTopLeftYs() {
        return cropTopLeftYs;
    }

    public void addCropTopLeftY(Integer cropTopLeftY) {
        this.cropTopLeftYs.add(cropTopLeftY);
    }

    public List<Integer> getCropBottomRightXs() {
        return cropBottomRightXs;
    }

    public void addCropBottomRightX(Integer cropBottomRightX) {
        this.cropBottomRightXs.add(cropBottomRightX);
    }

    public List<Integer> getCropBottomRightYs() {
        return cropBottomRightYs;
    }

    public void addCropBottomRightY(Integer cropBottomRightY) {
        this.cropBottomRightYs.add(cropBottomRightY);
    }

    public List<Integer> getMediaQuantities() {
        return mediaQuantities;
    }

    public void addMediaQuantity(Integer mediaQuantity) {
        this.mediaQuantities.add(mediaQuantity);
    }

    public List<String> getMessageBottoms() {
        return messageBottoms;
    }

    public void addMessageBottom(String messageBottom) {
        // Null becomes an empty string, so each call adds one non-null entry.
        this.messageBottoms.add((messageBottom != null) ? messageBottom : "");
    }

    public List<String> getMessageBottomColours() {
        return messageBottomColours;
    }

    public void addMessageBottomColour(String messageBottomColour) {
        // Null falls back to a fixed default colour, and all '#' characters are then removed, so
        // "#FF0000" is stored as "FF0000" and the default loses its '#' too. replaceAll treats '#'
        // as a literal because it has no special regex meaning.
        this.messageBottomColours.add(((messageBottomColour != null) ? messageBottomColour : "#87919b").replaceAll("#", ""));
    }

    public List<String> getMessageBottomFonts() {
        return messageBottomFonts;
    }

    /**
     * Replaces the list outright; the add methods then append to whatever list was passed, so it
     * must be non-null and modifiable for them to work.
     */
    public void setMessageBottomFonts (List<String> messageBottomFonts) {
        this.messageBottomFonts = messageBottomFonts;
    }

    public void addMessageBottomFont(String messageBottomFont) {
        // Null falls back to a fixed default font name; a non-null name is stored unchanged.
        this.messageBottomFonts.add(((messageBottomFont != null) ? messageBottomFont : "Arial Unicode"));
    }

    public List<String> getBorderColours() {
        return borderColours;
    }

    public void addBorderColour(String borderColour) {
        // '#' is stripped only from non-null input and null becomes "FFFFFF", so "#ABCDEF" is
        // stored as "ABCDEF".
        this.borderColours.add((borderColour != null) ? borderColour.replaceAll("#", "") : "FFFFFF");
    }

    /**
     * Also used by parseField, which passes null when the JSON value is not an array; serialize
     * then omits border_colour.
     */
    public void setBorderColours(List<String> borderColours) {
        this.borderColours = borderColours;
    }

    public List<Integer> getCroppedManually() {
        return croppedManually;
    }

    public void addCroppedManually(Integer croppedManually) {
        this.croppedManually.add(croppedManually);
    }

    public void setCroppedManually(List<Integer> croppedManually) {
        this.croppedManually = croppedManually;
    }

    public void setChecksums(List<String> checksums) {
        this.checksums = checksums;
    }

    public void setOrderProductIds(List<Long> orderProductIds) {
        this.orderProductIds = orderProductIds;
    }

    public void setRotationDegrees(List<Integer> rotationDegrees) {
        this.rotationDegrees = rotationDegrees;
    }

    public void setZoomFactors(List<Integer> zoomFactors) {
        this.zoomFactors = zoomFactors;
    }

    public void setCropTopLeftXs(List<Integer> cropTopLeftXs) {
        this.cropTopLeftXs = cropTopLeftXs;
    }

    public void setCropTopLeftYs(List<Integer> cropTopLeftYs) {
        this.cropTopLeftYs = cropTopLeftYs;
    }

    public void setCropBottomRightXs(List<Integer> cropBottomRightXs) {
        this.cropBottomRightXs = cropBottomRightXs;
    }

    public void setCropBottomRightYs(List<Integer> cropBottomRightYs) {
        this.cropBottomRightYs = cropBottomRightYs;
    }

    public void setMediaQuantities(List<Integer> mediaQuantities) {
        this.mediaQuantities = mediaQuantities;
    }

    public void setMessageBottoms(List<String> messageBottoms) {
        this.messageBottoms = messageBottoms;
    }

    public void setMessageBottomColours(List<String> messageBottomColours) {
        this.messageBottomColours = messageBottomColours;
    }

    public List<Long> getBorderPatternIds() {
        return borderPatternIds;
    }

    public void setBorderPatternIds(List<Long> borderPatternIds) {
        this.borderPatternIds = borderPatternIds;
    }

    /**
     * Appends as given; a null id is later written as JSON null in border_pattern_id.
     */
    public void addBorderPatternId(Long borderPatternId) {
        this.borderPatternIds.add(borderPatternId);
    }

    public List<String> getCustomIds() {
        return customIds;
    }

    public void setCustomIds(List<String> customIds) {
        this.customIds = customIds;
    }

    /**
     * Appends as given with no default, unlike the message and colour add methods.
     */
    public void addCustomId(String customId) {
        this.customIds.add(customId);
    }
}

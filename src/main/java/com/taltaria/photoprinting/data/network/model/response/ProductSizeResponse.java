/*
 * Holds one product size: id, name and sku, print dimensions, bleed, wrap, mount, frame and border
 * measurements, quality thresholds, a price list, a two-level map of shipping costs and a pattern
 * list, each bound to a snake_case JSON key for the LoganSquare mapper. The constructor seeds the
 * two collections empty, and their getters substitute fresh empty ones when the field is null, so
 * readers never receive null there. All other fields are plain values with no checks.
 */
package com.taltaria.photoprinting.data.network.model.response;

import com.bluelinelabs.logansquare.annotation.JsonField;
import com.bluelinelabs.logansquare.annotation.JsonObject;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

@JsonObject
public class ProductSizeResponse extends BaseResponse {

    /**
     * Read with getValueAsLong; a missing key leaves 0, and the value is always written back.
     */
    @JsonField(name = "id")
    private long id;

    @JsonField(name = "name")
    private String name;

    @JsonField(name = "sku")
    private String sku;

    /**
     * Stored as float although JSON supplies a double, so parse narrows it; compare minWidth and
     * minHeight, which keep double.
     */
    @JsonField(name = "width")
    private float width;

    @JsonField(name = "height")
    private float height;

    /**
     * This and the other int measurements below are read with getValueAsInt, so a fractional
     * number such as 3.7 becomes 3 and a non-numeric value becomes 0.
     */
    @JsonField(name = "image_bleed")
    private int imageBleed;

    @JsonField(name = "wrap_depth")
    private int wrapDepth;

    @JsonField(name = "mount_bleed")
    private int mountBleed;

    @JsonField(name = "mount_width")
    private int mountWidth;

    @JsonField(name = "mount_height")
    private int mountHeight;

    @JsonField(name = "frame_width")
    private int frameWidth;

    @JsonField(name = "frame_height")
    private int frameHeight;

    @JsonField(name = "frame_depth")
    private int frameDepth;

    @JsonField(name = "frame_thickness")
    private int frameThickness;

    @JsonField(name = "min_set")
    private int minSet;

    /**
     * Double, unlike width and height, so the full parsed value is kept.
     */
    @JsonField(name = "min_width")
    private double minWidth;

    @JsonField(name = "min_height")
    private double minHeight;

    @JsonField(name = "min_dpi")
    private int minDpi;

    @JsonField(name = "border_top")
    private int borderTop;

    @JsonField(name = "border_right")
    private int borderRight;

    @JsonField(name = "border_bottom")
    private int borderBottom;

    @JsonField(name = "border_left")
    private int borderLeft;

    /**
     * Read with getValueAsString, so a JSON number here arrives as its text; it stays null when
     * absent and is then omitted on output.
     */
    @JsonField(name = "border_colour")
    private String borderColour;

    /**
     * Bound to is_low_quality, while the accessors are isLowQuality and setLowQuality.
     */
    @JsonField(name = "is_low_quality")
    private boolean lowQuality;

    /**
     * The singular JSON key price fills this list.
     */
    @JsonField(name = "price")
    private List<ProductPriceResponse> prices;

    /**
     * Outer and inner keys come straight from JSON object keys; values are lists of parsed costs,
     * and either level may hold null for a key whose value was null.
     */
    @JsonField(name = "shipping_cost")
    private Map<String, Map<String, List<ShippingCostResponse>>> shippingCosts;

    /**
     * Has no default: stays null unless the key is present, and serialize omits it then.
     */
    @JsonField(name = "patterns")
    private ProductSizePatternListResponse patterns;

    /**
     * Starts both collections empty, so an instance whose JSON lacks price or shipping_cost still
     * holds empty containers; the mapper can still overwrite them with null.
     */
    public ProductSizeResponse() {
        prices = new ArrayList<>();
        shippingCosts = new HashMap<>();
    }

    /**
     * Getter for id
     */
    public long getId() {
        return id;
    }

    /**
     * Setter for id
     */
    public void setId(long id) {
        this.id = id;
    }

    /**
     * Getter for name
     */
    public String getName() {
        return name;
    }

    /**
     * Setter for name
     */
    public void setName(String name) {
        this.name = name;
    }

    /**
     * Getter for sku
     */
    public String getSku() {
        return sku;
    }

    /**
     * Setter for sku
     */
    public void setSku(String sku) {
        this.sku = sku;
    }

    /**
     * Getter for width
     */
    public float getWidth() {
        return width;
    }

    /**
     * Setter for width
     */
    public void setWidth(float width) {
        this.width = width;
    }

    /**
     * Getter for height
     */
    public float getHeight() {
        return height;
    }

    /**
     * Setter for height
     */
    public void setHeight(float height) {
        this.height = height;
    }

    /**
     * Getter for imageBleed
     */
    public int getImageBleed() {
        return imageBleed;
    }

    /**
     * Setter for imageBleed
     */
    public void setImageBleed(int imageBleed) {
        this.imageBleed = imageBleed;
    }

    /**
     * Getter for wrapDepth
     */
    public int getWrapDepth() {
        return wrapDepth;
    }

    /**
     * Setter for wrapDepth
     */
    public void setWrapDepth(int wrapDepth) {
        this.wrapDepth = wrapDepth;
    }

    /**
     * Getter for mountBleed
     */
    public int getMountBleed() {
        return mountBleed;
    }

    /**
     * Setter for mountBleed
     */
    public void setMountBleed(int mountBleed) {
        this.mountBleed = mountBleed;
    }

    /**
     * Getter for mountWidth
     */
    public int getMountWidth() {
        return mountWidth;
    }

    /**
     * Setter for mountWidth
     */
    public void setMountWidth(int mountWidth) {
        this.mountWidth = mountWidth;
    }

    /**
     * Getter for mountHeight
     */
    public int getMountHeight() {
        return mountHeight;
    }

    /**
     * Setter for mountHeight
     */
    public void setMountHeight(int mountHeight) {
        this.mountHeight = mountHeight;
    }

    /**
     * Getter for frameWidth
     */
    public int getFrameWidth() {
        return frameWidth;
    }

    /**
     * Setter for frameWidth
     */
    public void setFrameWidth(int frameWidth) {
        this.frameWidth = frameWidth;
    }

    /**
     * Getter for frameHeight
     */
    public int getFrameHeight() {
        return frameHeight;
    }

    /**
     * Setter for frameHeight
     */
    public void setFrameHeight(int frameHeight) {
        this.frameHeight = frameHeight;
    }

    /**
     * Getter for frameDepth
     */
    public int getFrameDepth() {
        return frameDepth;
    }

    /**
     * Setter for frameDepth
     */
    public void setFrameDepth(int frameDepth) {
        this.frameDepth = frameDepth;
    }

    /**
     * Getter for frameThickness
     */
    public int getFrameThickness() {
        return frameThickness;
    }

    /**
     * Setter for frameThickness
     */
    public void setFrameThickness(int frameThickness) {
        this.frameThickness = frameThickness;
    }

    /**
     * Getter for minSet
     */
    public int getMinSet() {
        return minSet;
    }

    /**
     * Setter for minSet
     */
    public void setMinSet(int minSet) {
        this.minSet = minSet;
    }

    /**
     * Getter for minWidth
     */
    public double getMinWidth() {
        return minWidth;
    }

    /**
     * Setter for minWidth
     */
    public void setMinWidth(double minWidth) {
        this.minWidth = minWidth;
    }

    /**
     * Getter for minHeight
     */
    public double getMinHeight() {
        return minHeight;
    }

    /**
     * Setter for minHeight
     */
    public void setMinHeight(double minHeight) {
        this.minHeight = minHeight;
    }

    /**
     * Getter for minDpi
     */
    public int getMinDpi() {
        return minDpi;
    }

    /**
     * Setter for minDpi
     */
    public void setMinDpi(int minDpi) {
        this.minDpi = minDpi;
    }

    /**
     * Getter for borderTop
     */
    public int getBorderTop() {
        return borderTop;
    }

    /**
     * Setter for borderTop
     */
    public void setBorderTop(int borderTop) {
        this.borderTop = borderTop;
    }

    /**
     * Getter for borderRight
     */
    public int getBorderRight() {
        return borderRight;
    }

    /**
     * Setter for borderRight
     */
    public void setBorderRight(int borderRight) {
        this.borderRight = borderRight;
    }

    /**
     * Getter for borderBottom
     */
    public int getBorderBottom() {
        return borderBottom;
    }

    /**
     * Setter for borderBottom
     */
    public void setBorderBottom(int borderBottom) {
        this.borderBottom = borderBottom;
    }

    /**
     * Getter for borderLeft
     */
    public int getBorderLeft() {
        return borderLeft;
    }

    /**
     * Setter for borderLeft
     */
    public void setBorderLeft(int borderLeft) {
        this.borderLeft = borderLeft;
    }

    /**
     * Getter for borderColour
     */
    public String getBorderColour() {
        return borderColour;
    }

    /**
     * Setter for borderColour
     */
    public void setBorderColour(String borderColour) {
        this.borderColour = borderColour;
    }

    /**
     * Getter for lowQuality
     */
    public boolean isLowQuality() {
        return lowQuality;
    }

    /**
     * Setter for lowQuality
     */
    public void setLowQuality(boolean lowQuality) {
        this.lowQuality = lowQuality;
    }

    /**
     * Getter for prices
     */
    public List<ProductPriceResponse> getPrices() {
        // When the field is null, a new list is returned on each call and never stored, so adding
        // to it changes nothing; otherwise the stored list itself is returned and changes to it
        // persist.
        return prices != null ? prices : new ArrayList<ProductPriceResponse>();
    }

    /**
     * Setter for prices
     */
    public void setPrices(List<ProductPriceResponse> prices) {
        // Accepts null; getPrices then reports an empty list.
        this.prices = prices;
    }

    /**
     * Getter for shippingCosts
     */
    public Map<String, Map<String, List<ShippingCostResponse>>> getShippingCosts() {
        // Same rule as getPrices: a null field yields a new, unstored map on each call, while a
        // stored map is returned itself.
        return shippingCosts != null ? shippingCosts : new HashMap<String, Map<String, List<ShippingCostResponse>>>();
    }

    /**
     * Setter for shippingCosts
     */
    public void setShippingCosts(Map<String, Map<String, List<ShippingCostResponse>>> shippingCosts) {
        // Accepts null; getShippingCosts then reports an empty map.
        this.shippingCosts = shippingCosts;
    }

    /**
     * Getter for patterns
     */
    public ProductSizePatternListResponse getPatterns() {
        return patterns;
    }

    /**
     * Setter for patterns
     */
    public void setPatterns(ProductSizePatternListResponse patterns) {
        this.patterns = patterns;
    }
}

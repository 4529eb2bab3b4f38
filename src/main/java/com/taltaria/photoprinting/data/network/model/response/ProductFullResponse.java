/*
 * Holds one product as exchanged with the network layer. Every field is bound to a snake_case JSON
 * key through LoganSquare annotations, and ProductFullResponse$$JsonObjectMapper reads and writes
 * it through the setters and getters below. The object can carry another ProductFullResponse under
 * "data", so a reply may wrap the product one level down. When a key is absent, primitive flags
 * and counters stay false or 0, strings stay null and the four lists keep the empty ArrayLists
 * they start with. The getters for images, discounts and sizes replace a stored null with a new
 * empty list; getOptions does not.
 */
package com.taltaria.photoprinting.data.network.model.response;

import com.bluelinelabs.logansquare.annotation.JsonField;
import com.bluelinelabs.logansquare.annotation.JsonObject;
import com.taltaria.photoprinting.data.local.enums.ProductType;
import com.taltaria.photoprinting.data.network.model.converter.ProductTypeConverter;

import java.util.ArrayList;
import java.util.List;

@JsonObject
public class ProductFullResponse extends BaseResponse {

    /**
     * Another instance of this same type under "data". The mapper parses and writes it
     * recursively, and it is null when the key is absent or its value is not an object.
     */
    @JsonField(name = "data")
    private ProductFullResponse data;

    /**
     * Bound to the JSON key "id"; stays 0 when the key is absent, and 0 is then written out as the
     * id.
     */
    @JsonField(name = "id")
    private long productId;
    @JsonField(name = "slug")
    private String slug;
    /**
     * Read and written through ProductTypeConverter instead of as a plain JSON value. It stays
     * null when the key is missing, and the converter still receives that null on serialize.
     */
    @JsonField(name = "type", typeConverter = ProductTypeConverter.class)
    private ProductType type;
    /**
     * Bound to "is_base"; its accessors are isBase and setBase.
     */
    @JsonField(name = "is_base")
    private boolean isBase;
    @JsonField(name = "has_mount")
    private boolean hasMount;
    @JsonField(name = "has_frame")
    private boolean hasFrame;
    @JsonField(name = "has_wrap")
    private boolean hasWrap;
    @JsonField(name = "has_message_top")
    private boolean hasMessageTop;
    @JsonField(name = "has_message_bottom")
    private boolean hasMessageBottom;
    @JsonField(name = "format")
    private String format;
    @JsonField(name = "has_wrap_colour")
    private boolean hasWrapColour;
    @JsonField(name = "has_wrap_image")
    private boolean hasWrapImage;
    @JsonField(name = "has_mount_colour")
    private boolean hasMountColour;
    @JsonField(name = "has_mount_pattern")
    private boolean hasMountPattern;
    @JsonField(name = "has_border_colour")
    private boolean hasBorderColour;
    @JsonField(name = "has_border_pattern")
    private boolean hasBorderPattern;
    @JsonField(name = "message_top_font")
    private String messageTopFont;
    @JsonField(name = "message_bottom_font")
    private String messageBottomFont;
    @JsonField(name = "frame_colour")
    private String frameColour;
    @JsonField(name = "finish")
    private String finish;

    /**
     * A plain int, so a missing or null "order" reads as 0 and cannot be told apart from an
     * explicit 0.
     */
    @JsonField(name = "order")
    private int order;

    @JsonField(name = "delivery")
    private String delivery;

    @JsonField(name = "category_name")
    private String categoryName;
    /**
     * Like order, a missing or null value becomes 0 and is written back as 0.
     */
    @JsonField(name = "category_order")
    private int categoryOrder;
    @JsonField(name = "category_strapline")
    private String categoryStrapline;

    @JsonField(name = "name")
    private String name;
    @JsonField(name = "description")
    private String description;
    @JsonField(name = "strapline")
    private String strapline;
    @JsonField(name = "description_title")
    private String descriptionTitle;
    @JsonField(name = "detail_title")
    private String detailTitle;
    @JsonField(name = "size_title")
    private String sizeTitle;
    /**
     * A primitive boolean, so it is always written and defaults to false when "bundle" is missing.
     */
    @JsonField(name = "bundle")
    private boolean bundle;
    @JsonField(name = "size_description")
    private String sizeDescription;
    @JsonField(name = "shipping_title")
    private String shippingTitle;
    @JsonField(name = "shipping_description")
    private String shippingDescription;
    @JsonField(name = "packaging_title")
    private String packagingTitle;
    @JsonField(name = "packaging_description")
    private String packagingDescription;
    @JsonField(name = "customisation_title")
    private String customisationTitle;
    @JsonField(name = "colour_pattern_title")
    private String colourPatternTitle;
    @JsonField(name = "colour_pattern_description")
    private String colourPatternDescription;
    @JsonField(name = "message_title")
    private String messageTitle;
    @JsonField(name = "message_description")
    private String messageDescription;
    @JsonField(name = "finish_title")
    private String finishTitle;
    @JsonField(name = "finish_description")
    private String finishDescription;
    @JsonField(name = "inspirational_title")
    private String inspirationalTitle;
    @JsonField(name = "inspirational_description")
    private String inspirationalDescription;
    @JsonField(name = "shop_title")
    private String shopTitle;
    @JsonField(name = "shop_description")
    private String shopDescription;
    @JsonField(name = "meta_title")
    private String metaTitle;
    @JsonField(name = "meta_description")
    private String metaDescription;
    @JsonField(name = "seo_text")
    private String seoText;
    /**
     * Starts as an empty list so an instance whose JSON lacks "images" still returns a usable
     * list. The mapper replaces it with null when the key holds a non-array value.
     */
    @JsonField(name = "images")
    private List<ProductImageResponse> images = new ArrayList<>();
    /**
     * Starts empty, but its getter has no null guard, so after the mapper reads a non-array
     * "options" value, getOptions returns null.
     */
    @JsonField(name = "options")
    private List<String> options = new ArrayList<>();

    /**
     * Bound to the singular JSON key "discount", even though the field and its accessors use the
     * plural.
     */
    @JsonField(name = "discount")
    private List<DiscountResponse> discounts = new ArrayList<>();

    /**
     * Starts empty and follows the same null rules as images: null after a non-array value, hidden
     * by getSizes.
     */
    @JsonField(name = "sizes")
    private List<ProductSizeResponse> sizes = new ArrayList<>();

    /**
     * Returns the nested instance as stored, so it may be null.
     */
    public ProductFullResponse getData() {
        return data;
    }

    public void setData(ProductFullResponse data) {
        this.data = data;
    }

    public long getProductId() {
        return productId;
    }

    public void setProductId(long productId) {
        this.productId = productId;
    }

    public String getSlug() {
        return slug;
    }

    public void setSlug(String slug) {
        this.slug = slug;
    }

    public boolean isBase() {
        return isBase;
    }

    /**
     * Called by the mapper for the "is_base" key.
     */
    public void setBase(boolean base) {
        isBase = base;
    }

    public boolean hasMount() {
        return hasMount;
    }

    public void setHasMount(boolean hasMount) {
        this.hasMount = hasMount;
    }

    public boolean hasFrame() {
        return hasFrame;
    }

    public void setHasFrame(boolean hasFrame) {
        this.hasFrame = hasFrame;
    }

    public boolean hasWrap() {
        return hasWrap;
    }

    public void setHasWrap(boolean hasWrap) {
        this.hasWrap = hasWrap;
    }

    public boolean hasMessageTop() {
        return hasMessageTop;
    }

    public void setHasMessageTop(boolean hasMessageTop) {
        this.hasMessageTop = hasMessageTop;
    }

    public boolean hasMessageBottom() {
        return hasMessageBottom;
    }

    public void setHasMessageBottom(boolean hasMessageBottom) {
        this.hasMessageBottom = hasMessageBottom;
    }

    public String getFormat() {
        return format;
    }

    public void setFormat(String format) {
        this.format = format;
    }

    public boolean hasWrapColour() {
        return hasWrapColour;
    }

    public void setHasWrapColour(boolean hasWrapColour) {
        this.hasWrapColour = hasWrapColour;
    }

    public boolean hasWrapImage() {
        return hasWrapImage;
    }

    public void setHasWrapImage(boolean hasWrapImage) {
        this.hasWrapImage = hasWrapImage;
    }

    public boolean hasMountColour() {
        return hasMountColour;
    }

    public void setHasMountColour(boolean hasMountColour) {
        this.hasMountColour = hasMountColour;
    }

    public boolean hasMountPattern() {
        return hasMountPattern;
    }

    public void setHasMountPattern(boolean hasMountPattern) {
        this.hasMountPattern = hasMountPattern;
    }

    public boolean hasBorderColour() {
        return hasBorderColour;
    }

    public void setHasBorderColour(boolean hasBorderColour) {
        this.hasBorderColour = hasBorderColour;
    }

    public boolean hasBorderPattern() {
        return hasBorderPattern;
    }

    public void setHasBorderPattern(boolean hasBorderPattern) {
        this.hasBorderPattern = hasBorderPattern;
    }

    public String getMessageTopFont() {
        return messageTopFont;
    }

    public void setMessageTopFont(String messageTopFont) {
        this.messageTopFont = messageTopFont;
    }

    public String getMessageBottomFont() {
        return messageBottomFont;
    }

    public void setMessageBottomFont(String messageBottomFont) {
        this.messageBottomFont = messageBottomFont;
    }

    public String getFrameColour() {
        return frameColour;
    }

    public void setFrameColour(String frameColour) {
        this.frameColour = frameColour;
    }

    public String getFinish() {
        return finish;
    }

    public void setFinish(String finish) {
        this.finish = finish;
    }

    public int getOrder() {
        return order;
    }

    public void setOrder(int order) {
        this.order = order;
    }

    public String getDelivery() {
        return delivery;
    }

    public void setDelivery(String delivery) {
        this.delivery = delivery;
    }

    public String getCategoryName() {
        return categoryName;
    }

    public void setCategoryName(String categoryName) {
        this.categoryName = categoryName;
    }

    public int getCategoryOrder() {
        return categoryOrder;
    }

    public void setCategoryOrder(int categoryOrder) {
        this.categoryOrder = categoryOrder;
    }

    public String getCategoryStrapline() {
        return categoryStrapline;
    }

    public void setCategoryStrapline(String categoryStrapline) {
        this.categoryStrapline = categoryStrapline;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public String getStrapline() {
        return strapline;
    }

    public void setStrapline(String strapline) {
        this.strapline = strapline;
    }

    public String getDescriptionTitle() {
        return descriptionTitle;
    }

    public void setDescriptionTitle(String descriptionTitle) {
        this.descriptionTitle = descriptionTitle;
    }

    public String getDetailTitle() {
        return detailTitle;
    }

    public void setDetailTitle(String detailTitle) {
        this.detailTitle = detailTitle;
    }

    public String getSizeTitle() {
        return sizeTitle;
    }

    public void setSizeTitle(String sizeTitle) {
        this.sizeTitle = sizeTitle;
    }

    public String getSizeDescription() {
        return sizeDescription;
    }

    public void setSizeDescription(String sizeDescription) {
        this.sizeDescription = sizeDescription;
    }

    public String getShippingTitle() {
        return shippingTitle;
    }

    public void setShippingTitle(String shippingTitle) {
        this.shippingTitle = shippingTitle;
    }

    public String getShippingDescription() {
        return shippingDescription;
    }

    public void setShippingDescription(String shippingDescription) {
        this.shippingDescription = shippingDescription;
    }

    public String getPackagingTitle() {
        return packagingTitle;
    }

    public void setPackagingTitle(String packagingTitle) {
        this.packagingTitle = packagingTitle;
    }

    public String getPackagingDescription() {
        return packagingDescription;
    }

    public void setPackagingDescription(String packagingDescription) {
        this.packagingDescription = packagingDescription;
    }

    public String getCustomisationTitle() {
        return customisationTitle;
    }

    public void setCustomisationTitle(String customisationTitle) {
        this.customisationTitle = customisationTitle;
    }

    public String getColourPatternTitle() {
        return colourPatternTitle;
    }

    public void setColourPatternTitle(String colourPatternTitle) {
        this.colourPatternTitle = colourPatternTitle;
    }

    public String getColourPatternDescription() {
        return colourPatternDescription;
    }

    public void setColourPatternDescription(String colourPatternDescription) {
        this.colourPatternDescription = colourPatternDescription;
    }

    public String getMessageTitle() {
        return messageTitle;
    }

    public void setMessageTitle(String messageTitle) {
        this.messageTitle = messageTitle;
    }

    public String getMessageDescription() {
        return messageDescription;
    }

    public void setMessageDescription(String messageDescription) {
        this.messageDescription = messageDescription;
    }

    public String getFinishTitle() {
        return finishTitle;
    }

    public void setFinishTitle(String finishTitle) {
        this.finishTitle = finishTitle;
    }

    public String getFinishDescription() {
        return finishDescription;
    }

    public void setFinishDescription(String finishDescription) {
        this.finishDescription = finishDescription;
    }

    public String getInspirationalTitle() {
        return inspirationalTitle;
    }

    public void setInspirationalTitle(String inspirationalTitle) {
        this.inspirationalTitle = inspirationalTitle;
    }

    public String getInspirationalDescription() {
        return inspirationalDescription;
    }

    public void setInspirationalDescription(String inspirationalDescription) {
        this.inspirationalDescription = inspirationalDescription;
    }

    public String getShopTitle() {
        return shopTitle;
    }

    public void setShopTitle(String shopTitle) {
        this.shopTitle = shopTitle;
    }

    public String getShopDescription() {
        return shopDescription;
    }

    public void setShopDescription(String shopDescription) {
        this.shopDescription = shopDescription;
    }

    public String getMetaTitle() {
        return metaTitle;
    }

    public void setMetaTitle(String metaTitle) {
        this.metaTitle = metaTitle;
    }

    public String getMetaDescription() {
        return metaDescription;
    }

    public void setMetaDescription(String metaDescription) {
        this.metaDescription = metaDescription;
    }

    public String getSeoText() {
        return seoText;
    }

    public void setSeoText(String seoText) {
        this.seoText = seoText;
    }

    /**
     * A stored null yields a new empty list on each call, so items added to that returned list are
     * not kept. When a list is stored, that same list is returned and changes to it show up in the
     * object.
     */
    public List<ProductImageResponse> getImages() {
        return images == null ? new ArrayList<>() : images;
    }

    /**
     * Accepts null. The getter hides that null, so serialize still writes "images" as [].
     */
    public void setImages(List<ProductImageResponse> images) {
        this.images = images;
    }

    /**
     * Returns the stored list directly. It may be null after the mapper read a non-array "options"
     * value or after setOptions(null).
     */
    public List<String> getOptions() {
        return options;
    }

    /**
     * Accepts null, in which case serialize omits "options" altogether.
     */
    public void setOptions(List<String> options) {
        this.options = options;
    }

    /**
     * Same null handling as getImages: a fresh empty list per call when null is stored, otherwise
     * the stored list itself.
     */
    public List<DiscountResponse> getDiscounts() {
        return discounts == null ? new ArrayList<>() : discounts;
    }

    /**
     * Accepts null. The getter turns it into an empty list, so "discount" is still written as [].
     */
    public void setDiscounts(List<DiscountResponse> discounts) {
        this.discounts = discounts;
    }

    /**
     * Same null handling as getImages and getDiscounts.
     */
    public List<ProductSizeResponse> getSizes() {
        return sizes == null ? new ArrayList<>() : sizes;
    }

    /**
     * Accepts null; serialize still writes "sizes" as [] because the getter replaces it.
     */
    public void setSizes(List<ProductSizeResponse> sizes) {
        this.sizes = sizes;
    }

    /**
     * Null when "type" was absent from the parsed JSON.
     */
    public ProductType getType() {
        return type;
    }

    public void setType(ProductType type) {
        this.type = type;
    }

    public boolean isBundle() {
        return bundle;
    }

    public void setBundle(boolean bundle) {
        this.bundle = bundle;
    }

}

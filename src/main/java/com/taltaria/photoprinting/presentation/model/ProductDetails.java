/*
 * Carries the full catalogue description of a product: identity and display texts, layout and
 * customisation flags, font and finish lists, options, type, pricing spec, image variants and
 * canvases. Identity is productId alone, so equals and hashCode ignore every other field. The
 * object moves between Android components as a Parcel, a flat unnamed sequence. The Parcel
 * constructor must therefore read fields in the exact order and types that writeToParcel uses.
 * Lists travel in three different parcel encodings, each needing its matching read.
 */
package com.taltaria.photoprinting.presentation.model;

import android.os.Parcel;
import android.os.Parcelable;
import com.taltaria.photoprinting.data.local.enums.ProductType;
import com.taltaria.photoprinting.domain.model.Discount;
import com.taltaria.photoprinting.presentation.enums.ProductFinish;
import com.taltaria.photoprinting.presentation.enums.ProductOption;
import java.util.List;

public class ProductDetails implements Parcelable {
    /**
     * Shared placeholder with productId 0 and every other field at its default. Since equality
     * uses productId only, any ProductDetails whose id is 0 equals EMPTY, whatever its title or
     * lists. It has setters like any instance, so changes made through this reference are seen
     * everywhere EMPTY is used.
     */
    public static final ProductDetails EMPTY = new ProductDetails();
    /**
     * Sole identity key: equals and hashCode read nothing else.
     */
    private long productId;
    private String title;
    private String description;
    private String strapline;
    private String slug;
    private boolean base;
    private boolean bundle;
    private List<Discount> discounts;
    private int order;
    private boolean hasMount;
    private boolean visible;
    private boolean hasWrap;
    private boolean hasMessageTop;
    private boolean hasMessageBottom;
    private String format;
    private boolean hasWrapColour;
    private boolean featured;
    private boolean hasMountColour;
    private boolean hasMountPattern;
    private boolean hasBorderColour;
    private boolean hasBorderPattern;
    /**
     * Like every list field here, the font lists are kept by reference: setters store the caller's
     * list and getters return it, so an edit made on either side is visible to the other.
     */
    private List<String> messageTopFont;
    private List<String> messageBottomFont;
    /**
     * defaultFinish is a String, while finish holds ProductFinish values; this class does not
     * check that the default appears in the list.
     */
    private String defaultFinish;
    private List<ProductFinish> finish;
    private String delivery;
    /**
     * Each section's title and description strings are independent nullable fields; writeString
     * and readString carry null unchanged.
     */
    private String descriptionTitle;
    private String detailTitle;
    private String sizeTitle;
    private String sizeDescription;
    private String shippingTitle;
    private String shippingDescription;
    private String packagingTitle;
    private String packagingDescription;
    private String customisationTitle;
    private String colourPatternTitle;
    private String colourPatternDescription;
    private String messageTitle;
    private String messageDescription;
    private String finishTitle;
    private String finishDescription;
    private String inspirationalTitle;
    private String inspirationalDescription;
    private String shopTitle;
    private String shopDescription;
    private String metaTitle;
    private String metaDescription;
    private String seoText;
    private List<ProductOption> options;
    private ProductType type;
    /**
     * pricing is one nested Parcelable, while variants and canvases are typed lists whose element
     * classes supply their own CREATORs.
     */
    private ProductSpec pricing;
    private List<ProductImageInfo> variants;
    private List<CanvasSpec> canvases;

    /**
     * Equality rests on productId alone and uses instanceof, so a subclass instance with the same
     * id is also equal. For example, two objects with productId 42 but different titles compare
     * equal, and a HashSet keeps only the first.
     */
    @Override public boolean equals(Object o) {
        if (this == o) return true;
        return o instanceof ProductDetails && productId == ((ProductDetails) o).productId;
    }
    /**
     * Same formula as Long.hashCode: the high 32 bits are folded onto the low 32 with XOR.
     * productId 5 gives 5, while productId 4294967296 (2^32) gives 2^32 ^ 1 cut to int, which is
     * 1. That collides with productId 1, but equals still tells them apart.
     */
    @Override public int hashCode() { return (int) (productId ^ (productId >>> 32)); }
    public long getProductId() { return productId; }
    public void setProductId(long productId) { this.productId = productId; }
    public String getTitle() { return title; }
    public void setTitle(String title) { this.title = title; }
    public String getDescription() { return description; }
    public void setDescription(String description) { this.description = description; }
    public String getStrapline() { return strapline; }
    public void setStrapline(String strapline) { this.strapline = strapline; }
    public String getSlug() { return slug; }
    public void setSlug(String slug) { this.slug = slug; }
    public boolean isBase() { return base; }
    public void setBase(boolean base) { this.base = base; }
    public boolean isBundle() { return bundle; }
    public void setBundle(boolean bundle) { this.bundle = bundle; }
    public List<Discount> getDiscounts() { return discounts; }
    public void setDiscounts(List<Discount> discounts) { this.discounts = discounts; }
    public int getOrder() { return order; }
    public void setOrder(int order) { this.order = order; }
    /**
     * The boolean getters here are named hasMount, hasWrap and so on, plus getFeatured, instead of
     * following the isX pattern used for base, bundle and visible.
     */
    public boolean hasMount() { return hasMount; }
    public void setHasMount(boolean hasMount) { this.hasMount = hasMount; }
    public boolean isVisible() { return visible; }
    public void setVisible(boolean visible) { this.visible = visible; }
    public boolean hasWrap() { return hasWrap; }
    public void setHasWrap(boolean hasWrap) { this.hasWrap = hasWrap; }
    public boolean hasMessageTop() { return hasMessageTop; }
    public void setHasMessageTop(boolean hasMessageTop) { this.hasMessageTop = hasMessageTop; }
    public boolean hasMessageBottom() { return hasMessageBottom; }
    public void setHasMessageBottom(boolean hasMessageBottom) { this.hasMessageBottom = hasMessageBottom; }
    public String getFormat() { return format; }
    public void setFormat(String format) { this.format = format; }
    public boolean hasWrapColour() { return hasWrapColour; }
    public void setHasWrapColour(boolean hasWrapColour) { this.hasWrapColour = hasWrapColour; }
    public boolean getFeatured() { return featured; }
    public void setFeatured(boolean featured) { this.featured = featured; }
    public boolean hasMountColour() { return hasMountColour; }
    public void setHasMountColour(boolean hasMountColour) { this.hasMountColour = hasMountColour; }
    public boolean hasMountPattern() { return hasMountPattern; }
    public void setHasMountPattern(boolean hasMountPattern) { this.hasMountPattern = hasMountPattern; }
    public boolean hasBorderColour() { return hasBorderColour; }
    public void setHasBorderColour(boolean hasBorderColour) { this.hasBorderColour = hasBorderColour; }
    public boolean hasBorderPattern() { return hasBorderPattern; }
    public void setHasBorderPattern(boolean hasBorderPattern) { this.hasBorderPattern = hasBorderPattern; }
    public List<String> getMessageTopFont() { return messageTopFont; }
    public void setMessageTopFont(List<String> messageTopFont) { this.messageTopFont = messageTopFont; }
    public List<String> getMessageBottomFont() { return messageBottomFont; }
    public void setMessageBottomFont(List<String> messageBottomFont) { this.messageBottomFont = messageBottomFont; }
    public String getDefaultFinish() { return defaultFinish; }
    public void setDefaultFinish(String defaultFinish) { this.defaultFinish = defaultFinish; }
    public List<ProductFinish> getFinish() { return finish; }
    public void setFinish(List<ProductFinish> finish) { this.finish = finish; }
    public String getDelivery() { return delivery; }
    public void setDelivery(String delivery) { this.delivery = delivery; }
    public String getDescriptionTitle() { return descriptionTitle; }
    public void setDescriptionTitle(String descriptionTitle) { this.descriptionTitle = descriptionTitle; }
    public String getDetailTitle() { return detailTitle; }
    public void setDetailTitle(String detailTitle) { this.detailTitle = detailTitle; }
    public String getSizeTitle() { return sizeTitle; }
    public void setSizeTitle(String sizeTitle) { this.sizeTitle = sizeTitle; }
    public String getSizeDescription() { return sizeDescription; }
    public void setSizeDescription(String sizeDescription) { this.sizeDescription = sizeDescription; }
    public String getShippingTitle() { return shippingTitle; }
    public void setShippingTitle(String shippingTitle) { this.shippingTitle = shippingTitle; }
    public String getShippingDescription() { return shippingDescription; }
    public void setShippingDescription(String shippingDescription) { this.shippingDescription = shippingDescription; }
    public String getPackagingTitle() { return packagingTitle; }
    public void setPackagingTitle(String packagingTitle) { this.packagingTitle = packagingTitle; }
    public String getPackagingDescription() { return packagingDescription; }
    public void setPackagingDescription(String packagingDescription) { this.packagingDescription = packagingDescription; }
    public String getCustomisationTitle() { return customisationTitle; }
    public void setCustomisationTitle(String customisationTitle) { this.customisationTitle = customisationTitle; }
    public String getColourPatternTitle() { return colourPatternTitle; }
    public void setColourPatternTitle(String colourPatternTitle) { this.colourPatternTitle = colourPatternTitle; }
    public String getColourPatternDescription() { return colourPatternDescription; }
    public void setColourPatternDescription(String colourPatternDescription) { this.colourPatternDescription = colourPatternDescription; }
    public String getMessageTitle() { return messageTitle; }
    public void setMessageTitle(String messageTitle) { this.messageTitle = messageTitle; }
    public String getMessageDescription() { return messageDescription; }
    public void setMessageDescription(String messageDescription) { this.messageDescription = messageDescription; }
    public String getFinishTitle() { return finishTitle; }
    public void setFinishTitle(String finishTitle) { this.finishTitle = finishTitle; }
    public String getFinishDescription() { return finishDescription; }
    public void setFinishDescription(String finishDescription) { this.finishDescription = finishDescription; }
    public String getInspirationalTitle() { return inspirationalTitle; }
    public void setInspirationalTitle(String inspirationalTitle) { this.inspirationalTitle = inspirationalTitle; }
    public String getInspirationalDescription() { return inspirationalDescription; }
    public void setInspirationalDescription(String inspirationalDescription) { this.inspirationalDescription = inspirationalDescription; }
    public String getShopTitle() { return shopTitle; }
    public void setShopTitle(String shopTitle) { this.shopTitle = shopTitle; }
    public String getShopDescription() { return shopDescription; }
    public void setShopDescription(String shopDescription) { this.shopDescription = shopDescription; }
    public String getMetaTitle() { return metaTitle; }
    public void setMetaTitle(String metaTitle) { this.metaTitle = metaTitle; }
    public String getMetaDescription() { return metaDescription; }
    public void setMetaDescription(String metaDescription) { this.metaDescription = metaDescription; }
    public String getSeoText() { return seoText; }
    public void setSeoText(String seoText) { this.seoText = seoText; }
    public List<ProductOption> getOptions() { return options; }
    public void setOptions(List<ProductOption> options) { this.options = options; }
    public ProductType getType() { return type; }
    public void setType(ProductType type) { this.type = type; }
    public ProductSpec getPricing() { return pricing; }
    public void setPricing(ProductSpec pricing) { this.pricing = pricing; }
    public List<ProductImageInfo> getVariants() { return variants; }
    public void setVariants(List<ProductImageInfo> variants) { this.variants = variants; }
    public List<CanvasSpec> getCanvases() { return canvases; }
    public void setCanvases(List<CanvasSpec> canvases) { this.canvases = canvases; }

    public ProductDetails() {
    }

    /**
     * Reads strictly in writeToParcel's order. That order is: id, four strings, two flags, order,
     * five flags, format, six flags, two string lists, defaultFinish, finish, then 23 strings from
     * delivery to seoText, then options, type, pricing, variants and canvases. Adding a field to
     * one method but not the other shifts every later read.
     */
    protected ProductDetails(Parcel in) {
        productId = in.readLong();
        title = in.readString();
        description = in.readString();
        strapline = in.readString();
        slug = in.readString();
        // Flags arrive as bytes; any non-zero byte means true, matching the 1 or 0 that
        // writeToParcel emits.
        base = in.readByte() != 0;
        bundle = in.readByte() != 0;
        order = in.readInt();
        hasMount = in.readByte() != 0;
        visible = in.readByte() != 0;
        hasWrap = in.readByte() != 0;
        hasMessageTop = in.readByte() != 0;
        hasMessageBottom = in.readByte() != 0;
        format = in.readString();
        hasWrapColour = in.readByte() != 0;
        featured = in.readByte() != 0;
        hasMountColour = in.readByte() != 0;
        hasMountPattern = in.readByte() != 0;
        hasBorderColour = in.readByte() != 0;
        hasBorderPattern = in.readByte() != 0;
        // createStringArrayList pairs with writeStringList and returns null when a null list was
        // written.
        messageTopFont = in.createStringArrayList();
        messageBottomFont = in.createStringArrayList();
        defaultFinish = in.readString();
        // finish is decoded with readArrayList, the counterpart of writeList, which stores each
        // element as a tagged value. The class loader passed in resolves the element classes. The
        // result is a raw list assigned to List<ProductFinish> without any element type check.
        finish = in.readArrayList(getClass().getClassLoader());
        delivery = in.readString();
        descriptionTitle = in.readString();
        detailTitle = in.readString();
        sizeTitle = in.readString();
        sizeDescription = in.readString();
        shippingTitle = in.readString();
        shippingDescription = in.readString();
        packagingTitle = in.readString();
        packagingDescription = in.readString();
        customisationTitle = in.readString();
        colourPatternTitle = in.readString();
        colourPatternDescription = in.readString();
        messageTitle = in.readString();
        messageDescription = in.readString();
        finishTitle = in.readString();
        finishDescription = in.readString();
        inspirationalTitle = in.readString();
        inspirationalDescription = in.readString();
        shopTitle = in.readString();
        shopDescription = in.readString();
        metaTitle = in.readString();
        metaDescription = in.readString();
        seoText = in.readString();
        // options uses the same writeList and readArrayList pairing as finish, so its elements
        // must be types that writeValue can encode.
        options = in.readArrayList(getClass().getClassLoader());
        // A null type is written as a null serializable and read back as null.
        type = (ProductType) in.readSerializable();
        // Nested Parcelable: writeParcelable records the class name, and this read resolves it
        // with ProductSpec's loader; null round-trips as null.
        pricing = in.readParcelable(ProductSpec.class.getClassLoader());
        // writeTypedList writes no class names, so these reads rely on ProductImageInfo.CREATOR
        // and CanvasSpec.CREATOR matching what was written; a null list reads back as null.
        variants = in.createTypedArrayList(ProductImageInfo.CREATOR);
        canvases = in.createTypedArrayList(CanvasSpec.CREATOR);
    }
    @Override public int describeContents() { return 0; }
    /**
     * This write order is the contract the Parcel constructor follows; the flags argument goes
     * only to the nested pricing write.
     */
    @Override public void writeToParcel(Parcel dest, int flags) {
        dest.writeLong(productId);
        dest.writeString(title);
        dest.writeString(description);
        dest.writeString(strapline);
        dest.writeString(slug);
        // Each boolean becomes one byte, 1 for true and 0 for false, which the read side tests for
        // non-zero.
        dest.writeByte((byte) (base ? 1 : 0));
        dest.writeByte((byte) (bundle ? 1 : 0));
        dest.writeInt(order);
        dest.writeByte((byte) (hasMount ? 1 : 0));
        dest.writeByte((byte) (visible ? 1 : 0));
        dest.writeByte((byte) (hasWrap ? 1 : 0));
        dest.writeByte((byte) (hasMessageTop ? 1 : 0));
        dest.writeByte((byte) (hasMessageBottom ? 1 : 0));
        dest.writeString(format);
        dest.writeByte((byte) (hasWrapColour ? 1 : 0));
        dest.writeByte((byte) (featured ? 1 : 0));
        dest.writeByte((byte) (hasMountColour ? 1 : 0));
        dest.writeByte((byte) (hasMountPattern ? 1 : 0));
        dest.writeByte((byte) (hasBorderColour ? 1 : 0));
        dest.writeByte((byte) (hasBorderPattern ? 1 : 0));
        dest.writeStringList(messageTopFont);
        dest.writeStringList(messageBottomFont);
        dest.writeString(defaultFinish);
        // writeList stores the list length and then each element through writeValue. A null list
        // is written as a length of -1, which readArrayList turns back into null.
        dest.writeList(finish);
        dest.writeString(delivery);
        dest.writeString(descriptionTitle);
        dest.writeString(detailTitle);
        dest.writeString(sizeTitle);
        dest.writeString(sizeDescription);
        dest.writeString(shippingTitle);
        dest.writeString(shippingDescription);
        dest.writeString(packagingTitle);
        dest.writeString(packagingDescription);
        dest.writeString(customisationTitle);
        dest.writeString(colourPatternTitle);
        dest.writeString(colourPatternDescription);
        dest.writeString(messageTitle);
        dest.writeString(messageDescription);
        dest.writeString(finishTitle);
        dest.writeString(finishDescription);
        dest.writeString(inspirationalTitle);
        dest.writeString(inspirationalDescription);
        dest.writeString(shopTitle);
        dest.writeString(shopDescription);
        dest.writeString(metaTitle);
        dest.writeString(metaDescription);
        dest.writeString(seoText);
        dest.writeList(options);
        dest.writeSerializable(type);
        dest.writeParcelable(pricing, flags);
        dest.writeTypedList(variants);
        dest.writeTypedList(canvases);
    }
    /**
     * Required by Parcelable: createFromParcel delegates to the Parcel constructor, and newArray
     * returns an array of nulls of the given size.
     */
    public static final Creator<ProductDetails> CREATOR = new Creator<ProductDetails>() {
        @Override public ProductDetails createFromParcel(Parcel in) { return new ProductDetails(in); }
        @Override public ProductDetails[] newArray(int size) { return new ProductDetails[size]; }
    };
}

/*
 * Carries every setting of one product being ordered, from size and finish to price, copies,
 * caption and page count, as a mutable bean that can be copied and passed between Android
 * components as a Parcel. The copy constructor duplicates field values one by one, isEquivalentTo
 * matches two items by item id alone, and the Parcel constructor and writeToParcel serialise all
 * forty fields. Those last two share a strict order: each read in the constructor pairs with the
 * write at the same position in writeToParcel, so a new field needs a matching read and write at
 * the same spot in both.
 */
package com.taltaria.photoprinting.presentation.model;

import android.os.Parcel;
import android.os.Parcelable;
import com.taltaria.photoprinting.data.local.enums.ImageSourceType;
import com.taltaria.photoprinting.presentation.enums.ProductFinish;

public class ProductItem implements Parcelable {
    private long productId;
    private String background;
    private String barcode;
    private String billing;
    private float bleed;
    private String caption;
    private String color;
    private int copies;
    /**
     * cover, frame and preview are nested Parcelables; they are written with writeParcelable and
     * read back with the class loader of their own class.
     */
    private ProductSize cover;
    private String currency;
    private String description;
    private int dpi;
    private String extra;
    private ProductFinish finish;
    private String font;
    private CanvasSpec frame;
    private float heightMm;
    private String imageUrl;
    private int index;
    /**
     * Identity used by isEquivalentTo; productId plays no part in that comparison, so two items
     * with the same productId but item ids 3 and 4 are not equivalent.
     */
    private long itemId;
    private String label;
    private String layout;
    private float margin;
    private String name;
    private String notes;
    private String notice;
    private int pageCount;
    private ProductDetails preview;
    private long price;
    private int quantity;
    private float scale;
    private String shipping;
    private String size;
    private String sku;
    private ImageSourceType sourceType;
    private String textColor;
    private long timestamp;
    private float widthMm;
    private boolean doubleSided;
    private boolean glossy;

    public ProductItem() {
    }
    /**
     * Makes a shallow copy: primitives are duplicated, but cover, frame and preview are object
     * references, so the copy and the original share those objects. For example, after ProductItem
     * b = new ProductItem(a), calling b.getCover().setPages(4) also changes a's cover, while
     * replacing a field through a setter on b leaves a untouched. A null argument fails on the
     * first field access with a NullPointerException.
     */
    public ProductItem(ProductItem o) {
        productId = o.productId; background = o.background; barcode = o.barcode; billing = o.billing; bleed = o.bleed;
        caption = o.caption; color = o.color; copies = o.copies; cover = o.cover; currency = o.currency;
        description = o.description; dpi = o.dpi; extra = o.extra; finish = o.finish; font = o.font; frame = o.frame;
        heightMm = o.heightMm; imageUrl = o.imageUrl; index = o.index; itemId = o.itemId; label = o.label;
        layout = o.layout; margin = o.margin; name = o.name; notes = o.notes; notice = o.notice; pageCount = o.pageCount;
        preview = o.preview; price = o.price; quantity = o.quantity; scale = o.scale; shipping = o.shipping;
        size = o.size; sku = o.sku; sourceType = o.sourceType; textColor = o.textColor; timestamp = o.timestamp;
        widthMm = o.widthMm; doubleSided = o.doubleSided; glossy = o.glossy;
    }
    /**
     * Compares item ids only and answers false for null; for example two items with itemId 12 are
     * equivalent even if one has quantity 1 and the other 5. equals is not overridden here, so
     * collections still compare items by identity and this method has to be called explicitly.
     */
    public boolean isEquivalentTo(ProductItem other) { return other != null && itemId == other.itemId; }
    public long getProductId() { return productId; }
    public void setProductId(long productId) { this.productId = productId; }
    public String getBackground() { return background; }
    public void setBackground(String background) { this.background = background; }
    public String getBarcode() { return barcode; }
    public void setBarcode(String barcode) { this.barcode = barcode; }
    public String getBilling() { return billing; }
    public void setBilling(String billing) { this.billing = billing; }
    public float getBleed() { return bleed; }
    public void setBleed(float bleed) { this.bleed = bleed; }
    public String getCaption() { return caption; }
    public void setCaption(String caption) { this.caption = caption; }
    public String getColor() { return color; }
    public void setColor(String color) { this.color = color; }
    public int getCopies() { return copies; }
    public void setCopies(int copies) { this.copies = copies; }
    public ProductSize getCover() { return cover; }
    public void setCover(ProductSize cover) { this.cover = cover; }
    public String getCurrency() { return currency; }
    public void setCurrency(String currency) { this.currency = currency; }
    public String getDescription() { return description; }
    public void setDescription(String description) { this.description = description; }
    public int getDpi() { return dpi; }
    public void setDpi(int dpi) { this.dpi = dpi; }
    public String getExtra() { return extra; }
    public void setExtra(String extra) { this.extra = extra; }
    public ProductFinish getFinish() { return finish; }
    public void setFinish(ProductFinish finish) { this.finish = finish; }
    public String getFont() { return font; }
    public void setFont(String font) { this.font = font; }
    public CanvasSpec getFrame() { return frame; }
    public void setFrame(CanvasSpec frame) { this.frame = frame; }
    public float getHeightMm() { return heightMm; }
    public void setHeightMm(float heightMm) { this.heightMm = heightMm; }
    public String getImageUrl() { return imageUrl; }
    public void setImageUrl(String imageUrl) { this.imageUrl = imageUrl; }
    public int getIndex() { return index; }
    public void setIndex(int index) { this.index = index; }
    public long getItemId() { return itemId; }
    public void setItemId(long itemId) { this.itemId = itemId; }
    public String getLabel() { return label; }
    public void setLabel(String label) { this.label = label; }
    public String getLayout() { return layout; }
    public void setLayout(String layout) { this.layout = layout; }
    public float getMargin() { return margin; }
    public void setMargin(float margin) { this.margin = margin; }
    public String getName() { return name; }
    public void setName(String name) { this.name = name; }
    public String getNotes() { return notes; }
    public void setNotes(String notes) { this.notes = notes; }
    public String getNotice() { return notice; }
    public void setNotice(String notice) { this.notice = notice; }
    public int getPageCount() { return pageCount; }
    public void setPageCount(int pageCount) { this.pageCount = pageCount; }
    public ProductDetails getPreview() { return preview; }
    public void setPreview(ProductDetails preview) { this.preview = preview; }
    public long getPrice() { return price; }
    public void setPrice(long price) { this.price = price; }
    public int getQuantity() { return quantity; }
    public void setQuantity(int quantity) { this.quantity = quantity; }
    public float getScale() { return scale; }
    public void setScale(float scale) { this.scale = scale; }
    public String getShipping() { return shipping; }
    public void setShipping(String shipping) { this.shipping = shipping; }
    public String getSize() { return size; }
    public void setSize(String size) { this.size = size; }
    public String getSku() { return sku; }
    public void setSku(String sku) { this.sku = sku; }
    public ImageSourceType getSourceType() { return sourceType; }
    public void setSourceType(ImageSourceType sourceType) { this.sourceType = sourceType; }
    public String getTextColor() { return textColor; }
    public void setTextColor(String textColor) { this.textColor = textColor; }
    public long getTimestamp() { return timestamp; }
    public void setTimestamp(long timestamp) { this.timestamp = timestamp; }
    public float getWidthMm() { return widthMm; }
    public void setWidthMm(float widthMm) { this.widthMm = widthMm; }
    public boolean isDoubleSided() { return doubleSided; }
    public void setDoubleSided(boolean doubleSided) { this.doubleSided = doubleSided; }
    public boolean isGlossy() { return glossy; }
    public void setGlossy(boolean glossy) { this.glossy = glossy; }

    /**
     * Rebuilds an item from a Parcel produced by writeToParcel, reading each value with the method
     * of the same type and at the same position as it was written; reading a float where an int
     * was written, or skipping one read, shifts every later field.
     */
    protected ProductItem(Parcel in) {
        productId = in.readLong();
        background = in.readString();
        barcode = in.readString();
        billing = in.readString();
        bleed = in.readFloat();
        caption = in.readString();
        color = in.readString();
        copies = in.readInt();
        // Passing the nested class's class loader lets the Parcel find ProductSize when it
        // reconstructs the cover; a null cover was written as null and comes back as null.
        cover = in.readParcelable(ProductSize.class.getClassLoader());
        currency = in.readString();
        description = in.readString();
        dpi = in.readInt();
        extra = in.readString();
        // finish and sourceType go through Java serialization and are cast back to their types; a
        // null value round-trips as null.
        finish = (ProductFinish) in.readSerializable();
        font = in.readString();
        frame = in.readParcelable(CanvasSpec.class.getClassLoader());
        heightMm = in.readFloat();
        imageUrl = in.readString();
        index = in.readInt();
        itemId = in.readLong();
        label = in.readString();
        layout = in.readString();
        margin = in.readFloat();
        name = in.readString();
        notes = in.readString();
        notice = in.readString();
        pageCount = in.readInt();
        preview = in.readParcelable(ProductDetails.class.getClassLoader());
        price = in.readLong();
        quantity = in.readInt();
        scale = in.readFloat();
        shipping = in.readString();
        size = in.readString();
        sku = in.readString();
        sourceType = (ImageSourceType) in.readSerializable();
        textColor = in.readString();
        timestamp = in.readLong();
        widthMm = in.readFloat();
        doubleSided = in.readByte() != 0;
        glossy = in.readByte() != 0;
    }
    @Override public int describeContents() { return 0; }
    /**
     * Writes the fields in the order the Parcel constructor reads them. The flags value is handed
     * on to the nested cover, frame and preview so they are written under the same flags as this
     * item.
     */
    @Override public void writeToParcel(Parcel dest, int flags) {
        dest.writeLong(productId);
        dest.writeString(background);
        dest.writeString(barcode);
        dest.writeString(billing);
        dest.writeFloat(bleed);
        dest.writeString(caption);
        dest.writeString(color);
        dest.writeInt(copies);
        dest.writeParcelable(cover, flags);
        dest.writeString(currency);
        dest.writeString(description);
        dest.writeInt(dpi);
        dest.writeString(extra);
        dest.writeSerializable(finish);
        dest.writeString(font);
        dest.writeParcelable(frame, flags);
        dest.writeFloat(heightMm);
        dest.writeString(imageUrl);
        dest.writeInt(index);
        dest.writeLong(itemId);
        dest.writeString(label);
        dest.writeString(layout);
        dest.writeFloat(margin);
        dest.writeString(name);
        dest.writeString(notes);
        dest.writeString(notice);
        dest.writeInt(pageCount);
        dest.writeParcelable(preview, flags);
        dest.writeLong(price);
        dest.writeInt(quantity);
        dest.writeFloat(scale);
        dest.writeString(shipping);
        dest.writeString(size);
        dest.writeString(sku);
        dest.writeSerializable(sourceType);
        dest.writeString(textColor);
        dest.writeLong(timestamp);
        dest.writeFloat(widthMm);
        // true becomes 1 and false 0; the reader maps any non-zero byte back to true.
        dest.writeByte((byte) (doubleSided ? 1 : 0));
        dest.writeByte((byte) (glossy ? 1 : 0));
    }
    /**
     * Android uses this static CREATOR to rebuild items from a Parcel and to allocate arrays of
     * them, for example when a list of items is unparcelled; newArray returns an array of nulls of
     * the requested length.
     */
    public static final Creator<ProductItem> CREATOR = new Creator<ProductItem>() {
        @Override public ProductItem createFromParcel(Parcel in) { return new ProductItem(in); }
        @Override public ProductItem[] newArray(int size) { return new ProductItem[size]; }
    };
}

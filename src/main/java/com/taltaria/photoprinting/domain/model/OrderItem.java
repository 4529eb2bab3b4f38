/*
 * Holds one order line (product and variant ids, width, page and copy counts, money amounts in
 * whole cents, file and display strings, enum choices and a date) and carries it between Android
 * components as a Parcel. writeToParcel writes all eighteen fields in a fixed sequence. The
 * protected Parcel constructor reads them back in that same sequence. The framework rebuilds
 * instances through CREATOR, which calls that constructor.
 */
package com.taltaria.photoprinting.domain.model;

import android.os.Parcel;
import android.os.Parcelable;
import com.taltaria.photoprinting.data.local.enums.OrderStatus;
import com.taltaria.photoprinting.data.local.enums.ProductType;
import com.taltaria.photoprinting.presentation.enums.ProductFinish;
import com.taltaria.photoprinting.presentation.enums.SizeUnit;
import java.util.Date;

public class OrderItem implements Parcelable {
    private long productId;
    private long variantId;
    private long widthMm;
    private int pageCount;
    private int copies;
    /**
     * The three cent amounts are set independently, and no method here works out the total from
     * unit price, copies or discount, so changing one leaves the others as they were.
     */
    private long totalCents;
    private long discountCents;
    private long unitPriceCents;
    private String fileName;
    private String label;
    private String notes;
    private String sourcePath;
    private String thumbnail;
    private ProductFinish finish;
    private ProductType productType;
    private SizeUnit sizeUnit;
    /**
     * Only the Parcel constructor in this class assigns status and createdDate, since they have
     * getters and no setters; a freshly built new OrderItem() returns null for both.
     */
    private OrderStatus status;
    private Date createdDate;

    public long getProductId() { return productId; }
    public void setProductId(long productId) { this.productId = productId; }
    public long getVariantId() { return variantId; }
    public void setVariantId(long variantId) { this.variantId = variantId; }
    public long getWidthMm() { return widthMm; }
    public void setWidthMm(long widthMm) { this.widthMm = widthMm; }
    public int getPageCount() { return pageCount; }
    public void setPageCount(int pageCount) { this.pageCount = pageCount; }
    public int getCopies() { return copies; }
    public void setCopies(int copies) { this.copies = copies; }
    public long getTotalCents() { return totalCents; }
    public void setTotalCents(long totalCents) { this.totalCents = totalCents; }
    public long getDiscountCents() { return discountCents; }
    public void setDiscountCents(long discountCents) { this.discountCents = discountCents; }
    public long getUnitPriceCents() { return unitPriceCents; }
    public void setUnitPriceCents(long unitPriceCents) { this.unitPriceCents = unitPriceCents; }
    public String getFileName() { return fileName; }
    public void setFileName(String fileName) { this.fileName = fileName; }
    public String getLabel() { return label; }
    public void setLabel(String label) { this.label = label; }
    public String getNotes() { return notes; }
    public void setNotes(String notes) { this.notes = notes; }
    public String getSourcePath() { return sourcePath; }
    public void setSourcePath(String sourcePath) { this.sourcePath = sourcePath; }
    public String getThumbnail() { return thumbnail; }
    public void setThumbnail(String thumbnail) { this.thumbnail = thumbnail; }
    public ProductFinish getFinish() { return finish; }
    public void setFinish(ProductFinish finish) { this.finish = finish; }
    public ProductType getProductType() { return productType; }
    public void setProductType(ProductType productType) { this.productType = productType; }
    public SizeUnit getSizeUnit() { return sizeUnit; }
    public void setSizeUnit(SizeUnit sizeUnit) { this.sizeUnit = sizeUnit; }
    public OrderStatus getStatus() { return status; }
    public Date getCreatedDate() { return createdDate; }

    /**
     * Leaves every field at its Java default: zero ids, counts and cents, and null strings, enums
     * and date.
     */
    public OrderItem() { }
    /**
     * Reads fields in exactly the order writeToParcel wrote them. A Parcel carries no field names,
     * so adding, removing or reordering a field on one side only shifts every later read and
     * yields wrong values or a ClassCastException.
     */
    protected OrderItem(Parcel in) {
        productId = in.readLong();
        variantId = in.readLong();
        widthMm = in.readLong();
        pageCount = in.readInt();
        copies = in.readInt();
        totalCents = in.readLong();
        discountCents = in.readLong();
        unitPriceCents = in.readLong();
        fileName = in.readString();
        label = in.readString();
        notes = in.readString();
        sourcePath = in.readString();
        thumbnail = in.readString();
        // Enum and Date fields travel as Serializable, so each read needs a cast back to its type;
        // a null written on the other side reads back as null.
        finish = (ProductFinish) in.readSerializable();
        productType = (ProductType) in.readSerializable();
        sizeUnit = (SizeUnit) in.readSerializable();
        status = (OrderStatus) in.readSerializable();
        createdDate = (Date) in.readSerializable();
    }
    /**
     * Returning zero declares that the flattened data holds no file descriptors.
     */
    @Override public int describeContents() { return 0; }
    /**
     * The flags argument is not consulted, so the same sequence is written for every caller; null
     * strings and null serializables are accepted and written as null.
     */
    @Override public void writeToParcel(Parcel dest, int flags) {
        dest.writeLong(productId);
        dest.writeLong(variantId);
        dest.writeLong(widthMm);
        dest.writeInt(pageCount);
        dest.writeInt(copies);
        dest.writeLong(totalCents);
        dest.writeLong(discountCents);
        dest.writeLong(unitPriceCents);
        dest.writeString(fileName);
        dest.writeString(label);
        dest.writeString(notes);
        dest.writeString(sourcePath);
        dest.writeString(thumbnail);
        dest.writeSerializable(finish);
        dest.writeSerializable(productType);
        dest.writeSerializable(sizeUnit);
        dest.writeSerializable(status);
        dest.writeSerializable(createdDate);
    }
    /**
     * Android looks this field up by its exact name CREATOR to rebuild instances; newArray returns
     * an array of nulls of the requested size.
     */
    public static final Creator<OrderItem> CREATOR = new Creator<OrderItem>() {
        @Override public OrderItem createFromParcel(Parcel in) { return new OrderItem(in); }
        @Override public OrderItem[] newArray(int size) { return new OrderItem[size]; }
    };
}

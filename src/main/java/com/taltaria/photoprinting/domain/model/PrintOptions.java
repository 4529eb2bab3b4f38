/*
 * Holds print choices as strings for paper type, finish, frame, border, coating, corner and mount.
 * It also holds a variant code, a note, two long timestamps, a printed flag with its date and a
 * ProductSpec reference, all through plain accessors. getId exposes lastModified, so the id and
 * the modification time are one stored value.
 */
package com.taltaria.photoprinting.domain.model;

import java.util.Date;

public class PrintOptions {
    /**
     * DEFAULT is a single shared instance, so its setters change it for every code that uses it;
     * its strings and references start null and its numbers at zero.
     */
    public static final PrintOptions DEFAULT = new PrintOptions();
    private long lastModified;
    private String paperType;
    private String finish;
    private String frame;
    private String border;
    private String coating;
    private String corner;
    private String mount;
    private long variantCode;
    private String note;
    private long createdTime;
    /**
     * printed and printDate are set separately, so printed can be true while printDate is still
     * null, or the reverse.
     */
    private boolean printed;
    private Date printDate;
    private ProductSpec productSpec;

    public long getLastModified() { return lastModified; }
    /**
     * Also changes what getId returns, since both read lastModified.
     */
    public void setLastModified(long lastModified) { this.lastModified = lastModified; }
    public String getPaperType() { return paperType; }
    public void setPaperType(String paperType) { this.paperType = paperType; }
    public String getFinish() { return finish; }
    public void setFinish(String finish) { this.finish = finish; }
    public String getFrame() { return frame; }
    public void setFrame(String frame) { this.frame = frame; }
    public String getBorder() { return border; }
    public void setBorder(String border) { this.border = border; }
    public String getCoating() { return coating; }
    public void setCoating(String coating) { this.coating = coating; }
    public String getCorner() { return corner; }
    public void setCorner(String corner) { this.corner = corner; }
    public String getMount() { return mount; }
    public void setMount(String mount) { this.mount = mount; }
    public long getVariantCode() { return variantCode; }
    public void setVariantCode(long variantCode) { this.variantCode = variantCode; }
    public String getNote() { return note; }
    public void setNote(String note) { this.note = note; }
    public long getCreatedTime() { return createdTime; }
    public void setCreatedTime(long createdTime) { this.createdTime = createdTime; }
    public boolean isPrinted() { return printed; }
    public void setPrinted(boolean printed) { this.printed = printed; }
    public Date getPrintDate() { return printDate; }
    public void setPrintDate(Date printDate) { this.printDate = printDate; }
    public ProductSpec getProductSpec() { return productSpec; }
    public void setProductSpec(ProductSpec productSpec) { this.productSpec = productSpec; }
    /** The address's local id (lastModified), which the basket item stores as its recipient address. */
    public long getId() { return lastModified; }
}

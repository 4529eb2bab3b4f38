/*
 * Mutable description of one print option: overall size, bleed, wrap, mount, frame and border
 * measurements, minimum size and resolution thresholds, a low-quality flag, and lists of prices,
 * patterns and shipping costs. DEFAULT and EMPTY are two separate shared instances whose fields
 * start as null, zero or false.
 */
package com.taltaria.photoprinting.domain.model;

import java.util.List;

public class Finish {
    /**
     * DEFAULT and EMPTY have identical contents but are different objects, and equals is not
     * overridden, so each marker must be compared against itself by reference.
     */
    public static final Finish DEFAULT = new Finish();
    public static final Finish EMPTY = new Finish();
    private long id;
    private String name;
    private String sku;
    /**
     * Width and height are floats while the measurements below are ints, and the class records no
     * unit for any of them.
     */
    private float width;
    private float height;
    /**
     * Bleed, wrap depth and the mount and frame sizes are stored as given, with no range check, so
     * zero or negative values are accepted.
     */
    private int imageBleed;
    private int wrapDepth;
    private int mountBleed;
    private int mountWidth;
    private int mountHeight;
    private int frameWidth;
    private int frameHeight;
    private int frameDepth;
    private int frameThickness;
    /**
     * minSet, minWidth, minHeight and minDpi are thresholds only; this class compares nothing
     * against them.
     */
    private int minSet;
    private double minWidth;
    private double minHeight;
    private int minDpi;
    /**
     * The four border widths are independent, so the sides can differ, and borderColour is a free
     * string with no format check.
     */
    private int borderTop;
    private int borderRight;
    private int borderBottom;
    private int borderLeft;
    private String borderColour;
    /**
     * A plain flag that starts as false; nothing here derives it from minDpi or the size fields.
     */
    private boolean lowQuality;
    /**
     * Each list is stored and returned as the same reference, so changes made through a getter's
     * result show up in this object, and all three are null until set.
     */
    private List<ProductPrice> prices;
    private List<Finish2> patterns;
    private List<OrderItem3> shippingCosts;
    /**
     * From here to rank the fields have getters only, and no constructor or method in this class
     * assigns them.
     */
    private String description;
    private float price;
    private float surcharge;
    private String code;
    private String category;
    private String colour;
    private String type;
    private int rank;

    public long getId() { return id; }
    public void setId(long id) { this.id = id; }
    public String getName() { return name; }
    public void setName(String name) { this.name = name; }
    public String getSku() { return sku; }
    public void setSku(String sku) { this.sku = sku; }
    public float getWidth() { return width; }
    public void setWidth(float width) { this.width = width; }
    public float getHeight() { return height; }
    public void setHeight(float height) { this.height = height; }
    public int getImageBleed() { return imageBleed; }
    public void setImageBleed(int imageBleed) { this.imageBleed = imageBleed; }
    public int getWrapDepth() { return wrapDepth; }
    public void setWrapDepth(int wrapDepth) { this.wrapDepth = wrapDepth; }
    public int getMountBleed() { return mountBleed; }
    public void setMountBleed(int mountBleed) { this.mountBleed = mountBleed; }
    public int getMountWidth() { return mountWidth; }
    public void setMountWidth(int mountWidth) { this.mountWidth = mountWidth; }
    public int getMountHeight() { return mountHeight; }
    public void setMountHeight(int mountHeight) { this.mountHeight = mountHeight; }
    public int getFrameWidth() { return frameWidth; }
    public void setFrameWidth(int frameWidth) { this.frameWidth = frameWidth; }
    public int getFrameHeight() { return frameHeight; }
    public void setFrameHeight(int frameHeight) { this.frameHeight = frameHeight; }
    public int getFrameDepth() { return frameDepth; }
    public void setFrameDepth(int frameDepth) { this.frameDepth = frameDepth; }
    public int getFrameThickness() { return frameThickness; }
    public void setFrameThickness(int frameThickness) { this.frameThickness = frameThickness; }
    public int getMinSet() { return minSet; }
    public void setMinSet(int minSet) { this.minSet = minSet; }
    public double getMinWidth() { return minWidth; }
    public void setMinWidth(double minWidth) { this.minWidth = minWidth; }
    public double getMinHeight() { return minHeight; }
    public void setMinHeight(double minHeight) { this.minHeight = minHeight; }
    public int getMinDpi() { return minDpi; }
    public void setMinDpi(int minDpi) { this.minDpi = minDpi; }
    public int getBorderTop() { return borderTop; }
    public void setBorderTop(int borderTop) { this.borderTop = borderTop; }
    public int getBorderRight() { return borderRight; }
    public void setBorderRight(int borderRight) { this.borderRight = borderRight; }
    public int getBorderBottom() { return borderBottom; }
    public void setBorderBottom(int borderBottom) { this.borderBottom = borderBottom; }
    public int getBorderLeft() { return borderLeft; }
    public void setBorderLeft(int borderLeft) { this.borderLeft = borderLeft; }
    public String getBorderColour() { return borderColour; }
    public void setBorderColour(String borderColour) { this.borderColour = borderColour; }
    public boolean isLowQuality() { return lowQuality; }
    public void setLowQuality(boolean lowQuality) { this.lowQuality = lowQuality; }
    public List<ProductPrice> getPrices() { return prices; }
    public void setPrices(List<ProductPrice> prices) { this.prices = prices; }
    public List<Finish2> getPatterns() { return patterns; }
    public void setPatterns(List<Finish2> patterns) { this.patterns = patterns; }
    public List<OrderItem3> getShippingCosts() { return shippingCosts; }
    public void setShippingCosts(List<OrderItem3> shippingCosts) { this.shippingCosts = shippingCosts; }
    public String getDescription() { return description; }
    public float getPrice() { return price; }
    public float getSurcharge() { return surcharge; }
    public String getCode() { return code; }
    public String getCategory() { return category; }
    public String getColour() { return colour; }
    public String getType() { return type; }
    public int getRank() { return rank; }
}

/*
 * Holds one product size's dimensions, bleed and wrap, mount and frame sizes, minimum sizes and
 * DPI, border widths and colour, a low-quality flag and the owning product id. All of these are
 * plain fields with no validation. The one-letter setters are overloaded, so which field a call
 * writes depends on the static type of its argument.
 */
package com.taltaria.photoprinting.data.local.entity;

/**
 * Row of the `product_size` table. Accessor names are the ones its callers use.
 */
public class ProductSpec {
    /**
     * The id and productId are both long and are set by a(long) and b(long). Passing an int
     * variable instead reaches a(int) or b(int) and writes imageBleed or wrapDepth.
     */
    private long id;
    private String name;
    private String sku;
    /**
     * Width and height are doubles set through a(double) and b(double). A literal call such as
     * a(30) passes an int and so sets imageBleed; write a(30.0) or a(30d) to set the width.
     */
    private double width;
    private double height;
    private int imageBleed;
    private int wrapDepth;
    private int mountBleed;
    private int mountWidth;
    private int mountHeight;
    private int frameWidth;
    private int frameHeight;
    private int frameDepth;
    private int frameThickness;
    private int minSet;
    /**
     * minWidth and minHeight use c(double) and d(double). By contrast, c(int) and d(int) write
     * mountBleed and mountWidth, and c(String) writes borderColour.
     */
    private double minWidth;
    private double minHeight;
    private int minDpi;
    /**
     * The four border widths are ints, set by l, m, n and o in top, right, bottom, left order.
     */
    private int borderTop;
    private int borderRight;
    private int borderBottom;
    private int borderLeft;
    private String borderColour;
    /**
     * Starts as false and is only changed by a(boolean).
     */
    private boolean lowQuality;
    private long productId;

    public long getId() { return id; }
    public void a(long id) { this.id = id; }
    public String getName() { return name; }
    public void a(String name) { this.name = name; }
    public String getSku() { return sku; }
    public void b(String sku) { this.sku = sku; }
    public double getWidth() { return width; }
    public void a(double width) { this.width = width; }
    public double getHeight() { return height; }
    public void b(double height) { this.height = height; }
    public int getImageBleed() { return imageBleed; }
    public void a(int imageBleed) { this.imageBleed = imageBleed; }
    public int getWrapDepth() { return wrapDepth; }
    public void b(int wrapDepth) { this.wrapDepth = wrapDepth; }
    public int getMountBleed() { return mountBleed; }
    public void c(int mountBleed) { this.mountBleed = mountBleed; }
    public int getMountWidth() { return mountWidth; }
    public void d(int mountWidth) { this.mountWidth = mountWidth; }
    public int getMountHeight() { return mountHeight; }
    public void e(int mountHeight) { this.mountHeight = mountHeight; }
    public int getFrameWidth() { return frameWidth; }
    public void f(int frameWidth) { this.frameWidth = frameWidth; }
    public int getFrameHeight() { return frameHeight; }
    public void g(int frameHeight) { this.frameHeight = frameHeight; }
    public int getFrameDepth() { return frameDepth; }
    public void h(int frameDepth) { this.frameDepth = frameDepth; }
    public int getFrameThickness() { return frameThickness; }
    public void i(int frameThickness) { this.frameThickness = frameThickness; }
    public int getMinSet() { return minSet; }
    public void j(int minSet) { this.minSet = minSet; }
    public double getMinWidth() { return minWidth; }
    public void c(double minWidth) { this.minWidth = minWidth; }
    public double getMinHeight() { return minHeight; }
    public void d(double minHeight) { this.minHeight = minHeight; }
    public int getMinDpi() { return minDpi; }
    public void k(int minDpi) { this.minDpi = minDpi; }
    public int getBorderTop() { return borderTop; }
    public void l(int borderTop) { this.borderTop = borderTop; }
    public int getBorderRight() { return borderRight; }
    public void m(int borderRight) { this.borderRight = borderRight; }
    public int getBorderBottom() { return borderBottom; }
    public void n(int borderBottom) { this.borderBottom = borderBottom; }
    public int getBorderLeft() { return borderLeft; }
    public void o(int borderLeft) { this.borderLeft = borderLeft; }
    public String getBorderColour() { return borderColour; }
    public void c(String borderColour) { this.borderColour = borderColour; }
    public boolean isLowQuality() { return lowQuality; }
    public void a(boolean lowQuality) { this.lowQuality = lowQuality; }
    public long getProductId() { return productId; }
    public void b(long productId) { this.productId = productId; }
}

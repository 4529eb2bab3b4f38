/*
 * Parcelable value describing one canvas entry: an id, label, path, size, coordinate bounds,
 * offsets, margins, scales, RGBA colour parts, rotation, string keys, visible and selected flags,
 * and nested lists of GeoLocation and ProductSize items. Identity is narrow: equals and hashCode
 * look only at recordId and label, so specs that differ in any other field compare equal. The
 * Parcel constructor and writeToParcel move all 27 fields in one matching order. The nested lists
 * depend on the CREATOR of their element types.
 */
package com.taltaria.photoprinting.presentation.model;

import android.os.Parcel;
import android.os.Parcelable;
import java.util.List;

public class CanvasSpec implements Parcelable {
    /**
     * Shared instance with recordId 0, null label, path and lists, and both flags false; it is
     * mutable, so changes reach every user.
     */
    public static final CanvasSpec EMPTY = new CanvasSpec();
    private long recordId;
    private String label;
    private String path;
    private float width;
    private float height;
    private int minX;
    private int minY;
    private int maxX;
    private int maxY;
    private int offsetX;
    private int offsetY;
    private int marginTop;
    private int marginLeft;
    private int marginRight;
    private int marginBottom;
    private double scaleX;
    private double scaleY;
    private int red;
    private int green;
    private int blue;
    private int alpha;
    private int rotation;
    private List<String> keys;
    private boolean visible;
    private List<GeoLocation> layers;
    private List<ProductSize> shapes;
    private boolean selected;

    /**
     * Uses only recordId and label, with two null labels counted as equal; geometry, colour and
     * selection are ignored, so List.contains or indexOf still finds a spec after those fields
     * change.
     */
    @Override public boolean equals(Object o) {
        if (this == o) return true;
        if (!(o instanceof CanvasSpec)) return false;
        CanvasSpec that = (CanvasSpec) o;
        return recordId == that.recordId && (label == null ? that.label == null : label.equals(that.label));
    }
    /**
     * Folds the 64-bit recordId into an int by XOR of its high and low halves, then adds the label
     * hash to 31 times that value, which agrees with equals; for recordId 5 and a null label the
     * result is 31 * 5 + 0 = 155. Both inputs are mutable, so changing recordId or label while the
     * spec is in a HashSet or is a HashMap key changes its hash.
     */
    @Override public int hashCode() { return 31 * (int) (recordId ^ (recordId >>> 32)) + (label == null ? 0 : label.hashCode()); }
    public long getRecordId() { return recordId; }
    public void setRecordId(long recordId) { this.recordId = recordId; }
    public String getLabel() { return label; }
    public void setLabel(String label) { this.label = label; }
    public String getPath() { return path; }
    public void setPath(String path) { this.path = path; }
    public float getWidth() { return width; }
    public void setWidth(float width) { this.width = width; }
    public float getHeight() { return height; }
    public void setHeight(float height) { this.height = height; }
    public int getMinX() { return minX; }
    public void setMinX(int minX) { this.minX = minX; }
    public int getMinY() { return minY; }
    public void setMinY(int minY) { this.minY = minY; }
    public int getMaxX() { return maxX; }
    public void setMaxX(int maxX) { this.maxX = maxX; }
    public int getMaxY() { return maxY; }
    public void setMaxY(int maxY) { this.maxY = maxY; }
    public int getOffsetX() { return offsetX; }
    public void setOffsetX(int offsetX) { this.offsetX = offsetX; }
    public int getOffsetY() { return offsetY; }
    public void setOffsetY(int offsetY) { this.offsetY = offsetY; }
    public int getMarginTop() { return marginTop; }
    public void setMarginTop(int marginTop) { this.marginTop = marginTop; }
    public int getMarginLeft() { return marginLeft; }
    public void setMarginLeft(int marginLeft) { this.marginLeft = marginLeft; }
    public int getMarginRight() { return marginRight; }
    public void setMarginRight(int marginRight) { this.marginRight = marginRight; }
    public int getMarginBottom() { return marginBottom; }
    public void setMarginBottom(int marginBottom) { this.marginBottom = marginBottom; }
    public double getScaleX() { return scaleX; }
    public void setScaleX(double scaleX) { this.scaleX = scaleX; }
    public double getScaleY() { return scaleY; }
    public void setScaleY(double scaleY) { this.scaleY = scaleY; }
    public int getRed() { return red; }
    public void setRed(int red) { this.red = red; }
    public int getGreen() { return green; }
    public void setGreen(int green) { this.green = green; }
    public int getBlue() { return blue; }
    public void setBlue(int blue) { this.blue = blue; }
    public int getAlpha() { return alpha; }
    public void setAlpha(int alpha) { this.alpha = alpha; }
    public int getRotation() { return rotation; }
    public void setRotation(int rotation) { this.rotation = rotation; }
    public List<String> getKeys() { return keys; }
    public void setKeys(List<String> keys) { this.keys = keys; }
    public boolean isVisible() { return visible; }
    public void setVisible(boolean visible) { this.visible = visible; }
    public List<GeoLocation> getLayers() { return layers; }
    public void setLayers(List<GeoLocation> layers) { this.layers = layers; }
    public List<ProductSize> getShapes() { return shapes; }
    public void setShapes(List<ProductSize> shapes) { this.shapes = shapes; }
    public boolean isSelected() { return selected; }
    public void setSelected(boolean selected) { this.selected = selected; }

    public CanvasSpec() {
    }

    /**
     * Must read in writeToParcel's order: a long, two strings, two floats, ten ints, two doubles,
     * five ints, a string list, a flag byte, two typed lists and a last flag byte.
     */
    protected CanvasSpec(Parcel in) {
        recordId = in.readLong();
        label = in.readString();
        path = in.readString();
        width = in.readFloat();
        height = in.readFloat();
        minX = in.readInt();
        minY = in.readInt();
        maxX = in.readInt();
        maxY = in.readInt();
        offsetX = in.readInt();
        offsetY = in.readInt();
        marginTop = in.readInt();
        marginLeft = in.readInt();
        marginRight = in.readInt();
        marginBottom = in.readInt();
        scaleX = in.readDouble();
        scaleY = in.readDouble();
        red = in.readInt();
        green = in.readInt();
        blue = in.readInt();
        alpha = in.readInt();
        rotation = in.readInt();
        keys = in.createStringArrayList();
        // Booleans travel as one byte, 1 for true and 0 for false; any non-zero byte reads back as
        // true.
        visible = in.readByte() != 0;
        // Elements are rebuilt through GeoLocation.CREATOR, so GeoLocation must remain Parcelable;
        // a null list written by writeTypedList comes back as null rather than empty.
        layers = in.createTypedArrayList(GeoLocation.CREATOR);
        shapes = in.createTypedArrayList(ProductSize.CREATOR);
        selected = in.readByte() != 0;
    }
    @Override public int describeContents() { return 0; }
    @Override public void writeToParcel(Parcel dest, int flags) {
        dest.writeLong(recordId);
        dest.writeString(label);
        dest.writeString(path);
        dest.writeFloat(width);
        dest.writeFloat(height);
        dest.writeInt(minX);
        dest.writeInt(minY);
        dest.writeInt(maxX);
        dest.writeInt(maxY);
        dest.writeInt(offsetX);
        dest.writeInt(offsetY);
        dest.writeInt(marginTop);
        dest.writeInt(marginLeft);
        dest.writeInt(marginRight);
        dest.writeInt(marginBottom);
        dest.writeDouble(scaleX);
        dest.writeDouble(scaleY);
        dest.writeInt(red);
        dest.writeInt(green);
        dest.writeInt(blue);
        dest.writeInt(alpha);
        dest.writeInt(rotation);
        dest.writeStringList(keys);
        dest.writeByte((byte) (visible ? 1 : 0));
        // writeTypedList writes each element's own data without its class name, which is why the
        // reader has to name the element CREATOR explicitly.
        dest.writeTypedList(layers);
        dest.writeTypedList(shapes);
        dest.writeByte((byte) (selected ? 1 : 0));
    }
    public static final Creator<CanvasSpec> CREATOR = new Creator<CanvasSpec>() {
        @Override public CanvasSpec createFromParcel(Parcel in) { return new CanvasSpec(in); }
        @Override public CanvasSpec[] newArray(int size) { return new CanvasSpec[size]; }
    };
}

/*
 * Mutable, non-Parcelable holder for one cart entry: a copy count, finish, material, titles, image
 * URLs, a framed flag, timestamps as longs and a list of ItemSpec entries, plus links to a
 * CartItem, a ProductDetails layout and a CanvasSpec border. Getters hand back the stored
 * references and setters keep the ones given, so the items list and the linked objects are shared
 * with whoever supplied or fetched them. No field is checked or derived from another.
 */
package com.taltaria.photoprinting.presentation.model;

import com.taltaria.photoprinting.presentation.enums.ProductFinish;
import java.util.ArrayList;

public class CartItem2 {
    /**
     * Primitive int, so a new entry has 0 copies until setCopies is called.
     */
    private int copies;
    /**
     * createdAt and modifiedAt are plain long values here, unlike CartItem's Date createdAt;
     * nothing in this class converts between the two.
     */
    private long createdAt;
    /**
     * Null until set; nothing here supplies a default finish.
     */
    private ProductFinish finish;
    /**
     * Declared as ArrayList rather than List, so callers of setItems must pass an ArrayList;
     * getItems returns this same list, so adding to it changes the entry directly.
     */
    private ArrayList<ItemSpec> items;
    private String material;
    private long modifiedAt;
    private String previewUrl;
    private String subtitle;
    private String thumbnailUrl;
    private String title;
    /**
     * Primitive boolean, false until setFramed(true) is called.
     */
    private boolean framed;
    private long position;
    private long productId;
    /**
     * Holds a CartItem under the name spec, kept apart from this entry's own fields; setting one
     * does not update the other.
     */
    private CartItem spec;
    private ProductDetails layout;
    private CanvasSpec border;

    public int getCopies() { return copies; }
    public void setCopies(int copies) { this.copies = copies; }
    public long getCreatedAt() { return createdAt; }
    public void setCreatedAt(long createdAt) { this.createdAt = createdAt; }
    public ProductFinish getFinish() { return finish; }
    public void setFinish(ProductFinish finish) { this.finish = finish; }
    public ArrayList<ItemSpec> getItems() { return items; }
    public void setItems(ArrayList<ItemSpec> items) { this.items = items; }
    public String getMaterial() { return material; }
    public void setMaterial(String material) { this.material = material; }
    public long getModifiedAt() { return modifiedAt; }
    public void setModifiedAt(long modifiedAt) { this.modifiedAt = modifiedAt; }
    public String getPreviewUrl() { return previewUrl; }
    public void setPreviewUrl(String previewUrl) { this.previewUrl = previewUrl; }
    public String getSubtitle() { return subtitle; }
    public void setSubtitle(String subtitle) { this.subtitle = subtitle; }
    public String getThumbnailUrl() { return thumbnailUrl; }
    public void setThumbnailUrl(String thumbnailUrl) { this.thumbnailUrl = thumbnailUrl; }
    public String getTitle() { return title; }
    public void setTitle(String title) { this.title = title; }
    public boolean isFramed() { return framed; }
    public void setFramed(boolean framed) { this.framed = framed; }
    public void setPosition(long position) { this.position = position; }
    public void setProductId(long productId) { this.productId = productId; }
    public void setSpec(CartItem spec) { this.spec = spec; }
    public ProductDetails getLayout() { return layout; }
    public void setLayout(ProductDetails layout) { this.layout = layout; }
    public CanvasSpec getBorder() { return border; }
    public void setBorder(CanvasSpec border) { this.border = border; }

    /**
     * Static nested, so instances can be created without an enclosing CartItem2; each holds one
     * image's settings: text fields, crop ints, DPI, file size, a ProductSize frame, URLs and a
     * local path, rotation, SKU, zoom, format, label, scale, times and a pixel width.
     */
    public static class ItemSpec {
        private String background;
        private String cacheKey;
        private String caption;
        private String colour;
        /**
         * cropHeight, cropWidth, cropX and cropY all start at 0 and are stored as given, with no
         * check that they are non-negative.
         */
        private int cropHeight;
        private int cropWidth;
        private int cropX;
        private int cropY;
        private int dpi;
        private long fileSize;
        private ProductSize frame;
        private String imageUrl;
        private String localPath;
        private String notes;
        private int rotation;
        private String sku;
        private String thumbUrl;
        /**
         * zoom is a String while scale is a double; the two are stored separately and neither is
         * derived from the other.
         */
        private String zoom;
        /**
         * createdTime, lastModified and updatedTime are independent long fields that each start at
         * 0.
         */
        private long createdTime;
        private String format;
        private String label;
        private long lastModified;
        private double scale;
        private long updatedTime;
        private int widthPx;

        public String getBackground() { return background; }
        public void setBackground(String background) { this.background = background; }
        public String getCacheKey() { return cacheKey; }
        public void setCacheKey(String cacheKey) { this.cacheKey = cacheKey; }
        public String getCaption() { return caption; }
        public void setCaption(String caption) { this.caption = caption; }
        public String getColour() { return colour; }
        public void setColour(String colour) { this.colour = colour; }
        public int getCropHeight() { return cropHeight; }
        public void setCropHeight(int cropHeight) { this.cropHeight = cropHeight; }
        public int getCropWidth() { return cropWidth; }
        public void setCropWidth(int cropWidth) { this.cropWidth = cropWidth; }
        public int getCropX() { return cropX; }
        public void setCropX(int cropX) { this.cropX = cropX; }
        public int getCropY() { return cropY; }
        public void setCropY(int cropY) { this.cropY = cropY; }
        public int getDpi() { return dpi; }
        public void setDpi(int dpi) { this.dpi = dpi; }
        public long getFileSize() { return fileSize; }
        public void setFileSize(long fileSize) { this.fileSize = fileSize; }
        public ProductSize getFrame() { return frame; }
        public void setFrame(ProductSize frame) { this.frame = frame; }
        public String getImageUrl() { return imageUrl; }
        public void setImageUrl(String imageUrl) { this.imageUrl = imageUrl; }
        public String getLocalPath() { return localPath; }
        public void setLocalPath(String localPath) { this.localPath = localPath; }
        public String getNotes() { return notes; }
        public void setNotes(String notes) { this.notes = notes; }
        public int getRotation() { return rotation; }
        public void setRotation(int rotation) { this.rotation = rotation; }
        public String getSku() { return sku; }
        public void setSku(String sku) { this.sku = sku; }
        public String getThumbUrl() { return thumbUrl; }
        public void setThumbUrl(String thumbUrl) { this.thumbUrl = thumbUrl; }
        public String getZoom() { return zoom; }
        public void setZoom(String zoom) { this.zoom = zoom; }
        public void setCreatedTime(long createdTime) { this.createdTime = createdTime; }
        public String getFormat() { return format; }
        public void setFormat(String format) { this.format = format; }
        public void setLabel(String label) { this.label = label; }
        public void setLastModified(long lastModified) { this.lastModified = lastModified; }
        public void setScale(double scale) { this.scale = scale; }
        public void setUpdatedTime(long updatedTime) { this.updatedTime = updatedTime; }
        public void setWidthPx(int widthPx) { this.widthPx = widthPx; }
    }
}

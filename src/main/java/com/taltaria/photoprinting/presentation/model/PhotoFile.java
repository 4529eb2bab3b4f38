/*
 * Mutable description of one photo: caption, name, paths and URLs, width and height, file size,
 * rotation and a selection flag. It is a plain bean with no equality override and no parcel
 * support. Two instances with identical fields are still distinct objects, and it cannot be put
 * into an Intent extra as is.
 */
package com.taltaria.photoprinting.presentation.model;


public class PhotoFile {
    private String caption;
    private long fileSize;
    private int height;
    private String localPath;
    private String name;
    private String path;
    private int rotation;
    private String thumbUrl;
    private String url;
    private int width;
    /**
     * Defaults to false, so a newly built PhotoFile starts unselected until setSelected(true) is
     * called.
     */
    private boolean selected;

    public String getCaption() { return caption; }
    public void setCaption(String caption) { this.caption = caption; }
    public long getFileSize() { return fileSize; }
    public void setFileSize(long fileSize) { this.fileSize = fileSize; }
    public int getHeight() { return height; }
    public void setHeight(int height) { this.height = height; }
    public String getLocalPath() { return localPath; }
    public void setLocalPath(String localPath) { this.localPath = localPath; }
    public String getName() { return name; }
    public void setName(String name) { this.name = name; }
    public String getPath() { return path; }
    public void setPath(String path) { this.path = path; }
    public int getRotation() { return rotation; }
    public void setRotation(int rotation) { this.rotation = rotation; }
    public String getThumbUrl() { return thumbUrl; }
    public void setThumbUrl(String thumbUrl) { this.thumbUrl = thumbUrl; }
    public String getUrl() { return url; }
    public void setUrl(String url) { this.url = url; }
    public int getWidth() { return width; }
    public void setWidth(int width) { this.width = width; }
    public boolean isSelected() { return selected; }
    public void setSelected(boolean selected) { this.selected = selected; }
}

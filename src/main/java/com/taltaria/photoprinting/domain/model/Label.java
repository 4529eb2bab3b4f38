/*
 * Mutable record of an image id, a path and a label text; imageId is a boxed Long, so unlike a
 * primitive id it can be null.
 */
package com.taltaria.photoprinting.domain.model;

public class Label {
    private Long imageId;
    private String path;
    private String label;

    public Long getImageId() { return imageId; }
    public void setImageId(Long imageId) { this.imageId = imageId; }
    public String getPath() { return path; }
    public void setPath(String path) { this.path = path; }
    public String getLabel() { return label; }
    public void setLabel(String label) { this.label = label; }
}

/*
 * Value holder for an image id, label and path. Equality and hash cover all three fields, so two
 * items match only when id, label and path are all equal, with null matching null.
 */
package com.taltaria.photoprinting.presentation.model;

import java.util.Objects;

public class ImageItem {
    private Long imageId;
    private String label;
    private String path;

    @Override public boolean equals(Object o) {
        if (this == o) return true;
        if (!(o instanceof ImageItem)) return false;
        ImageItem that = (ImageItem) o;
        return Objects.equals(imageId, that.imageId) && Objects.equals(label, that.label) && Objects.equals(path, that.path);
    }
    /**
     * Because every field feeds the hash, changing one with a setter while the item sits in a
     * HashSet or HashMap key leaves it under its old bucket, where lookups miss it.
     */
    @Override public int hashCode() { return Objects.hash(imageId, label, path); }
    public void setImageId(Long imageId) { this.imageId = imageId; }
    public void setLabel(String label) { this.label = label; }
    public String getPath() { return path; }
    public void setPath(String path) { this.path = path; }
}

/*
 * Holds a project id with its ImageItem list and CanvasSpec page list; both lists are stored as
 * given, with no check that their sizes match.
 */
package com.taltaria.photoprinting.presentation.model;

import java.util.List;

public class PhotoGroup {
    private List<ImageItem> images;
    private List<CanvasSpec> pages;
    private long projectId;

    public List<ImageItem> getImages() { return images; }
    public void setImages(List<ImageItem> images) { this.images = images; }
    public List<CanvasSpec> getPages() { return pages; }
    public void setPages(List<CanvasSpec> pages) { this.pages = pages; }
    public long getProjectId() { return projectId; }
    public void setProjectId(long projectId) { this.projectId = projectId; }
}

/*
 * Mutable record pairing an id and slug with a title, content, group name and an openFrom to
 * openTo date range; every field starts as null or zero and nothing checks it.
 */
package com.taltaria.photoprinting.domain.model;

import java.util.Date;

public class CartItem {
    private long id;
    private String slug;
    private String title;
    private String content;
    /**
     * Nothing here requires openFrom to come before openTo, and either date may be null.
     */
    private Date openFrom;
    private Date openTo;
    private String groupName;

    public long getId() { return id; }
    public void setId(long id) { this.id = id; }
    public String getSlug() { return slug; }
    public void setSlug(String slug) { this.slug = slug; }
    public String getTitle() { return title; }
    public void setTitle(String title) { this.title = title; }
    public String getContent() { return content; }
    public void setContent(String content) { this.content = content; }
    public Date getOpenFrom() { return openFrom; }
    public void setOpenFrom(Date openFrom) { this.openFrom = openFrom; }
    public Date getOpenTo() { return openTo; }
    public void setOpenTo(Date openTo) { this.openTo = openTo; }
    public String getGroupName() { return groupName; }
    public void setGroupName(String groupName) { this.groupName = groupName; }
}

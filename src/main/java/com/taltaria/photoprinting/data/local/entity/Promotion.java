/*
 * Plain holder for one promotion's id, code, title, description, start and end dates and image
 * URL. It has conventional accessors and no checks.
 */
package com.taltaria.photoprinting.data.local.entity;

import java.util.Date;

/**
 * Row of the `pages` table. Accessor names are the ones its callers use.
 */
public class Promotion {
    private long promotionId;
    private String code;
    private String title;
    private String description;
    /**
     * Both dates are stored and returned as the same Date objects passed in, so changing one after
     * setStartDate or setEndDate also changes this promotion. Either date may be null.
     */
    private Date startDate;
    private Date endDate;
    private String imageUrl;

    public long getPromotionId() { return promotionId; }
    public void setPromotionId(long promotionId) { this.promotionId = promotionId; }
    public String getCode() { return code; }
    public void setCode(String code) { this.code = code; }
    public String getTitle() { return title; }
    public void setTitle(String title) { this.title = title; }
    public String getDescription() { return description; }
    public void setDescription(String description) { this.description = description; }
    public Date getStartDate() { return startDate; }
    public void setStartDate(Date startDate) { this.startDate = startDate; }
    public Date getEndDate() { return endDate; }
    public void setEndDate(Date endDate) { this.endDate = endDate; }
    public String getImageUrl() { return imageUrl; }
    public void setImageUrl(String imageUrl) { this.imageUrl = imageUrl; }
}

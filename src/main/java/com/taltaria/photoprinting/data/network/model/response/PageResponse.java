/*
 * Holds one content page with its numeric id, slug, title, body content and a window given by
 * open_from and open_to, both read through DateTimeConverter.
 */
package com.taltaria.photoprinting.data.network.model.response;

import com.bluelinelabs.logansquare.annotation.JsonField;
import com.bluelinelabs.logansquare.annotation.JsonObject;
import com.taltaria.photoprinting.data.network.model.converter.DateTimeConverter;
import java.util.Date;

@JsonObject
public class PageResponse {
    /**
     * Primitive, so a page without an id reads as 0.
     */
    @JsonField(name = "id")
    private long id;
    @JsonField(name = "slug")
    private String slug;
    @JsonField(name = "title")
    private String title;
    @JsonField(name = "content")
    private String content;
    /**
     * Either end of the window can be null, since a JSON null or a missing key leaves it unset.
     */
    @JsonField(name = "open_from", typeConverter = DateTimeConverter.class)
    private Date openFrom;
    @JsonField(name = "open_to", typeConverter = DateTimeConverter.class)
    private Date openTo;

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
}

/*
 * Groups a list of PhotoFile entries with an etag, locale, source, version and a stored item count
 * that getItemCount prefers over the list size.
 */
package com.taltaria.photoprinting.presentation.model;

import java.util.ArrayList;
import java.util.List;

public class TranslationBundle {
    /**
     * Starts as an empty list so getItemCount works before setEntries is called; after
     * setEntries(null), getItemCount throws whenever itemCount is not positive.
     */
    private List<PhotoFile> entries = new ArrayList<>();
    private String etag;
    /**
     * Zero or negative counts defer to entries.size(): itemCount 0 with 3 entries gives 3, while
     * itemCount 12 with 3 entries gives 12.
     */
    private int itemCount;
    private String locale;
    private String source;
    private long version;

    public List<PhotoFile> getEntries() { return entries; }
    public void setEntries(List<PhotoFile> entries) { this.entries = entries; }
    public String getEtag() { return etag; }
    public void setEtag(String etag) { this.etag = etag; }
    /** The count a source gives (a Facebook album's), else the photos held (a device album's). */
    public int getItemCount() { return itemCount > 0 ? itemCount : entries.size(); }
    public void setItemCount(int itemCount) { this.itemCount = itemCount; }
    public String getLocale() { return locale; }
    public void setLocale(String locale) { this.locale = locale; }
    public String getSource() { return source; }
    public void setSource(String source) { this.source = source; }
    public long getVersion() { return version; }
    public void setVersion(long version) { this.version = version; }
}

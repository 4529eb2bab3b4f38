package com.taltaria.photoprinting.data.local.entity;

/**
 * Row of the `occasions` table. Accessor names are the ones its callers use.
 */
public class Country {
    private long tableId;
    private long id;
    private String text;
    private String language;

    /**
     * Accessors a to d read fields in declaration order. a and b are overloaded: a long argument
     * writes tableId or id, a String writes text or language.
     */
    public long a() { return tableId; }
    public void a(long tableId) { this.tableId = tableId; }
    public long b() { return id; }
    public void b(long id) { this.id = id; }
    public String c() { return text; }
    public void a(String text) { this.text = text; }
    public String d() { return language; }
    public void b(String language) { this.language = language; }
}

package com.taltaria.photoprinting.data.local.entity;

/**
 * Row of the `currencies` table. Accessor names are the ones its callers use.
 */
public class Language {
    /**
     * No constructor is declared, so id starts at 0, and code, name and nativeName start null
     * until set.
     */
    private long id;
    private String code;
    private String name;
    private String nativeName;

    public long getId() { return id; }
    public void setId(long id) { this.id = id; }
    public String getCode() { return code; }
    public void setCode(String code) { this.code = code; }
    public String getName() { return name; }
    public void setName(String name) { this.name = name; }
    public String getNativeName() { return nativeName; }
    public void setNativeName(String nativeName) { this.nativeName = nativeName; }
}

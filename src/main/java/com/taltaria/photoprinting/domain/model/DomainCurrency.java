/*
 * Mutable record of an id, a name, a native name and an iso code, with one shared DEFAULT
 * instance.
 */
package com.taltaria.photoprinting.domain.model;

public class DomainCurrency {
    public static final DomainCurrency DEFAULT = new DomainCurrency();
    private long id;
    private String name;
    private String isoCode;
    private String nameNative;

    public long getId() { return id; }
    public void setId(long id) { this.id = id; }
    public String getName() { return name; }
    public void setName(String name) { this.name = name; }
    /**
     * The getter is named getCode but returns isoCode, which pairs with setIsoCode.
     */
    public String getCode() { return isoCode; }
    public void setIsoCode(String isoCode) { this.isoCode = isoCode; }
    public String getNameNative() { return nameNative; }
    public void setNameNative(String nameNative) { this.nameNative = nameNative; }
}

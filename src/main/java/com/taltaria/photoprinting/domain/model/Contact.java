/*
 * Mutable name, sort order and code record; DEFAULT and EMPTY are two distinct shared instances
 * that can still be modified, so writing to either changes it for every holder.
 */
package com.taltaria.photoprinting.domain.model;

public class Contact {
    public static final Contact DEFAULT = new Contact();
    public static final Contact EMPTY = new Contact();
    private String name;
    private int sortOrder;
    private String code;

    public String getName() { return name; }
    public void setName(String name) { this.name = name; }
    public int getSortOrder() { return sortOrder; }
    public void setSortOrder(int sortOrder) { this.sortOrder = sortOrder; }
    public String getCode() { return code; }
    public void setCode(String code) { this.code = code; }
}

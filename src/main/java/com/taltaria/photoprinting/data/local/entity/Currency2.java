/*
 * Holds an id, code, symbol and name with plain accessors; unset fields read 0 or null.
 */
package com.taltaria.photoprinting.data.local.entity;

/**
 * Row of the `languages` table. Accessor names are the ones its callers use.
 */
public class Currency2 {
    /**
     * DEFAULT is a single shared instance with every field unset, and its setters are public, so
     * any change made to it is seen wherever DEFAULT is read.
     */
    public static final Currency2 DEFAULT = new Currency2();

    private long id;
    private String code;
    private String symbol;
    private String name;

    public long getId() { return id; }
    public void setId(long id) { this.id = id; }
    public String getCode() { return code; }
    public void setCode(String code) { this.code = code; }
    public String getSymbol() { return symbol; }
    public void setSymbol(String symbol) { this.symbol = symbol; }
    public String getName() { return name; }
    public void setName(String name) { this.name = name; }
}

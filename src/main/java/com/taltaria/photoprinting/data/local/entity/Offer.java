/*
 * Holds a keyed price entry with region, ordering and size links, read and written only through
 * one-letter accessors whose letters do not pair up by field.
 */
package com.taltaria.photoprinting.data.local.entity;

/**
 * Row of the `shipping_coasts` table. Accessor names are the ones its callers use.
 */
public class Offer {
    private String key;
    private long id;
    private String name;
    private String description;
    private double price;
    private String currencyCode;
    private long regionId;
    private String regionName;
    private int order;
    private long sizeId;
    private Double additionalPrice;

    /**
     * key is read with i() but written with e(String), while e() reads currencyCode.
     */
    public String i() { return key; }
    public void e(String key) { this.key = key; }
    public long a() { return id; }
    public void a(long id) { this.id = id; }
    public String b() { return name; }
    public void a(String name) { this.name = name; }
    public String c() { return description; }
    public void b(String description) { this.description = description; }
    /**
     * price is a primitive double that reads 0.0 when unset, whereas additionalPrice, read by k(),
     * is a boxed Double that stays null until set.
     */
    public double d() { return price; }
    /**
     * Argument type picks among the a overloads: a(2.5) sets price, a variable of type Double sets
     * additionalPrice, a(5) sets order and a(5L) sets id.
     */
    public void a(double price) { this.price = price; }
    public String e() { return currencyCode; }
    public void c(String currencyCode) { this.currencyCode = currencyCode; }
    public long f() { return regionId; }
    public void b(long regionId) { this.regionId = regionId; }
    public String g() { return regionName; }
    public void d(String regionName) { this.regionName = regionName; }
    public int h() { return order; }
    public void a(int order) { this.order = order; }
    public long j() { return sizeId; }
    public void c(long sizeId) { this.sizeId = sizeId; }
    public Double k() { return additionalPrice; }
    public void a(Double additionalPrice) { this.additionalPrice = additionalPrice; }
}

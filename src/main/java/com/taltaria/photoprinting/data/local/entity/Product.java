/*
 * Holds one product's naming, slugs, SEO text, finish, frame and border flags, category and bundle
 * state, all accessed through one-letter methods. Getter and setter letters are assigned
 * separately, so the same letter often reaches different fields.
 */
package com.taltaria.photoprinting.data.local.entity;

import com.taltaria.photoprinting.data.local.enums.ProductType;

/**
 * Row of the `products` table. Accessor names are the ones its callers use.
 */
public class Product {
    private long id;
    private String name;
    private ProductType type;
    private String description;
    private String strapline;
    private String collectionName;
    private String collectionSlug;
    private String productSlug;
    private Boolean isBase;
    private int order;
    private String metaTitle;
    private String metaDescription;
    private String seoText;
    private String finish;
    private boolean hasBorderColour;
    private boolean hasBorderPattern;
    private boolean hasFrame;
    private String frameColor;
    private boolean hasMessageBottom;
    private String categoryId;
    private Boolean bundle;

    /**
     * Reads and writes pair up by field, not by letter: name is read with b() but written with
     * a(String), and b(String) writes description, which c() reads.
     */
    public long a() { return id; }
    /**
     * There are six overloads of a, and argument type picks the field. a(5L) sets id, a(5) sets
     * order, a(true) sets hasBorderColour and a(Boolean.TRUE) sets isBase. a(null) does not
     * compile, because the String, ProductType and Boolean overloads all match it.
     */
    public void a(long id) { this.id = id; }
    public String b() { return name; }
    public void a(String name) { this.name = name; }
    public ProductType k() { return type; }
    public void a(ProductType type) { this.type = type; }
    public String c() { return description; }
    public void b(String description) { this.description = description; }
    public String d() { return strapline; }
    public void c(String strapline) { this.strapline = strapline; }
    public String e() { return collectionName; }
    public void d(String collectionName) { this.collectionName = collectionName; }
    public String f() { return collectionSlug; }
    public void e(String collectionSlug) { this.collectionSlug = collectionSlug; }
    public String g() { return productSlug; }
    public void f(String productSlug) { this.productSlug = productSlug; }
    /**
     * isBase and bundle, read by h() and u(), are boxed Booleans that can be null, so using one
     * directly as an if condition while it is null throws NullPointerException.
     */
    public Boolean h() { return isBase; }
    public void a(Boolean isBase) { this.isBase = isBase; }
    public int i() { return order; }
    public void a(int order) { this.order = order; }
    public String l() { return metaTitle; }
    public void h(String metaTitle) { this.metaTitle = metaTitle; }
    public String m() { return metaDescription; }
    public void i(String metaDescription) { this.metaDescription = metaDescription; }
    public String n() { return seoText; }
    public void j(String seoText) { this.seoText = seoText; }
    public String o() { return finish; }
    public void k(String finish) { this.finish = finish; }
    public boolean p() { return hasBorderColour; }
    public void a(boolean hasBorderColour) { this.hasBorderColour = hasBorderColour; }
    public boolean q() { return hasBorderPattern; }
    public void b(boolean hasBorderPattern) { this.hasBorderPattern = hasBorderPattern; }
    /**
     * hasFrame and frameColor are independent, so a colour can be stored while r() returns false.
     */
    public boolean r() { return hasFrame; }
    public void c(boolean hasFrame) { this.hasFrame = hasFrame; }
    public String t() { return frameColor; }
    public void l(String frameColor) { this.frameColor = frameColor; }
    public boolean s() { return hasMessageBottom; }
    public void d(boolean hasMessageBottom) { this.hasMessageBottom = hasMessageBottom; }
    public String j() { return categoryId; }
    public void g(String categoryId) { this.categoryId = categoryId; }
    /**
     * Setter b is overloaded too: b(String) writes description, b(boolean) writes hasBorderPattern
     * and b(Boolean) writes bundle, again chosen by argument type.
     */
    public Boolean u() { return bundle; }
    public void b(Boolean bundle) { this.bundle = bundle; }
}

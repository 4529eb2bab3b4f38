/*
 * Plain holder for one voucher's id, code, title, description and expiry value, with conventional
 * accessors and no validation.
 */
package com.taltaria.photoprinting.data.local.entity;

/**
 * Row of the `countries` table. Accessor names are the ones its callers use.
 */
public class Voucher {
    /**
     * id and validUntil are boxed Longs, so both stay null until set, and unboxing either while
     * unset throws NullPointerException.
     */
    private Long id;
    private String code;
    private String title;
    private String description;
    private Long validUntil;

    public Long getId() { return id; }
    public void setId(Long id) { this.id = id; }
    public String getCode() { return code; }
    public void setCode(String code) { this.code = code; }
    public String getTitle() { return title; }
    public void setTitle(String title) { this.title = title; }
    public String getDescription() { return description; }
    public void setDescription(String description) { this.description = description; }
    public Long getValidUntil() { return validUntil; }
    public void setValidUntil(Long validUntil) { this.validUntil = validUntil; }
}

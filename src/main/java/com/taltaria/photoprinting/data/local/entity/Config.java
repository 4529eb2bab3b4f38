/*
 * Holds a key, an int value and a detail string, read through get methods but written through
 * one-letter setters chosen by argument type, so a(3) sets settingValue and a(someString) sets
 * settingKey.
 */
package com.taltaria.photoprinting.data.local.entity;

/**
 * Row of the `product_categories` table. Accessor names are the ones its callers use.
 */
public class Config {
    /**
     * DEFAULT is one shared mutable instance, so a setter called on it changes what every reader
     * of DEFAULT sees.
     */
    public static final Config DEFAULT = new Config();

    private String settingKey;
    private int settingValue;
    private String settingDetail;

    public String getSettingKey() { return settingKey; }
    public void a(String settingKey) { this.settingKey = settingKey; }
    public int getSettingValue() { return settingValue; }
    public void a(int settingValue) { this.settingValue = settingValue; }
    public String getSettingDetail() { return settingDetail; }
    public void b(String settingDetail) { this.settingDetail = settingDetail; }
}

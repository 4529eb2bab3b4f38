/*
 * Plain mutable holder for an id, a second address line, a region and a postal code, with no
 * validation, so any field stays null until set.
 */
package com.taltaria.photoprinting.domain.model;

public class Address {
    private String id;
    private String line2;
    private String region;
    private String zip;

    public String getId() { return id; }
    public void setId(String id) { this.id = id; }
    public String getLine2() { return line2; }
    public void setLine2(String line2) { this.line2 = line2; }
    public String getRegion() { return region; }
    public void setRegion(String region) { this.region = region; }
    public String getZip() { return zip; }
    public void setZip(String zip) { this.zip = zip; }
}

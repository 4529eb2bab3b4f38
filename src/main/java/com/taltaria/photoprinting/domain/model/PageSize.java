/*
 * Describes a page size with a code, name, description and integer width and height, through plain
 * getters and setters.
 */
package com.taltaria.photoprinting.domain.model;

public class PageSize {
    /**
     * DEFAULT is one shared mutable instance with null strings and zero sizes, so calling a setter
     * on it changes it for every holder.
     */
    public static final PageSize DEFAULT = new PageSize();
    private String code;
    private String name;
    private String description;
    private int width;
    private int height;

    public String getCode() { return code; }
    public void setCode(String code) { this.code = code; }
    public String getName() { return name; }
    public void setName(String name) { this.name = name; }
    public String getDescription() { return description; }
    public void setDescription(String description) { this.description = description; }
    public int getWidth() { return width; }
    public void setWidth(int width) { this.width = width; }
    public int getHeight() { return height; }
    public void setHeight(int height) { this.height = height; }
}

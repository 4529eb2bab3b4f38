/*
 * Holds a catalogue product: ids and names, many display and SEO text blocks, feature flags for
 * mount, frame, wrap, messages, colours and patterns, a type, lists of images, discounts and
 * sizes, and a Contact reference. Besides its plain accessors it has a second set of accessor
 * names over the same fields, such as getSku over slug and isInStock over hasMessageBottom. A
 * value set through either name is therefore seen through both. Two static instances, DEFAULT and
 * EMPTY, are created with every field at its default.
 */
package com.taltaria.photoprinting.domain.model;

import com.taltaria.photoprinting.data.local.enums.ProductType;
import java.util.List;

public class Product {
    /**
     * DEFAULT and EMPTY are two distinct objects built the same way. Product does not override
     * equals, so comparing them tells them apart even while their fields match, and a setter
     * called on either changes it for all its holders.
     */
    public static final Product DEFAULT = new Product();
    public static final Product EMPTY = new Product();
    /**
     * id is written through setProductId and read through getId.
     */
    private long id;
    private String name;
    private String description;
    private String strapline;
    /**
     * slug doubles as the SKU: setSlug and setSku write the same field, and getSlug and getSku
     * return it.
     */
    private String slug;
    private boolean base;
    /**
     * order is shared by getOrder/setOrder and getSortOrder/setSortOrder.
     */
    private int order;
    private boolean hasMount;
    /**
     * hasFrame is also read and written as isFeatured/setFeatured, so setFeatured(true) also makes
     * hasFrame() return true.
     */
    private boolean hasFrame;
    private boolean hasWrap;
    private boolean hasMessageTop;
    /**
     * hasMessageBottom is the same field as isInStock/setInStock.
     */
    private boolean hasMessageBottom;
    private String format;
    private boolean hasWrapColour;
    private boolean hasWrapImage;
    private boolean hasMountColour;
    private boolean hasMountPattern;
    /**
     * hasBorderColour backs isCustomizable and hasBorderPattern backs isTaxable, so setting either
     * name changes the other's result; for example, setTaxable(true) makes hasBorderPattern()
     * return true.
     */
    private boolean hasBorderColour;
    private boolean hasBorderPattern;
    private String messageTopFont;
    private String messageBottomFont;
    /**
     * bundle is also exposed as isPublished/setPublished.
     */
    private boolean bundle;
    /**
     * frameColour is also exposed as getColorCode/setColorCode.
     */
    private String frameColour;
    private String finish;
    private String delivery;
    private String descriptionTitle;
    private String detailTitle;
    private String sizeTitle;
    private String sizeDescription;
    private String shippingTitle;
    private String shippingDescription;
    private String packagingTitle;
    private String packagingDescription;
    private String customisationTitle;
    private String colourPatternTitle;
    private String colourPatternDescription;
    private String messageTitle;
    private String messageDescription;
    private String finishTitle;
    private String finishDescription;
    private String inspirationalTitle;
    private String inspirationalDescription;
    private String shopTitle;
    private String shopDescription;
    /**
     * metaTitle is also read and written as getSeoTitle/setSeoTitle.
     */
    private String metaTitle;
    private String metaDescription;
    /**
     * seoText is also read and written as getMaterial/setMaterial.
     */
    private String seoText;
    private String options;
    /**
     * type is null on a new Product, including DEFAULT and EMPTY, so a switch on it needs a null
     * check first.
     */
    private ProductType type;
    /**
     * The images and discounts lists are stored and returned as the very objects passed in, with
     * no copy, and null stays null.
     */
    private List<ProductImage> images;
    private List<Discount> discounts;
    /**
     * The sizes list is written through setSizes but read through getFinishes, and both refer to
     * the same list object the caller passed in.
     */
    private List<Finish> sizes;
    /**
     * contact is written through setContact and read through both getCategory and getSize;
     * setCategory does not touch it.
     */
    private Contact contact;
    private String ean;
    private String subcategory;
    private String brand;
    private String group;
    private String categoryId;

    public long getId() { return id; }
    public void setProductId(long id) { this.id = id; }
    public String getName() { return name; }
    public void setName(String name) { this.name = name; }
    public String getDescription() { return description; }
    public void setDescription(String description) { this.description = description; }
    public String getStrapline() { return strapline; }
    public void setStrapline(String strapline) { this.strapline = strapline; }
    public String getSlug() { return slug; }
    public void setSlug(String slug) { this.slug = slug; }
    public boolean isBase() { return base; }
    public void setBase(boolean base) { this.base = base; }
    public int getOrder() { return order; }
    public void setOrder(int order) { this.order = order; }
    public boolean hasMount() { return hasMount; }
    public void setHasMount(boolean hasMount) { this.hasMount = hasMount; }
    public boolean hasFrame() { return hasFrame; }
    public void setHasFrame(boolean hasFrame) { this.hasFrame = hasFrame; }
    public boolean hasWrap() { return hasWrap; }
    public void setHasWrap(boolean hasWrap) { this.hasWrap = hasWrap; }
    public boolean hasMessageTop() { return hasMessageTop; }
    public void setHasMessageTop(boolean hasMessageTop) { this.hasMessageTop = hasMessageTop; }
    public boolean hasMessageBottom() { return hasMessageBottom; }
    public void setHasMessageBottom(boolean hasMessageBottom) { this.hasMessageBottom = hasMessageBottom; }
    public String getFormat() { return format; }
    public void setFormat(String format) { this.format = format; }
    public boolean hasWrapColour() { return hasWrapColour; }
    public void setHasWrapColour(boolean hasWrapColour) { this.hasWrapColour = hasWrapColour; }
    public boolean hasWrapImage() { return hasWrapImage; }
    public void setHasWrapImage(boolean hasWrapImage) { this.hasWrapImage = hasWrapImage; }
    public boolean hasMountColour() { return hasMountColour; }
    public void setHasMountColour(boolean hasMountColour) { this.hasMountColour = hasMountColour; }
    public boolean hasMountPattern() { return hasMountPattern; }
    public void setHasMountPattern(boolean hasMountPattern) { this.hasMountPattern = hasMountPattern; }
    public boolean hasBorderColour() { return hasBorderColour; }
    public void setHasBorderColour(boolean hasBorderColour) { this.hasBorderColour = hasBorderColour; }
    public boolean hasBorderPattern() { return hasBorderPattern; }
    public void setHasBorderPattern(boolean hasBorderPattern) { this.hasBorderPattern = hasBorderPattern; }
    public String getMessageTopFont() { return messageTopFont; }
    public void setMessageTopFont(String messageTopFont) { this.messageTopFont = messageTopFont; }
    public String getMessageBottomFont() { return messageBottomFont; }
    public void setMessageBottomFont(String messageBottomFont) { this.messageBottomFont = messageBottomFont; }
    public boolean isBundle() { return bundle; }
    public void setBundle(boolean bundle) { this.bundle = bundle; }
    public String getFrameColour() { return frameColour; }
    public void setFrameColour(String frameColour) { this.frameColour = frameColour; }
    public String getFinish() { return finish; }
    public void setFinish(String finish) { this.finish = finish; }
    public String getDelivery() { return delivery; }
    public void setDelivery(String delivery) { this.delivery = delivery; }
    public String getDescriptionTitle() { return descriptionTitle; }
    public void setDescriptionTitle(String descriptionTitle) { this.descriptionTitle = descriptionTitle; }
    public String getDetailTitle() { return detailTitle; }
    public void setDetailTitle(String detailTitle) { this.detailTitle = detailTitle; }
    public String getSizeTitle() { return sizeTitle; }
    public void setSizeTitle(String sizeTitle) { this.sizeTitle = sizeTitle; }
    public String getSizeDescription() { return sizeDescription; }
    public void setSizeDescription(String sizeDescription) { this.sizeDescription = sizeDescription; }
    public String getShippingTitle() { return shippingTitle; }
    public void setShippingTitle(String shippingTitle) { this.shippingTitle = shippingTitle; }
    public String getShippingDescription() { return shippingDescription; }
    public void setShippingDescription(String shippingDescription) { this.shippingDescription = shippingDescription; }
    public String getPackagingTitle() { return packagingTitle; }
    public void setPackagingTitle(String packagingTitle) { this.packagingTitle = packagingTitle; }
    public String getPackagingDescription() { return packagingDescription; }
    public void setPackagingDescription(String packagingDescription) { this.packagingDescription = packagingDescription; }
    public String getCustomisationTitle() { return customisationTitle; }
    public void setCustomisationTitle(String customisationTitle) { this.customisationTitle = customisationTitle; }
    public String getColourPatternTitle() { return colourPatternTitle; }
    public void setColourPatternTitle(String colourPatternTitle) { this.colourPatternTitle = colourPatternTitle; }
    public String getColourPatternDescription() { return colourPatternDescription; }
    public void setColourPatternDescription(String colourPatternDescription) { this.colourPatternDescription = colourPatternDescription; }
    public String getMessageTitle() { return messageTitle; }
    public void setMessageTitle(String messageTitle) { this.messageTitle = messageTitle; }
    public String getMessageDescription() { return messageDescription; }
    public void setMessageDescription(String messageDescription) { this.messageDescription = messageDescription; }
    public String getFinishTitle() { return finishTitle; }
    public void setFinishTitle(String finishTitle) { this.finishTitle = finishTitle; }
    public String getFinishDescription() { return finishDescription; }
    public void setFinishDescription(String finishDescription) { this.finishDescription = finishDescription; }
    public String getInspirationalTitle() { return inspirationalTitle; }
    public void setInspirationalTitle(String inspirationalTitle) { this.inspirationalTitle = inspirationalTitle; }
    public String getInspirationalDescription() { return inspirationalDescription; }
    public void setInspirationalDescription(String inspirationalDescription) { this.inspirationalDescription = inspirationalDescription; }
    public String getShopTitle() { return shopTitle; }
    public void setShopTitle(String shopTitle) { this.shopTitle = shopTitle; }
    public String getShopDescription() { return shopDescription; }
    public void setShopDescription(String shopDescription) { this.shopDescription = shopDescription; }
    public String getMetaTitle() { return metaTitle; }
    public void setMetaTitle(String metaTitle) { this.metaTitle = metaTitle; }
    public String getMetaDescription() { return metaDescription; }
    public void setMetaDescription(String metaDescription) { this.metaDescription = metaDescription; }
    public String getSeoText() { return seoText; }
    public void setSeoText(String seoText) { this.seoText = seoText; }
    public String getOptions() { return options; }
    public void setOptions(String options) { this.options = options; }
    public ProductType getType() { return type; }
    public void setType(ProductType type) { this.type = type; }
    public List<ProductImage> getImages() { return images; }
    public void setImages(List<ProductImage> images) { this.images = images; }
    public List<Discount> getDiscounts() { return discounts; }
    public void setDiscounts(List<Discount> discounts) { this.discounts = discounts; }
    public List<Finish> getFinishes() { return sizes; }
    public void setSizes(List<Finish> sizes) { this.sizes = sizes; }
    public Contact getCategory() { return contact; }
    public void setContact(Contact contact) { this.contact = contact; }
    /**
     * getProductName/setProductName are second names for name, the same field that getName/setName
     * use.
     */
    public String getProductName() { return name; }
    public void setProductName(String productName) { this.name = productName; }
    public String getSku() { return slug; }
    public void setSku(String sku) { this.slug = sku; }
    public String getEan() { return ean; }
    public void setEan(String ean) { this.ean = ean; }
    public String getSubcategory() { return subcategory; }
    public void setSubcategory(String subcategory) { this.subcategory = subcategory; }
    public void setBrand(String brand) { this.brand = brand; }
    public int getSortOrder() { return order; }
    public void setSortOrder(int sortOrder) { this.order = sortOrder; }
    public String getMaterial() { return seoText; }
    public void setMaterial(String material) { this.seoText = material; }
    public String getColorCode() { return frameColour; }
    public void setColorCode(String colorCode) { this.frameColour = colorCode; }
    /**
     * getShortDescription/setShortDescription share description with
     * getDescription/setDescription, so there is one stored description and not a short one and a
     * long one.
     */
    public String getShortDescription() { return description; }
    public void setShortDescription(String shortDescription) { this.description = shortDescription; }
    public boolean isCustomizable() { return hasBorderColour; }
    public void setCustomizable(boolean customizable) { this.hasBorderColour = customizable; }
    public boolean isTaxable() { return hasBorderPattern; }
    public void setTaxable(boolean taxable) { this.hasBorderPattern = taxable; }
    public boolean isInStock() { return hasMessageBottom; }
    public void setInStock(boolean inStock) { this.hasMessageBottom = inStock; }
    public boolean isFeatured() { return hasFrame; }
    public void setFeatured(boolean featured) { this.hasFrame = featured; }
    public String getSeoTitle() { return metaTitle; }
    public void setSeoTitle(String seoTitle) { this.metaTitle = seoTitle; }
    public boolean isPublished() { return bundle; }
    public void setPublished(boolean published) { this.bundle = published; }
    /**
     * getVisible autoboxes the primitive base, so it never returns null. setVisible(null) stores
     * false and a later getVisible() returns Boolean.FALSE, while setVisible(Boolean.TRUE) stores
     * true, which isBase() also reports.
     */
    public Boolean getVisible() { return base; }
    public void setVisible(Boolean visible) { this.base = visible != null && visible; }
    /**
     * Returns the same Contact object as getCategory.
     */
    public Contact getSize() { return contact; }
    public String getGroup() { return group; }
    /**
     * Writes only categoryId from a String, while getCategory returns the Contact field, so a
     * value passed here is not what getCategory returns.
     */
    public void setCategory(String categoryId) { this.categoryId = categoryId; }
}

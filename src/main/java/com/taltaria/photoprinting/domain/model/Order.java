/*
 * Mutable record of one print order: the product and its type, finish, template and print options,
 * the photos and copy count, money amounts in cents with their currency, and the order's
 * timestamps and tracking number. It only holds values, and no method here computes totals, checks
 * status changes or copies the photo list.
 */
package com.taltaria.photoprinting.domain.model;

import com.taltaria.photoprinting.data.local.enums.OrderStatus;
import com.taltaria.photoprinting.data.local.enums.ProductType;
import com.taltaria.photoprinting.presentation.enums.ProductFinish;
import com.taltaria.photoprinting.presentation.enums.SizeUnit;
import java.util.Date;
import java.util.List;

public class Order {
    /**
     * copies and pageCount have no enforced lower bound, so zero or negative values are accepted.
     */
    private int copies;
    private String coupon;
    /**
     * createdAt, deliveredAt and shippedAt are plain longs that default to 0, while orderDate is a
     * Date that defaults to null; the class does not convert between them.
     */
    private long createdAt;
    /**
     * currency is a free string and is not checked against totalCents or taxCents.
     */
    private String currency;
    private long deliveredAt;
    private ProductFinish finish;
    private String giftMessage;
    private String languageCode;
    private Date orderDate;
    private long orderNumber;
    private int pageCount;
    private PrintOptions printOptions;
    private Product product;
    private ProductType productType;
    private long shippedAt;
    private SizeUnit sizeUnit;
    private OrderStatus status;
    /**
     * taxCents is a boxed Long and can be null, unlike totalCents, so code that unboxes it must
     * test for null first.
     */
    private Long taxCents;
    /**
     * template reuses Finish, the type that carries sizes, borders and prices.
     */
    private Finish template;
    /**
     * Whole cents in a long, so a total of 12.34 currency units is stored as 1234 and reads 0 when
     * unset.
     */
    private long totalCents;
    private String trackingNumber;
    /**
     * The photo list is kept as the same reference it was given and stays null until set.
     */
    private List<OrderPhoto> photos;

    public int getCopies() { return copies; }
    public void setCopies(int copies) { this.copies = copies; }
    public String getCoupon() { return coupon; }
    public void setCoupon(String coupon) { this.coupon = coupon; }
    public long getCreatedAt() { return createdAt; }
    public void setCreatedAt(long createdAt) { this.createdAt = createdAt; }
    public String getCurrency() { return currency; }
    public void setCurrency(String currency) { this.currency = currency; }
    public long getDeliveredAt() { return deliveredAt; }
    public void setDeliveredAt(long deliveredAt) { this.deliveredAt = deliveredAt; }
    public ProductFinish getFinish() { return finish; }
    public void setFinish(ProductFinish finish) { this.finish = finish; }
    public String getGiftMessage() { return giftMessage; }
    public void setGiftMessage(String giftMessage) { this.giftMessage = giftMessage; }
    public String getLanguageCode() { return languageCode; }
    public void setLanguageCode(String languageCode) { this.languageCode = languageCode; }
    public Date getOrderDate() { return orderDate; }
    public void setOrderDate(Date orderDate) { this.orderDate = orderDate; }
    public long getOrderNumber() { return orderNumber; }
    public void setOrderNumber(long orderNumber) { this.orderNumber = orderNumber; }
    public int getPageCount() { return pageCount; }
    public void setPageCount(int pageCount) { this.pageCount = pageCount; }
    public PrintOptions getPrintOptions() { return printOptions; }
    public void setPrintOptions(PrintOptions printOptions) { this.printOptions = printOptions; }
    public Product getProduct() { return product; }
    public void setProduct(Product product) { this.product = product; }
    public ProductType getProductType() { return productType; }
    public void setProductType(ProductType productType) { this.productType = productType; }
    public long getShippedAt() { return shippedAt; }
    public void setShippedAt(long shippedAt) { this.shippedAt = shippedAt; }
    public SizeUnit getSizeUnit() { return sizeUnit; }
    public void setSizeUnit(SizeUnit sizeUnit) { this.sizeUnit = sizeUnit; }
    public OrderStatus getStatus() { return status; }
    public void setStatus(OrderStatus status) { this.status = status; }
    public Long getTaxCents() { return taxCents; }
    public void setTaxCents(Long taxCents) { this.taxCents = taxCents; }
    public Finish getTemplate() { return template; }
    public void setTemplate(Finish template) { this.template = template; }
    public long getTotalCents() { return totalCents; }
    public void setTotalCents(long totalCents) { this.totalCents = totalCents; }
    public String getTrackingNumber() { return trackingNumber; }
    public void setTrackingNumber(String trackingNumber) { this.trackingNumber = trackingNumber; }
    public List<OrderPhoto> getPhotos() { return photos; }
    public void setPhotos(List<OrderPhoto> photos) { this.photos = photos; }
}

/*
 * Holds one order as received: its ids, creation and shipping dates, status, tracking URL and
 * reorder flag, with the date and status fields tied to their converters through the JsonField
 * annotations.
 */
package com.taltaria.photoprinting.data.network.model.response;

import com.bluelinelabs.logansquare.annotation.JsonField;
import com.bluelinelabs.logansquare.annotation.JsonObject;
import com.taltaria.photoprinting.data.local.enums.OrderStatus;
import com.taltaria.photoprinting.data.network.model.converter.DateTimeConverter;
import com.taltaria.photoprinting.data.network.model.converter.OrderStatusConverter;
import java.util.Date;

@JsonObject
public class OrderResponse {
    /**
     * The ids are primitive longs, so an order without them reads as 0 rather than null.
     */
    @JsonField(name = "order_id")
    private long orderId;
    @JsonField(name = "order_product_id")
    private long orderProductId;
    @JsonField(name = "product_size_id")
    private long productSizeId;
    /**
     * typeConverter names the class the mapper uses to turn the raw value into a Date and back;
     * shipped_date uses the same one.
     */
    @JsonField(name = "created_on", typeConverter = DateTimeConverter.class)
    private Date createdOn;
    @JsonField(name = "shipped_date", typeConverter = DateTimeConverter.class)
    private Date shippedDate;
    /**
     * The status arrives as a raw value and is turned into the local OrderStatus enum by its
     * converter; a JSON null leaves it null.
     */
    @JsonField(name = "status", typeConverter = OrderStatusConverter.class)
    private OrderStatus status;
    /**
     * Kept as a plain string and written only when not null.
     */
    @JsonField(name = "tracking_url")
    private String trackingUrl;
    /**
     * A boxed Boolean, so a missing key or a JSON null stays distinct from false.
     */
    @JsonField(name = "reorder")
    private Boolean reorder;

    public long getOrderId() { return orderId; }
    public void setOrderId(long orderId) { this.orderId = orderId; }
    public long getOrderProductId() { return orderProductId; }
    public void setOrderProductId(long orderProductId) { this.orderProductId = orderProductId; }
    public long getProductSizeId() { return productSizeId; }
    public void setProductSizeId(long productSizeId) { this.productSizeId = productSizeId; }
    public Date getCreatedOn() { return createdOn; }
    public void setCreatedOn(Date createdOn) { this.createdOn = createdOn; }
    public Date getShippedDate() { return shippedDate; }
    public void setShippedDate(Date shippedDate) { this.shippedDate = shippedDate; }
    public OrderStatus getStatus() { return status; }
    public void setStatus(OrderStatus status) { this.status = status; }
    public String getTrackingUrl() { return trackingUrl; }
    public void setTrackingUrl(String trackingUrl) { this.trackingUrl = trackingUrl; }
    public Boolean getReorder() { return reorder; }
    public void setReorder(Boolean reorder) { this.reorder = reorder; }
}

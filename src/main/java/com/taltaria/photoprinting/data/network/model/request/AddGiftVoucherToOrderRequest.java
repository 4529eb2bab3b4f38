/*
 * Holds the body of an add-gift-voucher request. It carries two token strings, a delivery date
 * string, a message, occasion and pattern, product and size ids, and the recipient's email and
 * name, each bound by @JsonField to a snake_case key. There is only a no-argument constructor, so
 * callers fill every field through setters before serializing.
 */
package com.taltaria.photoprinting.data.network.model.request;

import com.bluelinelabs.logansquare.annotation.JsonField;
import com.bluelinelabs.logansquare.annotation.JsonObject;

/**
 * Definition of AddGiftVoucherToOrderRequest
 */
@JsonObject
public class AddGiftVoucherToOrderRequest {

    @JsonField(name = "device_token")
    private String deviceToken;

    @JsonField(name = "firebase_token")
    private String firebaseToken;

    /**
     * Kept as a plain string; the format is whatever the caller sets.
     */
    @JsonField(name = "deliver_on")
    private String deliverOn;

    @JsonField(name = "message")
    private String message;

    @JsonField(name = "occasion")
    private String occasion;

    @JsonField(name = "pattern_id")
    private String patternId;

    /**
     * Primitive, so it defaults to 0 and is always serialized; productId below behaves the same
     * way.
     */
    @JsonField(name = "product_size_id")
    private long productSizeId;

    @JsonField(name = "product_id")
    private long productId;

    @JsonField(name = "recipient_email")
    private String recipientEmail;

    @JsonField(name = "recipient_name")
    private String recipientName;

    /**
     * Needed for @JsonObject
     */
    public AddGiftVoucherToOrderRequest() {}

    public String getDeviceToken() {
        return deviceToken;
    }

    /**
     * Stores the value under device_token.
     */
    public void setDeviceToken(final String token) {
        this.deviceToken = token;
    }

    public String getFirebaseToken() {
        return firebaseToken;
    }

    /**
     * Stores the value under firebase_token, separate from device_token.
     */
    public void setFirebaseToken(final String token) {
        this.firebaseToken = token;
    }

    public String getDeliverOn() {
        return deliverOn;
    }

    public void setDeliverOn(final String date) {
        this.deliverOn = date;
    }

    public String getMessage() {
        return message;
    }

    public void setMessage(final String message) {
        this.message = message;
    }

    public String getRecipientEmail() {
        return recipientEmail;
    }

    public void setRecipientEmail(final String email) {
        this.recipientEmail = email;
    }

    public String getRecipientName() {
        return recipientName;
    }

    public void setRecipientName(final String name) {
        this.recipientName = name;
    }

    public String getOccasion() {
        return occasion;
    }

    public void setOccasion(final String occasion) {
        this.occasion = occasion;
    }

    public String getPatternId() {
        return patternId;
    }

    /**
     * The argument is stored unchanged and sent under pattern_id.
     */
    public void setPatternId(final String pattern) {
        this.patternId = pattern;
    }

    public long getProductSizeId() {
        return productSizeId;
    }

    public void setProductSizeId(final long sizeId) {
        this.productSizeId = sizeId;
    }

    public long getProductId() {
        return productId;
    }

    public void setProductId(final long productId) {
        this.productId = productId;
    }
}

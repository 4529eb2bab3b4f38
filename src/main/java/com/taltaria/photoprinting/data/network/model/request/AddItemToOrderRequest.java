/*
 * Holds the body of an add-item-to-order request: product and size ids, counts, finish, a media
 * list, a shipping id, device and Firebase tokens and an optional recipient address. The
 * @JsonObject and @JsonField annotations give each field its JSON key. The mapper classes for this
 * type and for the nested RecipientAddress read and write the fields through the getters and
 * setters below. Primitives that are never set stay at 0 or false and are still sent. References
 * that are never set stay null and are left out of the JSON.
 */
package com.taltaria.photoprinting.data.network.model.request;

import com.bluelinelabs.logansquare.annotation.JsonField;
import com.bluelinelabs.logansquare.annotation.JsonObject;

import java.util.List;

@JsonObject
public class AddItemToOrderRequest {

    @JsonField(name = "device_token")
    private String deviceToken;

    @JsonField(name = "finish")
    private String finish;

    @JsonField(name = "firebase_token")
    private String firebaseToken;

    /**
     * A primitive, so it is always serialized, as false when never set.
     */
    @JsonField(name = "no_media")
    private boolean noMedia;

    /**
     * Null means the order_medias key is left out; parsing a non-array value also yields null.
     * Null entries inside the list are not written.
     */
    @JsonField(name = "order_medias")
    private List<String> orderMedias;

    /**
     * Never null; an unset count is 0 and is still written as 0.
     */
    @JsonField(name = "prints_count")
    private int printsCount;

    /**
     * An id that is never set stays 0 and is still written as 0.
     */
    @JsonField(name = "product_id")
    private long productId;

    @JsonField(name = "product_size_id")
    private long productSizeId;

    @JsonField(name = "quantity")
    private int quantity;

    /**
     * Null leaves the recipient_address key out of the JSON entirely.
     */
    @JsonField(name = "recipient_address")
    private RecipientAddress recipientAddress;

    /**
     * Like the other ids, this is written as 0 when never set.
     */
    @JsonField(name = "shipping_id")
    private long shippingId;

    public String getDeviceToken() {
        return deviceToken;
    }

    public void setDeviceToken(String deviceToken) {
        this.deviceToken = deviceToken;
    }

    public String getFinish() {
        return finish;
    }

    public void setFinish(String finish) {
        this.finish = finish;
    }

    public String getFirebaseToken() {
        return firebaseToken;
    }

    public void setFirebaseToken(String firebaseToken) {
        this.firebaseToken = firebaseToken;
    }

    public boolean getNoMedia() {
        return noMedia;
    }

    public void setNoMedia(boolean noMedia) {
        this.noMedia = noMedia;
    }

    public List<String> getOrderMedias() {
        return orderMedias;
    }

    /**
     * The list reference is stored as given, not copied, so later changes the caller makes to that
     * list show up in this request.
     */
    public void setOrderMedias(List<String> orderMedias) {
        this.orderMedias = orderMedias;
    }

    public int getPrintsCount() {
        return printsCount;
    }

    public void setPrintsCount(int printsCount) {
        this.printsCount = printsCount;
    }

    public long getProductId() {
        return productId;
    }

    public void setProductId(long productId) {
        this.productId = productId;
    }

    public long getProductSizeId() {
        return productSizeId;
    }

    public void setProductSizeId(long productSizeId) {
        this.productSizeId = productSizeId;
    }

    public int getQuantity() {
        return quantity;
    }

    public void setQuantity(int quantity) {
        this.quantity = quantity;
    }

    public RecipientAddress getRecipientAddress() {
        return recipientAddress;
    }

    public void setRecipientAddress(RecipientAddress recipientAddress) {
        this.recipientAddress = recipientAddress;
    }

    public long getShippingId() {
        return shippingId;
    }

    public void setShippingId(long shippingId) {
        this.shippingId = shippingId;
    }

    /**
     * The nested address object, written under recipient_address. Its eight fields are all
     * strings, and each is left out of the JSON when null.
     */
    @JsonObject
    public static class RecipientAddress {

        @JsonField(name = "address1")
        private String address1;

        @JsonField(name = "address2")
        private String address2;

        @JsonField(name = "city")
        private String city;

        @JsonField(name = "country_iso_code")
        private String countryIsoCode;

        @JsonField(name = "county")
        private String county;

        @JsonField(name = "name")
        private String name;

        @JsonField(name = "postcode")
        private String postcode;

        @JsonField(name = "surname")
        private String surname;

        public String getAddress1() {
            return address1;
        }

        public void setAddress1(String address1) {
            this.address1 = address1;
        }

        public String getAddress2() {
            return address2;
        }

        public void setAddress2(String address2) {
            this.address2 = address2;
        }

        public String getCity() {
            return city;
        }

        public void setCity(String city) {
            this.city = city;
        }

        public String getCountryIsoCode() {
            return countryIsoCode;
        }

        public void setCountryIsoCode(String countryIsoCode) {
            this.countryIsoCode = countryIsoCode;
        }

        public String getCounty() {
            return county;
        }

        public void setCounty(String county) {
            this.county = county;
        }

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public String getPostcode() {
            return postcode;
        }

        public void setPostcode(String postcode) {
            this.postcode = postcode;
        }

        public String getSurname() {
            return surname;
        }

        public void setSurname(String surname) {
            this.surname = surname;
        }

    }

}

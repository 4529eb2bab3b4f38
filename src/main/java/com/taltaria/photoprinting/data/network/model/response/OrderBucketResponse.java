/*
 * Models an order bucket response: one "data" object added to whatever BaseResponse carries. Data
 * holds the order totals, contact strings, currency, status and a list of OrderProduct entries,
 * each of which can carry a Shipping choice and a RecipientAddress. The @JsonObject and @JsonField
 * annotations tie every field to a JSON key. The companion $$JsonObjectMapper classes read and
 * write those keys only through the public getters and setters, so a field's key, type and
 * accessor names must stay in step with its mapper. When a key is absent, primitive fields keep 0
 * or false and object, string and list fields stay null.
 */
package com.taltaria.photoprinting.data.network.model.response;

import com.bluelinelabs.logansquare.annotation.JsonField;
import com.bluelinelabs.logansquare.annotation.JsonObject;
import com.taltaria.photoprinting.data.local.enums.OrderStatus;
import com.taltaria.photoprinting.data.network.model.converter.OrderStatusConverter;

import java.util.List;

@JsonObject
public class OrderBucketResponse extends BaseResponse {

    /**
     * Filled from the "data" key; null when that key is missing or its value is not a JSON object.
     */
    @JsonField(name = "data")
    private Data data;


    /**
     * Callers must handle null here, since a response without a "data" object still parses.
     */
    public Data getData() {
        return data;
    }

    public void setData(Data data) {
        this.data = data;
    }

    /**
     * The order-level part of the response; its mapper fills it through the setters below and
     * writes it back through the getters in alphabetical key order, not in the order the fields
     * are declared.
     */
    @JsonObject
    public static class Data {

        /**
         * Null when "order_products" is absent or not an array; it can hold null entries for JSON
         * null elements, which are dropped again when the list is written.
         */
        @JsonField(name = "order_products")
        private List<OrderProduct> orderProducts;

        /**
         * Money amounts are doubles taken from numbers or numeric strings and are 0.0 when absent
         * or unreadable, so a zero total cannot be told apart from a missing one.
         */
        @JsonField(name = "total")
        private double total;

        /**
         * A plain number here, unlike OrderProduct.shipping, which is an object under the same key
         * name.
         */
        @JsonField(name = "shipping")
        private double shipping;

        /**
         * An int, so a fractional JSON value loses its fraction when read, for example 20.5
         * becomes 20.
         */
        @JsonField(name = "vat")
        private int vat;

        /**
         * A double like total; it is written back even when 0.0.
         */
        @JsonField(name = "discount")
        private double discount;

        @JsonField(name = "subtotal")
        private double subtotal;

        /**
         * Read by the DiscountResponse mapper; null when the key is absent or not an object.
         */
        @JsonField(name = "discount_details")
        private DiscountResponse discountDetails;

        /**
         * The string fields of Data are null when their key is absent or JSON null and are then
         * left out when written; a number in the JSON is kept as its text.
         */
        @JsonField(name = "discount_code")
        private String discountCode;

        /**
         * Kept as a string, so a value sent as the string "0042" keeps its leading zeros, while
         * the number 42 would become "42".
         */
        @JsonField(name = "card_last4")
        private String cardLast4;

        @JsonField(name = "phone")
        private String phone;

        @JsonField(name = "email")
        private String email;

        @JsonField(name = "surname")
        private String surname;

        @JsonField(name = "name")
        private String name;

        /**
         * Read by the Currency mapper; null when "currency" is not an object.
         */
        @JsonField(name = "currency")
        private Currency currency;

        /**
         * Goes through OrderStatusConverter instead of a plain value read; the converter instance
         * lives in the Data mapper and is shared by all calls.
         */
        @JsonField(name = "status", typeConverter = OrderStatusConverter.class)
        private OrderStatus status;

        /**
         * Read with getValueAsInt, so it is 0 when absent, and it is always written back, even as
         * 0.
         */
        @JsonField(name = "order_number")
        private int orderNumber;


        /**
         * The mapper touches each field only through these accessors, so renaming one means
         * changing the matching call in the mapper as well.
         */
        public List<OrderProduct> getOrderProducts() {
            return orderProducts;
        }

        public void setOrderProducts(List<OrderProduct> orderProducts) {
            this.orderProducts = orderProducts;
        }

        public double getTotal() {
            return total;
        }

        public void setTotal(double total) {
            this.total = total;
        }

        public double getShipping() {
            return shipping;
        }

        public void setShipping(double shipping) {
            this.shipping = shipping;
        }

        public int getVat() {
            return vat;
        }

        public void setVat(int vat) {
            this.vat = vat;
        }

        public double getDiscount() {
            return discount;
        }

        public void setDiscount(double discount) {
            this.discount = discount;
        }

        public double getSubtotal() {
            return subtotal;
        }

        public void setSubtotal(double subtotal) {
            this.subtotal = subtotal;
        }

        public DiscountResponse getDiscountDetails() {
            return discountDetails;
        }

        public void setDiscountDetails(DiscountResponse discountDetails) {
            this.discountDetails = discountDetails;
        }

        public String getDiscountCode() {
            return discountCode;
        }

        public void setDiscountCode(String discountCode) {
            this.discountCode = discountCode;
        }

        public String getCardLast4() {
            return cardLast4;
        }

        public void setCardLast4(String cardLast4) {
            this.cardLast4 = cardLast4;
        }

        public String getPhone() {
            return phone;
        }

        public void setPhone(String phone) {
            this.phone = phone;
        }

        public String getEmail() {
            return email;
        }

        public void setEmail(String email) {
            this.email = email;
        }

        public String getSurname() {
            return surname;
        }

        public void setSurname(String surname) {
            this.surname = surname;
        }

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public Currency getCurrency() {
            return currency;
        }

        public void setCurrency(Currency currency) {
            this.currency = currency;
        }

        public OrderStatus getStatus() {
            return status;
        }

        public void setStatus(OrderStatus status) {
            this.status = status;
        }

        public int getOrderNumber() {
            return orderNumber;
        }

        public void setOrderNumber(int orderNumber) {
            this.orderNumber = orderNumber;
        }
    }

    /**
     * One line of the order; each element of Data.orderProducts is an instance filled by the
     * OrderProduct mapper.
     */
    @JsonObject
    public static class OrderProduct {

        /**
         * Sizes are ints read with getValueAsInt; productSizeHeight is declared at the end of the
         * class but handled the same way.
         */
        @JsonField(name = "product_size_width")
        private int productSizeWidth;

        /**
         * Stored as text, so a numeric value in the JSON becomes its string form.
         */
        @JsonField(name = "product_size_sku")
        private String productSizeSku;

        @JsonField(name = "product_slug")
        private String productSlug;

        @JsonField(name = "product_name")
        private String productName;

        @JsonField(name = "orientation")
        private String orientation;

        /**
         * Nested object under "shipping", read by the Shipping mapper; null when the key is absent
         * or not an object.
         */
        @JsonField(name = "shipping")
        private Shipping shipping;

        @JsonField(name = "product_type")
        private String productType;

        /**
         * Identifiers are longs read with getValueAsLong, so values above the int range still fit;
         * an absent id reads as 0.
         */
        @JsonField(name = "product_size_id")
        private long productSizeId;

        @JsonField(name = "product_id")
        private long productId;

        /**
         * A string identifier, kept as text even if the JSON holds a number.
         */
        @JsonField(name = "media_app_id")
        private String mediaAppId;

        @JsonField(name = "order_product_id")
        private long orderProductId;

        /**
         * Read with getValueAsBoolean, so true, a non-zero integer or the string "true" all give
         * true.
         */
        @JsonField(name = "bundle")
        private boolean bundle;

        /**
         * A string, not a number: 3 in the JSON is stored as "3".
         */
        @JsonField(name = "min_set")
        private String minSet;

        /**
         * Counts are ints that default to 0 and are always written back.
         */
        @JsonField(name = "prints_count")
        private int printsCount;

        @JsonField(name = "images_count")
        private int imagesCount;

        /**
         * Read by the RecipientAddress mapper; null when the key is absent or not an object.
         */
        @JsonField(name = "recipient_address")
        private RecipientAddress recipientAddress;

        @JsonField(name = "recipient_name")
        private String recipientName;

        /**
         * A double taken from a number or numeric string; 0.0 when absent.
         */
        @JsonField(name = "price")
        private double price;

        /**
         * An int; a fractional quantity such as 2.5 is stored as 2.
         */
        @JsonField(name = "quantity")
        private int quantity;

        @JsonField(name = "finish")
        private String finish;


        /**
         * Colour, finish and format values are free strings, copied as the JSON gives them without
         * any check against a fixed set.
         */
        @JsonField(name = "frame_colour")
        private String frameColour;

        /**
         * Null when the key is absent or not an array; elements are strings, with numbers turned
         * into text and JSON nulls kept as null entries.
         */
        @JsonField(name = "border_patterns")
        private List<String> borderPatterns;

        /**
         * Handled the same way as borderPatterns; null entries are dropped when the list is
         * written back.
         */
        @JsonField(name = "border_colours")
        private List<String> borderColours;

        /**
         * The bottom and top message groups each hold text, colour and font as separate strings,
         * each left out on write when null.
         */
        @JsonField(name = "message_bottom_font")
        private String messageBottomFont;

        @JsonField(name = "message_bottom_colour")
        private String messageBottomColour;

        @JsonField(name = "message_bottom")
        private String messageBottom;

        @JsonField(name = "message_top_font")
        private String messageTopFont;

        @JsonField(name = "message_top_colour")
        private String messageTopColour;

        @JsonField(name = "message_top")
        private String messageTop;

        /**
         * The flags are independent of the message text, so a flag can be true while the matching
         * text is null.
         */
        @JsonField(name = "has_message_bottom")
        private boolean hasMessageBottom;

        @JsonField(name = "has_message_top")
        private boolean hasMessageTop;

        /**
         * Mount settings are plain strings, null when absent.
         */
        @JsonField(name = "mount_pattern")
        private String mountPattern;

        @JsonField(name = "mount_colour")
        private String mountColour;

        /**
         * A boolean read leniently like bundle; it is always written back.
         */
        @JsonField(name = "wrap_image")
        private boolean wrapImage;

        @JsonField(name = "wrap_colour")
        private String wrapColour;

        @JsonField(name = "format")
        private String format;

        /**
         * Copied as given, with no parsing as a URL.
         */
        @JsonField(name = "media_image_url")
        private String mediaImageUrl;

        @JsonField(name = "product_size_height")
        private int productSizeHeight;

        public String getMinSet() {
            return minSet;
        }

        public void setMinSet(String minSet) {
            this.minSet = minSet;
        }

        public int getPrintsCount() {
            return printsCount;
        }

        public void setPrintsCount(int printsCount) {
            this.printsCount = printsCount;
        }

        public int getImagesCount() {
            return imagesCount;
        }

        public void setImagesCount(int imagesCount) {
            this.imagesCount = imagesCount;
        }

        public RecipientAddress getRecipientAddress() {
            return recipientAddress;
        }

        public void setRecipientAddress(RecipientAddress recipientAddress) {
            this.recipientAddress = recipientAddress;
        }

        public String getRecipientName() {
            return recipientName;
        }

        public void setRecipientName(String recipientName) {
            this.recipientName = recipientName;
        }

        public double getPrice() {
            return price;
        }

        public void setPrice(double price) {
            this.price = price;
        }

        public int getQuantity() {
            return quantity;
        }

        public void setQuantity(int quantity) {
            this.quantity = quantity;
        }

        public String getFinish() {
            return finish;
        }

        public void setFinish(String finish) {
            this.finish = finish;
        }

        public String getFrameColour() {
            return frameColour;
        }

        public void setFrameColour(String frameColour) {
            this.frameColour = frameColour;
        }

        public List<String> getBorderPatterns() {
            return borderPatterns;
        }

        public void setBorderPatterns(List<String> borderPatterns) {
            this.borderPatterns = borderPatterns;
        }

        public List<String> getBorderColours() {
            return borderColours;
        }

        public void setBorderColours(List<String> borderColours) {
            this.borderColours = borderColours;
        }

        public String getMessageBottomFont() {
            return messageBottomFont;
        }

        public void setMessageBottomFont(String messageBottomFont) {
            this.messageBottomFont = messageBottomFont;
        }

        public String getMessageBottomColour() {
            return messageBottomColour;
        }

        public void setMessageBottomColour(String messageBottomColour) {
            this.messageBottomColour = messageBottomColour;
        }

        public String getMessageBottom() {
            return messageBottom;
        }

        public void setMessageBottom(String messageBottom) {
            this.messageBottom = messageBottom;
        }

        public String getMessageTopFont() {
            return messageTopFont;
        }

        public void setMessageTopFont(String messageTopFont) {
            this.messageTopFont = messageTopFont;
        }

        public String getMessageTopColour() {
            return messageTopColour;
        }

        public void setMessageTopColour(String messageTopColour) {
            this.messageTopColour = messageTopColour;
        }

        public String getMessageTop() {
            return messageTop;
        }

        public void setMessageTop(String messageTop) {
            this.messageTop = messageTop;
        }

        /**
         * The mapper calls this get-prefixed boolean getter, so it cannot become an is-prefixed
         * name without changing the mapper too.
         */
        public boolean getHasMessageBottom() {
            return hasMessageBottom;
        }

        public void setHasMessageBottom(boolean hasMessageBottom) {
            this.hasMessageBottom = hasMessageBottom;
        }

        public boolean getHasMessageTop() {
            return hasMessageTop;
        }

        public void setHasMessageTop(boolean hasMessageTop) {
            this.hasMessageTop = hasMessageTop;
        }

        public String getMountPattern() {
            return mountPattern;
        }

        public void setMountPattern(String mountPattern) {
            this.mountPattern = mountPattern;
        }

        public String getMountColour() {
            return mountColour;
        }

        public void setMountColour(String mountColour) {
            this.mountColour = mountColour;
        }

        public boolean getWrapImage() {
            return wrapImage;
        }

        public void setWrapImage(boolean wrapImage) {
            this.wrapImage = wrapImage;
        }

        public String getWrapColour() {
            return wrapColour;
        }

        public void setWrapColour(String wrapColour) {
            this.wrapColour = wrapColour;
        }

        public String getFormat() {
            return format;
        }

        public void setFormat(String format) {
            this.format = format;
        }

        public String getMediaImageUrl() {
            return mediaImageUrl;
        }

        public void setMediaImageUrl(String mediaImageUrl) {
            this.mediaImageUrl = mediaImageUrl;
        }

        public int getProductSizeHeight() {
            return productSizeHeight;
        }

        public void setProductSizeHeight(int productSizeHeight) {
            this.productSizeHeight = productSizeHeight;
        }

        public int getProductSizeWidth() {
            return productSizeWidth;
        }

        public void setProductSizeWidth(int productSizeWidth) {
            this.productSizeWidth = productSizeWidth;
        }

        public String getProductSizeSku() {
            return productSizeSku;
        }

        public void setProductSizeSku(String productSizeSku) {
            this.productSizeSku = productSizeSku;
        }

        public String getProductSlug() {
            return productSlug;
        }

        public void setProductSlug(String productSlug) {
            this.productSlug = productSlug;
        }

        public String getProductName() {
            return productName;
        }

        public void setProductName(String productName) {
            this.productName = productName;
        }

        public String getOrientation() {
            return orientation;
        }

        public void setOrientation(String orientation) {
            this.orientation = orientation;
        }

        public Shipping getShipping() {
            return shipping;
        }

        public void setShipping(Shipping shipping) {
            this.shipping = shipping;
        }

        public String getProductType() {
            return productType;
        }

        public void setProductType(String productType) {
            this.productType = productType;
        }

        public long getProductSizeId() {
            return productSizeId;
        }

        public void setProductSizeId(long productSizeId) {
            this.productSizeId = productSizeId;
        }

        public long getProductId() {
            return productId;
        }

        public void setProductId(long productId) {
            this.productId = productId;
        }

        public String getMediaAppId() {
            return mediaAppId;
        }

        public void setMediaAppId(String mediaAppId) {
            this.mediaAppId = mediaAppId;
        }

        public long getOrderProductId() {
            return orderProductId;
        }

        public void setOrderProductId(long orderProductId) {
            this.orderProductId = orderProductId;
        }

        /**
         * Kept as getBundle for the same reason: the OrderProduct mapper calls it by this name.
         */
        public boolean getBundle() {
            return bundle;
        }

        public void setBundle(boolean bundle) {
            this.bundle = bundle;
        }

    }

    /**
     * The per-product shipping choice: a cost, an int id and a name, read and written by the
     * Shipping mapper.
     */
    @JsonObject
    public static class Shipping {

        /**
         * A double read from a number or numeric string; 0.0 when absent.
         */
        @JsonField(name = "cost")
        private double cost;

        @JsonField(name = "name")
        private String name;

        /**
         * An int, so a fractional id loses its fraction; it is always written back.
         */
        @JsonField(name = "id")
        private int id;


        public double getCost() {
            return cost;
        }

        public void setCost(double cost) {
            this.cost = cost;
        }

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public int getId() {
            return id;
        }

        public void setId(int id) {
            this.id = id;
        }
    }

    /**
     * A flat address object whose fields are all strings except countryId; its mapper leaves out
     * null strings when writing.
     */
    @JsonObject
    public static class RecipientAddress {

        /**
         * Two separate country fields, one text and one number; they are read independently and
         * nothing ties one to the other.
         */
        @JsonField(name = "country_iso_code")
        private String countryIsoCode;

        /**
         * 0 when "country_id" is absent, and written back as 0.
         */
        @JsonField(name = "country_id")
        private int countryId;

        @JsonField(name = "postcode")
        private String postcode;

        @JsonField(name = "county")
        private String county;

        @JsonField(name = "city")
        private String city;

        /**
         * Three free address lines plus city, county and postcode, each null when absent.
         */
        @JsonField(name = "address3")
        private String address3;

        @JsonField(name = "address2")
        private String address2;

        @JsonField(name = "address1")
        private String address1;

        @JsonField(name = "surname")
        private String surname;

        /**
         * The "name" and "surname" keys repeat the key names used on Data, but they belong to this
         * nested object and are parsed separately.
         */
        @JsonField(name = "name")
        private String name;


        public String getCountryIsoCode() {
            return countryIsoCode;
        }

        public void setCountryIsoCode(String countryIsoCode) {
            this.countryIsoCode = countryIsoCode;
        }

        public int getCountryId() {
            return countryId;
        }

        public void setCountryId(int countryId) {
            this.countryId = countryId;
        }

        public String getPostcode() {
            return postcode;
        }

        public void setPostcode(String postcode) {
            this.postcode = postcode;
        }

        public String getCounty() {
            return county;
        }

        public void setCounty(String county) {
            this.county = county;
        }

        public String getCity() {
            return city;
        }

        public void setCity(String city) {
            this.city = city;
        }

        public String getAddress3() {
            return address3;
        }

        public void setAddress3(String address3) {
            this.address3 = address3;
        }

        public String getAddress2() {
            return address2;
        }

        public void setAddress2(String address2) {
            this.address2 = address2;
        }

        public String getAddress1() {
            return address1;
        }

        public void setAddress1(String address1) {
            this.address1 = address1;
        }

        public String getSurname() {
            return surname;
        }

        public void setSurname(String surname) {
            this.surname = surname;
        }

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }
    }

    /**
     * A pair of strings under "currency"; the Currency mapper writes back only the ones that are
     * not null.
     */
    @JsonObject
    public static class Currency {

        /**
         * Text as given; a number in the JSON is stored as its string form.
         */
        @JsonField(name = "code")
        private String code;

        @JsonField(name = "glyph")
        private String glyph;


        public String getCode() {
            return code;
        }

        public void setCode(String code) {
            this.code = code;
        }

        public String getGlyph() {
            return glyph;
        }

        public void setGlyph(String glyph) {
            this.glyph = glyph;
        }
    }
}

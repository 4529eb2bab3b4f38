/*
 * Holds the parsed reply for one order's details: a wrapper whose "data" object describes a single
 * ordered product, the address it ships to, and the list of images printed for it. LoganSquare
 * fills these classes from JSON by the key names given in each @JsonField, building a Data, then
 * its RecipientAddress and each Media entry as it meets them. The classes are plain holders with
 * no logic, so values reach callers as parsed, with no checks or defaults applied here. Keys
 * absent from the JSON leave numbers at 0, booleans at false and references at null.
 */
package com.taltaria.photoprinting.data.network.model.response;

import com.bluelinelabs.logansquare.annotation.JsonField;
import com.bluelinelabs.logansquare.annotation.JsonObject;

import java.util.List;

/**
 * OrderDetailsResponse
 *
 * Response for getting order detail
 */
@JsonObject
public class OrderDetailsResponse extends BaseResponse {

    /**
     * The whole payload sits under the "data" key; if the reply lacks it, the field stays null, so
     * callers must check getData before reading nested values.
     */
    @JsonField(name = "data")
    private Data data;

    public Data getData() {
        return data;
    }

    /**
     * Each private field here and below is paired with a getter and setter that follow its name,
     * which is how the JSON mapper reaches private fields; renaming a field without its accessors
     * would break that link.
     */
    public void setData(Data data) {
        this.data = data;
    }

    /**
     * Declared static so the mapper can create it without an enclosing OrderDetailsResponse
     * instance, which a non-static inner class would require.
     */
    @JsonObject
    static public class Data {

        /**
         * Null when the key is missing and empty when the server sends an empty array; entries
         * keep the order of the JSON array.
         */
        @JsonField(name = "media")
        private List<Media> media;
        @JsonField(name = "recipient_address")
        private RecipientAddress recipientAddress;
        /**
         * Identifiers here are long, so values above the int limit of 2147483647 still fit; an
         * absent id reads as 0, which cannot be told apart from a real id of 0.
         */
        @JsonField(name = "shipping_id")
        private long shippingId;
        @JsonField(name = "finish")
        private String finish;
        @JsonField(name = "frame_colour")
        private String frameColour;
        @JsonField(name = "mount_colour")
        private String mountColour;
        @JsonField(name = "mount_pattern")
        private String mountPattern;
        /**
         * Parsed as a boolean and false when absent; the colour in wrapColour is stored separately
         * and is not cleared or checked against this flag.
         */
        @JsonField(name = "wrap_image")
        private boolean wrapImage;
        @JsonField(name = "wrap_colour")
        private String wrapColour;
        @JsonField(name = "format")
        private String format;
        /**
         * Stored as sent: nothing here rejects 0 or negative counts, and a missing key also gives
         * 0.
         */
        @JsonField(name = "quantity")
        private int quantity;
        @JsonField(name = "product_size_id")
        private long productSizeId;
        @JsonField(name = "product_id")
        private long productId;
        @JsonField(name = "order_product_id")
        private long orderProductId;

        public List<Media> getMedia() {
            return media;
        }

        /**
         * Stores the given list reference itself, so later changes to the caller's list show
         * through getMedia.
         */
        public void setMedia(List<Media> media) {
            this.media = media;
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

        public String getMountColour() {
            return mountColour;
        }

        public void setMountColour(String mountColour) {
            this.mountColour = mountColour;
        }

        public String getMountPattern() {
            return mountPattern;
        }

        public void setMountPattern(String mountPattern) {
            this.mountPattern = mountPattern;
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

        public int getQuantity() {
            return quantity;
        }

        public void setQuantity(int quantity) {
            this.quantity = quantity;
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

        public long getOrderProductId() {
            return orderProductId;
        }

        public void setOrderProductId(long orderProductId) {
            this.orderProductId = orderProductId;
        }

    }

    /**
     * Static for the same reason as Data; every part of the address is optional, and a missing
     * line or county simply reads as null.
     */
    @JsonObject
    static public class RecipientAddress {

        /**
         * The country arrives both as an ISO code string and as a numeric id; the two are kept
         * side by side and nothing here checks that they agree.
         */
        @JsonField(name = "country_iso_code")
        private String countryIsoCode;
        @JsonField(name = "country_id")
        private long countryId;
        @JsonField(name = "postcode")
        private String postcode;
        @JsonField(name = "county")
        private String county;
        @JsonField(name = "city")
        private String city;
        /**
         * The three address lines are separate fields rather than a list, so a caller joining them
         * must skip any that are null.
         */
        @JsonField(name = "address3")
        private String address3;
        @JsonField(name = "address2")
        private String address2;
        @JsonField(name = "address1")
        private String address1;
        /**
         * First name and surname are split into two fields; a caller building a display name joins
         * them itself.
         */
        @JsonField(name = "surname")
        private String surname;
        @JsonField(name = "name")
        private String name;

        public String getCountryIsoCode() {
            return countryIsoCode;
        }

        public void setCountryIsoCode(String countryIsoCode) {
            this.countryIsoCode = countryIsoCode;
        }

        public long getCountryId() {
            return countryId;
        }

        public void setCountryId(long countryId) {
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
     * Describes one image of the order, with its file links, crop and transform settings, border
     * and the optional text printed above and below it.
     */
    @JsonObject
    static public class Media {
        /**
         * The two scale values use different types, double and int, so each getter returns the
         * type its field was declared with.
         */
        @JsonField(name = "thumb_scale_small")
        private double thumbScaleSmall;
        @JsonField(name = "thumb_scale")
        private int thumbScale;
        /**
         * Three links are kept per image, the full file and two thumbnail sizes; any of them may
         * be null if the reply omits it.
         */
        @JsonField(name = "thumb_big_url")
        private String thumbBigUrl;
        @JsonField(name = "thumb_url")
        private String thumbUrl;
        @JsonField(name = "url")
        private String url;
        /**
         * Kept as the raw string sent; no comparison against downloaded content happens here.
         */
        @JsonField(name = "checksum")
        private String checksum;
        /**
         * The crop arrives as four separate integers for two corners; nothing here keeps the
         * bottom-right beyond the top-left, so a caller deriving a width, for example 110 - 10 =
         * 100 from cropBottomRightX 110 and cropTopLeftX 10, should handle a negative result
         * itself.
         */
        @JsonField(name = "crop_bottom_right_y")
        private int cropBottomRightY;
        @JsonField(name = "crop_bottom_right_x")
        private int cropBottomRightX;
        @JsonField(name = "crop_top_left_y")
        private int cropTopLeftY;
        @JsonField(name = "crop_top_left_x")
        private int cropTopLeftX;
        /**
         * Zoom is an int, so only whole factors can be represented; an absent value reads as 0.
         */
        @JsonField(name = "zoom_factor")
        private int zoomFactor;
        /**
         * Rotation is stored unnormalised: a value such as 450 or -90 stays as sent, and a caller
         * needing 0 to 359 must reduce it, for example 450 % 360 = 90.
         */
        @JsonField(name = "rotation_degrees")
        private int rotationDegrees;
        /**
         * Only a colour string and, further down, a pattern id describe the border; both are
         * independent and may be null or 0.
         */
        @JsonField(name = "border_colour")
        private String borderColour;
        /**
         * The bottom message has its own font and colour strings, separate from the top message's,
         * so each caption can be styled on its own.
         */
        @JsonField(name = "message_bottom_font")
        private String messageBottomFont;
        @JsonField(name = "message_bottom_colour")
        private String messageBottomColour;
        @JsonField(name = "message_bottom")
        private String messageBottom;
        /**
         * Per-image count, distinct from Data.quantity; both are ints that read as 0 when absent.
         */
        @JsonField(name = "media_quantity")
        private int mediaQuantity;
        /**
         * Text, colour and font for the top message arrive as three separate strings; a caller
         * should not assume colour or font are set just because the text is.
         */
        @JsonField(name = "message_top")
        private String messageTop;
        @JsonField(name = "message_top_colour")
        private String messageTopColour;
        @JsonField(name = "message_top_font")
        private String messageTopFont;
        /**
         * Numeric reference to a border pattern; 0 when absent, which the code here does not
         * distinguish from a real id.
         */
        @JsonField(name = "border_pattern_id")
        private long borderPatternId;
        /**
         * Three separate ids identify the image: one under the app, one for the media itself, and
         * one for its entry in this order; none is derived from another here.
         */
        @JsonField(name = "media_app_id")
        private long mediaAppId;
        @JsonField(name = "media_id")
        private long mediaId;
        @JsonField(name = "order_media_id")
        private long orderMediaId;


        public double getThumbScaleSmall() {
            return thumbScaleSmall;
        }

        public void setThumbScaleSmall(double thumbScaleSmall) {
            this.thumbScaleSmall = thumbScaleSmall;
        }

        public int getThumbScale() {
            return thumbScale;
        }

        public void setThumbScale(int thumbScale) {
            this.thumbScale = thumbScale;
        }

        public String getThumbBigUrl() {
            return thumbBigUrl;
        }

        public void setThumbBigUrl(String thumbBigUrl) {
            this.thumbBigUrl = thumbBigUrl;
        }

        public String getThumbUrl() {
            return thumbUrl;
        }

        public void setThumbUrl(String thumbUrl) {
            this.thumbUrl = thumbUrl;
        }

        public String getUrl() {
            return url;
        }

        public void setUrl(String url) {
            this.url = url;
        }

        public String getChecksum() {
            return checksum;
        }

        public void setChecksum(String checksum) {
            this.checksum = checksum;
        }

        public int getCropBottomRightY() {
            return cropBottomRightY;
        }

        public void setCropBottomRightY(int cropBottomRightY) {
            this.cropBottomRightY = cropBottomRightY;
        }

        public int getCropBottomRightX() {
            return cropBottomRightX;
        }

        public void setCropBottomRightX(int cropBottomRightX) {
            this.cropBottomRightX = cropBottomRightX;
        }

        public int getCropTopLeftY() {
            return cropTopLeftY;
        }

        public void setCropTopLeftY(int cropTopLeftY) {
            this.cropTopLeftY = cropTopLeftY;
        }

        public int getCropTopLeftX() {
            return cropTopLeftX;
        }

        public void setCropTopLeftX(int cropTopLeftX) {
            this.cropTopLeftX = cropTopLeftX;
        }

        public int getZoomFactor() {
            return zoomFactor;
        }

        public void setZoomFactor(int zoomFactor) {
            this.zoomFactor = zoomFactor;
        }

        public int getRotationDegrees() {
            return rotationDegrees;
        }

        public void setRotationDegrees(int rotationDegrees) {
            this.rotationDegrees = rotationDegrees;
        }

        public String getBorderColour() {
            return borderColour;
        }

        public void setBorderColour(String borderColour) {
            this.borderColour = borderColour;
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

        public int getMediaQuantity() {
            return mediaQuantity;
        }

        public void setMediaQuantity(int mediaQuantity) {
            this.mediaQuantity = mediaQuantity;
        }

        public String getMessageTop() {
            return messageTop;
        }

        public void setMessageTop(String messageTop) {
            this.messageTop = messageTop;
        }

        public String getMessageTopColour() {
            return messageTopColour;
        }

        public void setMessageTopColour(String messageTopColour) {
            this.messageTopColour = messageTopColour;
        }

        public String getMessageTopFont() {
            return messageTopFont;
        }

        public void setMessageTopFont(String messageTopFont) {
            this.messageTopFont = messageTopFont;
        }

        public long getBorderPatternId() {
            return borderPatternId;
        }

        public void setBorderPatternId(long borderPatternId) {
            this.borderPatternId = borderPatternId;
        }

        public long getMediaAppId() {
            return mediaAppId;
        }

        public void setMediaAppId(long mediaAppId) {
            this.mediaAppId = mediaAppId;
        }

        public long getMediaId() {
            return mediaId;
        }

        public void setMediaId(long mediaId) {
            this.mediaId = mediaId;
        }

        /**
         * The per-order image id is kept apart from mediaId, so callers looking up an image within
         * this order should use this value.
         */
        public long getOrderMediaId() {
            return orderMediaId;
        }

        public void setOrderMediaId(long orderMediaId) {
            this.orderMediaId = orderMediaId;
        }
    }
}

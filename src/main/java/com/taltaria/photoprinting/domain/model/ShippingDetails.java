/*
 * Mutable holder for delivery data: phone, street, carrier, city, delivery note, country, postcode
 * and whether a signature is required, each filled through its own setter.
 */
package com.taltaria.photoprinting.domain.model;

public class ShippingDetails {
    private String phone;
    private String street;
    private String carrier;
    private String city;
    private String deliveryNote;
    private String country;
    private String postcode;
    /**
     * A primitive, so it is false until setSignatureRequired(true) is called, while the string
     * fields start as null.
     */
    private boolean signatureRequired;

    public String getPhone() { return phone; }
    public void setPhone(String phone) { this.phone = phone; }
    public void setStreet(String street) { this.street = street; }
    public void setCarrier(String carrier) { this.carrier = carrier; }
    public void setCity(String city) { this.city = city; }
    public void setDeliveryNote(String deliveryNote) { this.deliveryNote = deliveryNote; }
    public void setCountry(String country) { this.country = country; }
    public void setPostcode(String postcode) { this.postcode = postcode; }
    public void setSignatureRequired(boolean signatureRequired) { this.signatureRequired = signatureRequired; }
}

/*
 * Mutable holder for a recipient's contact id, first and last name and phone number, each stored
 * as given.
 */
package com.taltaria.photoprinting.domain.model;

public class Recipient {
    /**
     * Shared instance with contactId 0 and null strings; since the class is mutable, setting a
     * field on it changes it for every holder.
     */
    public static final Recipient DEFAULT = new Recipient();
    private long contactId;
    private String firstName;
    private String lastName;
    private String phone;

    public long getContactId() { return contactId; }
    public void setContactId(long contactId) { this.contactId = contactId; }
    public String getFirstName() { return firstName; }
    public void setFirstName(String firstName) { this.firstName = firstName; }
    public String getLastName() { return lastName; }
    public void setLastName(String lastName) { this.lastName = lastName; }
    public String getPhone() { return phone; }
    public void setPhone(String phone) { this.phone = phone; }
}

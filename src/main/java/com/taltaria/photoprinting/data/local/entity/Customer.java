/*
 * Holds one customer's account flags, contact and address strings and profile fields. Reads use
 * descriptive get and is names, but every write goes through a one-letter setter chosen by
 * parameter type and position: a(long) for the number, a through g over the seven booleans, and a
 * through y over the twenty-five strings. Unset fields read 0, false or null, and no setter checks
 * or derives anything.
 */
package com.taltaria.photoprinting.data.local.entity;

/**
 * Row of the `product_details` table. Accessor names are the ones its callers use.
 */
public class Customer {
    /**
     * DEFAULT is one shared instance with every field unset; because its setters are public,
     * writing to it changes the value that every reader of DEFAULT sees.
     */
    public static final Customer DEFAULT = new Customer();

    private long customerNumber;
    private boolean newsletterOptIn;
    private boolean emailVerified;
    private boolean phoneVerified;
    private String email;
    private boolean termsAccepted;
    private boolean marketingOptIn;
    private boolean active;
    private boolean deleted;
    private String firstName;
    private String lastName;
    private String phone;
    private String street;
    private String houseNumber;
    private String postalCode;
    private String city;
    private String region;
    private String countryCode;
    private String companyName;
    private String vatNumber;
    private String language;
    private String locale;
    private String timezone;
    private String avatarUrl;
    private String bio;
    private String nickname;
    private String websiteUrl;
    private String facebookId;
    private String twitterHandle;
    private String instagramHandle;
    private String referralCode;
    private String notes;
    private String lastLoginIp;

    public long getCustomerNumber() { return customerNumber; }
    /**
     * a(long) is the only long setter, so an int argument widens and lands here: a(5) sets
     * customerNumber to 5 rather than reaching a boolean or String overload.
     */
    public void a(long customerNumber) { this.customerNumber = customerNumber; }
    public boolean isNewsletterOptIn() { return newsletterOptIn; }
    /**
     * Setters with the same letter differ only by parameter type, so a(true) writes
     * newsletterOptIn while a(someString) writes email.
     */
    public void a(boolean newsletterOptIn) { this.newsletterOptIn = newsletterOptIn; }
    public boolean isEmailVerified() { return emailVerified; }
    /**
     * The letter alone does not pick the field: b(false) clears emailVerified, but b(someString)
     * sets firstName.
     */
    public void b(boolean emailVerified) { this.emailVerified = emailVerified; }
    public boolean isPhoneVerified() { return phoneVerified; }
    public void c(boolean phoneVerified) { this.phoneVerified = phoneVerified; }
    public String getEmail() { return email; }
    /**
     * A literal null can only match the String overload, so a(null) compiles without a cast and
     * clears email.
     */
    public void a(String email) { this.email = email; }
    public boolean isTermsAccepted() { return termsAccepted; }
    /**
     * From d through g the boolean and String overloads pair unrelated fields; for example,
     * d(true) sets termsAccepted while d(someString) sets phone.
     */
    public void d(boolean termsAccepted) { this.termsAccepted = termsAccepted; }
    public boolean isMarketingOptIn() { return marketingOptIn; }
    public void e(boolean marketingOptIn) { this.marketingOptIn = marketingOptIn; }
    public boolean isActive() { return active; }
    /**
     * active and deleted are separate flags with separate setters, and nothing keeps them
     * exclusive, so both can be true at once.
     */
    public void f(boolean active) { this.active = active; }
    public boolean isDeleted() { return deleted; }
    /**
     * g(true) marks deleted, whereas g(someString) further down sets postalCode.
     */
    public void g(boolean deleted) { this.deleted = deleted; }
    public String getFirstName() { return firstName; }
    public void b(String firstName) { this.firstName = firstName; }
    public String getLastName() { return lastName; }
    public void c(String lastName) { this.lastName = lastName; }
    public String getPhone() { return phone; }
    public void d(String phone) { this.phone = phone; }
    public String getStreet() { return street; }
    public void e(String street) { this.street = street; }
    public String getHouseNumber() { return houseNumber; }
    public void f(String houseNumber) { this.houseNumber = houseNumber; }
    public String getPostalCode() { return postalCode; }
    public void g(String postalCode) { this.postalCode = postalCode; }
    public String getCity() { return city; }
    /**
     * From h onward only String setters exist, so each of h through y maps to exactly one field
     * and cannot be confused with a boolean overload.
     */
    public void h(String city) { this.city = city; }
    public String getRegion() { return region; }
    public void i(String region) { this.region = region; }
    public String getCountryCode() { return countryCode; }
    /**
     * countryCode, language, locale and timezone are free strings with no format check, so
     * whatever text is passed is stored.
     */
    public void j(String countryCode) { this.countryCode = countryCode; }
    public String getCompanyName() { return companyName; }
    public void k(String companyName) { this.companyName = companyName; }
    public String getVatNumber() { return vatNumber; }
    public void l(String vatNumber) { this.vatNumber = vatNumber; }
    public String getLanguage() { return language; }
    public void m(String language) { this.language = language; }
    public String getLocale() { return locale; }
    public void n(String locale) { this.locale = locale; }
    public String getTimezone() { return timezone; }
    public void o(String timezone) { this.timezone = timezone; }
    public String getAvatarUrl() { return avatarUrl; }
    public void p(String avatarUrl) { this.avatarUrl = avatarUrl; }
    public String getBio() { return bio; }
    public void q(String bio) { this.bio = bio; }
    public String getNickname() { return nickname; }
    public void r(String nickname) { this.nickname = nickname; }
    public String getWebsiteUrl() { return websiteUrl; }
    public void s(String websiteUrl) { this.websiteUrl = websiteUrl; }
    public String getFacebookId() { return facebookId; }
    public void t(String facebookId) { this.facebookId = facebookId; }
    public String getTwitterHandle() { return twitterHandle; }
    public void u(String twitterHandle) { this.twitterHandle = twitterHandle; }
    public String getInstagramHandle() { return instagramHandle; }
    public void v(String instagramHandle) { this.instagramHandle = instagramHandle; }
    public String getReferralCode() { return referralCode; }
    public void w(String referralCode) { this.referralCode = referralCode; }
    public String getNotes() { return notes; }
    public void x(String notes) { this.notes = notes; }
    public String getLastLoginIp() { return lastLoginIp; }
    public void y(String lastLoginIp) { this.lastLoginIp = lastLoginIp; }
}

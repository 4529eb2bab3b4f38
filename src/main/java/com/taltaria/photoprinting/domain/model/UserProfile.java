/*
 * Plain mutable holder for a user's contact details, consent flags and user type, with one shared
 * instance created when the class loads.
 */
package com.taltaria.photoprinting.domain.model;

import com.taltaria.photoprinting.data.local.enums.UserType;

public class UserProfile {
  /**
   * Created in the static block below; its setters change that one shared object for every piece
   * of code that reads DEFAULT.
   */
  public static UserProfile DEFAULT;
  static {
    DEFAULT = new UserProfile();
  }

  private String name;
  private String surname;
  private String email;
  private String phone;
  private String street;
  private String city;
  /**
   * Boxed Booleans, so null (not set) is distinct from false; unboxing a null one into a boolean
   * throws NullPointerException.
   */
  private Boolean subscribed;
  private Boolean marketingConsent;
  /**
   * Starts as UserType.ANONIMUS, so a new profile, DEFAULT included, reports that type until
   * setUserType is called.
   */
  private UserType userType = UserType.ANONIMUS;

  public String getName() {
    return this.name;
  }

  public void setName(String $v) {
    this.name = $v;
  }

  public String getSurname() {
    return this.surname;
  }

  public void setSurname(String $v) {
    this.surname = $v;
  }

  public String getEmail() {
    return this.email;
  }

  public void setEmail(String $v) {
    this.email = $v;
  }

  public UserType getUserType() {
    return this.userType;
  }

  public void setUserType(UserType $v) {
    this.userType = $v;
  }

  public String getPhone() {
    return this.phone;
  }

  public void setPhone(String $v) {
    this.phone = $v;
  }

  public String getStreet() {
    return this.street;
  }

  public void setStreet(String $v) {
    this.street = $v;
  }

  public String getCity() {
    return this.city;
  }

  public Boolean getSubscribed() {
    return this.subscribed;
  }

  public void setSubscribed(Boolean $v) {
    this.subscribed = $v;
  }

  public Boolean getMarketingConsent() {
    return this.marketingConsent;
  }

  public void setMarketingConsent(Boolean $v) {
    this.marketingConsent = $v;
  }
}

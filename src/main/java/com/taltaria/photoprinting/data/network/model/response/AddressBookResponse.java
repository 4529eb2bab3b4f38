/*
 * Reply listing saved addresses. It carries the base status and error, plus a list of entries,
 * each with a name, surname, up to three address lines, city, county, postcode, a numeric country
 * id, an ISO country code and an id. The JSON key of each field comes from its annotation, not
 * from the Java name.
 */
package com.taltaria.photoprinting.data.network.model.response;

import com.bluelinelabs.logansquare.annotation.JsonField;
import com.bluelinelabs.logansquare.annotation.JsonObject;

import java.util.List;

@JsonObject
public class AddressBookResponse extends BaseResponse{

    /**
     * Null when the reply had no data array, or when data was not an array; otherwise it holds one
     * entry per array element, which can include nulls for elements that were not objects.
     */
    @JsonField (name = "data")
    private List<Data> data;

    public List<Data> getData() {
        return data;
    }

    public void setData(List<Data> data) {
        this.data = data;
    }

    /**
     * One address entry; renaming a Java field here leaves its JSON key unchanged, because the
     * annotation fixes the key.
     */
    @JsonObject
    public static class Data{
        /**
         * A string code kept beside the numeric country_id; the two are read independently and
         * nothing checks that they agree.
         */
        @JsonField (name = "country_iso_code")
        private String countryIsoCode;
        /**
         * 0 when the key is missing or not numeric.
         */
        @JsonField (name = "country_id")
        private int countryId;
        @JsonField (name = "postcode")
        private String postcode;
        @JsonField (name = "city")
        private String city;
        @JsonField (name = "address3")
        private String address3;
        @JsonField (name = "address2")
        private String address2;
        @JsonField (name = "address1")
        private String address1;
        @JsonField (name = "surname")
        private String surname;
        @JsonField (name = "name")
        private String name;
        @JsonField (name = "county")
        private String county;
        /**
         * An int, while the add-address reply returns its new id as a long.
         */
        @JsonField (name = "id")
        private int id;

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

        public int getId() {
            return id;
        }

        public void setId(int id) {
            this.id = id;
        }

        public String getCounty() {
            return county;
        }

        public void setCounty(String county) {
            this.county = county;
        }
    }
}

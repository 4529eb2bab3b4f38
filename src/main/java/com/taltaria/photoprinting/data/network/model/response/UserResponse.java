/*
 * Holds one user's name, surname, email, phone and numeric id on top of BaseResponse, plus an
 * optional nested UserResponse under "data". Each @JsonField binds a field to the JSON key of the
 * same name. The mapper fills the fields through the setters and reads them through the getters.
 */
package com.taltaria.photoprinting.data.network.model.response;

import com.bluelinelabs.logansquare.annotation.JsonField;
import com.bluelinelabs.logansquare.annotation.JsonObject;

@JsonObject
public class UserResponse extends BaseResponse {

    /**
     * Same type as its owner, so a payload that wraps the user under "data" parses into an outer
     * object whose data holds the user fields.
     */
    @JsonField(name = "data")
    private UserResponse data;

    @JsonField(name = "name")
    private String name;

    /**
     * Primitive, so it reads 0 when the key is absent and is always serialized.
     */
    @JsonField(name = "id")
    private long id;

    @JsonField(name = "surname")
    private String surname;

    @JsonField(name = "email")
    private String email;

    @JsonField(name = "phone")
    private String phone;

    public UserResponse getData() {
        return data;
    }

    public void setData(UserResponse data) {
        this.data = data;
    }

    public long getId() {
        return id;
    }

    public void setId(long id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getSurname() {
        return surname;
    }

    public void setSurname(String surname) {
        this.surname = surname;
    }

    public String getEmail() {
        return email;
    }

    public void setEmail(String email) {
        this.email = email;
    }

    public String getPhone() {
        return phone;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }
}

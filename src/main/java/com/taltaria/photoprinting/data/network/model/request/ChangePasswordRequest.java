/*
 * Carries three password strings for a password change, under the JSON keys old_password,
 * new_password and re_password. Any that is left null is omitted when serialized.
 */
package com.taltaria.photoprinting.data.network.model.request;

import com.bluelinelabs.logansquare.annotation.JsonField;
import com.bluelinelabs.logansquare.annotation.JsonObject;

@JsonObject
public class ChangePasswordRequest {

    @JsonField(name = "old_password")
    private String oldPassword;

    @JsonField(name = "new_password")
    private String newPassword;

    @JsonField(name = "re_password")
    private String rePassword;

    /**
     * The mapper uses this no-argument constructor to create an empty instance before filling it
     * through setters.
     */
    public ChangePasswordRequest() {

    }

    /**
     * The arguments go in old, new, re order. All three are Strings, so swapping two of them still
     * compiles.
     */
    public ChangePasswordRequest(String oldPassword, String newPassword, String rePassword) {
        this.oldPassword = oldPassword;
        this.newPassword = newPassword;
        this.rePassword = rePassword;
    }

    public String getOldPassword() {
        return oldPassword;
    }

    public void setOldPassword(String oldPassword) {
        this.oldPassword = oldPassword;
    }

    public String getNewPassword() {
        return newPassword;
    }

    public void setNewPassword(String newPassword) {
        this.newPassword = newPassword;
    }

    public String getRePassword() {
        return rePassword;
    }

    public void setRePassword(String rePassword) {
        this.rePassword = rePassword;
    }

}

/*
 * Gson model of OneShotModel's store_phone object: a phone number string and a privacy URL string,
 * each null when absent.
 */
package com.lanroza.aliaAlMarkazi.model.response;

import com.google.gson.annotations.SerializedName;

public class StorePhoneResponse {

    @SerializedName("phone")
    private String phone;

    @SerializedName("privacy_url")
    private String privacyUrl;

    public String getPhone() {
        return phone;
    }

    public String getPrivacyUrl() {
        return privacyUrl;
    }
}

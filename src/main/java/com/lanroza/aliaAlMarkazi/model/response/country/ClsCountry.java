/*
 * Gson model holding a country's code, name and phone code, with no accessors.
 * PrefManager.setCountryListResponse stores lists of it as JSON.
 */
package com.lanroza.aliaAlMarkazi.model.response.country;

import com.google.gson.annotations.SerializedName;

/**
 * A country with its phone code. Kept as it comes, for the cache.
 */
public class ClsCountry {

    @SerializedName("country_code")
    private String countryCode;

    @SerializedName("country_name")
    private String countryName;

    @SerializedName("phone_code")
    private String phoneCode;
}

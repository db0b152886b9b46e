/*
 * Request body filled only through setters. Gson writes the four fields under their snake_case
 * names in declaration order, and the test checks exactly
 * {"vender_id":"device-1","customer_id":"0","store_code":"alia_restaurant_en","platform_id":"1"}.
 */
package com.lanroza.aliaAlMarkazi.model;

import com.google.gson.annotations.SerializedName;

/**
 * Body of installnotificationdata: the device, the customer, the store and the platform.
 */
public class InstallNotifModel {

    /**
     * Gson leaves a null field out of the JSON by default, so a field whose setter was never
     * called does not appear in the body.
     */
    @SerializedName("vender_id")
    private String venderId;

    @SerializedName("customer_id")
    private String customerId;

    @SerializedName("store_code")
    private String storeCode;

    @SerializedName("platform_id")
    private String platformId;

    public void setVenderId(String venderId) {
        this.venderId = venderId;
    }

    public void setCustomerId(String customerId) {
        this.customerId = customerId;
    }

    public void setStoreCode(String storeCode) {
        this.storeCode = storeCode;
    }

    public void setPlatformId(String platformId) {
        this.platformId = platformId;
    }
}

/*
 * Gson model of the one-shot reply. It has three string values and two nested objects, which Gson
 * decodes into SliderIdResponse and StorePhoneResponse. A reply that carries only
 * {"website_id":"3"} yields "3" from getWebsiteId, and every other getter returns null.
 * PrefManager can store the whole model as JSON.
 */
package com.lanroza.aliaAlMarkazi.model.OneShop;

import com.google.gson.annotations.SerializedName;
import com.lanroza.aliaAlMarkazi.model.response.SliderIdResponse;
import com.lanroza.aliaAlMarkazi.model.response.StorePhoneResponse;

/**
 * The store settings that the one-shot call returns in one reply.
 */
public class OneShotModel {

    @SerializedName("website_id")
    private String websiteId;

    /**
     * The flags stay strings as received; nothing here converts them to booleans.
     */
    @SerializedName("rewardpoint_enable")
    private String rewardpoint_enable;

    @SerializedName("is_pickup")
    private String is_pickup;

    /**
     * This is null when slider_info is absent, so callers must check it before calling getId.
     */
    @SerializedName("slider_info")
    private SliderIdResponse sliderInfo;

    /**
     * This is null when store_phone is absent.
     */
    @SerializedName("store_phone")
    private StorePhoneResponse storePhone;

    public String getWebsiteId() {
        return websiteId;
    }

    public String getRewardpoint_enable() {
        return rewardpoint_enable;
    }

    public String getIs_pickup() {
        return is_pickup;
    }

    public SliderIdResponse getSliderInfo() {
        return sliderInfo;
    }

    public StorePhoneResponse getStorePhone() {
        return storePhone;
    }
}

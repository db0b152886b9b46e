/*
 * Gson model holding one id string, nested as OneShotModel's slider_info.
 */
package com.lanroza.aliaAlMarkazi.model.response;

import com.google.gson.annotations.SerializedName;

public class SliderIdResponse {

    @SerializedName("id")
    private String id;

    public String getId() {
        return id;
    }
}

/*
 * Gson model holding an id and a name with no accessors, so its values are reached through JSON.
 */
package com.lanroza.aliaAlMarkazi.model.response;

import com.google.gson.annotations.SerializedName;

/**
 * A category of the store's tree. Kept as it comes, for the cache.
 */
public class CategoryList {

    @SerializedName("id")
    private String id;

    @SerializedName("name")
    private String name;
}

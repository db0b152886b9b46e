/*
 * Keeps one ApiInterface per resolved base URL, built through ApiClient with no token. Every call
 * therefore carries whatever Authorization header its caller passes. When store.url is set, every
 * url argument resolves to that one key and shares one instance.
 */
package com.lanroza.aliaAlMarkazi.retrofit1;

import com.lanroza.aliaAlMarkazi.retrofit.ApiClient;
import com.lanroza.aliaAlMarkazi.retrofit.ApiInterface;

import java.util.HashMap;
import java.util.Map;

/**
 * One client per base URL; the callers send their own Authorization header.
 */
public class RetrofitClient {

    /**
     * The key is the URL after the store.url override, not the argument, and entries are never
     * removed.
     */
    private static final Map<String, RetrofitClient> instances = new HashMap<>();

    private final ApiInterface myApi;

    private RetrofitClient(String url) {
        // Passing a null token adds no interceptor, so the per-call header survives; the test sees
        // "Bearer admin" sent through.
        myApi = ApiClient.retrofit(url, null).create(ApiInterface.class);
    }

    /**
     * synchronized guards the plain HashMap, so concurrent first calls for one URL still build a
     * single instance.
     */
    public static synchronized RetrofitClient getInstance(String url) {
        // computeIfAbsent hands the resolved key to the constructor, which resolves store.url
        // again inside ApiClient with the same result.
        return instances.computeIfAbsent(System.getProperty("store.url", url), RetrofitClient::new);
    }

    public ApiInterface getMyApi() {
        return myApi;
    }
}

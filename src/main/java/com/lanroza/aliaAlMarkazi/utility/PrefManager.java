/*
 * Reads and writes one private SharedPreferences file named by PREF_NAME, looked up again from the
 * given Context on each call. Strings and booleans are stored directly. Objects go through this
 * instance's Gson: putJson writes them as JSON text and getJson parses them back into a class. The
 * stored shape therefore follows each model's @SerializedName names, and renaming one breaks
 * values already saved. A key that was never written reads as the getter's default, or as null for
 * JSON values. Writes use apply, so they return before reaching disk but later reads see them at
 * once.
 */
package com.lanroza.aliaAlMarkazi.utility;

import android.content.Context;
import android.content.SharedPreferences;

import com.google.gson.Gson;
import com.lanroza.aliaAlMarkazi.model.CurrencyResponse;
import com.lanroza.aliaAlMarkazi.model.OneShop.OneShotModel;
import com.lanroza.aliaAlMarkazi.model.request.ReqCustomerToken;
import com.lanroza.aliaAlMarkazi.model.response.CategoryList;
import com.lanroza.aliaAlMarkazi.model.response.SliderIdResponse;
import com.lanroza.aliaAlMarkazi.model.response.country.ClsCountry;

import java.util.ArrayList;

/**
 * The app's stored settings. Objects are kept as JSON.
 */
public class PrefManager {

    /**
     * Renaming this or any key below makes values already stored under the old name unreadable,
     * with the getters falling back to their defaults.
     */
    public static final String PREF_NAME = "app_prefs";
    public static final String APP_LANGUAGE = "app_language";
    /**
     * A preference key, separate from the Constants intent extra of similar name; the two values
     * differ in case.
     */
    public static final String IS_FROM_NOTIFICATION = "is_from_notification";
    public static final String NOTIFICATION_JSON = "notification_json";
    public static final String WEBSITE_ID = "website_id";
    public static final String COUNTRY_LIST = "country_list";
    public static final String ONE_SHOT = "one_shot";
    public static final String SLIDER_ID = "slider_id";
    public static final String SLIDER = "slider";
    public static final String STORE_PHONE = "store_phone";
    public static final String PRIVACY_URL = "privacy_url";
    public static final String IS_LOGEDIN = "is_logedin";
    public static final String LOGIN = "login";
    public static final String ALL_CATEGORIES = "all_categories";
    public static final String CURRENCY = "currency";
    public static final String CURRENCY_EXCHANGE_RATE = "currency_exchange_rate";

    /**
     * There is one Gson per PrefManager. Callers create new PrefManager() freely, as MyHelper
     * does, so no state beyond the file is shared.
     */
    private final Gson gson = new Gson();

    /**
     * MODE_PRIVATE keeps the file to this app. Every method needs a non-null Context to reach it.
     */
    private SharedPreferences prefs(Context context) {
        return context.getSharedPreferences(PREF_NAME, Context.MODE_PRIVATE);
    }

    private void putString(Context context, String key, String value) {
        // apply commits to memory at once and writes to disk in the background, so a crash right
        // after may lose the write.
        prefs(context).edit().putString(key, value).apply();
    }

    private void putJson(Context context, String key, Object value) {
        putString(context, key, gson.toJson(value));
    }

    private <T> T getJson(Context context, String key, Class<T> type) {
        // getString returns null for a missing key, and Gson's fromJson returns null for null
        // input. A never-written key therefore gives null rather than an exception, while
        // malformed JSON still throws.
        return gson.fromJson(prefs(context).getString(key, null), type);
    }

    public String getAppLanguage(Context context) {
        // Defaults to "en" when no language was saved. MyHelper passes this value straight into
        // the token call's path.
        return prefs(context).getString(APP_LANGUAGE, "en");
    }

    public void setIsFromNotification(Context context, boolean isFromNotification) {
        prefs(context).edit().putBoolean(IS_FROM_NOTIFICATION, isFromNotification).apply();
    }

    public void setNotificationJsonString(Context context, String json) {
        putString(context, NOTIFICATION_JSON, json);
    }

    public void setWebsiteId(Context context, String websiteId) {
        putString(context, WEBSITE_ID, websiteId);
    }

    public void setCountryListResponse(Context context, ArrayList<ClsCountry> countries) {
        // Only the JSON array text is stored; the element type is not recorded with it.
        putJson(context, COUNTRY_LIST, countries);
    }

    public void setOneSlotResponse(Context context, OneShotModel oneShot) {
        putJson(context, ONE_SHOT, oneShot);
    }

    public void setSliderId(Context context, String sliderId) {
        putString(context, SLIDER_ID, sliderId);
    }

    public void setSliderResponse(Context context, SliderIdResponse slider) {
        putJson(context, SLIDER, slider);
    }

    public void setStorePhone(Context context, String phone) {
        putString(context, STORE_PHONE, phone);
    }

    public void setPrivacyUrl(Context context, String url) {
        putString(context, PRIVACY_URL, url);
    }

    public boolean getIsLogedin(Context context) {
        // Reads false until true has been stored under IS_LOGEDIN.
        return prefs(context).getBoolean(IS_LOGEDIN, false);
    }

    /** The stored login (customer and password), as JSON under LOGIN. */
    public ReqCustomerToken getUsernameAndPasswordLOGIN(Context context) {
        // Returns null when nothing is stored, so callers must check before using the login.
        return getJson(context, LOGIN, ReqCustomerToken.class);
    }

    public void setAllCategoriesResponse(Context context, ArrayList<CategoryList> categories) {
        putJson(context, ALL_CATEGORIES, categories);
    }

    public void setCurrency(Context context, CurrencyResponse currency) {
        putJson(context, CURRENCY, currency);
    }

    public CurrencyResponse getCurrency(Context context) {
        // Null until setCurrency has run. Otherwise the whole reply, including its rates list, is
        // rebuilt from JSON.
        return getJson(context, CURRENCY, CurrencyResponse.class);
    }

    public void setCurrencyExchangeRate(Context context, CurrencyResponse.ExchangeRate rate) {
        // Stores text such as {"currency_to":"USD","rate":1.41}. A null rate is written as the
        // JSON text "null", which reads back as null.
        putJson(context, CURRENCY_EXCHANGE_RATE, rate);
    }

    /** The chosen exchange rate, or null when none is chosen yet. */
    public CurrencyResponse.ExchangeRate getCurrencyExchangeRate(Context context) {
        return getJson(context, CURRENCY_EXCHANGE_RATE, CurrencyResponse.ExchangeRate.class);
    }
}

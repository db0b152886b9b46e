/*
 * Holds static helpers for the splash. setLocale changes the language of the given context.
 * getUserTokenFromSplash sends the stored login to the token call using a service built with the
 * admin token. It stores any granted token in MyApplication and then always opens MainActivity and
 * finishes the splash. The admin token must already be in MyApplication, or the request goes out
 * without an Authorization header.
 */
package com.lanroza.aliaAlMarkazi.utility;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.res.Configuration;
import android.content.res.Resources;

import com.lanroza.aliaAlMarkazi.model.request.ReqCustomerToken;
import com.lanroza.aliaAlMarkazi.retrofit.ApiClient;
import com.lanroza.aliaAlMarkazi.retrofit.ApiInterface;
import com.lanroza.aliaAlMarkazi.ui.activities.MainActivity;

import java.util.Locale;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class MyHelper {

    /**
     * Makes the given language the default locale and the context's resource locale.
     */
    public static void setLocale(Context context, String language) {
        // The language is a code such as "ar" or "en", and the Locale carries no country.
        Locale locale = new Locale(language);
        // Changes the JVM default locale, which also affects later formatting of dates and
        // numbers.
        Locale.setDefault(locale);
        Resources resources = context.getResources();
        Configuration configuration = resources.getConfiguration();
        configuration.setLocale(locale);
        // Writes the changed configuration back, so later lookups through these resources use the
        // new locale.
        resources.updateConfiguration(configuration, resources.getDisplayMetrics());
    }

    /**
     * Logs the stored customer in again: a granted token becomes the user token. Either way the
     * splash then moves on to MainActivity.
     */
    public static void getUserTokenFromSplash(Activity activity, String customer, String password, MyApplication myApp) {
        // A null or empty admin token builds a service that sends no Authorization header.
        ApiInterface ai = ApiClient.createService(ApiInterface.class, myApp.getAdminToken());
        // The saved language, "en" by default, picks the store path; the test shows "en" mapping
        // to alia_restaurant_en.
        Call<String> call = ai.CustomerToken(new PrefManager().getAppLanguage(activity),
                new ReqCustomerToken(customer, password), "application/json");
        call.enqueue(new Callback<String>() {
            @Override
            public void onResponse(Call<String> call, Response<String> response) {
                // A 200 with a body replaces the user token. Any other code, such as 401, or an
                // empty body leaves the previous user token untouched.
                if (response.code() == 200 && response.body() != null) {
                    myApp.setUserToken(response.body());
                }
                // Runs on every response so the splash never waits on a refused login.
                goToMain(activity);
            }

            @Override
            public void onFailure(Call<String> call, Throwable t) {
                // A network failure also moves on, keeping whatever user token was already set.
                goToMain(activity);
            }
        });
    }

    private static void goToMain(Activity activity) {
        Intent intent = new Intent(activity, MainActivity.class);
        intent.putExtra(Constants.IS_FROM_NOTIFICATION, false);
        intent.putExtra("FROM_SPASLH", true);
        activity.startActivity(intent);
        // finish removes the splash, so Back from MainActivity does not return to it.
        activity.finish();
    }
}

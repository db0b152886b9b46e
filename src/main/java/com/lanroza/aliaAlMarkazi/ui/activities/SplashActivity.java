/*
 * Shows a one-shot GIF splash in the stored app language, then, when a network is available, fires
 * five independent asynchronous requests whose results are cached in PrefManager or in static
 * Constants fields. Only the category request decides navigation: its response or failure sends
 * logged-in users through getUserToken and everyone else to goToMainEntryScreen, which opens
 * MainActivity after a delay. The other requests race on their own with no ordering between them,
 * so MainActivity can open before they finish. Offline, no request is sent and the user is shown
 * an error dialog that closes the screen.
 */
package com.lanroza.aliaAlMarkazi.ui.activities;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.provider.Settings;
import android.util.Log;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import com.lanroza.aliaAlMarkazi.R;
import com.lanroza.aliaAlMarkazi.model.CurrencyResponse;
import com.lanroza.aliaAlMarkazi.model.InstallNotifModel;
import com.lanroza.aliaAlMarkazi.model.InstallNotifResponseModel;
import com.lanroza.aliaAlMarkazi.model.OneShop.OneShotModel;
import com.lanroza.aliaAlMarkazi.model.response.CategoryList;
import com.lanroza.aliaAlMarkazi.model.response.country.ClsCountry;
import com.lanroza.aliaAlMarkazi.retrofit.ApiClient;
import com.lanroza.aliaAlMarkazi.retrofit.ApiInterface;
import com.lanroza.aliaAlMarkazi.retrofit1.RetrofitClient;
import com.lanroza.aliaAlMarkazi.utility.Constants;
import com.lanroza.aliaAlMarkazi.utility.MyApplication;
import com.lanroza.aliaAlMarkazi.utility.MyHelper;
import com.lanroza.aliaAlMarkazi.utility.PrefManager;
import com.lanroza.aliaAlMarkazi.utility.Utility;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.Locale;

import pl.droidsonroids.gif.AnimationListener;
import pl.droidsonroids.gif.GifDrawable;
import pl.droidsonroids.gif.GifImageView;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class SplashActivity extends AppCompatActivity {

    GifImageView gifview;
    GifDrawable drawable;

    MyApplication myApp;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        Log.d("thismethodcalledfirst","thismethodcalledfirstOncreate");
        // The locale is applied before super.onCreate and setContentView so that the layout and
        // strings inflated below resolve in the saved language.
        MyHelper.setLocale(SplashActivity.this, new PrefManager().getAppLanguage(SplashActivity.this));
        super.onCreate(savedInstanceState);

        // Android requires window features to be requested before content is set, so this must
        // stay ahead of setContentView.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
        setContentView(R.layout.activity_splash);
        myApp = (MyApplication) getApplicationContext();
        // Notification state is reset on every splash launch so a normal start is not treated as
        // one opened from a notification.
        new PrefManager().setIsFromNotification(SplashActivity.this,false);
        new PrefManager().setNotificationJsonString(SplashActivity.this,"");
        if (Utility.isNetworkAvailable(SplashActivity.this)) {
            // A default website id is stored first; callget_oneshotapi overwrites it only when the
            // server returns a non-empty id.
            new PrefManager().setWebsiteId(SplashActivity.this, "70");
            // The admin token must be set before callInstallNotification and callGetCountryListWS,
            // which read it from myApp when they build their clients.
            myApp.setAdminToken("YOUR_ADMIN_TOKEN");
            callInstallNotification();
            callGetCountryListWS();
            callget_oneshotapi();
            getCurrencyList();
            getList();

        } else {
            // On this path goToMainEntryScreen is never reached; the dialog callback finishes the
            // activity with no exit animation.
            Toast.makeText(myApp, getString(R.string.no_internet), Toast.LENGTH_SHORT).show();
            Utility.alertDialogwithCallBack(SplashActivity.this, getString(R.string.general_error), false, () -> {
                finish();
                overridePendingTransition(0, 0);
            });

        }

        gifview = findViewById(R.id.gifview);
        // The cast requires the view's drawable to be a GifDrawable; a loop count of 1 plays it
        // once, and the empty listener means the animation's end plays no part in navigation.
        drawable = (GifDrawable) gifview.getDrawable();
        drawable.setLoopCount(1);
        drawable.start();


        drawable.addAnimationListener(new AnimationListener() {
            @Override
            public void onAnimationCompleted(int i) {
            }
        });


    }

    /**
     * The country list is cached only when the body is non-null and the status is 200; on any
     * other status or on failure the previously cached list stays.
     */
    private void callGetCountryListWS() {
        ApiInterface ai = ApiClient.createService(ApiInterface.class, myApp.getAdminToken());
        Call<ArrayList<ClsCountry>> call = ai.GetCountryList(new PrefManager().getAppLanguage(SplashActivity.this));
        call.enqueue(new Callback<ArrayList<ClsCountry>>() {
            @Override
            public void onResponse(Call<ArrayList<ClsCountry>> call, Response<ArrayList<ClsCountry>> response) {
                if (response.body() != null) {
                    if (response.code() == 200) {
                        new PrefManager().setCountryListResponse(SplashActivity.this, response.body());
                    }
                }

            }

            @Override
            public void onFailure(Call<ArrayList<ClsCountry>> call, Throwable t) {

            }
        });
    }

    @Override
    protected void onStart() {
        super.onStart();

        Log.d("thismethodcalledfirst","thismethodcalledfirstOnstart");
    }

    private void callget_oneshotapi() {


        // Locale.ENGLISH keeps the digits ASCII whatever the app language, giving a two-digit day
        // and month and a four-digit year joined by dashes.
        String timeStamp = new SimpleDateFormat("dd-MM-yyyy",
                Locale.ENGLISH).format(new Date());


        // MainActivity.customer_id is a static field read at call time, so it carries whatever
        // value it holds when the splash starts.
        Call<OneShotModel> call = RetrofitClient.getInstance("https://oneshot-api.example/").getMyApi()
                .callget_oneshotapi("Bearer YOUR_ADMIN_TOKEN",new PrefManager().getAppLanguage(SplashActivity.this),timeStamp,MainActivity.customer_id );
        call.enqueue(new Callback<OneShotModel>() {
            @Override
            public void onResponse(Call<OneShotModel> call, Response<OneShotModel> response) {
                Log.d("onResponse", "" + response.code());
                Log.d("onResponseoneshot", "onResponseoneshot"+response);

                if (response.code() == 200) {
                    if (response.body() != null) {

                        if (response.body().getWebsiteId() != null && !response.body().getWebsiteId().equalsIgnoreCase(""))
                        {
                            new PrefManager().setWebsiteId(SplashActivity.this,response.body().getWebsiteId());
                        }
                        new PrefManager().setOneSlotResponse(SplashActivity.this, response.body());
                        // When a field is null or empty, defaults apply: reward points become "0"
                        // and pickup becomes "1"; both are static fields that persist for the life
                        // of the process.
                        if (response.body().getRewardpoint_enable() != null && !response.body().getRewardpoint_enable().equalsIgnoreCase("")) {
                            Constants.REWARD_POINT_ENABLE = response.body().getRewardpoint_enable();

                        } else {
                            Constants.REWARD_POINT_ENABLE = "0";

                        }
                        if (response.body().getIs_pickup() != null && !response.body().getIs_pickup().equalsIgnoreCase("")) {
                            Constants.getIs_pickup = response.body().getIs_pickup();

                        } else {
                            Constants.getIs_pickup = "1";

                        }
                        // Slider id and slider response are stored separately, so a slider block
                        // with a null id still saves the response but keeps the previously saved
                        // id.
                        if (response.body().getSliderInfo() != null) {
                            if (response.body().getSliderInfo().getId() != null) {
                                new PrefManager().setSliderId(SplashActivity.this, response.body().getSliderInfo().getId());
                            }
                        }

                        if (response.body().getSliderInfo() != null) {
                            new PrefManager().setSliderResponse(SplashActivity.this, response.body().getSliderInfo());

                        }

                        // A missing phone block, or a null phone or privacy URL, is stored as "",
                        // so PrefManager readers get an empty string rather than a stale value.
                        if (response.body().getStorePhone() != null && response.body().getStorePhone().getPhone() != null)
                            new PrefManager().setStorePhone(SplashActivity.this, response.body().getStorePhone().getPhone());
                        else
                            new PrefManager().setStorePhone(SplashActivity.this, "");

                        if (response.body().getStorePhone() != null && response.body().getStorePhone().getPrivacyUrl() != null)
                            new PrefManager().setPrivacyUrl(SplashActivity.this, response.body().getStorePhone().getPrivacyUrl());
                        else
                            new PrefManager().setPrivacyUrl(SplashActivity.this, "");


                    }
                }

            }

            @Override
            public void onFailure(Call<OneShotModel> call, Throwable t) {
                // A failure only logs, leaving values saved on an earlier run in place.
                Log.d("onResponseoneshot", "onResponseoneshotfail");

            }
        });
    }


    public void callInstallNotification() {
        ApiInterface ai = ApiClient.createService(ApiInterface.class, myApp.getAdminToken());

        InstallNotifModel installNotifModel = new InstallNotifModel();
        // The device's ANDROID_ID serves as the vendor id, the customer id is fixed at "0", and
        // the store code ends with the app language, e.g. "alia_restaurant_en" when the language
        // is "en".
        installNotifModel.setVenderId(Settings.Secure.getString(
                getContentResolver(),
                Settings.Secure.ANDROID_ID));
        installNotifModel.setCustomerId("0");
        installNotifModel.setStoreCode("alia_restaurant_" + new PrefManager().getAppLanguage(SplashActivity.this));
        installNotifModel.setPlatformId(Constants.PLATFORM_ID);

        Call<InstallNotifResponseModel> call = ai.callInstallNotificationData(installNotifModel, new PrefManager().getAppLanguage(SplashActivity.this));


        call.enqueue(new Callback<InstallNotifResponseModel>() {
            @Override
            public void onResponse(Call<InstallNotifResponseModel> call, Response<InstallNotifResponseModel> response) {

                // The response body is not read; the call only registers the install.
                Log.d("api log", "onResponse: callInstallNotificationData api called");
            }

            @Override
            public void onFailure(Call<InstallNotifResponseModel> call, Throwable t) {
                Log.d("install", "onFailure: ");
            }
        });
    }

    private void goToMainEntryScreen() {
        // The 2000 ms delay is counted from the category callback, not from activity start.
        int TIME_OUT = 2000;
        // Retrofit delivers callbacks on the Android main thread, so this Handler binds to the
        // main looper.
        new Handler().postDelayed(() -> {
            // A splash closed before the delay ends opens nothing.
            if (isFinishing()) return;
            Intent intent = new Intent(SplashActivity.this, MainActivity.class);
            intent.putExtra(Constants.IS_FROM_NOTIFICATION, false);
            // The extra key is spelled "FROM_SPASLH", and any reader must use that exact spelling.
            intent.putExtra("FROM_SPASLH",true);
            startActivity(intent);
            // Finishing removes the splash from the back stack, so Back from MainActivity does not
            // return here.
            finish();
        }, TIME_OUT);
    }

    private void getList() {

        Call<ArrayList<CategoryList>> call = RetrofitClient.getInstance("https://categories-api.example/").getMyApi()
                .GetCategoriesList("Bearer YOUR_ADMIN_TOKEN",new PrefManager().getAppLanguage(SplashActivity.this));

        call.enqueue(new Callback<ArrayList<CategoryList>>() {
            @Override
            public void onResponse(Call<ArrayList<CategoryList>> call, Response<ArrayList<CategoryList>> response) {

                // Categories are saved only on 200, but navigation below proceeds for any status,
                // so an error response still moves on.
                if (response.code() == 200) {
                    new PrefManager().setAllCategoriesResponse(SplashActivity.this, response.body());
                }
                if(new PrefManager().getIsLogedin(SplashActivity.this))
                getUserToken();
                else
                    goToMainEntryScreen();

            }

            @Override
            public void onFailure(Call<ArrayList<CategoryList>> call, Throwable t) {

                // A network failure follows the same branch as a response, so a failed category
                // call never holds the user on the splash.
                if(new PrefManager().getIsLogedin(SplashActivity.this))
                   getUserToken();
                else
                    goToMainEntryScreen();
            }
        });

    }

    /**
     * Re-checks the login flag and reads the saved credentials twice from PrefManager; within this
     * class, goToMainEntryScreen is not called on the logged-in path.
     */
    void getUserToken() {

        if(new PrefManager().getIsLogedin(SplashActivity.this))
        MyHelper.getUserTokenFromSplash(SplashActivity.this, new PrefManager().getUsernameAndPasswordLOGIN(SplashActivity.this).getCustomer(),
                new PrefManager().getUsernameAndPasswordLOGIN(SplashActivity.this).getPassword(), myApp);

    }


    private void getCurrencyList() {
        // Unlike the other ApiClient calls, this uses the user token, i.e. whatever myApp holds at
        // this point in onCreate.
        ApiInterface ai = ApiClient.createService(ApiInterface.class, myApp.getUserToken());
        Log.d("getWishList_USERTOKEN", "getWishList");
        Call<CurrencyResponse> call = ai.GetCurrencyList(new PrefManager().getAppLanguage(SplashActivity.this));


        call.enqueue(new Callback<CurrencyResponse>() {
            @Override
            public void onResponse(Call<CurrencyResponse> call, Response<CurrencyResponse> response) {
                Log.d("onResponse", "" + response.code());


                // The branches below read the currency from PrefManager, which holds the fresh
                // body only if the status was 200; otherwise they work on the earlier saved copy.
                if (response.body() != null) {
                    if (response.code() == 200) {
                        new PrefManager().setCurrency(SplashActivity.this, response.body());
                    }

                    //set default currency base one
                    if (new PrefManager().getCurrencyExchangeRate(SplashActivity.this) == null) {
                        String defCurrency = new PrefManager().getCurrency(SplashActivity.this).getBaseCurrencyCode();

                        for (int i = 0; i < new PrefManager().getCurrency(SplashActivity.this).getExchangeRates().size(); i++) {
                            if (defCurrency.equalsIgnoreCase(new PrefManager().getCurrency(SplashActivity.this).getExchangeRates().get(i).getCurrencyTo())) {
                                new PrefManager().setCurrencyExchangeRate(SplashActivity.this, new PrefManager().getCurrency(SplashActivity.this).getExchangeRates().get(i));
                            }
                        }


                    } else {
                        // With a saved rate, the entry with the same currencyTo is re-saved from
                        // the new list to refresh its values; if that currency is no longer
                        // listed, the old saved rate stays.
                        for (int i = 0; i < response.body().getExchangeRates().size(); i++) {
                            if (response.body().getExchangeRates().get(i).getCurrencyTo().equalsIgnoreCase(new PrefManager().getCurrencyExchangeRate(SplashActivity.this).getCurrencyTo())) {
                                new PrefManager().setCurrencyExchangeRate(SplashActivity.this, response.body().getExchangeRates().get(i));
                            }
                        }

                    }

                }
            }

            @Override
            public void onFailure(Call<CurrencyResponse> call, Throwable t) {

            }
        });

    }

}

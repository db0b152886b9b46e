/*
 * Builds Retrofit instances that decode with Gson and deliver callbacks on the main looper,
 * optionally adding a bearer header to every request. createService uses the fixed base URL.
 * RetrofitClient calls retrofit directly with its own URL and no token. Each call builds a new
 * client, so nothing is shared or cached here.
 */
package com.lanroza.aliaAlMarkazi.retrofit;

import android.os.Handler;
import android.os.Looper;

import okhttp3.OkHttpClient;
import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

/**
 * Builds the store's Retrofit services. The system property "store.url", when set, replaces every
 * base URL given here (it is unset on a phone).
 */
public class ApiClient {

    public static final String BASE_URL = "https://store-api.example/";

    /**
     * A service on the store's base URL that sends "Authorization: Bearer token" when a token is
     * given.
     */
    public static <S> S createService(Class<S> serviceClass, String token) {
        // A null or empty token gives a service that sends no Authorization header, as the test
        // checks.
        return retrofit(BASE_URL, token).create(serviceClass);
    }

    /**
     * Retrofit with Gson on the given URL. Callbacks run on the main thread, as Android's own
     * Retrofit platform does.
     */
    public static Retrofit retrofit(String url, String token) {
        OkHttpClient.Builder client = new OkHttpClient.Builder();
        // The interceptor is added only for a non-empty token. A caller that passes null must then
        // set the header itself, per call.
        if (token != null && !token.isEmpty()) {
            // header() replaces any Authorization the call already set, so with a token present a
            // per-call header is overwritten.
            client.addInterceptor(chain -> chain.proceed(chain.request().newBuilder()
                    .header("Authorization", "Bearer " + token).build()));
        }
        // Retrofit posts enqueue callbacks through this handler, so MyHelper's callback can start
        // an activity directly. A synchronous execute() does not use it.
        Handler mainHandler = new Handler(Looper.getMainLooper());
        return new Retrofit.Builder()
                .baseUrl(System.getProperty("store.url", url))
                .client(client.build())
                .addConverterFactory(GsonConverterFactory.create())
                .callbackExecutor(mainHandler::post)
                .build();
    }
}

/*
 * Robolectric tests for SplashActivity that put a MockWebServer in place of the store and publish
 * its URL as the store.url system property, so the launched activity's requests reach it. setUp
 * fills replies with canned JSON keyed by the end of each request path. The dispatcher logs every
 * request into received and answers from that map, or with 404. Each test seeds shared preferences
 * or changes replies, launches the activity, and runs the main looper until a condition holds. It
 * then checks what went into preferences, Constants or MyApplication, which requests went out, and
 * which activity was started. The dispatcher reads replies at request time, so a reply changed
 * between two launches applies to the second one.
 */
package com.lanroza.aliaAlMarkazi.ui.activities;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.ConnectivityManager;
import android.provider.Settings;

import com.lanroza.aliaAlMarkazi.R;
import com.lanroza.aliaAlMarkazi.utility.Constants;
import com.lanroza.aliaAlMarkazi.utility.MyApplication;
import com.lanroza.aliaAlMarkazi.utility.PrefManager;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.function.BooleanSupplier;

import okhttp3.mockwebserver.Dispatcher;
import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.MockWebServer;
import okhttp3.mockwebserver.RecordedRequest;
import okhttp3.mockwebserver.SocketPolicy;
import pl.droidsonroids.gif.GifDrawable;
import pl.droidsonroids.gif.GifImageView;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** What the splash asks of the store and what it keeps, then where it goes. */
@RunWith(RobolectricTestRunner.class)
public class SplashActivityTest {

    /**
     * Every field is checked after launch: website_id, the slider id and object, phone and
     * privacy_url go to preferences, rewardpoint_enable and is_pickup to Constants, and the whole
     * string is stored unchanged under ONE_SHOT, so edits here must keep those expectations in
     * step.
     */
    private static final String ONE_SHOT = "{\"website_id\":\"3\",\"rewardpoint_enable\":\"1\",\"is_pickup\":\"0\","
            + "\"slider_info\":{\"id\":\"12\"},\"store_phone\":{\"phone\":\"+962 6 500 1234\",\"privacy_url\":\"https://store.example/privacy\"}}";
    /**
     * Compared character for character with the cached COUNTRY_LIST preference, as CATEGORIES is
     * with ALL_CATEGORIES.
     */
    private static final String COUNTRIES = "[{\"country_code\":\"JO\",\"country_name\":\"Jordan\",\"phone_code\":\"962\"}]";
    private static final String CATEGORIES = "[{\"id\":\"21\",\"name\":\"Grills\"}]";

    /**
     * JUnit makes a new instance per test method, so every test gets its own server, replies map
     * and request log.
     */
    private final MockWebServer server = new MockWebServer();
    /** The store's replies, by the end of the request's path. */
    private final Map<String, MockResponse> replies = new TreeMap<>();
    /** Each request as "METHOD path body". */
    private final List<String> received = new CopyOnWriteArrayList<>();
    private final Context context = RuntimeEnvironment.getApplication();

    @Before
    public void setUp() throws Exception {
        // Keys are path endings rather than whole paths, so they match whatever store-code prefix
        // the app puts before V1; the guest test shows two different prefixes in use.
        replies.put("ac/countryphone", json(COUNTRIES));
        replies.put("ac/oneshotapi", json(ONE_SHOT));
        // USD comes first in the array, so the JOD entry being picked on a first launch shows the
        // choice follows base_currency_code, not array order.
        replies.put("directory/currency", json("{\"base_currency_code\":\"JOD\",\"exchange_rates\":"
                + "[{\"currency_to\":\"USD\",\"rate\":1.41},{\"currency_to\":\"JOD\",\"rate\":1.0}]}"));
        replies.put("ac/allcategoriestree", json(CATEGORIES));
        replies.put("ac/installnotificationdata", json("{}"));
        // The body is a JSON string with its quotes; the logged-in test expects the app to hold
        // user-token without them.
        replies.put("integration/customer/token", json("\"user-token\""));
        server.setDispatcher(new Dispatcher() {
            @Override
            public MockResponse dispatch(RecordedRequest request) {
                // Cuts from the first question mark, so query parameters neither affect which
                // reply matches nor appear in received.
                String path = request.getPath().replaceAll("\\?.*", "");
                // Runs on the mock server's threads while tests read received on their own, hence
                // the copy-on-write list; a GET has an empty body, so its entry ends in a space.
                received.add(request.getMethod() + " " + path + " " + request.getBody().readUtf8());
                // The first key in the TreeMap's sorted order that the path ends with wins; a path
                // no key matches, or whose reply a test removed, gets 404.
                return replies.entrySet().stream().filter(reply -> path.endsWith(reply.getKey())).findFirst()
                        .map(Map.Entry::getValue).orElse(new MockResponse().setResponseCode(404));
            }
        });
        server.start();
        System.setProperty("store.url", server.url("/").toString());
    }

    @After
    public void tearDown() throws Exception {
        // System properties are shared by the whole JVM, so the URL is cleared here and can't leak
        // into the next test.
        System.clearProperty("store.url");
        server.shutdown();
    }

    @Test
    public void guestLaunchOpensMainActivityTwoSecondsAfterTheCategories() throws Exception {
        // Seeds a pending notification so the test can check the launch clears it: the flag ends
        // false, the JSON empty, and MainActivity gets IS_FROM_NOTIFICATION false.
        prefs().edit().putBoolean(PrefManager.IS_FROM_NOTIFICATION, true).putString(PrefManager.NOTIFICATION_JSON, "{}").commit();
        // Without this reply the one-shot call gets 404, and WEBSITE_ID is later found still
        // holding 70.
        replies.remove("ac/oneshotapi");
        SplashActivity splash = launch();

        GifDrawable gif = (GifDrawable) ((GifImageView) splash.findViewById(R.id.gifview)).getDrawable();
        // A loop count of 1 means the splash GIF is set to play once.
        assertEquals(1, gif.getLoopCount());
        assertFalse(prefs().getBoolean(PrefManager.IS_FROM_NOTIFICATION, true));
        assertEquals("", pref(PrefManager.NOTIFICATION_JSON));
        // The expected request list below holds no admin-token call, so this value is set without
        // asking the store.
        assertEquals("YOUR_ADMIN_TOKEN", ((MyApplication) splash.getApplication()).getAdminToken());

        // getNextScheduledTaskTime is zero while nothing is queued, so this waits until the
        // activity has posted a delayed task, which the next line shows has not yet started
        // anything.
        runUntil(() -> !shadowOf(getMainLooper()).getNextScheduledTaskTime().isZero());
        assertNull(shadowOf(splash).peekNextStartedActivity());
        // Moves the paused looper's clock two seconds and runs every task due by then;
        // MainActivity being started after this and not before bounds the delay at two seconds.
        shadowOf(getMainLooper()).idleFor(Duration.ofSeconds(2));
        Intent main = shadowOf(splash).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), main.getComponent().getClassName());
        assertFalse(main.getBooleanExtra(Constants.IS_FROM_NOTIFICATION, true));
        assertTrue(main.getBooleanExtra("FROM_SPASLH", false));
        assertTrue(splash.isFinishing());
        assertEquals("70", pref(PrefManager.WEBSITE_ID));
        // Sorted and cut at the last space to drop bodies, so the order of parallel calls doesn't
        // matter; with no language stored the code is alia_restaurant_en, the four GETs share the
        // doubled prefix, the install POST uses the shorter one, and a guest sends no
        // customer-token request.
        assertEquals(List.of("GET /alia_restaurant_en/rest/alia_restaurant_en/V1/ac/allcategoriestree",
                "GET /alia_restaurant_en/rest/alia_restaurant_en/V1/ac/countryphone",
                "GET /alia_restaurant_en/rest/alia_restaurant_en/V1/ac/oneshotapi",
                "GET /alia_restaurant_en/rest/alia_restaurant_en/V1/directory/currency",
                "POST /rest/alia_restaurant_en/V1/ac/installnotificationdata"),
                received.stream().map(r -> r.substring(0, r.lastIndexOf(' '))).sorted().toList());
    }

    @Test
    public void loggedInLaunchKeepsTheCustomerTokenAndARefusedLoginStillOpensMainActivity() throws Exception {
        // This login string is posted unchanged as the token request's body, as the exact match
        // below checks.
        prefs().edit().putBoolean(PrefManager.IS_LOGEDIN, true)
                .putString(PrefManager.LOGIN, "{\"username\":\"rana@example.com\",\"password\":\"pw\"}").commit();
        MyApplication app = (MyApplication) context;
        SplashActivity splash = launch();
        // runUntil never moves the looper's clock, so this passes only if the logged-in path
        // starts MainActivity without waiting on a delayed task.
        runUntil(() -> shadowOf(splash).peekNextStartedActivity() != null);
        assertEquals("user-token", app.getUserToken());
        assertTrue(received.contains("POST /alia_restaurant_en/rest/alia_restaurant_en/V1/integration/customer/token "
                + "{\"username\":\"rana@example.com\",\"password\":\"pw\"}"));
        assertEquals(MainActivity.class.getName(), shadowOf(splash).getNextStartedActivity().getComponent().getClassName());
        assertTrue(splash.isFinishing());

        // Cleared so that a null token after the refused login can't be the first launch's token
        // left over.
        app.setUserToken(null);
        replies.put("integration/customer/token", new MockResponse().setResponseCode(401).setBody("{\"message\":\"refused\"}"));
        // Same application and preferences as before, so the stored login is posted again and now
        // gets the 401.
        SplashActivity refused = launch();
        runUntil(() -> shadowOf(refused).peekNextStartedActivity() != null);
        assertNull(app.getUserToken());
        assertEquals(MainActivity.class.getName(), shadowOf(refused).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void offlineLaunchShowsTheErrorAndOnlyClosesTheSplash() {
        shadowOf((ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE)).setActiveNetworkInfo(null);
        SplashActivity splash = launch();

        assertEquals(context.getString(R.string.no_internet), ShadowToast.getTextOfLatestToast());
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals(context.getString(R.string.general_error), shadowOf(dialog).getMessage());
        // Not cancelable, so the positive button is the way out.
        assertFalse(shadowOf(dialog).isCancelable());
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // Three seconds of looper time lets any delayed step run; the splash finishes yet starts
        // nothing, and the server got no request during the whole launch.
        shadowOf(getMainLooper()).idleFor(Duration.ofSeconds(3));
        assertTrue(splash.isFinishing());
        assertNull(shadowOf(splash).getNextStartedActivity());
        assertEquals(0, server.getRequestCount());
    }

    @Test
    public void oneShotSettingsAreStored() throws Exception {
        launch();
        // The other values are asserted right after, so they must be stored no later than the
        // phone number.
        runUntil(() -> pref(PrefManager.STORE_PHONE) != null);
        assertEquals("3", pref(PrefManager.WEBSITE_ID));
        assertEquals("1", Constants.REWARD_POINT_ENABLE);
        assertEquals("0", Constants.getIs_pickup);
        assertEquals("12", pref(PrefManager.SLIDER_ID));
        assertEquals("{\"id\":\"12\"}", pref(PrefManager.SLIDER));
        assertEquals("+962 6 500 1234", pref(PrefManager.STORE_PHONE));
        assertEquals("https://store.example/privacy", pref(PrefManager.PRIVACY_URL));
        assertEquals(ONE_SHOT, pref(PrefManager.ONE_SHOT));
    }

    @Test
    public void oneShotMissingValuesKeepTheWebsiteIdAndFallBack() throws Exception {
        replies.put("ac/oneshotapi", json("{\"website_id\":\"\",\"store_phone\":{}}"));
        launch();
        runUntil(() -> pref(PrefManager.STORE_PHONE) != null);
        // An empty website_id keeps 70, missing flags fall back to 0 for rewards and 1 for pickup,
        // no slider_info writes neither slider key, and an empty store_phone stores empty strings.
        assertEquals("70", pref(PrefManager.WEBSITE_ID));
        assertEquals("0", Constants.REWARD_POINT_ENABLE);
        assertEquals("1", Constants.getIs_pickup);
        assertNull(pref(PrefManager.SLIDER_ID));
        assertNull(pref(PrefManager.SLIDER));
        assertEquals("", pref(PrefManager.STORE_PHONE));
        assertEquals("", pref(PrefManager.PRIVACY_URL));

        // Now there is no store_phone at all; the old values stored first make the wait for an
        // empty PRIVACY_URL detect the new write.
        replies.put("ac/oneshotapi", json("{}"));
        prefs().edit().putString(PrefManager.STORE_PHONE, "old").putString(PrefManager.PRIVACY_URL, "old").commit();
        launch();
        runUntil(() -> "".equals(pref(PrefManager.PRIVACY_URL)));
        assertEquals("", pref(PrefManager.STORE_PHONE));
    }

    @Test
    public void theBaseCurrencyRateIsChosenFirstAndAChosenRateIsRefreshed() throws Exception {
        launch();
        runUntil(() -> pref(PrefManager.CURRENCY_EXCHANGE_RATE) != null);
        // With nothing stored, the entry matching base_currency_code JOD is kept; CURRENCY holds
        // the whole reply.
        assertEquals("{\"currency_to\":\"JOD\",\"rate\":1.0}", pref(PrefManager.CURRENCY_EXCHANGE_RATE));
        assertTrue(pref(PrefManager.CURRENCY).startsWith("{\"base_currency_code\":\"JOD\""));

        // A stored lower-case choice with a stale rate 1.2 is replaced by the reply's USD entry at
        // 1.41, not the base one; the wait looks for 1.41 because the key is already set.
        prefs().edit().putString(PrefManager.CURRENCY_EXCHANGE_RATE, "{\"currency_to\":\"usd\",\"rate\":1.2}").commit();
        launch();
        runUntil(() -> pref(PrefManager.CURRENCY_EXCHANGE_RATE).contains("1.41"));
        assertEquals("{\"currency_to\":\"USD\",\"rate\":1.41}", pref(PrefManager.CURRENCY_EXCHANGE_RATE));
    }

    @Test
    public void listsAreCachedAndAFailedCategoriesCallKeepsTheCacheAndMovesOn() throws Exception {
        launch();
        runUntil(() -> pref(PrefManager.COUNTRY_LIST) != null && pref(PrefManager.ALL_CATEGORIES) != null);
        assertEquals(COUNTRIES, pref(PrefManager.COUNTRY_LIST));
        assertEquals(CATEGORIES, pref(PrefManager.ALL_CATEGORIES));

        // Categories now fail at the connection and countries return 500 with an empty array;
        // neither overwrites the cached lists, and navigation still follows the delayed task.
        replies.put("ac/allcategoriestree", new MockResponse().setSocketPolicy(SocketPolicy.DISCONNECT_AT_START));
        replies.put("ac/countryphone", new MockResponse().setResponseCode(500).setBody("[]"));
        SplashActivity splash = launch();
        runUntil(() -> !shadowOf(getMainLooper()).getNextScheduledTaskTime().isZero());
        shadowOf(getMainLooper()).idleFor(Duration.ofSeconds(2));
        assertEquals(MainActivity.class.getName(), shadowOf(splash).getNextStartedActivity().getComponent().getClassName());
        assertEquals(CATEGORIES, pref(PrefManager.ALL_CATEGORIES));
        assertEquals(COUNTRIES, pref(PrefManager.COUNTRY_LIST));
    }

    @Test
    public void installIsRegisteredWithTheDeviceIdAndTheLanguagesStoreCode() throws Exception {
        Settings.Secure.putString(context.getContentResolver(), Settings.Secure.ANDROID_ID, "device-42");
        prefs().edit().putString(PrefManager.APP_LANGUAGE, "ar").commit();
        launch();
        runUntil(() -> received.stream().anyMatch(r -> r.contains("installnotificationdata")));
        // An exact string, so field order and spacing in the body count; a guest reports
        // customer_id 0 and the device id as vender_id.
        assertTrue(received.contains("POST /rest/alia_restaurant_ar/V1/ac/installnotificationdata "
                + "{\"vender_id\":\"device-42\",\"customer_id\":\"0\",\"store_code\":\"alia_restaurant_ar\",\"platform_id\":\"1\"}"));
    }

    private SplashActivity launch() {
        // setup() takes each new activity through create, start, resume and visible; all launches
        // share one application and preference file.
        return Robolectric.buildActivity(SplashActivity.class).setup().get();
    }

    /** Runs the main looper, as the phone does while the store replies, until the condition holds. */
    private static void runUntil(BooleanSupplier condition) throws InterruptedException {
        // Up to 500 rounds of a 10 ms sleep, giving the HTTP threads time to answer, then an idle
        // to run what they posted to the main looper: about five seconds before the final assert
        // fails.
        for (int i = 0; i < 500 && !condition.getAsBoolean(); i++) {
            Thread.sleep(10);
            shadowOf(getMainLooper()).idle();
        }
        assertTrue(condition.getAsBoolean());
    }

    private static MockResponse json(String body) {
        return new MockResponse().setHeader("Content-Type", "application/json").setBody(body);
    }

    private SharedPreferences prefs() {
        return context.getSharedPreferences(PrefManager.PREF_NAME, Context.MODE_PRIVATE);
    }

    private String pref(String key) {
        // Null means never written, which several waits rely on.
        return prefs().getString(key, null);
    }
}

/*
 * Checks through Robolectric that the app's own clients send requests where and how the store
 * expects. Each test points store.url at a MockWebServer whose base path is /base/. Replies are
 * queued one at a time and each request is taken in order, so the path, headers and JSON body of
 * every call can be asserted and Gson decoding checked. The same server is started before each
 * test and shut down after it.
 */
package com.lanroza.aliaAlMarkazi.retrofit;

import com.lanroza.aliaAlMarkazi.model.CurrencyResponse;
import com.lanroza.aliaAlMarkazi.model.InstallNotifModel;
import com.lanroza.aliaAlMarkazi.model.request.ReqCustomerToken;
import com.lanroza.aliaAlMarkazi.model.request.ReqSocialLogin;
import com.lanroza.aliaAlMarkazi.retrofit1.RetrofitClient;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.MockWebServer;
import okhttp3.mockwebserver.RecordedRequest;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

/** The declared calls reach the store as declared, through the app's own clients. */
@RunWith(RobolectricTestRunner.class)
public class ApiInterfaceTest {

    /**
     * A fresh server per test instance. Requests left untaken do not carry over into the next
     * test.
     */
    private final MockWebServer server = new MockWebServer();

    @Before
    public void setUp() throws Exception {
        server.start();
        // Every client resolves its base URL through this property, so even RetrofitClient's own
        // URL argument is overridden.
        System.setProperty("store.url", server.url("/base/").toString());
    }

    @After
    public void tearDown() throws Exception {
        // Cleared after each test so later tests in the same JVM build clients on their real URLs
        // again.
        System.clearProperty("store.url");
        server.shutdown();
    }

    @Test
    public void callsReachTheStoreAsDeclaredAndRepliesAreDecoded() throws Exception {
        // The admin token should appear as "Bearer admin-token" on every call through this
        // service.
        ApiInterface api = ApiClient.createService(ApiInterface.class, "admin-token");

        // Each queued reply answers exactly one call; a call made without one waits for the
        // server's timeout.
        server.enqueue(new MockResponse().setBody("{\"base_currency_code\":\"JOD\",\"exchange_rates\":[{\"currency_to\":\"USD\",\"rate\":1.41}]}"));
        CurrencyResponse currency = api.GetCurrencyList("ar").execute().body();
        assertEquals("JOD", currency.getBaseCurrencyCode());
        assertEquals("USD", currency.getExchangeRates().get(0).getCurrencyTo());
        RecordedRequest request = server.takeRequest();
        // The /base/ prefix comes from store.url, and the language "ar" fills both store segments
        // of the path.
        assertEquals("/base/alia_restaurant_ar/rest/alia_restaurant_ar/V1/directory/currency", request.getPath());
        assertEquals("Bearer admin-token", request.getHeader("Authorization"));

        server.enqueue(new MockResponse().setBody("{}"));
        api.GetAbout("en").execute();
        // With "en", both store segments become alia_restaurant_en, and the page suffix becomes
        // _en.
        assertEquals("/base/alia_restaurant_en/rest/alia_restaurant_en/V1/cmsPage/_en", server.takeRequest().getPath());

        InstallNotifModel install = new InstallNotifModel();
        install.setVenderId("device-1");
        install.setCustomerId("0");
        install.setStoreCode("alia_restaurant_en");
        install.setPlatformId("1");
        server.enqueue(new MockResponse().setBody("{}"));
        api.callInstallNotificationData(install, "en").execute();
        request = server.takeRequest();
        assertEquals("POST", request.getMethod());
        // This path has no /base/ prefix, which in Retrofit means the declared path starts at the
        // host root and ignores the base path.
        assertEquals("/rest/alia_restaurant_en/V1/ac/installnotificationdata", request.getPath());
        // Exact string match, so field order and the absence of extra or null fields both matter.
        assertEquals("{\"vender_id\":\"device-1\",\"customer_id\":\"0\",\"store_code\":\"alia_restaurant_en\",\"platform_id\":\"1\"}",
                request.getBody().readUtf8());

        // The reply is a JSON string literal, which Gson decodes to the bare token text.
        server.enqueue(new MockResponse().setBody("\"customer-token\""));
        assertEquals("customer-token", ApiClient.createService(ApiInterface.class, null)
                .CustomerToken("en", new ReqCustomerToken("rana@example.com", "pw"), "application/json").execute().body());
        request = server.takeRequest();
        // A null token adds no interceptor, and this call passes no header of its own, so none is
        // sent.
        assertNull(request.getHeader("Authorization"));
        // The JSON uses "username", not the Java field name customer.
        assertEquals("{\"username\":\"rana@example.com\",\"password\":\"pw\"}", request.getBody().readUtf8());
    }

    @Test
    public void theLanguageFillsThePathOfCartItemsPaymentMethodsSocialLoginAndBothSearches() throws Exception {
        ApiInterface api = ApiClient.createService(ApiInterface.class, "admin-token");
        // The shared prefix that "ar" produces for every call in this test.
        String store = "/base/alia_restaurant_ar/rest/alia_restaurant_ar/V1/";
        server.enqueue(new MockResponse().setBody("[]"));
        api.GetCustomerCartItem("ar", "application/json", "Bearer user").execute();
        assertEquals(store + "carts/mine/items", server.takeRequest().getPath());
        server.enqueue(new MockResponse().setBody("{}"));
        api.GetAvailablePaymentMethods("ar", "application/json", "Bearer user").execute();
        assertEquals(store + "carts/mine/payment-methods", server.takeRequest().getPath());
        server.enqueue(new MockResponse().setBody("\"token\""));
        api.LoginSocial("ar", "application/json", new ReqSocialLogin()).execute();
        assertEquals(store + "integration/customer/social_token", server.takeRequest().getPath());
        server.enqueue(new MockResponse().setBody("{}"));
        api.GetProductFromSearc("ar", "sku", "eq", "A1").execute();
        // encodedPath strips the query string, which carries the search criteria.
        assertEquals(store + "products", server.takeRequest().getRequestUrl().encodedPath());
        server.enqueue(new MockResponse().setBody("{}"));
        api.GetProductFromSearch("ar", "sku", "eq", "A1").execute();
        // The filter value lands in a nested searchCriteria query key; the key is written here
        // exactly as sent.
        assertEquals("A1", server.takeRequest().getRequestUrl().queryParameter("searchCriteria[filter_groups][0][filters][0][value]"));
    }

    @Test
    public void retrofitClientSendsTheCallersAuthorizationAndLeavesNullQueriesOut() throws Exception {
        server.enqueue(new MockResponse().setBody("{\"website_id\":\"3\"}"));
        // The oneshot URL given here is overridden by store.url, so the request still reaches the
        // mock server.
        assertEquals("3", RetrofitClient.getInstance("https://oneshot-api.example/").getMyApi()
                .callget_oneshotapi("Bearer admin", "en", "16-12-2026", null).execute().body().getWebsiteId());
        RecordedRequest request = server.takeRequest();
        // The header comes from the call's argument, since RetrofitClient builds its service with
        // no token.
        assertEquals("Bearer admin", request.getHeader("Authorization"));
        // The null last argument adds nothing to the query; only the date value appears after the
        // declared "?&".
        assertEquals("/base/alia_restaurant_en/rest/alia_restaurant_en/V1/ac/oneshotapi?&date=16-12-2026", request.getPath());
    }
}

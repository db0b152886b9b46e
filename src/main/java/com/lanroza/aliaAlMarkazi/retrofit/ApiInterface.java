/*
 * Declares the HTTP endpoints the app calls, as a Retrofit service interface: each method
 * describes one request, and a Retrofit instance built elsewhere turns it into a Call that, once
 * executed or enqueued, sends the request through OkHttp and converts the reply into the declared
 * type. Most paths are relative and carry one or more {lang} segments filled from a
 * caller-supplied string, so one method can reach different path prefixes. A few methods use
 * absolute URLs on other hosts. The interface holds no state; every value a request needs,
 * including any explicit auth header, arrives as an argument.
 */
package com.lanroza.aliaAlMarkazi.retrofit;

import com.lanroza.aliaAlMarkazi.Createbill.CreateBillResonse;
import com.lanroza.aliaAlMarkazi.Createbill.GetBillStatusRequest;
import com.lanroza.aliaAlMarkazi.Createbill.GetBillStatusResonse;
import com.lanroza.aliaAlMarkazi.Rewardpoints.GetTotalsResponse;
import com.lanroza.aliaAlMarkazi.model.CreatebillRequest;
import com.lanroza.aliaAlMarkazi.model.CurrencyResponse;
import com.lanroza.aliaAlMarkazi.model.InstallNotifModel;
import com.lanroza.aliaAlMarkazi.model.InstallNotifResponseModel;
import com.lanroza.aliaAlMarkazi.model.MoveToallCartRequest;
import com.lanroza.aliaAlMarkazi.model.MoveToallCartResponse;
import com.lanroza.aliaAlMarkazi.model.MprewardmobileRequest;
import com.lanroza.aliaAlMarkazi.model.NotiDetailsAuto;
import com.lanroza.aliaAlMarkazi.model.Notifications;
import com.lanroza.aliaAlMarkazi.model.OneShop.OneShotModel;
import com.lanroza.aliaAlMarkazi.model.RewardResponse;
import com.lanroza.aliaAlMarkazi.model.Wishlist.AddToWishlistResponse;
import com.lanroza.aliaAlMarkazi.model.Wishlist.ProductWishListResponse;
import com.lanroza.aliaAlMarkazi.model.itemdataModel;
import com.lanroza.aliaAlMarkazi.model.request.AddNewAddressRequest;
import com.lanroza.aliaAlMarkazi.model.request.ClsEditAddressRequest;
import com.lanroza.aliaAlMarkazi.model.request.ClsForgotPasswordRequest;
import com.lanroza.aliaAlMarkazi.model.request.ClsResetPasswordRequest;
import com.lanroza.aliaAlMarkazi.model.request.ClsSignUpRequest;
import com.lanroza.aliaAlMarkazi.model.request.DateTimeConfigrationModel;
import com.lanroza.aliaAlMarkazi.model.request.EmptyRequest;
import com.lanroza.aliaAlMarkazi.model.request.EstimateShippingAddressRequest;
import com.lanroza.aliaAlMarkazi.model.request.ForceUpdateRequestModel;
import com.lanroza.aliaAlMarkazi.model.request.GetCheckoutIDRequest;
import com.lanroza.aliaAlMarkazi.model.request.GetPaymentStatusRequest;
import com.lanroza.aliaAlMarkazi.model.request.GetProductForNotificationRequest;
import com.lanroza.aliaAlMarkazi.model.request.MinOrderAmountModel;
import com.lanroza.aliaAlMarkazi.model.request.PurchaseRequest;
import com.lanroza.aliaAlMarkazi.model.request.RemoveNotificationDataRequest;
import com.lanroza.aliaAlMarkazi.model.request.ReqAddCartShippingAddress;
import com.lanroza.aliaAlMarkazi.model.request.ReqAddCartShippingMethods;
import com.lanroza.aliaAlMarkazi.model.request.ReqAddToCustomerCart;
import com.lanroza.aliaAlMarkazi.model.request.ReqChangePassword;
import com.lanroza.aliaAlMarkazi.model.request.ReqCreateAccount;
import com.lanroza.aliaAlMarkazi.model.request.ReqCustomerToken;
import com.lanroza.aliaAlMarkazi.model.request.ReqPlaceOrder;
import com.lanroza.aliaAlMarkazi.model.request.ReqRestPassword;
import com.lanroza.aliaAlMarkazi.model.request.ReqSocialLogin;
import com.lanroza.aliaAlMarkazi.model.request.ReqUpdateCart;
import com.lanroza.aliaAlMarkazi.model.request.ReqUpdateProfilePutProfile;
import com.lanroza.aliaAlMarkazi.model.request.SendNotificationDataRequest;
import com.lanroza.aliaAlMarkazi.model.request.ShippingInformationRequest;
import com.lanroza.aliaAlMarkazi.model.request.WorkingHoursRequest;
import com.lanroza.aliaAlMarkazi.model.response.About;
import com.lanroza.aliaAlMarkazi.model.response.BillingHistory;
import com.lanroza.aliaAlMarkazi.model.response.Cart;
import com.lanroza.aliaAlMarkazi.model.response.CartShippingAddress;
import com.lanroza.aliaAlMarkazi.model.response.CategoryList;
import com.lanroza.aliaAlMarkazi.model.response.City;
import com.lanroza.aliaAlMarkazi.model.response.ClsForgotPasswordResponse;
import com.lanroza.aliaAlMarkazi.model.response.ClsGooglePlaceApiResponse;
import com.lanroza.aliaAlMarkazi.model.response.ClsSignUpResponse;
import com.lanroza.aliaAlMarkazi.model.response.Country;
import com.lanroza.aliaAlMarkazi.model.response.CreateAccount;
import com.lanroza.aliaAlMarkazi.model.response.EstimateShippingResponse;
import com.lanroza.aliaAlMarkazi.model.response.ForceUpdateResponseModel;
import com.lanroza.aliaAlMarkazi.model.response.GetCartID;
import com.lanroza.aliaAlMarkazi.model.response.GetCheckoutIdResponse;
import com.lanroza.aliaAlMarkazi.model.response.GetPaymentStatusResponse;
import com.lanroza.aliaAlMarkazi.model.response.ImagesSlider;
import com.lanroza.aliaAlMarkazi.model.response.OpenHour;
import com.lanroza.aliaAlMarkazi.model.response.ProductsListByCategory;
import com.lanroza.aliaAlMarkazi.model.response.ProfileInfo;
import com.lanroza.aliaAlMarkazi.model.response.ReOrderResponse;
import com.lanroza.aliaAlMarkazi.model.response.RegistrationResponse;
import com.lanroza.aliaAlMarkazi.model.response.RemoveNotificationDataResponse;
import com.lanroza.aliaAlMarkazi.model.response.SearchProduct;
import com.lanroza.aliaAlMarkazi.model.response.SendNotificationsDataResponse;
import com.lanroza.aliaAlMarkazi.model.response.ShippingInformationResponse;
import com.lanroza.aliaAlMarkazi.model.response.SliderIdResponse;
import com.lanroza.aliaAlMarkazi.model.response.StoreLocationsModel;
import com.lanroza.aliaAlMarkazi.model.response.StorePhoneResponse;
import com.lanroza.aliaAlMarkazi.model.response.TermsAndConditionResponse;
import com.lanroza.aliaAlMarkazi.model.response.UserRegisterResponse;
import com.lanroza.aliaAlMarkazi.model.response.WebsiteIdResponse;
import com.lanroza.aliaAlMarkazi.model.response.WorkingHoursResponse;
import com.lanroza.aliaAlMarkazi.model.response.country.ClsCountry;
import com.lanroza.aliaAlMarkazi.model.response.country.ClsCountryAbreviationResponse;
import com.lanroza.aliaAlMarkazi.pagination.Product;

import java.util.ArrayList;

import okhttp3.ResponseBody;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.DELETE;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.Header;
import retrofit2.http.POST;
import retrofit2.http.PUT;
import retrofit2.http.Path;
import retrofit2.http.Query;

/**
 * Retrofit checks each method's annotations the first time that method is used, unless it is set
 * to validate eagerly, so a bad annotation fails at the first call rather than at create. Three
 * path styles appear. A path with no leading slash is resolved against the base URL's path. A path
 * with a leading slash is resolved from the host root. A full URL ignores the base URL entirely.
 * Only some methods take an Authorization header argument, so any token the others need must be
 * added outside this interface.
 */
public interface ApiInterface {


    /**
     * Unlike most paths here, this one carries a single {lang} segment. For example, "en" gives
     * "alia_restaurant_en/rest/V1/ac/slider/sliderId". Because encoded is true, the string is
     * inserted without percent-escaping, so a "/" in it would add a path level.
     */
    @GET("alia_restaurant_{lang}/rest/V1/ac/slider/sliderId")
    Call<SliderIdResponse> callGetSliderIDApi(@Path(value = "lang", encoded = true) String id);


    /**
     * Retrofit fills every {lang} occurrence from the one argument. For example, "ar" yields
     * "alia_restaurant_ar/rest/alia_restaurant_ar/V1/ac/website_id".
     */
    @GET("alia_restaurant_{lang}/rest/alia_restaurant_{lang}/V1/ac/website_id")
    Call<WebsiteIdResponse> callGetWebsiteIDApi(@Path(value = "lang", encoded = true) String id);


    @GET("alia_restaurant_{lang}/rest/alia_restaurant_{lang}/V1/ac/allcategoriestree")
    Call<ArrayList<CategoryList>> GetCategoriesList(@Header("Authorization") String token, @Path(value = "lang", encoded = true) String id);

    /**
     * The reply is returned as a raw ResponseBody, which the caller must read and close. catId is
     * not marked encoded, so Retrofit percent-escapes it; for example, "a/b" becomes "a%2Fb" and
     * stays a single segment.
     */
    @GET("alia_restaurant_{lang}/rest/alia_restaurant_{lang}/V1/categories/{id}")
    Call<ResponseBody> GetCategoriesListByID(@Path(value = "lang", encoded = true) String id,@Path("id") String catId);

    @GET("alia_restaurant_{lang}/rest/alia_restaurant_{lang}/V1/ac/products_by_cat_id/{cat_id}")
    Call<ProductsListByCategory> GetProductsListByCategory(@Path(value = "lang", encoded = true) String id, @Path("cat_id") String cat_id, @Query("page_number") int page_number, @Query("page_size") int page_size, @Query("customerid") String customerid);

    /**
     * The [0] indexes are fixed in the parameter names, so a call can express only one filter
     * group holding one filter. It hits the same endpoint as GetProductFromSearch and differs from
     * it only in Java parameter names.
     */
    @GET("alia_restaurant_{lang}/rest/alia_restaurant_{lang}/V1/products")
    Call<SearchProduct> GetProductFromSearc(@Path(value = "lang", encoded = true) String id, @Query("searchCriteria[filter_groups][0][filters][0][field]") String field, @Query("searchCriteria[filter_groups][0][filters][0][condition_type]") String condition_type, @Query("searchCriteria[filter_groups][0][filters][0][value]") String value);

    /**
     * Like GetProductFromSearc, this takes a leading lang argument, which fills {lang}; Retrofit
     * refuses a @Path after a @Query. The three query names together form one search filter:
     * field, condition type and value.
     */
    @GET("alia_restaurant_{lang}/rest/alia_restaurant_{lang}/V1/products")
    Call<SearchProduct> GetProductFromSearch(@Path(value = "lang", encoded = true) String id, @Query("searchCriteria[filter_groups][0][filters][0][field]") String sku, @Query("searchCriteria[filter_groups][0][filters][0][condition_type]") String value_key, @Query("searchCriteria[filter_groups][0][filters][0][value]") String value);


    /**
     * This method and CustomerToken send the same body type and differ only in path. The token
     * comes back parsed as a String by whatever converter the Retrofit instance has.
     */
    @POST("alia_restaurant_{lang}/rest/alia_restaurant_{lang}/V1/integration/admin/token")
    Call<String> AdminToken(@Path(value = "lang", encoded = true) String id, @Body ReqCustomerToken reqBody, @Query("Content-Type") String value);

    /**
     * This matches AdminToken except for the integration/customer/token path.
     */
    @POST("alia_restaurant_{lang}/rest/alia_restaurant_{lang}/V1/integration/customer/token")
    Call<String> CustomerToken(@Path(value = "lang", encoded = true) String id, @Body ReqCustomerToken reqBody, @Query("Content-Type") String value);

    /**
     * This sends the account body as POST and parses the reply into CreateAccount.
     */
    @POST("alia_restaurant_{lang}/rest/alia_restaurant_{lang}/V1/ac")
    Call<CreateAccount> CreateAccount(@Path(value = "lang", encoded = true) String id, @Body ReqCreateAccount reqBody, @Query("Content-Type") String value);

    /**
     * This is a POST to carts/mine with an empty request object as body, and the reply is parsed
     * as a String. GetCustomerCartInfo reads the same path with GET into GetCartID.
     */
    @POST("alia_restaurant_{lang}/rest/alia_restaurant_{lang}/V1/carts/mine")
    Call<String> CreateCustomerCartInfo(@Path(value = "lang", encoded = true) String id, @Body EmptyRequest reqBody);

    /**
     * This is the GET counterpart of CreateCustomerCartInfo on the same path.
     */
    @GET("alia_restaurant_{lang}/rest/alia_restaurant_{lang}/V1/carts/mine")
    Call<GetCartID> GetCustomerCartInfo(@Path(value = "lang", encoded = true) String id);

    /**
     * This returns the profile for the "me" path, so which customer it describes depends on the
     * auth the request carries.
     */
    @GET("alia_restaurant_{lang}/rest/alia_restaurant_{lang}/V1/customers/me")
    Call<ProfileInfo> GetCustomerInfo(@Path(value = "lang", encoded = true) String id);

    /**
     * This targets the same path as GetCustomerCartItem but parses each element into itemdataModel
     * and takes no header arguments.
     */
    @GET("alia_restaurant_{lang}/rest/alia_restaurant_{lang}/V1/carts/mine/items")
    Call<ArrayList<itemdataModel>> GetCustomerCartItemnew(@Path(value = "lang", encoded = true) String id);

    /**
     * This is the same GET as GetCustomerCartItemnew, but each element is parsed into Cart.
     * Content-Type and Authorization are supplied per call, and a null value for either header
     * leaves it out.
     */
    @GET("alia_restaurant_{lang}/rest/alia_restaurant_{lang}/V1/carts/mine/items")
    Call<ArrayList<Cart>> GetCustomerCartItem(@Path(value = "lang", encoded = true) String id, @Header("Content-Type") String contentType, @Header("Authorization") String authToken);

    /**
     * This returns the raw body, so the caller must close it after reading.
     */
    @POST("alia_restaurant_{lang}/rest/alia_restaurant_{lang}/V1/carts/mine/items")
    Call<ResponseBody> AddItemToCustomerCart(@Path(value = "lang", encoded = true) String id, @Body ReqAddToCustomerCart addreq);

    /**
     * This shares its PUT path with UpdateItemToCustomerCartscreen; the two differ only in body
     * type. item_id is percent-escaped into its own segment.
     */
    @PUT("alia_restaurant_{lang}/rest/alia_restaurant_{lang}/V1/carts/mine/items/{item_id}")
    Call<ResponseBody> UpdateItemToCustomerCart(@Path(value = "lang", encoded = true) String id, @Path("item_id") String item_id, @Body ReqUpdateCart addreq);

    /**
     * This is the same PUT as UpdateItemToCustomerCart, but it sends the add-to-cart body shape
     * instead of the update body.
     */
    @PUT("alia_restaurant_{lang}/rest/alia_restaurant_{lang}/V1/carts/mine/items/{item_id}")
    Call<ResponseBody> UpdateItemToCustomerCartscreen(@Path(value = "lang", encoded = true) String id, @Path("item_id") String item_id, @Body ReqAddToCustomerCart addreq);

    /**
     * item_id selects the cart line to delete, and the reply is parsed as a String.
     */
    @DELETE("alia_restaurant_{lang}/rest/alia_restaurant_{lang}/V1/carts/mine/items/{item_id}")
    Call<String> DeleteItemToCustomerCart(@Path(value = "lang", encoded = true) String id, @Path("item_id") String item_id);

    @POST("alia_restaurant_{lang}/rest/alia_restaurant_{lang}/V1/integration/customer/social_token")
    Call<String> LoginSocial(@Path(value = "lang", encoded = true) String id, @Header("Content-Type") String token, @Body ReqSocialLogin reqBody);


    /**
     * The wishlist path has no id, so which list is returned depends on the auth the request
     * carries.
     */
    @GET("alia_restaurant_{lang}/rest/alia_restaurant_{lang}/V1/ipwishlist/items")
    Call<ArrayList<ProductWishListResponse>> GetFavList(@Path(value = "lang", encoded = true) String id);


    /**
     * The int is written into the path as its decimal text; for example, 42 gives
     * ".../ipwishlist/add/42".
     */
    @POST("alia_restaurant_{lang}/rest/alia_restaurant_{lang}/V1/ipwishlist/add/{product_id}")
    Call<AddToWishlistResponse> AddProductFav(@Path(value = "lang", encoded = true) String id, @Path("product_id") int productid);

    /**
     * This mirrors AddProductFav with DELETE, and the reply is parsed as a Boolean.
     */
    @DELETE("alia_restaurant_{lang}/rest/alia_restaurant_{lang}/V1/ipwishlist/delete/{product_id}")
    Call<Boolean> RemoveProductFav(@Path(value = "lang", encoded = true) String id, @Path("product_id") int productid);

    /**
     * This is the same PUT customers/me path as callAddNewAddress, with a different body type and
     * a raw response body.
     */
    @PUT("alia_restaurant_{lang}/rest/alia_restaurant_{lang}/V1/customers/me")
    Call<ResponseBody> PutEditProfile(@Path(value = "lang", encoded = true) String id, @Body ReqUpdateProfilePutProfile addreq);


    @PUT("alia_restaurant_{lang}/rest/alia_restaurant_{lang}/V1/customers/me/password")
    Call<String> ChangePassword(@Body ReqChangePassword addreq, @Path(value = "lang", encoded = true) String id);

    /**
     * This is one of two ResetPassword overloads, which Java tells apart by parameter types. This
     * one is a PUT to ac/password that takes the body first.
     */
    @PUT("alia_restaurant_{lang}/rest/alia_restaurant_{lang}/V1/ac/password")
    Call<ResponseBody> ResetPassword(@Body ReqRestPassword resetpass, @Path(value = "lang", encoded = true) String id);

    /**
     * This second overload is a POST to customers/resetPassword with the lang first, and its reply
     * is parsed as a Boolean.
     */
    @POST("alia_restaurant_{lang}/rest/alia_restaurant_{lang}/V1/customers/resetPassword")
    Call<Boolean> ResetPassword(@Path(value = "lang", encoded = true) String id, @Body ClsResetPasswordRequest resetPasswordRequest);

    /**
     * This uses the same ac/userregister path as user_register, but it sends a JSON body instead
     * of a phone query, and the replies are parsed into different types.
     */
    @POST("alia_restaurant_{lang}/rest/alia_restaurant_{lang}/V1/ac/userregister")
    Call<ClsSignUpResponse> UserSignUp(@Path(value = "lang", encoded = true) String id, @Body ClsSignUpRequest request);

    /**
     * This sends the forgot-password request body and parses the reply into
     * ClsForgotPasswordResponse.
     */
    @POST("alia_restaurant_{lang}/rest/alia_restaurant_{lang}/V1/ac/forgotpassword")
    Call<ClsForgotPasswordResponse> ForgotPassword(@Path(value = "lang", encoded = true) String id, @Body ClsForgotPasswordRequest forgotPasswordRequest);


    /**
     * The history path uses "me", so the request carries no customer id.
     */
    @GET("alia_restaurant_{lang}/rest/alia_restaurant_{lang}/V1/ac/orders_history/me")
    Call<ArrayList<BillingHistory>> GetHistory(@Path(value = "lang", encoded = true) String id);

    /**
     * The int quote id is written into the path as decimal text.
     */
    @POST("alia_restaurant_{lang}/rest/alia_restaurant_{lang}/V1/reorder/{quoteID}")
    Call<ReOrderResponse> callGetReorderApi(@Path(value = "lang", encoded = true) String id, @Path("quoteID") int quoteid);

    @POST("/alia_restaurant_{lang}/rest/alia_restaurant_{lang}/V1/ac/cancle/me/{order_id}")
    Call<Boolean> cancleOrder(@Path(value = "lang", encoded = true) String id, @Path("order_id") int quoteid);


    /**
     * This reads the currency directory into one CurrencyResponse.
     */
    @GET("alia_restaurant_{lang}/rest/alia_restaurant_{lang}/V1/directory/currency")
    Call<CurrencyResponse> GetCurrencyList(@Path(value = "lang", encoded = true) String id);

    /**
     * This returns the full country list; GetCityListByCountryId then takes one country id from
     * it.
     */
    @GET("alia_restaurant_{lang}/rest/alia_restaurant_{lang}/V1/directory/countries")
    Call<ArrayList<Country>> GetAllCountriesList(@Path(value = "lang", encoded = true) String id);

    /**
     * country_id is percent-escaped into the last segment, and one City object comes back.
     */
    @GET("alia_restaurant_{lang}/rest/alia_restaurant_{lang}/V1/directory/countries/{country_id}")
    Call<City> GetCityListByCountryId(@Path(value = "lang", encoded = true) String id, @Path("country_id") String country_id);

    /**
     * This reads from the same countryphone path that getCountryPhoneByAbreviation extends with an
     * abbreviation segment.
     */
    @GET("alia_restaurant_{lang}/rest/alia_restaurant_{lang}/V1/ac/countryphone")
    Call<ArrayList<ClsCountry>> GetCountryList(@Path(value = "lang", encoded = true) String id);

    /**
     * This shares its POST path with AddCartShippingAddress, but the body and response types
     * differ.
     */
    @POST("alia_restaurant_{lang}/rest/alia_restaurant_{lang}/V1/carts/mine/shipping-information")
    Call<ShippingInformationResponse> callGetShippingInformation(@Body ShippingInformationRequest shippingInformationRequest, @Path(value = "lang", encoded = true) String id);

    /**
     * This shares its path with AddCartShippingMethods, which sends a different body and returns
     * the raw reply.
     */
    @POST("alia_restaurant_{lang}/rest/alia_restaurant_{lang}/V1/carts/mine/estimate-shipping-methods")
    Call<ArrayList<EstimateShippingResponse>> callGetShippingEstimateApi(@Body EstimateShippingAddressRequest estimateShippingAddressRequest, @Path(value = "lang", encoded = true) String id);

    /**
     * This is a single GET whose reply is parsed into TermsAndConditionResponse.
     */
    @GET("alia_restaurant_{lang}/rest/alia_restaurant_{lang}/V1/ac/terms")
    Call<TermsAndConditionResponse> getTermsAndCondition(@Path(value = "lang", encoded = true) String id);


    /**
     * This is the same search path as callLiveSearch, but it also sends customerid, which is
     * dropped when null, and parses into ProductsListByCategory.
     */
    @GET("alia_restaurant_{lang}/rest/alia_restaurant_{lang}/V1/ac/search_products")
    Call<ArrayList<ProductsListByCategory>> GetProductsListSearch(@Path(value = "lang", encoded = true) String id, @Query("name") String name, @Query("customerid") String customerid);

    /**
     * This is the same POST as callGetShippingInformation, with the ReqAddCartShippingAddress
     * body.
     */
    @POST("alia_restaurant_{lang}/rest/alia_restaurant_{lang}/V1/carts/mine/shipping-information")
    Call<CartShippingAddress> AddCartShippingAddress(@Path(value = "lang", encoded = true) String id, @Body ReqAddCartShippingAddress addreq);

    /**
     * This returns the raw body, which the caller must close.
     */
    @POST("alia_restaurant_{lang}/rest/alia_restaurant_{lang}/V1/carts/mine/estimate-shipping-methods")
    Call<ResponseBody> AddCartShippingMethods(@Body ReqAddCartShippingMethods reqaddcart, @Path(value = "lang", encoded = true) String id);


    /**
     * This shares the payment-information path with PlaceOrder; this variant parses the reply as a
     * String.
     */
    @POST("alia_restaurant_{lang}/rest/alia_restaurant_{lang}/V1/carts/mine/payment-information")
    Call<String> callPurchaseApi(@Body PurchaseRequest reqAddCart, @Path(value = "lang", encoded = true) String id);

    /**
     * This sends GetCheckoutIDRequest and parses the reply into GetCheckoutIdResponse.
     */
    @POST("alia_restaurant_{lang}/rest/alia_restaurant_{lang}/V1/ac/getcheckoutid")
    Call<GetCheckoutIdResponse> callGetCheckoutId(@Path(value = "lang", encoded = true) String id, @Body GetCheckoutIDRequest getCheckoutIdRequest);

    /**
     * This posts a GetPaymentStatusRequest and reads the status into GetPaymentStatusResponse.
     */
    @POST("alia_restaurant_{lang}/rest/alia_restaurant_{lang}/V1/ac/getpaymentstatus")
    Call<GetPaymentStatusResponse> callGetPaymentStatus(@Path(value = "lang", encoded = true) String id, @Body GetPaymentStatusRequest getCheckoutIdResponse);

    /**
     * Both headers come from the caller, and a null one is omitted. The raw body must be closed
     * after reading.
     */
    @GET("alia_restaurant_{lang}/rest/alia_restaurant_{lang}/V1/carts/mine/payment-methods")
    Call<ResponseBody> GetAvailablePaymentMethods(@Path(value = "lang", encoded = true) String id, @Header("Content-Type") String value, @Header("Authorization") String value1);


    /**
     * This is the same POST as callPurchaseApi but takes ReqPlaceOrder and returns the raw body.
     */
    @POST("alia_restaurant_{lang}/rest/alia_restaurant_{lang}/V1/carts/mine/payment-information")
    Call<ResponseBody> PlaceOrder(@Path(value = "lang", encoded = true) String lang, @Body ReqPlaceOrder addreq);

    /**
     * An absolute URL, so the Retrofit base URL plays no part in where this request goes.
     */
    @POST("https://retail.mobicash.ru/checkout/CreateBill")
    Call<CreateBillResonse> CreateBill(@Body CreatebillRequest createbillRequest);

    /**
     * This is also absolute, and its reply is parsed into GetBillStatusResonse.
     */
    @POST("https://retail.mobicash.ru/checkout/GetBillStatus")
    Call<GetBillStatusResonse> GetBillStatus(@Body GetBillStatusRequest getbillRequest);


    /**
     * The path uses "me", and no customer id is sent.
     */
    @GET("alia_restaurant_{lang}/rest/alia_restaurant_{lang}/V1/ac/cart_items/me")
    Call<ArrayList<Cart>> GetNewCustomerCartItem(@Path(value = "lang", encoded = true) String id);

    /**
     * This is the same endpoint as GetNewCustomerCartItem plus a customer_id query. If customer_id
     * is null, that parameter is dropped and the request carries the same query parameters as
     * GetNewCustomerCartItem.
     */
    @GET("alia_restaurant_{lang}/rest/alia_restaurant_{lang}/V1/ac/cart_items/me?")
    Call<ArrayList<Cart>> GetNewCustomerCartItemwithid(@Path(value = "lang", encoded = true) String id, @Query("customer_id") String customer_id);

    /**
     * countryAbreviation is percent-escaped and appended after countryphone.
     */
    @GET("alia_restaurant_{lang}/rest/alia_restaurant_{lang}/V1/ac/countryphone/{countryAbreviation}")
    Call<ClsCountryAbreviationResponse> getCountryPhoneByAbreviation(@Path(value = "lang", encoded = true) String id,
                                                                     @Path("countryAbreviation") String countryAbreviation);

    /**
     * {lang} appears three times and each one takes the same value; for example, "en" ends the
     * path with "cmsPage/_en".
     */
    @GET("alia_restaurant_{lang}/rest/alia_restaurant_{lang}/V1/cmsPage/_{lang}")
    Call<About> GetAbout(@Path(value = "lang", encoded = true) String lang);


    /**
     * This is the public geocoding endpoint and bypasses the base URL. latlng takes
     * "latitude,longitude" text such as "24.71,46.67", and any null argument is left out of the
     * query.
     */
    @GET("https://maps.googleapis.com/maps/api/geocode/json")
    Call<ClsGooglePlaceApiResponse> callGooglePlaceApi(@Query("latlng") String latlng,
                                                       @Query("sensor") String sensor,
                                                       @Query("key") String key,
                                                       @Query("language") String language);

    /**
     * This returns a list, one StorePhoneResponse per element.
     */
    @GET("alia_restaurant_{lang}/rest/alia_restaurant_{lang}/V1/ac/store_phone")
    Call<ArrayList<StorePhoneResponse>> callGetStorePhoneApi(@Path(value = "lang", encoded = true) String id);


    /**
     * The int addressID becomes the segment after customers/, and the reply is parsed into
     * ProfileInfo.
     */
    @PUT("alia_restaurant_{lang}/rest/alia_restaurant_{lang}/V1/customers/{addressID}")
    Call<ProfileInfo> callEditAddressApi(@Path(value = "lang", encoded = true) String id, @Path("addressID") int addressID,
                                         @Body ClsEditAddressRequest clsEditAddressRequest);

    /**
     * The int addressId selects the address to delete, and the reply is parsed as a Boolean.
     */
    @DELETE("alia_restaurant_{lang}/rest/alia_restaurant_{lang}/V1/addresses/{addressId}")
    Call<Boolean> callDeleteAddressApi(@Path(value = "lang", encoded = true) String id, @Path("addressId") int addressId);


    /**
     * This uses the same PUT customers/me path as PutEditProfile, sends AddNewAddressRequest, and
     * parses the reply into ProfileInfo.
     */
    @PUT("alia_restaurant_{lang}/rest/alia_restaurant_{lang}/V1/customers/me")
    Call<ProfileInfo> callAddNewAddress(@Path(value = "lang", encoded = true) String id,
                                        @Body AddNewAddressRequest addNewAddressRequest);


    /**
     * sliderID is sent as a percent-escaped path segment.
     */
    @GET("alia_restaurant_{lang}/rest/alia_restaurant_{lang}/V1/ac/slider/{sliderID}")
    Call<ArrayList<ImagesSlider>> GetSliderImages(@Path(value = "lang", encoded = true) String id, @Path("sliderID") String sliderid);

    /**
     * The leading slash and the lack of an alia_restaurant_ prefix mean the path starts at the
     * host root with "rest", and {lang} is filled once.
     */
    @POST("/rest/alia_restaurant_{lang}/V1/ac/latest_app_version")
    Call<ArrayList<ForceUpdateResponseModel>> callForceUpdateApi(@Body ForceUpdateRequestModel forceUpdateRequestModel,
                                                                 @Path(value = "lang", encoded = true) String id);


    /**
     * This is the same search path as GetProductsListSearch, but it sends no customerid and parses
     * each element into Product.
     */
    @GET("alia_restaurant_{lang}/rest/alia_restaurant_{lang}/V1/ac/search_products")
    Call<ArrayList<Product>> callLiveSearch(@Path(value = "lang", encoded = true) String id,
                                            @Query("name") String name);


    /**
     * The body carries the product request and customerid goes in the query string; a null
     * customerid drops that query parameter.
     */
    @POST("alia_restaurant_{lang}/rest/alia_restaurant_{lang}/V1/ac/getproducts?")
    Call<ArrayList<Product>> callGetProductFromSku(@Path(value = "lang", encoded = true) String id,
                                                   @Body GetProductForNotificationRequest getProductForNotificationRequest, @Query("customerid") String customerid);


    /**
     * Both quoteID and promoCode are percent-escaped; for example, "SAVE 10" becomes "SAVE%2010".
     * This keeps a code with "/" or spaces in a single segment.
     */
    @PUT("alia_restaurant_{lang}/rest/alia_restaurant_{lang}/V1/carts/{quoteID}/coupons/{promoCode}")
    Call<Boolean> callActivateCouponCodeApi(@Path(value = "lang", encoded = true) String lang, @Path("quoteID") String quoteID,
                                             @Path("promoCode") String promoCode, @Body EmptyRequest emptyRequest);


    /**
     * This removes the coupon for quoteID with no body, and the reply is parsed as a Boolean.
     */
    @DELETE("alia_restaurant_{lang}/rest/alia_restaurant_{lang}/V1/carts/{quoteID}/coupons")
    Call<Boolean> callRemoveCouponCodeApi(@Path(value = "lang", encoded = true) String lang, @Path("quoteID") String quoteID);


    /**
     * The leading slash resolves this path from the host root, as with cancleOrder.
     */
    @POST("/alia_restaurant_{lang}/rest/alia_restaurant_{lang}/V1/ac/movealltocart")
    Call<MoveToallCartResponse> MoveAllToCart(@Body MoveToallCartRequest moveToallCartRequest, @Path(value = "lang", encoded = true) String id);


    /**
     * With no leading slash and no alia_restaurant_ prefix, this path is appended to the base URL
     * path and begins at "rest".
     */
    @GET("rest/alia_restaurant_{lang}/V1/carts/{quote_id}/totals")
    Call<GetTotalsResponse> GetTotals(@Path(value = "lang", encoded = true) String lang, @Path("quote_id") String quoteId);


    /**
     * earn_id is percent-escaped into the last segment, and one RewardResponse comes back.
     */
    @GET("rest/alia_restaurant_{lang}/V1/mpReward/accounts/{earn_id}")
    Call<RewardResponse> GetmpRewardApi(@Path(value = "lang", encoded = true) String lang, @Path("earn_id") String earnId);


    @POST("/rest/alia_restaurant_{lang}/V1/mpReward/transactions/account/{earn_id}")
    Call<Boolean> GetmpRewardTransactionsApi(@Path(value = "lang", encoded = true) String lang, @Path("earn_id") String earnId);


    /*Api for Spend reward*/
    @POST("/rest/alia_restaurant_{lang}/V1/carts/mine/mprewardmobile")
    Call<Boolean> SpendRewardPointsApi(@Path(value = "lang", encoded = true) String lang, @Body MprewardmobileRequest mprewardmobileRequest);


    /*FCM Api*/

    @POST("/rest/alia_restaurant_{lang}/V1/ac/installnotificationdata")
    Call<InstallNotifResponseModel> callInstallNotificationData(@Body InstallNotifModel installNotifModel,
                                                                @Path(value = "lang", encoded = true) String lang);


    /**
     * This is the same opining_hours path as getOpiningHours, but as a POST with a body, and it
     * parses into WorkingHoursResponse.
     */
    @POST("alia_restaurant_{lang}/rest/alia_restaurant_{lang}/V1/ac/opining_hours")
    Call<ArrayList<WorkingHoursResponse>> getOpeningHoursApi(@Body WorkingHoursRequest workingHoursRequest,
                                                             @Path(value = "lang", encoded = true) String lang);


    /**
     * This posts the notification data body, and the reply is parsed into
     * SendNotificationsDataResponse.
     */
    @POST("alia_restaurant_{lang}/rest/alia_restaurant_{lang}/V1/ac/sendnotificationdata")
    Call<SendNotificationsDataResponse> callSendNotificationData(@Path(value = "lang", encoded = true) String lang,
                                                                 @Body SendNotificationDataRequest sendNotificationDataRequest);

    /**
     * This is the removal counterpart of callSendNotificationData.
     */
    @POST("alia_restaurant_{lang}/rest/alia_restaurant_{lang}/V1/ac/removenotificationdata")
    Call<RemoveNotificationDataResponse> callRemoveNotificationData(@Path(value = "lang", encoded = true) String lang,
                                                                    @Body RemoveNotificationDataRequest removeNotificationDataRequest);

    /*FCM Api*/


    @GET("/rest/alia_restaurant_{lang}/V1/ac/minimumorderamount")
    Call<ArrayList<MinOrderAmountModel>> getMinimumAmount(@Path(value = "lang", encoded = true) String lang);

    /**
     * The root path with "/rest" is filled once from lang, and the reply is a list of config
     * entries.
     */
    @GET("/rest/alia_restaurant_{lang}/V1/ac/datetimeconfigration")
    Call<ArrayList<DateTimeConfigrationModel>> callDateTimeConfigrationApi(@Path(value = "lang", encoded = true) String lang);

    /**
     * This is an absolute URL. The page number and every key are sent as query parameters, and a
     * null String among them is dropped.
     */
    @GET("https://notifications.example/api/notifications/all_notification/page/?")
    Call<ArrayList<Notifications>> getNotifications(@Query("page") int page_no, @Query("device_serial") String device_serial, @Query("AX-API-KEY") String api_key, @Query("application_id") String application_id, @Query("platform_id") String platform_id);


    /**
     * This is absolute; here notification_id is a String, while the mark and delete calls take an
     * int.
     */
    @GET("https://notifications.example/api/notifications/details?")
    Call<NotiDetailsAuto> getNotificationDetailsByID(@Query("notification_id") String notification_id, @Query("AX-API-KEY") String api_key, @Query("application_id") String application_id, @Query("platform_id") String platform_id);


    /**
     * notification_id is written into the query as decimal text, and the raw body must be closed.
     */
    @GET("https://notifications.example/api/notifications/mark_unread?")
    Call<ResponseBody> unreadNotification(@Query("device_serial") String device_serial, @Query("notification_id") int notification_id, @Query("AX-API-KEY") String api_key, @Query("application_id") String application_id, @Query("platform_id") String platform_id);


    /**
     * This has the same parameters as unreadNotification but a delete path.
     */
    @GET("https://notifications.example/api/notifications/delete_notification?")
    Call<ResponseBody> deleteNotification(@Query("device_serial") String device_serial, @Query("notification_id") int notification_id, @Query("AX-API-KEY") String api_key, @Query("application_id") String application_id, @Query("platform_id") String platform_id);


    /**
     * This is the GET counterpart of getOpeningHoursApi; it sends no body and parses into
     * OpenHour.
     */
    @GET("alia_restaurant_{lang}/rest/alia_restaurant_{lang}/V1/ac/opining_hours")
    Call<ArrayList<OpenHour>> getOpiningHours(@Path(value = "lang", encoded = true) String lang);


    @FormUrlEncoded
    @POST("https://notifications.example/api/notifications/status/")
    Call<ResponseBody> getNotificationStatus(@Field("device_serial") String device_serial, @Field("notification_id") String notification_id, @Field("AX-API-KEY") String api_key, @Field("application_id") String application_id, @Field("platform_id") String platform_id);

    /**
     * This returns a list, one StoreLocationsModel per element.
     */
    @GET("alia_restaurant_{lang}/rest/alia_restaurant_{lang}/V1/ac/storelocations")
    Call<ArrayList<StoreLocationsModel>> getStoredLocations(@Path(value = "lang", encoded = true) String lang);


    /**
     * This is one of the few calls given the Authorization value directly. date and customer_id go
     * in the query, and a null one is omitted.
     */
    @GET("alia_restaurant_{lang}/rest/alia_restaurant_{lang}/V1/ac/oneshotapi?")
    Call<OneShotModel> callget_oneshotapi(@Header("Authorization") String token, @Path(value = "lang", encoded = true) String lang, @Query("date") String date, @Query("customer_id") String customer_id);


    /**
     * This posts to the same register URL as insertAppUser. Because form fields follow parameter
     * order, the two calls write the same keys in a different order.
     */
    @FormUrlEncoded
    @POST("https://notifications.example/api/device/register")

    Call<RegistrationResponse> sendRegTokenToServer(@Field("register_key") String register_key,
                                                    @Field("identity_key") String identity_key,
                                                    @Field("platform_id") String platform_id,
                                                    @Field("application_id") String application_id,
                                                    @Field("device_serial") String device_serial,
                                                    @Field("AX-API-KEY") String AX_API_KEY);

    /**
     * This is the same form POST as sendRegTokenToServer, but it also takes a Content-Type header
     * argument and returns the raw body, which the caller must close.
     */
    @FormUrlEncoded
    @POST("https://notifications.example/api/device/register")
    Call<ResponseBody> insertAppUser(@Header("Content-Type") String contentType,
                                     @Field("register_key") String register_key,
                                     @Field("identity_key") String identity_key,
                                     @Field("platform_id") String platform_id,
                                     @Field("AX-API-KEY") String AX_API_KEY,
                                     @Field("application_id") String application_id,
                                     @Field("device_serial") String device_serial);


    /*Order History details Api*/
    @GET("alia_restaurant_{lang}/rest/alia_restaurant_{lang}/V1/ac/orders")
    Call<BillingHistory> getPastOrderItemDetail(
            @Path(value = "lang", encoded = true) String lang, @Query("id") String order_id);


    /**
     * This POST carries no body, so Retrofit sends an empty one, and phone travels as a query
     * parameter. A null phone drops the parameter.
     */
    @POST("alia_restaurant_{lang}/rest/alia_restaurant_{lang}/V1/ac/userregister")
    Call<ArrayList<UserRegisterResponse>> user_register(
            @Path(value = "lang", encoded = true) String lang,
            @Query("phone") String phone);



}

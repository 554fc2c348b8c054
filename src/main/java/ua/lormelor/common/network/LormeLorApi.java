/*
 * Declares the HTTP endpoints of the backend for a Retrofit client: sign-up, login and password
 * recovery, card payments through two providers, orders and plans, favorites, programme guides,
 * playlists, popups, banners and devices. Retrofit builds each request from a method's annotations
 * and returns it as a Call, which sends nothing until the caller executes or enqueues it. Paths
 * without a leading slash resolve against the base URL of the Retrofit instance. Request and
 * response bodies pass through its registered converters. The methods share no state.
 */
package ua.lormelor.common.network;

import java.util.ArrayList;
import java.util.Map;
import java.util.Set;

import okhttp3.RequestBody;
import okhttp3.ResponseBody;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.DELETE;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.Headers;
import retrofit2.http.Multipart;
import retrofit2.http.POST;
import retrofit2.http.PUT;
import retrofit2.http.Part;
import retrofit2.http.Path;
import retrofit2.http.Url;

import ua.lormelor.common.models.CasResponse;
import ua.lormelor.common.models.Channel;
import ua.lormelor.common.models.CostCalculationResponse;
import ua.lormelor.common.models.DataResponse;
import ua.lormelor.common.models.DeviceResponse;
import ua.lormelor.common.models.IpayAddCardResponse;
import ua.lormelor.common.models.IpayPayResponse;
import ua.lormelor.common.models.LitePrograms;
import ua.lormelor.common.models.PaymentCardResponse;
import ua.lormelor.common.models.Programs;
import ua.lormelor.common.models.PromoCodeResponse;
import ua.lormelor.common.models.QrCodeResponse;
import ua.lormelor.common.models.SettingsResponse;
import ua.lormelor.common.models.StartupPopupResponse;
import ua.lormelor.common.models.StartupPopupsChainsResponse;
import ua.lormelor.common.models.TopBanners;
import ua.lormelor.common.models.TopCategoriesResponse;
import ua.lormelor.common.models.TopChannels;
import ua.lormelor.common.models.TopPrograms;
import ua.lormelor.common.models.UserInfoResponse;
import ua.lormelor.common.models.plans.OrderResponse;
import ua.lormelor.common.models.plans.PlansResponse;

/**
 * A Call can be executed only once, so a retry needs a clone of it.
 */
public interface LormeLorApi {

    /**
     * Both the request and the response body are string-to-string maps, so every field sent or
     * read here is a string.
     */
    @POST("auth/email/register")
    Call<Map<String, String>> getEmailRegister(@Body Map<String, String> map);

    /**
     * A Void result keeps only the HTTP status; Retrofit discards the response body.
     */
    @POST("auth/register")
    Call<Void> getRegisterPhone(@Body Map<String, String> map);

    @POST("auth/phone/register/confirm")
    Call<Map<String, String>> confirmPhone(@Body Map<String, String> map);

    @POST("auth/phone/password/new")
    Call<Void> getPhonePasswordNew(@Body Map<String, String> map);

    @POST("auth/phone/register/resend")
    Call<Void> resendCode(@Body Map<String, String> map);

    @POST("auth/phone/password/reset")
    Call<Void> getPhonePasswordReset(@Body Map<String, String> map);

    @POST("auth/phone/password/reset/confirm")
    Call<Map<String, String>> resetConfirmPhone(@Body Map<String, String> map);

    @POST("auth/email/password/reset")
    Call<Void> getEmailPasswordReset(@Body Map<String, String> map);

    @POST("auth/firebase/login/jwt")
    Call<Map<String, String>> postFirebaseToken(@Body Map<String, String> map);

    /**
     * The alias travels as a form field in an application/x-www-form-urlencoded body, not as a
     * path segment as in the other card calls.
     */
    @POST("payment/portmone/cards")
    @FormUrlEncoded
    Call<ResponseBody> addCard(@Field("alias") String alias);

    @POST("payment/ipay/card")
    Call<IpayAddCardResponse> addIpayCard();

    @GET("payment/ipay/check")
    Call<ResponseBody> getIpayCheck();

    @POST("payment/ipay/verification/otp")
    Call<ResponseBody> postIpayOTPVerification(@Body String otp);

    /**
     * Retrofit percent-encodes path values, so an alias containing a slash becomes %2F and stays
     * one segment.
     */
    @DELETE("payment/ipay/card/{alias}")
    Call<ResponseBody> delIpayCard(@Path("alias") String alias);

    /**
     * Int path values are inserted as decimal text; for example, order 42 and alias abc give
     * payment/ipay/pay/42/abc.
     */
    @GET("payment/ipay/pay/{order}/{alias}")
    Call<IpayPayResponse> getIpayPay(@Path("order") int order, @Path("alias") String alias);

    @GET("payment/portmone/pay/{order}/{alias}")
    Call<Void> payWithCard(@Path("order") int order, @Path("alias") String alias);

    @DELETE("payment/portmone/cards/{alias}")
    Call<Void> delPaymentCard(@Path("alias") String alias);

    @PUT("payment/portmone/order/{price}/{alias}")
    Call<OrderResponse> putCardOrder(@Path("price") int price, @Path("alias") String alias);

    /**
     * Subscription 3, price 7 and card x give payment/portmone/3/7/x.
     */
    @PUT("payment/portmone/{subscription_id}/{price_id}/{card_alias}")
    Call<OrderResponse> putSubscriptionOrder(@Path("subscription_id") int subscriptionId,
                                             @Path("price_id") int priceId,
                                             @Path("card_alias") String cardAlias);

    @GET("payment/portmone/cards")
    Call<PaymentCardResponse> getPaymentCards();

    @DELETE("favorite/{channel}")
    Call<Void> deleteChannelFromFavorites(@Path("channel") int channelId);

    @PUT("favorite/{channel}")
    Call<Void> putChannelToFavorites(@Path("channel") int channelId);

    @DELETE("user/subscription/{subscription}")
    Call<Void> deleteSubscription(@Path("subscription") int subscriptionId);

    /**
     * Because the body is a Set, each channel id is sent at most once.
     */
    @POST("program/lite")
    Call<LitePrograms> getLitePrograms(@Body Set<Integer> channelsIds);

    @GET("program/full/{channel}")
    Call<Programs> getFullPrograms(@Path("channel") int channelId);

    @POST("order/{order}/emailpaymentlink")
    Call<Void> postEmailPayOrder(@Body Map<String, String> params, @Path("order") int orderId);

    /**
     * The orderId argument fills the {price} segment of the path.
     */
    @PUT("order/{price}")
    Call<OrderResponse> putOrder(@Path("price") int orderId);

    @POST("order/promo/{code}")
    Call<PromoCodeResponse> postPromoCode(@Path("code") String code);

    /**
     * Retrofit still sends this Content-Type header even though a GET has no body.
     */
    @GET("banners/top")
    @Headers("Content-Type: application/json")
    Call<TopBanners> getTopBanners();

    @GET("plans")
    Call<PlansResponse> getPlans();

    @GET("user/subscription/{subscription_id}/plans")
    Call<PlansResponse> getPlansForSubscription(@Path("subscription_id") int subscription_id);

    @GET("auth/token/refresh")
    Call<Map<String, String>> getRefreshToken();

    /**
     * Connection: close asks the server to drop the connection after this reply, so it is not
     * reused for later calls.
     */
    @GET("start")
    @Headers("Connection: close")
    Call<SettingsResponse> getSettings();

    // Методы для работы с топом каналов
    @Headers("Content-Type: application/json")
    @POST("playlist/categories/top")
    Call<TopCategoriesResponse> getTopCaterories(@Body Set<Integer> orderId);

    /**
     * A declared Content-Type replaces the media type the body converter would set.
     */
    @Headers("Content-Type: application/json")
    @POST("playlist/top")
    Call<TopChannels> getTopPlaylist(@Body Set<Integer> orderId);

    @POST("program/top")
    Call<TopPrograms> getTopPrograms(@Body Set<Integer> channelIds);

    /**
     * The leading slash makes this path resolve from the host root, so any path segment in the
     * base URL is dropped, unlike the other endpoints.
     */
    @GET("/auth/code/new")
    Call<QrCodeResponse> getCode();

    /**
     * The code fills the path and the key goes as a multipart part named key; the caller builds
     * that RequestBody with its own media type.
     */
    @Multipart
    @POST("auth/code/{code}/login")
    Call<Map<String, String>> getCodeTokin(
            @Path("code") String src,
            @Part("key") RequestBody key
    );

    /**
     * A RequestBody argument is sent as given, without passing through a converter.
     */
    @POST("auth/code/confirm")
    Call<Map<String, String>> postCode(@Body RequestBody requestBody);

    @GET("auth/logout/{user_id}")
    Call<Void> logout(@Path("user_id") int userId);

    @POST("auth/login")
    Call<Map<String, String>> getLogin(@Body Map<String, String> map);

    @POST("auth/email/password/new")
    Call<Void> getPasswordNew(@Body Map<String, String> map);

    /**
     * With provider g and code abc the request goes to auth/g/callback/authcode/abc; both values
     * are percent-encoded.
     */
    @GET("auth/{provider}/callback/authcode/{code}")
    Call<Map<String, String>> getOAuthCodeCallback(@Path("provider") String provider,
                                                   @Path("code") String code);

    @GET("auth/{provider}/callback/token/{token}")
    Call<Map<String, String>> getOAuthCallback(@Path("provider") String provider,
                                               @Path("token") String token);


    @GET("user/info")
    Call<UserInfoResponse> getUserInfo();


    /**
     * The header overrides the converter's media type, so the string body goes out labelled as
     * UTF-8 plain text; the reply maps keys to lists of channels.
     */
    @Headers("Content-Type: text/plain; charset=UTF-8")
    @POST("playlist")
    Call<Map<String, ArrayList<Channel>>> getPlaylist(@Body String favoriteChannels);

    /**
     * The ids go out in the iteration order of the given Set, which is predictable only for
     * ordered sets such as LinkedHashSet.
     */
    @POST("favorites/order")
    Call<Void> postFavoritesOrder(@Body java.util.Set<Integer> ids);

    @GET("user/subscription/{subscription_id}/{price_id}/cost-calculation")
    Call<CostCalculationResponse> getCostCalculation(@Path("subscription_id") int subscriptionId,
                                                     @Path("price_id") int priceId);

    /**
     * The whole address is supplied per call. A relative value resolves against the base URL, and
     * an absolute one replaces it.
     */
    @GET
    Call<CasResponse> getCasPlay(@Url String url);

    /**
     * This uses the same per-call URL as getCasPlay but keeps only the status.
     */
    @GET
    Call<Void> getCasTick(@Url String url);

    @GET("user/devices")
    Call<DeviceResponse> getDevices();

    /**
     * The uid argument fills the {uuid} segment.
     */
    @DELETE("user/devices/{uuid}")
    Call<Void> delDevice(@Path("uuid") String uid);

    @POST("payment/android/validate")
    Call<Void> postValidateAndroidIap(@Body String purchase);

    @GET("popups")
    Call<StartupPopupResponse> getStartupPopup();

    @GET("popups/chains")
    Call<StartupPopupsChainsResponse> getStartupPopupsChains();

    @PUT("popups/{id}/close")
    Call<Void> closeStartupPopup(@Path("id") int popupId);

    @PUT("popups/{id}/view")
    Call<Void> putStartupPopup(@Path("id") int popupId);

    @GET("banners/vod/{module_id}")
    Call<TopBanners> getTopBannersForVod(@Path("module_id") int moduleId);

    /**
     * The reply is wrapped in a DataResponse carrying a String payload.
     */
    @POST("user/referrers/{code}/bind")
    Call<DataResponse<String>> postRefferersCode(@Path("code") String referrersCode);

}

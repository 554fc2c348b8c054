/*
 * Declares the Retrofit HTTP contract for the app's backend. Each method maps one verb and path to
 * a call whose reply is parsed into a model type. Relative paths resolve against the base URL of
 * the Retrofit instance that builds this interface, while the methods that take a Url argument
 * supply their own address. Nearly every reply is wrapped in Response so callers check the status
 * and read the body themselves, and many bodies are further wrapped in DataResponse. Only a few
 * overloads take an Authorization header as an argument.
 */
package ua.lormelor.common.remote;

import java.util.List;
import java.util.Map;

import okhttp3.ResponseBody;

import retrofit2.Response;
import retrofit2.http.Body;
import retrofit2.http.DELETE;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.Header;
import retrofit2.http.Headers;
import retrofit2.http.POST;
import retrofit2.http.PUT;
import retrofit2.http.Path;
import retrofit2.http.Url;

import ua.lormelor.common.models.AuthSmsSendResponse;
import ua.lormelor.common.models.CasResponse;
import ua.lormelor.common.models.CategoryResponse;
import ua.lormelor.common.models.Channel;
import ua.lormelor.common.models.ChannelInfo;
import ua.lormelor.common.models.ColorScheme;
import ua.lormelor.common.models.DataResponse;
import ua.lormelor.common.models.DeviceResponse;
import ua.lormelor.common.models.Geo;
import ua.lormelor.common.models.MyIp;
import ua.lormelor.common.models.PaymentCard;
import ua.lormelor.common.models.PlaylistCollection;
import ua.lormelor.common.models.Program;
import ua.lormelor.common.models.ProgramAdditional;
import ua.lormelor.common.models.StartupPopup;
import ua.lormelor.common.models.StartupPopupChain;
import ua.lormelor.common.models.TokenResponse;
import ua.lormelor.common.models.TopBanner;
import ua.lormelor.common.models.User;
import ua.lormelor.common.models.UserSettings;
import ua.lormelor.common.models.channel.FavoriteChannel;
import ua.lormelor.common.models.channel.PlaylistChannel;
import ua.lormelor.common.models.channel.RemoteChannel;
import ua.lormelor.common.models.plans.OrderResponse;
import ua.lormelor.common.models.plans.Plan;
import ua.lormelor.common.models.promotions.BonusReport;
import ua.lormelor.common.models.promotions.PromoBonusAction;
import ua.lormelor.common.models.promotions.PromoOffer;
import ua.lormelor.common.models.promotions.PromoOfferCodeResponse;
import ua.lormelor.common.models.promotions.PromoReferral;
import ua.lormelor.common.models.promotions.PromoUserOrdersOffer;
import ua.lormelor.common.models.promotions.PromoUserReferrerProgram;
import ua.lormelor.common.models.promotions.Promotion;
import ua.lormelor.common.models.triolan.TriolanPlan;
import ua.lormelor.common.models.triolan.TriolanUser;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

/**
 * Every method takes a Continuation and returns Object, which is the Java shape of a Kotlin
 * suspend function, so Retrofit runs the call and resumes the continuation with the result. With
 * Response as the result type, an HTTP error status does not throw and callers must check
 * isSuccessful before using the body.
 */
public interface Api {
    @GET("start")
    Object getSettings(Continuation<? super Response<DataResponse<UserSettings>>> $completion);

    @POST("auth/login")
    Object getAuthLogin(Continuation<? super Response<TokenResponse>> $completion);

    @GET("user/info")
    Object getUserInfo(Continuation<? super Response<DataResponse<User>>> $completion);

    @GET("user/offers/orders")
    Object getUserOffersOrders(Continuation<? super Response<DataResponse<List<PromoUserOrdersOffer>>>> $completion);

    @GET("categories")
    Object getCategories(Continuation<? super Response<DataResponse<List<CategoryResponse>>>> $completion);

    @GET("user/referrer/programs")
    Object getUserReferrerPrograms(Continuation<? super Response<DataResponse<List<PromoUserReferrerProgram>>>> $completion);

    @GET("user/referrals")
    Object getReferrals(Continuation<? super Response<DataResponse<List<PromoReferral>>>> $completion);

    @GET("promotions")
    Object getPromotions(Continuation<? super Response<DataResponse<List<Promotion>>>> $completion);

    @GET("plans")
    Object getPlans(Continuation<? super Response<DataResponse<List<Plan>>>> $completion);

    @GET("playlist/collections")
    Object getPlaylistCollections(Continuation<? super Response<DataResponse<List<PlaylistCollection>>>> $completion);

    /**
     * The reply maps integer keys to lists of programs, and postLiteProgram returns the same shape
     * for a chosen list of channel ids.
     */
    @GET("program/lite")
    Object getLitePrograms(Continuation<? super Response<DataResponse<Map<Integer, List<Program>>>>> $completion);

    /**
     * Hits the same plans path as getPlans but parses the body into TriolanPlan items, so the
     * model type alone decides which fields are read.
     */
    @GET("plans")
    Object getTriolanPlans(Continuation<? super Response<DataResponse<List<TriolanPlan>>>> $completion);

    /**
     * Shares the user/info path with getUserInfo and differs only in parsing the data into
     * TriolanUser.
     */
    @GET("user/info")
    Object getTriolanUserInfo(Continuation<? super Response<DataResponse<TriolanUser>>> $completion);

    /**
     * The user id is put into the path as a string, so 42 produces auth/logout/42, and the reply
     * body is discarded as Unit.
     */
    @GET("auth/logout/{user_id}")
    Object logout(@retrofit2.http.Path("user_id") int userId, Continuation<? super Response<Unit>> $completion);

    /**
     * Sends the card value as a form field in an application/x-www-form-urlencoded body. Retrofit
     * leaves a field out when its value is null, so a null card yields an empty form rather than
     * the text null.
     */
    @FormUrlEncoded
    @POST("payment/bonus/order/{price_id}")
    Object getPromoPlanOrder(@retrofit2.http.Path("price_id") int priceId, @Field("card") String card, Continuation<? super Response<OrderResponse>> $completion);

    /**
     * The path uses an order id under the same payment/bonus/order prefix where getPromoPlanOrder
     * puts a price id. This method and buyPromoPlanWithCard differ only in the trailing card
     * segment.
     */
    @PUT("payment/bonus/order/{order}")
    Object buyPromoPlanWithBonus(@retrofit2.http.Path("order") int orderId, Continuation<? super Response<Unit>> $completion);

    @PUT("payment/bonus/order/{order}/card")
    Object buyPromoPlanWithCard(@retrofit2.http.Path("order") int orderId, Continuation<? super Response<Unit>> $completion);

    @GET("popups/chains")
    Object getStartupPopupsChains(Continuation<? super Response<DataResponse<List<StartupPopupChain>>>> $completion);

    @GET("popups")
    Object getStartupPopup(Continuation<? super Response<DataResponse<List<StartupPopup>>>> $completion);

    /**
     * PUT with no body, where the price id alone in the path identifies what is ordered, and the
     * reply is parsed as an OrderResponse.
     */
    @PUT("order/{price}")
    Object putOrder(@retrofit2.http.Path("price") int priceId, Continuation<? super Response<OrderResponse>> $completion);

    /**
     * The whole request body is the given string, turned into bytes by whichever converter the
     * Retrofit instance uses for String.
     */
    @POST("payment/android/validate")
    Object postValidateAndroidIap(@Body String body, Continuation<? super Response<Unit>> $completion);

    @GET("device/schemes")
    Object getSchemes(Continuation<? super Response<DataResponse<List<ColorScheme>>>> $completion);

    @PUT("device/schemes/{id}")
    Object putScheme(@retrofit2.http.Path("id") int schemeId, Continuation<? super Response<Unit>> $completion);

    /**
     * Retrofit skips a header whose value is null, so passing null here sends the same request as
     * the overload without the header.
     */
    @GET("user/devices")
    Object getDevices(@Header("Authorization") String authorization, Continuation<? super Response<DeviceResponse>> $completion);

    @GET("user/devices")
    Object getDevices(Continuation<? super Response<DeviceResponse>> $completion);

    /**
     * The uuid is URL-encoded before it goes into the path, so a slash in it becomes %2F instead
     * of adding a path level.
     */
    @DELETE("user/devices/{uuid}")
    Object delDevice(@Header("Authorization") String authorization, @retrofit2.http.Path("uuid") String uuid, Continuation<? super Response<Unit>> $completion);

    @DELETE("user/devices/{uuid}")
    Object delDevice(@retrofit2.http.Path("uuid") String uuid, Continuation<? super Response<Unit>> $completion);

    @PUT("payment/bonus/offer/{order} ")
    Object buyPromoOfferWithBonus(@retrofit2.http.Path("order") int orderId, Continuation<? super Response<DataResponse<PromoOfferCodeResponse>>> $completion);

    /**
     * Both the order id and the card alias go into the path, and the alias string is URL-encoded
     * like any other non-encoded path value.
     */
    @PUT("payment/bonus/offer/{order}/card/{card_alias}")
    Object buyPromoOfferWithCard(@retrofit2.http.Path("order") int orderId, @retrofit2.http.Path("card_alias") String cardAlias, Continuation<? super Response<OrderResponse>> $completion);

    @GET("offers/{id}")
    Object getPromoOffer(@retrofit2.http.Path("id") int offerId, Continuation<? super Response<DataResponse<PromoOffer>>> $completion);

    @GET("promotions/{id}")
    Object getPromotion(@retrofit2.http.Path("id") int promotionId, Continuation<? super Response<DataResponse<Promotion>>> $completion);

    @GET("program/full/big/{channel_id}")
    Object getFullPrograms(@retrofit2.http.Path("channel_id") int channelId, Continuation<? super Response<DataResponse<List<Program>>>> $completion);

    /**
     * The program id is a long while the channel id is an int, so program ids beyond the int range
     * still fit into the path.
     */
    @GET("program/full/{channel_id}/{program_id}/additional")
    Object getProgramAdd(@retrofit2.http.Path("channel_id") int channelId, @retrofit2.http.Path("program_id") long programId, Continuation<? super Response<DataResponse<ProgramAdditional>>> $completion);

    @GET("user/info/geo")
    Object getGeo(Continuation<? super Response<DataResponse<Geo>>> $completion);

    /**
     * Url replaces the base URL: an absolute address is used as given, and a relative one resolves
     * against the base. The raw ResponseBody is returned unparsed, and the caller must read or
     * close it.
     */
    @GET
    Object getResponse(@Url String url, Continuation<? super Response<ResponseBody>> $completion);

    /**
     * Takes both a full address and an explicit Authorization header, and a null header value is
     * left out of the request.
     */
    @GET
    Object getPlay(@Header("Authorization") String authorization, @Url String url, Continuation<? super Response<CasResponse>> $completion);

    /**
     * Fetches from a caller-supplied address and parses the reply as MyIp, so it may go to a host
     * other than the backend.
     */
    @GET
    Object getIp(@Url String url, Continuation<? super Response<MyIp>> $completion);

    @GET("user/bonus/report")
    Object getBonusReport(Continuation<? super Response<DataResponse<BonusReport>>> $completion);

    @GET("playlist")
    Object getTriolanPlaylist(Continuation<? super Response<DataResponse<List<Channel>>>> $completion);

    /**
     * The reply is read as a flat map of string keys to string values instead of a TokenResponse.
     */
    @GET("auth/token/refresh")
    Object getRefreshToken(Continuation<? super Response<Map<String, String>>> $completion);

    /**
     * With Response of Void, Retrofit closes the reply body and gives a null body, so only the
     * status code carries any meaning.
     */
    @PUT("popups/{id}/close")
    Object closeStartupPopup(@retrofit2.http.Path("id") int popupId, Continuation<? super Response<Void>> $completion);

    @PUT("popups/{id}/view")
    Object putStartupPopup(@retrofit2.http.Path("id") int popupId, Continuation<? super Response<Void>> $completion);

    @GET("playlist")
    Object getPlaylist(Continuation<? super Response<DataResponse<List<Channel>>>> $completion);

    @GET("channels")
    Object getChannels(Continuation<? super Response<DataResponse<List<RemoteChannel>>>> $completion);

    @GET("channels/{channel_id}/info")
    Object getChannelInfo(@retrofit2.http.Path("channel_id") int channelId, Continuation<? super Response<ChannelInfo>> $completion);

    @PUT("user/favorites/{channel}")
    Object putChannelToFavorites(@retrofit2.http.Path("channel") int channelId, Continuation<? super Response<Unit>> $completion);

    @DELETE("user/favorites/{channel}")
    Object deleteChannelFromFavorites(@retrofit2.http.Path("channel") int channelId, Continuation<? super Response<Unit>> $completion);

    /**
     * Unlike its neighbours, the result here is bare Unit, not Response, so a non-2xx status is
     * raised to the caller as an HttpException instead of being returned.
     */
    @DELETE("user/favorites")
    Object clearFavoriteChannels(Continuation<? super Unit> $completion);

    @GET("user/favorites")
    Object getFavoriteChannels(Continuation<? super Response<DataResponse<List<FavoriteChannel>>>> $completion);

    @GET("banners/top")
    Object getTopBanners(Continuation<? super Response<DataResponse<List<TopBanner>>>> $completion);

    @GET("banners/vod/{module_id}")
    Object getTopBannersForVod(@retrofit2.http.Path("module_id") int moduleId, Continuation<? super Response<DataResponse<List<TopBanner>>>> $completion);

    /**
     * Posts a raw string body and gets back the channels as PlaylistChannel items, whereas the GET
     * on the same path returns Channel items.
     */
    @POST("playlist")
    Object postPlaylist(@Body String body, Continuation<? super Response<DataResponse<List<PlaylistChannel>>>> $completion);

    /**
     * Sends a list of integer channel ids as the body and gets a list of integers back.
     * postPlaylistTop later in the interface declares the same verb, path and types.
     */
    @POST("playlist/top")
    Object getTopChannels(@Body List<Integer> channelIds, Continuation<? super Response<DataResponse<List<Integer>>>> $completion);

    @POST("user/favorites/order")
    Object postFavoritesOrder(@Body List<Integer> channelIds, Continuation<? super Response<Unit>> $completion);

    @GET("payment/portmone/cards")
    Object getPaymentCards(Continuation<? super Response<DataResponse<List<PaymentCard>>>> $completion);

    @PUT("user/info/update")
    Object putUserInfoUpdate(Continuation<? super Response<Unit>> $completion);

    @POST("payment/bonus/offer/{offer}")
    Object getPromoOfferOrder(@retrofit2.http.Path("offer") int offerId, Continuation<? super Response<OrderResponse>> $completion);

    @GET("user/offers/orders/{user_offer_order}")
    Object getPromoOfferWithCard(@retrofit2.http.Path("user_offer_order") int userOfferOrderId, Continuation<? super Response<DataResponse<PromoOfferCodeResponse>>> $completion);

    @GET("bonus-actions")
    Object getBonusActions(Continuation<? super Response<DataResponse<List<PromoBonusAction>>>> $completion);

    /**
     * Sends the email as a form field, and the path's user offer order id picks which order's code
     * is mailed.
     */
    @FormUrlEncoded
    @POST("user/offers/orders/{user_offer_order}/email")
    Object sendOfferCodeToMail(@retrofit2.http.Path("user_offer_order") int userOfferOrderId, @Field("email") String email, Continuation<? super Response<Unit>> $completion);

    @GET("offers")
    Object getPromoOffers(Continuation<? super Response<DataResponse<List<PromoOffer>>>> $completion);

    @POST("playlist/top")
    Object postPlaylistTop(@Body List<Integer> channelIds, Continuation<? super Response<DataResponse<List<Integer>>>> $completion);

    @GET("bonus/plans")
    Object getPromoPlans(Continuation<? super Response<DataResponse<List<Plan>>>> $completion);

    /**
     * Each SMS and password-reset call posts its parameters as a map of strings, serialized by the
     * converter, so the key names sent are whatever the caller puts in.
     */
    @POST("auth/sms/register")
    Object postSmsRegister(@Body Map<String, String> params, Continuation<? super Response<TokenResponse>> $completion);

    @POST("auth/sms/confirm")
    Object postSmsCodeConfirm(@Body Map<String, String> params, Continuation<? super Response<TokenResponse>> $completion);

    @POST("auth/sms/send")
    Object postSmsSend(@Body Map<String, String> params, Continuation<? super Response<DataResponse<AuthSmsSendResponse>>> $completion);

    @POST("auth/phone/password/reset")
    Object postPasswordReset(@Body Map<String, String> params, Continuation<? super Response<Unit>> $completion);

    @POST("auth/phone/password/reset/confirm")
    Object postResetConfirmation(@Body Map<String, String> params, Continuation<? super Response<TokenResponse>> $completion);

    /**
     * Posts the channel ids as the body and receives the lite program map, the same reply type
     * that getLitePrograms gets without a body.
     */
    @POST("program/lite")
    Object postLiteProgram(@Body List<Integer> channelIds, Continuation<? super Response<DataResponse<Map<Integer, List<Program>>>>> $completion);

    @POST("payment/android/tvod/validate")
    Object postValidate(@Body String body, Continuation<? super Response<Unit>> $completion);

    /**
     * Both path values are numbers, with the movie id as a long, so a movie id of 5000000000 still
     * fits into the path.
     */
    @PUT("order/tvod/{movie_id}/{price_id}")
    Object putTvodOrder(@retrofit2.http.Path("movie_id") long movieId, @retrofit2.http.Path("price_id") int priceId, Continuation<? super Response<OrderResponse>> $completion);

    @GET("user/referrer/programs/{program_id}/referrals")
    Object getUserReferrals(@retrofit2.http.Path("program_id") int programId, Continuation<? super Response<DataResponse<List<Long>>>> $completion);

    @GET("user/referrer/code")
    Object getReffererCode(Continuation<? super Response<DataResponse<String>>> $completion);

    /**
     * The referral code is URL-encoded into the path, so spaces or slashes in a code cannot change
     * which endpoint is hit.
     */
    @POST("user/referrers/{code}/bind")
    Object postRefferersCode(@retrofit2.http.Path("code") String code, Continuation<? super Response<DataResponse<String>>> $completion);

    /**
     * Retrofit adds this Content-Encoding header exactly as written and does not compress the body
     * itself. The target address comes entirely from the url argument.
     */
    @Headers("Content-Encoding: gzip")
    @POST
    Object postChannelsDump(@Url String url, @Body String body, Continuation<? super Response<Unit>> $completion);

    /**
     * Same path and reply type as getPaymentCards, so the two calls send the same request.
     */
    @GET("payment/portmone/cards")
    Object getCards(Continuation<? super Response<DataResponse<List<PaymentCard>>>> $completion);

    /**
     * Adds a card by posting its alias as a form field, and returns the raw reply body, which the
     * caller must read or close.
     */
    @FormUrlEncoded
    @POST("payment/portmone/cards")
    Object addCard(@Field("alias") String alias, Continuation<? super Response<ResponseBody>> $completion);

    /**
     * Returns the report as an unparsed ResponseBody so the PDF bytes can be streamed without a
     * converter.
     */
    @GET("user/bonus/report/pdf")
    Object getPromoReportPdf(Continuation<? super Response<ResponseBody>> $completion);

    @DELETE("user/subscription/{subscription}")
    Object delSubscription(@retrofit2.http.Path("subscription") int subscriptionId, Continuation<? super Response<Unit>> $completion);

    /**
     * Sends DELETE to the user path with no body and no id, so the account it applies to is not
     * set by any argument of this method.
     */
    @DELETE("user")
    Object delUser(Continuation<? super Response<Unit>> $completion);
}

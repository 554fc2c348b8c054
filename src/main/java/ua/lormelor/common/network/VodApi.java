/*
 * Declares the endpoints of a video catalogue service: listings, streams, favourites, ratings,
 * watch history, downloads, orders and viewing stats. Retrofit builds an implementation at runtime
 * from the annotations; each call fills its path and query string from the arguments and hands the
 * parsed Response to the Continuation. Primitive query arguments are always sent, while boxed
 * Integer, Long and Boolean ones, like Strings, may be null to leave them off. Several paths are
 * shared by overloads or by methods that differ only in which parameters they send.
 */
package ua.lormelor.common.network;

import java.util.Map;

import retrofit2.Response;
import retrofit2.http.Body;
import retrofit2.http.DELETE;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.PUT;
import retrofit2.http.Path;
import retrofit2.http.Query;

import ua.lormelor.common.models.DataResponse;
import ua.lormelor.common.models.download.DownloadBitrates;
import ua.lormelor.common.models.download.DownloadLink;
import ua.lormelor.common.models.download.DownloadPutResponse;
import ua.lormelor.common.models.plans.OrderResponse;
import ua.lormelor.common.models.vod.Category;
import ua.lormelor.common.models.vod.Collection;
import ua.lormelor.common.models.vod.Configuration;
import ua.lormelor.common.models.vod.Digest;
import ua.lormelor.common.models.vod.FilterResponse;
import ua.lormelor.common.models.vod.MainCollections;
import ua.lormelor.common.models.vod.People;
import ua.lormelor.common.models.vod.SeriesSeason;
import ua.lormelor.common.models.vod.Stream;
import ua.lormelor.common.models.vod.User;
import ua.lormelor.common.models.vod.Video;
import ua.lormelor.common.models.vod.Videos;
import ua.lormelor.common.models.vod.VodResponse;
import ua.lormelor.common.models.vod.VodSearch;

import unnamed.EmptyResponse;
import kotlin.coroutines.Continuation;

/**
 * Retrofit paths relative to the base URL, each taking a Continuation last in suspend style. A
 * method ending in "2" hits the same path as its partner but parses into DataResponse instead of
 * VodResponse. Retrofit leaves out query parameters whose value is null.
 */
public interface VodApi {

    /**
     * Both overloads send the same DELETE download?id=…; Retrofit turns the long or the String
     * into the same query text, so 15 and "15" build an identical request.
     */
    @DELETE("download")
    Object delDownload(@Query("id") long download,
                       Continuation<? super Response<DownloadPutResponse>> continuation);

    @DELETE("download")
    Object delDownload(@Query("id") String download,
                       Continuation<? super Response<DownloadPutResponse>> continuation);

    /**
     * The id and type pair addresses one item, the same way putToFavorites, putLike and putDislike
     * address it.
     */
    @DELETE("favorites")
    Object delFromFavorites(@Query("id") long id,
                            @Query("type") String type,
                            Continuation<? super Response<Void>> continuation);

    /**
     * The id is a boxed Long, so delHistory("x", null) sends only history?list=x.
     */
    @DELETE("history")
    Object delHistory(@Query("list") String list,
                      @Query("id") Long id,
                      Continuation<? super Response<EmptyResponse>> continuation);

    /**
     * Query parameters follow declaration order with nulls skipped: getCategory(5, 0, 20, "new",
     * null, null, "2020", null, null, null, null) requests
     * category?id=5&offset=0&limit=20&sort=new&year=2020.
     */
    @GET("category")
    Object getCategory(@Query("id") int id,
                       @Query("offset") int offset,
                       @Query("limit") int limit,
                       @Query("sort") String sort,
                       @Query("genre") String genre,
                       @Query("country") String country,
                       @Query("year") String year,
                       @Query("audio") String audio,
                       @Query("subtitle") String subtitle,
                       @Query("typhlo") Integer typhlo,
                       @Query("sign") Integer sign,
                       Continuation<? super Response<VodResponse<Category>>> continuation);

    /**
     * Same as getCategory plus an order parameter sent right after sort.
     */
    @GET("category")
    Object getCategory2(@Query("id") int id,
                        @Query("offset") int offset,
                        @Query("limit") int limit,
                        @Query("sort") String sort,
                        @Query("order") String order,
                        @Query("genre") String genre,
                        @Query("country") String country,
                        @Query("year") String year,
                        @Query("audio") String audio,
                        @Query("subtitle") String subtitle,
                        @Query("typhlo") Integer typhlo,
                        @Query("sign") Integer sign,
                        Continuation<? super Response<DataResponse<Category>>> continuation);

    /**
     * The id form takes the full filter set; the slug overload below reaches the same path with
     * paging only.
     */
    @GET("collection")
    Object getCollection(@Query("id") int id,
                         @Query("offset") int offset,
                         @Query("limit") int limit,
                         @Query("sort") String sort,
                         @Query("genre") String genre,
                         @Query("country") String country,
                         @Query("year") String year,
                         @Query("audio") String audio,
                         @Query("subtitle") String subtitle,
                         @Query("typhlo") Integer typhlo,
                         @Query("sign") Integer sign,
                         Continuation<? super Response<VodResponse<Collection>>> continuation);

    /**
     * offset and limit are ints, so they always go out alongside slug.
     */
    @GET("collection")
    Object getCollection(@Query("slug") String slug,
                         @Query("offset") int offset,
                         @Query("limit") int limit,
                         Continuation<? super Response<VodResponse<Collection>>> continuation);

    @GET("collection")
    Object getCollection2(@Query("id") int id,
                          @Query("offset") int offset,
                          @Query("limit") int limit,
                          @Query("sort") String sort,
                          @Query("order") String order,
                          @Query("genre") String genre,
                          @Query("country") String country,
                          @Query("year") String year,
                          @Query("audio") String audio,
                          @Query("subtitle") String subtitle,
                          @Query("typhlo") Integer typhlo,
                          @Query("sign") Integer sign,
                          Continuation<? super Response<DataResponse<Collection>>> continuation);

    @GET("collection")
    Object getCollection2(@Query("slug") String slug,
                          @Query("offset") int offset,
                          @Query("limit") int limit,
                          Continuation<? super Response<DataResponse<Collection>>> continuation);

    @GET("configuration")
    Object getConfiguration(
            Continuation<? super Response<VodResponse<Configuration>>> continuation);

    @GET("configuration")
    Object getConfiguration2(
            Continuation<? super Response<DataResponse<Configuration>>> continuation);

    @GET("consent")
    Object getConsent(
            Continuation<? super Response<EmptyResponse>> continuation);

    @GET("digest")
    Object getDigest(@Query("id") int id,
                     Continuation<? super Response<VodResponse<Digest>>> continuation);

    @GET("digest")
    Object getDigest2(@Query("id") int id,
                      Continuation<? super Response<DataResponse<Digest>>> continuation);

    /**
     * Three GETs share the download path and differ only in query set and body type: this one
     * sends id and type, getDownloadLink adds bitrate and audio, and getDownloads pages with
     * offset and limit instead.
     */
    @GET("download")
    Object getDownloadBitrates(@Query("id") long id,
                               @Query("type") String type,
                               Continuation<? super Response<DataResponse<DownloadBitrates>>> continuation);

    /**
     * bitrate is boxed, so a null leaves it off while id and type are still sent.
     */
    @GET("download")
    Object getDownloadLink(@Query("id") long id,
                           @Query("type") String type,
                           @Query("bitrate") Integer bitrate,
                           @Query("audio") String audio,
                           Continuation<? super Response<DataResponse<DownloadLink>>> continuation);

    @GET("download")
    Object getDownloads(@Query("offset") int offset,
                        @Query("limit") int limit,
                        Continuation<? super Response<DataResponse<Videos>>> continuation);

    /**
     * Same path and query as getFavorites below; only the body wrapper differs, DataResponse here
     * and VodResponse there.
     */
    @GET("favorites")
    Object getFavorite(@Query("type") String type,
                       Continuation<? super Response<DataResponse<Videos>>> continuation);

    @GET("favorites")
    Object getFavorites(@Query("type") String type,
                        Continuation<? super Response<VodResponse<Videos>>> continuation);

    @GET("filter")
    Object getFilters(
            Continuation<? super Response<VodResponse<FilterResponse>>> continuation);

    @GET("filter")
    Object getFilters2(
            Continuation<? super Response<DataResponse<FilterResponse>>> continuation);

    /**
     * Every query argument is nullable, so getHistory(null, null, null, null) requests bare
     * history; history further down is the VodResponse form without paging.
     */
    @GET("history")
    Object getHistory(@Query("list") String list,
                      @Query("module") Integer module,
                      @Query("offset") Integer offset,
                      @Query("limit") Integer limit,
                      Continuation<? super Response<DataResponse<Videos>>> continuation);

    @GET("main")
    Object getMain(
            Continuation<? super Response<DataResponse<MainCollections>>> continuation);

    /**
     * The model is fully qualified because without an import an unqualified Module would name
     * java.lang.Module, which every file sees.
     */
    @GET("module")
    Object getModule(@Query("id") int id,
                     Continuation<? super Response<VodResponse<ua.lormelor.common.models.vod.Module>>> continuation);

    @GET("module")
    Object getModule2(@Query("id") int id,
                      Continuation<? super Response<DataResponse<ua.lormelor.common.models.vod.Module>>> continuation);

    /**
     * getPeople and getPerson hit the same people path and split by wrapper type rather than by a
     * 2 suffix.
     */
    @GET("people")
    Object getPeople(@Query("id") long id,
                     Continuation<? super Response<VodResponse<People>>> continuation);

    @GET("people")
    Object getPerson(@Query("id") long id,
                     Continuation<? super Response<DataResponse<People>>> continuation);

    @GET("program")
    Object getProgram(@Query("id") long id,
                      Continuation<? super Response<VodResponse<Video>>> continuation);

    @GET("program")
    Object getProgram2(@Query("id") long id,
                       Continuation<? super Response<DataResponse<Video>>> continuation);

    @GET("trailer")
    Object getProgramTrailer(@Query("id") long id,
                             Continuation<? super Response<VodResponse<Stream>>> continuation);

    @GET("trailer")
    Object getProgramTrailer2(@Query("id") long id,
                              Continuation<? super Response<DataResponse<Stream>>> continuation);

    @GET("purchased")
    Object getPurchased(
            Continuation<? super Response<DataResponse<Videos>>> continuation);

    /**
     * Builds the same query as search near the end; choose by the wrapper the caller parses.
     */
    @GET("search")
    Object getSearchResult(@Query("query") String query,
                           @Query("offset") int offset,
                           @Query("limit") int limit,
                           Continuation<? super Response<DataResponse<VodSearch>>> continuation);

    @GET("episodes")
    Object getSeriesSeason(@Query("id") long id,
                           Continuation<? super Response<VodResponse<SeriesSeason>>> continuation);

    @GET("episodes")
    Object getSeriesSeason2(@Query("id") long id,
                            Continuation<? super Response<DataResponse<SeriesSeason>>> continuation);

    /**
     * trailer is a primitive boolean and always goes out as "true" or "false"; audio may be null
     * to omit it, and getStream2 adds an optional cas parameter.
     */
    @GET("stream")
    Object getStream(@Query("id") long id,
                     @Query("trailer") boolean trailer,
                     @Query("audio") String audio,
                     Continuation<? super Response<VodResponse<Stream>>> continuation);

    @GET("stream")
    Object getStream2(@Query("id") long id,
                      @Query("trailer") boolean trailer,
                      @Query("audio") String audio,
                      @Query("cas") String cas,
                      Continuation<? super Response<DataResponse<Stream>>> continuation);

    @GET("user")
    Object getUser(
            Continuation<? super Response<VodResponse<User>>> continuation);

    @GET("video")
    Object getVideo(@Query("id") long id,
                    Continuation<? super Response<VodResponse<Video>>> continuation);

    @GET("video")
    Object getVideo2(@Query("id") long id,
                     Continuation<? super Response<DataResponse<Video>>> continuation);

    @GET("history")
    Object history(@Query("list") String list,
                   @Query("module") Integer module,
                   Continuation<? super Response<VodResponse<Videos>>> continuation);

    /**
     * VodResponse partner of getMain.
     */
    @GET("main")
    Object main(
            Continuation<? super Response<VodResponse<MainCollections>>> continuation);

    /**
     * The order number fills the path, so order 42 posts to order/42/emailpaymentlink, and the map
     * is written as the request body by the configured converter.
     */
    @POST("order/{order}/emailpaymentlink")
    Object postEmailPayOrder(@Body Map<String, String> map,
                             @Path("order") int order,
                             Continuation<? super Response<Void>> continuation);

    @POST("payment/android/validate")
    Object postValidateAndroidIap(@Body String body,
                                  Continuation<? super Response<Void>> continuation);

    /**
     * Sends DELETE on rating, mirroring putLike's PUT on the same path with the same id and type.
     */
    @DELETE("rating")
    Object putDislike(@Query("id") long id,
                      @Query("type") String type,
                      Continuation<? super Response<Void>> continuation);

    /**
     * Adds with PUT where delDownload removes with DELETE on the same path; both parse
     * DownloadPutResponse.
     */
    @PUT("download")
    Object putDownload(@Query("id") long id,
                       Continuation<? super Response<DownloadPutResponse>> continuation);

    @PUT("rating")
    Object putLike(@Query("id") long id,
                   @Query("type") String type,
                   Continuation<? super Response<Void>> continuation);

    /**
     * The int fills the path, e.g. 7 gives PUT order/7, and the reply parses into OrderResponse.
     */
    @PUT("order/{price}")
    Object putOrder(@Path("price") int price,
                    Continuation<? super Response<OrderResponse>> continuation);

    /**
     * Counterpart of delFromFavorites, with the same path and query but PUT.
     */
    @PUT("favorites")
    Object putToFavorites(@Query("id") long id,
                          @Query("type") String type,
                          Continuation<? super Response<Void>> continuation);

    @GET("search")
    Object search(@Query("query") String query,
                  @Query("offset") int offset,
                  @Query("limit") int limit,
                  Continuation<? super Response<VodResponse<VodSearch>>> continuation);

    /**
     * id and duration are longs and always sent; catchup is boxed, so null drops it while true or
     * false goes out as text.
     */
    @GET("stats")
    Object vodStats(@Query("id") long id,
                    @Query("duration") long duration,
                    @Query("catchup") Boolean catchup,
                    Continuation<? super Response<Void>> continuation);
}

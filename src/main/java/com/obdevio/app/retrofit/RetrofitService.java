/*
 * Declares the app's HTTP endpoints for Retrofit, which generates the implementation and maps each
 * method to one request relative to the base URL set where the Retrofit instance is built. Every
 * method sends the Unique-Key header and returns an RxJava Single that emits either one body
 * parsed through the model classes' Gson mappings or an error. Returning Single relies on an
 * RxJava call adapter being registered on that instance. Nothing is sent until the Single is
 * subscribed, and each subscription issues the request again.
 */
package com.obdevio.app.retrofit;

import com.obdevio.app.model.AllContent;
import com.obdevio.app.model.AllSubscriptionData;
import com.obdevio.app.model.AppSetting;
import com.obdevio.app.model.BannerSlider;
import com.obdevio.app.model.ChannelByCategories;
import com.obdevio.app.model.CheckoutResponse;
import com.obdevio.app.model.ContentByGenre;
import com.obdevio.app.model.ContentDetail;
import com.obdevio.app.model.Genre;
import com.obdevio.app.model.HomePage;
import com.obdevio.app.model.Language;
import com.obdevio.app.model.LiveTv;
import com.obdevio.app.model.Response;
import com.obdevio.app.model.ResponseOfSubscription;
import com.obdevio.app.model.TOrderResponse;
import com.obdevio.app.model.TOrderStatusResponse;
import com.obdevio.app.model.UserLogout;
import com.obdevio.app.model.UserRegistration;
import com.obdevio.app.model.UserSubscriptions;
import com.obdevio.app.model.Watchlist;

import io.reactivex.Single;

import java.util.HashMap;

import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import retrofit2.http.Field;
import retrofit2.http.FieldMap;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.Header;
import retrofit2.http.Multipart;
import retrofit2.http.POST;
import retrofit2.http.Part;
import retrofit2.http.PartMap;

// Retrofit api
public interface RetrofitService {

    /**
     * The four GET calls take only the key header and no body, so their result does not depend on
     * any user id.
     */
    @GET("banner/get_all")
    Single<BannerSlider> getSliderData(@Header("Unique-Key") String unique_key);

    @GET("getSettings")
    Single<AppSetting> getAppSettings(@Header("Unique-Key") String unique_key);

    @GET("Content/getAllLanguageList")
    Single<Language> getLanguages(@Header("Unique-Key") String unique_key);

    @GET("getSubscriptionPackage")
    Single<AllSubscriptionData> getSubscriptionPackage(@Header("Unique-Key") String unique_key);

    /*Get Home data*/
    @FormUrlEncoded
    @POST("Content/GetHomeContentList")
    Single<HomePage> getHomeData(@Header("Unique-Key") String unique_key,
                                 @Field("user_id") String user_id);
    /*Get live channel*/
    @FormUrlEncoded
    @POST("TV/getAllTvChannelList")
    Single<LiveTv> getLiveTvChannel(@Header("Unique-Key") String unique_key,
                                    @Field("user_id") String user_id);
    @POST("User/registration")
    @Multipart
    Single<UserRegistration> registerUser(@Header("Unique-Key") String unique_key,
                                           @PartMap HashMap<String, RequestBody> fields);

    /**
     * The header name is lowercase here, which HTTP treats as the same header as Unique-Key. A
     * null file part is left out of the body, so the profile fields can be sent without an image;
     * the reply is parsed as UserRegistration.
     */
    @Multipart
    @POST("User/updateProfile")
    Single<UserRegistration> updateProfile(@Header("unique-key") String unique_key,
                                          @PartMap HashMap<String, RequestBody> fields,
                                          @Part MultipartBody.Part file);

    @FormUrlEncoded
    @POST("User/Logout")
    Single<UserLogout> logOutUser(@Header("Unique-Key") String unique_key,
                                  @Field("user_id") String user_id);

    @FormUrlEncoded
    @POST("User/getSubscriptionList")
    Single<UserSubscriptions> getUserSubscriptions(@Header("Unique-Key") String uniquekey,
                                                   @Field("user_id") String user_id);

    /**
     * start, limit and category_id are ints, so they are always sent; for example, start 0, limit
     * 10 and category 3 give the body start=0&limit=10&category_id=3.
     */
    @FormUrlEncoded
    @POST("TV/getTvChannelListByCategoryID")
    Single<ChannelByCategories> getChannelByCategories(@Header("Unique-Key") String unique_key,
                                                       @Field("start") int start,
                                                       @Field("limit") int limit,
                                                       @Field("category_id") int category_id);

    @FormUrlEncoded
    @POST("Content/getAllGenreList")
    Single<Genre> getGenre(@Header("Unique-Key") String unique_key,
                           @Field("start") int start,
                           @Field("limit") int limit);


    /**
     * Pages like getGenre, with genre_id added, and the reply's items are parsed as
     * AllContent.DataItem through ContentByGenre.
     */
    @FormUrlEncoded
    @POST("Content/getContentListByGenreID")
    Single<ContentByGenre> getContentByGenre(@Header("Unique-Key") String unique_key,
                                             @Field("start") int start,
                                             @Field("limit") int limit,
                                             @Field("genre_id") int genre_id);

    @FormUrlEncoded
    @POST("Content/getContentDetailsByID")
    Single<ContentDetail> getContentDetail(@Header("Unique-Key") String unique_key,
                                           @Field("user_id") String user_id,
                                           @Field("content_id") String content_id);

    /**
     * The three content counters and the channel counter below each post one id and get back the
     * shared Response type.
     */
    @FormUrlEncoded
    @POST("Content/increaseContentShare")
    Single<Response> increaseContentShare(@Header("Unique-Key") String unique_key,
                                          @Field("content_id") String content_id);

    @FormUrlEncoded
    @POST("Content/increaseContentView")
    Single<Response> increaseContentView(@Header("Unique-Key") String unique_key,
                                         @Field("content_id") String content_id);

    @FormUrlEncoded
    @POST("Content/increaseContentDownload")
    Single<Response> increaseContentDownload(@Header("Unique-Key") String unique_key,
                                             @Field("content_id") String content_id);

    @FormUrlEncoded
    @POST("TV/increaseTVChannelView")
    Single<Response> increaseTvChannelView(@Header("Unique-Key") String unique_key,
                                           @Field("channel_id") String channel_id);

    /**
     * The only paged call that also takes a user id; its fields go into the body in the order
     * declared.
     */
    @FormUrlEncoded
    @POST("Content/getWatchlist")
    Single<Watchlist> getWatchList(@Header("Unique-Key") String unique_key,
                                   @Field("user_id") String user_id,
                                   @Field("start") int start,
                                   @Field("limit") int limit);

    /**
     * Add and remove take the same user_id and content_id pair and return the same Response type.
     */
    @FormUrlEncoded
    @POST("Content/addToWatchList")
    Single<Response> addWatchList(@Header("Unique-Key") String unique_key,
                                  @Field("user_id") String user_id,
                                  @Field("content_id") String content_id);

    @FormUrlEncoded
    @POST("Content/removeFromWatchList")
    Single<Response> removeFromWatchList(@Header("Unique-Key") String unique_key,
                                         @Field("user_id") String user_id,
                                         @Field("content_id") String content_id);

    /**
     * package_id and payment_type are ints. This subscribe call returns ResponseOfSubscription,
     * while the two store calls below send the same three fields plus an extra payment type string
     * and return their own response types.
     */
    @FormUrlEncoded
    @POST("User/makeUserSubscribe")
    Single<ResponseOfSubscription> makeUserSubscribe(@Header("Unique-Key") String unique_key,
                                                     @Field("user_id") String user_id,
                                                     @Field("package_id") int package_id,
                                                     @Field("payment_type") int payment_type);

    @FormUrlEncoded
    @POST("midtrans/store")
    Single<CheckoutResponse> midtransUserSubscribe(@Header("Unique-Key") String unique_key,
                                                     @Field("user_id") String user_id,
                                                     @Field("package_id") int package_id,
                                                     @Field("payment_type") int payment_type,
                                                     @Field("payment_type_midtrans") String payment_type_midtrans);

    /**
     * Adds phone_number to the fields of the store call above, and its reply is a TOrderResponse.
     */
    @FormUrlEncoded
    @POST("tripay/store")
    Single<TOrderResponse> tripayCreateOrder(@Header("Unique-Key") String unique_key,
                                                        @Field("user_id") String user_id,
                                                        @Field("package_id") int package_id,
                                                        @Field("payment_type") int payment_type,
                                                        @Field("payment_type_tripay") String payment_type_tripay,
                                                        @Field("phone_number") String phone_number);

    /**
     * Looks up by merchant_ref alone, with no user id or package.
     */
    @FormUrlEncoded
    @POST("tripay/check_status")
    Single<TOrderStatusResponse> tripayPaymentStatus(@Header("Unique-Key") String unique_key,
                                                     @Field("merchant_ref") String merchant_ref);

    /**
     * Search terms go in a FieldMap: each key becomes a form field and each value is converted
     * with toString, so an Integer 2 is sent as 2. A null map, key or value makes Retrofit throw
     * rather than send.
     */
    @FormUrlEncoded
    @POST("Content/searchContent")
    Single<AllContent> searchContent(@Header("Unique-Key") String unique_key,
                                     @FieldMap HashMap<String, Object> fields);

}

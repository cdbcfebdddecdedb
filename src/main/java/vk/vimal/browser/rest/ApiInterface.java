/*
 * Declares the Retrofit GET endpoints of the admin-panel backend, each with the api_key parameter
 * already in its path. RestAdapter.createAPI builds the implementation against
 * Config.ADMIN_PANEL_URL, and Gson parses replies into the callback types. Every method sends the
 * same two headers and returns an unexecuted Call that the caller must enqueue or execute.
 */
package vk.vimal.browser.rest;

import retrofit2.Call;
import retrofit2.http.GET;
import retrofit2.http.Headers;
import retrofit2.http.Query;

import vk.vimal.browser.callback.CallbackCategory;
import vk.vimal.browser.callback.CallbackChapter;
import vk.vimal.browser.callback.CallbackNotification;
import vk.vimal.browser.callback.CallbackTips;
import vk.vimal.browser.callback.CallbackViews;
import vk.vimal.browser.quiz.services.CallbackQuiz;

public interface ApiInterface {
    /**
     * Asks for revalidation on every request. When offline, RestAdapter's application interceptor
     * replaces this header with an only-if-cached one.
     */
    String CACHE = "Cache-Control: max-age=0";
    String AGENT = "Data-Agent: My Stream";

    @GET("api/getAppNotification/?api_key=YOUR_API_KEY")
    @Headers({CACHE, AGENT})
    Call<CallbackNotification> getApiNotification();

    @GET("api/getAllCategories/?api_key=YOUR_API_KEY")
    @Headers({CACHE, AGENT})
    Call<CallbackCategory> getCategory();

    @GET("api/getCategoryDetailsByPage/?api_key=YOUR_API_KEY")
    @Headers({CACHE, AGENT})
    Call<CallbackChapter> getCategoryDetailsByPage(@Query("id") int channel_id,
                                                   @Query("page") int page,
                                                   @Query("count") int per_page);

    @GET("api/getSearchByChannel/?api_key=YOUR_API_KEY")
    @Headers({CACHE, AGENT})
    Call<CallbackChapter> getSearchByChannel(@Query("search") String search,
                                             @Query("count") int per_page);

    @GET("api/getArticleDetailsByPage/?api_key=YOUR_API_KEY")
    @Headers({CACHE, AGENT})
    Call<CallbackTips> getTips(@Query("id") int id, @Query("page") int page, @Query("count") int count);

    @GET("api/updateViewCountCategory/?api_key=YOUR_API_KEY")
    @Headers({CACHE, AGENT})
    Call<CallbackViews> updateViewCount(@Query("channel_id") int id);

    /**
     * The category string is sent as given, and Retrofit omits the parameter when it is null.
     */
    @GET("api/getQuiz/?api_key=YOUR_API_KEY")
    @Headers({CACHE, AGENT})
    Call<CallbackQuiz> getQuiz(@Query("amount") int amount,
                               @Query("category") String category);
}

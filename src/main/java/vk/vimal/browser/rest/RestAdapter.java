/*
 * Builds one Retrofit instance for the backend, keeps it, and creates ApiInterface implementations
 * from it. Its OkHttp client has a 5 MiB disk cache in the app cache directory and two
 * interceptors that call isNetworkConnected. Offline requests are forced to come from the cache
 * however stale they are. Network responses get a Cache-Control header that keeps cached replies
 * fresh for 5 seconds while online. The instance is created on the first createAPI call and reused
 * afterwards.
 */
package vk.vimal.browser.rest;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import java.security.KeyManagementException;
import java.security.KeyStoreException;
import java.security.NoSuchAlgorithmException;
import java.security.NoSuchProviderException;
import java.util.concurrent.TimeUnit;

import okhttp3.Cache;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.logging.HttpLoggingInterceptor;

import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

import vk.vimal.browser.MyApplication;
import vk.vimal.browser.utils.Config;

public class RestAdapter {

    /**
     * Null until the first getRetrofit call builds it; later calls return the same instance.
     */
    public static Retrofit retrofit = null;

    private static Retrofit getRetrofit() throws KeyManagementException, KeyStoreException, NoSuchAlgorithmException, NoSuchProviderException {
        HttpLoggingInterceptor logging = new HttpLoggingInterceptor();
        logging.setLevel(HttpLoggingInterceptor.Level.BASIC);
        if (retrofit == null) {
            // 5 * 1024 * 1024 = 5,242,880 bytes of disk cache.
            int cacheSize = 5 * 1024 * 1024;
            Cache cache = new Cache(MyApplication.getInstance().getCacheDir(), cacheSize);
            OkHttpClient.Builder httpClient = new OkHttpClient.Builder();
            httpClient.connectTimeout(10, TimeUnit.SECONDS);
            httpClient.cache(cache);
            // The application interceptor runs before the cache is consulted. Offline, max-stale
            // of Integer.MAX_VALUE (2,147,483,647 seconds) accepts any cached copy, and OkHttp
            // answers 504 without touching the network when nothing is cached.
            httpClient.addInterceptor(chain -> {
                Request request = chain.request();
                if (!isNetworkConnected(MyApplication.getInstance())) {
                    request = request.newBuilder().header("Cache-Control", "public, only-if-cached, max-stale=" + Integer.MAX_VALUE).build();
                }
                return chain.proceed(request);
            });
            httpClient.addNetworkInterceptor(chain -> {
                Response response = chain.proceed(chain.request());
                boolean connected = isNetworkConnected(MyApplication.getInstance());
                // Online this gives max-age=5; otherwise 60 * 60 * 24 * 30 = 2,592,000 seconds, or
                // 30 days, of allowed staleness.
                int maxStale = connected ? 5 : 60 * 60 * 24 * 30;
                return response.newBuilder()
                        .header("Cache-Control", (connected ? "public, max-age=" : "public, only-if-cached, max-stale=") + maxStale)
                        .removeHeader("Pragma")
                        .build();
            });
            // The base URL comes from Config, and the Gson converter turns JSON bodies into the
            // callback classes.
            retrofit = new Retrofit.Builder()
                    .baseUrl(Config.ADMIN_PANEL_URL)
                    .addConverterFactory(GsonConverterFactory.create())
                    .client(httpClient.build())
                    .build();
        }
        return retrofit;
    }

    public static ApiInterface createAPI() throws KeyManagementException, KeyStoreException, NoSuchAlgorithmException, NoSuchProviderException {
        return getRetrofit().create(ApiInterface.class);
    }

    public static boolean isNetworkConnected(Context context) {
        ConnectivityManager cm = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        // Returns false when there is no active network, and a network that is still connecting
        // counts as connected.
        NetworkInfo info = cm.getActiveNetworkInfo();
        return info != null && info.isConnectedOrConnecting();
    }

}

/*
 * Builds one shared Retrofit client against the server base URL and hands out ready-made Call
 * objects for app info, config, user, compression and payment requests. Every endpoint targets the
 * root path and selects the server action through the "s" query parameter, with Gson converting
 * the JSON replies. Callers enqueue or execute the returned Call themselves. The user-bound calls
 * read the user id from DataCollectionCenter, so a user must be saved or loaded there first.
 */
package com.example.guagua.retrofit;

import android.os.Build;

import com.example.guagua.mode.AppInfo;
import com.example.guagua.mode.Config;
import com.example.guagua.mode.DataCollectionCenter;
import com.example.guagua.mode.User;

import java.util.List;
import java.util.concurrent.TimeUnit;

import okhttp3.OkHttpClient;
import okhttp3.RequestBody;
import okhttp3.ResponseBody;

import retrofit2.Call;
import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;
import retrofit2.http.Body;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Query;

public class RetrofitManager
{
    private static RetrofitManager sInstance;
    private static Retrofit mRetrofit;
    /**
     * The guagua.server system property can override this value. Retrofit requires the base URL to
     * end with a slash.
     */
    public static final String BASE_URL = System.getProperty("guagua.server", "https://www.appserver.example/");
    public static final String HTTP_GET_USERHEAD_IMG = "http://www.appserver.example/tp5/public/uploads/head/";

    /**
     * Double-checked locking creates and initializes the manager once. init runs inside the lock,
     * so the Retrofit instance exists before the manager is returned.
     */
    public static RetrofitManager getInstance()
    {
        if (sInstance == null)
        {
            synchronized (RetrofitManager.class)
            {
                if (sInstance == null)
                {
                    sInstance = new RetrofitManager();
                    sInstance.init();
                }
            }
        }
        return sInstance;
    }

    public static Retrofit getRetrofit() {
        return mRetrofit;
    }

    public void init()
    {
        // The Retrofit instance is static and built only once, and later init calls keep it.
        // Connect, read and write timeouts are each 30 seconds.
        if (mRetrofit == null)
        {
            //初始化okHttpClient
            OkHttpClient okHttpClient = new OkHttpClient.Builder()
                    .connectTimeout(30 * 1000, TimeUnit.MILLISECONDS)
                    .readTimeout(30 * 1000, TimeUnit.MILLISECONDS)
                    .writeTimeout(30 * 1000, TimeUnit.MILLISECONDS)
                    .build();
            mRetrofit = new Retrofit.Builder()
                    .addConverterFactory(GsonConverterFactory.create())
                    .client(okHttpClient)
                    .baseUrl(BASE_URL)
                    .build();
        }
    }

    /**
     * Each method maps to a GET on the root path, and the action name passed as s selects what the
     * server returns.
     */
    public interface ApiConfig
    {
        @GET("/")
        Call<List<AppInfo>> getAppInfo(@Query("s") String s);

        @GET("/")
        Call<List<Config>> getConfig(@Query("s") String s);
    }

    /**
     * A new service proxy is created on each call, while the Retrofit instance itself is shared.
     */
    public Call<List<AppInfo>> GetAppInfoCall()
    {
        ApiConfig iconfig = getRetrofit().create(ApiConfig.class);
        return iconfig.getAppInfo("getappinfo");
    }

    public Call<List<Config>> GetConfigCall()
    {
        ApiConfig iconfig = getRetrofit().create(ApiConfig.class);
        return iconfig.getConfig("getcommpressorconfig");
    }

    public interface ApiUser
    {
        /**
         * FormUrlEncoded requires at least one Field parameter, here the password. The password
         * goes in the request body, while account and mode go in the query string.
         */
        @FormUrlEncoded
        @POST("/")
        Call<User> Login(@Query("s") String s, @Query("acc") String a, @Field("pwd") String p, @Query("mode") String mode);

        @POST("/")
        Call<User> UpHead(@Query("s") String s, @Body RequestBody body);

        @GET("/")
        Call<User> getUser(@Query("s") String s, @Query("dbid") int dbid);

        @GET("/")
        Call<User> Commpressor(@Query("s") String s, @Query("dbid") int dbid, @Query("type") int itype, @Query("count") int count, @Query("times") int times);
    }

    public Call<User> LoginCall(String acc, String pwd)
    {
        // Identifies the device as brand_model followed by a fixed suffix.
        String mode = Build.BRAND + "_" + Build.MODEL + "_" + "hwguagua";

       ApiUser iuser = getRetrofit().create(ApiUser.class);
       return iuser.Login("login", acc, pwd, mode);
    }

    public Call<User> GetUserCall(int dbid)
    {
        ApiUser iuser = getRetrofit().create(ApiUser.class);
        return iuser.getUser("getuser", dbid);
    }

    /**
     * getUser returns the cached field without loading it from storage. This call therefore throws
     * NullPointerException if no user has been saved or loaded yet, and the same holds for PayCall
     * and WxPayCall.
     */
    public Call<User> CommpressorCall(int t ,int c, int tm)
    {
        ApiUser iuser = getRetrofit().create(ApiUser.class);
        return iuser.Commpressor("commpressor", DataCollectionCenter.getInstance().getUser().getDbid(), t, c, tm);
    }

    public interface ApiPay
    {
        @POST("/")
        Call<String> aliPay(@Query("s") String s, @Query("dbid") int dbid, @Query("type") int itype, @Query("app") String a);

        /**
         * Returns the raw body instead of a converted object, which leaves parsing to the caller.
         */
        @POST("/")
        Call<ResponseBody> wxPay(@Query("s") String s, @Query("dbid") int dbid, @Query("type") int itype, @Query("app") String a);
    }

    public Call<String> PayCall(int type)
    {
        ApiPay ipay = getRetrofit().create(ApiPay.class);
        return ipay.aliPay("alipay", DataCollectionCenter.getInstance().getUser().getDbid(), type, "guagua");
    }

    public Call<ResponseBody> WxPayCall(int type)
    {
        ApiPay ipay = getRetrofit().create(ApiPay.class);
        return ipay.wxPay("wxpay", DataCollectionCenter.getInstance().getUser().getDbid(), type, "guagua");
    }
}

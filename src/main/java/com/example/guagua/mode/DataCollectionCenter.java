/*
 * Keeps app-wide state in one shared instance. Init reads the app name and version from resources,
 * starts MMKV and asynchronously fetches the app-info and config lists from the server. Lookups
 * such as CheckVersion and GetConfigValue read those lists and fall back to fixed defaults while
 * the lists are still empty or after a fetch fails. The logged-in user is cached in memory and
 * persisted as JSON in MMKV through SaveUser and LoadUser. Init must run before SaveUser or
 * LoadUser, because both use the default MMKV store.
 */
package com.example.guagua.mode;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;

import com.example.guagua.R;
import com.example.guagua.retrofit.RetrofitManager;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.tencent.mmkv.MMKV;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class DataCollectionCenter
{

    private static DataCollectionCenter dataCollectionCenter = null;

    /**
     * These config ids serve GetConfigValue and GetConfigTime both as lookup keys and as selectors
     * for the built-in defaults.
     */
    public static final int Recharge0 = 0;
    public static final int Recharge1 = 1;
    public static final int Recharge2 = 2;
    public static final int Recharge3 = 3;
    public static final int Recharge4 = 4;
    public static final int Recharge5 = 5;
    public static final int compressor_img = 6;
    public static final int compressor_video = 7;

    /**
     * Set to 1 in the constructor and never changed here.
     */
    private int dbid;
    private User user;

    public String AppName;

    public String Version;

    /**
     * The server response replaces this list wholesale. Until then it is the empty list from the
     * constructor, so every name lookup finds no match.
     */
    public List<AppInfo> applist;

    public List<Config> configlist;

    public User getUser()
    {
        return user;
    }

    public int getDbid()
    {
        return dbid;
    }

    /**
     * Creates the instance on first call. The public constructor still allows other instances,
     * which do not share this state.
     */
    public static DataCollectionCenter getInstance()
    {
        if (dataCollectionCenter == null)
        {
            dataCollectionCenter = new DataCollectionCenter();
        }
        return dataCollectionCenter;
    }

    public DataCollectionCenter()
    {
        dbid = 1;
        user = null;
        AppName = new String();
        Version = new String();
        applist = new ArrayList();
        configlist = new ArrayList<Config>();
    }

    public void Init(Context context)
    {
        AppName = context.getResources().getString(R.string.app_name);
        Version = context.getResources().getString(R.string.version);
        MMKV.initialize(context);

        //获取服务器数据
        Call<List<AppInfo>> callback = RetrofitManager.getInstance().GetAppInfoCall();
        // Both requests run in the background and may finish in either order. A null body or a
        // failure leaves the previous list in place.
        callback.enqueue(new Callback<List<AppInfo>>()
        {
            @Override
            public void onResponse(Call<List<AppInfo>> call, Response<List<AppInfo>> response)
            {
                if (response.body() != null)
                {
                    applist = response.body();
                }
            }

            @Override
            public void onFailure(Call<List<AppInfo>> call, Throwable t)
            {

            }
        });


        Call<List<Config>> cs = RetrofitManager.getInstance().GetConfigCall();
        cs.enqueue(new Callback<List<Config>>()
        {
            @Override
            public void onResponse(Call<List<Config>> call, Response<List<Config>> response)
            {
                if (response.body() != null)
                {
                    configlist = response.body();
                }
            }

            @Override
            public void onFailure(Call<List<Config>> call, Throwable t)
            {

            }
        });

    }

    /**
     * Searches the config list only when it holds more entries than the id value, and otherwise
     * returns the built-in number for that id. Later entries with the same id override earlier
     * ones, and a long list with no matching id gives 10. Example: while the list is still empty,
     * id 3 gives 18 and id 9 gives 10.
     */
    public int GetConfigValue(int id)
    {
        int val = 10;
        if (configlist.size() > id)
        {
            for (Config config : configlist)
            {
                if (config.getId() == id)
                {
                    val = config.getValue1();
                }
            }
        }
        else
        {
            if (id == Recharge0)
            {
                val = 5;
            }
            else if (id == Recharge1)
            {
                val = 20;
            }
            else if (id == Recharge2)
            {
                val = 30;
            }
            else if (id == Recharge3)
            {
                val = 18;
            }
            else if (id == Recharge4)
            {
                val = 68;
            }
            else if (id == Recharge5)
            {
                val = 98;
            }
            else if (id == compressor_img)
            {
                val = 1;
            }
            else if (id == compressor_video)
            {
                val = 4;
            }
        }

        return val;
    }

    /**
     * Uses the same selection as GetConfigValue but reads the second value. When the list is long
     * enough and no entry matches, the result is 10. With a short list, id 5 gives 365 and any id
     * beyond 7 also gives 10.
     */
    public int GetConfigTime(int id)
    {
        int val = 100;
        if (configlist.size() > id)
        {
            val = 10;
            for (Config config : configlist)
            {
                if (config.getId() == id)
                {
                    val = config.getValue2();
                }
            }
        }
        else
        {
            if (id == Recharge0)
            {
                val = 100;
            }
            else if (id == Recharge1)
            {
                val = 500;
            }
            else if (id == Recharge2)
            {
                val = 100;
            }
            else if (id == Recharge3)
            {
                val = 30;
            }
            else if (id == Recharge4)
            {
                val = 180;
            }
            else if (id == Recharge5)
            {
                val = 365;
            }
            else if (id == compressor_img)
            {
                val = 1;
            }
            else if (id == compressor_video)
            {
                val = 1;
            }
            else
            {
                val = 10;
            }
        }

        return val;
    }

    /**
     * Returns true when the first entry whose name equals AppName carries a different version
     * string. Returns false when no entry matches, which includes the time before the fetch
     * completes.
     */
    public boolean CheckVersion()
    {
        boolean ret = false;
        for (AppInfo ai : applist)
        {
            if (AppName.equals(ai.getAppname()))
            {
                return Version.equals(ai.getVersion()) == false;
            }
        }
        return ret;
    }

    /**
     * Returns the raw flag of the first entry with this app's name, or 0 when none matches.
     */
    public int IsOpenRecharge()
    {
        int ret = 0;
        for (AppInfo ai : applist)
        {
            if (AppName.equals(ai.getAppname()))
            {
                return ai.IsOpenrecharge();
            }
        }
        return ret;
    }

    public int IsOpenRegister()
    {
        int ret = 0;
        for (AppInfo ai : applist)
        {
            if (AppName.equals(ai.getAppname()))
            {
                return ai.IsOpenregister();
            }
        }
        return ret;
    }

    /**
     * Unlike the other lookups, this keeps scanning past same-name entries whose link flag is off.
     * It returns the first one with the flag on, or null.
     */
    public AppInfo IsOpenApplink()
    {
        AppInfo ret = null;
        for (AppInfo ai : applist)
        {
            if (AppName.equals(ai.getAppname()))
            {
                if(ai.IsOpenapplink())
                {
                    return ai;
                }
            }
        }
        return ret;
    }

    /**
     * Appends the first matching entry's apk path to the server base URL and opens it with
     * whatever app handles VIEW. Does nothing when no entry matches.
     */
    public void UpdateApp(Activity activity)
    {
        for (AppInfo ai : applist)
        {
            if (AppName.equals(ai.getAppname()))
            {
                //打开下载地址
                Intent intent = new Intent();
                //为Intent设置Action属性
                intent.setAction("android.intent.action.VIEW");
                Uri u = Uri.parse(RetrofitManager.BASE_URL+ai.getApk());
                intent.setData(u);
                activity.startActivity(intent);
                break;
            }
        }
    }

    /**
     * Updates the in-memory user and overwrites the stored JSON under the "user" key, so LoadUser
     * after a restart returns this user.
     */
    public void SaveUser(User u)
    {
        user = u;
        MMKV kv = MMKV.defaultMMKV();
        Gson gson = new Gson();
        String s = gson.toJson(u);
        kv.encode("user", s);
    }

    /**
     * Reads storage only while no user is cached. Once the user is set, the cached object is
     * returned and later changes to the stored JSON are not seen. Returns null when nothing has
     * been saved.
     */
    public User LoadUser()
    {
        if(user == null)
        {
            MMKV kv = MMKV.defaultMMKV();
            String s = kv.decodeString("user");
            if(s != null)
            {
                Gson gs = new Gson();
                user = gs.fromJson(s, new TypeToken<User>(){}.getType());
            }
        }

        return user;
    }

    public void Linkhttp(Activity activity, String link)
    {
        //打开链接地址
        Intent intent = new Intent();
        //为Intent设置Action属性
        intent.setAction("android.intent.action.VIEW");
        // The link is treated as a path relative to the server base URL, not as a full address.
        Uri u = Uri.parse(RetrofitManager.BASE_URL+link);
        intent.setData(u);
        activity.startActivity(intent);
    }

}

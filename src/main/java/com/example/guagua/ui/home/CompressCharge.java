package com.example.guagua.ui.home;

import android.widget.Toast;

import androidx.fragment.app.Fragment;

import com.example.guagua.mode.DataCollectionCenter;
import com.example.guagua.mode.User;
import com.example.guagua.retrofit.RetrofitManager;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * The start that the photo and video pages share: the server charges for count items of the type,
 * and the work runs once it has, with the charged user saved.
 */
final class CompressCharge
{
    private CompressCharge()
    {
    }

    static void Request(final Fragment page, int type, int count, final Runnable work)
    {
        int times = count * DataCollectionCenter.getInstance().GetConfigValue(type);
        RetrofitManager.getInstance().CommpressorCall(type, count, times).enqueue(new Callback<User>()
        {
            @Override
            public void onResponse(Call<User> call, Response<User> response)
            {
                User user = response.body();
                if (user == null)
                {
                    Toast.makeText(page.getContext(), "点券不足，请充值或开通会员", Toast.LENGTH_LONG).show();
                    return;
                }
                DataCollectionCenter.getInstance().SaveUser(user);
                work.run();
            }

            @Override
            public void onFailure(Call<User> call, Throwable t)
            {
                Toast.makeText(page.getContext(), "网络异常,请稍后重试", Toast.LENGTH_SHORT).show();
            }
        });
    }
}

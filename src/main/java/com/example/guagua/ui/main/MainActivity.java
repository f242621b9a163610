/*
 * Shows the splash screen and decides where the app goes next. It initializes
 * DataCollectionCenter, then reads the account and password saved by LoginActivity. If both are
 * present, it starts a background login that refreshes the stored user. At the same time it runs a
 * countdown whose length in seconds comes from a string resource. When the countdown ends, it
 * opens HomeActivity if DataCollectionCenter has a user and LoginActivity otherwise, then
 * finishes.
 */
package com.example.guagua.ui.main;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.os.Handler;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import com.example.guagua.R;
import com.example.guagua.databinding.ActivityMainBinding;
import com.example.guagua.mode.DataCollectionCenter;
import com.example.guagua.mode.User;
import com.example.guagua.retrofit.RetrofitManager;
import com.example.guagua.util.PasswordStore;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class MainActivity extends AppCompatActivity {



    private SharedPreferences sharedPreferences;
    private ActivityMainBinding binding;//view的模板
    private TextView counttime;//当前页面欢迎图上的跳过余额显示
    private int countTime;
    private CountDownTimer timer;//欢迎界面倒计时器，页面销毁时取消


    //页面创建
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        //数据模板实例化与数据修整
        this.binding = ActivityMainBinding.inflate(getLayoutInflater());//根据模板创建View
        setContentView(binding.getRoot());//添加到根Root


        counttime = findViewById(R.id.counttime);


        //初始化数据集中器
        DataCollectionCenter.getInstance().Init(this);

        //全局存储
        sharedPreferences = getApplicationContext().getSharedPreferences("vpconfig", Context.MODE_PRIVATE);//获取配置存储

        handler = new Handler();

        //登录检测
        CheckLogin();
    }

    @Override
    protected void onStop() {
        super.onStop();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // timer is always set because onCreate always calls CheckLogin, which creates it;
        // cancelling stops a pending onFinish from navigating after this activity is destroyed.
        timer.cancel();
    }

    Handler handler = null;

    public void CheckLogin() {
        //先查询登录状态，在启动倒计时器
        //1.调用Login接口

        String username = sharedPreferences.getString("vp_acc", null);
        // Reads the same "vp_acc" and "vp_pwd" keys that LoginActivity.Login writes, decrypting
        // the password with PasswordStore.
        String password = PasswordStore.Decrypt(sharedPreferences.getString("vp_pwd", null));

        if (username != null && password != null){
            //云端服务校验
            RetrofitManager.getInstance().LoginCall(username,password).enqueue(new Callback<User>() {
                @Override
                public void onResponse(Call<User> call, Response<User> response) {
                    final User res = response.body();
                    // A successful response only saves the user; navigation is left entirely to
                    // the countdown.
                    if (res != null){
                        DataCollectionCenter.getInstance().SaveUser(res);
                    }
                }

                @Override
                public void onFailure(Call<User> call, Throwable t) {
                    NetworkErrorTips();
                }
            });
        }

        String message = getString(R.string.mainactivity_counttime);
        counttime.setVisibility(View.VISIBLE);
        counttime.setText(message);
        // The resource must hold a plain integer, or parseInt throws. For "3", the timer runs 3000
        // ms with 1000 ms ticks.
        countTime = Integer.parseInt(message);

        //开启欢迎界面倒计时
        timer = new CountDownTimer(countTime * 1000, 1000) {
            // The first tick fires when the timer starts, so the label shows the current value
            // before it is decremented, for example 3, then 2, then 1.
            public void onTick(long millisUntilFinished) {
                counttime.setText(String.valueOf(countTime));
                countTime--;
            }

            public void onFinish() {

                // If the background login has not answered yet, this decision uses whatever user
                // DataCollectionCenter already had stored.
                User user = DataCollectionCenter.getInstance().LoadUser();
                if (user != null){
                    //动态加载Home Activity
                    Intent intent = new Intent(MainActivity.this, HomeActivity.class);
                    startActivity(intent);
                    //当前Activity结束
                    finish();
                }
                else {
                    //动态加载Login Activity
                    Intent intent = new Intent(MainActivity.this, LoginActivity.class);
                    startActivity(intent);
                    //当前Activity结束
                    finish();
                }
            }
        }.start();

    }

    public void NetworkErrorTips() {
        Toast.makeText(this, "网络异常,请稍后重试", Toast.LENGTH_SHORT).show();
    }

    //当其他Activity页面结束后，重新收回该页面焦点会触发
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
    }
}

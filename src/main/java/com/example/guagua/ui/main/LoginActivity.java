/*
 * Signs the user in, either with an account and password or, when registration is enabled, through
 * WeChat. Account login first requires the agreement checkbox, then a length check and a
 * Chinese-character check. It then writes the account and the PasswordStore-encrypted password to
 * the "vpconfig" preferences before sending the request through RetrofitManager. A non-null user
 * from the server is saved in DataCollectionCenter and HomeActivity is opened. Taps on the
 * agreement links in the checkbox text come back through onClickText, and the activity finishes
 * itself whenever it stops.
 */
package com.example.guagua.ui.main;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import com.example.guagua.R;
import com.example.guagua.databinding.ActivityLoginBinding;
import com.example.guagua.mode.DataCollectionCenter;
import com.example.guagua.mode.User;
import com.example.guagua.retrofit.RetrofitManager;
import com.example.guagua.util.PasswordStore;
import com.nordera.spannabletext.ITextListener;
import com.nordera.spannabletext.SpannableText;
import com.tencent.mm.opensdk.modelmsg.SendAuth;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class LoginActivity extends AppCompatActivity implements ITextListener {
    // -----------------------------------------------------------------------------------------------
    // 变量声明区域

    private SharedPreferences sharedPreferences;
    private ActivityLoginBinding binding;
    /**
     * Separate from HomeActivity.mWxApi; the WeChat button's click handler reads this one.
     */
    public static IWXAPI mWxApi;//微信登录SDK

    //页面创建
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        //数据模板实例化与数据修整
        this.binding = ActivityLoginBinding.inflate(getLayoutInflater());//根据模板创建View
        setContentView(binding.getRoot());

        //微信登录
        LoginActivity.mWxApi = WXAPIFactory.createWXAPI(this, "YOUR_WECHAT_APP_ID", true);
        LoginActivity.mWxApi.registerApp("YOUR_WECHAT_APP_ID");

        //全局存储
        sharedPreferences = getApplicationContext().getSharedPreferences("vpconfig", Context.MODE_PRIVATE);//获取配置存储

        //UI事件
        binding.password.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView textView, int i, KeyEvent keyEvent) {
                // Only the Done action submits; other editor actions do nothing here.
                if (i == EditorInfo.IME_ACTION_DONE)
                    Login(binding.username.getText().toString(), binding.password.getText().toString());
                return false;//当返回true时，保持软键盘显示
            }
        });
        binding.login.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Login(binding.username.getText().toString(), binding.password.getText().toString());
                // The keyboard is hidden right after Login is called, whatever the outcome,
                // because the server check runs asynchronously.
                InputMethodManager imm = (InputMethodManager) LoginActivity.this.getSystemService(Context.INPUT_METHOD_SERVICE);
                imm.hideSoftInputFromWindow(binding.password.getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
            }
        });

        // This activity is passed as the ITextListener, so link taps arrive in onClickText with a
        // string that is forwarded to Linkhttp.
        SpannableText text = new SpannableText(this, this);


        String UseAgreement = getResources().getString(R.string.agreementhtml);

        String PrivacyAgreement = getResources().getString(R.string.privacyhtml);
        // The checkbox's own text is passed with the two bracketed link labels and the two HTML
        // string resources that go with them.
        text.setParam(binding.check.getText().toString(), "《用户协议》", "《隐私政策》",
                UseAgreement, PrivacyAgreement);
        text.setTargetStyle(R.color.blue, false);
        text.setTextView(binding.check);

        //判断是否开启注册功能
        if (DataCollectionCenter.getInstance().IsOpenRegister() > 0) {

            binding.wxtips.setVisibility(View.VISIBLE);
            binding.wx.setVisibility(View.VISIBLE);

            binding.wx.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {

                    //检测微信客户端是否安装
                    Boolean IsWXInstall = LoginActivity.mWxApi.isWXAppInstalled();

                    // Installation is checked before consent, so without the client the user sees
                    // only the install tip.
                    if (IsWXInstall == false) {
                        // 提示微信未安装
                        WXTips();
                        return;
                    }

                    if (binding.check.isChecked() == false) {
                        //提示同意用户协议与隐私政策
                        AgreeTips();
                        return;
                    }

                    // Sending the request returns at once; this handler does not wait for or
                    // process the authorization result.
                    SendAuth.Req req = new SendAuth.Req();
                    req.scope = "snsapi_userinfo";
                    req.state = "tws_wx_login";
                    LoginActivity.mWxApi.sendReq(req);
                }
            });
        }


    }

    @Override
    protected void onStop() {
        super.onStop();
        // Finishing on every stop, whether another activity covers this one or the app goes to the
        // background, keeps this screen out of the back stack.
        finish();
    }

    @Override
    public void onClickText(String s) {
        DataCollectionCenter.getInstance().Linkhttp(this, s);
    }

    // -----------------------------------------------------------------------------------------------
    // 功能方法区域

    //判断字符串中是否含有中文（CJK统一汉字）
    public static boolean containsChinese(String str) {
        Pattern p = Pattern.compile("[\u4e00-\u9fa5]");
        Matcher m = p.matcher(str);
        if (m.find()) {
            return true;
        }
        return false;
    }

    public void Login(String username, String password) {
        //若没有同意用户协议与隐私政策
        if (binding.check.isChecked() == false) {
            //提示同意用户协议与隐私政策
            AgreeTips();
            return;
        }
        //检测账号合理性
        if (username == null || password == null || username.length() <= 0 || password.length() <= 0
                || username.length() >= 128 || password.length() >= 128) {
            Toast.makeText(this, "请输入正确账号与密码，注册或登陆", Toast.LENGTH_SHORT).show();
            return;
        }

        // 账号或密码含中文时提示
        if (containsChinese(username) || containsChinese(password)) {
            Toast.makeText(this, "建议不使用中文", Toast.LENGTH_LONG).show();
            return;
        }

        //保存账号与加密后的密码到软件存储空间
        SharedPreferences.Editor editor = sharedPreferences.edit();//用于存储数值到磁盘中
        editor.putString("vp_acc", username);
        editor.putString("vp_pwd", PasswordStore.Encrypt(password));
        editor.commit();//一定要commit ！否则存取失败

        //云端服务校验
         RetrofitManager.getInstance().LoginCall(username,password).enqueue(new Callback<User>() {
             @Override
             public void onResponse(Call<User> call, Response<User> response) {
                 final User res = response.body();
                 // With Retrofit, a non-2xx response has a null body, so a server rejection lands
                 // in this else branch and not in onFailure.
                 if (res != null){
                     DataCollectionCenter.getInstance().SaveUser(res);
                     Intent intent = new Intent(LoginActivity.this,HomeActivity.class);
                     startActivity(intent);
                     // Finishing here removes the login screen once HomeActivity has started.
                     finish();
                 }
                 else {
                     Toast.makeText(LoginActivity.this, "请输入正确账号与密码，注册或登陆", Toast.LENGTH_SHORT).show();
                 }
             }

             @Override
             public void onFailure(Call<User> call, Throwable t) {
                 // Only transport failures, such as no connection, reach onFailure.
                 NetworkErrorTips();
             }
         });
    }

    public void WXTips() {
        Toast.makeText(this, "您还未安装微信客户端", Toast.LENGTH_LONG).show();
    }

    public void AgreeTips() {
        Toast.makeText(this, "请先同意用户协议与隐私政策", Toast.LENGTH_LONG).show();
    }

    public void NetworkErrorTips() {
        Toast.makeText(this, "网络异常,请稍后重试", Toast.LENGTH_SHORT).show();
    }

    //当其他Activity页面结束后，重新收回该页面焦点会触发
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
    }


    //当该Activity失去焦点时触发
    @Override
    protected void onPause() {
        super.onPause();
    }
}

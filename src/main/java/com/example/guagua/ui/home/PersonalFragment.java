/*
 * Shows the signed-in user's account page and runs its recharge flow: a list view with the user
 * number, expiry date and point balance, and a recharge view with six priced packages picked from
 * a radio group. A pay click asks the server for an order through RetrofitManager, then passes
 * that order to a worker thread that drives the Alipay or WeChat SDK away from the main thread.
 * The Alipay thread posts its result map back through mHandler to handleMessage. After an Alipay
 * success, and on every resume, the user is fetched again, saved to DataCollectionCenter and
 * redrawn by UpdateUser. The field rechargetype is shared by the radio listener, the recharge
 * button and both pay clicks.
 */
package com.example.guagua.ui.home;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Paint;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RadioGroup;
import android.widget.TextView;
import android.widget.Toast;

import androidx.fragment.app.Fragment;

import com.alipay.sdk.app.PayTask;
import com.example.guagua.R;
import com.example.guagua.databinding.FragmentPersonalBinding;
import com.example.guagua.mode.AppInfo;
import com.example.guagua.mode.DataCollectionCenter;
import com.example.guagua.mode.User;
import com.example.guagua.retrofit.RetrofitManager;
import com.example.guagua.ui.main.LoginActivity;
import com.example.guagua.util.DateUtil;
import com.example.guagua.util.PayResult;
import com.tencent.mm.opensdk.modelpay.PayReq;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import java.io.IOException;
import java.util.Map;

import okhttp3.ResponseBody;

import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Implementing Handler.Callback lets the Handler built in onCreateView send worker-thread messages
 * to handleMessage on the thread that created it.
 */
public class PersonalFragment extends Fragment implements  Handler.Callback{
    private FragmentPersonalBinding binding;
    /**
     * Set in onAttach and used for the shared preferences, for launching LoginActivity and for the
     * WeChat API.
     */
    private Activity mActivity = null;
    /**
     * Holds the last loaded or fetched user; handleMessage reads its dbid, so it must already be
     * set by UpdateUser or onResume.
     */
    private User user;
    /**
     * Message codes for the pay threads; handleMessage acts only on ALI_PAY, so a WX_PAY message
     * is accepted and ignored.
     */
    private static final int ALI_PAY = 1;
    private static final int WX_PAY = 2;
    private Handler mHandler = null;
    /**
     * Package index from 0 to 5, matching Recharge0 to Recharge5, and sent unchanged to PayCall or
     * WxPayCall.
     */
    private int rechargetype = 0;//充值类型
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // Assumes the host context is an Activity; any other context makes this cast throw
        // ClassCastException.
        mActivity  = (Activity) context;
    }
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        binding = FragmentPersonalBinding.inflate(inflater, container, false);
        // Created here on the UI thread, so messages the pay threads send through it are handled
        // on that thread.
        mHandler = new Handler(this);
        // 回退
        binding.personalBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                FragmentActionManager.getInstance().ShowFragment("home");
            }
        });
        //充值入口控制
        if(DataCollectionCenter.getInstance().IsOpenRecharge() > 0)
        {
            // The pay buttons get their click listeners only in this branch; with recharge closed
            // they keep their layout visibility and no listener is set here.
            binding.cztips.setVisibility(View.VISIBLE);
            binding.cz.setVisibility(View.VISIBLE);
            //支付宝
            binding.czzfb.setVisibility(View.VISIBLE);
            binding.czzfb.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // rechargetype is read when the button is clicked, so it reflects the package
                    // selected at that moment.
                    AliPayRequest(rechargetype);
                }
            });
            //微信
            binding.czwx.setVisibility(View.VISIBLE);
            binding.czwx.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    WxPayRequest(rechargetype);
                }
            });
        }
        // Capacity is points divided by per-item cost with integer division, e.g. 100 points at 3
        // per photo shows 33 photos. compressor_img is the photo cost and compressor_video the video cost.
        int imgs = DataCollectionCenter.getInstance().GetConfigTime(DataCollectionCenter.Recharge0)/DataCollectionCenter.getInstance().GetConfigValue(DataCollectionCenter.compressor_img);
        // Both compressor config values must be nonzero, or these divisions throw
        // ArithmeticException.
        int videos = DataCollectionCenter.getInstance().GetConfigTime(DataCollectionCenter.Recharge0)/DataCollectionCenter.getInstance().GetConfigValue(DataCollectionCenter.compressor_video);
        // Example: 100 points, a photo cost of 3 and a video cost of 10 give
        // "100点券(可存33张照片/10个视频)".
        binding.Recharge0.setText(String.valueOf(DataCollectionCenter.getInstance().GetConfigTime(DataCollectionCenter.Recharge0)) + "点券(可存" + String.valueOf(imgs) + "张照片" + "/" + String.valueOf(videos) + "个视频)");
        imgs = DataCollectionCenter.getInstance().GetConfigTime(DataCollectionCenter.Recharge1)/DataCollectionCenter.getInstance().GetConfigValue(DataCollectionCenter.compressor_img);
        videos = DataCollectionCenter.getInstance().GetConfigTime(DataCollectionCenter.Recharge1)/DataCollectionCenter.getInstance().GetConfigValue(DataCollectionCenter.compressor_video);
        binding.Recharge1.setText(String.valueOf(DataCollectionCenter.getInstance().GetConfigTime(DataCollectionCenter.Recharge1)) + "点券(可存" + String.valueOf(imgs) + "张照片" + "/" + String.valueOf(videos) + "个视频)");
        imgs = DataCollectionCenter.getInstance().GetConfigTime(DataCollectionCenter.Recharge2)/DataCollectionCenter.getInstance().GetConfigValue(DataCollectionCenter.compressor_img);
        videos = DataCollectionCenter.getInstance().GetConfigTime(DataCollectionCenter.Recharge2)/DataCollectionCenter.getInstance().GetConfigValue(DataCollectionCenter.compressor_video);
        binding.Recharge2.setText(String.valueOf(DataCollectionCenter.getInstance().GetConfigTime(DataCollectionCenter.Recharge2)) + "点券(可存" + String.valueOf(imgs) + "张照片" + "/" + String.valueOf(videos) + "个视频)");
        // Packages 3 to 5 use GetConfigTime as a number of days rather than points, so no capacity
        // is computed for them.
        binding.Recharge3.setText(String.valueOf(DataCollectionCenter.getInstance().GetConfigTime(DataCollectionCenter.Recharge3)) + "天(无限使用)");
        binding.Recharge4.setText(String.valueOf(DataCollectionCenter.getInstance().GetConfigTime(DataCollectionCenter.Recharge4)) + "天(无限使用)");
        binding.Recharge5.setText(String.valueOf(DataCollectionCenter.getInstance().GetConfigTime(DataCollectionCenter.Recharge5)) + "天(无限使用)");
        // Prices come from config values Recharge0 to Recharge5, one per package, in the same order as the radio
        // buttons.
        binding.Rechargetex0.setText("￥" + String.valueOf(DataCollectionCenter.getInstance().GetConfigValue(DataCollectionCenter.Recharge0)));
        binding.Rechargetex1.setText("￥" + String.valueOf(DataCollectionCenter.getInstance().GetConfigValue(DataCollectionCenter.Recharge1)));
        binding.Rechargetex2.setText("￥" + String.valueOf(DataCollectionCenter.getInstance().GetConfigValue(DataCollectionCenter.Recharge2)));
        binding.Rechargetex3.setText("￥" + String.valueOf(DataCollectionCenter.getInstance().GetConfigValue(DataCollectionCenter.Recharge3)));
        binding.Rechargetex4.setText("￥" + String.valueOf(DataCollectionCenter.getInstance().GetConfigValue(DataCollectionCenter.Recharge4)));
        binding.Rechargetex5.setText("￥" + String.valueOf(DataCollectionCenter.getInstance().GetConfigValue(DataCollectionCenter.Recharge5)));
        // Maps each radio id to its package index; any other id, including -1 when the group is
        // cleared, falls back to package 0.
        binding.rechargeRadio.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                switch (checkedId)
                {
                    case R.id.Recharge0:
                    {
                        rechargetype = 0;
                        break;
                    }
                    case R.id.Recharge1:
                    {
                        rechargetype = 1;
                        break;
                    }
                    case R.id.Recharge2:
                    {
                        rechargetype = 2;
                        break;
                    }
                    case R.id.Recharge3:
                    {
                        rechargetype = 3;
                        break;
                    }
                    case R.id.Recharge4:
                    {
                        rechargetype = 4;
                        break;
                    }
                    case R.id.Recharge5:
                    {
                        rechargetype = 5;
                        break;
                    }
                    default:
                    {
                        rechargetype = 0;
                        break;
                    }
                }
            }
        });
        //服务协议
        binding.useragreement.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String url = getResources().getString(R.string.agreementhtml);
                StartHttpLink(url);
            }
        });
        //隐私协议
        binding.privacypolicy.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String url = getResources().getString(R.string.privacyhtml);
                StartHttpLink(url);
            }
        });
        //帮助
        binding.help.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                FragmentActionManager.getInstance().ShowFragment("chat");
            }
        });
        //充值
        binding.recharge.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The field is set directly because check() fires no change event when Recharge0
                // is already checked.
                rechargetype = 0;
                binding.rechargeRadio.check(R.id.Recharge0);
                // Swaps the list view for the recharge view; onHiddenChanged(true) swaps them
                // back.
                binding.rechargeLayout.setVisibility(View.VISIBLE);
                binding.listLayout.setVisibility(View.GONE);
            }
        });
        //退出
        binding.exit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Only the stored account and password are removed from "vpconfig"; commit()
                // writes synchronously, so both keys are gone before LoginActivity starts.
                SharedPreferences.Editor editor = mActivity.getApplicationContext().getSharedPreferences("vpconfig", Context.MODE_PRIVATE).edit();
                editor.remove("vp_acc");
                editor.remove("vp_pwd");
                editor.commit();
                Intent mIntent = new Intent(mActivity, LoginActivity.class);
                startActivity(mIntent);
                // Finishing the host activity keeps Back from returning to the signed-out account
                // page.
                mActivity.finish();
            }
        });
        return binding.getRoot();
    }
    public void StartHttpLink(String url)
    {
        DataCollectionCenter.getInstance().Linkhttp(getActivity(), url);
    }
    public void UpdateUser()
    {
        // Reads the stored user rather than the field, and assumes it is non-null, since getName()
        // is called without a check.
        user = DataCollectionCenter.getInstance().LoadUser();
        String dsp = user.getName();
        // Names longer than 8 characters show only their last 8, upper-cased, e.g. "user_abcdef12"
        // shows "ABCDEF12"; shorter names are shown unchanged and keep their case.
        if(user.getName().length() > 8)
        {
            String s = user.getName().substring(user.getName().length() - 8, user.getName().length());
            dsp = s.toUpperCase();
        }
        binding.username.setText("用户编号: " + dsp);
        binding.expirationTime.setText(DateUtil.getDateToString(user.getExpiration_time()));
        binding.remiandTimes.setText(String.valueOf(user.getRemaind_times()) + "点券");
    }
    @Override
    public void onHiddenChanged(boolean isHide) {
        super.onHiddenChanged(isHide);
        // Hiding resets to the list view so the page always reopens on it; showing refreshes the
        // user, the recharge entry and the app links.
        if(isHide)
        {
            binding.rechargeLayout.setVisibility(View.GONE);
            binding.listLayout.setVisibility(View.VISIBLE);
        }
        else
        {
            UpdateUser();
            // The recharge entry row and its divider follow the same IsOpenRecharge flag that
            // controls the pay buttons.
            if(DataCollectionCenter.getInstance().IsOpenRecharge() > 0)
            {
                binding.recharge.setVisibility(View.VISIBLE);
                binding.rechargeline4.setVisibility(View.VISIBLE);
            }
            else
            {
                binding.recharge.setVisibility(View.GONE);
                binding.rechargeline4.setVisibility(View.GONE);
            }
            AppInfo info = DataCollectionCenter.getInstance().IsOpenApplink();
            // A non-null AppInfo turns the app-link strip on, and its applinkedid decides which
            // apps are listed.
            if(info != null)
            {
                binding.applinklscroll.setVisibility(View.VISIBLE);
                //查找应用入口
                int index = 1;
                // Child 0 is never touched; slots from 1 upward are hidden first so names from an
                // earlier show don't linger.
                for(int i = 1; i < binding.applinklist.getChildCount();i++)
                {
                    TextView text = (TextView) binding.applinklist.getChildAt(i);
                    text.setVisibility(View.GONE);
                }
                for(AppInfo ainfo : DataCollectionCenter.getInstance().applist)
                {
                    // Bitmask test: an app is listed when its id shares a bit with applinkedid,
                    // e.g. applinkedid 5 (binary 101) matches ids 1 and 4 but not 2.
                    if((info.getApplinkedid() & ainfo.getId())!= 0)
                    {
                        // Matching apps fill free slots in list order; once the slots run out the
                        // loop stops and any remaining matches are not shown.
                        if(index < binding.applinklist.getChildCount())
                        {
                            TextView text = (TextView) binding.applinklist.getChildAt(index);
                            text.setVisibility(View.VISIBLE);
                            text.setText(ainfo.getAppname());
                            // setFlags replaces the paint's flags with only the underline flag
                            // rather than adding it to the existing ones.
                            text.getPaint().setFlags(Paint.UNDERLINE_TEXT_FLAG);
                            text.setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    // Each listener captures its own ainfo, so a tap opens that
                                    // app's apk link.
                                    DataCollectionCenter.getInstance().Linkhttp(PersonalFragment.this.getActivity(), ainfo.getApk());
                                }
                            });
                            index++;
                        }
                        if(index >= binding.applinklist.getChildCount())
                        {
                            break;
                        }
                    }
                }
            }
            else
            {
                //不开始入口
                binding.applinklscroll.setVisibility(View.GONE);
            }
        }
    }
    //阿里支付
    public void AliPayRequest(int type)
    {
        // The server returns the Alipay order string as the body; a null body shows the
        // closed-system toast and starts no payment.
        Call<String> call = RetrofitManager.getInstance().PayCall(type);
        call.enqueue(new Callback<String>() {
            @Override
            public void onResponse(Call<String> call, Response<String> response) {
                if(response.body() != null)
                {
                    // payV2 blocks until the payment finishes, so it runs on its own thread, not
                    // the main thread.
                    AliPayThread payThread = new AliPayThread(response.body(), mHandler);
                    payThread.start();
                }
                else
                {
                    Toast.makeText(getContext(), "支付成功系统暂时关闭", Toast.LENGTH_LONG).show();
                }
            }
            @Override
            public void onFailure(Call<String> call, Throwable t) {
                Toast.makeText(getContext(), "网络异常,请稍后重试", Toast.LENGTH_LONG).show();
            }
        });
    }
    //微信支付
    public void WxPayRequest(int type)
    {
        //支付客户端
        IWXAPI wxApi = WXAPIFactory.createWXAPI(mActivity, "YOUR_WECHAT_APP_ID",true);
        // The install check comes first, so no WeChat order is requested from the server when the
        // client is absent.
        if(wxApi.isWXAppInstalled())
        {
            Call<ResponseBody> call = RetrofitManager.getInstance().WxPayCall(type);
            call.enqueue(new Callback<ResponseBody>() {
                @Override
                public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                    if(response != null && response.body() != null)
                    {
                        try {
                            // The body is decoded with the platform default charset; an
                            // IOException is only printed, and the user sees no message.
                            String body = new String(response.body().bytes());
                            WxPayThread payThread = new WxPayThread(body, mHandler);
                            payThread.start();
                        } catch (IOException e) {
                            e.printStackTrace();
                        }
                    }
                    else
                    {
                        Toast.makeText(getContext(), "支付成功系统暂时关闭", Toast.LENGTH_LONG).show();
                    }
                }
                @Override
                public void onFailure(Call<ResponseBody> call, Throwable t) {
                    Toast.makeText(getContext(), "网络异常,请稍后重试", Toast.LENGTH_LONG).show();
                }
            });
        }
        else
        {
            Toast.makeText(mActivity, "您还未安装微信客户端", Toast.LENGTH_LONG).show();
        }
    }

    /**
     * Built on the main thread, taking the PayTask from getActivity() at that moment; run() blocks
     * on payV2 and then posts the result map.
     */
    class AliPayThread extends Thread {
        private PayTask alipay = null;
        private String orderInfo = null;
        private Handler handler = null;
        public AliPayThread(String orderinfo, Handler handler)
        {
            alipay = new PayTask(getActivity());
            this.orderInfo = orderinfo;
            this.handler = handler;
        }
        public void run() {
            Map<String, String> result = alipay.payV2(orderInfo, true);
            // sendMessage puts the message on the Handler's queue, so handleMessage runs later on
            // the UI thread, not on this worker thread.
            Message msg = new Message();
            msg.what = ALI_PAY;
            msg.obj = result;
            handler.sendMessage(msg);
        }
    }
    /**
     * Registers the app id with a fresh IWXAPI, then turns the server's JSON order into a PayReq.
     */
    class WxPayThread extends Thread {
        private IWXAPI mWxApi = null;
        private String orderInfo = null;
        private Handler handler = null;
        public WxPayThread(String orderinfo, Handler handler)
        {
            mWxApi = WXAPIFactory.createWXAPI(mActivity, "YOUR_WECHAT_APP_ID",true);
            // 注册平台Id
            final String wxappid = "YOUR_WECHAT_APP_ID";
            mWxApi.registerApp(wxappid);
            this.orderInfo = orderinfo;
            this.handler = handler;
        }
        public void run() {
            try {
                // The JSON must contain appid, partnerid, prepayid, noncestr, timestamp and sign;
                // any missing key throws JSONException, which is printed, and then neither a
                // request nor a message is sent.
                JSONObject json = new JSONObject(orderInfo);
                PayReq req = new PayReq();
                req.appId =  json.getString("appid");
                req.partnerId =  json.getString("partnerid");
                req.prepayId =  json.getString("prepayid");
                req.nonceStr =  json.getString("noncestr");
                req.timeStamp =  json.getString("timestamp");
                req.sign =  json.getString("sign");
                // packageValue is a fixed constant rather than a value read from the server JSON.
                req.packageValue = "Sign=WXPay";
                // sendReq hands the request to the WeChat client; the payment's outcome is not
                // reported back to this fragment.
                mWxApi.sendReq(req);
                Message msg = new Message();
                msg.what = WX_PAY;
                // This message carries no result, and handleMessage ignores WX_PAY.
                handler.sendMessage(msg);
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
    }

    @Override
    public boolean handleMessage(Message msg) {
        if(msg.what == ALI_PAY)
        {
            // PayResult wraps the map that payV2 returned, and the status string decides which
            // branch runs.
            PayResult payResult = new PayResult((Map<String, String>) msg.obj);
            String resultInfo = payResult.getResult();// 同步返回需要验证的信息
            String resultStatus = payResult.getResultStatus();
            // 判断resultStatus 为9000则代表支付成功
            if (TextUtils.equals(resultStatus, "9000")) {
                //充值成功
                Call<User> userCall = RetrofitManager.getInstance().GetUserCall(user.getDbid());
                // Fetches the user again by dbid so the balance and expiry reflect the recharge; a
                // failed fetch is ignored and the old values stay on screen.
                userCall.enqueue(new Callback<User>() {
                    @Override
                    public void onResponse(Call<User> call, Response<User> response) {
                        user = response.body();
                        if(user != null) {
                            DataCollectionCenter.getInstance().SaveUser(user);
                            UpdateUser();
                        }
                    }
                    @Override
                    public void onFailure(Call<User> call, Throwable t) {
                        }
                });
                // Shown at once, before the user refresh above has finished.
                Toast.makeText(getContext(), "支付成功", Toast.LENGTH_LONG).show();
            } else {
                // Status 40006 shows the SDK's result text as it is; every other non-success
                // status gets the generic failure toast.
                if(TextUtils.equals(resultStatus, "40006"))
                {
                    Toast.makeText(getContext(), resultInfo, Toast.LENGTH_LONG).show();
                }
                else {
                    // 其他值判断为支付失败
                    Toast.makeText(getContext(), "支付失败", Toast.LENGTH_LONG).show();
                }
            }
        }
        // Returning false lets the Handler also call its own handleMessage, which does nothing for
        // a plain Handler.
        return false;
    }

    @Override
    public void onResume() {
        super.onResume();
        //拉取用户信息;
        user = DataCollectionCenter.getInstance().LoadUser();
        if(user != null)
        {
            // Runs on every resume, including a return from another activity such as a payment
            // app, so the balance is refreshed each time.
            Call<User> userCall = RetrofitManager.getInstance().GetUserCall(user.getDbid());
            userCall.enqueue(new Callback<User>() {
                @Override
                public void onResponse(Call<User> call, Response<User> response) {
                    user = response.body();
                    // UpdateUser shows the stored user, so the server copy is saved first, as after a payment.
                    if(user != null){
                        DataCollectionCenter.getInstance().SaveUser(user);
                        UpdateUser();
                    }
                }
                @Override
                public void onFailure(Call<User> call, Throwable t) {

                }
            });
    }
}
}

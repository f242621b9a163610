/*
 * Shows the main screen after login: a bottom navigation bar and a media picker for photos and
 * videos, with FragmentActionManager switching the fragments. Picker results are stored in
 * onActivityResult. They are handed to the image or video fragment in onRestart, picked by request
 * code, then reset. A single back press either returns to a parent fragment or starts a two-second
 * window in which a second press exits. On create it also registers the WeChat API and, when
 * DataCollectionCenter.CheckVersion reports true, offers an update dialog.
 */
package com.example.guagua.ui.main;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.MenuItem;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import com.example.guagua.R;
import com.example.guagua.databinding.ActivityHomeBinding;
import com.example.guagua.mode.DataCollectionCenter;
import com.example.guagua.ui.home.FragmentActionManager;
import com.google.android.material.navigation.NavigationBarView;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import com.zenvenor.mediapick.MediaPicker;
import com.zenvenor.mediapick.entity.MediaEntity;

import java.util.ArrayList;
import java.util.List;
import java.util.Timer;
import java.util.TimerTask;

public class HomeActivity extends AppCompatActivity {

    /**
     * Static, so the API object is reassigned each time onCreate runs and is shared by every
     * instance; LoginActivity keeps its own separate static field.
     */
    public static IWXAPI mWxApi;//微信登录SDK


    /** UI:根View样式，底部导航样式定义 */
    private ActivityHomeBinding binding;

    public ActivityHomeBinding getBinding() {
        return binding;
    }


    @Override
    protected void onStart() {
        super.onStart();
    }

    @Override
    protected void onRestart() {
        super.onRestart();

        // Runs after the picker closes; onActivityResult has already filled requestCode and list,
        // so a cancelled pick leaves the list empty and nothing is shown.
        if (list.size() > 0){
            if (requestCode == REQUEST_CODE_CHOOSE_PHOTO)
                FragmentActionManager.getInstance().ShowImgFragment(list);
            if (requestCode == REQUEST_CODE_CHOOSE_VIDEO)
                FragmentActionManager.getInstance().ShowVideoFragment(list);
        }

        // Reset both so a later restart, such as returning from another app, does not show the
        // same selection again.
        requestCode = 0;
        list.clear();
    }

    @Override
    protected void onStop() {
        super.onStop();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        //App销毁时清除媒体选择器缓存
        MediaPicker.clearCache(this);
    }

    public void UpdateApp(){
        DataCollectionCenter.getInstance().UpdateApp(this);
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setStatusBarColor();
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN | WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);

        //微信登录
        HomeActivity.mWxApi = WXAPIFactory.createWXAPI(this, "YOUR_WECHAT_APP_ID", true);
        HomeActivity.mWxApi.registerApp("YOUR_WECHAT_APP_ID");

        /** 定义根布局 */
        this.binding = ActivityHomeBinding.inflate(getLayoutInflater());
        /** 加载布局 */
        setContentView(binding.getRoot());

        /** FragmentActionManager初始化 */
        FragmentActionManager.getInstance().Init(this);

        // The home item is selected before the listener is attached, so this initial selection
        // does not go through the switch below.
        this.binding.navView.setSelectedItemId(R.id.menu_item_home);
        this.binding.navView.setOnItemSelectedListener(new NavigationBarView.OnItemSelectedListener() {
            @Override
            public boolean onNavigationItemSelected(MenuItem item) {
                // Only chat and personal switch fragments; the home item and any other id fall
                // through, but returning true still marks the tapped item as selected.
                switch (item.getItemId()) {
                    case R.id.menu_item_msg:
                        FragmentActionManager.getInstance().ShowFragment("chat");
                        break;
                    case R.id.menu_item_personal:
                        FragmentActionManager.getInstance().ShowFragment("personal");
                        break;
                }
                return true;
            }
        });

        // The dialog is cancelable, and the negative button only dismisses it, so declining leaves
        // the user on the home screen.
        if (DataCollectionCenter.getInstance().CheckVersion()) {

            AlertDialog.Builder builder = new AlertDialog.Builder(this);
            builder.setTitle("提示：");
            builder.setCancelable(true);
            builder.setMessage("建议至软件商城更到最新版本");

            builder.setPositiveButton("前去更新", new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    UpdateApp();
                }
            });

            builder.setNegativeButton("暂不更新", new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    dialog.dismiss();
                }
            });

            builder.show();
        }
    }

    /**
     * 设置状态栏颜色
     */
    private void setStatusBarColor() {
        Window window = getWindow();
        // 允许绘制系统栏背景
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
        // 设置状态栏颜色
        window.setStatusBarColor(getColor(R.color.black));
    }

    /**
     * Static, so the exit window is shared by all instances of this activity.
     */
    private static Boolean isExit = false;
    private static Timer tExit = null;

    /** Back响应
     * - 1. 若Fragment 为 详情页面 则返回上级Fragment
     * - 2. 连续 Back 触发退出流程
     * */
    @Override
    public boolean onKeyUp(int keyCode, KeyEvent event) {
        // Example: back at 0 s shows the toast, and back again at 1.5 s finishes and exits; if the
        // second press comes at 2.5 s, the timer has already cleared isExit, so it only shows the
        // toast again.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            // A non-null name means the current fragment is a detail page whose parent should be
            // shown instead of starting the exit flow.
            String backFragment = FragmentActionManager.getInstance().IsCanBack();
            if (backFragment != null) {
                FragmentActionManager.getInstance().ShowFragment(backFragment);
                return true;
            } else {
                if (!isExit) {
                    isExit = true;
                    if (tExit != null) {
                        // Cancelling ends the previous Timer's background thread before a new
                        // Timer is created for this window.
                        tExit.cancel();
                    }
                    tExit = new Timer();
                    TimerTask tTask = new TimerTask() {
                        @Override
                        public void run() {
                            isExit = false;
                        }
                    };
                    Toast.makeText(this, "再按一次退出程序", Toast.LENGTH_SHORT).show();
                    tExit.schedule(tTask, 2000);
                } else {
                    finish();
                    System.exit(0);
                }
                return true;
            }
        }
        // Keys other than back get the default handling.
        return super.onKeyUp(keyCode, event);
    }

    /**
     * Stored into requestCode by onActivityResult and compared in onRestart to pick the photo
     * fragment.
     */
    private final int REQUEST_CODE_CHOOSE_PHOTO = 1;

    /**
     * Allows up to 99 photos; results arrive through onActivityResult under
     * REQUEST_CODE_CHOOSE_PHOTO.
     */
    public void SelectPhoto(boolean IsOrderbySize) {
        MediaPicker.create(this)
                .setMaxPickNum(99)
                .setOrderBySize(IsOrderbySize)//照片按大小排序
                .setMediaType(1)//照片
                .forResult(REQUEST_CODE_CHOOSE_PHOTO);
    }

    private final int REQUEST_CODE_CHOOSE_VIDEO = 2;

    /**
     * Same flow as SelectPhoto but limited to 9 videos and tagged with REQUEST_CODE_CHOOSE_VIDEO.
     */
    public void SelectVideo(boolean IsOrderbySize) {
        MediaPicker.create(this)
                .setMaxPickNum(9)
                .setOrderBySize(IsOrderbySize)//视频按大小排序
                .setMediaType(2)//视频
                .forResult(REQUEST_CODE_CHOOSE_VIDEO);
    }

    /**
     * Hand-off state between onActivityResult, which fills it, and onRestart, which consumes and
     * clears it.
     */
    private int requestCode = 0;
    private List<MediaEntity> list = new ArrayList<>();

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {

        // Only a successful pick overwrites the stored code and list; other result codes leave the
        // values that the last onRestart reset.
        if (resultCode == RESULT_OK) {
            this.requestCode = requestCode;
            list = MediaPicker.obtainMediaResults(data);
        }

        super.onActivityResult(requestCode, resultCode, data);
    }


}

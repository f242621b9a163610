/*
 * Drives the personal tab of HomeActivity for an account granted 40 points and 30 days. setUp
 * waits until the points label shows the server's value, so every test starts with the user
 * loaded. The tests check four areas. The first is the user label and recharge package texts. The
 * second is each Alipay result status, where PayTask.setResultStatus sets the next outcome and
 * startApp first sets it to "6001". The third is the WeChat message and the app links chosen by
 * the entries' bit mask. The fourth is the privacy, help and exit actions.
 */
package com.example.guagua.ui.home;

import static com.example.guagua.AppTestSupport.follow;
import static com.example.guagua.AppTestSupport.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.view.View;
import android.view.ViewGroup;
import android.widget.RadioGroup;
import android.widget.TextView;

import appserver.AppServer;

import com.alipay.sdk.app.PayTask;
import com.example.guagua.AppTestSupport;
import com.example.guagua.R;
import com.example.guagua.mode.DataCollectionCenter;
import com.example.guagua.mode.User;
import com.example.guagua.retrofit.RetrofitManager;
import com.example.guagua.ui.main.HomeActivity;
import com.example.guagua.ui.main.LoginActivity;
import com.example.guagua.util.DateUtil;
import com.google.android.material.bottomnavigation.BottomNavigationView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class PersonalTest {
    private String acc;
    private HomeActivity home;

    @Before
    public void setUp() throws Exception {
        acc = AppTestSupport.signIn();
        AppServer.grant(acc, 40, 30);
        home = Robolectric.buildActivity(HomeActivity.class).setup().get();
        ((BottomNavigationView) home.findViewById(R.id.nav_view)).setSelectedItemId(R.id.menu_item_personal);
        // Waiting here ensures the server's user has reached the screen before any test reads it.
        waitFor(() -> text(R.id.remiand_times).equals("40点券"));
    }

    private String text(int id) {
        return ((TextView) home.findViewById(id)).getText().toString();
    }

    @Test
    public void showsServerUserAndRechargePackages() {
        // The label shows the last eight characters uppercased; for "userabcdefgh12", substring(6)
        // gives "cdefgh12", shown as "CDEFGH12".
        assertEquals("用户编号: " + acc.substring(acc.length() - 8).toUpperCase(), text(R.id.username));
        // The expiry is now plus 30 days in milliseconds, formatted by DateUtil; this holds as
        // long as the date does not change between the grant and the check.
        assertEquals(DateUtil.getDateToString(System.currentTimeMillis() + 30L * 24 * 3600 * 1000), text(R.id.expiration_time));
        home.findViewById(R.id.recharge).performClick();
        // Opening recharge swaps the list layout for the recharge layout.
        assertEquals(View.VISIBLE, home.findViewById(R.id.rechargeLayout).getVisibility());
        assertEquals(View.GONE, home.findViewById(R.id.listLayout).getVisibility());
        // The labels follow the config: 100 points at 1 per photo gives 100 photos, and at 4 per
        // video gives 25 videos; 1000 points gives 1000 and 250.
        assertEquals("100点券(可存100张照片/25个视频)", text(R.id.Recharge0));
        assertEquals("1000点券(可存1000张照片/250个视频)", text(R.id.Recharge2));
        assertEquals("30天(无限使用)", text(R.id.Recharge3));
        // The prices equal the ids 0 and 5 defaults checked in DataCollectionCenterTest.
        assertEquals("￥5", text(R.id.Rechargetex0));
        assertEquals("￥98", text(R.id.Rechargetex5));
        // a name of eight characters or fewer is shown as it is
        DataCollectionCenter.getInstance().SaveUser(new User(7, "abc", ""));
        FragmentActionManager.getInstance().getPersonalFragment().UpdateUser();
        assertEquals("用户编号: abc", text(R.id.username));
    }

    @Test
    public void alipayResultBranches() {
        home.findViewById(R.id.recharge).performClick();
        ((RadioGroup) home.findViewById(R.id.rechargeRadio)).check(R.id.Recharge4);
        home.findViewById(R.id.czzfb).performClick();
        // Status "6001", set by startApp, gives this toast.
        waitFor(() -> "支付失败".equals(ShadowToast.getTextOfLatestToast()));
        PayTask.setResultStatus("40006");
        home.findViewById(R.id.czzfb).performClick();
        // Status "40006" leaves the latest toast empty.
        waitFor(() -> "".equals(ShadowToast.getTextOfLatestToast()));
        PayTask.setResultStatus("9000");
        // The server grant is made before the paid attempt, so the refresh after status "9000"
        // reads 40 + 500 = 540.
        AppServer.grant(acc, 500, 0);
        home.findViewById(R.id.czzfb).performClick();
        waitFor(() -> "支付成功".equals(ShadowToast.getTextOfLatestToast()));
        waitFor(() -> text(R.id.remiand_times).equals("540点券"));
        assertEquals(540, DataCollectionCenter.getInstance().LoadUser().getRemaind_times());
    }

    @Test
    public void wechatPayTellsNotInstalled() {
        home.findViewById(R.id.recharge).performClick();
        // Robolectric has no other apps installed, so the click only shows the not-installed toast
        // and starts nothing.
        home.findViewById(R.id.czwx).performClick();
        assertEquals("您还未安装微信客户端", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void appLinksFollowTheBitMask() {
        ViewGroup links = home.findViewById(R.id.applinklist);
        assertEquals(View.VISIBLE, home.findViewById(R.id.applinklscroll).getVisibility());
        StringBuilder shown = new StringBuilder();
        // Index 0 is skipped; only visible children count, and the mask leaves two links showing.
        for (int i = 1; i < links.getChildCount(); i++) {
            if (links.getChildAt(i).getVisibility() == View.VISIBLE) {
                shown.append(((TextView) links.getChildAt(i)).getText()).append(';');
            }
        }
        assertEquals("图片编辑;录音转文字;", shown.toString());
        links.getChildAt(1).performClick();
        // Clicking a link starts an Intent whose data is BASE_URL plus the app's apk path.
        assertEquals(RetrofitManager.BASE_URL + "apk/imageedit.apk", shadowOf(home).getNextStartedActivity().getDataString());
    }

    @Test
    public void linksHelpAndExit() {
        home.findViewById(R.id.privacypolicy).performClick();
        assertEquals(RetrofitManager.BASE_URL + "privacy.html", shadowOf(home).getNextStartedActivity().getDataString());
        home.findViewById(R.id.help).performClick();
        // Idles the main looper once so the help fragment is shown before the check.
        waitFor(() -> true);
        assertFalse(home.getSupportFragmentManager().findFragmentByTag("chat").isHidden());
        home.findViewById(R.id.exit).performClick();
        // Exit removes both the saved account and the saved password from the "vpconfig"
        // preferences.
        assertNull(home.getSharedPreferences("vpconfig", 0).getString("vp_acc", null));
        assertNull(home.getSharedPreferences("vpconfig", 0).getString("vp_pwd", null));
        // Exit also starts LoginActivity and finishes home.
        follow(home, LoginActivity.class);
        assertTrue(home.isFinishing());
    }
}

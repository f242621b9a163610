/*
 * Checks HomeActivity's fragment switching through the bottom navigation and the Back key, the
 * seek bar labels and the update dialog. setUp signs in and builds a fresh HomeActivity. shown
 * reads a fragment by its tag, and back sends the key straight to the activity's onKeyUp. The
 * update test edits the shared app list so that the version check differs, then builds a second
 * activity to see the dialog.
 */
package com.example.guagua.ui.main;

import static com.example.guagua.AppTestSupport.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.view.KeyEvent;
import android.view.View;
import android.widget.SeekBar;
import android.widget.TextView;

import com.example.guagua.AppTestSupport;
import com.example.guagua.R;
import com.example.guagua.mode.AppInfo;
import com.example.guagua.mode.DataCollectionCenter;
import com.example.guagua.retrofit.RetrofitManager;
import com.google.android.material.bottomnavigation.BottomNavigationView;

import java.util.ArrayList;
import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class HomeTest {
    private HomeActivity home;

    @Before
    public void setUp() throws Exception {
        AppTestSupport.signIn();
        home = Robolectric.buildActivity(HomeActivity.class).setup().get();
    }

    private boolean shown(String tag) {
        // findFragmentByTag returns null for a tag that was never added, and this call then
        // throws.
        return !home.getSupportFragmentManager().findFragmentByTag(tag).isHidden();
    }

    private void back() {
        // Calling onKeyUp directly tests only the activity's own handling of Back, not dispatch
        // through the window.
        home.onKeyUp(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BACK));
        waitFor(() -> true);
    }

    @Test
    public void bottomNavigationOpensPagesAndBackReturnsHome() {
        BottomNavigationView nav = home.findViewById(R.id.nav_view);
        assertTrue(shown("home"));
        nav.setSelectedItemId(R.id.menu_item_msg);
        waitFor(() -> true);
        assertTrue(shown("chat"));
        assertFalse(shown("home"));
        // The navigation bar is hidden while chat is shown and comes back after Back.
        assertEquals(View.GONE, nav.getVisibility());
        back();
        assertTrue(shown("home"));
        assertFalse(shown("chat"));
        assertEquals(View.VISIBLE, nav.getVisibility());
        nav.setSelectedItemId(R.id.menu_item_personal);
        waitFor(() -> true);
        assertTrue(shown("personal"));
        back();
        assertTrue(shown("home"));
        // on the home page the first Back only warns; the second would exit the process
        back();
        assertEquals("再按一次退出程序", ShadowToast.getTextOfLatestToast());
        // The first Back on home only shows the toast, and the activity keeps running.
        assertFalse(home.isFinishing());
    }

    @Test
    public void seekBarsSetBitrateAndFramerateInQuarters() {
        SeekBar bitrate = home.findViewById(R.id.seekBarbitrate);
        SeekBar framerate = home.findViewById(R.id.seekBarframe);
        // Before any move the bitrate label reads 50%.
        assertEquals("比特率(影响清晰度):50%", ((TextView) home.findViewById(R.id.textbitrate)).getText().toString());
        // Progress p labels (p + 1) × 25%: bitrate 0 gives 25% and frame rate 3 gives 100%.
        bitrate.setProgress(0);
        framerate.setProgress(3);
        assertEquals("比特率(影响清晰度):25%", ((TextView) home.findViewById(R.id.textbitrate)).getText().toString());
        assertEquals("帧率(影响流畅度):100%", ((TextView) home.findViewById(R.id.textfarme)).getText().toString());
    }

    @Test
    public void updateDialogOnlyWhenServerVersionDiffers() {
        // The first activity, built in setUp, showed no dialog.
        assertNull(ShadowAlertDialog.getLatestAlertDialog());
        List<AppInfo> apps = new ArrayList<>(DataCollectionCenter.getInstance().applist);
        // An entry with this app's name, version "9.9.9" and the path "apk/new.apk" is put first
        // in the list.
        apps.add(0, new AppInfo(1, DataCollectionCenter.getInstance().AppName, "", "apk/new.apk", "9.9.9", 1, 1, 1, 6));
        DataCollectionCenter.getInstance().applist = apps;
        assertTrue(DataCollectionCenter.getInstance().CheckVersion());
        // A new HomeActivity is built so that the check runs during its setup.
        HomeActivity second = Robolectric.buildActivity(HomeActivity.class).setup().get();
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        assertTrue(dialog.isShowing());
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        waitFor(() -> true);
        Intent open = shadowOf(second).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, open.getAction());
        // The positive button opens BASE_URL followed by the entry's path in a view intent.
        assertEquals(RetrofitManager.BASE_URL + "apk/new.apk", open.getDataString());
    }
}

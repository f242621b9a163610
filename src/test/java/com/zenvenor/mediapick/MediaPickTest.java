/*
 * Tests MediaPicker and MediaPickActivity and provides helpers that VideoCompressTest reuses.
 * setUp fills the fake media store with three photos of different size and date and registers it
 * under "media". picker, tap and confirm repeat Android's handoff in order: they read the start
 * request, build the picker from its intent, tap grid cells with time to lay out, then deliver the
 * result and restart home. The tests cover the photo page's charge, ordering, the pick limit,
 * unpicking, a denied permission and the rationale dialog.
 */
package com.zenvenor.mediapick;

import static com.example.guagua.AppTestSupport.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.pm.PackageManager;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.example.guagua.AppTestSupport;
import com.example.guagua.mode.DataCollectionCenter;
import com.example.guagua.ui.main.HomeActivity;
import com.zenvenor.mediapick.entity.MediaEntity;

import appserver.AppServer;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class MediaPickTest {
    /**
     * Both storage permissions are granted, or reported denied, together.
     */
    private static final String[] STORAGE = {Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE};

    @Before
    public void setUp() {
        // The store's lists are static and shared across tests, so they are emptied first.
        FakeMediaStore.photos.clear();
        FakeMediaStore.videos.clear();
        // a: large and old, b: small and new, c: medium
        FakeMediaStore.add(false, "/sdcard/DCIM/a.jpg", 3000, 100, 0);
        FakeMediaStore.add(false, "/sdcard/DCIM/b.jpg", 1000, 300, 0);
        FakeMediaStore.add(false, "/sdcard/DCIM/c.jpg", 2000, 200, 0);
        Robolectric.setupContentProvider(FakeMediaStore.class, "media");
    }

    /** Starts the picker that the activity asked for, as Android would. */
    public static MediaPickActivity picker(Activity from) {
        // peek leaves the request queued, so confirm can later take it with
        // getNextStartedActivityForResult.
        ShadowActivity.IntentForResult request = shadowOf(from).peekNextStartedActivityForResult();
        MediaPickActivity picker = Robolectric.buildActivity(MediaPickActivity.class, request.intent).setup().get();
        layout();
        return picker;
    }

    private static void layout() {
        // Idling 50 ms lets the grid lay out. Before that, findViewHolderForAdapterPosition
        // returns null and tap would throw.
        shadowOf(android.os.Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
    }

    /** Taps the items at these places of the grid. */
    public static void tap(MediaPickActivity picker, int... positions) {
        RecyclerView grid = picker.findViewById(R.id.recycler_view);
        for (int position : positions) {
            // A second tap on a picked item unpicks it, and a tap past the limit is refused with a
            // toast.
            grid.findViewHolderForAdapterPosition(position).itemView.performClick();
            layout();
        }
    }

    /**
     * Confirms, and hands the result to the home screen as Android does for a target of 29: the
     * result, then onRestart and onStart. The caller resumes home once the page's server charge has
     * answered, so that the personal page's refresh on resume cannot overtake it.
     */
    public static void confirm(MediaPickActivity picker, ActivityController<HomeActivity> home) {
        picker.findViewById(R.id.tv_confirm).performClick();
        ShadowActivity.IntentForResult request = shadowOf(home.get()).getNextStartedActivityForResult();
        shadowOf(home.get()).receiveResult(request.intent, shadowOf(picker).getResultCode(), shadowOf(picker).getResultIntent());
        // restart runs onRestart and onStart but not onResume, which the caller triggers later.
        home.restart();
    }

    private static List<String> paths(MediaPickActivity picker) {
        List<String> paths = new ArrayList<>();
        // The picker's result intent exists only after confirm was pressed.
        for (MediaEntity media : MediaPicker.obtainMediaResults(shadowOf(picker).getResultIntent())) {
            paths.add(media.getPath());
        }
        return paths;
    }

    @Test
    public void picksPhotosFromHomeAndShowsThemOnTheImagePage() throws Exception {
        String acc = AppTestSupport.signIn();
        // Ten points, and the check below expects 8, so each photo costs 1.
        AppServer.grant(acc, 10, 0);
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(STORAGE);
        ActivityController<HomeActivity> home = Robolectric.buildActivity(HomeActivity.class).setup();
        home.get().findViewById(com.example.guagua.R.id.imgsize).performClick();
        home.pause().stop();
        MediaPickActivity picker = picker(home.get());
        tap(picker, 0, 2);
        // The label shows picked / maximum; home's picker allows 99.
        assertEquals("确定(2/99)", ((TextView) picker.findViewById(R.id.tv_confirm)).getText().toString());
        confirm(picker, home);
        assertTrue(picker.isFinishing());
        assertFalse(home.get().getSupportFragmentManager().findFragmentByTag("img").isHidden());
        // the image page asked the server to charge for two photos
        waitFor(() -> DataCollectionCenter.getInstance().getUser().getRemaind_times() == 8);
        home.resume();
    }

    @Test
    public void ordersBySizeOrByDateNewestFirst() {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(STORAGE);
        Activity host = Robolectric.buildActivity(Activity.class).setup().get();
        // By size, largest first: a (3000), c (2000), b (1000). Tapping 0, 1 and 2 picks them in
        // that order.
        MediaPicker.create(host).setMaxPickNum(9).setOrderBySize(true).setMediaType(1).forResult(1);
        MediaPickActivity picker = picker(host);
        tap(picker, 0, 1, 2);
        picker.findViewById(R.id.tv_confirm).performClick();
        assertEquals(Activity.RESULT_OK, shadowOf(picker).getResultCode());
        assertEquals("[/sdcard/DCIM/a.jpg, /sdcard/DCIM/c.jpg, /sdcard/DCIM/b.jpg]", paths(picker).toString());
        // The first request is taken off the queue so that picker(host) finds the second one.
        shadowOf(host).getNextStartedActivityForResult();
        // By date, newest first: b (300), c (200), a (100).
        MediaPicker.create(host).setMaxPickNum(9).setOrderBySize(false).setMediaType(1).forResult(1);
        picker = picker(host);
        tap(picker, 0, 1, 2);
        picker.findViewById(R.id.tv_confirm).performClick();
        assertEquals("[/sdcard/DCIM/b.jpg, /sdcard/DCIM/c.jpg, /sdcard/DCIM/a.jpg]", paths(picker).toString());
    }

    @Test
    public void keepsToTheMaximumAndUnpicksOnSecondTap() {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(STORAGE);
        Activity host = Robolectric.buildActivity(Activity.class).setup().get();
        MediaPicker.create(host).setMaxPickNum(2).setMediaType(1).forResult(1);
        MediaPickActivity picker = picker(host);
        // The grid is by date, b, c, a. Taps 0 and 1 pick b and c, and tap 2 on a is refused at
        // the limit of 2.
        tap(picker, 0, 1, 2);
        assertEquals("最多只能选择2个", ShadowToast.getTextOfLatestToast());
        assertEquals("确定(2/2)", ((TextView) picker.findViewById(R.id.tv_confirm)).getText().toString());
        // Tap 0 unpicks b and tap 2 now picks a, leaving c and a.
        tap(picker, 0, 2);
        picker.findViewById(R.id.tv_confirm).performClick();
        assertEquals("[/sdcard/DCIM/c.jpg, /sdcard/DCIM/a.jpg]", paths(picker).toString());
    }

    @Test
    public void deniedPermissionListsNothingAndTells() {
        Activity host = Robolectric.buildActivity(Activity.class).setup().get();
        // No permission was granted in this test, so the picker must ask.
        MediaPicker.create(host).setMediaType(2).forResult(1);
        MediaPickActivity picker = picker(host);
        assertNotNull(shadowOf(picker).getLastRequestedPermission());
        // The denial is delivered by calling the result method directly.
        picker.onRequestPermissionsResult(0, STORAGE, new int[]{PackageManager.PERMISSION_DENIED, PackageManager.PERMISSION_DENIED});
        assertEquals(View.VISIBLE, picker.findViewById(R.id.Permissiontips).getVisibility());
        assertEquals(0, ((RecyclerView) picker.findViewById(R.id.recycler_view)).getAdapter().getItemCount());
        picker.findViewById(R.id.iv_back).performClick();
        // Leaving without picking gives RESULT_CANCELED.
        assertEquals(Activity.RESULT_CANCELED, shadowOf(picker).getResultCode());
    }

    @Test
    public void rationaleProceedsToAskOrCancelsToDenied() {
        for (String permission : STORAGE) {
            // With rationale flagged for both permissions, the picker explains with a dialog
            // before asking.
            shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).setShouldShowRequestPermissionRationale(permission, true);
        }
        Activity host = Robolectric.buildActivity(Activity.class).setup().get();
        MediaPicker.create(host).forResult(1);
        MediaPickActivity picker = picker(host);
        // No permission request is made while the dialog is up.
        assertEquals(null, shadowOf(picker).getLastRequestedPermission());
        ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        layout();
        assertNotNull(shadowOf(picker).getLastRequestedPermission());

        MediaPicker.create(host).forResult(1);
        picker = picker(host);
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        // The negative button acts like a denial and shows the permission tips.
        dialog.getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        layout();
        assertEquals(View.VISIBLE, picker.findViewById(R.id.Permissiontips).getVisibility());
    }
}

/*
 * Signs in a new account and writes two solid-colour JPEGs into the app's external DCIM directory.
 * It registers them in FakeMediaStore as the "media" provider and grants storage permissions. One
 * test grants points, picks both photos through the image tool, and checks three things: two
 * points are charged, two JPEGs land in Pictures, and the picker thumbnails go when home is
 * destroyed. The other checks that the image tool is refused with no points granted and when the
 * server is unreachable, and that nothing is written or listed either time.
 */
package com.example.guagua.ui.home;

import static com.example.guagua.AppTestSupport.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.os.Environment;
import android.view.ViewGroup;

import appserver.AppServer;

import com.example.guagua.AppTestSupport;
import com.example.guagua.R;
import com.example.guagua.mode.DataCollectionCenter;
import com.example.guagua.ui.main.HomeActivity;
import com.zenvenor.mediapick.FakeMediaStore;
import com.zenvenor.mediapick.MediaPickActivity;
import com.zenvenor.mediapick.MediaPickTest;
import com.zenvenor.mediapick.entity.MediaEntity;

import java.io.File;
import java.io.FileOutputStream;
import java.nio.file.Files;
import java.util.Arrays;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class ImageCompressTest {
    private String acc;
    private File photo1;
    private File photo2;
    private File out;

    @Before
    public void setUp() throws Exception {
        acc = AppTestSupport.signIn();
        File dir = RuntimeEnvironment.getApplication().getExternalFilesDir(Environment.DIRECTORY_DCIM);
        photo1 = photo(new File(dir, "one.jpg"), Color.RED);
        photo2 = photo(new File(dir, "two.jpg"), Color.BLUE);
        // The list is static, so earlier tests' rows are cleared before these two are added.
        FakeMediaStore.photos.clear();
        FakeMediaStore.add(false, photo1.getPath(), photo1.length(), 1, 0);
        FakeMediaStore.add(false, photo2.getPath(), photo2.length(), 2, 0);
        // "media" is the platform MediaStore authority, so media queries reach FakeMediaStore.
        Robolectric.setupContentProvider(FakeMediaStore.class, "media");
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(
                Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        out = RuntimeEnvironment.getApplication().getExternalFilesDir(Environment.DIRECTORY_PICTURES);
    }

    private static File photo(File file, int color) throws Exception {
        // A 640x480 bitmap saved at quality 100 gives a non-empty file whose length is recorded as
        // the media size.
        Bitmap bitmap = Bitmap.createBitmap(640, 480, Bitmap.Config.ARGB_8888);
        bitmap.eraseColor(color);
        try (FileOutputStream fos = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.JPEG, 100, fos);
        }
        return file;
    }

    @Test
    public void compressesPickedPhotosAfterTheServerCharges() throws Exception {
        // Grants 10 points and no days; PersonalTest's grant(acc, 40, 30) shows the arguments as
        // points, then days.
        AppServer.grant(acc, 10, 0);
        ActivityController<HomeActivity> home = Robolectric.buildActivity(HomeActivity.class).setup();
        home.get().findViewById(R.id.imgtime).performClick();
        // Home is paused and stopped while the picker covers it, as on a device, and resumed only
        // after the result has been handled.
        home.pause().stop();
        MediaPickActivity picker = MediaPickTest.picker(home.get());
        MediaPickTest.tap(picker, 0, 1);
        MediaPickTest.confirm(picker, home);
        ViewGroup rows = home.get().findViewById(R.id.img_list);
        // The rows appear only after the server's answer is handled on the main looper.
        waitFor(() -> rows.getChildCount() == 2);
        home.resume();
        // Two photos at one point each: 10 - 2 = 8.
        assertEquals(8, DataCollectionCenter.getInstance().LoadUser().getRemaind_times());
        File[] written = out.listFiles();
        assertEquals(2, written.length);
        for (File file : written) {
            byte[] bytes = Files.readAllBytes(file.toPath());
            // Each output starts with the JPEG start-of-image marker 0xFF 0xD8.
            assertTrue(bytes.length > 0 && bytes[0] == (byte) 0xFF && bytes[1] == (byte) 0xD8);
        }
        // Compression writes new files; the picked originals stay in place.
        assertTrue(photo1.exists() && photo2.exists());
        // the picker's thumbnails go when the app closes
        File thumbnails = new File(home.get().getCacheDir(), "mediapick");
        // One cached thumbnail per picked photo.
        assertEquals(2, thumbnails.listFiles().length);
        home.get().findViewById(R.id.image_back).performClick();
        // An always-true condition idles the main looper once, so the pending fragment transaction
        // commits before the check.
        waitFor(() -> true);
        assertTrue(home.get().getSupportFragmentManager().findFragmentByTag("img").isHidden());
        home.pause().stop().destroy();
        // Destroying home empties the picker's cache directory.
        assertEquals(0, thumbnails.listFiles().length);
    }

    @Test
    public void refusedWithoutPointsAndWhenTheServerIsDown() throws Exception {
        ActivityController<HomeActivity> home = Robolectric.buildActivity(HomeActivity.class).setup();
        MediaEntity media = new MediaEntity(photo1.getPath(), photo1.length(), 0);
        FragmentActionManager.getInstance().ShowImgFragment(Arrays.asList(media));
        // No points were granted in this test, so the first request is refused with a toast.
        waitFor(() -> "点券不足，请充值或开通会员".equals(ShadowToast.getTextOfLatestToast()));
        // Points Retrofit at port 1 on localhost, where the connection fails, so the second
        // attempt ends in the network toast.
        AppTestSupport.serverDown();
        FragmentActionManager.getInstance().ShowImgFragment(Arrays.asList(media));
        waitFor(() -> "网络异常,请稍后重试".equals(ShadowToast.getTextOfLatestToast()));
        // Neither attempt writes an output file or adds a row.
        assertEquals(0, out.listFiles().length);
        assertEquals(0, ((ViewGroup) home.get().findViewById(R.id.img_list)).getChildCount());
    }
}

/*
 * Checks the home page's video compression, from picking a clip to the file it writes, and that
 * compression is refused when the account has no points. setUp signs in and writes a zero-filled
 * clip whose length equals the bytes of the two tracks registered with Robolectric's media
 * extractor. It lists that clip in the fake media store, grants storage permissions and points out
 * at the Movies directory, where results are read. The first test sets the seek bars, then drives
 * the picker and hands its result back in the order Android would, before checking points, output
 * size and the back button. The second test skips the picker and opens the video page directly.
 */
package com.example.guagua.ui.home;

import static com.example.guagua.AppTestSupport.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.media.MediaFormat;
import android.os.Environment;
import android.view.ViewGroup;
import android.widget.SeekBar;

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
import java.nio.file.Files;
import java.util.Arrays;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowMediaExtractor;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.util.DataSource;

@RunWith(RobolectricTestRunner.class)
public class VideoCompressTest {
    /**
     * Eight 512-byte video frames; at half frame rate four are kept, 2048 bytes.
     */
    private static final int VIDEO_BYTES = 8 * 512;
    private static final int AUDIO_BYTES = 1000;
    private String acc;
    private File clip;
    private File out;

    @Before
    public void setUp() throws Exception {
        acc = AppTestSupport.signIn();
        clip = new File(RuntimeEnvironment.getApplication().getExternalFilesDir(Environment.DIRECTORY_DCIM), "clip.mp4");
        // 4096 + 1000 = 5096 bytes, so the size given to the media store matches the file.
        Files.write(clip.toPath(), new byte[VIDEO_BYTES + AUDIO_BYTES]);
        // the phone's media framework, stood in for by Robolectric: one H.264 track of eight
        // 512-byte frames and one AAC track
        MediaFormat video = MediaFormat.createVideoFormat("video/avc", 320, 240);
        video.setInteger(MediaFormat.KEY_BIT_RATE, 800000);
        video.setInteger(MediaFormat.KEY_FRAME_RATE, 30);
        // Both tracks are keyed on the clip's path, so an extractor opened on that path sees both
        // of them.
        ShadowMediaExtractor.addTrack(DataSource.toDataSource(clip.getPath()), video, new byte[VIDEO_BYTES]);
        ShadowMediaExtractor.addTrack(DataSource.toDataSource(clip.getPath()),
                MediaFormat.createAudioFormat("audio/mp4a-latm", 44100, 2), new byte[AUDIO_BYTES]);
        // The list is static and shared with other tests; clearing it makes this clip the only
        // video, at grid position 0.
        FakeMediaStore.videos.clear();
        // Arguments: video, path, size, date added 1, duration 2000.
        FakeMediaStore.add(true, clip.getPath(), clip.length(), 1, 2000);
        Robolectric.setupContentProvider(FakeMediaStore.class, "media");
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(
                Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        out = RuntimeEnvironment.getApplication().getExternalFilesDir(Environment.DIRECTORY_MOVIES);
    }

    @Test
    public void transcodesPickedVideoAtTheChosenFrameRate() {
        // The account gets 20 here; the check below expects 16 left, so this one video costs 4.
        AppServer.grant(acc, 20, 0);
        ActivityController<HomeActivity> home = Robolectric.buildActivity(HomeActivity.class).setup();
        ((SeekBar) home.get().findViewById(R.id.seekBarbitrate)).setProgress(0);
        ((SeekBar) home.get().findViewById(R.id.seekBarframe)).setProgress(1);
        // Frame progress 1 means 50%, since progress p labels (p + 1) × 25%. That halving is why
        // the output keeps half the frames.
        home.get().findViewById(R.id.videosize).performClick();
        // Home is paused and stopped as if the picker had covered it, so that confirm's restart
        // follows a real lifecycle.
        home.pause().stop();
        MediaPickActivity picker = MediaPickTest.picker(home.get());
        MediaPickTest.tap(picker, 0);
        MediaPickTest.confirm(picker, home);
        ViewGroup rows = home.get().findViewById(R.id.video_list);
        // Compression finishes asynchronously; the new row in the list marks that it is done.
        waitFor(() -> rows.getChildCount() == 1);
        // Home is resumed only after the charge has answered, as confirm's contract requires.
        home.resume();
        assertEquals(16, DataCollectionCenter.getInstance().LoadUser().getRemaind_times());
        File[] written = out.listFiles();
        assertEquals(1, written.length);
        // half the frames, all the audio
        assertEquals(VIDEO_BYTES / 2 + AUDIO_BYTES, written[0].length());
        // The source clip is kept after compression.
        assertTrue(clip.exists());
        home.get().findViewById(R.id.video_back).performClick();
        waitFor(() -> true);
        assertTrue(home.get().getSupportFragmentManager().findFragmentByTag("video").isHidden());
    }

    @Test
    public void refusedWithoutPoints() {
        ActivityController<HomeActivity> home = Robolectric.buildActivity(HomeActivity.class).setup();
        // The video page is opened without a picker, and no points were granted in this test.
        FragmentActionManager.getInstance().ShowVideoFragment(Arrays.asList(new MediaEntity(clip.getPath(), clip.length(), 2000)));
        waitFor(() -> "点券不足，请充值或开通会员".equals(ShadowToast.getTextOfLatestToast()));
        // The refusal writes no file and adds no row.
        assertEquals(0, out.listFiles().length);
        assertEquals(0, ((ViewGroup) home.get().findViewById(R.id.video_list)).getChildCount());
    }
}

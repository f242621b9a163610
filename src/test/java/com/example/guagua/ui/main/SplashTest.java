/*
 * Checks the splash screen's countdown and the screen it opens next. Each test starts the app
 * support; the countdown shows "3" at first, and advancing the main looper by four seconds ends
 * it. follow then checks which activity was started. With no saved credentials it is login; with a
 * saved account and encrypted password the splash signs in again and opens home. A splash
 * destroyed early starts nothing.
 */
package com.example.guagua.ui.main;

import static com.example.guagua.AppTestSupport.follow;
import static com.example.guagua.AppTestSupport.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.widget.TextView;

import com.example.guagua.AppTestSupport;
import com.example.guagua.R;
import com.example.guagua.mode.DataCollectionCenter;
import com.example.guagua.util.PasswordStore;

import java.time.Duration;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class SplashTest {
    @Before
    public void setUp() throws Exception {
        AppTestSupport.startApp();
    }

    @Test
    public void countsDownThenOpensLoginWithoutSavedUser() {
        MainActivity splash = Robolectric.buildActivity(MainActivity.class).setup().get();
        assertEquals("3", ((TextView) splash.findViewById(R.id.counttime)).getText().toString());
        // The test waits for the eight config entries and four apps to load, so that the countdown
        // ends with the data present.
        waitFor(() -> DataCollectionCenter.getInstance().configlist.size() == 8
                && DataCollectionCenter.getInstance().applist.size() == 4);
        // Four seconds is past the three-second count.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(4));
        follow(splash, LoginActivity.class);
    }

    @Test
    public void signsInAgainWithSavedAccountThenOpensHome() {
        String acc = AppTestSupport.newAccount();
        RuntimeEnvironment.getApplication().getSharedPreferences("vpconfig", 0).edit()
                .putString("vp_acc", acc).putString("vp_pwd", PasswordStore.Encrypt("pw")).commit();
        MainActivity splash = Robolectric.buildActivity(MainActivity.class).setup().get();
        // The user appears once the background sign-in with the saved password has answered.
        waitFor(() -> DataCollectionCenter.getInstance().getUser() != null);
        assertEquals(acc, DataCollectionCenter.getInstance().getUser().getName());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(4));
        follow(splash, HomeActivity.class);
    }

    @Test
    public void closedBeforeCountdownEndsOpensNothing() {
        // The splash is destroyed before any time passes, so its countdown ending starts no
        // activity.
        MainActivity splash = Robolectric.buildActivity(MainActivity.class).setup().pause().stop().destroy().get();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(4));
        assertNull(shadowOf(splash).getNextStartedActivity());
    }
}

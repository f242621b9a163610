/*
 * Runs the app the way a launcher would and prints each screen it reaches. The test resolves the
 * package's launch Intent and builds that activity. It then lets the main looper run until some
 * activity is started, and builds that one too. If the first launch ends on LoginActivity, it
 * fills in the account, signs in and shows the screen that follows. startApp then resets the
 * singletons while the shared preferences stay as they are, and a second launch shows where a
 * saved account leads.
 */
package com.example.guagua;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import com.example.guagua.ui.main.LoginActivity;

import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * The start (README): runs the app in Robolectric against the server stand-in, as a phone's
 * launcher does, and prints each screen it reaches. First launch: splash, then login, where it
 * signs in; second launch, with the saved account: splash, then home.
 */
@RunWith(RobolectricTestRunner.class)
public class AppStart {
    @Test
    public void run() throws Exception {
        AppTestSupport.startApp();
        // Setting the system property reuses a fixed account; otherwise the timestamp suffix gives
        // a new name on each run.
        String account = System.getProperty("guagua.account", "demo" + System.currentTimeMillis());
        Activity screen = launch();
        // Any other screen skips the sign-in and goes straight to the second launch.
        if (screen instanceof LoginActivity) {
            ((TextView) screen.findViewById(R.id.username)).setText(account);
            ((TextView) screen.findViewById(R.id.password)).setText("demo");
            screen.findViewById(R.id.check).performClick();
            System.out.println("login as " + account);
            screen.findViewById(R.id.login).performClick();
            show(next(screen));
        }
        System.out.println("second launch, with the saved account:");
        // Clears singleton state but not the SharedPreferences, so the second launch sees the
        // account saved by the first.
        AppTestSupport.startApp();
        launch();
    }

    private static Activity launch() {
        // The package manager's launch Intent names the activity the manifest marks as the
        // launcher.
        Intent launcher = RuntimeEnvironment.getApplication().getPackageManager()
                .getLaunchIntentForPackage(RuntimeEnvironment.getApplication().getPackageName());
        // setup drives the activity through create, start and resume before it is shown.
        Activity splash = Robolectric.buildActivity(launcherClass(launcher), launcher).setup().get();
        show(splash);
        return show(next(splash));
    }

    @SuppressWarnings("unchecked")
    private static Class<? extends Activity> launcherClass(Intent launcher) {
        try {
            // The Intent's component gives only a class name; a missing class is rethrown
            // unchecked so callers need no throws clause.
            return (Class<? extends Activity>) Class.forName(launcher.getComponent().getClassName());
        } catch (ClassNotFoundException e) {
            throw new IllegalStateException(e);
        }
    }

    /** Lets the app run (server answers, timers) until it starts another activity. */
    private static Activity next(Activity from) {
        // Each round advances the main looper's clock by 100 ms, so posted timers fire. The 20 ms
        // real sleep lets network threads deliver answers. The loop gives up after 15 s.
        long deadline = System.currentTimeMillis() + 15000;
        Intent intent;
        // peekNextStartedActivity leaves the Intent queued, so follow can still take it with
        // getNextStartedActivity.
        while ((intent = shadowOf(from).peekNextStartedActivity()) == null && System.currentTimeMillis() < deadline) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                throw new IllegalStateException(e);
            }
        }
        if (intent == null) {
            throw new IllegalStateException("the app stayed on " + from.getClass().getSimpleName());
        }
        // Builds the requested class from the taken Intent; follow asserts that the Intent names
        // that class.
        return AppTestSupport.follow(from, launcherClass(intent));
    }

    private static Activity show(Activity screen) {
        System.out.println("screen: " + screen.getClass().getSimpleName() + " " + texts(screen.getWindow().getDecorView()));
        return screen;
    }

    /**
     * Walks the view tree depth-first. A shown TextView with text gives "[text]", a ViewGroup
     * concatenates its children in order, and any other view gives "". For example, a group
     * holding a visible "A" and a hidden "B" gives "[A]".
     */
    private static String texts(View view) {
        if (view instanceof TextView) {
            CharSequence text = ((TextView) view).getText();
            return view.isShown() && text.length() > 0 ? "[" + text + "]" : "";
        }
        StringBuilder all = new StringBuilder();
        if (view instanceof android.view.ViewGroup) {
            android.view.ViewGroup group = (android.view.ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                all.append(texts(group.getChildAt(i)));
            }
        }
        return all.toString();
    }
}

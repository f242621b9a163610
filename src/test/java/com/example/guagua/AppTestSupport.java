package com.example.guagua;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;

import appserver.AppServer;

import com.alipay.sdk.app.PayTask;
import com.example.guagua.mode.DataCollectionCenter;
import com.example.guagua.retrofit.RetrofitManager;
import com.example.guagua.ui.home.FragmentActionManager;
import com.example.guagua.ui.main.HomeActivity;
import com.example.guagua.util.PasswordStore;

import java.lang.reflect.Field;
import java.util.function.BooleanSupplier;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

/** Shared by the tests and the start: the server stand-in, fresh app state, and waiting on the main looper. */
public final class AppTestSupport {
    /**
     * Count of names handed out, so two calls in the same nanosecond still give different names.
     */
    private static int accounts;

    private AppTestSupport() {
    }

    /** Starts the server and keystore stand-ins and clears the app's singletons. */
    public static void startApp() throws Exception {
        AppServer.start();
        FakeKeyStore.install();
        // Statics outlive activities, so each start resets them to what a new process has. The
        // names must match the app's fields or getDeclaredField throws.
        setStatic(DataCollectionCenter.class, "dataCollectionCenter", null);
        setStatic(FragmentActionManager.class, "sInstance", null);
        setStatic(HomeActivity.class, "isExit", false);
        setStatic(RetrofitManager.class, "sInstance", null);
        setStatic(RetrofitManager.class, "mRetrofit", null);
        // Resets the status PayTask reports, so a value one test sets does not carry into the
        // next.
        PayTask.setResultStatus("6001");
    }

    /** A new account name for each test, since the server stand-in keeps its accounts. */
    public static String newAccount() {
        return "user" + System.nanoTime() + (accounts++);
    }

    /** Loads the server's data and signs in a new account, as the splash does. */
    public static String signIn() throws Exception {
        startApp();
        DataCollectionCenter.getInstance().Init(RuntimeEnvironment.getApplication());
        // Init's answers arrive through the main looper, so the wait runs it until both lists have
        // entries.
        waitFor(() -> DataCollectionCenter.getInstance().configlist.size() > 0
                && DataCollectionCenter.getInstance().applist.size() > 0);
        String acc = newAccount();
        // Saved as the app's login saves it. PasswordStore needs the FakeKeyStore that startApp
        // installed, and commit writes before it returns.
        RuntimeEnvironment.getApplication().getSharedPreferences("vpconfig", 0).edit()
                .putString("vp_acc", acc).putString("vp_pwd", PasswordStore.Encrypt("pw")).commit();
        // A blocking call on this thread; its body becomes the stored user.
        DataCollectionCenter.getInstance().SaveUser(
                RetrofitManager.getInstance().LoginCall(acc, "pw").execute().body());
        return acc;
    }

    /** Points the app at a closed port on this machine, so that every server call fails. */
    public static void serverDown() throws Exception {
        // Makes sure the instance exists before its mRetrofit is replaced.
        RetrofitManager.getInstance();
        setStatic(RetrofitManager.class, "mRetrofit", new Retrofit.Builder()
                .addConverterFactory(GsonConverterFactory.create()).baseUrl("http://127.0.0.1:1/").build());
    }

    /** Runs the main looper until the condition holds (server answers arrive there), for 10 s at most. */
    public static void waitFor(BooleanSupplier condition) {
        long deadline = System.currentTimeMillis() + 10000;
        while (true) {
            // idle() runs only tasks already due and does not move the clock, so delayed tasks do
            // not fire here.
            shadowOf(Looper.getMainLooper()).idle();
            if (condition.getAsBoolean()) {
                return;
            }
            // Checked after the condition, so a condition that already holds passes. waitFor(() ->
            // true) drains the looper once.
            assertTrue("timed out", System.currentTimeMillis() < deadline);
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
    }

    /** Starts, as Android would, the activity that the given one asked for last. */
    public static <T extends Activity> T follow(Activity from, Class<T> expected) {
        // getNextStartedActivity removes the Intent, so a second call sees the next one or null.
        Intent next = shadowOf(from).getNextStartedActivity();
        assertTrue("expected " + expected.getSimpleName() + " but was " + next,
                next != null && next.getComponent().getClassName().equals(expected.getName()));
        return Robolectric.buildActivity(expected, next).setup().get();
    }

    private static void setStatic(Class<?> cls, String name, Object value) throws Exception {
        Field f = cls.getDeclaredField(name);
        // The fields are private statics, hence setAccessible and a null target.
        f.setAccessible(true);
        f.set(null, value);
    }
}

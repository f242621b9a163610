/*
 * Checks LoginActivity's form checks, sign-in, saved credentials, wrong-password and
 * network-failure handling, agreement links and WeChat entry. setUp starts the app support,
 * initialises DataCollectionCenter and waits for the server's app list before building the
 * activity, so the screen is built with that data in place. submit fills account, password and the
 * agreement box and presses login. Tests that need a real server account make one with newAccount.
 */
package com.example.guagua.ui.main;

import static com.example.guagua.AppTestSupport.follow;
import static com.example.guagua.AppTestSupport.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.text.Spanned;
import android.text.style.ClickableSpan;
import android.view.View;
import android.widget.CheckBox;
import android.widget.TextView;

import com.example.guagua.AppTestSupport;
import com.example.guagua.R;
import com.example.guagua.mode.DataCollectionCenter;
import com.example.guagua.retrofit.RetrofitManager;
import com.example.guagua.util.PasswordStore;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class LoginTest {
    private LoginActivity login;

    @Before
    public void setUp() throws Exception {
        AppTestSupport.startApp();
        DataCollectionCenter.getInstance().Init(org.robolectric.RuntimeEnvironment.getApplication());
        // The activity is built only after the app list has arrived.
        waitFor(() -> DataCollectionCenter.getInstance().applist.size() > 0);
        login = Robolectric.buildActivity(LoginActivity.class).setup().get();
    }

    private void submit(String acc, String pwd, boolean agree) {
        ((TextView) login.findViewById(R.id.username)).setText(acc);
        ((TextView) login.findViewById(R.id.password)).setText(pwd);
        ((CheckBox) login.findViewById(R.id.check)).setChecked(agree);
        // The form checks show their toasts during the click, which is why the agreement test
        // asserts right after submit.
        login.findViewById(R.id.login).performClick();
    }

    @Test
    public void signsInSavesAccountAndOpensHome() {
        String acc = AppTestSupport.newAccount();
        submit(acc, "secret", true);
        // peek leaves the queued start for follow to consume and check.
        waitFor(() -> shadowOf(login).peekNextStartedActivity() != null);
        follow(login, HomeActivity.class);
        assertEquals(acc, DataCollectionCenter.getInstance().LoadUser().getName());
        assertEquals(acc, login.getSharedPreferences("vpconfig", 0).getString("vp_acc", null));
        String saved = login.getSharedPreferences("vpconfig", 0).getString("vp_pwd", null);
        // The password is stored as PasswordStore ciphertext, not as typed, and it decrypts back
        // to "secret".
        assertNotEquals("secret", saved);
        assertEquals("secret", PasswordStore.Decrypt(saved));
        // The login call is only built, not executed, to inspect its request: it is a POST and
        // carries no pwd query parameter.
        okhttp3.Request sent = RetrofitManager.getInstance().LoginCall(acc, "secret").request();
        assertEquals("POST", sent.method());
        assertNull(sent.url().queryParameter("pwd"));
    }

    @Test
    public void checksAgreementAndFieldsBeforeAskingTheServer() {
        submit("abc", "pw", false);
        // The agreement is checked first: with the box unchecked this toast appears even though
        // the fields are valid.
        assertEquals("请先同意用户协议与隐私政策", ShadowToast.getTextOfLatestToast());
        submit("", "pw", true);
        assertEquals("请输入正确账号与密码，注册或登陆", ShadowToast.getTextOfLatestToast());
        // The next submit gives the same text as the one before, so the reset keeps a stale toast
        // from passing the assertion.
        ShadowToast.reset();
        // A 128-character account is rejected with the same message as an empty one.
        submit(new String(new char[128]).replace('\0', 'a'), "pw", true);
        assertEquals("请输入正确账号与密码，注册或登陆", ShadowToast.getTextOfLatestToast());
        submit("张三", "pw", true);
        assertEquals("建议不使用中文", ShadowToast.getTextOfLatestToast());
        // No rejected submit saved an account.
        assertNull(login.getSharedPreferences("vpconfig", 0).getString("vp_acc", null));
    }

    @Test
    public void wrongPasswordStaysAndNetworkFailureTells() throws Exception {
        String acc = AppTestSupport.newAccount();
        // The account is first signed in directly with "right", so the form's "wrong" does not
        // match it.
        RetrofitManager.getInstance().LoginCall(acc, "right").execute();
        submit(acc, "wrong", true);
        // The rejected login changes nothing on screen that could be waited for, so the test
        // sleeps to give the reply time.
        Thread.sleep(500);
        waitFor(() -> true);
        assertNull(shadowOf(login).peekNextStartedActivity());
        // With the server down, the next login fails and shows the network toast instead of
        // opening home.
        AppTestSupport.serverDown();
        submit(acc, "right", true);
        waitFor(() -> "网络异常,请稍后重试".equals(ShadowToast.getTextOfLatestToast()));
        assertNull(shadowOf(login).peekNextStartedActivity());
    }

    @Test
    public void agreementLinksOpenServerPages() {
        Spanned text = (Spanned) ((TextView) login.findViewById(R.id.check)).getText();
        ClickableSpan[] links = text.getSpans(0, text.length(), ClickableSpan.class);
        // There are two links: the first covers the user agreement text, the second the privacy
        // page.
        assertEquals(2, links.length);
        assertEquals("《用户协议》", text.subSequence(text.getSpanStart(links[0]), text.getSpanEnd(links[0])).toString());
        // The span's onClick is called directly, since a span cannot be tapped through
        // performClick.
        links[0].onClick(login.findViewById(R.id.check));
        Intent open = shadowOf(login).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, open.getAction());
        assertEquals(RetrofitManager.BASE_URL + "agreement.html", open.getDataString());
        links[1].onClick(login.findViewById(R.id.check));
        assertEquals(RetrofitManager.BASE_URL + "privacy.html", shadowOf(login).getNextStartedActivity().getDataString());
    }

    @Test
    public void wechatLoginShownWhenRegistrationOpenTellsNotInstalled() {
        assertEquals(View.VISIBLE, login.findViewById(R.id.wx).getVisibility());
        login.findViewById(R.id.wx).performClick();
        // No WeChat client is installed in the test environment, so the click only shows a toast.
        assertEquals("您还未安装微信客户端", ShadowToast.getTextOfLatestToast());
    }
}

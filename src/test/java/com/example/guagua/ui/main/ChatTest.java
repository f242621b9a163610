/*
 * Checks the chat page's scripted question-and-answer items and its back buttons. setUp signs in,
 * opens home, switches the bottom navigation to messages and keeps the container that holds the
 * chat items. lastShown and message both read the newest item, which is the container's last
 * child, through its first child. They reflect only clicks that have already added an item. Child
 * indexes count hidden messages too, so an index names the same message whether or not it is
 * visible.
 */
package com.example.guagua.ui.main;

import static com.example.guagua.AppTestSupport.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.view.ViewGroup;

import com.example.guagua.AppTestSupport;
import com.example.guagua.R;
import com.google.android.material.bottomnavigation.BottomNavigationView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class ChatTest {
    private HomeActivity home;
    private ViewGroup messages;

    @Before
    public void setUp() throws Exception {
        AppTestSupport.signIn();
        home = Robolectric.buildActivity(HomeActivity.class).setup().get();
        ((BottomNavigationView) home.findViewById(R.id.nav_view)).setSelectedItemId(R.id.menu_item_msg);
        waitFor(() -> true);
        messages = home.findViewById(R.id.ChatScrollViewLayout);
    }

    /** The numbers of the messages that the newest chat item shows. */
    private String lastShown() {
        // The newest item is the container's last child; its first child holds the numbered
        // messages.
        ViewGroup item = (ViewGroup) ((ViewGroup) messages.getChildAt(messages.getChildCount() - 1)).getChildAt(0);
        StringBuilder shown = new StringBuilder();
        for (int i = 0; i < item.getChildCount(); i++) {
            if (item.getChildAt(i).getVisibility() == View.VISIBLE) {
                // Visible indexes are joined with commas: if children 5, 6 and 7 are visible the
                // result is "5,6,7". If none are visible it is an empty string.
                shown.append(shown.length() > 0 ? "," : "").append(i);
            }
        }
        return shown.toString();
    }

    private View message(int index) {
        ViewGroup item = (ViewGroup) ((ViewGroup) messages.getChildAt(messages.getChildCount() - 1)).getChildAt(0);
        return item.getChildAt(index);
    }

    @Test
    public void questionsOpenTheirAnswers() {
        // A fresh chat shows messages 0 to 4 in its first item.
        assertEquals("0,1,2,3,4", lastShown());
        // The first item is kept so that later clicks land on its questions rather than on the
        // newest answer.
        View menu = messages.getChildAt(0);
        // Clicking question 1 appends an item whose visible messages are 5, 6 and 7.
        message(1).performClick();
        assertEquals("5,6,7", lastShown());
        ((ViewGroup) ((ViewGroup) menu).getChildAt(0)).getChildAt(2).performClick();
        assertEquals("8,9,10", lastShown());
        ((ViewGroup) ((ViewGroup) menu).getChildAt(0)).getChildAt(3).performClick();
        assertEquals("11,12", lastShown());
        ((ViewGroup) ((ViewGroup) menu).getChildAt(0)).getChildAt(4).performClick();
        assertEquals("13,14", lastShown());
        // The opening item plus four answers makes five items.
        assertEquals(5, messages.getChildCount());
    }

    @Test
    public void messageThirteenOpensPersonalPageAndBackReturnsHome() {
        message(4).performClick();
        // Question 4 appends an item showing 13 and 14, and message 13 is clicked inside that new
        // item.
        message(13).performClick();
        waitFor(() -> true);
        assertFalse(home.getSupportFragmentManager().findFragmentByTag("personal").isHidden());
        home.findViewById(R.id.personal_back).performClick();
        waitFor(() -> true);
        // Back from the personal page lands on home, not on chat.
        assertTrue(home.getSupportFragmentManager().findFragmentByTag("chat").isHidden());
        assertFalse(home.getSupportFragmentManager().findFragmentByTag("home").isHidden());
    }

    @Test
    public void chatBackReturnsHome() {
        home.findViewById(R.id.chat_back).performClick();
        waitFor(() -> true);
        assertFalse(home.getSupportFragmentManager().findFragmentByTag("home").isHidden());
        assertTrue(home.getSupportFragmentManager().findFragmentByTag("chat").isHidden());
    }
}

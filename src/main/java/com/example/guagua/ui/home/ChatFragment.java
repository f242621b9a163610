/*
 * Shows a scripted chat screen. Each call to UpdateAutoMsg inflates a fresh auto-reply bubble,
 * shows the group of text rows chosen by its menu number and appends the bubble to the scroll
 * view, so the conversation grows with every choice. Tapping a row in the opening group appends
 * the matching next group. One row in the last group switches to the personal screen through
 * FragmentActionManager. After each append, UpdateScrollView waits briefly and then scrolls to the
 * bottom on the main thread, using the handler created in onCreate.
 */
package com.example.guagua.ui.home;

import android.os.Bundle;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.Fragment;

import com.example.guagua.R;
import com.example.guagua.databinding.FragmentChatBinding;
import com.example.guagua.mode.DataCollectionCenter;
import com.example.guagua.mode.User;
import com.example.guagua.util.DateUtil;

import java.util.Timer;
import java.util.TimerTask;

public class ChatFragment extends Fragment
{

    private FragmentChatBinding binding;

    private User user;

    private LayoutInflater layoutInflater;//布局加载器

    Handler handler = null;


    private  long lasttime = 0;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Created here on the main thread so that runnables posted from the Timer thread in
        // UpdateScrollView run on the UI thread, where views may be touched. onCreate runs before
        // onCreateView, so the handler exists before the first scroll.
        handler = new Handler();
    }

    @Override
    public View onCreateView(
            LayoutInflater inflater, ViewGroup container,
            Bundle savedInstanceState
    ) {

        layoutInflater = inflater;
        binding = FragmentChatBinding.inflate(inflater, container, false);
        ConstraintLayout root = binding.getRoot();


        // The back button shows the home fragment directly instead of popping a back stack,
        // because fragments are shown and hidden rather than replaced.
        binding.chatBack.setOnClickListener(new View.OnClickListener(){
            @Override
            public void onClick(View view) {
                FragmentActionManager.getInstance().ShowFragment("home");
            }
        });
        lasttime = DateUtil.getCurrentDate();
        user = DataCollectionCenter.getInstance().LoadUser();
        // Must come after the binding assignment, because UpdateAutoMsg adds the bubble to the
        // binding's layout.
        UpdateAutoMsg(0);
        UpdateScrollView();
        return root;
    }

    /**
     * Each call uses its own Timer, which fires once after 300 ms. Cancelling the timer inside the
     * task lets its thread end.
     */
    public void UpdateScrollView()
    {
        //延迟执行滑动操作，避免还没有布局时滚动到底部
        Timer timer = new Timer();
        TimerTask task = new TimerTask() {
            @Override
            public void run() {
                handler.post(new Runnable() {
                    @Override
                    public void run() {
                        binding.ChatScrollView.fullScroll(View.FOCUS_DOWN);
                    }
                });
                timer.cancel();
            }
        };
        timer.schedule(task,300);
    }

    /**
     * Every bubble contains the same children, and menu picks an index range to show while hiding
     * the rest: 0 shows 0–4, 1 shows 5–7, 2 shows 8–10, 3 shows 11–12 and 4 shows 13–14. Any other
     * value leaves each child as the layout defines it. Every child must be a TextView, or the
     * cast throws. Example: tapping left_auto_msg2 in the first bubble calls UpdateAutoMsg(2),
     * which appends a new bubble showing children 8, 9 and 10.
     */
    public void UpdateAutoMsg(int menu)
    {
        // Inflating without a parent yields a new, independent view each time, so earlier bubbles
        // stay on screen unchanged.
        View itemView = LayoutInflater.from(getContext()).inflate(R.layout.chat_left_auto_item, null);
        LinearLayout linearLayout = itemView.findViewById(R.id.chat_left_auto_Scrol);

        TextView textView = null;
        if(menu == 0)
        {
            for(int i = 0; i < linearLayout.getChildCount(); ++i)
            {
                textView = (TextView) linearLayout.getChildAt(i);
                if(i <= 4)
                {
                    textView.setVisibility(View.VISIBLE);
                    // The same listener goes on all five rows and dispatches by view id. A row
                    // whose id matches none of the four checks does nothing when tapped.
                    textView.setOnClickListener(new View.OnClickListener()
                    {
                        @Override
                        public void onClick(View view) {
                            if(view.getId() == R.id.left_auto_msg1)
                            {
                                UpdateAutoMsg(1);
                            }

                            if(view.getId() == R.id.left_auto_msg2)
                            {
                                UpdateAutoMsg(2);
                            }

                            if(view.getId() == R.id.left_auto_msg3)
                            {
                                UpdateAutoMsg(3);
                            }

                            if(view.getId() == R.id.left_auto_msg4)
                            {
                                UpdateAutoMsg(4);
                            }
                        }
                    });
                }
                else
                {
                    textView.setVisibility(View.GONE);
                }
            }
        }
        else if(menu == 1)
        {
            for(int i = 0; i < linearLayout.getChildCount(); ++i)
            {
                textView = (TextView) linearLayout.getChildAt(i);
                if(i > 4 && i <= 7)
                {
                    textView.setVisibility(View.VISIBLE);
                }
                else
                {
                    textView.setVisibility(View.GONE);
                }
            }
        }
        else if(menu == 2)
        {
            for(int i = 0; i < linearLayout.getChildCount(); ++i)
            {
                textView = (TextView) linearLayout.getChildAt(i);
                if(i > 7 && i <= 10)
                {
                    textView.setVisibility(View.VISIBLE);
                }
                else
                {
                    textView.setVisibility(View.GONE);
                }
            }
        }
        else if(menu == 3)
        {
            for(int i = 0; i < linearLayout.getChildCount(); ++i)
            {
                textView = (TextView) linearLayout.getChildAt(i);
                if(i > 10 && i <= 12)
                {
                    textView.setVisibility(View.VISIBLE);
                }
                else
                {
                    textView.setVisibility(View.GONE);
                }
            }
        }
        else if(menu == 4)
        {
            for(int i = 0; i < linearLayout.getChildCount(); ++i)
            {
                textView = (TextView) linearLayout.getChildAt(i);
                if(i > 12 && i <= 14)
                {
                    textView.setVisibility(View.VISIBLE);
                    // Both rows in this range get the listener, but only the row with id
                    // left_auto_msg13 matches a branch and reacts.
                    textView.setOnClickListener(new View.OnClickListener()
                    {
                        @Override
                        public void onClick(View view) {
                            if(view.getId() == R.id.left_auto_msg13)
                            {
                                FragmentActionManager.getInstance().ShowFragment("personal");
                            }
                        }
                    });
                }
                else
                {
                    textView.setVisibility(View.GONE);
                }
            }
        }
        // Appending rather than replacing keeps the earlier bubbles as the chat history.
        binding.ChatScrollViewLayout.addView(itemView);

        UpdateScrollView();
    }


}

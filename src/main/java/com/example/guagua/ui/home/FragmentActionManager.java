/*
 * Switches between the home screen's fragments by showing and hiding them in one container instead
 * of replacing them, so each keeps its views and state while hidden. Init takes the HomeActivity,
 * adds five fragments once under string tags and leaves only home visible. Later, ShowFragment
 * looks fragments up by tag, the current tag drives IsCanBack, and the bottom navigation bar stays
 * visible only on home. Init must run before any other method, since they all use the fragment
 * manager, the activity or the current tag that Init sets.
 */
package com.example.guagua.ui.home;

import android.os.Handler;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.example.guagua.R;
import com.example.guagua.retrofit.RetrofitManager;
import com.example.guagua.ui.main.HomeActivity;
import com.zenvenor.mediapick.entity.MediaEntity;

import java.util.List;

public class FragmentActionManager
{
    private static FragmentActionManager sInstance;

    /**
     * These direct references let ShowImgFragment and ShowVideoFragment pass media lists and the
     * home fragment's settings without a tag lookup.
     */
    private HomeFragment homeFragment = null;
    private PersonalFragment personalFragment = null;
    private ChatFragment chatFragment = null;
    private ImageFragment imgFragment = null;
    private VideoFragment videoFragment = null;

    public PersonalFragment getPersonalFragment() {
        return personalFragment;
    }

    private FragmentManager fragmentManager = null;

    /**
     * Tag of the fragment currently shown, null until Init runs.
     */
    private String curfragment;

    private HomeActivity activity = null;

    private Handler handler = null;

    public Handler getHandler() {
        return handler;
    }

    public FragmentActionManager()
    {

    }

    /**
     * Creates the single manager on first use with double-checked locking.
     */
    public static FragmentActionManager getInstance()
    {
        if (sInstance == null)
        {
            synchronized (RetrofitManager.class)
            {
                if (sInstance == null)
                {
                    sInstance = new FragmentActionManager();
                }
            }
        }
        return sInstance;
    }

    public void Init(HomeActivity a)
    {
        activity = a;
        fragmentManager = activity.getSupportFragmentManager();

        // Created on the thread that calls Init and handed out through getHandler.
        handler = new Handler();
        //第一次加载用add
        homeFragment = new HomeFragment();
        imgFragment = new ImageFragment();
        videoFragment = new VideoFragment();
        personalFragment = new PersonalFragment();
        chatFragment = new ChatFragment();

        // One transaction adds all five fragments under their tags and hides every one except
        // home, so they are created together and first shown with a single commit.
        FragmentTransaction transaction = fragmentManager.beginTransaction().add(R.id.FragmentView, homeFragment ,"home");
        transaction.add(R.id.FragmentView,  personalFragment,"personal").hide(personalFragment);
        transaction.add(R.id.FragmentView,  chatFragment,"chat").hide(chatFragment);
        transaction.add(R.id.FragmentView,   imgFragment,"img").hide(imgFragment);
        transaction.add(R.id.FragmentView, videoFragment,"video").hide(videoFragment);
        curfragment = "home";
        transaction.commit();
    }

    /**
     * An unknown tag, such as one never added in Init, leaves the screen unchanged, and the
     * current tag returns early. Otherwise every fragment in the manager is hidden before the
     * target is shown. The navigation bar appears only for "home".
     */
    public void ShowFragment(String string)
    {
        Fragment mainFragment = fragmentManager.findFragmentByTag(string);
        FragmentTransaction transaction = fragmentManager.beginTransaction();
        if (mainFragment != null)
        {
            if (string.equals(curfragment))//如果没变化则不处理
            {
                return;
            }

            List<Fragment> fragments = fragmentManager.getFragments();
            for (Fragment f : fragments)
            {
                transaction.hide(f);

            }
            transaction.show(mainFragment);
            transaction.commit();
            if(string.equals("home"))
            {
                HideHomeNavView(false);
            }
            else
            {
                HideHomeNavView(true);
            }
            curfragment = string;
        }
    }

    /**
     * Hides only the home fragment, so this is meant to be called while home is showing. The list
     * is passed to the image fragment after the commit is scheduled.
     */
    public void ShowImgFragment(List<MediaEntity> list)
    {
        FragmentTransaction transaction = fragmentManager.beginTransaction();
        transaction.hide(homeFragment);
        transaction.show(imgFragment);
        curfragment = "img";
        transaction.commit();
        HideHomeNavView(true);

        imgFragment.Load(list);
    }

    public void ShowVideoFragment(List<MediaEntity> list)
    {
        FragmentTransaction transaction = fragmentManager.beginTransaction();
        transaction.hide(homeFragment);
        transaction.show(videoFragment);
        curfragment = "video";
        transaction.commit();
        HideHomeNavView(true);

        // Hands over the home fragment's current bitrate and frame-rate percentages along with the
        // list.
        videoFragment.Load(list,homeFragment.getBitrate(),homeFragment.getFramerate());
    }

    /**
     * Returns the tag to go back to: "home" from chat, personal or history, and "history" from
     * historyfile. Returns null from home, img, video or any other tag. Example: with curfragment
     * set to "personal", it returns "home".
     */
    public String IsCanBack()
    {
        String ret = null;
        if(curfragment.equals("chat") || curfragment.equals("personal") || curfragment.equals("history"))
        {
            ret = "home";
        }
        else if(curfragment.equals("historyfile"))
        {
            ret = "history";
        }

        return ret;
    }


    public void HideHomeNavView(boolean isHide)
    {
        if(isHide)
        {
            activity.getBinding().navView.setVisibility(View.GONE);
        }
        else
        {
            activity.getBinding().navView.setVisibility(View.VISIBLE);
            // Showing the bar also resets its selection to the home item, so the selection matches
            // the visible fragment.
            activity.getBinding().navView.setSelectedItemId(R.id.menu_item_home);
        }
    }
}

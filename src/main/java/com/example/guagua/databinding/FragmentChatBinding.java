/*
 * Holds the chat screen's views under a ConstraintLayout root: a scrolling area with its inner
 * LinearLayout, a top bar ConstraintLayout, a back button, a username label and a further
 * ConstraintLayout. inflate routes through bind, which resolves the six child ids in a fixed order
 * and constructs the binding only after all of them are found. Unlike the other screen bindings
 * here, no field aliases the root, so getRoot() is the only handle on it.
 */
package com.example.guagua.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.example.guagua.R;

public final class FragmentChatBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ScrollView ChatScrollView;

  @NonNull
  public final LinearLayout ChatScrollViewLayout;

  @NonNull
  public final ConstraintLayout ChatTopBar;

  @NonNull
  public final ImageButton chatBack;

  @NonNull
  public final TextView chatUsername;

  @NonNull
  public final ConstraintLayout chatview;

  private FragmentChatBinding(@NonNull ConstraintLayout rootView,
      @NonNull ScrollView ChatScrollView, @NonNull LinearLayout ChatScrollViewLayout,
      @NonNull ConstraintLayout ChatTopBar, @NonNull ImageButton chatBack,
      @NonNull TextView chatUsername, @NonNull ConstraintLayout chatview) {
    this.rootView = rootView;
    this.ChatScrollView = ChatScrollView;
    this.ChatScrollViewLayout = ChatScrollViewLayout;
    this.ChatTopBar = ChatTopBar;
    this.chatBack = chatBack;
    this.chatUsername = chatUsername;
    this.chatview = chatview;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentChatBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentChatBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach false and then adding the view by hand keeps one path for both cases.
    // A true attachToParent with a null parent throws at addView.
    View root = inflater.inflate(R.layout.fragment_chat, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentChatBinding bind(@NonNull View rootView) {
    int id;
    // The label lets any failed lookup jump straight to the error path with id still set to the id
    // just searched. For example, if chat_back is absent, the exception names chat_back even
    // though the three earlier views were found.
    missingId: {
      id = R.id.ChatScrollView;
      ScrollView ChatScrollView = ViewBindings.findChildViewById(rootView, id);
      if (ChatScrollView == null) {
        break missingId;
      }

      id = R.id.ChatScrollViewLayout;
      LinearLayout ChatScrollViewLayout = ViewBindings.findChildViewById(rootView, id);
      if (ChatScrollViewLayout == null) {
        break missingId;
      }

      id = R.id.ChatTopBar;
      ConstraintLayout ChatTopBar = ViewBindings.findChildViewById(rootView, id);
      if (ChatTopBar == null) {
        break missingId;
      }

      id = R.id.chat_back;
      ImageButton chatBack = ViewBindings.findChildViewById(rootView, id);
      if (chatBack == null) {
        break missingId;
      }

      id = R.id.chat_username;
      TextView chatUsername = ViewBindings.findChildViewById(rootView, id);
      if (chatUsername == null) {
        break missingId;
      }

      id = R.id.chatview;
      ConstraintLayout chatview = ViewBindings.findChildViewById(rootView, id);
      if (chatview == null) {
        break missingId;
      }

      return new FragmentChatBinding((ConstraintLayout) rootView, ChatScrollView,
          ChatScrollViewLayout, ChatTopBar, chatBack, chatUsername, chatview);
    }
    // Only reached after a break. The message joins the fixed prefix with the resource name from
    // getResourceName.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Gives typed access to a chat list item made of a ConstraintLayout root, one LinearLayout and
 * fifteen TextViews named leftAutoMsg0 to leftAutoMsg14. Instances come only from bind, called
 * either directly or through the inflate overloads, and bind resolves all sixteen child ids before
 * calling the private constructor. The first id that cannot be found aborts the binding with a
 * NullPointerException naming that id, so a caller never receives a partly filled item.
 */
package com.example.guagua.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.example.guagua.R;

public final class ChatLeftAutoItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final LinearLayout chatLeftAutoScrol;

  /**
   * Refers to the same view as the root. bind assigns it from rootView itself, so it is not a
   * separate child.
   */
  @NonNull
  public final ConstraintLayout historyItem;

  @NonNull
  public final TextView leftAutoMsg0;

  @NonNull
  public final TextView leftAutoMsg1;

  @NonNull
  public final TextView leftAutoMsg10;

  @NonNull
  public final TextView leftAutoMsg11;

  @NonNull
  public final TextView leftAutoMsg12;

  @NonNull
  public final TextView leftAutoMsg13;

  @NonNull
  public final TextView leftAutoMsg14;

  @NonNull
  public final TextView leftAutoMsg2;

  @NonNull
  public final TextView leftAutoMsg3;

  @NonNull
  public final TextView leftAutoMsg4;

  @NonNull
  public final TextView leftAutoMsg5;

  @NonNull
  public final TextView leftAutoMsg6;

  @NonNull
  public final TextView leftAutoMsg7;

  @NonNull
  public final TextView leftAutoMsg8;

  @NonNull
  public final TextView leftAutoMsg9;

  /**
   * Parameter order is 0, 1, 10 to 14, then 2 to 9, and the call at the end of bind passes its
   * locals in exactly that order. Since every message parameter is a TextView, swapping two would
   * still compile but leave fields pointing at the wrong views.
   */
  private ChatLeftAutoItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull LinearLayout chatLeftAutoScrol, @NonNull ConstraintLayout historyItem,
      @NonNull TextView leftAutoMsg0, @NonNull TextView leftAutoMsg1,
      @NonNull TextView leftAutoMsg10, @NonNull TextView leftAutoMsg11,
      @NonNull TextView leftAutoMsg12, @NonNull TextView leftAutoMsg13,
      @NonNull TextView leftAutoMsg14, @NonNull TextView leftAutoMsg2,
      @NonNull TextView leftAutoMsg3, @NonNull TextView leftAutoMsg4, @NonNull TextView leftAutoMsg5,
      @NonNull TextView leftAutoMsg6, @NonNull TextView leftAutoMsg7, @NonNull TextView leftAutoMsg8,
      @NonNull TextView leftAutoMsg9) {
    this.rootView = rootView;
    this.chatLeftAutoScrol = chatLeftAutoScrol;
    this.historyItem = historyItem;
    this.leftAutoMsg0 = leftAutoMsg0;
    this.leftAutoMsg1 = leftAutoMsg1;
    this.leftAutoMsg10 = leftAutoMsg10;
    this.leftAutoMsg11 = leftAutoMsg11;
    this.leftAutoMsg12 = leftAutoMsg12;
    this.leftAutoMsg13 = leftAutoMsg13;
    this.leftAutoMsg14 = leftAutoMsg14;
    this.leftAutoMsg2 = leftAutoMsg2;
    this.leftAutoMsg3 = leftAutoMsg3;
    this.leftAutoMsg4 = leftAutoMsg4;
    this.leftAutoMsg5 = leftAutoMsg5;
    this.leftAutoMsg6 = leftAutoMsg6;
    this.leftAutoMsg7 = leftAutoMsg7;
    this.leftAutoMsg8 = leftAutoMsg8;
    this.leftAutoMsg9 = leftAutoMsg9;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ChatLeftAutoItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ChatLeftAutoItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is passed to inflate only for layout parameters. attach is false there, and the
    // explicit addView below does the attaching, which requires a non-null parent.
    View root = inflater.inflate(R.layout.chat_left_auto_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ChatLeftAutoItemBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup stores its id in id before searching, so breaking out of this block leaves id
    // naming the view that was absent.
    missingId: {
      id = R.id.chat_left_auto_Scrol;
      LinearLayout chatLeftAutoScrol = ViewBindings.findChildViewById(rootView, id);
      if (chatLeftAutoScrol == null) {
        break missingId;
      }

      // The root is cast rather than looked up. A root that is not a ConstraintLayout throws
      // ClassCastException here, after the LinearLayout check but before any message views are
      // checked.
      ConstraintLayout historyItem = (ConstraintLayout) rootView;

      // Message views are checked in name order, so msg10 is tried before msg2. With both msg2 and
      // msg10 missing, the exception names msg10.
      id = R.id.left_auto_msg0;
      TextView leftAutoMsg0 = ViewBindings.findChildViewById(rootView, id);
      if (leftAutoMsg0 == null) {
        break missingId;
      }

      id = R.id.left_auto_msg1;
      TextView leftAutoMsg1 = ViewBindings.findChildViewById(rootView, id);
      if (leftAutoMsg1 == null) {
        break missingId;
      }

      id = R.id.left_auto_msg10;
      TextView leftAutoMsg10 = ViewBindings.findChildViewById(rootView, id);
      if (leftAutoMsg10 == null) {
        break missingId;
      }

      id = R.id.left_auto_msg11;
      TextView leftAutoMsg11 = ViewBindings.findChildViewById(rootView, id);
      if (leftAutoMsg11 == null) {
        break missingId;
      }

      id = R.id.left_auto_msg12;
      TextView leftAutoMsg12 = ViewBindings.findChildViewById(rootView, id);
      if (leftAutoMsg12 == null) {
        break missingId;
      }

      id = R.id.left_auto_msg13;
      TextView leftAutoMsg13 = ViewBindings.findChildViewById(rootView, id);
      if (leftAutoMsg13 == null) {
        break missingId;
      }

      id = R.id.left_auto_msg14;
      TextView leftAutoMsg14 = ViewBindings.findChildViewById(rootView, id);
      if (leftAutoMsg14 == null) {
        break missingId;
      }

      id = R.id.left_auto_msg2;
      TextView leftAutoMsg2 = ViewBindings.findChildViewById(rootView, id);
      if (leftAutoMsg2 == null) {
        break missingId;
      }

      id = R.id.left_auto_msg3;
      TextView leftAutoMsg3 = ViewBindings.findChildViewById(rootView, id);
      if (leftAutoMsg3 == null) {
        break missingId;
      }

      id = R.id.left_auto_msg4;
      TextView leftAutoMsg4 = ViewBindings.findChildViewById(rootView, id);
      if (leftAutoMsg4 == null) {
        break missingId;
      }

      id = R.id.left_auto_msg5;
      TextView leftAutoMsg5 = ViewBindings.findChildViewById(rootView, id);
      if (leftAutoMsg5 == null) {
        break missingId;
      }

      id = R.id.left_auto_msg6;
      TextView leftAutoMsg6 = ViewBindings.findChildViewById(rootView, id);
      if (leftAutoMsg6 == null) {
        break missingId;
      }

      id = R.id.left_auto_msg7;
      TextView leftAutoMsg7 = ViewBindings.findChildViewById(rootView, id);
      if (leftAutoMsg7 == null) {
        break missingId;
      }

      id = R.id.left_auto_msg8;
      TextView leftAutoMsg8 = ViewBindings.findChildViewById(rootView, id);
      if (leftAutoMsg8 == null) {
        break missingId;
      }

      // Last of the fifteen message lookups; reaching the return below means every id resolved.
      id = R.id.left_auto_msg9;
      TextView leftAutoMsg9 = ViewBindings.findChildViewById(rootView, id);
      if (leftAutoMsg9 == null) {
        break missingId;
      }

      return new ChatLeftAutoItemBinding((ConstraintLayout) rootView, chatLeftAutoScrol, historyItem,
          leftAutoMsg0, leftAutoMsg1, leftAutoMsg10, leftAutoMsg11, leftAutoMsg12, leftAutoMsg13,
          leftAutoMsg14, leftAutoMsg2, leftAutoMsg3, leftAutoMsg4, leftAutoMsg5, leftAutoMsg6,
          leftAutoMsg7, leftAutoMsg8, leftAutoMsg9);
    }
    // getResourceName yields the full resource name of the missing id, which becomes the message.
    // The same NullPointerException reaches callers of inflate, since inflate ends in bind.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

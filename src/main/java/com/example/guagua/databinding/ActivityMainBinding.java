/*
 * Binds the main activity layout, a ConstraintLayout root with two text views and an image view,
 * through the same inflate-then-bind path as the other bindings in this package. bind checks the
 * three child ids in the order counttime, imageback, textView7 and throws on the first one not
 * found, so a binding is only returned with every field set.
 */
package com.example.guagua.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.example.guagua.R;

public final class ActivityMainBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView counttime;

  @NonNull
  public final ImageView imageback;

  @NonNull
  public final ConstraintLayout splashdrawerLayout;

  @NonNull
  public final TextView textView7;

  private ActivityMainBinding(@NonNull ConstraintLayout rootView, @NonNull TextView counttime,
      @NonNull ImageView imageback, @NonNull ConstraintLayout splashdrawerLayout,
      @NonNull TextView textView7) {
    this.rootView = rootView;
    this.counttime = counttime;
    this.imageback = imageback;
    this.splashdrawerLayout = splashdrawerLayout;
    this.textView7 = textView7;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent, when given, only shapes the layout parameters here. Attachment to it happens in the
    // next step and needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_main, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMainBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.counttime;
      TextView counttime = ViewBindings.findChildViewById(rootView, id);
      if (counttime == null) {
        break missingId;
      }

      id = R.id.imageback;
      ImageView imageback = ViewBindings.findChildViewById(rootView, id);
      if (imageback == null) {
        break missingId;
      }

      // No lookup happens here because the root itself is this field. The cast throws
      // ClassCastException if the inflated root is not a ConstraintLayout.
      ConstraintLayout splashdrawerLayout = (ConstraintLayout) rootView;

      id = R.id.textView7;
      TextView textView7 = ViewBindings.findChildViewById(rootView, id);
      if (textView7 == null) {
        break missingId;
      }

      return new ActivityMainBinding((ConstraintLayout) rootView, counttime, imageback,
          splashdrawerLayout, textView7);
    }
    // Reached only by breaking out of the labeled block, with id holding whichever of the three
    // ids was being checked when the lookup came back null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

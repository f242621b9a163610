/*
 * Holds typed references to the login screen's views: a check box, a login button, username and
 * password fields, two text views, an image view and the root ConstraintLayout. Callers either
 * inflate the layout through one of the inflate overloads, which end in bind, or call bind
 * directly on a view tree they already have. bind resolves every required child by id and only
 * then builds the instance, so a returned binding has all eight fields set. A missing view ends in
 * an exception instead.
 */
package com.example.guagua.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.example.guagua.R;

public final class ActivityLoginBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final CheckBox check;

  @NonNull
  public final Button login;

  @NonNull
  public final EditText password;

  /**
   * Same object as the root view. bind fills it by casting rootView rather than by an id lookup,
   * so it and getRoot() refer to one ConstraintLayout.
   */
  @NonNull
  public final ConstraintLayout splashdrawerLayout;

  @NonNull
  public final TextView textView7;

  @NonNull
  public final EditText username;

  @NonNull
  public final ImageView wx;

  @NonNull
  public final TextView wxtips;

  private ActivityLoginBinding(@NonNull ConstraintLayout rootView, @NonNull CheckBox check,
      @NonNull Button login, @NonNull EditText password,
      @NonNull ConstraintLayout splashdrawerLayout, @NonNull TextView textView7,
      @NonNull EditText username, @NonNull ImageView wx, @NonNull TextView wxtips) {
    this.rootView = rootView;
    this.check = check;
    this.login = login;
    this.password = password;
    this.splashdrawerLayout = splashdrawerLayout;
    this.textView7 = textView7;
    this.username = username;
    this.wx = wx;
    this.wxtips = wxtips;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityLoginBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityLoginBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attach set to false even when attaching is wanted, so parent only supplies
    // layout parameters and the view is added by hand below. If attachToParent is true, parent
    // must be non-null or addView throws a NullPointerException.
    View root = inflater.inflate(R.layout.activity_login, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityLoginBinding bind(@NonNull View rootView) {
    int id;
    // id is reassigned before each lookup, so when a lookup returns null and the block is left, id
    // still names the view that was not found.
    missingId: {
      id = R.id.check;
      CheckBox check = ViewBindings.findChildViewById(rootView, id);
      if (check == null) {
        break missingId;
      }

      id = R.id.login;
      Button login = ViewBindings.findChildViewById(rootView, id);
      if (login == null) {
        break missingId;
      }

      id = R.id.password;
      EditText password = ViewBindings.findChildViewById(rootView, id);
      if (password == null) {
        break missingId;
      }

      ConstraintLayout splashdrawerLayout = (ConstraintLayout) rootView;

      id = R.id.textView7;
      TextView textView7 = ViewBindings.findChildViewById(rootView, id);
      if (textView7 == null) {
        break missingId;
      }

      id = R.id.username;
      EditText username = ViewBindings.findChildViewById(rootView, id);
      if (username == null) {
        break missingId;
      }

      id = R.id.wx;
      ImageView wx = ViewBindings.findChildViewById(rootView, id);
      if (wx == null) {
        break missingId;
      }

      id = R.id.wxtips;
      TextView wxtips = ViewBindings.findChildViewById(rootView, id);
      if (wxtips == null) {
        break missingId;
      }

      return new ActivityLoginBinding((ConstraintLayout) rootView, check, login, password,
          splashdrawerLayout, textView7, username, wx, wxtips);
    }
    // Turns the numeric id into its resource name for the message; for example, a missing password
    // field reports the name of R.id.password.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

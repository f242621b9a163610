/*
 * Binds the home fragment layout, whose root is a FrameLayout rather than a ConstraintLayout. It
 * exposes typed fields for five ConstraintLayouts, two seek bars, eleven text views and the root
 * itself. Callers inflate the layout or pass an existing tree to bind, and both paths end in bind,
 * which looks up eighteen child ids one at a time. The binding is built only when every lookup
 * succeeds; a missing id ends the process with a NullPointerException naming that id.
 */
package com.example.guagua.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.example.guagua.R;

public final class FragmentHomeBinding implements ViewBinding {
  /**
   * getRoot() returns this FrameLayout, which is also stored as fragmentHome.
   */
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ConstraintLayout constraintLayout;

  /**
   * Not found by id. bind sets it from rootView, so it is the root under another name.
   */
  @NonNull
  public final FrameLayout fragmentHome;

  @NonNull
  public final ConstraintLayout homeBar;

  @NonNull
  public final ConstraintLayout homeImgLayout;

  @NonNull
  public final ConstraintLayout homeLine;

  @NonNull
  public final ConstraintLayout homeVideoLayout;

  @NonNull
  public final TextView imgsize;

  @NonNull
  public final TextView imgtime;

  @NonNull
  public final SeekBar seekBarbitrate;

  @NonNull
  public final SeekBar seekBarframe;

  @NonNull
  public final TextView textView;

  @NonNull
  public final TextView textView10;

  @NonNull
  public final TextView textView16;

  @NonNull
  public final TextView textView2;

  @NonNull
  public final TextView textView8;

  @NonNull
  public final TextView textbitrate;

  @NonNull
  public final TextView textfarme;

  @NonNull
  public final TextView videosize;

  @NonNull
  public final TextView videotime;

  /**
   * Eleven of the parameters are TextViews and five are ConstraintLayouts, so the call in bind
   * must keep exactly this order. A swapped pair of same-typed arguments compiles but binds fields
   * to the wrong views.
   */
  private FragmentHomeBinding(@NonNull FrameLayout rootView,
      @NonNull ConstraintLayout constraintLayout, @NonNull FrameLayout fragmentHome,
      @NonNull ConstraintLayout homeBar, @NonNull ConstraintLayout homeImgLayout,
      @NonNull ConstraintLayout homeLine, @NonNull ConstraintLayout homeVideoLayout,
      @NonNull TextView imgsize, @NonNull TextView imgtime, @NonNull SeekBar seekBarbitrate,
      @NonNull SeekBar seekBarframe, @NonNull TextView textView, @NonNull TextView textView10,
      @NonNull TextView textView16, @NonNull TextView textView2, @NonNull TextView textView8,
      @NonNull TextView textbitrate, @NonNull TextView textfarme, @NonNull TextView videosize,
      @NonNull TextView videotime) {
    this.rootView = rootView;
    this.constraintLayout = constraintLayout;
    this.fragmentHome = fragmentHome;
    this.homeBar = homeBar;
    this.homeImgLayout = homeImgLayout;
    this.homeLine = homeLine;
    this.homeVideoLayout = homeVideoLayout;
    this.imgsize = imgsize;
    this.imgtime = imgtime;
    this.seekBarbitrate = seekBarbitrate;
    this.seekBarframe = seekBarframe;
    this.textView = textView;
    this.textView10 = textView10;
    this.textView16 = textView16;
    this.textView2 = textView2;
    this.textView8 = textView8;
    this.textbitrate = textbitrate;
    this.textfarme = textfarme;
    this.videosize = videosize;
    this.videotime = videotime;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentHomeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentHomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent while attach is false lets the inflater take layout parameters from it
    // without adding the view. The addView below then attaches, so attachToParent true with a null
    // parent throws.
    View root = inflater.inflate(R.layout.fragment_home, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentHomeBinding bind(@NonNull View rootView) {
    int id;
    // Every lookup below first records its id, so a break leaves id pointing at the view that was
    // not found.
    missingId: {
      id = R.id.constraintLayout;
      ConstraintLayout constraintLayout = ViewBindings.findChildViewById(rootView, id);
      if (constraintLayout == null) {
        break missingId;
      }

      // A root that is not a FrameLayout throws ClassCastException at this cast, after
      // constraintLayout has already been found.
      FrameLayout fragmentHome = (FrameLayout) rootView;

      id = R.id.home_bar;
      ConstraintLayout homeBar = ViewBindings.findChildViewById(rootView, id);
      if (homeBar == null) {
        break missingId;
      }

      id = R.id.home_img_layout;
      ConstraintLayout homeImgLayout = ViewBindings.findChildViewById(rootView, id);
      if (homeImgLayout == null) {
        break missingId;
      }

      id = R.id.home_line;
      ConstraintLayout homeLine = ViewBindings.findChildViewById(rootView, id);
      if (homeLine == null) {
        break missingId;
      }

      id = R.id.home_video_layout;
      ConstraintLayout homeVideoLayout = ViewBindings.findChildViewById(rootView, id);
      if (homeVideoLayout == null) {
        break missingId;
      }

      id = R.id.imgsize;
      TextView imgsize = ViewBindings.findChildViewById(rootView, id);
      if (imgsize == null) {
        break missingId;
      }

      id = R.id.imgtime;
      TextView imgtime = ViewBindings.findChildViewById(rootView, id);
      if (imgtime == null) {
        break missingId;
      }

      // The SeekBars use the same generic helper as the text views, with the type taken from the
      // local's declared type. A view with this id but another type would fail with
      // ClassCastException rather than the missing-id error.
      id = R.id.seekBarbitrate;
      SeekBar seekBarbitrate = ViewBindings.findChildViewById(rootView, id);
      if (seekBarbitrate == null) {
        break missingId;
      }

      id = R.id.seekBarframe;
      SeekBar seekBarframe = ViewBindings.findChildViewById(rootView, id);
      if (seekBarframe == null) {
        break missingId;
      }

      id = R.id.textView;
      TextView textView = ViewBindings.findChildViewById(rootView, id);
      if (textView == null) {
        break missingId;
      }

      // Ids are tried in name order, so textView10 and textView16 come before textView2. With
      // textView2 and textView16 both missing, the message names textView16.
      id = R.id.textView10;
      TextView textView10 = ViewBindings.findChildViewById(rootView, id);
      if (textView10 == null) {
        break missingId;
      }

      id = R.id.textView16;
      TextView textView16 = ViewBindings.findChildViewById(rootView, id);
      if (textView16 == null) {
        break missingId;
      }

      id = R.id.textView2;
      TextView textView2 = ViewBindings.findChildViewById(rootView, id);
      if (textView2 == null) {
        break missingId;
      }

      id = R.id.textView8;
      TextView textView8 = ViewBindings.findChildViewById(rootView, id);
      if (textView8 == null) {
        break missingId;
      }

      id = R.id.textbitrate;
      TextView textbitrate = ViewBindings.findChildViewById(rootView, id);
      if (textbitrate == null) {
        break missingId;
      }

      id = R.id.textfarme;
      TextView textfarme = ViewBindings.findChildViewById(rootView, id);
      if (textfarme == null) {
        break missingId;
      }

      id = R.id.videosize;
      TextView videosize = ViewBindings.findChildViewById(rootView, id);
      if (videosize == null) {
        break missingId;
      }

      id = R.id.videotime;
      TextView videotime = ViewBindings.findChildViewById(rootView, id);
      if (videotime == null) {
        break missingId;
      }

      return new FragmentHomeBinding((FrameLayout) rootView, constraintLayout, fragmentHome,
          homeBar, homeImgLayout, homeLine, homeVideoLayout, imgsize, imgtime, seekBarbitrate,
          seekBarframe, textView, textView10, textView16, textView2, textView8, textbitrate,
          textfarme, videosize, videotime);
    }
    // Resolves the id left by the failed lookup into the name appended to the message; for
    // example, it gives the name of videotime if only that view is missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Gives typed access to the views of the fragment_personal layout. inflate builds the view tree
 * from R.layout.fragment_personal, optionally adds it to a parent, and hands the root to bind.
 * bind looks up every required child by resource id in a fixed order and passes them all to the
 * private constructor. The resulting object holds final references to the root ConstraintLayout
 * and to each child, so callers read fields instead of calling findViewById. If any id is not
 * found, bind stops at the first missing one and throws a NullPointerException naming that
 * resource, so an instance is only built with every field set.
 */
package com.example.guagua.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.example.guagua.R;

/**
 * Implements ViewBinding so generic code can reach the inflated tree through getRoot; the class is
 * final and has no setters, so a binding's references never change after bind returns.
 */
public final class FragmentPersonalBinding implements ViewBinding {
  /**
   * The same View passed to bind, kept as a ConstraintLayout because bind casts it to that type
   * before construction.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Recharge0 through Recharge5 are six separate RadioButton references, each found by its own id;
   * nothing in this class links them to rechargeRadio or to the Rechargetex views, so any such
   * relation lives in the layout or in calling code.
   */
  @NonNull
  public final RadioButton Recharge0;

  @NonNull
  public final RadioButton Recharge1;

  @NonNull
  public final RadioButton Recharge2;

  @NonNull
  public final RadioButton Recharge3;

  @NonNull
  public final RadioButton Recharge4;

  @NonNull
  public final RadioButton Recharge5;

  /**
   * Rechargetex0 through Rechargetex5 are six TextViews numbered like the Recharge buttons; the
   * matching numbers come only from the ids, not from any check made here.
   */
  @NonNull
  public final TextView Rechargetex0;

  @NonNull
  public final TextView Rechargetex1;

  @NonNull
  public final TextView Rechargetex2;

  @NonNull
  public final TextView Rechargetex3;

  @NonNull
  public final TextView Rechargetex4;

  @NonNull
  public final TextView Rechargetex5;

  @NonNull
  public final LinearLayout applinklist;

  @NonNull
  public final ScrollView applinklscroll;

  @NonNull
  public final LinearLayout cz;

  @NonNull
  public final TextView cztips;

  @NonNull
  public final ImageView czwx;

  @NonNull
  public final ImageView czzfb;

  @NonNull
  public final Button exit;

  @NonNull
  public final TextView expirationTime;

  @NonNull
  public final TextView help;

  @NonNull
  public final ConstraintLayout infoLayout;

  @NonNull
  public final TextView kegu0;

  @NonNull
  public final TextView kegu1;

  @NonNull
  public final ConstraintLayout listLayout;

  @NonNull
  public final TextView persionTitle;

  @NonNull
  public final ImageButton personalBack;

  @NonNull
  public final ConstraintLayout personalBar;

  @NonNull
  public final TextView privacypolicy;

  @NonNull
  public final TextView recharge;

  @NonNull
  public final ConstraintLayout rechargeLayout;

  @NonNull
  public final RadioGroup rechargeRadio;

  @NonNull
  public final ConstraintLayout rechargeline1;

  @NonNull
  public final ConstraintLayout rechargeline2;

  @NonNull
  public final ConstraintLayout rechargeline3;

  @NonNull
  public final ConstraintLayout rechargeline4;

  @NonNull
  public final TextView rechargetip;

  @NonNull
  public final TextView remiandTimes;

  @NonNull
  public final TextView textView3;

  @NonNull
  public final TextView textView5;

  @NonNull
  public final TextView useragreement;

  @NonNull
  public final TextView username;

  /**
   * Private so that only bind, after every lookup has succeeded, can create an instance; the
   * argument order must match the call in bind exactly, because many parameters share a type and a
   * swap would still compile but wire the wrong view to a field.
   */
  private FragmentPersonalBinding(@NonNull ConstraintLayout rootView, @NonNull RadioButton Recharge0,
      @NonNull RadioButton Recharge1, @NonNull RadioButton Recharge2,
      @NonNull RadioButton Recharge3, @NonNull RadioButton Recharge4,
      @NonNull RadioButton Recharge5, @NonNull TextView Rechargetex0,
      @NonNull TextView Rechargetex1, @NonNull TextView Rechargetex2,
      @NonNull TextView Rechargetex3, @NonNull TextView Rechargetex4,
      @NonNull TextView Rechargetex5, @NonNull LinearLayout applinklist,
      @NonNull ScrollView applinklscroll, @NonNull LinearLayout cz, @NonNull TextView cztips,
      @NonNull ImageView czwx, @NonNull ImageView czzfb, @NonNull Button exit,
      @NonNull TextView expirationTime, @NonNull TextView help,
      @NonNull ConstraintLayout infoLayout, @NonNull TextView kegu0, @NonNull TextView kegu1,
      @NonNull ConstraintLayout listLayout, @NonNull TextView persionTitle,
      @NonNull ImageButton personalBack, @NonNull ConstraintLayout personalBar,
      @NonNull TextView privacypolicy, @NonNull TextView recharge,
      @NonNull ConstraintLayout rechargeLayout, @NonNull RadioGroup rechargeRadio,
      @NonNull ConstraintLayout rechargeline1, @NonNull ConstraintLayout rechargeline2,
      @NonNull ConstraintLayout rechargeline3, @NonNull ConstraintLayout rechargeline4,
      @NonNull TextView rechargetip, @NonNull TextView remiandTimes, @NonNull TextView textView3,
      @NonNull TextView textView5, @NonNull TextView useragreement, @NonNull TextView username) {
    // Plain assignments with no null checks; the @NonNull guarantee rests on bind having rejected
    // any missing view before calling here.
    this.rootView = rootView;
    this.Recharge0 = Recharge0;
    this.Recharge1 = Recharge1;
    this.Recharge2 = Recharge2;
    this.Recharge3 = Recharge3;
    this.Recharge4 = Recharge4;
    this.Recharge5 = Recharge5;
    this.Rechargetex0 = Rechargetex0;
    this.Rechargetex1 = Rechargetex1;
    this.Rechargetex2 = Rechargetex2;
    this.Rechargetex3 = Rechargetex3;
    this.Rechargetex4 = Rechargetex4;
    this.Rechargetex5 = Rechargetex5;
    this.applinklist = applinklist;
    this.applinklscroll = applinklscroll;
    this.cz = cz;
    this.cztips = cztips;
    this.czwx = czwx;
    this.czzfb = czzfb;
    this.exit = exit;
    this.expirationTime = expirationTime;
    this.help = help;
    this.infoLayout = infoLayout;
    this.kegu0 = kegu0;
    this.kegu1 = kegu1;
    this.listLayout = listLayout;
    this.persionTitle = persionTitle;
    this.personalBack = personalBack;
    this.personalBar = personalBar;
    this.privacypolicy = privacypolicy;
    this.recharge = recharge;
    this.rechargeLayout = rechargeLayout;
    this.rechargeRadio = rechargeRadio;
    this.rechargeline1 = rechargeline1;
    this.rechargeline2 = rechargeline2;
    this.rechargeline3 = rechargeline3;
    this.rechargeline4 = rechargeline4;
    this.rechargetip = rechargetip;
    this.remiandTimes = remiandTimes;
    this.textView3 = textView3;
    this.textView5 = textView5;
    this.useragreement = useragreement;
    this.username = username;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    // Returns the root handed to bind; after inflate this is the freshly inflated layout root,
    // even when attachToParent added it to parent.
    return rootView;
  }

  @NonNull
  public static FragmentPersonalBinding inflate(@NonNull LayoutInflater inflater) {
    // Shortcut with no parent and no attaching; without a parent, LayoutInflater does not apply
    // the root tag's layout_ attributes, so the caller must add the view to a container itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentPersonalBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates with attachToParent false, because LayoutInflater would otherwise return
    // parent rather than the new root, and bind needs the layout's own root; parent is still
    // passed so its layout parameters are generated for the root.
    View root = inflater.inflate(R.layout.fragment_personal, parent, false);
    // Attaching is done by hand afterwards; with attachToParent true, parent must not be null, or
    // addView fails with a NullPointerException before bind runs.
    if (attachToParent) {
      parent.addView(root);
    }
    // The top-level element of the layout must be a ConstraintLayout, since bind casts root to
    // that type.
    return bind(root);
  }

  /**
   * Works on any already inflated tree that contains every id below, for example a view inflated
   * elsewhere, as long as its root is a ConstraintLayout.
   */
  @NonNull
  public static FragmentPersonalBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // The labelled block lets each failed lookup jump past the constructor call with id still
    // holding the resource that was not found; the code after the block uses that id to build the
    // error message.
    missingId: {
      // ViewBindings.findChildViewById returns null when no view with the id exists under
      // rootView; its generic result is cast to RadioButton on assignment, so a view with this id
      // but another class throws ClassCastException instead of breaking out.
      id = R.id.Recharge0;
      RadioButton Recharge0 = ViewBindings.findChildViewById(rootView, id);
      if (Recharge0 == null) {
        break missingId;
      }

      // Lookups stop at the first failure, so only the first missing id is reported; for example,
      // if Recharge0 is found but Recharge1 is absent, id is R.id.Recharge1 when the block is left
      // and later views are never searched.
      id = R.id.Recharge1;
      RadioButton Recharge1 = ViewBindings.findChildViewById(rootView, id);
      if (Recharge1 == null) {
        break missingId;
      }

      id = R.id.Recharge2;
      RadioButton Recharge2 = ViewBindings.findChildViewById(rootView, id);
      if (Recharge2 == null) {
        break missingId;
      }

      id = R.id.Recharge3;
      RadioButton Recharge3 = ViewBindings.findChildViewById(rootView, id);
      if (Recharge3 == null) {
        break missingId;
      }

      id = R.id.Recharge4;
      RadioButton Recharge4 = ViewBindings.findChildViewById(rootView, id);
      if (Recharge4 == null) {
        break missingId;
      }

      id = R.id.Recharge5;
      RadioButton Recharge5 = ViewBindings.findChildViewById(rootView, id);
      if (Recharge5 == null) {
        break missingId;
      }

      id = R.id.Rechargetex0;
      TextView Rechargetex0 = ViewBindings.findChildViewById(rootView, id);
      if (Rechargetex0 == null) {
        break missingId;
      }

      id = R.id.Rechargetex1;
      TextView Rechargetex1 = ViewBindings.findChildViewById(rootView, id);
      if (Rechargetex1 == null) {
        break missingId;
      }

      id = R.id.Rechargetex2;
      TextView Rechargetex2 = ViewBindings.findChildViewById(rootView, id);
      if (Rechargetex2 == null) {
        break missingId;
      }

      id = R.id.Rechargetex3;
      TextView Rechargetex3 = ViewBindings.findChildViewById(rootView, id);
      if (Rechargetex3 == null) {
        break missingId;
      }

      id = R.id.Rechargetex4;
      TextView Rechargetex4 = ViewBindings.findChildViewById(rootView, id);
      if (Rechargetex4 == null) {
        break missingId;
      }

      id = R.id.Rechargetex5;
      TextView Rechargetex5 = ViewBindings.findChildViewById(rootView, id);
      if (Rechargetex5 == null) {
        break missingId;
      }

      id = R.id.applinklist;
      LinearLayout applinklist = ViewBindings.findChildViewById(rootView, id);
      if (applinklist == null) {
        break missingId;
      }

      id = R.id.applinklscroll;
      ScrollView applinklscroll = ViewBindings.findChildViewById(rootView, id);
      if (applinklscroll == null) {
        break missingId;
      }

      id = R.id.cz;
      LinearLayout cz = ViewBindings.findChildViewById(rootView, id);
      if (cz == null) {
        break missingId;
      }

      id = R.id.cztips;
      TextView cztips = ViewBindings.findChildViewById(rootView, id);
      if (cztips == null) {
        break missingId;
      }

      id = R.id.czwx;
      ImageView czwx = ViewBindings.findChildViewById(rootView, id);
      if (czwx == null) {
        break missingId;
      }

      id = R.id.czzfb;
      ImageView czzfb = ViewBindings.findChildViewById(rootView, id);
      if (czzfb == null) {
        break missingId;
      }

      id = R.id.exit;
      Button exit = ViewBindings.findChildViewById(rootView, id);
      if (exit == null) {
        break missingId;
      }

      // The R.id constant keeps the layout's underscored name while the variable and field use
      // camel case, as also with persion_title, personal_back, personal_bar and remiand_times.
      id = R.id.expiration_time;
      TextView expirationTime = ViewBindings.findChildViewById(rootView, id);
      if (expirationTime == null) {
        break missingId;
      }

      id = R.id.help;
      TextView help = ViewBindings.findChildViewById(rootView, id);
      if (help == null) {
        break missingId;
      }

      id = R.id.infoLayout;
      ConstraintLayout infoLayout = ViewBindings.findChildViewById(rootView, id);
      if (infoLayout == null) {
        break missingId;
      }

      id = R.id.kegu0;
      TextView kegu0 = ViewBindings.findChildViewById(rootView, id);
      if (kegu0 == null) {
        break missingId;
      }

      id = R.id.kegu1;
      TextView kegu1 = ViewBindings.findChildViewById(rootView, id);
      if (kegu1 == null) {
        break missingId;
      }

      id = R.id.listLayout;
      ConstraintLayout listLayout = ViewBindings.findChildViewById(rootView, id);
      if (listLayout == null) {
        break missingId;
      }

      id = R.id.persion_title;
      TextView persionTitle = ViewBindings.findChildViewById(rootView, id);
      if (persionTitle == null) {
        break missingId;
      }

      id = R.id.personal_back;
      ImageButton personalBack = ViewBindings.findChildViewById(rootView, id);
      if (personalBack == null) {
        break missingId;
      }

      id = R.id.personal_bar;
      ConstraintLayout personalBar = ViewBindings.findChildViewById(rootView, id);
      if (personalBar == null) {
        break missingId;
      }

      id = R.id.privacypolicy;
      TextView privacypolicy = ViewBindings.findChildViewById(rootView, id);
      if (privacypolicy == null) {
        break missingId;
      }

      id = R.id.recharge;
      TextView recharge = ViewBindings.findChildViewById(rootView, id);
      if (recharge == null) {
        break missingId;
      }

      id = R.id.rechargeLayout;
      ConstraintLayout rechargeLayout = ViewBindings.findChildViewById(rootView, id);
      if (rechargeLayout == null) {
        break missingId;
      }

      // The RadioGroup is required like every other view, so a layout variant without it makes
      // bind throw rather than leaving the field null.
      id = R.id.rechargeRadio;
      RadioGroup rechargeRadio = ViewBindings.findChildViewById(rootView, id);
      if (rechargeRadio == null) {
        break missingId;
      }

      id = R.id.rechargeline1;
      ConstraintLayout rechargeline1 = ViewBindings.findChildViewById(rootView, id);
      if (rechargeline1 == null) {
        break missingId;
      }

      id = R.id.rechargeline2;
      ConstraintLayout rechargeline2 = ViewBindings.findChildViewById(rootView, id);
      if (rechargeline2 == null) {
        break missingId;
      }

      id = R.id.rechargeline3;
      ConstraintLayout rechargeline3 = ViewBindings.findChildViewById(rootView, id);
      if (rechargeline3 == null) {
        break missingId;
      }

      id = R.id.rechargeline4;
      ConstraintLayout rechargeline4 = ViewBindings.findChildViewById(rootView, id);
      if (rechargeline4 == null) {
        break missingId;
      }

      id = R.id.rechargetip;
      TextView rechargetip = ViewBindings.findChildViewById(rootView, id);
      if (rechargetip == null) {
        break missingId;
      }

      // remiand_times must match the layout's id exactly; changing the spelling only in the layout
      // removes this constant from R and stops compilation.
      id = R.id.remiand_times;
      TextView remiandTimes = ViewBindings.findChildViewById(rootView, id);
      if (remiandTimes == null) {
        break missingId;
      }

      id = R.id.textView3;
      TextView textView3 = ViewBindings.findChildViewById(rootView, id);
      if (textView3 == null) {
        break missingId;
      }

      id = R.id.textView5;
      TextView textView5 = ViewBindings.findChildViewById(rootView, id);
      if (textView5 == null) {
        break missingId;
      }

      id = R.id.useragreement;
      TextView useragreement = ViewBindings.findChildViewById(rootView, id);
      if (useragreement == null) {
        break missingId;
      }

      // Last lookup; reaching the return below means all forty-two child views were found.
      id = R.id.username;
      TextView username = ViewBindings.findChildViewById(rootView, id);
      if (username == null) {
        break missingId;
      }

      // The root is cast only here, after every search, so a root of the wrong type surfaces as
      // ClassCastException rather than as the missing-id message.
      return new FragmentPersonalBinding((ConstraintLayout) rootView, Recharge0, Recharge1,
          Recharge2, Recharge3, Recharge4, Recharge5, Rechargetex0, Rechargetex1, Rechargetex2,
          Rechargetex3, Rechargetex4, Rechargetex5, applinklist, applinklscroll, cz, cztips, czwx,
          czzfb, exit, expirationTime, help, infoLayout, kegu0, kegu1, listLayout, persionTitle,
          personalBack, personalBar, privacypolicy, recharge, rechargeLayout, rechargeRadio,
          rechargeline1, rechargeline2, rechargeline3, rechargeline4, rechargetip, remiandTimes,
          textView3, textView5, useragreement, username);
    }
    // Reached only through a break; getResourceName turns the numeric id into a name of the form
    // package:id/entry, ending in id/Recharge1 in the example above, and throws
    // Resources.NotFoundException if the id has no name.
    String missingId = rootView.getResources().getResourceName(id);
    // Fails at bind time with the id named, so a layout lacking a required view is caught before
    // any caller reads a field.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

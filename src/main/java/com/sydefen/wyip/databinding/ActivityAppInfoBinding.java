/*
 * Binds the activity_app_info layout to typed references. inflate builds the view tree, and bind
 * looks up each required child by id and keeps it in a final field. The root must be a
 * ConstraintLayout, and all twelve child views must be present, or bind throws. Callers use
 * getRoot to display or attach the tree, and reach the switches, list and text views through the
 * public fields.
 */
package com.sydefen.wyip.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.Switch;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.sydefen.wyip.R;

public final class ActivityAppInfoBinding implements ViewBinding {
  /**
   * The inflated layout root, kept private and handed out only by getRoot.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Switch SpecifyApplicationBtn;

  @NonNull
  public final ImageView app1Back;

  @NonNull
  public final ConstraintLayout constraintLayout1;

  @NonNull
  public final ConstraintLayout constraintLayout2;

  @NonNull
  public final ConstraintLayout constraintLayout3;

  @NonNull
  public final ConstraintLayout constraintLayout4;

  @NonNull
  public final ConstraintLayout constraintLayout5;

  @NonNull
  public final Switch isSkipApp;

  @NonNull
  public final ListView listView;

  @NonNull
  public final TextView textView6;

  @NonNull
  public final TextView textView9;

  @NonNull
  public final TextView tipTextView;

  /**
   * Private, so instances come only from bind, after every view has been found.
   */
  private ActivityAppInfoBinding(@NonNull ConstraintLayout rootView,
      @NonNull Switch SpecifyApplicationBtn, @NonNull ImageView app1Back,
      @NonNull ConstraintLayout constraintLayout1, @NonNull ConstraintLayout constraintLayout2,
      @NonNull ConstraintLayout constraintLayout3, @NonNull ConstraintLayout constraintLayout4,
      @NonNull ConstraintLayout constraintLayout5, @NonNull Switch isSkipApp,
      @NonNull ListView listView, @NonNull TextView textView6, @NonNull TextView textView9,
      @NonNull TextView tipTextView) {
    this.rootView = rootView;
    this.SpecifyApplicationBtn = SpecifyApplicationBtn;
    this.app1Back = app1Back;
    this.constraintLayout1 = constraintLayout1;
    this.constraintLayout2 = constraintLayout2;
    this.constraintLayout3 = constraintLayout3;
    this.constraintLayout4 = constraintLayout4;
    this.constraintLayout5 = constraintLayout5;
    this.isSkipApp = isSkipApp;
    this.listView = listView;
    this.textView6 = textView6;
    this.textView9 = textView9;
    this.tipTextView = tipTextView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityAppInfoBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent with no attaching means the layout is inflated without layout parameters from
    // a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAppInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches the view here; it is added by hand below. This way bind always
    // receives the layout's own root, which inflating with attach set to true would replace with
    // the parent.
    View root = inflater.inflate(R.layout.activity_app_info, parent, false);
    // parent must be non-null whenever attachToParent is true, since addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityAppInfoBinding bind(@NonNull View rootView) {
    // id keeps the last id tried, so after a break it names the view that was not found.
    int id;
    missingId: {
      // Lookups run in field order and stop at the first miss. For example, if listView is absent,
      // the first eight lookups succeed and the break leaves id at R.id.listView.
      id = R.id.SpecifyApplicationBtn;
      Switch SpecifyApplicationBtn = ViewBindings.findChildViewById(rootView, id);
      if (SpecifyApplicationBtn == null) {
        break missingId;
      }

      id = R.id.app1_back;
      ImageView app1Back = ViewBindings.findChildViewById(rootView, id);
      if (app1Back == null) {
        break missingId;
      }

      id = R.id.constraintLayout1;
      ConstraintLayout constraintLayout1 = ViewBindings.findChildViewById(rootView, id);
      if (constraintLayout1 == null) {
        break missingId;
      }

      id = R.id.constraintLayout2;
      ConstraintLayout constraintLayout2 = ViewBindings.findChildViewById(rootView, id);
      if (constraintLayout2 == null) {
        break missingId;
      }

      id = R.id.constraintLayout3;
      ConstraintLayout constraintLayout3 = ViewBindings.findChildViewById(rootView, id);
      if (constraintLayout3 == null) {
        break missingId;
      }

      id = R.id.constraintLayout4;
      ConstraintLayout constraintLayout4 = ViewBindings.findChildViewById(rootView, id);
      if (constraintLayout4 == null) {
        break missingId;
      }

      id = R.id.constraintLayout5;
      ConstraintLayout constraintLayout5 = ViewBindings.findChildViewById(rootView, id);
      if (constraintLayout5 == null) {
        break missingId;
      }

      id = R.id.isSkipApp;
      Switch isSkipApp = ViewBindings.findChildViewById(rootView, id);
      if (isSkipApp == null) {
        break missingId;
      }

      id = R.id.listView;
      ListView listView = ViewBindings.findChildViewById(rootView, id);
      if (listView == null) {
        break missingId;
      }

      id = R.id.textView6;
      TextView textView6 = ViewBindings.findChildViewById(rootView, id);
      if (textView6 == null) {
        break missingId;
      }

      id = R.id.textView9;
      TextView textView9 = ViewBindings.findChildViewById(rootView, id);
      if (textView9 == null) {
        break missingId;
      }

      id = R.id.tipTextView;
      TextView tipTextView = ViewBindings.findChildViewById(rootView, id);
      if (tipTextView == null) {
        break missingId;
      }

      // The cast requires the root to be a ConstraintLayout; any other root type throws
      // ClassCastException here.
      return new ActivityAppInfoBinding((ConstraintLayout) rootView, SpecifyApplicationBtn,
          app1Back, constraintLayout1, constraintLayout2, constraintLayout3, constraintLayout4,
          constraintLayout5, isSkipApp, listView, textView6, textView9, tipTextView);
    }
    // getResourceName returns the "package:type/name" form, e.g.
    // "com.sydefen.wyip:id/listView".
    String missingId = rootView.getResources().getResourceName(id);
    // Reached only through a break, so each failure reports exactly one missing view, the first in
    // lookup order.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

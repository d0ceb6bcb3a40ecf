/*
 * Inflates vserion_update and binds its ConstraintLayout root to eight children: an ignore
 * TextView, an ImageView, a nested ConstraintLayout, four numbered TextViews and an update
 * TextView. bind tries each id in sequence, recording it in id before the search, and leaves the
 * labelled block at the first child not found, so the exception names exactly that child. Only
 * when all eight are present does it build the instance, which then holds them as public final
 * fields. The inflate overloads create the tree and then defer to bind, so every path goes through
 * the same checks.
 */
package com.sydefen.wyip.databinding;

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

import com.sydefen.wyip.R;

public final class VserionUpdateBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView updateVersionIgnore;

  @NonNull
  public final ImageView updateVersionImg1;

  /**
   * This field is itself a ConstraintLayout inside the root and is distinct from rootView; the
   * root is reached through getRoot.
   */
  @NonNull
  public final ConstraintLayout updateVersionLayout1;

  @NonNull
  public final TextView updateVersionText1;

  @NonNull
  public final TextView updateVersionText2;

  @NonNull
  public final TextView updateVersionText3;

  @NonNull
  public final TextView updateVersionText4;

  @NonNull
  public final TextView updateVersionUpdate;

  private VserionUpdateBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView updateVersionIgnore, @NonNull ImageView updateVersionImg1,
      @NonNull ConstraintLayout updateVersionLayout1, @NonNull TextView updateVersionText1,
      @NonNull TextView updateVersionText2, @NonNull TextView updateVersionText3,
      @NonNull TextView updateVersionText4, @NonNull TextView updateVersionUpdate) {
    this.rootView = rootView;
    this.updateVersionIgnore = updateVersionIgnore;
    this.updateVersionImg1 = updateVersionImg1;
    this.updateVersionLayout1 = updateVersionLayout1;
    this.updateVersionText1 = updateVersionText1;
    this.updateVersionText2 = updateVersionText2;
    this.updateVersionText3 = updateVersionText3;
    this.updateVersionText4 = updateVersionText4;
    this.updateVersionUpdate = updateVersionUpdate;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static VserionUpdateBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static VserionUpdateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false, so the inflater returns the inflated root rather than the parent.
    // That keeps bind receiving the layout's own root even when attachToParent is true.
    View root = inflater.inflate(R.layout.vserion_update, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static VserionUpdateBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one can be named in the exception.
    int id;
    // Ids are checked in the order shown below. With only updateVersion_text3 missing, the first
    // four lookups succeed, id is set to R.id.updateVersion_text3, and the remaining ids are not
    // searched.
    missingId: {
      id = R.id.updateVersion_ignore;
      TextView updateVersionIgnore = ViewBindings.findChildViewById(rootView, id);
      if (updateVersionIgnore == null) {
        break missingId;
      }

      id = R.id.updateVersion_img1;
      ImageView updateVersionImg1 = ViewBindings.findChildViewById(rootView, id);
      if (updateVersionImg1 == null) {
        break missingId;
      }

      id = R.id.updateVersion_Layout1;
      // findChildViewById is generic, so the result is typed by this assignment. A view with this
      // id that is not a ConstraintLayout would fail with ClassCastException here instead of
      // taking the null path.
      ConstraintLayout updateVersionLayout1 = ViewBindings.findChildViewById(rootView, id);
      if (updateVersionLayout1 == null) {
        break missingId;
      }

      id = R.id.updateVersion_text1;
      TextView updateVersionText1 = ViewBindings.findChildViewById(rootView, id);
      if (updateVersionText1 == null) {
        break missingId;
      }

      id = R.id.updateVersion_text2;
      TextView updateVersionText2 = ViewBindings.findChildViewById(rootView, id);
      if (updateVersionText2 == null) {
        break missingId;
      }

      id = R.id.updateVersion_text3;
      TextView updateVersionText3 = ViewBindings.findChildViewById(rootView, id);
      if (updateVersionText3 == null) {
        break missingId;
      }

      id = R.id.updateVersion_text4;
      TextView updateVersionText4 = ViewBindings.findChildViewById(rootView, id);
      if (updateVersionText4 == null) {
        break missingId;
      }

      id = R.id.updateVersion_update;
      TextView updateVersionUpdate = ViewBindings.findChildViewById(rootView, id);
      if (updateVersionUpdate == null) {
        break missingId;
      }

      return new VserionUpdateBinding((ConstraintLayout) rootView, updateVersionIgnore,
          updateVersionImg1, updateVersionLayout1, updateVersionText1, updateVersionText2,
          updateVersionText3, updateVersionText4, updateVersionUpdate);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

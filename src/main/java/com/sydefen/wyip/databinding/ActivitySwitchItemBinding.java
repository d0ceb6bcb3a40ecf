/*
 * Inflates the activity_switch_item layout and exposes its ConstraintLayout root together with the
 * WebView found under switchItemView. Both inflate overloads route through bind, which is the
 * single place the instance is built. bind fails with a NullPointerException naming the resource
 * when that WebView is absent.
 */
package com.sydefen.wyip.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.sydefen.wyip.R;

public final class ActivitySwitchItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final WebView switchItemView;

  private ActivitySwitchItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull WebView switchItemView) {
    this.rootView = rootView;
    this.switchItemView = switchItemView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySwitchItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySwitchItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_switch_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySwitchItemBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one can be named in the exception.
    int id;
    // Breaking out of this labelled block skips the return and lands on the throw below, so every
    // failed lookup shares one error path.
    missingId: {
      id = R.id.switchItemView;
      WebView switchItemView = ViewBindings.findChildViewById(rootView, id);
      if (switchItemView == null) {
        break missingId;
      }

      // The cast assumes the layout's root is a ConstraintLayout; a different root type throws
      // ClassCastException here.
      return new ActivitySwitchItemBinding((ConstraintLayout) rootView, switchItemView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

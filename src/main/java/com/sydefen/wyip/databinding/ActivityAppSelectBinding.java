/*
 * Binds the activity_app_select layout. inflate creates the tree, and bind resolves its three
 * required children, app1_back, constraintLayout1 and listView, into final fields, throwing if one
 * is absent. getRoot returns the ConstraintLayout root for the caller to display.
 */
package com.sydefen.wyip.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ListView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.sydefen.wyip.R;

public final class ActivityAppSelectBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView app1Back;

  @NonNull
  public final ConstraintLayout constraintLayout1;

  @NonNull
  public final ListView listView;

  private ActivityAppSelectBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView app1Back,
      @NonNull ConstraintLayout constraintLayout1, @NonNull ListView listView) {
    this.rootView = rootView;
    this.app1Back = app1Back;
    this.constraintLayout1 = constraintLayout1;
    this.listView = listView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityAppSelectBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAppSelectBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated without attaching and added by hand below, so bind gets the layout root even when
    // attaching to a parent.
    View root = inflater.inflate(R.layout.activity_app_select, parent, false);
    // parent is dereferenced here, so it must be non-null whenever attachToParent is true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityAppSelectBinding bind(@NonNull View rootView) {
    int id;
    // Each failed lookup breaks out with id still set to that view. For example, a missing
    // listView leaves id at R.id.listView after the other two were found.
    missingId: {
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

      id = R.id.listView;
      ListView listView = ViewBindings.findChildViewById(rootView, id);
      if (listView == null) {
        break missingId;
      }

      // rootView must be a ConstraintLayout for this cast to succeed.
      return new ActivityAppSelectBinding((ConstraintLayout) rootView, app1Back, constraintLayout1,
          listView);
    }
    // The id is reported by full resource name, e.g. "com.sydefen.wyip:id/listView".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

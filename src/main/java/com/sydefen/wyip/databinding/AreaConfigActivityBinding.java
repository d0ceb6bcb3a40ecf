/*
 * Inflates area_config_activity and gives typed access to its ConstraintLayout root and the
 * selectAreaView WebView. Construction happens only inside bind, which is reached either directly
 * with an existing view or through the inflate overloads, so callers never see an instance whose
 * WebView is null.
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

public final class AreaConfigActivityBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final WebView selectAreaView;

  private AreaConfigActivityBinding(@NonNull ConstraintLayout rootView,
      @NonNull WebView selectAreaView) {
    this.rootView = rootView;
    this.selectAreaView = selectAreaView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AreaConfigActivityBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, no layout params are generated from one and nothing is attached; the caller
    // must place the returned root.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AreaConfigActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.area_config_activity, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AreaConfigActivityBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one can be named in the exception.
    int id;
    missingId: {
      id = R.id.select_area_view;
      WebView selectAreaView = ViewBindings.findChildViewById(rootView, id);
      if (selectAreaView == null) {
        break missingId;
      }

      return new AreaConfigActivityBinding((ConstraintLayout) rootView, selectAreaView);
    }
    // getResourceName turns the numeric id into its full resource name, so the message identifies
    // the view by name rather than by number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

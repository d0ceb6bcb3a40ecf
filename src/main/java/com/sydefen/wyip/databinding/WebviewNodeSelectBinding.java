/*
 * Inflates webview_node_select and gives typed access to its ConstraintLayout root and the
 * selectNodeView WebView. bind is the only place the private constructor is called, and both
 * inflate overloads reach it after creating the view tree. Any instance therefore holds a WebView
 * that was found under the root.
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

public final class WebviewNodeSelectBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final WebView selectNodeView;

  private WebviewNodeSelectBinding(@NonNull ConstraintLayout rootView,
      @NonNull WebView selectNodeView) {
    this.rootView = rootView;
    this.selectNodeView = selectNodeView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static WebviewNodeSelectBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so no layout params come from a container and the root is left
    // unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static WebviewNodeSelectBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.webview_node_select, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static WebviewNodeSelectBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one can be named in the exception.
    int id;
    missingId: {
      id = R.id.select_node_view;
      // A null result means no descendant carries select_node_view; control then leaves the block
      // and the resource name is reported.
      WebView selectNodeView = ViewBindings.findChildViewById(rootView, id);
      if (selectNodeView == null) {
        break missingId;
      }

      return new WebviewNodeSelectBinding((ConstraintLayout) rootView, selectNodeView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

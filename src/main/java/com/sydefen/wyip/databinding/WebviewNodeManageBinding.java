/*
 * Binds the webview_node_manage layout, whose RelativeLayout root holds a single WebView stored as
 * manageNode. Both inflate overloads end in bind, which throws a NullPointerException naming the
 * id when that WebView is missing.
 */
package com.sydefen.wyip.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.sydefen.wyip.R;

public final class WebviewNodeManageBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final WebView manageNode;

  private WebviewNodeManageBinding(@NonNull RelativeLayout rootView, @NonNull WebView manageNode) {
    this.rootView = rootView;
    this.manageNode = manageNode;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static WebviewNodeManageBinding inflate(@NonNull LayoutInflater inflater) {
    // The parent is null and nothing is attached; the caller places getRoot() itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static WebviewNodeManageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching by hand keeps the returned view the layout root even when attachToParent is true.
    View root = inflater.inflate(R.layout.webview_node_manage, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static WebviewNodeManageBinding bind(@NonNull View rootView) {
    int id;
    // A break skips the return, and the throw below names R.id.manageNode, the only id checked.
    missingId: {
      id = R.id.manageNode;
      WebView manageNode = rootView.findViewById(id);
      if (manageNode == null) {
        break missingId;
      }

      // The root must be a RelativeLayout, or this cast throws.
      return new WebviewNodeManageBinding((RelativeLayout) rootView, manageNode);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

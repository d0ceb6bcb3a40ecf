/*
 * Binds the webview_common layout, a ConstraintLayout root holding one WebView. Both inflate
 * overloads end in bind, which throws a NullPointerException naming common_web_view if that
 * WebView is absent.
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

import com.sydefen.wyip.R;

public final class WebviewCommonBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final WebView commonWebView;

  private WebviewCommonBinding(@NonNull ConstraintLayout rootView, @NonNull WebView commonWebView) {
    this.rootView = rootView;
    this.commonWebView = commonWebView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static WebviewCommonBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent, so the root gets no parent layout params and stays detached until the
    // caller adds getRoot().
    return inflate(inflater, null, false);
  }

  @NonNull
  public static WebviewCommonBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params only; attaching happens separately so bind gets the
    // layout's own root.
    View root = inflater.inflate(R.layout.webview_common, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static WebviewCommonBinding bind(@NonNull View rootView) {
    int id;
    // A break leaves this block with id still set to the missing view's id, which the message
    // below resolves to a name.
    missingId: {
      id = R.id.common_web_view;
      WebView commonWebView = rootView.findViewById(id);
      if (commonWebView == null) {
        break missingId;
      }

      // This cast fails if the layout root is not a ConstraintLayout.
      return new WebviewCommonBinding((ConstraintLayout) rootView, commonWebView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

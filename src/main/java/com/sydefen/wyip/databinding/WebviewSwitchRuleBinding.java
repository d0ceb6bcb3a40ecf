/*
 * Inflates webview_switch_rule and exposes its RelativeLayout root with the WebView whose id is
 * switchRule. bind finds that WebView and wraps both views in an instance, or throws a
 * NullPointerException carrying the resource name when it is absent. The inflate overloads feed
 * their freshly built tree into bind.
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
import androidx.viewbinding.ViewBindings;

import com.sydefen.wyip.R;

public final class WebviewSwitchRuleBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final WebView switchRule;

  private WebviewSwitchRuleBinding(@NonNull RelativeLayout rootView, @NonNull WebView switchRule) {
    this.rootView = rootView;
    this.switchRule = switchRule;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static WebviewSwitchRuleBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static WebviewSwitchRuleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.webview_switch_rule, parent, false);
    if (attachToParent) {
      // This addView runs only when attachToParent is true, which requires a non-null parent; the
      // view is appended as the parent's last child.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static WebviewSwitchRuleBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one can be named in the exception.
    int id;
    missingId: {
      id = R.id.switchRule;
      WebView switchRule = ViewBindings.findChildViewById(rootView, id);
      if (switchRule == null) {
        break missingId;
      }

      // The root must be a RelativeLayout, otherwise this cast throws ClassCastException.
      return new WebviewSwitchRuleBinding((RelativeLayout) rootView, switchRule);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Binds the activity_buy_node layout, whose ConstraintLayout root must contain a WebView with the
 * id buyNodeView; bind throws, naming that id, when it is absent.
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

public final class ActivityBuyNodeBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final WebView buyNodeView;

  private ActivityBuyNodeBinding(@NonNull ConstraintLayout rootView,
      @NonNull WebView buyNodeView) {
    this.rootView = rootView;
    this.buyNodeView = buyNodeView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityBuyNodeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityBuyNodeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches the view itself, so bind receives the layout root. When
    // attachToParent is true, a non-null parent gets the view through addView.
    View root = inflater.inflate(R.layout.activity_buy_node, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityBuyNodeBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The only lookup. If it misses, id still holds R.id.buyNodeView for the message below.
      id = R.id.buyNodeView;
      WebView buyNodeView = ViewBindings.findChildViewById(rootView, id);
      if (buyNodeView == null) {
        break missingId;
      }

      return new ActivityBuyNodeBinding((ConstraintLayout) rootView, buyNodeView);
    }
    // getResourceName turns the numeric id into its package:id/name text for the exception
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Binds the three child views of the fragment_tab_renew layout to final fields: an ImageView, a
 * ConstraintLayout and a WebView inside a RelativeLayout root. inflate inflates the layout and
 * hands its root to bind. bind checks each lookup and calls the private constructor only once all
 * three are found. Otherwise it throws a NullPointerException naming the first missing ID.
 */
package com.sydefen.wyip.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.sydefen.wyip.R;

public final class FragmentTabRenewBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView renewImageView;

  @NonNull
  public final ConstraintLayout renewLoading;

  @NonNull
  public final WebView renewWebView;

  private FragmentTabRenewBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView renewImageView, @NonNull ConstraintLayout renewLoading,
      @NonNull WebView renewWebView) {
    this.rootView = rootView;
    this.renewImageView = renewImageView;
    this.renewLoading = renewLoading;
    this.renewWebView = renewWebView;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentTabRenewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentTabRenewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is used only to give the root layout params, and the root is added to it by hand
    // below. That step needs a non-null parent whenever attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_tab_renew, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentTabRenewBinding bind(@NonNull View rootView) {
    int id;
    // The first null lookup breaks out of this block, and id keeps that view's ID so the code
    // after the block can name it.
    missingId: {
      // The IDs renew_imageView and renew_loading map to the camel-case fields renewImageView and
      // renewLoading, while renewWebView keeps the same name in the layout and in the field.
      id = R.id.renew_imageView;
      ImageView renewImageView = rootView.findViewById(id);
      if (renewImageView == null) {
        break missingId;
      }

      id = R.id.renew_loading;
      ConstraintLayout renewLoading = rootView.findViewById(id);
      if (renewLoading == null) {
        break missingId;
      }

      id = R.id.renewWebView;
      WebView renewWebView = rootView.findViewById(id);
      if (renewWebView == null) {
        break missingId;
      }

      // Unchecked cast: rootView must be a RelativeLayout, or a ClassCastException follows even
      // when every child was found.
      return new FragmentTabRenewBinding((RelativeLayout) rootView, renewImageView, renewLoading,
          renewWebView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

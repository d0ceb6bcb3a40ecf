/*
 * Binds the three child views of the fragment_tab_recharge layout to final fields: an ImageView, a
 * ConstraintLayout and a WebView under a RelativeLayout root. inflate creates the layout and
 * passes its root to bind. bind finds each child in turn and builds the object through the private
 * constructor only when none is missing. The first absent view is reported as a
 * NullPointerException carrying its resource name.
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

public final class FragmentTabRechargeBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView rechargeImageView;

  @NonNull
  public final ConstraintLayout rechargeLoading;

  @NonNull
  public final WebView rechargeWebView;

  private FragmentTabRechargeBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView rechargeImageView, @NonNull ConstraintLayout rechargeLoading,
      @NonNull WebView rechargeWebView) {
    this.rootView = rootView;
    this.rechargeImageView = rechargeImageView;
    this.rechargeLoading = rechargeLoading;
    this.rechargeWebView = rechargeWebView;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentTabRechargeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentTabRechargeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches by itself; parent, when given, only shapes the root's layout
    // params. Attaching happens below and requires parent to be non-null when attachToParent is
    // true.
    View root = inflater.inflate(R.layout.fragment_tab_recharge, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentTabRechargeBinding bind(@NonNull View rootView) {
    int id;
    // A break from this labeled block skips the return and leaves id holding the ID of the lookup
    // that came back null.
    missingId: {
      // The layout IDs recharge_imageView and recharge_loading become the camel-case names
      // rechargeImageView and rechargeLoading, while rechargeWebView is unchanged.
      id = R.id.recharge_imageView;
      ImageView rechargeImageView = rootView.findViewById(id);
      if (rechargeImageView == null) {
        break missingId;
      }

      id = R.id.recharge_loading;
      ConstraintLayout rechargeLoading = rootView.findViewById(id);
      if (rechargeLoading == null) {
        break missingId;
      }

      id = R.id.rechargeWebView;
      WebView rechargeWebView = rootView.findViewById(id);
      if (rechargeWebView == null) {
        break missingId;
      }

      // The root is cast to RelativeLayout without a check, so binding a root of another type
      // throws ClassCastException at this point.
      return new FragmentTabRechargeBinding((RelativeLayout) rootView, rechargeImageView,
          rechargeLoading, rechargeWebView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Binds the three child views of the fragment_tab_personal layout to final fields: an ImageView, a
 * ConstraintLayout and a WebView under a RelativeLayout root. inflate builds the layout and passes
 * its root to bind. bind looks up each view in turn and calls the private constructor only when
 * all three exist. A missing view ends in a NullPointerException that names its resource, never in
 * a partly filled object.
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

public final class FragmentTabPersonalBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView personalImageView;

  @NonNull
  public final ConstraintLayout personalLoading;

  @NonNull
  public final WebView personalWebView;

  private FragmentTabPersonalBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView personalImageView, @NonNull ConstraintLayout personalLoading,
      @NonNull WebView personalWebView) {
    this.rootView = rootView;
    this.personalImageView = personalImageView;
    this.personalLoading = personalLoading;
    this.personalWebView = personalWebView;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentTabPersonalBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentTabPersonalBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only supplies layout params for the root here, and attaching is done by hand just
    // below. That step needs a non-null parent whenever attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_tab_personal, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentTabPersonalBinding bind(@NonNull View rootView) {
    int id;
    // A single-exit labeled block: the first null lookup breaks out with id still holding that
    // view's ID, which the message below resolves to a name.
    missingId: {
      // The underscored IDs personal_imageView and personal_loading map to camel-case fields,
      // while personalWebView keeps the same name in the layout and in the field.
      id = R.id.personal_imageView;
      ImageView personalImageView = rootView.findViewById(id);
      if (personalImageView == null) {
        break missingId;
      }

      id = R.id.personal_loading;
      ConstraintLayout personalLoading = rootView.findViewById(id);
      if (personalLoading == null) {
        break missingId;
      }

      id = R.id.personalWebView;
      WebView personalWebView = rootView.findViewById(id);
      if (personalWebView == null) {
        break missingId;
      }

      // The cast to RelativeLayout is unchecked, so a root of another type throws
      // ClassCastException even after all three lookups succeed.
      return new FragmentTabPersonalBinding((RelativeLayout) rootView, personalImageView,
          personalLoading, personalWebView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

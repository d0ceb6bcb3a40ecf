/*
 * Inflates the activity_main layout and holds typed references to its ConstraintLayout root and
 * its logo ImageView. Callers either use one of the two inflate overloads, both of which end in
 * bind, or call bind on a view tree they already have. bind checks that the required child is
 * present before any instance exists, so a constructed binding never holds a missing view.
 */
package com.sydefen.wyip.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.sydefen.wyip.R;

public final class ActivityMainBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView mainLogoImage;

  private ActivityMainBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView mainLogoImage) {
    this.rootView = rootView;
    this.mainLogoImage = mainLogoImage;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed so the inflater can build layout params for it. Attaching is left as
    // false here and is done by addView below, only when asked.
    View root = inflater.inflate(R.layout.activity_main, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMainBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one can be named in the exception.
    int id;
    missingId: {
      id = R.id.main_logo_image;
      ImageView mainLogoImage = ViewBindings.findChildViewById(rootView, id);
      if (mainLogoImage == null) {
        break missingId;
      }

      return new ActivityMainBinding((ConstraintLayout) rootView, mainLogoImage);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

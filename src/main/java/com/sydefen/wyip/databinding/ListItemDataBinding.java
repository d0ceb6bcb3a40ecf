/*
 * Inflates list_item_data and binds its LinearLayout root to an app icon ImageView and a title
 * TextView. The inflate overloads produce the view tree and pass it to bind. bind searches for the
 * icon first and the title second, and builds the instance only after both are found.
 */
package com.sydefen.wyip.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.sydefen.wyip.R;

public final class ListItemDataBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView phoneAppIcon;

  @NonNull
  public final TextView textTitle;

  private ListItemDataBinding(@NonNull LinearLayout rootView, @NonNull ImageView phoneAppIcon,
      @NonNull TextView textTitle) {
    this.rootView = rootView;
    this.phoneAppIcon = phoneAppIcon;
    this.textTitle = textTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ListItemDataBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ListItemDataBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent lets its layout params apply to the inflated root even when attachToParent is
    // false. When attachToParent is true, the view is added below rather than by the inflater.
    View root = inflater.inflate(R.layout.list_item_data, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ListItemDataBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one can be named in the exception.
    int id;
    missingId: {
      id = R.id.phone_app_icon;
      ImageView phoneAppIcon = ViewBindings.findChildViewById(rootView, id);
      if (phoneAppIcon == null) {
        break missingId;
      }

      // Reaching here means the icon was found; if the title is then missing, id now names
      // text_title in the thrown message.
      id = R.id.text_title;
      TextView textTitle = ViewBindings.findChildViewById(rootView, id);
      if (textTitle == null) {
        break missingId;
      }

      return new ListItemDataBinding((LinearLayout) rootView, phoneAppIcon, textTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

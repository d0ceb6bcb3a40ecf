/*
 * Inflates list_item_data2 and binds a LinearLayout root to three children: a CheckBox, an app
 * icon ImageView and a title TextView. bind looks up each child in turn and stops at the first one
 * that is missing, so an instance exists only when all three were found. The inflate overloads
 * create the view tree and then hand it to bind, so both paths apply the same checks.
 */
package com.sydefen.wyip.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.sydefen.wyip.R;

public final class ListItemData2Binding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CheckBox checkboxOperateData;

  @NonNull
  public final ImageView phoneAppIcon;

  @NonNull
  public final TextView textTitle;

  private ListItemData2Binding(@NonNull LinearLayout rootView,
      @NonNull CheckBox checkboxOperateData, @NonNull ImageView phoneAppIcon,
      @NonNull TextView textTitle) {
    this.rootView = rootView;
    this.checkboxOperateData = checkboxOperateData;
    this.phoneAppIcon = phoneAppIcon;
    this.textTitle = textTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ListItemData2Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ListItemData2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.list_item_data2, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ListItemData2Binding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one can be named in the exception.
    int id;
    // Lookups run in the order checkbox, icon, title. If the checkbox is found but phone_app_icon
    // is not, id is left at R.id.phone_app_icon, that name appears in the exception, and
    // text_title is never searched.
    missingId: {
      id = R.id.checkbox_operate_data;
      CheckBox checkboxOperateData = ViewBindings.findChildViewById(rootView, id);
      if (checkboxOperateData == null) {
        break missingId;
      }

      id = R.id.phone_app_icon;
      ImageView phoneAppIcon = ViewBindings.findChildViewById(rootView, id);
      if (phoneAppIcon == null) {
        break missingId;
      }

      id = R.id.text_title;
      TextView textTitle = ViewBindings.findChildViewById(rootView, id);
      if (textTitle == null) {
        break missingId;
      }

      // The root must be a LinearLayout, or this cast throws ClassCastException.
      return new ListItemData2Binding((LinearLayout) rootView, checkboxOperateData, phoneAppIcon,
          textTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

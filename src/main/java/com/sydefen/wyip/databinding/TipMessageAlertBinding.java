/*
 * Inflates tip_message_alert and exposes its RelativeLayout root with an icon ImageView and three
 * TextViews for content, time and title. bind checks the four children in a fixed order and throws
 * on the first absent one, so a constructed binding always carries all four views. Both inflate
 * overloads end in bind, so inflating and binding an existing tree follow the same checks.
 */
package com.sydefen.wyip.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.sydefen.wyip.R;

public final class TipMessageAlertBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView customIcon;

  @NonNull
  public final TextView tvCustomContent;

  @NonNull
  public final TextView tvCustomTime;

  @NonNull
  public final TextView tvCustomTitle;

  private TipMessageAlertBinding(@NonNull RelativeLayout rootView, @NonNull ImageView customIcon,
      @NonNull TextView tvCustomContent, @NonNull TextView tvCustomTime,
      @NonNull TextView tvCustomTitle) {
    this.rootView = rootView;
    this.customIcon = customIcon;
    this.tvCustomContent = tvCustomContent;
    this.tvCustomTime = tvCustomTime;
    this.tvCustomTitle = tvCustomTitle;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TipMessageAlertBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TipMessageAlertBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.tip_message_alert, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TipMessageAlertBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one can be named in the exception.
    int id;
    // Lookup order is icon, content, time, title. For a tree that lacks both tv_custom_time and
    // tv_custom_title, the search stops at time and only that name is reported.
    missingId: {
      id = R.id.custom_icon;
      ImageView customIcon = ViewBindings.findChildViewById(rootView, id);
      if (customIcon == null) {
        break missingId;
      }

      id = R.id.tv_custom_content;
      TextView tvCustomContent = ViewBindings.findChildViewById(rootView, id);
      if (tvCustomContent == null) {
        break missingId;
      }

      id = R.id.tv_custom_time;
      TextView tvCustomTime = ViewBindings.findChildViewById(rootView, id);
      if (tvCustomTime == null) {
        break missingId;
      }

      id = R.id.tv_custom_title;
      TextView tvCustomTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvCustomTitle == null) {
        break missingId;
      }

      // The root must be a RelativeLayout for this cast to succeed; otherwise a ClassCastException
      // is thrown after every child was already found.
      return new TipMessageAlertBinding((RelativeLayout) rootView, customIcon, tvCustomContent,
          tvCustomTime, tvCustomTitle);
    }
    // getResourceName resolves the last id tried into its full resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

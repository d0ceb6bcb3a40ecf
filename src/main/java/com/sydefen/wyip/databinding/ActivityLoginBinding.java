/*
 * Binds the login screen layout R.layout.activity_login to typed fields in the same way as the
 * home binding. inflate builds the tree and passes its root to bind, which checks each required
 * child by id, throws at the first one absent, and otherwise hands all views to the private
 * constructor. Of its twelve child fields, only textCenter may be null.
 */
package com.sydefen.wyip.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.sydefen.wyip.R;

public final class ActivityLoginBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Capitalized because the field keeps the spelling of its id, VersionTextView.
   */
  @NonNull
  public final TextView VersionTextView;

  @NonNull
  public final CheckBox autoSignCheckbox;

  @NonNull
  public final ImageView imageView;

  @NonNull
  public final ConstraintLayout loginUsernamePasswordLayout;

  @NonNull
  public final EditText password;

  @NonNull
  public final CheckBox rememberCheckbox;

  @NonNull
  public final Button signInBtn;

  /**
   * The only optional view: bind looks up R.id.text_center without a null check, so readers must
   * test it.
   */
  @Nullable
  public final TextView textCenter;

  @NonNull
  public final TextView titleName;

  @NonNull
  public final LinearLayout updateLinearLayout;

  @NonNull
  public final TextView updateSoftTextView;

  @NonNull
  public final EditText username;

  /**
   * Private, so only bind constructs it. Argument order must match both the field list and the
   * call in bind, since several arguments share the type TextView, CheckBox or EditText and a swap
   * would still compile.
   */
  private ActivityLoginBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView VersionTextView, @NonNull CheckBox autoSignCheckbox,
      @NonNull ImageView imageView, @NonNull ConstraintLayout loginUsernamePasswordLayout,
      @NonNull EditText password, @NonNull CheckBox rememberCheckbox, @NonNull Button signInBtn,
      @Nullable TextView textCenter, @NonNull TextView titleName,
      @NonNull LinearLayout updateLinearLayout, @NonNull TextView updateSoftTextView,
      @NonNull EditText username) {
    this.rootView = rootView;
    this.VersionTextView = VersionTextView;
    this.autoSignCheckbox = autoSignCheckbox;
    this.imageView = imageView;
    this.loginUsernamePasswordLayout = loginUsernamePasswordLayout;
    this.password = password;
    this.rememberCheckbox = rememberCheckbox;
    this.signInBtn = signInBtn;
    this.textCenter = textCenter;
    this.titleName = titleName;
    this.updateLinearLayout = updateLinearLayout;
    this.updateSoftTextView = updateSoftTextView;
    this.username = username;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityLoginBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates detached, with no parent to supply layout params for the root.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityLoginBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so the inflater returns the layout root rather than parent. parent
    // must be non-null whenever attachToParent is true, because addView is then called on it.
    View root = inflater.inflate(R.layout.activity_login, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Requires rootView to be a ConstraintLayout containing every non-optional id. A matching id on
   * a view of another class throws ClassCastException at that local's assignment.
   */
  @NonNull
  public static ActivityLoginBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      // Lookups follow field order, so if both password and username were missing the exception
      // names password.
      id = R.id.VersionTextView;
      TextView VersionTextView = ViewBindings.findChildViewById(rootView, id);
      if (VersionTextView == null) {
        break missingId;
      }

      id = R.id.autoSignCheckbox;
      CheckBox autoSignCheckbox = ViewBindings.findChildViewById(rootView, id);
      if (autoSignCheckbox == null) {
        break missingId;
      }

      id = R.id.imageView;
      ImageView imageView = ViewBindings.findChildViewById(rootView, id);
      if (imageView == null) {
        break missingId;
      }

      id = R.id.login_username_password_layout;
      ConstraintLayout loginUsernamePasswordLayout = ViewBindings.findChildViewById(rootView, id);
      if (loginUsernamePasswordLayout == null) {
        break missingId;
      }

      id = R.id.password;
      EditText password = ViewBindings.findChildViewById(rootView, id);
      if (password == null) {
        break missingId;
      }

      id = R.id.rememberCheckbox;
      CheckBox rememberCheckbox = ViewBindings.findChildViewById(rootView, id);
      if (rememberCheckbox == null) {
        break missingId;
      }

      id = R.id.signInBtn;
      Button signInBtn = ViewBindings.findChildViewById(rootView, id);
      if (signInBtn == null) {
        break missingId;
      }

      // Never stored in id, so a missing text_center cannot trigger the exception.
      TextView textCenter = ViewBindings.findChildViewById(rootView, R.id.text_center);

      id = R.id.titleName;
      TextView titleName = ViewBindings.findChildViewById(rootView, id);
      if (titleName == null) {
        break missingId;
      }

      id = R.id.updateLinearLayout;
      LinearLayout updateLinearLayout = ViewBindings.findChildViewById(rootView, id);
      if (updateLinearLayout == null) {
        break missingId;
      }

      id = R.id.updateSoftTextView;
      TextView updateSoftTextView = ViewBindings.findChildViewById(rootView, id);
      if (updateSoftTextView == null) {
        break missingId;
      }

      id = R.id.username;
      EditText username = ViewBindings.findChildViewById(rootView, id);
      if (username == null) {
        break missingId;
      }

      // The ConstraintLayout cast here is the only type check on rootView itself.
      return new ActivityLoginBinding((ConstraintLayout) rootView, VersionTextView,
          autoSignCheckbox, imageView, loginUsernamePasswordLayout, password, rememberCheckbox,
          signInBtn, textCenter, titleName, updateLinearLayout, updateSoftTextView, username);
    }
    // id holds the required view that failed. Its name reads like
    // "com.sydefen.wyip:id/username".
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing here means any ActivityLoginBinding that is returned has all of its @NonNull fields
    // set.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

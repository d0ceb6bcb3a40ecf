/*
 * Holds typed references to the views of layout activity_forget. The inflate overloads build that
 * layout and hand its root to bind. bind looks up eight child views by id and passes them, with
 * the root cast to ConstraintLayout, to the private constructor. If any id is absent, bind throws
 * a NullPointerException naming the first missing one, so callers get either a fully filled
 * binding or an exception.
 */
package com.sydefen.wyip.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.sydefen.wyip.R;

public final class ActivityForgetBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button forgetChecked;

  @NonNull
  public final EditText forgetPassword;

  @NonNull
  public final EditText forgetPhone;

  @NonNull
  public final Button forgetSend;

  @NonNull
  public final EditText forgetVerificationCode;

  @NonNull
  public final ImageView imageView4;

  @NonNull
  public final ConstraintLayout linearLayout;

  @NonNull
  public final TextView registerToLogin;

  private ActivityForgetBinding(@NonNull ConstraintLayout rootView, @NonNull Button forgetChecked,
      @NonNull EditText forgetPassword, @NonNull EditText forgetPhone, @NonNull Button forgetSend,
      @NonNull EditText forgetVerificationCode, @NonNull ImageView imageView4,
      @NonNull ConstraintLayout linearLayout, @NonNull TextView registerToLogin) {
    this.rootView = rootView;
    this.forgetChecked = forgetChecked;
    this.forgetPassword = forgetPassword;
    this.forgetPhone = forgetPhone;
    this.forgetSend = forgetSend;
    this.forgetVerificationCode = forgetVerificationCode;
    this.imageView4 = imageView4;
    this.linearLayout = linearLayout;
    this.registerToLogin = registerToLogin;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root gets no layout params from a container and is not
   * attached anywhere.
   */
  @NonNull
  public static ActivityForgetBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityForgetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can derive the root's layout params from it;
    // attachToRoot is false here, and addView below does the attaching, which needs a non-null
    // parent when attachToParent is true.
    View root = inflater.inflate(R.layout.activity_forget, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityForgetBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // Each step stores the id before its lookup, so a break leaves the failed id in id. The checks
    // run in declaration order, so only the first absent view is reported.
    missingId: {
      id = R.id.forget_checked;
      Button forgetChecked = rootView.findViewById(id);
      if (forgetChecked == null) {
        break missingId;
      }

      id = R.id.forget_password;
      EditText forgetPassword = rootView.findViewById(id);
      if (forgetPassword == null) {
        break missingId;
      }

      id = R.id.forget_phone;
      EditText forgetPhone = rootView.findViewById(id);
      if (forgetPhone == null) {
        break missingId;
      }

      id = R.id.forget_send;
      Button forgetSend = rootView.findViewById(id);
      if (forgetSend == null) {
        break missingId;
      }

      id = R.id.forget_verification_code;
      EditText forgetVerificationCode = rootView.findViewById(id);
      if (forgetVerificationCode == null) {
        break missingId;
      }

      id = R.id.imageView4;
      ImageView imageView4 = rootView.findViewById(id);
      if (imageView4 == null) {
        break missingId;
      }

      id = R.id.linearLayout;
      ConstraintLayout linearLayout = rootView.findViewById(id);
      if (linearLayout == null) {
        break missingId;
      }

      id = R.id.register_toLogin;
      TextView registerToLogin = rootView.findViewById(id);
      if (registerToLogin == null) {
        break missingId;
      }

      // The cast requires the root view itself to be a ConstraintLayout; any other type raises
      // ClassCastException.
      return new ActivityForgetBinding((ConstraintLayout) rootView, forgetChecked, forgetPassword,
          forgetPhone, forgetSend, forgetVerificationCode, imageView4, linearLayout,
          registerToLogin);
    }
    // getResourceName gives the full name in the form package:id/entry, for example ending in
    // id/forget_send when that lookup was the one that failed, and this becomes the exception
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

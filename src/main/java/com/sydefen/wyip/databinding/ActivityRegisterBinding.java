/*
 * Binds seventeen child views of layout activity_register to public final fields under a
 * ConstraintLayout root. inflate builds the tree and calls bind, which fetches each view by id in
 * a fixed order. The private constructor receives them all at once, so a binding never exists with
 * a field unset. If a lookup returns null, bind stops there and throws NullPointerException naming
 * that id, and views after it are not searched.
 */
package com.sydefen.wyip.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.sydefen.wyip.R;

public final class ActivityRegisterBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Both this field and linearLayout are ConstraintLayouts, bound from the distinct ids
   * R.id.LinearLayout1 and R.id.linearLayout; the two names differ only in the case of the first
   * letter.
   */
  @NonNull
  public final ConstraintLayout LinearLayout1;

  @NonNull
  public final RadioButton extensionAgentButton;

  @NonNull
  public final EditText extensionEditText;

  @NonNull
  public final RadioButton extensionHideButton;

  /**
   * Despite its name this field is typed RadioGroup, found by R.id.extensionRadioButton, while
   * each of the three RadioButton fields comes from its own lookup.
   */
  @NonNull
  public final RadioGroup extensionRadioButton;

  @NonNull
  public final RadioButton extensionUserButton;

  @NonNull
  public final ImageView imageView4;

  @NonNull
  public final ConstraintLayout linearLayout;

  @NonNull
  public final TextView pageTip;

  @NonNull
  public final Button registerChecked;

  @NonNull
  public final EditText registerPassword;

  @NonNull
  public final EditText registerPhone;

  @NonNull
  public final EditText registerQq;

  @NonNull
  public final TextView registerToLogin;

  @NonNull
  public final Button sendVerificationCode;

  @NonNull
  public final TextView textView13;

  @NonNull
  public final EditText verificationCode;

  /**
   * Takes the root plus the seventeen views in the same order bind finds them; only bind inside
   * this class can call it.
   */
  private ActivityRegisterBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout LinearLayout1, @NonNull RadioButton extensionAgentButton,
      @NonNull EditText extensionEditText, @NonNull RadioButton extensionHideButton,
      @NonNull RadioGroup extensionRadioButton, @NonNull RadioButton extensionUserButton,
      @NonNull ImageView imageView4, @NonNull ConstraintLayout linearLayout,
      @NonNull TextView pageTip, @NonNull Button registerChecked,
      @NonNull EditText registerPassword, @NonNull EditText registerPhone,
      @NonNull EditText registerQq, @NonNull TextView registerToLogin,
      @NonNull Button sendVerificationCode, @NonNull TextView textView13,
      @NonNull EditText verificationCode) {
    this.rootView = rootView;
    this.LinearLayout1 = LinearLayout1;
    this.extensionAgentButton = extensionAgentButton;
    this.extensionEditText = extensionEditText;
    this.extensionHideButton = extensionHideButton;
    this.extensionRadioButton = extensionRadioButton;
    this.extensionUserButton = extensionUserButton;
    this.imageView4 = imageView4;
    this.linearLayout = linearLayout;
    this.pageTip = pageTip;
    this.registerChecked = registerChecked;
    this.registerPassword = registerPassword;
    this.registerPhone = registerPhone;
    this.registerQq = registerQq;
    this.registerToLogin = registerToLogin;
    this.sendVerificationCode = sendVerificationCode;
    this.textView13 = textView13;
    this.verificationCode = verificationCode;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityRegisterBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as inflating with a null parent and no attaching, so the root receives no layout params
    // from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityRegisterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // A non-null parent lets the inflater give the root layout params that match that parent.
    // attachToRoot is forced false and addView below does the attaching, so attachToParent true
    // needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_register, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityRegisterBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // The labelled block acts as a single exit: every failed lookup breaks out to the shared error
    // path below, carrying its id in the variable set just before the lookup.
    missingId: {
      id = R.id.LinearLayout1;
      ConstraintLayout LinearLayout1 = rootView.findViewById(id);
      if (LinearLayout1 == null) {
        break missingId;
      }

      id = R.id.extensionAgentButton;
      RadioButton extensionAgentButton = rootView.findViewById(id);
      if (extensionAgentButton == null) {
        break missingId;
      }

      id = R.id.extensionEditText;
      EditText extensionEditText = rootView.findViewById(id);
      if (extensionEditText == null) {
        break missingId;
      }

      id = R.id.extensionHideButton;
      RadioButton extensionHideButton = rootView.findViewById(id);
      if (extensionHideButton == null) {
        break missingId;
      }

      id = R.id.extensionRadioButton;
      // findViewById is generic, so the assignment target fixes the type; a view of another class
      // under this id would throw ClassCastException here.
      RadioGroup extensionRadioButton = rootView.findViewById(id);
      if (extensionRadioButton == null) {
        break missingId;
      }

      id = R.id.extensionUserButton;
      RadioButton extensionUserButton = rootView.findViewById(id);
      if (extensionUserButton == null) {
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

      id = R.id.page_tip;
      TextView pageTip = rootView.findViewById(id);
      if (pageTip == null) {
        break missingId;
      }

      id = R.id.register_checked;
      Button registerChecked = rootView.findViewById(id);
      if (registerChecked == null) {
        break missingId;
      }

      id = R.id.register_password;
      EditText registerPassword = rootView.findViewById(id);
      if (registerPassword == null) {
        break missingId;
      }

      id = R.id.register_phone;
      EditText registerPhone = rootView.findViewById(id);
      if (registerPhone == null) {
        break missingId;
      }

      id = R.id.register_qq;
      EditText registerQq = rootView.findViewById(id);
      if (registerQq == null) {
        break missingId;
      }

      id = R.id.register_toLogin;
      TextView registerToLogin = rootView.findViewById(id);
      if (registerToLogin == null) {
        break missingId;
      }

      id = R.id.send_verification_code;
      Button sendVerificationCode = rootView.findViewById(id);
      if (sendVerificationCode == null) {
        break missingId;
      }

      id = R.id.textView13;
      TextView textView13 = rootView.findViewById(id);
      if (textView13 == null) {
        break missingId;
      }

      // This is the last lookup; once it succeeds nothing can break out of the block.
      id = R.id.verification_code;
      EditText verificationCode = rootView.findViewById(id);
      if (verificationCode == null) {
        break missingId;
      }

      // The root must itself be a ConstraintLayout for this cast; the arguments follow the
      // constructor's order exactly.
      return new ActivityRegisterBinding((ConstraintLayout) rootView, LinearLayout1,
          extensionAgentButton, extensionEditText, extensionHideButton, extensionRadioButton,
          extensionUserButton, imageView4, linearLayout, pageTip, registerChecked, registerPassword,
          registerPhone, registerQq, registerToLogin, sendVerificationCode, textView13,
          verificationCode);
    }
    // Reached only after a break. For example, if every view up to register_qq was found but
    // register_toLogin was not, id holds R.id.register_toLogin and the message ends with
    // id/register_toLogin.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

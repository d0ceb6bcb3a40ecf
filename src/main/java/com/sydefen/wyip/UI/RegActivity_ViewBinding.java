/*
 * Connects RegActivity's fields and its onClick method to views in the layout. The constructor
 * looks up each required view and stores the EditTexts and send button in the activity. It gives
 * the send, register and to-login views listeners that all forward to the single onClick, which
 * tells them apart by id. unbind undoes this and may be called only once.
 */
package com.sydefen.wyip.UI;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.sydefen.wyip.R;

public class RegActivity_ViewBinding implements Unbinder {
  private RegActivity target;

  private View sendVerificationCodeView;

  private View registerCheckedView;

  private View registerToLoginView;

  /**
   * Searches from the window's decor view, so the content view must already be set, as onCreate
   * does before binding.
   */
  @UiThread
  public RegActivity_ViewBinding(RegActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public RegActivity_ViewBinding(final RegActivity target, View source) {
    this.target = target;

    View view;
    target.mPhoneText = Utils.findRequiredViewAsType(source, R.id.register_phone, "field 'mPhoneText'", EditText.class);
    target.mPasswordText = Utils.findRequiredViewAsType(source, R.id.register_password, "field 'mPasswordText'", EditText.class);
    target.mQQText = Utils.findRequiredViewAsType(source, R.id.register_qq, "field 'mQQText'", EditText.class);
    target.mVerificationCodeText = Utils.findRequiredViewAsType(source, R.id.verification_code, "field 'mVerificationCodeText'", EditText.class);
    // The send button is both a bound field and a click source, so it is looked up once as a View
    // and then cast.
    view = Utils.findRequiredView(source, R.id.send_verification_code, "field 'send_verification_code' and method 'onClick'");
    target.send_verification_code = Utils.castView(view, R.id.send_verification_code, "field 'send_verification_code'", Button.class);
    // View references are kept only so unbind can remove their listeners.
    sendVerificationCodeView = view;
    // Each listener is a debouncing wrapper whose doClick forwards the clicked view to onClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.register_checked, "method 'onClick'");
    registerCheckedView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.register_toLogin, "method 'onClick'");
    registerToLoginView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    RegActivity target = this.target;
    // Because target is nulled first, a second unbind throws here instead of clearing twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mPhoneText = null;
    target.mPasswordText = null;
    target.mQQText = null;
    target.mVerificationCodeText = null;
    target.send_verification_code = null;

    sendVerificationCodeView.setOnClickListener(null);
    sendVerificationCodeView = null;
    registerCheckedView.setOnClickListener(null);
    registerCheckedView = null;
    registerToLoginView.setOnClickListener(null);
    registerToLoginView = null;
  }
}

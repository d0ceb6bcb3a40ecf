/*
 * Connects AppFilterSelectActivity's back button to onViewClicked with a debouncing click
 * listener. unbind detaches that listener and may run only once.
 */
package com.sydefen.wyip.UI;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.sydefen.wyip.R;

public class AppFilterSelectActivity_ViewBinding implements Unbinder {
  private AppFilterSelectActivity target;

  private View backView;

  public AppFilterSelectActivity_ViewBinding(AppFilterSelectActivity target) {
    // Binds against the decor view, so the content view must already be set.
    this(target, target.getWindow().getDecorView());
  }

  public AppFilterSelectActivity_ViewBinding(AppFilterSelectActivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.app1_back, "method 'onViewClicked'");
    // Kept so unbind can remove the listener later.
    backView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    AppFilterSelectActivity target = this.target;
    // Throws on a second call because target is nulled the first time.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    backView.setOnClickListener(null);
    backView = null;
  }
}

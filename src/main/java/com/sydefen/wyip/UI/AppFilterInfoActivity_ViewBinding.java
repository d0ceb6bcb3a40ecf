/*
 * Connects AppFilterInfoActivity to its layout. It assigns each annotated view field by id, with
 * the view's type checked, and routes clicks on the back button and on constraintLayout4 to
 * onViewClicked. unbind reverses all of this once, clearing the fields and removing the click
 * listeners.
 */
package com.sydefen.wyip.UI;

import android.view.View;
import android.widget.ListView;
import android.widget.Switch;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.sydefen.wyip.R;

public class AppFilterInfoActivity_ViewBinding implements Unbinder {
  private AppFilterInfoActivity target;

  private View backView;
  private View constraintLayout4View;

  public AppFilterInfoActivity_ViewBinding(AppFilterInfoActivity target) {
    // Looks the views up under the window's decor view, so setContentView must have run before
    // binding.
    this(target, target.getWindow().getDecorView());
  }

  public AppFilterInfoActivity_ViewBinding(AppFilterInfoActivity target, View source) {
    this.target = target;

    // Each findRequiredViewAsType call fails with an exception naming the field if the id is
    // missing from the layout or has another type.
    target.mSpecifyApplicationBtn = Utils.findRequiredViewAsType(source, R.id.SpecifyApplicationBtn, "field 'mSpecifyApplicationBtn'", Switch.class);
    target.mIsSkipApp = Utils.findRequiredViewAsType(source, R.id.isSkipApp, "field 'mIsSkipApp'", Switch.class);
    target.constraintLayout3 = Utils.findRequiredViewAsType(source, R.id.constraintLayout3, "field 'constraintLayout3'", ConstraintLayout.class);
    target.constraintLayout5 = Utils.findRequiredViewAsType(source, R.id.constraintLayout5, "field 'constraintLayout5'", ConstraintLayout.class);
    target.mListView = Utils.findRequiredViewAsType(source, R.id.listView, "field 'mListView'", ListView.class);
    target.mTipTextView = Utils.findRequiredViewAsType(source, R.id.tipTextView, "field 'mTipTextView'", TextView.class);
    View view;
    view = Utils.findRequiredView(source, R.id.app1_back, "method 'onViewClicked'");
    // The clicked views are kept only so that unbind can detach their listeners.
    backView = view;
    // ButterKnife's debouncing listener drops a click that arrives right after another one, so one
    // tap cannot run onViewClicked twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.constraintLayout4, "method 'onViewClicked'");
    constraintLayout4View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    AppFilterInfoActivity target = this.target;
    // A second unbind throws, because target is cleared on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mSpecifyApplicationBtn = null;
    target.mIsSkipApp = null;
    target.constraintLayout3 = null;
    target.constraintLayout5 = null;
    target.mListView = null;
    target.mTipTextView = null;

    backView.setOnClickListener(null);
    backView = null;
    constraintLayout4View.setOnClickListener(null);
    constraintLayout4View = null;
  }
}

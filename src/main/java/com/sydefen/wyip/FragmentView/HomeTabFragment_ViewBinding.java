/*
 * Connects HomeTabFragment to its layout. The constructor finds each required view in source by
 * id, casts it, stores it in a fragment field, and gives eleven views a debouncing click listener
 * that forwards to target.onViewClicked. unbind undoes all of it: it nulls the 23 fragment fields,
 * removes the eleven listeners and drops its own references. The layout must contain every listed
 * id, and unbind may be called only once per binding.
 */
package com.sydefen.wyip.FragmentView;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.sydefen.wyip.R;
import com.sydefen.wyip.Tool.BreatheView;
import com.sydefen.wyip.Tool.RollTextView;

public class HomeTabFragment_ViewBinding implements Unbinder
{
  /**
   * Set by the constructor and cleared by unbind; a null value marks the binding as already
   * released.
   */
  private HomeTabFragment target;

  /**
   * This field and the ten below each keep one view that received a click listener, so unbind can
   * detach it later.
   */
  private View view7f0900e8;

  private View view7f09018c;

  private View view7f0900f7;

  private View view7f09033e;

  private View view7f0900ca;

  private View view7f09006a;

  private View view7f090210;

  private View view7f090167;

  private View view7f090134;

  private View view7f0902cd;

  private View view7f090073;

  /**
   * The third argument of every lookup describes the field or method needing the view, and
   * Butterknife uses it in the exception it throws when the id is missing from source.
   */
  public HomeTabFragment_ViewBinding (final HomeTabFragment target, View source)
  {
    this.target = target;

    View view;
    // Views that are both a field and a click target take two steps: find the view, then cast it
    // to the field's type while keeping the uncast reference for unbind.
    view = Utils.findRequiredView (source, R.id.delayTextView, "field 'mDelayTextView' and method 'onViewClicked'");
    target.mDelayTextView = Utils.castView (view, R.id.delayTextView, "field 'mDelayTextView'", TextView.class);
    view7f0900e8 = view;
    // DebouncingOnClickListener ignores further clicks until a reset posted to the main thread
    // runs, so a quick double tap reaches onViewClicked once.
    view.setOnClickListener (new DebouncingOnClickListener ()
    {
      @Override
      public void doClick (View p0)
      {
        // Every listener forwards to the same onViewClicked, which must tell the clicked views
        // apart by their id.
        target.onViewClicked (p0);
      }
    });
    // Display-only views are found and cast in one call and keep no extra reference.
    target.mUsernameTextView = Utils.findRequiredViewAsType (source, R.id.usernameTextView, "field 'mUsernameTextView'", TextView.class);
    target.mAreaNameTextView = Utils.findRequiredViewAsType (source, R.id.areaNameView, "field 'mAreaNameTextView'", TextView.class);
    target.mNodeOrderTextView = Utils.findRequiredViewAsType (source, R.id.nodeOrder, "field 'mNodeOrderTextView'", TextView.class);
    target.mIpInfoTextView = Utils.findRequiredViewAsType (source, R.id.ipInfoTextView, "field 'mIpInfoTextView'", TextView.class);
    view = Utils.findRequiredView (source, R.id.itemNameTextView, "field 'mItemNameTextView' and method 'onViewClicked'");
    target.mItemNameTextView = Utils.castView (view, R.id.itemNameTextView, "field 'mItemNameTextView'", TextView.class);
    view7f09018c = view;
    view.setOnClickListener (new DebouncingOnClickListener ()
    {
      @Override
      public void doClick (View p0)
      {
        target.onViewClicked (p0);
      }
    });
    target.mVersionTextView = Utils.findRequiredViewAsType (source, R.id.versionTextView, "field 'mVersionTextView'", TextView.class);
    target.mTextDisConnect = Utils.findRequiredViewAsType (source, R.id.textDisConnect, "field 'mTextDisConnect'", TextView.class);
    view = Utils.findRequiredView (source, R.id.disConnectButton, "field 'mDisConnectButton' and method 'onViewClicked'");
    target.mDisConnectButton = Utils.castView (view, R.id.disConnectButton, "field 'mDisConnectButton'", TextView.class);
    view7f0900f7 = view;
    view.setOnClickListener (new DebouncingOnClickListener ()
    {
      @Override
      public void doClick (View p0)
      {
        target.onViewClicked (p0);
      }
    });
    target.mErrorTipTextView = Utils.findRequiredViewAsType (source, R.id.errorTipText, "field 'mErrorTipTextView'", TextView.class);
    target.mTaocanTextView = Utils.findRequiredViewAsType (source, R.id.taocanTextView, "field 'mTaocanTextView'", TextView.class);
    target.mExpireTimeTextView2 = Utils.findRequiredViewAsType (source, R.id.expireTimeTextView2, "field 'mExpireTimeTextView2'", TextView.class);
    target.mSwitchIpTipTextView = Utils.findRequiredViewAsType (source, R.id.SwitchIpTipTextView, "field 'mSwitchIpTipTextView'", TextView.class);
    target.mSwitchIpTipTextView2 = Utils.findRequiredViewAsType (source, R.id.SwitchIpTipTextView2, "field 'mSwitchIpTipTextView2'", TextView.class);
    view = Utils.findRequiredView (source, R.id.updateSoftTextView, "field 'mUpdateSoftTextView' and method 'onViewClicked'");
    target.mUpdateSoftTextView = Utils.castView (view, R.id.updateSoftTextView, "field 'mUpdateSoftTextView'", TextView.class);
    // The same find, cast, keep and listen sequence repeats for itemNameTextView,
    // disConnectButton, updateSoftTextView and connectStateIconImageView.
    view7f09033e = view;
    view.setOnClickListener (new DebouncingOnClickListener ()
    {
      @Override
      public void doClick (View p0)
      {
        target.onViewClicked (p0);
      }
    });
    target.mDeviceNumber = Utils.findRequiredViewAsType (source, R.id.deviceNumber, "field 'mDeviceNumber'", TextView.class);
    // The cast checks against the project's own BreatheView class, so the layout must use that
    // type for brv3, brv2 and brv1.
    target.mBrv3 = Utils.findRequiredViewAsType (source, R.id.brv3, "field 'mBrv3'", BreatheView.class);
    target.mBrv2 = Utils.findRequiredViewAsType (source, R.id.brv2, "field 'mBrv2'", BreatheView.class);
    target.mBrv1 = Utils.findRequiredViewAsType (source, R.id.brv1, "field 'mBrv1'", BreatheView.class);
    target.mDisconnect = Utils.findRequiredViewAsType (source, R.id.disconnect, "field 'mDisconnect'", ImageView.class);
    view = Utils.findRequiredView (source, R.id.connectStateIconImageView, "field 'mConnectStatue' and method 'onViewClicked'");
    target.mConnectStatue = Utils.castView (view, R.id.connectStateIconImageView, "field 'mConnectStatue'", ImageView.class);
    view7f0900ca = view;
    view.setOnClickListener (new DebouncingOnClickListener ()
    {
      @Override
      public void doClick (View p0)
      {
        target.onViewClicked (p0);
      }
    });
    target.mXuanZhuanImageView = Utils.findRequiredViewAsType (source, R.id.xuanZhuanImageView, "field 'mXuanZhuanImageView'", ImageView.class);
    // mHomeTipMessage is checked against RollTextView, another project class.
    target.mHomeTipMessage = Utils.findRequiredViewAsType (source, R.id.home_tip_message, "field 'mHomeTipMessage'", RollTextView.class);
    // The next six views are click targets only: the description names just the method, and no
    // fragment field is set.
    view = Utils.findRequiredView (source, R.id.afterSaleImage, "method 'onViewClicked'");
    view7f09006a = view;
    view.setOnClickListener (new DebouncingOnClickListener ()
    {
      @Override
      public void doClick (View p0)
      {
        target.onViewClicked (p0);
      }
    });
    view = Utils.findRequiredView (source, R.id.nodeOrderSelectImageView, "method 'onViewClicked'");
    view7f090210 = view;
    view.setOnClickListener (new DebouncingOnClickListener ()
    {
      @Override
      public void doClick (View p0)
      {
        target.onViewClicked (p0);
      }
    });
    view = Utils.findRequiredView (source, R.id.helpImage, "method 'onViewClicked'");
    view7f090167 = view;
    view.setOnClickListener (new DebouncingOnClickListener ()
    {
      @Override
      public void doClick (View p0)
      {
        target.onViewClicked (p0);
      }
    });
    view = Utils.findRequiredView (source, R.id.feedbackImage, "method 'onViewClicked'");
    view7f090134 = view;
    view.setOnClickListener (new DebouncingOnClickListener ()
    {
      @Override
      public void doClick (View p0)
      {
        target.onViewClicked (p0);
      }
    });
    view = Utils.findRequiredView (source, R.id.switchRuleTextView, "method 'onViewClicked'");
    view7f0902cd = view;
    view.setOnClickListener (new DebouncingOnClickListener ()
    {
      @Override
      public void doClick (View p0)
      {
        target.onViewClicked (p0);
      }
    });
    // Last of the eleven click targets; like the rest, its listener captures the final target
    // parameter, not this.target.
    view = Utils.findRequiredView (source, R.id.areaConfigTextView, "method 'onViewClicked'");
    view7f090073 = view;
    view.setOnClickListener (new DebouncingOnClickListener ()
    {
      @Override
      public void doClick (View p0)
      {
        target.onViewClicked (p0);
      }
    });
  }

  @Override
  public void unbind ()
  {
    // this.target is read into a local and cleared before any other work, so a second unbind
    // throws instead of repeating the teardown.
    HomeTabFragment target = this.target;
    if (target == null)
      throw new IllegalStateException ("Bindings already cleared.");
    this.target = null;

    // Clearing the 23 fields leaves the fragment holding none of the bound views.
    target.mDelayTextView = null;
    target.mUsernameTextView = null;
    target.mAreaNameTextView = null;
    target.mNodeOrderTextView = null;
    target.mIpInfoTextView = null;
    target.mItemNameTextView = null;
    target.mVersionTextView = null;
    target.mTextDisConnect = null;
    target.mDisConnectButton = null;
    target.mErrorTipTextView = null;
    target.mTaocanTextView = null;
    target.mExpireTimeTextView2 = null;
    target.mSwitchIpTipTextView = null;
    target.mSwitchIpTipTextView2 = null;
    target.mUpdateSoftTextView = null;
    target.mDeviceNumber = null;
    target.mBrv3 = null;
    target.mBrv2 = null;
    target.mBrv1 = null;
    target.mDisconnect = null;
    target.mConnectStatue = null;
    target.mXuanZhuanImageView = null;
    target.mHomeTipMessage = null;

    // Each listener is removed before its field is nulled, since the anonymous listeners keep the
    // fragment reachable through the captured target.
    view7f0900e8.setOnClickListener (null);
    view7f0900e8 = null;
    view7f09018c.setOnClickListener (null);
    view7f09018c = null;
    view7f0900f7.setOnClickListener (null);
    view7f0900f7 = null;
    view7f09033e.setOnClickListener (null);
    view7f09033e = null;
    view7f0900ca.setOnClickListener (null);
    view7f0900ca = null;
    view7f09006a.setOnClickListener (null);
    view7f09006a = null;
    view7f090210.setOnClickListener (null);
    view7f090210 = null;
    view7f090167.setOnClickListener (null);
    view7f090167 = null;
    view7f090134.setOnClickListener (null);
    view7f090134 = null;
    view7f0902cd.setOnClickListener (null);
    view7f0902cd = null;
    // The same remove-then-null step runs for all eleven kept views, matching the eleven listeners
    // set in the constructor.
    view7f090073.setOnClickListener (null);
    view7f090073 = null;
  }
}

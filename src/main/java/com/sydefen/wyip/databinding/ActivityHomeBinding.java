/*
 * Connects the home screen layout R.layout.activity_home to typed fields. inflate builds the view
 * tree from that layout and hands its root to bind. bind looks up each child by its R.id, throws
 * at the first required one that is absent, and otherwise passes every view to the private
 * constructor. Callers then read the public final fields and getRoot. The fields are set once, so
 * the object keeps the views found at bind time and never looks them up again.
 */
package com.sydefen.wyip.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.sydefen.wyip.R;

public final class ActivityHomeBinding implements ViewBinding {
  /**
   * The view that was passed to bind, cast to ConstraintLayout; it is kept private and exposed
   * through getRoot.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView apiTextView;

  @NonNull
  public final TextView buyTextView;

  @NonNull
  public final TextView buyTextView2;

  @NonNull
  public final TextView connectStateCircle;

  @NonNull
  public final TextView connectStateSmallCircle;

  @NonNull
  public final ConstraintLayout constraintLayout1;

  /**
   * Field names come from the ids with underscores dropped, so deviceInfo11 is the view with id
   * deviceInfo1_1 and deviceInfo43 the one with id deviceInfo4_3.
   */
  @NonNull
  public final TextView deviceInfo11;

  @NonNull
  public final TextView deviceInfo13;

  @NonNull
  public final TextView deviceInfo14;

  @NonNull
  public final TextView deviceInfo15;

  @NonNull
  public final TextView deviceInfo21;

  @NonNull
  public final TextView deviceInfo24;

  @NonNull
  public final TextView deviceInfo31;

  @NonNull
  public final TextView deviceInfo34;

  @NonNull
  public final TextView deviceInfo41;

  @NonNull
  public final TextView deviceInfo43;

  /**
   * May be null: bind looks it up without a check, so code that reads deviceInfo47 must test it
   * first.
   */
  @Nullable
  public final TextView deviceInfo47;

  @NonNull
  public final TextView deviceInfo51;

  /**
   * May be null for the same reason as deviceInfo47.
   */
  @Nullable
  public final TextView deviceInfo53;

  @NonNull
  public final TextView deviceNumberTextView;

  @NonNull
  public final TextView errorInfoMsg;

  @NonNull
  public final TextView homeUsername;

  @NonNull
  public final TextView leftBtnCenter;

  @NonNull
  public final TextView nodeExpireTextView;

  @NonNull
  public final ConstraintLayout nodeInfoConstraint;

  @NonNull
  public final ConstraintLayout nodeInfoLayout1;

  @NonNull
  public final ConstraintLayout nodeInfoLayout2;

  @NonNull
  public final ConstraintLayout nodeInfoLayout3;

  @NonNull
  public final ConstraintLayout nodeInfoLayout4;

  /**
   * May be null; bind does not require nodeInfoLayout5 to be present.
   */
  @Nullable
  public final ConstraintLayout nodeInfoLayout5;

  @NonNull
  public final TextView nodeIpaddressTextView;

  @NonNull
  public final TextView nodeItemTextView;

  @NonNull
  public final TextView nodeOrderTextView;

  @NonNull
  public final TextView nodeRegionTextView;

  @NonNull
  public final Button offlineBtn;

  /**
   * Typed TextView despite its name, because bind assigns the lookup for R.id.rightBtn to a
   * TextView, so only TextView methods are available on it.
   */
  @NonNull
  public final TextView rightBtn;

  @NonNull
  public final TextView settingTextView;

  @NonNull
  public final TextView settingTextView2;

  @NonNull
  public final TextView stateTextview;

  @NonNull
  public final Button switchBtn;

  @NonNull
  public final ImageView switchItemBtn;

  @NonNull
  public final ImageView switchOrderBtn;

  @NonNull
  public final ImageView switchRegionBtn;

  @NonNull
  public final ImageView topLogoImage;

  @NonNull
  public final TextView updateVersionTextView;

  @NonNull
  public final TextView versionTextView;

  @NonNull
  public final ImageView vpnState;

  private ActivityHomeBinding(@NonNull ConstraintLayout rootView, @NonNull TextView apiTextView,
      @NonNull TextView buyTextView, @NonNull TextView buyTextView2,
      @NonNull TextView connectStateCircle, @NonNull TextView connectStateSmallCircle,
      @NonNull ConstraintLayout constraintLayout1, @NonNull TextView deviceInfo11,
      @NonNull TextView deviceInfo13, @NonNull TextView deviceInfo14,
      @NonNull TextView deviceInfo15, @NonNull TextView deviceInfo21,
      @NonNull TextView deviceInfo24, @NonNull TextView deviceInfo31,
      @NonNull TextView deviceInfo34, @NonNull TextView deviceInfo41,
      @NonNull TextView deviceInfo43, @Nullable TextView deviceInfo47,
      @NonNull TextView deviceInfo51, @Nullable TextView deviceInfo53,
      @NonNull TextView deviceNumberTextView, @NonNull TextView errorInfoMsg,
      @NonNull TextView homeUsername, @NonNull TextView leftBtnCenter,
      @NonNull TextView nodeExpireTextView, @NonNull ConstraintLayout nodeInfoConstraint,
      @NonNull ConstraintLayout nodeInfoLayout1, @NonNull ConstraintLayout nodeInfoLayout2,
      @NonNull ConstraintLayout nodeInfoLayout3, @NonNull ConstraintLayout nodeInfoLayout4,
      @Nullable ConstraintLayout nodeInfoLayout5, @NonNull TextView nodeIpaddressTextView,
      @NonNull TextView nodeItemTextView, @NonNull TextView nodeOrderTextView,
      @NonNull TextView nodeRegionTextView, @NonNull Button offlineBtn, @NonNull TextView rightBtn,
      @NonNull TextView settingTextView, @NonNull TextView settingTextView2,
      @NonNull TextView stateTextview, @NonNull Button switchBtn, @NonNull ImageView switchItemBtn,
      @NonNull ImageView switchOrderBtn, @NonNull ImageView switchRegionBtn,
      @NonNull ImageView topLogoImage, @NonNull TextView updateVersionTextView,
      @NonNull TextView versionTextView, @NonNull ImageView vpnState) {
    // Plain assignments with no checks; the constructor relies on bind having already rejected any
    // missing required view.
    this.rootView = rootView;
    this.apiTextView = apiTextView;
    this.buyTextView = buyTextView;
    this.buyTextView2 = buyTextView2;
    this.connectStateCircle = connectStateCircle;
    this.connectStateSmallCircle = connectStateSmallCircle;
    this.constraintLayout1 = constraintLayout1;
    this.deviceInfo11 = deviceInfo11;
    this.deviceInfo13 = deviceInfo13;
    this.deviceInfo14 = deviceInfo14;
    this.deviceInfo15 = deviceInfo15;
    this.deviceInfo21 = deviceInfo21;
    this.deviceInfo24 = deviceInfo24;
    this.deviceInfo31 = deviceInfo31;
    this.deviceInfo34 = deviceInfo34;
    this.deviceInfo41 = deviceInfo41;
    this.deviceInfo43 = deviceInfo43;
    this.deviceInfo47 = deviceInfo47;
    this.deviceInfo51 = deviceInfo51;
    this.deviceInfo53 = deviceInfo53;
    this.deviceNumberTextView = deviceNumberTextView;
    this.errorInfoMsg = errorInfoMsg;
    this.homeUsername = homeUsername;
    this.leftBtnCenter = leftBtnCenter;
    this.nodeExpireTextView = nodeExpireTextView;
    this.nodeInfoConstraint = nodeInfoConstraint;
    this.nodeInfoLayout1 = nodeInfoLayout1;
    this.nodeInfoLayout2 = nodeInfoLayout2;
    this.nodeInfoLayout3 = nodeInfoLayout3;
    this.nodeInfoLayout4 = nodeInfoLayout4;
    this.nodeInfoLayout5 = nodeInfoLayout5;
    this.nodeIpaddressTextView = nodeIpaddressTextView;
    this.nodeItemTextView = nodeItemTextView;
    this.nodeOrderTextView = nodeOrderTextView;
    this.nodeRegionTextView = nodeRegionTextView;
    this.offlineBtn = offlineBtn;
    this.rightBtn = rightBtn;
    this.settingTextView = settingTextView;
    this.settingTextView2 = settingTextView2;
    this.stateTextview = stateTextview;
    this.switchBtn = switchBtn;
    this.switchItemBtn = switchItemBtn;
    this.switchOrderBtn = switchOrderBtn;
    this.switchRegionBtn = switchRegionBtn;
    this.topLogoImage = topLogoImage;
    this.updateVersionTextView = updateVersionTextView;
    this.versionTextView = versionTextView;
    this.vpnState = vpnState;
  }

  /**
   * Returns the same view bind received, so its type is fixed by the ConstraintLayout cast in
   * bind.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent and attaches nothing, so the returned root is detached. With a null
   * parent the inflater has no ViewGroup from which to build layout params for the root's layout_
   * attributes.
   */
  @NonNull
  public static ActivityHomeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * When attachToParent is true, parent must be non-null, because parent.addView is then called on
   * it directly.
   */
  @NonNull
  public static ActivityHomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false even when attaching, because with true LayoutInflater returns
    // parent instead of the layout's own root, and bind would then cast and search the wrong view.
    // Passing parent still lets the inflater build layout params for the root.
    View root = inflater.inflate(R.layout.activity_home, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Works on any view whose tree holds the expected ids, not only one made by inflate. Each lookup
   * goes through ViewBindings.findChildViewById under rootView. The helper's generic result is
   * cast to the local's type, so a view found with the right id but another class throws
   * ClassCastException at that assignment.
   */
  @NonNull
  public static ActivityHomeBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    // Checks run in field order, and each one overwrites id before its lookup. If both buyTextView
    // and vpnState were missing, the break happens at buyTextView and the exception names that id
    // only, so fixing one missing view can reveal the next.
    missingId: {
      // id must be set before each lookup, because it is the value read after the block when that
      // lookup fails.
      id = R.id.apiTextView;
      TextView apiTextView = ViewBindings.findChildViewById(rootView, id);
      if (apiTextView == null) {
        break missingId;
      }

      id = R.id.buyTextView;
      TextView buyTextView = ViewBindings.findChildViewById(rootView, id);
      if (buyTextView == null) {
        break missingId;
      }

      id = R.id.buyTextView2;
      TextView buyTextView2 = ViewBindings.findChildViewById(rootView, id);
      if (buyTextView2 == null) {
        break missingId;
      }

      id = R.id.connectStateCircle;
      TextView connectStateCircle = ViewBindings.findChildViewById(rootView, id);
      if (connectStateCircle == null) {
        break missingId;
      }

      id = R.id.connectStateSmallCircle;
      TextView connectStateSmallCircle = ViewBindings.findChildViewById(rootView, id);
      if (connectStateSmallCircle == null) {
        break missingId;
      }

      id = R.id.constraintLayout1;
      ConstraintLayout constraintLayout1 = ViewBindings.findChildViewById(rootView, id);
      if (constraintLayout1 == null) {
        break missingId;
      }

      id = R.id.deviceInfo1_1;
      TextView deviceInfo11 = ViewBindings.findChildViewById(rootView, id);
      if (deviceInfo11 == null) {
        break missingId;
      }

      id = R.id.deviceInfo1_3;
      TextView deviceInfo13 = ViewBindings.findChildViewById(rootView, id);
      if (deviceInfo13 == null) {
        break missingId;
      }

      id = R.id.deviceInfo1_4;
      TextView deviceInfo14 = ViewBindings.findChildViewById(rootView, id);
      if (deviceInfo14 == null) {
        break missingId;
      }

      id = R.id.deviceInfo1_5;
      TextView deviceInfo15 = ViewBindings.findChildViewById(rootView, id);
      if (deviceInfo15 == null) {
        break missingId;
      }

      id = R.id.deviceInfo2_1;
      TextView deviceInfo21 = ViewBindings.findChildViewById(rootView, id);
      if (deviceInfo21 == null) {
        break missingId;
      }

      id = R.id.deviceInfo2_4;
      TextView deviceInfo24 = ViewBindings.findChildViewById(rootView, id);
      if (deviceInfo24 == null) {
        break missingId;
      }

      id = R.id.deviceInfo3_1;
      TextView deviceInfo31 = ViewBindings.findChildViewById(rootView, id);
      if (deviceInfo31 == null) {
        break missingId;
      }

      id = R.id.deviceInfo3_4;
      TextView deviceInfo34 = ViewBindings.findChildViewById(rootView, id);
      if (deviceInfo34 == null) {
        break missingId;
      }

      id = R.id.deviceInfo4_1;
      TextView deviceInfo41 = ViewBindings.findChildViewById(rootView, id);
      if (deviceInfo41 == null) {
        break missingId;
      }

      id = R.id.deviceInfo4_3;
      TextView deviceInfo43 = ViewBindings.findChildViewById(rootView, id);
      if (deviceInfo43 == null) {
        break missingId;
      }

      // The id is passed inline and never stored in id, so a null here neither breaks out nor
      // appears in any exception message.
      TextView deviceInfo47 = ViewBindings.findChildViewById(rootView, R.id.deviceInfo4_7);

      id = R.id.deviceInfo5_1;
      TextView deviceInfo51 = ViewBindings.findChildViewById(rootView, id);
      if (deviceInfo51 == null) {
        break missingId;
      }

      // Optional like deviceInfo47; a null result goes straight to the constructor.
      TextView deviceInfo53 = ViewBindings.findChildViewById(rootView, R.id.deviceInfo5_3);

      id = R.id.deviceNumberTextView;
      TextView deviceNumberTextView = ViewBindings.findChildViewById(rootView, id);
      if (deviceNumberTextView == null) {
        break missingId;
      }

      id = R.id.errorInfoMsg;
      TextView errorInfoMsg = ViewBindings.findChildViewById(rootView, id);
      if (errorInfoMsg == null) {
        break missingId;
      }

      id = R.id.home_username;
      TextView homeUsername = ViewBindings.findChildViewById(rootView, id);
      if (homeUsername == null) {
        break missingId;
      }

      id = R.id.leftBtnCenter;
      TextView leftBtnCenter = ViewBindings.findChildViewById(rootView, id);
      if (leftBtnCenter == null) {
        break missingId;
      }

      id = R.id.nodeExpireTextView;
      TextView nodeExpireTextView = ViewBindings.findChildViewById(rootView, id);
      if (nodeExpireTextView == null) {
        break missingId;
      }

      id = R.id.nodeInfoConstraint;
      ConstraintLayout nodeInfoConstraint = ViewBindings.findChildViewById(rootView, id);
      if (nodeInfoConstraint == null) {
        break missingId;
      }

      id = R.id.nodeInfoLayout1;
      ConstraintLayout nodeInfoLayout1 = ViewBindings.findChildViewById(rootView, id);
      if (nodeInfoLayout1 == null) {
        break missingId;
      }

      id = R.id.nodeInfoLayout2;
      ConstraintLayout nodeInfoLayout2 = ViewBindings.findChildViewById(rootView, id);
      if (nodeInfoLayout2 == null) {
        break missingId;
      }

      id = R.id.nodeInfoLayout3;
      ConstraintLayout nodeInfoLayout3 = ViewBindings.findChildViewById(rootView, id);
      if (nodeInfoLayout3 == null) {
        break missingId;
      }

      id = R.id.nodeInfoLayout4;
      ConstraintLayout nodeInfoLayout4 = ViewBindings.findChildViewById(rootView, id);
      if (nodeInfoLayout4 == null) {
        break missingId;
      }

      // Optional like deviceInfo47 and deviceInfo53; a null is passed to the constructor as is.
      ConstraintLayout nodeInfoLayout5 = ViewBindings.findChildViewById(rootView, R.id.nodeInfoLayout5);

      id = R.id.nodeIpaddressTextView;
      TextView nodeIpaddressTextView = ViewBindings.findChildViewById(rootView, id);
      if (nodeIpaddressTextView == null) {
        break missingId;
      }

      id = R.id.nodeItemTextView;
      TextView nodeItemTextView = ViewBindings.findChildViewById(rootView, id);
      if (nodeItemTextView == null) {
        break missingId;
      }

      id = R.id.nodeOrderTextView;
      TextView nodeOrderTextView = ViewBindings.findChildViewById(rootView, id);
      if (nodeOrderTextView == null) {
        break missingId;
      }

      id = R.id.nodeRegionTextView;
      TextView nodeRegionTextView = ViewBindings.findChildViewById(rootView, id);
      if (nodeRegionTextView == null) {
        break missingId;
      }

      id = R.id.offlineBtn;
      Button offlineBtn = ViewBindings.findChildViewById(rootView, id);
      if (offlineBtn == null) {
        break missingId;
      }

      id = R.id.rightBtn;
      TextView rightBtn = ViewBindings.findChildViewById(rootView, id);
      if (rightBtn == null) {
        break missingId;
      }

      id = R.id.settingTextView;
      TextView settingTextView = ViewBindings.findChildViewById(rootView, id);
      if (settingTextView == null) {
        break missingId;
      }

      id = R.id.settingTextView2;
      TextView settingTextView2 = ViewBindings.findChildViewById(rootView, id);
      if (settingTextView2 == null) {
        break missingId;
      }

      id = R.id.state_textview;
      TextView stateTextview = ViewBindings.findChildViewById(rootView, id);
      if (stateTextview == null) {
        break missingId;
      }

      id = R.id.switchBtn;
      Button switchBtn = ViewBindings.findChildViewById(rootView, id);
      if (switchBtn == null) {
        break missingId;
      }

      id = R.id.switchItemBtn;
      ImageView switchItemBtn = ViewBindings.findChildViewById(rootView, id);
      if (switchItemBtn == null) {
        break missingId;
      }

      id = R.id.switchOrderBtn;
      ImageView switchOrderBtn = ViewBindings.findChildViewById(rootView, id);
      if (switchOrderBtn == null) {
        break missingId;
      }

      id = R.id.switchRegionBtn;
      ImageView switchRegionBtn = ViewBindings.findChildViewById(rootView, id);
      if (switchRegionBtn == null) {
        break missingId;
      }

      id = R.id.top_logo_image;
      ImageView topLogoImage = ViewBindings.findChildViewById(rootView, id);
      if (topLogoImage == null) {
        break missingId;
      }

      id = R.id.updateVersionTextView;
      TextView updateVersionTextView = ViewBindings.findChildViewById(rootView, id);
      if (updateVersionTextView == null) {
        break missingId;
      }

      id = R.id.versionTextView;
      TextView versionTextView = ViewBindings.findChildViewById(rootView, id);
      if (versionTextView == null) {
        break missingId;
      }

      id = R.id.vpn_state;
      ImageView vpnState = ViewBindings.findChildViewById(rootView, id);
      if (vpnState == null) {
        break missingId;
      }

      // Reached only when every required lookup succeeded. The cast still throws
      // ClassCastException if rootView is not a ConstraintLayout, even after all children were
      // found.
      return new ActivityHomeBinding((ConstraintLayout) rootView, apiTextView, buyTextView,
          buyTextView2, connectStateCircle, connectStateSmallCircle, constraintLayout1,
          deviceInfo11, deviceInfo13, deviceInfo14, deviceInfo15, deviceInfo21, deviceInfo24,
          deviceInfo31, deviceInfo34, deviceInfo41, deviceInfo43, deviceInfo47, deviceInfo51,
          deviceInfo53, deviceNumberTextView, errorInfoMsg, homeUsername, leftBtnCenter,
          nodeExpireTextView, nodeInfoConstraint, nodeInfoLayout1, nodeInfoLayout2, nodeInfoLayout3,
          nodeInfoLayout4, nodeInfoLayout5, nodeIpaddressTextView, nodeItemTextView,
          nodeOrderTextView, nodeRegionTextView, offlineBtn, rightBtn, settingTextView,
          settingTextView2, stateTextview, switchBtn, switchItemBtn, switchOrderBtn, switchRegionBtn,
          topLogoImage, updateVersionTextView, versionTextView, vpnState);
    }
    // Only reached through a break, so id names the first missing required view. The name has the
    // form "package:id/entry", for example "com.sydefen.wyip:id/apiTextView".
    String missingId = rootView.getResources().getResourceName(id);
    // Throws instead of returning null, so callers get either a fully bound object or an exception
    // naming the missing view, never a partial binding.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

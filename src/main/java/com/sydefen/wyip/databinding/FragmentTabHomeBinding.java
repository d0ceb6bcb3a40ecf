/*
 * Binds the views of the fragment_tab_home layout to typed, final fields so callers reach each
 * widget without looking it up themselves. A caller gets an instance from inflate, which builds
 * the layout and hands its root to bind, or from bind on a view that is already inflated. bind
 * resolves all 46 child views under that root. Only if every one is found does it pass them, with
 * the root cast to ConstraintLayout, to the private constructor, which stores them unchanged.
 * After that the object holds no other state, and getRoot returns the same root on every call.
 */
package com.sydefen.wyip.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.sydefen.wyip.R;
import com.sydefen.wyip.Tool.BreatheView;
import com.sydefen.wyip.Tool.RollTextView;

/**
 * Final and implements ViewBinding, so code that accepts any ViewBinding can read this layout's
 * root through getRoot without knowing this class.
 */
public final class FragmentTabHomeBinding implements ViewBinding {
  /**
   * The outermost view of the inflated layout is kept private and exposed only through getRoot. It
   * is typed ConstraintLayout because bind casts the root to that type before storing it.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Every public field below is final and set once by the constructor from a lookup that bind has
   * already checked for null. Callers can use any of them without null checks for the life of this
   * object.
   */
  @NonNull
  public final TextView SwitchIpTipTextView;

  @NonNull
  public final TextView SwitchIpTipTextView2;

  @NonNull
  public final ImageView afterSaleImage;

  @NonNull
  public final TextView areaConfigTextView;

  @NonNull
  public final LinearLayout areaLayout;

  @NonNull
  public final TextView areaNameView;

  /**
   * brv1, brv2 and brv3 are three separate views, each found by its own ID. findViewById's generic
   * result is cast on assignment, so if the layout element under any of these IDs is not a
   * BreatheView, bind throws ClassCastException at runtime.
   */
  @NonNull
  public final BreatheView brv1;

  @NonNull
  public final BreatheView brv2;

  @NonNull
  public final BreatheView brv3;

  @NonNull
  public final ImageView connectStateActImageView;

  @NonNull
  public final ImageView connectStateIconImageView;

  /**
   * Held as ConstraintLayout, so the layout elements carrying these IDs must be ConstraintLayout
   * or a subclass, or the assignment in bind fails.
   */
  @NonNull
  public final ConstraintLayout constraintLayout6;

  @NonNull
  public final ConstraintLayout constraintLayout7;

  @NonNull
  public final ConstraintLayout constraintLayout8;

  @NonNull
  public final ConstraintLayout delayConLayout;

  @NonNull
  public final TextView delayTextView;

  @NonNull
  public final TextView deviceNumber;

  @NonNull
  public final TextView deviceText;

  @NonNull
  public final TextView disConnectButton;

  @NonNull
  public final ImageView disconnect;

  @NonNull
  public final TextView errorTipText;

  @NonNull
  public final TextView expireTimeTextView;

  @NonNull
  public final TextView expireTimeTextView2;

  @NonNull
  public final ImageView feedbackImage;

  @NonNull
  public final ImageView guizeImage;

  @NonNull
  public final ImageView helpImage;

  /**
   * Typed as RollTextView, so the layout element it is bound from must be of that class.
   */
  @NonNull
  public final RollTextView homeTipMessage;

  @NonNull
  public final TextView horizontalCenter;

  @NonNull
  public final ImageView imageView2;

  @NonNull
  public final TextView ipInfoTextView;

  @NonNull
  public final TextView itemNameTextView;

  @NonNull
  public final LinearLayoutCompat linearLayoutCompat;

  @NonNull
  public final ImageView logoImageView;

  @NonNull
  public final TextView nodeOrder;

  @NonNull
  public final ImageView nodeOrderSelectImageView;

  @NonNull
  public final ImageView peizhiImage;

  @NonNull
  public final TextView switchRuleTextView;

  @NonNull
  public final TextView taocanTextView;

  @NonNull
  public final TextView text21;

  @NonNull
  public final TextView text25;

  @NonNull
  public final TextView textDisConnect;

  @NonNull
  public final TextView textView12;

  @NonNull
  public final TextView updateSoftTextView;

  @NonNull
  public final TextView usernameTextView;

  @NonNull
  public final TextView versionTextView;

  @NonNull
  public final ImageView xuanZhuanImageView;

  /**
   * Private, so instances come only from bind, where every argument has already passed a null
   * check. The constructor stores each argument exactly as given and performs no checks of its
   * own.
   */
  private FragmentTabHomeBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView SwitchIpTipTextView, @NonNull TextView SwitchIpTipTextView2,
      @NonNull ImageView afterSaleImage, @NonNull TextView areaConfigTextView,
      @NonNull LinearLayout areaLayout, @NonNull TextView areaNameView, @NonNull BreatheView brv1,
      @NonNull BreatheView brv2, @NonNull BreatheView brv3,
      @NonNull ImageView connectStateActImageView,
      @NonNull ImageView connectStateIconImageView, @NonNull ConstraintLayout constraintLayout6,
      @NonNull ConstraintLayout constraintLayout7, @NonNull ConstraintLayout constraintLayout8,
      @NonNull ConstraintLayout delayConLayout, @NonNull TextView delayTextView,
      @NonNull TextView deviceNumber, @NonNull TextView deviceText,
      @NonNull TextView disConnectButton, @NonNull ImageView disconnect,
      @NonNull TextView errorTipText, @NonNull TextView expireTimeTextView,
      @NonNull TextView expireTimeTextView2, @NonNull ImageView feedbackImage,
      @NonNull ImageView guizeImage, @NonNull ImageView helpImage,
      @NonNull RollTextView homeTipMessage, @NonNull TextView horizontalCenter,
      @NonNull ImageView imageView2, @NonNull TextView ipInfoTextView,
      @NonNull TextView itemNameTextView, @NonNull LinearLayoutCompat linearLayoutCompat,
      @NonNull ImageView logoImageView, @NonNull TextView nodeOrder,
      @NonNull ImageView nodeOrderSelectImageView, @NonNull ImageView peizhiImage,
      @NonNull TextView switchRuleTextView, @NonNull TextView taocanTextView,
      @NonNull TextView text21, @NonNull TextView text25, @NonNull TextView textDisConnect,
      @NonNull TextView textView12, @NonNull TextView updateSoftTextView,
      @NonNull TextView usernameTextView, @NonNull TextView versionTextView,
      @NonNull ImageView xuanZhuanImageView) {
    this.rootView = rootView;
    this.SwitchIpTipTextView = SwitchIpTipTextView;
    this.SwitchIpTipTextView2 = SwitchIpTipTextView2;
    this.afterSaleImage = afterSaleImage;
    this.areaConfigTextView = areaConfigTextView;
    this.areaLayout = areaLayout;
    this.areaNameView = areaNameView;
    this.brv1 = brv1;
    this.brv2 = brv2;
    this.brv3 = brv3;
    this.connectStateActImageView = connectStateActImageView;
    this.connectStateIconImageView = connectStateIconImageView;
    this.constraintLayout6 = constraintLayout6;
    this.constraintLayout7 = constraintLayout7;
    this.constraintLayout8 = constraintLayout8;
    this.delayConLayout = delayConLayout;
    this.delayTextView = delayTextView;
    this.deviceNumber = deviceNumber;
    this.deviceText = deviceText;
    this.disConnectButton = disConnectButton;
    this.disconnect = disconnect;
    this.errorTipText = errorTipText;
    this.expireTimeTextView = expireTimeTextView;
    this.expireTimeTextView2 = expireTimeTextView2;
    this.feedbackImage = feedbackImage;
    this.guizeImage = guizeImage;
    this.helpImage = helpImage;
    this.homeTipMessage = homeTipMessage;
    this.horizontalCenter = horizontalCenter;
    this.imageView2 = imageView2;
    this.ipInfoTextView = ipInfoTextView;
    this.itemNameTextView = itemNameTextView;
    this.linearLayoutCompat = linearLayoutCompat;
    this.logoImageView = logoImageView;
    this.nodeOrder = nodeOrder;
    this.nodeOrderSelectImageView = nodeOrderSelectImageView;
    this.peizhiImage = peizhiImage;
    this.switchRuleTextView = switchRuleTextView;
    this.taocanTextView = taocanTextView;
    this.text21 = text21;
    this.text25 = text25;
    this.textDisConnect = textDisConnect;
    this.textView12 = textView12;
    this.updateSoftTextView = updateSoftTextView;
    this.usernameTextView = usernameTextView;
    this.versionTextView = versionTextView;
    this.xuanZhuanImageView = xuanZhuanImageView;
  }

  /**
   * Returns the same root object that was passed to bind, not a copy. This is the view a host
   * attaches to a container or returns as its content.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent and without attaching. The root therefore gets no layout params from a
   * container, and the caller must add getRoot() to one itself.
   */
  @NonNull
  public static FragmentTabHomeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Always inflates with attachToRoot false and then adds the root by hand when attachToParent is
   * true. Passing parent still lets the inflater build the root's layout params from it. parent
   * must be non-null whenever attachToParent is true, because addView is called on it directly.
   */
  @NonNull
  public static FragmentTabHomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_tab_home, parent, false);
    if (attachToParent) {
      // Attaching happens before bind runs. The lookups still search only the root's own subtree,
      // so attaching has no effect on which views are found.
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Looks each view up under rootView in a fixed order and stops at the first one that is absent.
   * Only that one is reported, as a NullPointerException such as "Missing required view with ID:
   * com.sydefen.wyip:id/brv1".
   */
  @NonNull
  public static FragmentTabHomeBinding bind(@NonNull View rootView) {
    // Declared outside the labeled block so the code after it can read the value. Each step
    // overwrites it with the ID about to be looked up, so after a break it names exactly the view
    // that was missing.
    int id;
    // The labeled block gives a single failure exit. Any null lookup breaks past the return to the
    // error code below, and reaching the return means every lookup succeeded.
    missingId: {
      id = R.id.SwitchIpTipTextView;
      // findViewById checks rootView and its descendants and returns null when none carries the
      // ID. A view of the wrong class does not yield null: it throws ClassCastException on this
      // assignment.
      TextView SwitchIpTipTextView = rootView.findViewById(id);
      if (SwitchIpTipTextView == null) {
        break missingId;
      }

      id = R.id.SwitchIpTipTextView2;
      TextView SwitchIpTipTextView2 = rootView.findViewById(id);
      if (SwitchIpTipTextView2 == null) {
        break missingId;
      }

      id = R.id.afterSaleImage;
      ImageView afterSaleImage = rootView.findViewById(id);
      if (afterSaleImage == null) {
        break missingId;
      }

      id = R.id.areaConfigTextView;
      TextView areaConfigTextView = rootView.findViewById(id);
      if (areaConfigTextView == null) {
        break missingId;
      }

      id = R.id.areaLayout;
      LinearLayout areaLayout = rootView.findViewById(id);
      if (areaLayout == null) {
        break missingId;
      }

      id = R.id.areaNameView;
      TextView areaNameView = rootView.findViewById(id);
      if (areaNameView == null) {
        break missingId;
      }

      // Example: if the layout lacks brv1, the six lookups before it succeed and id is left at
      // R.id.brv1. The break then skips every later lookup, so any view missing further down goes
      // unreported until this one is restored.
      id = R.id.brv1;
      BreatheView brv1 = rootView.findViewById(id);
      if (brv1 == null) {
        break missingId;
      }

      id = R.id.brv2;
      BreatheView brv2 = rootView.findViewById(id);
      if (brv2 == null) {
        break missingId;
      }

      id = R.id.brv3;
      BreatheView brv3 = rootView.findViewById(id);
      if (brv3 == null) {
        break missingId;
      }

      id = R.id.connectStateActImageView;
      ImageView connectStateActImageView = rootView.findViewById(id);
      if (connectStateActImageView == null) {
        break missingId;
      }

      id = R.id.connectStateIconImageView;
      ImageView connectStateIconImageView = rootView.findViewById(id);
      if (connectStateIconImageView == null) {
        break missingId;
      }

      id = R.id.constraintLayout6;
      ConstraintLayout constraintLayout6 = rootView.findViewById(id);
      if (constraintLayout6 == null) {
        break missingId;
      }

      id = R.id.constraintLayout7;
      ConstraintLayout constraintLayout7 = rootView.findViewById(id);
      if (constraintLayout7 == null) {
        break missingId;
      }

      id = R.id.constraintLayout8;
      ConstraintLayout constraintLayout8 = rootView.findViewById(id);
      if (constraintLayout8 == null) {
        break missingId;
      }

      id = R.id.delayConLayout;
      ConstraintLayout delayConLayout = rootView.findViewById(id);
      if (delayConLayout == null) {
        break missingId;
      }

      id = R.id.delayTextView;
      TextView delayTextView = rootView.findViewById(id);
      if (delayTextView == null) {
        break missingId;
      }

      id = R.id.deviceNumber;
      TextView deviceNumber = rootView.findViewById(id);
      if (deviceNumber == null) {
        break missingId;
      }

      id = R.id.deviceText;
      TextView deviceText = rootView.findViewById(id);
      if (deviceText == null) {
        break missingId;
      }

      id = R.id.disConnectButton;
      TextView disConnectButton = rootView.findViewById(id);
      if (disConnectButton == null) {
        break missingId;
      }

      id = R.id.disconnect;
      ImageView disconnect = rootView.findViewById(id);
      if (disconnect == null) {
        break missingId;
      }

      id = R.id.errorTipText;
      TextView errorTipText = rootView.findViewById(id);
      if (errorTipText == null) {
        break missingId;
      }

      id = R.id.expireTimeTextView;
      TextView expireTimeTextView = rootView.findViewById(id);
      if (expireTimeTextView == null) {
        break missingId;
      }

      id = R.id.expireTimeTextView2;
      TextView expireTimeTextView2 = rootView.findViewById(id);
      if (expireTimeTextView2 == null) {
        break missingId;
      }

      id = R.id.feedbackImage;
      ImageView feedbackImage = rootView.findViewById(id);
      if (feedbackImage == null) {
        break missingId;
      }

      id = R.id.guizeImage;
      ImageView guizeImage = rootView.findViewById(id);
      if (guizeImage == null) {
        break missingId;
      }

      id = R.id.helpImage;
      ImageView helpImage = rootView.findViewById(id);
      if (helpImage == null) {
        break missingId;
      }

      // Looked up by the underscored layout ID, while the local variable and the field use the
      // camel-case form of that ID.
      id = R.id.home_tip_message;
      RollTextView homeTipMessage = rootView.findViewById(id);
      if (homeTipMessage == null) {
        break missingId;
      }

      id = R.id.horizontalCenter;
      TextView horizontalCenter = rootView.findViewById(id);
      if (horizontalCenter == null) {
        break missingId;
      }

      id = R.id.imageView2;
      ImageView imageView2 = rootView.findViewById(id);
      if (imageView2 == null) {
        break missingId;
      }

      id = R.id.ipInfoTextView;
      TextView ipInfoTextView = rootView.findViewById(id);
      if (ipInfoTextView == null) {
        break missingId;
      }

      id = R.id.itemNameTextView;
      TextView itemNameTextView = rootView.findViewById(id);
      if (itemNameTextView == null) {
        break missingId;
      }

      id = R.id.linearLayoutCompat;
      LinearLayoutCompat linearLayoutCompat = rootView.findViewById(id);
      if (linearLayoutCompat == null) {
        break missingId;
      }

      id = R.id.logoImageView;
      ImageView logoImageView = rootView.findViewById(id);
      if (logoImageView == null) {
        break missingId;
      }

      id = R.id.nodeOrder;
      TextView nodeOrder = rootView.findViewById(id);
      if (nodeOrder == null) {
        break missingId;
      }

      id = R.id.nodeOrderSelectImageView;
      ImageView nodeOrderSelectImageView = rootView.findViewById(id);
      if (nodeOrderSelectImageView == null) {
        break missingId;
      }

      id = R.id.peizhiImage;
      ImageView peizhiImage = rootView.findViewById(id);
      if (peizhiImage == null) {
        break missingId;
      }

      id = R.id.switchRuleTextView;
      TextView switchRuleTextView = rootView.findViewById(id);
      if (switchRuleTextView == null) {
        break missingId;
      }

      id = R.id.taocanTextView;
      TextView taocanTextView = rootView.findViewById(id);
      if (taocanTextView == null) {
        break missingId;
      }

      id = R.id.text21;
      TextView text21 = rootView.findViewById(id);
      if (text21 == null) {
        break missingId;
      }

      id = R.id.text25;
      TextView text25 = rootView.findViewById(id);
      if (text25 == null) {
        break missingId;
      }

      id = R.id.textDisConnect;
      TextView textDisConnect = rootView.findViewById(id);
      if (textDisConnect == null) {
        break missingId;
      }

      id = R.id.textView12;
      TextView textView12 = rootView.findViewById(id);
      if (textView12 == null) {
        break missingId;
      }

      id = R.id.updateSoftTextView;
      TextView updateSoftTextView = rootView.findViewById(id);
      if (updateSoftTextView == null) {
        break missingId;
      }

      id = R.id.usernameTextView;
      TextView usernameTextView = rootView.findViewById(id);
      if (usernameTextView == null) {
        break missingId;
      }

      id = R.id.versionTextView;
      TextView versionTextView = rootView.findViewById(id);
      if (versionTextView == null) {
        break missingId;
      }

      // This is the last lookup, so reaching the return below requires it and every earlier one to
      // have found a view.
      id = R.id.xuanZhuanImageView;
      ImageView xuanZhuanImageView = rootView.findViewById(id);
      if (xuanZhuanImageView == null) {
        break missingId;
      }

      // The root is cast to ConstraintLayout without a check, so a root of another type throws
      // ClassCastException even when every child is found. The arguments must follow the
      // constructor's parameter order exactly. Many neighbouring parameters share a type, so a
      // swap would still compile but would bind the wrong widget to a field.
      return new FragmentTabHomeBinding((ConstraintLayout) rootView, SwitchIpTipTextView,
          SwitchIpTipTextView2, afterSaleImage, areaConfigTextView, areaLayout, areaNameView, brv1,
          brv2, brv3, connectStateActImageView, connectStateIconImageView, constraintLayout6,
          constraintLayout7, constraintLayout8, delayConLayout, delayTextView, deviceNumber,
          deviceText, disConnectButton, disconnect, errorTipText, expireTimeTextView,
          expireTimeTextView2, feedbackImage, guizeImage, helpImage, homeTipMessage,
          horizontalCenter, imageView2, ipInfoTextView, itemNameTextView, linearLayoutCompat,
          logoImageView, nodeOrder, nodeOrderSelectImageView, peizhiImage, switchRuleTextView,
          taocanTextView, text21, text25, textDisConnect, textView12, updateSoftTextView,
          usernameTextView, versionTextView, xuanZhuanImageView);
    }
    // Reached only through a break. getResourceName turns the numeric ID left in id into its
    // package:type/name form for the message.
    String missingId = rootView.getResources().getResourceName(id);
    // A missing view raises NullPointerException rather than producing a result, so callers of
    // bind and inflate never receive a partly filled binding.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

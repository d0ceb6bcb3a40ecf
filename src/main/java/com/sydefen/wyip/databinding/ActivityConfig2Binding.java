/*
 * Holds typed references to the views of the activity_config2 layout, whose root must be a
 * ConstraintLayout. Either inflate path creates the layout and passes it to bind. bind looks up
 * fourteen child views by id and builds the object only when all of them are present. The first
 * absent id stops the lookup and raises a NullPointerException naming that id's resource.
 */
package com.sydefen.wyip.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.Switch;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.sydefen.wyip.R;

public final class ActivityConfig2Binding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Switch allowBackground;

  @NonNull
  public final ImageView configBack;

  @NonNull
  public final ConstraintLayout constraintLayout1;

  @NonNull
  public final ConstraintLayout constraintLayout10;

  @NonNull
  public final ConstraintLayout constraintLayout2;

  /**
   * constraintLayout21, 31 and 41 and splitText31 come from the ids constraintLayout2_1, 3_1, 4_1
   * and splitText3_1, with the underscore dropped.
   */
  @NonNull
  public final ConstraintLayout constraintLayout21;

  @NonNull
  public final ConstraintLayout constraintLayout3;

  @NonNull
  public final ConstraintLayout constraintLayout31;

  @NonNull
  public final ConstraintLayout constraintLayout4;

  @NonNull
  public final ConstraintLayout constraintLayout41;

  @NonNull
  public final Button logoutBtn;

  @NonNull
  public final TextView selectAppSwitch;

  @NonNull
  public final TextView splitText31;

  @NonNull
  public final TextView switchRuleBtn;

  /**
   * Private, so instances come only from bind, which has already checked every argument for null.
   */
  private ActivityConfig2Binding(@NonNull ConstraintLayout rootView,
      @NonNull Switch allowBackground, @NonNull ImageView configBack,
      @NonNull ConstraintLayout constraintLayout1, @NonNull ConstraintLayout constraintLayout10,
      @NonNull ConstraintLayout constraintLayout2, @NonNull ConstraintLayout constraintLayout21,
      @NonNull ConstraintLayout constraintLayout3, @NonNull ConstraintLayout constraintLayout31,
      @NonNull ConstraintLayout constraintLayout4, @NonNull ConstraintLayout constraintLayout41,
      @NonNull Button logoutBtn, @NonNull TextView selectAppSwitch, @NonNull TextView splitText31,
      @NonNull TextView switchRuleBtn) {
    this.rootView = rootView;
    this.allowBackground = allowBackground;
    this.configBack = configBack;
    this.constraintLayout1 = constraintLayout1;
    this.constraintLayout10 = constraintLayout10;
    this.constraintLayout2 = constraintLayout2;
    this.constraintLayout21 = constraintLayout21;
    this.constraintLayout3 = constraintLayout3;
    this.constraintLayout31 = constraintLayout31;
    this.constraintLayout4 = constraintLayout4;
    this.constraintLayout41 = constraintLayout41;
    this.logoutBtn = logoutBtn;
    this.selectAppSwitch = selectAppSwitch;
    this.splitText31 = splitText31;
    this.switchRuleBtn = switchRuleBtn;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityConfig2Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityConfig2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is given to the inflater so the root's layout params suit it, but attaching is
    // done by hand below so bind always receives the layout root rather than the parent.
    View root = inflater.inflate(R.layout.activity_config2, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityConfig2Binding bind(@NonNull View rootView) {
    // Holds the id currently being looked up, so after a break it names the missing view.
    int id;
    // Any break leaves this labeled block, skips the return and falls through to the throw below.
    missingId: {
      id = R.id.allowBackground;
      Switch allowBackground = rootView.findViewById(id);
      if (allowBackground == null) {
        break missingId;
      }

      id = R.id.config_back;
      ImageView configBack = rootView.findViewById(id);
      if (configBack == null) {
        break missingId;
      }

      id = R.id.constraintLayout1;
      ConstraintLayout constraintLayout1 = rootView.findViewById(id);
      if (constraintLayout1 == null) {
        break missingId;
      }

      id = R.id.constraintLayout10;
      ConstraintLayout constraintLayout10 = rootView.findViewById(id);
      if (constraintLayout10 == null) {
        break missingId;
      }

      id = R.id.constraintLayout2;
      ConstraintLayout constraintLayout2 = rootView.findViewById(id);
      if (constraintLayout2 == null) {
        break missingId;
      }

      id = R.id.constraintLayout2_1;
      ConstraintLayout constraintLayout21 = rootView.findViewById(id);
      if (constraintLayout21 == null) {
        break missingId;
      }

      id = R.id.constraintLayout3;
      ConstraintLayout constraintLayout3 = rootView.findViewById(id);
      if (constraintLayout3 == null) {
        break missingId;
      }

      id = R.id.constraintLayout3_1;
      ConstraintLayout constraintLayout31 = rootView.findViewById(id);
      if (constraintLayout31 == null) {
        break missingId;
      }

      id = R.id.constraintLayout4;
      ConstraintLayout constraintLayout4 = rootView.findViewById(id);
      if (constraintLayout4 == null) {
        break missingId;
      }

      id = R.id.constraintLayout4_1;
      ConstraintLayout constraintLayout41 = rootView.findViewById(id);
      if (constraintLayout41 == null) {
        break missingId;
      }

      id = R.id.logout_btn;
      Button logoutBtn = rootView.findViewById(id);
      if (logoutBtn == null) {
        break missingId;
      }

      id = R.id.select_app_switch;
      TextView selectAppSwitch = rootView.findViewById(id);
      if (selectAppSwitch == null) {
        break missingId;
      }

      id = R.id.splitText3_1;
      TextView splitText31 = rootView.findViewById(id);
      if (splitText31 == null) {
        break missingId;
      }

      id = R.id.switch_rule_btn;
      TextView switchRuleBtn = rootView.findViewById(id);
      if (switchRuleBtn == null) {
        break missingId;
      }

      // The cast requires the layout root to be a ConstraintLayout.
      return new ActivityConfig2Binding((ConstraintLayout) rootView, allowBackground, configBack,
          constraintLayout1, constraintLayout10, constraintLayout2, constraintLayout21,
          constraintLayout3, constraintLayout31, constraintLayout4, constraintLayout41, logoutBtn,
          selectAppSwitch, splitText31, switchRuleBtn);
    }
    // For example, if config_back is absent, allowBackground has already been found, id still
    // equals R.id.config_back, and the message ends with that id's full resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

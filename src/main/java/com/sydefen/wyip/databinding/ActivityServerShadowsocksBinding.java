/*
 * Binds the five child views of layout activity_server_shadowsocks, four EditTexts and a Spinner,
 * under a ScrollView root. The inflate overloads create the views and call bind. bind checks each
 * id in turn and either builds the binding through the private constructor or throws
 * NullPointerException naming the first absent view.
 */
package com.sydefen.wyip.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ScrollView;
import android.widget.Spinner;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.sydefen.wyip.R;

public final class ActivityServerShadowsocksBinding implements ViewBinding {
  @NonNull
  private final ScrollView rootView;

  @NonNull
  public final EditText etAddress;

  @NonNull
  public final EditText etId;

  @NonNull
  public final EditText etPort;

  @NonNull
  public final EditText etRemarks;

  /**
   * Unlike the matching field in ActivityServerSocksBinding, this one is a Spinner found under
   * R.id.sp_security rather than an EditText.
   */
  @NonNull
  public final Spinner spSecurity;

  private ActivityServerShadowsocksBinding(@NonNull ScrollView rootView,
      @NonNull EditText etAddress, @NonNull EditText etId, @NonNull EditText etPort,
      @NonNull EditText etRemarks, @NonNull Spinner spSecurity) {
    this.rootView = rootView;
    this.etAddress = etAddress;
    this.etId = etId;
    this.etPort = etPort;
    this.etRemarks = etRemarks;
    this.spSecurity = spSecurity;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityServerShadowsocksBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityServerShadowsocksBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater uses the parent only to create layout params for the root; addView does the
    // attaching, so attachToParent true requires a non-null parent.
    View root = inflater.inflate(R.layout.activity_server_shadowsocks, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityServerShadowsocksBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // Lookups run in the order address, id, port, remarks, security. If et_port is the first
    // missing one, id holds R.id.et_port when the block is left, and et_remarks is never searched.
    missingId: {
      id = R.id.et_address;
      EditText etAddress = rootView.findViewById(id);
      if (etAddress == null) {
        break missingId;
      }

      id = R.id.et_id;
      EditText etId = rootView.findViewById(id);
      if (etId == null) {
        break missingId;
      }

      id = R.id.et_port;
      EditText etPort = rootView.findViewById(id);
      if (etPort == null) {
        break missingId;
      }

      id = R.id.et_remarks;
      EditText etRemarks = rootView.findViewById(id);
      if (etRemarks == null) {
        break missingId;
      }

      id = R.id.sp_security;
      Spinner spSecurity = rootView.findViewById(id);
      if (spSecurity == null) {
        break missingId;
      }

      // The cast requires a ScrollView root.
      return new ActivityServerShadowsocksBinding((ScrollView) rootView, etAddress, etId, etPort,
          etRemarks, spSecurity);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Binds layout activity_server_socks: a ScrollView root and five EditTexts found by id. inflate
 * creates the view tree and delegates to bind, which returns a binding with every field set or
 * throws NullPointerException naming the first absent id. It shares four ids with
 * ActivityServerShadowsocksBinding; the fifth is et_security here and sp_security there.
 */
package com.sydefen.wyip.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.sydefen.wyip.R;

public final class ActivityServerSocksBinding implements ViewBinding {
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
   * Found under R.id.et_security; a view of another class under that id would make bind throw
   * ClassCastException.
   */
  @NonNull
  public final EditText etSecurity;

  private ActivityServerSocksBinding(@NonNull ScrollView rootView, @NonNull EditText etAddress,
      @NonNull EditText etId, @NonNull EditText etPort, @NonNull EditText etRemarks,
      @NonNull EditText etSecurity) {
    this.rootView = rootView;
    this.etAddress = etAddress;
    this.etId = etId;
    this.etPort = etPort;
    this.etRemarks = etRemarks;
    this.etSecurity = etSecurity;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityServerSocksBinding inflate(@NonNull LayoutInflater inflater) {
    // Equivalent to inflate(inflater, null, false): no parent supplies layout params and nothing
    // is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityServerSocksBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is kept false and addView attaches instead when asked, which needs a non-null
    // parent.
    View root = inflater.inflate(R.layout.activity_server_socks, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityServerSocksBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // Each assignment to id comes before its findViewById, so leaving the block by break leaves id
    // pointing at the view that was null.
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

      id = R.id.et_security;
      EditText etSecurity = rootView.findViewById(id);
      if (etSecurity == null) {
        break missingId;
      }

      return new ActivityServerSocksBinding((ScrollView) rootView, etAddress, etId, etPort,
          etRemarks, etSecurity);
    }
    // Resolves the failed id to its resource name, for example one ending in id/et_security if
    // only the last lookup failed, and puts that name in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Holds typed references to the fourteen input widgets of the activity_server_vmess layout, so
 * callers can read and fill them without repeated lookups. Either inflate overload builds the view
 * tree and passes its root to bind. bind resolves each child by ID in a fixed order and constructs
 * the holder only once every one is found. The holder keeps nothing but those final references, so
 * one instance belongs to one inflated tree.
 */
package com.sydefen.wyip.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ScrollView;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;

import com.sydefen.wyip.R;

/**
 * Instances come only from bind, since the constructor is private, so every field is non-null once
 * an object exists.
 */
public final class ActivityServerVmessBinding implements ViewBinding {
    public final EditText etAddress;
    public final EditText etAlterId;
    public final EditText etId;
    public final EditText etPath;
    public final EditText etPort;
    public final EditText etRemarks;
    public final EditText etRequestHost;
    public final Spinner spAllowInsecure;
    public final Spinner spHeaderType;
    /**
     * Despite the sp prefix this is a TextView, found under the sp_headerType_title ID rather than
     * being a Spinner.
     */
    public final TextView spHeaderTypeTitle;
    public final Spinner spNetwork;
    public final Spinner spSecurity;
    public final Spinner spStreamSecurity;
    public final TextView tvAlterId;
    private final ScrollView rootView;

    private ActivityServerVmessBinding(ScrollView rootView, EditText etAddress, EditText etAlterId, EditText etId, EditText etPath, 
                                       EditText etPort, EditText etRemarks, EditText etRequestHost, Spinner spAllowInsecure, Spinner spHeaderType, 
                                       TextView spHeaderTypeTitle, Spinner spNetwork, Spinner spSecurity, Spinner spStreamSecurity, TextView tvAlterId) {
        this.rootView = rootView;
        this.etAddress = etAddress;
        this.etAlterId = etAlterId;
        this.etId = etId;
        this.etPath = etPath;
        this.etPort = etPort;
        this.etRemarks = etRemarks;
        this.etRequestHost = etRequestHost;
        this.spAllowInsecure = spAllowInsecure;
        this.spHeaderType = spHeaderType;
        this.spHeaderTypeTitle = spHeaderTypeTitle;
        this.spNetwork = spNetwork;
        this.spSecurity = spSecurity;
        this.spStreamSecurity = spStreamSecurity;
        this.tvAlterId = tvAlterId;
    }

    @Override // androidx.viewbinding.ViewBinding
    public ScrollView getRoot() {
        return this.rootView;
    }

    public static ActivityServerVmessBinding inflate(LayoutInflater inflater) {
        // Passes a null parent, so the returned root is detached and the layout_ attributes on its
        // XML root are not turned into LayoutParams.
        return inflate(inflater, null, false);
    }

    public static ActivityServerVmessBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // attachToRoot is always false here. A non-null parent still supplies LayoutParams for the
        // root, and attaching is done separately below, so the returned view is the layout's own
        // root rather than the parent.
        View root = inflater.inflate(R.layout.activity_server_vmess, parent, false);
        if (attachToParent) {
            // Reached only when attachToParent is true; a null parent at this point throws
            // NullPointerException.
            parent.addView(root);
        }
        // Binding runs after any attach, so a missing child view throws only after the root is
        // already inside parent.
        return bind(root);
    }

    public static ActivityServerVmessBinding bind(View rootView) {
        // i always holds the ID of the view about to be looked up. When a lookup returns null and
        // control falls out of the nested ifs, i names exactly the first missing view.
        int i = R.id.et_address;
        // findViewById searches the root itself and all its descendants, so a matching ID anywhere
        // in the tree satisfies the check. A view of another type under this ID throws
        // ClassCastException on assignment.
        EditText etAddress = rootView.findViewById(R.id.et_address);
        if (etAddress != null) {
            i = R.id.et_alterId;
            EditText etAlterId = rootView.findViewById(R.id.et_alterId);
            if (etAlterId != null) {
                i = R.id.et_id;
                EditText etId = rootView.findViewById(R.id.et_id);
                if (etId != null) {
                    i = R.id.et_path;
                    EditText etPath = rootView.findViewById(R.id.et_path);
                    if (etPath != null) {
                        i = R.id.et_port;
                        EditText etPort = rootView.findViewById(R.id.et_port);
                        if (etPort != null) {
                            i = R.id.et_remarks;
                            EditText etRemarks = rootView.findViewById(R.id.et_remarks);
                            if (etRemarks != null) {
                                i = R.id.et_requestHost;
                                EditText etRequestHost = rootView.findViewById(R.id.et_requestHost);
                                if (etRequestHost != null) {
                                    i = R.id.sp_allowInsecure;
                                    Spinner spAllowInsecure = rootView.findViewById(R.id.sp_allowInsecure);
                                    if (spAllowInsecure != null) {
                                        i = R.id.sp_headerType;
                                        Spinner spHeaderType = rootView.findViewById(R.id.sp_headerType);
                                        if (spHeaderType != null) {
                                            i = R.id.sp_headerType_title;
                                            TextView spHeaderTypeTitle = rootView.findViewById(R.id.sp_headerType_title);
                                            if (spHeaderTypeTitle != null) {
                                                i = R.id.sp_network;
                                                Spinner spNetwork = rootView.findViewById(R.id.sp_network);
                                                if (spNetwork != null) {
                                                    i = R.id.sp_security;
                                                    Spinner spSecurity = rootView.findViewById(R.id.sp_security);
                                                    if (spSecurity != null) {
                                                        i = R.id.sp_stream_security;
                                                        Spinner spStreamSecurity = rootView.findViewById(R.id.sp_stream_security);
                                                        if (spStreamSecurity != null) {
                                                            i = R.id.tv_alterId;
                                                            TextView tvAlterId = rootView.findViewById(R.id.tv_alterId);
                                                            if (tvAlterId != null) {
                                                                // Reached only when all fourteen lookups succeeded.
                                                                // A root that is not a ScrollView throws
                                                                // ClassCastException here, after the child checks
                                                                // rather than before them.
                                                                return new ActivityServerVmessBinding((ScrollView) rootView, etAddress, etAlterId, etId, etPath, etPort, etRemarks, etRequestHost, spAllowInsecure, spHeaderType, spHeaderTypeTitle, spNetwork, spSecurity, spStreamSecurity, tvAlterId);
                                                            }
                                                        }
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Example: if et_address and et_alterId exist but et_id does not, i was last set to
        // R.id.et_id, and the message ends in that entry's name in package:id/name form.
        String missingId = rootView.getResources().getResourceName(i);
        // No instance has been built at this point, so a layout that disagrees with this holder
        // never yields a partly bound object.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}

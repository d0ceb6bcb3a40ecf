/*
 * Wraps the root of the activity_settings layout without resolving any child views, so it only
 * gives callers a typed handle to that root through getRoot. The inflate overloads build the tree
 * and hand it to bind.
 */
package com.sydefen.wyip.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.viewbinding.ViewBinding;

import com.sydefen.wyip.R;

import java.util.Objects;

public final class ActivitySettingsBinding implements ViewBinding {
    private final View rootView;

    private ActivitySettingsBinding(View rootView) {
        this.rootView = rootView;
    }

    @Override // androidx.viewbinding.ViewBinding
    public View getRoot() {
        return this.rootView;
    }

    public static ActivitySettingsBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static ActivitySettingsBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.activity_settings, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static ActivitySettingsBinding bind(View rootView) {
        // With no lookups, a null root is the only failure here; it throws NullPointerException
        // with the message "rootView".
        Objects.requireNonNull(rootView, "rootView");
        return new ActivitySettingsBinding(rootView);
    }
}

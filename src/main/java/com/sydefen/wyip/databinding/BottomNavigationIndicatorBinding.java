/*
 * Binds the bottom_navigation_indicator layout: a RelativeLayout root with one TextView,
 * tv_indicator. The inflate overloads build the tree and attach it if asked, and bind checks that
 * single view before building the holder.
 */
package com.sydefen.wyip.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;

import com.sydefen.wyip.R;

public final class BottomNavigationIndicatorBinding implements ViewBinding {
    private final RelativeLayout rootView;
    public final TextView tvIndicator;

    private BottomNavigationIndicatorBinding(RelativeLayout rootView, TextView tvIndicator) {
        this.rootView = rootView;
        this.tvIndicator = tvIndicator;
    }

    @Override // androidx.viewbinding.ViewBinding
    public RelativeLayout getRoot() {
        return this.rootView;
    }

    public static BottomNavigationIndicatorBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static BottomNavigationIndicatorBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.bottom_navigation_indicator, parent, false);
        // Throws NullPointerException if the flag is true but parent is null.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static BottomNavigationIndicatorBinding bind(View rootView) {
        // With a single required view there is no running ID variable; the null check below names
        // tv_indicator directly.
        TextView tvIndicator = rootView.findViewById(R.id.tv_indicator);
        if (tvIndicator == null) {
            String missingId = rootView.getResources().getResourceName(R.id.tv_indicator);
            throw new NullPointerException("Missing required view with ID: ".concat(missingId));
        }
        // The RelativeLayout cast is applied only after tv_indicator is found, so a missing view
        // is reported before a wrong root type.
        return new BottomNavigationIndicatorBinding((RelativeLayout) rootView, tvIndicator);
    }
}

/*
 * Binds the activity_tasker layout: a LinearLayout root holding a ListView and a SwitchCompat. The
 * inflate overloads build the tree and attach it if asked. bind then looks up listview before
 * switch_start_service and builds the holder only when both exist.
 */
package com.sydefen.wyip.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ListView;

import androidx.appcompat.widget.SwitchCompat;
import androidx.viewbinding.ViewBinding;

import com.sydefen.wyip.R;

public final class ActivityTaskerBinding implements ViewBinding {
    public final ListView listview;
    public final SwitchCompat switchStartService;
    private final LinearLayout rootView;

    private ActivityTaskerBinding(LinearLayout rootView, ListView listview,
                                  SwitchCompat switchStartService) {
        this.rootView = rootView;
        this.listview = listview;
        this.switchStartService = switchStartService;
    }

    @Override // androidx.viewbinding.ViewBinding
    public LinearLayout getRoot() {
        return this.rootView;
    }

    public static ActivityTaskerBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static ActivityTaskerBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // The parent, if any, only supplies LayoutParams at inflation; the explicit addView below
        // does the attaching.
        View root = inflater.inflate(R.layout.activity_tasker, parent, false);
        if (attachToParent) {
            // A true flag with a null parent throws NullPointerException here.
            parent.addView(root);
        }
        return bind(root);
    }

    public static ActivityTaskerBinding bind(View rootView) {
        // i starts at the ListView ID and moves to switch_start_service once the list is found, so
        // the exception below names whichever lookup returned null.
        int i = R.id.listview;
        ListView listview = rootView.findViewById(R.id.listview);
        if (listview != null) {
            i = R.id.switch_start_service;
            SwitchCompat switchStartService = rootView.findViewById(R.id.switch_start_service);
            if (switchStartService != null) {
                // A root of any type other than LinearLayout throws ClassCastException here.
                return new ActivityTaskerBinding((LinearLayout) rootView, listview, switchStartService);
            }
        }
        String missingId = rootView.getResources().getResourceName(i);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}

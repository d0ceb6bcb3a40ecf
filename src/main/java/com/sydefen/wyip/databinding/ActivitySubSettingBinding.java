/*
 * Binds the activity_sub_setting layout, whose RelativeLayout root must hold a CoordinatorLayout
 * with ID main_content and a RecyclerView with ID recycler_view. The inflate overloads create the
 * tree and pass it to bind. bind checks main_content first, then recycler_view, and throws naming
 * the first absent ID.
 */
package com.sydefen.wyip.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.sydefen.wyip.R;

public final class ActivitySubSettingBinding implements ViewBinding {
    public final CoordinatorLayout mainContent;
    public final RecyclerView recyclerView;
    private final RelativeLayout rootView;

    /**
     * Both views are stored as found; this holder sets no adapter or layout manager on the list.
     */
    private ActivitySubSettingBinding(RelativeLayout rootView,
                                      CoordinatorLayout mainContent, RecyclerView recyclerView) {
        this.rootView = rootView;
        this.mainContent = mainContent;
        this.recyclerView = recyclerView;
    }

    @Override // androidx.viewbinding.ViewBinding
    public RelativeLayout getRoot() {
        return this.rootView;
    }

    public static ActivitySubSettingBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static ActivitySubSettingBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.activity_sub_setting, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static ActivitySubSettingBinding bind(View rootView) {
        int i = R.id.main_content;
        CoordinatorLayout mainContent = rootView.findViewById(R.id.main_content);
        if (mainContent != null) {
            i = R.id.recycler_view;
            RecyclerView recyclerView = rootView.findViewById(R.id.recycler_view);
            if (recyclerView != null) {
                // The RelativeLayout cast happens only after both lookups pass, so a wrong root
                // type surfaces as ClassCastException instead of the missing-view error.
                return new ActivitySubSettingBinding((RelativeLayout) rootView, mainContent, recyclerView);
            }
        }
        String missingId = rootView.getResources().getResourceName(i);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}

/*
 * Binds the bottom_navigation layout. It exposes the LinearLayout root twice, as the root and as
 * activityMain, along with a FrameLayout content area and a FragmentTabHost. inflate builds the
 * tree and attaches it if asked. bind then resolves fl_content and tabHost and builds the holder
 * only when both are found.
 */
package com.sydefen.wyip.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.fragment.app.FragmentTabHost;
import androidx.viewbinding.ViewBinding;

import com.sydefen.wyip.R;

public final class BottomNavigationBinding implements ViewBinding {
    private final LinearLayout rootView;
    /**
     * Same object as rootView; bind fills it from the root itself rather than by an ID lookup.
     */
    public final LinearLayout activityMain;
    public final FrameLayout flContent;
    public final FragmentTabHost tabHost;


    private BottomNavigationBinding(LinearLayout rootView,
                                    LinearLayout activityMain, FrameLayout flContent, FragmentTabHost tabHost) {
        this.rootView = rootView;
        this.activityMain = activityMain;
        this.flContent = flContent;
        this.tabHost = tabHost;
    }

    @Override // androidx.viewbinding.ViewBinding
    public LinearLayout getRoot() {
        return this.rootView;
    }

    public static BottomNavigationBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static BottomNavigationBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // The parent only provides LayoutParams here; attaching is decided by the flag below.
        View root = inflater.inflate(R.layout.bottom_navigation, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static BottomNavigationBinding bind(View rootView) {
        // The cast runs before any lookup, so a root that is not a LinearLayout throws
        // ClassCastException even when the child views are present.
        LinearLayout activityMain = (LinearLayout) rootView;
        // i tracks the ID being searched, so a found fl_content with a missing tabHost yields a
        // message naming tabHost.
        int i = R.id.fl_content;
        FrameLayout flContent = rootView.findViewById(R.id.fl_content);
        if (flContent != null) {
            i = R.id.tabHost;
            FragmentTabHost tabHost = rootView.findViewById(R.id.tabHost);
            if (tabHost != null) {
                return new BottomNavigationBinding((LinearLayout) rootView, activityMain, flContent, tabHost);
            }
        }
        String missingId = rootView.getResources().getResourceName(i);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}

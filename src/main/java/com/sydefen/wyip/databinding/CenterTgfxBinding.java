/*
 * Binds the center_tgfx layout, a RelativeLayout root holding a single WebView with ID tgfx.
 * inflate builds the tree and attaches it when asked, then bind requires the WebView before
 * building the holder.
 */
package com.sydefen.wyip.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.RelativeLayout;

import androidx.viewbinding.ViewBinding;

import com.sydefen.wyip.R;

public final class CenterTgfxBinding implements ViewBinding {
    private final RelativeLayout rootView;
    /**
     * Only the view reference is held; no WebView settings are applied here.
     */
    public final WebView tgfx;

    private CenterTgfxBinding(RelativeLayout rootView, WebView tgfx) {
        this.rootView = rootView;
        this.tgfx = tgfx;
    }

    @Override // androidx.viewbinding.ViewBinding
    public RelativeLayout getRoot() {
        return this.rootView;
    }

    public static CenterTgfxBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static CenterTgfxBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // A given parent only supplies the root's LayoutParams at this point; with a null parent
        // the root's layout_ attributes are not applied.
        View root = inflater.inflate(R.layout.center_tgfx, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static CenterTgfxBinding bind(View rootView) {
        WebView tgfx = rootView.findViewById(R.id.tgfx);
        if (tgfx == null) {
            String missingId = rootView.getResources().getResourceName(R.id.tgfx);
            throw new NullPointerException("Missing required view with ID: ".concat(missingId));
        }
        // The cast throws ClassCastException if the root is not a RelativeLayout, checked only
        // after tgfx was found.
        return new CenterTgfxBinding((RelativeLayout) rootView, tgfx);
    }
}

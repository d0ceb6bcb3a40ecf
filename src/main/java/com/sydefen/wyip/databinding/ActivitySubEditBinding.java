/*
 * Resolves the two text inputs of activity_sub_edit, remarks and URL, from an inflated tree rooted
 * at a ScrollView. inflate produces the tree and adds it to a parent only when asked. bind then
 * looks up et_remarks before et_url and builds the holder only when both are present.
 */
package com.sydefen.wyip.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ScrollView;

import androidx.viewbinding.ViewBinding;

import com.sydefen.wyip.R;

public final class ActivitySubEditBinding implements ViewBinding {
    public final EditText etRemarks;
    public final EditText etUrl;
    private final ScrollView rootView;

    private ActivitySubEditBinding(ScrollView rootView, EditText etRemarks, EditText etUrl) {
        this.rootView = rootView;
        this.etRemarks = etRemarks;
        this.etUrl = etUrl;
    }

    @Override // androidx.viewbinding.ViewBinding
    public ScrollView getRoot() {
        return this.rootView;
    }

    public static ActivitySubEditBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static ActivitySubEditBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // The parent is used only for layout params here; attaching waits for the flag check, so
        // the binding's root is the layout root.
        View root = inflater.inflate(R.layout.activity_sub_edit, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static ActivitySubEditBinding bind(View rootView) {
        // i tracks the lookup in progress. For example, when et_remarks is found but et_url is
        // not, i is R.id.et_url as control leaves the nested ifs, and that name goes into the
        // exception.
        int i = R.id.et_remarks;
        EditText etRemarks = rootView.findViewById(R.id.et_remarks);
        if (etRemarks != null) {
            i = R.id.et_url;
            EditText etUrl = rootView.findViewById(R.id.et_url);
            if (etUrl != null) {
                // The ScrollView cast comes last, so a root of another type throws
                // ClassCastException only after both inputs are found.
                return new ActivitySubEditBinding((ScrollView) rootView, etRemarks, etUrl);
            }
        }
        String missingId = rootView.getResources().getResourceName(i);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}

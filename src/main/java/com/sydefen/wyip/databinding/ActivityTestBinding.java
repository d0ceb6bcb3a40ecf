/*
 * Binds the activity_test layout, whose ConstraintLayout root holds two buttons with IDs test_btn
 * and test_btn2. inflate builds the tree and attaches it only on request. bind then resolves the
 * buttons in that order, throwing with the first missing ID.
 */
package com.sydefen.wyip.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.sydefen.wyip.R;

public final class ActivityTestBinding implements ViewBinding {
    public final Button testBtn;
    public final Button testBtn2;
    private final ConstraintLayout rootView;

    private ActivityTestBinding(ConstraintLayout rootView, Button testBtn, Button testBtn2) {
        this.rootView = rootView;
        this.testBtn = testBtn;
        this.testBtn2 = testBtn2;
    }

    @Override // androidx.viewbinding.ViewBinding
    public ConstraintLayout getRoot() {
        return this.rootView;
    }

    public static ActivityTestBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static ActivityTestBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.activity_test, parent, false);
        // With attachToParent true the parent must be non-null, otherwise addView throws
        // NullPointerException.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static ActivityTestBinding bind(View rootView) {
        // i is updated before each lookup, so if test_btn exists but test_btn2 does not, the error
        // message names test_btn2.
        int i = R.id.test_btn;
        Button testBtn = rootView.findViewById(R.id.test_btn);
        if (testBtn != null) {
            i = R.id.test_btn2;
            Button testBtn2 = rootView.findViewById(R.id.test_btn2);
            if (testBtn2 != null) {
                // The cast to ConstraintLayout happens last, after both buttons are confirmed.
                return new ActivityTestBinding((ConstraintLayout) rootView, testBtn, testBtn2);
            }
        }
        String missingId = rootView.getResources().getResourceName(i);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}

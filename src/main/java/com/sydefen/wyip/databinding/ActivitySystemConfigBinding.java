/*
 * Exposes the switches, image and labels of the activity_system_config layout, rooted at a
 * ScrollView, as public final fields. inflate creates the tree and, when asked, adds it to a
 * parent before bind resolves all thirteen views in a fixed order. bind builds the holder only
 * when every lookup succeeds. Otherwise it reports the first missing ID and builds nothing, so
 * callers never see a partly filled binding.
 */
package com.sydefen.wyip.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ScrollView;
import android.widget.Switch;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;

import com.sydefen.wyip.R;

public final class ActivitySystemConfigBinding implements ViewBinding {
    /**
     * Field names follow the resource IDs they are bound from, including the leading capital of
     * R.id.AutoSignSwitch and R.id.RememberPasswordSwitch.
     */
    public final Switch AutoSignSwitch;
    public final Switch RememberPasswordSwitch;
    public final ImageView imageView3;
    /**
     * These are framework android.widget.Switch views, not SwitchCompat. A layout that declares
     * another type under these IDs makes the assignment from findViewById throw
     * ClassCastException.
     */
    public final Switch openFloatWindow;
    public final Switch openKeepAlive;
    public final Switch openToReception;
    /**
     * The seven TextView fields are bound only to check and expose them; nothing here sets their
     * text.
     */
    public final TextView textView;
    public final TextView textView2;
    public final TextView textView4;
    public final TextView textView41;
    public final TextView textView5;
    public final TextView textView7;
    public final TextView textViewTop;
    private final ScrollView rootView;

    private ActivitySystemConfigBinding(ScrollView rootView, Switch AutoSignSwitch, Switch RememberPasswordSwitch,
                                        ImageView imageView3, Switch openFloatWindow, Switch openKeepAlive, Switch openToReception,
                                        TextView textView, TextView textView2, TextView textView4, TextView textView41, TextView textView5, 
                                        TextView textView7, TextView textViewTop) {
        this.rootView = rootView;
        this.AutoSignSwitch = AutoSignSwitch;
        this.RememberPasswordSwitch = RememberPasswordSwitch;
        this.imageView3 = imageView3;
        this.openFloatWindow = openFloatWindow;
        this.openKeepAlive = openKeepAlive;
        this.openToReception = openToReception;
        this.textView = textView;
        this.textView2 = textView2;
        this.textView4 = textView4;
        this.textView41 = textView41;
        this.textView5 = textView5;
        this.textView7 = textView7;
        this.textViewTop = textViewTop;
    }

    @Override // androidx.viewbinding.ViewBinding
    public ScrollView getRoot() {
        return this.rootView;
    }

    public static ActivitySystemConfigBinding inflate(LayoutInflater inflater) {
        // Null parent and no attach, so the root is returned detached, without parent-derived
        // layout params.
        return inflate(inflater, null, false);
    }

    public static ActivitySystemConfigBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // attachToRoot is false even when a parent is given. The parent shapes the root's
        // LayoutParams, and adding the root is left to the flag below.
        View root = inflater.inflate(R.layout.activity_system_config, parent, false);
        if (attachToParent) {
            // Throws NullPointerException if attachToParent is true while parent is null.
            parent.addView(root);
        }
        return bind(root);
    }

    public static ActivitySystemConfigBinding bind(View rootView) {
        // Each branch first records the ID in i and then searches for it, so i always names the
        // view whose lookup failed when control drops past the nested ifs.
        int i = R.id.AutoSignSwitch;
        Switch AutoSignSwitch = rootView.findViewById(R.id.AutoSignSwitch);
        if (AutoSignSwitch != null) {
            i = R.id.RememberPasswordSwitch;
            Switch RememberPasswordSwitch = rootView.findViewById(R.id.RememberPasswordSwitch);
            if (RememberPasswordSwitch != null) {
                i = R.id.imageView3;
                ImageView imageView3 = rootView.findViewById(R.id.imageView3);
                if (imageView3 != null) {
                    i = R.id.openFloatWindow;
                    Switch openFloatWindow = rootView.findViewById(R.id.openFloatWindow);
                    if (openFloatWindow != null) {
                        i = R.id.openKeepAlive;
                        Switch openKeepAlive = rootView.findViewById(R.id.openKeepAlive);
                        if (openKeepAlive != null) {
                            i = R.id.openToReception;
                            Switch openToReception = rootView.findViewById(R.id.openToReception);
                            if (openToReception != null) {
                                i = R.id.textView;
                                TextView textView = rootView.findViewById(R.id.textView);
                                if (textView != null) {
                                    i = R.id.textView2;
                                    TextView textView2 = rootView.findViewById(R.id.textView2);
                                    if (textView2 != null) {
                                        i = R.id.textView4;
                                        TextView textView4 = rootView.findViewById(R.id.textView4);
                                        if (textView4 != null) {
                                            i = R.id.textView41;
                                            TextView textView41 = rootView.findViewById(R.id.textView41);
                                            if (textView41 != null) {
                                                i = R.id.textView5;
                                                TextView textView5 = rootView.findViewById(R.id.textView5);
                                                if (textView5 != null) {
                                                    i = R.id.textView7;
                                                    TextView textView7 = rootView.findViewById(R.id.textView7);
                                                    if (textView7 != null) {
                                                        i = R.id.textViewTop;
                                                        TextView textViewTop = rootView.findViewById(R.id.textViewTop);
                                                        if (textViewTop != null) {
                                                            // All thirteen views were found by this point; the
                                                            // ScrollView cast can still throw ClassCastException
                                                            // if the layout's root has another type.
                                                            return new ActivitySystemConfigBinding((ScrollView) rootView,
                                                                    AutoSignSwitch, RememberPasswordSwitch, imageView3, openFloatWindow,
                                                                    openKeepAlive, openToReception, textView, textView2, textView4, 
                                                                    textView41, textView5, textView7, textViewTop);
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
        // Example: if every view through openToReception is present but textView is missing, i
        // equals R.id.textView and the message ends with that resource's package:id/name.
        String missingId = rootView.getResources().getResourceName(i);
        // Thrown as NullPointerException, so the mismatch surfaces at bind time rather than as a
        // later null dereference of a field.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}

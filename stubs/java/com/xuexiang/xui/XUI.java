// Stand-in for the XUI widget library (not served by any registry): only the members this app calls.
package com.xuexiang.xui;

import android.app.Application;
import android.content.Context;
import android.graphics.Typeface;

public class XUI {
    private static Application sContext;

    public static void init(Application application) {
        sContext = application;
    }

    public static Context getContext() {
        return sContext;
    }

    public static Typeface getDefaultTypeface() {
        return Typeface.DEFAULT;
    }
}

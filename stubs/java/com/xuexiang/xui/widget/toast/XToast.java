// Stand-in for the XUI widget library's XToast (not served by any registry): a plain Android toast,
// shown from the main thread whichever thread asks for it.
package com.xuexiang.xui.widget.toast;

import android.content.Context;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.os.Handler;
import android.os.Looper;
import android.widget.Toast;

public class XToast {
    private final Context context;
    private final CharSequence message;
    private final int duration;

    private XToast(Context context, CharSequence message, int duration) {
        this.context = context;
        this.message = message;
        this.duration = duration;
    }

    /**
     * The icon, colours and tint flags are ignored here, unlike the library's custom toast, which
     * draws them.
     */
    public static XToast custom(Context context, CharSequence message, Drawable icon, int tintColor, int textColor,
                                int duration, boolean withIcon, boolean shouldTint) {
        return new XToast(context, message, duration);
    }

    public void show() {
        new Handler(Looper.getMainLooper()).post(() -> Toast.makeText(context, message, duration).show());
    }

    public static class Config {
        private static final Config INSTANCE = new Config();

        public static Config get() {
            return INSTANCE;
        }

        /**
         * These Config setters change nothing in this stub.
         */
        public Config setAlpha(int alpha) {
            return this;
        }

        public Config setToastTypeface(Typeface typeface) {
            return this;
        }

        public Config allowQueue(boolean allowQueue) {
            return this;
        }
    }
}

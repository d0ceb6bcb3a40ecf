// Stand-in for the XUI widget library's MaterialDialog (not served by any registry): a plain Android
// alert dialog with the members this app calls.
package com.xuexiang.xui.widget.dialog.materialdialog;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

public class MaterialDialog extends AlertDialog {
    private ProgressBar progressBar;

    protected MaterialDialog(Context context) {
        super(context);
    }

    public void setProgress(int progress) {
        if (progressBar != null) {
            progressBar.setProgress(progress);
        }
    }

    public static class Builder {
        private final Context context;
        private int iconRes;
        private CharSequence title;
        private CharSequence content;
        private GravityEnum contentGravity = GravityEnum.START;
        private int progressMax = -1;
        private CharSequence negativeText;
        private DialogInterface.OnCancelListener cancelListener;
        private DialogInterface.OnShowListener showListener;

        public Builder(Context context) {
            this.context = context;
        }

        public Builder iconRes(int iconRes) {
            this.iconRes = iconRes;
            return this;
        }

        public Builder title(int titleRes) {
            return title(context.getText(titleRes));
        }

        public Builder title(CharSequence title) {
            this.title = title;
            return this;
        }

        public Builder content(CharSequence content) {
            this.content = content;
            return this;
        }

        public Builder contentGravity(GravityEnum gravity) {
            this.contentGravity = gravity;
            return this;
        }

        /**
         * This stub ignores indeterminate and showMinMax, so any max of zero or more gets a
         * determinate horizontal bar. The library instead shows an indeterminate spinner when
         * indeterminate is true, and min/max labels when showMinMax is true.
         */
        public Builder progress(boolean indeterminate, int max, boolean showMinMax) {
            this.progressMax = max;
            return this;
        }

        public Builder cancelListener(DialogInterface.OnCancelListener listener) {
            this.cancelListener = listener;
            return this;
        }

        public Builder showListener(DialogInterface.OnShowListener listener) {
            this.showListener = listener;
            return this;
        }

        public Builder negativeText(CharSequence text) {
            this.negativeText = text;
            return this;
        }

        public MaterialDialog show() {
            MaterialDialog dialog = new MaterialDialog(context);
            if (iconRes != 0) dialog.setIcon(iconRes);
            dialog.setTitle(title);
            LinearLayout body = new LinearLayout(context);
            body.setOrientation(LinearLayout.VERTICAL);
            body.setPadding(48, 24, 48, 0);
            TextView text = new TextView(context);
            text.setText(content);
            text.setGravity(contentGravity.gravity);
            body.addView(text);
            if (progressMax >= 0) {
                dialog.progressBar = new ProgressBar(context, null, android.R.attr.progressBarStyleHorizontal);
                dialog.progressBar.setMax(progressMax);
                body.addView(dialog.progressBar);
            }
            dialog.setView(body);
            if (negativeText != null) {
                dialog.setButton(BUTTON_NEGATIVE, negativeText, (d, which) -> d.cancel());
            }
            dialog.setOnCancelListener(cancelListener);
            dialog.setOnShowListener(showListener);
            dialog.show();
            return dialog;
        }
    }
}

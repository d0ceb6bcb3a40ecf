/*
 * Static helpers for wait dialogs and toasts: showWait remembers the ProgressDialog it shows, and
 * closeWait() with no argument dismisses that remembered dialog.
 */
package com.sydefen.wyip.UIDialogs;

import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;

import com.blankj.utilcode.util.ToastUtils;

public class UIWidget {
    /**
     * Overwritten by each showWait call, so only the newest dialog is reachable here; closing a
     * dialog leaves this reference set.
     */
    public static Dialog _lastShowWaitDialog;

    public static void showWait(Context context, String msg, boolean isTransBg, boolean isCancelable) {
        ProgressDialog dialog = new ProgressDialog(context);
        dialog.setMessage(msg);
        dialog.setCancelable(isCancelable);
        if (isTransBg && dialog.getWindow() != null) {
            dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        }
        dialog.show();
        _lastShowWaitDialog = dialog;
    }

    public static void closeWait() {
        closeWait(_lastShowWaitDialog);
    }

    public static void closeWait(Dialog mDialogUtils) {
        // The isShowing check means repeated closeWait calls on the same dialog do nothing after
        // the first dismissal.
        if (mDialogUtils != null && mDialogUtils.isShowing()) {
            mDialogUtils.dismiss();
        }
    }

    public static void showToast(String pMsg) {
        ToastUtils.showShort(pMsg);
    }
}

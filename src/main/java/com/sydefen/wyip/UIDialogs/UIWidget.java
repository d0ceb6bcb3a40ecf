package com.sydefen.wyip.UIDialogs;

import android.app.Dialog;
import android.content.Context;

import com.blankj.utilcode.util.ToastUtils;

public class UIWidget {
    public static Dialog _lastShowWaitDialog;

    public static void showWait(Context context, String msg, boolean isTransBg, boolean isCancelable) {
    }

    public static void closeWait() {
        closeWait(_lastShowWaitDialog);
    }

    /**
     * Does nothing when the dialog is null or no longer showing, so calling it twice is harmless.
     */
    public static void closeWait(Dialog mDialogUtils) {
        if (mDialogUtils != null && mDialogUtils.isShowing()) {
            mDialogUtils.dismiss();
        }
    }

    public static void showToast(String pMsg) {
        ToastUtils.showShort(pMsg);
    }
}

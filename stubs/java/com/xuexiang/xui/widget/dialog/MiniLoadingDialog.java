// Stand-in for the XUI widget library's loading dialog (not served by any registry): a plain
// Android progress dialog.
package com.xuexiang.xui.widget.dialog;

import android.app.ProgressDialog;
import android.content.Context;

public class MiniLoadingDialog extends ProgressDialog {
    public MiniLoadingDialog(Context context) {
        super(context);
        setIndeterminate(true);
    }

    public void updateMessage(String message) {
        setMessage(message);
    }
}

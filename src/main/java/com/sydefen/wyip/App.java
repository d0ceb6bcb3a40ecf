/*
 * Runs once at process start: initializes the utility and UI libraries with the application, then
 * creates the shared ItemChecked that HomeActivity reads and updates.
 */
package com.sydefen.wyip;

import android.app.Application;

import com.blankj.utilcode.util.Utils;
import com.sydefen.wyip.Data.GlobalVariable;
import com.sydefen.wyip.Data.ItemChecked;
import com.xuexiang.xui.XUI;

public class App extends Application {
    @Override
    public void onCreate() {
        super.onCreate();
        Utils.init(this);
        XUI.init(this);
        GlobalVariable.ITEM_CHECKED = new ItemChecked();
    }
}

/*
 * Shows colored XToast messages: style "success" picks a green background, "info" yellow and
 * "error" red, with a fixed text color. The static block applies the default XToast settings once,
 * when the class is first used, with queueing turned off.
 */
package com.sydefen.wyip.Tool;

import android.content.Context;

import androidx.core.content.ContextCompat;

import com.sydefen.wyip.R;
import com.xuexiang.xui.XUI;
import com.xuexiang.xui.widget.toast.XToast;

public class XToastUtils {

    static {
        //设置XToast默认样式
        XToast.Config.get()
                .setAlpha(255)
                .setToastTypeface(XUI.getDefaultTypeface())
                .allowQueue(false);  //不对吐司进行排队显示
    }

    /**
     * Only static methods are used, so construction always throws.
     */
    private XToastUtils() {
        throw new UnsupportedOperationException("u can't instantiate me...");
    }

    public static void ToastMsg(CharSequence message, String style, int duration){
        // Stays 0 for any style other than the three handled cases.
        int bgRes = 0; //颜色
        switch (style){
            case "success":
                bgRes = R.color.toast_green;
                break;
            case "info":
                bgRes = R.color.toast_yellow;
                break;
            case "error":
                bgRes = R.color.toast_red;
                break;
            default:
                break;
        }
        //如果在某一个页面需要多次 或者 自定义 XToast 样式，可以这样调用
        Context context = XUI.getContext();
        // Uses XUI's global context, so it can be called without an Activity but needs XUI to be
        // initialised first.
        XToast.custom(context, message, null, ContextCompat.getColor(context, bgRes), ContextCompat.getColor(context, R.color.toast_while), duration, false, true)
                .show();
    }
}

/*
 * Shows coloured XToast messages; the static block sets the shared XToast config once, when the
 * class loads, before any toast is built.
 */
package com.sydefen.wyip.UIDialogs;

import android.content.Context;

import androidx.core.content.ContextCompat;

import com.sydefen.wyip.R;
import com.xuexiang.xui.XUI;
import com.xuexiang.xui.widget.toast.XToast;

public final class XToastUtils {

	static {
		XToast.Config.get()
				.setAlpha(255)
				.setToastTypeface(XUI.getDefaultTypeface())
				.allowQueue(false);
	}
	/**
	 * Throws so that the class is used only through its static methods.
	 */
	private XToastUtils(){
		//Cannot be instantiated
        throw new UnsupportedOperationException("u can't instantiate me...");
	}
	/**
	 * 显示吐使
	 */
	public static void ToastMsg(CharSequence message, String type, int duration) {
		int bgRes = 0;
		// Only "success", "info" and "error" pick a background colour resource; the text colour
		// passed below is always R.color.toast_while.
		switch (type){
			case "success":
				bgRes = R.color.toast_green;
				break;
			case "info":
				bgRes = R.color.toast_yellow;
				break;
			case "error":
				bgRes = R.color.toast_red;
				break;

		}
		XToast.custom(XUI.getContext(), message,null, ContextCompat.getColor(XUI.getContext(), bgRes),ContextCompat.getColor(XUI.getContext(), R.color.toast_while), duration,false, true).show();


	}

}

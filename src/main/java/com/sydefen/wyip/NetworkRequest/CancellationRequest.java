/*
 * Sends a logout over the shared socket. The reply handler runs on the home activity's UI thread,
 * closes the loading dialog the settings page opened, then returns to login on success or toasts
 * the server message.
 */
package com.sydefen.wyip.NetworkRequest;

import com.sydefen.wyip.CrashLog.Logs;
import com.sydefen.wyip.Data.GlobalVariable;
import com.sydefen.wyip.UIDialogs.XToastUtils;

import org.json.JSONObject;

//注销登录
public class CancellationRequest {

    public static void cancellation() {
        GlobalVariable.socketTool.SendSocketRequest("Logout", "");
    }

    //处理注销结果：成功则断开VPN、清除登录信息并回到登录页
    public static void dealLogoutRequest(JSONObject jsonObject) {
        GlobalVariable.HOME_ACTIVITY.runOnUiThread(() -> {
            GlobalVariable.baseTool.cancelLoad();
            try {
                if (jsonObject.getString("result").equals("success")) {
                    GlobalVariable.HOME_ACTIVITY.returnLogin();
                } else {
                    XToastUtils.ToastMsg("注销失败：" + jsonObject.getString("message"), "error", 0);
                }
            } catch (Exception e) {
                Logs.error("注销异常", e.getMessage());
            }
        });
    }
}

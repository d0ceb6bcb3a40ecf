/*
 * Handles two socket replies. A connect report only logs on success; on failure it logs and shows
 * the server message on the home fragment. A successful device-offline reply clears isReturnLogin
 * and returns to login on the UI thread, while failures and malformed replies are only logged.
 */
package com.sydefen.wyip.NetworkRequest;

import com.sydefen.wyip.CrashLog.Logs;
import com.sydefen.wyip.Data.GlobalVariable;

import org.json.JSONObject;

//连接成功上报与设备下线
public class ConnectSuccessRequest {
    //下线成功后是否回到登录页(由本地接口下线时置为true)
    public static boolean isReturnLogin = false;

    public static void dealConnectSuccessRequest(JSONObject jsonObject) {
        try {
            if (jsonObject.getString("result").equals("success")) {
                Logs.normal("连接上报", "成功");
            } else {
                String msg = jsonObject.getString("message");
                Logs.error("连接上报失败", msg);
                GlobalVariable.HOME_FRAGMENT.showExceptionMessage(msg);
            }
        } catch (Exception e) {
            Logs.error("连接上报异常", e.getMessage());
        }
    }

    public static void dealDeviceOfflineRequest(JSONObject jsonObject) {
        try {
            if (jsonObject.getString("result").equals("success")) {
                // The flag is reset whatever its value and the return to login happens either way;
                // HomeActivity.SetDeviceOffline sets it true before sending.
                isReturnLogin = false;
                GlobalVariable.HOME_ACTIVITY.runOnUiThread(GlobalVariable.HOME_ACTIVITY::returnLogin);
            } else {
                Logs.error("设备下线失败", jsonObject.getString("message"));
            }
        } catch (Exception e) {
            Logs.error("设备下线异常", e.getMessage());
        }
    }
}

/*
 * Sends account and status requests to endpoints under Config.URL_HEAD. Each method builds a
 * string map of form fields and passes it to BaseRequest.HttpRequest with a callback that handles
 * success, server failure and exception separately. Results flow back through shared state: the
 * token and credentials go into LocalConfig, and outcomes are pushed to activities held in
 * GlobalVariable. CheckTokenValid relies on credentials saved earlier by ClientLogin, because one
 * failure code makes it log in again with them.
 */
package com.sydefen.wyip.NetworkRequest;

import android.os.Build;

import com.sydefen.wyip.CrashLog.Logs;
import com.sydefen.wyip.Data.Config;
import com.sydefen.wyip.Data.GlobalVariable;
import com.sydefen.wyip.Data.LocalConfig;
import com.sydefen.wyip.Tool.BaseTool;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONObject;

public class PostRequest {

    /**
     * isGo chooses where a successful login leads: true finishes the login page, false calls the
     * main activity's startSuccessActivity. The password is hashed here with BaseTool.md5 but
     * saved as entered, so CheckTokenValid's re-login can pass the saved value back in and have it
     * hashed once.
     */
    public static void ClientLogin(String userName, String passWord, Boolean isGo) {
        Map<String, String> dic = new HashMap<>();
        dic.put("userName", userName);
        dic.put("passWord", BaseTool.md5(passWord));
        dic.put("sign", LocalConfig.getString("DeviceSign"));
        // The same client version string is sent by SendStartHeart; keep both in step.
        dic.put("clientVer", "M1.0.5");
        dic.put("androidVer", Build.VERSION.RELEASE);
        dic.put("deviceModel", Build.BRAND);
        dic.put("deviceVer", Build.ID);
        dic.put("deviceName", Build.MODEL);
        BaseRequest.HttpRequest(Config.URL_HEAD + "Free/FreeClientLogin", dic, new NetworkCallback() {
            @Override
            public void onSuccess(JSONObject data, String msg, Object... codes) {
                LocalConfig.setString("AuthToken", BaseTool.getJSONString(data, "token"));
                LocalConfig.setString("UserName", userName);
                LocalConfig.setString("PassWord", passWord);
                if(isGo)
                    GlobalVariable.LOGIN_ACTIVITY.FinishLoginPage();
                else
                    GlobalVariable.MAIN_ACTIVITY.startSuccessActivity();
            }

            // Failure and exception both report to LOGIN_ACTIVITY.LoginFail, including a re-login
            // started by CheckTokenValid with isGo false.
            @Override
            public void onFailed(JSONObject data, String msg, String err, Object... codes) {
                Logs.error("登录失败", err);
                GlobalVariable.LOGIN_ACTIVITY.LoginFail(err);
            }

            @Override
            public void onException(Exception e, Object... codes) {
                Logs.error("登录异常", e.getMessage());
                GlobalVariable.LOGIN_ACTIVITY.LoginFail(e.getMessage());
            }
        });
    }

    /**
     * Renews the auth token, but does nothing when no token is stored and keeps the old token when
     * the reply's token is empty.
     */
    public static void RefreshHeart() {
        final String token = LocalConfig.getString("AuthToken");
        if(token.isEmpty()){
            return;
        }
        final Map<String, String> dic = new HashMap<>();
        BaseRequest.HttpRequest(Config.URL_HEAD + "Free/FreeRefreshToken", Network.returnTokenMap(), new NetworkCallback() {
            @Override
            public void onSuccess(JSONObject data, String msg, Object... codes) {
                String myToken = BaseTool.getJSONString(data, "token");
                if(!myToken.isEmpty()){
                    LocalConfig.setString("AuthToken", myToken);
                }
            }

            @Override
            public void onFailed(JSONObject data, String msg, String err, Object... codes) {
                Logs.error("心跳包失败", err);
            }

            @Override
            public void onException(Exception e, Object... codes) {
                Logs.error("心跳包异常", e.getMessage());
            }
        });
    }

    /**
     * With no stored token, the main activity proceeds at once without a request. Otherwise the
     * server checks the token, and success likewise calls startSuccessActivity.
     */
    public static void CheckTokenValid() {
        String token = LocalConfig.getString("AuthToken");
        if(token.isEmpty()) {
            GlobalVariable.MAIN_ACTIVITY.startSuccessActivity();
            return;
        }
        Map<String, String> map = new HashMap<>();
        map.put("authToken", LocalConfig.getString("AuthToken"));
        BaseRequest.HttpRequest(Config.URL_HEAD + "Free/FreeCheckToken", map, new NetworkCallback() {
            @Override
            public void onSuccess(JSONObject data, String msg, Object... codes) {
                GlobalVariable.MAIN_ACTIVITY.startSuccessActivity();
            }

            @Override
            public void onFailed(JSONObject data, String msg, String err, Object... codes) {
                // An error text containing this code prefix starts a re-login with the saved
                // credentials and isGo false, so a successful re-login also ends in
                // startSuccessActivity. Any other failure, and any exception, is only logged.
                if(err.contains("01019-")) {
                    ClientLogin(LocalConfig.getString("UserName"), LocalConfig.getString("PassWord"), false);
                } else {
                    Logs.error("校验token失败", err);
                }
            }

            @Override
            public void onException(Exception e, Object... codes) {
                Logs.error("校验token异常", e.getMessage());
            }
        });
    }

    /**
     * On success, starts the registration screen's timer. Failure or exception sets showErrorTip
     * and calls updateHomeUI(13) on that screen.
     */
    public static void SendVerificationCode(String _phone){
        final String _format = "发送验证码";
        final String _con = _phone;
        Map<String, String> map = new HashMap<>();
        map.put("phone", _phone);
        BaseRequest.HttpRequest(Config.URL_HEAD + "Free/FreeSendSmsCode", map, new NetworkCallback() {
            @Override
            public void onSuccess(JSONObject data, String msg, Object... codes) {
                GlobalVariable.REG_ACTIVITY.startRunTimer();
                Logs.normal(_format + "-成功", _con);
            }

            @Override
            public void onFailed(JSONObject data, String msg, String err, Object... codes) {
                GlobalVariable.REG_ACTIVITY.showErrorTip = err;
                GlobalVariable.REG_ACTIVITY.updateHomeUI(13);
                Logs.error(_format + "失败", err);
            }

            @Override
            public void onException(Exception e, Object... codes) {
                GlobalVariable.REG_ACTIVITY.showErrorTip = e.getMessage();
                GlobalVariable.REG_ACTIVITY.updateHomeUI(13);
                Logs.error(_format + "异常", e.getMessage());
            }
        });
    }

    /**
     * Sends the four fields as given. Success calls updateHomeUI(21), and both error paths set the
     * same error tip and code as SendVerificationCode.
     */
    public static void RegUser(String _phone, String _password, String _qq, String _code) {
        final String _format = "注册用户";
        final String _con = _phone;
        Map<String, String> map = new HashMap<>();
        map.put("phone", _phone);
        map.put("password", _password);
        map.put("qq", _qq);
        map.put("code", _code);
        BaseRequest.HttpRequest(Config.URL_HEAD + "Free/FreeUserReg", map, new NetworkCallback() {
            @Override
            public void onSuccess(JSONObject data, String msg, Object... codes) {
                GlobalVariable.REG_ACTIVITY.updateHomeUI(21);
                Logs.normal(_format + "-成功", _con);
            }

            @Override
            public void onFailed(JSONObject data, String msg, String err, Object... codes) {
                GlobalVariable.REG_ACTIVITY.showErrorTip = err;
                GlobalVariable.REG_ACTIVITY.updateHomeUI(13);
                Logs.error(_format + "-失败", err);
            }

            @Override
            public void onException(Exception e, Object... codes) {
                GlobalVariable.REG_ACTIVITY.showErrorTip = e.getMessage();
                GlobalVariable.REG_ACTIVITY.updateHomeUI(13);
                Logs.error(_format + "-异常", e.getMessage());
            }
        });
    }

    /**
     * Reports the device sign and client version. All three callbacks are empty, so the outcome is
     * ignored.
     */
    public static void SendStartHeart() {
        Map<String, String> map = new HashMap<>();
        map.put("uid", LocalConfig.getString("DeviceSign"));
        map.put("version", "M1.0.5");
        BaseRequest.HttpRequest(Config.URL_HEAD + "Free/UpdateState", map, new NetworkCallback() {
            @Override
            public void onSuccess(JSONObject data, String msg, Object... codes) {
            }

            @Override
            public void onFailed(JSONObject data, String msg, String err, Object... codes) {

            }

            @Override
            public void onException(Exception e, Object... codes) {

            }
        });
    }
}

/*
 * Three request helpers for the login-free account screens: sending an SMS code, registering, and
 * resetting a password. Each builds a plain string form, posts it with BaseRequest.requestThread
 * and reacts in a NetworkCallback with success, failure and exception branches. Code sending only
 * shows toasts and logs. Register and reset close the shared wait indicator in all three branches
 * and, on success alone, call back into the activity they were given.
 */
package com.sydefen.wyip.NetworkRequest;

import com.blankj.utilcode.util.ToastUtils;
import com.sydefen.wyip.CrashLog.Logs;
import com.sydefen.wyip.Data.GlobalVariable;
import com.sydefen.wyip.Tool.BaseTool;
import com.sydefen.wyip.UI.ForgetActivity;
import com.sydefen.wyip.UI.RegisterActivity;
import com.sydefen.wyip.UIDialogs.UIWidget;
import com.sydefen.wyip.UIDialogs.XToastUtils;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONObject;

public class VerificationCodeRequest {

    /**
     * 发送验证码
     * @param _phone 手机号
     * @param _type 验证码类型
     */
    public static void SendVerificationCode(String _phone,String _type){

        // A fresh HashMap with no token, unlike RenewRequest, which starts from
        // Network.returnTokenMap.
        Map<String,String> values = new HashMap<>();
        values.put("phone",_phone);
        values.put("type",_type);

        BaseRequest.requestThread(GlobalVariable.SEND_VERIFICATION_CODE_URL, values, new NetworkCallback() {
            @Override
            public void onSuccess(JSONObject respJsonObject, String respJsonStr, Object... ts) {
                XToastUtils.ToastMsg("发送短信成功","success",0);
            }

            @Override
            public void onFailed(JSONObject respJsonObject, String respJsonStr, String origin, Object... ts) {
                // The server's reason is logged and also shown in the toast after a colon.
                Logs.error("发送短信失败","服务器返回失败:" + origin);
                XToastUtils.ToastMsg("发送短信失败:" + origin,"error",0);
            }

            @Override
            public void onException(Exception exception, Object... ts) {
                // The exception message is appended with no separator, so the toast reads like
                // "发送短信异常timeout".
                XToastUtils.ToastMsg("发送短信异常" + exception.getMessage(),"error",0);
                Logs.error("发送短信异常",exception.getMessage());
            }
        });
    }

    /**
     * 注册点击
     * @param _phone 电话
     * @param _password 密码
     * @param _VerificationCode 验证码
     * @param _activity 注册界面activity
     */
    public static void RegisterChecked(String _phone,String _password,String _VerificationCode,RegisterActivity _activity,
                                       int extensionType, String extensionNumber, String qq){
        // Same map pattern as above; all values are strings, so the int type is converted below.
        Map<String,String> values = new HashMap<>();
        values.put("phone",_phone);
        values.put("password",_password);
        values.put("verificationCode",_VerificationCode);
        // extensionType is sent as its decimal text under the key "type", e.g. 2 becomes "2".
        values.put("type",""+extensionType);
        values.put("extensionNumber",extensionNumber);
        values.put("qq",qq);

        BaseRequest.requestThread(GlobalVariable.REGISTER_URL, values, new NetworkCallback() {
            @Override
            public void onSuccess(JSONObject respJsonObject, String respJsonStr, Object... ts) {
                // The wait indicator is closed before the activity is told about success.
                UIWidget.closeWait();
                _activity.RegisterSuccess();
            }

            @Override
            public void onFailed(JSONObject respJsonObject, String respJsonStr, String origin, Object... ts) {
                // The log keeps the whole raw response, while the toast shows only the extracted
                // reason.
                Logs.error("注册失败",respJsonStr);
                ToastUtils.showLong("注册失败:" + origin);
                UIWidget.closeWait();
            }

            @Override
            public void onException(Exception exception, Object... ts) {
                Logs.error("注册异常",exception.getMessage());
                ToastUtils.showLong("注册错误" + exception.getMessage());
                // Each branch closes the wait indicator, so it is dismissed whatever the outcome.
                UIWidget.closeWait();
            }
        });

    }

    /**
     * 忘记密码请求
     */
    public static void ForgetPassword(String _phone,String _password,String _VerificationCode,ForgetActivity _activity){
        // The new password goes under "newPassword", not "password" as in registration.
        Map<String,String> values = new HashMap<>();
        values.put("phone",_phone);
        values.put("newPassword",_password);
        values.put("verificationCode",_VerificationCode);

        BaseRequest.requestThread(GlobalVariable.FORGET_PASSWORD_URL, values, new NetworkCallback() {
            @Override
            public void onSuccess(JSONObject respJsonObject, String respJsonStr, Object... ts) {
                UIWidget.closeWait();
                _activity.ForgetPasswordSuccess();
            }

            @Override
            public void onFailed(JSONObject respJsonObject, String respJsonStr, String origin, Object... ts) {
                // Failures go through BaseTool.TipFailedMessage with "Toast" as the first
                // argument, where RenewRequest passes an empty string.
                BaseTool.TipFailedMessage("Toast","忘记密码失败",origin,"忘记密码失败:" + origin);
                UIWidget.closeWait();
            }

            @Override
            public void onException(Exception exception, Object... ts) {
                BaseTool.TipFailedMessage("Toast","忘记密码异常",exception.getMessage(),"忘记密码失败:" + exception.getMessage());
                // As in registration, the wait indicator is closed on every outcome; only success
                // reaches the activity.
                UIWidget.closeWait();
            }
        });
    }
}

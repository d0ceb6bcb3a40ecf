/*
 * Drives the sign-in screen. onCreate fills the form from saved login data, then does one of three
 * things: shows only the update panel, shows the update dialog, or signs in at once when
 * auto-login is on and a password is saved. login() sends a ClientLogin request over the shared
 * socket tool, with the MD5 of the password. The reply comes later to GetLoginResult, which
 * switches to the UI thread, copies the session into GlobalVariable, saves the form choices, loads
 * the node if one is given and opens HomeActivity. deviceGuid carries the value sent in the
 * request over to the reply handler.
 */
package com.sydefen.wyip.UI;

import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.sydefen.wyip.CrashLog.Logs;
import com.sydefen.wyip.Data.Config;
import com.sydefen.wyip.Data.GetNodeData;
import com.sydefen.wyip.Data.GlobalVariable;
import com.sydefen.wyip.Data.HostDataManage;
import com.sydefen.wyip.Data.NodeData;
import com.sydefen.wyip.R;
import com.sydefen.wyip.Tool.BaseTool;
import com.sydefen.wyip.UIDialogs.UIWidget;
import com.sydefen.wyip.UIDialogs.XToastUtils;

import org.json.JSONObject;

//登录页
public class LoginActivity extends AppCompatActivity {
    private EditText mUsername, mPassword;
    private CheckBox mRememberCheckbox, mAutoSignCheckbox;
    /**
     * Set by login() and read again in GetLoginResult, where it is saved with the user name and
     * device id; it stays empty until a login is sent.
     */
    private String deviceGuid = "";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_login);
        // Published in GlobalVariable so code outside this activity can reach this instance;
        // GetLoginResult is public and is commented as called from the socket thread.
        GlobalVariable.LOGIN_ACTIVITY = this;
        mUsername = findViewById(R.id.username);
        mPassword = findViewById(R.id.password);
        mRememberCheckbox = findViewById(R.id.rememberCheckbox);
        mAutoSignCheckbox = findViewById(R.id.autoSignCheckbox);
        ((TextView) findViewById(R.id.VersionTextView)).setText("版本：3.7.2");

        findViewById(R.id.toRegister).setOnClickListener(v -> startActivity(new Intent(this, RegisterActivity.class)));
        findViewById(R.id.toForget).setOnClickListener(v -> startActivity(new Intent(this, ForgetActivity.class)));
        findViewById(R.id.signInBtn).setOnClickListener(v -> login());
        findViewById(R.id.updateSoftTextView).setOnClickListener(v -> BaseTool.CheckNewVersion(this));

        //当前版本已停用：只显示更新
        if (Config.isDisableVersion) {
            findViewById(R.id.login_username_password_layout).setVisibility(View.GONE);
            findViewById(R.id.updateLinearLayout).setVisibility(View.VISIBLE);
            // Returning here skips filling the form and any auto-login, so a disabled version can
            // only update.
            return;
        }
        mUsername.setText(HostDataManage.getLoginUserName());
        mPassword.setText(HostDataManage.getLoginPassword());
        mRememberCheckbox.setChecked(HostDataManage.isRemember());
        mAutoSignCheckbox.setChecked(HostDataManage.isAutoLogin());
        // A server version that differs from the built-in one shows the update dialog instead of
        // signing in; e.g. VERSION_NEW "3.7.3" against "3.7.2" shows the dialog and login() is not
        // called.
        if (!Config.VERSION_NEW.equals("3.7.2")) {
            GlobalVariable.baseTool.showDialog(this);
        } else if (HostDataManage.isAutoLogin() && !mPassword.getText().toString().isEmpty()) {
            login();
        }
    }

    private void login() {
        // The name is trimmed but the password is not, so spaces in a password are kept; the same
        // trimmed name is saved on success.
        String userName = mUsername.getText().toString().trim();
        String password = mPassword.getText().toString();
        if (userName.isEmpty() || password.isEmpty()) {
            XToastUtils.ToastMsg("请输入用户名和密码", "info", 0);
            return;
        }
        // The GUID is looked up by user name and kept in the field so the reply handler records
        // the same value that was sent.
        deviceGuid = HostDataManage.returnGuid(userName);
        // The wait dialog stays up until GetLoginResult closes it, or until the catch below closes
        // it when building or sending the request fails.
        UIWidget.showWait(this, "登录中...", false, false);
        try {
            JSONObject params = new JSONObject()
                    .put("userName", userName)
                    .put("passWord", BaseTool.md5(password))
                    .put("deviceGuid", deviceGuid)
                    .put("clientVer", "3.7.2")
                    .put("deviceModel", Build.MODEL);
            // This only sends the request; the result arrives asynchronously, so no navigation
            // happens here.
            GlobalVariable.socketTool.SendSocketRequest("ClientLogin", params.toString());
        } catch (Exception e) {
            UIWidget.closeWait();
            Logs.error("登录异常", e.getMessage());
        }
    }

    //登录结果(Socket线程调用)
    public void GetLoginResult(JSONObject jsonObject) {
        // Views and activity starts must run on the UI thread, and this method is called from
        // another thread.
        runOnUiThread(() -> {
            UIWidget.closeWait();
            try {
                // Any result other than "success" shows the server message and leaves the user on
                // this page with the form as it was.
                if (!jsonObject.getString("result").equals("success")) {
                    XToastUtils.ToastMsg(jsonObject.getString("message"), "error", 0);
                    return;
                }
                // getString and getInt throw if a field is missing, which jumps to the catch
                // below, so HomeActivity is not opened; tipMessage uses optString and may be
                // absent.
                JSONObject data = jsonObject.getJSONObject("data");
                GlobalVariable.token = data.getString("token");
                GlobalVariable.userName = data.getString("userName");
                GlobalVariable.userNumber = data.getString("userNumber");
                GlobalVariable.Device_Id = data.getInt("deviceId");
                GlobalVariable.deviceNumber = data.getString("deviceNumber");
                GlobalVariable.HomeTipMessage = data.optString("tipMessage");

                HostDataManage.setLoginUserName(mUsername.getText().toString().trim());
                HostDataManage.setRemember(mRememberCheckbox.isChecked());
                // The password is kept only when Remember is checked; otherwise an empty string is
                // saved, which also stops the next auto-login in onCreate.
                HostDataManage.setLoginPassword(mRememberCheckbox.isChecked() ? mPassword.getText().toString() : "");
                HostDataManage.setAutoLogin(mAutoSignCheckbox.isChecked());
                // Saved as one "userName:deviceId:deviceGuid" string built from the reply's user
                // name and device id and the GUID sent with the request.
                HostDataManage.AddPUList(GlobalVariable.userName + ":" + GlobalVariable.Device_Id + ":" + deviceGuid);

                // isNull is true for a null or missing node: the selected node is then cleared and
                // a message is kept for the next page, defaulting to "当前设备未分配节点". Otherwise the
                // message is cleared and the node JSON is parsed.
                if (data.isNull("node")) {
                    NodeData.userNodeId = null;
                    GlobalVariable.loginActivityMessage = data.optString("nodeMessage", "当前设备未分配节点");
                } else {
                    GlobalVariable.loginActivityMessage = "";
                    GetNodeData.getNodeData(data.getJSONObject("node"), false, true);
                }
                startActivity(new Intent(this, HomeActivity.class));
                // Finishing removes the login page from the back stack.
                finish();
            } catch (Exception e) {
                Logs.error("登录结果异常", e.getMessage());
                XToastUtils.ToastMsg("登录失败：" + e.getMessage(), "error", 0);
            }
        });
    }
}

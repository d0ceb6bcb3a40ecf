/*
 * Splash screen: onCreate deletes the old log file and starts client initialisation through
 * Network. When that finishes, startLoginActivity is called from the initialisation thread and
 * switches to the UI thread to open LoginActivity and finish itself.
 */
package com.sydefen.wyip.UI;

import android.content.Intent;
import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

import com.sydefen.wyip.CrashLog.Logs;
import com.sydefen.wyip.NetworkRequest.Network;
import com.sydefen.wyip.R;

//启动页：读取云端配置与业务地址后进入登录页
public class MainActivity extends AppCompatActivity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
        //清除旧日志
        Logs.logs.delFile();
        Network.getNetwork().InitSystemClient(this);
    }

    //由初始化线程调用
    public void startLoginActivity() {
        runOnUiThread(() -> {
            startActivity(new Intent(this, LoginActivity.class));
            finish();
        });
    }
}

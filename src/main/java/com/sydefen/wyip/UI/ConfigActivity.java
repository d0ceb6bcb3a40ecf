/*
 * Settings screen. It publishes itself as GlobalVariable.CONFIG_ACTIVITY, shows whether the app
 * filter is on, and opens AppFilterInfoActivity, SwitchRuleActivity, CenterZXKFActivity or
 * CommonWebActivity from its rows. Logout shows a loading dialog and sends the socket request;
 * CancellationRequest.dealLogoutRequest closes that dialog when the reply arrives.
 */
package com.sydefen.wyip.UI;

import android.content.Intent;
import android.os.Bundle;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.sydefen.wyip.Data.GlobalVariable;
import com.sydefen.wyip.Data.HostDataManage;
import com.sydefen.wyip.NetworkRequest.CancellationRequest;
import com.sydefen.wyip.R;

//设置页
public class ConfigActivity extends AppCompatActivity {
    public TextView mSelectAppSwitch;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_config2);
        GlobalVariable.CONFIG_ACTIVITY = this;
        mSelectAppSwitch = findViewById(R.id.select_app_switch);
        // Read once here; nothing in this class refreshes it when the filter page returns.
        mSelectAppSwitch.setText(HostDataManage.isEnableAppFilter() ? "开启" : "关闭");

        findViewById(R.id.config_back).setOnClickListener(v -> finish());
        findViewById(R.id.constraintLayout2).setOnClickListener(v -> startActivity(new Intent(this, AppFilterInfoActivity.class)));
        findViewById(R.id.switch_rule_btn).setOnClickListener(v -> startActivity(new Intent(this, SwitchRuleActivity.class)));
        findViewById(R.id.constraintLayout3).setOnClickListener(v -> startActivity(new Intent(this, CenterZXKFActivity.class)));
        findViewById(R.id.constraintLayout4).setOnClickListener(v -> startActivity(new Intent(this, CommonWebActivity.class)));
        findViewById(R.id.logout_btn).setOnClickListener(v -> {
            GlobalVariable.baseTool.showLoad(this, "注销中...");
            CancellationRequest.cancellation();
        });
    }
}

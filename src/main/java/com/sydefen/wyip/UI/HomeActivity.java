/*
 * Hosts the home tab fragment and publishes itself as GlobalVariable.HOME_ACTIVITY, which request
 * handlers use to reach its UI thread and return to login. onCreate wires the buy and settings
 * buttons, registers the VPN state receiver, starts the network timer and a process-wide local API
 * server, and shows any message left by login. startVPNConnect refuses while a disabled app is
 * installed and asks for VPN consent when needed. onActivityResult then starts the service or
 * marks the fragment disconnected. The int-returning event methods serve the local API by
 * simulating taps on the fragment.
 */
package com.sydefen.wyip.UI;

import android.content.Intent;
import android.content.IntentFilter;
import android.net.VpnService;
import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.ContextCompat;

import com.sydefen.wyip.CrashLog.Logs;
import com.sydefen.wyip.Data.Config;
import com.sydefen.wyip.Data.GlobalVariable;
import com.sydefen.wyip.Data.HostDataManage;
import com.sydefen.wyip.Data.NodeData;
import com.sydefen.wyip.FragmentView.HomeTabFragment;
import com.sydefen.wyip.NetworkRequest.ConnectSuccessRequest;
import com.sydefen.wyip.NetworkRequest.Network;
import com.sydefen.wyip.R;
import com.sydefen.wyip.Tool.ApiHttpServer;
import com.sydefen.wyip.Tool.BaseTool;
import com.sydefen.wyip.Tool.VPNStateBroadcastReceiver;
import com.sydefen.wyip.service.V2RayServiceManager;
import com.sydefen.wyip.service.V2RayVpnService;
import com.sydefen.wyip.util.Utils;

//首页：承载HomeTabFragment，并提供购买、设置入口与VPN控制
public class HomeActivity extends AppCompatActivity {
    private static final int REQUEST_VPN = 100;
    /**
     * Static, so one server outlives activity recreation; a constructor exception is logged and
     * leaves it null, so the next onCreate tries again.
     */
    private static ApiHttpServer apiHttpServer;
    private final VPNStateBroadcastReceiver vpnStateReceiver = new VPNStateBroadcastReceiver();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_home);
        GlobalVariable.HOME_ACTIVITY = this;
        GlobalVariable.SCREEN_WIDTH = getResources().getDisplayMetrics().widthPixels;
        //切换规则页保存的自动切换时间，重启后生效
        GlobalVariable.AutoSwitchTimeMinute = HostDataManage.getTimingAutoSwitchNode();
        findViewById(R.id.buyTextView).setOnClickListener(v -> startActivity(new Intent(this, BuyNodeActivity.class)));
        findViewById(R.id.settingTextView).setOnClickListener(v -> startActivity(new Intent(this, ConfigActivity.class)));
        ContextCompat.registerReceiver(this, vpnStateReceiver, new IntentFilter(V2RayVpnService.ACTION_VPN_STATE),
                ContextCompat.RECEIVER_NOT_EXPORTED);
        // On recreation the fragment manager restores the fragment, so adding it again would stack
        // a second one; commitNow attaches it before onCreate continues.
        if (savedInstanceState == null) {
            getSupportFragmentManager().beginTransaction().replace(R.id.homeContent, new HomeTabFragment()).commitNow();
        }
        Network.getNetwork().StartRunTimer();
        try {
            if (apiHttpServer == null) {
                apiHttpServer = new ApiHttpServer(this);
            }
        } catch (Exception e) {
            Logs.error("本地接口启动失败", e.getMessage());
        }
        if (!GlobalVariable.loginActivityMessage.isEmpty()) {
            GlobalVariable.baseTool.showNoNodeDialog(this, GlobalVariable.loginActivityMessage);
        }
    }

    //开启VPN(可在子线程调用)：首次需用户授权
    public void startVPNConnect() {
        if (!GlobalVariable.ITEM_CHECKED.isChecked) {
            GlobalVariable.HOME_FRAGMENT.showExceptionMessage("请先卸载应用：" + GlobalVariable.ITEM_CHECKED.appNameError);
            GlobalVariable.HOME_FRAGMENT.outsideChangeUI(HomeTabFragment.HANDLE_DISCONNECTED);
            return;
        }
        // prepare returns null once the user has granted VPN consent, so the service starts
        // directly; otherwise the system consent screen is shown.
        Intent prepare = VpnService.prepare(this);
        if (prepare != null) {
            // Posted to the UI thread because this method may be called from a worker thread.
            runOnUiThread(() -> startActivityForResult(prepare, REQUEST_VPN));
            return;
        }
        V2RayServiceManager.INSTANCE.startV2Ray(this);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode != REQUEST_VPN) {
            return;
        }
        if (resultCode == RESULT_OK) {
            V2RayServiceManager.INSTANCE.startV2Ray(this);
        } else {
            GlobalVariable.HOME_FRAGMENT.showExceptionMessage("未允许建立VPN连接");
            GlobalVariable.HOME_FRAGMENT.outsideChangeUI(HomeTabFragment.HANDLE_DISCONNECTED);
        }
    }

    //断开网络：VPN保持开启，流量全部阻断
    public void StartDisableVPN() {
        // Starts through the same path as a normal connect; only the flag set first differs.
        GlobalVariable.isDisableNetworkVPN = true;
        V2RayServiceManager.INSTANCE.startV2Ray(this);
    }

    //检测节点下发的禁用应用是否已安装
    public void CheckAppName() {
        if (!Config.CHECK_APP_PACKAGE) {
            return;
        }
        // The first disabled app found installed marks the check failed and records its name.
        // isChecked becomes true only when none is installed, and is left unchanged when the check
        // is turned off.
        for (String app : GlobalVariable.ITEM_CHECKED.disableAppList) {
            if (BaseTool.isSpecialAppInstalled(this, app)) {
                GlobalVariable.ITEM_CHECKED.isChecked = false;
                GlobalVariable.ITEM_CHECKED.appNameError = app;
                return;
            }
        }
        GlobalVariable.ITEM_CHECKED.isChecked = true;
    }

    //连接成功后自动缩到后台
    public void backBackground() {
        if (HostDataManage.isAutoMinimize()) {
            moveTaskToBack(true);
        }
    }

    public void finishActivity() {
        finish();
    }

    //本地接口：返回 1 已执行，2 操作进行中，0 当前状态不可执行
    public int SwitchNodeEvent() {
        // Allowed only when a node is assigned; e.g. a null userNodeId returns 0 without touching
        // the UI.
        return clickHome(R.id.connectStateIconImageView, NodeData.userNodeId != null);
    }

    public int ReconnectNodeEvent() {
        // Reconnect and disconnect tap the same button and differ only in the VPN state each
        // requires.
        return clickHome(R.id.disConnectButton, !GlobalVariable.isVPNRunning);
    }

    public int DisconnectNodeEvent() {
        return clickHome(R.id.disConnectButton, GlobalVariable.isVPNRunning);
    }

    /**
     * Returns 0 when not allowed and 2 while the fragment is busy; otherwise it posts the tap and
     * returns 1 at once, before the tap has run.
     */
    private int clickHome(int viewId, boolean allowed) {
        if (!allowed) {
            return 0;
        }
        if (GlobalVariable.HOME_FRAGMENT.isExecuting) {
            return 2;
        }
        runOnUiThread(() -> GlobalVariable.HOME_FRAGMENT.onViewClicked(findViewById(viewId)));
        return 1;
    }

    //设备下线并回到登录页
    public int SetDeviceOffline() {
        // Set before the socket request; the offline reply handler resets it to false on success.
        ConnectSuccessRequest.isReturnLogin = true;
        GlobalVariable.socketTool.SendSocketRequest("DeviceOffline", "");
        return 1;
    }

    //断开VPN、清除登录信息并回到登录页
    public void returnLogin() {
        Utils.INSTANCE.stopVService(this);
        Network.getNetwork().removeRunTimer();
        GlobalVariable.isVPNRunning = false;
        GlobalVariable.token = "";
        NodeData.userNodeId = null;
        HostDataManage.setAutoLogin(false);
        Intent intent = new Intent(this, LoginActivity.class);
        // Clearing the task removes this and every other activity, so back does not return here.
        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK | Intent.FLAG_ACTIVITY_NEW_TASK);
        startActivity(intent);
        finish();
    }

    @Override
    protected void onDestroy() {
        unregisterReceiver(vpnStateReceiver);
        // A newer HomeActivity may already have replaced the global reference, so only a reference
        // to this instance is cleared.
        if (GlobalVariable.HOME_ACTIVITY == this) {
            GlobalVariable.HOME_ACTIVITY = null;
        }
        super.onDestroy();
    }
}

/*
 * A VPN service started by V2RayServiceManager.startV2Ray. Each start command closes any old
 * interface and restarts the proxy core. Only if the core starts does it build a tun interface
 * routing all IPv4 traffic, apply the per-app filter from GlobalVariable.ITEM_CHECKED, establish
 * it and broadcast key 31 to this package. A failed core start is reported to the home fragment
 * and the service stops itself. onDestroy stops the core and closes the interface.
 */
package com.sydefen.wyip.service;

import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.VpnService;
import android.os.ParcelFileDescriptor;

import com.sydefen.wyip.CrashLog.Logs;
import com.sydefen.wyip.Data.GlobalVariable;
import com.sydefen.wyip.Data.ItemChecked;
import com.sydefen.wyip.Data.NodeData;
import com.sydefen.wyip.FragmentView.HomeTabFragment;

import java.io.IOException;
import java.net.InetAddress;
import java.net.UnknownHostException;
import java.util.ArrayList;
import java.util.List;

//VPN服务：建立虚拟网卡，按应用过滤设置分流，启动代理核心，成功后广播 key=31
public class V2RayVpnService extends VpnService {
    public static final String ACTION_VPN_STATE = "com.sydefen.wyip.action.VPN_STATE";
    /**
     * The established interface; replaced on each start command and closed on destroy.
     */
    private ParcelFileDescriptor mInterface;

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        // Closing first means a repeated start does not leave the previous interface open.
        closeInterface();
        if (!V2RayServiceManager.INSTANCE.startCore()) {
            Logs.error("VPN服务", "代理核心启动失败");
            if (GlobalVariable.HOME_FRAGMENT != null) {
                GlobalVariable.HOME_FRAGMENT.showExceptionMessage("连接失败：节点配置无效");
                GlobalVariable.HOME_FRAGMENT.outsideChangeUI(HomeTabFragment.HANDLE_DISCONNECTED);
            }
            stopSelf();
            // START_NOT_STICKY keeps the system from restarting a service whose core could not
            // start.
            return START_NOT_STICKY;
        }
        Builder builder = new Builder();
        try {
            builder.setSession(NodeData.regionName == null ? "VPN" : NodeData.regionName)
                    .setMtu(1500)
                    .addAddress(InetAddress.getByName("26.26.26.1"), 30)
                    .addRoute(InetAddress.getByName("0.0.0.0"), 0);
        } catch (UnknownHostException ignored) {
        }
        applyAppFilter(builder, GlobalVariable.ITEM_CHECKED);
        mInterface = builder.establish();
        sendBroadcast(new Intent(ACTION_VPN_STATE).setPackage(getPackageName()).putExtra("key", 31));
        return START_STICKY;
    }

    //只代理所选应用；否则本应用与不代理的应用绕过VPN
    private void applyAppFilter(Builder builder, ItemChecked itemChecked) {
        // A non-empty proxy list selects allow-list mode. E.g. a proxy list of [com.example.game]
        // lets only that app through; with an empty proxy list and bypass [com.example.game], that
        // app and this app are left out.
        boolean only = !itemChecked.proxyAppPackageList.isEmpty();
        List<String> apps = new ArrayList<>(only ? itemChecked.proxyAppPackageList : itemChecked.bypassAppPackageList);
        if (!only) {
            // This app is added only in bypass mode, since VpnService.Builder does not allow
            // allowed and disallowed apps on the same builder.
            apps.add(getPackageName());
        }
        for (String app : apps) {
            try {
                if (only) {
                    builder.addAllowedApplication(app);
                } else {
                    builder.addDisallowedApplication(app);
                }
            } catch (PackageManager.NameNotFoundException e) {
                // A package that is not installed is logged and skipped, so the remaining apps are
                // still applied.
                Logs.error("应用过滤", "应用未安装：" + app);
            }
        }
    }

    private void closeInterface() {
        try {
            if (mInterface != null) {
                mInterface.close();
            }
        } catch (IOException ignored) {
        }
        mInterface = null;
    }

    @Override
    public void onDestroy() {
        V2RayServiceManager.INSTANCE.stopCore();
        closeInterface();
        super.onDestroy();
    }
}

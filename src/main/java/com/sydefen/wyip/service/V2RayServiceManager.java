/*
 * Owns one shared ProxyCore and builds its JSON config from the current NodeData and a skip list.
 * startV2Ray only starts V2RayVpnService. That service calls startCore, which creates the core if
 * needed, stops a running one and starts it with a fresh buildConfig; the service calls stopCore
 * when it is destroyed. skipNetwork has to run before startCore for its list to reach the config.
 */
package com.sydefen.wyip.service;

import android.content.Context;
import android.content.Intent;

import com.sydefen.wyip.Data.GlobalVariable;
import com.sydefen.wyip.Data.NodeData;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import proxycore.ProxyCore;

//代理核心管理：创建核心、跳过规则、生成配置并启动VPN服务
public class V2RayServiceManager {
    public static final V2RayServiceManager INSTANCE = new V2RayServiceManager();

    /**
     * Created on first use by createV2Ray and then reused; the synchronized methods guard it with
     * this object's lock.
     */
    ProxyCore core;
    //不走VPN的域名/IP，逗号分隔
    private String skipDomainList = "";

    public synchronized void createV2Ray() {
        if (core == null) {
            core = new ProxyCore();
        }
    }

    public void skipNetwork(String domainList) {
        skipDomainList = domainList;
    }

    //启动VPN服务，服务按当前节点启动核心
    public void startV2Ray(Context context) {
        context.startService(new Intent(context, V2RayVpnService.class));
    }

    /**
     * Restarting instead of only starting means each call picks up the latest node; a
     * JSONException returns false, which the service treats as a failed start.
     */
    synchronized boolean startCore() {
        createV2Ray();
        if (core.isRunning()) {
            core.stop();
        }
        try {
            return core.start(buildConfig());
        } catch (JSONException e) {
            return false;
        }
    }

    synchronized void stopCore() {
        if (core != null) {
            core.stop();
        }
    }

    //核心配置：节点为socks出口；跳过列表直连；禁用网络时全部阻断
    String buildConfig() throws JSONException {
        JSONObject server = new JSONObject()
                .put("address", NodeData.nodeIpAddress)
                .put("port", NodeData.nodePort)
                .put("users", new JSONArray().put(new JSONObject()
                        .put("user", NodeData.nodeAccount)
                        .put("pass", NodeData.nodePassword)));
        JSONObject proxy = new JSONObject().put("tag", "proxy").put("protocol", "socks")
                .put("settings", new JSONObject().put("servers", new JSONArray().put(server)));
        JSONObject block = new JSONObject().put("tag", "block").put("protocol", "blackhole");
        JSONArray outbounds = new JSONArray();
        // When isDisableNetworkVPN is set, block comes before proxy instead of after it; direct is
        // always last.
        if (GlobalVariable.isDisableNetworkVPN) {
            outbounds.put(block).put(proxy);
        } else {
            outbounds.put(proxy).put(block);
        }
        outbounds.put(new JSONObject().put("tag", "direct").put("protocol", "freedom"));
        JSONArray skip = new JSONArray();
        // Empty pieces are dropped, so "" gives an empty list and "a.com,,b.com" gives [a.com,
        // b.com].
        for (String item : skipDomainList.split(",")) {
            if (!item.isEmpty()) {
                skip.put(item);
            }
        }
        // One routing rule sends the skipped domains to the direct outbound.
        JSONObject rule = new JSONObject().put("type", "field").put("domain", skip).put("outboundTag", "direct");
        return new JSONObject().put("outbounds", outbounds)
                .put("routing", new JSONObject().put("rules", new JSONArray().put(rule))).toString();
    }
}

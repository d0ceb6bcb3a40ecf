/*
 * Bootstraps the client and runs its background health loop. InitSystemClient loads the remote
 * control config and the business host into the shared static Config and GlobalVariable fields on
 * a worker thread, retrying every five seconds until both load, then starts login and the socket.
 * StartRunTimer posts a repeating Handler task that probes connectivity and counts consecutive
 * failures into ExNetworkDeal. The same task ticks down the node's remaining subscription minutes
 * and sends a heartbeat with the latest probe result and traffic counters. Heartbeat replies go to
 * the static DealHeartbeatResult.
 */
package com.sydefen.wyip.NetworkRequest;

import android.os.Handler;

import com.sydefen.wyip.CrashLog.Logs;
import com.sydefen.wyip.Data.Config;
import com.sydefen.wyip.Data.GlobalVariable;
import com.sydefen.wyip.Data.NodeData;
import com.sydefen.wyip.Tool.BaseTool;
import com.sydefen.wyip.Tool.XToastUtils;
import com.sydefen.wyip.UI.MainActivity;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONObject;

public class Network {
    /**
     * Only SwitchNodeRequest resets this, after a successful switch; ExNetworkDeal stops switching
     * once the count reaches 4.
     */
    public static int exSwitchNodeCount = 0;        //记录异常切换次数累计----一般用来处理检测到节点状态异常的切换

    /**
     * The no-argument Handler binds to the Looper of the thread that first loads this class,
     * because the singleton below is built during class initialization; that thread must have a
     * Looper, and the timer task runs on it.
     */
    Handler KeepActiveTimesHandler = new Handler();
    Runnable KeepActiveTimesRunnable = null;

    /**
     * Single shared instance, so the probe counters and timer state are shared by every caller.
     */
    public static final Network network = new Network();

    public static Network getNetwork() {
        return network;
    }

    /**
     * Each attempt runs on a new thread; on failure that thread shows a toast, waits five seconds
     * and starts a fresh attempt, with no limit on retries.
     */
    public void InitSystemClient(MainActivity mainActivity){
        new Thread(() -> {
            try {
                boolean configReturn = GetSystemConfig();
                boolean hostReturn = GetBusinessHost();

                // Both the success path and the retry path wait this one second first.
                Thread.sleep(1000);
                if (configReturn && hostReturn && !GlobalVariable.isUrlIsEmpty) {
                    mainActivity.startLoginActivity();
                    Logs.normal("Host", "H："+Config.BUSINESS_HOST+":"+Config.BUSINESS_PORT+"  S："+Config.BUSINESS_SOCKET_HOST+":"+Config.BUSINESS_SOCKET_PORT);
                    // When the version is disabled, login still starts but the socket is never
                    // initialized.
                    if(!Config.isDisableVersion){
                        GlobalVariable.socketRequest.initSocket();
                    }
                } else{
                    mainActivity.runOnUiThread(() -> XToastUtils.ToastMsg("服务器信息获取失败，请检查本地网络", "error", 0));
                    Thread.sleep(5000);
                    InitSystemClient(mainActivity);
                }
            } catch (InterruptedException e) {
                e.printStackTrace();
            }
        }).start();
    }
    //获取云端控制策略数据
    //返回True代表载入成功，False代表载入失败
    public boolean GetSystemConfig() {
        // If the primary config cannot be fetched, the stop list decides: when it contains the
        // version marker, isDisableVersion is set and true is returned, so startup continues
        // without the socket. Any missing key or parse error falls into the catch and returns
        // false, leaving the fields set so far in place.
        try {
            String returnInfo= BaseTool.request("http://config-storage.example/Mobile/ClientConfig/AndroidConfig_372.txt", null);
            if (returnInfo == null) {
                returnInfo= BaseTool.request("http://config-storage.example/Mobile/ClientConfig/StopClientVersion.txt", null);
                if(returnInfo!=null && returnInfo.contains("<3.7.2>")){
                    Config.isDisableVersion = true;
                    return true;
                }
                return false;
            }

            JSONObject config = new JSONObject(returnInfo);
            Config.VERSION_NEW = config.getString("VersionName");
            Config.UPDATE_URL = config.getString("VersionUpdateUrl");

            JSONArray urlArray = config.getJSONArray("DelayedCheckUrls");
            Config.DELAYED_CHECK_URLS.clear();   //重试时不重复加入
            for (int i = 0; i < urlArray.length(); i++) {
                Config.DELAYED_CHECK_URLS.add(urlArray.get(i).toString());
            }

            Config.QUICK_SWITCH_NUMBER = config.getInt("QuickSwitchNumber");
            Config.QUICK_SWITCH_CYCLE = config.getInt("QuickSwitchCycle");
            Config.PASS_IP = config.getString("PassIp");
            Config.PASS_DOMAIN_NAME = config.getString("PassDomainName");
            Config.NODE_CHECK_URL = config.getString("NodeCheckUrl");
            Config.HEARTBEAT_INTERVAL = config.getInt("HeartbeatInterval");
            Config.RE_REQUEST_Time = config.getInt("TimeoutReRequestTime");
            Config.KEEP_ALIVE_DURATION = config.getInt("KeepAliveDuration");
            Config.EXCEPTION_LOG_URL = config.getString("ExceptionLogUrl");
            Config.API_URL = config.getString("ApiUrl");
            Config.CHECK_APP_PACKAGE = config.getBoolean("CheckAppPackage");

            // A null result here is stored as is and does not make the method fail.
            GlobalVariable.LocalIpAddress=BaseTool.request(config.getString("IpAddressUrl"), null);

            return true;
        } catch (Exception e) {
            e.printStackTrace();
            return false;
        }
    }


    //从业务请求Host并初始化URL
    //返回True代表载入信息成功，False代表载入失败
    public static boolean GetBusinessHost() {
        // Any missing key or bad JSON returns false through the catch, which makes
        // InitSystemClient retry.
        try {
            String returnInfo=BaseTool.request("http://config-storage.example/Mobile/AndroidGZS/AndroidHost.txt", null);
            if (returnInfo == null){
                return false;
            }
            JSONObject host = new JSONObject(returnInfo);
            Config.BUSINESS_HOST = host.getString("HttpHost");
            Config.BUSINESS_PORT = host.getInt("HttpPort");
            Config.BUSINESS_SOCKET_HOST = host.getString("SocketHost");
            Config.BUSINESS_SOCKET_PORT = host.getInt("SocketPort");

            GlobalVariable.ApiBaseUrl = "http://"+Config.BUSINESS_HOST + ":" +Config.BUSINESS_PORT+ "/";
            Config.BUSINESS_H5_URL = "http://" + host.getString("H5Host") + ":" + host.getInt("H5Port") + "/";

            GlobalVariable.InitRequestUrl();
            return true;
        } catch (Exception e) {
            e.printStackTrace();
            return false;
        }
    }

    /**
     * Builds a new map on every call, so callers can add their own parameters without affecting
     * each other.
     */
    public static Map<String,String> returnTokenMap(){
        Map<String, String> map = new HashMap<>();
        map.put("token", GlobalVariable.token);
        return map;
    }

    //后台定时任务----检测连接是否出现问题以及定时向服务器发送心跳
    public void StartRunTimer(){
        KeepActiveTimesRunnable = new Runnable() {
            @Override
            public void run(){
                // The next tick is scheduled before any other work, so a later exception does not
                // stop the loop. HEARTBEAT_INTERVAL is in minutes: 5 gives 5*60*1000 = 300000 ms.
                KeepActiveTimesHandler.postDelayed(this,Config.HEARTBEAT_INTERVAL *60*1000);
                if (GlobalVariable.isVPNRunning) {
                    //检测错误量
                    new Thread(() -> {
                        // A result of -1 counts as a failure unless network VPN is disabled; any
                        // other result resets the run and the threshold to 2. The run is not reset
                        // after ExNetworkDeal, so handling repeats on every later failing tick.
                        // Example: two failing ticks in a row trigger handling on the second.
                        keepAliveTimeInt = BaseTool.testHttp(null);
                        if (keepAliveTimeInt == -1 && !GlobalVariable.isDisableNetworkVPN) {
                            errorPingCount++;
                        } else {
                            errorPingCount = 0;
                            reTryCheckTime = 2;
                        }
                        if (errorPingCount >= reTryCheckTime) {
                            ExNetworkDeal();
                        }
                    }).start();
                }
                // The remaining time is counted down in minutes: 90 left with a 5-minute interval
                // becomes 85.
                if (NodeData.userNodeId !=null && NodeData.nodeSubExpiredTime>0){
                    NodeData.nodeSubExpiredTime -= Config.HEARTBEAT_INTERVAL;
                    Network.getNetwork().CheckNodeExpireTime();
                }

                // The heartbeat runs even when the VPN is off, and it carries the last stored
                // probe value because the probe thread started above may not have finished yet.
                GlobalVariable.socketTool.SendSocketRequest("Heartbeat","{\"ping\":\""+keepAliveTimeInt+"\",\"upFlow\":\""+GlobalVariable.vpnUpFloat+"\",\"downFlow\":\""+GlobalVariable.vpnDownFloat+"\"}");
            }
        };
        // The first tick fires ten seconds after start.
        KeepActiveTimesHandler.postDelayed(KeepActiveTimesRunnable,1000*10);
    }
    public void removeRunTimer(){
        KeepActiveTimesHandler.removeCallbacks(KeepActiveTimesRunnable);
    }

    /**
     * A success whose message is "token" replaces the stored token, and a failure containing the
     * 401 text shows a re-login message. Other results are ignored, and JSON errors are only
     * logged.
     */
    public static void DealHeartbeatResult(JSONObject jsonObject){
        try {
            switch(jsonObject.getString("result")){
                case "success":
                    if(jsonObject.getString("message").equals("token")){
                        GlobalVariable.token = jsonObject.getString("data");
                    }
                    break;
                case "fail":
                    String msg = jsonObject.getString("message");
                    if(msg.contains("(401) 未经授权")){
                        GlobalVariable.HOME_FRAGMENT.showExceptionMessage("认证信息已失效-请重新登录");
                    }
                    break;
            }
        } catch (Exception e) {
            Logs.error("Heartbeat ex",e.getMessage());
        }
    }

    //校验当前节点是否到期
    public void CheckNodeExpireTime(){
        if(NodeData.userNodeId ==null){
            return;
        }
        CalculationTimeDifference(NodeData.nodeSubExpiredTime);
    }
    /**
     * The value is in minutes. Above 1440 the expiry date shows without a warning, 1 to 1440 shows
     * it with a warning, and 0 or less shows the expired label. Below 60 the server is also asked
     * to recheck, so 30 gives a warning plus CheckNodeExpire. Exceptions are swallowed.
     */
    public void CalculationTimeDifference(int nodeSubExpiredTime){
        try {
            if (GlobalVariable.HOME_ACTIVITY == null){
                return;
            }
            if(nodeSubExpiredTime > 24*60){
                GlobalVariable.HOME_FRAGMENT.upDateExpire(NodeData.nodeExpireTime,false);
            } else if(nodeSubExpiredTime >0){
                GlobalVariable.HOME_FRAGMENT.upDateExpire(NodeData.nodeExpireTime,true);
            } else{
                GlobalVariable.HOME_FRAGMENT.upDateExpire("已到期",true);
            }
            if (nodeSubExpiredTime<60){
                InitializationRequest.CheckNodeExpire();
            }
        } catch (Exception ignored) { }
    }

    //连接成功上报
    public void connectSuccess() {
        // LocalIpAddress comes from GetSystemConfig and may be null if that lookup failed.
        GlobalVariable.socketTool.SendSocketRequest("ConnectSuccess", "{\"nodeId\":\"" + NodeData.userNodeId + "\",\"localIp\":\"" + GlobalVariable.LocalIpAddress + "\"}");
    }

    //网络异常判定
    private int keepAliveTimeInt=0;
    private int errorPingCount=0;                  //连续量
    /**
     * Number of consecutive failed probes needed before ExNetworkDeal runs.
     */
    public static int reTryCheckTime = 2;      //重试次数

    //网络异常处理(下级任务)
    public void ExNetworkDeal() {
        // NetworkExDealWay picks 1 to 4, and any other value does nothing. Case 4 makes a blocking
        // HTTP request, which is fine here because it runs on the probe thread. A reply of "1" or
        // "4" allows a switch while the incremented count stays below 4, so at most three switches
        // happen before a successful switch resets it.
        switch (GlobalVariable.NetworkExDealWay) {
            case 1:
                Logs.normal("检测到网络异常", "自动重连-生效");
                InitializationRequest.CheckNewIp();
                break;
            case 2:
                Logs.normal("检测到网络异常", "本地网络-生效");
                GlobalVariable.HOME_FRAGMENT.closeVPNConnect();
                GlobalVariable.HOME_FRAGMENT.showExceptionMessage("网络异常：本地网络-生效");
                break;
            case 3:
                Logs.normal("检测到网络异常", "断开网络-生效");
                GlobalVariable.HOME_ACTIVITY.StartDisableVPN();
                GlobalVariable.HOME_FRAGMENT.showExceptionMessage("网络异常：断开网络-生效");
                break;
            case 4:
                String returnInfo= BaseTool.request(Config.NODE_CHECK_URL+NodeData.userNodeId, null);
                if(returnInfo!=null){
                    if(returnInfo.equals("1") || returnInfo.equals("4")){
                        if(++exSwitchNodeCount<4){
                            Logs.normal("检测节点状态","开始切换节点");
                            GlobalVariable.HOME_FRAGMENT.SwitchNode();
                        }else{
                            Logs.normal("检测节点状态","异常切换重试次数已达上限");
                        }
                    }else{
                        Logs.normal("检测节点状态",returnInfo+"-不允许切换");
                    }
                }else{
                    Logs.error("检测节点状态","服务器接口检测网络异常返回");
                }
        }
    }

}

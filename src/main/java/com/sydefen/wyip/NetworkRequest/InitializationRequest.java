/*
 * Three recovery paths for the home connection. The socket reconnect sends ReconnectNode, and its
 * reply either loads node data or marks the fragment disconnected. CheckNewIp and CheckNodeExpire
 * post the map from Network.returnTokenMap through BaseRequest, so their callbacks run on its
 * worker thread. The first hands the returned data to the fragment to rebuild the connection. The
 * second refreshes the expiry shown and tears the connection down once the node has expired.
 */
package com.sydefen.wyip.NetworkRequest;

import com.sydefen.wyip.CrashLog.Logs;
import com.sydefen.wyip.Data.GetNodeData;
import com.sydefen.wyip.Data.GlobalVariable;
import com.sydefen.wyip.Data.NodeData;
import com.sydefen.wyip.FragmentView.HomeTabFragment;

import java.util.Map;

import org.json.JSONObject;

//连接初始化：重连节点、更换IP、核对节点到期
public class InitializationRequest {

    //重新连接当前设备的节点(Socket)
    public static void isReconnectRequest() {
        GlobalVariable.socketTool.SendSocketRequest("ReconnectNode", "");
    }

    //处理重连结果
    public static void DealReconnectRequest(JSONObject jsonObject) {
        try {
            // Replies are dropped unless nowRequest is reconnect; a null nowRequest throws and is
            // only logged.
            if (!GlobalVariable.nowRequest.equals("reconnect")) {
                return;
            }
            if (jsonObject.getString("result").equals("success")) {
                GetNodeData.getNodeData(jsonObject.getJSONObject("data"), true, false);
            } else {
                String msg = jsonObject.getString("message");
                Logs.error("重连节点失败", msg);
                GlobalVariable.HOME_FRAGMENT.showExceptionMessage("重连失败：" + msg);
                GlobalVariable.HOME_FRAGMENT.outsideChangeUI(HomeTabFragment.HANDLE_DISCONNECTED);
            }
        } catch (Exception e) {
            Logs.error("重连节点异常", e.getMessage());
        }
    }

    //网络异常：向服务器申请新IP并重连
    public static void CheckNewIp() {
        // Any reply other than success, including one with no result, reaches onFailed, which only
        // reports and leaves the VPN as it was.
        BaseRequest.HttpRequest(GlobalVariable.RECONNECT_URL, Network.returnTokenMap(), new NetworkCallback() {
            @Override
            public void onSuccess(JSONObject jsonObject, String message, Object... extended) {
                try {
                    GlobalVariable.HOME_FRAGMENT.closeVPNAndCreateConnect(jsonObject.getJSONObject("data"));
                } catch (Exception e) {
                    Logs.error("更换IP异常", e.getMessage());
                }
            }

            @Override
            public void onFailed(JSONObject jsonObject, String result, String message, Object... extended) {
                Logs.error("更换IP失败", message);
                GlobalVariable.HOME_FRAGMENT.showExceptionMessage("更换IP失败：" + message);
            }

            @Override
            public void onException(Exception e, Object... extended) {
                Logs.error("更换IP异常", e.getMessage());
            }
        });
    }

    //节点将到期：向服务器核对到期时间
    public static void CheckNodeExpire() {
        Map<String, String> map = Network.returnTokenMap();
        // The current node id is added so the server checks that node.
        map.put("nodeId", NodeData.userNodeId);
        BaseRequest.HttpRequest(GlobalVariable.ApiBaseUrl + "Node/CheckNodeExpire", map, new NetworkCallback() {
            @Override
            public void onSuccess(JSONObject jsonObject, String message, Object... extended) {
                try {
                    JSONObject data = jsonObject.getJSONObject("data");
                    // Turns a yyyy-MM-ddTHH:mm:ss... value into yyyy-MM-dd HH:mm:ss; a value
                    // shorter than 19 characters throws and is only logged.
                    NodeData.nodeExpireTime = data.getString("nodeExpireTime").replace("T", " ").substring(0, 19);
                    NodeData.nodeSubExpiredTime = data.getInt("nodeSubExpiredTime");
                    if (NodeData.nodeSubExpiredTime > 0) {
                        // The value is positive here, and the second argument is true up to 1440
                        // (24 * 60); e.g. 600 gives true and 2000 gives false.
                        GlobalVariable.HOME_FRAGMENT.upDateExpire(NodeData.nodeExpireTime, NodeData.nodeSubExpiredTime <= 24 * 60);
                        return;
                    }
                    // Zero or a negative value counts as expired: the label, VPN, message and
                    // button state all switch to the disconnected case.
                    GlobalVariable.HOME_FRAGMENT.upDateExpire("已到期", true);
                    GlobalVariable.HOME_FRAGMENT.closeVPNConnect();
                    GlobalVariable.HOME_FRAGMENT.showExceptionMessage("节点已到期，请续费");
                    GlobalVariable.HOME_FRAGMENT.outsideChangeUI(HomeTabFragment.HANDLE_DISCONNECTED);
                } catch (Exception e) {
                    Logs.error("核对到期异常", e.getMessage());
                }
            }

            @Override
            public void onFailed(JSONObject jsonObject, String result, String message, Object... extended) {
                Logs.error("核对到期失败", message);
            }

            @Override
            public void onException(Exception e, Object... extended) {
                Logs.error("核对到期异常", e.getMessage());
            }
        });
    }
}

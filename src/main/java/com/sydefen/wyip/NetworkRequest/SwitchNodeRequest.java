/*
 * Requests a node switch over the socket, one at a time. switchProfiles sends the request and
 * closes the isAllowSwitch gate. DealSwitchRequest handles the reply, reopens the gate, and acts
 * on the home fragment only when the current request is "switchNode".
 */
package com.sydefen.wyip.NetworkRequest;

import com.sydefen.wyip.CrashLog.Logs;
import com.sydefen.wyip.Data.GlobalVariable;
import com.sydefen.wyip.Data.NodeData;
import com.sydefen.wyip.FragmentView.HomeTabFragment;
import com.sydefen.wyip.Tool.BaseTool;

import org.json.JSONObject;

//切换节点方法类
public class SwitchNodeRequest {
    /**
     * Cleared when a request is sent and set again only when a reply is handled; if no reply
     * arrives, later switchProfiles calls do nothing.
     */
    private static boolean isAllowSwitch = true;

    public static void switchProfiles() {
        if(isAllowSwitch){
            switchNodeRequest();
            isAllowSwitch=false;
        }
    }

    //切换节点的Socket
    private static void switchNodeRequest() {
        GlobalVariable.socketTool.SendSocketRequest("SwitchNode","");
    }

    //处理切换结果
    public static void DealSwitchRequest(JSONObject jsonObject){
        // The gate reopens before parsing, so a malformed reply still allows the next switch.
        isAllowSwitch = true;
        try {
            switch(jsonObject.getString("result")){
                case "success":
                    if(!GlobalVariable.nowRequest.equals("switchNode")){
                        return;
                    }
                    // Resetting this lets ExNetworkDeal attempt automatic switches again.
                    Network.exSwitchNodeCount = 0;      //切换成功
                    GlobalVariable.HOME_FRAGMENT.closeVPNAndCreateConnect(jsonObject.getJSONObject("data"));
                    break;
                case "fail":
                    //提示失败信息
                    String msg = jsonObject.getString("message");
                    // The failure tip is shown even when the switch reply arrives for a different
                    // current request.
                    BaseTool.TipFailedMessage("","切换节点失败",msg,"");
                    if(!GlobalVariable.nowRequest.equals("switchNode")){
                        return;
                    }
                    if(msg.contains("未能获取到可用节点")){
                        GlobalVariable.HOME_FRAGMENT.showExceptionMessage("切换失败：当前设备无节点");
                        GlobalVariable.HOME_FRAGMENT.outsideChangeUI(HomeTabFragment.HANDLE_DISCONNECTED);
                    }else if (msg.contains("地区状态异常")){
                        GlobalVariable.HOME_FRAGMENT.showExceptionMessage("当前地区维护中...");
                        GlobalVariable.HOME_FRAGMENT.outsideChangeUI(HomeTabFragment.HANDLE_DISCONNECTED);
                    } else{
                        // For other failures, the connection is rebuilt with null data, and only
                        // when a node is assigned.
                        if (NodeData.userNodeId !=null){
                            Logs.error("切换异常，建立原连接",msg);
                            GlobalVariable.HOME_FRAGMENT.closeVPNAndCreateConnect(null);
                        }
                    }
                    break;
            }
        } catch (Exception e) {
            Logs.error("切换节点异常",e.getMessage());
        }
    }
}

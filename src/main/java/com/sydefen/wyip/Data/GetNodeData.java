/*
 * Copies one node record from a JSON object into the static NodeData fields, then optionally
 * rebuilds the list of hosts that bypass the VPN and optionally starts the VPN. Rule building runs
 * when the caller asks for it or when the record's itemNumber differs from the stored one. Any
 * exception, such as one from a missing key, is logged and ends the method. Fields copied before
 * it keep their new values and later ones stay unchanged, with no rule rebuild and no VPN start.
 */
package com.sydefen.wyip.Data;

import com.sydefen.wyip.CrashLog.Logs;
import com.sydefen.wyip.Tool.BaseTool;
import com.sydefen.wyip.service.V2RayServiceManager;

import org.json.JSONObject;

public class GetNodeData {
    public static  void  getNodeData(JSONObject nodedata, boolean startVPN, boolean isLoad){
        try {
            // This comparison must run before itemNumber is overwritten below, or it would always
            // match.
            if(!nodedata.getString("itemNumber").equals(NodeData.itemNumber)) {
                isLoad = true;
            }
            NodeData.deviceNumber = nodedata.getString("deviceNumber");
            NodeData.nodeNumber = nodedata.getString("nodeNumber");
            NodeData.nodeAccount = nodedata.getString("nodeAccount");
            NodeData.nodePassword = nodedata.getString("nodePassword");
            NodeData.nodeIpAddress = nodedata.getString("nodeIpAddress");
            NodeData.nodePort = nodedata.getInt("nodePort");
            NodeData.regionName = nodedata.getString("regionName");
            NodeData.itemName = nodedata.getString("itemName");
            NodeData.nodeOrder = nodedata.getString("nodeOrder");
            NodeData.itemNumber = nodedata.getString("itemNumber");
            // Turns a value with a T separator into yyyy-MM-dd HH:mm:ss by swapping T for a space
            // and keeping the first 19 characters; a shorter value throws and is caught below.
            NodeData.nodeExpireTime = nodedata.getString("nodeExpireTime").replace("T"," ").substring(0,19);
            NodeData.nodeSubExpiredTime = nodedata.getInt("nodeSubExpiredTime");
            NodeData.userNodeId = nodedata.getString("nodeId");
            NodeData.userNodeSaleType = nodedata.getString("userNodeSaleType");
            // ITEM_CHECKED must already be assigned. A JSON null disableApp becomes an empty
            // string.
            GlobalVariable.ITEM_CHECKED.systemAppNameStr = nodedata.isNull("disableApp") ? "" : nodedata.getString("disableApp");
            NodeData.skipNetwork = !nodedata.isNull("itemList") ? nodedata.getString("itemList") : "";

             if(isLoad) {
                 Setting();
             }


             if(startVPN) {
                 Logs.normal("get node info","开启vpn");
                 // HOME_ACTIVITY must be assigned at this point.
                 GlobalVariable.HOME_ACTIVITY.startVPNConnect();
             }
        } catch (Exception e){
            Logs.error("get node info data error",e.toString());
        }
    }
    /**
     * Starts from BUSINESS_HOST and adds the socket host only if it differs. It then adds the
     * configured IP and domain strings and the qualifying skipNetwork entries, each through
     * StringsInsert, and passes the comma-joined result to V2RayServiceManager.
     */
    private static void Setting() {
        //获取温馨提示应用
        GlobalVariable.ITEM_CHECKED.setSystemDistributeAppPackage();
        //加入不走VPN域名例外
        String[] domainRule = {Config.BUSINESS_HOST};
        if(!Config.BUSINESS_HOST.equals(Config.BUSINESS_SOCKET_HOST)) {
            domainRule = BaseTool.StringsInsert(domainRule,Config.BUSINESS_SOCKET_HOST);
        }

        if(!Config.PASS_IP.isEmpty()) {
            domainRule = BaseTool.StringsInsert(domainRule,Config.PASS_IP);
        }
        if(!Config.PASS_DOMAIN_NAME.isEmpty()) {
            domainRule = BaseTool.StringsInsert(domainRule,Config.PASS_DOMAIN_NAME);
        }
        //加入跳过走VPN域名列表
        if(!NodeData.skipNetwork.isEmpty()) {
            for(String info: NodeData.skipNetwork.split("\n")) {
                // A line qualifies when ',1,' appears after its first character, and the text
                // between that marker and any later one is taken. For example 'x,1,a.b' yields
                // 'a.b', which is kept because it has a dot and no '*' or ':'. 'x,1,*.a.b' and
                // 'x,1,a.b:80' are dropped.
                if(info.indexOf(",1,") > 0) {
                    String domain = info.split(",1,")[1];
                    if (domain.contains(".")) {
                        if(!domain.contains("*") && !domain.contains(":")) {
                            domainRule = BaseTool.StringsInsert(domainRule,info.split(",1,")[1]);
                        }
                    }
                }
            }
        }
        String domainList = String.join(",", domainRule);
        V2RayServiceManager.INSTANCE.skipNetwork(domainList);
        Logs.normal("set domain rule","end");

    }

}

/*
 * Holds one node's address, port, credentials, remark and flags, plus a static list of nodes
 * shared across the process that returnLastSelectObj searches for the saved selection.
 */
package com.sydefen.wyip.Data;

import java.util.ArrayList;
import java.util.List;

public class NodeInfoModel {
    public static List<NodeInfoModel> NodeInfoList = new ArrayList<>();
    public String order;
    public String nodeIpAddress;
    public int nodePort;
    public String nodeAccount;
    public String nodePassword;
    public String remark;
    public boolean isLastIp;

    public NodeInfoModel(String _order, String _nodeIpAddress,int _nodePort, String _nodeAccount, String _nodePassword,
    String _remark, boolean _isLastIp){
        order = _order;
        nodeIpAddress = _nodeIpAddress;
        nodePort = _nodePort;
        nodeAccount = _nodeAccount;
        nodePassword = _nodePassword;
        remark = _remark;
        isLastIp = _isLastIp;
    }

    /**
     * Returns the first listed node whose order equals LocalConfig.getLocalOrder, or null when the
     * list is empty or nothing matches; with nothing saved, the order compared is "0".
     */
    public static NodeInfoModel returnLastSelectObj(){
        String lastOrder = LocalConfig.getLocalOrder();
        NodeInfoModel result = null;
        for (NodeInfoModel obj: NodeInfoList){
            if(lastOrder.equals(obj.order)){
                result = obj;
                break;
            }
        }
        return result;
    }
}

/*
 * Sends a renewal request for the nodes chosen in the renew tab and reports the outcome back to
 * the renew fragment. The form starts from the token map and adds the selected Ids and duration
 * from RenewTabFragment.info. Both info and GlobalVariable.RENEW_FRAGMENT are read when the
 * request is built or answered, so they must be set before RenewNode runs.
 */
package com.sydefen.wyip.NetworkRequest;

import com.sydefen.wyip.Data.GlobalVariable;
import com.sydefen.wyip.FragmentView.RenewTabFragment;
import com.sydefen.wyip.Tool.BaseTool;

import java.util.Map;

import org.json.JSONObject;

public class RenewRequest {

    /**
     * 续费隧道节点
     */
    public static void RenewNode(){
        Map<String,String> values =  Network.returnTokenMap();
        // Ids and the duration are taken as they stand from the shared info object, so whatever
        // the tab last stored is what gets renewed.
        values.put("Ids",RenewTabFragment.info.Ids);
        values.put("SaleDurationNumber",RenewTabFragment.info.saleTimeNumber);

        BaseRequest.requestThread(GlobalVariable.RENEW_NODE_URL, values, new NetworkCallback() {
            @Override
            public void onSuccess(JSONObject respJsonObject, String respJsonStr, Object... ts) {
                GlobalVariable.RENEW_FRAGMENT.ReturnRenewResultTip("success","");
            }

            @Override
            public void onFailed(JSONObject respJsonObject, String respJsonStr, String origin, Object... ts) {
                BaseTool.TipFailedMessage("","续费失败",origin,"");
                // Failure and exception both report "failed" with a reason, so the fragment sees
                // one status for either path; each also shows a tip first.
                GlobalVariable.RENEW_FRAGMENT.ReturnRenewResultTip("failed",origin);
            }

            @Override
            public void onException(Exception exception, Object... ts) {
                BaseTool.TipFailedMessage("","续费异常",exception.getMessage(),"");
                GlobalVariable.RENEW_FRAGMENT.ReturnRenewResultTip("failed",exception.getMessage());
            }
        });
    }

}

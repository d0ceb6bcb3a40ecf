/*
 * Runs the Alipay top-up and node purchase flow. aliPayRequest gets a prepay payload, stores the
 * order number, and passes the payload to the purchase activity. CheckedRechargeResult polls the
 * server with that order number, using CheckedRechargeTime for one-second delays and the shared
 * checkedCount as a limit. A confirmed payment with payType "buy" triggers buyNode with the
 * activity's current selection. Failures reach the user through ReturnBuyResultTip.
 */
package com.sydefen.wyip.NetworkRequest;

import com.sydefen.wyip.CrashLog.Logs;
import com.sydefen.wyip.Data.GlobalVariable;
import com.sydefen.wyip.UI.BuyNodeActivity;

import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public class PayAndBuyRequest {
    /**
     * Set from the prepay response; CheckedRechargeResult sends it, so it must be set before
     * polling starts.
     */
    public static String ORDER_NUMBER = "";
    /**
     * Counts pending-status polls; reset on payment success or when the limit of 50 is reached.
     */
    public static int checkedCount = 0;

    //发起支付宝预支付请求
    public static void aliPayRequest(String goldCoinCount) {
        Map<String, String> map = Network.returnTokenMap();
        map.put("GoldAmount", goldCoinCount);
        BaseRequest.HttpRequest(GlobalVariable.GET_PAY_REQUEST_DATA_URL, map, new NetworkCallback() {
            @Override
            public void onSuccess(JSONObject jsonObject, String message, Object... extended) {
                try {
                    Logs.normal("支付宝支付信息返回", "成功");
                    // The order number arrives in "message" and the Alipay payload in "data"; a
                    // parse error is ignored, so the user gets no tip in that case.
                    ORDER_NUMBER = jsonObject.getString("message");
                    GlobalVariable.BUY_NODE_ACTIVITY.CallAlipay(jsonObject.getString("data"));
                } catch (Exception ignored) {
                }
            }

            @Override
            public void onFailed(JSONObject jsonObject, String result, String message, Object... extended) {
                Logs.error("支付宝支付信息返回", "失败:" + message);
                ReturnErrorPayInfo("failed", message);
            }

            @Override
            public void onException(Exception e, Object... extended) {
                Logs.error("支付宝支付信息返回", "异常" + e.getMessage());
                ReturnErrorPayInfo("failed", e.getMessage());
            }
        });
    }

    //跳转回UI界面显示进度相关状态方法
    public static void ReturnErrorPayInfo(String status, String failedReason) {
        GlobalVariable.BUY_NODE_ACTIVITY.ReturnBuyResultTip(status, failedReason);
    }

    //核对结果延时方法，1秒后再核对
    public static void CheckedRechargeTime() {
        // Each call starts a one-shot thread that sleeps one second and then polls once if under
        // the limit. At 50 it resets the counter and reports a timeout, so about 50 pending
        // replies end the polling after roughly 50 seconds plus request time.
        new Thread(new Runnable() {
            public void run() {
                try {
                    Thread.sleep(1000);
                    if (checkedCount < 50) {
                        CheckedRechargeResult();
                    } else {
                        checkedCount = 0;
                        Logs.error("核对次数超范围", "已核对50次");
                        ReturnErrorPayInfo("支付宝结果核对", "请求超时，请联系客服");
                    }
                } catch (Exception ignored) {
                }
            }
        }).start();
    }

    //核对充值结果
    public static void CheckedRechargeResult() {
        Map<String, String> map = Network.returnTokenMap();
        map.put("Order", ORDER_NUMBER);
        // "pay_loading" counts and schedules another check, while any other message ends polling
        // quietly. onFailed counts but does not reschedule, so polling stops there. onException
        // reschedules without counting, so exceptions do not move toward the limit.
        BaseRequest.HttpRequest(GlobalVariable.CHECK_PAY_RESULT_URL, map, new NetworkCallback() {
            public void onSuccess(JSONObject jsonObject, String message, Object... extended) {
                try {
                    String msg = jsonObject.getString("message");
                    if (msg.equals("pay_success")) {
                        checkedCount = 0;
                        if ("buy".equals(GlobalVariable.payType)) {
                            buyNode(BuyNodeActivity.infoClass.itemNumber, BuyNodeActivity.infoClass.saleTypeNumber, BuyNodeActivity.infoClass.operatorType, BuyNodeActivity.infoClass.saleDurationNumber, BuyNodeActivity.infoClass.deviceCount);
                        }
                    } else if (msg.equals("pay_loading")) {      //核查中
                        checkedCount++;
                        CheckedRechargeTime();
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }

            public void onFailed(JSONObject jsonObject, String result, String message, Object... extended) {
                Logs.error("支付失败", message);
                checkedCount++;
            }

            public void onException(Exception e, Object... extended) {
                Logs.error("支付错误", e.getMessage());
                CheckedRechargeTime();
            }
        });
    }

    //发起购买请求
    public static void buyNode(String ItemNumber, String SaleTypeNumber, String OperatorTypeNumber, String SaleDurationNumber,int BuyTotalCount) {
        Map<String, String> map = Network.returnTokenMap();
        map.put("ItemNumber", ItemNumber);
        // Device and node type numbers are fixed at "02", and the count is sent as a decimal
        // string.
        map.put("DeviceTypeNumber", "02");
        map.put("SaleTypeNumber", SaleTypeNumber);
        map.put("NodeTypeNumber", "02");
        map.put("OperatorTypeNumber", OperatorTypeNumber);
        map.put("SaleDurationNumber", SaleDurationNumber);
        map.put("BuyTotalCount", ""+BuyTotalCount);

        BaseRequest.HttpRequest(GlobalVariable.BUY_NODE_URL, map, new NetworkCallback() {
            @Override
            public void onSuccess(JSONObject jsonObject, String message, Object... extended) {
                GlobalVariable.BUY_NODE_ACTIVITY.ReturnBuyResultTip("success", "");
            }

            @Override
            public void onFailed(JSONObject jsonObject, String result, String message, Object... extended) {
                GlobalVariable.BUY_NODE_ACTIVITY.ReturnBuyResultTip("failed", message);
                Logs.error("购买失败", message);
            }

            @Override
            public void onException(Exception e, Object... extended) {
                Logs.error("购买异常", e.getMessage());
                GlobalVariable.BUY_NODE_ACTIVITY.ReturnBuyResultTip("failed", e.getMessage());
            }
        });
    }

}

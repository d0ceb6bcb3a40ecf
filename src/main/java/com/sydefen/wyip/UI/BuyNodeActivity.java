/*
 * Hosts the purchase H5 page in a WebView and exposes a "buy" JavaScript bridge to it. When a page
 * under BUSINESS_H5_URL finishes loading, the token and API base URL are pushed in through
 * getData. The page's startPayRequest either orders directly or starts an Alipay payment. Alipay
 * runs on a worker thread, and mHandler maps its result status to a server check, a BuyResult
 * callback into the page, or a toast.
 */
package com.sydefen.wyip.UI;

import android.annotation.SuppressLint;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.webkit.JavascriptInterface;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import androidx.appcompat.app.AppCompatActivity;

import com.alipay.sdk.app.PayTask;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sydefen.wyip.CrashLog.Logs;
import com.sydefen.wyip.Data.Config;
import com.sydefen.wyip.Data.GlobalVariable;
import com.sydefen.wyip.NetworkRequest.PayAndBuyRequest;
import com.sydefen.wyip.R;
import com.sydefen.wyip.Tool.BaseTool;
import com.sydefen.wyip.Tool.PayResult;
import com.sydefen.wyip.Tool.XToastUtils;

import java.util.Date;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public class BuyNodeActivity extends AppCompatActivity {
    /**
     * Static and rebuilt on every startPayRequest, so it always holds the most recent purchase the
     * page sent.
     */
    public static PayInfo infoClass;
    private WebView mPayWebView; //购买页面Web容器
    /**
     * Millisecond timestamps for page start and for the page's loadFinished call, used to enforce
     * a minimum loading time.
     */
    private long start = 0, end = 0;


    public class PayInfo {
        public int deviceCount = 0; //购买设备数量
        public String saleDurationNumber = ""; //购买时长
        public String operatorType = ""; //线路类型
        public String itemNumber = "";
        public String saleTypeNumber = "";
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Window window = getWindow();
        // The translucent flag must be cleared and the system-bar-background flag added before
        // setStatusBarColor has any visible effect.
        window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
        window.setStatusBarColor(this.getResources().getColor(R.color.main_color));

        // Cancelled in onPageFinished for any URL, including pages that then get no data.
        GlobalVariable.baseTool.showLoad(this, "加载中...");
        GlobalVariable.BUY_NODE_ACTIVITY = this;

        this.setContentView(R.layout.activity_buy_node);

        this.mPayWebView = this.findViewById(R.id.buyNodeView);
        this.initWebView();
    }

    // 初始化本地页面
    private void initWebView() {
        WebSettings webSettings = mPayWebView.getSettings();
        // JavaScript is needed both by the bridge and by the javascript: calls that push data into
        // the page.
        webSettings.setJavaScriptEnabled(true);
        //清除缓存
        this.mPayWebView.clearCache(true);

        //原生接口在JS中的别名
        this.mPayWebView.addJavascriptInterface(new BuyCallbackInterface(), "buy");

        this.mPayWebView.loadUrl(Config.BUSINESS_H5_URL + "pay.html"); //H5 业务
        this.setWebView();
    }

    private void setWebView() {
        mPayWebView.setWebViewClient(new WebViewClient() {
            // Pages outside BUSINESS_H5_URL open outside this view, away from the token and the bridge.
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                return BaseTool.openOutsidePage(view, url);
            }

            @Override
            public void onPageStarted(WebView view, String url, Bitmap favicon) {
                BuyNodeActivity.this.start = new Date().getTime();
                super.onPageStarted(view, url, favicon);
            }

            @Override
            public void onPageFinished(WebView view, String url) {
                super.onPageFinished(view, url);
                GlobalVariable.baseTool.cancelLoad();

                // Data is pushed only when the finished URL begins with BUSINESS_H5_URL; other
                // pages get neither the token nor the base URL.
                if (url == null || !url.startsWith(Config.BUSINESS_H5_URL)) {
                    return;
                }

                JSONObject jsonObject = new JSONObject();
                try {
                    jsonObject.put("token", GlobalVariable.token);
                    jsonObject.put("baseUrl", GlobalVariable.ApiBaseUrl);
                    // The JSON text becomes a literal argument, as in
                    // getData({"token":…,"baseUrl":…}), so the page must define a global getData.
                    mPayWebView.loadUrl("javascript:getData(" + jsonObject.toString() + ")");
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        });
        mPayWebView.setWebChromeClient(new WebChromeClient() {
            @Override
            public void onProgressChanged(WebView view, int newProgress) {
                super.onProgressChanged(view, newProgress);
            }

            @Override
            public void onReceivedTitle(WebView view, String title) {
                super.onReceivedTitle(view, title);
                BaseTool.Load404(view, title);
            }
        });
    }

    //H5异步调用，调用完之后回调该方法返回H5处理结果
    public void ReturnBuyResultTip(final String _result, final String _message) {
        this.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                JSONObject jsonObject = new JSONObject();
                try {
                    jsonObject.put("result", _result);
                    jsonObject.put("message", _message);
                    mPayWebView.loadUrl("javascript:BuyResult(" + jsonObject.toString() + ")");
                } catch (Exception e) {
                }
            }
        });
    }

    //调起支付宝
    public void CallAlipay(String orderInfo) {
        // payV2 blocks until Alipay returns, so it runs on a new thread and hands the result map
        // to mHandler with what set to 1.
        Runnable payRunnable = new Runnable() {
            @Override
            public void run() {
                PayTask alipay = new PayTask(BuyNodeActivity.this);
                Map<String, String> result = alipay.payV2(orderInfo, true);

                Message msg = new Message();
                msg.what = 1;
                msg.obj = result;
                BuyNodeActivity.this.mHandler.sendMessage(msg);
            }
        };
        Thread payThread = new Thread(payRunnable);
        payThread.start();
    }

    //处理支付宝支付结果
    @SuppressLint("HandlerLeak")
    private Handler mHandler = new Handler() {
        @SuppressWarnings("unused")
        public void handleMessage(Message msg) {
            PayResult payResult = new PayResult((Map<String, String>) msg.obj);
            String resultInfo = payResult.getResult();// 同步返回需要验证的信息
            String resultStatus = payResult.getResultStatus();

            switch (resultStatus) {
                // 判断resultStatus 为9000则代表支付成功
                case "9000":
                    Logs.normal("支付宝支付",resultStatus + ":订单支付成功，查询");
                    PayAndBuyRequest.CheckedRechargeResult();
                    break;
                case "6001":
                    Logs.error("支付宝支付",resultStatus + " : " + payResult.toString() + ":用户中途取消");
                    ReturnBuyResultTip("failed", "支付已取消");
                    break;
                case "4000":
                    Logs.error("支付宝支付",resultStatus + " : " + payResult.toString() + ":订单支付失败");
                    ReturnBuyResultTip("failed", "订单支付失败");
                    break;
                case "5000":
                    Logs.error("支付宝支付",resultStatus + " : " + payResult.toString() + " :重复请求");
                    XToastUtils.ToastMsg("重复请求", "error",0);
                    break;
                case "8000":
                    Logs.error("支付宝支付",resultStatus + " : " + payResult.toString() + " :正在处理中，支付结果未知（有可能已经支付成功），请查询商户订单列表中订单的支付状态");
                    PayAndBuyRequest.CheckedRechargeResult();
                    break;
                default: //其它支付错误
                    Logs.error("支付宝支付",resultStatus + " : " + payResult.toString() + " :其它支付错误");
                    XToastUtils.ToastMsg("其它支付错误", "error",0);
                    break;
            }
        }
    };

    /**
     * JS 回调到原生接口
     */
    private class BuyCallbackInterface {
        @JavascriptInterface
        public void backMainActivity() {
            BuyNodeActivity.this.finish();
        }

        @JavascriptInterface
        public void loadFinished() {
            // Keeps the page hidden for at least 800 ms after onPageStarted: a load that finishes
            // in 300 ms sleeps 500 ms. The sleep runs on the bridge call's thread, and showing the
            // view is posted to the UI thread.
            BuyNodeActivity.this.end = new Date().getTime();
            long t = end - start;
            if(t < 800) {
                try {
                    Thread.sleep(800 - t);
                }catch(Exception ignored){}
            }

            BuyNodeActivity.this.runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    BuyNodeActivity.this.mPayWebView.setVisibility(View.VISIBLE); //显示购买列表视图
                }
            });
        }

        @JavascriptInterface
        public void startPayRequest(String jsonString) {
            // Expects JSON with buyTotalCount, saleTypeNumber, saleDurationNumber, line_type,
            // itemNumber and payWay, plus priceTotal when payWay is "1". Each listed field must be
            // present before any request goes out.
            GlobalVariable.payType = "buy";//支付类型：购买

            JsonObject jsonObject = (JsonObject)new JsonParser().parse(jsonString);
            infoClass = new PayInfo();
            infoClass.deviceCount = jsonObject.get("buyTotalCount").getAsInt();
            infoClass.saleTypeNumber = jsonObject.get("saleTypeNumber").getAsString();
            infoClass.saleDurationNumber = jsonObject.get("saleDurationNumber").getAsString();
            infoClass.operatorType = jsonObject.get("line_type").getAsString();
            infoClass.itemNumber = jsonObject.get("itemNumber").getAsString();
            String payWay = jsonObject.get("payWay").getAsString();

            // payWay "0" orders directly with the parsed fields, "1" starts an Alipay request for
            // the total price, and "2" does nothing.
            if(payWay.equals("0")) {
                PayAndBuyRequest.buyNode(infoClass.itemNumber, infoClass.saleTypeNumber, infoClass.operatorType, infoClass.saleDurationNumber, infoClass.deviceCount);
            }else if(payWay.equals("1")){
                PayAndBuyRequest.aliPayRequest(jsonObject.get("priceTotal").getAsString());
            }else if(payWay.equals("2")) {
                //暂不处理
            }
        }
    }

}

/*
 * Hosts the recharge web page and passes its payment requests to native payment calls.
 * onCreateView refuses to build while GlobalVariable.isVPNRunning is set: it shows a toast,
 * switches the host to tab 0 and returns null, leaving view null so a later call tries again.
 * Otherwise it inflates once, registers the fragment in GlobalVariable.RECHARGE_FRAGMENT and loads
 * recharge.html with a "recharge" bridge. The page starts a payment through startRechargeRequest.
 * The result comes back through ReturnRechargeResultTip into the page's RechargeResult function.
 * No token or other data is pushed into this page.
 */
package com.sydefen.wyip.FragmentView;

import android.content.Context;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.webkit.JavascriptInterface;
import android.webkit.WebChromeClient;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.Fragment;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sydefen.wyip.CrashLog.Logs;
import com.sydefen.wyip.Data.Config;
import com.sydefen.wyip.Data.GlobalVariable;
import com.sydefen.wyip.NetworkRequest.PayAndBuyRequest;
import com.sydefen.wyip.R;
import com.sydefen.wyip.Tool.BaseTool;
import com.sydefen.wyip.UIDialogs.XToastUtils;

import java.util.Date;

import org.json.JSONObject;

public class RechargeTabFragment extends Fragment {

    private WebView mRechargeWebView;
    private View view;
    private ConstraintLayout recharge_loading;
    private Context context;
    /**
     * start is stamped when a page starts and end when it finishes. Their difference sets the
     * delay before the WebView is shown.
     */
    private long start = 0;
    private long end = 0;
    /**
     * Lets onCreateAnimation skip a reload on the first entry, since onCreateView has just loaded
     * recharge.html.
     */
    private boolean isFirst = true;

    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    // 初始化各种View
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        context = getActivity();
        // The check runs on every onCreateView, before the cached view is reused. While the flag
        // is set, the tab never shows, even if it was built earlier.
        if (GlobalVariable.isVPNRunning) {
            XToastUtils.ToastMsg("请关闭代理IP连接后操作", "info", 0);
            GlobalVariable.FRAGMENT_ACTIVITY.SetTabActivity(0);
            return null;
        }
        if (view == null) {
            GlobalVariable.RECHARGE_FRAGMENT = this;
            // 组件初始化
            view = View.inflate(context, R.layout.fragment_tab_recharge, null);
            mRechargeWebView = view.findViewById(R.id.rechargeWebView);
            recharge_loading = view.findViewById(R.id.recharge_loading);
            // 初始化WebView
            initWebView();
        }
        return view;
    }

    // 初始化WebView
    private void initWebView() {
        mRechargeWebView.getSettings().setJavaScriptEnabled(true);
        mRechargeWebView.clearCache(true);
        // Page scripts reach the bridge as "recharge", and its methods are called on a WebView
        // background thread.
        mRechargeWebView.addJavascriptInterface(new RechargeCallbackInterface(), "recharge");
        mRechargeWebView.loadUrl(Config.BUSINESS_H5_URL + "recharge.html");
        setWebView();
    }

    // 设置WebView
    private void setWebView() {
        mRechargeWebView.setWebViewClient(new WebViewClient() {
            // Pages outside BUSINESS_H5_URL open outside this view, away from the token and the bridge.
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                return BaseTool.openOutsidePage(view, url);
            }

            @Override
            public void onPageStarted(WebView view, String url, Bitmap favicon) {
                super.onPageStarted(view, url, favicon);
                start = new Date().getTime();
            }

            @Override
            public void onPageFinished(WebView view, String url) {
                super.onPageFinished(view, url);
                // Unlike the other tabs, the loading layout is removed when onPageFinished fires,
                // not when the page calls back. The 800 ms minimum from page start still applies;
                // for example, a 200 ms load waits 600 ms more. The wait is a delayed post, so the
                // UI thread does not sleep.
                end = new Date().getTime();
                long duration = end - start;
                // Negative delays are clamped to 0. For example, a 1200 ms load gives 800 - 1200 =
                // -400, so the WebView is shown at once. The runnable runs on the UI thread.
                mRechargeWebView.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        mRechargeWebView.setVisibility(View.VISIBLE);
                        recharge_loading.setVisibility(View.GONE);
                    }
                }, Math.max(0, 800 - duration));
            }
        });

        mRechargeWebView.setWebChromeClient(new WebChromeClient() {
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

    // 接收充值结果消息
    public void ReturnRechargeResultTip(String _result, String _message) {
        // Posting to the UI thread lets this be called from any thread. The WebView accepts
        // loadUrl only on the UI thread.
        getActivity().runOnUiThread(new Runnable() {
            @Override
            public void run() {

                // Wrapping result and message in a JSON object escapes quotes inside them, so the
                // script stays valid. Any failure is swallowed, and the page then gets no result.
                JSONObject obj = new JSONObject();
                try {
                    obj.put("result", _result);
                    obj.put("message", _message);
                    mRechargeWebView.loadUrl("javascript:RechargeResult(" + obj.toString() + ")");
                } catch (Exception e) {

                }
            }
        });
    }

    // 内部类，用于H5和Android交互
    private class RechargeCallbackInterface {

        @JavascriptInterface
        public void startRechargeRequest(String payPrice) {
            // payType is set before parsing, so it reads "recharge" even when parsing throws or
            // payWay matches neither branch.
            GlobalVariable.payType = "recharge";

            // payPrice must parse to a JSON object, or the cast throws. A missing amount or payWay
            // key returns null, and the following getAs call then throws.
            JsonObject jsonObject = (JsonObject) new JsonParser().parse(payPrice);
            // amount is read as an int and turned back into a string. For example,
            // {"amount":30,"payWay":"2"} leads to weChatPayRequest("30").
            int priceTotal = jsonObject.get("amount").getAsInt();
            String payWay = jsonObject.get("payWay").getAsString();
            // "1" calls aliPayRequest and "2" calls weChatPayRequest. Any other value starts no
            // payment and sends nothing back to the page.
            if (payWay.equals("1")) {
                Logs.normal("开始充值", "支付宝");
                PayAndBuyRequest.aliPayRequest(priceTotal + "");
            } else if (payWay.equals("2")) {
                Logs.normal("开始充值", "微信");
                PayAndBuyRequest.weChatPayRequest(priceTotal + "");
            }
        }
    }

    @Override
    public Animation onCreateAnimation(int transit, boolean enter, int nextAnim) {
        // On every entry after the first, the loading layout is shown again and recharge.html is
        // reloaded. onPageFinished then reveals the WebView after the usual minimum delay.
        if (enter && !isFirst) {
            mRechargeWebView.setVisibility(View.GONE);
            recharge_loading.setVisibility(View.VISIBLE);
            mRechargeWebView.loadUrl(Config.BUSINESS_H5_URL + "recharge.html");
        } else if (enter) {
            isFirst = false;
        }
        return super.onCreateAnimation(transit, enter, nextAnim);
    }
}

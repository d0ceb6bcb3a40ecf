/*
 * Hosts the renew web page and turns its renew requests into native renew or payment calls. Like
 * the recharge tab, onCreateView returns null and switches to tab 0 while
 * GlobalVariable.isVPNRunning is set. Otherwise it inflates once, registers the fragment in
 * GlobalVariable.RENEW_FRAGMENT and loads renew.html with a "renew" bridge. After each load,
 * getData receives token, baseUrl and the user's node Id. loadFinished then reveals the page after
 * a minimum of 800 ms. startRenewRequest stores the request in the static info field before
 * dispatching it, and results return to the page's RenewResult function through
 * ReturnRenewResultTip.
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
import com.sydefen.wyip.Data.Config;
import com.sydefen.wyip.Data.GlobalVariable;
import com.sydefen.wyip.Data.NodeData;
import com.sydefen.wyip.NetworkRequest.PayAndBuyRequest;
import com.sydefen.wyip.NetworkRequest.RenewRequest;
import com.sydefen.wyip.R;
import com.sydefen.wyip.Tool.BaseTool;
import com.sydefen.wyip.UIDialogs.XToastUtils;

import java.util.Date;

import org.json.JSONException;
import org.json.JSONObject;

public class RenewTabFragment extends Fragment {

    private Context context;
    private WebView mRenewWebView;
    private View view;
    private ConstraintLayout renew_loading;
    /**
     * start is stamped in onPageStarted and end in loadFinished. While the difference is under 800
     * ms, loadFinished sleeps for the remainder.
     */
    private long start = 0;
    private long end = 0;
    /**
     * Lets onCreateAnimation skip a reload on the first entry, because onCreateView has just
     * loaded the page.
     */
    private boolean isFirst = true;

    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    // 初始化各种View
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container,
            @Nullable Bundle savedInstanceState) {
        context = getActivity();
        // This check runs on every onCreateView, even when the view was built before, so the tab
        // stays closed while the flag is set.
        if (GlobalVariable.isVPNRunning) {
            XToastUtils.ToastMsg("请关闭代理IP连接后操作", "info", 0);
            GlobalVariable.FRAGMENT_ACTIVITY.SetTabActivity(0);
            return null;
        }
        if (view == null) {
            view = View.inflate(context, R.layout.fragment_tab_renew, null);
            GlobalVariable.RENEW_FRAGMENT = this;
            // 组件初始化
            mRenewWebView = view.findViewById(R.id.renewWebView);
            renew_loading = view.findViewById(R.id.renew_loading);
            // 初始化WebView
            initWebView();
        }
        return view;
    }

    // 初始化WebView
    private void initWebView() {
        mRenewWebView.getSettings().setJavaScriptEnabled(true);
        mRenewWebView.clearCache(true);
        // Page scripts reach the bridge as "renew". Its methods are called on a WebView background
        // thread.
        mRenewWebView.addJavascriptInterface(new RenewCallbackInterface(), "renew");
        mRenewWebView.loadUrl(Config.BUSINESS_H5_URL + "renew.html");
        setWebView();
    }

    // 设置WebView
    private void setWebView() {
        mRenewWebView.setWebViewClient(new WebViewClient() {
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
                JSONObject obj = new JSONObject();
                try {
                    obj.put("token", GlobalVariable.token);
                    obj.put("baseUrl", GlobalVariable.ApiBaseUrl);
                    // A null userNodeId is sent as the string "0" so the page always receives an
                    // Id. For example, the page gets
                    // getData({"token":...,"baseUrl":...,"Id":"0"}).
                    if (NodeData.userNodeId != null) {
                        obj.put("Id", NodeData.userNodeId);
                    } else {
                        obj.put("Id", "0");
                    }

                    mRenewWebView.loadUrl("javascript:getData(" + obj.toString() + ")");
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        });

        mRenewWebView.setWebChromeClient(new WebChromeClient() {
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

    // 接收续费结果消息
    public void ReturnRenewResultTip(String _result, String _message) {
        // Posting to the UI thread lets this be called from the bridge thread, as
        // startRenewRequest does, or from any other thread.
        getActivity().runOnUiThread(new Runnable() {
            @Override
            public void run() {

                // Building a JSON object escapes the result and message for the script. Errors are
                // swallowed, and the page then gets no result.
                JSONObject obj = new JSONObject();
                try {
                    obj.put("result", _result);
                    obj.put("message", _message);
                    mRenewWebView.loadUrl("javascript:RenewResult(" + obj.toString() + ")");
                } catch (Exception e) {

                }
            }
        });
    }

    // 内部类，用于H5和Android交互
    private class RenewCallbackInterface {

        @JavascriptInterface
        public void loadFinished() {
            end = new Date().getTime();
            long duration = end - start;
            // For example, a callback 300 ms after start sleeps 500 ms on the bridge thread,
            // keeping the loading layout up for 800 ms in total.
            if (duration < 800) {
                try {
                    Thread.sleep(800 - duration);
                } catch (Exception e) {

                }
            }

            // Views may only be changed on the UI thread, so the swap is posted there.
            getActivity().runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    mRenewWebView.setVisibility(View.VISIBLE);
                    renew_loading.setVisibility(View.GONE);
                }
            });
        }

        @JavascriptInterface
        public void cancelLoading() {

        }

        @JavascriptInterface
        public void showLoading() {

        }

        @JavascriptInterface
        public void startRenewRequest(String payData) {
            // payType is set first, so it reads "renew" even when the request is rejected or
            // parsing throws.
            GlobalVariable.payType = "renew";

            JsonObject jsonObject = (JsonObject) new JsonParser().parse(payData);
            RenewInfo info = new RenewInfo();
            // info is published on the static field before any check, so even a rejected request
            // replaces the previous one. RenewRequest.RenewNode takes no arguments, so the Ids and
            // number from the page reach other code only through this field.
            RenewTabFragment.info = info;
            info.Ids = jsonObject.get("Ids").getAsString();
            info.saleTimeNumber = jsonObject.get("number").getAsString();
            // An Ids value of "0" means no node can be renewed. The page then receives RenewResult
            // with result "failed", and no request is sent.
            if (info.Ids.equals("0")) {
                ReturnRenewResultTip("failed", "没有可续费的节点");
                return;
            }

            // "0" calls RenewRequest.RenewNode with no payment. "1" calls aliPayRequest and "2"
            // calls weChatPayRequest, each passing priceTotal unchanged as a string. Any other
            // value does nothing.
            String payWay = jsonObject.get("payWay").getAsString();
            if (payWay.equals("0")) {
                RenewRequest.RenewNode();
            } else if (payWay.equals("1")) {
                PayAndBuyRequest.aliPayRequest(jsonObject.get("priceTotal").getAsString());
            } else if (payWay.equals("2")) {
                PayAndBuyRequest.weChatPayRequest(jsonObject.get("priceTotal").getAsString());
            }
        }
    }

    @Override
    public Animation onCreateAnimation(int transit, boolean enter, int nextAnim) {
        // On every entry after the first, the WebView is hidden and renew.html reloaded, so
        // getData sends the current node Id again.
        if (enter && !isFirst) {
            mRenewWebView.setVisibility(View.GONE);
            renew_loading.setVisibility(View.VISIBLE);
            mRenewWebView.loadUrl(Config.BUSINESS_H5_URL + "renew.html");
        } else if (enter) {
            isFirst = false;
        }
        return super.onCreateAnimation(transit, enter, nextAnim);
    }

    /**
     * Holds the Ids and number values from the page, both copied as strings. It is an inner class,
     * so each instance also holds its enclosing fragment.
     */
    public class RenewInfo {
        public String Ids;
        public String saleTimeNumber;
    }

    /**
     * Shared across instances and null until the first startRenewRequest. Each request overwrites
     * it, so only the latest one is kept.
     */
    public static RenewInfo info;
}

/*
 * Hosts an H5 area-selection page in a WebView and carries out the switch the page asks for.
 * onCreate colours the status bar, shows a loading dialog and sets up the WebView. When the page
 * finishes loading, the dialog closes and the token, API base URL and current node fields are
 * pushed into the page's getData function. The page calls switchNode through the nodeSwitch
 * bridge, SwitchNode posts the id to switchUrl(), and on success the returned node goes to the
 * home fragment to reconnect. layout, webViewId, page and switchUrl are the hooks a subclass
 * overrides to reuse this flow for another page.
 */
package com.sydefen.wyip.UI;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.view.Window;
import android.view.WindowManager;
import android.webkit.JavascriptInterface;
import android.webkit.WebChromeClient;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import androidx.appcompat.app.AppCompatActivity;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sydefen.wyip.Data.Config;
import com.sydefen.wyip.Data.GlobalVariable;
import com.sydefen.wyip.Data.NodeData;
import com.sydefen.wyip.FragmentView.HomeTabFragment;
import com.sydefen.wyip.NetworkRequest.BaseRequest;
import com.sydefen.wyip.NetworkRequest.Network;
import com.sydefen.wyip.NetworkRequest.NetworkCallback;
import com.sydefen.wyip.R;
import com.sydefen.wyip.Tool.BaseTool;

import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 地区选择页面：选定地区后按服务器返回的节点重连
 */
public class SelectAreaActivity extends AppCompatActivity {
    protected WebView mWebView;

    /**
     * Used once in onCreate before findViewById, so an override must return a layout that contains
     * the view named by webViewId().
     */
    protected int layout() {
        return R.layout.area_config_activity;
    }

    protected int webViewId() {
        return R.id.select_area_view;
    }

    //H5页面与切换接口
    protected String page() {
        return "area.html";
    }

    /**
     * Built on each call, so it follows the current GlobalVariable.ApiBaseUrl.
     */
    protected String switchUrl() {
        return GlobalVariable.ApiBaseUrl + "Node/SwitchArea";
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Window window = getWindow();
        window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
        window.setStatusBarColor(getResources().getColor(R.color.main_color));
        // The loading dialog opened here is closed in onPageFinished.
        GlobalVariable.baseTool.showLoad(this, "加载中...");
        setContentView(layout());
        mWebView = findViewById(webViewId());
        initWebView();
    }

    @SuppressLint({"SetJavaScriptEnabled", "AddJavascriptInterface"})
    private void initWebView() {
        mWebView.getSettings().setJavaScriptEnabled(true);
        // Clearing the cache makes each visit fetch the page again.
        mWebView.clearCache(true);
        // The page calls the bridge as "nodeSwitch", like the node order page.
        mWebView.addJavascriptInterface(new JsSwitchInterface(), "nodeSwitch");
        mWebView.setWebViewClient(new WebViewClient() {
            // Pages outside BUSINESS_H5_URL open outside this view, away from the token and the bridge.
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                return BaseTool.openOutsidePage(view, url);
            }

            @Override
            public void onPageFinished(WebView view, String url) {
                super.onPageFinished(view, url);
                GlobalVariable.baseTool.cancelLoad();
                try {
                    JSONObject data = new JSONObject();
                    data.put("token", GlobalVariable.token);
                    data.put("baseUrl", GlobalVariable.ApiBaseUrl);
                    // With no node selected the page gets the string "0" instead of null.
                    data.put("userNodeId", NodeData.userNodeId == null ? "0" : NodeData.userNodeId);
                    data.put("regionName", NodeData.regionName);
                    data.put("itemNumber", NodeData.itemNumber);
                    // The JSON object's text is spliced in as a JavaScript object literal, e.g.
                    // javascript:getData({"token":"…","userNodeId":"0",…}).
                    mWebView.loadUrl("javascript:getData(" + data + ")");
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        });
        mWebView.setWebChromeClient(new WebChromeClient() {
            @Override
            public void onReceivedTitle(WebView view, String title) {
                super.onReceivedTitle(view, title);
                // Each title goes to Load404; ConfigTest shows a "404 Not Found" title replacing
                // the page with the bundled 404.html.
                BaseTool.Load404(view, title);
            }
        });
        mWebView.loadUrl(Config.BUSINESS_H5_URL + page());
    }

    //按所选Id切换，成功后用返回的节点重连
    public void SwitchNode(String id) {
        // Starts from the token parameters and adds the chosen Id.
        Map<String, String> map = Network.returnTokenMap();
        map.put("Id", id);
        BaseRequest.HttpRequest(switchUrl(), map, new NetworkCallback() {
            @Override
            public void onSuccess(JSONObject response, String message, Object... obj) {
                try {
                    // HOME_FRAGMENT is used here without a null check, so this page expects the
                    // home screen to exist.
                    GlobalVariable.HOME_FRAGMENT.isExecuting = true;
                    GlobalVariable.HOME_FRAGMENT.closeVPNAndCreateConnect(response.getJSONObject("data"));
                    // The page closes before the home UI shows the connecting state; if the
                    // response has no data object, the catch runs and the page stays open.
                    finish();
                    GlobalVariable.HOME_FRAGMENT.UpdateUI(HomeTabFragment.HANDLE_CONNECTING);
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onFailed(JSONObject response, String errorCode, String errorMessage, Object... obj) {
                BaseTool.TipFailedMessage("Toast", "切换失败", errorMessage, "切换失败：" + errorMessage);
                // Posted to the WebView's thread; hiddenLoad lets the page drop its own loading
                // state after a failure.
                mWebView.post(() -> mWebView.loadUrl("javascript:hiddenLoad()"));
            }

            @Override
            public void onException(Exception e, Object... obj) {
                BaseTool.TipFailedMessage("Toast", "切换异常", e.getMessage(), "切换异常：" + e.getMessage());
                mWebView.post(() -> mWebView.loadUrl("javascript:hiddenLoad()"));
            }
        });
    }

    /**
     * Bridge methods run on a WebView background thread, not the UI thread.
     */
    private class JsSwitchInterface {
        //{"Id":…}
        @JavascriptInterface
        public void switchNode(String json) {
            // Input like {"Id":"12"} calls SwitchNode("12"); with no Id, get returns null and
            // getAsString throws.
            JsonObject obj = (JsonObject) new JsonParser().parse(json);
            SwitchNode(obj.get("Id").getAsString());
        }

        @JavascriptInterface
        public void backLastPage() {
            // Lets the page close this activity.
            finish();
        }
    }
}

/*
 * Shows a node picker as a web page inside a WebView and links it to the app's VPN state. When the
 * page finishes loading, the activity pushes the session token, device number, current node order
 * and API base URL into the page's getData function. The page then calls back through the
 * nodeSwitch bridge. A chosen node id is sent to the server; on success the shared home fragment
 * restarts the connection and this screen closes. Releasing all nodes instead closes the VPN and
 * ends the process.
 */
package com.sydefen.wyip.UI;

import android.annotation.SuppressLint;
import android.graphics.Bitmap;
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
 * 节点选择页面
 */
public class SelectNodeActivity extends AppCompatActivity {
    /**
     * Set in onCreate. The page clients, the bridge methods and the request callbacks all reach
     * the page through this one view.
     */
    private WebView mNodeWebView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // setStatusBarColor only takes effect when the translucent-status flag is cleared and the
        // window is asked to draw the system bar backgrounds.
        Window window = getWindow();
        window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
        window.setStatusBarColor(getResources().getColor(R.color.main_color));
        // This loading dialog stays up until onPageFinished cancels it.
        GlobalVariable.baseTool.showLoad(SelectNodeActivity.this, "加载中...");
        setContentView(R.layout.webview_node_select);
        mNodeWebView = findViewById(R.id.select_node_view);
        initWebView();
    }

    /**
     * 初始化Web
     */
    @SuppressLint({"SetJavaScriptEnabled", "AddJavascriptInterface"})
    private void initWebView(){
        // Script must be on for both the getData push and the bridge calls the page makes.
        mNodeWebView.getSettings().setJavaScriptEnabled(true);
        // Passing true also clears the disk cache, so point.html and its resources are fetched
        // again on each visit.
        mNodeWebView.clearCache(true);
        // The bridge is registered before loadUrl so it already exists on the first page load;
        // page script reaches it as window.nodeSwitch.
        mNodeWebView.addJavascriptInterface(new JsLogoutInterface(), "nodeSwitch");
        String pageUrl = Config.BUSINESS_H5_URL + "point.html";
        mNodeWebView.loadUrl(pageUrl);
        setWebView();
    }

    /**
     * 设置Web
     */
    @SuppressLint("SetJavaScriptEnabled")
    private void setWebView(){
        mNodeWebView.setWebViewClient(new WebViewClient() {
            // Pages outside BUSINESS_H5_URL open outside this view, away from the token and the bridge.
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                return BaseTool.openOutsidePage(view, url);
            }


            @Override
            public void onPageStarted(WebView view, String url, Bitmap favicon) {
                super.onPageStarted(view, url, favicon);
            }

            @Override
            public void onPageFinished(WebView view, String url) {
                super.onPageFinished(view, url);
                // onPageFinished fires for every page that finishes in this view, so each finished
                // load dismisses the dialog and sends the data again.
                GlobalVariable.baseTool.cancelLoad();
                JSONObject data = new JSONObject();
                try {
                    data.put("token", GlobalVariable.token);
                    data.put("deviceOrder", GlobalVariable.deviceNumber);
                    // The test is on userNodeId, but the value sent is nodeOrder. With no user
                    // node the page gets the string "0"; otherwise NodeData.nodeOrder is sent as
                    // it is.
                    if (NodeData.userNodeId == null) {
                        data.put("nodeOrder", "0");
                    } else {
                        data.put("nodeOrder", NodeData.nodeOrder);
                    }
                    data.put("baseUrl", GlobalVariable.ApiBaseUrl);
                    // JSONObject.toString yields an object literal, so the URL reads like
                    // javascript:getData({"token":...}) and getData receives an object rather than
                    // a string.
                    mNodeWebView.loadUrl("javascript:getData(" + data.toString() + ")");
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        });

        // 设置setWebChromeClient对象
        mNodeWebView.setWebChromeClient(new WebChromeClient() {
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

    /**
     * 切换节点序号
     */
    public void SwitchNodeOrder(String nodeId) {
        // Starts from the map returned by Network.returnTokenMap and adds the chosen node under
        // the key "Id" before posting to SWITCH_NODE_ORDER_URL.
        Map<String, String> stringMap = Network.returnTokenMap();
        stringMap.put("Id", nodeId);
        BaseRequest.HttpRequest(GlobalVariable.SWITCH_NODE_ORDER_URL, stringMap, new NetworkCallback() {
            @Override
            public void onSuccess(JSONObject response, String message, Object... obj) {
                try {
                    // 再次启动
                    GlobalVariable.HOME_FRAGMENT.isExecuting = true;
                    // getJSONObject throws JSONException when the response has no "data" object.
                    // The catch only prints it, and finish is never reached, so the screen stays
                    // open.
                    GlobalVariable.HOME_FRAGMENT.closeVPNAndCreateConnect(response.getJSONObject("data"));
                    SelectNodeActivity.this.finish();
                    GlobalVariable.HOME_FRAGMENT.UpdateUI(HomeTabFragment.HANDLE_CONNECTING);
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onFailed(JSONObject response, String errorCode, String errorMessage, Object... obj) {
                BaseTool.TipFailedMessage("Toast", "切换节点序号失败", errorMessage, "切换节点序号失败：" + errorMessage);
                // post runs hiddenLoad on the view's own thread, whatever thread this callback
                // arrives on, and tells the page to end its loading state.
                mNodeWebView.post(new Runnable() {
                    @Override
                    public void run() {
                        mNodeWebView.loadUrl("javascript:hiddenLoad()");
                    }
                });
            }

            @Override
            public void onException(Exception e, Object... obj) {
                // Handled the same way as onFailed, with the exception message in place of the
                // server's error text.
                BaseTool.TipFailedMessage("Toast", "切换节点序号异常", e.getMessage(), "切换节点序号异常：" + e.getMessage());
                mNodeWebView.post(new Runnable() {
                    @Override
                    public void run() {
                        mNodeWebView.loadUrl("javascript:hiddenLoad()");
                    }
                });
            }
        });
    }

    /**
     * Page script calls these methods through the name nodeSwitch. They run on a WebView
     * background thread, not the main thread.
     */
    private class JsLogoutInterface {

        /**
         * 结束选择，关闭页面
         */
        @JavascriptInterface
        public void finishSelect() {
            // finishSelect and backLastPage both just close the screen; neither touches the node
            // or the VPN.
            finish();
        }

        /**
         * 切换节点序号
         */
        @JavascriptInterface
        public void switchNodeOrder(String json){
            JsonParser parser = new JsonParser();
            // Expects the text of a JSON object with an "Id" member, whose value is read as a
            // string; for example {"Id":12} sends "12". Any other JSON value fails the cast.
            JsonObject obj = (JsonObject)parser.parse(json);
            String sNodeOrder = obj.get("Id").getAsString();
            SwitchNodeOrder(sNodeOrder);
        }

        /**
         * 返回上一页
         */
        @JavascriptInterface
        public void backLastPage() {
            finish();
        }

        /**
         * 释放节点成功
         */
        @JavascriptInterface
        public void releaseAllNodeSuccess() {
            // The VPN is closed first, while the app is still running, and only then is the screen
            // finished.
            GlobalVariable.HOME_FRAGMENT.closeVPNConnect();
            finish();
            // The kill runs on its own thread after a 100 ms pause, so this bridge call returns
            // and finish is queued before the whole process ends.
            new Thread(() -> {
                try {
                    Thread.sleep(100);
                    android.os.Process.killProcess(android.os.Process.myPid());
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }).start();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }
}

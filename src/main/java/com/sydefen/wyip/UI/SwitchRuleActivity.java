/*
 * Shows the auto-switch and network-error rules as a bundled local page and keeps them in step
 * with the app's stored settings. When the page finishes loading, the current values from
 * GlobalVariable, HostDataManage and NodeData are pushed into its getData function, together with
 * the token and API base URL. Edits come back as JSON through the rule bridge, which writes them
 * to HostDataManage and to the shared globals. The page also drives the loading dialog through
 * showLoading and cancelLoading.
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

import com.sydefen.wyip.CrashLog.Logs;
import com.sydefen.wyip.Data.GlobalVariable;
import com.sydefen.wyip.Data.HostDataManage;
import com.sydefen.wyip.Data.NodeData;
import com.sydefen.wyip.R;
import com.xuexiang.xui.widget.dialog.materialdialog.MaterialDialog;

import org.json.JSONObject;

/**
 * 切换规则页面
 */
public class SwitchRuleActivity extends AppCompatActivity {
    private WebView mSwitchRuleWebView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        Window window = getWindow();
        window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
        window.setStatusBarColor(getResources().getColor(R.color.main_color));
        // This dialog is cancelled at the end of onPageFinished.
        GlobalVariable.baseTool.showLoad(SwitchRuleActivity.this, "加载中...");
        setContentView(R.layout.webview_switch_rule);
        mSwitchRuleWebView = findViewById(R.id.switchRule);
        initWebView();
    }

    /**
     * 初始化Web
     */
    @SuppressLint("AddJavascriptInterface")
    private void initWebView(){
        mSwitchRuleWebView.getSettings().setJavaScriptEnabled(true);
        // Registered before the page loads, so rule.html can call window.rule on its first load.
        mSwitchRuleWebView.addJavascriptInterface(new JsLogoutInterface(), "rule");
        // The page comes from the app's own assets rather than from the server, so no token is
        // needed to fetch it.
        mSwitchRuleWebView.loadUrl("file:///android_asset/html/rule.html");
        setWebView();
    }

    /**
     * 设置Web
     */
    @SuppressLint("SetJavaScriptEnabled")
    private void setWebView(){
        mSwitchRuleWebView.setWebViewClient(new WebViewClient() {

            @Override
            public void onPageStarted(WebView view, String url, Bitmap favicon) {
                super.onPageStarted(view, url, favicon);
            }

            @Override
            public void onPageFinished(WebView view, String url) {
                super.onPageFinished(view, url);
                JSONObject data = new JSONObject();
                try {
                    // A positive minute count selects type "2" with that number; for example 30
                    // gives switchType "2" and switchValue 30. Zero or a negative count selects
                    // type "1" with the string "0".
                    if (GlobalVariable.AutoSwitchTimeMinute > 0) {
                        data.put("switchType", "2");
                        data.put("switchValue", GlobalVariable.AutoSwitchTimeMinute);
                    } else {
                        data.put("switchType", "1");
                        data.put("switchValue", "0");
                    }
                    data.put("dealWay", HostDataManage.getErrorNetworkDealWay());
                    // Without a user node the page gets the string "0" in place of an id.
                    if (NodeData.userNodeId != null) {
                        data.put("userNodeId", NodeData.userNodeId);
                    } else {
                        data.put("userNodeId", "0");
                    }
                    data.put("token", GlobalVariable.token);
                    data.put("baseUrl", GlobalVariable.ApiBaseUrl);
                    data.put("isAutoMini", HostDataManage.isAutoMinimize());
                    data.put("isResetAutoSwitch", GlobalVariable.isAutoSwitchNode);
                    // The object is written into the URL as a literal, so getData receives it
                    // already parsed.
                    mSwitchRuleWebView.loadUrl("javascript:getData(" + data.toString() + ")");
                } catch (Exception e) {
                    Logs.error("切换规则", e.getMessage());
                }
                // This runs after the try block, so the dialog is dismissed even when building the
                // data fails and the error is only logged.
                GlobalVariable.baseTool.cancelLoad();
            }
        });

        // 设置setWebChromeClient对象
        mSwitchRuleWebView.setWebChromeClient(new WebChromeClient() {
            @Override
            public void onProgressChanged(WebView view, int newProgress) {
                super.onProgressChanged(view, newProgress);
            }

            @Override
            public void onReceivedTitle(WebView view, String title) {
                super.onReceivedTitle(view, title);
            }
        });
    }

    /**
     * Script on rule.html calls these methods through the name rule, on a WebView thread. That is
     * why the UI work below is posted with runOnUiThread.
     */
    private class JsLogoutInterface {

        /**
         * 配置发生更改
         */
        @JavascriptInterface
        public void ConfigChange(String json){
            try {
                // Values are read and stored one at a time. A missing or mistyped key makes getInt
                // or getBoolean throw, the values stored before it stay changed, and the rest are
                // skipped. For example, without "isAutoMini" the minutes and deal way are saved
                // but the two flags are not.
                JSONObject data = new JSONObject(json);
                int switchValue = data.getInt("switchValue");
                HostDataManage.setTimingAutoSwitchNode(switchValue);
                int dealWay = data.getInt("dealWay");
                // dealWay goes both to the in-memory global and to HostDataManage, which
                // onPageFinished reads on the next load.
                GlobalVariable.NetworkExDealWay = dealWay;
                HostDataManage.setErrorNetworkDealWay(dealWay);
                boolean isAutoMini = data.getBoolean("isAutoMini");
                HostDataManage.setAutoMinimize(isAutoMini);
                boolean isResetAutoSwitch = data.getBoolean("isResetAutoSwitch");
                // The reset flag is kept only in GlobalVariable; this method does not hand it to
                // HostDataManage.
                GlobalVariable.isAutoSwitchNode = isResetAutoSwitch;
                // The comparison must run before AutoSwitchTimeMinute is overwritten below. With a
                // current value of 0, a new value of 15 shows the dialog; sending 15 again, or
                // sending 0, does not.
                // The dialog is built on the UI thread, because this bridge method is not.
                if (switchValue > 0 && GlobalVariable.AutoSwitchTimeMinute != switchValue) {
                    runOnUiThread(() -> new MaterialDialog.Builder(SwitchRuleActivity.this)
                            .iconRes(R.mipmap.ic_launcher)
                            .title(R.string.app_name)
                            .content("自动切换设置成功，重启客户端生效")
                            .negativeText("确定")
                            .show());
                }
                // The in-memory minutes now equal what setTimingAutoSwitchNode was given, and
                // onPageFinished sends this value the next time the page loads.
                GlobalVariable.AutoSwitchTimeMinute = switchValue;
            } catch (Exception e) {
                Logs.error("切换规则设置异常", e.getMessage());
            }
        }

        /**
         * 显示加载中（在UI线程里，与关闭按先后执行）
         */
        @JavascriptInterface
        public void showLoading() {
            runOnUiThread(() -> GlobalVariable.baseTool.showLoad(SwitchRuleActivity.this, "数据设置中"));
        }

        /**
         * 加载完成
         */
        @JavascriptInterface
        public void cancelLoading() {
            runOnUiThread(() -> GlobalVariable.baseTool.cancelLoad());
        }

        /**
         * 返回上一页
         */
        @JavascriptInterface
        public void backLastPage() {
            // Closes the screen without saving anything further; ConfigChange has already stored
            // each change as it arrived.
            finish();
        }

    }
}

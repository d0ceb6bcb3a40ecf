/*
 * Hosts a bundled node-selection page in a WebView with a bridge named "nodeSelect" and hands it
 * the same four stored values as the manage screen once it loads. When the page reports a choice,
 * SaveLocalSock5 saves sock5Info, group order and selection order, calls
 * BaseTool.reloadLocalSock5, closes the screen and has the home activity call StartVPN. The value
 * stored under "SelectOrder" is what LocalConfig.getLocalOrder and
 * NodeInfoModel.returnLastSelectObj read.
 */
package com.sydefen.wyip.UI;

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
import com.sydefen.wyip.Data.Config;
import com.sydefen.wyip.Data.GlobalVariable;
import com.sydefen.wyip.Data.LocalConfig;
import com.sydefen.wyip.R;
import com.sydefen.wyip.Tool.BaseTool;

import org.json.JSONObject;

public class NodeSelectActivity extends AppCompatActivity {

    private WebView mNodeSelectWebView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Window window = this.getWindow();
        window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
        window.setStatusBarColor(getResources().getColor(R.color.main_color));
        GlobalVariable.baseTool.showLoad(NodeSelectActivity.this, "加载中...");
        setContentView(R.layout.webview_node_select);
        mNodeSelectWebView = findViewById(R.id.select_node_view);
        initWebView();
    }

    private void initWebView()
    {
        mNodeSelectWebView.getSettings().setJavaScriptEnabled(true);  //设置使用够执行JS脚本
        mNodeSelectWebView.addJavascriptInterface(new JsLogoutInterface(), "nodeSelect");
        mNodeSelectWebView.loadUrl("file:///android_asset/html/select.html");
        setWebView();
    }

    private void setWebView(){
        //设置WebView相关配置
        mNodeSelectWebView.setWebViewClient(new WebViewClient(){
            @Override
            public void onPageStarted(WebView view,String url,Bitmap favicon){
                super.onPageStarted(view,url,favicon);
            }

            @Override
            public void onPageFinished(WebView view,String url){
                super.onPageFinished(view,url);
                JSONObject params = new JSONObject();
                try {
                    params.put("sock5Info", LocalConfig.getString("LocalSock5"));
                    params.put("token", LocalConfig.getString("AuthToken"));
                    params.put("url", Config.URL_HEAD);
                    params.put("groupOrder", LocalConfig.getString("GroupOrder"));
                    // getData receives the object inline, with the same four keys the manage
                    // screen sends.
                    mNodeSelectWebView.loadUrl("javascript:getData("+params.toString()+")");
                }catch (Exception err){
                    Logs.error("管理节点", err.getMessage());
                }
                GlobalVariable.baseTool.cancelLoad();
            }
        });



        mNodeSelectWebView.setWebChromeClient(new WebChromeClient(){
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

    private class JsLogoutInterface {
        /**
         * Keys are read and written one at a time. If a later key is missing, the earlier values
         * stay saved, while the reload, the close and the VPN start are skipped and the error is
         * only logged. Example: a payload without groupOrder saves sock5Info but leaves the screen
         * open.
         */
        @JavascriptInterface
        public void SaveLocalSock5(String paramsInfo) {
            try {
                JSONObject obj = new JSONObject(paramsInfo);
                String sock5Info = obj.getString("sock5Info");
                LocalConfig.setString("LocalSock5", sock5Info);
                LocalConfig.setString("GroupOrder", obj.getString("groupOrder"));
                LocalConfig.setString("SelectOrder", obj.getString("selectIpOrder"));
                // Runs after all three values are stored, and before the screen closes and
                // StartVPN is called.
                BaseTool.reloadLocalSock5();
                NodeSelectActivity.this.finish();
                GlobalVariable.HOME_ACTIVITY.StartVPN();
            }catch (Exception e){
                Logs.error("选择节点设置异常", e.getMessage());
            }
        }

        @JavascriptInterface
        public void backLastPage() {
            NodeSelectActivity.this.finish();
        }
    }
}

/*
 * Hosts the online customer service H5 page in a WebView, with a "zxkf" bridge that lets the page
 * open a QQ chat or close the activity. Its WebViewClient hands navigation to
 * BaseTool.openOutsidePage and closes the wait indicator when any page finishes. It pushes the
 * token and API base URL through getData only when the finished URL shares scheme, host and port
 * with BUSINESS_H5_URL. The chrome client passes each received page title to BaseTool.Load404.
 */
package com.sydefen.wyip.UI;

import android.graphics.Bitmap;
import android.net.Uri;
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
import com.sydefen.wyip.R;
import com.sydefen.wyip.Tool.BaseTool;
import com.sydefen.wyip.UIDialogs.UIWidget;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 在线客服
 */
public class CenterZXKFActivity extends AppCompatActivity {

    private WebView mZXKFWebView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        Window window = this.getWindow();
        window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
        window.setStatusBarColor(getResources().getColor(R.color.main_color));
        setContentView(R.layout.center_zxkf);

        mZXKFWebView = findViewById(R.id.zxkf);
        initWebView();
    }

    private void initWebView() {
        mZXKFWebView.getSettings().setJavaScriptEnabled(true);
        // Clearing the cache makes online.html load fresh on every open.
        mZXKFWebView.clearCache(true);
        mZXKFWebView.addJavascriptInterface(new JsLogoutInterface(), "zxkf");
        mZXKFWebView.loadUrl(Config.BUSINESS_H5_URL + "online.html");
        setWebView();
    }

    //供H5页面调用的本地方法
    private class JsLogoutInterface {
        /**
         * Bridge methods run on a WebView background thread, not the UI thread.
         */
        @JavascriptInterface
        public void openQQ(String qq) {
            // Expects a JSON string such as {"QQ":"12345","gf":true}; bad JSON throws while
            // parsing, and a missing key makes get return null.
            JsonObject json = (JsonObject)new JsonParser().parse(qq);
          // An empty QQ value returns without opening anything.
          if(json.get("QQ").getAsString().equals("")){
              return;
          }
            BaseTool.openQqOrTim(json.get("QQ").getAsString(),json.get("gf").getAsBoolean(),CenterZXKFActivity.this);
        }
        @JavascriptInterface
        public void backLastPage() {
            CenterZXKFActivity.this.finish();
        }

    }

    private void setWebView() {
        mZXKFWebView.setWebViewClient(new WebViewClient() {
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
                // The wait indicator is closed for every finished page, before the origin check.
                UIWidget.closeWait();
                // Pages outside the business origin get no token.
                if (!isBusinessPage(url)) {
                    return;
                }
                JSONObject msg=new JSONObject();
                try {
                   msg.put("token", GlobalVariable.token);
                   msg.put("baseUrl",GlobalVariable.ApiBaseUrl);
                    // Runs after each finished business page, so a reload sends the data again.
                    mZXKFWebView.loadUrl("javascript:getData("+ msg.toString() +")");
                } catch (JSONException e) {
                    e.printStackTrace();
                }

            }
        });


        mZXKFWebView.setWebChromeClient(new WebChromeClient() {
            @Override
            public void onProgressChanged(WebView view, int newProgress) {
                super.onProgressChanged(view, newProgress);

            }

            @Override
            public void onReceivedTitle(WebView view, String title) {
                super.onReceivedTitle(view, title);
                // Every title received is passed on, so Load404 sees each page the view shows.
                BaseTool.Load404(view,title);


            }
        });

    }

    /**
     * Same origin test as the feedback screen: the port must match exactly, and -1 stands for none
     * given.
     */
    private static boolean isBusinessPage(String url) {
        if (url == null) {
            return false;
        }
        Uri page = Uri.parse(url);
        Uri base = Uri.parse(Config.BUSINESS_H5_URL);
        return page.getScheme() != null && page.getScheme().equalsIgnoreCase(base.getScheme())
                && page.getHost() != null && page.getHost().equalsIgnoreCase(base.getHost())
                && page.getPort() == base.getPort();
    }

}

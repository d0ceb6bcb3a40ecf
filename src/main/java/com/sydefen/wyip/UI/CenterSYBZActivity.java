/*
 * Shows the help page under Config.BUSINESS_H5_URL in a WebView, below a status bar tinted with
 * the main colour. JavaScript is on so the page can reach the bridge object and close the
 * activity. Each page title received is passed, with the view, to BaseTool.Load404.
 */
package com.sydefen.wyip.UI;

import android.os.Bundle;
import android.view.Window;
import android.view.WindowManager;
import android.webkit.JavascriptInterface;
import android.webkit.WebChromeClient;
import android.webkit.WebView;

import androidx.appcompat.app.AppCompatActivity;

import com.sydefen.wyip.Data.Config;
import com.sydefen.wyip.R;
import com.sydefen.wyip.Tool.BaseTool;

/**
 * 使用帮助
 */
public class CenterSYBZActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Window window = this.getWindow();
        // The translucent flag must be cleared and system bar drawing enabled for
        // setStatusBarColor to take effect.
        window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
        window.setStatusBarColor(getResources().getColor(R.color.main_color));
        setContentView(R.layout.center_sybz);

        WebView webView = findViewById(R.id.sybz);
        webView.getSettings().setJavaScriptEnabled(true);
        // The page calls backLastPage through the name "sybz".
        webView.addJavascriptInterface(new JsLogoutInterface(), "sybz");
        webView.setWebChromeClient(new WebChromeClient() {
            @Override
            public void onReceivedTitle(WebView view, String title) {
                super.onReceivedTitle(view, title);
                BaseTool.Load404(view, title);
            }
        });
        webView.loadUrl(Config.BUSINESS_H5_URL + "help.html");
    }

    //供H5页面调用的本地方法
    private class JsLogoutInterface {
        /**
         * Only methods with this annotation are exposed to the page, and the WebView calls them on
         * a background thread, not the UI thread.
         */
        @JavascriptInterface
        public void backLastPage() {
            CenterSYBZActivity.this.finish();
        }
    }
}

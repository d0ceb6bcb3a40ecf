/*
 * Shows a remote contact page in a WebView with JavaScript enabled and a bridge object named
 * "common". onCreate colours the status bar and shows a loading overlay, then initWebView starts
 * the load and installs the clients. The overlay is dismissed when the page finishes. Page script
 * can close the activity or ask to open a chat in an installed messaging app.
 */
package com.sydefen.wyip.UI;

import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.view.Window;
import android.view.WindowManager;
import android.webkit.JavascriptInterface;
import android.webkit.WebChromeClient;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import com.sydefen.wyip.Data.GlobalVariable;
import com.sydefen.wyip.R;
import com.sydefen.wyip.Tool.BaseTool;
import com.sydefen.wyip.Tool.XToastUtils;

import org.json.JSONObject;

public class CommonWebActivity extends AppCompatActivity {

    private WebView mCommonWebView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Window window = this.getWindow();
        window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
        window.setStatusBarColor(getResources().getColor(R.color.main_color));
        // The overlay opened here, before the layout is set, stays up until onPageFinished calls
        // cancelLoad.
        GlobalVariable.baseTool.showLoad(CommonWebActivity.this, "加载中...");
        setContentView(R.layout.webview_common);
        mCommonWebView = findViewById(R.id.common_web_view);
        initWebView();
    }

    private void initWebView()
    {
        mCommonWebView.getSettings().setJavaScriptEnabled(true);  //设置使用够执行JS脚本
        mCommonWebView.addJavascriptInterface(new JsLogoutInterface(), "common");
        mCommonWebView.loadUrl("http://203.0.113.10:19632/contact.html");
        // loadUrl returns before the page loads, so the WebViewClient installed right after it
        // still receives onPageFinished.
        setWebView();
    }

    private void setWebView(){
        //设置WebView相关配置
        mCommonWebView.setWebViewClient(new WebViewClient(){
            @Override
            public void onPageStarted(WebView view,String url,Bitmap favicon){
                super.onPageStarted(view,url,favicon);
            }

            @Override
            public void onPageFinished(WebView view,String url){
                super.onPageFinished(view,url);
                // Dismisses the loading overlay shown in onCreate.
                GlobalVariable.baseTool.cancelLoad();
            }
        });



        mCommonWebView.setWebChromeClient(new WebChromeClient(){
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
         * Page script calls this as common.backLastPage() to close the activity.
         */
        @JavascriptInterface
        public void backLastPage() {
            CommonWebActivity.this.finish();
        }

        /**
         * Parses paramsInfo as JSON; if neither of the two messaging packages is installed, it
         * only shows a toast. Otherwise type 1 opens a fixed link, and any other type opens a chat
         * scheme built from the given number. Any exception, such as malformed JSON, a missing key
         * or no app handling the intent, is dropped without a log.
         */
        @JavascriptInterface
        public void GotToQqOrTim(String paramsInfo) {
            //paramsInfo = {"type": ..., "number": ...}
            //1：公众号
            //2：客服个人号
            try {
                JSONObject obj = new JSONObject(paramsInfo);
                int type = obj.getInt("type");
                String number = obj.getString("number");
                if(!BaseTool.isSpecialAppInstalled(GlobalVariable.HOME_ACTIVITY, "com.tencent.mobileqq") && !BaseTool.isSpecialAppInstalled(GlobalVariable.HOME_ACTIVITY, "com.tencent.tim")) {
                    XToastUtils.ToastMsg("您的手机没有安装QQ哦，请安装后再试", "info", Toast.LENGTH_SHORT);
                }else {
                    //进来说明应用是已安装的
                    String schemeUrl = "";
                    if(type == 1){
                        schemeUrl = "http://q.url.cn/cdbjH9?_type=wpa&qidian=true";
                    }else {
                        schemeUrl = "mqqwpa://im/chat?chat_type=wpa&uin=" + number;
                    }
                    Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(schemeUrl));
                    CommonWebActivity.this.startActivity(intent);
                }
            }catch (Exception ignored){}
        }
    }
}

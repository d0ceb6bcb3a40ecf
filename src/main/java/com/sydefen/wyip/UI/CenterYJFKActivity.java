/*
 * Hosts the feedback H5 page in a WebView, with a "yjfk" bridge through which the page can close
 * the activity. The page's file-upload requests are sent to the system content picker. Each
 * request stores the WebView's callback, pushes the token and API base URL to the page if it still
 * sits on the business origin, and launches ACTION_GET_CONTENT. onActivityResult hands the picked
 * URIs to whichever callback is pending and then clears it. The back key closes the activity.
 */
package com.sydefen.wyip.UI;

import android.content.ClipData;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.Window;
import android.view.WindowManager;
import android.webkit.JavascriptInterface;
import android.webkit.ValueCallback;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;

import androidx.appcompat.app.AppCompatActivity;

import com.sydefen.wyip.Data.Config;
import com.sydefen.wyip.Data.GlobalVariable;
import com.sydefen.wyip.R;

import org.json.JSONObject;

/**
 * 意见反馈
 */
public class CenterYJFKActivity extends AppCompatActivity {
    /**
     * Request code that marks the picker result; a result with any other code cancels a pending
     * callback.
     */
    private static final int FILE_CHOOSER_RESULT_CODE = 10000;
    private WebView webview;
    /**
     * Filled by the legacy openFileChooser overloads; takes a single Uri.
     */
    private ValueCallback<Uri> uploadMessage;
    /**
     * Filled by onShowFileChooser; takes an array of Uris.
     */
    private ValueCallback<Uri[]> uploadMessageAboveL;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.center_yjfk);
        Window window = this.getWindow();
        window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
        window.setStatusBarColor(getResources().getColor(R.color.main_color));
        webview = findViewById(R.id.yjfk);
        WebSettings webSettings = webview.getSettings();
        //缩放至屏幕的大小
        webSettings.setUseWideViewPort(true);
        webSettings.setLoadWithOverviewMode(true);
        // clearCache(true) also drops disk files, so complain.html is fetched fresh each time the
        // screen opens.
        webview.clearCache(true);
        webSettings.setJavaScriptEnabled(true);
        // Page scripts reach backLastPage through the global object named "yjfk".
        webview.addJavascriptInterface(new JsLogoutInterface(), "yjfk");
        webview.setWebChromeClient(new WebChromeClient() {
            // These overloads are not overrides; pre-Android 5.0 WebViews look them up by name,
            // and all three store the single-Uri callback.
            public void openFileChooser(ValueCallback<Uri> uploadMsg) {
                uploadMessage = uploadMsg;
                openImageChooserActivity();
            }

            public void openFileChooser(ValueCallback uploadMsg, String acceptType) {
                uploadMessage = uploadMsg;
                openImageChooserActivity();
            }

            public void openFileChooser(ValueCallback<Uri> uploadMsg, String acceptType, String s1) {
                uploadMessage = uploadMsg;
                openImageChooserActivity();
            }

            @Override
            public boolean onShowFileChooser(WebView webView,
                                             ValueCallback<Uri[]> filePathCallback,
                                             FileChooserParams fileChooserParams) {
                uploadMessageAboveL = filePathCallback;
                openImageChooserActivity();
                // Returning true commits to calling filePathCallback later, including with null on
                // cancel, which onActivityResultAboveL does.
                return true;
            }

        });
        webview.loadUrl(Config.BUSINESS_H5_URL + "complain.html");
    }

    //供H5页面调用的本地方法
    private class JsLogoutInterface {
        @JavascriptInterface
        public void backLastPage() {
           CenterYJFKActivity.this.finish();
        }


    }

    private void openImageChooserActivity() {

        //把token和接口地址传给H5页面
        try {
            // The token is sent only while the current URL shares scheme, host and port with
            // BUSINESS_H5_URL; any exception here is swallowed and the picker still opens.
            if (isBusinessPage(webview.getUrl())) {
                JSONObject msg=new JSONObject();
                msg.put("token", GlobalVariable.token);
                msg.put("baseUrl", GlobalVariable.ApiBaseUrl);
                // Calls the page's global getData with a JSON literal, e.g.
                // getData({"token":"…","baseUrl":"…"}).
                webview.loadUrl("javascript:getData("+ msg.toString() +")");
            }
        }catch (Exception e){

        }



        Intent i = new Intent(Intent.ACTION_GET_CONTENT);
        i.addCategory(Intent.CATEGORY_OPENABLE);
        i.setType("*/*");
        startActivityForResult(Intent.createChooser(i, "Image Chooser"), FILE_CHOOSER_RESULT_CODE);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent intent) {
        super.onActivityResult(requestCode, resultCode, intent);
        if (requestCode == FILE_CHOOSER_RESULT_CODE) {
            if (null == uploadMessage && null == uploadMessageAboveL) return;
            // On cancel, or with no intent, result is null and the legacy callback is still
            // answered, which tells the page that nothing was picked.
            Uri result = intent == null || resultCode != RESULT_OK ? null : intent.getData();
            // If both callbacks are set, the array callback wins and the legacy one stays pending.
            if (uploadMessageAboveL != null) {
                onActivityResultAboveL(requestCode, resultCode, intent);
            } else if (uploadMessage != null) {
                uploadMessage.onReceiveValue(result);
                uploadMessage = null;
            }
        }else {
            // For foreign request codes, one pending callback per call is answered with null,
            // legacy first.
            if (uploadMessage != null) {
                uploadMessage.onReceiveValue(null);
                uploadMessage = null;
            } else if (uploadMessageAboveL != null) {
                uploadMessageAboveL.onReceiveValue(null);
                uploadMessageAboveL = null;
            }
        }
    }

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

    private void onActivityResultAboveL(int requestCode, int resultCode, Intent intent) {
        if (requestCode != FILE_CHOOSER_RESULT_CODE || uploadMessageAboveL == null)
            return;
        // Stays null on cancel, which WebView reads as no selection.
        Uri[] results = null;
        if (resultCode == RESULT_OK) {
            if (intent != null) {
                String dataString = intent.getDataString();
                ClipData clipData = intent.getClipData();
                // ClipData carries a multi-selection; its size sets the length of the array.
                if (clipData != null) {
                    results = new Uri[clipData.getItemCount()];
                    for (int i = 0; i < clipData.getItemCount(); i++) {
                        ClipData.Item item = clipData.getItemAt(i);
                        results[i] = item.getUri();
                    }
                }
                // A data string, when present, replaces the clip list, so three clip items plus a
                // data URI yield a one-element array.
                if (dataString != null)
                    results = new Uri[]{Uri.parse(dataString)};
            }
        }
        uploadMessageAboveL.onReceiveValue(results);
        // Cleared after one delivery, so a new chooser request can be stored.
        uploadMessageAboveL = null;
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Back finishes the activity at once instead of stepping back through the WebView history.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            finish();
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }


}

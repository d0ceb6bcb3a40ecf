/*
 * Shows the personal-center web page in a WebView and connects it to native screens. onCreateView
 * inflates the layout once, keeps it in view and registers the fragment in
 * GlobalVariable.PERSONAL_FRAGMENT. initWebView then loads center.html and installs the clients.
 * When a page finishes, the client pushes token, userName and baseUrl into the page's getData
 * function. The page then calls loadFinished on the "center" bridge, which swaps the loading
 * layout for the WebView. Every later entry animation hides the WebView and reloads the page, so
 * this show-after-load cycle repeats each time the tab is entered again.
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

import com.blankj.utilcode.util.ActivityUtils;
import com.sydefen.wyip.Data.Config;
import com.sydefen.wyip.Data.GlobalVariable;
import com.sydefen.wyip.NetworkRequest.CancellationRequest;
import com.sydefen.wyip.R;
import com.sydefen.wyip.Tool.BaseTool;
import com.sydefen.wyip.UI.CenterSYBZActivity;
import com.sydefen.wyip.UI.CenterTGFXActivity;
import com.sydefen.wyip.UI.CenterTGLJActivity;
import com.sydefen.wyip.UI.CenterXXZXActivity;
import com.sydefen.wyip.UI.CenterYJFKActivity;
import com.sydefen.wyip.UI.CenterZXKFActivity;
import com.sydefen.wyip.UI.ConfigActivity;
import com.sydefen.wyip.UI.SelectNodeActivity;

import java.util.Date;

import org.json.JSONException;
import org.json.JSONObject;

public class PersonalTabFragment extends Fragment {

    private WebView mPersonalWebView;
    private ConstraintLayout personal_loading;
    private View view;
    private Context context;
    /**
     * start is stamped in onPageStarted and end in loadFinished, and their difference decides how
     * long the loading layout stays up. If no page has started, start stays 0, so the difference
     * is large and no wait happens.
     */
    private long start = 0;
    private long end = 0;
    /**
     * Lets onCreateAnimation skip the reload on the first entry, because onCreateView has just
     * loaded the page.
     */
    private boolean isFirst = true;

    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    // 初始化各种View
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        context = getActivity();
        // The layout is inflated only once. Later onCreateView calls return the same view, so the
        // WebView and its loaded page are kept rather than rebuilt.
        if (view == null) {
            view = View.inflate(context, R.layout.fragment_tab_personal, null);
            GlobalVariable.PERSONAL_FRAGMENT = this;
            // 组件初始化
            mPersonalWebView = view.findViewById(R.id.personalWebView);
            personal_loading = view.findViewById(R.id.personal_loading);
            // 初始化WebView
            initWebView();
        }
        return view;
    }

    // 初始化WebView
    private void initWebView() {
        // JavaScript must be on for both the bridge object and the javascript: calls made after
        // each load.
        mPersonalWebView.getSettings().setJavaScriptEnabled(true);
        mPersonalWebView.clearCache(true);
        // Page scripts see the bridge as "center". Its annotated methods are called on a WebView
        // background thread, not the UI thread.
        mPersonalWebView.addJavascriptInterface(new PersonalCallbackInterface(), "center");
        mPersonalWebView.loadUrl(Config.BUSINESS_H5_URL + "center.html");
        setWebView();
    }

    // 设置WebView
    private void setWebView() {
        mPersonalWebView.setWebViewClient(new WebViewClient() {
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
                // Android's org.json drops a key whose value is put as null, so a null token or
                // userName is left out rather than sent as null. Serialising escapes the values,
                // so the object can be pasted in as a literal argument, as in
                // getData({"token":...,"userName":...,"baseUrl":...}).
                JSONObject obj = new JSONObject();
                try {
                    obj.put("token", GlobalVariable.token);
                    obj.put("userName", GlobalVariable.userName);
                    obj.put("baseUrl", GlobalVariable.ApiBaseUrl);

                    // Runs getData in the page that has just finished, so the page must define
                    // getData globally.
                    mPersonalWebView.loadUrl("javascript:getData(" + obj.toString() + ")");
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        });

        mPersonalWebView.setWebChromeClient(new WebChromeClient() {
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

    // 内部类，用于H5和Android交互
    private class PersonalCallbackInterface {

        @JavascriptInterface
        public void loadFinished() {
            end = new Date().getTime();
            long duration = end - start;
            // For example, if the page calls back 300 ms after start, this sleeps 500 ms, so the
            // loading layout shows for at least 800 ms. The sleep blocks the bridge thread, not
            // the UI thread.
            if (duration < 800) {
                try {
                    Thread.sleep(800 - duration);
                } catch (Exception e) {

                }
            }

            // View changes are posted to the UI thread because this method runs on the bridge
            // thread.
            getActivity().runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    mPersonalWebView.setVisibility(View.VISIBLE);
                    personal_loading.setVisibility(View.GONE);
                }
            });
        }

        @JavascriptInterface
        public void LogOut() {
            // The loading dialog is posted to the UI thread at once. The 500 ms pause and the
            // cancellation request run on a separate thread, and any exception there is only printed.
            getActivity().runOnUiThread(() -> GlobalVariable.baseTool.showLoad(GlobalVariable.FRAGMENT_ACTIVITY, "注销中..."));
            new Thread(new Runnable() {
                @Override
                public void run() {
                    try {
                        Thread.sleep(500);
                        CancellationRequest.cancellation();
                    } catch (Exception e) {
                        e.printStackTrace();
                    }

                }
            }).start();
        }

        /**
         * Each Open method starts one activity with no extras through ActivityUtils, directly from
         * the bridge thread.
         */
        @JavascriptInterface
        public void OpenSetting() {
            ActivityUtils.startActivity(ConfigActivity.class);
        }

        @JavascriptInterface
        public void OpenTGFX() {
            ActivityUtils.startActivity(CenterTGFXActivity.class);
        }

        @JavascriptInterface
        public void OpenTGLJ() {
            ActivityUtils.startActivity(CenterTGLJActivity.class);
        }

        @JavascriptInterface
        public void OpenSYBZ() {
            ActivityUtils.startActivity(CenterSYBZActivity.class);
        }

        @JavascriptInterface
        public void OpenZXKF() {
            ActivityUtils.startActivity(CenterZXKFActivity.class);
        }

        @JavascriptInterface
        public void OpenYJFK() {
            ActivityUtils.startActivity(CenterYJFKActivity.class);
        }

        @JavascriptInterface
        public void OpenXXZX() {
            ActivityUtils.startActivity(CenterXXZXActivity.class);
        }

        @JavascriptInterface
        public void OpenNodeInfoView() {
            ActivityUtils.startActivity(SelectNodeActivity.class);
        }
    }

    /**
     * Starts CenterTGFXActivity from a new thread rather than the caller's thread, and leaves this
     * fragment's views untouched.
     */
    public void updateUI() {
        new Thread(new Runnable() {
            @Override
            public void run() {
                ActivityUtils.startActivity(CenterTGFXActivity.class);
            }
        }).start();
    }

    @Override
    public Animation onCreateAnimation(int transit, boolean enter, int nextAnim) {
        // Only entering transitions act. On every entry after the first, the WebView is hidden,
        // the loading layout is shown and center.html is reloaded, so getData delivers fresh data
        // and loadFinished removes the layout again.
        if (enter && !isFirst) {
            mPersonalWebView.setVisibility(View.GONE);
            personal_loading.setVisibility(View.VISIBLE);
            mPersonalWebView.loadUrl(Config.BUSINESS_H5_URL + "center.html");
        } else if (enter) {
            isFirst = false;
        }
        // The superclass animation is returned unchanged, so this override only adds the reload.
        return super.onCreateAnimation(transit, enter, nextAnim);
    }
}

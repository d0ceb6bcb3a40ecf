/*
 * Robolectric tests for the settings page, the app filter, the switch-rule page, the help pages
 * and the restart service. setUp resets Host, installs two other apps, clears the cached app list
 * and logs in as a connected user, so every test starts from the home screen. WebView pages are
 * checked through the last URL each one loaded. They are driven by calling their JavaScript
 * bridges directly with Host.bridge, then Host.pump, so queued UI work runs before the asserts.
 */
package com.sydefen.wyip;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.webkit.WebView;
import android.widget.ListView;
import android.widget.TextView;

import com.sydefen.wyip.Data.Config;
import com.sydefen.wyip.Data.GlobalVariable;
import com.sydefen.wyip.Data.HostDataManage;
import com.sydefen.wyip.RestartAPP.killSelfService;
import com.sydefen.wyip.Tool.BaseTool;
import com.sydefen.wyip.UI.AppFilterInfoActivity;
import com.sydefen.wyip.UI.AppFilterSelectActivity;
import com.sydefen.wyip.UI.CenterSYBZActivity;
import com.sydefen.wyip.UI.CenterYJFKActivity;
import com.sydefen.wyip.UI.CenterZXKFActivity;
import com.sydefen.wyip.UI.CommonWebActivity;
import com.sydefen.wyip.UI.ConfigActivity;
import com.sydefen.wyip.UI.LoginActivity;
import com.sydefen.wyip.UI.MainActivity;
import com.sydefen.wyip.UI.SwitchRuleActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.nio.charset.StandardCharsets;
import java.time.Duration;

@RunWith(org.robolectric.RobolectricTestRunner.class)
public class ConfigTest {
    @Before
    public void setUp() throws Exception {
        Host.reset();
        Host.install("com.example.game", "com.example.chat");
        // The app list is static; clearing it makes the filter page load it again, and the filter
        // test waits for that load.
        AppFilterInfoActivity.allAppInfoList = null;
        // Logging in as a connected user gives the logout test a running service to tear down.
        HomeTest.loginConnected("carol", "carol123");
    }

    static String lastUrl(String webViewId) {
        // Returns the last URL Robolectric saw the WebView load, whether a page or a javascript:
        // call.
        return shadowOf((WebView) Host.find(webViewId)).getLastLoadedUrl();
    }

    @Test
    public void settingsLogOut() throws Exception {
        Host.click("settingTextView");
        assertTrue(Host.current() instanceof ConfigActivity);
        // The app filter starts off and is shown as 关闭.
        assertEquals("关闭", Host.text("select_app_switch"));
        Host.click("logout_btn");
        Host.waitFor("login page", 20000, () -> Host.current() instanceof LoginActivity);
        // Logging out clears the token and leaves no service running.
        assertEquals("", GlobalVariable.token);
        assertTrue(Host.services.isEmpty());
    }

    @Test
    public void appFilterChoosesTheAppsTheVpnLetsThroughOrLeavesOut() throws Exception {
        Host.click("settingTextView");
        Host.click("constraintLayout2");
        assertTrue(Host.current() instanceof AppFilterInfoActivity);
        // The list is filled in the background, so the test waits for it before using the page.
        Host.waitFor("app list", 10000, () -> AppFilterInfoActivity.allAppInfoList != null);
        // The selection row stays hidden until SpecifyApplicationBtn enables the filter; the
        // settings page's switch label changes to 开启 at once.
        assertEquals(View.GONE, Host.find("constraintLayout3").getVisibility());
        Host.click("SpecifyApplicationBtn");
        assertTrue(HostDataManage.isEnableAppFilter());
        assertEquals(View.VISIBLE, Host.find("constraintLayout5").getVisibility());
        assertEquals("开启", ((TextView) GlobalVariable.CONFIG_ACTIVITY.findViewById(R.id.select_app_switch)).getText().toString());

        Host.click("constraintLayout4");
        assertTrue(Host.current() instanceof AppFilterSelectActivity);
        ListView list = (ListView) Host.find("listView");
        shadowOf(list).populateItems();
        // Only the two installed example apps are listed.
        assertEquals(2, list.getChildCount());
        for (int i = 0; i < list.getChildCount(); i++) {
            View row = list.getChildAt(i);
            if (((TextView) row.findViewById(R.id.text_title)).getText().toString().equals("com.example.game")) {
                row.findViewById(R.id.checkbox_operate_data).performClick();
            }
        }
        // Checking one row saves that app's package as the filter.
        assertEquals("com.example.game", HostDataManage.getFilterAppPackage());
        Host.click("app1_back");
        assertTrue(Host.current() instanceof AppFilterInfoActivity);
        assertEquals(1, ((ListView) Host.find("listView")).getAdapter().getCount());
        // Back on the info page, the one chosen app is listed and sits in the proxy list.
        assertEquals("[com.example.game]", GlobalVariable.ITEM_CHECKED.proxyAppPackageList.toString());

        // isSkipApp moves the chosen apps from the proxy list to the bypass list and changes the
        // tip text.
        Host.click("isSkipApp");
        assertEquals("代理成功后以下应用将不代理", Host.text("tipTextView"));
        assertTrue(GlobalVariable.ITEM_CHECKED.proxyAppPackageList.isEmpty());
        assertTrue(GlobalVariable.ITEM_CHECKED.bypassAppPackageList.contains("com.example.game"));

        // Starting the VPN applies the bypass list; the shadow builder records that both the
        // chosen app and this app were disallowed.
        com.sydefen.wyip.service.V2RayServiceManager.INSTANCE.startV2Ray(RuntimeEnvironment.getApplication());
        Host.pump();
        assertTrue(ShadowVpnBuilder.disallowed.contains("com.example.game"));
        assertTrue(ShadowVpnBuilder.disallowed.contains("com.sydefen.wyip"));
    }

    @Test
    public void switchRulesStoreTheValuesAndAskForARestart() throws Exception {
        Host.click("settingTextView");
        Host.click("switch_rule_btn");
        assertTrue(Host.current() instanceof SwitchRuleActivity);
        // The rule page is a bundled asset, and that asset must contain both the ConfigChange
        // bridge call and the getData function.
        assertEquals("file:///android_asset/html/rule.html", lastUrl("switchRule"));
        String page = new String(RuntimeEnvironment.getApplication().getAssets().open("html/rule.html").readAllBytes(),
                StandardCharsets.UTF_8);
        assertTrue(page.contains("rule.ConfigChange(") && page.contains("function getData("));

        // The first change saves each value, updates the matching globals (5 minutes, deal way 3)
        // and shows the restart notice.
        Host.bridge("switchRule", "rule", "ConfigChange", "{\"switchValue\":5,\"dealWay\":3,\"isAutoMini\":true,\"isResetAutoSwitch\":true}");
        Host.pump();
        assertEquals(5, HostDataManage.getTimingAutoSwitchNode());
        assertEquals(3, HostDataManage.getErrorNetworkDealWay());
        assertEquals(3, GlobalVariable.NetworkExDealWay);
        assertTrue(HostDataManage.isAutoMinimize());
        assertEquals(5, GlobalVariable.AutoSwitchTimeMinute);
        assertTrue(Host.dump().contains("自动切换设置成功，重启客户端生效"));
        ShadowDialog.getLatestDialog().dismiss();
        // A second change with isResetAutoSwitch false must not open a new dialog.
        Host.bridge("switchRule", "rule", "ConfigChange", "{\"switchValue\":5,\"dealWay\":1,\"isAutoMini\":false,\"isResetAutoSwitch\":false}");
        Host.pump();
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
        // showLoading and cancelLoading open and close the 数据设置中 dialog.
        Host.bridge("switchRule", "rule", "showLoading", null);
        Host.pump();
        assertTrue(Host.dump().contains("数据设置中"));
        Host.bridge("switchRule", "rule", "cancelLoading", null);
        Host.pump();
        assertFalse(Host.dump().contains("数据设置中"));
        Host.bridge("switchRule", "rule", "backLastPage", null);
        Host.pump();
        assertFalse(Host.current() instanceof SwitchRuleActivity);
    }

    @Test
    public void helpPagesOpenAndAnswerTheirBridges() throws Exception {
        Host.click("feedbackImage");
        assertTrue(Host.current() instanceof CenterYJFKActivity);
        // Each help page loads its H5 page from BUSINESS_H5_URL and closes through its own
        // backLastPage bridge.
        assertEquals(Config.BUSINESS_H5_URL + "complain.html", lastUrl("yjfk"));
        Host.bridge("yjfk", "yjfk", "backLastPage", null);
        Host.pump();

        Host.click("helpImage");
        assertTrue(Host.current() instanceof CenterSYBZActivity);
        assertEquals(Config.BUSINESS_H5_URL + "help.html", lastUrl("sybz"));
        // A 404 title replaces the page with the bundled 404 page, which must exist in the assets.
        BaseTool.Load404((WebView) Host.find("sybz"), "404 Not Found");
        assertEquals("file:///android_asset/html/404.html", lastUrl("sybz"));
        assertNotNull(RuntimeEnvironment.getApplication().getAssets().open("html/404.html"));
        Host.bridge("sybz", "sybz", "backLastPage", null);
        Host.pump();

        Host.click("settingTextView");
        Host.click("constraintLayout3");
        assertTrue(Host.current() instanceof CenterZXKFActivity);
        assertEquals(Config.BUSINESS_H5_URL + "online.html", lastUrl("zxkf"));
        // Without the QQ package installed the bridge only shows a toast; once it is installed,
        // the same call starts a mqqwpa chat intent for the given number.
        Host.bridge("zxkf", "zxkf", "openQQ", "{\"QQ\":\"123456\",\"gf\":false}");
        Host.pump();
        assertEquals("您的手机没有安装QQ哦，请安装后再试", Host.latestToast());
        Host.install("com.tencent.mobileqq");
        Host.bridge("zxkf", "zxkf", "openQQ", "{\"QQ\":\"123456\",\"gf\":false}");
        Intent chat = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals("mqqwpa://im/chat?chat_type=wpa&uin=123456", chat.getDataString());
        Host.bridge("zxkf", "zxkf", "backLastPage", null);
        Host.pump();

        Host.click("constraintLayout4");
        assertTrue(Host.current() instanceof CommonWebActivity);
        assertTrue(lastUrl("common_web_view").endsWith("/contact.html"));
        // type 2 with number 654321 opens a chat link of the same form as the online page.
        Host.bridge("common_web_view", "common", "GotToQqOrTim", "{\"type\":2,\"number\":\"654321\"}");
        assertEquals("mqqwpa://im/chat?chat_type=wpa&uin=654321",
                shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity().getDataString());
    }

    @Test
    public void killSelfServiceRestartsThePackageAfterItsDelay() throws Exception {
        // Delayed is 2000 ms: after 1000 ms nothing has started, and after 2100 ms in total
        // MainActivity has been launched.
        Intent intent = new Intent().putExtra("Delayed", 2000L).putExtra("PackageName", "com.sydefen.wyip");
        Robolectric.buildService(killSelfService.class, intent).create().startCommand(0, 1);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1000));
        assertEquals(null, shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1100));
        Intent restart = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), restart.getComponent().getClassName());
    }
}

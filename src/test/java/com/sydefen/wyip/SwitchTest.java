/*
 * Exercises node switching, starting each test logged in and connected through
 * HomeTest.loginConnected. Switches are driven by home page taps, by failure replies fed straight
 * to SwitchNodeRequest, by the timed auto-switch, by WebView bridge calls and by the app's local
 * HTTP control API. Most taps come after idle(), because a tap while
 * GlobalVariable.HOME_FRAGMENT.isExecuting is set is refused with a toast. A switch is detected by
 * a NodeData.nodeIpAddress that differs from the one saved before, together with
 * HomeTest.connected().
 */
package com.sydefen.wyip;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.sydefen.wyip.Data.Config;
import com.sydefen.wyip.Data.GlobalVariable;
import com.sydefen.wyip.Data.NodeData;
import com.sydefen.wyip.NetworkRequest.SwitchNodeRequest;
import com.sydefen.wyip.UI.LoginActivity;
import com.sydefen.wyip.UI.SelectAreaActivity;
import com.sydefen.wyip.UI.SelectNodeActivity;
import com.sydefen.wyip.UI.SwitchItemActivity;

import org.json.JSONObject;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.io.InputStream;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.time.Duration;

@RunWith(RobolectricTestRunner.class)
public class SwitchTest {
    @Before
    public void setUp() throws Exception {
        Host.reset();
        HomeTest.loginConnected("dave", "dave1234");
    }

    /**
     * Runs the system up to 5 seconds until the home fragment has no operation running.
     */
    private static void idle() throws InterruptedException {
        Host.waitFor("idle", 5000, () -> !GlobalVariable.HOME_FRAGMENT.isExecuting);
    }

    @Test
    public void switchFromTheHomePageAndRefuseASecondTap() throws Exception {
        String ip = NodeData.nodeIpAddress;
        idle();
        Host.click("connectStateIconImageView");
        // The second tap comes while the first switch is still running, so it must be refused with
        // the toast asserted next.
        Host.click("connectStateIconImageView");
        assertEquals("代理开启中，请勿频繁操作", Host.latestToast());
        Host.waitFor("new node", 20000, () -> !NodeData.nodeIpAddress.equals(ip) && HomeTest.connected());
        String[] octets = NodeData.nodeIpAddress.split("\\.");
        assertEquals("*.*." + octets[2] + "." + octets[3], Host.text("ipInfoTextView"));
    }

    @Test
    public void switchFailuresShowAsTheySay() throws Exception {
        String ip = NodeData.nodeIpAddress;
        // The reply handler is called directly with made-up replies, with nowRequest set to
        // switchNode beforehand.
        GlobalVariable.nowRequest = "switchNode";
        SwitchNodeRequest.DealSwitchRequest(new JSONObject("{\"result\":\"fail\",\"message\":\"未能获取到可用节点\"}"));
        // This failure message sets the error tip and relabels the disconnect button.
        Host.waitFor("no node", 5000, () -> Host.text("errorTipText").equals("切换失败：当前设备无节点")
                && Host.text("textDisConnect").equals("重新连接"));
        SwitchNodeRequest.DealSwitchRequest(new JSONObject("{\"result\":\"fail\",\"message\":\"地区状态异常\"}"));
        Host.waitFor("maintenance", 5000, () -> Host.text("errorTipText").equals("当前地区维护中..."));
        // After this failure message the app connects again to the old node, so the IP must match
        // the one saved before.
        SwitchNodeRequest.DealSwitchRequest(new JSONObject("{\"result\":\"fail\",\"message\":\"节点繁忙\"}"));
        Host.waitFor("old node again", 20000, HomeTest::connected);
        assertEquals(ip, NodeData.nodeIpAddress);
    }

    @Test
    public void autoSwitchFiresAfterTheConfiguredMinutes() throws Exception {
        // With auto-switch set to one minute, the test disconnects and reconnects. It waits for
        // the connection before saving the IP.
        GlobalVariable.AutoSwitchTimeMinute = 1;
        idle();
        Host.click("disConnectButton");
        idle();
        Host.click("disConnectButton");
        Host.waitFor("reconnected", 20000, HomeTest::connected);
        String ip = NodeData.nodeIpAddress;
        // Moves the main looper's clock past the minute, running its delayed tasks without real
        // waiting.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(61));
        Host.waitFor("switched", 20000, () -> !NodeData.nodeIpAddress.equals(ip) && HomeTest.connected());
        assertTrue(GlobalVariable.HOME_FRAGMENT.isAutoSwitch);
    }

    @Test
    public void chooseTheNodeByOrder() throws Exception {
        idle();
        Host.click("nodeOrderSelectImageView");
        assertTrue(Host.current() instanceof SelectNodeActivity);
        WebView web = (WebView) Host.find("select_node_view");
        // a link to another site opens outside the page, away from its token and bridge
        WebViewClient client = shadowOf(web).getWebViewClient();
        // True means the WebView does not load the link itself; the pump then moves the resulting
        // outside intent into Host.external.
        assertTrue(client.shouldOverrideUrlLoading(web, "https://www.example.com/notice"));
        Host.pump();
        assertEquals("https://www.example.com/notice", Host.external.get(Host.external.size() - 1).getDataString());
        // A page under the H5 base URL stays inside the WebView.
        assertFalse(client.shouldOverrideUrlLoading(web, Config.BUSINESS_H5_URL + "point.html"));
        // This Id ends with the page running hiddenLoad() and does not change the node; 1004 then
        // switches and updates the home page's area and package text.
        Host.bridge("select_node_view", "nodeSwitch", "switchNodeOrder", "{\"Id\":\"9999\"}");
        Host.waitFor("hiddenLoad", 10000, () -> "javascript:hiddenLoad()".equals(shadowOf(web).getLastLoadedUrl()));
        Host.bridge("select_node_view", "nodeSwitch", "switchNodeOrder", "{\"Id\":\"1004\"}");
        Host.waitFor("node 1004", 20000, () -> "1004".equals(NodeData.userNodeId) && HomeTest.connected());
        assertEquals("华南", Host.text("areaNameView"));
        assertEquals("游戏套餐", Host.text("taocanTextView"));

        idle();
        Host.click("nodeOrderSelectImageView");
        Host.bridge("select_node_view", "nodeSwitch", "switchNodeOrder", "{\"Id\":\"1003\"}");
        Host.waitFor("node 1003", 20000, () -> "1003".equals(NodeData.userNodeId) && HomeTest.connected());
        idle();
        Host.click("nodeOrderSelectImageView");
        // The no-argument method, called with arg null, ends with every service stopped and
        // destroyed by the pump.
        Host.bridge("select_node_view", "nodeSwitch", "releaseAllNodeSuccess", null);
        Host.waitFor("VPN stopped", 10000, Host.services::isEmpty);
    }

    @Test
    public void chooseAreaThenItem() throws Exception {
        idle();
        Host.click("areaConfigTextView");
        assertTrue(Host.current() instanceof SelectAreaActivity);
        WebView area = (WebView) Host.find("select_area_view");
        // Area 3 fails with the toast; area 2 then switches to a node under 127.0.2.
        Host.bridge("select_area_view", "nodeSwitch", "switchNode", "{\"Id\":\"3\"}");
        Host.waitFor("hiddenLoad", 10000, () -> "javascript:hiddenLoad()".equals(shadowOf(area).getLastLoadedUrl()));
        assertEquals("切换失败：地区状态异常", Host.latestToast());
        String ip = NodeData.nodeIpAddress;
        Host.bridge("select_area_view", "nodeSwitch", "switchNode", "{\"Id\":\"2\"}");
        Host.waitFor("south", 20000, () -> !ip.equals(NodeData.nodeIpAddress) && HomeTest.connected());
        assertEquals("华南", Host.text("areaNameView"));
        assertTrue(NodeData.nodeIpAddress.startsWith("127.0.2."));

        idle();
        Host.click("itemNameTextView");
        assertTrue(Host.current() instanceof SwitchItemActivity);
        // The item page's bridge switches the item number, and the home page shows the item's
        // name.
        Host.bridge("switchItemView", "nodeSwitch", "switchNode", "{\"Id\":\"01\"}");
        Host.waitFor("item 01", 20000, () -> "01".equals(NodeData.itemNumber) && HomeTest.connected());
        assertEquals("游戏加速", Host.text("itemNameTextView"));
    }

    /**
     * A GET to the app's control server on local port 33445, returning the body decoded as UTF-8.
     */
    private static String api(String type) throws Exception {
        try (InputStream in = new URL("http://127.0.0.1:33445/?type=" + type).openStream()) {
            return new String(in.readAllBytes(), StandardCharsets.UTF_8);
        }
    }

    @Test
    public void localControlApi() throws Exception {
        idle();
        // code 1 means connected and 0 disconnected. An unknown type is answered with error and
        // code -2.
        assertEquals("{\"result\":\"success\",\"code\":\"1\"}", api("vpn_state"));
        assertEquals("{\"result\":\"error\",\"code\":\"-2\"}", api("nothing"));
        assertEquals("{\"result\":\"success\",\"code\":\"1\"}", api("disconnect"));
        Host.waitFor("disconnected", 5000, () -> !GlobalVariable.isVPNRunning);
        assertEquals("{\"result\":\"success\",\"code\":\"0\"}", api("vpn_state"));
        idle();
        assertEquals("{\"result\":\"success\",\"code\":\"1\"}", api("reconnect"));
        Host.waitFor("reconnected", 20000, HomeTest::connected);
        String ip = NodeData.nodeIpAddress;
        // The first switch returns code 1 and starts. After one pump a second switch finds it
        // still under way and returns code 2.
        assertEquals("{\"result\":\"success\",\"code\":\"1\"}", api("switch"));
        Host.pump();
        assertEquals("{\"result\":\"success\",\"code\":\"2\"}", api("switch"));
        Host.waitFor("switched", 20000, () -> !NodeData.nodeIpAddress.equals(ip) && HomeTest.connected());
        // offline logs out: back to the login page, token cleared, auto-login off and every
        // service stopped.
        assertEquals("{\"result\":\"success\",\"code\":\"1\"}", api("offline"));
        Host.waitFor("login page", 20000, () -> Host.current() instanceof LoginActivity);
        assertEquals("", GlobalVariable.token);
        assertFalse(com.sydefen.wyip.Data.HostDataManage.isAutoLogin());
        assertTrue(Host.services.isEmpty());
    }
}

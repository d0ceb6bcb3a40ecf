/*
 * Robolectric tests for buying a node and for the update prompt, each starting from Host.reset().
 * The buy tests log in through HomeTest.loginConnected, open the buy page and call the page's buy
 * bridge with startPayRequest. They then wait until the WebView's last loaded URL is the expected
 * BuyResult call. The Alipay test switches PaidPayTask between unpaid and paid and posts the
 * payment notify itself. The update tests start the app with a changed version config, then check
 * for the install intent or for its absence.
 */
package com.sydefen.wyip;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.webkit.WebView;

import com.alipay.sdk.app.PaidPayTask;
import com.sydefen.wyip.Data.Config;
import com.sydefen.wyip.Data.GlobalVariable;
import com.sydefen.wyip.NetworkRequest.PayAndBuyRequest;
import com.sydefen.wyip.Tool.BaseTool;
import com.sydefen.wyip.UI.BuyNodeActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.ServerSocket;
import java.net.Socket;
import java.net.URL;
import java.nio.charset.StandardCharsets;

@RunWith(RobolectricTestRunner.class)
public class BuyTest {
    @Before
    public void setUp() {
        Host.reset();
    }

    @After
    public void tearDown() {
        // Resets the pay result after every test so a paid result cannot carry into the next test.
        PaidPayTask.setPaid(false);
    }

    /**
     * Builds the JSON the page would pass; e.g. order("0", 1, "50") gives payWay "0", a count of 1
     * and a total of "50".
     */
    private static String order(String payWay, int count, String price) {
        return "{\"buyTotalCount\":" + count + ",\"saleTypeNumber\":\"02\",\"saleDurationNumber\":\"1\",\"line_type\":\"1\","
                + "\"itemNumber\":\"02\",\"payWay\":\"" + payWay + "\",\"priceTotal\":\"" + price + "\"}";
    }

    private static void waitForResult(String expected) throws InterruptedException {
        WebView web = (WebView) Host.find("buyNodeView");
        // Only the last loaded URL is compared, so each result must be awaited before the next
        // request can replace it.
        Host.waitFor("BuyResult " + expected, 20000, () -> String.valueOf(shadowOf(web).getLastLoadedUrl())
                .equals("javascript:BuyResult(" + expected + ")"));
    }

    @Test
    public void buyWithTheBalanceUntilItRunsOut() throws Exception {
        HomeTest.loginConnected("carol", "carol123");
        Host.click("buyTextView");
        assertTrue(Host.current() instanceof BuyNodeActivity);
        Host.bridge("buyNodeView", "buy", "startPayRequest", order("0", 1, "50"));
        waitForResult("{\"result\":\"success\",\"message\":\"\"}");
        // The first order of 50 left 450, as the failure message shows, so an order of 500 is
        // refused.
        Host.bridge("buyNodeView", "buy", "startPayRequest", order("0", 10, "500"));
        waitForResult("{\"result\":\"failed\",\"message\":\"余额不足，需要500，当前余额450\"}");
    }

    @Test
    public void alipayUnpaidIsCancelledAndPaidBuysTheNode() throws Exception {
        HomeTest.loginConnected("dave", "dave1234");
        Host.click("buyTextView");
        Host.bridge("buyNodeView", "buy", "startPayRequest", order("1", 1, "50"));
        // With the default unpaid result the order ends as cancelled.
        waitForResult("{\"result\":\"failed\",\"message\":\"支付已取消\"}");

        PaidPayTask.setPaid(true);
        String before = PayAndBuyRequest.ORDER_NUMBER;
        Host.bridge("buyNodeView", "buy", "startPayRequest", order("1", 1, "50"));
        // A changed ORDER_NUMBER shows the new order exists before the notify is sent for it.
        Host.waitFor("order", 10000, () -> !PayAndBuyRequest.ORDER_NUMBER.equals(before));
        // the payment provider tells the backend that the order is paid
        HttpURLConnection c = (HttpURLConnection) new URL(GlobalVariable.ApiBaseUrl + "Pay/AlipayNotify").openConnection();
        c.setDoOutput(true);
        try (OutputStream out = c.getOutputStream()) {
            // The form body names the order by out_trade_no; the success BuyResult only comes
            // after this notify.
            out.write(("out_trade_no=" + PayAndBuyRequest.ORDER_NUMBER).getBytes(StandardCharsets.UTF_8));
        }
        assertEquals(200, c.getResponseCode());
        waitForResult("{\"result\":\"success\",\"message\":\"\"}");
    }

    @Test
    public void newVersionPromptDownloadsAndInstalls() throws Exception {
        // Changing VersionName from 3.7.2 to 3.7.3 makes the built-in 3.7.2 out of date, so the
        // update dialog shows.
        Host.startOnChangedData("config|VersionName|3.7.2", "config|VersionName|3.7.3");
        assertEquals("发现新版本 3.7.3", Host.text("updateVersion_text1"));
        Host.click("updateVersion_update");
        Host.waitFor("install", 20000, () -> !Host.external.isEmpty());
        Intent install = Host.external.get(0);
        assertEquals("application/vnd.android.package-archive", install.getType());
        // The APK is handed over through the app's FileProvider authority rather than as a file
        // path.
        assertEquals("com.sydefen.wyip.fileprovider", install.getData().getAuthority());
        File apk = new File(android.os.Environment.getExternalStorageDirectory(), "WY_Update/wyip.apk");
        // The saved file must be complete at 64 KiB, i.e. 65536 bytes.
        assertEquals(64 * 1024, apk.length());
    }

    @Test
    public void cancelledOrFailedUpdateInstallsNothing() throws Exception {
        Host.startOnChangedData("config|VersionName|3.7.2", "config|VersionName|3.7.3");
        // a slow download that the user cancels half way
        try (ServerSocket server = new ServerSocket(0)) {
            server.setSoTimeout(10000);
            Config.UPDATE_URL = "http://127.0.0.1:" + server.getLocalPort() + "/wyip.apk";
            Host.click("updateVersion_update");
            try (Socket download = server.accept()) {
                OutputStream out = download.getOutputStream();
                // Announces 2048 bytes but sends only 1024, cancels the progress dialog, then
                // sends the rest; no install intent may follow.
                out.write("HTTP/1.0 200 OK\r\nContent-Length: 2048\r\n\r\n".getBytes(StandardCharsets.US_ASCII));
                out.write(new byte[1024]);
                out.flush();
                Thread.sleep(500);
                ShadowDialog.getLatestDialog().cancel();
                Host.pump();
                out.write(new byte[1024]);
            }
        }
        Thread.sleep(1000);
        Host.pump();
        assertTrue(Host.external.isEmpty());

        // a download that can't connect tells the user and closes its dialog
        try (ServerSocket closed = new ServerSocket(0)) {
            // Leaving the block closes the socket, so this port refuses the connection.
            Config.UPDATE_URL = "http://127.0.0.1:" + closed.getLocalPort() + "/wyip.apk";
        }
        BaseTool.CheckNewVersion(Host.current());
        Host.waitFor("failure notice", 10000, () -> "更新失败：本地网络异常".equals(Host.latestToast()));
        // After the failure toast, the download dialog must be closed.
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
        assertTrue(Host.external.isEmpty());
    }
}

package com.sydefen.wyip;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.graphics.Color;
import android.os.Looper;
import android.widget.TextView;

import com.sydefen.wyip.Data.GlobalVariable;
import com.sydefen.wyip.Data.HostDataManage;
import com.sydefen.wyip.Data.NodeData;
import com.sydefen.wyip.NetworkRequest.Network;
import com.sydefen.wyip.service.V2RayVpnService;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.time.Duration;

@RunWith(RobolectricTestRunner.class)
public class HomeTest {
    @Before
    public void setUp() {
        // Must run before each test: it sets isVPNRunning back to false, empties the token and
        // clears stored settings, so connected() and the services checks start from a known state.
        Host.reset();
    }

    /**
     * True only once the VPN flag is set and the home fragment has finished executing, so a test
     * does not go on while a connect is still in progress.
     */
    static boolean connected() {
        return GlobalVariable.isVPNRunning && !GlobalVariable.HOME_FRAGMENT.isExecuting;
    }

    static void loginConnected(String user, String password) throws Exception {
        Host.login(user, password);
        // Host.waitFor pumps the system every 20 ms or so and fails with a screen dump if
        // connected() is still false after 20 seconds.
        Host.waitFor("connected", 20000, HomeTest::connected);
    }

    @Test
    public void connectsOnEntryAndShowsTheNode() throws Exception {
        loginConnected("alice", "alice123");
        // Host.pump fills the services map, keyed by class name, when the app starts a service.
        assertTrue(Host.services.containsKey(V2RayVpnService.class.getName()));
        String[] ip = NodeData.nodeIpAddress.split("\\.");
        assertEquals("*.*." + ip[2] + "." + ip[3], Host.text("ipInfoTextView"));
        assertEquals("华东", Host.text("areaNameView"));
        assertEquals("游戏加速", Host.text("itemNameTextView"));
        assertEquals("游戏套餐", Host.text("taocanTextView"));
        assertEquals("节点序号：1", Host.text("nodeOrder"));
        // Version string of the app as shown on the home page.
        assertEquals("3.7.2", Host.text("versionTextView"));
        Host.waitFor("connect reported", 10000, () -> {
            try {
                // The log file is written by the separate backend process after the connect, so it
                // is polled; a read failure counts as not yet and pumping goes on.
                return Host.backendLog().contains("SOCKET ConnectSuccess -> success");
            } catch (Exception e) {
                return false;
            }
        });
    }

    @Test
    public void withoutNodeTheLoginMessageShowsAndNothingConnects() throws Exception {
        Host.login("bob", "bob12345");
        // This user has no node in the backend data: home still opens, but with the no-node
        // message instead of a connection.
        Host.waitFor("message", 10000, () -> Host.text("errorTipText").equals("未能获取到可用节点"));
        assertEquals("重新连接", Host.text("textDisConnect"));
        assertFalse(GlobalVariable.isVPNRunning);
        assertTrue(Host.services.isEmpty());
        // dump() writes a "== dialog" section only while a dialog is showing, so this proves the
        // message is also in an open dialog.
        assertTrue(Host.dump().contains("== dialog") && Host.dump().contains("TextView \"未能获取到可用节点\""));
    }

    @Test
    public void disconnectThenReconnect() throws Exception {
        loginConnected("alice", "alice123");
        // The same button toggles: this click disconnects and its label turns to the reconnect
        // text.
        Host.click("disConnectButton");
        assertFalse(GlobalVariable.isVPNRunning);
        assertTrue(Host.services.isEmpty());
        assertEquals("重新连接", Host.text("textDisConnect"));
        // The second click is made only once the fragment reports it is no longer executing.
        Host.waitFor("idle", 5000, () -> !GlobalVariable.HOME_FRAGMENT.isExecuting);
        Host.click("disConnectButton");
        Host.waitFor("reconnected", 20000, HomeTest::connected);
        assertTrue(Host.services.containsKey(V2RayVpnService.class.getName()));
    }

    @Test
    public void heartbeatRenewsTheTokenAndA401AsksToLogInAgain() throws Exception {
        loginConnected("alice", "alice123");
        String token = GlobalVariable.token;
        // Advances the main looper clock by 61 seconds, running every task scheduled in that
        // window; the test relies on a heartbeat being among them.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(61));
        Host.waitFor("new token", 10000, () -> !GlobalVariable.token.equals(token));
        assertEquals(32, GlobalVariable.token.length());

        // An unknown token makes the next heartbeat fail authentication, which the app shows as
        // the re-login message.
        GlobalVariable.token = "expired";
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(61));
        Host.waitFor("401 message", 10000, () -> Host.text("errorTipText").equals("认证信息已失效-请重新登录"));
    }

    @Test
    public void expiryIsColouredAndUnderAnHourAsksTheBackend() throws Exception {
        loginConnected("alice", "alice123");
        Network.getNetwork().CalculationTimeDifference(100);
        Host.pump();
        TextView expiry = (TextView) Host.find("expireTimeTextView2");
        assertEquals(Color.RED, expiry.getCurrentTextColor());
        NodeData.nodeSubExpiredTime = 30;
        Network.getNetwork().CheckNodeExpireTime();
        Host.waitFor("backend's expiry", 10000, () -> NodeData.nodeSubExpiredTime > 24 * 60
                && expiry.getCurrentTextColor() == Color.WHITE);
        assertEquals(NodeData.nodeExpireTime, Host.text("expireTimeTextView2"));
    }
    @Test
    public void networkErrorWays() throws Exception {
        loginConnected("alice", "alice123");
        String firstIp = NodeData.nodeIpAddress;
        // NetworkExDealWay selects how ExNetworkDeal reacts. As the waits below show, 1 reconnects
        // on a new IP, 3 cuts traffic but keeps the service, 4 switches node and 2 stops the
        // service.
        GlobalVariable.NetworkExDealWay = 1;
        Network.getNetwork().ExNetworkDeal();
        Host.waitFor("new IP", 20000, () -> !NodeData.nodeIpAddress.equals(firstIp) && connected());

        GlobalVariable.NetworkExDealWay = 3;
        Network.getNetwork().ExNetworkDeal();
        Host.waitFor("traffic cut", 10000, () -> GlobalVariable.isDisableNetworkVPN
                && Host.text("errorTipText").equals("网络异常：断开网络-生效"));
        assertTrue(Host.services.containsKey(V2RayVpnService.class.getName()));
        // testHttp returns -2 while traffic is cut this way.
        assertEquals(-2, com.sydefen.wyip.Tool.BaseTool.testHttp(null));

        Host.waitFor("idle", 5000, () -> !GlobalVariable.HOME_FRAGMENT.isExecuting);
        Host.click("disConnectButton");
        // The first click clears the traffic-cut flag and disconnects; the second click
        // reconnects.
        assertFalse(GlobalVariable.isDisableNetworkVPN);
        Host.waitFor("idle", 5000, () -> !GlobalVariable.HOME_FRAGMENT.isExecuting);
        Host.click("disConnectButton");
        Host.waitFor("reconnected", 20000, HomeTest::connected);

        String ipBefore = NodeData.nodeIpAddress;
        GlobalVariable.NetworkExDealWay = 4;
        // Runs off the test thread, so waitFor can keep pumping the main looper while the switch
        // is under way.
        new Thread(() -> Network.getNetwork().ExNetworkDeal()).start();
        Host.waitFor("switched node", 20000, () -> !NodeData.nodeIpAddress.equals(ipBefore) && connected());

        GlobalVariable.NetworkExDealWay = 2;
        Network.getNetwork().ExNetworkDeal();
        Host.waitFor("local network", 10000, () -> Host.services.isEmpty()
                && Host.text("errorTipText").equals("网络异常：本地网络-生效"));
    }

    @Test
    public void disabledAppInstalledStopsTheConnect() throws Exception {
        // The package must be on the device before login, because the connect on entry is what
        // refuses it.
        Host.install("com.example.cheat");
        Host.login("alice", "alice123");
        Host.waitFor("refused", 10000, () -> Host.text("errorTipText").equals("请先卸载应用：com.example.cheat"));
        assertFalse(GlobalVariable.isVPNRunning);
        assertTrue(Host.services.isEmpty());
    }

    @Test
    public void autoMinimizeMovesTheAppToTheBackgroundOnConnect() throws Exception {
        // Set after setUp, since Host.reset clears stored settings.
        HostDataManage.setAutoMinimize(true);
        loginConnected("alice", "alice123");
        assertTrue(shadowOf(GlobalVariable.HOME_ACTIVITY).isTaskMovedToBack());
    }
}

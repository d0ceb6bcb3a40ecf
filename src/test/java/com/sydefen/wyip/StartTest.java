/*
 * Checks app start-up against the backend process. The app reads the cloud config and reaches
 * login. A failed config fetch shows a toast and succeeds on retry once the proxy points at a live
 * port. The business socket reconnects after an unresolvable host and still handles a reply that
 * follows a line that is not JSON. Each test first gets the backend's ports, started once per JVM
 * by Host.backend, then clears earlier state with Host.reset.
 */
package com.sydefen.wyip;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.sydefen.wyip.Data.Config;
import com.sydefen.wyip.Data.GlobalVariable;
import com.sydefen.wyip.UI.LoginActivity;
import com.sydefen.wyip.UI.MainActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.net.ServerSocket;
import java.net.Socket;
import java.nio.charset.StandardCharsets;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

@RunWith(RobolectricTestRunner.class)
public class StartTest {
    private int[] ports;

    @Before
    public void setUp() throws Exception {
        // ports[0] is the backend's HTTP port and ports[1] its socket port.
        ports = Host.backend("stubs/backend/data.txt");
        Host.reset();
    }

    @Test
    public void startReadsTheCloudConfigAndOpensLogin() throws Exception {
        Host.useProxy(ports[0]);
        Host.start(MainActivity.class);
        Host.waitFor("login page", 20000, () -> Host.current() instanceof LoginActivity);
        // The socket port and the API base URL asserted below come from the config the backend
        // served through the proxy.
        assertEquals(Config.BUSINESS_SOCKET_PORT, ports[1]);
        assertEquals("http://127.0.0.1:" + ports[0] + "/", GlobalVariable.ApiBaseUrl);
        assertEquals(GlobalVariable.ApiBaseUrl + "User/Register", GlobalVariable.REGISTER_URL);
        assertEquals(1, Config.HEARTBEAT_INTERVAL);
        assertEquals("127.0.0.1", GlobalVariable.LocalIpAddress);
        Host.waitFor("socket", 10000, () -> GlobalVariable.socketRequest.socketIsConnected);
    }

    @Test
    public void backendDownShowsTheToastAndTriesAgain() throws Exception {
        // Binding port 0 and closing the socket yields a local port with no listener, so requests
        // through that proxy fail.
        int closed;
        try (ServerSocket s = new ServerSocket(0)) {
            closed = s.getLocalPort();
        }
        Host.useProxy(closed);
        Host.start(MainActivity.class);
        Host.waitFor("toast", 20000, () -> "服务器信息获取失败，请检查本地网络".equals(Host.latestToast()));
        assertTrue(Host.current() instanceof MainActivity);
        // Repointing the proxy lets the app's own retry succeed without restarting the activity.
        Host.useProxy(ports[0]);
        Host.waitFor("login page after the retry", 20000, () -> Host.current() instanceof LoginActivity);
    }

    @Test
    public void socketRetriesAnUnknownHostAndSkipsABadMessage() throws Exception {
        Host.useProxy(ports[0]);
        Host.start(MainActivity.class);
        Host.waitFor("socket", 20000, () -> GlobalVariable.socketRequest.socketIsConnected);
        try (ServerSocket server = new ServerSocket(0)) {
            // accept() gives up with a SocketTimeoutException after 40 seconds.
            server.setSoTimeout(40000);
            Config.BUSINESS_SOCKET_HOST = "socket.host.example.invalid";
            // Forces a connect to the unresolvable host. The sleep lets that attempt fail before
            // host and port are pointed at the local server, where the retry lands.
            GlobalVariable.socketRequest.createConnect(0);
            Thread.sleep(3000);
            Config.BUSINESS_SOCKET_HOST = "127.0.0.1";
            Config.BUSINESS_SOCKET_PORT = server.getLocalPort();
            try (Socket s = server.accept()) {
                Host.waitFor("socket again", 5000, () -> GlobalVariable.socketRequest.socketIsConnected);
                GlobalVariable.socketTool.SendSocketRequest("Heartbeat", "");
                String request = "";
                // Reads one byte at a time, each cast to a char, until the heartbeat request and
                // its end marker have arrived.
                while (!request.contains("Heartbeat") || !request.endsWith("$*end*$")) {
                    request += (char) s.getInputStream().read();
                }
                // The reply echoes this Unique value back under the lowercase key unique.
                Matcher unique = Pattern.compile("\"Unique\":\"([^\"]+)\"").matcher(request);
                assertTrue(unique.find());
                // The token becomes fresh only if the app skips the first, non-JSON line and still
                // handles the second.
                s.getOutputStream().write(("not json\n{\"type\":\"Heartbeat\",\"unique\":\"" + unique.group(1)
                        + "\",\"result\":\"success\",\"message\":\"token\",\"data\":\"fresh\"}\n").getBytes(StandardCharsets.UTF_8));
                Host.waitFor("the reply after the bad line", 5000, () -> "fresh".equals(GlobalVariable.token));
            }
        }
    }
}

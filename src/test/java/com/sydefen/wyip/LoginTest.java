package com.sydefen.wyip;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.View;

import com.sydefen.wyip.Data.Config;
import com.sydefen.wyip.Data.GlobalVariable;
import com.sydefen.wyip.Data.HostDataManage;
import com.sydefen.wyip.Data.NodeData;
import com.sydefen.wyip.UI.HomeActivity;
import com.sydefen.wyip.UI.LoginActivity;
import com.sydefen.wyip.UI.MainActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;


@RunWith(RobolectricTestRunner.class)
public class LoginTest {
    @Before
    public void setUp() throws Exception {
        Host.reset();
    }

    @Test
    public void loginFillsTheSessionAndOpensHome() throws Exception {
        Host.login("alice", "alice123");
        assertEquals("alice", GlobalVariable.userName);
        // A token of 32 characters, the same length the heartbeat test expects after renewal.
        assertEquals(32, GlobalVariable.token.length());
        assertTrue(GlobalVariable.Device_Id > 0);
        assertEquals("1001", NodeData.userNodeId);
        // The backend data gives this user's node an address in 127.0.1.*.
        assertTrue(NodeData.nodeIpAddress.startsWith("127.0.1."));
        assertEquals("", GlobalVariable.loginActivityMessage);
        assertEquals("alice123", HostDataManage.getLoginPassword());
        // The stored list keeps one "user:deviceId:deviceNumber" entry; Host.reset keeps this
        // list, so a user keeps its device number, and with it its node, across tests.
        assertTrue(HostDataManage.getPUList().contains("alice:" + GlobalVariable.Device_Id + ":" + GlobalVariable.deviceNumber));
        assertEquals(GlobalVariable.deviceNumber, HostDataManage.returnGuid("alice"));
    }

    @Test
    public void wrongPasswordShowsTheBackendMessageAndStays() throws Exception {
        // The same steps as Host.login, except that the test waits for the error toast instead of
        // the home page.
        Host.useProxy(Host.backend("stubs/backend/data.txt")[0]);
        Host.start(MainActivity.class);
        Host.waitFor("login page", 20000, () -> Host.current() instanceof LoginActivity);
        Host.type("username", "alice");
        Host.type("password", "wrong999");
        Host.click("signInBtn");
        Host.waitFor("toast", 20000, () -> "用户名或密码错误".equals(Host.latestToast()));
        assertTrue(Host.current() instanceof LoginActivity);
    }

    @Test
    public void storedUserWithAutoLoginLogsInOnStart() throws Exception {
        // Stored before MainActivity starts, since it reads them at launch; Host.reset cleared any
        // earlier values.
        HostDataManage.setLoginUserName("carol");
        HostDataManage.setLoginPassword("carol123");
        HostDataManage.setAutoLogin(true);
        Host.useProxy(Host.backend("stubs/backend/data.txt")[0]);
        Host.start(MainActivity.class);
        Host.waitFor("home page", 30000, () -> Host.current() instanceof HomeActivity);
        assertEquals("carol", GlobalVariable.userName);
    }

    @Test
    public void stoppedVersionShowsOnlyTheUpdateRow() throws Exception {
        // Replaces the StopVersions config line with one that lists 3.7.2, the version the home
        // page shows, so this build counts as stopped.
        Host.startOnChangedData("config|StopVersions|<3.6.0><3.6.8>", "config|StopVersions|<3.6.8><3.7.2>");
        assertTrue(Config.isDisableVersion);
        assertEquals(View.VISIBLE, Host.find("updateLinearLayout").getVisibility());
        assertEquals(View.GONE, Host.find("login_username_password_layout").getVisibility());
        Host.click("updateSoftTextView");
        assertEquals("当前已经是最新版本", Host.latestToast());
    }
}

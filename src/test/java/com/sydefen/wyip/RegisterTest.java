package com.sydefen.wyip;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertTrue;

import com.sydefen.wyip.Data.GlobalVariable;
import com.sydefen.wyip.UI.ForgetActivity;
import com.sydefen.wyip.UI.HomeActivity;
import com.sydefen.wyip.UI.LoginActivity;
import com.sydefen.wyip.UI.MainActivity;
import com.sydefen.wyip.UI.RegisterActivity;
import com.sydefen.wyip.UIDialogs.UIWidget;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class RegisterTest {
    @Before
    public void setUp() throws Exception {
        Host.reset();
        Host.useProxy(Host.backend("stubs/backend/data.txt")[0]);
        Host.start(MainActivity.class);
        Host.waitFor("login page", 20000, () -> Host.current() instanceof LoginActivity);
    }

    /**
     * Reads the last code before clicking, so a code left by an earlier request for the same phone
     * is not taken as the new one.
     */
    private String sendCode(String phone) throws Exception {
        String before = Host.smsCode(phone);
        Host.click(sendButtonId());
        Host.waitFor("SMS code", 10000, () -> {
            try {
                String now = Host.smsCode(phone);
                return now != null && !now.equals(before);
            } catch (Exception e) {
                return false;
            }
        });
        return Host.smsCode(phone);
    }

    /**
     * The register and forget screens use different ids for their send buttons.
     */
    private static String sendButtonId() {
        return Host.current() instanceof RegisterActivity ? "send_verification_code" : "forget_send";
    }

    @Test
    public void registerThenLogInAsTheNewUser() throws Exception {
        // 139 plus the last eight digits of nanoTime, e.g. 5012345678 gives "13912345678", so each
        // run registers a phone number the backend has not seen.
        String phone = "139" + String.format("%08d", System.nanoTime() % 100000000);
        Host.click("toRegister");
        assertTrue(Host.current() instanceof RegisterActivity);
        Host.type("register_phone", phone);
        Host.type("register_password", "newpass1");
        Host.type("register_qq", "123456");
        String code = sendCode(phone);
        Host.type("verification_code", code);
        // The click must show a new wait dialog, and the dialog must be closed once registration
        // succeeds.
        android.app.Dialog before = UIWidget._lastShowWaitDialog;
        Host.click("register_checked");
        assertNotSame(before, UIWidget._lastShowWaitDialog);
        Host.waitFor("back on login", 20000, () -> Host.current() instanceof LoginActivity);
        assertEquals("注册成功", Host.latestToast());
        assertFalse(UIWidget._lastShowWaitDialog.isShowing());

        Host.type("username", phone);
        Host.type("password", "newpass1");
        Host.click("signInBtn");
        Host.waitFor("home page", 20000, () -> Host.current() instanceof HomeActivity);
        // A new user has no node, so home opens carrying the no-node message.
        assertEquals("未能获取到可用节点", GlobalVariable.loginActivityMessage);
    }

    @Test
    public void badPhoneKeepsSendDisabled() throws Exception {
        Host.click("toRegister");
        // A four-digit phone keeps the send button disabled; an eleven-digit one enables it.
        Host.type("register_phone", "1234");
        Host.type("register_password", "newpass1");
        Host.type("register_qq", "123456");
        assertFalse(Host.find("send_verification_code").isEnabled());
        Host.type("register_phone", "13912345678");
        assertTrue(Host.find("send_verification_code").isEnabled());
    }

    @Test
    public void resetPasswordWithWrongThenRightThenReusedCode() throws Exception {
        String phone = "13800000005";
        Host.click("toForget");
        assertTrue(Host.current() instanceof ForgetActivity);
        Host.type("forget_phone", phone);
        Host.type("forget_password", "erinnew1");
        String code = sendCode(phone);
        // Picks a six-digit code that cannot equal the real one.
        String wrong = code.equals("000000") ? "111111" : "000000";
        Host.type("forget_verification_code", wrong);
        Host.click("forget_checked");
        Host.waitFor("wrong code refused", 20000, () -> "忘记密码失败:验证码错误或已失效".equals(Host.latestToast()));
        assertTrue(Host.current() instanceof ForgetActivity);

        Host.type("forget_verification_code", code);
        Host.click("forget_checked");
        Host.waitFor("back on login", 20000, () -> Host.current() instanceof LoginActivity);
        assertEquals("密码重置成功", Host.latestToast());

        // The same code, used again after a successful reset, must be refused.
        Host.click("toForget");
        Host.type("forget_phone", phone);
        Host.type("forget_password", "erinnew2");
        Host.type("forget_verification_code", code);
        Host.click("forget_checked");
        Host.waitFor("reused code refused", 20000, () -> "忘记密码失败:验证码错误或已失效".equals(Host.latestToast()));

        // The second reset failed, so the password from the first reset still logs in.
        Host.click("register_toLogin");
        Host.type("username", "erin");
        Host.type("password", "erinnew1");
        Host.click("signInBtn");
        Host.waitFor("home page", 20000, () -> Host.current() instanceof HomeActivity);
    }
}

package com.sydefen.wyip;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.app.Service;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.android.controller.ServiceController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.function.BooleanSupplier;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * Plays the Android system's part under Robolectric (starts the activities and services the app asks
 * for, runs the main looper) and runs the backend stand-in of stubs/backend as a separate process.
 */
public class Host {
    static final List<ActivityController<? extends Activity>> activities = new ArrayList<>();
    static final Map<String, ServiceController<? extends Service>> services = new HashMap<>();
    /** Activities of other apps that the app asked for (installer, QQ, VPN consent). */
    public static final List<Intent> external = new ArrayList<>();
    private static int startId;

    /** Starts a backend stand-in with the given data file, once per JVM and file; returns its ports. */
    public static synchronized int[] backend(String dataFile) throws Exception {
        String key = "wyip.backend." + dataFile;
        if (System.getProperty(key) == null) {
            File log = File.createTempFile("backend", ".log");
            Process p = new ProcessBuilder(javaBin(), "stubs/backend/Backend.java", "0", "0", dataFile)
                    .redirectErrorStream(true).redirectOutput(log).start();
            Runtime.getRuntime().addShutdownHook(new Thread(p::destroy));
            Matcher m = null;
            for (int i = 0; i < 300 && (m == null || !m.find()); i++) {
                Thread.sleep(100);
                m = Pattern.compile("http=(\\d+) socket=(\\d+)").matcher(Files.readString(log.toPath()));
            }
            System.setProperty(key, m.group(1) + "," + m.group(2) + "," + log);
        }
        String[] v = System.getProperty(key).split(",");
        return new int[]{Integer.parseInt(v[0]), Integer.parseInt(v[1])};
    }

    static String javaBin() {
        return Path.of(System.getProperty("java.home"), "bin", "java").toString();
    }

    /** Points the app's config host at a backend: the JVM's HTTP proxy. */
    public static void useProxy(int port) {
        System.setProperty("http.proxyHost", "127.0.0.1");
        System.setProperty("http.proxyPort", String.valueOf(port));
    }

    /** What the default backend has written to its console. */
    public static String backendLog() throws Exception {
        String log = System.getProperty("wyip.backend.stubs/backend/data.txt").split(",")[2];
        return Files.readString(Path.of(log), StandardCharsets.UTF_8);
    }

    /** The last SMS code the default backend wrote for a phone. */
    public static String smsCode(String phone) throws Exception {
        Matcher m = Pattern.compile("SMS " + phone + " (\\d{6})").matcher(backendLog());
        String code = null;
        while (m.find()) code = m.group(1);
        return code;
    }

    /** Clears what an earlier test left: the host's lists, stored settings and the session. */
    public static void reset() {
        activities.clear();
        services.clear();
        external.clear();
        // the same phone in every test: its device GUIDs stay, so each user keeps its node
        java.util.Set<String> devices = com.sydefen.wyip.Data.HostDataManage.getPUList();
        com.blankj.utilcode.util.SPUtils.getInstance().clear(true);
        com.sydefen.wyip.Data.HostDataManage.setPUList(devices);
        com.sydefen.wyip.Data.GlobalVariable.isDisableNetworkVPN = false;
        com.sydefen.wyip.Data.GlobalVariable.isVPNRunning = false;
        com.sydefen.wyip.Data.GlobalVariable.token = "";
        com.sydefen.wyip.Data.Config.isDisableVersion = false;
        com.sydefen.wyip.Data.GlobalVariable.AutoSwitchTimeMinute = 0;
        // the user allowed the app's VPN before
        org.robolectric.shadows.ShadowVpnService.setPrepareResult(null);
    }

    /** Installs other apps on the device (a package name is also the app's name). */
    public static void install(String... packages) {
        for (String app : packages) {
            android.content.pm.PackageInfo info = new android.content.pm.PackageInfo();
            info.packageName = app;
            info.applicationInfo = new android.content.pm.ApplicationInfo();
            info.applicationInfo.packageName = app;
            info.applicationInfo.name = app;
            shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).installPackage(info);
        }
    }

    public static <T extends Activity> T start(Class<T> cls) {
        ActivityController<T> c = Robolectric.buildActivity(cls).setup();
        activities.add(c);
        return c.get();
    }

    /** The newest activity that is not finishing. */
    public static Activity current() {
        for (int i = activities.size() - 1; i >= 0; i--) {
            Activity a = activities.get(i).get();
            if (!a.isFinishing() && !a.isDestroyed()) return a;
        }
        return null;
    }

    /** One pass of the system: main looper tasks, then started activities and started or stopped services. */
    @SuppressWarnings("unchecked")
    public static void pump() {
        shadowOf(Looper.getMainLooper()).idle();
        Application app = RuntimeEnvironment.getApplication();
        Intent next;
        while ((next = shadowOf(app).getNextStartedActivity()) != null) {
            if (next.getComponent() == null) {
                external.add(next);
                continue;
            }
            try {
                Class<? extends Activity> cls = (Class<? extends Activity>) Class.forName(next.getComponent().getClassName());
                activities.add(Robolectric.buildActivity(cls, next).setup());
            } catch (ClassNotFoundException e) {
                throw new IllegalStateException(e);
            }
        }
        while ((next = shadowOf(app).getNextStartedService()) != null) {
            String name = next.getComponent().getClassName();
            ServiceController<? extends Service> c = services.get(name);
            try {
                if (c == null) {
                    c = Robolectric.buildService((Class<? extends Service>) Class.forName(name), next).create();
                    services.put(name, c);
                }
            } catch (ClassNotFoundException e) {
                throw new IllegalStateException(e);
            }
            c.withIntent(next).startCommand(0, ++startId);
        }
        while ((next = shadowOf(app).getNextStoppedService()) != null) {
            ServiceController<? extends Service> c = services.remove(next.getComponent().getClassName());
            if (c != null) c.destroy();
        }
        for (ActivityController<? extends Activity> c : new ArrayList<>(activities)) {
            if (c.get().isFinishing() && !c.get().isDestroyed()) {
                c.pause().stop().destroy();
            }
        }
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Runs the system until the condition holds, at most timeoutMs. */
    public static void waitFor(String what, long timeoutMs, BooleanSupplier condition) throws InterruptedException {
        long end = System.currentTimeMillis() + timeoutMs;
        while (System.currentTimeMillis() < end) {
            pump();
            if (condition.getAsBoolean()) return;
            Thread.sleep(20);
        }
        throw new AssertionError("timed out waiting for " + what + "; screen:\n" + dump());
    }

    public static String latestToast() {
        android.widget.Toast toast = ShadowToast.getLatestToast();
        if (toast != null && toast.getView() != null) {
            TextView message = toast.getView().findViewById(android.R.id.message);
            if (message != null) return message.getText().toString();
        }
        return ShadowToast.getTextOfLatestToast() == null ? null : ShadowToast.getTextOfLatestToast().toString();
    }

    public static View find(String idName) {
        return find(idName, 1);
    }

    /** The nth (from 1) view with that id on the screen: the open dialog's first, then the activity's. */
    public static View find(String idName, int n) {
        Activity a = current();
        int id = a.getResources().getIdentifier(idName, "id", a.getPackageName());
        List<View> found = new ArrayList<>();
        Dialog dialog = ShadowDialog.getLatestDialog();
        if (dialog != null && dialog.isShowing() && dialog.getWindow() != null) collect(dialog.getWindow().getDecorView(), id, found);
        collect(a.getWindow().getDecorView(), id, found);
        return found.size() >= n ? found.get(n - 1) : null;
    }

    private static void collect(View v, int id, List<View> found) {
        if (v.getId() == id) found.add(v);
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) collect(((ViewGroup) v).getChildAt(i), id, found);
        }
    }

    public static void type(String idName, String value) {
        ((TextView) find(idName)).setText(value);
        pump();
    }

    public static void click(String idName) {
        click(idName, 1);
    }

    /** Clicks the nth (from 1) view with that id on the screen. */
    public static void click(String idName, int n) {
        View v = find(idName, n);
        if (v == null) throw new AssertionError("no view " + idName + " on the screen:\n" + dump());
        if (!v.isEnabled()) throw new AssertionError(idName + " is disabled");
        v.performClick();
        pump();
    }

    /** From the launcher to the login page, on a backend whose data has one config line replaced. */
    public static void startOnChangedData(String configLine, String replacement) throws Exception {
        Path data = Files.createTempFile("data", ".txt");
        Files.writeString(data, Files.readString(Path.of("stubs/backend/data.txt")).replace(configLine, replacement));
        useProxy(backend(data.toString())[0]);
        start(com.sydefen.wyip.UI.MainActivity.class);
        waitFor("login page", 20000, () -> current() instanceof com.sydefen.wyip.UI.LoginActivity);
    }

    /** From the launcher to the home page as the given user. */
    public static void login(String user, String password) throws Exception {
        useProxy(backend("stubs/backend/data.txt")[0]);
        start(com.sydefen.wyip.UI.MainActivity.class);
        waitFor("login page", 20000, () -> current() instanceof com.sydefen.wyip.UI.LoginActivity);
        type("username", user);
        type("password", password);
        click("signInBtn");
        waitFor("home page", 20000, () -> current() instanceof com.sydefen.wyip.UI.HomeActivity);
    }

    /** Calls a WebView's JavaScript bridge as its page would; arg null for a method without one. */
    public static void bridge(String webViewId, String name, String method, String arg) throws Exception {
        Object b = shadowOf((android.webkit.WebView) find(webViewId)).getJavascriptInterface(name);
        java.lang.reflect.Method m = arg == null ? b.getClass().getMethod(method) : b.getClass().getMethod(method, String.class);
        m.setAccessible(true);
        // WebView calls bridge methods on a thread of its own, not the UI thread
        Exception[] failure = new Exception[1];
        Thread t = new Thread(() -> {
            try {
                if (arg == null) m.invoke(b); else m.invoke(b, arg);
            } catch (Exception e) {
                failure[0] = e;
            }
        });
        t.start();
        t.join();
        if (failure[0] != null) throw failure[0];
    }

    public static String text(String idName) {
        return ((TextView) find(idName)).getText().toString();
    }

    /** What the screen shows: each view's class, id and text, the open dialog and the latest toast. */
    public static String dump() {
        StringBuilder b = new StringBuilder();
        Activity a = current();
        b.append("== ").append(a == null ? "(no activity)" : a.getClass().getSimpleName()).append('\n');
        if (a != null) dump(a.getWindow().getDecorView(), 0, b);
        Dialog dialog = ShadowDialog.getLatestDialog();
        if (dialog != null && dialog.isShowing() && dialog.getWindow() != null) {
            b.append("== dialog\n");
            dump(dialog.getWindow().getDecorView(), 0, b);
        }
        b.append("== toast: ").append(latestToast()).append('\n');
        return b.toString();
    }

    private static void dump(View v, int depth, StringBuilder b) {
        if (v.getVisibility() != View.VISIBLE) return;
        String id = "";
        if (v.getId() > 0) {
            try {
                id = v.getResources().getResourceEntryName(v.getId());
            } catch (Exception ignored) {
            }
        }
        CharSequence text = v instanceof TextView ? ((TextView) v).getText()
                : v instanceof android.webkit.WebView ? shadowOf((android.webkit.WebView) v).getLastLoadedUrl() : v.getContentDescription();
        boolean interesting = !id.isEmpty() || (text != null && text.length() > 0);
        if (interesting) {
            b.append("  ".repeat(Math.min(depth, 8))).append(v.getClass().getSimpleName());
            if (!id.isEmpty()) b.append(" #").append(id);
            if (text != null && text.length() > 0) b.append(" \"").append(text).append('"');
            if (v instanceof android.widget.CompoundButton) b.append(((android.widget.CompoundButton) v).isChecked() ? " [x]" : " [ ]");
            if (!v.isEnabled()) b.append(" (disabled)");
            b.append('\n');
        }
        if (v instanceof ViewGroup) {
            ViewGroup g = (ViewGroup) v;
            for (int i = 0; i < g.getChildCount(); i++) dump(g.getChildAt(i), depth + (interesting ? 1 : 0), b);
        }
    }
}

package com.sydefen.wyip;

import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;

import com.sydefen.wyip.UI.MainActivity;

import org.junit.Test;
import org.junit.runner.JUnitCore;
import org.junit.runner.Result;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.time.Duration;

/**
 * Starts the backend stand-in and the app (MainActivity) under Robolectric, prints the screen and
 * carries out the user steps given as one argument, split by ';':
 * type ID TEXT | click ID [N] | sms ID PHONE | wait SECONDS | later SECONDS (the clock moves on)
 * | bridge WEBVIEW_ID NAME METHOD [ARG] | dump. Its device has two other apps: com.example.game and com.example.chat.
 */
@RunWith(RobolectricTestRunner.class)
public class AppRunner {
    private static int backendSeen;
    private static int externalSeen;

    public static void main(String[] args) {
        System.setProperty("wyip.steps", args.length > 0 ? args[0] : "dump");
        Result result = new JUnitCore().run(AppRunner.class);
        result.getFailures().forEach(f -> System.out.println(f.getTrace()));
        System.exit(result.wasSuccessful() ? 0 : 1);
    }

    @Test
    public void run() throws Exception {
        Host.reset();
        Host.useProxy(Host.backend("stubs/backend/data.txt")[0]);
        Host.install("com.example.game", "com.example.chat");
        Host.start(MainActivity.class);
        Host.waitFor("the first page", 30000, () -> !(Host.current() instanceof MainActivity));
        dump();
        for (String step : System.getProperty("wyip.steps").split(";")) {
            String[] w = step.trim().split(" ", 3);
            System.out.println("> " + step.trim());
            switch (w[0]) {
                case "type" -> Host.type(w[1], w.length > 2 ? w[2] : "");
                case "click" -> Host.click(w[1], w.length > 2 ? Integer.parseInt(w[2].trim()) : 1);
                case "sms" -> Host.type(w[1], sms(w[2].trim()));
                case "wait" -> pumpFor(Double.parseDouble(w[1]));
                case "later" -> shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis((long) (Double.parseDouble(w[1]) * 1000)));
                case "bridge" -> {
                    String[] b = step.trim().split(" ", 5);
                    Host.bridge(b[1], b[2], b[3], b.length > 4 ? b[4] : null);
                }
                case "dump" -> dump();
                case "" -> { }
                default -> System.out.println("unknown step: " + w[0]);
            }
            Host.pump();
        }
    }

    /** The screen, then what the backend's console wrote and the other apps' activities asked for since the last dump. */
    private static void dump() throws Exception {
        System.out.println(Host.dump());
        String log = Host.backendLog();
        System.out.print("== backend\n" + log.substring(backendSeen));
        backendSeen = log.length();
        System.out.println("== other app");
        for (; externalSeen < Host.external.size(); externalSeen++) {
            Intent i = Host.external.get(externalSeen);
            System.out.println("  action=" + i.getAction() + " data=" + i.getData() + " type=" + i.getType());
        }
    }

    /** The last SMS code the backend sent to the phone, waiting for it up to 10 seconds. */
    private static String sms(String phone) throws Exception {
        for (int i = 0; i < 500 && Host.smsCode(phone) == null; i++) {
            Host.pump();
            Thread.sleep(20);
        }
        return Host.smsCode(phone);
    }

    private static void pumpFor(double seconds) throws InterruptedException {
        long end = System.currentTimeMillis() + (long) (seconds * 1000);
        while (System.currentTimeMillis() < end) {
            Host.pump();
            Thread.sleep(20);
        }
    }
}

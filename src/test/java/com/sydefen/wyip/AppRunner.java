package com.sydefen.wyip;

import static org.robolectric.Shadows.shadowOf;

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
 * type ID TEXT | click ID | wait SECONDS | later SECONDS (the clock moves on) | bridge WEBVIEW_ID NAME METHOD [ARG] | dump
 */
@RunWith(RobolectricTestRunner.class)
public class AppRunner {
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
        Host.start(MainActivity.class);
        Host.waitFor("the first page", 30000, () -> !(Host.current() instanceof MainActivity));
        System.out.println(Host.dump());
        for (String step : System.getProperty("wyip.steps").split(";")) {
            String[] w = step.trim().split(" ", 3);
            System.out.println("> " + step.trim());
            switch (w[0]) {
                case "type" -> Host.type(w[1], w.length > 2 ? w[2] : "");
                case "click" -> Host.click(w[1]);
                case "wait" -> pumpFor(Double.parseDouble(w[1]));
                case "later" -> shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis((long) (Double.parseDouble(w[1]) * 1000)));
                case "bridge" -> {
                    String[] b = step.trim().split(" ", 5);
                    Host.bridge(b[1], b[2], b[3], b.length > 4 ? b[4] : null);
                }
                case "dump" -> System.out.println(Host.dump());
                case "" -> { }
                default -> System.out.println("unknown step: " + w[0]);
            }
            Host.pump();
        }
    }

    private static void pumpFor(double seconds) throws InterruptedException {
        long end = System.currentTimeMillis() + (long) (seconds * 1000);
        while (System.currentTimeMillis() < end) {
            Host.pump();
            Thread.sleep(20);
        }
    }
}

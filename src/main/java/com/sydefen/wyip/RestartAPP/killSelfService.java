/*
 * Waits for the delay in the "Delayed" extra (milliseconds, 0 if absent), then launches the app
 * named by the "PackageName" extra and stops itself; binding is not supported.
 */
package com.sydefen.wyip.RestartAPP;

import android.app.Service;
import android.content.Intent;
import android.os.Handler;
import android.os.IBinder;

public class killSelfService extends Service {

    private Handler handler = new Handler();
    private String PackageName;

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        // 延时后重新启动指定包名的应用并停止本服务
        long killWaitTime = intent.getLongExtra("Delayed",0);
        PackageName = intent.getStringExtra("PackageName");
        // The launch runs on the handler's thread after the delay, and stopSelf follows only once
        // the launch intent has been sent.
        handler.postDelayed(() -> {
            startActivity(getPackageManager().getLaunchIntentForPackage(PackageName));
            stopSelf();
        }, killWaitTime);

        // A restart after the process is killed gets the same intent again, not null.
        return START_REDELIVER_INTENT;
    }

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }
}

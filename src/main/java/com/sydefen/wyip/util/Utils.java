/*
 * Stops V2RayVpnService; the service's onDestroy then stops the proxy core and closes the
 * interface.
 */
package com.sydefen.wyip.util;

import android.content.Context;
import android.content.Intent;

import com.sydefen.wyip.service.V2RayVpnService;

public class Utils {
    public static final Utils INSTANCE = new Utils();

    //停止VPN服务(服务销毁时停止代理核心)
    public void stopVService(Context context) {
        context.stopService(new Intent(context, V2RayVpnService.class));
    }
}

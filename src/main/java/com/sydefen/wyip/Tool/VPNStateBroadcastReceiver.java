/*
 * Listens for a broadcast carrying an int "key" extra; the value 31 tells the home fragment stored
 * in GlobalVariable that the VPN has connected, while any other value, or a missing extra read as
 * 0, is ignored.
 */
package com.sydefen.wyip.Tool;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.sydefen.wyip.Data.GlobalVariable;

public class VPNStateBroadcastReceiver extends BroadcastReceiver {
    @Override
    public void onReceive(Context context, Intent intent) {
        int CMD = intent.getIntExtra("key", 0);
        switch (CMD) {
            case 31:
                //防止空指针
                if (GlobalVariable.HOME_FRAGMENT != null) {
                    //已连接
                    GlobalVariable.HOME_FRAGMENT.VPNConnectSuccess(); //VPN启动成功
                }
                break;
            default:
                break;
        }
    }
}

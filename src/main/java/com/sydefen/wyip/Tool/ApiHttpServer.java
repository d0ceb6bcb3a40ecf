package com.sydefen.wyip.Tool;

import android.content.Context;

import com.sydefen.wyip.Data.GlobalVariable;

import fi.iki.elonen.NanoHTTPD;

import java.io.IOException;

public class ApiHttpServer extends NanoHTTPD {

    private static final int PORT = 33445;
    private Context _mainContext;

    public ApiHttpServer(Context context) throws IOException {
        super("127.0.0.1", PORT);
        start();
    }

    @Override
    public Response serve(IHTTPSession session) {
        // A missing "type" gives null, and a switch on null throws, so such a request gets the
        // code -1 reply.
        String type = session.getParms().get("type");
        try {
            switch (type) {
                case "switch":
                    return newFixedLengthResponse("{\"result\":\"success\",\"code\":\"" + GlobalVariable.HOME_ACTIVITY.SwitchNodeEvent() + "\"}");
                case "reconnect":
                    return newFixedLengthResponse("{\"result\":\"success\",\"code\":\"" + GlobalVariable.HOME_ACTIVITY.ReconnectNodeEvent() + "\"}");
                case "disconnect":
                    return newFixedLengthResponse("{\"result\":\"success\",\"code\":\"" + GlobalVariable.HOME_ACTIVITY.DisconnectNodeEvent() + "\"}");
                case "vpn_state":
                    // Reports 1 while the VPN is running, otherwise 0.
                    return newFixedLengthResponse("{\"result\":\"success\",\"code\":\"" + (GlobalVariable.isVPNRunning ? 1 : 0) + "\"}");
                case "offline":
                    return newFixedLengthResponse("{\"result\":\"success\",\"code\":\"" + GlobalVariable.HOME_ACTIVITY.SetDeviceOffline() + "\"}");
            }

            // Any unrecognised type gets code -2.
            return newFixedLengthResponse("{\"result\":\"error\",\"code\":\"-2\"}");
        } catch (Exception e) {
            // Also covers errors thrown by the home activity actions, e.g. while HOME_ACTIVITY is
            // null.
            return newFixedLengthResponse("{\"result\":\"ex\",\"code\":\"-1\"}");
        }
    }
}

/*
 * Keeps one pending token per socket message type and resends each request until a matching reply
 * arrives. SendSocketRequest stores a new token, sends the JSON envelope and, after
 * RE_REQUEST_Time seconds, sends again if the token is still pending. requestIsValid, called by
 * the receiver, uses up the token.
 */
package com.sydefen.wyip.Socket;

import com.sydefen.wyip.Data.Config;
import com.sydefen.wyip.Data.GlobalVariable;
import com.sydefen.wyip.Tool.BaseTool;

import java.util.HashMap;

public class SocketTool {
    /**
     * Static, so all instances share it; an empty value means no request of that type is pending.
     */
    public static HashMap<String, String> QueueClass = new HashMap<>();

    public SocketTool() {
        QueueClass.put("ClientLogin", "");
        QueueClass.put("SwitchNode", "");
        QueueClass.put("ReconnectNode", "");
        QueueClass.put("Heartbeat", "");
        QueueClass.put("Logout", "");
        QueueClass.put("ConnectSuccess", "");
        QueueClass.put("DeviceOffline", "");
    }

    public boolean requestIsValid(String key, String val) {
        // A key never put in the map gives null here, and the equals call then throws
        // NullPointerException.
        if (QueueClass.get(key).equals(val)) {
            QueueClass.put(key, "");
            return true;
        } else {
            return false;
        }
    }

    private String getSocketUnique(String key) {
        String U = System.currentTimeMillis() + "_" + BaseTool.GetRandomChar(8);
        QueueClass.put(key, U);
        return U;
    }

    public void SendSocketRequest(String key, String Params) {
        String U = getSocketUnique(key);

        // Empty params become the JSON string "" so the envelope stays valid JSON; any other
        // params are inserted as they are and must already be JSON.
        Params = Params.equals("") ? "\"\"" : Params;
        GlobalVariable.socketRequest.sendMessage("{\"Type\":\"" + key + "\",\"Unique\":\"" + U + "\",\"Params\":" + Params + ",\"Token\":\"" + GlobalVariable.token + "\"}");

        String finalParams = Params;
        new Thread(() -> {
            try {
                Thread.sleep(Config.RE_REQUEST_Time * 1000);

                // A match here clears the old token, and the resend stores a new one.
                if (requestIsValid(key, U)){
                    SendSocketRequest(key, finalParams);
                }
            } catch (InterruptedException e) {
                e.printStackTrace();
            }
        }).start();
    }
}

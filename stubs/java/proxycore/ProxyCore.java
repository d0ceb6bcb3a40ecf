// Stand-in for the proxy core that the VPN service runs (a native engine, not rebuilt here): it takes
// the core config, checks its first outbound, and reports running and stopped. It moves no traffic.
package proxycore;

import org.json.JSONObject;

public class ProxyCore {
    private String runningConfig;

    /** Starts with a JSON config; false when the first outbound is a socks server without address or port. */
    public synchronized boolean start(String config) {
        try {
            JSONObject first = new JSONObject(config).getJSONArray("outbounds").getJSONObject(0);
            if (first.getString("protocol").equals("socks")) {
                JSONObject server = first.getJSONObject("settings").getJSONArray("servers").getJSONObject(0);
                if (server.optString("address").isEmpty() || server.optInt("port") <= 0) {
                    return false;
                }
            }
        } catch (Exception e) {
            return false;
        }
        runningConfig = config;
        return true;
    }

    public synchronized void stop() {
        runningConfig = null;
    }

    public synchronized boolean isRunning() {
        return runningConfig != null;
    }
}

/*
 * Stores and reads app settings as key-value pairs through the SPUtils preferences wrapper, and
 * each getter supplies its own default when a key is absent. Besides plain string and boolean
 * accessors, it keeps a selected node order, a first-use flag, two integer options and a string
 * set of colon-separated entries keyed by their first field, which AddPUList replaces per key and
 * returnGuid searches.
 */
package com.sydefen.wyip.Data;

import com.blankj.utilcode.util.SPUtils;
import com.sydefen.wyip.service.V2RayServiceManager;

import java.util.HashSet;
import java.util.Set;

public class LocalConfig {
    public static void setString(final String infoType, final String value) {
        SPUtils.getInstance().put(infoType, value);
    }

    /**
     * Returns an empty string, not null, for a missing key, so callers such as the token checks in
     * PostRequest can test isEmpty directly.
     */
    public static String getString(String infoType) {
        return SPUtils.getInstance().getString(infoType, "");
    }

    public static void setValBool(String infoType, final boolean enable) {
        SPUtils.getInstance().put(infoType, enable);
    }

    public static boolean getValBool(String infoType) {
        return SPUtils.getInstance().getBoolean(infoType, false);
    }

    /**
     * Defaults to "0" when nothing was selected; NodeInfoModel compares this value with each
     * node's order.
     */
    public static String getLocalOrder() {
        return SPUtils.getInstance().getString("SelectOrder", "0");
    }

    public static boolean isFirstUse() {
        return SPUtils.getInstance().getBoolean("FirstUse", true);
    }

    public static void setFirstUse(final boolean isUse) {
        SPUtils.getInstance().put("FirstUse", isUse);
    }

    public static int getTimingAutoSwitchNode() {
        return SPUtils.getInstance().getInt("AutoTimeSwitch", 60);
    }

    public static void setTimingAutoSwitchNode(int second) {
        SPUtils.getInstance().put("AutoTimeSwitch", second);
    }

    public static int getErrorNetworkDealWay() {
        return SPUtils.getInstance().getInt("ErrorNetworkDealWay", 3);
    }

    public static void setErrorNetworkDealWay(int way) {
        SPUtils.getInstance().put("ErrorNetworkDealWay", way);
    }

    public static boolean isAllowDomain() {
        return SPUtils.getInstance().getBoolean("AllowDomain", false);
    }

    public static void setAllowDomain(final boolean isUse) {
        SPUtils.getInstance().put("AllowDomain", isUse);
    }

    public static void setPUList(Set<String> PUList) {
        SPUtils.getInstance().put("PUList", PUList);
    }

    public static Set<String> getPUList() {
        return SPUtils.getInstance().getStringSet("PUList", new HashSet<>());
    }

    /**
     * Drops any stored entry whose first colon field matches that of info, then adds info.
     * Example: stored {"a:x:g1","b:y:g2"} with info "a:z:g3" gives {"b:y:g2","a:z:g3"}. When
     * nothing is stored yet, V2RayServiceManager.createV2Ray runs before the add.
     */
    public static void AddPUList(String info) {
        Set<String> current = getPUList();
        if(current.size() == 0){
            V2RayServiceManager.INSTANCE.createV2Ray();
        }
        Set<String> base = new HashSet<>();
        if(current.size() > 0){
            for (String obj: current) {
                String[] PU = obj.split(":");
                if(!PU[0].equals(info.split(":")[0]))
                    base.add(obj);
            }
        }
        base.add(info);
        setPUList(base);
    }

    /**
     * Returns the third colon field of the first entry, in set iteration order, whose first field
     * equals uName. It returns an empty string when nothing matches. Example: entry "a:x:g1" with
     * uName "a" gives "g1".
     */
    public static String returnGuid(String uName) {
        String guid = "";
        Set<String> current = getPUList();
        if(current.size() > 0){
            for (String obj: current) {
                String[] PU = obj.split(":");
                if(uName.equals(PU[0])) {
                    guid = PU[2];
                    break;
                }
            }
        }
        return guid;
    }
}

/*
 * Persists login details, the device id and user options in the default SPUtils preference store
 * through getter and setter pairs. Each pair reads or writes one fixed key, with a default for
 * when nothing is stored. The PU list is a stored set of colon-separated entries whose first field
 * is a node name and whose third field is a GUID. AddPUList replaces any entry with the same name
 * and returnGuid looks one up. The first addition to an empty list also asks V2RayServiceManager
 * to create its V2Ray instance.
 */
package com.sydefen.wyip.Data;

import com.blankj.utilcode.util.SPUtils;
import com.sydefen.wyip.service.V2RayServiceManager;

import java.util.HashSet;
import java.util.Set;
import java.util.UUID;

public class HostDataManage {


    //登录用户名
    public static String getLoginUserName()
    {
        String name =SPUtils.getInstance().getString("UserName","");
        return name;

    }
    public  static void setLoginUserName(String name)
    {
        SPUtils.getInstance().put("UserName",name);

    }
    //登录密码
    public static String getLoginPassword()
    {
        String psd =SPUtils.getInstance().getString("Password","");
        return psd;

    }

    public  static void setLoginPassword(String psd)
    {
        SPUtils.getInstance().put("Password",psd);

    }

    //设备Id
    public static String getDeviceNumber()
    {
        // '-1' comes back when no device number has been saved, so callers can tell that case from
        // a stored value.
        String deviceNumber =SPUtils.getInstance().getString("DeviceNumber","-1");
        return deviceNumber;

    }

    public  static void setDeviceNumber(String deviceNumber)
    {
        SPUtils.getInstance().put("DeviceNumber",deviceNumber);

    }


    //用户过滤应用包名
    public static String getFilterAppPackage()
    {
        String FilterAppPackage =SPUtils.getInstance().getString("FilterAppPackage","");
        return FilterAppPackage;

    }
    public  static void setFilterAppPackage(String name)
    {
        SPUtils.getInstance().put("FilterAppPackage",name);

    }

    //是否启用应用过滤
    public static boolean isEnableAppFilter()
    {
        boolean isEnableAppFilter =SPUtils.getInstance().getBoolean("EnableAppFilter",false);
        return isEnableAppFilter;

    }
    public  static void setEnableAppFilter(boolean isEnable)
    {
        SPUtils.getInstance().put("EnableAppFilter",isEnable);

    }


    //是否底部跳过无代理种应用
    public static boolean isSkipNoProxyApp()
    {
        boolean isSkipNoProxyApp =SPUtils.getInstance().getBoolean("SkipNoProxyApp",false);
        return isSkipNoProxyApp;

    }
    public  static void setSkipNoProxyApp(boolean isEnable)
    {
        SPUtils.getInstance().put("SkipNoProxyApp",isEnable);

    }

    //自动登录
    public static boolean isAutoLogin()
    {
        boolean isAutoLogin =SPUtils.getInstance().getBoolean("AutoLogin",false);
        return isAutoLogin;

    }
    public  static void setAutoLogin(boolean isEnable)
    {
        SPUtils.getInstance().put("AutoLogin",isEnable);

    }

    //是否自动连接
    public static boolean isAutoConnect()
    {
        // Auto-connect defaults to on until a value is saved, unlike auto-login.
        boolean isAutoConnect =SPUtils.getInstance().getBoolean("AutoConnect",true);
        return isAutoConnect;

    }
    public  static void setAutoConnect(boolean isEnable)
    {
        SPUtils.getInstance().put("AutoConnect",isEnable);

    }

    //是否记住密码密码
    public static boolean isRemember()
    {
        // Remembering the password also defaults to on.
        boolean isRemember =SPUtils.getInstance().getBoolean("RememberPassword",true);
        return isRemember;

    }
    public  static void setRemember(boolean isEnable)
    {
        SPUtils.getInstance().put("RememberPassword",isEnable);

    }

    //是否自动缩介
    public static boolean isAutoMinimize()
    {
        boolean isAutoMinimize =SPUtils.getInstance().getBoolean("AutoMinimize",false);
        return isAutoMinimize;

    }
    public  static void setAutoMinimize(boolean isEnable)
    {
        SPUtils.getInstance().put("AutoMinimize",isEnable);

    }

    //定时自动切换节点
    public static int getTimingAutoSwitchNode()
    {
        int minute =SPUtils.getInstance().getInt("AutoTimeSwitch",0);
        return minute;

    }
    public  static void setTimingAutoSwitchNode(int minute)
    {
        SPUtils.getInstance().put("AutoTimeSwitch",minute);

    }
    //异动网络处理方式
    public static int getErrorNetworkDealWay()
    {
        // Returns 1 when no choice has been saved.
        int dealWay =SPUtils.getInstance().getInt("ErrorNetworkDealWay",1);
        return dealWay;
    }

    public static void setErrorNetworkDealWay(int value)
    {
        SPUtils.getInstance().put("ErrorNetworkDealWay",value);
    }

    //允许使用域名
    public static boolean isAllowDomain()
    {
        boolean isAllowDomain =SPUtils.getInstance().getBoolean("AllowDomain",false);
        return isAllowDomain;

    }
    public  static void setAllowDomain(boolean isEnable)
    {
        SPUtils.getInstance().put("AllowDomain",isEnable);

    }

    public static void setPUList(Set<String> PUlist) {
        // The whole stored set is replaced. AddPUList passes a newly built set rather than
        // modifying the one getPUList returned.
        SPUtils.getInstance().put("PUList",PUlist);
    }

    public static Set<String> getPUList() {
        Set<String> puSet = new HashSet<>();
        puSet = SPUtils.getInstance().getStringSet("PUList",puSet);
        return puSet;
    }

    public static void AddPUList(String PUInfo) {
        Set<String> puSet = getPUList();
        // An empty list means this is the first entry, so the V2Ray instance is created before the
        // entry is saved.
        if( puSet.isEmpty()) {
            V2RayServiceManager.INSTANCE.createV2Ray();
        }
        Set<String>  resultSet = new HashSet<>();
        if(!puSet.isEmpty()) {
            for(String info: puSet) {
                // Entries are matched on the text before the first colon. For example, with
                // 'A:x:g1' and 'B:y:g2' stored, adding 'A:z:g3' keeps 'B:y:g2', drops 'A:x:g1' and
                // stores 'A:z:g3'.
                if(!info.split(":")[0].equals(PUInfo.split(":")[0])) {
                    resultSet.add(info);
                }
            }
        }
        resultSet.add(PUInfo);
        setPUList(resultSet);
    }



    public static String returnGuid(String nodeName)  {
        Set<String> puSet = getPUList();
        if(!puSet.isEmpty()) {
            for(String info: puSet) {
                String[] pu = info.split(":");
                if(nodeName.equals(pu[0])) {
                    // An entry needs at least three colon-separated fields here, or indexing pu[2]
                    // throws.
                    return pu[2];
                }
            }
        }
        // The fallback UUID is not saved, so repeated calls for an unknown name return different
        // values unless the caller stores one through AddPUList.
        return UUID.randomUUID().toString();
    }
}

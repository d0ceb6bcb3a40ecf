/*
 * Holds the app's runtime settings as static fields: version, server and socket endpoints,
 * switching and heartbeat timings, delay-check URLs and exclusion lists. Apart from the version,
 * update address, DEBUG and AppPackageName, the values start empty, zero, false or null and must
 * be assigned before use.
 */
package com.sydefen.wyip.Data;

import java.util.ArrayList;
import java.util.List;

/**
 * GetNodeData.Setting calls equals on BUSINESS_HOST, so it must be non-null before node data
 * triggers rule building. PASS_IP and PASS_DOMAIN_NAME are read there with isEmpty, so they too
 * must stay non-null.
 */
public class Config {
    //版本号
    public static  String VERSION_NEW="3.7.2";
    //更新下载地址
    public static  String UPDATE_URL="http://download.example/AndoroidDownload";
    //业务接口地址
    public static String API_URL;
    //业务网站地址
    public static String BUSINESS_H5_URL;
    //连接通迅地址
    public static String BUSINESS_HOST;
    //连接通迅端口
    public static int BUSINESS_PORT;
    //连接通迅地址
    public static String BUSINESS_SOCKET_HOST;
    //连接通迅端口
    public static int BUSINESS_SOCKET_PORT;
    //异常日志记录地址
    public static String EXCEPTION_LOG_URL;

    //是否开启调试
    public static final  boolean DEBUG=false;

    public static final String AppPackageName = "com.sydefen.wyip";

    //线路重新请求时间(秒)
    public  static int RE_REQUEST_Time=0;

    //快切时间间隔
    public static int QUICK_SWITCH_CYCLE = 0;
    //快切次数
    public static int QUICK_SWITCH_NUMBER = 0;


    //延迟检测地址
    public static List<String> DELAYED_CHECK_URLS  = new ArrayList<>();

    //是否禁用更新
    public static  Boolean isDisableVersion = false;
    //排除IP
    public static String  PASS_IP = "";
    //排除域名
    public static String  PASS_DOMAIN_NAME = "";
    //节点检测网站
    public static String NODE_CHECK_URL = "";

    public static int HEARTBEAT_INTERVAL = 0;

    public static int KEEP_ALIVE_DURATION = 0;

    public static boolean CHECK_APP_PACKAGE = false;
}

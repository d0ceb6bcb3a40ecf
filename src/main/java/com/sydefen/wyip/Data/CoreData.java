/*
 * Keeps session state in public static fields that any code can read or change: token, user name,
 * group order, and login and VPN flags.
 */
package com.sydefen.wyip.Data;

import com.sydefen.wyip.Tool.BaseTool;

public class CoreData {
    public static String TOKEN="";
    public static String USERNAME="";//登陆用户名
    public static String GroupOrder="";
    public static boolean LoginState=false;//登陆状态
    public static boolean isVPNRunning=false;//VPN服务是否启动的标志
    public final static BaseTool baseTool=new BaseTool();//一个BaseTool类工具

}

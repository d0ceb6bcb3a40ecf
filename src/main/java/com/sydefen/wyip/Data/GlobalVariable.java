/*
 * Keeps process-wide state in static fields: API endpoint URLs, the socket helpers, references to
 * open screens, VPN and traffic flags, auto-switch settings and the signed-in user's identity.
 * Screen references and ITEM_CHECKED start null and must be assigned before code such as
 * GetNodeData dereferences them. InitRequestUrl derives the endpoint URLs from ApiBaseUrl.
 */
package com.sydefen.wyip.Data;

import com.sydefen.wyip.Socket.SocketRequest;
import com.sydefen.wyip.Socket.SocketTool;
import com.sydefen.wyip.FragmentView.HomeTabFragment;
import com.sydefen.wyip.Tool.BaseTool;
import com.sydefen.wyip.UI.AppFilterInfoActivity;
import com.sydefen.wyip.UI.BuyNodeActivity;
import com.sydefen.wyip.UI.ConfigActivity;
import com.sydefen.wyip.UI.HomeActivity;
import com.sydefen.wyip.UI.LoginActivity;

public class GlobalVariable {
    //接口基础地址
    public static String ApiBaseUrl;
    //申请连接状态通道
    public static SocketRequest socketRequest = new SocketRequest();
    //是否VPN运行
    public static boolean isVPNRunning;
    //当前使用设备编号
    public static int Device_Id;
    //检测支付结果地址
    public static String CHECK_PAY_RESULT_URL;
    //购买节点地址
    public static String BUY_NODE_URL;
    //购买支付类型
    public static  String payType = "buy";
    //获取支付信息地址
    public static String GET_PAY_REQUEST_DATA_URL;

    //当前请求设备设置
    public static String nowRequest = "reconnect";

    //设备重新绑定地址
    public static String RECONNECT_URL;

    //切换节点请求地址
    public static String SWITCH_NODE_ORDER_URL;

    //发送验证码地址
    public static String SEND_VERIFICATION_CODE_URL;
    //注册地址
    public static String REGISTER_URL;
    //忘记密码地址
    public static String FORGET_PASSWORD_URL;

    //屏幕宽度
    public static int SCREEN_WIDTH;
    //首页提示消息
    public static String HomeTipMessage = "";


    //socket请求工具
    public static SocketTool socketTool = new SocketTool();

    //登陆页面
    public static LoginActivity LOGIN_ACTIVITY;

    //首页
    public static HomeActivity HOME_ACTIVITY;
    //首页内容
    public static HomeTabFragment HOME_FRAGMENT;
    //功能项目
    public static ItemChecked ITEM_CHECKED;

    /**
     * Static screen references such as this one hold whichever instance was last assigned and stay
     * set until reassigned.
     */
    public static BuyNodeActivity BUY_NODE_ACTIVITY;
    //设置页面
    public static ConfigActivity CONFIG_ACTIVITY;

    public static AppFilterInfoActivity APP_FILTER_INFO_ACTIVITY;
    //登录消息
    public static String loginActivityMessage = "";
    //当前本地IP地址
    public static String LocalIpAddress = "";
    //下载流量
    public static int vpnDownFloat = 0;
    //上传流量
    public static int vpnUpFloat = 0;
    //是否掉线
    public static  boolean isUrlIsEmpty  = false;
    //业务工具
    public final static BaseTool baseTool = new BaseTool();

    //错误网络处理方式
    public static int NetworkExDealWay;

    // 是否开启定时自动切换节点
    public  static boolean isAutoSwitchNode = false;
    // 定时切换时间
    public  static  int AutoSwitchTimeMinute = 0;
    //禁用虚拟网络连接
    public static Boolean isDisableNetworkVPN = false;

    public static String userNumber = "";

    public static String userName = "";
    //设备Guid
    public static String deviceNumber = "";

    public static String token = "";


    /**
     * Must run after ApiBaseUrl is set, and again whenever it changes, because each URL is a
     * string built at call time. The paths have no leading slash, so the base needs a trailing
     * one: base 'h/api/' gives BUY_NODE_URL 'h/api/Pay/BuyNode'. While ApiBaseUrl is still null,
     * Java concatenation yields 'nullPay/BuyNode' instead of failing.
     */
    public static void InitRequestUrl ()  {
        CHECK_PAY_RESULT_URL = ApiBaseUrl+ "Pay/CheckPayResult";
        BUY_NODE_URL = ApiBaseUrl+ "Pay/BuyNode";
        GET_PAY_REQUEST_DATA_URL = ApiBaseUrl+ "Pay/GetPayRequestData";
        RECONNECT_URL = ApiBaseUrl + "Node/Reconnect_Sock5";
        SWITCH_NODE_ORDER_URL = ApiBaseUrl + "Node/SwitchNodeOrder_Sock5";
        SEND_VERIFICATION_CODE_URL = ApiBaseUrl + "User/SendVerificationCode";
        REGISTER_URL = ApiBaseUrl + "User/Register";
        FORGET_PASSWORD_URL = ApiBaseUrl + "User/ForgetPassword";
    }


}

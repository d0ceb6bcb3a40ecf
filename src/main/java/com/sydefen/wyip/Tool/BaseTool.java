/*
 * Static helpers shared across the app: blocking HTTP requests and connectivity probes on
 * HttpURLConnection, shell calls for ping and the CPU ABI, package-manager queries for installed
 * apps, input-format regexes, string and list utilities, and error toasts and dialogs. request and
 * testHttp block until the server answers or times out, so they belong off the main thread. Most
 * members are static; only the loading dialog and the version and no-node dialogs need an
 * instance, and showLoad must run before cancelLoad because both use mMiniLoadingDialog. The
 * version dialog's update button calls CheckNewVersion, which can start UpdateManager's download.
 */
package com.sydefen.wyip.Tool;

import android.app.AlertDialog;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.webkit.WebView;
import android.widget.TextView;

import com.blankj.utilcode.util.ToastUtils;
import com.sydefen.wyip.CrashLog.Logs;
import com.sydefen.wyip.Data.AppInfo;
import com.sydefen.wyip.Data.Config;
import com.sydefen.wyip.Data.GlobalVariable;
import com.sydefen.wyip.R;
import com.xuexiang.xui.utils.WidgetUtils;
import com.xuexiang.xui.widget.dialog.MiniLoadingDialog;
import com.xuexiang.xui.widget.dialog.materialdialog.MaterialDialog;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.PrintWriter;
import java.net.HttpURLConnection;
import java.net.URL;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Random;
import java.util.Set;

import org.json.JSONObject;

public class BaseTool {
    /**
     * Assigned by showLoad and cleared by cancelLoad, so cancelLoad relies on showLoad having run
     * first on the same instance.
     */
    MiniLoadingDialog mMiniLoadingDialog;

    //map拼接URL
    private static String MapToPostData(Map<String, Object> map) {
        // Builds a form-encoded body by joining Uri.encode'd key=value pairs with "&", in the
        // map's iteration order; for example {a="1 2", b=3} gives "a=1%202&b=3". A null or empty
        // map gives "", which request reads as "send a GET".
        if (map == null || map.size() == 0) {
            return "";
        }
        String PostData = "";
        //遍历map
        for (Map.Entry<String, Object> entry : map.entrySet()) {
            PostData += (PostData.isEmpty() ? "" : "&") + Uri.encode(entry.getKey()) + "=" + Uri.encode(entry.getValue().toString());
        }
        return PostData;
    }

    //同步请求
    public static String request(String url, Map<String, Object> map) {
        // Sends a GET when the encoded body is empty and a POST otherwise, then returns the whole
        // response body; any exception is printed and the method falls through to return null.
        String response = null;
        String PostData = MapToPostData(map); //地址拼接
        HttpURLConnection connection = null;  //创建联接地址
        InputStream inputStream = null;
        try {
            URL address = new URL(url);
            connection = (HttpURLConnection) address.openConnection();
            connection.setDoInput(true);
            connection.setUseCaches(false);

            connection.setRequestProperty("User-Agent", "Mozilla/5.0(compatible)");
            connection.setRequestProperty("Accept", "*/*");
            //Post请求
            if (PostData.isEmpty()) {
                // GET uses 5-second connect and read limits, while the POST branch keeps the
                // 5-second connect limit but sets the read timeout to 0, meaning it waits for the
                // response without a limit.
                connection.setRequestMethod("GET");
                connection.setReadTimeout(5000);
                connection.setConnectTimeout(5000);
            } else {
                connection.setRequestMethod("POST");
                connection.setDoOutput(true);
                connection.setReadTimeout(0);
                connection.setConnectTimeout(5000);
                // The body is written and flushed before getInputStream so that it goes out as
                // part of the request whose response is read below.
                PrintWriter printWriter = new PrintWriter(connection.getOutputStream());
                printWriter.write(PostData);
                printWriter.flush();
            }

            inputStream = connection.getInputStream();
            // The response is always decoded as GB2312, whatever charset the server declares, and
            // readLine drops line terminators, so the lines are joined with no separator.
            BufferedReader reader = new BufferedReader(new InputStreamReader(inputStream, "gb2312"));
            StringBuilder totalStr = new StringBuilder();
            String str;
            while ((str = reader.readLine()) != null) {
                totalStr.append(str);
            }
            //总体输出
            inputStream.close();

            connection.disconnect();
            return totalStr.toString();
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            // Runs on both success and failure, so the stream and connection are released even
            // when reading throws.
            if (inputStream != null) {
                try {
                    inputStream.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
            if (connection != null) {
                connection.disconnect();
            }
        }
        // Only reached after an exception, because the success path returns inside the try, so
        // this always returns null.
        return response;
    }

    //判断是否安装了特定的(Google)应用
    public static boolean isSpecialAppInstalled(Context context, String PackageName) {
        if (PackageName == null || PackageName.length() == 0) {
            return false;
        }
        //获取PackageManager类
        PackageManager packageManager = context.getPackageManager();

        //包名检查
        try {
            packageManager.getPackageInfo(PackageName, 0);
            return true;
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
        return false;
    }

    //Ping
    public static String pingDelay(String ipAddressString) {
        String pingDelay = "";
        try {
            Process process = Runtime.getRuntime().exec("/system/bin/ping -c 4 " + ipAddressString);
            BufferedReader reader = new BufferedReader(new InputStreamReader(process.getInputStream()));

            for (String line = reader.readLine(); line != null; line = reader.readLine()) {
                if (line.contains("avg")) {
                    // Example: in "rtt min/avg/max/mdev = 10.123/20.456/30.789/1.0 ms" the first
                    // "/" at or after index 20 is the one after 10.123, and the substring runs up
                    // to the next ".", giving "20".
                    int indexOf = line.indexOf("/", 20);
                    pingDelay = line.substring(indexOf + 1, line.indexOf(".", indexOf));
                }
            }
            process.destroy();
        } catch (IOException e) {
            e.printStackTrace();
        }
        return pingDelay == "" ? "-" : pingDelay;
    }

    //显示报错消息弹窗
    public static void TipFailedMessage(String tipType, String boxTitle, String errorTip, String toastLong) {
        if (errorTip == null) {
            errorTip = "";
        }
        if (toastLong == null) {
            toastLong = "";
        }
        if (errorTip.contains("SocketTimeoutException") || errorTip.contains("timeout")) {
            toastLong = boxTitle + "：请求超时";
        } else if (errorTip.contains("ConnectException")) {
            toastLong = boxTitle + "：本地网络异常";
        }
        switch (tipType) {
            case "Toast":
                ToastUtils.showLong(toastLong);
                break;
            default:
                break;
        }
        Logs.error(boxTitle, errorTip);
    }

    //加载404
    public static void Load404(WebView view, String loadUrl) {
        if (loadUrl.contains("404") || loadUrl.contains("500") || loadUrl.contains("Error") || loadUrl.contains("无法打开")) {
            view.loadUrl("file:///android_asset/html/404.html");
        }
    }

    //业务H5以外的链接交给系统打开，不在带桥接的WebView里加载
    public static boolean openOutsidePage(WebView view, String url) {
        if (url.startsWith(Config.BUSINESS_H5_URL)) {
            return false;
        }
        try {
            view.getContext().startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(url)).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
        } catch (ActivityNotFoundException e) {
            Logs.error("无法打开链接", url);
        }
        return true;
    }

    //获取随机整数
    public static int getRandomInt(int min , int max) {
        Random random = new Random();
        return random.nextInt(max - min + 1) + min;
    }

    //加载动画
    public void showLoad(Context mContext, String mTitle) {
        mMiniLoadingDialog = WidgetUtils.getMiniLoadingDialog(mContext);
        mMiniLoadingDialog.updateMessage(mTitle);
        mMiniLoadingDialog.show();
    }

    //关闭动画
    public void cancelLoad() {
        mMiniLoadingDialog.dismiss();
        mMiniLoadingDialog = null;
    }

    //测试网络连通性
    public static int testHttp(String urlString){
        if (GlobalVariable.isDisableNetworkVPN) {
            return -2;
        }
        try {
            URL url = null;
            // A null urlString picks a random entry of Config.DELAYED_CHECK_URLS through
            // getRandomInt(0, size - 1); an empty list makes nextInt(0) throw, which the catch
            // turns into -1.
            if (urlString == null) {
                //随机一个网址
                int Index = BaseTool.getRandomInt(0, Config.DELAYED_CHECK_URLS.size() - 1);
                String testUrl = Config.DELAYED_CHECK_URLS.get(Index);
                url = new URL(testUrl);
            } else {
                url = new URL(urlString);
            }
            HttpURLConnection connection = (HttpURLConnection) url.openConnection();
            connection.setRequestMethod("GET");
            connection.setConnectTimeout(10000);
            connection.setReadTimeout(10000);
            connection.connect();
            long startTime = System.currentTimeMillis();
            int responseCode = connection.getResponseCode(); //连接失败会报错
            long costTime = System.currentTimeMillis( ) - startTime;
            connection.disconnect();
            if (responseCode == 200){
                return (int) costTime;
            } else {
                return 0;
            }
        } catch (Exception e){
            return -1;
        }

    }

    //数组插入(无重复)
    public static String[] StringsInsert(String[] filterAppPackageArray, String appPackage) {
        //初始
        if (filterAppPackageArray == null) {
            // Returns a new array one element longer with appPackage appended, or the same array
            // when appPackage is empty or already present; null input is treated as an empty
            // array. Example: ["a"] with "b" gives ["a","b"], and ["a"] with "a" returns the
            // original array.
            filterAppPackageArray = new String[0];
        }
        //跳过重复问题
        if (appPackage.isEmpty()) {
            return filterAppPackageArray;
        } else {
            for (String string : filterAppPackageArray) {
                if (string.equals(appPackage)) {
                    return filterAppPackageArray;
                }
            }
        }
        //添加新值
        String[] newStrings = new String[filterAppPackageArray.length + 1];
        for (int i = 0; i < filterAppPackageArray.length; i++) {
            newStrings[i] = filterAppPackageArray[i];
        }
        newStrings[filterAppPackageArray.length] = appPackage;
        return newStrings;
    }

    //字符串转Json - {string}
    public static JSONObject ConvertJson(String content) {
        // Returns null when the content does not parse and logs the raw text, so callers must
        // check for null.
        try {
            return new JSONObject(content);
        } catch (Exception e) {
            Logs.error("工具类", content);
        }
        return null;
    }

    //升级版本
    public static void CheckNewVersion( Context mContext) {
        //服务器最新版本号
        String VersionNew = Config.VERSION_NEW;
        //检查版本更新
        if ("3.7.2".equals(VersionNew)) {
            // Reached only when Config.VERSION_NEW equals the version string written here; any
            // other value, older or newer, takes the update branch.
            XToastUtils.ToastMsg("当前已经是最新版本", "success",0);
        } else {
            // Starts the download and progress dialog straight away, with no further confirmation.
            UpdateManager mUpdateManager = new UpdateManager(mContext);
            mUpdateManager.showDownloadDialog();
        }
    }

    //取字母和数字混合字符串数组
    public static String GetRandomChar(int length) {
        StringBuffer string = new StringBuffer();
        for (int i = 0; i < length; i++) {
            string.append("0123456789QWERTYUIOPASDFGHJKLZXCVBNMabcdefghijklmnopqrstuvwxyz".charAt((int) (Math.random() * 62)));
        }
        return string.toString();
    }

    //MD5加密
    public static String md5(String string) {
        // Produces 32 lowercase hex characters, with each byte padded to two digits (for example
        // 0x0f becomes "0f"); null or empty input returns "" without hashing.
        if (TextUtils.isEmpty(string)) {
            return "";
        }
        try {
            MessageDigest md5 = MessageDigest.getInstance("MD5");
            byte[] bytes = md5.digest(string.getBytes());
            String result = "";
            for (byte b : bytes) {
                String temp = Integer.toHexString(b & 0xff);
                if (temp.length() == 1) {
                    temp = "0" + temp;
                }
                result += temp;
            }
            return result;
        } catch (NoSuchAlgorithmException e) {
            e.printStackTrace();
            return "";
        }
    }

    //获取手机CPU型号
    public static String GetCPUAbi(){
        String CPUAbi = "";
        try {
            Process process = Runtime.getRuntime().exec("getprop ro.product.cpu.abi");
            BufferedReader reader = new BufferedReader(new InputStreamReader(process.getInputStream()));
            CPUAbi = reader.readLine();
            process.destroy();
        } catch (IOException e) {
            e.printStackTrace();
        }
        return CPUAbi;
    }

    //获取手机所有程序
    public static ArrayList<AppInfo> getAllAppInfo(Context context, boolean noSystem, boolean imageLoad) {
        ArrayList<AppInfo> ai_list = new ArrayList<AppInfo>();
        AppInfo app = null;
        PackageManager packageManager = context.getPackageManager();
        List<PackageInfo> appList = packageManager.getInstalledPackages(0);
        for (PackageInfo pi : appList) {
            app = new AppInfo();
            //去除系统app
            if (((pi.applicationInfo.flags & ApplicationInfo.FLAG_SYSTEM) != 0) && noSystem) {
                continue;
            }
            //是否显示icon
            if (imageLoad) {
                Drawable drawableIc = pi.applicationInfo.loadIcon(packageManager);
                app.setIcon(drawableIc);
            }
            //设置label、包名
            String label = packageManager.getApplicationLabel(pi.applicationInfo).toString();
            app.setLabel(label);
            app.setPackage_name(pi.applicationInfo.packageName);
            //去除本应用
            if (app.package_name.equals("com.sydefen.wyip")) {
                continue;
            }
            //加入数组
            ai_list.add(app);
        }
        return ai_list;
    }

    //获取手机所有程序(有黑名单)
    public static ArrayList<AppInfo> getAllAppInfo2(Context context, boolean imageLoad) {
        ArrayList<AppInfo> ai_list = new ArrayList<AppInfo>();
        AppInfo app = null;
        String ITEM_CHECKED_NO = "";
        // Copies the global list so that adding this app's own package does not change the shared
        // list.
        List<String> appPackages = new ArrayList<>(GlobalVariable.ITEM_CHECKED.systemFilterAppPackageList);
        appPackages.add("com.sydefen.wyip"); //屏蔽自己APP
        for (String Item : appPackages) {
            // Wrapping each name in brackets makes the contains check match whole package names
            // only: with "[com.x][com.sydefen.wyip]", "com.x.y" is looked up as "[com.x.y]", is
            // not found, and is kept.
            ITEM_CHECKED_NO += "[" + Item + "]";
        }

        PackageManager packageManager = context.getPackageManager();
        List<PackageInfo> appList = packageManager.getInstalledPackages(0);
        for (PackageInfo pi : appList) {
            app = new AppInfo();
            //去除系统app
            if (((pi.applicationInfo.flags & ApplicationInfo.FLAG_SYSTEM) != 0)) {
                continue;
            }
            //是否显示icon
            if (imageLoad) {
                Drawable drawableIc = pi.applicationInfo.loadIcon(packageManager);
                app.setIcon(drawableIc);
            }
            //设置label、包名
            String label = packageManager.getApplicationLabel(pi.applicationInfo).toString();
            app.setLabel(label);
            app.setPackage_name(pi.applicationInfo.packageName);
            //去黑名单
            if (ITEM_CHECKED_NO.contains("[" + pi.applicationInfo.packageName + "]")) {
                continue;
            }
            //加入数组
            ai_list.add(app);
        }
        return ai_list;
    }

    //判断数组去重
    public static List<String> arrayDeduplication(List<String> ITEM_CHECKED1, List<String> ITEM_CHECKED2)
    {
        // When either list is empty the other list itself is returned, not a copy and without
        // removing its duplicates. Otherwise the union goes through a HashSet, so duplicates are
        // dropped and the order follows the set, not the input; ["a","b"] with ["b","c"] gives a,
        // b and c in set order.
        if (ITEM_CHECKED1.size() <= 0) {
            return ITEM_CHECKED2;
        } else if (ITEM_CHECKED2.size() <= 0) {
            return ITEM_CHECKED1;
        }
        List<String> listBig = new ArrayList<String>();
        for(String s2: ITEM_CHECKED1) {
            listBig.add(s2);
        }
        for(String s2: ITEM_CHECKED2) {
            listBig.add(s2);
        }
        Set<String> listSet = new HashSet<String>(listBig);
        List<String> listNew = new ArrayList<String>();
        for (String s3: listSet) {
            listNew.add(s3);
        }
        return  listNew;
    }

    //显示版本弹窗
    public void showDialog(Context context) {
        AlertDialog.Builder builder = new AlertDialog.Builder(context);
        View view = LayoutInflater.from(context).inflate(R.layout.vserion_update, null);
        TextView updateConnect = view.findViewById(R.id.updateVersion_text1);
        String versionTip = "发现新版本 " + Config.VERSION_NEW;
        updateConnect.setText(versionTip);
        builder.setView(view);
        TextView updateIgnore = view.findViewById(R.id.updateVersion_ignore);
        TextView updateUpdate = view.findViewById(R.id.updateVersion_update);

        //弹窗不可取消
        builder.setCancelable(false);
        builder.create();
        AlertDialog bomDialog = builder.show();
        // The transparent window background leaves only the inflated layout's own background
        // visible.
        bomDialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));

        //忽略
        updateIgnore.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                bomDialog.dismiss();
            }
        });
        //升级
        updateUpdate.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                //升级版本
                BaseTool.CheckNewVersion(context);
                //隐藏弹窗
                bomDialog.dismiss();
            }
        });
    }

    //无节点
    public void showNoNodeDialog(Context context, String displayError) {
        // A one-button dialog showing displayError under the app icon and name.
        new MaterialDialog.Builder(context)
                .iconRes(R.mipmap.ic_launcher)
                .title(R.string.app_name)
                .content(displayError)
                .negativeText("确定")
                .show();
    }

    //手机号
    public static boolean isMobile(String str) {
        // Eleven digits, starting with 1 and a second digit from 3 to 9, so "13800138000" matches
        // and "12800138000" does not.
        return str != null && str.matches("^1[3-9]\\d{9}$");
    }

    //密码：6-16位字母或数字
    public static boolean isPassword(String str) {
        // Letters and digits only, 6 to 16 characters, so "abc123" matches and "abc12" (5
        // characters) or "abc_123" do not.
        return str != null && str.matches("^[A-Za-z0-9]{6,16}$");
    }

    //验证码：6位数字
    public static boolean isVerificationCode(String str) {
        // Exactly six digits.
        return str != null && str.matches("^\\d{6}$");
    }

    //QQ号：5-12位数字，不以0开头
    public static boolean isQQ(String str) {
        // Five to twelve digits with a first digit of 1 to 9, so "10000" matches and "01234" does
        // not.
        return str != null && str.matches("^[1-9]\\d{4,11}$");
    }

    //打开QQ或TIM聊天，gf为官方(企业)客服号
    public static void openQqOrTim(String qq, boolean gf, Context context) {
        if (!isSpecialAppInstalled(context, "com.tencent.mobileqq") && !isSpecialAppInstalled(context, "com.tencent.tim")) {
            XToastUtils.ToastMsg("您的手机没有安装QQ哦，请安装后再试", "info", 0);
            return;
        }
        // The qq value is appended to the URL without encoding.
        String url = "mqqwpa://im/chat?chat_type=" + (gf ? "crm" : "wpa") + "&uin=" + qq;
        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }

}

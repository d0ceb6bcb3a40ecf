/*
 * Turns a node-supplied string of package names into a system filter list and a disabled-app
 * array, then splits the user's app filter setting into proxy-only and bypass package lists.
 * setSystemDistributeAppPackage ends by calling SetFitterPackage, so systemAppNameStr must be set
 * before it runs.
 */
package com.sydefen.wyip.Data;

import java.util.ArrayList;
import java.util.List;

public class ItemChecked
{
	public String[] disableAppList = {"1*&!$#4"};                    //禁用应用列表
	public String foregroundAppName;                                 //当前前台应用名
	public boolean isChecked = true;
	public String appNameError;
	public String systemAppNameStr = "";                             //节点下发的系统过滤应用
	public List<String> systemFilterAppPackageList = new ArrayList<>(); //系统过滤应用包名
	public List<String> proxyAppPackageList = new ArrayList<>();     //只代理的应用(为空则代理全部)
	public List<String> bypassAppPackageList = new ArrayList<>();    //不代理的应用

	//节点下发的系统过滤应用：不走代理，也不在应用过滤里显示
	public void setSystemDistributeAppPackage() {
		List<String> list = new ArrayList<>();
		// Runs of commas, semicolons or whitespace separate names; ",a.b; c.d" gives an empty
		// first item, which is skipped below.
		for (String item : systemAppNameStr.split("[,;\\s]+")) {
			if (!item.isEmpty()) {
				list.add(item);
			}
		}
		systemFilterAppPackageList = list;
		disableAppList = list.isEmpty() ? new String[]{"1*&!$#4"} : list.toArray(new String[0]);
		SetFitterPackage();
	}

	//按应用过滤设置，得出VPN只代理或不代理的应用
	public void SetFitterPackage() {
		List<String> userList = new ArrayList<>();
		for (String item : HostDataManage.getFilterAppPackage().split(";")) {
			if (!item.isEmpty() && !systemFilterAppPackageList.contains(item)) {
				userList.add(item);
			}
		}
		List<String> proxy = new ArrayList<>();
		// System-filtered packages are bypassed even with the app filter off, and in that case
		// proxy stays empty.
		List<String> bypass = new ArrayList<>(systemFilterAppPackageList);
		if (HostDataManage.isEnableAppFilter()) {
			if (HostDataManage.isSkipNoProxyApp()) {
				bypass.addAll(userList);
			} else {
				proxy = userList;
			}
		}
		proxyAppPackageList = proxy;
		bypassAppPackageList = bypass;
	}
}

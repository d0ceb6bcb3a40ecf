package com.sydefen.wyip.Data;

public class ItemChecked
{
	/**
	 * Starts with one entry, so the default array is never empty.
	 */
	public String[] disableAppList = {"1*&!$#4"};                    //禁用应用列表
	public String foregroundAppName;                                 //当前前台应用名
	public boolean isChecked = true;
	public String appNameError;
}

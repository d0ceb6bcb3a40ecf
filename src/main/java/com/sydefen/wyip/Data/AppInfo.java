/*
 * Plain mutable record of one installed app, holding its label, package name and icon plus a
 * selection flag that starts false; MyAdapter shows the label and icon.
 */
package com.sydefen.wyip.Data;

import android.graphics.drawable.Drawable;

//手机应用信息
public class AppInfo {
    public String label;
    public String package_name;
    public Drawable icon;
    public boolean isCheck = false;

    public void setLabel(String label) {
        this.label = label;
    }

    public void setPackage_name(String package_name) {
        this.package_name = package_name;
    }

    public void setIcon(Drawable icon) {
        this.icon = icon;
    }
}

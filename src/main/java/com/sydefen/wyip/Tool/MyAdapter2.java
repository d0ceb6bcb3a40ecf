/*
 * ListView adapter for choosing which apps are routed: each row shows an app's label, icon and
 * checkbox from the AppInfo list it was given. Tapping a checkbox flips that item's isCheck and
 * immediately saves the checked package names, joined with ";", through
 * HostDataManage.setFilterAppPackage. The list is used by reference, so the caller's AppInfo
 * objects are the ones changed.
 */
package com.sydefen.wyip.Tool;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import com.sydefen.wyip.Data.AppInfo;
import com.sydefen.wyip.Data.HostDataManage;
import com.sydefen.wyip.R;

import java.util.ArrayList;
import java.util.List;

//应用分流adapter
public class MyAdapter2 extends BaseAdapter {
    private Context mContext;
    private LayoutInflater mInflater;
    /**
     * Stored by reference, not copied.
     */
    private List<AppInfo> mAppInfos;

    public MyAdapter2(Context context, List<AppInfo> appInfos) {
        mContext = context;
        mAppInfos = appInfos;
        mInflater = LayoutInflater.from(context);
    }

    @Override
    public int getCount() {
        return mAppInfos.size();
    }

    @Override
    public Object getItem(int position) {
        return mAppInfos.get(position);
    }

    @Override
    public long getItemId(int position) {
        // Uses the position as the id, so ids do not stay with an item if the list changes.
        return position;
    }

    /**
     * Kept in the row's tag so recycled rows skip the findViewById lookups.
     */
    static class ViewHolder {
        public CheckBox checkboxOperateData;
        public TextView textTitle;
        public ImageView icon;
    }

    //获取视图
    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder viewHolder;
        if (convertView == null) {
            convertView = mInflater.inflate(R.layout.list_item_data2, null);
            viewHolder = new ViewHolder();
            viewHolder.checkboxOperateData = convertView.findViewById(R.id.checkbox_operate_data);
            viewHolder.textTitle = convertView.findViewById(R.id.text_title);
            viewHolder.icon = convertView.findViewById(R.id.phone_app_icon);
            convertView.setTag(viewHolder);
        } else {
            viewHolder = (ViewHolder) convertView.getTag();
        }
        // 获取当前的AppInfo
        AppInfo info = mAppInfos.get(position);
        if (info != null) {
            // 设置标题文本为应用名称
            viewHolder.textTitle.setText(info.label);
            // 设置应用图标
            viewHolder.icon.setImageDrawable(info.icon);
            // 设置复选框是否选中
            viewHolder.checkboxOperateData.setChecked(info.isCheck);
            // 设置复选框点击监听器
            viewHolder.checkboxOperateData.setOnClickListener(view -> {
                // The listener is set again on every bind, so a recycled row's checkbox acts on
                // the item it currently shows. After the flip, the whole list is rescanned, so the
                // saved value always reflects every row.
                info.isCheck =! info.isCheck;
                List<String> newFilterAppPackage = new ArrayList<>();
                for (AppInfo appInfo: mAppInfos) {
                    if (appInfo.isCheck) {
                        newFilterAppPackage.add(appInfo.package_name);
                    }
                }
                // Example: with the first and third of three apps checked this saves "pkgA;pkgC"
                // in list order; with none checked it saves "".
                String newFilterApp = String.join(";", newFilterAppPackage);
                HostDataManage.setFilterAppPackage(newFilterApp);
            });
        }
        return convertView;
    }


}

/*
 * Feeds a list of AppInfo to a list view, one row per app showing its label and icon. Recycled
 * rows keep their looked-up views in a ViewHolder stored as the row's tag, so findViewById runs
 * only when a row is first inflated.
 */
package com.sydefen.wyip.Tool;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.sydefen.wyip.Data.AppInfo;
import com.sydefen.wyip.R;

import java.util.List;

//已选应用adapter
public class MyAdapter extends BaseAdapter {
    private LayoutInflater mInflater;
    private List<AppInfo> mAppInfos;

    public MyAdapter(Context context, List<AppInfo> appInfos) {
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
        // Ids equal positions, so they change whenever the list's order or size changes.
        return position;
    }

    static class ViewHolder {
        public TextView textTitle;
        public ImageView icon;
    }

    //获取视图
    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder viewHolder;
        if (convertView == null) {
            // Inflating with a null parent means the parent's layout params are not applied to the
            // row root.
            convertView = mInflater.inflate(R.layout.list_item_data, null);
            viewHolder = new ViewHolder();
            viewHolder.textTitle = convertView.findViewById(R.id.text_title);
            viewHolder.icon = convertView.findViewById(R.id.phone_app_icon);
            convertView.setTag(viewHolder);
        } else {
            // Assumes every recycled view was created by this adapter and carries a ViewHolder
            // tag.
            viewHolder = (ViewHolder) convertView.getTag();
        }
        AppInfo info = mAppInfos.get(position);
        viewHolder.textTitle.setText(info.label);
        // A null icon clears the image, so a recycled row never keeps the previous app's icon.
        viewHolder.icon.setImageDrawable(info.icon);
        return convertView;
    }
}

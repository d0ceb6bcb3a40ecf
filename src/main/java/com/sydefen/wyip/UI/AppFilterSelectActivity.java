/*
 * Lists every app with the currently filtered packages ticked, using MyAdapter2. On leaving,
 * through the back button or the back key, it makes AppFilterInfoActivity rebuild its list,
 * reapplies the filter setting and closes. It depends on AppFilterInfoActivity having loaded
 * allAppInfoList and having registered itself in GlobalVariable.
 */
package com.sydefen.wyip.UI;

import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.widget.ListView;

import androidx.appcompat.app.AppCompatActivity;

import butterknife.ButterKnife;
import butterknife.OnClick;

import com.sydefen.wyip.Data.AppInfo;
import com.sydefen.wyip.Data.GlobalVariable;
import com.sydefen.wyip.Data.HostDataManage;
import com.sydefen.wyip.R;
import com.sydefen.wyip.Tool.MyAdapter2;

import java.util.ArrayList;

/**
 *  所有应用的程序信息
 */

public class AppFilterSelectActivity extends AppCompatActivity {
    private ListView listView;
    private MyAdapter2 mAdapter;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        this.setContentView(R.layout.activity_app_select);
        ButterKnife.bind(this);

        this.listView = this.findViewById(R.id.listView);
        // The list is copied, but the AppInfo objects are shared with the cache, so isCheck set
        // here is also seen through AppFilterInfoActivity.allAppInfoList. This line throws if the
        // cache has not been loaded yet.
        ArrayList<AppInfo> appInfoList = new ArrayList<>(AppFilterInfoActivity.allAppInfoList);
        String[] FilterPackage = HostDataManage.getFilterAppPackage().split(";");
        // Only sets isCheck to true for saved packages; flags that are already true are left as
        // they are.
        for (String item : FilterPackage) {
            for (int i = 0; i < appInfoList.size(); i++) {
                if (item.equals(appInfoList.get(i).package_name)) {
                    appInfoList.get(i).isCheck = true;
                }
            }
        }
        this.mAdapter = new MyAdapter2(this, appInfoList);
        this.listView.setAdapter(this.mAdapter);
    }


    @OnClick(R.id.app1_back)
    public void onViewClicked(View view) {
        int id = view.getId();
        if (id == R.id.app1_back) {
            this.SetAppInfo();
        }
    }

    /**
     * The back key takes the same exit path as the on-screen back button, then lets the default
     * handling run.
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            this.SetAppInfo();
        }
        return super.onKeyDown(keyCode, event);
    }

    /**
     * false tells the list screen not to cancel a loading dialog, since none is shown on this
     * path; the rebuild runs on the main thread.
     */
    public void SetAppInfo(){
        GlobalVariable.APP_FILTER_INFO_ACTIVITY.SetAppInfo(false);
        GlobalVariable.ITEM_CHECKED.SetFitterPackage();
        this.finish();
    }

}

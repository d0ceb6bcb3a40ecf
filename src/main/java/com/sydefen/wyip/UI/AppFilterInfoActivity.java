/*
 * Shows the apps currently picked for per-app proxy filtering, along with two switches: one turns
 * filtering on, the other chooses between skipping those apps and proxying only them. onCreate
 * binds the views and registers the activity in GlobalVariable so AppFilterSelectActivity can call
 * back into it. It then syncs the switches from HostDataManage and builds the list on a worker
 * thread. SetAppInfo does its work off the main thread and reports through UIHandle, where message
 * 2 shows the loading dialog, 1 cancels it and 3 attaches the built adapter. The static
 * allAppInfoList is loaded once and shared with the select screen.
 */
package com.sydefen.wyip.UI;

import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.widget.ListView;
import android.widget.Switch;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.blankj.utilcode.util.ActivityUtils;
import com.sydefen.wyip.Data.AppInfo;
import com.sydefen.wyip.Data.GlobalVariable;
import com.sydefen.wyip.Data.HostDataManage;
import com.sydefen.wyip.R;
import com.sydefen.wyip.Tool.BaseTool;
import com.sydefen.wyip.Tool.MyAdapter;

import java.util.ArrayList;
import java.util.List;

public class AppFilterInfoActivity extends AppCompatActivity {
    /**
     * Created along with the activity, so its messages are handled on the main thread even when
     * UpdateUI is called from the loader thread.
     */
    private final UIHandle handle = new UIHandle();
    private MyAdapter mAdapter;

    @BindView(R.id.SpecifyApplicationBtn)
    Switch mSpecifyApplicationBtn;
    @BindView(R.id.isSkipApp)
    Switch mIsSkipApp;
    @BindView(R.id.constraintLayout3)
    ConstraintLayout constraintLayout3;
    @BindView(R.id.constraintLayout5)
    ConstraintLayout constraintLayout5;
    @BindView(R.id.listView)
    ListView mListView;
    @BindView(R.id.tipTextView)
    TextView mTipTextView;

    /**
     * Filled by the first SetAppInfo call and reused after that. It stays null until that first
     * load ends, and AppFilterSelectActivity copies it.
     */
    public static ArrayList<AppInfo> allAppInfoList;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        this.setContentView(R.layout.activity_app_info);

        ButterKnife.bind(this);
        GlobalVariable.APP_FILTER_INFO_ACTIVITY = this;

        // Runs before the listeners are attached, so restoring the saved switch states does not
        // fire them and write the same values back to HostDataManage.
        this.setAppSelectUi(true);
        this.mSpecifyApplicationBtn.setOnCheckedChangeListener((buttonView, isChecked) -> {
            HostDataManage.setEnableAppFilter(isChecked);
            GlobalVariable.ITEM_CHECKED.SetFitterPackage();
            if(isChecked){
                //应用指定开启
                GlobalVariable.CONFIG_ACTIVITY.mSelectAppSwitch.setText("开启");
            }else{
                //应用指定关闭
                GlobalVariable.CONFIG_ACTIVITY.mSelectAppSwitch.setText("关闭");
            }

            // Passes false so the switches are not set again from inside their own change
            // listener.
            this.setAppSelectUi(false);
        });

        //是否跳过以下应用不代理
        this.mIsSkipApp.setOnCheckedChangeListener((buttonView, isChecked) -> {
            HostDataManage.setSkipNoProxyApp(isChecked);
            GlobalVariable.ITEM_CHECKED.SetFitterPackage();
            if(isChecked){
                //启用过滤
                mTipTextView.setText("代理成功后以下应用将不代理");
            }else{
                //不启用过滤
                mTipTextView.setText("代理成功后将只代理以下应用");
            }

        });

        //显示加载框
        this.UpdateUI(2);

        // The list is built on a worker thread; the dialog shown by UpdateUI(2) just above stays
        // up until SetAppInfo(true) posts message 1.
        new Thread(() -> this.SetAppInfo(true)).start();
    }
    /**
     * Wraps the code in a Message for UIHandle, so any thread may call it: 1 hides the loading
     * dialog, 2 shows it, 3 attaches mAdapter to the list.
     */
    public void UpdateUI(int type){
        Message msg = new Message();
        msg.what = type;
        this.handle.sendMessage(msg);
    }

    /**
     * Visibility follows only the stored filter flag, and the tip text follows the skip flag.
     * isSetUI additionally pushes both stored flags into the switches.
     */
    public void setAppSelectUi(boolean isSetUI){
        if(HostDataManage.isEnableAppFilter()){
            this.constraintLayout3.setVisibility(View.VISIBLE);
            this.constraintLayout5.setVisibility(View.VISIBLE);
            this.mTipTextView.setVisibility(View.VISIBLE);
            if(HostDataManage.isSkipNoProxyApp()){
                this.mTipTextView.setText("代理成功后以下应用将不代理");
            }else{
                this.mTipTextView.setText("代理成功后将只代理以下应用");
            }
        }else{
            this.constraintLayout3.setVisibility(View.GONE);
            this.constraintLayout5.setVisibility(View.GONE);
            this.mTipTextView.setVisibility(View.GONE);
        }

        if(isSetUI){
            this.mSpecifyApplicationBtn.setChecked(HostDataManage.isEnableAppFilter());
            this.mIsSkipApp.setChecked(HostDataManage.isSkipNoProxyApp());
        }
    }

    /**
     * Keeps only the saved packages that are not in the system filter list and that match a loaded
     * app. For example, a setting of "a;b" with "b" in the system list gives the AppInfo entries
     * whose package_name is "a". isLoad is true only on the first load, the one that showed the
     * dialog.
     */
    public void SetAppInfo(boolean isLoad){
        if(allAppInfoList == null){
            allAppInfoList = BaseTool.getAllAppInfo2(this, true);
        }

        ArrayList<AppInfo> appInfoList = new ArrayList<>();
        // The setting is a semicolon-separated package list; an empty setting splits into a single
        // empty entry.
        String[] FilterPackage = HostDataManage.getFilterAppPackage().split(";");
        List<String> SystemFilterPackageList = GlobalVariable.ITEM_CHECKED.systemFilterAppPackageList;
        for(String item : FilterPackage){
            if(!SystemFilterPackageList.contains(item)){
                for(int i = 0; i < allAppInfoList.size(); i++){
                    if(item.equals(allAppInfoList.get(i).package_name)){
                        appInfoList.add(allAppInfoList.get(i));
                    }
                }
            }
        }

        this.mAdapter = new MyAdapter(this, appInfoList);
        if(isLoad){
            this.UpdateUI(1);
        }
        // Always posted, so the list is refreshed even when no dialog was shown.
        this.UpdateUI(3);
    }

    @OnClick({R.id.app1_back, R.id.constraintLayout4})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.app1_back:
                finish();
                break;
            // Opens the screen where apps are ticked; that screen refreshes this list when it
            // closes.
            case R.id.constraintLayout4:
                ActivityUtils.startActivity(AppFilterSelectActivity.class);
                break;
            default:
                break;
        }
    }

    class UIHandle extends Handler {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                case 1:
                    GlobalVariable.baseTool.cancelLoad();
                    break;
                case 2:
                    GlobalVariable.baseTool.showLoad(AppFilterInfoActivity.this, "加载中...");
                    break;
                case 3:
                    AppFilterInfoActivity.this.mListView.setAdapter(AppFilterInfoActivity.this.mAdapter);
                default:
                    break;
            }
        }
    }
}

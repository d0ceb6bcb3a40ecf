/*
 * Drives the home screen of a VPN client: it shows connection state, node and account details, and
 * starts connect, disconnect, node-switch and latency-test actions. Every view change goes through
 * UpdateUI, which posts a msg.what code to the UIHandle handler, so worker threads and other
 * classes (through GlobalVariable.HOME_FRAGMENT and outsideChangeUI) change views only on the
 * handler's thread. The isExecuting flag gates user operations: it is set when a request starts
 * and cleared by disConnectedUI or after the cooldown that connectedUI runs. A success counter,
 * reset on a fixed cycle by startSwitchSleep, picks a short or long cooldown, and startAutoSwitch
 * arms a timed node switch after each successful connection.
 */
package com.sydefen.wyip.FragmentView;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.res.Configuration;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.blankj.utilcode.util.ActivityUtils;
import com.sydefen.wyip.Data.Config;
import com.sydefen.wyip.Data.GetNodeData;
import com.sydefen.wyip.Data.GlobalVariable;
import com.sydefen.wyip.Data.HostDataManage;
import com.sydefen.wyip.Data.NodeData;
import com.sydefen.wyip.NetworkRequest.InitializationRequest;
import com.sydefen.wyip.NetworkRequest.Network;
import com.sydefen.wyip.NetworkRequest.SwitchNodeRequest;
import com.sydefen.wyip.R;
import com.sydefen.wyip.Tool.BaseTool;
import com.sydefen.wyip.Tool.BreatheView;
import com.sydefen.wyip.Tool.RollTextView;
import com.sydefen.wyip.UI.CenterSYBZActivity;
import com.sydefen.wyip.UI.CenterYJFKActivity;
import com.sydefen.wyip.UI.SelectAreaActivity;
import com.sydefen.wyip.UI.SelectNodeActivity;
import com.sydefen.wyip.UI.SwitchItemActivity;
import com.sydefen.wyip.UI.SwitchRuleActivity;
import com.sydefen.wyip.UIDialogs.XToastUtils;
import com.sydefen.wyip.service.V2RayServiceManager;
import com.sydefen.wyip.util.Utils;

import java.util.Date;

import org.json.JSONObject;

public class HomeTabFragment extends Fragment {
    @BindView(R.id.connectStateIconImageView)
    ImageView mConnectStatue;
    @BindView(R.id.nodeOrder)
    TextView mNodeOrderTextView;

    @BindView(R.id.usernameTextView)
    TextView mUsernameTextView;
    @BindView(R.id.home_tip_message)
    RollTextView mHomeTipMessage;
    @BindView(R.id.expireTimeTextView2)
    TextView mExpireTimeTextView2;
    @BindView(R.id.deviceNumber)
    TextView mDeviceNumber;
    @BindView(R.id.versionTextView)
    TextView mVersionTextView;
    @BindView(R.id.updateSoftTextView)
    TextView mUpdateSoftTextView;
    @BindView(R.id.brv1)
    BreatheView mBrv1;
    @BindView(R.id.brv2)
    BreatheView mBrv2;
    @BindView(R.id.brv3)
    BreatheView mBrv3;

    @BindView(R.id.areaNameView)
    TextView mAreaNameTextView;
    @BindView(R.id.itemNameTextView)
    TextView mItemNameTextView;
    @BindView(R.id.ipInfoTextView)
    TextView mIpInfoTextView;
    @BindView(R.id.taocanTextView)
    TextView mTaocanTextView;
    @BindView(R.id.delayTextView)
    TextView mDelayTextView;
    @BindView(R.id.xuanZhuanImageView)
    ImageView mXuanZhuanImageView;
    @BindView(R.id.errorTipText)
    TextView mErrorTipTextView;
    @BindView(R.id.disConnectButton)
    TextView mDisConnectButton;
    @BindView(R.id.textDisConnect)
    TextView mTextDisConnect;
    @BindView(R.id.disconnect)
    ImageView mDisconnect;
    @BindView(R.id.SwitchIpTipTextView)
    TextView mSwitchIpTipTextView;
    @BindView(R.id.SwitchIpTipTextView2)
    TextView mSwitchIpTipTextView2;

    /**
     * Posts the delayed starts of the second and third breathing rings so the three pulses are
     * staggered.
     */
    Handler breathingLampHandler = new Handler();
    Runnable breathingLampRunnable1 = null;
    Runnable breathingLampRunnable2 = null;
    private View view;
    private Context context;
    /**
     * True from HANDLE_CONNECT_TEST_DELAY until HANDLE_CONNECT_DELAY is handled; while set, a tap
     * on the delay text starts no second ping.
     */
    private boolean isPinging = false;
    /**
     * Set from the orientation in onCreateView; the breathing animation and the size changes run
     * only in portrait.
     */
    private boolean isPortrait = true;
    /**
     * Text that HANDLE_CONNECT_DELAY copies into the delay view; writers set it first and then
     * post that code.
     */
    private String delay = "一 ms";
    /**
     * Gate for user operations: set when a connect, disconnect or switch starts, and cleared by
     * disConnectedUI or by the end of the cooldown thread in connectedUI.
     */
    public boolean isExecuting = false;

    /**
     * A Handler built with no Looper argument binds to the looper of the thread that creates this
     * fragment, so every handleMessage case runs there.
     */
    private final UIHandle handle = new UIHandle();
    /**
     * These are msg.what codes that UIHandle switches on. outsideChangeUI lets other classes send
     * them by these names.
     */
    public static final int HANDLE_DISCONNECTED = 1, HANDLE_CONNECTED = 2, HANDLE_CONNECTING = 3, HANDLE_CONNECT_BUTTON_ENABLE = 20, HANDLE_SET_ERROR_MESSAGE = 30, HANDLE_SET_EXPIRE_TIME_NORMAL = 40;

    /**
     * Private codes, posted only from inside this class: 41 by upDateExpire with the red flag, 100
     * by UpdateDelay and the UI resets, 101 by a delay-test tap.
     */
    private final int HANDLE_SET_EXPIRE_TIME_ERROR = 41;
    private final int HANDLE_CONNECT_DELAY = 100;
    private final int HANDLE_CONNECT_TEST_DELAY = 101;
    /**
     * Mailboxes read by the handler: a writer stores the text and then posts a code, so if two
     * writes land before the handler runs, both messages show the later text.
     */
    private String expireTimeString = "", exceptionMessage = "";

    // 定时器
    Handler AutoSwitchHandler = new Handler();
    /**
     * Replaced on each startAutoSwitch call; a tap on the state icon removes only the runnable
     * stored here.
     */
    Runnable AutoSwitchRunnable = null;
    public Boolean isAutoSwitch = false;

    Handler SwitchSleepHandler = new Handler();
    Runnable SwitchSleepRunnable = null;
    /**
     * Set when a connection succeeds; isDisAllowOperator measures the remaining cooldown from this
     * instant.
     */
    private Date SwitchSleepStartTime;
    /**
     * Counts successful connections since the last periodic reset; above
     * Config.QUICK_SWITCH_NUMBER the cooldown grows from 600 ms to 10 s.
     */
    private int SwitchSleepSwitchNumber = 0;
    /**
     * True only while the cooldown thread in connectedUI sleeps, which lets isDisAllowOperator
     * show the seconds left instead of the busy message.
     */
    private boolean isSuccessSleepTime = false;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {

        // Registers this instance as the target that other classes call, so the most recently
        // created fragment replaces any earlier one.
        GlobalVariable.HOME_FRAGMENT = this;
        if (this.getResources().getConfiguration().orientation == Configuration.ORIENTATION_PORTRAIT) {
            isPortrait = true;
        } else {
            isPortrait = false;
        }
        // Without an API base URL the activity is closed and the cached view is returned, which is
        // null on the first call.
        if (GlobalVariable.ApiBaseUrl == null) {
            GlobalVariable.HOME_ACTIVITY.finishActivity();
            return view;
        }

        context = getActivity();
        // The inflated view is cached, so the one-time setup (service creation, counter timer,
        // first connect) runs once per fragment instance and later calls reuse the same view.
        if (view == null) {
            V2RayServiceManager.INSTANCE.createV2Ray();
            // Starts the counter-reset loop, which runs at once and then every
            // Config.QUICK_SWITCH_CYCLE seconds.
            startSwitchSleep();
            GlobalVariable.NetworkExDealWay = HostDataManage.getErrorNetworkDealWay();
            GlobalVariable.HOME_ACTIVITY.CheckAppName();
            view = View.inflate(context, R.layout.fragment_tab_home, null);
            // Binding has to follow inflation and come before any use of the bound view fields
            // below.
            ButterKnife.bind(this, view);
            mHomeTipMessage.setText(GlobalVariable.HomeTipMessage);

            mVersionTextView.setText("3.7.2");
            mUsernameTextView.setText(GlobalVariable.userName);
            mDeviceNumber.setText(GlobalVariable.deviceNumber);

            if (isPortrait) {
                startBreathAction();
                setLayoutSize();
            }
//            判断是否有异常信息，有的话就直接显示异常，否则就重连
            if (GlobalVariable.loginActivityMessage != "") {
                showExceptionMessage(GlobalVariable.loginActivityMessage);
                UpdateUI(HANDLE_DISCONNECTED);
            } else {
                // isExecuting is raised so user taps are refused until the connect result arrives,
                // and the socket is closed before the VPN connect starts.
                UpdateUI(HANDLE_CONNECTING);
                this.isExecuting = true;
                GlobalVariable.socketRequest.disConnect();

                GlobalVariable.HOME_ACTIVITY.startVPNConnect();
                Network.getNetwork().CheckNodeExpireTime();
            }
        }

        // Runs on every onCreateView, not only the first: when the configured newest version
        // equals the built-in one, the update link is hidden.
        if (Config.VERSION_NEW.equals("3.7.2")) {
            mVersionTextView.setText("3.7.2");
            mUpdateSoftTextView.setVisibility(View.GONE);
        }


        return view;
    }

    /**
     * Icon and rings are sized from screen width with integer division before multiplying: for a
     * width of 1000 the icon is 333 px square and the rings 1000/24=41, 41*11=451 px, not 458. The
     * three rings share one LayoutParams object and so get the same size.
     */
    private void setLayoutSize() {
        ViewGroup.LayoutParams layoutParams = mConnectStatue.getLayoutParams();
        layoutParams.width = GlobalVariable.SCREEN_WIDTH / 3;
        layoutParams.height = GlobalVariable.SCREEN_WIDTH / 3;
        mConnectStatue.setLayoutParams(layoutParams);

        ViewGroup.LayoutParams layoutParams1 = mBrv1.getLayoutParams();
        layoutParams1.width = GlobalVariable.SCREEN_WIDTH / 24 * 11;
        layoutParams1.height = GlobalVariable.SCREEN_WIDTH / 24 * 11;
        mBrv1.setLayoutParams(layoutParams1);
        mBrv2.setLayoutParams(layoutParams1);
        mBrv3.setLayoutParams(layoutParams1);
    }

    /**
     * A single click handler for every bound button; the operations that change the connection
     * first pass the isDisAllowOperator gate.
     */
    @OnClick({R.id.feedbackImage, R.id.helpImage, R.id.nodeOrderSelectImageView, R.id.connectStateIconImageView, R.id.areaConfigTextView, R.id.itemNameTextView, R.id.updateSoftTextView, R.id.disConnectButton, R.id.delayTextView, R.id.switchRuleTextView, R.id.afterSaleImage})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.afterSaleImage:
                BaseTool.openQqOrTim("800000000", true, GlobalVariable.HOME_ACTIVITY);
                break;
            case R.id.switchRuleTextView:
                // The rule, area and item screens need an assigned node, meaning a non-null
                // NodeData.userNodeId; without one only a toast is shown.
                if (NodeData.userNodeId != null) {
                    ActivityUtils.startActivity(SwitchRuleActivity.class);
                } else {
                    XToastUtils.ToastMsg("当前设备未分配节点", "info", 0);
                }
                break;
            case R.id.feedbackImage:
                // 反馈
                ActivityUtils.startActivity(CenterYJFKActivity.class);
                break;
            case R.id.helpImage:
                // 使用帮助
                ActivityUtils.startActivity(CenterSYBZActivity.class);
                break;
            case R.id.nodeOrderSelectImageView:
                if (isDisAllowOperator()) {
                    return;
                }
                ActivityUtils.startActivity(SelectNodeActivity.class);
                break;
            case R.id.areaConfigTextView:
                if (NodeData.userNodeId != null) {
                    if (isDisAllowOperator()) {
                        return;
                    }
                    ActivityUtils.startActivity(SelectAreaActivity.class);
                } else {
                    XToastUtils.ToastMsg("当前设备未分配节点", "info", 0);
                }
                break;
            case R.id.itemNameTextView:
                if (NodeData.userNodeId == null) {
                    XToastUtils.ToastMsg("当前设备未分配节点", "info", 0);
                    return;
                }
                if (isDisAllowOperator()) {
                    return;
                }
                ActivityUtils.startActivity(SwitchItemActivity.class);
                break;
            case R.id.updateSoftTextView:
                BaseTool.CheckNewVersion(GlobalVariable.HOME_ACTIVITY);
                break;
            case R.id.disConnectButton:
                // 断开/连接
                if (isDisAllowOperator()) {
                    return;
                }
                // isExecuting is set before either branch; the disconnect path releases it through
                // HANDLE_DISCONNECTED, the reconnect path through the connect result.
                // isDisableNetworkVPN is reset so a later success re-arms auto switch and the
                // expiry check.
                this.isExecuting = true;
                GlobalVariable.isDisableNetworkVPN = false;
                if (GlobalVariable.isVPNRunning) {
                    GlobalVariable.nowRequest = "disconnect";
                    GlobalVariable.socketRequest.disConnect();
                    closeVPNConnect();
                    UpdateUI(HANDLE_DISCONNECTED);
                } else {
                    UpdateUI(HANDLE_CONNECTING);
                    GlobalVariable.nowRequest = "reconnect";
                    InitializationRequest.isReconnectRequest();
                }
                break;
            case R.id.connectStateIconImageView:
                // 切换节点
                if (isDisAllowOperator()) {
                    return;
                }
                this.isExecuting = true;
                GlobalVariable.isDisableNetworkVPN = false;
                // With no node no request starts, so the gate is released here, since nothing
                // later would clear it.
                if (NodeData.userNodeId == null) {
                    GlobalVariable.HOME_FRAGMENT.showExceptionMessage("当前设备无节点，不可切换");
                    this.isExecuting = false;
                    return;
                }
                // Cancels the pending timed switch so it cannot fire during this manual switch;
                // VPNConnectSuccess arms a new one if the switch succeeds.
                if (GlobalVariable.AutoSwitchTimeMinute > 0) {
                    AutoSwitchHandler.removeCallbacks(AutoSwitchRunnable);
                }
                UpdateUI(HANDLE_CONNECTING);
                GlobalVariable.nowRequest = "switchNode";
                SwitchNodeRequest.switchProfiles();
                break;
            case R.id.delayTextView:
                // 重新测试
                if (!GlobalVariable.isVPNRunning || this.isExecuting || isPinging) {
                    return;
                }

                // The ping blocks on the network, so it runs off the main thread and hands its
                // result back through UpdateDelay. The spinner and isPinging hold off other taps.
                UpdateUI(HANDLE_CONNECT_TEST_DELAY);
                new Thread(new Runnable() {
                    @Override
                    public void run() {
                        // The shown text is the return value of pingDelay followed by ms, posted
                        // back through the registered fragment.
                        GlobalVariable.HOME_FRAGMENT.UpdateDelay(BaseTool.pingDelay("www.baidu.com") + "ms");
                    }
                }).start();
                break;
        }
    }


    /**
     * Called when a connection comes up: a timed switch is armed only for a positive interval
     * while isDisableNetworkVPN is false, and then the connected UI is posted.
     */
    public void VPNConnectSuccess() {
        if (GlobalVariable.AutoSwitchTimeMinute > 0 && GlobalVariable.isDisableNetworkVPN == false) {
            startAutoSwitch();
        }
        UpdateUI(HANDLE_CONNECTED);
    }

    /**
     * Returns true, with a toast, while isExecuting is set. Outside the cooldown it shows the busy
     * message; during it, the seconds left: with a 10000 ms cooldown and 3500 ms elapsed, restTime
     * is 6500 and integer division shows 6, while the 600 ms cooldown always shows 0.
     */
    private boolean isDisAllowOperator() {
        if (this.isExecuting && !this.isSuccessSleepTime) {
            XToastUtils.ToastMsg("代理开启中，请勿频繁操作", "info", 0);
            return true;
        } else if (this.isExecuting) {

            // Uses the same comparison as connectedUI so the remaining time matches the sleep that
            // thread actually chose.
            int switchSleepTime = SwitchSleepSwitchNumber > Config.QUICK_SWITCH_NUMBER ? (10 * 1000) : (600);
            Date sleepEndTime = new Date();
            long betweenTime = (sleepEndTime.getTime() - SwitchSleepStartTime.getTime());
            long restTime = switchSleepTime - betweenTime;
            XToastUtils.ToastMsg("操作频繁，请 " + (restTime / 1000) + " 秒后重试", "info", 0);
            return true;
        }
        return false;
    }

    @SuppressLint("HandlerLeak")
    public void UpdateUI(int number) {
        Message msg = new Message();
        msg.what = number;
        handle.sendMessage(msg);
    }

    /**
     * All three rings use the same settings, with starts at 0, 1333 and 2666 ms, about a third and
     * two thirds of the value 4000 passed to setInterval, so the pulses are evenly spaced. Integer
     * division sets the sizes: a width of 1080 gives a core radius of 33*5=165 and a spread of 67.
     */
    protected void startBreathAction() {
        float circleCenter = GlobalVariable.SCREEN_WIDTH / 32 * 5;
        float circleOut = GlobalVariable.SCREEN_WIDTH / 16;
        mBrv1.setInterval(4000)
                .setCoreRadius(circleCenter)
                .setDiffusMaxWidth(circleOut)
                .setDiffusColor(Color.parseColor("#ffffff"))
                .onStart();

        breathingLampRunnable1 = new Runnable() {
            @Override
            public void run() {
                mBrv2.setInterval(4000)
                        .setCoreRadius(circleCenter)
                        .setDiffusMaxWidth(circleOut)
                        .setDiffusColor(Color.parseColor("#ffffff"))
                        .onStart();
            }
        };

        breathingLampRunnable2 = new Runnable() {
            @Override
            public void run() {
                mBrv3.setInterval(4000)
                        .setCoreRadius(circleCenter)
                        .setDiffusMaxWidth(circleOut)
                        .setDiffusColor(Color.parseColor("#ffffff"))
                        .onStart();
            }
        };

        breathingLampHandler.postDelayed(breathingLampRunnable2, 2666);
        breathingLampHandler.postDelayed(breathingLampRunnable1, 1333);
    }

    /**
     * Runs on the handler thread. It marks the VPN as stopped, reopens the socket connection,
     * resets the placeholders, and posts HANDLE_CONNECT_DELAY, which also stops any running ping
     * spinner. Clearing isExecuting last ends the gate for a disconnect.
     */
    public void disConnectedUI() {
        mSwitchIpTipTextView.setVisibility(View.GONE);
        mSwitchIpTipTextView2.setVisibility(View.GONE);
        GlobalVariable.isVPNRunning = false;
        mTextDisConnect.setText("重新连接");
        mDisConnectButton.setAlpha(1);
        mDisConnectButton.setBackground(getResources().getDrawable(R.drawable.style_home_device_id2));
        mDisconnect.setImageDrawable(getResources().getDrawable(R.mipmap.home_icon_connected));

        GlobalVariable.socketRequest.createConnect(400);
        mConnectStatue.setImageResource(R.mipmap.home_connect_state_disconnected);
        mAreaNameTextView.setText("一 一 一 一");
        delay = "一 ms";
        mIpInfoTextView.setText("节点IP：一 一 一 一");
        UpdateUI(HANDLE_CONNECT_DELAY);

        // The item name is refreshed only when a node is assigned; otherwise the view keeps its
        // previous text.
        if (NodeData.userNodeId != null) {
            mItemNameTextView.setText(NodeData.itemName);
        }

        this.isExecuting = false;
    }

    /**
     * Shows placeholders while a request runs; the button is dimmed to 0.5 alpha until
     * HANDLE_CONNECT_BUTTON_ENABLE or disConnectedUI restores it to 1.
     */
    public void connectingUI() {
        mSwitchIpTipTextView.setVisibility(View.GONE);
        mSwitchIpTipTextView2.setVisibility(View.GONE);
        mConnectStatue.setImageResource(R.mipmap.home_connect_state_connecting);
        mAreaNameTextView.setText("一 一 一 一");
        delay = "一 ms";
        UpdateUI(HANDLE_CONNECT_DELAY);
        mIpInfoTextView.setText("节点IP：一 一 一 一");

        mDisConnectButton.setAlpha(0.5f);
        mTextDisConnect.setText("断开连接");
        mDisConnectButton.setBackground(getResources().getDrawable(R.drawable.style_home_device_id));
        mDisconnect.setImageDrawable(getResources().getDrawable(R.mipmap.home_icon_disconnected));
    }

    /**
     * Fills the node details from NodeData before connectedUI marks the connection as running.
     */
    public void openingVPN() {
        mSwitchIpTipTextView.setVisibility(View.GONE);
        mSwitchIpTipTextView2.setVisibility(View.GONE);
        mNodeOrderTextView.setText("节点序号：" + NodeData.nodeOrder);
        // Only sale types 01 and 02 change the item and plan views; any other value leaves them as
        // they were.
        if (NodeData.userNodeSaleType.equals("01")) {
            mItemNameTextView.setText(NodeData.itemName);

            mTaocanTextView.setText("游戏套餐");
            mTaocanTextView.setBackground(getResources().getDrawable(R.drawable.style_home_taocan));

        } else if (NodeData.userNodeSaleType.equals("02")) {
            mItemNameTextView.setText("所有项目");

            mTaocanTextView.setText("高级套餐");
            mTaocanTextView.setBackground(getResources().getDrawable(R.drawable.style_home_taocan2));
        }
        mDisConnectButton.setAlpha(0.5f);
        mTextDisConnect.setText("断开连接");
        mDisConnectButton.setBackground(getResources().getDrawable(R.drawable.style_home_device_id));
        mDisconnect.setImageDrawable(getResources().getDrawable(R.mipmap.home_icon_disconnected));

        String nodeIpArray[] = NodeData.nodeIpAddress.split("\\.");
        if (nodeIpArray.length == 4) {
            mIpInfoTextView.setText("*.*." + nodeIpArray[2] + "." + nodeIpArray[3]);
        } else {
            mIpInfoTextView.setText(NodeData.nodeIpAddress);
        }

        mAreaNameTextView.setText(NodeData.regionName);
        mConnectStatue.setImageResource(R.mipmap.home_connect_state_openning);
    }

    /**
     * Only stops the VPN service; callers post the matching UI state themselves.
     */
    public void closeVPNConnect() {
        Utils.INSTANCE.stopVService(GlobalVariable.HOME_ACTIVITY);
    }


    /**
     * Closes the socket and the VPN, then on a worker thread waits 300 ms and either reloads node
     * data from a fresh copy of the given JSON, made by reparsing its text, or, for null, starts a
     * plain VPN connect. Any exception there is only printed.
     */
    public void closeVPNAndCreateConnect(JSONObject jsonObject) {
        GlobalVariable.socketRequest.disConnect();
        if (GlobalVariable.isVPNRunning) {
            Utils.INSTANCE.stopVService(GlobalVariable.HOME_ACTIVITY);
        }
        new Thread(new Runnable() {
            @Override
            public void run() {
                try {
                    Thread.sleep(300);
                    if (jsonObject != null) {
                        GetNodeData.getNodeData(new JSONObject(jsonObject.toString()), true, false);
                    } else {
                        GlobalVariable.HOME_ACTIVITY.startVPNConnect();
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }).start();
    }

    /**
     * Runs on the handler thread after openingVPN. While isDisableNetworkVPN is false it clears
     * the error line and rechecks the expiry; then a worker thread reports success and holds the
     * gate for the cooldown.
     */
    public void connectedUI() {
        mSwitchIpTipTextView2.setVisibility(View.VISIBLE);
        GlobalVariable.isVPNRunning = true;
        if (GlobalVariable.isDisableNetworkVPN == false) {
            showExceptionMessage("");
            Network.getNetwork().CheckNodeExpireTime();
        }
        mConnectStatue.setImageResource(R.mipmap.home_connect_state_connected);

        mUsernameTextView.setText(GlobalVariable.userName);
        mSwitchIpTipTextView.setVisibility(View.VISIBLE);
        GlobalVariable.HOME_ACTIVITY.backBackground();
        new Thread(new Runnable() {
            @Override
            public void run() {
                try {
                    Network.getNetwork().connectSuccess();
                    // Each success counts toward the quick-switch limit; if the limit were 3, the
                    // fourth success within one reset cycle would get the 10 s sleep. The start
                    // time is taken after connectSuccess returns, so the cooldown is measured from
                    // then.
                    SwitchSleepStartTime = new Date();
                    SwitchSleepSwitchNumber++;
                    isSuccessSleepTime = true;
                    if (SwitchSleepSwitchNumber > Config.QUICK_SWITCH_NUMBER) {
                        Thread.sleep(10 * 1000);
                    } else {
                        Thread.sleep(600);
                    }
                    // isExecuting is cleared only after the cooldown, so every guarded click stays
                    // blocked until this sleep ends. A failure clears it too.
                } catch (Exception e) {
                } finally {
                    UpdateUI(HANDLE_CONNECT_BUTTON_ENABLE);
                    isSuccessSleepTime = false;
                    isExecuting = false;
                }
            }
        }).start();

    }

    /**
     * The text is stored before the post, and the flag only picks which colour code the handler
     * applies.
     */
    public void upDateExpire(String time, boolean isRedColor) {
        expireTimeString = time;
        if (isRedColor) {
            UpdateUI(HANDLE_SET_EXPIRE_TIME_ERROR);
        } else {
            UpdateUI(HANDLE_SET_EXPIRE_TIME_NORMAL);
        }
    }

    /**
     * Called from the ping thread; the handler shows the text and hides the spinner.
     */
    protected void UpdateDelay(String str) {
        delay = str;
        UpdateUI(HANDLE_CONNECT_DELAY);
    }

    // 在外界改变界面
    public void outsideChangeUI(int handleType) {
        // Passes any code through; codes that UIHandle has no case for are ignored.
        UpdateUI(handleType);
    }

    public void showExceptionMessage(String message) {
        // An empty string clears the error line, which is how connectedUI hides an earlier error.
        exceptionMessage = message;
        UpdateUI(HANDLE_SET_ERROR_MESSAGE);
    }

    // 切换节点
    public void SwitchNode() {
        UpdateUI(HANDLE_CONNECTING);
        GlobalVariable.HOME_FRAGMENT.isExecuting = true;
        GlobalVariable.nowRequest = "switchNode";
        SwitchNodeRequest.switchProfiles();
    }

    @SuppressLint("HandlerLeak")
    class UIHandle extends Handler {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                case HANDLE_DISCONNECTED:
                    disConnectedUI();
                    break;
                case HANDLE_CONNECTED:
                    openingVPN();
                    connectedUI();

                    // 在重连一次
                    GlobalVariable.socketRequest.createConnect(400);
                    break;
                case HANDLE_CONNECTING:
                    connectingUI();
                    break;
                case HANDLE_CONNECT_BUTTON_ENABLE:
                    mDisConnectButton.setAlpha(1);
                    break;
                case HANDLE_SET_ERROR_MESSAGE:
                    mErrorTipTextView.setText(exceptionMessage);
                    break;
                case HANDLE_SET_EXPIRE_TIME_NORMAL:
                    mExpireTimeTextView2.setText(expireTimeString);
                    mExpireTimeTextView2.setTextColor(Color.WHITE);
                    break;

                case HANDLE_SET_EXPIRE_TIME_ERROR:
                    mExpireTimeTextView2.setTextColor(Color.RED);
                    mExpireTimeTextView2.setText(expireTimeString);
                    break;
                // Ends a ping as well as refreshing the text, since it clears isPinging and stops
                // the spinner.
                case HANDLE_CONNECT_DELAY:
                    isPinging = false;
                    mXuanZhuanImageView.clearAnimation();
                    mXuanZhuanImageView.setVisibility(View.GONE);
                    mDelayTextView.setText(delay);
                    break;
                case HANDLE_CONNECT_TEST_DELAY:
                    isPinging = true;
                    mDelayTextView.setText("");
                    mXuanZhuanImageView.startAnimation(AnimationUtils.loadAnimation(getActivity(), R.anim.rotate_animation));
                    mXuanZhuanImageView.setVisibility(View.VISIBLE);
                    break;
            }
        }
    }

    // 开始自动切换IP
    public void startAutoSwitch() {
        // A one-shot timer: an interval of 5 minutes posts after 5*60*1000 = 300000 ms. If the
        // switch it starts succeeds, VPNConnectSuccess arms the next one, which forms a chain; if
        // the VPN is down when it fires, nothing happens and the chain stops.
        AutoSwitchRunnable = new Runnable() {
            @Override
            public void run() {
                if (GlobalVariable.isVPNRunning) {
                    SwitchNode();
                    isAutoSwitch = true;
                }
            }
        };
        AutoSwitchHandler.postDelayed(AutoSwitchRunnable, GlobalVariable.AutoSwitchTimeMinute * 60 * 1000);
    }


    // 周期性重置快速切换计数
    public void startSwitchSleep() {
        // Reposts itself through the SwitchSleepRunnable field after each reset, so a cycle of 60
        // gives a reset every 60000 ms; the first run has delay 0 and zeroes the counter at once.
        SwitchSleepRunnable = new Runnable() {
            @Override
            public void run() {
                SwitchSleepSwitchNumber = 0;
                SwitchSleepHandler.postDelayed(SwitchSleepRunnable, Config.QUICK_SWITCH_CYCLE * 1000);
            }
        };
        SwitchSleepHandler.postDelayed(SwitchSleepRunnable, 0);
    }
}

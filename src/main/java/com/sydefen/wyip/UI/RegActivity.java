/*
 * Registration screen that reads a phone number, password, optional QQ number and six-digit code
 * from the form, checks them locally, then passes them to PostRequest to either send a
 * verification code or register. Status codes reach the screen through updateHomeUI, which posts a
 * Message to MyHandle so every view change runs on the main thread's queue. isAllowSend blocks
 * repeat code requests from the moment one is sent until status 11 ends the countdown or status 13
 * reports an error. startRunTimer drives a once-a-second countdown on a second Handler that shares
 * ReSendTimeCount with MyHandle.
 */
package com.sydefen.wyip.UI;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.sydefen.wyip.Data.GlobalVariable;
import com.sydefen.wyip.NetworkRequest.PostRequest;
import com.sydefen.wyip.R;
import com.sydefen.wyip.Tool.BaseTool;
import com.sydefen.wyip.Tool.XToastUtils;
import com.xuexiang.xui.widget.dialog.materialdialog.MaterialDialog;

public class RegActivity extends AppCompatActivity {
    @BindView(R.id.register_phone) EditText mPhoneText;
    @BindView(R.id.register_password) EditText mPasswordText;
    @BindView(R.id.register_qq) EditText mQQText;
    @BindView(R.id.verification_code) EditText mVerificationCodeText;
    @BindView(R.id.send_verification_code) Button send_verification_code;
    /**
     * Cleared when a code request goes out and set back to true only by statuses 11 and 13, so
     * further taps on the send button are ignored meanwhile.
     */
    public boolean isAllowSend=true;
    /**
     * Text shown in the status 13 dialog; it must be set before that status is posted.
     */
    public String showErrorTip = "";
    /**
     * Created along with the activity on the main thread, so every status posted through
     * updateHomeUI is handled there.
     */
    private final MyHandle handle = new MyHandle();
    /**
     * Also bound to the main looper; it runs the countdown ticks.
     */
    private Handler timesHandler = new Handler();
    private Runnable  timesRunnable=null;
    /**
     * Seconds left before another code may be requested; counts from 10 down to 0 and is reset to
     * 10 when the countdown ends.
     */
    private int ReSendTimeCount=10;

    //注册展示
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_register);
        ButterKnife.bind(this);//黄油刀绑定
        // Publishes this instance globally so it can be reached from outside the activity.
        GlobalVariable.REG_ACTIVITY = this;
        getWindow().setStatusBarColor(getResources().getColor(R.color.colorPrimary_text));
    }

    @OnClick({R.id.register_checked, R.id.register_toLogin,R.id.send_verification_code})
    public void onClick(View v){
        switch (v.getId()){
            case R.id.register_checked:
                String phone = mPhoneText.getText().toString();
                String password = mPasswordText.getText().toString();
                String qq = mQQText.getText().toString();
                String verificationCode = mVerificationCodeText.getText().toString();
                // Stops before any request when a field fails; isValidReg has already shown the
                // toast for the first failing field.
                if (!isValidReg(true) || verificationCode.length() != 6) return;
                GlobalVariable.baseTool.showLoad(this,"请稍后");
                PostRequest.RegUser(phone,password,qq,verificationCode);
                break;
            case R.id.register_toLogin:
                finish();
                break;
            case R.id.send_verification_code:
                if (!isValidReg(false) || !isAllowSend) return;
                // Locked before the request goes out so a repeated tap cannot send a second code.
                isAllowSend=false;
                GlobalVariable.baseTool.showLoad(this,"请稍后");
                PostRequest.SendVerificationCode(mPhoneText.getText().toString());
                break;
        }
    }

    /**
     * Checks fields in a fixed order and stops at the first failure, so only one toast appears. QQ
     * may be empty; otherwise it must be 4 to 15 digits, so "12345" passes and "123" fails. The
     * six-character code check runs only when IsCheckedReg is true, so requesting a code needs
     * only a valid phone and password.
     */
    public boolean isValidReg(boolean IsCheckedReg){
        String phone = mPhoneText.getText().toString();
        String password = mPasswordText.getText().toString();
        String qq = mQQText.getText().toString();
        String verificationCode = mVerificationCodeText.getText().toString();
        if (!BaseTool.isValidPhoneNumber(phone)){
            XToastUtils.ToastMsg("手机号格式错误","info",0);
            return false;
        }
        if (!BaseTool.isValidPassword(password)){
            XToastUtils.ToastMsg("密码格式错误","info",0);
            return false;
        }
        if (!(qq.equals("")) && !(qq.matches("^\\d{4,15}$"))){
            XToastUtils.ToastMsg("QQ格式错误","info",0);
            return false;
        }
        if (IsCheckedReg && verificationCode.length() != 6){
            XToastUtils.ToastMsg("验证码错误","info",0);
            return false;
        }
        return true;
    }

    /**
     * Wraps the status in a new Message and queues it on MyHandle, so the change happens on the
     * main thread whichever thread calls this.
     */
    public void updateHomeUI(int status)
    {
        Message message= new Message();
        message.what=status;
        handle.sendMessage(message);
    }

    /**
     * Status 12 closes the loading dialog and status 10 shows "重新发送(10s)" with the button
     * disabled. Each tick one second later decrements the count and shows it again (9, 8 … 1). The
     * tick that reaches 0 posts 11 to re-enable the button, resets the count to 10 and stops
     * reposting, so the button stays locked for about ten seconds.
     */
    public void startRunTimer()
    {
        updateHomeUI(12);
        updateHomeUI(10);
        timesRunnable = new Runnable() {
            @Override
            public void run() {
                ReSendTimeCount-=1;
                if (ReSendTimeCount==0)
                {
                    updateHomeUI(11);
                    ReSendTimeCount = 10;
                    // Drops any queued tick so the countdown stops here.
                    timesHandler.removeCallbacks(timesRunnable);
                }
                else{
                    updateHomeUI(10);
                    timesHandler.postDelayed(this,1000);
                }
            }
        };
        timesHandler.postDelayed(timesRunnable,1000);
    }

    //UI更新提示信息
    @SuppressLint("HandlerLeak")
    class MyHandle extends Handler {
        @Override
        public void handleMessage(@NonNull Message msg) {
            // 10 refreshes the countdown label, 11 and 13 reopen sending, 12 only closes the
            // loading dialog, and 21 ends registration by closing the screen.
            switch (msg.what){
                case 1:
                    XToastUtils.ToastMsg("登录成功","success",1);
                    break;
                case 10:
                    // Reads ReSendTimeCount when the message is handled, not when it was posted.
                    send_verification_code.setText("重新发送("+ReSendTimeCount+"s)");
                    send_verification_code.setEnabled(false);
                    break;
                case 11:
                    isAllowSend=true;
                    send_verification_code.setText("立即发送");
                    send_verification_code.setEnabled(true);
                    break;
                case 12:
                    GlobalVariable.baseTool.cancelLoad();
                    break;
                case 13:
                    GlobalVariable.baseTool.cancelLoad();
                    // Shows showErrorTip in a dialog, then resets the send button the same way as
                    // status 11.
                    new MaterialDialog.Builder(RegActivity.this)
                            .iconRes(R.mipmap.ic_launcher)
                            .title(R.string.app_name)
                            .content(showErrorTip)
                            .negativeText("确定")
                            .show();
                    isAllowSend=true;
                    send_verification_code.setText("立即发送");
                    send_verification_code.setEnabled(true);
                    break;
                case 21:
                    GlobalVariable.baseTool.cancelLoad();
                    XToastUtils.ToastMsg("注册成功","success",1);
                    // Closes this screen once registration succeeds.
                    finish();
                    break;
            }
        }
    }
}

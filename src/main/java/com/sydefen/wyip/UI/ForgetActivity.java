/*
 * Drives a password-reset screen. Text watchers on the phone, new-password and code fields keep
 * two validity flags, and those flags decide when the send-code and submit buttons are enabled.
 * After setup, every change to the send-code button goes through a numbered message to the inner
 * handler. Sending a code starts a self-reposting runnable that posts one tick message per second
 * for 60 seconds, then re-enables sending if both flags still hold. Submitting passes the three
 * field values and this activity to VerificationCodeRequest.ForgetPassword, and
 * ForgetPasswordSuccess shows a toast and returns to the login screen.
 */
package com.sydefen.wyip.UI;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.blankj.utilcode.util.ToastUtils;
import com.sydefen.wyip.CrashLog.Logs;
import com.sydefen.wyip.NetworkRequest.VerificationCodeRequest;
import com.sydefen.wyip.R;
import com.sydefen.wyip.Tool.BaseTool;
import com.sydefen.wyip.UIDialogs.UIWidget;

public class ForgetActivity extends AppCompatActivity {
    TextView mPhoneTextView, mPasswordTextView, mVerificationCodeTextView, mLoginTextView;
    Button mForgetButton, mSendVerificationCodeButton;
    /**
     * Set by the phone watcher when BaseTool.isMobile accepts the current text. Together with
     * passwordChecked it gates both the send-code button and the submit button.
     */
    private boolean phoneChecked = false;
    /**
     * Counterpart of phoneChecked for the new-password field, judged by BaseTool.isPassword.
     */
    private boolean passwordChecked = false;
    /**
     * Seconds left in the resend countdown. sendVerificationCode sets it to 60, message 4 shows it
     * and then decrements it, and the runnable ends the countdown when it reads zero.
     */
    private int surplusTime;
    /**
     * Both this handler and UpdateTimeHandler use the no-argument Handler constructor, so they
     * share the looper of the thread that constructs the activity, and their work is ordered on
     * that looper.
     */
    private final MyHandle handle = new MyHandle();
    Handler UpdateTimeHandler = new Handler();
    /**
     * Null until the first send; each send replaces it with a new runnable, and onDestroy removes
     * whichever one is current.
     */
    Runnable UpdateTimeRunnable = null;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_forget);

        mLoginTextView = findViewById(R.id.register_toLogin);
        mPhoneTextView = findViewById(R.id.forget_phone);
        mPasswordTextView = findViewById(R.id.forget_password);
        mForgetButton = findViewById(R.id.forget_checked);
        mSendVerificationCodeButton = findViewById(R.id.forget_send);
        // Sending stays off until the phone and password flags are both set.
        mSendVerificationCodeButton.setEnabled(false);
        mVerificationCodeTextView = findViewById(R.id.forget_verification_code);

        mSendVerificationCodeButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                sendVerificationCode(view);
            }
        });

        // Submit stays off until the code watcher accepts the code while both flags are set.
        mForgetButton.setEnabled(false);
        mForgetButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                UIWidget.showWait(ForgetActivity.this, "提交中...", false, false);
                // The request uses the field text as it stands at click time; it was last
                // validated by the watchers, not here.
                VerificationCodeRequest.ForgetPassword(mPhoneTextView.getText().toString(), mPasswordTextView.getText().toString(),
                        mVerificationCodeTextView.getText().toString(), ForgetActivity.this);
            }
        });

        mLoginTextView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(ForgetActivity.this, LoginActivity.class);
                // CLEAR_TASK combined with NEW_TASK drops the activities of the current task, so
                // Back from the login screen does not come here; finish() ends this one as well.
                intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK | Intent.FLAG_ACTIVITY_NEW_TASK);
                startActivity(intent);
                finish();
            }
        });

        mPhoneTextView.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                String str = mPhoneTextView.getText().toString();
                // There are three outcomes. A valid number with a valid password sets the flag and
                // enables sending (message 1). A valid number alone only sets the flag. An invalid
                // number clears the flag and disables sending (message 2), but only if both flags
                // were set, which is the only state in which sending could have been enabled.
                if (BaseTool.isMobile(str) && passwordChecked) {
                    phoneChecked = true;
                    UpdateHomeUIById(1);
                } else if (BaseTool.isMobile(str) && !passwordChecked) {
                    phoneChecked = true;
                } else {
                    if (passwordChecked && phoneChecked)UpdateHomeUIById(2);
                    phoneChecked = false;
                }
            }
        });

        mVerificationCodeTextView.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable editable) {
                String str =mVerificationCodeTextView.getText().toString();
                // Submit is enabled only if both flags are set at the moment the code text
                // changes. Later edits to the phone or password fields do not re-run this test.
                if (BaseTool.isVerificationCode(str) && passwordChecked && phoneChecked) {
                    mForgetButton.setEnabled(true);

                } else {
                    mForgetButton.setEnabled(false);

                }
            }
        });

        mPasswordTextView.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable editable) {
                String str = mPasswordTextView.getText().toString();
                // Mirrors the phone watcher with the roles of the two flags swapped.
                if (BaseTool.isPassword(str) && phoneChecked) {
                    passwordChecked = true;
                    UpdateHomeUIById(1);
                } else if (BaseTool.isPassword(str) && !phoneChecked) {
                    passwordChecked = true;
                } else {
                    if (passwordChecked && phoneChecked)UpdateHomeUIById(2);
                    passwordChecked = false;
                }
            }
        });

    }

    public void sendVerificationCode(View view) {
        // Message 3 disables the button. The string "2" is passed where RegisterActivity passes
        // "1".
        UpdateHomeUIById(3);
        VerificationCodeRequest.SendVerificationCode(mPhoneTextView.getText().toString(), "2");
        // Resetting to 60 here makes every send restart the countdown from full.
        surplusTime = 60;
        UpdateTime();
    }

    /**
     * Routed as message 7, so the toast and navigation run on the handler's looper whichever
     * thread calls this.
     */
    public void ForgetPasswordSuccess() {
        UpdateHomeUIById(7);
    }
    /**
     * Wraps the id in a new Message and queues it on handle. The widget change happens later, when
     * the looper processes it, in the order the ids were sent.
     */
    private void UpdateHomeUIById(int UpdateId) {
        Message message = new Message();
        message.what = UpdateId;
        handle.sendMessage(message);
    }

    /**
     * The runnable is posted with no delay and reposts itself every 1000 ms while surplusTime is
     * above zero; each run queues message 4. Starting from 60, the button reads 已发送(60) down to
     * 已发送(1). The run about 60 s after sending sees 0 and queues message 5.
     */
    private void UpdateTime() {
        UpdateTimeRunnable = new Runnable() {
            @Override
            public void run() {
                if (surplusTime > 0) {
                    UpdateHomeUIById(4);
                    //每隔1s循环执行run方法
                    UpdateTimeHandler.postDelayed(UpdateTimeRunnable, 1000);
                } else {
                    try {
                        UpdateHomeUIById(5);
                        // The runnable is not reposted on this path, so the countdown ends here;
                        // this call also drops any copy still pending.
                        UpdateTimeHandler.removeCallbacks(UpdateTimeRunnable);
                    } catch (Exception e) {
                        Logs.error("移除计时器", "" + e.getMessage());
                    }
                }
            }
        };
        UpdateTimeHandler.postDelayed(UpdateTimeRunnable, 0);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // A running countdown stops with the screen.
        UpdateTimeHandler.removeCallbacks(UpdateTimeRunnable);
    }

    class MyHandle extends Handler {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            //判断发送的消息
            switch (msg.what) {
                //发送验证码按钮可用
                case 1: {
                    mSendVerificationCodeButton.setEnabled(true);
                    break;
                }
                //发送验证码按钮不可用
                case 2:
                // Message 3 comes from a send, and message 2 comes from a field turning invalid
                // while both flags were set.
                case 3: {
                    mSendVerificationCodeButton.setEnabled(false);
                    break;
                }
                //计时器更新发送验证码文字 && 发送验证码按钮失效
                case 4: {
                    // Disabling on every tick keeps the button off during the countdown, even if a
                    // watcher posted message 1 in the meantime.
                    mSendVerificationCodeButton.setEnabled(false);
                    mSendVerificationCodeButton.setText("已发送(" + surplusTime + ")");
                    // The decrement happens after the text is set, so each tick shows the value
                    // before it is reduced.
                    surplusTime--;
                    break;
                }
                case 5: {
                    mSendVerificationCodeButton.setText("重新发送");
                    // The button comes back only if the phone and password are still valid;
                    // otherwise it waits for a watcher to send message 1.
                    mSendVerificationCodeButton.setEnabled(phoneChecked && passwordChecked);
                    break;
                }
                //重置成功，回到登录页
                case 7: {
                    ToastUtils.showLong("密码重置成功");
                    // Reuses the login link's listener, which opens LoginActivity in a cleared
                    // task and finishes this screen.
                    mLoginTextView.performClick();
                    break;
                }
            }
        }
    }
}

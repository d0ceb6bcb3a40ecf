/*
 * Drives a sign-up screen. Text watchers on the phone, password and QQ fields set validity flags
 * and then call checkedIsAllowSend, which posts message 1 or 2 to the inner handler to enable or
 * disable the send-code button. Message 1 is sent only while surplusTime is 60, the value it holds
 * before the first tick and again after a countdown resets it. Two radio buttons toggle an
 * extension type of 3 or 4 and show an extra input field. Submitting passes the fields, extension
 * data and this activity to VerificationCodeRequest.RegisterChecked, and RegisterSuccess shows a
 * toast and returns to login.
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
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.blankj.utilcode.util.ToastUtils;
import com.sydefen.wyip.NetworkRequest.VerificationCodeRequest;
import com.sydefen.wyip.R;
import com.sydefen.wyip.Tool.BaseTool;
import com.sydefen.wyip.UIDialogs.UIWidget;

public class RegisterActivity extends AppCompatActivity {
    TextView mPhoneTextView, mPasswordTextView, mVerificationCodeTextView, mLoginTextView, mQQEditText, mExtensionEditText;
    Button mRegisterButton, mSendVerificationCodeButton;
    RadioButton mExtensionAgentButton, mExtensionUserButton, mExtensionHideButton;
    RadioGroup mExtensionRadioButton;

    private boolean phoneChecked = false;
    private boolean passwordChecked = false;
    /**
     * Set by the QQ watcher from BaseTool.isQQ. It gates the send-code button but is not part of
     * the register button's test.
     */
    private boolean QQChecked = false;
    /**
     * 0 means no extension, 3 is set by the user button and 4 by the agent button. The value is
     * sent unchanged with the registration.
     */
    private int extensionType = 0;
    /**
     * Refreshed from the extension field on every register click, even when the field is hidden
     * and extensionType is 0.
     */
    private String extensionNumber = "";

    private final MyHandle handle = new MyHandle();
    /**
     * Schedules the countdown runnable; like handle, it is built with the no-argument constructor
     * on the thread that constructs the activity.
     */
    Handler UpdateTimeHandler = new Handler();
    Runnable UpdateTimeRunnable = null;
    /**
     * Starts at 60 and returns to 60 when a countdown ends. checkedIsAllowSend treats any other
     * value as a countdown in progress.
     */
    private int surplusTime = 60;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_register);
        mLoginTextView = findViewById(R.id.register_toLogin);
        mPhoneTextView = findViewById(R.id.register_phone);
        mPasswordTextView = findViewById(R.id.register_password);
        mExtensionRadioButton = findViewById(R.id.extensionRadioButton);
        mRegisterButton = findViewById(R.id.register_checked);
        mSendVerificationCodeButton = findViewById(R.id.send_verification_code);
        mExtensionEditText = findViewById(R.id.extensionEditText);
        mExtensionAgentButton = findViewById(R.id.extensionAgentButton);
        mExtensionUserButton = findViewById(R.id.extensionUserButton);
        mExtensionHideButton = findViewById(R.id.extensionHideButton);
        mQQEditText = findViewById(R.id.register_qq);
        mVerificationCodeTextView = findViewById(R.id.verification_code);

        // Off until checkedIsAllowSend finds phone, password and QQ all valid with no countdown
        // running.
        mSendVerificationCodeButton.setEnabled(false);
        mSendVerificationCodeButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                sendVerificationCode(view);
            }
        });

        mRegisterButton.setEnabled(false);
        mRegisterButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                extensionNumber = mExtensionEditText.getText().toString();
                UIWidget.showWait(RegisterActivity.this, "注册中...", false, false);
                // The string is read as typed at click time; the QQ text is sent even though only
                // the send button depended on its check.
                VerificationCodeRequest.RegisterChecked(mPhoneTextView.getText().toString(), mPasswordTextView.getText().toString(),
                        mVerificationCodeTextView.getText().toString(), RegisterActivity.this, extensionType, extensionNumber,
                        mQQEditText.getText().toString());
            }
        });

        mExtensionAgentButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Clicking the already selected agent button deselects it: the field hides, the
                // hide option is checked and the type returns to 0. For example, with type 4 a
                // click gives 0; with type 3 a click gives 4 and shows the field.
                if (extensionType == 4) {
                    mExtensionEditText.setVisibility(View.GONE);
                    mExtensionHideButton.setChecked(true);
                    extensionType = 0;
                } else {
                    mExtensionEditText.setVisibility(View.VISIBLE);
                    mExtensionAgentButton.setChecked(true);
                    extensionType = 4;
                }

            }
        });

        mExtensionUserButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Same toggle for the user button with type 3. Switching directly between the two
                // buttons keeps the field visible.
                if (extensionType == 3) {
                    mExtensionEditText.setVisibility(View.GONE);
                    mExtensionHideButton.setChecked(true);
                    extensionType = 0;
                } else {
                    mExtensionEditText.setVisibility(View.VISIBLE);
                    mExtensionUserButton.setChecked(true);
                    extensionType = 3;
                }

            }
        });

        mLoginTextView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(RegisterActivity.this, LoginActivity.class);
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
                // The flag follows the latest text in both directions, and then the send button is
                // re-evaluated.
                if (BaseTool.isMobile(str)) {
                    phoneChecked = true;
                } else {
                    phoneChecked = false;
                }
                checkedIsAllowSend();
            }
        });

        mQQEditText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable editable) {
                String str = mQQEditText.getText().toString();
                if (BaseTool.isQQ(str)) {
                    QQChecked = true;
                } else {
                    QQChecked = false;
                }
                checkedIsAllowSend();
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
                String str = mVerificationCodeTextView.getText().toString();
                // Register needs a valid code plus a valid phone and password at the moment the
                // code changes. QQ validity and the extension choice are not checked here, and
                // edits to other fields do not re-run this test.
                if (BaseTool.isVerificationCode(str) && passwordChecked && phoneChecked) {
                    mRegisterButton.setEnabled(true);

                } else {
                    mRegisterButton.setEnabled(false);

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
                if (BaseTool.isPassword(str)) {
                    passwordChecked = true;
                } else {
                    passwordChecked = false;
                }

                checkedIsAllowSend();
            }
        });

    }

    public void checkedIsAllowSend() {
        // A running countdown has already decremented surplusTime below 60, so any field edit
        // during it yields message 2 and keeps the button off.
        if (passwordChecked && phoneChecked && QQChecked && surplusTime == 60) {
            UpdateHomeUIById(1);
        } else {
            UpdateHomeUIById(2);
        }
    }

    public void sendVerificationCode(View view) {
        // Disables the button before the request. The countdown starts from the current
        // surplusTime, which is 60 after setup and after every completed countdown.
        UpdateHomeUIById(2);
        VerificationCodeRequest.SendVerificationCode(mPhoneTextView.getText().toString(), "1");
        UpdateTime();
    }

    /**
     * Routed as message 6, so the toast and navigation run on the handler's looper whichever
     * thread calls this.
     */
    public void RegisterSuccess() {
        UpdateHomeUIById(6);
    }

    /**
     * Same dispatch as in ForgetActivity: a new Message with what set to the id, queued on handle
     * and processed in order.
     */
    private void UpdateHomeUIById(int UpdateId) {
        Message message = new Message();
        message.what = UpdateId;
        handle.sendMessage(message);
    }

    /**
     * The runnable is posted at once and reposted every 1000 ms while surplusTime is above zero;
     * each run queues message 4, which shows the value and then decrements it. From 60 the button
     * reads 已发送(60) down to 已发送(1), and the next run sees 0.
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
                        // Resetting before checkedIsAllowSend lets that call pass its surplusTime
                        // == 60 test. Message 5 enables the button, and the message that
                        // checkedIsAllowSend queues after it then leaves the button on or turns it
                        // off according to the three flags.
                        surplusTime = 60;
                        UpdateHomeUIById(5);
                        checkedIsAllowSend();
                        // No repost happens on this path; the call also drops any copy still
                        // pending.
                        UpdateTimeHandler.removeCallbacks(UpdateTimeRunnable);
                    } catch (Exception ignored) {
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
                // Sent by checkedIsAllowSend when any check fails or a countdown is running, and
                // at the start of each send.
                case 2: {
                    mSendVerificationCodeButton.setEnabled(false);
                    break;
                }
                //计时器更新发送验证码文字
                case 4: {
                    // Unlike ForgetActivity, the tick leaves the enabled state alone. It relies on
                    // the message 2 sent at the start of the send and on checkedIsAllowSend
                    // refusing while surplusTime is below 60.
                    mSendVerificationCodeButton.setText("已发送(" + surplusTime + ")");
                    surplusTime--;
                    break;
                }
                case 5: {
                    mSendVerificationCodeButton.setText("重新发送");
                    // This enable is unconditional; the message that checkedIsAllowSend queues
                    // right after it turns the button off again if a field is invalid.
                    mSendVerificationCodeButton.setEnabled(true);
                    break;
                }
                //注册成功，回到登录页
                case 6: {
                    ToastUtils.showLong("注册成功");
                    // Goes through the login link's listener, which starts LoginActivity in a
                    // cleared task and finishes this screen.
                    mLoginTextView.performClick();
                    break;
                }
            }
        }
    }
}

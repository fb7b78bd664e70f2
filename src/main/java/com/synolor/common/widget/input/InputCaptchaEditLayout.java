/*
 * Wraps a captcha input field, a clear icon, an error line and a send button in one inflated
 * layout, and switches the field's background between normal, editing and error drawables as focus
 * and text change. Tapping send goes through sendCaptcha, which asks the SendCaptchaListener to
 * check() first, then shows a sending label and calls send(again). The host reports the outcome
 * through afterSendCaptcha, and success starts a 60-second countdown that keeps the button
 * disabled until it ends. Any text or focus change clears the error line, so a message from
 * showError lasts only until the next edit or focus move.
 */
package com.synolor.common.widget.input;

import android.content.Context;
import android.os.CountDownTimer;
import android.text.Editable;
import android.text.InputFilter;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.animation.CycleInterpolator;
import android.view.animation.TranslateAnimation;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.ft.sdk.FTAutoTrack;
import com.synolor.common.R;
import com.synolor.common.widget.textview.edittext.EditTextUtil;
import com.synolor.framework.widget.OnSingleClickListener;

/**
 * 用户输入自定义EditText[输入验证码]
 */
public class InputCaptchaEditLayout extends FrameLayout {

    private ImageView delImageView;
    private TextView sendTextView;
    private TextView errorTextView;
    private EditText editText;
    /**
     * Holds the running countdown, or null when none runs; startCountDown cancels the old one
     * first, so at most one is alive.
     */
    private CountDownTimer countDownTimer;
    /**
     * Stays null until setSendCaptchaListener is called; while null, sendCaptcha returns without
     * touching the button.
     */
    private SendCaptchaListener sendCaptchaListener = null;

    /**
     * check() gates the request and send(again) performs it; the host then has to call
     * afterSendCaptcha, otherwise the button stays disabled on the sending label.
     */
    public interface SendCaptchaListener {
        void send(boolean again);

        boolean check();
    }

    public InputCaptchaEditLayout(@NonNull Context context) {
        super(context);
        initView(context, null, 0);
    }

    public InputCaptchaEditLayout(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        initView(context, attrs, 0);
    }

    public InputCaptchaEditLayout(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context, attrs, defStyleAttr);
    }

    /**
     * Maps 1, 2 and 3 to the normal, editing and error backgrounds; any other value leaves the
     * background unchanged.
     */
    private void applyEditState(int status) {
        if (status == 3) {
            //变为错误状态
            editText.setBackgroundResource(R.drawable.input_edittext_bg_error);
        } else if (status == 1) {
            //变为正常状态
            editText.setBackgroundResource(R.drawable.input_edittext_bg_normal);
        } else if (status == 2) {
            //变为聚焦状态
            editText.setBackgroundResource(R.drawable.input_edittext_bg_editing);
        }
    }

    private void initView(Context context, AttributeSet attrs, int defStyleAttr) {
        // Inflates into this FrameLayout, so the child views looked up below exist only after this
        // call.
        LayoutInflater.from(getContext()).inflate(R.layout.input_layout_captcha_edit, this);
        editText = findViewById(R.id.editText);
        delImageView = findViewById(R.id.delImageView);
        errorTextView = findViewById(R.id.errorTextView);
        sendTextView = findViewById(R.id.sendTextView);
        // Starts with the error line hidden but still taking its space.
        setErrorText(null);

        // Caps input at the captcha_length integer resource through a LengthFilter handed to
        // EditTextUtil.xianzhiNum.
        EditTextUtil.xianzhiNum(editText, new InputFilter.LengthFilter(
                getResources().getInteger(com.synolor.common.R.integer.captcha_length)
        ));

        this.editText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            // Runs on every change, including setText from resetEditText or the clear icon, so an
            // error from showError is wiped as soon as the text changes; call showError after
            // changing the text, not before.
            @Override
            public void afterTextChanged(Editable s) {
                //EditText的curser状态改变
                if (editText.isFocused()) {
                    applyEditState(2);
                } else {
                    applyEditState(1);
                }
                //EditText的输入文本改变，所以TextView要为null
                setErrorText(null);
                // The clear icon appears only while the field is focused and non-empty.
                if (s.toString().length() > 0 && editText.isFocused()) {
                    delImageView.setVisibility(VISIBLE);
                } else {
                    delImageView.setVisibility(GONE);
                }
            }
        });
        this.editText.setOnFocusChangeListener((v, hasFocus)->{
            getCaptcha();
            // Focus gain shows the editing background and the icon only if text exists; focus loss
            // returns to normal and hides the icon; both paths drop any error.
            if (hasFocus){
                //EditText获取焦点
                applyEditState(2);
                setErrorText(null);
                if (editText.getText().toString().length()>0){
                    delImageView.setVisibility(VISIBLE);
                }else{
                    delImageView.setVisibility(GONE);
                }
            }else{
                //EditText失去焦点
                applyEditState(1);
                setErrorText(null);
                delImageView.setVisibility(GONE);
            }
        });

        this.delImageView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                FTAutoTrack.trackViewOnClick(v);
                //清除button清除editText文本内容的同时，要设置可聚焦
                editText.setText(null);
                // setFocusable only allows focus and does not request it, yet the editing
                // background is applied either way.
                editText.setFocusable(true);
                //editText变聚焦状态
                applyEditState(2);
                //TextView设置为null，相当于不显示
                setErrorText(null);
                //删除按钮设置为不可见
                delImageView.setVisibility(GONE);
            }
        });

        this.sendTextView.setOnClickListener(new OnSingleClickListener() {
            @Override
            public void onSingleClick(View v) {
                FTAutoTrack.trackViewOnClick(getClass(),v);
                // Taps always pass again=false; callers that need true call sendCaptcha directly.
                sendCaptcha(false);
            }
        });



    }

    /**
     * CycleInterpolator(2) runs the offset through two sine cycles, so within 100 ms the text
     * swings between +10 and -10 pixels horizontally and ends at 0; clearAnimation first restarts
     * a shake already in progress.
     */
    private void shakeErrorText() {
        errorTextView.clearAnimation();
        TranslateAnimation animation = new TranslateAnimation(0, 10, 0, 0);
        animation.setInterpolator(new CycleInterpolator(2));
        animation.setDuration(100);
        errorTextView.startAnimation(animation);
    }

    private void startCountDown(long ms) {
        stopTimeCountDown();
        countDownTimer = new CountDownTimer(ms,1000) {
            @Override
            public void onTick(long l) {
                // Integer division truncates: 59400 ms left shows 59, and a last tick under 1000
                // ms yields 0, which re-enables the button before onFinish runs.
                updateSendButton(l/1000);
            }
            @Override
            public void onFinish() {
                updateSendButton(0);
                countDownTimer = null;
            }
        }.start();
    }

    /**
     * Positive seconds show the countdown label at 14dp with the button disabled; zero or less
     * restores the resend label at 15dp and enables it.
     */
    private void updateSendButton( long s) {
        if (s > 0) {
            sendTextView.setText("重新发送(" + s + "s)");
            sendTextView.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 14);
            sendTextView.setEnabled(false);
        } else {
            sendTextView.setText("重新发送");
            sendTextView.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 15);
            sendTextView.setEnabled(true);
        }
    }

    /**
     * Empty or null text makes the line INVISIBLE rather than GONE, so the layout height does not
     * jump when an error appears.
     */
    private void setErrorText(String errorText) {
        if (TextUtils.isEmpty(errorText)){
            this.errorTextView.setVisibility(INVISIBLE);
        }else{
            this.errorTextView.setVisibility(VISIBLE);
        }
        this.errorTextView.setText(errorText);
    }

    /**
     * Extra watchers run alongside the internal one, which also clears the error on each change.
     */
    public void addTextWatcher(TextWatcher textWatcher) {
        editText.addTextChangedListener(textWatcher);
    }


    //发送完验证码后
    public void afterSendCaptcha(boolean isOk) {
        // Success starts a 60000 ms countdown; failure restores the same enabled resend state as
        // updateSendButton(0).
        if (isOk) {
            startCountDown(60 * 1000);
        } else {
            sendTextView.setText("重新发送");
            sendTextView.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 15);
            sendTextView.setEnabled(true);
        }
    }

    public void clearEditFocus() {
        editText.clearFocus();
    }

    /**
     * Returns trimmed text, so surrounding spaces never count toward the captcha.
     */
    public String getCaptcha() {
        return editText.getText().toString().trim();
    }


    //请求editText获取焦点
    public void requestEditFocus() {
        editText.requestFocus();
    }


    public void resetEditText() {
        editText .setText("");
    }

    public void sendCaptcha(boolean again) {
        // The check() gate runs before the button changes, so a false result leaves label and
        // enabled state untouched.
        if (sendCaptchaListener != null) {
            if (!sendCaptchaListener.check()) return;
        } else {
            return;
        }

        sendTextView.setText("发送中");
        sendTextView.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 15);
        // Disabling here blocks repeat taps until afterSendCaptcha or the end of a countdown
        // enables the button again.
        sendTextView.setEnabled(false);

        sendCaptchaListener.send(again);
    }

    public void setInitBtnText() {
        // Changes only the label; text size and enabled state stay as they were.
        sendTextView.setText("获取验证码");
    }

    public void setSendCaptchaListener(SendCaptchaListener sendCaptchaListener) {
        this.sendCaptchaListener = sendCaptchaListener;
    }

    public void setTimerCountDown(long ms) {
        // Restarts the countdown from the given milliseconds, replacing any timer in progress.
        startCountDown(ms);
    }


    //显示EditText状态为错误
    public void showError(String errorText,boolean shake){
        // Empty or null text is ignored, leaving the background and error line as they are.
        if (!TextUtils.isEmpty(errorText)){
            setErrorText(errorText);
            //显示EditText的背景为错误状态
            applyEditState(3);
            if (shake){
                shakeErrorText();
            }
        }
    }

    /**
     * Does nothing when no timer runs; the button keeps the label of the last tick, so a countdown
     * stopped midway leaves it disabled.
     */
    public void stopTimeCountDown() {
        if (countDownTimer != null) {
            countDownTimer.cancel();
            countDownTimer = null;
        }
    }
}

/*
 * A verification code entry with a delete icon, an error line and a send button with a cooldown.
 * sendCaptcha asks the listener's check, shows a sending state and calls send; the host then
 * reports the result through afterSendCaptcha, which either starts a 60-second countdown or
 * restores the button. phoneOk and countDownTimer are shared state: a non-null timer keeps the
 * button disabled, and when it ends or a send fails, phoneOk decides whether the button is
 * enabled. Nothing is sent until setSendCaptchaListener has been called.
 */
package com.synolor.common.widget.input.search;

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
import android.view.animation.Animation;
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

public class InputSearchCaptchaEditLayout extends FrameLayout {

    /**
     * check decides whether a send may begin; send receives the flag given to sendCaptcha, which
     * is false for button clicks.
     */
    public interface SendCaptchaListener {

        boolean check();

        void send(boolean immediate);

    }

    private EditText captchaEditText;
    private ImageView deleteImageView;
    private TextView errorTextView;
    private TextView sendTextView;

    /**
     * Decides whether the send button is enabled once no countdown is running.
     */
    private boolean phoneOk = false;
    private SendCaptchaListener listener = null;

    public InputSearchCaptchaEditLayout(@NonNull Context context) {
        super(context);
        initView(context, null, 0);
    }

    public InputSearchCaptchaEditLayout(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        initView(context, attrs, 0);
    }

    public InputSearchCaptchaEditLayout(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context, attrs, defStyleAttr);
    }


    private void initView(Context context, AttributeSet attrs, int defStyleAttr) {

        LayoutInflater.from(getContext()).inflate(R.layout.input_layout_search_captcha_edit, this);

        captchaEditText = (EditText) findViewById(R.id.editText);
        deleteImageView = findViewById(R.id.delImageView);
        errorTextView = findViewById(R.id.errorTextView);
        sendTextView = findViewById(R.id.sendTextView);

        // Starts with the error line hidden but still taking its space.
        setErrorText(null);


        // Passes a LengthFilter sized by the captcha_length integer resource to the shared helper.
        EditTextUtil.xianzhiNum(captchaEditText, new InputFilter.LengthFilter(getResources().getInteger(R.integer.captcha_length)));
        captchaEditText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                // Every edit clears the error, and the delete icon shows only when there is text
                // and the field has focus.
                if (captchaEditText.isFocused()) {
                    updateEditState(2);
                } else {
                    updateEditState(1);
                }

                setErrorText(null);

                if (s.toString().length() > 0 && captchaEditText.isFocused()) {
                    deleteImageView.setVisibility(VISIBLE);
                } else {
                    deleteImageView.setVisibility(GONE);
                }
            }
        });
        captchaEditText.setOnFocusChangeListener((View v, boolean hasFocus) -> {
            getCaptcha();
            // Gaining focus shows the delete icon if there is text; losing focus always hides it
            // and clears the error.
            if (hasFocus) {
                updateEditState(2);
                setErrorText(null);

                if (captchaEditText.getText().toString().length() > 0) {
                    deleteImageView.setVisibility(VISIBLE);
                } else {
                    deleteImageView.setVisibility(GONE);
                }
            } else {
                updateEditState(1);
                setErrorText(null);
                deleteImageView.setVisibility(GONE);
            }
        });
        deleteImageView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                FTAutoTrack.trackViewOnClick(v);
                // Clearing the text also triggers the text watcher above, which hides the icon
                // again.
                captchaEditText.setText(null);
                captchaEditText.setFocusable(true);
                updateEditState(2);
                setErrorText(null);
                deleteImageView.setVisibility(GONE);
            }
        });
        // A click always sends with immediate set to false.
        sendTextView.setOnClickListener(new OnSingleClickListener() {
            @Override
            public void onSingleClick(View v) {
                FTAutoTrack.trackViewOnClick(getClass(), v);
                sendCaptcha(false);
            }
        });
    }


    private void updateEditState(int state) {

    }

    private void shakeErrorText() {
        // Clearing first restarts the shake when errors arrive in quick succession; it makes two
        // 10-pixel swings within 100 ms.
        errorTextView.clearAnimation();
        Animation animation = new TranslateAnimation(0, 10, 0, 0);
        animation.setInterpolator(new CycleInterpolator(2));
        animation.setDuration(100);
        errorTextView.startAnimation(animation);
    }

    /**
     * Non-null only while a countdown runs; setPhoneOk reads it to keep the button disabled.
     */
    private CountDownTimer countDownTimer;

    private void startTimeCountDown(long totalMillis) {
        // Cancels any running timer first, so a second call restarts the countdown and only one
        // timer ever ticks.
        stopTimeCountDown();
        countDownTimer = new CountDownTimer(totalMillis, 1000) {
            @Override
            public void onTick(long millisUntilFinished) {
                // Integer division truncates, e.g. 59,800 ms remaining shows 59 seconds.
                long seconds = millisUntilFinished / 1000;
                updateSendText(seconds);
            }

            @Override
            public void onFinish() {
                // Zero switches the button back to its plain label; clearing the field tells
                // setPhoneOk the countdown is over.
                updateSendText(0);
                countDownTimer = null;
            }
        };
        countDownTimer.start();
    }

    private void updateSendText(long seconds) {
        // A positive count shows a disabled button with the remaining seconds at 14dip; zero shows
        // the plain label at 15dip, enabled only when phoneOk is true.
        if (seconds > 0) {
            sendTextView.setText("重新发送(" + seconds + "s)");
            sendTextView.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 14);
            sendTextView.setEnabled(false);
        } else {
            sendTextView.setText("重新发送");
            sendTextView.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 15);
            sendTextView.setEnabled(phoneOk);
        }
    }

    private void setErrorText(String errorText) {
        if (TextUtils.isEmpty(errorText)) {
            // INVISIBLE rather than GONE keeps the line's height, so showing an error does not
            // move the views around it.
            errorTextView.setVisibility(INVISIBLE);
        } else {
            errorTextView.setVisibility(VISIBLE);
        }
        errorTextView.setText(errorText);
    }

    public void addTextWatcher(TextWatcher watcher) {
        captchaEditText.addTextChangedListener(watcher);
    }

    public void afterSendCaptcha(boolean success) {
        if (success) {
            // Success starts a 60,000 ms countdown; failure sets the same state updateSendText(0)
            // would.
            startTimeCountDown(60 * 1000);
        } else {
            sendTextView.setText("重新发送");
            sendTextView.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 15);
            sendTextView.setEnabled(phoneOk);
        }
    }

    public void clearEditFocus() {
        captchaEditText.clearFocus();
    }

    public String getCaptcha() {
        // Surrounding whitespace is trimmed.
        return captchaEditText.getText().toString().trim();
    }

    public void requestEditFocus() {
        captchaEditText.requestFocus();
    }

    public void resetEditText() {
        captchaEditText.setText("");
    }

    public void sendCaptcha(boolean immediate) {
        // With no listener, or when check returns false, the button keeps its current state.
        if (listener == null || !listener.check()) {
            return;
        }
        sendTextView.setText("发送中");
        sendTextView.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 15);
        // The button stays disabled until the host calls afterSendCaptcha or starts a countdown.
        sendTextView.setEnabled(false);
        listener.send(immediate);
    }

    public void setPhoneOk(boolean phoneOk) {
        this.phoneOk = phoneOk;
        // During a countdown the new value is stored but only takes effect when onFinish calls
        // updateSendText(0).
        if (countDownTimer != null) {
            sendTextView.setEnabled(false);
        } else {
            sendTextView.setEnabled(phoneOk);
        }
    }

    public void setSendCaptchaListener(SendCaptchaListener listener) {
        this.listener = listener;
    }

    /**
     * Starts a countdown of any length directly, without going through sendCaptcha.
     */
    public void setTimerCountDown(long millis) {
        startTimeCountDown(millis);
    }

    public void showError(String error, boolean shake) {
        // A null or empty error is ignored, so any error already shown stays.
        if (!TextUtils.isEmpty(error)) {
            setErrorText(error);
            updateEditState(3);
            if (shake) {
                shakeErrorText();
            }
        }
    }

    public void stopTimeCountDown() {
        // Leaves the send button's text and enabled state as they were at the last tick.
        if (countDownTimer != null) {
            countDownTimer.cancel();
            countDownTimer = null;
        }
    }

}

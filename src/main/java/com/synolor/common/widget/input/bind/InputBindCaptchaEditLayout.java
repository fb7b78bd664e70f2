/*
 * Wraps a captcha EditText, a clear button and an error line in one inflated view. It keeps the
 * border drawable, the error text and the clear button in step with the field's content and focus.
 * A text watcher and a focus listener both reset the border to editing or normal and hide the
 * error, so an error set through showError lasts only until the next edit or focus change.
 */
package com.synolor.common.widget.input.bind;

import android.content.Context;
import android.text.Editable;
import android.text.InputFilter;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.AttributeSet;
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

public class InputBindCaptchaEditLayout extends FrameLayout {

    private EditText captchaEditText;
    private ImageView clearImageView;
    private TextView errorTextView;

    public InputBindCaptchaEditLayout(@NonNull Context context) {
        super(context);
        initView(context, null, 0);
    }

    public InputBindCaptchaEditLayout(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        initView(context, attrs, 0);
    }

    public InputBindCaptchaEditLayout(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context, attrs, defStyleAttr);
    }

    /**
     * All three constructors end here. The attrs and defStyleAttr arguments are not read, and each
     * field stays null until its findViewById runs after inflation.
     */
    private void initView(Context context, AttributeSet attrs, int defStyleAttr) {
        LayoutInflater.from(getContext()).inflate(R.layout.input_layout_bind_captcha_edit, this);
        captchaEditText = findViewById(R.id.editText);
        clearImageView = findViewById(R.id.delImageView);
        errorTextView = findViewById(R.id.errorTextView);
        setErrorText(null);
        // The length cap comes from the captcha_length integer resource, so changing that resource
        // changes it for every instance.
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
                // Every edit clears any error shown by showError and restores the focus-based
                // border.
                if (captchaEditText.isFocused()){
                    setEditBackground(2);
                    setErrorText(null);
                }else {
                    setEditBackground(1);
                    setErrorText(null);
                }
                // The clear button shows only while the field has focus and holds text; clearing
                // to empty hides it.
                if (s.toString().length() > 0 && captchaEditText.isFocused()){
                    clearImageView.setVisibility(View.VISIBLE);
                }else {
                    clearImageView.setVisibility(View.GONE);
                }
            }
        });

        // Losing focus always gives the normal border, no error and no clear button, whatever the
        // text is.
        captchaEditText.setOnFocusChangeListener((view, hasFocus) -> {
            getCaptcha();
            if (hasFocus){
                setEditBackground(2);
                setErrorText(null);
                if (captchaEditText.getText().toString().length() > 0){
                    clearImageView.setVisibility(View.VISIBLE);
                }else {
                    clearImageView.setVisibility(View.GONE);
                }
            }else {
                setEditBackground(1);
                setErrorText(null);
                clearImageView.setVisibility(View.GONE);
            }
        });

        // setText(null) fires the watcher first, then the editing border and hidden button are set
        // directly, whether or not the field has focus.
        clearImageView.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                FTAutoTrack.trackViewOnClick(v);
                captchaEditText.setText(null);
                captchaEditText.setFocusable(true);
                setEditBackground(2);
                setErrorText(null);
                clearImageView.setVisibility(View.GONE);
            }
        });
    }

    public void clearEditFocus(){
        captchaEditText.clearFocus();
    }

    public void requestEditFocus(){
        captchaEditText.requestFocus();
    }

    // type: 1 正常, 2 编辑中, 3 错误
    private void setEditBackground(int type){
        if (type == 3){
            captchaEditText.setBackgroundResource(R.drawable.input_edittext_bg_error);
        }else if (type == 1){
            captchaEditText.setBackgroundResource(R.drawable.input_edittext_bg_normal);
        }else if (type == 2){
            captchaEditText.setBackgroundResource(R.drawable.input_edittext_bg_editing);
        }
    }

    public void shakeErrorText() {
        // Cancels any shake still running, so a repeated error restarts the motion from zero.
        errorTextView.clearAnimation();
        TranslateAnimation translateAnimation = new TranslateAnimation(0, 10f, 0, 0);  // 位移x   开始时的位置  是包装控件左上角开始算起，向右移动10px
        CycleInterpolator cycleInterpolator = new CycleInterpolator(2);   // 设置获取数值的方式,CycleInterpolator此处是循环，执行次数是参数
        translateAnimation.setInterpolator(cycleInterpolator);
        translateAnimation.setDuration(100);   //执行动画持续的时间，单位毫秒
        errorTextView.startAnimation(translateAnimation);
    }

    private void setErrorText(String errorText){
        if (TextUtils.isEmpty(errorText)){
            // INVISIBLE rather than GONE keeps the error line's space reserved, so showing an
            // error does not shift the views below.
            errorTextView.setVisibility(View.INVISIBLE);
        }else {
            errorTextView.setVisibility(View.VISIBLE);
        }
        errorTextView.setText(errorText);
    }

    public String getCaptcha(){
        return captchaEditText.getText().toString().trim();
    }

    public void showError(String errorText, boolean isShake){
        // Null or empty text is ignored and leaves the current border and error as they are.
        if (!TextUtils.isEmpty(errorText)){
            setErrorText(errorText);
            setEditBackground(3);
            if (isShake){
                shakeErrorText();
            }
        }
    }

    public void addTextWatcher(TextWatcher watcher){
        captchaEditText.addTextChangedListener(watcher);
    }
}

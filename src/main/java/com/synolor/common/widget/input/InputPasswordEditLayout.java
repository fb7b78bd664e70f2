/*
 * Wraps a password field with a clear icon and an error line, applying a maximum length from
 * resources and a minimum length that is checked when the field loses focus. passwordMinLength is
 * loaded from a resource in each constructor before initView runs and can be replaced with
 * setPasswordMinLength; the focus listener reads it at blur time, so the latest value applies.
 * Text changes and focus gains reset the background and hide the error, while a blur with a
 * non-empty password below the minimum switches to the error background, shows a message and
 * shakes it.
 */
package com.synolor.common.widget.input;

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

/**
 * 用户输入自定义EditText[输入密码]
 */
public class InputPasswordEditLayout extends FrameLayout{

    //光标离开EditText时候合法性校验的最小长度
    private int passwordMinLength;
    private EditText editText;
    private ImageView delImageView;
    private TextView errorTextView;

    public InputPasswordEditLayout(@NonNull Context context) {
        super(context);
        // Each constructor loads the default minimum before initView; a later setPasswordMinLength
        // overrides it.
        passwordMinLength = getResources().getInteger(R.integer.password_min_length_input);
        initView(context, null, 0);
    }

    public void setHint(int resId){
        // Sets the hint on the inner field, which exists once any constructor has run.
        this.editText.setHint(resId);
    }
    public void setHint(String val){
        this.editText.setHint(val);
    }

    public InputPasswordEditLayout(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        passwordMinLength = getResources().getInteger(R.integer.password_min_length_input);
        initView(context, attrs, 0);
    }

    public InputPasswordEditLayout(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        passwordMinLength = getResources().getInteger(R.integer.password_min_length_input);
        initView(context, attrs, defStyleAttr);
    }


    private void applyEditState(int status) {
        // Only 1, 2 and 3 change the background; other values do nothing.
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
        LayoutInflater.from(getContext()).inflate(R.layout.input_layout_password_edit, this);
        editText = findViewById(R.id.editText);
        delImageView = findViewById(R.id.delImageView);
        errorTextView = findViewById(R.id.errorTextView);
        setErrorText(null);

        // Caps input at the password_max_length resource through a LengthFilter given to
        // EditTextUtil.xianzhiPassword.
        EditTextUtil.xianzhiPassword(editText, new InputFilter.LengthFilter(
                getResources().getInteger(com.synolor.common.R.integer.password_max_length)
        ));


        this.editText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            // Any text change, programmatic ones included, clears the blur error and resets the
            // background.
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
                if (s.toString().length() > 0 && editText.isFocused()) {
                    delImageView.setVisibility(VISIBLE);
                } else {
                    delImageView.setVisibility(GONE);
                }
            }
        });
        this.editText.setOnFocusChangeListener((v, hasFocus)->{
                // Trimmed before measuring: with a minimum of 6, "  abcde " becomes 5 characters
                // and fails.
                String password = getPassword();
                //EditText获取焦点
                if (hasFocus){
                    applyEditState(2);
                    setErrorText(null);
                    if (editText.getText().toString().length()>0){
                        delImageView.setVisibility(VISIBLE);
                    }else{
                        delImageView.setVisibility(GONE);
                    }
                }else{
                    // Empty input passes quietly; only non-empty text below the minimum fails, so
                    // with 6, "abc" shows the error while "" stays normal.
                    if (!TextUtils.isEmpty(password) && password.length() < passwordMinLength) {
                        //EditText变错误状态，同时在光标 离开时候，提示输入错误
                        applyEditState(3);
                        setErrorText(getResources().getString(com.synolor.common.R.string.password_geshi_wrong));
                        shakeErrorText();
                    } else {
                        applyEditState(1);
                        setErrorText(null);
                    }

                    // The icon hides on every blur, valid or not.
                    delImageView.setVisibility(GONE);
                }

        });

        this.delImageView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                FTAutoTrack.trackViewOnClick(v);

                //清除button清除editText文本内容的同时，要设置可聚焦
                editText.setText(null);
                // Focusable without requesting focus; the editing background is set regardless.
                editText.setFocusable(true);
                //editText变聚焦状态
                applyEditState(2);
                //TextView设置为空，相当于不显示
                setErrorText("");
                //删除按钮设置为不可见
                delImageView.setVisibility(GONE);

            }
        });



    }


    private void setErrorText(String errorText) {
        // Empty or null text keeps the line INVISIBLE so its space stays reserved.
        if (TextUtils.isEmpty(errorText)) {
            this.errorTextView.setVisibility(INVISIBLE);
        } else {
            this.errorTextView.setVisibility(VISIBLE);
        }
        this.errorTextView.setText(errorText);
    }

    public void addTextWatcher(TextWatcher textWatcher) {
        editText.addTextChangedListener(textWatcher);
    }


    public void clearEditFocus() {
        editText.clearFocus();
    }

    public String getPassword() {
        // Returns trimmed text, the same value the blur check measures.
        return editText.getText().toString().trim();
    }


    //请求editText获取焦点
    public void requestEditFocus() {
        editText.requestFocus();
    }


    //设置光标离开EditText时候的合法性校验，合法性最小长度
    public void setPasswordMinLength(int passwordMinLength) {
        // Takes effect on the next blur; it does not revalidate the current text.
        this.passwordMinLength = passwordMinLength;
    }

    /**
     * Public here so hosts can shake an existing message; the offset swings between +10 and -10
     * pixels over two cycles in 100 ms.
     */
    public void shakeErrorText() {
        errorTextView.clearAnimation();
        TranslateAnimation animation = new TranslateAnimation(0, 10, 0, 0);
        animation.setInterpolator(new CycleInterpolator(2));
        animation.setDuration(100);
        errorTextView.startAnimation(animation);
    }

    //显示EditText状态为错误
    public void showError(String errorText,boolean shake){
        // Null or empty text is ignored and the current state stays.
        if (!TextUtils.isEmpty(errorText)){
            setErrorText(errorText);
            //显示EditText的背景为错误状态
            applyEditState(3);
            if (shake){
                shakeErrorText();
            }
        }
    }


}

/*
 * Wraps a name input field with a clear icon and an error line in one inflated layout, switching
 * the field's background between normal, editing and error drawables. A text watcher and a focus
 * listener keep background, icon and error line in step: any edit or focus move resets the
 * background and hides the error, and the icon shows only while the field is focused and holds
 * text. Hosts read and write the value through getName and setName, and report validation failures
 * through showError.
 */
package com.synolor.common.widget.input;

import android.content.Context;
import android.text.Editable;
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

/**
 * 用户输入自定义EditText[输入姓名]
 */
public class InputNameEditLayout extends FrameLayout {
    private ImageView delImageView;
    private EditText editText;
    private TextView errorTextView;

    public InputNameEditLayout(@NonNull Context context) {
        super(context);
        initView(context, null, 0);
    }

    public InputNameEditLayout(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        initView(context, attrs, 0);
    }

    public InputNameEditLayout(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context, attrs, defStyleAttr);
    }


    //显示background
    private void applyEditState(int status) {
        // Values other than 1, 2 and 3 leave the background unchanged.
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
        // Inflating into this layout must come first; the lookups below depend on it.
        LayoutInflater.from(getContext()).inflate(R.layout.input_layout_name_edit, this);
        editText = findViewById(R.id.editText);
        delImageView = findViewById(R.id.delImageView);
        errorTextView = findViewById(R.id.errorTextView);
        // Hides the error line while keeping its space reserved.
        setErrorText(null);

        this.editText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            // Fires for programmatic changes too, so setName or the clear icon also wipe an error
            // shown by showError; show errors after setting text.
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
                // The icon needs both text and focus, so an unfocused field with text hides it.
                if (s.toString().length()>0 && editText.isFocused()){
                    delImageView.setVisibility(VISIBLE);
                }else{
                    delImageView.setVisibility(GONE);
                }

            }
        });
        this.editText.setOnFocusChangeListener((v, hasFocus)->{
                //EditText获取焦点
                if (hasFocus){
                    applyEditState(2);
                    setErrorText(null);
                    if (editText.getText().toString().length() > 0) {
                        delImageView.setVisibility(VISIBLE);
                    } else {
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
                // Makes the field focusable without requesting focus; the editing background is
                // applied even if it stays unfocused.
                editText.setFocusable(true);
                //editText变聚焦状态
                applyEditState(2);
                //TextView设置为null，相当于不显示
                setErrorText(null);
                //删除按钮设置为不可见
                delImageView.setVisibility(GONE);

            }
        });



    }

    /**
     * Two sine cycles in 100 ms move the text between +10 and -10 pixels; clearing first restarts
     * an unfinished shake.
     */
    private void shakeErrorText() {
        errorTextView.clearAnimation();
        TranslateAnimation animation = new TranslateAnimation(0, 10, 0, 0);
        animation.setInterpolator(new CycleInterpolator(2));
        animation.setDuration(100);
        errorTextView.startAnimation(animation);
    }


    private void setErrorText(String errorText) {
        // INVISIBLE, not GONE, so the row keeps its height and the form does not shift when an
        // error shows.
        if (TextUtils.isEmpty(errorText)){
            this.errorTextView.setVisibility(INVISIBLE);
        }else{
            this.errorTextView.setVisibility(VISIBLE);
        }
        this.errorTextView.setText(errorText);
    }

    public void addTextWatcher(TextWatcher textWatcher) {
        // Runs alongside the internal watcher that resets state on each change.
        editText.addTextChangedListener(textWatcher);
    }


    public void clearEditFocus() {
        editText.clearFocus();
    }

    public String getName() {
        // Trimmed, so a name of only spaces comes back empty.
        return editText.getText().toString().trim();
    }

    //请求editText获取焦点
    public void requestEditFocus() {
        editText.requestFocus();
    }

    public void setName(String name) {
        // Goes through the text watcher, which clears any shown error and updates the icon.
        this.editText.setText(name);
    }

    //显示EditText状态为错误
    public void showError(String errorText,boolean shake){
        // Null or empty text changes nothing, not even the background.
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

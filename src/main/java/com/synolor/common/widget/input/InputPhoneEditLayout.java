/*
 * Wraps an EditText, a clear button and an error label, inflated from input_layout_phone_edit,
 * into one phone-number field. A text watcher and a focus listener set up in initView drive the
 * field's state. While the field is focused, each edit switches to the editing background, clears
 * any error, shows the clear button and runs formatPhoneSpacing, which moves or inserts spaces so
 * the digits group as 3, 4 and 4. Losing focus checks the number with CheckUtil.isPhoneNum and, if
 * it fails, shows the error background, a message and a shake. Callers read and write the number
 * through getPhoneNum and setPhoneNum, and can force an error through showError.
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
import com.synolor.framework.util.CheckUtil;

public class InputPhoneEditLayout extends FrameLayout {
    /**
     * These views are assigned in initView, which every constructor calls, so the public methods
     * rely on construction having finished.
     */
    private EditText editText;
    private ImageView delImageView;
    private TextView errorTextView;

    public InputPhoneEditLayout(@NonNull Context context) {
        super(context);
        initView(context, null, 0);
    }

    public InputPhoneEditLayout(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        initView(context, attrs, 0);
    }

    public InputPhoneEditLayout(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context, attrs, defStyleAttr);
    }

    /**
     * Watchers added here run after the internal one registered in initView. They are also
     * notified of each rewrite made by formatPhoneSpacing, so they can see the text more than once
     * per keystroke.
     */
    public void addTextWatcher(TextWatcher watcher) {
        editText.addTextChangedListener(watcher);
    }

    public void clearEditFocus() {
        editText.clearFocus();
    }

    public void requestEditFocus() {
        editText.requestFocus();
    }

    /**
     * 获取手机号
     */
    public String getPhoneNum() {
        // The displayed, spaced text is trimmed and passed through CheckUtil.deletePhoneLine. The
        // focus listener uses this same value for its validity check.
        return CheckUtil.deletePhoneLine(editText.getText().toString().trim());
    }

    /**
     * 设置手机号
     */
    public void setPhoneNum(String phoneNum) {
        // Empty or null input is set as is; otherwise the CheckUtil.addPhoneLine result is shown.
        // setText fires the internal watcher, which clears any error and resets the background, so
        // call showError after this, not before.
        if (TextUtils.isEmpty(phoneNum)) {
            editText.setText(phoneNum);
        } else {
            editText.setText(CheckUtil.addPhoneLine(phoneNum));
        }
    }

    /**
     * 显示报错信息
     */
    public void showError(String error, boolean needShake) {
        // An empty or null message returns without clearing the current state. An error shown here
        // stays until the next edit, a focus gain or a clear-button tap resets it.
        if (TextUtils.isEmpty(error)) {
            return;
        }
        setErrorText(error);
        updateBackground(3);
        if (needShake)
            shakeErrorText();
    }

    private void initView(Context context, AttributeSet attrs, int defStyleAttr) {
        // The layout is inflated with this view as parent, so the three ids looked up below must
        // exist in it.
        LayoutInflater.from(getContext()).inflate(R.layout.input_layout_phone_edit, this);

        editText = findViewById(R.id.editText);
        delImageView = findViewById(R.id.delImageView);
        errorTextView = findViewById(R.id.errorTextView);

        // The field starts with an invisible, empty error label.
        setErrorText(null);

        //限制最大输入长度
        EditTextUtil.xianzhiNum(editText,new InputFilter.LengthFilter(getResources().getInteger(R.integer.phone_input_length)));
        // The background follows focus on every edit (editing when focused, normal otherwise) and
        // any error is cleared. The clear button and spacing apply only while focused, so text set
        // programmatically while unfocused is not reformatted and the button stays hidden.
        editText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                if (editText.isFocused())
                    updateBackground(2);
                else
                    updateBackground(1);
                setErrorText(null);
                if (s.toString().length() > 0 && editText.isFocused()) {
                    delImageView.setVisibility(View.VISIBLE);
                    // formatPhoneSpacing replaces s in place, which runs this method again on the
                    // new text. Each branch there must leave well-formed text unchanged on that
                    // second pass, or the rewrites would keep recursing.
                    formatPhoneSpacing(s);
                } else
                    delImageView.setVisibility(View.GONE);
            }
        });
        // On gaining focus, the error is cleared and the clear button shows only if there is text.
        // On losing focus, an empty field counts as valid, so only non-empty text rejected by
        // CheckUtil.isPhoneNum gets the error background, the phone_geshi_wrong message and a
        // shake. The button is hidden either way.
        editText.setOnFocusChangeListener((v, hasFocus) -> {
            String phoneNum = getPhoneNum();
            if (hasFocus) {
                updateBackground(2);
                setErrorText(null);
                if (editText.getText().toString().length() > 0)
                    delImageView.setVisibility(View.VISIBLE);
                else
                    delImageView.setVisibility(View.GONE);
            } else {
                if (!TextUtils.isEmpty(phoneNum) && !CheckUtil.isPhoneNum(phoneNum)) {
                    updateBackground(3);
                    setErrorText(getResources().getString(R.string.phone_geshi_wrong));
                    shakeErrorText();

                } else {
                    updateBackground(1);
                    setErrorText(null);
                }
                delImageView.setVisibility(View.GONE);
            }
        });

        // setText(null) fires the watcher first, which hides the button for empty text. The calls
        // after it then force the editing background even if the field has no focus.
        delImageView.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                FTAutoTrack.trackViewOnClick(v);
                editText.setText(null);
                editText.setFocusable(true);
                updateBackground(2);
                setErrorText(null);
                delImageView.setVisibility(GONE);
            }
        });
    }

    // status: 1 = normal, 2 = editing, 3 = error
    private void updateBackground(int status) {
        // A status other than 1, 2 or 3 leaves the current background unchanged.
        if (status == 3) {
            editText.setBackgroundResource(R.drawable.input_edittext_bg_error);
        } else if (status == 1) {
            editText.setBackgroundResource(R.drawable.input_edittext_bg_normal);
        } else if (status == 2) {
            editText.setBackgroundResource(R.drawable.input_edittext_bg_editing);
        }
    }

    /**
     * INVISIBLE rather than GONE keeps the label's space, so the layout does not shift when an
     * error appears. The text is set in both cases, so clearing also empties it.
     */
    private void setErrorText(String error) {
        if (TextUtils.isEmpty(error)) {
            errorTextView.setVisibility(View.INVISIBLE);
        } else {
            errorTextView.setVisibility(View.VISIBLE);
        }
        errorTextView.setText(error);
    }

    public void shakeErrorText() {
        // Clearing first makes repeated calls restart the shake instead of overlapping. The label
        // moves up to 10 px horizontally, and CycleInterpolator(2) turns that into two
        // back-and-forth cycles within 100 ms, ending at rest.
        errorTextView.clearAnimation();
        Animation translateAnimation = new TranslateAnimation(0, 10, 0, 0);
        CycleInterpolator cycleInterpolator = new CycleInterpolator(2);
        translateAnimation.setInterpolator(cycleInterpolator);
        translateAnimation.setDuration(100);
        errorTextView.startAnimation(translateAnimation);
    }

    /**
     * Branches on the new length after one edit. Length 4 handles the first gap, 5 to 8 keep a
     * space at index 3, and 9 handles the second gap at index 8. Eleven characters with no space
     * are treated as a paste, and other lengths of 10 or more move misplaced spaces back to 3 and
     * 8. A caret sitting just before an inserted space is moved past it.
     */
    private void formatPhoneSpacing(Editable s) {
        int nEditLen = s.toString().length();
        String input = s.toString();
        String output;
        Character space = ' ';
        int cursor;
        //将电话号码格式化成 123 4567 8901
        if (nEditLen == 4) {
            if (input.charAt(3) == space) {
                StringBuffer sb = new StringBuffer(input);
                sb.deleteCharAt(3);
                output = sb.toString();
                cursor = editText.getSelectionStart() - 1;
            } else if (input.charAt(2) == ' ') {
                StringBuffer sb = new StringBuffer(input);
                sb.deleteCharAt(2);
                output = sb.toString();
                if (editText.getSelectionStart() > output.length())
                    cursor = output.length();
                else
                    cursor = editText.getSelectionStart();
            } else {
                StringBuffer sb = new StringBuffer(input);
                sb.insert(3, space);
                output = sb.toString();
                if (editText.getSelectionStart() == 4)
                    cursor = editText.getSelectionStart() + 1;
                else
                    cursor = editText.getSelectionStart();
            }
            s.replace(0, s.length(), output);
            editText.setSelection(cursor);
        } else if (nEditLen == 8 || (nEditLen >= 5 && nEditLen <= 8)) {
            // Text already spaced at 3 is left alone. Deleting the 3 from "123 456" gives "12
            // 456"; moving the digit at 3 into 2 and the space to 3 gives "124 56", with the caret
            // kept.
            if (input.charAt(3) != ' ') {
                if (input.charAt(2) == ' ') {
                    StringBuffer sb = new StringBuffer(input);
                    sb.setCharAt(2, sb.charAt(3));
                    sb.setCharAt(3, ' ');
                    output = sb.toString();
                    cursor = editText.getSelectionStart();
                    s.replace(0, s.length(), output);
                    editText.setSelection(cursor);
                } else if (input.charAt(4) == ' ') {
                    StringBuffer sb = new StringBuffer(input);
                    sb.setCharAt(4, sb.charAt(3));
                    sb.setCharAt(3, ' ');
                    output = sb.toString();
                    cursor = editText.getSelectionStart();
                    if (cursor == 4)
                        cursor = cursor + 1;
                    s.replace(0, s.length(), output);
                    editText.setSelection(cursor);
                } else {
                    // With no space near index 3, one is inserted there, and any caret past index
                    // 3 shifts by one; a caret at the end stays at the end.
                    StringBuffer sb = new StringBuffer(input);
                    sb.insert(3, space);
                    output = sb.toString();
                    cursor = editText.getSelectionStart();
                    if (cursor > 3)
                        cursor = cursor + 1;
                    s.replace(0, s.length(), output);
                    editText.setSelection(cursor == output.length() ? s.length() : cursor);
                }
            }
        } else if (nEditLen == 9) {
            // Typing the eighth digit gives "123 45678", which becomes "123 4567 8", and a caret
            // at 9 moves to 10. Deleting the 7 from "123 4567 8" gives "123 456 8", whose space at
            // 7 is removed to give "123 4568".
            if (input.charAt(3) == ' ') {
                if (input.charAt(8) != ' ') {
                    if (input.charAt(7) == ' ') {
                        StringBuffer sb = new StringBuffer(input);
                        sb.deleteCharAt(7);
                        output = sb.toString();
                        if (editText.getSelectionStart() > output.length())
                            cursor = output.length();
                        else
                            cursor = editText.getSelectionStart();
                        s.replace(0, s.length(), output);
                        editText.setSelection(cursor);
                    } else {
                        StringBuffer sb = new StringBuffer(input);
                        sb.insert(8, space);
                        output = sb.toString();
                        if (editText.getSelectionStart() == 9)
                            cursor = editText.getSelectionStart() + 1;
                        else
                            cursor = editText.getSelectionStart();
                        s.replace(0, s.length(), output);
                        editText.setSelection(cursor);
                    }
                } else if (input.charAt(8) == ' ') {
                    StringBuffer sb = new StringBuffer(input);
                    sb.deleteCharAt(8);
                    output = sb.toString();
                    cursor = output.length();
                    s.replace(0, s.length(), output);
                    editText.setSelection(cursor);
                }
            } else {
                // Deleting the 3 from "123 4567 8" gives "12 4567 8". The space moves from 2 to 3
                // and the surplus space at 7 is deleted, giving "124 5678". A space at 4 instead
                // moves to 3 and a second space is inserted at 8.
                if (input.charAt(2) == ' ') {
                    StringBuffer sb = new StringBuffer(input);
                    sb.setCharAt(2, sb.charAt(3));
                    sb.setCharAt(3, ' ');
                    sb.deleteCharAt(7);
                    output = sb.toString();
                    cursor = editText.getSelectionStart();
                    s.replace(0, s.length(), output);
                    editText.setSelection(cursor);
                } else if (input.charAt(4) == ' ') {
                    StringBuffer sb = new StringBuffer(input);
                    sb.setCharAt(4, sb.charAt(3));
                    sb.setCharAt(3, ' ');
                    sb.insert(8, space);
                    output = sb.toString();
                    cursor = editText.getSelectionStart();
                    if (cursor == 4)
                        cursor = cursor + 1;
                    s.replace(0, s.length(), output);
                    editText.setSelection(cursor);
                } else {
                    StringBuffer sb = new StringBuffer(input);
                    sb.insert(3, space);
                    output = sb.toString();
                    cursor = editText.getSelectionStart();
                    s.replace(0, s.length(), output);
                    editText.setSelection(cursor);
                }
            }
        } else if (nEditLen == 11 && input.indexOf(' ') == -1) {
            StringBuffer sb = new StringBuffer(input);
            sb.insert(3, space + "");
            sb.insert(8, space + "");
            output = sb.toString();
            cursor = output.length();
            s.replace(0, s.length(), output);
            editText.setSelection(cursor);
        } else if (nEditLen >= 10) {
            if (input.indexOf(' ') != -1) {
                if (input.charAt(3) != ' ' || input.charAt(8) != ' ') {
                    StringBuffer sb = new StringBuffer(input);
                    cursor = editText.getSelectionStart();
                    if (input.charAt(2) == ' ') {
                        sb.setCharAt(2, sb.charAt(3));
                        sb.setCharAt(3, ' ');
                        sb.setCharAt(7, sb.charAt(8));
                        sb.setCharAt(8, ' ');
                        output = sb.toString();
                        s.replace(0, s.length(), output);
                        editText.setSelection(cursor);
                    } else if (input.charAt(4) == ' ') {
                        sb.setCharAt(4, sb.charAt(3));
                        sb.setCharAt(3, ' ');
                        sb.setCharAt(9, sb.charAt(8));
                        sb.setCharAt(8, ' ');
                        output = sb.toString();
                        if (cursor == 4) {
                            cursor = cursor + 1;
                        }
                        s.replace(0, s.length(), output);
                        editText.setSelection(cursor);
                    } else if (input.charAt(3) != ' ') {
                        sb.insert(3, space);
                        output = sb.toString();
                        s.replace(0, s.length(), output);
                        editText.setSelection(cursor);
                    } else if (input.charAt(7) == ' ') {
                        sb.setCharAt(7, sb.charAt(8));
                        sb.setCharAt(8, ' ');
                        output = sb.toString();
                        s.replace(0, s.length(), output);
                        editText.setSelection(cursor);
                    } else if (input.charAt(9) == ' ') {
                        sb.setCharAt(9, sb.charAt(8));
                        sb.setCharAt(8, ' ');
                        output = sb.toString();
                        if (cursor == 9) {
                            cursor = cursor + 1;
                        }
                        s.replace(0, s.length(), output);
                        editText.setSelection(cursor);
                    } else if (input.charAt(8) != ' ') {
                        sb.insert(8, space);
                        output = sb.toString();
                        s.replace(0, s.length(), output);
                        editText.setSelection(cursor);

                    }


                }
            }
        }

    }

}

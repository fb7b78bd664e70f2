/*
 * Collects the four middle digits of a phone number whose first three and last four digits are
 * shown as fixed text. A single EditText limited to four characters holds the typed digits, and
 * each change redraws four digit slots, colouring a slot's underline with the theme colour when it
 * is filled. setData takes a full number to fill the fixed prefix and suffix and clears the typed
 * digits. getPhoneNum rebuilds the whole number from the slots and returns null until all four are
 * filled.
 */
package com.synolor.common.widget.input.search;

import android.content.Context;
import android.graphics.Color;
import android.text.Editable;
import android.text.InputFilter;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.synolor.common.R;
import com.synolor.common.widget.textview.edittext.EditTextUtil;

public class InputSearchPhoneEditLayout extends FrameLayout {

    private TextView prefixTextView;
    private TextView suffixTextView;

    private TextView digit1TextView;
    private View line1View;
    private TextView digit2TextView;
    private View line2View;
    private TextView digit3TextView;
    private View line3View;
    private TextView digit4TextView;
    private View line4View;

    private EditText phoneEditText;

    /**
     * Underline colours: normalColor for an empty slot, themeColor for a filled one.
     */
    private int normalColor;
    private int themeColor;

    public InputSearchPhoneEditLayout(@NonNull Context context) {
        super(context);
        initView(context, null, 0);
    }

    public InputSearchPhoneEditLayout(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        initView(context, attrs, 0);
    }

    public InputSearchPhoneEditLayout(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context, attrs, defStyleAttr);
    }

    private void initView(Context context, AttributeSet attrs, int defStyleAttr) {

        normalColor = Color.parseColor("#AAACB6");
        themeColor = getResources().getColor(R.color.theme);

        LayoutInflater.from(getContext()).inflate(R.layout.input_layout_search_phone_edit, this);

        prefixTextView = findViewById(R.id.mPhoneLeftTv);
        suffixTextView = findViewById(R.id.mPhoneRightTv);

        digit1TextView = findViewById(R.id.mPhoneMiddle1Tv);
        line1View = findViewById(R.id.mPhoneMiddle1Line);

        digit2TextView = findViewById(R.id.mPhoneMiddle2Tv);
        line2View = findViewById(R.id.mPhoneMiddle2Line);

        digit3TextView = findViewById(R.id.mPhoneMiddle3Tv);
        line3View = findViewById(R.id.mPhoneMiddle3Line);

        digit4TextView = findViewById(R.id.mPhoneMiddle4Tv);
        line4View = findViewById(R.id.mPhoneMiddle4Line);


        phoneEditText = findViewById(R.id.editText);

        // Four characters, matching the four digit slots.
        EditTextUtil.xianzhiNum(phoneEditText, new InputFilter.LengthFilter(4));
        phoneEditText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                // Redraws the slots after every change, including ones made by resetEditText.
                updateDigitViews();
            }
        });
    }

    private void updateDigitViews() {
        // After trimming, slot i is filled when the length exceeds i-1; e.g. "12" fills slots 1
        // and 2 with theme underlines and leaves slots 3 and 4 empty with normal ones.
        String digits = phoneEditText.getText().toString().trim();
        if (digits.length() > 0) {
            digit1TextView.setText(String.valueOf(digits.charAt(0)));
            line1View.setBackgroundColor(themeColor);
        } else {
            digit1TextView.setText(null);
            line1View.setBackgroundColor(normalColor);
        }
        if (digits.length() > 1) {
            digit2TextView.setText(String.valueOf(digits.charAt(1)));
            line2View.setBackgroundColor(themeColor);
        } else {
            digit2TextView.setText(null);
            line2View.setBackgroundColor(normalColor);
        }
        if (digits.length() > 2) {
            digit3TextView.setText(String.valueOf(digits.charAt(2)));
            line3View.setBackgroundColor(themeColor);
        } else {
            digit3TextView.setText(null);
            line3View.setBackgroundColor(normalColor);
        }
        if (digits.length() > 3) {
            digit4TextView.setText(String.valueOf(digits.charAt(3)));
            line4View.setBackgroundColor(themeColor);
        } else {
            digit4TextView.setText(null);
            line4View.setBackgroundColor(normalColor);
        }
    }

    public void addTextWatcher(TextWatcher watcher) {
        phoneEditText.addTextChangedListener(watcher);
    }

    public void clearEditFocus() {
        phoneEditText.clearFocus();
    }

    public EditText getEditText() {
        return phoneEditText;
    }

    public String getPhoneNum() {
        // Reads the slots rather than the EditText, so the result matches what is on screen.
        String dc1 = digit1TextView.getText().toString();
        String dc2 = digit2TextView.getText().toString();
        String dc3 = digit3TextView.getText().toString();
        String dc4 = digit4TextView.getText().toString();
        if (TextUtils.isEmpty(dc1) || TextUtils.isEmpty(dc2) || TextUtils.isEmpty(dc3) || TextUtils.isEmpty(dc4)){
            return null;
        }
        // For example, prefix "138", digits 1234 and suffix "5678" give "13812345678".
        return prefixTextView.getText().toString() + dc1 + dc2 + dc3 + dc4 + suffixTextView.getText().toString();
    }

    public void requestEditFocus() {
        phoneEditText.requestFocus();
    }

    public void resetEditText() {
        phoneEditText.setText("");
    }

    public void setData(String phoneStr) {
        // Null or empty input changes nothing, leaving the previous prefix, suffix and digits.
        if (TextUtils.isEmpty(phoneStr)) {
            return;
        }
        if (phoneStr.length() >= 3) {
            // Characters 0–2 become the prefix and characters 7–10 the suffix; characters 3–6 are
            // the ones the user types. For example, "13800001234" gives "138" and "1234"; input
            // shorter than 11 characters clears the suffix.
            prefixTextView.setText(phoneStr.substring(0, 3));
        } else {
            prefixTextView.setText(null);
        }
        if (phoneStr.length() >= 11) {
            suffixTextView.setText(phoneStr.substring(7, 11));
        } else {
            suffixTextView.setText(null);
        }
        // Clears any typed digits; the explicit redraw then empties all four slots.
        resetEditText();
        updateDigitViews();
    }


}

package com.synolor.common.util;

import android.app.Dialog;
import android.content.Context;
import android.text.TextUtils;
import android.widget.TextView;

import com.synolor.common.R;

/**
 * Centered spinner with a line of text ("加载中" unless one is given). The back key closes it,
 * touches outside do not.
 */
public class CommonLoadingDialog extends Dialog {

    public CommonLoadingDialog(Context context) {
        this(context, null);
    }

    public CommonLoadingDialog(Context context, String text) {
        super(context, R.style.dialog_full_transparent);
        setContentView(R.layout.common_dialog_loading);
        setCanceledOnTouchOutside(false);
        if (!TextUtils.isEmpty(text)) {
            TextView textView = findViewById(R.id.common_loading_text);
            textView.setText(text);
        }
    }
}

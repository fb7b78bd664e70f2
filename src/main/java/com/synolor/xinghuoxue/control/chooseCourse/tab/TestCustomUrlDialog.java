/*
 * Shows a full-screen dialog with a text entry and two buttons, and records the trimmed text and
 * which button closed it in fields that the caller reads through getUrl and isOpenNew, typically
 * from its dismiss listener. The private constructor leaves showTestCustomUrlDialog as the only
 * way to create it, and that method wraps the caller's listener with DetachDialogDismissListener.
 * Both buttons refuse an empty entry with a toast and keep the dialog open. Every close routed
 * through dismiss hides the keyboard first.
 */
package com.synolor.xinghuoxue.control.chooseCourse.tab;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.Toast;

import com.ft.sdk.FTAutoTrack;
import com.synolor.common.util.DetachDialogDismissListener;
import com.synolor.common.util.XToast;
import com.synolor.framework.util.DialogUtil;
import com.synolor.framework.util.KeyBoardUtil;
import com.synolor.xinghuoxue.R;

public class TestCustomUrlDialog extends Dialog {

    private String url;
    private boolean openNew;

    //私有化构造函数 禁止外部调用
    private TestCustomUrlDialog(Context context) {
        super(context, R.style.dialog_full_transparent);
    }

    //外部的调用方式
    public static void showTestCustomUrlDialog(Context context,
                                               DialogInterface.OnDismissListener listener) {
        // When DialogUtil refuses, no dialog is created and the caller's listener is never called.
        if (!DialogUtil.canShowDialog(context)) {
            return;
        }
        final TestCustomUrlDialog dialog = new TestCustomUrlDialog(context);
        dialog.setOnDismissListener(DetachDialogDismissListener.wrap(listener));
        dialog.show();
    }

    @Override
    public void dismiss() {
        // The keyboard is hidden through the entry view while the dialog's views still exist,
        // before the base dismiss tears the window down.
        KeyBoardUtil.hideKeyboard(this.getContext(), findViewById(R.id.diyEditText));
        super.dismiss();
    }

    /**
     * Null until a button is pressed; after an empty or blank attempt it holds "" even though the
     * dialog stays open.
     */
    public String getUrl() {
        return url;
    }

    /**
     * False unless openNewBtn closed the dialog, so any other way of closing reads as false.
     */
    public boolean isOpenNew() {
        return openNew;
    }

    //填充布局
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.choose_course_test_custom_url_dialog);

        //点击外部activity不消失
        setCanceledOnTouchOutside(false);

        //设置window属性
        Window dialogWindow = this.getWindow();
        WindowManager.LayoutParams lp = dialogWindow.getAttributes();
        //全屏
        lp.width = WindowManager.LayoutParams.MATCH_PARENT;   //宽度
        lp.height = WindowManager.LayoutParams.MATCH_PARENT;   //高度
        // A ColorDrawable with no color set is fully transparent, so only the layout's own drawing
        // shows.
        dialogWindow.setBackgroundDrawable(new ColorDrawable());

        dialogWindow.setAttributes(lp);

        findViewById(R.id.openNewBtn).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                FTAutoTrack.trackViewOnClick(v);
                EditText diyEditText = findViewById(R.id.diyEditText);
                // Trimming makes a blank entry such as "   " count as empty and trigger the toast
                // below.
                url = diyEditText.getText().toString().trim();
                if(TextUtils.isEmpty(url)){
                    XToast.show(getContext(), "不能为空", null, Toast.LENGTH_LONG, 1);
                    return;
                }

                // Set before dismiss so the dismiss listener already sees which button was used.
                openNew = true;
                dismiss();
            }
        });

        findViewById(R.id.modifyChooseMainPageBtn).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                FTAutoTrack.trackViewOnClick(v);
                EditText diyEditText = findViewById(R.id.diyEditText);
                url = diyEditText.getText().toString().trim();
                if(TextUtils.isEmpty(url)){
                    XToast.show(getContext(), "不能为空", null, Toast.LENGTH_LONG, 1);
                    return;
                }

                openNew = false;
                dismiss();
            }
        });
    }
}

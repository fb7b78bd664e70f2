/*
 * Shows a full-width dialog pinned to the bottom of the screen that offers camera, gallery or
 * cancel, and records which one was tapped. Each button sets selectType and then dismisses the
 * dialog. The caller learns the choice by reading getSelectType from the dismiss listener passed
 * to showPictureSelectDialog.
 */
package com.synolor.common.base.dialog;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;
import android.view.Gravity;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;

import androidx.annotation.NonNull;

import com.ft.sdk.FTAutoTrack;
import com.synolor.common.R;
import com.synolor.common.util.DetachDialogDismissListener;
import com.synolor.framework.util.DialogUtil;

public class PictureSelectDialog extends Dialog {

    public static final int SELECT_TYPE_NONE = 0;
    public static final int SELECT_TYPE_CAMERA = 1;
    /**
     * SELECT_TYPE_NONE is both the start value and the result of cancel.
     */
    public static final int SELECT_TYPE_GALLEY = 2;

    private int selectType = SELECT_TYPE_NONE;

    public PictureSelectDialog(@NonNull Context context) {
        super(context, R.style.dialog_common_grade_select);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_take_picture);
        // Outside taps do not close the dialog, but the back key still can, and that leaves
        // selectType at SELECT_TYPE_NONE.
        setCanceledOnTouchOutside(false);
        Window dialogWindow = getWindow();
        WindowManager.LayoutParams layoutParams = dialogWindow.getAttributes();
        layoutParams.width = ViewGroup.LayoutParams.MATCH_PARENT; // 宽度
        layoutParams.height = ViewGroup.LayoutParams.WRAP_CONTENT; // 高度
        layoutParams.gravity = Gravity.BOTTOM;
        dialogWindow.setAttributes(layoutParams);
        setupClickListeners();
    }

    private void setupClickListeners() {
        findViewById(R.id.mCameraTv).setOnClickListener(v -> {
            FTAutoTrack.trackViewOnClick(v);
            // selectType is set before dismiss so it is already in place when the dismiss listener
            // runs.
            selectType = SELECT_TYPE_CAMERA;
            dismiss();
        });
        findViewById(R.id.mGalleyTv).setOnClickListener(v -> {
            FTAutoTrack.trackViewOnClick(v);
            selectType = SELECT_TYPE_GALLEY;
            dismiss();
        });
        findViewById(R.id.mCancelTv).setOnClickListener(v -> {
            FTAutoTrack.trackViewOnClick(v);
            selectType = SELECT_TYPE_NONE;
            dismiss();
        });
    }

    public static void showPictureSelectDialog(Context context, DialogInterface.OnDismissListener dismissListener) {
        // When DialogUtil reports that no dialog can be shown, nothing appears and the listener is
        // never called.
        if (!DialogUtil.canShowDialog(context)) {
            return;
        }
        Dialog dialog = new PictureSelectDialog(context);
        dialog.setOnDismissListener(DetachDialogDismissListener.wrap(dismissListener));
        dialog.show();
    }

    public int getSelectType() {
        return selectType;
    }
}

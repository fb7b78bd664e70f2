/*
 * Fills in the picker's custom layout: it sets the title and wires the cancel and confirm buttons
 * to the owning CoursePickerDialog. Each click is reported to FTAutoTrack first. Cancel notifies
 * the dialog's listener, and confirm returns the wheel data. Both then dismiss the picker.
 */
package com.synolor.xinghuoxue.common.widget;

import android.view.View;
import android.widget.TextView;

import com.ft.sdk.FTAutoTrack;
import com.synolor.xinghuoxue.R;
import com.synolor.xinghuoxue.common.pickerview.listener.CustomListener;

class PickerLayoutListener implements CustomListener {

    private final CoursePickerDialog dialog;

    PickerLayoutListener(CoursePickerDialog coursePickerDialog) {
        dialog = coursePickerDialog;
    }

    @Override
    public void customLayout(View v) {
        FTAutoTrack.trackViewOnClick(getClass(), v);

        final TextView tvTitle = v.findViewById(R.id.tvTitle);
        final TextView ivCancel = v.findViewById(R.id.btnCancel);
        final TextView btnSubmit = v.findViewById(R.id.btnSubmit);
        tvTitle.setText("请选择年份");
        ivCancel.setOnClickListener(view -> {
            FTAutoTrack.trackViewOnClick(view);
            // The listener is optional, so a cancel without one only dismisses the picker.
            if (dialog.courseSelectedListener != null) {
                dialog.courseSelectedListener.onCancel();
            }
            dialog.pickerView.dismiss();
        });

        btnSubmit.setOnClickListener(v1 -> {
            FTAutoTrack.trackViewOnClick(v1);
            // The data is returned while the picker is still showing, and only then is it
            // dismissed.
            dialog.pickerView.returnData();
            dialog.pickerView.dismiss();
        });
    }
}

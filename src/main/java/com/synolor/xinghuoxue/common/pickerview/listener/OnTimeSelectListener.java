package com.synolor.xinghuoxue.common.pickerview.listener;

import android.view.View;

import java.util.Date;

/**
 * Called by TimePickerView.returnData with the date made from the wheels.
 */
public interface OnTimeSelectListener {
    void onTimeSelect(Date date, View v);
}

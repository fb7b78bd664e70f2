package com.synolor.xinghuoxue.common.pickerview.listener;

import android.view.View;

/**
 * Called by OptionsPickerView.returnData with the selected row of each column (unused columns
 * report 0) and the view that confirmed the choice, if any.
 */
public interface OnOptionsSelectListener {
    void onOptionsSelect(int options1, int options2, int options3, View v);
}

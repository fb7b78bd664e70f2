/*
 * Wraps a wheel picker, built once in the constructor, that shows a list of strings and reports
 * the chosen one or a cancel to a listener. The context must be an Activity, because the picker is
 * hosted in that Activity's window decor view. PickerLayoutListener gets this instance and drives
 * the custom layout's buttons through the package-private pickerView and courseSelectedListener
 * fields. On confirm, the select listener built in initPicker maps the first wheel index back to
 * courseList. setCourseList must be called before show and setDefaultSelect, because both check
 * the current list.
 */
package com.synolor.xinghuoxue.common.widget;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.view.View;
import android.view.ViewGroup;

import com.synolor.framework.util.DisplayUtil;
import com.synolor.xinghuoxue.R;
import com.synolor.xinghuoxue.common.pickerview.builder.OptionsPickerBuilder;
import com.synolor.xinghuoxue.common.pickerview.listener.OnOptionsSelectListener;
import com.synolor.xinghuoxue.common.pickerview.view.OptionsPickerView;

import java.util.ArrayList;
import java.util.List;

public class CoursePickerDialog {
    OptionsPickerView pickerView;
    /**
     * The list is cleared and refilled rather than replaced, so the select listener always reads
     * the current contents.
     */
    private List courseList = new ArrayList<String>();
    OnCourseSelectedListener courseSelectedListener;

    public CoursePickerDialog(Context context) {
        initPicker(context);
    }

    private void initPicker(Context context) {
        // Phones use text size 16, spacing 2.5 and five visible rows. Tablets, as detected by
        // DisplayUtil.isPad, use 17, 3 and seven rows.
        int textSize = 16;
        float lineSpacingRatio = 2.5f;
        int visibleItemNum = 5;
        if (DisplayUtil.isPad(context)) {
            textSize = 17;
            lineSpacingRatio = 3f;
            visibleItemNum = 7;
        }

        OnOptionsSelectListener optionsSelectListener = new OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int options1, int options2, int options3, View v) {

                // Only the first wheel index is used. The size check skips the callback when the
                // index is out of range, for example index 3 with a list of 3 items.
                if (courseSelectedListener != null && courseList.size() > options1) {
                    courseSelectedListener.onCourseSelected(options1, (String) courseList.get(options1));
                }

            }
        };
        // Any context that is not an Activity fails this cast with a ClassCastException.
        pickerView = new OptionsPickerBuilder(context, optionsSelectListener)
                .setDecorView(((ViewGroup) ((Activity) context).getWindow().getDecorView()))
                .setLayoutRes(R.layout.dialog_course_time_picker_custom, new PickerLayoutListener(this))
                .isShowSelectedItemBackground(true)
                .setSelectedItemBackgroundColor(Color.parseColor("#FAF7FF"))
                .setSelectedItemLeftResource(R.mipmap.ic_left_purple_triangle)
                .setSelectedItemRightResource(R.mipmap.ic_right_purple_triangle)
                .setTitleBgColor(Color.WHITE)
                .setBgColor(Color.WHITE)
                .setOutSideColor(Color.parseColor("#80000000"))
                .setOutSideCancelable(true)
                .setContentTextSize(textSize)
                .setDividerColor(Color.parseColor("#FFFFFF"))
                .setTextColorCenter(Color.parseColor("#323233"))
                .setTextColorOut(Color.parseColor("#AAACB6"))
                .setLineSpacingMultiplier(lineSpacingRatio)
                .setItemVisibleCount(visibleItemNum)
                .isAlphaGradient(true)
                .isCenterLabel(false)
                .isDialog(false)
                .build();
    }

    public void dismiss() {
        if (pickerView != null) {
            pickerView.dismiss();
        }
    }

    public boolean isShowing() {
        return pickerView != null && pickerView.isShowing();
    }


    public void setCourseList(List<String> courseList) {
        if (courseList != null) {
            this.courseList.clear();
            this.courseList.addAll(courseList);
        }
    }

    /**
     * Negative positions and positions at or past the list size are ignored.
     */
    public void setDefaultSelect(int position) {
        if (position >= 0 && position < courseList.size()) {
            pickerView.setSelectOptions(position);
        }
    }

    public void setOnCourseSelectedListener(OnCourseSelectedListener listener) {
        courseSelectedListener = listener;
    }

    public void show() {
        // With an empty list the picker is not shown and no callback fires.
        if (courseList.isEmpty()) {
            return;
        }
        // The options are pushed again on every show, so the wheel reflects the latest
        // setCourseList call.
        pickerView.setPicker(courseList);
        pickerView.show();
    }


    public interface OnCourseSelectedListener {
        /**
         * Called from the cancel button that PickerLayoutListener wires up.
         */
        void onCancel();

        void onCourseSelected(int position, String course);
    }

}

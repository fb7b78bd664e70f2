/*
 * Handles a pick from the award-name list for one form row. It maps the picked name back to its
 * exam item, refuses the pick when another row already holds an item with the same exam id, and
 * otherwise stores the item in that row of MainActivity's input dialog.
 */
package com.synolor.xinghuoxue;

import android.widget.Toast;

import com.synolor.common.network.bean.response.gf.ExamListByActivityItem;
import com.synolor.xinghuoxue.common.widget.CoursePickerDialogFragment;

import java.util.List;

class ExamItemSelectListener implements CoursePickerDialogFragment.OnCourseSelectedListener {
    final MainActivity activity;
    final List examList;
    final int awardIndex;

    ExamItemSelectListener(MainActivity activity, List examList, int awardIndex) {
        this.activity = activity;
        this.examList = examList;
        this.awardIndex = awardIndex;
    }

    @Override
    public void onCourseSelected(int index, String courseName) {
        ExamListByActivityItem item = null;
        // Matching is by name and stops at the first hit, so if two items share a name the earlier
        // one in the list wins. If nothing matches, the row stays unchanged and no message is
        // shown.
        for (ExamListByActivityItem ele : (List<ExamListByActivityItem>) examList) {
            if (courseName.equals(ele.getName())) {
                item = ele;
                break;
            }
        }
        if (item != null && activity.examResultsInputDialog != null) {
            //校验是否已录入过当前奖项
            for (int i = 0; i < activity.examResultsInputDialog.getFormCount(); i++) {
                // The row being edited is skipped, so picking the same award again for that row is
                // allowed. For example, when row 1 is being edited in a two-row form, only row 0
                // is compared.
                if (i != awardIndex) {
                    ExamListByActivityItem selectItem = activity.examResultsInputDialog.getExamItem(i);
                    if (selectItem != null && item.getExamId().equals(selectItem.getExamId())) {
                        Toast.makeText(activity, "当前奖项已录入，请不要重复录入", Toast.LENGTH_SHORT).show();
                        return;
                    }
                }
            }
            activity.examResultsInputDialog.setExamItem(awardIndex, item);
        }
    }

    @Override
    public void onCancel() {
    }
}

/*
 * Turns a pick from the exam-level list into the value and label of the ScoreLevelItem at the
 * picked position, and stores both in one form row of MainActivity's input dialog.
 */
package com.synolor.xinghuoxue;

import com.synolor.common.network.bean.response.gf.ScoreLevelItem;
import com.synolor.xinghuoxue.common.widget.CoursePickerDialogFragment;

import java.util.List;

class ExamLevelSelectListener implements CoursePickerDialogFragment.OnCourseSelectedListener {
    final MainActivity activity;
    final List scoreLevels;
    final int awardIndex;

    ExamLevelSelectListener(MainActivity activity, List scoreLevels, int awardIndex) {
        this.activity = activity;
        this.scoreLevels = scoreLevels;
        this.awardIndex = awardIndex;
    }

    @Override
    public void onCourseSelected(int index, String courseName) {
        if (activity.examResultsInputDialog == null) {
            return;
        }

        // The picker index is used directly as a position in scoreLevels, because the picker
        // labels were built from this list in the same order. An index outside the list clears the
        // row with an empty value and label, and a null value or label is also stored as an empty
        // string.
        if (index >= 0 && index < scoreLevels.size()) {
            ScoreLevelItem item = (ScoreLevelItem) scoreLevels.get(index);
            String value = item.getValue() != null ? item.getValue() : "";
            String label = item.getLabel() != null ? item.getLabel() : "";
            activity.examResultsInputDialog.setExamLevel(awardIndex, value, label);
        } else {
            activity.examResultsInputDialog.setExamLevel(awardIndex, "", "");
        }
    }

    @Override
    public void onCancel() {
    }
}

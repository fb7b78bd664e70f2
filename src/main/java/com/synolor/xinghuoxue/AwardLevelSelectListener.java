/*
 * Takes the choice from the award-level picker opened by MainActivity and writes the chosen text
 * into form row awardIndex of the activity's exam results input dialog; cancelling leaves that row
 * as it was.
 */
package com.synolor.xinghuoxue;

import com.synolor.xinghuoxue.common.widget.CoursePickerDialogFragment;

class AwardLevelSelectListener implements CoursePickerDialogFragment.OnCourseSelectedListener {
    final MainActivity activity;
    final int awardIndex;

    AwardLevelSelectListener(MainActivity activity, int awardIndex) {
        this.activity = activity;
        this.awardIndex = awardIndex;
    }

    @Override
    public void onCourseSelected(int index, String courseName) {
        // The picker's index argument is not used, because the award levels are plain strings and
        // the chosen text is stored as it is.
        if (activity.examResultsInputDialog != null) {
            activity.examResultsInputDialog.setAwardLevel(awardIndex, courseName);
        }
    }

    @Override
    public void onCancel() {
    }
}

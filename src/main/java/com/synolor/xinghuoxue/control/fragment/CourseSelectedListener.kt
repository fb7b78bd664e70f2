/*
 * Applies the picker dialog's choice to the list fragment: the chosen label goes into its date
 * text, then the fragment refreshes its lists.
 */
package com.synolor.xinghuoxue.control.fragment

import com.synolor.xinghuoxue.common.widget.CoursePickerDialog

/**
 * 选择年份后按该年份刷新科目和课程；第 0 项“全部”不限年份
 */
class CourseSelectedListener(
    private val courseTypes: List<String>,
    private val fragment: OnlineClassListFragment
) : CoursePickerDialog.OnCourseSelectedListener {
    override fun onCancel() {
    }

    override fun onCourseSelected(position: Int, course: String) {
        // A position past courseTypes shows the dialog's own label instead.
        fragment.dateTextView?.text = courseTypes.getOrNull(position) ?: course
        fragment.refreshSubjectsAndCourses()
    }
}

/*
 * Narrows the list fragment's courses to the tapped subject and hands them, with the subject's
 * label, to the fragment.
 */
package com.synolor.xinghuoxue.control.fragment

import com.synolor.common.network.bean.response.gf.NewOnlineCourseRespItem
import com.synolor.xinghuoxue.control.adapter.OnlineSubjectAdapter

/**
 * 点科目时只显示该科目的课程；第 0 项“全部”显示当年全部课程
 */
class SubjectItemClickListener(
    private val subjectNames: List<String>,
    private val courseList: List<NewOnlineCourseRespItem>,
    private val fragment: OnlineClassListFragment
) : OnlineSubjectAdapter.OnItemClickListener {
    override fun onItemClick(subject: String, position: Int) {
        val name = subjectNames.getOrNull(position) ?: subject
        // Other positions keep only courses whose subject equals the label exactly; a position
        // past subjectNames uses the label the adapter passed.
        val courses = if (position == 0) courseList else courseList.filter { it.subject == name }
        fragment.bindCourseList(courses, name)
    }
}

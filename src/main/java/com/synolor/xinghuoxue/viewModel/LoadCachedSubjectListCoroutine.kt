/*
 * Returns the subject dictionary, fetched through the view model using the grade of the first
 * course in the list. The result is kept in a file-level variable and reused for the rest of the
 * process.
 */
package com.synolor.xinghuoxue.viewModel

import com.synolor.common.network.bean.response.gf.BossDataDictListVo
import com.synolor.common.network.bean.response.gf.NewOnlineCourseRespItem

/**
 * 获取科目
 */
class LoadCachedSubjectListCoroutine(
        private val model: OnlineClassViewModel,
        private val list: List<NewOnlineCourseRespItem>
) {
    suspend operator fun invoke(): List<BossDataDictListVo>? {
        return try {
            if (cachedSubjects == null) {
                // After the first successful fetch, later calls ignore their list, so the first
                // grade seen fixes the cached subjects. An empty list makes list[0] throw, which
                // the catch turns into null, and a null grade is sent as an empty string.
                cachedSubjects =
                        model.getSubjectList(list[0].grade ?: "")
            }
            cachedSubjects
        } catch (e: java.lang.Exception) {
            null
        }
    }
}

/** 科目字典，进程内只取一次 */
private var cachedSubjects: MutableList<BossDataDictListVo>? = null

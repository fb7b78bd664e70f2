/*
 * Replaces the subject and grade ids in each course with their display names and publishes the
 * result through the view model. Subjects and grades load at the same time as two async jobs in
 * the caller's scope, and both are awaited before any course is changed. The courses are changed
 * in place, so the same list goes into the published pair beside the sorted subject list, with an
 * empty string meaning no error.
 */
package com.synolor.xinghuoxue.viewModel

import com.synolor.common.network.bean.response.gf.BossDataDictListVo
import com.synolor.common.network.bean.response.gf.NewOnlineCourseRespItem
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Deferred
import kotlinx.coroutines.async

/**
 * 获取科目和年级列表，并把课程中的科目和年级替换为对应名称
 */
class LoadSubjectAndGradeNamesCoroutine(
    private val list: List<NewOnlineCourseRespItem>,
    private val model: OnlineClassViewModel
) {
    suspend operator fun invoke(scope: CoroutineScope) {
        try {
            //并行加载科目和年级（优先使用缓存）
            val prioritySubjectsDeferred: Deferred<List<BossDataDictListVo>?> = scope.async {
                LoadCachedSubjectListCoroutine(model, list).invoke()
            }
            val priorityGradesDeferred: Deferred<List<BossDataDictListVo>?> = scope.async {
                LoadCachedCourseListCoroutine(model).invoke()
            }

            val prioritySubjects = prioritySubjectsDeferred.await()
            val priorityGrades = priorityGradesDeferred.await()

            // An id with no matching dictionary entry, or a dictionary that came back null, keeps
            // its raw id; for example, subject "3" with an entry whose id is "3" and name "Math"
            // becomes "Math".
            list.forEach {
                prioritySubjects?.firstOrNull { bossDataDictListVo -> bossDataDictListVo.id == it.subject }
                    ?.let { bossDataDictListVo ->
                        it.subject = bossDataDictListVo.name
                    }
                priorityGrades?.firstOrNull { bossDataDictListVo ->
                    bossDataDictListVo.id == it.grade
                }?.let { bossDataDictListVo ->
                    it.grade = bossDataDictListVo.name
                }
            }

            model.onlineCourseSubjectAndGradeLiveData.value =
                Pair(Pair(model.sortSubjectList(prioritySubjects), list), "")
        } catch (e: Exception) {
            // Any exception caught here, including one rethrown by await, publishes a pair of
            // nulls together with the exception message, or a fixed fallback text when the message
            // is null.
            model.onlineCourseSubjectAndGradeLiveData.value = Pair(Pair(null, null), e.message ?: "请求错误")
        }
    }
}

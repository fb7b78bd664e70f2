package com.synolor.xinghuoxue.viewModel

import com.synolor.common.network.bean.response.gf.BossDataDictListVo

/**
 * 缓存中获取年级
 */
class LoadCachedCourseListCoroutine(
        private val model: OnlineClassViewModel
) {
    suspend operator fun invoke(): List<BossDataDictListVo>? {
        return try {
            // Grades are fetched once and kept in a shared field. A null result is not cached, so
            // the next call fetches again.
            if (OnlineClassViewModel.priorityGrades == null) {
                OnlineClassViewModel.priorityGrades = model.getGradeList()
            }
            OnlineClassViewModel.priorityGrades
        } catch (e: Exception) {
            null
        }
    }
}

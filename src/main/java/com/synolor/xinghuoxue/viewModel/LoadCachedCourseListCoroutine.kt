/*
 * Returns the grade dictionary. It fetches the dictionary through the view model on first use and
 * keeps it in a file-level variable, so later calls in the same process reuse it.
 */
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
            // A null result is stored as null, so the next call fetches again. An exception also
            // leaves the cache empty and makes this call return null.
            if (cachedGrades == null) {
                cachedGrades = model.getGradeList()
            }
            cachedGrades
        } catch (e: Exception) {
            null
        }
    }
}

/** 年级字典，进程内只取一次 */
private var cachedGrades: MutableList<BossDataDictListVo>? = null

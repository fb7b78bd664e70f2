/*
 * Restores cached per-video state onto player models. It reads a JSON list stored under cacheKey
 * on the IO dispatcher. For each model, it copies progress, duration, completion and selection
 * from the entry whose id matches the model's resourceId. Models without a match stay unchanged,
 * and the same list is returned.
 */
package com.synolor.xinghuoxue.viewModel

import com.google.gson.Gson
import com.tencent.liteav.demo.superplayer.SuperPlayerModel
import com.synolor.common.network.bean.response.gf.CommonVideoEntity
import com.synolor.framework.BaseApplication
import com.synolor.xinghuoxue.util.SpDurationUtils
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

internal suspend fun VideoPlayViewModel.applyCacheSelection(
    cacheKey: String,
    fullList: List<SuperPlayerModel>
): List<SuperPlayerModel> {
    withContext(Dispatchers.IO) {
        // Any read or parse failure stops the loop, but models already updated keep their new
        // values.
        try {
            val cacheVideoString = SpDurationUtils.getString(BaseApplication.getApplication(), cacheKey, "")
            // An empty string means nothing is cached, so parsing is skipped; a null result makes
            // !! throw, which the catch absorbs.
            if (cacheVideoString!!.isNotEmpty()) {
                val historyList: List<CommonVideoEntity>? =
                    Gson().fromJson(cacheVideoString, ApplyCacheSelectionTypeToken().type)
                if (!historyList.isNullOrEmpty()) {
                    for (model in fullList) {
                        historyList.firstOrNull { it.id == model.resourceId }?.let { old ->
                            model.currenctDuration = old.currenctDuration
                            model.duration = old.duration
                            model.isComplete = old.isCompleted
                            model.isSelected = old.isSelected
                        }
                    }
                }
            }
        } catch (e: Exception) {
        }
    }
    return fullList
}

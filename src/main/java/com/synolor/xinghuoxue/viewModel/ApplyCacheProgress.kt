package com.synolor.xinghuoxue.viewModel

import com.google.gson.Gson
import com.tencent.liteav.demo.superplayer.SuperPlayerModel
import com.synolor.common.network.bean.response.gf.CommonVideoEntity
import com.synolor.framework.BaseApplication
import com.synolor.xinghuoxue.util.SpDurationUtils
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * Changes the models in place and returns the same list. A read or parse failure of the cache is
 * swallowed and only skips the cached selection flags.
 */
internal suspend fun VideoPlayViewModel.applyCacheProgress(
    cacheKey: String,
    fullList: List<SuperPlayerModel>,
    lastViewTime: Float,
    duration: Float
): List<SuperPlayerModel> {
    withContext(Dispatchers.IO) {
        try {
            val historyList: List<CommonVideoEntity>? = try {
                val cacheVideoString = SpDurationUtils.getString(BaseApplication.getApplication(), cacheKey, "")
                Gson().fromJson<List<CommonVideoEntity>?>(cacheVideoString, ApplyCacheProgressTypeToken().type)
            } catch (e: Exception) {
                null
            }
            for (model in fullList) {
                // -1 means no log entry and is stored as 0. Every model gets the same log values.
                model.duration = if (duration == -1f) 0 else duration.toInt()
                model.currenctDuration = if (lastViewTime == -1f) 0f else lastViewTime
                // Counted as complete once 80% has been watched
                model.isComplete = duration != -1f && lastViewTime / duration >= 0.8f
                // Only the selection flag comes from the cache.
                historyList?.let { list ->
                    list.firstOrNull { it.id == model.resourceId }?.let { old ->
                        model.isSelected = old.isSelected
                    }
                }
            }
        } catch (e: Exception) {
        }
    }
    return fullList
}

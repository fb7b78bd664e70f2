/*
 * Builds the playlist for one mini class and publishes it. It resolves every resource
 * concurrently, then sorts by video type code and then by original position. It then overlays the
 * last-viewed progress from record-log entries flagged "1", plus cached selections keyed by
 * courseId. Archived ids are published separately, and only when any were found.
 */
package com.synolor.xinghuoxue.viewModel

import com.synolor.common.network.bean.response.gf.ContentResourceListBean
import kotlinx.coroutines.async
import kotlinx.coroutines.awaitAll
import kotlinx.coroutines.coroutineScope

internal suspend fun VideoPlayViewModel.loadPlaylist(
    list: List<ContentResourceListBean>,
    miniClassId: String,
    courseId: String
) {
    val archivedIds = mutableSetOf<String>()
    val full = coroutineScope {
        list.mapIndexed { index, bean ->
            async { buildResourceModel(miniClassId, bean, archivedIds, index) }
        }.awaitAll()
    }
    synchronized(archivedIds) {
        if (archivedIds.isNotEmpty()) {
            archivedVideoIdsLiveData.value = archivedIds.toSet()
        }
    }
    val fullList = full.sortedWith(
        compareBy(
            { it.third.parseVideoTypeCode() },
            { it.second }
        )
    ).map { it.first }
    var lastViewTime = -1f
    var duration = -1f
    val logList = queryVideoRecordLog2(listOf(miniClassId))
    logList?.filterNotNull()?.filter { it.lastFlag == "1" }
        ?.forEach { vrl ->
            if (vrl.miniClassCourseId == miniClassId) {
                // Log times are divided by 1000, so 90000 becomes 90; if several entries match,
                // the last one wins.
                lastViewTime = vrl.lastViewTime / 1000f
                duration = vrl.duration / 1000f
            }
        }
    applyCacheProgress(courseId, fullList, lastViewTime, duration)
    superPlayerModelLiveData.value = Pair(fullList, "")
}

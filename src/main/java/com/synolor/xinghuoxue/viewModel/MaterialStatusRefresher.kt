/*
 * Fills in completion and replay-progress details for the checked course on a course list and a
 * materials response, both shared with the caller. refresh starts three async loads in the given
 * scope, waits for all of them, and then mutates the list entries and resp in place. It reports
 * the outcome through the model's refresh-status value.
 */
package com.synolor.xinghuoxue.viewModel

import com.synolor.common.network.bean.response.gf.OfflineCourseMaterialsResp
import com.synolor.common.network.bean.response.gf.OfflineCourseResp
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.async

// Loads completion info, per-course completions and video records for the checked course
// in parallel, then merges them into the course list and materials.
class MaterialStatusRefresher(
    private val list: MutableList<OfflineCourseResp>,
    private val resp: OfflineCourseMaterialsResp?,
    private val model: MainHomeViewModel
) {

    suspend fun refresh(scope: CoroutineScope) {
        try {
            // When no course is checked, refresh returns early and reports no status at all.
            val entryCheck = list.firstOrNull { it.isCheck } ?: return

            val videoRecordsTask = scope.async {
                SubmitRespCourseId(
                    model,
                    entryCheck
                ).run()
            }
            val completionTask = scope.async {
                FetchCourseByResp(
                    model,
                    entryCheck
                ).run()
            }
            val completionsTask = scope.async {
                SubmitRespCompletions(
                    list,
                    model
                ).run()
            }

            // All three tasks are already running at this point. A failure in any of them is
            // rethrown at its await and reported by the generic catch below.
            val completionInfo = completionTask.await()
            val completions = completionsTask.await()
            val videoRecords = videoRecordsTask.await()

            // If two entries share an id, the last one wins here, while the lookup for resp
            // further down takes the first. A null result clears the completion on every course in
            // the list.
            val map = completions?.associateBy { it.miniClassCourseId }
            for (course in list) {
                course.courseMaterialCompletion = map?.get(course.miniClassCourseId)
            }
            // The completion info is assigned even when it is null, which overwrites any earlier
            // value.
            resp?.studentTextbookContentCompletionInfo = completionInfo

            // An empty or null result leaves resp's previous completion untouched.
            if (!completions.isNullOrEmpty() && resp != null) {
                resp.courseMaterialCompletion = completions.firstOrNull {
                    it.miniClassCourseId == entryCheck.miniClassCourseId
                }
            }

            if (videoRecords != null) {
                videoRecords?.filter {
                    // Only records flagged "1" whose course matches resp update its REPLAYS
                    // resources.
                    it.lastFlag == "1"
                }?.forEach { record ->
                    if (record.miniClassCourseId == resp?.miniClassCourseId) {
                        resp?.miniClassCourseResourceList?.forEach { bean ->
                            if (bean.eventType == "REPLAYS") {
                                // Progress is stored as a whole percent. For example, lastViewTime
                                // 30 and duration 120 give 25. A zero duration gives
                                // Int.MAX_VALUE, or 0 when lastViewTime is also 0.
                                bean.replayProgress =
                                    (record.lastViewTime.toFloat() / record.duration * 100).toInt()
                            }
                        }
                    }
                }
            }

            model.refreshMaterialStatusLiveData.value = Pair(true, "")
        } catch (e: CancellationException) {
            // This catch must come before the Exception catch, so that cancellation propagates
            // instead of being reported as a failed refresh.
            throw e
        } catch (e: Exception) {
            model.refreshMaterialStatusLiveData.value = Pair(false, e.message ?: "请求错误")
        }
    }
}

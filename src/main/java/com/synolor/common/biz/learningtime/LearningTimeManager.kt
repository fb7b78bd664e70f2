/*
 * Keeps a student's learning seconds per module and uploads them to the server. updateRecord adds
 * seconds to the in-memory learningTimeRecord, then writes to preferences under the cache key.
 * uploadRecord adds the pending record (the "use" key) to the cached record field by field. It
 * clears the memory and cache copies before the request. On success it clears the pending record
 * and posts an RxBus event; on failure it saves the merged totals as pending.
 */
package com.synolor.common.biz.learningtime

import android.content.Context
import android.text.TextUtils
import com.google.gson.Gson
import com.synolor.common.biz.user.AccountManager
import com.synolor.common.event.RxEvents
import com.synolor.common.network.bean.response.other.LearningTime
import com.synolor.common.network.retrofit.KRetrofit
import com.synolor.common.network.retrofit.api.BaseNewSubscriber
import com.synolor.common.sharedPreferences.LearningTimePref
import com.synolor.common.util.KLog
import com.synolor.framework.rxbus.RxBus

/**
 * 学习时间上报服务
 */
object LearningTimeManager {

    /**
     * In-memory totals in seconds; a field stays null until its module gets time, and uploadRecord
     * resets all of them to null.
     */
    var learningTimeRecord: LearningTime = LearningTime(null, null, null, null, null)

    /**
     * Module names handled by updateRecord; any other name changes no total.
     */
    const val MODULE_COLLECTION = "collection"
    const val MODULE_ERRORBOOK = "errorbook"
    const val MODULE_LEARNING = "learning"
    const val MODULE_STUDIOUS = "studious"
    const val MODULE_XPET = "xpet"

    /**
     * Keeps null only when both sides are null, so an unused module stays absent: null+null is
     * null, null+5 is 5, 30+20 is 50.
     */
    private fun Int?.sumWithNullable(int: Int?) = if (this == null && int == null) null else
        (this ?: 0) + (int ?: 0)

    /**
     * 更新记录
     */
    fun updateRecord(
        context: Context,
        studentId: String,
        moduleName: String,
        time: Int
    ) {

        // apply changes the existing object in place; a null field counts as 0, so a null
        // collectionTime plus 12 becomes 12.
        when (moduleName) {
            MODULE_COLLECTION -> {
                learningTimeRecord = learningTimeRecord.apply {
                    collectionTime = (collectionTime ?: 0) + time
                }
            }
            MODULE_XPET -> {
                learningTimeRecord = learningTimeRecord.apply {
                    xpetTime = (xpetTime ?: 0) + time
                }
            }
            MODULE_ERRORBOOK -> {
                learningTimeRecord = learningTimeRecord.apply {
                    errorbookTime = (errorbookTime ?: 0) + time
                }
            }
            MODULE_LEARNING -> {
                learningTimeRecord = learningTimeRecord.apply {
                    learningTime = (learningTime ?: 0) + time
                }
            }
            MODULE_STUDIOUS -> {
                learningTimeRecord = learningTimeRecord.apply {
                    studiousTime = (studiousTime ?: 0) + time
                }
            }
        }

        // Runs even for an unmatched module name, and passes no LearningTime value itself.
        LearningTimePref.setLearningTime(
            context,
            studentId,
            "KEY_LEARNING_TIME_CACHE"
        )
    }

    /**
     * 上传学习时长统计到服务器
     */
    fun uploadRecord(context: Context, token: String?, studentId: String?) {
        // Proceeds only for a logged-in account with a non-empty token and studentId; otherwise
        // nothing is read, cleared or sent, and the !! below depends on this check.
        if (AccountManager.getInstance().hasUserLogined() && !TextUtils.isEmpty(token) && !TextUtils.isEmpty(
                studentId
            )
        ) {
            // The pending record holds totals from an earlier failed upload, and the cache record
            // holds totals gathered since.
            var uploadRecord =
                LearningTimePref.getLearningTime(
                    context,
                    studentId!!,
                    "KEY_LEARNING_TIME_USE"
                )
            var cacheRecord =
                LearningTimePref.getLearningTime(
                    context,
                    studentId,
                    "KEY_LEARNING_TIME_CACHE"
                )
            if (uploadRecord == null) {
                uploadRecord = LearningTime(null, null, null, null, null)
            }
            if (cacheRecord == null) {
                cacheRecord = LearningTime(null, null, null, null, null)
            }
            // For example, pending errorbookTime 40 and cached 25 give 65 seconds to send.
            uploadRecord = LearningTime(
                uploadRecord.collectionTime.sumWithNullable(cacheRecord.collectionTime),
                uploadRecord.errorbookTime.sumWithNullable(cacheRecord.errorbookTime),
                uploadRecord.learningTime.sumWithNullable(cacheRecord.learningTime),
                uploadRecord.studiousTime.sumWithNullable(cacheRecord.studiousTime),
                uploadRecord.xpetTime.sumWithNullable(cacheRecord.xpetTime)
            )
            // Clearing before the request means time recorded afterwards starts from zero instead
            // of adding to the totals being sent.
            learningTimeRecord = LearningTime(null, null, null, null, null)
            LearningTimePref.setLearningTime(
                context,
                studentId,
                "KEY_LEARNING_TIME_CACHE",
                LearningTime(null, null, null, null, null)
            )

            val LTUploadRecord = uploadRecord
            KLog.d("StudentLearningTimeManager", "上传统计：${Gson().toJson(LTUploadRecord)},studentId : $studentId")
            KRetrofit.subscriberNew(
                KRetrofit.getInstance().newXiaoHttpsService.configApi.uploadLearningTime(
                    token,
                    LTUploadRecord
                ), object : BaseNewSubscriber<Any?>() {
                    override fun onNewSuccess(data: Any?) {
                        KLog.d("StudentLearningTimeManager", "上传统计成功")
                        LearningTimePref.setLearningTime(
                            context,
                            studentId,
                            "KEY_LEARNING_TIME_USE",
                            LearningTime(null, null, null, null, null)
                        )
                        RxBus.getInstance().post(RxEvents.LearningTimeUpdateSuccessEvent())
                    }

                    override fun onNewFailed(
                        errCode: Int,
                        msg: String,
                        data: Any?,
                        hasShowToast: Boolean
                    ) {
                        // Failure saves the merged totals as pending, so the next upload adds
                        // newer cache totals to them.
                        LearningTimePref.setLearningTime(
                            context,
                            studentId,
                            "KEY_LEARNING_TIME_USE",
                            LTUploadRecord
                        )
                        KLog.d("StudentLearningTimeManager", "上传统计失败")
                    }
                },
            )
        }
    }

}

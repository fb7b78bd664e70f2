/*
 * Times how long the user stays in one module and credits the seconds through LearningTimeManager.
 * Assigning MODULE closes the timer for the previous module and starts one for the new value.
 * setSuspended pauses timing when the app goes to the background and resumes it on return. TIME is
 * the start time in milliseconds, and 0 means no timer is running.
 */
package com.synolor.common.biz.learningtime

import android.text.TextUtils
import com.synolor.common.biz.user.AccountManager
import com.synolor.common.util.KLog
import com.synolor.framework.BaseApplication

/**
 *  本地开始计算
 */
object LearningTimeModule {

    /**
     * 当前统计的模块
     */
    var MODULE: String? = null
        set(value) {
            // 如果上一个,模块名为空或者不一样
            if (field != value) {
                // Stays 0 when the new value is empty, which stops timing.
                var tempStartTime = 0L
                // 且开始计算时间不为初始值
                if (TIME > 0 && (AccountManager.getInstance().hasUserLogined())) {
                    // Whole seconds, truncated: start 10,000 ms and now 75,500 ms give 65.
                    val time = ((System.currentTimeMillis() - TIME) / 1000).toInt()
                    KLog.d(TAG, "统计$field 模块访问时间为$time")

                    LearningTimeManager.updateRecord(
                        BaseApplication.getApplication(),
                        AccountManager.getInstance().getLoginStudentId(),
                        field ?: "",
                        time
                    )
                }

                if (TextUtils.isEmpty(value)) {
                    KLog.d(TAG, "模块已被重置")
                } else {
                    KLog.d(TAG, "模块设置为 $value")
                    tempStartTime = System.currentTimeMillis()
                }

                TIME = tempStartTime
            }
            field = value
        }

    var TIME: Long = 0L

    private const val TAG = "LearningTimeModule"

    /**
     * 是否后台切换中
     */
    private var suspended: Boolean = false

    /**
     * 设置是否后台切换
     * <p>true ,从前台切到后台</p>
     * <p>false ,回到前台</p>
     */
    fun setSuspended(suspended: Boolean) {
        // Credits the current module and sets TIME to 0; with no logged-in user, the elapsed time
        // is dropped.
        if (suspended) {
            this.suspended = true

            if (TIME > 0) {
                if (AccountManager.getInstance().hasUserLogined()) {
                    val time = ((System.currentTimeMillis() - TIME) / 1000).toInt()

                    KLog.d(TAG, "切到后台统计，$MODULE 模块访问时间为$time")

                    LearningTimeManager.updateRecord(
                        BaseApplication.getApplication(),
                        AccountManager.getInstance().loginStudentId,
                        MODULE ?: "",
                        time
                    )
                }

                TIME = 0
            }
        } else {
            // Restarts only after an earlier suspend and when MODULE is non-null.
            if (this.suspended) {
                if (MODULE != null) {
                    KLog.d(
                        TAG,
                        "从后台切回来且在需要统计的页面，时间开始计算"
                    )
                    // 如果类型为null, 不记录
                    TIME = System.currentTimeMillis()
                }
                this.suspended = false
            }
        }
    }

}

/*
 * Keeps the current analytics source and subject as global state. One-shot flags guard values that
 * came from a push or a popup. While a flag is set, the next write is dropped and the flag is
 * cleared. Reading the value also clears the flags.
 */
package com.synolor.common.statistics

import android.text.TextUtils
import com.synolor.common.network.bean.response.user.Subject
import com.synolor.common.util.KLog

object GrowingIOSource {

    /**
     * Example: with SOURCE_FROM_PUSH true, setting "x" keeps the old value and clears both flags,
     * so a second set of "x" is stored.
     */
    var SOURCE:String? = ""
        get() {
            //当来源从推送或弹窗过来
            if (SOURCE_FROM_PUSH || SOURCE_FROM_POPUP)
            {
                SOURCE_FROM_PUSH = false
                SOURCE_FROM_POPUP = false
            }
            KLog.d("GrowingMyIOSource","来源获取为 $field")
            return field
        }
        set(value) {
            //如果不是从推送或弹窗过来的
            if (!SOURCE_FROM_PUSH && !SOURCE_FROM_POPUP) {
                KLog.d("GrowingMyIOSource","来源设置为 $value")
                field = value
            } else {
                SOURCE_FROM_PUSH = false
                SOURCE_FROM_POPUP = false
                KLog.d("GrowingMyIOSource","从推送或者弹窗过来的，不设置来源并消费掉")
            }
        }

    var SUBJECT:String? = ""
        get() {
            //当学科从推送过来
            if (SUBJECT_FROM_PUSH) {
                SUBJECT_FROM_PUSH = false

            }
            KLog.d("GrowingMyIOSource","学科获取为 $field")
            return field
        }
        /**
         * Changed only through setSourceSubject; an empty value is still stored, just not logged.
         */
        private set(value) {
            //如果不是从推送过来的
            if (!SUBJECT_FROM_PUSH) {
                if (!TextUtils.isEmpty(value)) {
                    KLog.d("GrowingMyIOSource","学科设置为 $value")
                }
                field = value
            } else {
                SUBJECT_FROM_PUSH = false
                KLog.d("GrowingMyIOSource","从推送过来的，不设置学科并消费掉")
            }
        }

    var SOURCE_FROM_POPUP = false
    var SOURCE_FROM_PUSH = false
    var SUBJECT_FROM_PUSH = false


    fun setSourceSubject(subjectId:String?,subjectName:String?) {
        // When no name is given, the name is looked up from the subject id.
        val name = if(TextUtils.isEmpty(subjectName)) Subject.getSubjectName(subjectId) else subjectName
        updateSubject(name)
    }

    private fun updateSubject(subject:String?) {
        this.SUBJECT = subject
    }
}

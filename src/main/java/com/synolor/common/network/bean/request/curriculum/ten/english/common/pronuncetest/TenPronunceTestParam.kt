/*
 * Gson request body for one pronunciation-test result; pageFrom should be one of the page
 * constants below.
 */
package com.synolor.common.network.bean.request.curriculum.ten.english.common.pronuncetest

import com.google.gson.annotations.SerializedName
import com.synolor.framework.network.bean.IGsonBean
import kotlin.annotation.AnnotationRetention

data class TenPronunceTestParam(
        @SerializedName("assignmentId")
        val assignmentId: Int,
        @SerializedName("pageFrom")
        val pageFrom: Int,
        @SerializedName("papQuestionId")
        val papQuestionId: Int,
        /** 得分 */
        @SerializedName("score")
        val score: Double,
        @SerializedName("studentAudio")
        val studentAudio: String,
        /**
         * 第几题
         */
        @SerializedName("symbolQuestionNum")
        val symbolQuestionNum: Int?
) : IGsonBean {

    /**
     * pageFrom values 1 to 4; the Int field accepts any number, so callers must pick one of these.
     */
    companion object {

        /** 页面：语音测试 */
        const val PhonicsTest = 1

        /** 页面：听音测试 */
        const val ListeningTest = 2

        /** 页面：例词通关 */
        const val WordPass = 3

        /** 页面：自然拼读页面 */
        const val Phonics = 4

        /**
         * SOURCE retention drops this marker at compile time, so nothing checks it at runtime.
         */
        @Retention(AnnotationRetention.SOURCE)
        annotation class PageFrom
    }
}

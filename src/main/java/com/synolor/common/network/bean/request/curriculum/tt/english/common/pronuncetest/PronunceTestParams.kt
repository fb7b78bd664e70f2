/*
 * Holds the body of a pronunciation test request that Gson serializes by each @SerializedName key;
 * pageFrom is limited at compile time to the five companion constants, and symbolQuestionNum alone
 * may be null.
 */
package com.synolor.common.network.bean.request.curriculum.tt.english.common.pronuncetest

import androidx.annotation.IntDef
import com.google.gson.annotations.SerializedName
import com.synolor.framework.network.bean.IGsonBean

data class PronunceTestParams(
    @SerializedName("assignmentId")
    val assignmentId: String,
    @PageFrom
    @SerializedName("pageFrom")
    val pageFrom: Int,
    @SerializedName("papQuestionId")
    val papQuestionId: Int,
    @SerializedName("score")
    val score: Double,
    @SerializedName("studentAudio")
    val studentAudio: String,
    @SerializedName("symbolQuestionNum")
    val symbolQuestionNum: Int?
): IGsonBean {

    companion object {
        const val PhonicsTest = 1
        const val ListeningTest = 2
        const val WordPass = 3
        const val Sent = 5
        const val Phonics = 4

        /**
         * SOURCE retention keeps this check to lint only, so at runtime pageFrom is a plain int
         * and any value still serializes.
         */
        @IntDef(PhonicsTest, ListeningTest, WordPass, Sent, Phonics)
        @Retention(AnnotationRetention.SOURCE)
        annotation class PageFrom
    }
}

/*
 * Holds a natural-phonics (自然拼读) response that Gson fills by the @SerializedName keys and that
 * @Parcelize makes Parcelable, so it can be passed between Android components. A top-level entry
 * holds a list of SpellTest items, and each item may hold Explanation entries.
 */
package com.synolor.common.network.bean.response.curriculum.tt.english.phonics

import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import com.synolor.framework.network.bean.IGsonBean
import kotlinx.parcelize.Parcelize

/**
 * <pre>
 *     desc   : 自然拼读数据
 * </pre>
 */
@Parcelize
data class PhonicsData(
    @SerializedName("papQuestionId")
    val papQuestionId: Int,
    @SerializedName("spellName")
    val spellName: String,
    @SerializedName("spellTestList")
    val spellTestList: List<SpellTest>,
    @SerializedName("videoUrl")
    val videoUrl: String
) : IGsonBean, Parcelable {
    /**
     * One test item. Only score and stuAudioUrl are var, so they can be set after parsing, and the
     * new values go with the object when it is parceled. explanationList, symbol and
     * symbolSplitJson may be null.
     */
    @Parcelize
    data class SpellTest(
        @SerializedName("papQuestionId")
        val papQuestionId: Int,
        @SerializedName("audioUrl")
        val audioUrl: String,
        @SerializedName("explanationList")
        val explanationList: List<Explanation>?,
        @SerializedName("name")
        val name: String,
        @SerializedName("score")
        var score: Double?,
        @SerializedName("stuAudioUrl")
        var stuAudioUrl: String?,
        @SerializedName("symbol")
        val symbol: String?,
        @SerializedName("type")
        val type: Int,
        @SerializedName("symbolSplitJson")
        val symbolSplitJson: String?
    ) : IGsonBean, Parcelable {
        /**
         * Both fields are nullable, so callers must handle a missing explanation or speech part.
         */
        @Parcelize
        data class Explanation(
            @SerializedName("explanation")
            val explanation: String?,
            @SerializedName("speechPart")
            val speechPart: String?
        ) : IGsonBean, Parcelable
    }
}

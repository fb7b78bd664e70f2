/*
 * Holds one word entry that Gson reads from JSON using the keys in @SerializedName. @Parcelize
 * makes it Parcelable, so it can be passed in an Android Parcel together with its nested example
 * and part-of-speech lists. Only stuAudioUrl and score are var, so they can be changed after
 * parsing. Four fields are nullable: representation, relativeQuestionList, stuAudioUrl and score.
 */
package com.synolor.common.network.bean.response.curriculum.ten.english.word

import com.google.gson.annotations.SerializedName
import com.synolor.common.network.bean.response.curriculum.ten.english.finalexam.TenEnglishTimuData
import com.synolor.framework.network.bean.IGsonBean
import kotlinx.parcelize.Parcelize
import android.os.Parcelable

/**
 * 说明：十词单词数据
 */
@Parcelize
data class TenEnglishWordData(
    @SerializedName(value = "papQuestionId") val papQuestionId: Int,
    @SerializedName(value = "word") val word: String,
    @SerializedName(value = "symbol") val symbol: String,
    @SerializedName(value = "audioUrl") val audioUrl: String,
    @SerializedName(value = "picUrl") val picUrl: String,
    @SerializedName(value = "representation") val representation: String?,
    @SerializedName(value = "relativeQuestionList") val relativeQuestionList: ArrayList<TenEnglishTimuData>?,
    @SerializedName(value = "stuAudioUrl") var stuAudioUrl: String?,
    @SerializedName(value = "score") var score: Double?,
    @SerializedName(value = "exampleList") val exampleList: List<Example>,
    @SerializedName(value = "speechPartList") val speechPartList: List<SpeechPart>
) : IGsonBean, Parcelable {

    /**
     * One example sentence with its explanation. It is Parcelable as well, so exampleList can be
     * written into the outer word's Parcel.
     */
    @Parcelize
    data class Example(
        @SerializedName(value = "example") val example: String,
        @SerializedName(value = "exampleExplanation") val exampleExplanation: String
    ) : IGsonBean, Parcelable


    /**
     * Pairs a part of speech with its explanation. It is Parcelable for the same reason as
     * Example.
     */
    @Parcelize
    data class SpeechPart(
        @SerializedName(value = "explanation") val explanation: String,
        @SerializedName(value = "speechPart") val speechPart: String
    ) : IGsonBean, Parcelable
}

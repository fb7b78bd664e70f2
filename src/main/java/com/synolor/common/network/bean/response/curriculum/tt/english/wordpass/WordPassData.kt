/*
 * Holds one word-practice item that Gson decodes from JSON, with each field bound to its key
 * through SerializedName and nested lists of examples, parts of speech and related questions.
 * Every class here uses Parcelize, so a whole item, nested lists included, can be written into a
 * Parcel.
 */
package com.synolor.common.network.bean.response.curriculum.tt.english.wordpass

import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import com.synolor.framework.network.bean.IGsonBean
import kotlinx.parcelize.Parcelize

/**
 * The score and stuAudioUrl fields are var, so they can be set on the parsed object;
 * relativeQuestionList, score, stuAudioUrl, symbol and word may be null.
 */
@Parcelize
data class WordPassData(
    @SerializedName("audioUrl")
    val audioUrl: String,
    @SerializedName("exampleList")
    val exampleList: List<Example>,
    @SerializedName("papQuestionId")
    val papQuestionId: Int,
    @SerializedName("picUrl")
    val picUrl: String,
    @SerializedName("relativeQuestionList")
    val relativeQuestionList: ArrayList<RelativeQuestion>?,
    @SerializedName("score")
    var score: Double?,
    @SerializedName("speechPartList")
    val speechPartList: List<SpeechPart>,
    @SerializedName("stuAudioUrl")
    var stuAudioUrl: String?,
    @SerializedName("symbol")
    val symbol: String?,
    @SerializedName("word")
    val word: String?
) : IGsonBean, Parcelable {
    /**
     * The rightFlag and studentAnswer fields are var, so an answer can be recorded on the parsed
     * question; tikuSubQuestionId may be null.
     */
    @Parcelize
    data class RelativeQuestion(
        @SerializedName("papQuestionId")
        val papQuestionId: Int,
        @SerializedName("rightAnswer")
        val rightAnswer: String,
        @SerializedName("rightFlag")
        var rightFlag: Int,
        @SerializedName("studentAnswer")
        var studentAnswer: String?,
        @SerializedName("tikuId")
        val tikuId: Int,
        @SerializedName("tikuSubQuestionId")
        val tikuSubQuestionId: Int?
    ) : IGsonBean, Parcelable {

    }

    /**
     * Pairs an example sentence with its explanation; either may be null.
     */
    @Parcelize
    data class Example(
        @SerializedName("example")
        val example: String?,
        @SerializedName("exampleExplanation")
        val exampleExplanation: String?
    ) : IGsonBean, Parcelable {

    }

    /**
     * Pairs a part of speech with its explanation; either may be null.
     */
    @Parcelize
    data class SpeechPart(
        @SerializedName("explanation")
        val explanation: String?,
        @SerializedName("speechPart")
        val speechPart: String?
    ) : IGsonBean, Parcelable {

    }
}

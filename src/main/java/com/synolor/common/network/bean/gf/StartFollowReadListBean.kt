package com.synolor.common.network.bean.gf

import com.synolor.framework.network.bean.IGsonBean
import java.io.Serializable

/**
 * desc   :跟读列表数据
 */
data class StartFollowReadListBean(

    /*
    * 自定属性 是否是单词跟读
    * */
    var isWordFollowRead: Boolean = false,

    /*
    *
    "name": "单词",
    "originalPhonetic": "原音标",
    "originalAudioUrl": "原音地址",
    "recordAudioUrl": "跟读播放地址",
    "recordStatus": "跟读状态",
    "isComplete": 完成状态,
    "sentenceReadId": "句子跟读id",
    "translation": 翻译,
    * */
    var id: String = "", var wordId: String = ""
    , var name: String = ""
    , var originalPhonetic: String? = ""
    , var originalAudioUrl: String? = ""
    , var recordAudioUrl: String? = ""
    , var recordStatus: String = ""
    , var isComplete: Boolean = false
    , var matchingJson: String? = ""
    , var sentenceReadId: String = ""
    , var translation: String? = ""
    , var suggestedScore: Int = 0
    , var pronAccuracy: Int = 0
    , var pronFluency: Int = 0
    , var answerStatus: String = "0"
    , var standardPronounceIsPlaying: Boolean = false
    , var myPronounceIsPlaying: Boolean = false
    , var isPreviewWordTestMeaning: Boolean = false
) : IGsonBean, Serializable

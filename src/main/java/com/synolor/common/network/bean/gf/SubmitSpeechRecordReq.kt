/*
 * Holds one speech practice answer; only speechPracticeId is in the constructor, so data-class
 * equals, copy and toString ignore the properties set afterward.
 */
package com.synolor.common.network.bean.gf

import com.synolor.framework.network.bean.IGsonBean

data class SubmitSpeechRecordReq(
    val speechPracticeId: String
): IGsonBean {
    var speechContentId: String = "" //关卡id
    var speechContentDetailId: String = "" //题id
    var studentAudioUrl: String = ""
    var content: String = ""
    var translation: String = ""
    var totalScore: Double = 0.00
    var accuracyScore: Double = 0.00
    var fluencyScore: Double = 0.00
    var integrityScore: Double = 0.00
    var matchingJson: String = ""
}

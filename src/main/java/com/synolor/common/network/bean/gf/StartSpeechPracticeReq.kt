/*
 * Gson request body that starts speech practice on one content item in a chosen record mode.
 */
package com.synolor.common.network.bean.gf

import com.synolor.framework.network.bean.IGsonBean

data class  StartSpeechPracticeReq(
    val speechContentId: String,
    //"正式模式：FORMAL 自由模式：FREE"
    val recordType: String
) : IGsonBean

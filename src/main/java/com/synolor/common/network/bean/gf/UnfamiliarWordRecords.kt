/*
 * One unfamiliar-word record as a Gson bean that Java serialization can also write.
 */
package com.synolor.common.network.bean.gf

import com.synolor.framework.network.bean.IGsonBean
import java.io.Serializable

/**
 * Only wordProgress may be null in Kotlin.
 */
data class UnfamiliarWordRecords(
    val unfamiliarWordId:String,
    val wordId:String,
    val name:String,
    val pronunciationMp3Url:String,
    val wordProgress:Int?,
    val nextDate:String,
):IGsonBean,Serializable

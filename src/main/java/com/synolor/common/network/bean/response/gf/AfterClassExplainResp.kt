/*
 * Describes one after-class explanation item, extending MaterialListItemDetailResp and
 * implementing Serializable.
 */
package com.synolor.common.network.bean.response.gf

import com.synolor.framework.network.bean.IGsonBean

import java.io.Serializable

/**
 * The val fields stay fixed once built, while var fields such as openFlag and url can be
 * reassigned; only the last four may be null.
 */
data class AfterClassExplainResp (
        val textbookTestAfterClassExplainId:String,
        val textbookContentResourceId:String,
        val name:String,
        val sort:Int,
        val type:String,
        var openFlag:Boolean,
        var url:String,
        var learnedDuration:String,
        var isCurrent:Boolean,
        var eventType:String,
        var eventId:String,
        var examStatus:String?,
        var callStatus:String?,
        var grade:String?,
        var examAnswerId:String?

):MaterialListItemDetailResp(),IGsonBean,Serializable {

}

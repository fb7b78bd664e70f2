package com.synolor.common.network.bean.response.gf

import com.synolor.framework.network.bean.IGsonBean
import java.io.Serializable

/**
 *课前预习详情
 */
data class PreviewBeforeClassResp(
        val textbookPreviewId: String,
        val textbookContentResourceId: String,
        val name: String,
        val eventId: String,
        val sort: Int,
        val eventType: String,
        val type: String,
        var url: String,
        var learnedDuration: String?,
        var isCurrent: Boolean,
        var isComplete: Boolean = false,
        var isShowGetPointIcon: Boolean = false,
        var downloadableFlag: Boolean = false,//能否下载判断
        var examStatus : String?,
        var callStatus : String?,
        var grade : String?,
        var examAnswerId: String?,
) : MaterialListItemDetailResp(), IGsonBean, Serializable

/*
 * Carries one resource entry's ids, name, sort order, URL, duration and progress flags. It can be
 * read by Gson and serialized along with its MaterialListItemDetailResp base.
 */
package com.synolor.common.network.bean.response.gf

import com.synolor.framework.network.bean.IGsonBean
import java.io.Serializable

/**
 *
 * 听力资源
 *
 */
data class ListeningResourceResp(
    var informationNumId: String,
    val textbookListeningResourceId: String,
    var textbookContentResourceId: String,
    val openStatus: String,
    var name: String,
    val sort: Int,
    var duration: Int = 0,
    val type: String,
    var url: String,
    var fileId: String?,
    var openFlag: Boolean,
    var learnedDuration: String,
    var isCurrent: Boolean,
    var isTaskComplete: Boolean
) : MaterialListItemDetailResp(), IGsonBean, Serializable {

    /**
     * Here duration defaults to -1, unlike the primary constructor's 0. Type defaults to "0",
     * openFlag to true and fileId to an empty string.
     */
    constructor() : this(
        "",
        "",
        "",
        "",
        "",
        0,
        -1,
        "0",
        "",
        "",
        true,
        "",
        false,
        false
    )
}

/*
 * Query for speech scripts by category; topic and source have defaults, so only the category is
 * required.
 */
package com.synolor.common.network.bean.gf

import com.synolor.framework.network.bean.IGsonBean

data class SpeechContentReq(
    /*分类ID*/
    val speechCategoryId: String,
    /*主题ID*/
    val speechTopicId: String = "",
    /*来源*/
    val sourceType: String = "0"
) : IGsonBean

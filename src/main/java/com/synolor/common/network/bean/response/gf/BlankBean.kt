/*
 * Describes one blank within a question; it also implements Serializable, and only contentList may
 * be null.
 */
package com.synolor.common.network.bean.response.gf

import com.synolor.framework.network.bean.IGsonBean
import java.io.Serializable

data class BlankBean(
    val blankAnswerId: String,
    val blankSort: Int,
    val blankType: String,
    val contentList: List<Content>?,
    val exactMatch:String,
    val inputFormat: String,
    val questionId: String
) : IGsonBean, Serializable

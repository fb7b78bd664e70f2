/*
 * Describes one course resource with its progress and completion status, plus selection state and
 * course context set after parsing.
 */
package com.synolor.common.network.bean.response.gf

import com.synolor.framework.network.bean.IGsonBean

import java.io.Serializable

data class Resource(
    val bizType: String,
    var completeStatus: String?,
    val courseResourceId: String?,
    val eventId: String?,
    val eventType: String?,
    val learnedDuration: Int,
    val name: String?,
    val progress: String?,
    val progressId: String?,
    val sort: Int,
) : IGsonBean, Serializable {
    /**
     * 是否选中
     */
    var isSelected: Boolean = false

    /**
     * These three course fields are filled after construction; being body properties, they are
     * outside equals and copy, so copy() resets them to empty strings.
     */
    var courseId: String = ""
    var courseUserId: String = ""
    var courseName: String = ""
}

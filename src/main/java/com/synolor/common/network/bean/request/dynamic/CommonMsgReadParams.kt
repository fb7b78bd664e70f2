/*
 * Holds three nullable strings that Gson serializes as a request body; the assignmentID property
 * is written under the key assignmentId.
 */
package com.synolor.common.network.bean.request.dynamic

import com.google.gson.annotations.SerializedName
import com.synolor.framework.network.bean.IGsonBean

class CommonMsgReadParams(

    @SerializedName("assignmentId")
    val assignmentID: String?,

    @SerializedName("lessonId")
    val lessonId: String?,

    @SerializedName("messageType")
    val messageType: String?

) : IGsonBean

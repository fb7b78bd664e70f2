/*
 * Carries two string ids for Gson; as a plain class it has no generated equals or copy.
 */
package com.synolor.common.network.bean.request.wrongtitle

import com.google.gson.annotations.SerializedName
import com.synolor.framework.network.bean.IGsonBean

class WrongQueFeedUpdateDto(
    @SerializedName("lessonId")
    val lessonId: String,
    @SerializedName("studentId")
    val studentId: String
) : IGsonBean

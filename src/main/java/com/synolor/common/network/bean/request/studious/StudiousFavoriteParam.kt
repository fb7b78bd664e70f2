/*
 * Request parameters holding a single video id, serialized under the "videoId" key.
 */
package com.synolor.common.network.bean.request.studious

import com.google.gson.annotations.SerializedName
import com.synolor.framework.network.bean.IGsonBean

data class StudiousFavoriteParam (
    @SerializedName("videoId")
    val videoId : Long
): IGsonBean

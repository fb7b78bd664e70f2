/*
 * Request parameters listing video ids, sent as an array under the "videoIdList" key.
 */
package com.synolor.common.network.bean.request.studious

import com.google.gson.annotations.SerializedName
import com.synolor.framework.network.bean.IGsonBean

data class StudiousUnFavoriteParam(
    @SerializedName("videoIdList")
    val videoIdList: List<Long>
) : IGsonBean

/*
 * Request parameters pairing a cancel type with ids; without @SerializedName, Gson keys follow the
 * property names.
 */
package com.synolor.common.network.bean.request.studious

import com.synolor.framework.network.bean.IGsonBean

data class StudiousCurriculumUnFavoriteParam(
    val cancleType: Int,
    val ids: List<Long>
) : IGsonBean

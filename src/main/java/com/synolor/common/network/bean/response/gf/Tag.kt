/*
 * Pairs a nullable tag id with a nullable value string.
 */
package com.synolor.common.network.bean.response.gf

import com.synolor.framework.network.bean.IGsonBean

data class Tag(
    val tagId: String?,
    val value: String?,
) : IGsonBean

/*
 * Describes a tag by type, id and name, each defaulting to null.
 */
package com.synolor.common.network.bean.response.gf

import com.synolor.framework.network.bean.IGsonBean

data class TagItem(
    val tagType: String? = null,
    val tagId: String? = null,
    val tagName: String? = null,
) : IGsonBean

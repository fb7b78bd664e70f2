/*
 * Holds one data-dictionary entry with its category, parent link and order; dictOrder is the only
 * non-nullable field.
 */
package com.synolor.common.network.bean.response.gf

import com.synolor.framework.network.bean.IGsonBean

data class BossDataDictListVo(
    val category: String?,
    val data: String?,
    val dictOrder: Int,
    val icon: String?,
    val id: String?,
    val name: String?,
    val originName: String?,
    val parentId: String?,
    val value: String?,
) : IGsonBean

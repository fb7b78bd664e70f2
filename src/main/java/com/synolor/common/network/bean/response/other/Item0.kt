/*
 * Holds one item's cover, id, name, type and url, all as plain strings.
 */
package com.synolor.common.network.bean.response.other

import com.synolor.framework.network.bean.IGsonBean

data class Item0(
    val cover: String,
    val id: String,
    val name: String,
    val type: String,
    val url: String
) : IGsonBean

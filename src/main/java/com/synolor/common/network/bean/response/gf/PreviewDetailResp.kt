/*
 * Holds one textbook preview entry's fields: the identifiers, name, sort and type are fixed at
 * construction, while url and openFlag stay mutable.
 */
package com.synolor.common.network.bean.response.gf

import com.synolor.framework.network.bean.IGsonBean
import java.io.Serializable

/**
 * Extends MaterialListItemDetailResp, so it can go wherever that base type is expected.
 */
data class PreviewDetailResp(val textbookPreviewId: String,
                             val textbookContentResourceId: String,
                             val name: String,
                             val sort: Int,
                             val type: String,
                             var url: String,
                             var openFlag: Boolean,//开关状态
) : MaterialListItemDetailResp(), IGsonBean, Serializable

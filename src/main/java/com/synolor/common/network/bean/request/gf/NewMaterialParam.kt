/*
 * Request parameters giving a content type and a course resource id.
 */
package com.synolor.common.network.bean.request.gf

import com.synolor.framework.network.bean.IGsonBean

data class NewMaterialParam(
    //内容类型
    val contentType: String,
    //课程资源id
    val textbookContentId: String
): IGsonBean

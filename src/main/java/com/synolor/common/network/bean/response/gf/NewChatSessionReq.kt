/*
 * Request body that pairs a textbook content resource id with a mini class course id.
 */
package com.synolor.common.network.bean.response.gf

import com.synolor.framework.network.bean.IGsonBean

data class NewChatSessionReq(
    val textbookContentResourceId: String,
    val miniClassCourseId: String
):IGsonBean

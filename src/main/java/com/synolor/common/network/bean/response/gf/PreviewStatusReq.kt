package com.synolor.common.network.bean.response.gf

import com.synolor.framework.network.bean.IGsonBean
import java.io.Serializable

/**
 * 预习传参
 */
data class PreviewStatusReq(
    val textbookPreviewId:String,//预习id
    val textbookContentResourceId:String,//课文id
    val miniClassCourseId :String//课程id
):IGsonBean,Serializable {
}

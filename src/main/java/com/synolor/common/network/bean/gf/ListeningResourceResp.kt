package com.synolor.common.network.bean.gf

import com.synolor.framework.network.bean.IGsonBean

import java.io.Serializable

//听力音频
data class ListeningResourceResp(
    var informationNumId: String = "", // 21总分解
    val textbookListeningResourceId: String = "", //听力资源id
    var textbookContentResourceId:String = "", //内容资源id
    val openStatus: String = "", //状态（Y:开启，N: 未开启）
    var name: String = "",//听力名称
    val sort: Int = 0,
    var duration: Int = -1,// 时长
    val type: String = "0", // audio:音频，information：资料
    var url: String = "",//听力路径
    var fileId: String? = "",
    var openFlag: Boolean = true,//是否教练已开张 true -开张了 false-未开张
    var learnedDuration: String = "",
    var isCurrent: Boolean = false,
    var isTaskComplete: Boolean = false
)
    : MaterialListItemDetailResp(), IGsonBean,Serializable

package com.synolor.common.network.bean.gf

import com.synolor.framework.network.bean.IGsonBean

//操作权限
data class RoomPermissionResp(
    val roomId: String,
    val micStatus: Boolean, //是否允许使用话筒
    val cameraStatus: Boolean, //是否允许使用摄像头
    val penStatus: Boolean,//是否允许使用画笔
    val screenStatus: Boolean, //是否允许使用分享
    val banSpeakStatus: Boolean? = false //是否禁言
) : IGsonBean

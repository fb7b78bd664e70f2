package com.synolor.common.network.bean.response.gf

import com.synolor.framework.network.bean.IGsonBean

/**
 * 获取sts实体类
 */
data class ExternalStsResp(
        val accessKeyId: String?,
        val accessKeySecret: String?,
        val bucketName: String?,
        val path: String?,
        val securityToken: String?,
        val timeOut: String?
) : IGsonBean

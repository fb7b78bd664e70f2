package com.synolor.common.network.bean.response.gf

import com.alibaba.sdk.android.oss.OSSClient
import com.alibaba.sdk.android.oss.internal.OSSAsyncTask
import com.synolor.framework.network.bean.IGsonBean

/**
 * description : OssClient
 */
data class OssClientCacheBean(
    var externalStsResp: ExternalStsResp?,
    var createTime: Long,
    var oss: OSSClient? = null,//阿里OSS客户端
    var task: OSSAsyncTask<*>? = null//OSS异步任务
) : IGsonBean

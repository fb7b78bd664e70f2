package com.synolor.common.network.bean.response.gf

import com.synolor.framework.network.bean.IGsonBean

/**
 * 文件实体类
 *
 */

data class FileBean(val answerFileId: String?, val url: String?, val sort: Int) : IGsonBean

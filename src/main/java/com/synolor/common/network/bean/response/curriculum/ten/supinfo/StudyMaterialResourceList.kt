/*
 * Holds one study-material resource entry that implements IGsonBean; SupInfoBean carries a
 * nullable list of these entries.
 */
package com.synolor.common.network.bean.response.curriculum.ten.supinfo

import com.synolor.framework.network.bean.IGsonBean

data class StudyMaterialResourceList(
    //id
    val id: Int,
    //资源名称
    val resourceName: String,
    //资源链接
    val resourceUrl: String,
    //文件类型
    val fileType: String,
    val introduce: String,
    val openOption: Int,
    //文件大小
    val size: Int,
    val openFlag: Boolean
) : IGsonBean

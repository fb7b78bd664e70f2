/*
 * Holds one exercise file of a material, parsed by Gson and Java-serializable;
 * textbookExerciseResourceId is declared in the body, so equals, hashCode, toString and copy
 * ignore it, and copy resets it to an empty string.
 */
package com.synolor.common.network.bean.response.gf

import com.synolor.framework.network.bean.IGsonBean
import java.io.Serializable

data class MaterialExercisesFileResp(

    //可否下载
    val canDownload: String,
    //时长
    val duration: Int?,
    //文件类型
    val fileCategory: String,
    //文件id
    val fileId: String?,
    val office: Office?,
    val original: String?,
    //任务id
    val textbookExerciseFileId: String?,
    //文件分类
    val type: String,
    val url: String?,


    ) : IGsonBean, Serializable {


    /**
     * 预留给自己用
     * 所属哪个资源
     */
    var textbookExerciseResourceId: String? = ""


}

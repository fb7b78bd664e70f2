/*
 * Holds a question's stem, analysis and analysis video details, audit and creation data, options
 * and blank answers, and implements IGsonBean; every constructor field except type may be null.
 */
package com.synolor.common.network.bean.response.gf

import com.synolor.framework.network.bean.IGsonBean

data class QuestionInfoVoResp(
    val analysis: String?,
    val analysisVideoCoverImage: String?,
    val analysisVideoFileId: String?,
    val analysisVideoFileName: String?,
    val analysisVideoUrl: String?,
    val auditStatus: String?,
    val auditTime: String?,
    val auditUserId: String?,
    val auditUserName: String?,
    val bankId: String?,
    val createName: String?,
    val createTime: String?,
    val difficulty: String?,
    val disuseReason: String?,
    val questionId: String?,
    val questionOptionList: List<QuestionOption>?,
    val blankAnswerList: List<BlankBean>?,
    val questionStem: String?,
    val type: String
) : IGsonBean {
    /**
     * These body properties are left out of the generated equals, hashCode, toString and copy, so
     * two instances with equal constructor fields compare equal even when these differ.
     */
    var fileBean: FileBean? = null
    var isUserDeletePic = false
    /**
     * Starts as an empty string rather than null, though the type allows null.
     */
    var picPath: String? = ""
}

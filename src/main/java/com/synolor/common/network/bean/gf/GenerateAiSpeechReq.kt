/*
 * Carries title, category id and word count; content is assigned after construction.
 */
package com.synolor.common.network.bean.gf

import com.synolor.framework.network.bean.IGsonBean

data class GenerateAiSpeechReq(
    val title: String,//标题
    val speechCategoryId: String,//主题ID
    val wordCount: Int,//生成字数
) : IGsonBean {
    /**
     * Declared in the body, so data-class equals, hashCode and copy ignore it.
     */
    var content: String = ""
}

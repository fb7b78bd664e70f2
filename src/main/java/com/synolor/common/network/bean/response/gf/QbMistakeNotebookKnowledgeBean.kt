/*
 * Carries one knowledge point's id, name and mistake count, plus a mutable selection flag.
 */
package com.synolor.common.network.bean.response.gf

import com.synolor.framework.network.bean.IGsonBean

/**
 * @desc    错题本知识点分类柱表
 */
data class QbMistakeNotebookKnowledgeBean(
        val knowledgeTreeItemId: String,    //知识点id
        val knowledgeTreeItemName: String,  //知识点名称
        val mistakeCount: Int               //错题数量
): IGsonBean {
        /**
         * Declared in the body, so equals, hashCode, copy and toString ignore it, and copies start
         * unchecked.
         */
        var isChecked: Boolean = false      //是否选中 default=false
}

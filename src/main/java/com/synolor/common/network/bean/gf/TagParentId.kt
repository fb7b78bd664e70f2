/*
 * Shared constant compared against tag parentId strings; const inlines it where used.
 */
package com.synolor.common.network.bean.gf

object TagParentId {
    //一级标签的parentId
    const val PRIMARY_TAG_ID = "0"
}

/*
 * Describes one node of a material learn/test tree as a Gson-parsed, serializable data class,
 * where childrenList nests further nodes of the same type and may be null for a leaf; it extends
 * MaterialListItemDetailResp and so also carries its transient course fields.
 */
package com.synolor.common.network.bean.response.gf

import com.synolor.framework.network.bean.IGsonBean
import java.io.Serializable

data class MaterialLearnTestListV2Resp(
    /** 内容ID */
    val textbookContentResourceLevelId: String?,
    /** 父节点id */
    val parentId: String?,
    /** 类型 */
    val levelType: String?,
    val levelName: String?,
    val studyType: String?,
    /** 排序 */
    val sort: Int,
    val studySort: Int,
    /**  上课解析id */
    val textbookPreviewId: String?,
    /** 上课解析内容ID */
    val textbookContentResourceId: String?,
    /** 标题 */
    val name: String?,
    /** 类型 */
    val type: String?,
    /** 事件类型 */
    val eventType: String?,
    /** 事件资源ID */
    val eventId: String?,
    /** 是否可以下载 */
    val downloadableFlag: Boolean = false,
    /**  学习状态 */
    val isComplete: Boolean = false,
    /** 考试状态 */
    val examStatus: String?,
    /** 转人工状态 */
    val callStatus: String?,
    val examAnswerId: String?,
    val grade: String?,
    val childrenList: List<MaterialLearnTestListV2Resp>? = null,
) : MaterialListItemDetailResp(), IGsonBean, Serializable {

    /**
     * This flag and the one below are body vars, so data-class equals, hashCode and toString
     * ignore them, and copy resets both to false.
     */
    var isChecked: Boolean = false

    var isShowEnGetPointIcon: Boolean = false

}

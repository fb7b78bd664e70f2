/*
 * Flattens a course content tree into its leaf items of type "1", treating type "0" nodes as
 * folders to walk.
 */
package com.synolor.common.network.bean.response.gf

fun List<NewOnlineCourseInfoItemItem>?.extractTypeOneItems(): List<NewOnlineCourseInfoItemItem> {
    val result = mutableListOf<NewOnlineCourseInfoItemItem>()
    // A null receiver yields an empty list; items of any other type are dropped along with their
    // children.
    this?.forEach { item ->
        if (item.type == "1") {
            result.add(item)
        } else if (item.type == "0") {
            // 如果类型为"0"，递归处理其子节点
            if (!item.childrenList.isNullOrEmpty()) {
                // Recursion keeps depth-first order, e.g. [A(1), F(0: [B(1), C(1)]), D(1)] yields
                // [A, B, C, D].
                result.addAll(item.childrenList.extractTypeOneItems())
            }
        }
    }
    return result
}

/*
 * Tab choices, each carrying a string code in its mutable type property.
 */
package com.synolor.common.network.bean.response.gf

enum class ScoreQueryTabType(var type: String) {
    BOTH("0"),//两者
    SCORE_DOCUMENT("1"),//评分单
    STUDENT_ANSWER("2"),//学生答卷
}

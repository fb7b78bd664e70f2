package com.synolor.common.network.bean.response.curriculum.ten.khlx

/**
 * Submission status and result level are separate code sets that both use 1 and 2, so each value
 * only means something alongside its field.
 */
object KHLXDetailConstant {
    // 未提交
    const val STATUS_TO_SUBMIT = 0

    // 待批改
    const val STATUS_TO_CORRECT = 1

    // 已批改
    const val STATUS_CORRECTED = 2

    // 等级 很棒
    const val RESULT_LEVEL_GREAT = 1

    // 等级 不错
    const val RESULT_LEVEL_GOOD = 2

    // 等级 要加油
    const val RESULT_LEVEL_SOSO = 3

}

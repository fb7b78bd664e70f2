package com.synolor.common.network.bean.response.gf

import com.synolor.framework.network.bean.IGsonBean

/**
 * 预习游戏正确率反馈
 * {
 *     "studentId": "1001",
 *     "miniClassCourseId": "3BDB6CCA0B424A518EBF88A7D796BC1E",
 *     "textbookContentResourceId": "55A3F9CC5E414B12BE42C0DAA8D77F1C",
 *     "textbookPreviewId": "479BCEB09C00471982C761744419A1AC",
 *     "wordReadTotalPoint": 92,
 *     "maxComboNum": 2
 * }
 */
data class PreviewGameCompletionResp(
    val studentId: String,
    val miniClassCourseId: String,
    val textbookContentResourceId: String,
    val textbookPreviewId: String,
    val wordReadTotalPoint: Int,//得分
    val maxComboNum: Int//最大连击数
) : IGsonBean

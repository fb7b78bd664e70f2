/*
 * Carries a preview word test record with its total, correct and incorrect counts;
 * completionStatus, showEnglish, pronunciation and showImageUrl may be null, while detailList
 * holds the per-entry PreviewWordTestDetailListBean items.
 */
package com.synolor.common.network.bean.response.gf

import com.synolor.framework.network.bean.IGsonBean

data class PreviewWordTestResp(
    val recordId: String,
    val textbookWordExerciseId: String,
    val wordId: String,
    val completionStatus: String?,
    val totalNum: Int,
    val correctNum: Int,
    val incorrectNum: Int,
    val showChinese: String,
    val showEnglish: String?,
    val pronunciation: String?,
    val showImageUrl: String?,
    val detailList: List<PreviewWordTestDetailListBean>
) : IGsonBean

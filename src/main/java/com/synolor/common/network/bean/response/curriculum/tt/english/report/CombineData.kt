/*
 * Pairs a nullable reward status with nullable report data, so one value carries both.
 */
package com.synolor.common.network.bean.response.curriculum.tt.english.report

import com.synolor.common.network.bean.response.xpet.RewardStatus

class CombineData(
    val mRewardStatus: RewardStatus?,
    val mReportData: ReportData?,
)

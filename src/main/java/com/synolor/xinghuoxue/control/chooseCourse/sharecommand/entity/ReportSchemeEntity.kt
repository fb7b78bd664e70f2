/*
 * Passes subject name and curriculum type to BaseSchemeEntity and keeps the report id, report type
 * and fetched report result as read-only properties fixed at construction.
 */
package com.synolor.xinghuoxue.control.chooseCourse.sharecommand.entity

import com.synolor.common.network.bean.response.curriculum.ten.bjbg.ReportFetchResultBO

/**
 * Description 课后跳转到报告
 *
 */
class ReportSchemeEntity(
    subjectName: String,
    curriculumType: String,
    reportId: String,
    reportType: String, // 报告类型
    reportFetchResultBO: ReportFetchResultBO
) : BaseSchemeEntity(subjectName, curriculumType) {
    val mReportId: String = reportId
    val mReportType: String = reportType
    val mReportFetchResultBO: ReportFetchResultBO = reportFetchResultBO
}

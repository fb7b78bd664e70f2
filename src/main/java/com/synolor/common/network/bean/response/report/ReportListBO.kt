package com.synolor.common.network.bean.response.report

import com.synolor.framework.network.bean.IGsonBean

/**
 * A page of the student's reports of one feed type (ReportApi); pageNum is kept up to date as
 * further pages are appended to list.
 */
data class ReportListBO(
    val reportName: String = "",
    val totalCount: Int = 0,
    var pageNum: Int = 1,
    val list: ArrayList<ReportBO> = arrayListOf()
) : IGsonBean {

    /**
     * readFlag 1 marks a report already read; reportType 0 one that does not open.
     */
    data class ReportBO(
        val reportId: String? = null,
        val reportUrl: String? = null,
        val reportType: Int = 0,
        val shareContent: String? = null,
        val subjectName: String = "",
        val title: String = "",
        val subTitle: String = "",
        val date: String = "",
        val year: String = "",
        val month: String = "",
        val readFlag: Int = 0
    ) : IGsonBean
}

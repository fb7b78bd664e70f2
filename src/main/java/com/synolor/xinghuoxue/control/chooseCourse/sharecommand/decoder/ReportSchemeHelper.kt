/*
 * Parses a report link: its authority selects the report type, and its query supplies source,
 * reportId and env. The report is then fetched from the server. The fetched report becomes mEntity
 * and is passed to mListener.onSuccessed. jump then opens a web or document screen chosen by
 * source and report type. Only the shiRenKeTang and xhOneOnOne sources issue a request, and every
 * failure path reports through mListener.onFailed.
 */
package com.synolor.xinghuoxue.control.chooseCourse.sharecommand.decoder

import android.content.Context
import android.net.Uri
import android.text.TextUtils
import com.synolor.common.network.bean.response.curriculum.ten.bjbg.ReportFetchResultBO
import com.synolor.common.network.retrofit.KRetrofit
import com.synolor.common.network.retrofit.api.BaseNewSubscriber
import com.synolor.common.util.KLog
import com.synolor.framework.BaseApplication
import com.synolor.xinghuoxue.control.chooseCourse.sharecommand.entity.ReportSchemeEntity
import com.synolor.xinghuoxue.control.curriculum.detail.kczl.DocumentViewActivity
import com.synolor.xinghuoxue.control.webreport.XhooKtfkWebActivity
import com.synolor.xinghuoxue.control.webreport.bjbg.TenBJBGWebActivity

class ReportSchemeHelper : BaseSchemeHelper<ReportSchemeEntity>() {
    companion object {
        const val TAG = "ReportSchemeHelper"
    }

    override fun decode(scheme: String) {
        val uri = Uri.parse(scheme)
        val urlAuthority = uri.authority
        // ktfk maps to NoticeKTFK, jcbg to NoticeCSFX and bjbg to NoticeBJBG. An unknown authority
        // does not stop decoding; the empty type is sent with the request as is.
        val reportType = when (urlAuthority) {
            "ktfk" -> "NoticeKTFK"
            "jcbg" -> "NoticeCSFX"
            "bjbg" -> "NoticeBJBG"
            else -> ""
        }
        var from = ""
        var reportId = ""
        var env = 0
        try {
            from = uri.getQueryParameter("from") ?: from
            reportId = uri.getQueryParameter("reportId") ?: reportId
            // A non-numeric env makes toInt throw and the exception is swallowed. env then stays
            // 0, while from and reportId keep their parsed values.
            env = uri.getQueryParameter("env")?.toInt() ?: env
        } catch (ignored: Exception) {
        }

        val application = BaseApplication.getApplication()
        // The environment is checked before reportId, so a link for another server fails even when
        // it carries a report id.
        if (!isSameEnv(application, env)) {
            KLog.i(TAG, "终止报告解析:服务器不相同")
            if (mListener != null) {
                mListener!!.onFailed("")
            }
            return
        }
        if (TextUtils.isEmpty(reportId)) {
            KLog.i(TAG, "终止报告解析:report为空")
            if (mListener != null) {
                mListener!!.onFailed("")
            }
            return
        }
        // Any other from, including none, sends no request and fails with an empty message.
        if ("shiRenKeTang" == from || "xhOneOnOne" == from) {
            KRetrofit.subscriberNew(
                KRetrofit.getInstance().newXiaoHttpsService.tenCurriculumApi.getBJBGByReportId(reportId, reportType, from),
                object : BaseNewSubscriber<ReportFetchResultBO>() {
                    // A null body is treated like a failure, and mEntity is left unchanged.
                    override fun onNewSuccess(it: ReportFetchResultBO?) {
                        if (it != null) {
                            mEntity = ReportSchemeEntity(
                                it.subjectName,
                                from,
                                reportId,
                                reportType,
                                it
                            )
                            if (mListener != null) {
                                mListener!!.onSuccessed(mEntity!!)
                            }
                        } else {
                            if (mListener != null) {
                                mListener!!.onFailed("")
                            }
                        }
                    }

                    override fun onNewFailed(
                        errCode: Int,
                        msg: String,
                        data: ReportFetchResultBO?,
                        hasShowToast: Boolean
                    ) {
                        if (mListener != null) {
                            // The server message is passed on only when no toast has already been
                            // shown for it; otherwise an empty string is passed.
                            mListener!!.onFailed(if (hasShowToast) "" else msg)
                        }
                    }
                }
            )
        } else {
            if (mListener != null) {
                mListener!!.onFailed("")
            }
        }
    }

    /**
     * Returns false only before a successful decode. A source and type pair not matched below
     * opens nothing but still returns true, for example shiRenKeTang with NoticeKTFK.
     */
    override fun jump(context: Context): Boolean {
        if (mEntity == null) {
            return false
        }
        if (mEntity!!.mCurriculumType == "shiRenKeTang") {
            if (mEntity!!.mReportType == "NoticeBJBG") {
                // hasRead is inverted into the last argument, so an unread report passes true.
                val bjbg = TenBJBGWebActivity.TenBJBGVO(
                    mEntity!!.mReportFetchResultBO.reportUrl,
                    mEntity!!.mReportId,
                    mEntity!!.mReportFetchResultBO.shareContent,
                    !mEntity!!.mReportFetchResultBO.hasRead
                )
                TenBJBGWebActivity.start(context, bjbg)
            }
        } else if (mEntity!!.mCurriculumType == "xhOneOnOne") {
            // For xhOneOnOne, NoticeCSFX opens the document viewer with FLAG_XHOO_JCFX and
            // NoticeKTFK opens the web screen. NoticeBJBG opens nothing.
            if (mEntity!!.mReportType == "NoticeCSFX") {
                //测试分析
                DocumentViewActivity.start(
                    context,
                    mEntity!!.mReportFetchResultBO.reportUrl,
                    DocumentViewActivity.FLAG_XHOO_JCFX,//测试分析
                    mEntity!!.mReportId,
                    !mEntity!!.mReportFetchResultBO.hasRead
                )
            } else if (mEntity!!.mReportType == "NoticeKTFK") {
                //课堂反馈
                XhooKtfkWebActivity.start(
                    context,
                    mEntity!!.mReportFetchResultBO.reportUrl,
                    mEntity!!.mReportId,
                    mEntity!!.mReportFetchResultBO.shareContent,
                    !mEntity!!.mReportFetchResultBO.hasRead
                )
            }
        }
        return true
    }

    /**
     * Report links are handled only for a logged-in user.
     */
    override fun needLogin(): Boolean {
        return true
    }
}

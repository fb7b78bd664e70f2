/*
 * Routes a tap on a personal-center menu node to its action, choosing first by the node's nodetype
 * and then by its nodeId. clickEvent is the single entry point. It needs a login student record
 * and blocks certain nodes for students without an xhBossID. It then dispatches to a web page, a
 * native screen, a report list, a bus event or the app-store update dialog, which is the fallback
 * for any unrecognised type or id. The helpers share process-wide state by writing
 * LearningTimeModule.MODULE and GrowingIOSource.SOURCE, and several repeat the login check,
 * opening LoginActivity instead.
 */
package com.synolor.xinghuoxue.control.personal

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Build
import com.synolor.common.biz.learningtime.LearningTimeModule
import com.synolor.common.biz.user.AccountManager
import com.synolor.common.biz.user.view.login.LoginActivity
import com.synolor.common.event.RxEvents
import com.synolor.common.network.bean.response.personal.PersonalMenuBean.DynamicConfig.ModuleNode
import com.synolor.common.network.constant.WebUrls
import com.synolor.common.sharedPreferences.update.UpdatePreferences
import com.synolor.common.statistics.GrowingIOSource
import com.synolor.common.update.UpdateInAppStoreHelper
import com.synolor.common.util.AppInfoUtil
import com.synolor.common.util.KLog
import com.synolor.common.util.NetworkUtil
import com.synolor.common.util.XToast
import com.synolor.framework.rxbus.RxBus
import com.synolor.xinghuoxue.R
import com.synolor.xinghuoxue.control.chooseCourse.common.ChooseCourseCommonWebActivity
import com.synolor.xinghuoxue.control.curriculum.mine.CalendarActivity
import com.synolor.xinghuoxue.control.me.activity.SetActivity
import com.synolor.xinghuoxue.control.preferences.PersonalPreferences
import com.synolor.xinghuoxue.control.studious.collection.StudioCollectionActivity
import com.synolor.xinghuoxue.control.webreport.ReportListActivity
import org.json.JSONObject

object PersonalMenuClickActionHelper {
    /**
     * Dispatches one menu tap; every path ends without a return value, and failures surface only
     * as a toast, a log entry, the login page or the update dialog.
     */
    fun clickEvent(context: Context, node: ModuleNode) {
        // Without a login student the tap is dropped silently, so the later hasUserLogined checks
        // only matter when a student record exists but the login state is off.
        val loginStudent = AccountManager.getInstance().loginStudent ?: return
        // The delivery, address and refund nodes need an xhBossID; a null or empty one shows a
        // toast and stops before any type handling.
        if (loginStudent.xhBossID.isNullOrEmpty() &&
            (node.nodeId == "materialDeliveryNode" || node.nodeId == "addressManagementNode" || node.nodeId == "refundNode")
        ) {
            XToast.show(context, "当前学生暂不支持该功能", null)
            return
        }
        // Type "1" nodes open in the course-choice WebView and all require login first.
        if (node.nodetype == "1") {
            if (!AccountManager.getInstance().hasUserLogined()) {
                LoginActivity.start(context, "我的")
            } else {
                // Runs before the id branching; only collectionNode changes the learning-time
                // module, other ids leave its previous value.
                markCollectionModule(node)
                if (node.nodeId == "collectionNode") {
                    StudioCollectionActivity.start(context)
                } else if (node.nodeId == "xhMallNode") {
                    if (node.nodeUrl.isNullOrEmpty()) {
                        KLog.e(
                            "PersonalMenuClickActionHelper",
                            "尝试使用选课WebView打开网页失败，原因：nodeUrl为空" +
                                    "\n详细信息：" +
                                    "\nnodeName:" + node.nodeName +
                                    "\nnodeUrl:" + node.nodeUrl +
                                    "\nnodetype:" + node.nodetype +
                                    "\nnodeId:" + node.nodeId, true
                        )
                    } else {
                        // Appends the guide flag with the right separator, e.g. "h/x" becomes
                        // "h/x?guide=true", "h/x?a=1" becomes "h/x?a=1&guide=…", and "h/x?a=1&"
                        // gets no extra "&".
                        val urlBuilder = StringBuilder()
                        urlBuilder.append(node.nodeUrl)
                        if (node.nodeUrl!!.contains("?")) {
                            if (!node.nodeUrl!!.endsWith("&")) {
                                urlBuilder.append("&")
                            }
                        } else {
                            urlBuilder.append("?")
                        }
                        // 商城引导尚未展示过时 guide=true
                        urlBuilder.append("guide=" + !PersonalPreferences.isShopGuided(context))
                        // Must follow the read above: the first mall open sends guide=true and
                        // every later one false; marking first would always send false.
                        PersonalPreferences.setShopGuided(context)
                        ChooseCourseCommonWebActivity.startWithUrl(context, urlBuilder.toString(), true)
                    }
                } else {
                    // Any other type "1" id opens nodeUrl unchanged; an empty URL is only logged,
                    // so the user sees no reaction.
                    if (node.nodeUrl.isNullOrEmpty()) {
                        KLog.e(
                            "PersonalMenuClickActionHelper",
                            "尝试使用选课WebView打开网页失败，原因：nodeUrl为空" +
                                    "\n详细信息：" +
                                    "\nnodeName:" + node.nodeName +
                                    "\nnodeUrl:" + node.nodeUrl +
                                    "\nnodetype:" + node.nodetype +
                                    "\nnodeId:" + node.nodeId, true
                        )
                    } else {
                        ChooseCourseCommonWebActivity.startWithUrl(context, node.nodeUrl, true)
                    }
                }
            }
        } else if (node.nodetype == "2") {
            if (node.nodeId != null) {
                when (node.nodeId) {
                    "petNode" -> showModuleNotOpen(context)
                    "feedBackNode" -> openFeedbackWeb(context) // 问题反馈
                    "bkStageNode" -> openReportList(context, "shiRenKeTang", "NoticeJDBG", node.nodeName, false)
                    "bkClassNode" -> openReportList(context, "shiRenKeTang", "NoticeBJBG", node.nodeName, false)
                    "bkPersonalNode" -> openReportList(context, "shiRenKeTang", "NoticeKTBG", node.nodeName, false)
                    "ydyEvaluateAnalysisNode" -> openReportList(context, "xhOneOnOne", "NoticeCSFX", node.nodeName, false)
                    "ydyTutorPlanNode" -> openReportList(context, "xhOneOnOne", "NoticeFDFA", node.nodeName, false)
                    "ydyGrowUpNode" -> openReportList(context, "xhOneOnOne", "NoticeCZBG", node.nodeName, false)
                    "ydyFeedBackNode" -> openReportList(context, "xhOneOnOne", "NoticeKTFK", node.nodeName, false)
                    "ssStageNode" -> openReportList(context, "shuangshi", "NoticeSSJDBG", node.nodeName, false)
                    "ssInClassNode" -> openReportList(context, "shuangshi", "NoticeKTBG", node.nodeName, false)
                    "classHourStatNode" -> postClickClassHour(context, true)
                    "ooHourStatNode" -> postClickClassHour(context, false)
                    "schoolTimetableNode" -> openCalendar(context) // 上课日历表
                    "settingNode" -> openSettings(context)
                    "errorBookNode" -> markErrorBookModule(context) // 错题本
                    else -> showUpdateDialog(context)
                }
            } else {
                showUpdateDialog(context)
            }
        } else if (node.nodetype == "3") {
            // 无需处理
        } else if (node.nodetype == "4") {
            // Type "4" reuses the report ids of type "2" but passes jumpFlutterPage as true, so
            // openReportList only records the statistics source and opens no native page.
            if (node.nodeId != null) {
                when (node.nodeId) {
                    "bkStageNode" -> openReportList(context, "shiRenKeTang", "NoticeJDBG", node.nodeName, true)
                    "bkClassNode" -> openReportList(context, "shiRenKeTang", "NoticeBJBG", node.nodeName, true)
                    "bkPersonalNode" -> openReportList(context, "shiRenKeTang", "NoticeKTBG", node.nodeName, true)
                    "ydyEvaluateAnalysisNode" -> openReportList(context, "xhOneOnOne", "NoticeCSFX", node.nodeName, true)
                    "ydyTutorPlanNode" -> openReportList(context, "xhOneOnOne", "NoticeFDFA", node.nodeName, true)
                    "ydyGrowUpNode" -> openReportList(context, "xhOneOnOne", "NoticeCZBG", node.nodeName, true)
                    "ydyFeedBackNode" -> openReportList(context, "xhOneOnOne", "NoticeKTFK", node.nodeName, true)
                    "ssStageNode" -> openReportList(context, "shuangshi", "NoticeSSJDBG", node.nodeName, true)
                    "ssInClassNode" -> openReportList(context, "shuangshi", "NoticeKTBG", node.nodeName, true)
                    else -> showUpdateDialog(context)
                }
            } else {
                // A type "4" node without an id is treated like an unknown one.
                showUpdateDialog(context)
            }
        } else {
            // Any other nodetype, including null, shows the update dialog.
            showUpdateDialog(context)
        }
        JSONObject().put("mineNodeName", node.nodeName)
    }

    // 展示更新弹窗
    private fun showUpdateDialog(context: Context) {
        UpdateInAppStoreHelper.showDialog(context)
    }

    // 标记错题本模块
    private fun markErrorBookModule(context: Context) {
        // Only sets the learning-time module after the login check; no screen is opened from here.
        if (!AccountManager.getInstance().hasUserLogined()) {
            LoginActivity.start(context, "我的")
            return
        }
        LearningTimeModule.MODULE = "errorbook"
    }

    private fun openSettings(context: Context) {
        // The update red point is cleared even when the context is not an Activity and no settings
        // screen opens.
        UpdatePreferences.setShowUpdateRedPoint(context, false)
        if (context is Activity) {
            SetActivity.start(context, SetActivity.MODEL_LEARN)
        }
    }

    /**
     * 跳转到报告列表页面
     *
     * @param type    报告类型
     * @param subType 报告子类型
     * @param title   标题
     * @param jumpFlutterPage 为true时不打开原生报告列表页面
     */
    private fun openReportList(
        context: Context, type: String,
        subType: String, title: String?, jumpFlutterPage: Boolean,
    ) {
        // Set before the check so that both type "2" and type "4" report taps record the same
        // source.
        GrowingIOSource.SOURCE = "个人中心-报告模块"
        if (!jumpFlutterPage) {
            ReportListActivity.start(context, type, subType, title)
        }
    }

    /**
     * isClassHours is true for classHourStatNode and false for ooHourStatNode; the event goes over
     * RxBus to whichever subscriber handles it.
     */
    private fun postClickClassHour(context: Context, isClassHours: Boolean) {
        if (!AccountManager.getInstance().hasUserLogined()) {
            LoginActivity.start(context, "我的")
            return
        }
        // With a non-Activity context the event is not posted, so the tap has no effect.
        if (context is Activity) {
            RxBus.getInstance().post(RxEvents.ClickClassHour(isClassHours))
        }
    }

    //跳转到日历表
    private fun openCalendar(context: Context) {
        if (!AccountManager.getInstance().hasUserLogined()) {
            LoginActivity.start(context, "我的")
            return
        }
        context.startActivity(Intent(context, CalendarActivity::class.java))
    }

    private fun showModuleNotOpen(context: Context) {
        XToast.show(context, "该模块暂未开放", null)
    }

    /**
     * Keyed on nodeId alone, so it is harmless to call for every type "1" node.
     */
    private fun markCollectionModule(moduleNode: ModuleNode) {
        if (moduleNode.nodeId == "collectionNode") {
            LearningTimeModule.MODULE = "collection"
        }
    }

    //跳转到问题反馈页面
    private fun openFeedbackWeb(context: Context) {
        val url: String
        // Each parameter starts with "&" because both URL branches below already open the query
        // with "?".
        val systemParam = StringBuilder()
        systemParam.append("&clientVersion=").append(AppInfoUtil.getVersionName(context))
        // Brand and model are joined with "_" and URL-encoded, e.g. brand "Acme" and model "X 1"
        // give "Acme_X%201".
        systemParam.append("&os=").append(Uri.encode(Build.BRAND + "_" + Build.MODEL))
        systemParam.append("&osVersion=").append(Uri.encode(Build.VERSION.RELEASE))
        systemParam.append("&netType=").append(NetworkUtil.getNetworkTypeString(context))
        // Logged-in users also send nickname, avatar and openid; anonymous users send only
        // d-wx-push and the system parameters.
        if (AccountManager.getInstance().hasUserLogined()) {
            url = WebUrls.getToGeCaoWebUrl() +
                    "?nickname=" + Uri.encode(AccountManager.getInstance().loginStudent.name) +
                    "&avatar=" + Uri.encode(AccountManager.getInstance().loginStudent.portraitUrl) +
                    "&openid=" + AccountManager.getInstance().loginStudentId +
                    "&d-wx-push=1" + systemParam
            TogecaoWebActivity.start(context, url, context.resources.getString(R.string.feedback))
        } else {
            url = WebUrls.getToGeCaoWebUrl() + "?d-wx-push=1" + systemParam
            TogecaoWebActivity.start(context, url, context.resources.getString(R.string.feedback))
        }
    }
}

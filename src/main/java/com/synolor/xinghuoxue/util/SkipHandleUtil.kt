/*
 * Routes navigation requests to app screens. handleIntent reads an integer type from an Intent and
 * starts the matching activity; type 7 goes on to handlePush, which also checks the login state
 * and dispatches on the push type and curriculum type. handleOfflineCourseMaterials first asks
 * isMaterialOpen whether the clicked material may be opened. If it may, it dispatches on the
 * material's eventType to one of several course screens; if not, it shows a toast. The object
 * holds only constants and no mutable state, so calls are independent and may come in any order.
 */
package com.synolor.xinghuoxue.util

import android.app.Activity
import android.content.Intent

import com.synolor.common.base.view.activity.web.WebActivity
import com.synolor.common.biz.user.AccountManager
import com.synolor.common.biz.user.view.login.LoginActivity
import com.synolor.common.network.bean.gf.CourseInfoParmas
import com.synolor.common.network.bean.response.gf.ContentResourceListBean
import com.synolor.common.network.bean.response.gf.OfflineCourseMaterialsResp
import com.synolor.common.network.bean.response.push.PushEntity
import com.synolor.common.sharedPreferences.login.LoginPreferences
import com.synolor.common.util.XToast
import com.synolor.xinghuoxue.control.chooseCourse.common.ChooseCourseCommonWebActivity
import com.synolor.xinghuoxue.control.curriculum.detail.kczl.DocumentViewActivity
import com.synolor.xinghuoxue.control.curriculum.mine.CalendarActivity
import com.synolor.xinghuoxue.control.english.util.EnNavigationUtil
import com.synolor.xinghuoxue.control.tab.learn.activity.AfterClassExplainActivity
import com.synolor.xinghuoxue.control.tab.learn.activity.AudioNewUIActivity
import com.synolor.xinghuoxue.control.tab.learn.activity.CourseMaterialListActivity
import com.synolor.xinghuoxue.control.tab.learn.activity.ExtraMaterialActivity
import com.synolor.xinghuoxue.control.tab.learn.activity.PdfPreviewHasAudioActivity
import com.synolor.xinghuoxue.control.tab.learn.constants.AudioPlayEnum
import com.synolor.xinghuoxue.control.tab.learn.constants.VideoPlayEnum
import com.synolor.xinghuoxue.control.webreport.OOCZBGWebActivity
import com.synolor.xinghuoxue.control.webreport.TTReportWebActivity
import com.synolor.xinghuoxue.control.webreport.TenReportWebActivity
import com.synolor.xinghuoxue.control.webreport.XhooKtfkWebActivity
import com.synolor.xinghuoxue.control.webreport.bjbg.TenBJBGWebActivity
import com.synolor.xinghuoxue.control.webreport.stage.TTStageReportWebActivity
import com.synolor.xinghuoxue.control.webreport.stage.TenNewStageReportWebActivity
import com.synolor.xinghuoxue.control.webreport.stage.TenStageReportWebActivity
import com.synolor.xinghuoxue.video.SuperPlayerXhActivity

/**
 * Senders and handleIntent share a contract through these constants: KEY_TO_ACTIVITY_TYPE carries
 * one of the TO_ACTIVITY_TYPE_ values, and the KEY_EXTRA keys carry that type's payload.
 */
object SkipHandleUtil {
    /**
     * This is also the default read when the type extra is absent, so an intent that lacks it
     * opens nothing.
     */
    const val TO_ACTIVITY_TYPE_NULL = 0
    const val TO_ACTIVITY_TYPE_WEB = 1
    const val TO_ACTIVITY_TYPE_LOGIN = 3
    const val TO_ACTIVITY_TYPE_WEB_CHOOSE_COURSE = 4
    const val TO_ACTIVITY_TYPE_HOMEOWRK_OR_KTBG = 7
    const val TO_ACTIVITY_TYPE_TEN_KFYX = 9
    const val TO_ACTIVITY_TYPE_OO_IMAGELIST_PDF = 11 //OO在线报告PDF地址
    const val TO_ACTIVITY_TYPE_PY_NEXT_DAY = 13 //明天上课
    const val TO_ACTIVITY_TYPE_TEN_JDXXBG = 17 //阶段学习报告 1v1
    const val TO_ACTIVITY_TYPE_SUBJECT_MSG_ENGLISH = 18
    const val TO_ACTIVITY_TYPE_SSKQBG = 20 //实时课堂课前报告 1v1
    const val TO_ACTIVITY_TYPE_SSKHZYBG = 21 //实时课后作业检查报告 1v1
    const val TO_ACTIVITY_TYPE_SSKHZYBG_NEW = 29 //实时课后作业检查报告 1v1  新资源id结构
    const val TO_ACTIVITY_TYPE_TEN_RMCBG = 22 //点击成绩 1v1
    const val TO_ACTIVITY_TYPE_TEN_CMCBG = 23 //点击成绩 1v1
    const val TO_ACTIVITY_TYPE_KTFK = 24 //课堂复课
    const val TO_ACTIVITY_TYPE_SSDCCG = 25 //实时考试 1v1
    const val TO_ACTIVITY_TYPE_SSZRPD = 26 //实时考试 1v1
    const val TO_ACTIVITY_TYPE_SSJDBG = 27 //实时考试 1v1
    const val TO_ACTIVITY_TYPE_CTFX = 28 //实时考试 1v1
    const val TO_ACTIVITY_TYPE_TEN_JDBG = 30 //10t新阶段报告
    const val TO_ACTIVITY_TYPE_OO_CZBG = 31 // OO测评报告
 
    /**
     * Putting an unknown type under this key is harmless, because handleIntent ignores values it
     * has no branch for.
     */
    const val KEY_TO_ACTIVITY_TYPE = "to_activity_type"
    const val KEY_EXTRA = "extra"
    const val KEY_EXTRA_OO_URL = "oo_report_url" //OO在线报告地址
    const val KEY_EXTRA_OO_ID = "oo_report_id"   //OO在线报告id
    const val KEY_EXTRA_OO_NAME = "oo_imagelist_name"   //OO在线报告 科目名称
    const val KEY_EXTRA_OO_VERSION = "ooversion"   //OO在线报告 版本   1:q旧的网页版，2：原生列表版本 默认2
    const val KEY_EXTRA_OO_TYPE = "oo_imagelist_type"   //OO在线报告 版本   ACC  :阅读理解 VPC 听力 GFFA 大语法
    /**
     * A null intent does nothing. Each branch reads its own payload and starts at most one
     * activity, using the caller only as the launching context; the caller is not finished or
     * altered.
     */
    fun handleIntent(activity: Activity, intent: Intent?) {
        intent?.let {
            when (it.getIntExtra(KEY_TO_ACTIVITY_TYPE, TO_ACTIVITY_TYPE_NULL)) {
                TO_ACTIVITY_TYPE_NULL -> {
                    //nothing todo
                }
                TO_ACTIVITY_TYPE_WEB -> {//网页
                    // If the extra is missing, the url is null and is passed to WebActivity.start
                    // unchanged.
                    val url = it.getStringExtra(KEY_EXTRA)
                    WebActivity.start(activity, url)
                }
                TO_ACTIVITY_TYPE_LOGIN -> {//跳转到登录页面
                    val source = it.getStringExtra(KEY_EXTRA)
                    // The source string is forwarded as is and may be null.
                    LoginActivity.start(activity, source)
                }
                TO_ACTIVITY_TYPE_WEB_CHOOSE_COURSE -> {//网页 (选课)
                    // The literal "extra" is the same key as KEY_EXTRA, but here it holds a
                    // parcelable PushEntity, not a string. A missing entity or url becomes an
                    // empty url.
                    val mEntity = it.getParcelableExtra<PushEntity>("extra")
                    ChooseCourseCommonWebActivity.startWithUrl(activity, mEntity?.url ?: "", false)
                }
                TO_ACTIVITY_TYPE_HOMEOWRK_OR_KTBG -> {
                    val mEntity = it.getParcelableExtra<PushEntity>("extra")
                    // The entity may be null. handlePush ignores null and also stops when no user
                    // is logged in.
                    handlePush(activity, mEntity)
                }
                TO_ACTIVITY_TYPE_PY_NEXT_DAY -> {
                    // This branch needs no payload; it opens the calendar screen directly.
                    activity.startActivity(Intent(activity, CalendarActivity::class.java))
                }
                TO_ACTIVITY_TYPE_OO_IMAGELIST_PDF -> {//OO在线报告pdf
                    val ossUrl = it.getStringExtra(KEY_EXTRA_OO_URL)
                    val ooId = it.getStringExtra(KEY_EXTRA_OO_ID)
                    val ooType = it.getStringExtra(KEY_EXTRA_OO_TYPE)
                    // The version defaults to 2 when the extra is absent. Only values other than 1
                    // reach the document viewer: 2 or 3 open it, and 1 starts nothing.
                    val ooVersion = it.getIntExtra(KEY_EXTRA_OO_VERSION, 2)
                    if (ooVersion != 1) {
                        // An ooType of "GFFA" selects FLAG_XHOO_GFFA. Any other value, including
                        // null or "ACC", selects FLAG_XHOO_JCFX. ossUrl and ooId are passed
                        // through even if null.
                        DocumentViewActivity.start(activity, ossUrl, when (ooType) {
                            "GFFA" -> {
                                DocumentViewActivity.FLAG_XHOO_GFFA
                            }
                            else -> {
                                DocumentViewActivity.FLAG_XHOO_JCFX
                            }
                        }, ooId, false)
                    }
                }
                TO_ACTIVITY_TYPE_TEN_JDXXBG -> {//阶段学习报告 1v1
                    // The report branches from here on share one pattern. A missing PushEntity
                    // opens nothing; otherwise its fields are forwarded unchecked. The inner let
                    // shadows the intent's it, so the code names the entity explicitly.
                    val entity = it.getParcelableExtra<PushEntity>("extra")
                    entity?.let {
                        TenStageReportWebActivity.start(activity, entity.reportURL, entity.shareContent)
                    }
                }
                TO_ACTIVITY_TYPE_TEN_JDBG -> {//阶段学习报告 1v1
                    val entity = it.getParcelableExtra<PushEntity>("extra")
                    entity?.let {
                        // Unlike type 17, this start call also takes reportID, and it ends with a
                        // false flag.
                        TenNewStageReportWebActivity.start(activity, entity.reportURL, entity.shareContent, entity.reportID, false)
                    }
                }
                TO_ACTIVITY_TYPE_KTFK -> {//课堂复课
                    val entity = it.getParcelableExtra<PushEntity>("extra")
                    entity?.let {
                        // The argument order differs from the stage report calls: reportID comes
                        // before shareContent here.
                        XhooKtfkWebActivity.start(activity, entity.reportURL, entity.reportID, entity.shareContent, false)
                    }
                }
                TO_ACTIVITY_TYPE_SSJDBG -> {//实时课堂阶段报告 1v1
                    val entity = it.getParcelableExtra<PushEntity>("extra")
                    entity?.let {
                        // Only the URL and share content are forwarded; reportID is not used for
                        // this type.
                        TTStageReportWebActivity.start(activity, entity.reportURL, entity.shareContent)
                    }
                }
                TO_ACTIVITY_TYPE_OO_CZBG -> {    //OO测评报告
                    val entity = it.getParcelableExtra<PushEntity>("extra")
                    entity?.let {
                        // The call has the same argument order as
                        // TenNewStageReportWebActivity.start.
                        OOCZBGWebActivity.start(activity, entity.reportURL, entity.shareContent, entity.reportID, false)
                    }
                }
                else -> {

                }
            }
        }
    }

    /**
     * 处理推送
     */
    private fun handlePush(activity: Activity, entity: PushEntity?) {
        // Login is checked first, so a push opened while logged out is dropped silently, with no
        // redirect to the login screen.
        if (!AccountManager.getInstance().hasUserLogined()) {
            return
        }
        entity?.let {
            // Only type and curriculum steer the dispatch; the report fields are just forwarded to
            // whichever screen is chosen.
            val type = entity.type
            val curriculum = entity.curriculum
            // Dispatch happens on two levels, first the push type and then the curriculum type. A
            // null curriculum gives a null type, which matches no branch. For example, "KTBG" with
            // "shuangshi" opens TTReportWebActivity, while "BJBG" with "shuangshi" opens nothing.
            when (type) {
                "KTBG" -> {//课堂报告
                    when (curriculum?.curriculumType) {
                        "shiRenKeTang" -> {//十人课堂
                            // The Ten and TT report screens take the same argument order:
                            // reportID, URL, share content, then a false flag.
                            TenReportWebActivity.start(activity, entity.reportID, entity.reportURL, entity.shareContent, false)
                        }
                        "shuangshi" -> {//双十课堂
                            TTReportWebActivity.start(activity, entity.reportID, entity.reportURL, entity.shareContent, false)
                        }
                        else -> {

                        }
                    }
                }
                "BJBG" -> {
                    when (curriculum?.curriculumType) {
                        "shiRenKeTang" -> {//十人课堂
                            // A BJBG report needs a non-null reportURL, because TenBJBGVO takes it
                            // as its first argument; without one, nothing opens.
                            entity.reportURL?.let {
                                TenBJBGWebActivity.start(activity, TenBJBGWebActivity.TenBJBGVO(it, entity.reportID, entity.shareContent, false))
                            }
                        }
                        else -> {

                        }
                    }
                }
                else -> {

                }
            }

        }

    }

    /**
     * 打开二合一课前资料
     */
    fun handleOfflineCourseMaterials(
        activity: Activity,
        offlineCourseMaterialsResp: OfflineCourseMaterialsResp?,
        contentResourceListBean: ContentResourceListBean
    ) {
        // The open check runs before any navigation. Closed material reaches the toast branch
        // instead of any screen.
        val isOpen = isMaterialOpen(offlineCourseMaterialsResp, contentResourceListBean)
        if (isOpen) {
            val contentResourceList = mutableListOf<ContentResourceListBean>()
            offlineCourseMaterialsResp?.let {
                it.textbookContentResourceList?.forEach { bean ->
                    contentResourceList.add(bean)
                }
                it.miniClassCourseResourceList?.forEach { bean ->
                    if (bean.eventType == "REPLAYS") {
                        contentResourceList.add(bean)
                    }
                }
            }
            // Dispatch uses the clicked bean's eventType; an unlisted type does nothing and shows
            // no toast. Most branches turn missing response ids into "" with orEmpty. AI_READ and
            // EN_STUDY_REPORT pass the nullable values straight through and also set
            // miniClassName.
            when (contentResourceListBean.eventType) {
                "SENTENCE_READ" -> {
                    val mCourseInfoParmas = CourseInfoParmas().apply {
                        // SENTENCE_READ fills four ids with orEmpty and leaves miniClassName
                        // unset.
                        contractProductId = offlineCourseMaterialsResp?.contractProductId.orEmpty()
                        miniClassId = offlineCourseMaterialsResp?.miniClassId.orEmpty()
                        miniClassCourseId = offlineCourseMaterialsResp?.miniClassCourseId.orEmpty()
                        courseNum = offlineCourseMaterialsResp?.courseNum.orEmpty()
                    }

                    EnNavigationUtil.navigateToTextReadHomeActivity(activity, mCourseInfoParmas)
                }
                "AI_READ" -> {
                    val mCourseInfoParmas = CourseInfoParmas().apply {
                        contractProductId = offlineCourseMaterialsResp?.contractProductId
                        miniClassId = offlineCourseMaterialsResp?.miniClassId
                        miniClassCourseId = offlineCourseMaterialsResp?.miniClassCourseId
                        miniClassName = offlineCourseMaterialsResp?.miniClassName
                        courseNum = offlineCourseMaterialsResp?.courseNum
                    }

                    EnNavigationUtil.navigateToAiOralPracticeHomeActivity(activity, mCourseInfoParmas)
                }
                "REPLAYS" -> {//课中内容-视频
                    // The video screen is given only ids from the response; the clicked bean
                    // supplies nothing beyond its eventType.
                    SuperPlayerXhActivity.startCourseMaterialVideo(
                        context = activity,
                        miniClassCourseId = offlineCourseMaterialsResp?.miniClassCourseId.orEmpty(),
                        contractProductId = offlineCourseMaterialsResp?.contractProductId.orEmpty(),
                        videoType = VideoPlayEnum.REPLAY.type
                    )
                }
                "LISTENING_RESOURCE" -> {//课中内容-音频
                    // This is the only branch that mixes sources: textbookContentResourceId and
                    // courseNum come from the clicked bean, and the class and contract ids come
                    // from the response.
                    AudioNewUIActivity.start(
                        activity,
                        audioType = AudioPlayEnum.LISTENER.type,
                        textbookContentResourceId = contentResourceListBean.textbookContentResourceId.orEmpty(),
                        miniClassCourseId = offlineCourseMaterialsResp?.miniClassCourseId.orEmpty(),
                        contractProductId = offlineCourseMaterialsResp?.contractProductId.orEmpty(),
                        courseNum = contentResourceListBean.courseNum.toString()
                    )
                }
                "TEST_AFTER_CLASS_EXPLAIN" -> {//课后检测答疑
                    // Per isMaterialOpen, this branch is reached only once courseStudentStatus is
                    // "FINISH".
                    AfterClassExplainActivity.startActivity(
                        activity,
                        offlineCourseMaterialsResp?.miniClassCourseId.orEmpty(),
                        offlineCourseMaterialsResp?.contractProductId.orEmpty()
                    )
                }
                "NOTES" -> {//课中内容-讲义
                    //点击教材中的讲义跳转用textbookContentResourceId,点击课中内容中的讲义跳转用miniClassCourseResourceId
                    val materialId =  contentResourceListBean.textbookContentResourceId?:contentResourceListBean.miniClassCourseResourceId?:""
                    // materialId prefers textbookContentResourceId, falls back to
                    // miniClassCourseResourceId, and then to "". For example, a bean with only
                    // miniClassCourseResourceId set uses that id. The title and the 3 are fixed
                    // arguments, and the bean decides the download flag.
                    PdfPreviewHasAudioActivity.start(
                        activity,
                        "课堂笔记",
                        materialId,
                        offlineCourseMaterialsResp?.miniClassCourseId.orEmpty(),
                        3,
                        contentResourceListBean.isDownloadableFlag
                    )
                }
                "EXTRA_V2" -> {
                    // The tab name is a fixed string. The ids come from the response and become ""
                    // when it is null.
                    ExtraMaterialActivity.start(
                        activity,
                        "tab_text_book",
                        offlineCourseMaterialsResp?.miniClassCourseId.orEmpty(),
                        offlineCourseMaterialsResp?.contractProductId.orEmpty()
                    )
                }
                "WORDS" -> {//跳转教材-WORDS（WR）页面
                    val gfToken = LoginPreferences.getGfToken(activity)
                    // This navigation receives the whole response object, which may be null,
                    // rather than a CourseInfoParmas.
                    EnNavigationUtil.navigateToWrHomeActivity(activity, offlineCourseMaterialsResp)
                }
                "PREVIEW" -> {//课中内容-预习；
                    // "PREVIEW" is passed both as the matched eventType and as the list mode
                    // argument.
                    CourseMaterialListActivity.start(
                        activity,
                        "PREVIEW",
                        offlineCourseMaterialsResp?.miniClassCourseId.orEmpty(),
                        offlineCourseMaterialsResp?.contractProductId.orEmpty()
                    )
                }
                "EN_STUDY_REPORT" -> {
                    // Each flag is true when the textbook list holds at least one entry of that
                    // eventType. A null response or null list gives null, and null != null is
                    // false, so both flags are false.
                    val wordsReportFlag = offlineCourseMaterialsResp?.textbookContentResourceList?.firstOrNull { bean -> bean.eventType == "WORDS" } != null
                    val sentenceReportFlag = offlineCourseMaterialsResp?.textbookContentResourceList?.firstOrNull { bean -> bean.eventType == "SENTENCE_READ" } != null
                    val mCourseInfoParmas = CourseInfoParmas().apply {
                        contractProductId = offlineCourseMaterialsResp?.contractProductId
                        miniClassId = offlineCourseMaterialsResp?.miniClassId
                        miniClassCourseId = offlineCourseMaterialsResp?.miniClassCourseId
                        miniClassName = offlineCourseMaterialsResp?.miniClassName
                        courseNum = offlineCourseMaterialsResp?.courseNum
                    }

                    // The two flags let the report screen know which parts exist. Which report
                    // sections they control depends on EnNavigationUtil.
                    EnNavigationUtil.navigateToEnStudyReportActivity(activity, mCourseInfoParmas, wordsReportFlag, sentenceReportFlag)
                }
            }
        } else {
            // The same toast appears for every closed material, whatever its eventType.
            XToast.show(activity, "该内容未开放，请耐心等待", null)
        }
    }

    /**
     * 是否已开放
     */
    private fun isMaterialOpen(offlineCourseMaterialsResp: OfflineCourseMaterialsResp?, materials: ContentResourceListBean): Boolean {
        // NOTES and TEST_AFTER_CLASS_EXPLAIN must first have courseStudentStatus "FINISH"; a null
        // response fails this check.
        if (materials.eventType == "TEST_AFTER_CLASS_EXPLAIN" || materials.eventType == "NOTES") {
            if (offlineCourseMaterialsResp?.courseStudentStatus != "FINISH") return false
        }
        // Next, isOpenFlag must be true. openStatus "0" or "1" is open unconditionally, "2" is
        // open only when the course status is "FINISH", and any other value, including null, is
        // closed. For example, a REPLAYS bean with openStatus "2" and status "STUDYING" returns
        // false, and the caller shows the toast.
        return if (materials.isOpenFlag) {
            when (materials.openStatus) {
                "0", "1" -> true
                "2" -> {
                    offlineCourseMaterialsResp?.courseStudentStatus == "FINISH"
                }
                else -> false
            }
        } else {
            false
        }
    }
}

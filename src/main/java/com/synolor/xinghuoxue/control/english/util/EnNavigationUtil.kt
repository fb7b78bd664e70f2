/*
 * Collects the English module's screen launches into one stateless object, so callers never build
 * intents themselves. Most methods take a Context plus the ids and flags for one screen and pass
 * them straight to that screen's start function. Course-based screens receive a nullable
 * CourseInfoParmas, which only navigateToWrHomeActivity builds, from an
 * OfflineCourseMaterialsResp. The preview-game screens take loose id strings instead. The
 * launching preview-game overload does real work: it reads two login tokens from LoginPreferences,
 * picks a root URL by event type, assembles a query-string URL and hands it to one of two game
 * screens. Nothing is kept between calls, so the methods can be called in any order.
 */
package com.synolor.xinghuoxue.control.english.util

import android.content.Context
import com.synolor.common.event.RxEvents
import com.synolor.common.network.bean.gf.CourseInfoParmas
import com.synolor.common.network.bean.response.gf.OfflineCourseMaterialsResp
import com.synolor.common.network.bean.response.gf.PreviewTypeEnum
import com.synolor.common.network.constant.RootUrls
import com.synolor.common.sharedPreferences.login.LoginPreferences
import com.synolor.xinghuoxue.control.english.WrHomeActivity
import com.synolor.xinghuoxue.control.english.activity.AiOralPracticeChatActivity
import com.synolor.xinghuoxue.control.english.activity.AiOralPracticeHomeActivity
import com.synolor.xinghuoxue.control.english.activity.AiOralPracticeReportActivity
import com.synolor.xinghuoxue.control.english.activity.AiReadActivity
import com.synolor.xinghuoxue.control.english.activity.CheckInRankingActivity
import com.synolor.xinghuoxue.control.english.activity.EnStudyReportActivity
import com.synolor.xinghuoxue.control.english.activity.PreviewGameAirplaneActivity
import com.synolor.xinghuoxue.control.english.activity.PreviewGameHLBTActivity
import com.synolor.xinghuoxue.control.english.activity.PreviewGameReportActivity
import com.synolor.xinghuoxue.control.english.activity.PreviewWordTestActivity
import com.synolor.xinghuoxue.control.english.activity.PreviewWordTestResultActivity
import com.synolor.xinghuoxue.control.english.activity.TextReadActivity
import com.synolor.xinghuoxue.control.english.activity.TextReadFreeActivity
import com.synolor.xinghuoxue.control.english.activity.TextReadHomeActivity
import com.synolor.xinghuoxue.control.english.activity.TextReadResultActivity
import com.synolor.xinghuoxue.control.english.activity.TextReadTaskListActivity
import com.synolor.xinghuoxue.control.english.activity.WrMeaningTestResultActivity
import com.synolor.xinghuoxue.control.english.activity.WrWordCardActivity
import com.synolor.xinghuoxue.control.english.activity.WrWordCardResultActivity
import com.synolor.xinghuoxue.control.english.activity.WrWordListActivity
import com.synolor.xinghuoxue.control.english.activity.WrWordMeaningPracticeActivity
import com.synolor.xinghuoxue.control.english.activity.WrWordReadActivity
import com.synolor.xinghuoxue.control.english.activity.WrWordReadResultActivity
import com.synolor.xinghuoxue.control.english.activity.WrWordTestActivity
import com.synolor.xinghuoxue.control.english.activity.WrWordTestQuestionTypeActivity
import java.io.UnsupportedEncodingException
import java.net.URLEncoder

/**
 * 英语模块导航工具类
 * 统一管理英语模块中的页面跳转
 */
object EnNavigationUtil {

    /**
     * 跳转到英语模块首页
     * @param context 上下文
     * @param courseInfo 课程信息
     */
    fun navigateToWrHomeActivity(context: Context, courseInfo: OfflineCourseMaterialsResp?) {
        // The nullable response is copied into a fresh CourseInfoParmas. Each of the three id
        // fields falls back to an empty string when courseInfo or that field is null, so a null
        // response still opens the home screen, with blank ids. courseNum is copied with no
        // fallback and can stay null.
        val courseInfoParmas = CourseInfoParmas().apply {
            this.contractProductId = courseInfo?.contractProductId ?: ""
            this.miniClassId = courseInfo?.miniClassId ?: ""
            this.miniClassCourseId = courseInfo?.miniClassCourseId ?: ""
            this.courseNum = courseInfo?.courseNum
        }
        // Only those four fields reach the home screen; nothing else in courseInfo is forwarded.
        WrHomeActivity.start(context, courseInfoParmas)
    }

    /**
     * 跳转到词汇认读答案结果页
     * @param context 上下文
     * @param courseInfoParmas 课程信息参数
     * @param recordId 学生记录ID
     */
    fun navigateToWrWordReadResultActivity(
        context: Context,
        courseInfoParmas: CourseInfoParmas?,
        recordId: String
    ) {
        // recordId has no default here, unlike the word-test and word-card launchers, so every
        // caller must supply one.
        WrWordReadResultActivity.start(context, courseInfoParmas, recordId)
    }

    /**
     * 跳转到词汇认读页
     * @param context 上下文
     * @param courseInfoParmas 课程信息参数
     */
    fun navigateToWrWordReadActivity(context: Context, courseInfoParmas: CourseInfoParmas?) {
        WrWordReadActivity.start(context, courseInfoParmas)
    }

    /**
     * 跳转到词汇测试页
     * @param context 上下文
     * @param courseInfoParmas 课程信息参数
     * @param recordId 学生记录ID（可为空，需要传递空字符串''）
     */
    fun navigateToWrWordTestActivity(
        context: Context,
        courseInfoParmas: CourseInfoParmas?,
        recordId: String = ""
    ) {
        // When a caller omits recordId, the empty-string default is passed, so
        // WrWordTestActivity.start never receives null for it.
        WrWordTestActivity.start(context, courseInfoParmas, recordId)
    }

    /**
     * 跳转到词汇测试类型选择页
     * @param context 上下文
     * @param courseInfoParmas 课程信息参数
     */
    fun navigateToWrWordTestQuestionTypeActivity(
        context: Context,
        courseInfoParmas: CourseInfoParmas?
    ) {
        WrWordTestQuestionTypeActivity.start(context, courseInfoParmas)
    }

    /**
     * 跳转到英语学习报告页
     * @param context 上下文
     * @param courseInfoParmas 课程信息参数
     * @param hasWordExercise 是否展示词汇练习
     * @param hasTextRead 是否展示文本朗读
     */
    fun navigateToEnStudyReportActivity(
        context: Context,
        courseInfoParmas: CourseInfoParmas?,
        hasWordExercise: Boolean,
        hasTextRead: Boolean
    ) {
        // Both flags are forwarded exactly as given; this method does not check them against the
        // course parameters.
        EnStudyReportActivity.start(context, courseInfoParmas, hasWordExercise, hasTextRead)
    }

    /**
     * 跳转到打卡排行榜
     * @param context 上下文
     * @param courseInfoParmas 课程信息参数
     */
    fun navigateToCheckInRankingActivity(
        context: Context,
        courseInfoParmas: CourseInfoParmas?
    ) {
        CheckInRankingActivity.start(context, courseInfoParmas)
    }

    /**
     * 跳转到词义练习页
     * @param context 上下文
     * @param courseInfoParmas 课程信息参数
     */
    fun navigateToWrWordMeaningPracticeActivity(
        context: Context,
        courseInfoParmas: CourseInfoParmas?
    ) {
        WrWordMeaningPracticeActivity.start(context, courseInfoParmas)
    }

    /**
     * 跳转到词汇卡片页面
     * @param context 上下文
     * @param courseInfoParmas 课程信息参数
     * @param recordId 学生记录ID（可为空，需要传递空字符串''）
     */
    fun navigateToWrWordCardActivity(
        context: Context,
        courseInfoParmas: CourseInfoParmas?,
        recordId: String = ""
    ) {
        // As with the word test, an omitted recordId reaches the card screen as an empty string.
        WrWordCardActivity.start(context, courseInfoParmas, recordId)
    }

    /**
     * 跳转到词汇卡片答案结果页
     * @param context 上下文
     * @param courseInfoParmas 课程信息参数
     * @param recordId 学生记录ID（可为空，需要传递空字符串''）
     */
    fun navigateToWrWordCardResultActivity(
        context: Context,
        courseInfoParmas: CourseInfoParmas?,
        recordId: String = ""
    ) {
        WrWordCardResultActivity.start(context, courseInfoParmas, recordId)
    }

    /**
     * 跳转到词汇列表页
     * @param context 上下文
     * @param courseInfoParmas 课程信息参数
     * @param currentTab 当前tab
     */
    fun navigateToWrWordListActivity(
        context: Context,
        courseInfoParmas: CourseInfoParmas?,
        currentTab: Int
    ) {
        // currentTab is passed as a raw Int, and no range check happens at this point.
        WrWordListActivity.start(context, courseInfoParmas, currentTab)
    }

    /**
     * 跳转到词汇测试结果页
     * @param context 上下文
     * @param courseInfoParmas 课程信息参数
     * @param recordId 学生记录ID
     * @param modeType 模式类型
     * @param sentencePointEvent 积分事件
     */
    fun navigateToWrMeaningTestResultActivity(
        context: Context,
        courseInfoParmas: CourseInfoParmas?,
        recordId: String,
        modeType: String,
        sentencePointEvent: RxEvents.SentencePointEvent? = null
    ) {
        // sentencePointEvent defaults to null, so callers without a point event can leave it out.
        // recordId and modeType must always be supplied.
        WrMeaningTestResultActivity.start(
            context,
            courseInfoParmas,
            recordId,
            modeType,
            sentencePointEvent
        )
    }

    /**
     * 跳转到AI陪练聊天页面
     * @param context 上下文
     * @param courseInfoParmas 课程信息参数
     * @param sessionId 会话ID
     * @param canGetPoint 是否允许获得积分奖励
     * @param isComplete 是否完成
     * @param isFromFollowRead 是否来自听读跟读
     */
    fun navigateToAiOralPracticeChatActivity(
        context: Context,
        courseInfoParmas: CourseInfoParmas?,
        sessionId: String,
        canGetPoint: Boolean,
        isComplete: Boolean = false,
        isFromFollowRead: Boolean = false
    ) {
        // isComplete and isFromFollowRead default to false, so a plain call reports the session as
        // neither complete nor from follow-read. canGetPoint has no default and must be chosen by
        // every caller.
        AiOralPracticeChatActivity.start(
            context,
            courseInfoParmas,
            sessionId,
            canGetPoint,
            isComplete,
            isFromFollowRead
        )
    }

    /**
     * 跳转到口语训练首页
     * @param context 上下文
     * @param courseInfoParmas 课程信息参数
     */
    fun navigateToAiOralPracticeHomeActivity(
        context: Context,
        courseInfoParmas: CourseInfoParmas?
    ) {
        AiOralPracticeHomeActivity.start(context, courseInfoParmas)
    }

    /**
     * 跳转到口语训练报告页
     * @param context 上下文
     * @param courseInfoParmas 课程信息参数
     * @param sessionId 会话ID
     * @param sentencePointEvent 积分事件
     */
    fun navigateToAiOralPracticeReportActivity(
        context: Context,
        courseInfoParmas: CourseInfoParmas?,
        sessionId: String,
        sentencePointEvent: RxEvents.SentencePointEvent?
    ) {
        // Unlike the meaning-test result launcher, sentencePointEvent has no default here, so
        // callers pass null explicitly when they have no event.
        AiOralPracticeReportActivity.start(context, courseInfoParmas, sessionId, sentencePointEvent)
    }

    /**
     * 跳转到AI听读跟读页面
     * @param context 上下文
     * @param courseInfoParmas 课程信息参数
     * @param readConfigId 听读配置id
     * @param recordId 提交学生记录ID
     * @param isReset 是否选择重置（默认false）
     */
    fun navigateToAiReadActivity(
        context: Context,
        courseInfoParmas: CourseInfoParmas?,
        readConfigId: String,
        recordId: String,
        isReset: Boolean? = false
    ) {
        // isReset is a nullable Boolean that defaults to false, so a caller may also pass null,
        // and it reaches AiReadActivity.start unchanged.
        AiReadActivity.start(context, courseInfoParmas, readConfigId, recordId, isReset)
    }

    /**
     * 跳转到文本朗读页面
     * @param context 上下文
     * @param courseInfoParmas 课程信息参数
     * @param sentenceReadTopicId 朗读题目ID
     * @param isReset 是否重置（默认false）
     */
    fun navigateToTextReadActivity(
        context: Context,
        courseInfoParmas: CourseInfoParmas?,
        sentenceReadTopicId: String,
        isReset: Boolean? = false
    ) {
        // Follows the same nullable isReset convention as navigateToAiReadActivity;
        // sentenceReadTopicId must be given.
        TextReadActivity.start(context, courseInfoParmas, sentenceReadTopicId, isReset)
    }

    /**
     * 跳转到游戏预告课页面
     * @param context 上下文
     * @param eventType 活动类型
     * @param miniClassCourseId 班级课程ID
     * @param miniClassName 班级名称
     * @param courseNum 课次
     */
    fun navigateToPreviewGameActivity(
        context: Context,
        eventType: String,
        miniClassCourseId: String,
        textbookWordExerciseId: String,
        textbookPreviewId: String,
        miniClassName: String,
        courseNum: String
    ) {
        // Both tokens are read on every call, so the URL carries whatever LoginPreferences holds
        // at the moment the game is opened.
        val gfToken = LoginPreferences.getGfToken(context)
        val appToken = LoginPreferences.getLoginToken(context)

        // 飞机游戏与其他游戏使用不同的根地址
        val baseUrl = if (eventType == PreviewTypeEnum.PLANE_GAME_READ.type) {
            RootUrls.gameRootUrl
        } else {
            // Any eventType other than PLANE_GAME_READ takes this root, including an unknown or
            // empty string.
            RootUrls.gameRootUrl2
        }

        // Only the two tokens go through URLEncoder with UTF-8; the three ids are placed in the
        // query as given. For example, a gfToken of "a b+c" is written as "a+b%2Bc". miniClassName
        // and courseNum do not appear in the URL; they reach the screen only as separate
        // arguments.
        val phoneUrl = "$baseUrl?token=${
            URLEncoder.encode(
                gfToken,
                "UTF-8"
            )
        }&appToken=${URLEncoder.encode(appToken, "UTF-8")}&textbookPreviewId=$textbookPreviewId&miniClassCourseId=$miniClassCourseId&textbookWordExerciseId=$textbookWordExerciseId&appName=xhx"

        // The same eventType test that chose the root also chooses the screen, so PLANE_GAME_READ
        // always pairs gameRootUrl with PreviewGameAirplaneActivity, and every other type pairs
        // gameRootUrl2 with PreviewGameHLBTActivity.
        if (eventType == PreviewTypeEnum.PLANE_GAME_READ.type) {
            PreviewGameAirplaneActivity.start(
                context,
                miniClassCourseId,
                textbookWordExerciseId,
                textbookPreviewId,
                miniClassName,
                courseNum,
                phoneUrl
            )
        } else {
            // Receives exactly the same arguments as the airplane screen; only the target class
            // differs.
            PreviewGameHLBTActivity.start(
                context,
                miniClassCourseId,
                textbookWordExerciseId,
                textbookPreviewId,
                miniClassName,
                courseNum,
                phoneUrl
            )
        }
    }

    /**
     * Opens the text-read task list with just the course parameters; no topic id is needed to
     * reach it.
     */
    fun navigateToTextReadTaskListActivity(
        context: Context,
        courseInfoParmas: CourseInfoParmas?
    ) {
        TextReadTaskListActivity.start(context, courseInfoParmas)
    }

    /**
     * 跳转到文本朗读自由发挥页面
     * @param context 上下文
     * @param courseInfoParmas 课程信息参数
     */
    fun navigateToTextReadFreeActivity(
        context: Context,
        courseInfoParmas: CourseInfoParmas?
    ) {
        // Needs only the course parameters, with no topic or record id.
        TextReadFreeActivity.start(context, courseInfoParmas)
    }

    /**
     * 跳转到文本朗读首页
     * @param context 上下文
     * @param courseInfoParmas 课程信息参数
     */
    fun navigateToTextReadHomeActivity(
        context: Context,
        courseInfoParmas: CourseInfoParmas?
    ) {
        TextReadHomeActivity.start(context, courseInfoParmas)
    }

    /**
     * 跳转到文本朗读结果页面
     * @param context 上下文
     * @param courseInfoParmas 课程信息参数
     * @param sentenceReadTopicId 朗读题目id
     * @param studentSentenceReadTopicId 学生作答记录id
     */
    fun navigateToTextReadResultActivity(
        context: Context,
        courseInfoParmas: CourseInfoParmas?,
        sentenceReadTopicId: String,
        studentSentenceReadTopicId: String,
        sentencePointEvent: RxEvents.SentencePointEvent?
    ) {
        // sentencePointEvent is required but nullable, so callers with no event must pass null
        // explicitly.
        TextReadResultActivity.start(
            context,
            courseInfoParmas,
            sentenceReadTopicId,
            studentSentenceReadTopicId,
            sentencePointEvent
        )
    }

    /**
     * 构建游戏预告课地址，不执行页面跳转
     * @param context 上下文
     * @param miniClassCourseId 班级课程ID
     * @param eventType 活动类型
     * @param recordId 记录ID
     */
    @Throws(UnsupportedEncodingException::class)
    fun navigateToPreviewGameActivity(
        context: Context,
        miniClassCourseId: String,
        textbookWordExerciseId: String,
        textbookPreviewId: String,
        eventType: String,
        recordId: String
    ) {
        // This overload differs from the launching one only in arity: five strings here against
        // six there. Here eventType is the fourth string, not the first, so a call with one string
        // too many or too few silently resolves to the other overload. The @Throws annotation
        // exposes the checked UnsupportedEncodingException declared by URLEncoder.encode(String,
        // String) to Java callers.
        val gfToken = LoginPreferences.getGfToken(context)
        val appToken = LoginPreferences.getLoginToken(context)

        // 飞机游戏与其他游戏使用不同的根地址
        val baseUrl = if (eventType == PreviewTypeEnum.PLANE_GAME_READ.type) {
            RootUrls.gameRootUrl
        } else {
            RootUrls.gameRootUrl2
        }

        // For the same ids, tokens and eventType, this builds the same string as the launching
        // overload, in the same parameter order.
        val phoneUrl = "$baseUrl?token=${
            URLEncoder.encode(
                gfToken,
                "UTF-8"
            )
        }&appToken=${URLEncoder.encode(appToken, "UTF-8")}&textbookPreviewId=$textbookPreviewId&miniClassCourseId=$miniClassCourseId&textbookWordExerciseId=$textbookWordExerciseId&appName=xhx"
    }

    /**
     * 游戏预告课报告页
     * @param context 上下文
     * @param eventType 活动类型
     * @param miniClassName 班级名称
     * @param courseNum 课次
     */
    fun navigateToPreviewGameReportActivity(
        context: Context,
        miniClassCourseId: String,
        textbookWordExerciseId: String,
        textbookPreviewId: String,
        recordId: String,
        eventType: String,
        miniClassName: String,
        courseNum: String,
        sentencePointEvent: RxEvents.SentencePointEvent?,
        miniClassId: String = ""
    ) {
        // miniClassId is the only parameter with a default, an empty string, and it sits last so
        // positional calls may omit it. sentencePointEvent still has to be given, possibly as
        // null.
        PreviewGameReportActivity.start(
            context,
            miniClassCourseId,
            textbookWordExerciseId,
            textbookPreviewId,
            recordId,
            eventType,
            miniClassName,
            courseNum,
            sentencePointEvent,
            miniClassId
        )
    }

    /**
     * Like the other preview launchers, this one takes the three preview id strings instead of a
     * CourseInfoParmas.
     */
    fun navigateToPreviewWordTestActivity(
        context: Context,
        miniClassCourseId: String,
        textbookWordExerciseId: String,
        textbookPreviewId: String
    ) {
        PreviewWordTestActivity.start(
            context, miniClassCourseId, textbookWordExerciseId, textbookPreviewId
        )
    }

    /**
     * 跳转到预习单词测试结果页
     *
     * @param context             上下文
     * @param miniClassCourseId   班级课次id
     * @param textbookWordExerciseId 单元预习词id
     * @param textbookPreviewId          课次整体预习id
     * @param recordId  学生记录ID
     */
    fun navigateToPreviewWordTestResultActivity(
        context: Context,
        miniClassCourseId: String,
        textbookWordExerciseId: String,
        textbookPreviewId: String,
        recordId: String
    ) {
        // Receives the same three preview ids as the word test, plus the student record id.
        PreviewWordTestResultActivity.start(
            context,
            miniClassCourseId,
            textbookWordExerciseId,
            textbookPreviewId,
            recordId
        )
    }
}

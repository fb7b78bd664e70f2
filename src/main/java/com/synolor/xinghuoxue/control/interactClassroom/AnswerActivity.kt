/*
 * Runs one in-class question for a student. The question stem is shown in a WebView, and the
 * answer widget comes from a ViewStub chosen by the question type in questionData. Control arrives
 * mostly as group custom IM messages, filtered by groupId, that start normal or rush answering,
 * force a submit, toggle lock screen and sound, or close the screen. Invitation payloads toggle
 * the drawing and interaction overlays. Answers are read from the inflated widget and sent through
 * AnswerViewModel, whose LiveData results flip the answering flag that decides whether the submit
 * button submits or resets. Each choice or cancel in the widgets is also broadcast to the group,
 * and the result animation closes the activity.
 */
package com.synolor.xinghuoxue.control.interactClassroom

import android.annotation.SuppressLint
import android.content.Intent
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.view.ViewStub
import android.widget.ImageView
import com.ft.sdk.FTAutoTrack
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.tencent.imsdk.v2.V2TIMMessage
import com.tencent.imsdk.v2.V2TIMUserFullInfo
import com.tencent.imsdk.v2.V2TIMUserStatus
import com.tencent.smtt.sdk.WebView
import com.synolor.common.base.view.activity.CommonActivity
import com.synolor.common.biz.user.AccountManager
import com.synolor.common.glide.DisplayImageOptions
import com.synolor.common.glide.GlideLoader
import com.synolor.common.network.bean.request.gf.Answering1RecordDto
import com.synolor.common.network.bean.response.gf.NormalAnswerResp
import com.synolor.common.network.bean.response.gf.QuestionDataResp
import com.synolor.common.network.constant.RootUrls
import com.synolor.common.sharedPreferences.login.LoginPreferences
import com.synolor.common.util.XToast
import com.synolor.xinghuoxue.R
import com.synolor.xinghuoxue.common.im.IMUtils
import com.synolor.xinghuoxue.common.im.V2TIMProxyManager
import com.synolor.xinghuoxue.common.im.bean.IMBaseBean
import com.synolor.xinghuoxue.common.im.bean.IMCustomHdAnswerAuthBean
import com.synolor.xinghuoxue.common.im.bean.IMCustomHdLockScreenBean
import com.synolor.xinghuoxue.common.im.bean.IMCustomHdQuickSuccessBean
import com.synolor.xinghuoxue.common.im.bean.IMCustomHdSendAnswerBean
import com.synolor.xinghuoxue.common.im.bean.IMCustomHdSoundAuthBean
import com.synolor.xinghuoxue.common.im.bean.IMHdInterfaceAuthBean
import com.synolor.xinghuoxue.common.im.bean.IMPenAuthBean
import com.synolor.xinghuoxue.common.widget.AnswerResultSpineView
import com.synolor.xinghuoxue.common.widget.AnswerRushResultSpineView
import com.synolor.xinghuoxue.common.widget.ChooseAnswerView
import com.synolor.xinghuoxue.common.widget.JudgeAnswerView
import com.synolor.xinghuoxue.common.widget.RushAnswerView
import com.synolor.xinghuoxue.control.interactClassroom.controller.WebViewController
import com.synolor.xinghuoxue.control.interactClassroom.viewModel.AnswerViewModel
import com.synolor.xinghuoxue.util.SoundUtils
import org.json.JSONObject
import java.lang.reflect.Type
import java.text.SimpleDateFormat

/**
 * 答题
 */
class AnswerActivity : BaseInteractClassActivity() {
    private val rootLayout: ViewGroup by lazy { findViewById(R.id.root_layout) }
    private val webView: WebView by lazy { findViewById(R.id.web_judge_stem) }
    private val submitButton: View by lazy { findViewById(R.id.iv_submit_change_btn) }
    private val loadingView: ImageView by lazy { findViewById(R.id.iv_loading) }
    /**
     * Built on first access; its LiveData fields are observed in initializeViews and its requests
     * reuse the IDs read from the launch intent.
     */
    private val viewModel: AnswerViewModel by lazy { AnswerViewModel() }

    /**
     * Read from the intent in initializeViews; submitAnswer sends "0" to the server for 1 and "1"
     * for any other value.
     */
    private var answerType = 1  // 1-普通答题 2-抢答
    private var textbookExamPaperId: String? = null
    private var miniClassCourseId: String? = null
    private var questionId: String? = null
    private var groupId: String? = null
    /**
     * Starts from the launch extra and can be changed later by TIMRoomHdSoundAuth messages; every
     * sound played here checks it first.
     */
    private var soundEffect = false
    /**
     * Only the value 2 lets lock-screen messages lock or unlock the screen; any other value makes
     * such a message close the activity. Defaults to 2 when the extra is absent.
     */
    private var openType = 2

    /**
     * Set when the question request succeeds; its type ("1", "2" or "3") picks which widget is
     * inflated, filled and read.
     */
    private var questionData: QuestionDataResp? = null
    private var rushAnswerView: RushAnswerView? = null
    private var chooseAnswerView: ChooseAnswerView? = null
    private var judgeAnswerView: JudgeAnswerView? = null
    /**
     * Percentage from the submit response; showResultView treats anything under 100 as wrong, so
     * 80 plays the wrong sound and 100 the right one.
     */
    private var correctRatio = 0
    /**
     * Set by the teacher's start message, so that question data arriving after the start can still
     * bring up the answer view in the data observer.
     */
    private var answerStarted = false
    /**
     * Stays false from a successful submit until a reset finishes; it decides the submit button's
     * action, its picture, and what a mode 5 message does.
     */
    private var answering = true  // 作答中

    /**
     * Set each time showAnswerView runs; submitAnswer reports answerTime minus this as the
     * duration, e.g. shown at 10000 ms and last pick at 25000 ms gives 15000.
     */
    private var showTime = 0L
    /**
     * Time of the latest pick or cancel; stays 0 until the student interacts, in which case
     * submitAnswer uses the submit moment instead.
     */
    private var answerTime = 0L

    private var webViewController: WebViewController? = null

    @SuppressLint("SimpleDateFormat")
    private val dateFormat = SimpleDateFormat("yyyy-MM-dd HH:mm:ss")

    /**
     * Handles only messages whose group ID is non-empty and equals this screen's groupId; all
     * other traffic is ignored.
     */
    private val timEventListener = object : V2TIMProxyManager.TIMEventListener {
        override fun onRecvNewMessage(msg: V2TIMMessage?) {
            msg?.let {
                if (!msg.groupID.isNullOrEmpty() && msg.groupID == groupId) {
                    // The custom message type string picks the branch; types not listed do
                    // nothing.
                    when(IMUtils.getCustomMsgType(msg)){
                        // 抢答成功
                        "TIMRoomQuickQuestionSuccess" -> {
                            // If the payload fails to parse, customMsg is null and the winner's
                            // name and ID below are treated as missing.
                            val quickSuccessBean = buildBean<IMCustomHdQuickSuccessBean>(msg,
                                object : TypeToken<IMCustomHdQuickSuccessBean>() {}.type)
                            val customMsg = quickSuccessBean.customMsg
                            if (soundEffect){
                                SoundUtils.playSound(this@AnswerActivity,R.raw.interact_class_answer_true)
                            }
                            findViewById<ViewStub>(R.id.view_stub_answer_rush_result_view).inflate().run {
                                (findViewById<AnswerRushResultSpineView>(R.id.answer_rush_result_view)).apply {
                                    // The animation shows the winner's name, or an empty name when
                                    // the message carries none.
                                    showResult(customMsg?.name ?: "")
                                    val user = AccountManager.getInstance().getLoginStudent()
                                    // 如果是自己抢到了更新界面
                                    if (customMsg?.studentId == user?.xhBossID) {
                                        rushAnswerView?.visibility = View.GONE
                                        // The winner hides the rush button and moves on to
                                        // answering the question.
                                        showAnswerView()
                                    } else {
                                        // Students who lost the race see the result for 4000 ms
                                        // before the screen closes.
                                        Handler(Looper.getMainLooper()).postDelayed({
                                            finish()
                                        }, 4000)
                                    }
                                }
                            }

                        }
                        // 解锁/锁屏普通答题
                        "TIMRoomHdLockScreenAuth" -> {
                            if (openType == 2){
                                val lockScreenBean = buildBean<IMCustomHdLockScreenBean>(msg,
                                    object : TypeToken<IMCustomHdLockScreenBean>() {}.type)
                                // A missing or false lockScreen flag counts as unlock.
                                if (lockScreenBean.customMsg?.lockScreen == true) startLockScreen() else stopLockScreen()
                            } else {
                                XToast.show(this@AnswerActivity, "老师锁屏关闭答题", null)
                                finish()
                            }

                        }
                        // 音效
                        "TIMRoomHdSoundAuth" -> {
                            val soundBean = buildBean<IMCustomHdSoundAuthBean>(msg,
                                object : TypeToken<IMCustomHdSoundAuthBean>() {}.type)
                            // A missing flag turns sound off.
                            soundEffect = soundBean.customMsg?.soundEffect == true
                        }
                        // 答题操作
                        "TIMRoomHdAnswerAuth" -> {
                            val answerAuthBean = buildBean<IMCustomHdAnswerAuthBean>(msg,
                                object : TypeToken<IMCustomHdAnswerAuthBean>() {}.type)
                            answerAuthBean.customMsg?.let {
                                // Modes 3 to 6 are handled; any other mode is ignored.
                                when (it.answerMode) {
                                    // 开始普通答题
                                    3 -> {
                                        answerStarted = true
                                        // If questionData has not arrived yet, this only reveals
                                        // the submit button; the data observer calls
                                        // showAnswerView again once it does.
                                        showAnswerView()
                                    }
                                    // 开始抢答
                                    4 -> {
                                        answerStarted = true
                                        // Only has an effect on screens opened with answerType 2,
                                        // because rushAnswerView is inflated only in that case.
                                        rushAnswerView?.let { view ->
                                            view.setOnClickRushListener(object : RushAnswerView.OnClickRushListener{
                                                override fun onClickRush() {
                                                    view.snagAnswer()
                                                    // The quickAnswerLiveData observer reports only
                                                    // failures; showing the winner is left to the
                                                    // TIMRoomQuickQuestionSuccess branch.
                                                    viewModel.snagAnswer(textbookExamPaperId,groupId,miniClassCourseId,questionId)
                                                }
                                            })
                                            view.startRush()
                                        }

                                    }
                                    // 普通答题提交答案
                                    5 -> {
                                        // Forced submit from the teacher: a student still
                                        // answering submits with the result shown, while one who
                                        // already submitted just sees the result.
                                        if (answering) {
                                            submitAnswer(true)
                                        } else {
                                            showResultView()
                                        }
                                    }
                                    // 结束答题
                                    6 -> {
                                        XToast.show(this@AnswerActivity, "老师关闭了答题", null)
                                            finish()

                                    }
                                }
                            }
                        }
                    }
                }
            }
        }

        override fun onSelfInfoUpdated(info: V2TIMUserFullInfo?) = Unit
        override fun onUserStatusChanged(userStatusList: List<V2TIMUserStatus?>?) = Unit
        // The invitation data is parsed as JSON for imGroupId, and only invitations for this group
        // are handled; the kind is then found by a substring search on the raw text.
        override fun onReceiveNewInvitation(inviteID: String?, inviter: String?, groupID: String?, inviteeList: List<String?>?, data: String?) {
            data?.let {
                if (JSONObject(data).has("imGroupId") && JSONObject(data).getString("imGroupId") == groupId){
                    if (it.contains("TIMRoomPenAuth")) {
                        // A parse failure yields null, which closes the overlay as if the status
                        // were false.
                        val penBean = try {
                            Gson().fromJson<IMPenAuthBean>(it, object : TypeToken<IMPenAuthBean>() {}.type)
                        } catch (e: Exception) {
                            e.printStackTrace()
                            null
                        }
                        if (penBean?.penStatus == true){
                            openTuYaLayout(rootLayout,penBean)
                        }else{
                            closeTuYaLayout()
                        }
                    } else if (it.contains("TIMRoomHdInterfaceAuth")) {
                        // Same handling as the pen branch: null or false status closes the
                        // interaction overlay.
                        val interactiveBean = try {
                            Gson().fromJson<IMHdInterfaceAuthBean>(it, object : TypeToken<IMHdInterfaceAuthBean>() {}.type)
                        } catch (e: Exception) {
                            e.printStackTrace()
                            null
                        }
                        if (interactiveBean?.interfaceStatus == true){
                            openInteractiveLayout(rootLayout,interactiveBean)
                        }else{
                            closeInteractiveLayout()
                        }
                    }
                }
            }
        }
    }

    override fun getContentViewId(): Int = R.layout.activity_answer

    override fun getStatisticTag(): String = "AnswerActivity"

    /**
     * Copies the launch extras; groupId filters IM traffic, and the paper, course and question IDs
     * are reused for every request and broadcast.
     */
    override fun initData(savedInstanceState: Bundle?) {
        intent.run {
            textbookExamPaperId = getStringExtra("textbookExamPaperId")
            miniClassCourseId = getStringExtra("miniClassCourseId")
            questionId = getStringExtra("questionId")
            groupId = getStringExtra("groupId")
            soundEffect = getBooleanExtra("soundEffect", false)
            openType = getIntExtra("openType",2)
        }
    }

    override fun initializeViews() {
        webViewController = WebViewController(this).apply {
            initWeb(webView)
            setOnWebViewListener(
                object : WebViewController.OnWebViewListener {
                    override fun onPageStarted() {
                        showLoading()
                    }

                    override fun onPageFinished() {
                        hideLoading()
                    }
                }
            )
        }
        // The stem page receives the question ID, paper ID and the session token from login
        // preferences as query parameters; page start and finish drive the loading GIF.
        webViewController?.loadUrl(webView, RootUrls.getXiaoKetangRootUrl() + "/questionPreview.html?questionId=$questionId" +
                "&textbookExamPaperId=$textbookExamPaperId" + "&gfToken=${LoginPreferences.getGfToken(this)}")

        // Both result sounds are loaded here and released in onDestroy.
        SoundUtils.initSoundPool()
        SoundUtils.loadSound(applicationContext, listOf(R.raw.interact_class_answer_true,R.raw.interact_class_answer_false))

        // Registered here and unregistered in onDestroy, so IM messages are handled only while
        // this activity exists.
        V2TIMProxyManager.registerListener(timEventListener)

        // Values other than 1 and 2 leave no extra view inflated; normal answering waits for a
        // mode 3 message.
        answerType = intent.getIntExtra("answerType", 1)
        when (answerType) {
            // 普通答题
            1 -> {
            }
            // 抢答 先进入抢答界面
            2 -> {
                // The rush button stays inactive until a mode 4 message gives it a click listener
                // and starts it.
                if (rushAnswerView == null) {
                    rushAnswerView = findViewById<ViewStub>(R.id.view_stub_rush_type_view).inflate()
                        .findViewById(R.id.rush_answer_view)
                }
            }
        }
        // 获取题目数据
        viewModel.questionDataRespLiveData.observe(this) { pair ->
            if (pair.first == null) {
                // A null data part means failure, and the second part carries the message to show.
                XToast.show(this@AnswerActivity, pair.second, null)
                return@observe
            }
            pair.first?.run {
                this@AnswerActivity.questionData = pair.first
                if (answerStarted) {
                    // Covers the case where the start message came before the data.
                    this@AnswerActivity.showAnswerView()
                }
            }
        }
        // The paper ID doubles as the first argument and falls back to an empty string when
        // absent.
        viewModel.getExamQuestion(
            textbookExamPaperId ?: "", "EXAM_PAPER ",
            textbookExamPaperId, questionId, miniClassCourseId
        )
        // 抢答答案
        viewModel.quickAnswerLiveData.observe(this) { pair ->
            if (pair.first == null) {
                // Only failures are shown; a successful claim is displayed through the IM success
                // message.
                XToast.show(this@AnswerActivity, pair.second, null)
                return@observe
            }
        }

        // 提交普通答题答案
        viewModel.submitNormalAnswerLiveData.observe(this) { result ->
            if (result.first == null || result.first?.correctRatio == null) {
                // A response without a ratio is treated as failure, but a response flagged
                // isShowResult still closes the screen.
                XToast.show(this@AnswerActivity, result.second, null)
                result.first?.run {
                    (result.first as NormalAnswerResp).let {
                        if (it.isShowResult) finish()
                    }
                }
                return@observe
            }
            // A successful submit locks the widget and turns the button into the change-answer
            // action.
            answering = false
            refreshSubmitButton()
            correctRatio = result.first?.correctRatio ?: 0
            result.first?.run {
                (result.first as NormalAnswerResp).let {
                    // Submits the student makes themselves keep the screen open; only responses
                    // flagged isShowResult play the result.
                    if (it.isShowResult) showResultView()
                }
            }
        }
        // 重做答题
        viewModel.resetAnswerResultLiveData.observe(this) {
            // The observer does not inspect the reset result; it reopens answering and re-enables
            // the button that was disabled when the reset was requested.
            hideLoading()
            submitButton.isClickable = true
            answering = true
            refreshSubmitButton()
        }
    }

    override fun setViewListeners() {
    }

    override fun onDestroy() {
        super.onDestroy()
        // The listener and sounds are released after the base class has finished its own teardown.
        webViewController?.clearCache(webView)
        V2TIMProxyManager.unregisterListener(timEventListener)
        SoundUtils.releaseSound(listOf(R.raw.interact_class_answer_true,R.raw.interact_class_answer_false))
    }

    private fun hideLoading(){
        loadingView.visibility = View.GONE
    }

    private fun showLoading(){
        // Page-start callbacks can arrive while the activity is finishing; the GIF load is skipped
        // then.
        if (!isFinishing && !isDestroyed) {
            loadingView.visibility = View.VISIBLE
            GlideLoader.get(this).displayImage(this,R.drawable.tips_timu_gif,
                loadingView, DisplayImageOptions().setIsGif(true))
        }
    }

    /**
     * Keeps the button picture and the widget's clickable state in step with the answering flag;
     * types other than "1", "2" and "3" only change the picture.
     */
    private fun refreshSubmitButton() {
        if (answering) {
            submitButton.setBackgroundResource(R.mipmap.icon_submit_answer_btn)
            when (questionData?.type) {
                "1", "2" -> {
                    chooseAnswerView?.reSetNormalStatus()
                }
                "3" -> {
                    judgeAnswerView?.reSetNormalStatus()
                }
            }
        } else {
            submitButton.setBackgroundResource(R.mipmap.icon_change_answer_btn)
            when (questionData?.type) {
                "1", "2" -> {
                    chooseAnswerView?.setUnClickMode()
                }
                "3" -> {
                    judgeAnswerView?.setUnClickMode()
                }
            }
        }
    }

    /**
     * Returns the inflated widget's answer pair for the current type, or null when the type is
     * unknown or the widget has not been inflated; submitAnswer splits the first part on commas.
     */
    fun getUserAnswer(): Pair<String?, String?>? {
        return when (questionData?.type) {
            "1" -> {
                // 单选
               chooseAnswerView?.getChooseAnswer()
            }
            "2" -> {
                // 多选
                chooseAnswerView?.getChooseAnswer()
            }
            "3" -> {
                // 判断
                judgeAnswerView?.getJudgeResult()
            }
            else -> {
                null
            }
        }
    }

    /**
     * Can run twice, for the start message and for late data. The null checks inflate each stub
     * once, while options and listeners are set again on every call.
     */
    private fun showAnswerView() {
        submitButton.visibility = View.VISIBLE
        submitButton.setBackgroundResource(R.mipmap.icon_submit_answer_btn)
        // 提交按钮和再来一次按钮
        submitButton.setOnClickListener {
            FTAutoTrack.trackViewOnClick(it)
            if (answering) {
                // 提交按钮
                val userAnswer = getUserAnswer()
                // Both parts of the pair must be non-empty; otherwise the student is asked to
                // choose and nothing is sent.
                if (userAnswer?.first.isNullOrEmpty() || userAnswer?.second.isNullOrEmpty()) {
                    XToast.show(this@AnswerActivity, "请选择答案", null)
                    return@setOnClickListener
                }
                submitAnswer(false)
            } else {
                // The button stays unclickable until the reset observer runs.
                showLoading()
                submitButton.isClickable = false
                // 再来一次
                viewModel.resetAnswerResult(textbookExamPaperId, questionId, miniClassCourseId)
            }
        }
        // Restarts the duration clock each time the answer view is shown.
        showTime = System.currentTimeMillis()
        when (questionData?.type) {
            // 答题界面
            "1" -> {
                // 单选
                if (chooseAnswerView == null) {
                    chooseAnswerView = findViewById<ViewStub>(R.id.view_stub_choose_type_view).inflate()
                        .findViewById(R.id.choose_type_view)
                }
                chooseAnswerView?.setChooseType(0)
                chooseAnswerView?.setAnswerNum(questionData?.questionOptionVoList ?: listOf())
                chooseAnswerView?.setOnChooseAnswerListener(object :
                    ChooseAnswerView.OnChooseAnswerListener {
                    override fun onClickChoose() {
                        sendAnswerMessage(true)
                    }

                    override fun onCancelChoose() {
                        sendAnswerMessage(false)
                    }
                })
            }
            "2" -> {
                // 多选
                if (chooseAnswerView == null) {
                    chooseAnswerView = findViewById<ViewStub>(R.id.view_stub_choose_type_view).inflate()
                        .findViewById(R.id.choose_type_view)
                }
                chooseAnswerView?.setChooseType(1)
                chooseAnswerView?.setAnswerNum(questionData?.questionOptionVoList ?: listOf())
                chooseAnswerView?.setOnChooseAnswerListener(object :
                    ChooseAnswerView.OnChooseAnswerListener {
                    override fun onClickChoose() {
                        sendAnswerMessage(true)
                    }

                    override fun onCancelChoose() {
                        sendAnswerMessage(false)
                    }
                })
            }
            "3" -> {
                // 判断
                if (judgeAnswerView == null) {
                    judgeAnswerView = findViewById<ViewStub>(R.id.view_stub_judge_type_view).inflate()
                        .findViewById(R.id.judge_answer_view)
                }
                judgeAnswerView?.setAnswerNum(questionData?.questionOptionVoList ?: listOf())
                judgeAnswerView?.setOnJudgeAnswerListener(object :
                    JudgeAnswerView.OnJudgeAnswerListener {
                    override fun onClickJudge() {
                        sendAnswerMessage(true)
                    }
                })
            }
        }
    }

    /**
     * Builds one record per non-empty comma piece, indexed in order; "A,,B" becomes ("A",0,"A")
     * and ("B",1,"B"). With no answer at all, an empty list is sent.
     */
    private fun submitAnswer(isShowResult: Boolean) {
        if (answerTime == 0L) {
            answerTime = System.currentTimeMillis()
        }
        val duration = answerTime - showTime
        val userAnswer = getUserAnswer()
        val answers: List<Answering1RecordDto>? = userAnswer?.first?.split(",")?.filter { it.isNotEmpty() }?.mapIndexed { index, s ->
            Answering1RecordDto(s, index, s)
        }
        // Missing IDs and type are sent as empty strings, and the isShowResult flag comes back in
        // the response to decide whether the result plays.
        viewModel.submitNormalAnswer(
            if (answerType == 1) "0" else "1",
            questionData?.questionId ?: "",
            duration, answers ?: listOf(),
            questionData?.examAnswerId ?: "",
            questionData?.type ?: "", isShowResult
        )
    }

    /**
     * Tells the group that this student picked (true) or cleared (false) a choice and records that
     * moment as the answer time; judge questions send only true.
     */
    private fun sendAnswerMessage(isStart: Boolean) {
        answerTime = System.currentTimeMillis()
        val user = AccountManager.getInstance().getLoginStudent()
        val answerMessage = IMCustomHdSendAnswerBean(isStart, textbookExamPaperId,
            "TIMRoomHdSendAnswer", miniClassCourseId,
            questionId, user.xhBossID)
        V2TIMProxyManager.sendGroupCustomMessage(Gson().toJson(answerMessage).toByteArray(), groupId ?: "")
    }

    // 答题结果
    private fun showResultView() {
        // Only a full score counts as correct; a ratio of 99 shows the wrong result.
        val isWrong = correctRatio < 100
        if (soundEffect) {
            if (isWrong) SoundUtils.playSound(this,R.raw.interact_class_answer_false)
            else SoundUtils.playSound(this,R.raw.interact_class_answer_true)
        }
        // When the stub is no longer found in the layout, nothing is shown and the activity stays
        // open.
        findViewById<ViewStub>(R.id.view_stub_answer_result_view)?.inflate()?.run {
            (findViewById<AnswerResultSpineView>(R.id.answer_result_view)).apply {
                showResult(isWrong)
                // The activity closes when the result animation ends.
                setOnSpineResultListener(object : AnswerResultSpineView.OnSpineResultListener{
                    override fun onSpineFinish() {
                        this@AnswerActivity.finish()
                    }
                })
            }
        }
    }

    companion object {
        /**
         * Packs every argument as an extra that is read back in initData and initializeViews; a
         * null answerType makes getIntExtra fall back to 1.
         */
        fun startActivity(
            context: CommonActivity, answerType: Int?, textbookExamPaperId: String?,
            miniClassCourseId: String?, questionId: String?, groupId: String?, soundEffect: Boolean, openType: Int
        ) {
            context.startActivity(
                Intent(context, AnswerActivity::class.java).apply {
                    putExtra("answerType", answerType)
                    putExtra("textbookExamPaperId", textbookExamPaperId)
                    putExtra("miniClassCourseId", miniClassCourseId)
                    putExtra("questionId", questionId)
                    putExtra("groupId", groupId)
                    putExtra("soundEffect",soundEffect)
                    putExtra("openType",openType)
                }
            )
        }

        // 构建IMBaseBean
        private fun <T> buildBean(msg: V2TIMMessage, customType: Type): IMBaseBean<T> {
            val bean = IMBaseBean<T>()
            bean.isSelf = msg.isSelf
            bean.userId = msg.userID
            bean.nickName = msg.nickName
            bean.timestamp = msg.timestamp
            bean.groupId = msg.groupID
            // 不同消息类型
            when (msg.elemType) {
                //文本
                V2TIMMessage.V2TIM_ELEM_TYPE_TEXT -> bean.textMsg = msg.textElem?.text
                // 图片
                V2TIMMessage.V2TIM_ELEM_TYPE_IMAGE -> {
                    if (!msg.imageElem?.imageList.isNullOrEmpty()) {
                        // 类型0为原图
                        bean.imageMsg = msg.imageElem.imageList.firstOrNull { it.type == 0 }?.url
                    }
                }
                // 自定义
                V2TIMMessage.V2TIM_ELEM_TYPE_CUSTOM -> {
                    val data = String(msg.customElem.data)
                    try {
                        bean.customMsg = Gson().fromJson(data, customType)
                    } catch (e: Exception) {
                        e.printStackTrace()
                    }
                }
                // 表情
                V2TIMMessage.V2TIM_ELEM_TYPE_FACE -> bean.faceMsg = msg.faceElem?.index
            }
            return bean
        }
    }
}

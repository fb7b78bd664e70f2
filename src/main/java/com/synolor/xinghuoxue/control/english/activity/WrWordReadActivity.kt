/*
 * Runs a word follow-read exercise in which the learner hears each word, records it for scoring
 * and steps through a stack of word cards. On creation it clears the saved-audio directory,
 * creates one media player and asks the view model to start a session. It then rebuilds the word
 * list and cards from the response, or offers to resume or reset. The current word is always
 * currentIndex; its view is the last entry of cardViews and sits on top of the container, while
 * cards already passed wait in recordStack. A scored recording is written into the current entry,
 * and scoring the last word asks the view model to stop the session; once the stop succeeds, the
 * result button can navigate away.
 */
package com.synolor.xinghuoxue.control.english.activity

import android.Manifest
import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.View
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProviders
import com.synolor.common.basenew.activity.CommonDataBindingActivity
import com.synolor.common.network.bean.gf.CourseInfoParmas
import com.synolor.common.network.bean.gf.StartFollowReadBean
import com.synolor.common.network.bean.gf.StartFollowReadListBean
import com.synolor.common.network.bean.gf.StartFollowReadReq
import com.synolor.common.network.bean.gf.StartWordFollowReadResp
import com.synolor.common.network.bean.gf.StopWordFollowReadReq
import com.synolor.common.network.bean.gf.SubmitTextFollowReadInfoReq
import com.synolor.common.network.bean.gf.SubmitWordFollowReadInfoReq
import com.synolor.common.network.bean.response.gf.CardViewRecord
import com.synolor.common.network.bean.response.gf.OralEvaluationTyepEnum
import com.synolor.common.player.MediaPlayerProxy
import com.synolor.common.util.FileUrlUtils
import com.synolor.common.util.XToast
import com.synolor.common.util.ext.gone
import com.synolor.common.util.ext.visible
import com.synolor.common.widget.LoadingXhrDialog
import com.synolor.framework.util.FileUtil
import com.synolor.framework.widget.OnSingleClickListener
import com.synolor.xinghuoxue.R
import com.synolor.xinghuoxue.control.english.dialog.WrTipConfirmDialog
import com.synolor.xinghuoxue.control.english.util.EnNavigationUtil
import com.synolor.xinghuoxue.control.english.util.OnOralEvaluationCallBack
import com.synolor.xinghuoxue.control.english.util.OralEvaluationUtils
import com.synolor.xinghuoxue.control.english.viewModel.WordReadViewModel
import com.synolor.xinghuoxue.control.english.widget.ReadRecordView
import com.synolor.xinghuoxue.control.english.widget.WrWordCardView
import com.synolor.xinghuoxue.control.tab.learn.wordexercise.WordExerciseUtils
import com.synolor.xinghuoxue.control.tab.learn.wordexercise.FollowKtUtils
import com.synolor.xinghuoxue.databinding.ActivityWrWordReadBinding
import java.io.File
import java.util.Stack

/**
 * Three collections must stay in step: readStartFollowReadList holds every word in order,
 * cardViews holds the card views still in the container with the current one last, and recordStack
 * holds the cards before currentIndex with the one just before it on top.
 */
class WrWordReadActivity : CommonDataBindingActivity<ActivityWrWordReadBinding>() {


    companion object {

        /**
         * 播放标准发音
         */
        const val STANDARD_PRONOUNCE_PLAY = 0

        /**
         * 播放我的发音
         */
        const val MY_PRONOUNCE_PLAY = 1

        /**
         * 启动
         */
        fun start(context: Context, courseInfoParmas: CourseInfoParmas?) {
            // The extra key must match the one initData reads back with getSerializableExtra.
            val intent = Intent(context, WrWordReadActivity::class.java)
            intent.putExtra("courseInfoParmas", courseInfoParmas)
            context.startActivity(intent)
        }


    }

    /**
     * Resolved lazily through ViewModelProviders.of(this), so the instance is scoped to this
     * activity and its LiveData results are delivered to the observers set up in observeViewModel.
     */
    private val viewModel by lazy {
        ViewModelProviders.of(this).get(
            WordReadViewModel::class.java)
    }

    /**
     * 加载弹窗
     */
    private var loadingDialog: LoadingXhrDialog? = null

    /**
     * 课程信息参数
     */
    private var courseInfoParams: CourseInfoParmas? = null

    /**
     * 跟读数据
     */
    private var startFollowRead: StartFollowReadBean? = null

    /**
     * 当前显示的卡片索引（从0开始）
     */
    private var currentIndex: Int = 0

    /**
     * 是否重新开始跟读
     */
    private var reset: Boolean = false

    /**
     * 是否开始录音
     */
    private var isRecording: Boolean = false

    /**
     * 是否开始播放
     */
    private var isPlaying: Boolean = false

    /**
     * 播放停止后是否开始评测
     */
    private var evaluationAfterStop = false

    /**
     * 音频播放
     */
    private var mediaPlayer: MediaPlayerProxy? = null


    /**
     * 跟读练习结束
     */
    private var isReadEnded: Boolean = false

    /**
     * Filled from FollowKtUtils.getDomain() in loadData.
     */
    private var domain: String = ""

    /**
     * 跟读数据列表
     */
    private var readStartFollowReadList: MutableList<StartFollowReadListBean> = mutableListOf()

    /**
     * 卡片数据
     */
    private var cardViews: MutableList<WrWordCardView> = mutableListOf()

    /**
     * Holds cards flown out by "next" or kept back by populateCards, so restoreLastCard can pop
     * the previous card and put it back on top.
     */
    private var recordStack: Stack<CardViewRecord> = Stack()

    /**
     * Records which audio the shared player was last asked to play, either STANDARD_PRONOUNCE_PLAY
     * or MY_PRONOUNCE_PLAY. Until the first playback it is -1, so player callbacks go to the top
     * card rather than the play-record bar.
     */
    private var playType: Int = -1

    /**
     * Bound to the main looper so work posted from stopRecord runs on the UI thread.
     */
    private val mHandler = Handler(Looper.getMainLooper())

    override fun getDataBindingLayoutId(): Int {
        return R.layout.activity_wr_word_read
    }

    override fun getStatisticTag(): String {
        return "WRWordReadActivity"
    }

    override fun isContentFillStatusbar(): Boolean = true
    override fun isFullScreen(): Boolean = true
    override fun isCutoutEnable(): Boolean = true


    override fun initData(savedInstanceState: Bundle?) {
        // Reads the value that start stored; the cast keeps it nullable, so later requests fall
        // back to null or "" when the extra is absent.
        courseInfoParams = intent.getSerializableExtra("courseInfoParmas") as CourseInfoParmas?
    }

    override fun initializeViews() {
        // The order matters: the saved-audio directory is cleared first and the player is created
        // before any data arrives. This is needed because populateCards plays the standard
        // pronunciation as soon as the cards exist.
        FileUtil.deleteDir(WordExerciseUtils.getSaveAudioDirPath(this))
        mediaPlayer = MediaPlayerProxy.newInstance()
        mediaPlayer?.setListener(mPlayerListener)
        loadData()
        // Observers are attached right after the request is sent; LiveData hands a value that is
        // already set to an observer once it is active, so the start result is not lost.
        observeViewModel()
    }

    override fun setViewListeners() {
        mDataBinding.mProgressTitleBar.ivBack?.setOnClickListener {
            checkExitConfirm()
        }
        // The three navigation views share one single-click listener that dispatches on the view
        // id.
        mDataBinding.nextView.setOnClickListener(mOnSingleClickListener)
        mDataBinding.prevView.setOnClickListener(mOnSingleClickListener)
        mDataBinding.mIvToResult.setOnClickListener(mOnSingleClickListener)

        //评测录音监听
        mDataBinding.mReadRecordView.setOnReadRecordViewListener(mClickReadRecordViewListener)

        // 播放录音监听
        mDataBinding.mClPlayRecord.setOnPlayListener {
            playAudio()
        }


    }

    override fun onBackPressed() {
        checkExitConfirm()
    }

    override fun onResume() {
        super.onResume()
        // Oral evaluation is set up again on every resume and released only in onDestroy.
        OralEvaluationUtils.initOralEvaluationUtils()
    }

    override fun onPause() {
        super.onPause()
        mediaPlayer?.stop()
    }

    override fun onStop() {
        super.onStop()
        mediaPlayer?.stop()
    }

    override fun onDestroy() {
        // Player and evaluation resources are released before the base class tears down.
        mediaPlayer?.release()
        OralEvaluationUtils.release()
        super.onDestroy()
    }


    /**
     * 退出检测
     */
    private fun checkExitConfirm() {
        // With no words loaded there is nothing to lose, so the screen closes without asking.
        if (readStartFollowReadList.isEmpty()) {
            finish()
            return
        }
        val completedList = readStartFollowReadList.filter { it.isComplete }
        // The dialog appears only while some word is incomplete; for example, 3 of 5 complete
        // shows it, 5 of 5 closes at once.
        if (completedList.size < readStartFollowReadList.size) {
            val dialog = WrTipConfirmDialog(
                title = "您还有未完成的练习",
                content = "是否退出",
                cancelBtnText = "取消",
                confirmBtnText = "退出"
            )
            dialog.setOnClickListener(object : WrTipConfirmDialog.OnClickListener {
                override fun onCancel() {
                    // 取消退出，留在当前页面
                }

                override fun onConfirm() {
                    // 确认退出，结束当前页面
                    finish()
                }
            })
            dialog.show(supportFragmentManager, "WrTipConfirmDialog3")
        } else {
            // 所有内容都已完成，直接退出，不弹窗
            finish()
        }
    }


    /**
     * 显示加载弹窗
     */
    private fun showLoading() {
        // One dialog instance is created lazily and reused for every later loading state.
        if (loadingDialog != null) {
            loadingDialog?.show()
        } else {
            loadingDialog = LoadingXhrDialog(this)
            loadingDialog?.show()
        }
    }

    /**
     * 关闭当前弹窗
     */
    private fun dismissLoading() {
        // Dismisses only a dialog that is actually showing; a null dialog is ignored.
        if (loadingDialog?.isShowing == true) {
            loadingDialog?.let {
                it.dismiss()
            }
        }
    }

    /**
     * 加载数据
     */
    private fun loadData() {
        // The loading dialog opened here is closed by the startWordReadLiveData observer when the
        // response or error arrives.
        showLoading()
        //获取Domain
        domain = FollowKtUtils.getDomain()

        // 开始/重新开始跟读
        startWordRead(false)
    }

    /**
     * 开始/重新开始跟读
     */
    private fun startWordRead(reset: Boolean) {
        val startFollowReadReq = StartFollowReadReq()
        startFollowReadReq.miniClassCourseId = courseInfoParams?.miniClassCourseId
        startFollowReadReq.textbookWordExerciseId = courseInfoParams?.eventId ?: ""
        // Either the argument or the reset field turns this into a reset request, which also
        // rewinds currentIndex to 0; otherwise currentIndex keeps its current value.
        if (reset || this.reset) {
            startFollowReadReq.isReset = true
            currentIndex = 0
        }
        viewModel?.requestStartWordRead(startFollowReadReq)
    }

    /**
     * 停止跟读
     */
    private fun stopFollowRead(isNext: Boolean) {
        // The stop request carries the recordId of the session built in handleStartWordRead. Its
        // result arrives in requestStopWordReadLiveData, which dismisses the loading dialog.
        showLoading()
        val stopFollowReadReq = StopWordFollowReadReq()
        stopFollowReadReq.recordId = startFollowRead?.recordId

        val nextFollowReadReq = StartFollowReadReq()
        nextFollowReadReq.miniClassCourseId = courseInfoParams?.miniClassCourseId ?: ""
        nextFollowReadReq.textbookWordExerciseId = courseInfoParams?.eventId ?: ""
        nextFollowReadReq.isReset = false

        // When isNext is true, a non-reset start request for the same course and exercise is
        // passed along with the stop request; otherwise null is passed.
        viewModel?.requestStopWordRead(stopFollowReadReq, if (isNext) nextFollowReadReq else null)
    }

    /**
     * 订阅视图模型
     */
    private fun observeViewModel() {
        // 订阅请求开始跟读接口
        viewModel?.startWordReadLiveData?.observe(this, Observer {
            dismissLoading()
            isReadEnded = false
            // Each result is a pair: first holds the response on success, second holds the message
            // shown when first is null.
            if (it.first != null) {
                handleStartWordRead(it.first!!)
            } else {
                showToast(it.second)
            }
        })

        // 订阅请求结束跟读接口
        viewModel?.requestStopWordReadLiveData?.observe(this, Observer {
            dismissLoading()
            if (it.first != null) {
                // A successful stop is what lets the result button navigate; see the mIvToResult
                // branch of the click listener.
                isReadEnded = true
            } else {
                XToast.show(this@WrWordReadActivity, "结束跟读失败，请重试:${it.second ?: ""}", null)
            }
        })
    }

    /**
     * 开始/重新开始跟读成功
     */
    private fun handleStartWordRead(response: StartWordFollowReadResp) {
        // All four collections are cleared before rebuilding, so a restart or reset never mixes
        // old cards or stacked records with the new list.
        readStartFollowReadList.clear()
        mDataBinding.mFlcardContainer.removeAllViews()
        cardViews.clear()
        recordStack.clear()

        // With no details, refreshNavigation finds the list empty and hides the navigation and
        // play-record controls.
        if (response.detailList.isNullOrEmpty()) {
            currentIndex = 0
            refreshNavigation()
        } else {
            val exerciseData = StartFollowReadBean(
                completionStatus = response.completionStatus,
                recordId = response.recordId,
                textbookWordExerciseId = response.textbookWordExerciseId,
            )

            // This local list shadows the field of the same name; the qualified
            // this@WrWordReadActivity references below refer to the field.
            val readStartFollowReadList: MutableList<StartFollowReadListBean> = mutableListOf()
            response.detailList?.forEach {
                val wordItem = StartFollowReadListBean(
                    id = it.detailId,
                    isWordFollowRead = true,
                    recordAudioUrl = it.audioUrl,
                    matchingJson = it.phonetic,
                    pronAccuracy = it.pronAccuracy,
                    pronFluency = it.pronFluency,
                    suggestedScore = it.suggestedScore,
                )
                // A detail counts as completed exactly when the server returned a phonetic result
                // for it.
                if (it.phonetic != null) {
                    wordItem.recordStatus = "record_complete"
                    wordItem.isComplete = true
                } else {
                    wordItem.recordStatus = "no_record"
                    wordItem.isComplete = false
                }
                // Word fields are copied only when the word object is present; otherwise name,
                // wordId and the original audio stay at their defaults.
                if (it.word != null) {
                    wordItem.wordId = it.word.wordId
                    wordItem.name = it.word.name
                    wordItem.originalAudioUrl = it.word.pronunciation
                    wordItem.originalPhonetic = it.word.phonetic
                }
                readStartFollowReadList.add(wordItem)
            };

            startFollowRead = exerciseData
            this@WrWordReadActivity.readStartFollowReadList.addAll(readStartFollowReadList)

            val completedList = this@WrWordReadActivity.readStartFollowReadList.filter { it.isComplete }
            // Three cases follow. Some but not all done (e.g. 2 of 5) asks whether to resume. All
            // done (5 of 5) stops the session straight away without building cards. None done
            // starts from the first word.
            if (completedList.isNotEmpty()) {
                if (completedList.size < this@WrWordReadActivity.readStartFollowReadList.size) {
                    showResumeDialog()
                } else if (completedList.size == this@WrWordReadActivity.readStartFollowReadList.size) {
                    stopFollowRead(true)
                }
            } else {
                updateProgress(isLastComplete = false, isComplete = false)
                populateCards(false)
            }
        }
    }

     /**
     * 显示是否继续上次练习弹窗
     */
    private fun showResumeDialog() {
        // The dialog cannot be dismissed by back or an outside touch, so the learner must pick
        // restart or continue.
        val resumeDialog = WrTipConfirmDialog(
                title = "是否继续上次的练习",
                content = "上次练习到一半退出啦，要不要继续？",
                cancelBtnText = "重新开始",
                confirmBtnText = "继续上次练习",
                cancelable = false,
                canceledOnTouchOutside = false
            )
            resumeDialog.setOnClickListener(object : WrTipConfirmDialog.OnClickListener {
                override fun onCancel() {
                    // 重新开始，调用接口
                    startWordRead(true)
                }

                override fun onConfirm() {
                    // 继续上次练习，定位到未完成的题目
                    val nextLearningIndex =
                        readStartFollowReadList.indexOfFirst { it.matchingJson.isNullOrEmpty() }
                    currentIndex = nextLearningIndex
                    updateProgress(isLastComplete = false, isComplete = false)
                    populateCards(true)
                }
            })
            resumeDialog.show(supportFragmentManager, "WrTipConfirmDialog2")
    }

    /**
     * 刷新进度 参数：是否已完成最后一条数据
     */
    private fun updateProgress(isLastComplete: Boolean, isComplete: Boolean) {
        // The first number is currentIndex + 1 once the current word is complete and currentIndex
        // otherwise. For example, at index 2 of 5 it shows 3/5 after scoring and 2/5 before.
        when {
            isLastComplete -> {
                mDataBinding.mProgressTitleBar.setData(
                    currentIndex + 1,
                    readStartFollowReadList.size
                )
            }

            isComplete -> {
                mDataBinding.mProgressTitleBar.setData(
                    currentIndex + 1,
                    readStartFollowReadList.size
                )
            }

            else -> {
                mDataBinding.mProgressTitleBar.setData(currentIndex, readStartFollowReadList.size)
            }
        }

    }

    /**
     * 填充卡片数据
     * @param isContinue 是否为继续上次练习（true：从未完成的题目开始，false：从头开始）
     */
    private fun populateCards(isContinue: Boolean) {
        // 准备要显示的数据列表
        val cardsToShow = mutableListOf<StartFollowReadListBean>()
        // Cards from startIndex on are built as views; earlier ones exist only as records so they
        // can be restored with "prev".
        val cardsToKeep = mutableListOf<StartFollowReadListBean>()

        // 确定从哪个索引开始显示卡片
        val startIndex = if (isContinue) currentIndex else 0

        // 起始索引及之后的卡片显示，之前的卡片保留
        readStartFollowReadList.forEachIndexed { index, data ->
            if (index >= startIndex) {
                // Inserting at the front reverses the order, so the card at startIndex is added to
                // the container last and ends up on top and last in cardViews. For example, with 5
                // words and startIndex 2, views are added for 4, 3 and 2 in that order.
                cardsToShow.add(0, data)
            } else {
                cardsToKeep.add(0, data)
            }
        }

        // 创建并显示当前卡片
        cardsToShow.forEach { data ->
            val cardView = createWordCard()
            mDataBinding.mFlcardContainer.addView(cardView)
            cardViews.add(cardView)
            cardView.setData(data)
        }
        // 将其他数据放入压栈记录中，栈顶为当前卡片的前一张
        cardsToKeep.reversed().forEach { data ->
            val cardView = createWordCard()
            // These cards are not added to the container until restoreLastCard pops them.
            cardView.setData(data)

            val record = CardViewRecord(cardView, false)
            recordStack.push(record)
        }

        //播放当前卡片的标准发音
        handlePlayStanrdAudio(currentIndex)

        refreshNavigation()
    }


    /**
     * 选择卡片
     */
    private fun swipeCard(isNextPage: Boolean) {
        // 确保有可用的卡片
        if (cardViews.isNullOrEmpty() || readStartFollowReadList.isNullOrEmpty()) return
        //最后一个
        if (currentIndex >= readStartFollowReadList.size - 1) {
            // 如果没有可关闭的卡片，尝试确认当前状态
            currentIndex = readStartFollowReadList.size - 1
            refreshNavigation()
            return
        }
        // The last entry of cardViews is the card currently on top.
        val cardView = cardViews[cardViews.size - 1]

        // The index changes only inside the animation callback, so the card is removed, pushed
        // onto recordStack and currentIndex advanced together once the card has left. For example,
        // at index 1 of 4 the card for word 1 is stacked and index 2 becomes current.
        cardView.flyOutCard(isNextPage, false) {
            // 从容器中移除已关闭的卡片
            mDataBinding.mFlcardContainer.removeView(cardView)
            cardViews.remove(cardView)

            // 将卡片放入压栈记录中，缓存当前卡片数据
            val record = CardViewRecord(cardView, false)
            recordStack.push(record)

            // 更新当前索引和导航状态
            currentIndex++
            handlePlayStanrdAudio(currentIndex)
            refreshNavigation()

        }

    }

    /**
     * 恢复最后一条数据
     */
    private fun restoreLastCard() {
        // 确保有可恢复的卡片
        if (recordStack.isNullOrEmpty() || readStartFollowReadList.isNullOrEmpty()) return

        // 从压栈记录中获取最后一张卡片
        val record = recordStack.pop()
        val cardView = record.card as WrWordCardView

        // 将卡片重新添加到容器中
        mDataBinding.mFlcardContainer.addView(cardView)
        cardViews.add(cardView)

        // 执行重置动画，将卡片恢复到原来位置
        cardView.flyInCard(record)

        // 更新当前索引和导航状态
        currentIndex--
        if (currentIndex < 0) {
            currentIndex = 0
        }
        handlePlayStanrdAudio(currentIndex)

        refreshNavigation()
    }

    /**
     * 导航方法
     */
    private fun refreshNavigation() {
        // With no words, every navigation control is hidden and the play-record bar is disabled.
        if (readStartFollowReadList.isNullOrEmpty()) {
            mDataBinding.prevView.gone()
            mDataBinding.nextView.gone()
            mDataBinding.mIvToResult.gone()
            setPlayRecordStatus(false)
            return
        }
        // The index is clamped into range before it is used to read the list below.
        if (currentIndex < 0) {
            currentIndex = 0
        } else if (currentIndex >= readStartFollowReadList.size) {
            currentIndex = readStartFollowReadList.size - 1
        }
        if (currentIndex > 0) {
            mDataBinding.prevView.setAnimation(R.raw.lottie_word_review_prev)
            mDataBinding.prevView.visible()
            mDataBinding.prevView.playAnimation()
        } else {
            mDataBinding.prevView.gone()
        }

        val currentCard = readStartFollowReadList[currentIndex]
        // Next or result appears only after the current word is completed. For the last word the
        // result button replaces next and the progress shows size/size; an incomplete word hides
        // both.
        if (currentCard.isComplete) {
            if (currentIndex == readStartFollowReadList.size - 1) {
                // 隐藏下一个按钮
                mDataBinding.nextView.gone()
                // 显示结果按钮
                mDataBinding.mIvToResult.visible()

                updateProgress(isLastComplete = true, isComplete = false)
            } else {
                mDataBinding.nextView.visible()
                mDataBinding.mIvToResult.gone()
                mDataBinding.nextView.setAnimation(R.raw.lottie_word_review_next)
                mDataBinding.nextView.playAnimation()
                // 更新进度
                updateProgress(isLastComplete = false, isComplete = true)
            }
        } else {
            // 更新进度
            updateProgress(isLastComplete = false, isComplete = false)
            // 隐藏下一个按钮
            mDataBinding.nextView.gone()
            mDataBinding.mIvToResult.gone()
        }
        //播放栏
        setPlayRecordStatus(currentCard.isComplete)
    }

    /**
     * 设置播放录音视图状态
     */
    private fun setPlayRecordStatus(isComplete: Boolean) {
        mDataBinding.mClPlayRecord.setStatus(isComplete)
    }



    /**
     * 创建词汇跟读卡片
     */
    private fun createWordCard(): WrWordCardView {
        // Each card reports its own play request by wordId; indexOfFirst returns -1 for an unknown
        // id, which playStandardAudio clamps to 0.
        return WrWordCardView(this, object : WrWordCardView.OnCardViewListener {
            override fun onStartPlay(wordId: String, needShow: Boolean) {
                val index = readStartFollowReadList.indexOfFirst { it.wordId == wordId }
                handlePlayStanrdAudio(index)
            }

        }, null)
    }

    /**
     *  录音评测控件回调
     */

    private val mClickReadRecordViewListener =
        object : ReadRecordView.OnClickReadRecordViewListener {
            override fun startRecord() {
                // 如果正在播放，需等播放结束后再评测
                if (isPlaying) {
                    evaluationAfterStop = true
                    mediaPlayer?.stop()
                    return
                }
                startOralEvaluation()
            }

            override fun stopRecord() {

                // The check runs on a later main-thread turn, after stopOralEvaluation below has
                // been called, so loading appears only if isRecording is still true by then.
                // onSuccess and onFailed dismiss it.
                mHandler.postDelayed({
                    if (isRecording) {
                        showLoading()
                    }
                }, 0L)
                OralEvaluationUtils.stopOralEvaluation()
            }

            override fun onContinue() {
            }

            override fun onPrepare() {
                handlePrepare()
            }
        }

    // 录音前检查麦克风权限
    fun handlePrepare() {
        // refreshRecordView is passed as the block for checkPermission to run for RECORD_AUDIO.
        checkPermission(
            Manifest.permission.RECORD_AUDIO,
            "录音需要麦克风权限来，请允许！"
        ) {
            refreshRecordView()
        }
    }

    /**
     * Works as a toggle. If the learner's own recording is playing, it stops and the standard
     * audio for newIndex starts. If standard audio is already playing, it only stops. If nothing
     * is playing, the standard audio plays.
     */
    fun handlePlayStanrdAudio(newIndex: Int) {
        if (isPlaying) {
            mediaPlayer?.stop()
            if (playType == MY_PRONOUNCE_PLAY) {
                playStandardAudio(newIndex)
            }
        } else {
            playStandardAudio(newIndex)
        }
    }

    private fun refreshRecordView() {
        // The record control is reset only when words and cards exist; otherwise refreshNavigation
        // hides the controls for the empty list.
        if (!readStartFollowReadList.isNullOrEmpty() && !cardViews.isNullOrEmpty()) {
            mDataBinding.mReadRecordView.refreshstartRecordUI()
        } else {
            refreshNavigation()
        }

    }

    fun startOralEvaluation() {
        // Without data or cards there is nothing to score; refreshNavigation puts the controls in
        // the matching state.
        if (readStartFollowReadList.isNullOrEmpty() || cardViews.isNullOrEmpty()) {
            refreshNavigation()
            return
        }
        if (currentIndex >= readStartFollowReadList.size) {
            currentIndex = readStartFollowReadList.size - 1
        } else if (currentIndex < 0) {
            currentIndex = 0
        }
        // The play-record bar is disabled while recording; onSuccess and onFailed enable it again.
        mDataBinding.mClPlayRecord.setStatus(false)
        val followReadList: StartFollowReadListBean = readStartFollowReadList[currentIndex]
        // Scores the current entry as a word evaluation; its name, wordId and detail id identify
        // what is being scored.
        OralEvaluationUtils.startOralEvaluation(
            courseInfoParams?.miniClassCourseId
                ?: "",
            OralEvaluationTyepEnum.WORD.type,
            followReadList.name,
            followReadList.wordId,
            followReadList.id,
            object : OnOralEvaluationCallBack {
                override fun onSuccess(
                    resultPhoneticListJson: String?,
                    objectName: String?,
                    suggestedScore: Int,
                    pronAccuracy: Int,
                    pronFluency: Int
                ) {
                    // The flag is updated directly, while view work and the result are applied
                    // inside runOnUiThread.
                    isRecording = false
                    runOnUiThread {
                        dismissLoading()
                        setPlayRecordStatus(true)
                        applyEvaluationResult(
                            resultPhoneticListJson ?: "",
                            objectName ?: "",
                            suggestedScore,
                            pronAccuracy,
                            pronFluency
                        )
                    }
                }

                override fun onUploadSuccess(parmas: SubmitTextFollowReadInfoReq) {

                }

                override fun onUploadSuccess(parmas: SubmitWordFollowReadInfoReq) {

                }

                override fun onStartRecord() {
                    isRecording = true
                }

                override fun onStopRecord(audioFile: File?) {
                    isRecording = false
                }

                override fun onFailed(msg: String?) {
                    isRecording = false
                    runOnUiThread {
                        dismissLoading()
                        setPlayRecordStatus(true)
                        // The toast is shown only while isAlive() holds, so a failure reported
                        // after the screen ends shows nothing.
                        if (isAlive()) {
                            XToast.show(this@WrWordReadActivity, msg, null)
                        }
                    }
                }

            })
    }

    private fun applyEvaluationResult(
        resultPhoneticListJson: String,
        objectName: String,
        suggestedScore: Int,
        pronAccuracy: Int,
        pronFluency: Int
    ) {
        // The index is clamped the same way as elsewhere before the current entry is updated.
        if (readStartFollowReadList.isNullOrEmpty() || cardViews.isNullOrEmpty()) {
            return
        }
        if (currentIndex < 0) {
            currentIndex = 0
        } else if (currentIndex >= readStartFollowReadList.size) {
            currentIndex = readStartFollowReadList.size - 1
        }
        // The next button is shown first; the last-word branch below hides it again in favour of
        // the result button.
        mDataBinding.nextView.setAnimation(R.raw.lottie_word_review_next)
        mDataBinding.nextView.visible()
        mDataBinding.nextView.playAnimation()

        val followReadList = readStartFollowReadList[currentIndex]
        followReadList.matchingJson = resultPhoneticListJson
        if (objectName.isNullOrEmpty()) {
            followReadList.recordAudioUrl = ""
        } else {
            // The path gets a leading slash and is later turned into a URL by playMyPronunciation
            // through FileUrlUtils.getFileUrl. An empty objectName leaves an empty path, so
            // playback then shows the empty-address toast.
            followReadList.recordAudioUrl = "/$objectName"
        }
        followReadList.suggestedScore = suggestedScore
        followReadList.pronAccuracy = pronAccuracy
        followReadList.pronFluency = pronFluency
        followReadList.isComplete = true

        // The top card is the current one, so refreshing it shows the new score.
        val card = cardViews[cardViews.size - 1]
        card.setData(followReadList)

        mDataBinding.mStartAnimationView.visible()
        // 处理Lottie
        mDataBinding.mStartAnimationView.setAnimation(R.raw.lottie_wr_start)
        mDataBinding.mStartAnimationView.playAnimation()
        // The listener removes itself when the animation ends, so repeated evaluations do not
        // stack up listeners.
        mDataBinding.mStartAnimationView.addAnimatorListener(object :
            AnimatorListenerAdapter() {
            override fun onAnimationEnd(animation: Animator) {
                super.onAnimationEnd(animation)
                animation.removeListener(this)
                mDataBinding.mStartAnimationView.gone()
            }
        })
        // Scoring the last word ends the session at once. For example, with 5 words this happens
        // at index 4, while at index 2 only next appears.
        if (currentIndex == readStartFollowReadList.size - 1) {
            // 隐藏下一个按钮
            mDataBinding.nextView.gone()
            // 显示结果按钮
            mDataBinding.mIvToResult.visible()
            updateProgress(isLastComplete = true, isComplete = false)
            stopFollowRead(false)
        }

        setPlayRecordStatus(true)
    }

    private val mOnSingleClickListener = object : OnSingleClickListener() {
        override fun onSingleClick(view: View?) {
            // Any navigation is refused while a recording is in progress.
            if (isRecording) {
                XToast.show(this@WrWordReadActivity, "请先结束录音！", null)
                return
            }
            when (view?.id) {
                R.id.next_view -> {
                    swipeCard(true)
                }

                R.id.prev_view -> {
                    restoreLastCard()
                }

                R.id.mIvToResult -> {
                    // Navigation needs a successful stop first. If the stop has not succeeded yet,
                    // this tap only requests it, and a later tap navigates once isReadEnded is
                    // true.
                    if (isReadEnded) {
                        EnNavigationUtil.navigateToWrWordReadResultActivity(
                            this@WrWordReadActivity,
                            courseInfoParams,
                            startFollowRead?.recordId ?: ""
                        )
                        finish()
                    } else {
                        stopFollowRead(false)
                    }
                }
            }
        }
    }

    /**
     * 接口实现类
     */
    private val mPlayerListener = object : MediaPlayerProxy.IMediaPlayerProxyListener {

        override fun onCompleted() {
            isPlaying = false
            if (playType == MY_PRONOUNCE_PLAY) {
                mDataBinding.mClPlayRecord.onStopOrCompletePlay()
            } else {
                if (cardViews.size > 0) cardViews[cardViews.size - 1].onPlayStatusChange(false)
            }
        }


        override fun onError() {
            isPlaying = false
            if (playType == MY_PRONOUNCE_PLAY) {
                mDataBinding.mClPlayRecord.onStopOrCompletePlay()
            } else {
                if (cardViews.size > 0) cardViews[cardViews.size - 1].onPlayStatusChange(false)
            }
        }

        override fun onMediaFormatError() {
            isPlaying = false
            if (playType == MY_PRONOUNCE_PLAY) {
                mDataBinding.mClPlayRecord.onStopOrCompletePlay()
            } else {
                if (cardViews.size > 0) cardViews[cardViews.size - 1].onPlayStatusChange(false)
            }
        }

        override fun onPaused() {
            isPlaying = false
            if (playType == MY_PRONOUNCE_PLAY) {
                mDataBinding.mClPlayRecord.onStopOrCompletePlay()
            } else {

                if (cardViews.size > 0) cardViews[cardViews.size - 1].onPlayStatusChange(false)
            }
        }


        override fun onPrepared() {
        }

        override fun onSeekCompleted() {
            isPlaying = false
            if (playType == MY_PRONOUNCE_PLAY) {
                mDataBinding.mClPlayRecord.onStopOrCompletePlay()
            } else {
                if (cardViews.size > 0) cardViews[cardViews.size - 1].onPlayStatusChange(false)
            }
        }

        override fun onStarted() {
            isPlaying = true
            if (playType == MY_PRONOUNCE_PLAY) {
                mDataBinding.mClPlayRecord.onStartPlay()
            } else {
                if (cardViews.size > 0) cardViews[cardViews.size - 1].onPlayStatusChange(true)
            }
        }

        // Besides resetting the play state, a stop completes a deferred request from startRecord
        // by starting the evaluation once and then clearing the flag.
        override fun onStopped() {
            isPlaying = false
            if (playType == MY_PRONOUNCE_PLAY) {
                mDataBinding.mClPlayRecord.onStopOrCompletePlay()
            } else {
                if (cardViews.size > 0) cardViews[cardViews.size - 1].onPlayStatusChange(false)
            }
            // 播放结束后再进行评测
            if (evaluationAfterStop) {
                startOralEvaluation()
                evaluationAfterStop = false
            }
        }
    }

    /**
     * Mirrors handlePlayStanrdAudio. Nothing happens while recording. A tap during standard
     * playback switches to the learner's recording, and a tap during the learner's own playback
     * only stops it.
     */
    private fun playAudio() {
        if (isRecording) {
            return
        }
        if (isPlaying) {
            mediaPlayer?.stop()
            if (playType == STANDARD_PRONOUNCE_PLAY) {
                playMyPronunciation()
            }
            return
        }
        playMyPronunciation()
    }


    private fun playMyPronunciation() {
        if (readStartFollowReadList.isNullOrEmpty()) {
            return
        }
        // The index is clamped into range, e.g. -1 becomes 0 and 5 on a 5-word list becomes 4.
        val index: Int = when {
            currentIndex >= readStartFollowReadList.size -> {
                readStartFollowReadList.size - 1
            }

            currentIndex < 0 -> {
                0
            }

            else -> {
                currentIndex
            }
        }
        if (readStartFollowReadList[index].recordAudioUrl.isNullOrEmpty()) {
            XToast.show(this, "播放地址为空", null)
            return
        }
        // playType is set before playUrl, so onStarted routes the play state to the play-record
        // bar.
        playType = MY_PRONOUNCE_PLAY
        mediaPlayer?.playUrl(
            FileUrlUtils.getFileUrl(
                readStartFollowReadList[index].recordAudioUrl + "?t=" + System.currentTimeMillis()
            )
        )
    }

    private fun playStandardAudio(newIndex: Int) {
        if (readStartFollowReadList.isNullOrEmpty()) {
            return
        }
        // The same clamping applies here; for example, newIndex -1 from an unmatched wordId plays
        // word 0.
        val index = if (newIndex >= readStartFollowReadList.size) {
            readStartFollowReadList.size - 1
        } else if (newIndex < 0) {
            0
        } else {
            newIndex
        }
        val followReadListBean = readStartFollowReadList[index]

        if (followReadListBean.originalAudioUrl.isNullOrEmpty()) {
            XToast.show(this, "播放地址错误", null)
            return
        }

        // Setting STANDARD_PRONOUNCE_PLAY before playing sends the player callbacks to the top
        // card.
        playType = STANDARD_PRONOUNCE_PLAY
        mediaPlayer?.playUrl(FileUrlUtils.getFileUrl(followReadListBean.originalAudioUrl))
    }


}

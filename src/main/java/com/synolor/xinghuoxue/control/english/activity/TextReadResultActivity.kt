/*
 * Shows the result of a text follow-read exercise. Ids arrive in the launch intent, and
 * TextReadViewModel loads the read records and the completed-topic count. Each record is mapped
 * into a StartFollowReadListBean row in a RecyclerView. Every row can play either the standard
 * audio or the student's recording through a single MediaPlayerProxy. The player's callbacks keep
 * isPlaying current and write it into the flag of the row at currentPosition for the active
 * playingType, then refresh the adapter. initData must run before initializeViews, and the
 * playback fields must be set before playUrl so that later callbacks mark the right row.
 */
package com.synolor.xinghuoxue.control.english.activity

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.lifecycle.ViewModelProviders
import androidx.recyclerview.widget.LinearLayoutManager
import com.ft.sdk.FTAutoTrack
import com.synolor.common.basenew.activity.CommonDataBindingActivity
import com.synolor.common.event.RxEvents
import com.synolor.common.network.bean.gf.CourseInfoParmas
import com.synolor.common.network.bean.gf.EnPointErrCodeType
import com.synolor.common.network.bean.gf.StartFollowReadBean
import com.synolor.common.network.bean.gf.StartFollowReadListBean
import com.synolor.common.network.bean.gf.StartTextFollowReadResp
import com.synolor.common.network.bean.response.gf.StudyTextReadReportResp
import com.synolor.common.player.MediaPlayerProxy
import com.synolor.common.util.XToast
import com.synolor.common.widget.LoadingXhrDialog
import com.synolor.framework.util.DisplayUtil
import com.synolor.xinghuoxue.R
import com.synolor.xinghuoxue.control.english.adapter.TextReadResultAdapter
import com.synolor.xinghuoxue.control.english.dialog.EnPointDialog
import com.synolor.xinghuoxue.control.english.util.EnNavigationUtil
import com.synolor.xinghuoxue.control.english.viewModel.TextReadViewModel
import com.synolor.xinghuoxue.control.tab.learn.wordexercise.FollowKtUtils
import com.synolor.xinghuoxue.databinding.ActivityTextReadResultBinding
import com.synolor.xinghuoxue.util.SpDurationUtils

class TextReadResultActivity : CommonDataBindingActivity<ActivityTextReadResultBinding>() {

    companion object {

        // 标准发音播放
        const val STANDARD_PRONOUNCE_PLAY = 0

        // 我的发音播放
        const val MY_PRONOUNCE_PLAY = 1

        /**
         * The extra keys written here must match the ones initData reads back. Both nullable
         * objects must be Serializable, because initData reads them with getSerializableExtra.
         */
        fun start(
            context: Context,
            courseInfoParmas: CourseInfoParmas?,
            sentenceReadTopicId: String,
            studentSentenceReadTopicId: String,
            sentencePointEvent: RxEvents.SentencePointEvent?,
        ) {
            val intent = Intent(context, TextReadResultActivity::class.java)
            intent.putExtra("courseInfoParmas", courseInfoParmas)
            intent.putExtra("sentenceReadTopicId", sentenceReadTopicId)
            intent.putExtra("studentSentenceReadTopicId", studentSentenceReadTopicId)
            intent.putExtra("sentencePointEvent", sentencePointEvent)
            context.startActivity(intent)
        }
    }

    override fun getDataBindingLayoutId(): Int {
        return R.layout.activity_text_read_result
    }

    override fun getStatisticTag(): String {
        return "TextReadResultActivity"
    }

    private var courseInfo: CourseInfoParmas? = null
    private lateinit var textReadBean: StartFollowReadBean

    private var adapter: TextReadResultAdapter? = null
    private lateinit var mMediaPlayer: MediaPlayerProxy
    private var isPlaying = false
    private var sentencePointEvent: RxEvents.SentencePointEvent? = null
    private var loadingDialog: LoadingXhrDialog? = null
    private var audioDomain = ""
    private var sentenceReadTopicId = ""
    private var studentSentenceReadTopicId = ""

    // UI 相关的
    private val readItems: MutableList<StartFollowReadListBean> = mutableListOf()
    /**
     * Stays -1 until a playback request succeeds. updatePlayingState indexes readItems with it, so
     * player callbacks must not reach it before a play call sets a real position.
     */
    private var currentPosition = -1
    private var playingType = -1 // 正在播放的类型
    private var playbackSpeed = 1f//播放速度
    private var textSize: Int = 26

    /**
     * Lazy, so the ViewModel is created on the first getViewModel call, which is in loadData, and
     * is then reused by observeViewModel.
     */
    private val viewModelLazy = lazy { createViewModel(this) }

    override fun initData(savedInstanceState: Bundle?) {
        // An absent extra yields null here. The string extras fall back to "".
        courseInfo = intent.getSerializableExtra("courseInfoParmas") as CourseInfoParmas?
        sentenceReadTopicId = intent.getStringExtra("sentenceReadTopicId") ?: ""
        studentSentenceReadTopicId = intent.getStringExtra("studentSentenceReadTopicId") ?: ""
        sentencePointEvent =
            intent.getSerializableExtra("sentencePointEvent") as RxEvents.SentencePointEvent?
    }

    override fun initializeViews() {
        // Must come before the adapter is built, because the adapter receives textSize by value at
        // construction.
        loadSpSettings()
        val linearLayoutManager = LinearLayoutManager(this)
        // With no item animator, rows are redrawn without animation on each notifyDataSetChanged,
        // which every player callback triggers.
        mDataBinding.mRecyclerView.itemAnimator = null
        mDataBinding.mRecyclerView.layoutManager = linearLayoutManager
        adapter = TextReadResultAdapter(this, readItems, textSize)
        mDataBinding.mRecyclerView.adapter = adapter

        mMediaPlayer = MediaPlayerProxy.newInstance()
        mMediaPlayer.setListener(playerListener)

        // The points dialog appears only in two cases: a success code with isPointStatus true and
        // point above 0, or the daily-limit error code. Every other errCode shows nothing.
        if (sentencePointEvent != null) {
            sentencePointEvent?.let {
                val enPointDialog = EnPointDialog.newInstance(it)
                // 成功
                if (it.isPointStatus && it.point > 0 && it.errCode == EnPointErrCodeType.SUCCESS.code) {
                    enPointDialog.show(supportFragmentManager, "")
                } else if (it.errCode == EnPointErrCodeType.DAY_TOTAL_LIMIT_ERR.code) {
                    // 超限
                    enPointDialog.show(supportFragmentManager, "")
                }
            }
        }

        loadData()

        observeViewModel()
    }

    override fun isContentFillStatusbar(): Boolean {
        return true
    }

    override fun isCutoutEnable(): Boolean {
        return true
    }

    override fun isFullScreen(): Boolean {
        return true
    }

    override fun onDestroy() {
        // mMediaPlayer is lateinit and only set in initializeViews, so the guard avoids an
        // exception if the activity is destroyed earlier.
        if (::mMediaPlayer.isInitialized) mMediaPlayer.release()
        super.onDestroy()
    }

    override fun setViewListeners() {
        mDataBinding.ivBack.setOnClickListener {
            onBackClick(it)
        }
        mDataBinding.tvPracticeAgain.setOnClickListener {
            onPracticeAgainClick(it)
        }
    }

    private fun observeViewModel() {
        // Each result first closes the loading dialog. A non-null payload is bound to the list.
        // Otherwise the message in second is toasted, unless it is empty.
        getViewModel().textReadResultLiveData.observe(this) {
            dismissLoadingDialog()
            val textData1 = it.first as StartTextFollowReadResp?
            if (textData1 != null) {
                bindTextReadData(textData1)
            } else {
                if (it.second.isNotEmpty()) {
                    showToast(it.second)
                }
            }
        }

        getViewModel().textReadCompleteInfolLiveData.observe(this) {
            val textData1 = it.first as StudyTextReadReportResp?
            if (textData1 != null) {
                // Shows the topic count from the report. A null report leaves the view as it was.
                mDataBinding.tvLearnCompleteCount.text = textData1.sentenceReadTopicCount.toString()
            }
        }
    }

    /**
     * Acts as a toggle. If anything is playing, it is stopped. Playback switches to the standard
     * audio only when the student's recording was playing. So tapping standard while any standard
     * audio plays, even on another row (for example row 5 while row 2 plays), just stops it.
     */
    fun handlePlayStanrdAudio(position: Int) {
        if (isPlaying) {
            mMediaPlayer.stop()
            if (this@TextReadResultActivity.playingType == MY_PRONOUNCE_PLAY) {
                playStandardPronounce(position)
            }
        } else {
            playStandardPronounce(position)
        }
    }

    private fun playStandardPronounce(position: Int) {
        val linkBean = readItems[position]
        // Missing audio gives a toast and leaves playingType and currentPosition unchanged.
        if (linkBean.originalAudioUrl.isNullOrEmpty()) {
            XToast.show(this, "播放地址错误", null)
            return
        }

        playingType = STANDARD_PRONOUNCE_PLAY
        currentPosition = position
        // The full URL is audioDomain, fetched in loadData, plus the relative path from the row.
        mMediaPlayer.playUrl(audioDomain + linkBean.originalAudioUrl, playbackSpeed)
    }

    /**
     * Mirror of handlePlayStanrdAudio: it stops any playback and starts the recording only if the
     * standard audio was playing or nothing was.
     */
    fun handlePlayYourAudio(position: Int) {
        if (isPlaying) {
            mMediaPlayer.stop()
            if (this@TextReadResultActivity.playingType == STANDARD_PRONOUNCE_PLAY) {
                playMyPronounce(position)
            }
        } else {
            playMyPronounce(position)
        }
    }

    private fun playMyPronounce(position: Int) {
        val linkBean = readItems[position]
        if (linkBean.recordAudioUrl.isNullOrEmpty()) {
            XToast.show(this, "播放地址错误", null)
            return
        }
        currentPosition = position
        playingType = MY_PRONOUNCE_PLAY
        mMediaPlayer.playUrl(audioDomain + linkBean.recordAudioUrl, playbackSpeed)
    }

    /**
     * Writes isPlaying into the flag chosen by playingType on the row at currentPosition. Rows
     * touched by earlier playback are not reset here.
     */
    private fun updatePlayingState() {

        // Throws if currentPosition is still -1 or points past the list.
        val linkBean = readItems[currentPosition]
        if (playingType == STANDARD_PRONOUNCE_PLAY) {
            linkBean.standardPronounceIsPlaying = isPlaying
        } else {
            linkBean.myPronounceIsPlaying = isPlaying
        }
        adapter?.notifyDataSetChanged()
    }

    private val playerListener: MediaPlayerProxy.IMediaPlayerProxyListener =
        object : MediaPlayerProxy.IMediaPlayerProxyListener {
            override fun onPrepared() {
            }

            override fun onStarted() {
                // isPlaying is updated before the isAlive check so the toggle logic stays correct.
                // Only the UI refresh is skipped when isAlive is false.
                isPlaying = true
                if (!isAlive) {
                    return
                }
                updatePlayingState()
            }

            override fun onSeekCompleted() {
            }

            // The pause, completion, stop, error and format-error callbacks all clear isPlaying
            // the same way. The two error callbacks also show a toast.
            override fun onPaused() {
                isPlaying = false
                if (!isAlive) {
                    return
                }
                updatePlayingState()
            }

            override fun onCompleted() {
                isPlaying = false
                if (!isAlive) {
                    return
                }
                updatePlayingState()
            }

            override fun onStopped() {
                isPlaying = false
                if (!isAlive) {
                    return
                }
                updatePlayingState()
            }

            override fun onError() {
                isPlaying = false
                if (!isAlive) {
                    return
                }
                updatePlayingState()
                XToast.show(this@TextReadResultActivity, "播放错误", null)
            }

            override fun onMediaFormatError() {
                isPlaying = false
                if (!isAlive) {
                    return
                }
                updatePlayingState()
                XToast.show(this@TextReadResultActivity, "音频格式错误", null)
            }
        }


    private fun createViewModel(activity: TextReadResultActivity): TextReadViewModel {
        // Scoped to this activity, so the same TextReadViewModel instance is returned for its
        // lifetime.
        return ViewModelProviders.of(activity).get(TextReadViewModel::class.java)
    }

    private fun bindTextReadData(textData: StartTextFollowReadResp?) {
        // A null response or an empty recordList leaves readItems and textReadBean untouched.
        if (textData == null) {
            return
        }
        val textReadBeans = textData.recordList
        if (textReadBeans.isNullOrEmpty()) {
            return
        }
        val follow = StartFollowReadBean()
        follow.completionStatus = textData.completionStatus
        follow.studentSentenceReadTopicId = textData.studentSentenceReadTopicId
        follow.sentenceReadTopicId = textData.sentenceReadTopicId
        val beanList = mutableListOf<StartFollowReadListBean>()
        // Copies each record field by field. Play-state flags are not set here, so they start at
        // whatever the bean defaults are.
        for (data in textReadBeans) {
            val studyFollowReadListBean = StartFollowReadListBean()
            studyFollowReadListBean.id = data.recordId
            studyFollowReadListBean.isWordFollowRead = false //是否为单词跟读
            studyFollowReadListBean.originalAudioUrl = data.sentenceAudioUrl //发音
            studyFollowReadListBean.name = data.content
            studyFollowReadListBean.recordAudioUrl = data.audioUrl  //句子录音的url
            studyFollowReadListBean.matchingJson = data.matchingJson
            studyFollowReadListBean.sentenceReadId = data.sentenceReadId //句子id
            studyFollowReadListBean.suggestedScore = data.suggestedScore //总分
            studyFollowReadListBean.pronAccuracy = data.pronAccuracy //准确率
            studyFollowReadListBean.pronFluency = data.pronFluency //流畅度
            studyFollowReadListBean.translation = data.translation //翻译
            beanList.add(studyFollowReadListBean)
        }
        // textReadBean is lateinit and assigned only here, so reading it before a non-empty result
        // would throw.
        textReadBean = follow
        // Appends rather than replaces, so a second delivered result would add its rows after the
        // existing ones.
        readItems.addAll(beanList)
        // Shows the row count, for example 12 after one result with 12 records.
        mDataBinding.tvLearnWordCount.text = readItems.size.toString()
        adapter?.notifyDataSetChanged()
    }

    private fun onBackClick(view: View) {
        FTAutoTrack.trackViewOnClick(view)
        finish()
    }

    private fun onPracticeAgainClick(view: View) {
        FTAutoTrack.trackViewOnClick(view)
        // Reopens the reading screen for the same topic, passing true, then finishes so this
        // result screen is not kept behind it.
        EnNavigationUtil.navigateToTextReadActivity(
            this, courseInfo, sentenceReadTopicId, true
        )
        finish()
    }

    private fun showLoadingXhrDialog() {
        // Reuses the dialog created on an earlier call instead of building a new one.
        if (loadingDialog != null) {
            loadingDialog!!.show()
            return
        }
        loadingDialog = LoadingXhrDialog(this)
        loadingDialog!!.show()
    }

    private fun loadData() {
        showLoadingXhrDialog()

        // Set before any playback, since every audio URL is prefixed with it.
        audioDomain = FollowKtUtils.getDomain()

        getViewModel().getTextReadResultData(studentSentenceReadTopicId)
        // A missing courseInfo sends an empty course id.
        getViewModel().getTextReadCompleteCount(courseInfo?.miniClassCourseId ?: "")
    }

    private fun getViewModel():TextReadViewModel{
        return viewModelLazy.value
    }

    private fun loadSpSettings() {
        // The stored values override the field defaults. Speed falls back to 1f, and text size to
        // 30 on a pad or 22 otherwise, not the initial 26.
        playbackSpeed = SpDurationUtils.getFloat(this, "speed", 1f)
        textSize = SpDurationUtils.getInt(
            this, "en_size", if (DisplayUtil.isPad(this)) 30 else 22
        )
    }

    private fun dismissLoadingDialog(){
        // Nothing happens if the dialog was never created.
        if(loadingDialog!=null){
            loadingDialog?.dismiss()
        }
    }

}

/*
 * Shows the word-review home screen for one course: it loads the course's lecture materials, shows
 * the selected one, and builds a pager of review-mode cards. Data flows as a chain: onResume calls
 * loadData, the lecture-list result goes to showCourseMaterial, which requests the learning
 * status, whose success requests point rules, whose result finally calls updateModeCards.
 * courseInfoParmas is shared state: showCourseMaterial writes its eventId and miniClassCourseId,
 * and every later request and navigation reads them. A loading dialog opened in initializeViews
 * stays up until one of the chain's end branches dismisses it. A Spine character plays "idle" or
 * "run" depending on completion.
 */
package com.synolor.xinghuoxue.control.english

import android.content.Context
import android.content.Intent
import android.os.Build
import android.os.Bundle
import android.view.View
import androidx.lifecycle.ViewModelProviders
import androidx.recyclerview.widget.LinearLayoutManager
import com.esotericsoftware.spine.android.SpineController
import com.esotericsoftware.spine.android.callbacks.SpineControllerCallback
import com.ft.sdk.garble.utils.TrackLog
import com.synolor.common.basenew.activity.CommonDataBindingActivity
import com.synolor.common.network.bean.gf.CourseInfoParmas
import com.synolor.common.network.bean.gf.EnPointTypeEnum
import com.synolor.common.network.bean.response.gf.OfflineCourseMaterialsResp
import com.synolor.common.network.bean.response.gf.SatrtWordReviewReq
import com.synolor.common.network.bean.response.gf.WordReviewLearnStatusReq
import com.synolor.common.network.bean.response.gf.WordReviewLearnStatusResp
import com.synolor.common.network.bean.response.gf.WordReviewModeTypeEnum
import com.synolor.common.network.bean.response.gf.WordReviewModeTypeInfo
import com.synolor.common.util.XToast
import com.synolor.common.util.ext.gone
import com.synolor.common.util.ext.visible
import com.synolor.common.widget.LoadingXhrDialog
import com.synolor.framework.widget.OnSingleClickListener
import com.synolor.xinghuoxue.R
import com.synolor.xinghuoxue.control.english.adapter.WrModeCardVpAdapter
import com.synolor.xinghuoxue.control.english.dialog.WrTipConfirmDialog
import com.synolor.xinghuoxue.control.english.util.EnNavigationUtil
import com.synolor.xinghuoxue.control.english.viewModel.EnPointViewModel
import com.synolor.xinghuoxue.control.english.viewModel.WordReviewViewModel
import com.synolor.xinghuoxue.control.tab.learn.adapter.BottomCourseMaterialAdapter
import com.synolor.xinghuoxue.databinding.ActivityWrHomeBinding
import com.synolor.xinghuoxue.util.SoundUtils

class WrHomeActivity : CommonDataBindingActivity<ActivityWrHomeBinding>() {

    /**
     * Filled from the launching intent. showCourseMaterial overwrites eventId and
     * miniClassCourseId with the shown material's values, so later requests and screens use those
     * values.
     */
    private var courseInfoParmas: CourseInfoParmas? = null
    /**
     * Replaced with a new adapter each time updateModeCards runs.
     */
    private var modeCardAdapter: WrModeCardVpAdapter? = null
    /**
     * Created on the first showLoading call and reused after that, so only one dialog instance
     * exists.
     */
    private var loadingDialog: LoadingXhrDialog? = null

    /**
     * Scoped to this activity, so the observers and the direct value read in updateModeCards see
     * the same LiveData.
     */
    private val wordReviewViewModel: WordReviewViewModel by lazy {
        ViewModelProviders.of(this).get(WordReviewViewModel::class.java)
    }

    private val enPointViewModel: EnPointViewModel by lazy {
        ViewModelProviders.of(this).get(EnPointViewModel::class.java)
    }

    override fun getDataBindingLayoutId(): Int {
        return R.layout.activity_wr_home
    }

    override fun getStatisticTag(): String {
        return "WoreReviewHomeActivity"
    }

    override fun initData(savedInstanceState: Bundle?) {
        // The cast allows null. A missing extra leaves courseInfoParmas null, and every request
        // below then falls back to empty strings.
        courseInfoParmas = intent.getSerializableExtra("courseInfoParmas") as CourseInfoParmas?
    }

    override fun initializeViews() {
        // The dialog is dismissed only by the chain's end points: a lecture-list failure, an empty
        // material, a failed learning-status call, or the point-status result.
        showLoading()
        SoundUtils.apply {
            initSoundPool()
            loadSound(this@WrHomeActivity, listOf(
                R.raw.en_point,
                R.raw.en_point_limit
            ))
        }
        // Runs once the controller is ready. Tracks and listeners are cleared before "idle" is set
        // to loop on track 0, so nothing from an earlier animation carries over.
        mDataBinding.spineView.controller = SpineController(object : SpineControllerCallback {
            override fun execute(controller: SpineController?) {
                val skeletonData = controller?.getSkeletonDate()
                skeletonData?.let {
                    // Only logs the animation names the asset provides. Playback is not affected.
                    for (animation in it.animations) {
                        TrackLog.e("Available animation", "Available animation: ${animation.name}")
                    }
                }
                mDataBinding.spineView.controller?.animationState?.clearTracks()
                mDataBinding.spineView.controller?.animationState?.clearListeners()
                mDataBinding.spineView.controller?.animationState?.setAnimation(0, "idle", true)
            }
        })
        // Software rendering is forced only when the SDK level equals 26. Other levels keep the
        // default layer type.
        if (Build.VERSION.SDK_INT == Build.VERSION_CODES.O) {
            mDataBinding.spineView.setLayerType(View.LAYER_TYPE_SOFTWARE, null);
        }
        mDataBinding.spineView.loadFromAsset(
            "spine/ipzhuangtai.atlas",
            "spine/ipzhuangtai.json"
        )

        mDataBinding.recyclerView.layoutManager =
            LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false)

        observeData()
    }


    private fun observeData() {
        wordReviewViewModel.apply {
            // The pair holds (list or null, message). On success the adapter is rebuilt and the
            // item flagged isSelected is shown. If no item is flagged, find returns null and
            // showCourseMaterial shows the empty state.
            lectureListLiveData.observe(this@WrHomeActivity) { pair ->
                if (pair.first != null) {
                    val bottomAdapter = BottomCourseMaterialAdapter(this@WrHomeActivity, pair.first!!)
                    bottomAdapter.setOnItemClickListener(object : BottomCourseMaterialAdapter.OnItemClickListener {
                        override fun onItemClick(courseMaterialsResp: OfflineCourseMaterialsResp) {
                            showCourseMaterial(courseMaterialsResp)
                        }
                    })
                    mDataBinding.recyclerView.adapter = bottomAdapter
                    // The subject name comes from the first item. An empty list gives "".
                    mDataBinding.textClassType.text = pair.first?.firstOrNull()?.subjectName ?: ""
                    val courseMaterialsResp = pair.first?.find {
                        it.isSelected
                    }
                    showCourseMaterial(courseMaterialsResp)
                } else {
                    dismissLoading()
                    // The loading dialog is dismissed on every failure, but the toast appears only
                    // when there is a non-empty message.
                    if (pair.second.isNotEmpty()) {
                        XToast.show(this@WrHomeActivity, pair.second, null)
                    }
                }

            }
            // Point rules are only requested after a successful learn-status response. A failed
            // learn-status call builds the cards at once, without icons.
            wordReviewLearnStatusLiveData.observe(this@WrHomeActivity) { pair ->
                if (pair.first != null) {
                    // By the time the point result arrives, wordReviewLearnStatusLiveData already
                    // holds this successful response, and updateModeCards reads it from there.
                    enPointViewModel.getEnPointRulesDetails(courseInfoParmas, EnPointTypeEnum.WORD_TEST.type)
                } else {
                    dismissLoading()
                    updateModeCards(false)
                }
            }
        }
        enPointViewModel.apply {
            // A point-status result always ends the loading. pointStatus true hides the point
            // icons and false shows them. A failed call shows no icons.
            enPointStatusLiveData.observe(this@WrHomeActivity) { pair ->
                dismissLoading()
                if (pair.first != null) {
                    updateModeCards(!pair.first!!.pointStatus)
                } else {
                    updateModeCards(false)
                }
            }
        }

        // This is the result of loadRecentWordRead. A null response or an empty recordId opens
        // reading directly. An existing record opens a dialog: cancel starts a new reading, and
        // confirm opens the result for that record.
        wordReviewViewModel.wordReadRecentRecordLiveData.observe(this) { pair ->
            if (pair.first != null) {
                if (pair.first?.recordId.isNullOrEmpty()) {
                    navigateToWordRead()
                } else {
                    val tipsDialog = WrTipConfirmDialog("是否查看上次跟读结果", "已经跟读过了哦～", "进入跟读", "查看")
                    tipsDialog.setOnClickListener(object : WrTipConfirmDialog.OnClickListener {
                        override fun onCancel() {
                            navigateToWordRead()
                        }

                        override fun onConfirm() {
                            navigateToWordReadResult(pair.first?.recordId)
                        }

                    })
                    tipsDialog.show(supportFragmentManager, "WrTipConfirmDialog")
                }
            } else {
                navigateToWordRead()
            }
        }
    }


    private fun showCourseMaterial(courseMaterialsResp: OfflineCourseMaterialsResp?) {
        // The title is built from courseNum. A null material leaves the number empty.
        mDataBinding.textTitle.text = "第${courseMaterialsResp?.courseNum ?: ""}讲次—单词复习"
        // A null material or an empty resource list shows the empty view and hides the pager and
        // both word-list entries. No mode requests are sent in this case, so the loading ends
        // here.
        if (courseMaterialsResp?.textbookContentResourceList.isNullOrEmpty()) {
            mDataBinding.emptyMaterialLayout.visible()
            mDataBinding.viewPager2.gone()
            mDataBinding.rlAllWord.gone()
            mDataBinding.rlCollectWord.gone()
            dismissLoading()
            // The character is reset only if the controller is already initialized. Otherwise the
            // execute callback in initializeViews will start "idle" itself.
            mDataBinding.spineView.controller?.let {
                if (it.isInitialized) {
                    mDataBinding.spineView.controller?.skeleton?.setToSetupPose()
                    mDataBinding.spineView.invalidate()
                    mDataBinding.spineView.controller?.animationState?.clearTracks()
                    mDataBinding.spineView.controller?.animationState?.clearListeners()
                    mDataBinding.spineView.controller?.animationState?.setAnimation(0, "idle", true)
                }
            }
        } else {
            mDataBinding.emptyMaterialLayout.gone()
            mDataBinding.viewPager2.visible()
            mDataBinding.rlAllWord.visible()
            mDataBinding.rlCollectWord.visible()
            // Only the first resource's eventId is used. Both writes must happen before the three
            // requests below, because those requests read them.
            courseInfoParmas?.eventId = courseMaterialsResp?.textbookContentResourceList?.get(0)?.eventId ?: ""
            courseInfoParmas?.miniClassCourseId = courseMaterialsResp?.miniClassCourseId ?: ""
            wordReviewViewModel.getWordReviewConfigInfo(courseInfoParmas?.eventId ?: "")
            wordReviewViewModel.getWordReviewList(courseInfoParmas?.eventId ?: "")
            val wordReviewLearnStatusReq = WordReviewLearnStatusReq(courseInfoParmas?.miniClassCourseId ?: "")
            // Only this learning-status result continues the chain, through its observer in
            // observeData.
            wordReviewViewModel.getWordReviewLearningStatus(wordReviewLearnStatusReq)
        }
    }

    /**
     * Builds six pages: a blank entry, four mode cards, and another blank entry. Completion flags
     * come from the current learning-status value, so a failed or missing response marks every
     * card incomplete. All four cards share one point-icon flag.
     */
    private fun updateModeCards(
        showGetPointIocn: Boolean,
    ) {
        val wordReviewLearnStatusResp: WordReviewLearnStatusResp? =
            wordReviewViewModel.wordReviewLearnStatusLiveData.value?.first
        val modes = mutableListOf<WordReviewModeTypeInfo>()
        // The blank entries have complete=true and an empty type. Clicking one reaches
        // dispatchModeClick with "", which matches no branch.
        modes.add(WordReviewModeTypeInfo("", true, ""))
        modes.add(
            WordReviewModeTypeInfo("单词卡", wordReviewLearnStatusResp?.isWordCardComplete ?: false, WordReviewModeTypeEnum.WORD_CARD_MODE.type, showGetPointIocn)
        )
        modes.add(
            WordReviewModeTypeInfo("单词跟读", wordReviewLearnStatusResp?.isWordReadComplete ?: false, WordReviewModeTypeEnum.WORD_READ.type, showGetPointIocn)
        )
        modes.add(
            WordReviewModeTypeInfo("单词测试", wordReviewLearnStatusResp?.isWordTestComplete ?: false, WordReviewModeTypeEnum.TEST_MODE.type, showGetPointIocn)
        )
        modes.add(
            WordReviewModeTypeInfo("词义练习", wordReviewLearnStatusResp?.isWordLearningComplete ?: false, WordReviewModeTypeEnum.MEANING_MODE.type, showGetPointIocn)
        )
        modes.add(WordReviewModeTypeInfo("", true, ""))
        modeCardAdapter = WrModeCardVpAdapter(this, modes)
        mDataBinding.viewPager2.adapter = modeCardAdapter
        // The character runs only when learning, read and test are all complete. The word-card
        // flag is not checked. For example, those three true with the word card false still plays
        // "run".
        val allCardComplete = if (wordReviewLearnStatusResp == null) {
            false
        } else {
            wordReviewLearnStatusResp.isWordLearningComplete && wordReviewLearnStatusResp.isWordReadComplete && wordReviewLearnStatusResp.isWordTestComplete
        }
        mDataBinding.spineView.controller?.let {
            if (it.isInitialized) {
                if (allCardComplete) {
                    mDataBinding.spineView.controller?.skeleton?.setToSetupPose()
                    mDataBinding.spineView.invalidate()
                    mDataBinding.spineView.controller?.animationState?.clearTracks()
                    mDataBinding.spineView.controller?.animationState?.clearListeners()
                    mDataBinding.spineView.controller?.animationState?.setAnimation(0, "run", true)
                } else {
                    mDataBinding.spineView.controller?.skeleton?.setToSetupPose()
                    mDataBinding.spineView.invalidate()
                    mDataBinding.spineView.controller?.animationState?.clearTracks()
                    mDataBinding.spineView.controller?.animationState?.clearListeners()
                    mDataBinding.spineView.controller?.animationState?.setAnimation(0, "idle", true)
                }
            }
        }

        // The listener is re-attached here because each call creates a new adapter.
        modeCardAdapter?.setOnItemClickListener {
            dispatchModeClick(it)
        }
    }

    private fun showLoading() {
        // The return inside run leaves showLoading entirely, so an existing dialog is reshown
        // instead of a second one being created.
        loadingDialog?.run {
            show()
            return
        }
        loadingDialog = LoadingXhrDialog(this).also {
            it.show()
        }
    }

    private fun loadData() {
        // Starts the request chain described at the top. Null parameters are sent as empty
        // strings.
        wordReviewViewModel.getOfflineCourseMaterialsList(courseInfoParmas?.contractProductId ?: "", courseInfoParmas?.miniClassCourseId ?: "")
    }

    /**
     * The data reloads on every resume, so coming back from a mode screen refreshes the completion
     * flags and point icons. The animation resumes only if the controller is initialized.
     */
    override fun onResume() {
        super.onResume()
        mDataBinding.spineView.controller?.let { controller ->
            if (controller.isInitialized) {
                mDataBinding.spineView.controller?.resume()
            }
        }
        loadData()
    }

    override fun onPause() {
        super.onPause()
        mDataBinding.spineView.controller?.let {
            // The animation is paused only while it is playing, which matches the initialized
            // check in onResume.
            if (it.isPlaying) {
                it.pause()
            }
        }
    }

    override fun setViewListeners() {
        mDataBinding.ivBack.setOnClickListener(singleClickListener)
        mDataBinding.rlAllWord.setOnClickListener(singleClickListener)
        mDataBinding.rlCollectWord.setOnClickListener(singleClickListener)
    }

    /**
     * rl_collect_word opens the word list with 1 and rl_all_word opens it with 0. Any other view
     * id is ignored.
     */
    private val singleClickListener = object : OnSingleClickListener() {
        override fun onSingleClick(v: View?) {
            when (v?.id) {
                R.id.iv_back -> finish()
                R.id.rl_collect_word -> {
                    EnNavigationUtil.navigateToWrWordListActivity(this@WrHomeActivity, courseInfoParmas, 1)
                }
                R.id.rl_all_word -> {
                    EnNavigationUtil.navigateToWrWordListActivity(this@WrHomeActivity, courseInfoParmas, 0)
                }

                else -> {}
            }
        }
    }

    /**
     * Each type opens its screen directly, except word read, which first asks for the most recent
     * reading record.
     */
    private fun dispatchModeClick(type: String) {
        if (type == WordReviewModeTypeEnum.WORD_CARD_MODE.type) {
            EnNavigationUtil.navigateToWrWordCardActivity(this@WrHomeActivity, courseInfoParmas)
        } else if (type == WordReviewModeTypeEnum.WORD_READ.type) {
            loadRecentWordRead()
        } else if (type == WordReviewModeTypeEnum.MEANING_MODE.type) {
            navigateToMeaningPractice()
        } else if (type == WordReviewModeTypeEnum.TEST_MODE.type) {
            val req = SatrtWordReviewReq()
            req.miniClassCourseId = courseInfoParmas?.miniClassCourseId ?: ""
            req.textbookWordExerciseId = courseInfoParmas?.eventId ?: ""
            req.exerciseType =WordReviewModeTypeEnum.TEST_MODE.type
            req.completionStatus ="0"
            navigateToTestQuestionType()
        }
    }

    private fun navigateToMeaningPractice() {
        EnNavigationUtil.navigateToWrWordMeaningPracticeActivity(this@WrHomeActivity, courseInfoParmas)
    }

    private fun navigateToWordRead() {
        EnNavigationUtil.navigateToWrWordReadActivity(this@WrHomeActivity, courseInfoParmas)
    }

    private fun navigateToWordReadResult(recordId: String?) {
        EnNavigationUtil.navigateToWrWordReadResultActivity(this@WrHomeActivity, courseInfoParmas, recordId ?: "")
    }


    private fun navigateToTestQuestionType() {
        EnNavigationUtil.navigateToWrWordTestQuestionTypeActivity(this@WrHomeActivity, courseInfoParmas)
    }

    private fun loadRecentWordRead() {
        // Uses the eventId and miniClassCourseId set by showCourseMaterial. The reply arrives in
        // the wordReadRecentRecordLiveData observer.
        var satrtWordReviewReq = SatrtWordReviewReq()
        satrtWordReviewReq.miniClassCourseId = courseInfoParmas?.miniClassCourseId ?: ""
        satrtWordReviewReq.textbookWordExerciseId = courseInfoParmas?.eventId ?: ""
        satrtWordReviewReq.completionStatus ="1"
        wordReviewViewModel.getRecentWordReadRecord(satrtWordReviewReq)
    }

    override fun isCutoutEnable(): Boolean {
        return true
    }

    override fun isFullScreen(): Boolean {
        return true
    }

    override fun isContentFillStatusbar(): Boolean {
        return true
    }

    private fun dismissLoading() {
        // dismiss is called only while the dialog is showing, so several end branches in one chain
        // do not dismiss it twice.
        loadingDialog?.run {
            if (this.isShowing) {
                dismiss()
            }
        }
    }

    override fun onDestroy() {
        super.onDestroy()
    }

    companion object {

        @JvmStatic
        fun start(context: Context, courseInfoParmas: CourseInfoParmas?) {
            val intent = Intent(context, WrHomeActivity::class.java)
            intent.putExtra("courseInfoParmas", courseInfoParmas)
            context.startActivity(intent)
        }
    }


}

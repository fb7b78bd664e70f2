/*
 * Runs a paged question screen whose first-level questions each hold one or more second-level
 * entities. loadData fetches and caches a question template if none is stored, then calls the
 * subclass's loadTimuList, which is expected to fill the parallel lists and call afterLoadData.
 * All navigation goes through selectFragment and selectPage, which keep mCurrentFragmentIndex,
 * mSubFragmentsIndex and the ViewPager in step and save progress to preferences while mDoing is
 * true. Fragments report back through the IMultipleCallActivity methods (onStatusChanged,
 * toNextFragment, toPreFragment, getTimuAnswer, getTimuDetail), and each report refreshes the
 * progress and control views.
 */
package com.xiao.question.activity.multiple

import android.app.Activity
import android.content.Intent
import android.graphics.Color
import android.os.Bundle
import android.view.View
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentStatePagerAdapter
import androidx.viewpager.widget.ViewPager
import com.ft.sdk.FTAutoTrack
import com.xiao.question.R
import com.xiao.question.constant.AnswerType
import com.xiao.question.fragment.multiple.IMultipleCallActivity
import com.xiao.question.fragment.multiple.MultipleQuestionFragment
import com.xiao.question.model.api.response.QuestionDetailBean
import com.xiao.question.model.custom.AnswerEntity
import com.xiao.question.model.custom.AnswerEntityList
import com.xiao.question.model.custom.QuestionEntity
import com.xiao.question.model.sp.TemplatePreferences
import com.synolor.common.base.view.activity.CommonActivity
import com.synolor.common.network.bean.response.homework.list.paper.QuestionTemplate
import com.synolor.common.network.constant.RootUrls
import com.synolor.common.network.retrofit.BaseSubscriber
import com.synolor.common.network.retrofit.KRetrofit
import com.synolor.common.sharedPreferences.TimuPreferences
import com.synolor.common.statistics.GrowingIOSource
import com.synolor.common.util.ext.gone
import com.synolor.common.util.ext.visible
import com.synolor.common.widget.tipslayout.CommonTipsView
import com.synolor.common.widget.tipslayout.GifTipsView
import com.synolor.framework.util.DisplayUtil
import com.synolor.framework.widget.OnSingleClickListener
import io.reactivex.Single
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import java.util.concurrent.TimeUnit

/**
 * Subclasses supply the views and the load, back-dialog, answer-sheet and upload steps. This class
 * owns the shared lists, which are all indexed by the same first-level position.
 */
abstract class BaseMultipleQuestionActivity : CommonActivity(),IMultipleCallActivity {

    companion object{
        /**
         * onActivityResult handles results returned under this code: it either closes the activity
         * or jumps to the position the sheet returns.
         */
        const val REQUEST_CODE_ANSWER_SHEET = 11
    }


    /**
     * Read from the "businessType" extra (default 0) and passed to every fragment the adapter
     * builds.
     */
    protected var mBusinessType : Int = 0

    /**
     * Controls whether progress is saved, whether back asks for confirmation, and whether the last
     * page leads to the answer sheet or closes the activity.
     */
    protected var mDoing = false // true 表示正在做题过程中，false表示做题完成提交后
    /**
     * Starts from an intent extra; selectFragment later replaces it with the tikuId of the first
     * entity at the new first-level position.
     */
    protected var mCurrentTikuId = 0
    /**
     * Changes only in onStatusChanged, and only while mCurrentTikuId equals the current
     * first-level question's first tikuId.
     */
    protected var mCurrentSubTikuId = 0
    /**
     * Used as the index into mQuestionEntitiesList, mQuestionDetailList, mQuestionAnswerEntityList
     * and mSubFragmentsIndex alike.
     */
    protected var mCurrentFragmentIndex = 0 // 1级小题数组的序号
    /**
     * Null until the first afterLoadData, so selectPage and selectFragment skip pager work before
     * then.
     */
    protected var mFragmentAdapter: QuestionViewPagerAdapter? = null
    protected var mTotalQuestion = 0

    protected var mAssignmentId: String = ""
    protected var mLessonId: String = ""
    protected var mCurriculumType: String = ""
    protected var mPartId: String = ""
    protected val mPageFrom = GrowingIOSource.SOURCE
    protected val mSubject = GrowingIOSource.SUBJECT

    /**
     * getItem and onStatusChanged index this list directly, so it needs an entry for every
     * first-level position. It is also written to the saved instance state.
     */
    protected var mSubFragmentsIndex: ArrayList<Int> = arrayListOf() // 第一级小题对应的第二级序号数组
    /**
     * The outer size is the page count. An inner list with more than one entity means the question
     * has sub-questions.
     */
    protected val mQuestionEntitiesList = arrayListOf<ArrayList<QuestionEntity>>() // 存储每一个题目的数据
    /**
     * Parallel to mQuestionEntitiesList; showSuccessView and updateControlView read
     * subQuestionList by the selected sub index.
     */
    protected var mQuestionDetailList: ArrayList<QuestionDetailBean> = arrayListOf() // 存储每一个题目的数据
    /**
     * One entry per first-level question, holding one AnswerEntity per sub-question.
     * updateControlView enables the left control from these answers.
     */
    protected val mQuestionAnswerEntityList = arrayListOf<AnswerEntityList>()


    /**
     * Its click goes through handleBack, the same path as the system back key.
     */
    abstract fun getBackSpaceView(): View


    /**
     * May be null; every caller uses a safe call.
     */
    abstract fun getProgressView(): View?

    abstract fun getQuestionViewPager(): ViewPager


    /**
     * 加载题目数据
     */
    abstract fun loadTimuList()

    /**
     * 显示返回对话框
     */
    abstract fun showBackDialog()

    /**
     * 跳转到答题卡页面
     */
    abstract fun jumpAnswerSheets()


    /**
     * 更新题目进度
     */
    abstract fun updateProgressView()


    /**
     * 加载页面信息的上传
     */
    abstract fun uploadPageView()

    abstract fun getGifTipsView(): GifTipsView

    abstract fun getCommonTipsView(): CommonTipsView

    /**
     * Optional. Clicking it opens the answer sheet, and it is shown only while mDoing.
     */
    abstract fun getAnswerSheetButton(): View?

    override fun getTimuAnswer(position: Int): ArrayList<AnswerEntity> {
        // An out-of-range position returns a fresh empty list instead of throwing. For example,
        // position 5 with 3 entries gives an empty list.
        return if (position in 0 until mQuestionAnswerEntityList.size) {
            mQuestionAnswerEntityList[position].answerEntityList
        } else {
            ArrayList()
        }
    }

    override fun getNavigationBarColor(): Int {
        return Color.parseColor("#FFFFFF")
    }

    override fun getTimuDetail(position: Int): QuestionDetailBean {
        // Same guard as getTimuAnswer; an out-of-range position falls back to a new default bean.
        return if (position in 0 until mQuestionDetailList.size) {
            mQuestionDetailList[position]
        } else {
            QuestionDetailBean()
        }
    }

    override fun getStatisticTag(): String {
        // Uses the runtime class, so each subclass reports under its own name.
        return this.javaClass.name
    }

    override fun hasFragment(): Boolean {
        return true
    }

    /**
     * True only when both positions exist and the first-level list has more than one entity. A
     * single-entity question counts as having no sub-questions.
     */
    protected fun hasSubQuestion(bigPosition: Int, smallPosition: Int): Boolean {
        return isValidPosition(
            bigPosition,
            smallPosition
        ) && mQuestionEntitiesList[bigPosition].size > 1
    }

    override fun initData(savedInstanceState: Bundle?) {
        // Missing extras fall back to 0 for numbers, "" for strings and true for isDoing.
        intent?.let {
            mBusinessType = intent?.getIntExtra("businessType", 0) ?: 0
            mAssignmentId = intent.getStringExtra("assignmentId") ?: ""
            mLessonId = intent.getStringExtra("lessonId") ?: ""
            mPartId = intent.getStringExtra("partId") ?: ""
            mDoing = intent.getBooleanExtra("isDoing", true)
            mCurrentTikuId = intent.getIntExtra("oo_khlx_tikuid", 0)
            mCurrentSubTikuId = intent.getIntExtra("oo_khlx_sub_tikuid", 0)
        }

    }

    override fun isContentFillStatusbar(): Boolean {
        return true
    }

    override fun isCutoutEnable(): Boolean {
        return true
    }

    override fun isDataLoaded(): Boolean {
        return mQuestionEntitiesList.isNotEmpty()
    }

    protected fun isFirstQuestion(): Boolean {
        // First means index 0 and, if that question has sub-questions, its selected sub index is
        // 0. A single-entity question at index 0 is first without further checks.
        return mCurrentFragmentIndex == 0 && if (hasSubQuestion(
                mCurrentFragmentIndex,
                0
            )
        ) mSubFragmentsIndex[mCurrentFragmentIndex] == 0 else true
    }

    protected fun isLastQuestion(): Boolean {
        // Example: with 3 first-level questions where the last has 4 entities, this is true only
        // at index 2 with sub index 3.
        return mCurrentFragmentIndex == mQuestionEntitiesList.size - 1 && if (hasSubQuestion(
                mCurrentFragmentIndex,
                0
            )
        ) mSubFragmentsIndex[mCurrentFragmentIndex] == mQuestionEntitiesList[mQuestionEntitiesList.size - 1].size - 1 else true
    }

    /**
     * Both ranges come from the live list, so an empty outer list makes every position invalid.
     */
    private fun isValidPosition(bigPosition: Int, smallPosition: Int): Boolean {
        return bigPosition in mQuestionEntitiesList.indices && smallPosition in mQuestionEntitiesList[bigPosition].indices
    }


    override fun onBackPressed() {
        handleBack()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // Drops the saved fragment state under both framework keys, so super.onCreate restores no
        // old question fragments. The pager builds new ones after data loads again.
        if(savedInstanceState != null){
            savedInstanceState.remove("android:support:fragments")
        }
        if (savedInstanceState != null) {
            savedInstanceState.remove("android:fragments")
        }
        super.onCreate(savedInstanceState)
        // mDoing is read after super.onCreate, so it reflects whatever was set before this point.
        // Its default is false, which skips the upload.
        if (mDoing) uploadPageView()
        showloadingView()
        // The loading view stays up until loadData shows the error view or the subclass calls
        // afterLoadData.
        loadData()
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        when (requestCode) {
            // A result of -10 closes this activity, and RESULT_OK with data moves to the returned
            // position. Any other result is ignored.
            REQUEST_CODE_ANSWER_SHEET -> when {
                resultCode == -10 -> {
                    finish()
                }
                resultCode == Activity.RESULT_OK && data != null -> {
                    //答题卡返回
                    val bigPosition = data.getIntExtra("bigPosition", 0)
                    val smallPosition = data.getIntExtra("smallPosition", 0)
                    selectPage(bigPosition, smallPosition)
                }
            }
        }
    }

    override fun onSaveInstanceState(outState: Bundle) {
        outState.putString("assignmentId", mAssignmentId)
        outState.putString("partId", mPartId)
        outState.putBoolean("isDoing", mDoing)
        outState.putInt("fragmentIndex", mCurrentFragmentIndex)
        outState.putIntegerArrayList("subFragmentsIndex", mSubFragmentsIndex)
        super.onSaveInstanceState(outState)
    }

    override fun onStatusChanged(
        bigPosition: Int,
        smallPosition: Int,
        isLastSmallQuestion: Boolean,
        isShowChooseResultView: Boolean,
        isSubmitted: Boolean,
        canSubmit: Boolean,
        answerTypeId: Int?,
        answerTypeName: String?,
        questionTypeId: Int?,
        questionTypeName: String?
    ) {
        // Only the visible first-level page updates the sub index and the saved sub progress.
        // Reports from other pages still refresh progress and controls.
        if (bigPosition == mCurrentFragmentIndex) {
            mSubFragmentsIndex[bigPosition] = smallPosition
            if (mCurrentTikuId == mQuestionEntitiesList[bigPosition][0].tikuId) {
                mCurrentSubTikuId =
                    mQuestionEntitiesList[mCurrentFragmentIndex][mSubFragmentsIndex[bigPosition]]
                        .tikuSubQuestionId
            }
            // Sub progress is keyed by assignment and by the tikuId of the entity at the reported
            // small position.
            TimuPreferences.setTimuSubProgress(
                this, mAssignmentId,
                mQuestionEntitiesList[mCurrentFragmentIndex][smallPosition].tikuId, smallPosition
            )
        }
        updateProgressView()
        updateControlView()
    }

    protected fun selectPage(currentFragmentIndex: Int, currentSubFragmentIndex: Int) {
        // Only the first-level position is checked here; hasSubQuestion checks the sub position.
        if (isValidPosition(currentFragmentIndex, 0)) {
            selectFragment(currentFragmentIndex)
            if (hasSubQuestion(currentFragmentIndex, currentSubFragmentIndex)) {
                val fragment: MultipleQuestionFragment?
                if (mFragmentAdapter != null && mSubFragmentsIndex.size > currentFragmentIndex) {
                    // Written before instantiateItem, so a fragment created now through getItem
                    // already receives the new sub index.
                    mSubFragmentsIndex[currentFragmentIndex] = currentSubFragmentIndex
                    // FragmentStatePagerAdapter returns the existing fragment for this position,
                    // or creates one through getItem.
                    fragment = mFragmentAdapter?.instantiateItem(
                            getQuestionViewPager(),
                            currentFragmentIndex
                    ) as MultipleQuestionFragment
                    // The sub-page switch runs 500 ms later on the main thread, after
                    // selectFragment has changed the page. The timer's result and error arguments
                    // are ignored.
                    Single.timer(500, TimeUnit.MILLISECONDS).subscribeOn(
                        Schedulers.io()
                    ).observeOn(AndroidSchedulers.mainThread()).subscribe { t1, t2 ->
                        fragment.selectPageByPos(
                            currentSubFragmentIndex
                        )
                    }
                }
            }
        }
    }

    override fun setViewListeners() {
        // Both views share one listener, which dispatches by view identity.
        getBackSpaceView().setOnClickListener(mOnSingleClickListener)
        getAnswerSheetButton()?.setOnClickListener(mOnSingleClickListener)
    }

    /**
     * Hides the pager and every control and shows a "no questions" tip with no button.
     */
    protected open fun showEmptyView() {
        getGifTipsView().hide()
        getCommonTipsView().visible()
        getCommonTipsView().setData(R.drawable.tips_learn_curriculum_empty, "没有题目", null)
        getProgressView()?.gone()
        getQuestionViewPager().gone()
        getLeftControlButton()?.gone()
        getPreButton()?.gone()
        getNextButton()?.gone()
    }

    protected open fun showErrorView(errMsg: String?) {
        getGifTipsView().hide()
        getCommonTipsView().visible()
        // The retry button calls loadData again, which repeats the template check before reloading
        // the list.
        getCommonTipsView().setData(R.drawable.tips_not_net, errMsg, getString(R.string.tips_onClick_refresh))
        getCommonTipsView().buttonTextView.setOnClickListener(object : OnSingleClickListener() {
            override fun onSingleClick(v: View) {
                FTAutoTrack.trackViewOnClick(this.javaClass, v)
                loadData()
            }
        })
        getProgressView()?.gone()
        getQuestionViewPager().gone()
        getLeftControlButton()?.gone()
        getPreButton()?.gone()
        getNextButton()?.gone()
    }

    /**
     * Reads mQuestionDetailList at the current index directly, so it must run only after the lists
     * are filled, as afterLoadData does.
     */
    protected open fun showSuccessView() {
        getGifTipsView().hide()
        getCommonTipsView().gone()
        if (mDoing) {
            getAnswerSheetButton()?.visible()
            getProgressView()?.visible()
        } else {
            getAnswerSheetButton()?.gone()
            getProgressView()?.gone()
        }
        getQuestionViewPager().visible()
        // The left control is shown only when AnswerType.isTypeMatch accepts the current
        // question's or sub-question's answer type. It is never hidden here because the earlier
        // state views already hid it.
        if (hasSubQuestion(mCurrentFragmentIndex, 0)) {
            val answerType =
                mQuestionDetailList[mCurrentFragmentIndex].subQuestionList[mSubFragmentsIndex[mCurrentFragmentIndex]]
                    .answerTypeId
            if (AnswerType.isTypeMatch(answerType)) {
                getLeftControlButton()?.visible()
            }
        } else {
            val answerType = mQuestionDetailList[mCurrentFragmentIndex].answerTypeId
            if (AnswerType.isTypeMatch(answerType)) {
                getLeftControlButton()?.visible()
            }
        }
        if (isFirstQuestion()) {
            getPreButton()?.gone()
        } else {
            getPreButton()?.visible()
        }
        // While doing, the next button stays visible on the last question, because toNextFragment
        // then opens the answer sheet.
        if (!mDoing && isLastQuestion()) {
            getNextButton()?.gone()
        } else {
            getNextButton()?.visible()
        }
    }

    protected open fun showloadingView() {
        getGifTipsView().visible()
        getGifTipsView().showLoading(R.drawable.tips_timu_gif, "")
        getCommonTipsView().gone()
        getProgressView()?.gone()
        getQuestionViewPager().gone()
        getLeftControlButton()?.gone()
        getPreButton()?.gone()
        getNextButton()?.gone()
    }

    override fun toNextFragment() {
        // On the last question, doing mode opens the answer sheet and review mode closes the
        // activity.
        if (isLastQuestion()) {
            if (mDoing) {
                jumpAnswerSheets()
            } else {
                finish()
            }
        } else {
            selectFragment(mCurrentFragmentIndex + 1)
        }
    }

    override fun toPreFragment() {
        // Moves back one first-level page only; on the first question it does nothing.
        if (!isFirstQuestion()) {
            selectFragment(mCurrentFragmentIndex - 1)
        }
    }

    protected fun updateControlView() {
        // Indexes the detail list without a guard, so it assumes data is loaded.
        val questionDetailBean: QuestionDetailBean = mQuestionDetailList[mCurrentFragmentIndex]
        if (getLeftControlButton() != null) {
            if (mDoing) {
                // With sub-questions, the answer type and stored answers come from the selected
                // sub index; otherwise entry 0 is used. The button is enabled only when that
                // entry's answers are non-empty.
                if (hasSubQuestion(mCurrentFragmentIndex, 0) && AnswerType.isTypeMatch(
                        questionDetailBean.subQuestionList[mSubFragmentsIndex[mCurrentFragmentIndex]].answerTypeId
                    )
                ) {
                    getLeftControlButton()?.visible()
                    getLeftControlButton()?.isEnabled = !mQuestionAnswerEntityList[mCurrentFragmentIndex].answerEntityList[mSubFragmentsIndex[mCurrentFragmentIndex]].answers.isEmpty()
                } else if (AnswerType.isTypeMatch(questionDetailBean.answerTypeId)) {
                    getLeftControlButton()?.visible()
                    getLeftControlButton()?.isEnabled = !mQuestionAnswerEntityList[mCurrentFragmentIndex].answerEntityList[0].answers.isEmpty()
                } else {
                    getLeftControlButton()?.gone()
                }

            } else {
                getLeftControlButton()?.gone()
            }
        }
        if (getPreButton() != null) {
            if (isFirstQuestion()) {
                getPreButton()?.gone()
            } else {
                getPreButton()?.visible()
            }
        }
        if (getNextButton() != null) {
            // On the last question, review mode hides the button and returns. Doing mode keeps its
            // visibility and only relabels it; other pages show it as the next-question button.
            if (isLastQuestion()) {
                if (!mDoing) {
                    // 做题完成提交后，隐藏下一题
                    getNextButton()?.gone()
                    return
                } else if (getNextButton() is TextView) {
                    (getNextButton() as TextView).text = "提交"
                }
            } else {
                getNextButton()?.visible()
                if (getNextButton() is TextView) {
                    (getNextButton() as TextView).text = "下一题"
                }
            }
        }
    }

    private fun handleBack() {
        if (mDoing) {
            // When getInputAnswerView reports isShowingInput, back calls hideInputLayout(false)
            // instead of opening the dialog.
            if (getInputAnswerView() != null && getInputAnswerView()?.isShowingInput()!!) {
                getInputAnswerView()?.hideInputLayout(false)
            } else {
                showBackDialog()
            }
        } else {
            finish()
        }
    }

    private fun initViewPager() {
        // The pager's own view state is not saved or restored with its parent, which matches
        // dropping the fragment state in onCreate.
        getQuestionViewPager().setSaveFromParentEnabled(false)
        // The adapter is built once; later loads only notify it, so getCount and the fragments
        // pick up the new lists.
        if (mFragmentAdapter == null) {
            val fragmentManager: FragmentManager = supportFragmentManager
            mFragmentAdapter = QuestionViewPagerAdapter(fragmentManager)
            getQuestionViewPager().setAdapter(mFragmentAdapter)
            getQuestionViewPager().setOnPageChangeListener(object : ViewPager.OnPageChangeListener {
                override fun onPageScrolled(
                    position: Int,
                    positionOffset: Float,
                    positionOffsetPixels: Int
                ) {
                }

                override fun onPageSelected(position: Int) {
                    FTAutoTrack.trackViewPagerChange(this.javaClass,position)
                    // Swipes go through selectFragment. Changes started by selectFragment have
                    // already set the index, so this guard skips repeating the work.
                    if (mCurrentFragmentIndex != position) {
                        selectFragment(position)
                        updateProgressView()
                        updateControlView()
                    }
                }

                override fun onPageScrollStateChanged(state: Int) {}
            })
            // Shows the page held in mCurrentFragmentIndex when the pager is first built.
            getQuestionViewPager().setCurrentItem(mCurrentFragmentIndex)
            updateControlView()
        } else {
            mFragmentAdapter?.notifyDataSetChanged()
        }
    }

    private fun selectFragment(position: Int) {
        // Does nothing when the position is unchanged, so progress is not saved again.
        if (mCurrentFragmentIndex != position) {
            mCurrentFragmentIndex = position
            mCurrentTikuId = mQuestionEntitiesList[position][0].tikuId
            if (mFragmentAdapter != null) {
                getQuestionViewPager().setCurrentItem(mCurrentFragmentIndex)
            }
            // 保存当前题目索引
            if (mDoing) {
                // Saved only in doing mode, keyed by assignment.
                TimuPreferences.setTimuProgress(this, mAssignmentId, mCurrentFragmentIndex)
            }
        }
    }

    /**
     * Clicks on any view other than the back view and the answer sheet button are ignored.
     */
    protected val mOnSingleClickListener: OnSingleClickListener = object : OnSingleClickListener() {
        override fun onSingleClick(v: View?) {
            FTAutoTrack.trackViewOnClick(this.javaClass,v)
            if (v != null) {
                when (v) {
                    getBackSpaceView() -> handleBack()
                    getAnswerSheetButton() -> jumpAnswerSheets()
                }
            }
        }
    }

    /**
     * With this behavior, only the current page's fragment is resumed; the others stay at most
     * started.
     */
    inner class QuestionViewPagerAdapter(fm: FragmentManager) :
        FragmentStatePagerAdapter(
            fm,
            BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT
        ) {
        override fun getCount(): Int {
            // The count follows the outer list, so notifyDataSetChanged must follow any change to
            // it.
            return mQuestionEntitiesList.size
        }

        override fun getItem(position: Int): Fragment {
            // Each fragment gets its first-level index, its saved sub index, 24dp converted to
            // pixels, and its entity list.
            return MultipleQuestionFragment.newInstance(mBusinessType,mAssignmentId, mPartId, mDoing, position,
                mSubFragmentsIndex[position],
                DisplayUtil.dp2px(this@BaseMultipleQuestionActivity, 24f),
                mQuestionEntitiesList[position])
        }

    }

    private fun loadData() {
        // The template is fetched only when preferences hold none. Success stores it and then
        // loads the list; failure shows the error view with retry.
        if (TemplatePreferences.getQuestionTemplate(applicationContext) == null) {
            val subscriber : BaseSubscriber<QuestionTemplate> =
                KRetrofit.subscriber(
                    KRetrofit.getInstance()
                        .getCustomHttpService()
                        .createCustomUrlApi(RootUrls.getTimuTemplateBaseUrl())
                        .getQuestionTemplate(RootUrls.getTimuTemplateSuffix()),
                    object : BaseSubscriber<QuestionTemplate>() {
                        override fun onSuccess(questionTemplate: QuestionTemplate?) {
                            TemplatePreferences.setQuestionTemplate(
                                applicationContext,
                                questionTemplate
                            )
                            loadTimuList()
                        }

                        override fun onFailed(
                            errCode: Int,
                            errTipsMsg: String,
                            httpResponse: String?,
                            hasShowToast: Boolean
                        ) {
                            showErrorView(errTipsMsg)
                        }
                    })
            // The subscription is handed to addRetrofitSubscriber.
            addRetrofitSubscriber(subscriber)
        } else {
            loadTimuList()
        }
    }


    /**
     * The subclass calls this after filling the lists. The pager is built before showSuccessView,
     * and both read the loaded data.
     */
    protected fun afterLoadData() {
        updateProgressView()
        initViewPager()
        showSuccessView()
    }

}

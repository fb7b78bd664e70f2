/*
 * Shows the detail screen for the logged-in student's current word bank. It includes today's plan
 * counts, a Sunday-to-Saturday check-in strip, the bank's progress and cover, and a bottom
 * study/review button. Each onResume calls loadData, which sends three independent requests:
 * sign-in statistics, this week's sign-in records over startDate..endDate, and the student plan. A
 * successful plan calls updatePlanUi, which picks a button type and passes it to
 * loadCurrentWordBank; that method may override the type when the bank is finished or has no new
 * words today. Starting study goes through showQuestionTypeFlow, which builds the allowed question
 * types, may ask the user to choose, stores the choice here and in the companion, and opens the
 * word list screen.
 */
package com.synolor.xinghuoxue.control.wordbank.activity

import android.content.Context
import android.content.DialogInterface
import com.synolor.common.base.view.fragment.BaseDialogFragment
import android.content.Intent
import android.graphics.Rect
import android.os.Bundle
import android.text.TextUtils
import android.view.View
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.ft.sdk.FTAutoTrack
import com.synolor.common.basenew.activity.CommonDataBindingActivity
import com.synolor.common.basenew.adapter.CommomRvBindingAdapter
import com.synolor.common.biz.user.AccountManager
import com.synolor.common.biz.user.view.userinfo.switchstudent.SwitchStudentActivity
import com.synolor.common.event.RxEvents
import com.synolor.common.glide.DisplayImageOptions
import com.synolor.common.glide.GlideLoader
import com.synolor.common.network.bean.gf.ClockInEnum
import com.synolor.common.network.bean.gf.ClockInfo
import com.synolor.common.network.bean.gf.EnPointErrCodeType
import com.synolor.common.network.bean.gf.SignInStatisticsBean
import com.synolor.common.network.bean.gf.StudentStudtPlanBean
import com.synolor.common.network.bean.gf.WordBankBtnEnum
import com.synolor.common.network.bean.gf.WordBankInfo
import com.synolor.common.network.bean.gf.WordSignInRecordBean
import com.synolor.common.network.bean.gf.WordSignInRecordParmas
import com.synolor.common.network.retrofit.BaseGfSubscriber
import com.synolor.common.network.retrofit.KRetrofitGf
import com.synolor.common.util.XToast
import com.synolor.common.util.ext.getFileCompleteUrl
import com.synolor.common.util.ext.gone
import com.synolor.common.util.ext.visible
import com.synolor.framework.BaseApplication
import com.synolor.framework.rxbus.RxBus
import com.synolor.framework.util.FileUtil
import com.synolor.framework.util.ViewUtil
import com.synolor.xinghuoxue.R
import com.synolor.xinghuoxue.control.english.dialog.EnPointDialog2
import com.synolor.xinghuoxue.control.english.dialog.WordBankConfirmDialog
import com.synolor.xinghuoxue.control.english.dialog.WordBankEditStudyPlanCountDialog
import com.synolor.xinghuoxue.control.english.dialog.WordbankShareDialog
import com.synolor.xinghuoxue.control.english.util.AnimUtil
import com.synolor.xinghuoxue.control.english.util.DateUtils
import com.synolor.xinghuoxue.control.english.widget.OnSingleClickWordbankListener
import com.synolor.xinghuoxue.control.english.widget.WordBankBottomBtn
import com.synolor.xinghuoxue.control.tab.learn.wordexercise.WordExerciseUtils
import com.synolor.xinghuoxue.control.wordbank.WbUtils
import com.synolor.xinghuoxue.control.wordbank.WordBankViewModel
import com.synolor.xinghuoxue.control.wordbank.adapter.WordBankCalendarWeeksAdapter
import com.synolor.xinghuoxue.control.wordbank.dialog.WbCommonTipDialog
import com.synolor.xinghuoxue.control.wordbank.dialog.WbSelectQuestionTypeDialog
import com.synolor.xinghuoxue.control.wordbank.dialog.WbSelectQuestionTypeDialog.SelectQuestionType
import com.synolor.xinghuoxue.databinding.ActivityWbDetailInfoBinding
import com.synolor.xinghuoxue.util.SoundUtils
import java.util.Calendar
import kotlin.math.roundToInt

class WbDetailInfoActivity : CommonDataBindingActivity<ActivityWbDetailInfoBinding>() {


    /**
     * Filled from the "wordLibraryId" extra in initData; it is an empty string when the extra is
     * absent.
     */
    private var wordLibraryId: String = ""

    /**
     * Filled from the "isFromWordbank" extra in initData; it is false when the extra is absent.
     */
    private var isFromWordbank:Boolean = false

    //当前词库信息
    private var wordBankInfo: WordBankInfo? = null

    /**
     * Created in initCalendarRecycler over clockInList, so every notifyDataSetChanged redraws that
     * same list. While it is still null, the ?. calls (including the item-click registration in
     * setViewListeners) do nothing.
     */
    private var calendarAdapter: WordBankCalendarWeeksAdapter? = null

    /**
     * Latest plan from loadStudentPlan. Readers fall back to a planCount of 0, or 5 in the edit
     * dialog, while it is null.
     */
    private var studentPlan: StudentStudtPlanBean? = null

    /**
     * Latest sign-in statistics from loadSignInInfo; null when the server returns no data, and the
     * share dialog then receives zeros.
     */
    private var signInStatistics: SignInStatisticsBean? = null

    /**
     * Instance-level guard that lets the edit-plan tip animate at most once per screen instance,
     * on top of the stored counter WbUtils.showEditPlanCount.
     */
    private var editPlanCountTipShown = false

    /**
     * Copied from the plan in updatePlanUi; it stays 0 until a plan has loaded.
     */
    var planCount: Int = 0

    /**
     * Last confirmed question types for this instance; filterSelectedTypes reuses those still
     * offered as the dialog's preselection.
     */
    private var selectedQuestionTypes: List<WbSelectQuestionTypeDialog.SelectQuestionType>? = null

    /**
     * Most recent SentencePointEvent received over RxBus. While it is non-null, onResume requests
     * total points, and showPointDialog clears it after use.
     */
    private var sentencePointEvent: RxEvents.SentencePointEvent? = null

    /**
     * Set once the bank first reports canGetPoint "1", so WbUtils.shouldShowCanGetPointTipToday is
     * asked only once per instance.
     */
    private var canGetPointChecked = false

    /**
     * Answer from shouldShowCanGetPointTipToday; bindWordBankInfo shows the point tip only when
     * this is true.
     */
    private var showCanGetPointTip = false
    /**
     * Keeps the point-tip animation to a single run per instance, even though bindWordBankInfo
     * runs on every bank load.
     */
    private var canGetPointTipAnimShown = false

    /**
     * Created lazily on first access and scoped to this activity through ViewModelProvider.
     */
    private val wordBankViewModel: WordBankViewModel by lazy {
        ViewModelProvider(this)[WordBankViewModel::class.java]
    }

    /**
     * Thin accessor for the lazy view model, with its JVM name set explicitly to
     * wordBankViewModelOf.
     */
    @JvmName("wordBankViewModelOf")
    private fun getWordBankViewModel(): WordBankViewModel = wordBankViewModel

    /**
     * 本周打卡
     */
    private val clockInList = ArrayList<ClockInfo>()
    /**
     * startDate and endDate hold this week's Sunday and Saturday as yyyy-MM-dd. initCalendarDays
     * sets them and loadSignInRecords sends them; they stay empty until the calendar days are
     * built.
     */
    private var startDate=""
    private var endDate=""

    /**
     * Observer target for the view model's total-point result. The pair's first value becomes the
     * event's totalPoint, or 0 when null.
     */
    private fun showPointDialog(it: Pair<Int?, String?>) {
        // Without a pending point event there is nothing to show, so the result is ignored.
        if (null == sentencePointEvent) {
            return
        }
        sentencePointEvent?.totalPoint = it.first ?: 0

        // The error code, status and streak days are reset before the checks below, so only the
        // event's own point value and this error code decide the branch.
        sentencePointEvent?.errCode = 0
        sentencePointEvent?.isPointStatus = true
        sentencePointEvent?.continuousDays = 0

        val dialog = EnPointDialog2.newInstance(sentencePointEvent!!)
        // The dialog is shown for a successful positive award, or for a day-limit error code; any
        // other combination creates it but never shows it.
        if (sentencePointEvent?.isPointStatus == true && sentencePointEvent?.point!! > 0 && sentencePointEvent?.errCode == EnPointErrCodeType.SUCCESS.code) {
            dialog.show(supportFragmentManager, "")
        } else {
            if (sentencePointEvent?.errCode == EnPointErrCodeType.DAY_TOTAL_LIMIT_ERR.code) {
                dialog.show(supportFragmentManager, "")
            }
        }
        // Cleared in every case, so the next onResume does not request points again until a new
        // event arrives.
        sentencePointEvent = null
    }

    /**
     * Single handler shared by all tap targets registered in setViewListeners. It compares the
     * tapped view with binding views in order, and each matching branch returns, so only the first
     * match runs.
     */
    private val singleClickListener = object : OnSingleClickWordbankListener() {
        override fun onSingleClick(v: View) {
            FTAutoTrack.trackViewOnClick(javaClass, v)
            // Opens the student switcher with request code 105; onActivityResult handles its
            // result.
            if (v == mDataBinding?.clSwitchStudent) {
                val intent = Intent(this@WbDetailInfoActivity, SwitchStudentActivity::class.java)
                intent.putExtra("isFromWordbank", true)
                startActivityForResult(intent, 105)
                return
            }
            // Any of the four streak views opens the check-in calendar with the studied count,
            // total word count and plan count, each 0 when not yet loaded.
            if (v == mDataBinding?.tvconsecutiveDaysKey || v == mDataBinding?.tvconsecutiveDays || v == mDataBinding?.tvconsecutiveDaysUnit || v == mDataBinding?.ivCheckInRecord) {
                WordBankCheckInCalendarActivity.start(
                    this@WbDetailInfoActivity,
                    wordBankInfo?.studiedWordCount ?: 0,
                    wordBankInfo?.wordCount ?:0,
                    studentPlan?.planCount ?: 0
                )
                return
            }
            if (v == mDataBinding?.btnShare) {

                // Statistics default to 0 when loadSignInInfo has not succeeded, so the share
                // dialog can always open.
                val consecutiveDays: Int = signInStatistics?.consecutiveDays ?: 0
                val maxConsecutiveDays: Int = signInStatistics?.maxConsecutiveDays ?: 0
                val totalLearnedWord: Int = signInStatistics?.totalLearnedWord ?: 0
                val totalSignInDays: Int = signInStatistics?.totalSignInDays ?: 0


                val newInstance = WordbankShareDialog.newInstance(
                    false,
                    0,
                    totalLearnedWord,
                    consecutiveDays,
                    maxConsecutiveDays,
                    totalSignInDays
                )
                newInstance.show(supportFragmentManager, "WordbankShareDialog")
                return
            }
            if (v == mDataBinding?.mClNewWord) {
                showEditPlanCountDialog()
                return
            }
            if (v == mDataBinding?.mClErrorWord) {
                showUnfamiliarTip(false)
                return
            }
            // The change button and both cover images all lead to the word bank home screen.
            if (v == mDataBinding?.btnChangeWordBank || v==mDataBinding?.mIvLeftCover || v==mDataBinding?.mIvLeftBookBg) {
                navigateToWordBankHome()
                return
            }
            if (v==mDataBinding?.mClLeft2) {
                // Opens the full word list for the current bank, passing an empty id and name, and
                // a count of 0, when no bank has loaded.
                WbAllWordListActivity.start(this@WbDetailInfoActivity,
                    wordBankInfo?.wordLibraryId ?:"",wordBankInfo?.name?:"",
                    wordBankInfo?.wordCount?:0)
                return
            }
            if (v==mDataBinding?.mClRight2) {
                showResetDialog()
                return
            }
            if (v==mDataBinding?.mIvRanking) {
                WbRankingActivity.start(this@WbDetailInfoActivity)
                return
            }
        }
    }

    /**
     * Holds question-type presets plus a class-level copy of the last confirmed selection, which
     * other code can read through getCurrentSelectedQuestionTypes without an instance.
     */
    companion object {

        //全部题型
        private val allQuestionTypes = listOf(
            SelectQuestionType.MEANING_OR_IMAGE,
            SelectQuestionType.SENTENCE_FILL,
            SelectQuestionType.WORD_SPELLING
        )

        //复习题型
        private val reviewQuestionTypes = listOf(
            SelectQuestionType.MEANING_OR_IMAGE,
            SelectQuestionType.SENTENCE_FILL
        )

        //默认题型
        private val defaultQuestionTypes = listOf(SelectQuestionType.MEANING_OR_IMAGE)

        /**
         * Kept on the companion, so it is shared by all instances; it stays null until the first
         * saveSelectedTypes call.
         */
        private var currentSelectedQuestionTypes: List<WbSelectQuestionTypeDialog.SelectQuestionType>? =
            null

        private fun storeCurrentSelectedTypes(types: List<WbSelectQuestionTypeDialog.SelectQuestionType>) {
            // An empty choice is stored as defaultQuestionTypes, so readers never see an empty
            // list.
            currentSelectedQuestionTypes = if (types.isEmpty()) {
                defaultQuestionTypes
            } else {
                types
            }
        }

        /**
         * Returns a fresh copy via toList, so callers cannot change the stored list. Before any
         * selection it returns a copy of defaultQuestionTypes.
         */
        @JvmStatic
        fun getCurrentSelectedQuestionTypes(): List<WbSelectQuestionTypeDialog.SelectQuestionType> {
            return currentSelectedQuestionTypes?.toList() ?: defaultQuestionTypes.toList()
        }

        /**
         * The extra keys written here must match those read in initData.
         */
        @JvmStatic
        fun start(context: Context, wordLibraryId: String, isFromWordbank:Boolean) {
            val intent = Intent(
                context, WbDetailInfoActivity::class.java
            )
            intent.putExtra("wordLibraryId", wordLibraryId)
            intent.putExtra("isFromWordbank", isFromWordbank)
            context.startActivity(intent)
        }
    }

    override fun getDataBindingLayoutId(): Int {
        return R.layout.activity_wb_detail_info
    }

    override fun getStatisticTag(): String {
        return "WordBankDetailActivity"
    }

    override fun initData(savedInstanceState: Bundle?) {
        // A missing id becomes an empty string, and a missing flag becomes false.
        wordLibraryId = intent.getStringExtra("wordLibraryId") ?: ""
        isFromWordbank= intent.getBooleanExtra("isFromWordbank",false)
    }

    override fun isUseSystemUI(): Boolean {
        return false
    }

    /**
     * Loads the sounds used by point dialogs and taps, then sets up static views before any
     * network data arrives.
     */
    override fun initializeViews() {
        SoundUtils.initSoundPool()
        SoundUtils.loadSound(
            this,
            listOf(R.raw.en_point, R.raw.en_point_limit, R.raw.error, R.raw.click_btn)
        )

        // The button starts as start_study; updatePlanUi and loadCurrentWordBank replace it once
        // data loads.
        mDataBinding?.bottomBtn?.setBtnType(WordBankBtnEnum.start_study.type, true)

        mDataBinding?.tvStudentName?.text =
            "${AccountManager.getInstance().loginStudent.name ?: ""}同学的"


        // Clears the saved word bank audio folder each time the views are initialised.
        saveFile()
        // The recycler and adapter are created before the days are built, so the adapter already
        // wraps clockInList when it is filled and notified.
        initCalendarRecycler()
        initCalendarDays()
        // Passing true lets the unfamiliar-word explanation appear only while the WbUtils flag is
        // unset.
        showUnfamiliarTip(true)


        // Only stores the event; the points request waits for the next onResume.
        addRxBusSubscription(RxBus.getInstance().toObservable(RxEvents.SentencePointEvent::class.java).subscribe {
            sentencePointEvent = it
        })

        // Bound to this activity's lifecycle, so results arriving while it is stopped are
        // delivered when it becomes active again.
        getWordBankViewModel().totalStudentPointRespLiveData.observe(
            this,
            Observer { showPointDialog(it) })
    }


    override fun setViewListeners() {
        // The back arrow simply finishes this screen.
        mDataBinding?.titlebar?.getIvBack()?.setOnClickListener(object : OnSingleClickWordbankListener() {
            override fun onSingleClick(v: View) {
                FTAutoTrack.trackViewOnClick(javaClass, v)
                finish()
            }
        })
        mDataBinding?.bottomBtn?.setOnBottomClickListener(object : WordBankBottomBtn.OnBottomClickListener {
            override fun onClick(isReview: Boolean) {
                // Review skips the bank refresh and goes straight to type selection. Study first
                // refetches the current bank, so buildQuestionTypes and startLearning see fresh
                // switches and counts.
                if (isReview){
                    showQuestionTypeFlow(isReview)
                }else{
                fetchCurrentWordBank(d = { showQuestionTypeFlow(isReview) })
                }
            }

        })

        // Calendar taps are forwarded by position; registration silently does nothing if
        // calendarAdapter has not been created yet.
        calendarAdapter?.setOnItemClickListener(object :CommomRvBindingAdapter.OnItemClickListener{
            override fun onItemClick(view: View, position: Int) {
                onClockInItemClick(position)
            }
        })
        mDataBinding?.clSwitchStudent?.setOnClickListener(singleClickListener)
        mDataBinding?.tvconsecutiveDaysKey?.setOnClickListener(singleClickListener)
        mDataBinding?.tvconsecutiveDays?.setOnClickListener(singleClickListener)
        mDataBinding?.tvconsecutiveDaysUnit?.setOnClickListener(singleClickListener)
        mDataBinding?.ivCheckInRecord?.setOnClickListener(singleClickListener)
        mDataBinding?.btnShare?.setOnClickListener(singleClickListener)
        mDataBinding?.mClNewWord?.setOnClickListener(singleClickListener)
        mDataBinding?.mClErrorWord?.setOnClickListener(singleClickListener)
        mDataBinding?.btnChangeWordBank?.setOnClickListener(singleClickListener)
        mDataBinding?.mIvLeftCover?.setOnClickListener(singleClickListener)
        mDataBinding?.mIvLeftBookBg?.setOnClickListener(singleClickListener)
        mDataBinding?.mClLeft2?.setOnClickListener(singleClickListener)
        mDataBinding?.mClRight2?.setOnClickListener(singleClickListener)
        mDataBinding?.mIvRanking?.setOnClickListener(singleClickListener)

    }

    /**
     * Plays the click sound for every tap, but only days marked PRE_NO_CLOCKIN (a past day without
     * a sign-in) lead anywhere.
     */
    private fun onClockInItemClick(position: Int) {
        SoundUtils.playSound(BaseApplication.getApplication(), R.raw.click_btn)
        val info=clockInList[position]
        if (info.status == ClockInEnum.PRE_NO_CLOCKIN.type) {
            //补打卡
            if (wordBankInfo!=null&&wordBankInfo!!.studiedWordCount>=(wordBankInfo?.wordCount?:0)){
                val newInstance = WordBankConfirmDialog("词库已学完","这本词库已经学习完啦～","快去换本词库继续学习吧","取 消","更换词库")
                newInstance.setOnDismissListener(object : BaseDialogFragment.OnDismissListener {
                    override fun onDismiss(dialog: DialogInterface) = showEditPlanCountDialogDismiss(newInstance)
                })
                newInstance.show(supportFragmentManager, "")
            }else{
                // For a make-up sign-in, confirming refetches the bank and then runs the study
                // (non-review) question-type flow.
                val newInstance = WordBankConfirmDialog("补打卡","可做题进行补卡哦","立刻前往做题吧","取 消","开始做题")
                newInstance.setOnDismissListener(object : BaseDialogFragment.OnDismissListener {
                    override fun onDismiss(dialog: DialogInterface) {
                        if (newInstance.isConfirm()) {
                            fetchCurrentWordBank(d = { showQuestionTypeFlow(false) })
                        }
                    }
                })
                newInstance.show(supportFragmentManager, "")

            }
            return
        }

    }

    private fun initCalendarRecycler() {
        // Seven columns put one week on a single row; the decoration below adds 4dp on each side
        // of every cell.
        val layoutManager = GridLayoutManager(this, 7)
        val dp2px = ViewUtil.dp2px(this, 4f)
        mDataBinding?.mRvCalendar?.addItemDecoration(
            object : RecyclerView.ItemDecoration() {
                override fun getItemOffsets(
                    outRect: Rect,
                    view: View,
                    parent: RecyclerView,
                    state: RecyclerView.State
                ) {
                    outRect.left = dp2px
                    outRect.right = dp2px
                }
            }
        )
        mDataBinding?.mRvCalendar?.layoutManager = layoutManager
        calendarAdapter = WordBankCalendarWeeksAdapter(this, clockInList)
        mDataBinding?.mRvCalendar?.adapter = calendarAdapter

    }

    /**
     * 生成本周（周日至周六）的日历数据
     */
    private fun initCalendarDays() {
        // Rebuilds the week from scratch, so a second call does not append duplicate days.
        clockInList.clear()
        val calendar = Calendar.getInstance()
        calendar.firstDayOfWeek = Calendar.SUNDAY
        // DAY_OF_WEEK counts Sunday as 1 and Saturday as 7, so adding 1 minus that value lands on
        // this week's Sunday whatever firstDayOfWeek is. For example, Wednesday is 4, so the
        // calendar steps back 3 days.
        calendar.add(Calendar.DAY_OF_MONTH, 1 - calendar.get(Calendar.DAY_OF_WEEK))
        // 按完整日期比较，跨月的一周也能正确区分过去与将来
        val today = DateUtils.formateDate(Calendar.getInstance().time, "yyyy-MM-dd")!!
        // The yyyy-MM-dd strings compare lexically in date order, so earlier days become
        // PRE_NORMAL, later days NEXT, and the matching day today. applySignInRecords refines
        // these statuses after the records arrive.
        for (i in 0 until 7) {
            val day = DateUtils.formateDate(calendar.time, "d")
            val signDate = DateUtils.formateDate(calendar.time, "yyyy-MM-dd")
            if (i == 0) {
                startDate = signDate!!
            }
            if (i == 6) {
                endDate = signDate!!
            }
            val info = ClockInfo()
            info.day = day
            info.signDate = signDate
            if (signDate!! < today) {
                info.status = ClockInEnum.PRE_NORMAL.type
            } else if (signDate > today) {
                info.status = ClockInEnum.NEXT.type
            } else {
                info.status = ClockInEnum.TODAY_NO_CLOCKIN.type
                info.isToday = true
            }
            clockInList.add(info)
            calendar.add(Calendar.DAY_OF_MONTH, 1)
        }
        calendarAdapter?.notifyDataSetChanged()
    }


    /**
     * 设置学习计划UI
     */
    private fun updatePlanUi() {
        // Does nothing while studentPlan is null, so the bank card only loads after a non-null
        // plan.
        studentPlan?.let { planData ->
            mDataBinding?.tvNewlearnedWords?.text = planData.learnedNewWords.toString()
            mDataBinding?.tvNewplanCount?.text = "/" + planData.planCount + "个新词"
            var type = WordBankBtnEnum.start_study.type
            if (planData.unfamiliarWordCont > 0) {
                mDataBinding?.mClErrorWord?.visible()
                // Offers two_btn once every quota is met. For example, with planCount 10, 10
                // learned, 3 unfamiliar and 2 of them reviewed, the button stays start_study until
                // the third unfamiliar word is done.
                if (planData.learnedNewWords >= planData.planCount && planData.learnedUnfamiliarWords >= planData.unfamiliarWordCont) {
                    type = WordBankBtnEnum.two_btn.type
                    mDataBinding?.bottomBtn?.setBtnType(type, true)
                } else {
                    type = WordBankBtnEnum.start_study.type
                    mDataBinding?.bottomBtn?.setBtnType(type, true)
                }
                // The tip view passed first is the one that may show; the two views swap roles
                // depending on whether the unfamiliar card is visible.
                updateEditPlanCountTip(mDataBinding?.mIvEditPlanCountTip!!,mDataBinding?.mIvEditPlanCountTip2!!)
                mDataBinding?.tvErrorlearnedWords?.text = planData.learnedUnfamiliarWords.toString()
                mDataBinding?.tvErrorplanCount?.text = "/" + planData.unfamiliarWordCont + "个生词"
            } else {
                mDataBinding?.mClErrorWord?.gone()
                // Without unfamiliar words, only the new-word quota decides between two_btn and
                // start_study.
                if (planData.learnedNewWords >= planData.planCount) {
                    type = WordBankBtnEnum.two_btn.type
                    mDataBinding?.bottomBtn?.setBtnType(type, true)
                } else {
                    type = WordBankBtnEnum.start_study.type
                    mDataBinding?.bottomBtn?.setBtnType(type, true)
                }
                updateEditPlanCountTip(mDataBinding?.mIvEditPlanCountTip2!!,mDataBinding?.mIvEditPlanCountTip!!)
            }
            // The type chosen here is only a proposal; loadCurrentWordBank keeps it only when the
            // bank still has words to learn today.
            loadCurrentWordBank(type)
            planCount = planData.planCount
        }

    }

     /**
      * Called after confirming the reset dialog; it needs a loaded wordBankInfo for the library
      * id.
      */
     fun resetWordBank() {
        showLoadingDialog()
        showLoadingDialog()
        addRetrofitSubscriber(KRetrofitGf.subscriberGf(KRetrofitGf.getInstance().gfXiaoHttpsService.wordBankApi.resetStudentWordLibraryAPI(wordBankInfo!!.wordLibraryId),
            object :BaseGfSubscriber<Boolean>(){
                override fun onNewFailed(
                    errCode: Int,
                    msg: String,
                    data: Boolean?,
                    hasShowToast: Boolean
                ) {
                    hideLoadingDialog()
                    XToast.show(this@WbDetailInfoActivity, msg, null)

                }

                override fun onNewSuccess(data: Boolean?) {
                    hideLoadingDialog()
                    XToast.show(this@WbDetailInfoActivity, "重置成功", null)
                    // After a reset, the plan is reloaded, which in turn reloads the bank card
                    // through updatePlanUi.
                    loadStudentPlan()
                }

            })
        )
    }

    /**
     * Refreshes wordBankInfo and runs d only on a non-null success. Failures and empty responses
     * show a toast and skip d.
     */
    private fun fetchCurrentWordBank(d: () -> Unit) {
        addRetrofitSubscriber(
            KRetrofitGf.subscriberGf(
                KRetrofitGf.getInstance()
                    .gfXiaoHttpsService.wordBankApi.getCurrentWordLibraryAPI(),
                object : BaseGfSubscriber<WordBankInfo>() {
                    override fun onNewFailed(
                        errCode: Int,
                        msg: String,
                        data: WordBankInfo?,
                        hasShowToast: Boolean
                    ) {
                        hideLoadingDialog()
                        XToast.show(this@WbDetailInfoActivity, msg, null)
                    }

                    override fun onNewSuccess(data: WordBankInfo?) {
                        if (data == null) {
                            XToast.show(this@WbDetailInfoActivity, "获取题型配置失败", null)
                            return
                        }
                        wordBankInfo = data
                        d()
                    }

                }
            )
        )
    }

    /**
     * 加载打卡统计
     */
    private fun loadSignInInfo() {
        // Loads the streak statistics; failures are ignored and leave the previous values on
        // screen.
        addRetrofitSubscriber(
            KRetrofitGf.subscriberGf(
                KRetrofitGf.getInstance()
                    .gfXiaoHttpsService.wordBankApi.getSignInInfoAPI(),
                object : BaseGfSubscriber<SignInStatisticsBean>() {
                    override fun onNewFailed(
                        errCode: Int,
                        msg: String,
                        data: SignInStatisticsBean?,
                        hasShowToast: Boolean
                    ) {
                    }

                    override fun onNewSuccess(data: SignInStatisticsBean?) {
                        // A null response clears the stored statistics and shows 0 as the streak.
                        signInStatistics = data ?: null
                        data?.let {
                            mDataBinding?.tvconsecutiveDays?.text =
                                data.consecutiveDays.toString()
                        } ?: run {
                            mDataBinding?.tvconsecutiveDays?.text = "0"
                        }

                    }

                }
            )
        )

    }

    /**
     * Loads today's plan; success continues through updatePlanUi into loadCurrentWordBank.
     */
    private fun loadStudentPlan() {

        addRetrofitSubscriber(
            KRetrofitGf.subscriberGf(
                KRetrofitGf.getInstance()
                    .gfXiaoHttpsService.wordBankApi.getStudentCurrentPlanAPI(),
                object : BaseGfSubscriber<StudentStudtPlanBean>() {
                    override fun onNewFailed(
                        errCode: Int,
                        msg: String,
                        data: StudentStudtPlanBean?,
                        hasShowToast: Boolean
                    ) {
                        hideLoadingDialog()
                        XToast.show(
                            this@WbDetailInfoActivity,
                            msg,
                            null
                        )
                    // On failure the bank is still loaded with start_study, so the bank card fills
                    // even without a plan.
                    loadCurrentWordBank(WordBankBtnEnum.start_study.type)
                    }

                    override fun onNewSuccess(data: StudentStudtPlanBean?) {
                        // Also hides the loading dialog opened by resetWordBank or
                        // updatePlanCount, which wait for this reload.
                        hideLoadingDialog()
                        studentPlan = data
                        updatePlanUi()
                    }

                }
            )
        )

    }

     fun navigateToWordBankHome() {
        WbHomeActivity.start(this, true)
    }

    /**
     * Review always offers all three types. Study always offers meaning or image, adds sentence
     * fill and word spelling only when their switches are "1", and so yields one to three types.
     */
    private fun buildQuestionTypes(isReview: Boolean): List<WbSelectQuestionTypeDialog.SelectQuestionType> {
        if ( isReview){
            return allQuestionTypes
        }else{
            val types = mutableListOf(SelectQuestionType.MEANING_OR_IMAGE)
            if (wordBankInfo?.exampleSentenceSwitch == "1") {
                types.add(SelectQuestionType.SENTENCE_FILL)
            }
            if (wordBankInfo?.wordSpellingSwitch == "1") {
                types.add(SelectQuestionType.WORD_SPELLING)
            }
            return types
        }
    }

    /**
     * 上次选择中仍可用的题型；没有时默认释义题，可用时再加例句填空
     */
    private fun filterSelectedTypes(visibleTypes: List<WbSelectQuestionTypeDialog.SelectQuestionType>): List<WbSelectQuestionTypeDialog.SelectQuestionType> {
        // Reuses the previous choice restricted to the types now offered. If nothing is left, it
        // falls back to meaning plus sentence fill when offered. For example, a previous
        // [WORD_SPELLING] with only meaning and sentence offered gives [MEANING_OR_IMAGE,
        // SENTENCE_FILL].
        selectedQuestionTypes?.filter { it in visibleTypes }
            ?.takeIf { it.isNotEmpty() }
            ?.let { return it }
        val types = mutableListOf(SelectQuestionType.MEANING_OR_IMAGE)
        if (visibleTypes.contains(SelectQuestionType.SENTENCE_FILL)) {
            types.add(SelectQuestionType.SENTENCE_FILL)
        }
        return types
    }

    /**
     * Review always preselects reviewQuestionTypes, ignoring any earlier choice; study preselects
     * through filterSelectedTypes.
     */
    private fun showQuestionTypeFlow(isReview:Boolean) {
        val dialogTypes = this.buildQuestionTypes(isReview)
        val defaultTypes = if (isReview) reviewQuestionTypes else filterSelectedTypes(dialogTypes)
        // The picker appears only when all three types are offered, which review always satisfies.
        // With one or two types, all of them are saved and learning starts directly.
        if (dialogTypes.size > 2) {
            val dialog = WbSelectQuestionTypeDialog(
                defaultSelectedTypes = defaultTypes,
                visibleTypes = dialogTypes
            )
            dialog.setOnClickListener(object :WbSelectQuestionTypeDialog.OnClickListener{
                // Cancelling leaves the stored selection unchanged and starts nothing.
                override fun onCancel() {
                }

                override fun onConfirm(selectedTypes: List<WbSelectQuestionTypeDialog.SelectQuestionType>) {
                    saveSelectedTypes(selectedTypes)
                    startLearning(isReview)
                }

            })
            dialog.show(supportFragmentManager, "WbSelectQuestionTypeDialog")
            return
        }

        saveSelectedTypes(dialogTypes)
        startLearning(isReview)
    }

    private fun saveSelectedTypes(selectedTypes: List<WbSelectQuestionTypeDialog.SelectQuestionType>) {
        // An empty choice is replaced by meaning or image before storing, in both this instance
        // and the companion.
        this.selectedQuestionTypes = selectedTypes.ifEmpty { listOf(SelectQuestionType.MEANING_OR_IMAGE) }
        storeCurrentSelectedTypes(this.selectedQuestionTypes!!)
    }

    private fun showResetDialog() {
        // Only a confirmed dismiss triggers resetWordBank.
        val newInstance = WordBankConfirmDialog("重置词库","重置后该词库已学记录","将会清空哦！","取 消","确 认")
        newInstance.setOnDismissListener(object : BaseDialogFragment.OnDismissListener {
            override fun onDismiss(dialog: DialogInterface) = resetWordBankDismiss(newInstance)
        })
        newInstance.show(supportFragmentManager, "")
    }

    private fun startLearning(isReview: Boolean) {

        // Review opens the word list without checking the bank, passing the plan count, or 0 when
        // no plan has loaded.
        if (isReview) {
            WbLearnWordListctivity.start(
                this,
                AccountManager.getInstance().loginStudent.name,
                isReview,
                "",
                studentPlan?.planCount ?: 0,
                false
            )
        } else {
            // Study needs a loaded bank; when wordBankInfo is null nothing happens. When
            // completeCount equals wordCount, the finished-bank dialog appears instead.
            wordBankInfo?.let { info ->
                if (info.wordCount == info.completeCount) {
                    showCompleteTipDialog()
                } else {
                    WbLearnWordListctivity.start(
                        this,
                        AccountManager.getInstance().loginStudent.name,
                        isReview,
                        "",
                        studentPlan?.planCount ?: 0,
                        false
                    )
                }
            }
        }
    }

    /**
     * type is the button proposed by the caller. It is applied only when the bank is not complete
     * and hasWordToday is not false (null counts as having words).
     */
    private fun loadCurrentWordBank(type: String) {
        addRetrofitSubscriber(
            KRetrofitGf.subscriberGf(
                KRetrofitGf.getInstance()
                    .gfXiaoHttpsService.wordBankApi.getCurrentWordLibraryAPI(),
                object : BaseGfSubscriber<WordBankInfo>() {
                    override fun onNewFailed(
                        errCode: Int,
                        msg: String,
                        data: WordBankInfo?,
                        hasShowToast: Boolean
                    ) {
                        XToast.show(
                            this@WbDetailInfoActivity,
                            msg,
                            null
                        )
                    }

                    override fun onNewSuccess(data: WordBankInfo?) {
                        wordBankInfo = data
                        mDataBinding?.bottomBtn?.setWordLibraryId(data?.wordLibraryId?:"")
                        // The point-tip decision is made before bindWordBankInfo, because that
                        // method reads showCanGetPointTip.
                        handleCanGetPoint(data?.canGetPoint)
                        bindWordBankInfo()

                        if (data!=null){
                            // A fully mastered bank shows only the error-word button, together
                            // with the no-more-words panel.
                            if (data!!.wordCount == data!!.completeCount){
                                //当前词库已全部掌握
                                mDataBinding?.bottomBtn?.setBtnType(WordBankBtnEnum.only_show_error.type)
                                mDataBinding?.mClNoCanLearnLayout?.visible()
                                mDataBinding?.mTvNoCanLearnDesc?.text = "你已经掌握当前词库\n可尝试其他词库或重置当前词库"
                            }else{
                                val hasWordToday = data?.hasWordToday
                                if (hasWordToday == false) {
                                    //今日没有可学的新词
                                    val text = data?.nextUnfamiliarDate
                                    var tips = ""
                                    // The review date is shown only when nextUnfamiliarDate is
                                    // non-empty; otherwise a generic no-words message is used.
                                    if (text?.isNotEmpty() == true) {
                                        tips = "当前词库暂无新词\n生词于${data.nextUnfamiliarDate }可进行复习"
                                    }else{
                                        tips = "当前词库暂无新词可进行复习\n"
                                    }
                                    mDataBinding?.bottomBtn?.setBtnType(
                                        WordBankBtnEnum.only_show_error.type
                                    )
                                    mDataBinding?.mClNoCanLearnLayout?.visible()
                                    mDataBinding?.mTvNoCanLearnDesc?.text = tips

                                } else {
                                    mDataBinding?.mClNoCanLearnLayout?.gone()

                                    mDataBinding?.bottomBtn?.setBtnType(type, true)
                                }
                            }
                        }
                    }
                }
            )
        )
    }

    /**
     * Fills the bank card from wordBankInfo and does nothing else while it is null, apart from
     * refreshing the calendar.
     */
    private fun bindWordBankInfo() {
        wordBankInfo?.let { wb ->
            mDataBinding?.tvWordBankName?.text = wb.name
            mDataBinding?.tvWordBankName2?.text = wb.name+""
            mDataBinding?.mTvWordCount?.text = wb.completeCount.toString() + "/" + wb.wordCount
            // The point tag follows canGetPoint "1". The floating tip additionally requires
            // today's showCanGetPointTip decision and animates only once.
            if (wb.canGetPoint == "1") {
                mDataBinding?.mIvCanGetPointPointTag?.visible()

                if (showCanGetPointTip) {
                    mDataBinding?.mIvCanGetPointTip?.visible()
                    playCanGetPointTipAnim()
                } else {
                    mDataBinding?.mIvCanGetPointTip?.gone()
                }

            } else {
                mDataBinding?.mIvCanGetPointPointTag?.gone()
                mDataBinding?.mIvCanGetPointTip?.gone()
            }
            // Zero studied words shows 0% instead of dividing. Otherwise the rate is completeCount
            // over studiedWordCount, rounded; for example, 37 of 50 gives 74%.
            if (wb.studiedWordCount == 0) {
                mDataBinding?.mTvCorrectRate?.text = "0%"
            } else {
                val d = wb.completeCount.toDouble() / wb.studiedWordCount * 100
                val correctRate = d.roundToInt()
                mDataBinding?.mTvCorrectRate?.text = "${correctRate}%"
            }
            // Progress is the mastered count, with the bank's total word count as the maximum.
            mDataBinding?.progressBar?.setProgress(wb.completeCount.toFloat())
            mDataBinding?.progressBar?.setMaxProgress(wb.wordCount.toFloat())
            loadCoverImage(wb)
        }
        calendarAdapter?.notifyDataSetChanged()
    }


    /**
     * 加载词库封面，无封面地址时显示按词库分组的默认封面
     */
    private fun loadCoverImage(itemData: WordBankInfo) {
        // The default cover is chosen from four drawables by WbUtils.getGroupIndex, so that index
        // must fall in 0..3.
        val defaultCoverImage = intArrayOf(
            R.drawable.wb_book_default_cover1,
            R.drawable.wb_book_default_cover2,
            R.drawable.wb_book_default_cover3,
            R.drawable.wb_book_default_cover4
        )
        val index = WbUtils.getGroupIndex(itemData.wordLibraryId)
        val defaultResId = defaultCoverImage[index]

        // With no cover URL, the front cover is hidden and the default is drawn on the background
        // image. Clearing Glide on that view first keeps an earlier request from replacing the
        // default.
        if (itemData.coverImageUrl.isNullOrBlank()) {
            mDataBinding?.mIvLeftCover?.gone()
            GlideLoader.get(this).clearView(mDataBinding?.mIvLeftBookBg)
            mDataBinding?.mIvLeftBookBg?.setImageResource(defaultResId)

        } else {
            mDataBinding?.mIvLeftCover?.visible()

            // The same default resource is passed for all three image options of the remote load.
            val options = DisplayImageOptions(
                defaultResId,
                defaultResId,
                defaultResId
            )
            val url = itemData.coverImageUrl.getFileCompleteUrl()
            GlideLoader.get(this).displayImage(url, mDataBinding?.mIvLeftCover, options)
        }
    }


    /**
     * 删除已保存的词库音频目录
     */
    private fun saveFile() {
        // Deletes the directory returned by getSaveWordbankAudioDirPath, despite the method's
        // name.
        val path = WordExerciseUtils.getSaveWordbankAudioDirPath(this)
        FileUtil.deleteDir(path)
    }

    private fun showEditPlanCountDialog() {
        // Opens with the current plan count, or 5 when no plan has loaded; only a confirmed
        // dismiss sends the new value.
        val dialog = WordBankEditStudyPlanCountDialog(this,studentPlan?.planCount?:5)
        dialog.setOnDismissListener {
            if(dialog.isConfirm()){
                updatePlanCount(dialog.getSelectPlanCount())
            }

        }
        dialog.show()

    }

    /**
     * The loading dialog stays up on success, because loadStudentPlan's callbacks hide it after
     * the reload.
     */
    private fun updatePlanCount(planCount:Int) {
        showLoadingDialog()
        addRetrofitSubscriber(KRetrofitGf.subscriberGf(KRetrofitGf.getInstance().gfXiaoHttpsService.wordBankApi.updatePlanCountAPI(planCount),
        object : BaseGfSubscriber<Boolean>(){
            override fun onNewFailed(
                errCode: Int,
                msg: String,
                data: Boolean?,
                hasShowToast: Boolean
            ) {
                hideLoadingDialog()
                XToast.show(this@WbDetailInfoActivity, msg, null)
            }

            override fun onNewSuccess(data: Boolean?) {
                loadStudentPlan()
            }

        }))

    }

    /**
     * 生词数量说明弹窗，首次进入时只显示一次
     */
    private fun showUnfamiliarTip(isFirst:Boolean) {

        val dialog = WbCommonTipDialog.newInstance(
            "生词数量说明",
            "1. 今日计划中的生词数量是根据“艾宾浩斯遗忘曲线”制定的；",
            "2. 每个词库的生词数量不同，可切换到对应词库查看；",
            "3. 今日计划中没有显示生词数量的，则说明当前词库没有生词。",
            ""
        )
        // On entry, the explanation shows only while the WbUtils flag is unset, and showing it
        // sets the flag. Tapping the unfamiliar card passes false and always shows it.
        if (isFirst) {
            if (!WbUtils.isShowUnfamiliarWordDescDialog) {
                dialog.show(supportFragmentManager, "WbCommonTipDialog_unfamiliar_tip")
                WbUtils.isShowUnfamiliarWordDescDialog = true
            }
        } else {
            dialog.show(supportFragmentManager, "WbCommonTipDialog_unfamiliar_tip")
        }
    }

    private fun showCompleteTipDialog() {
        // Confirming the finished-bank dialog leads to the word bank home screen.
        val newInstance = WordBankConfirmDialog("词库已学完","这本词库已经学习完啦～","快去换本词库继续学习吧","取 消","更换词库")
        newInstance.setOnDismissListener(object : BaseDialogFragment.OnDismissListener {
            override fun onDismiss(dialog: DialogInterface) = navigateToWordBankHomeDismiss(newInstance)
        })
        newInstance.show(supportFragmentManager, "")
    }

    private fun playCanGetPointTipAnim() {
        if (!canGetPointTipAnimShown) {
            canGetPointTipAnimShown = true
            if (showCanGetPointTip) {
                AnimUtil.startEditPlanCountTipAnim(mDataBinding?.mIvCanGetPointTip!!)
            }
        }
    }

    /**
     * While canGetPoint is not "1", this re-checks on every bank load. The first "1" fixes
     * showCanGetPointTip for the rest of this instance.
     */
    private fun handleCanGetPoint(canGetPoint: String?) {
        if (!canGetPointChecked) {
            if (canGetPoint == "1") {
                canGetPointChecked = true
                showCanGetPointTip = WbUtils.shouldShowCanGetPointTipToday()
            }
        }
    }

    /**
     * 加载本周打卡记录
     */
    private fun loadSignInRecords() {
        // Depends on initCalendarDays having set startDate and endDate; failures are ignored,
        // leaving the initial statuses.
        val params = WordSignInRecordParmas(startDate,endDate)
        addRetrofitSubscriber(
            KRetrofitGf.subscriberGf(
                KRetrofitGf.getInstance()
                    .gfXiaoHttpsService.wordBankApi.getWordSignInRecordListAPI(params),
                object : BaseGfSubscriber<WordSignInRecordBean>() {
                    override fun onNewFailed(
                        errCode: Int,
                        msg: String,
                        data: WordSignInRecordBean?,
                        hasShowToast: Boolean
                    ) {
                    }

                    override fun onNewSuccess(data: WordSignInRecordBean?) {
                      applySignInRecords(data)
                    }

                }
            )
        )
    }

    /**
     * 根据打卡记录更新本周日历各天的状态
     */
    private fun applySignInRecords(data: WordSignInRecordBean?) {
        // Without data or a start date, the statuses set by initCalendarDays stay as they are.
        if (data == null || TextUtils.isEmpty(data.startDate)) {
            return
        }

        // startIndex is -1 when the first sign-in date falls outside this week, so no day in the
        // strip is treated as before the start.
        var startIndex = clockInList.indexOfFirst { it.signDate == data.startDate }
        var todayIndex = clockInList.indexOfFirst { it.isToday }
        if (data.wordSignInRecordListVoList == null || data.wordSignInRecordListVoList.isEmpty()) {
            // With no records at all, every past day becomes PRE_NO_CLOCKIN, which
            // onClockInItemClick treats as eligible for a make-up sign-in.
            clockInList.forEachIndexed { index, info ->
                when {
                    index < todayIndex -> {
                        info.status = ClockInEnum.PRE_NO_CLOCKIN.type
                    }

                    index > todayIndex -> {
                        info.status = ClockInEnum.NEXT.type
                    }

                    else -> {
                        info.status = ClockInEnum.TODAY_NO_CLOCKIN.type
                    }
                }
            }
        } else {
            val signIns=data.wordSignInRecordListVoList
            clockInList.forEachIndexed { index, info ->
                var isSignedDate = signIns.filter { it.signDate == info.signDate }.isNotEmpty()
                // Later assignments win, so a signed day becomes TODAY_IS_CLOCKIN if it is today,
                // and FIRST_CLOCKIN if it is the start date.
                if (isSignedDate) {
                    info.status = ClockInEnum.PRE_IS_CLOCKIN.type
                    if (index == todayIndex) {
                        info.status = ClockInEnum.TODAY_IS_CLOCKIN.type
                    }
                    if (index == startIndex) {
                        info.status = ClockInEnum.FIRST_CLOCKIN.type
                    }
                } else {
                    // Example: today is Thursday (index 4), the start is Tuesday (index 2), and
                    // Tuesday and Wednesday are signed. Sunday and Monday become PRE_NORMAL,
                    // Tuesday FIRST_CLOCKIN, Wednesday PRE_IS_CLOCKIN, Thursday TODAY_NO_CLOCKIN,
                    // and Friday and Saturday NEXT.
                    when {
                        index < startIndex -> {
                            info.status = ClockInEnum.PRE_NORMAL.type
                        }

                        index < todayIndex -> {
                            info.status = ClockInEnum.PRE_NO_CLOCKIN.type
                        }

                        index > todayIndex -> {
                            info.status = ClockInEnum.NEXT.type
                        }

                        else -> {
                            info.status = ClockInEnum.TODAY_NO_CLOCKIN.type
                        }
                    }
                }

            }
        }

        calendarAdapter?.notifyDataSetChanged()
    }

    /**
     * The three requests run independently, and their callbacks may arrive in any order.
     */
    private fun loadData(){
        loadSignInInfo()
        loadSignInRecords()
        loadStudentPlan()
    }

    /**
     * Refreshing on every resume updates counts and the calendar after returning from study,
     * make-up or reset flows.
     */
    override fun onResume() {
        super.onResume()
        loadData()
        // Asks for total points only after a point event arrived while this screen was away;
        // showPointDialog handles the result.
        if (null!=sentencePointEvent){
            getWordBankViewModel().getTotalStudentPoint()
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        SoundUtils.releaseSound(listOf(R.raw.en_point, R.raw.en_point_limit, R.raw.error))
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Request 105 is the student switch; a 106 result opens the word bank home screen and
        // closes this one.
        if (requestCode == 105 && resultCode == 106) {
            WbHomeActivity.start(this)
            finish()
        }
    }

    /**
     * Navigates to the word bank home screen only when the finished-bank dialog was confirmed.
     */
    private fun showEditPlanCountDialogDismiss(di: WordBankConfirmDialog) {
        if (di.isConfirm()){
            navigateToWordBankHome()
        }
    }


    /**
     * 修改计划数提示最多显示 3 次，每次进入页面只显示一次
     */
    private fun updateEditPlanCountTip( src1: View, src2: View) {
        // src1 is the tip that may show, and src2 is always hidden. The stored counter allows
        // three displays in total; for example, a counter of 2 shows the tip once more and becomes
        // 3, after which neither view appears. Later plan refreshes in the same instance hide
        // both.
        val showEditPlanCount = WbUtils.showEditPlanCount
        if (!editPlanCountTipShown) {
            if (showEditPlanCount < 3) {
                src1.visible()
                src2.gone()
                AnimUtil.startEditPlanCountTipAnim(src1)
                WbUtils.showEditPlanCount = showEditPlanCount + 1
                editPlanCountTipShown = true
            } else {
                src1.gone()
                src2.gone()
            }
        } else {
            src1.gone()
            src2.gone()
        }
    }

    private fun resetWordBankDismiss(di: WordBankConfirmDialog) {
        // Resets only when the reset dialog was confirmed.
        if (di.isConfirm()){
            resetWordBank()
        }
    }

    private fun navigateToWordBankHomeDismiss(di: WordBankConfirmDialog) {
        if (di.isConfirm()){
            navigateToWordBankHome()
        }
    }

}

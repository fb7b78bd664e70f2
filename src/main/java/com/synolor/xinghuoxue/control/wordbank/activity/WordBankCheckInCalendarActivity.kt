/*
 * Shows a month calendar of word bank check-ins, with statistics above it. Each month is first
 * filled with plain day statuses, so the grid has its cells at once. The month's sign-in records
 * are then fetched and the grid is rebuilt with signed days marked; an answer for a month the user
 * has already left is dropped. The arrows move shownMonth one month at a time. The consecutive and
 * total check-in days come from a separate request and show 0 until it answers.
 */
package com.synolor.xinghuoxue.control.wordbank.activity

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.recyclerview.widget.GridLayoutManager
import com.synolor.common.basenew.activity.CommonDataBindingActivity
import com.synolor.common.network.bean.gf.ClockInEnum
import com.synolor.common.network.bean.gf.ClockInfo
import com.synolor.common.network.bean.gf.SignInStatisticsBean
import com.synolor.common.network.bean.gf.WordSignInRecordBean
import com.synolor.common.network.bean.gf.WordSignInRecordParmas
import com.synolor.common.network.retrofit.BaseGfSubscriber
import com.synolor.common.network.retrofit.KRetrofitGf
import com.synolor.xinghuoxue.R
import com.synolor.xinghuoxue.control.english.widget.OnSingleClickWordbankListener
import com.synolor.xinghuoxue.control.wordbank.adapter.WordBankCheckInCalendarAdapter
import com.synolor.xinghuoxue.databinding.ActivityWordBankCheckInCalendarBinding
import java.time.LocalDate
import java.time.YearMonth

/**
 * 单词库打卡记录：按月显示每天的打卡状态，可前后翻月，上方是学习与打卡统计。
 */
class WordBankCheckInCalendarActivity : CommonDataBindingActivity<ActivityWordBankCheckInCalendarBinding>() {

    /**
     * These three counts are read from the extras in initData and written into their labels once,
     * in initializeViews.
     */
    private var studiedWordCount = 0
    private var wordCount = 0
    private var planCount = 0

    /**
     * Month now in the grid. The records callback compares against it, so only the answer for the
     * latest month is drawn.
     */
    private var shownMonth: YearMonth = YearMonth.now()
    /**
     * Cell list shared with the calendar adapter. It is rebuilt in full for each month change and
     * each records answer.
     */
    private val days = ArrayList<ClockInfo>()
    private var calendarAdapter: WordBankCheckInCalendarAdapter? = null

    override fun getDataBindingLayoutId(): Int {
        return R.layout.activity_word_bank_check_in_calendar
    }

    override fun getStatisticTag(): String {
        return "WordBankCheckInCalendarActivity"
    }

    override fun initData(savedInstanceState: Bundle?) {
        studiedWordCount = intent.getIntExtra(EXTRA_STUDIED_WORD_COUNT, 0)
        wordCount = intent.getIntExtra(EXTRA_WORD_COUNT, 0)
        planCount = intent.getIntExtra(EXTRA_PLAN_COUNT, 0)
    }

    override fun initializeViews() {
        mDataBinding.titlebar.setTitls(getString(R.string.wordbank_check_in_title))
        mDataBinding.tvStudiedWordCount.text =
            getString(R.string.wordbank_check_in_studied, studiedWordCount, wordCount)
        mDataBinding.tvPlanCount.text = getString(R.string.wordbank_check_in_plan, planCount)
        // Fills both statistic labels with 0 until loadStatistics answers.
        showStatistics(null)

        calendarAdapter = WordBankCheckInCalendarAdapter(this, days)
        // Seven columns, one per weekday, matching the Sunday-first cells from buildMonthDays.
        mDataBinding.mRvCalendar.layoutManager = GridLayoutManager(this, 7)
        mDataBinding.mRvCalendar.adapter = calendarAdapter
        showMonth(YearMonth.now())
        loadStatistics()
    }

    override fun setViewListeners() {
        mDataBinding.titlebar.getIvBack().setOnClickListener(clickListener)
        mDataBinding.ivPrevMonth.setOnClickListener(clickListener)
        mDataBinding.ivNextMonth.setOnClickListener(clickListener)
    }

    /**
     * One listener serves all three views. The two arrows move the month, and any other view (the
     * back button) finishes the activity.
     */
    private val clickListener = object : OnSingleClickWordbankListener() {
        override fun onSingleClick(v: View?) {
            when (v) {
                mDataBinding.ivPrevMonth -> showMonth(shownMonth.minusMonths(1))
                mDataBinding.ivNextMonth -> showMonth(shownMonth.plusMonths(1))
                else -> finish()
            }
        }
    }

    /**
     * Lays out the month with the plain statuses of its days, then asks for its check-ins.
     */
    private fun showMonth(month: YearMonth) {
        shownMonth = month
        mDataBinding.tvMonth.text = getString(R.string.wordbank_check_in_month, month.year, month.monthValue)
        // The next month is offered only up to the current one.
        mDataBinding.ivNextMonth.visibility = if (month < YearMonth.now()) View.VISIBLE else View.INVISIBLE
        days.clear()
        // Plain statuses come first. With no first check-in date and no signed days, past days
        // show as normal, today as not yet clocked in and later days as future.
        days.addAll(buildMonthDays(month, LocalDate.now(), null, emptySet()))
        calendarAdapter?.notifyDataSetChanged()
        loadSignInRecords(month)
    }

    private fun loadSignInRecords(month: YearMonth) {
        // Asks for the first through the last day of the month, in the yyyy-MM-dd form that
        // LocalDate.toString gives.
        val params = WordSignInRecordParmas(month.atDay(1).toString(), month.atEndOfMonth().toString())
        addRetrofitSubscriber(
            KRetrofitGf.subscriberGf(
                KRetrofitGf.getInstance().gfXiaoHttpsService.wordBankApi.getWordSignInRecordListAPI(params),
                object : BaseGfSubscriber<WordSignInRecordBean>() {
                    // On failure the plain statuses drawn by showMonth stay in place.
                    override fun onNewFailed(errCode: Int, msg: String, data: WordSignInRecordBean?, hasShowToast: Boolean) {
                    }

                    override fun onNewSuccess(data: WordSignInRecordBean?) {
                        // An answer for a month that is no longer shown is dropped.
                        if (month != shownMonth) {
                            return
                        }
                        // Sign dates are collected into a set, so buildMonthDays can look up each
                        // day by its ISO date text. A null answer gives an empty set.
                        val signed = data?.wordSignInRecordListVoList.orEmpty().map { it.signDate }.toSet()
                        days.clear()
                        // startDate is passed as the first check-in date. That day gets its own
                        // mark, and it separates missed days from days before any check-in.
                        days.addAll(buildMonthDays(month, LocalDate.now(), data?.startDate, signed))
                        calendarAdapter?.notifyDataSetChanged()
                    }
                }
            )
        )
    }

    private fun loadStatistics() {
        addRetrofitSubscriber(
            KRetrofitGf.subscriberGf(
                KRetrofitGf.getInstance().gfXiaoHttpsService.wordBankApi.getSignInInfoAPI(),
                object : BaseGfSubscriber<SignInStatisticsBean>() {
                    // On failure the labels keep the zeros set by showStatistics(null).
                    override fun onNewFailed(errCode: Int, msg: String, data: SignInStatisticsBean?, hasShowToast: Boolean) {
                    }

                    override fun onNewSuccess(data: SignInStatisticsBean?) {
                        showStatistics(data)
                    }
                }
            )
        )
    }

    /**
     * A null answer shows 0 for both counts.
     */
    private fun showStatistics(data: SignInStatisticsBean?) {
        mDataBinding.tvConsecutiveDays.text =
            getString(R.string.wordbank_check_in_consecutive, data?.consecutiveDays ?: 0)
        mDataBinding.tvTotalSignInDays.text =
            getString(R.string.wordbank_check_in_total, data?.totalSignInDays ?: 0)
    }

    companion object {
        private const val EXTRA_STUDIED_WORD_COUNT = "studiedWordCount"
        private const val EXTRA_WORD_COUNT = "wordCount"
        private const val EXTRA_PLAN_COUNT = "planCount"

        @JvmStatic
        fun start(context: Context, studiedWordCount: Int, wordCount: Int, planCount: Int) {
            val intent = Intent(context, WordBankCheckInCalendarActivity::class.java)
            intent.putExtra(EXTRA_STUDIED_WORD_COUNT, studiedWordCount)
            intent.putExtra(EXTRA_WORD_COUNT, wordCount)
            intent.putExtra(EXTRA_PLAN_COUNT, planCount)
            context.startActivity(intent)
        }

        /**
         * The cells of a month, Sunday first: blank cells (day "0") up to its first weekday, then
         * one cell a day. A signed day is clocked in (the first check-in ever and today get their
         * own marks); an unsigned day is a future day, today, a day before the first check-in, or
         * a missed day.
         */
        @JvmStatic
        fun buildMonthDays(month: YearMonth, today: LocalDate, firstSignDate: String?, signedDates: Set<String>): List<ClockInfo> {
            val cells = ArrayList<ClockInfo>()
            // DayOfWeek runs 1 (Monday) to 7 (Sunday); % 7 makes Sunday the first column.
            val blanks = month.atDay(1).dayOfWeek.value % 7
            // For example, a month starting on a Wednesday (value 3) gets 3 blanks, for Sunday to
            // Tuesday. A month starting on a Sunday (7 % 7 = 0) gets none.
            repeat(blanks) {
                cells.add(ClockInfo().apply {
                    day = "0"
                    // Blank cells carry the same status as future days.
                    status = ClockInEnum.NEXT.type
                })
            }
            // Dates are compared as ISO text. yyyy-MM-dd strings of the same length sort the same
            // way as the dates, so < and > on these strings order the days.
            val todayText = today.toString()
            for (dayOfMonth in 1..month.lengthOfMonth()) {
                val date = month.atDay(dayOfMonth).toString()
                val info = ClockInfo()
                info.day = dayOfMonth.toString()
                info.signDate = date
                info.isToday = date == todayText
                // The order of the branches matters. The signed checks come first, so a signed
                // first day keeps its first mark even when it is today. For unsigned days, future
                // and today are decided before the first check-in test. For example, with today
                // the 15th and the first check-in on the 3rd: an unsigned 20th is future, an
                // unsigned 2nd is normal, and an unsigned 10th is missed.
                info.status = when {
                    signedDates.contains(date) && date == firstSignDate -> ClockInEnum.FIRST_CLOCKIN.type
                    signedDates.contains(date) && date == todayText -> ClockInEnum.TODAY_IS_CLOCKIN.type
                    signedDates.contains(date) -> ClockInEnum.PRE_IS_CLOCKIN.type
                    date > todayText -> ClockInEnum.NEXT.type
                    date == todayText -> ClockInEnum.TODAY_NO_CLOCKIN.type
                    // With no first check-in date, every unsigned past day is normal rather than
                    // missed.
                    firstSignDate.isNullOrEmpty() || date < firstSignDate -> ClockInEnum.PRE_NORMAL.type
                    else -> ClockInEnum.PRE_NO_CLOCKIN.type
                }
                cells.add(info)
            }
            return cells
        }
    }
}

/*
 * Bottom-anchored dialog that shows the answer sheet for a list of question states, sizes its grid
 * to the number of rows, and lets the user jump to a question, submit or close. onCreate sizes the
 * window and grid first, then counts unanswered entries, wires the adapter and tips, and binds
 * clicks. Confirm reaches onSubmit only when no entry is false. Host code switches the tip with
 * setSubmitFailed and setNormal, and dismiss releases the data before calling onDismiss.
 */
package com.synolor.xinghuoxue.control.timu.single.answersheet

import android.app.Activity
import android.app.Dialog
import android.content.Context
import android.graphics.Color
import android.graphics.Rect
import android.os.Bundle
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.ft.sdk.FTAutoTrack
import com.synolor.common.util.ext.gone
import com.synolor.common.util.ext.visible
import com.synolor.framework.util.DisplayUtil
import com.synolor.framework.util.ViewUtil
import com.synolor.framework.widget.OnSingleClickListener
import com.synolor.xinghuoxue.R
import kotlin.math.ceil

internal class TimuAnswerSheetDialog : Dialog {
    private var activity: Activity? = null
    private var dataList: ArrayList<Boolean>? = null
    private var listener: AnswerSheetListener? = null
    /**
     * Number of false entries in dataList, set by countUnfinished and read by updateTips and
     * onConfirm.
     */
    private var unfinishedCount: Int = 0
    /**
     * Set during sizing in onCreate and passed to the adapter as its hasBottom flag; stays null
     * when sizing is skipped.
     */
    private var needsScroll: Boolean? = null
    private var adapter: TimuAnswerSheetAdapter = TimuAnswerSheetAdapter()

    constructor(context: Context) : super(context, R.style.dialog_common_grade_select)

    constructor(
        context: Activity,
        dataList: ArrayList<Boolean>,
        listener: AnswerSheetListener?,
    ) : this(context) {
        activity = context
        this.dataList = dataList
        this.listener = listener
    }

    constructor(
        context: FragmentActivity,
        dataList: ArrayList<Boolean>,
        listener: AnswerSheetListener,
    ) : this(context) {
        activity = context
        this.dataList = dataList
        this.listener = listener
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.dialog_answer_sheet)
        var backPositionHeight = 0
        window?.let { window ->
            window.setGravity(Gravity.BOTTOM)
            setCanceledOnTouchOutside(true)
            // This return leaves onCreate itself, so with no list (as after the Context-only
            // constructor) the counting, grid setup and click binding below never run.
            val data = dataList ?: return
            activity?.let {
                val screenHeight = DisplayUtil.GetScreenHeightPx(it)
                val cutHeight = DisplayUtil.dp2px(it, 134f)
                val navigationBarHeight = DisplayUtil.getNavigationBarHeight(it)
                val cutLocation = DisplayUtil.dp2px(it, 18f)
                // max is the screen height minus 18dp, min is 134dp plus the navigation bar
                // height, and max - min is the most height the grid may take.
                val max = screenHeight - cutLocation
                val min = cutHeight + navigationBarHeight
                // Grid rows plus one spare row, capped by the space left on screen
                val height = (ceil(data!!.size.toDouble() / TIMU_ANSWER_ROWS)).plus(1) *
                        DisplayUtil.dp2px(it, 65f)
                val realMin = Math.min(max - min, height.toInt())
                // Example with 12 entries: ceil(12/5)=3 rows plus one gives 4 × 65dp. If that is
                // below max - min, needsScroll is true and the grid gets that height plus 35dp;
                // otherwise needsScroll is false and it gets min(max - min, 3 × 65dp).
                if (max - min > realMin) {
                    needsScroll = true
                    backPositionHeight =
                        realMin + DisplayUtil.dp2px(it,
                            35f)
                } else {
                    needsScroll = false
                    backPositionHeight =
                        Math.min(max - min,
                            (ceil(data.size.toDouble() / TIMU_ANSWER_ROWS) * DisplayUtil.dp2px(it,
                                65f)).toInt())
                }
                val attributes = window.attributes?.apply {
                    width = ViewGroup.LayoutParams.MATCH_PARENT
                    this.height = ViewGroup.LayoutParams.WRAP_CONTENT
                    findRecyclerView(this@TimuAnswerSheetDialog).layoutParams.height = backPositionHeight
                }
                window.attributes = attributes
            }
        }
        // countUnfinished must come before setupRecyclerView, whose updateTips call reads the
        // count. setupRecyclerView must come after the sizing above, so that needsScroll is set
        // before the adapter receives it.
        countUnfinished()
        setupRecyclerView()
        bindListeners()
    }

    private fun countUnfinished() {
        dataList?.forEach {
            if (!it) unfinishedCount++
        }
    }

    private fun bindListeners() {
        findConfirmButton(this).setOnClickListener(clickListener)
        findCloseClickView(this).setOnClickListener(clickListener)
        // Any touch on the grid hides the tips; returning false lets the RecyclerView still scroll
        // and deliver cell clicks.
        findRecyclerView(this).setOnTouchListener { view, event ->
            FTAutoTrack.trackViewOnTouch(view, event)
            findTipsGroup(this).gone()
            view?.performClick()
            false
        }
    }

    private val clickListener = object : OnSingleClickListener() {
        override fun onSingleClick(v: View) {
            FTAutoTrack.trackViewOnClick(this::class.java, v)
            when (v) {
                findConfirmButton(this@TimuAnswerSheetDialog) -> {
                    onConfirm()
                }
                findCloseClickView(this@TimuAnswerSheetDialog) -> {
                    dismiss()
                }
            }
        }
    }

    private fun setupRecyclerView() {
        findRecyclerView(this@TimuAnswerSheetDialog).layoutManager = GridLayoutManager(context,
            5)
        activity?.let {
            // Column gap is the screen width minus two 26dp margins and five 45dp cells, divided
            // by 20. For example, with a 1080px width, 78px and 135px, it is (1080 - 831) / 20 =
            // 12px after integer division.
            val spaceSize = (ViewUtil.getScreenWidth(it) - (
                    DisplayUtil.dp2px(it, 26f) * 2 + DisplayUtil.dp2px(it,
                        45f) * 5)
                    ) / 20
            findRecyclerView(this@TimuAnswerSheetDialog).addItemDecoration(SpaceItemDecoration(spaceSize,
                TIMU_ANSWER_ROWS))
        }
        adapter.setListener(listener)
        adapter.setData(dataList, needsScroll)
        findRecyclerView(this@TimuAnswerSheetDialog).adapter = adapter
        updateTips()
    }

    fun setListener(listener: AnswerSheetListener?): TimuAnswerSheetDialog {
        this.listener = listener
        return this
    }

    /**
     * Shows the tips group with the failure icon and an orange message; setNormal brings back the
     * count-based tip through updateTips.
     */
    fun setSubmitFailed() {
        findTipsGroup(this).visible()
        findStatusIcon(this).setImageResource(R.drawable.ten_answercard_fail)
        findTipsText(this).text = "出了点小问题，提交失败!"
        findTipsText(this).setTextColor(Color.parseColor("#ffff9703"))
        findTipsText(this).background =
            activity?.getDrawable(R.drawable.bg_answer_sheet_tips_orange)
    }

    fun setNormal() {
        updateTips()
    }

    /**
     * With unanswered entries it only re-shows the incomplete tip, so onSubmit is reached only
     * when every entry is true.
     */
    private fun onConfirm() {
        if (unfinishedCount > 0) {
            updateTips()
        } else {
            listener?.onSubmit()
        }
    }

    /**
     * Also switches the confirm button's background: the disabled look while unfinishedCount is
     * above 0, and the selectable look at 0, with orange or green tip text to match.
     */
    private fun updateTips() {
        findTipsGroup(this).visible()
        if (unfinishedCount > 0) {
            findConfirmButton(this).setBackgroundResource(R.drawable.common_bg_btn_dis)
            findStatusIcon(this).setImageResource(R.drawable.ten_answercard_incomplete)
            findTipsText(this).text = "还有$unfinishedCount 题没有做完哦！"
            findTipsText(this).setTextColor(Color.parseColor("#ffff9703"))
            findTipsText(this).background =
                activity?.getDrawable(R.drawable.bg_answer_sheet_tips_orange)
        } else {
            findConfirmButton(this).setBackgroundResource(R.drawable.common_sel_btn)
            findStatusIcon(this).setImageResource(R.drawable.ten_answercard_completed)
            findTipsText(this).text = "好棒！全部答完了！"
            findTipsText(this).setTextColor(Color.parseColor("#ff00d078"))
            findTipsText(this).background =
                activity?.getDrawable(R.drawable.bg_answer_sheet_tips_green)
        }
    }

    /**
     * Clears the list, the adapter's data and listener, and the activity after closing. The
     * dialog's own listener field is kept, so onDismiss is still called last.
     */
    override fun dismiss() {
        super.dismiss()
        dataList = null
        adapter.setData(null, null)
        adapter.setListener(null)
        activity = null
        listener?.onDismiss()
    }

    internal inner class SpaceItemDecoration(val space: Int,
                                             val column: Int,
                                             ) : RecyclerView.ItemDecoration() {
        override fun getItemOffsets(
            outRect: Rect,
            view: View,
            parent: RecyclerView,
            state: RecyclerView.State,
        ) {
            // Only the left offset is set, as the column index times space: with 5 columns and a
            // space of 12, position 7 (column 2) gets 24px.
            outRect.left = parent.getChildAdapterPosition(view) % column * space
        }
    }

    /**
     * Callbacks to the host: a cell tap with its 0-based position, a confirm when every entry is
     * answered, and every dismiss.
     */
    internal interface AnswerSheetListener {
        fun onClickQuestion(position: Int)

        fun onSubmit()

        fun onDismiss()
    }
}

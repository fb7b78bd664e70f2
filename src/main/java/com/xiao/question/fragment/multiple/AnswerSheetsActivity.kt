/*
 * Shows an answer-sheet grid for a list of AnswerEntity objects, then either returns the tapped
 * question's position or submits every answer. initData fills sheetItems with a header placeholder
 * plus the entities, from saved state or the intent, and counts the unfinished ones.
 * initializeViews reads that count for the submit button and the adapter, so it needs initData to
 * have run first. A cell tap returns bigPosition and smallPosition with RESULT_OK. Submitting
 * needs zero unfinished entries and businessType 2. A successful or already-submitted response
 * posts a finish event, routes onward, sets result -10 and closes.
 */
package com.xiao.question.fragment.multiple

import android.app.Activity
import android.content.Intent
import android.graphics.Color
import android.graphics.Rect
import android.os.Bundle
import android.text.SpannableString
import android.text.Spanned
import android.text.style.ForegroundColorSpan
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.example.common.arouter.ArouterUtil
import com.ft.sdk.FTAutoTrack
import com.xiao.question.R
import com.xiao.question.constant.AnswerType
import com.xiao.question.constant.BusinessType
import com.xiao.question.model.custom.AnswerEntity
import com.xiao.question.retrofit.QuestionRetrofit
import com.synolor.common.base.view.activity.CommonActivity
import com.synolor.common.constant.timu.PicAnswerType
import com.synolor.common.event.RxEvents
import com.synolor.common.network.bean.request.timu.multiple.MultipleSubmitParams
import com.synolor.common.network.bean.request.timu.multiple.MultipleSubmitParamsList
import com.synolor.common.network.retrofit.BaseSubscriber
import com.synolor.common.network.retrofit.KRetrofit
import com.synolor.common.network.retrofit.api.BaseNewSubscriber
import com.synolor.common.statistics.GrowingIOSource
import com.synolor.common.statistics.XiaoTrackingSdk
import com.synolor.common.util.CommonLoadingDialog
import com.synolor.common.util.KLog
import com.synolor.framework.BaseApplication
import com.synolor.framework.rxbus.RxBus
import com.synolor.framework.util.DialogUtil
import com.synolor.framework.util.DisplayUtil
import com.synolor.framework.widget.OnSingleClickListener
import com.synolor.framework.widget.recyclerview.BaseRecyclerAdapter
import java.io.Serializable
import java.util.HashMap
import android.widget.FrameLayout
import android.widget.LinearLayout
import android.widget.TextView
import com.synolor.common.widget.titlebar.LImageRTextTitle

class AnswerSheetsActivity : CommonActivity() {
    /**
     * Counts entries that block submission: those with isAnswerOk false, plus photo-type entries
     * whose first answer is neither "2" nor "3". It is filled only in initData, and zero means the
     * submit button is enabled.
     */
    private var unfinishedCount = 0
    /**
     * Assigned in initializeViews; it holds the count captured at that moment and is never
     * rebuilt.
     */
    private lateinit var adapter: AnswerSheetsAdapter
    override fun getContentViewId(): Int {
        return R.layout.activity_answer_sheets
    }

    override fun isCutoutEnable(): Boolean {
        return true
    }

    /**
     * Drops the saved fragment state under both the support-library and framework keys before
     * super.onCreate sees the bundle, so no fragments are recreated from it. The other keys
     * (assignmentId, businessType, answers) stay for initData.
     */
    protected override fun onCreate(savedInstanceState: Bundle?) {
        if (savedInstanceState != null) {
            savedInstanceState.remove("android:support:fragments")
        }
        if (savedInstanceState != null) {
            savedInstanceState.remove("android:fragments")
        }
        super.onCreate(savedInstanceState)
    }

    override fun isContentFillStatusbar(): Boolean {
        return true
    }

    override fun getNavigationBarColor(): Int {
        return Color.parseColor("#8F74EC")
    }

    /**
     * Also used as the log tag in submitAnswers.
     */
    override fun getStatisticTag(): String = "AnswerSheetsActivity"

    protected override fun hasFragment(): Boolean {
        return false
    }

    /**
     * Null whenever no dialog is held; showLoadingDialog creates it and dismissLoadingDialog
     * clears it.
     */
    private var loadingDialog: CommonLoadingDialog? = null
    /**
     * Horizontal inset in px applied on each inner side of a grid cell, so two neighbouring cells
     * are separated by twice this value; computed at the end of initData.
     */
    private var itemSpacing = 0
    /**
     * The list exactly as received; it is written back in onSaveInstanceState so a restored screen
     * rebuilds the same sheet.
     */
    private var answerEntities = ArrayList<AnswerEntity>()
    /**
     * Adapter data: index 0 is a Boolean placeholder for the header and the entities follow from
     * index 1. So sheet position p refers to answerEntities[p - 1].
     */
    private val sheetItems = ArrayList<Any>()
    /**
     * Submission happens only when this is 2; it also picks the course label in
     * trackSubmitSuccess.
     */
    private var businessType = 2
    /**
     * An empty value makes submitAnswers return without sending anything.
     */
    private var assignmentId: String = ""
    override fun initializeViews() {
        // Pushes content below the status bar, since the content is drawn under it
        // (isContentFillStatusbar returns true).
        findRootView(this).setPadding(0, DisplayUtil.getStatusBarHeight(this), 0, 0)
        // Only the styling differs here; the click is still delivered, and singleClickListener
        // shows a toast instead of submitting.
        if (unfinishedCount > 0) {
            findSubmitBtn(this).setBackgroundResource(R.drawable.common_sel_question_btn_disable)
            findSubmitBtn(this).setTextColor(resources.getColor(R.color.common_question_btn_diable))
        } else {
            findSubmitBtn(this).setBackgroundResource(R.drawable.common_sel_question_btn_enable)
            findSubmitBtn(this).setTextColor(resources.getColor(R.color.common_question_btn_enable))
        }
        // unfinishedCount is an Int passed by value, so later changes to the activity's field
        // would not reach the adapter.
        adapter = AnswerSheetsAdapter(sheetItems, itemClickListener, unfinishedCount)
        // Five columns; position 0 spans all five as the header row, and every question cell takes
        // one column.
        val layoutManager = GridLayoutManager(this, 5)
        layoutManager.spanSizeLookup = object : GridLayoutManager.SpanSizeLookup() {
            override fun getSpanSize(position: Int): Int {
                return if (position == 0) 5 else 1
            }
        }
        findAnswerSheetsRv(this).layoutManager = layoutManager
        findAnswerSheetsRv(this).addItemDecoration(object : RecyclerView.ItemDecoration() {
            override fun getItemOffsets(
                outRect: Rect,
                view: View,
                parent: RecyclerView,
                state: RecyclerView.State
            ) {
                super.getItemOffsets(outRect, view, parent, state)
                val position = parent.getChildAdapterPosition(view)
                // Every item, header included, gets 8dp above and below.
                outRect.top = DisplayUtil.dp2px(this@AnswerSheetsActivity, 8f)
                outRect.bottom = outRect.top
                if (position == 0) {
                    outRect.left = 0
                    outRect.right = 0
                } else {
                    // The header shifts questions by one, so positions 1 to 5 form the first row.
                    // mod 1 is the leftmost column and mod 0 the rightmost: position 6 is the left
                    // edge of row two, and position 10 is its right edge.
                    val mod = position % 5
                    if (mod == 1) {
                        // Outer edges get a fixed 8dp while inner edges get itemSpacing.
                        outRect.left = DisplayUtil.dp2px(this@AnswerSheetsActivity, 8f)
                        outRect.right = itemSpacing
                    } else if (mod == 0) {
                        outRect.left = itemSpacing
                        outRect.right = DisplayUtil.dp2px(this@AnswerSheetsActivity, 8f)
                    } else {
                        outRect.left = itemSpacing
                        outRect.right = itemSpacing
                    }
                }
            }
        })
        findAnswerSheetsRv(this).adapter = adapter
    }

    override fun setViewListeners() {
        // Both views share one listener, which tells them apart by comparing the clicked view.
        findActionbarView(this).leftImageView.setOnClickListener(singleClickListener)
        findSubmitBtn(this).setOnClickListener(singleClickListener)
    }

    override fun initData(savedInstanceState: Bundle?) {
        // Added before any entity so the header always sits at index 0 and matches the span and
        // decoration rules.
        sheetItems.add(true)
        // Restored state takes precedence over the intent; its keys are the ones
        // onSaveInstanceState writes.
        if (savedInstanceState != null) {
            assignmentId = savedInstanceState.getString("assignmentId", "")
            businessType = savedInstanceState.getInt("businessType", 2)
            val ans = savedInstanceState.getParcelableArrayList<AnswerEntity>("answers")
            // A null or empty list leaves only the header, with unfinishedCount at 0.
            if (ans != null && !ans.isEmpty()) {
                answerEntities = ans
                sheetItems.addAll(answerEntities)
                for (entity in answerEntities) {
                    // Example: entries [not answered], [photo, first answer "1"], [photo, first
                    // answer "2"] give unfinishedCount 2. This rule must stay in step with the
                    // cell colouring in onBindViewHolder.
                    if (!entity.isAnswerOk) {
                        unfinishedCount++
                    } else if (AnswerType.isTypeTakePhoto(entity.answerType)) {
                        if (!"2".equals(entity.answers[0]) && !"3".equals(entity.answers[0])) {
                            unfinishedCount++
                        }
                    }
                }
            }
        } else {
            val intent = intent
            // The intent keys match those written by startForResult, and the counting rule is the
            // same as in the restore branch.
            if (intent != null) {
                assignmentId = intent.getStringExtra("assignmentId") ?: ""
                businessType = intent.getIntExtra("businessType", 2)
                val ans = intent.getParcelableArrayListExtra<AnswerEntity>("answers")
                if (ans != null && !ans.isEmpty()) {
                    answerEntities = ans
                    sheetItems.addAll(answerEntities)
                    for (entity in answerEntities) {
                        if (!entity.isAnswerOk) {
                            unfinishedCount++
                        } else if (AnswerType.isTypeTakePhoto(entity.answerType)) {
                            if (!"2".equals(entity.answers[0]) && !"3".equals(entity.answers[0])) {
                                unfinishedCount++
                            }
                        }
                    }
                }
            }
        }
        // Five 56dp cells and 32dp of margins come off the display width, and the rest is split
        // into 8 parts for the 4 inner gaps of two insets each. Example: a 1080px width at density
        // 3 gives (1080 - 840 - 96) / 8 = 18px, so each gap is 36px.
        itemSpacing =
            (DisplayUtil.getDisplayWidth(BaseApplication.getApplication()) - DisplayUtil.dp2px(
                BaseApplication.getApplication(),
                56f
            ) * 5 - DisplayUtil.dp2px(BaseApplication.getApplication(), 32f)
                    ) / 8
    }

    /**
     * Saves exactly the three values the restore branch of initData reads back.
     */
    protected override fun onSaveInstanceState(outState: Bundle) {
        outState.putString("assignmentId", assignmentId)
        outState.putInt("businessType", businessType)
        outState.putParcelableArrayList("answers", answerEntities)
        super.onSaveInstanceState(outState)
    }

    /**
     * Builds one MultipleSubmitParams per entity in sheet order and sends them in a single
     * request; every path shown here dismisses the loading dialog.
     */
    private fun submitAnswers() {
        // No request is sent when assignmentId is empty. The attempt is logged and the loading
        // dialog is dismissed.
        if (assignmentId.length == 0) {
            KLog.d(
                statisticTag,
                "个性化答题卡提交失败:assignmentId为空"
            )
            dismissLoadingDialog()
            return
        }
        val params = MultipleSubmitParamsList(assignmentId)
        // The Boolean header placeholder fails the AnswerEntity check and is skipped.
        for (item in sheetItems) {
            if (item is AnswerEntity) {
                val answerEntity = item
                val signle = MultipleSubmitParams(
                    answerEntity.answerType,
                    answerEntity.papQuestionId,
                    formatAnswer(answerEntity),
                    answerEntity.rightFlag
                )
                // Jieda-type answers carry no photo, so they are marked with
                // PicAnswerType.NOT_UPLOAD_PIC_STUDENT_PG.
                if (AnswerType.isTypeJieda(answerEntity.answerType)) {
                    signle.setPicAnswerType(PicAnswerType.NOT_UPLOAD_PIC_STUDENT_PG)
                }
                params.exerciseList.add(signle)
            }
        }
        // Registering through addRetrofitSubscriber ties the request to this activity's subscriber
        // handling.
        addRetrofitSubscriber(
            KRetrofit.subscriberNew(
                QuestionRetrofit.getInstance().questionHttpService.getQuestionApi().submitOOKhlx(
                    params
                ), object : BaseNewSubscriber<Boolean?>() {
                    override fun onNewFailed(
                        errCode: Int,
                        msg: String,
                        data: Boolean?,
                        hasShowToast: Boolean
                    ) {
                        dismissLoadingDialog()
                        // This error code is treated as already submitted. After a toast it runs
                        // the same completion steps as success: finish event, route with
                        // assignmentId, result -10, finish. Unlike success, this branch does not
                        // check isAlive.
                        if (errCode == 20000000) {
                            BaseSubscriber.showToast("您已提交过了")
                            RxBus.getInstance().post(RxEvents.OOKHLXFinishedEvent(assignmentId))
                            val bundle = Bundle()
                            bundle.putString("assignmentId", assignmentId)
                            ArouterUtil.route("/app", "/ooKHLX", bundle)
                            setResult(-10)
                            finish()
                        } else if (!hasShowToast) {
                            BaseSubscriber.showToast(msg)
                        }
                    }

                    // Tracking runs first. The event, routing and finish happen only while the
                    // activity is still alive.
                    override fun onNewSuccess(data: Boolean?) {
                        trackSubmitSuccess()
                        dismissLoadingDialog()
                        if (isAlive) {
                            RxBus.getInstance().post(RxEvents.OOKHLXFinishedEvent(assignmentId))
                            val bundle = Bundle()
                            bundle.putString("assignmentId", assignmentId)
                            ArouterUtil.route("/app", "/ooKHLX", bundle)
                            // -10 is distinct from RESULT_OK (-1), which the cell-tap path uses,
                            // so the caller can tell a submission from a jump to a question.
                            setResult(-10)
                            finish()
                        }
                    }
                })
        )
    }

    /**
     * Empty answers give "". A choice type joins answers with commas: ["A","C"] builds ",A,C" and
     * then drops the leading comma to give "A,C". A single blank returns its first answer trimmed,
     * so "  12 " becomes "12". Every other type returns "".
     */
    private fun formatAnswer(answerEntity: AnswerEntity): String {
        if (answerEntity.answers.isEmpty()) return ""
        if (AnswerType.isTypeChoice(answerEntity.answerType)) {
            var result = ""
            for (str in answerEntity.answers) result = "$result,$str"
            return if (result.length > 0) result.substring(1) else result
        } else if (AnswerType.isTypeSingleBlank(answerEntity.answerType)) {
            return answerEntity.answers[0].trim()
        }
        return ""
    }

    private val singleClickListener: OnSingleClickListener = object : OnSingleClickListener() {
        override fun onSingleClick(view: View?) {
            // The click is tracked before the null check, so a null view is still reported.
            FTAutoTrack.trackViewOnClick(javaClass, view)
            if (view == null) return
            if (view == findActionbarView(this@AnswerSheetsActivity).leftImageView) {
                finish()
            } else if (view == findSubmitBtn(this@AnswerSheetsActivity)) {
                // While any entry is unfinished, tapping only shows the toast and no request is
                // made.
                if (unfinishedCount > 0) {
                    showToast(
                        getResources()
                            .getString(R.string.question_answer_sheets_unfinish_submit_toast)
                    )
                    return
                } else if (businessType == 2) {
                    showLoadingDialog()
                    submitAnswers()
                }
            }
        }
    }

    /**
     * Does nothing when the activity is not alive or a dialog is already showing, so repeated taps
     * do not stack dialogs.
     */
    private fun showLoadingDialog() {
        if (isAlive) {
            if (loadingDialog != null && loadingDialog!!.isShowing) return
            loadingDialog = CommonLoadingDialog(this)
            loadingDialog!!.show()
        }
    }

    /**
     * Clears the listener and the reference even when the dialog was not showing, so the next
     * showLoadingDialog builds a fresh one. When the activity is not alive this does nothing.
     */
    private fun dismissLoadingDialog() {
        if (isAlive) {
            if (loadingDialog != null && loadingDialog!!.isShowing) {
                DialogUtil.dismissDialog(loadingDialog)
            }
            if (loadingDialog != null) {
                loadingDialog!!.setOnDismissListener(null)
                loadingDialog = null
            }
        }
    }

    /**
     * Taps on the header at position 0 are ignored. Any other position is cast to AnswerEntity,
     * and its two indexes are returned to the caller.
     */
    private val itemClickListener: BaseRecyclerAdapter.RecyclerViewItemClickListener =
        object : BaseRecyclerAdapter.RecyclerViewItemClickListener {
            override fun onItemClicked(position: Int) {
                if (position != 0) {
                    val intent = Intent()
                    intent.putExtra(
                        "bigPosition",
                        (sheetItems[position] as AnswerEntity).bigPosition
                    )
                    intent.putExtra(
                        "smallPosition",
                        (sheetItems[position] as AnswerEntity).smallPosition
                    )
                    setResult(Activity.RESULT_OK, intent)
                    finish()
                }
            }
        }

    /**
     * Binds the header at position 0 and one question cell for every later position; its
     * unfinishedCount is fixed at construction.
     */
    class AnswerSheetsAdapter(
        data: ArrayList<Any>,
        itemClickListener: BaseRecyclerAdapter.RecyclerViewItemClickListener,
        unfinishedCount: Int
    ) :
        BaseRecyclerAdapter<AnswerSheetsAdapter.AnswerSheetVH, Any>(data, itemClickListener) {
        private val unfinishedCount: Int

        init {
            this.unfinishedCount = unfinishedCount
        }

        override fun onBindViewHolder(holder: AnswerSheetVH, position: Int) {
            super.onBindViewHolder(holder, position)
            val resources = holder.itemView.context.getResources()
            if (position == 0) {
                // With zero unfinished entries the header shows plain finished tips; otherwise the
                // count is formatted into the unfinished tips and highlighted.
                if (unfinishedCount == 0) {
                    findTipsTv(holder.itemView).setText(resources.getString(R.string.question_answer_sheets_finished_tips))
                } else {
                    val foregroundColorSpan = ForegroundColorSpan(
                        resources.getColor(R.color.theme_privary_dark)
                    )
                    val sourceString =
                        resources.getString(R.string.question_answer_sheets_unfinished_tips)
                    // The span runs from just after the first "有" through the first "题" inclusive.
                    // For example, with "有" at index 2 and "题" at index 4, indices 3 and 4 are
                    // coloured. The string resource must contain "有" before "题" for the range to
                    // be valid.
                    val html = String.format(sourceString, unfinishedCount)
                    val spannableString = SpannableString(html)
                    spannableString.setSpan(
                        foregroundColorSpan,
                        spannableString.indexOf("有", 0, false) + 1,
                        spannableString.indexOf("题", 0, false) + 1,
                        Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
                    )
                    findTipsTv(holder.itemView).setText(spannableString)
                }
            } else {
                // The colouring mirrors the counting rule in initData: a cell is marked done when
                // it is answered and not photo-type, or photo-type with first answer "2" or "3".
                // So each undo cell matches one unit of unfinishedCount.
                val entity = mData[position] as AnswerEntity
                findQuestionIndexTv(holder.itemView).setText(entity.questionIndexSrc)
                if (entity.isAnswerOk) {
                    if (AnswerType.isTypeTakePhoto(entity.answerType)) {
                        if ("2" == entity.answers[0] || "3" == entity.answers[0]) {
                            findQuestionIndexContainerFl(holder.itemView).setBackground(
                                resources.getDrawable(R.drawable.sel_answer_sheets_item_done)
                            )
                            findQuestionIndexTv(holder.itemView).setTextColor(
                                resources.getColor(R.color.sel_answer_sheets_item_done_text)
                            )
                        } else {
                            findQuestionIndexContainerFl(holder.itemView).setBackground(
                                resources.getDrawable(R.drawable.sel_answer_sheets_item_undo)
                            )
                            findQuestionIndexTv(holder.itemView).setTextColor(
                                resources.getColor(R.color.sel_answer_sheets_item_undo_text)
                            )
                        }
                    } else {
                        findQuestionIndexContainerFl(holder.itemView).setBackground(
                            resources.getDrawable(R.drawable.sel_answer_sheets_item_done)
                        )
                        findQuestionIndexTv(holder.itemView).setTextColor(
                            resources.getColor(R.color.sel_answer_sheets_item_done_text)
                        )
                    }
                } else {
                    findQuestionIndexContainerFl(holder.itemView).setBackground(
                        resources.getDrawable(R.drawable.sel_answer_sheets_item_undo)
                    )
                    findQuestionIndexTv(holder.itemView).setTextColor(
                        resources.getColor(R.color.sel_answer_sheets_item_undo_text)
                    )
                }
            }
        }

        /**
         * The view type from getItemViewType decides the layout: the title layout for TYPE_TITLE
         * and the question layout otherwise.
         */
        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): AnswerSheetVH {
            if (viewType == TYPE_TITLE) {
                val view = LayoutInflater.from(parent.context).inflate(
                    R.layout.item_answer_sheets_title, parent, false
                )
                return AnswerSheetVH(view)
            }
            val view = LayoutInflater.from(parent.context).inflate(
                R.layout.item_answer_sheets_question, parent, false
            )
            return AnswerSheetVH(view)
        }

        override fun getItemCount(): Int {
            return mData.size
        }

        override fun getItemViewType(position: Int): Int {
            return if (position == 0) TYPE_TITLE else TYPE_QUESTION
        }

        inner class AnswerSheetVH(itemView: View) : RecyclerView.ViewHolder(itemView)
        companion object {
            const val TYPE_TITLE = 1
            const val TYPE_QUESTION = 2
        }
    }

    /**
     * Null source or subject is sent as "". businessType 2, 1 and any other value map to three
     * different course labels.
     */
    private fun trackSubmitSuccess() {
        val resultTrack: MutableMap<String, String> = HashMap()
        resultTrack["StudytaskName"] = "课后练习"
        resultTrack["Studytask_view_SourcePage"] =
            if (source == null) "" else source
        resultTrack["CourseBussiness"] =
            if (businessType == 2) "示例1对1" else if (businessType == 1) "示例双师" else "精品课堂"
        resultTrack["CourseSubject"] =
            if (subject == null) "" else subject
        XiaoTrackingSdk.track("Studytask_submit_success", resultTrack)
    }

    /**
     * Both are read once from GrowingIOSource when the activity is constructed, not at submit
     * time.
     */
    private val source: String? = GrowingIOSource.SOURCE
    private val subject: String? = GrowingIOSource.SUBJECT

    companion object {
        /**
         * Packs the list, id and type under the keys initData reads. trackMap is cast to
         * Serializable, so the map passed in must be Serializable or the cast throws.
         */
        fun startForResult(
            context: Activity,
            answerEntityList: ArrayList<AnswerEntity>,
            assignmentId: String,
            @BusinessType.Type businessType: Int,
            requestCode: Int,
            trackMap: Map<String, String> = HashMap()
        ) {
            val intent = Intent(context, AnswerSheetsActivity::class.java)
            intent.putExtra("businessType", businessType)
            intent.putExtra("assignmentId", assignmentId)
            intent.putParcelableArrayListExtra("answers", answerEntityList)
            intent.putExtra("trackMap", trackMap as Serializable)
            context.startActivityForResult(intent, requestCode)
        }
    }
}

/**
 * These helpers call findViewById on every use, with no caching; the activity-scoped ones search
 * the whole content view.
 */
fun findRootView(activity: AnswerSheetsActivity): LinearLayout =activity.findViewById(R.id.mRootView)

fun findActionbarView(activity: AnswerSheetsActivity): LImageRTextTitle =activity.findViewById(R.id.mActionbarView)

fun findAnswerSheetsRv(activity: AnswerSheetsActivity): RecyclerView =activity.findViewById(R.id.mAnswerSheetsRv)

/**
 * Searches only under the given view, not the whole activity.
 */
fun findTipsTv(view: View): TextView =view.findViewById(R.id.mTipsTv)
/**
 * Called with holder.itemView from the adapter, so each lookup stays inside one grid cell.
 */
fun findQuestionIndexContainerFl(view: View): FrameLayout =view.findViewById(R.id.mQuestionIndexContainerFl)
fun findQuestionIndexTv(view: View): TextView =view.findViewById(R.id.mQuestionIndexTv)
fun findSubmitBtn(activity: AnswerSheetsActivity): TextView =activity.findViewById(R.id.mSubmitBtn)

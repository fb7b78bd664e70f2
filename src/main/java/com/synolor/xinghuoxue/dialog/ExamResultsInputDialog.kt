/*
 * Shows a full-screen form for entering exam results, with one row per exam item of an activity
 * and at most as many rows as the exam list holds. Builder collects the list, title, guide image,
 * pre-fill values and callbacks and passes them to the private constructor; onViewCreated then
 * binds the fixed views and adds the first row. Row pickers don't choose values themselves: a
 * click hands the target view and the row index to a host callback, and the host writes the choice
 * back through setExamItem, setAwardLevel, setExamLevel or setCertificateUrl and reads results
 * through the getters. Every change re-runs validateForm to restyle the submit button. Submit only
 * calls the host when validateForm returns null, and otherwise shows its message as a toast.
 */
package com.synolor.xinghuoxue.dialog

import android.graphics.Color
import android.os.Bundle
import android.text.Editable
import android.text.InputType
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import android.widget.Toast
import androidx.fragment.app.FragmentManager
import com.ft.sdk.FTAutoTrack
import com.synolor.common.base.view.activity.CommonActivity
import com.synolor.common.base.view.fragment.BaseDialogFragment
import com.synolor.common.glide.DisplayImageOptions
import com.synolor.common.glide.GlideLoader
import com.synolor.common.network.bean.response.gf.ExamListByActivityItem
import com.synolor.common.network.bean.response.gf.FormItemView
import com.synolor.common.network.bean.response.gf.FrontConfig
import com.synolor.common.network.bean.response.gf.ScoreLevelItem
import com.synolor.common.util.FileUrlUtils
import com.synolor.xinghuoxue.R

/**
 * 考试结果填写弹窗
 */
class ExamResultsInputDialog : BaseDialogFragment {
    /**
     * Its size caps how many rows can exist, and a size of exactly 1 locks the row's award name to
     * that item.
     */
    private var examList: List<ExamListByActivityItem> = emptyList()
    private var examName: String? = null
    private var guideImgUrl: String? = null

    /**
     * Row callbacks get the view to fill and the row's current index in formItems; the host passes
     * that index back to the matching setter.
     */
    private var onAwardNameClickListener: ((TextView, Int) -> Unit)? = null
    private var onAwardLevelClickListener: ((TextView, Int) -> Unit)? = null
    private var onExamLevelClickListener: ((TextView, Int) -> Unit)? = null
    private var onUploadClickListener: ((ImageView, Int) -> Unit)? = null
    private var onCancelClickListener: (() -> Unit)? = null
    private var onSubmitClickListener: (() -> Unit)? = null

    // 全局控件
    private var closeButton: ImageView? = null
    private var tvAwardName: TextView? = null
    private var tvTips: TextView? = null
    private var formContainer: LinearLayout? = null
    private var btnCancel: TextView? = null
    private var btnSubmit: TextView? = null

    // 预填充数据（第一个表单用）
    private var preAwardLevel: String = ""
    /**
     * Pre-fill values go only to row 0, and only when that row already has an exam item, which
     * happens when the list holds a single item.
     */
    private var preExamScore: String = ""
    private var preCertificateUrl: String = ""

    // 动态表单列表
    private val formItems = mutableListOf<FormItemView>()
    /**
     * One "+" button per row, kept in the same order as formItems, so only the last row's button
     * is ever shown.
     */
    private val addMoreButtons = mutableListOf<TextView>()

    /**
     * The framework can recreate the fragment through this constructor; such an instance keeps an
     * empty exam list and null callbacks, so initData adds no rows.
     */
    constructor() : super()

    /**
     * Private so that dialogs carrying data are only made through Builder.
     */
    private constructor(
        examList: List<ExamListByActivityItem>,
        examName: String?,
        guideImgUrl: String?,
        preAwardLevel: String,
        preExamScore: String,
        preCertificateUrl: String,
        onAwardNameClickListener: ((TextView, Int) -> Unit)?,
        onAwardLevelClickListener: ((TextView, Int) -> Unit)?,
        onExamLevelClickListener: ((TextView, Int) -> Unit)?,
        onUploadClickListener: ((ImageView, Int) -> Unit)?,
        onCancelClickListener: (() -> Unit)?,
        onSubmitClickListener: (() -> Unit)?
    ) : super() {
        this.examList = examList
        this.examName = examName
        this.guideImgUrl = guideImgUrl
        this.preAwardLevel = preAwardLevel
        this.preExamScore = preExamScore
        this.preCertificateUrl = preCertificateUrl
        this.onAwardNameClickListener = onAwardNameClickListener
        this.onAwardLevelClickListener = onAwardLevelClickListener
        this.onExamLevelClickListener = onExamLevelClickListener
        this.onUploadClickListener = onUploadClickListener
        this.onCancelClickListener = onCancelClickListener
        this.onSubmitClickListener = onSubmitClickListener
    }

    override fun isFullScreen(): Boolean = true

    override fun isContentFillStatusBar(): Boolean = true

    override fun isCutoutEnable(): Boolean = true

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        super.onCreateView(inflater, container, savedInstanceState)
        // With a non-null container, the two-argument inflate attaches the layout to it and
        // returns the container rather than the layout root.
        return inflater.inflate(R.layout.layout_exam_results_input_dialog, container)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // bindViews must run first, because addFormItem returns early while formContainer is still
        // null.
        bindViews(view)
        initData()
    }

    private fun bindViews(view: View) {
        closeButton = view.findViewById(R.id.iv_close)
        // Closing dismisses without calling the cancel callback, unlike btnCancel.
        closeButton?.setOnClickListener {
            FTAutoTrack.trackViewOnClick(it)
            dismiss()
        }

        tvAwardName = view.findViewById(R.id.tv_award_name)
        tvTips = view.findViewById(R.id.tv_tips)
        formContainer = view.findViewById(R.id.ll_form_container)
        btnCancel = view.findViewById(R.id.btn_cancel)
        btnSubmit = view.findViewById(R.id.btn_submit)

        // A null examName leaves only the label prefix.
        tvAwardName?.text = "活动名称：${examName ?: ""}"

        // 获奖说明图按钮
        val ivRewardGuide: ImageView = view.findViewById(R.id.iv_reward_guide)
        // The guide button is shown only for a non-blank URL; INVISIBLE keeps its layout space
        // when there is none.
        if (!guideImgUrl.isNullOrBlank()) {
            ivRewardGuide.visibility = View.VISIBLE
            ivRewardGuide.setOnClickListener {
                FTAutoTrack.trackViewOnClick(it)
                ShowImageDialog.Builder()
                    .setImageUrl(guideImgUrl)
                    .setShowDownload(true)
                    .build()
                    .show((context as CommonActivity).supportFragmentManager, "ShowImageGuideDialog")
            }
        } else {
            ivRewardGuide.visibility = View.INVISIBLE
        }

        btnCancel?.setOnClickListener {
            FTAutoTrack.trackViewOnClick(it)
            // The host is told before the dialog goes away.
            onCancelClickListener?.invoke()
            dismiss()
        }

        btnSubmit?.setOnClickListener {
            FTAutoTrack.trackViewOnClick(it)
            // Submitting never dismisses the dialog; closing after a valid submit is left to the
            // host callback.
            val error = validateForm()
            if (error == null) {
                onSubmitClickListener?.invoke()
            } else {
                Toast.makeText(context, error, Toast.LENGTH_SHORT).show()
            }
        }

        // No rows exist yet, so this first pass sees nothing to reject; addFormItem restyles the
        // button once rows are added.
        updateSubmitButton()
    }

    private fun initData() {
        // An empty list adds no rows, so the form stays empty.
        if (examList.isEmpty()) return

        // One item gives a filled, locked row. With several items, the first row starts blank and
        // the user picks its item through the award-name callback.
        if (examList.size == 1) {
            // 单个考级事项，直接填充已选项目并禁用下拉框
            val exam = examList[0]
            addFormItem(exam)
        } else {
            // 多个考级事项，第一个表单允许选择，后续只能通过"+"按钮添加
            addFormItem(null)
        }
    }

    /**
     * Builds one row view, records it in formItems, wires its clicks and pre-fill, then refreshes
     * the delete, "+" and submit states. A null examItem makes a blank placeholder row.
     */
    private fun addFormItem(examItem: ExamListByActivityItem?) {
        val container = formContainer ?: return
        val ctx = context ?: return
        // Read before the add, so it equals the row's position once added.
        val index = formItems.size

        // 解析配置
        val frontConfig = examItem?.examScoreConfig?.let { FrontConfig.parse(it) }
        val scoreRangeMin = frontConfig?.scoreRangeMin ?: ""
        val scoreRangeMax = frontConfig?.scoreRangeMax ?: ""
        val scoreLevelList = frontConfig?.scoreLevelList ?: emptyList()
        // Blank rows get no award-level names until setExamItem supplies an item.
        val nameLevelList = examItem?.let { buildAwardLevelNames(it) } ?: emptyList()

        // 创建表单项 View
        val itemView = LayoutInflater.from(ctx).inflate(
            R.layout.layout_exam_results_form_item, container, false
        )

        val tvAwardNameItem = itemView.findViewById<TextView>(R.id.tv_award_name)
        val ivAwardNameArrow = itemView.findViewById<ImageView>(R.id.iv_award_name_arrow)
        val tvAwardLevel = itemView.findViewById<TextView>(R.id.tv_award_level)
        val ivUploadMark = itemView.findViewById<ImageView>(R.id.iv_upload_mark)
        val ivScalePhoto = itemView.findViewById<ImageView>(R.id.iv_scale_photo)
        val deletePicture = itemView.findViewById<ImageView>(R.id.delete_picture)
        val ivDeleteItem = itemView.findViewById<ImageView>(R.id.iv_delete_item)
        val llCertificateLabel = itemView.findViewById<TextView>(R.id.tv_label_certificate)
        val tvLabelExamLevel = itemView.findViewById<TextView>(R.id.tv_label_exam_level)
        val layoutExamLevel = itemView.findViewById<View>(R.id.layout_exam_level)
        val edExamLevel = itemView.findViewById<EditText>(R.id.ed_exam_level)
        val tvExamLevel = itemView.findViewById<TextView>(R.id.tv_exam_level)
        val ivExamLevelArrow = itemView.findViewById<ImageView>(R.id.iv_exam_level_arrow)

        // 设置当前项目（如果有）
        if (examItem != null) {
            tvAwardNameItem.text = examItem.name ?: ""

            // Uses the same layout rules as applyScoreTypeLayout but clears no input, which is
            // fine on a freshly inflated row.
            when (examItem.examScoreType) {
                "30" -> {
                    // 隐藏考试等级栏
                    tvLabelExamLevel.visibility = View.INVISIBLE
                    layoutExamLevel.visibility = View.INVISIBLE
                    ivExamLevelArrow.visibility = View.INVISIBLE
                }
                "20" -> {
                    // 分级：显示考试等级下拉框
                    tvLabelExamLevel.text = "考试等级"
                    tvLabelExamLevel.visibility = View.VISIBLE
                    layoutExamLevel.visibility = View.VISIBLE
                    edExamLevel.visibility = View.INVISIBLE
                    tvExamLevel.visibility = View.VISIBLE
                    tvExamLevel.hint = "请选择"
                    ivExamLevelArrow.visibility = View.VISIBLE
                }
                "10" -> {
                    // 分数：显示考试得分输入框
                    tvLabelExamLevel.text = "考试得分"
                    tvLabelExamLevel.visibility = View.VISIBLE
                    layoutExamLevel.visibility = View.VISIBLE
                    edExamLevel.visibility = View.VISIBLE
                    // With min "0" and max "100" the hint reads "0～100之间的分数"; missing values leave
                    // only "～之间的分数".
                    edExamLevel.hint = "$scoreRangeMin～${scoreRangeMax}之间的分数"
                    edExamLevel.inputType = InputType.TYPE_CLASS_NUMBER or InputType.TYPE_NUMBER_FLAG_DECIMAL
                    tvExamLevel.visibility = View.INVISIBLE
                    ivExamLevelArrow.visibility = View.INVISIBLE
                }
                else -> {
                    tvLabelExamLevel.text = "考试得分"
                    tvLabelExamLevel.visibility = View.VISIBLE
                    layoutExamLevel.visibility = View.VISIBLE
                    edExamLevel.visibility = View.VISIBLE
                    tvExamLevel.visibility = View.INVISIBLE
                    ivExamLevelArrow.visibility = View.INVISIBLE
                }
            }
        } else {
            // 无项目：占位提示
            tvAwardNameItem.hint = "请选择奖项"
            // A blank row hides the exam-level and picture controls until setExamItem gives it a
            // type.
            tvAwardLevel.hint = "请先选择奖项"
            tvLabelExamLevel.visibility = View.INVISIBLE
            layoutExamLevel.visibility = View.INVISIBLE
            ivExamLevelArrow.visibility = View.INVISIBLE
            ivScalePhoto.visibility = View.INVISIBLE
            deletePicture.visibility = View.INVISIBLE
        }

        // Bundles the row's views with its per-row state; the setters below change awardLevel,
        // certificateUrl and examLevel on this object.
        val itemData = FormItemView(
            root = itemView,
            examItem = examItem,
            layoutAwardName = itemView.findViewById(R.id.layout_award_name),
            tvAwardName = tvAwardNameItem,
            ivAwardNameArrow = ivAwardNameArrow,
            layoutAwardLevel = itemView.findViewById(R.id.layout_award_level),
            tvAwardLevel = tvAwardLevel,
            ivUploadMark = ivUploadMark,
            ivScalePhoto = ivScalePhoto,
            deletePicture = deletePicture,
            ivDeleteItem = ivDeleteItem,
            tvLabelCertificate = llCertificateLabel,
            layoutExamLevel = layoutExamLevel,
            edExamLevel = edExamLevel,
            tvExamLevel = tvExamLevel,
            tvLabelExamLevel = tvLabelExamLevel,
            ivExamLevelArrow = ivExamLevelArrow,
            nameLevelList = nameLevelList,
            scoreLevelList = scoreLevelList,
            scoreRangeMin = scoreRangeMin,
            scoreRangeMax = scoreRangeMax
        )

        // The row must be in the list before bindItemClicks and applyPreFill, because both look it
        // up by index.
        formItems.add(itemData)

        // 添加到容器
        container.addView(itemView)

        // 处理"+"按钮
        val btnAddMore = itemView.findViewById<TextView>(R.id.btn_add_more)
        // Hidden here; updateAddMoreVisibility shows only the last button.
        btnAddMore.visibility = View.INVISIBLE
        btnAddMore.setOnClickListener {
            FTAutoTrack.trackViewOnClick(it)
            // Stops at one row per exam item, even if the button is clicked again before it hides.
            if (formItems.size < examList.size) {
                addFormItem(null)
            }
        }
        addMoreButtons.add(btnAddMore)

        // 禁用单考级项目的下拉框
        if (examList.size == 1 && examItem != null) {
            // Only locked when there is a single exam item; with several, the row's item stays
            // changeable.
            makeAwardNameReadOnly(itemData)
        }

        // 设置事件
        bindItemClicks(itemData, index)

        // 第一个表单填充预填充数据
        if (index == 0 && examItem != null && (preAwardLevel.isNotEmpty() || preExamScore.isNotEmpty() || preCertificateUrl.isNotEmpty())) {
            // Runs before the TextWatcher is attached, so the setText in applyPreFill triggers no
            // extra restyle; the updateSubmitButton call below covers it.
            applyPreFill(index)
        }

        // 设置分数输入监听（触发提交按钮状态更新）
        edExamLevel.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
            override fun afterTextChanged(s: Editable?) {
                // Each keystroke re-runs the full validation, so the button tracks the typed
                // score.
                updateSubmitButton()
            }
        })

        // 更新删除按钮状态
        updateDeleteVisibility()
        // These three passes must follow the add, since they read the new list size.
        updateAddMoreVisibility()
        updateSubmitButton()
    }

    /**
     * Makes the award name look like plain text: no background, no padding, no hint and no arrow.
     * The click is removed separately in bindItemClicks.
     */
    private fun makeAwardNameReadOnly(itemData: FormItemView) {
        itemData.layoutAwardName.setBackgroundColor(Color.TRANSPARENT)
        itemData.tvAwardName.background = null
        // A fixed dark color, since the hint color no longer applies to a locked value.
        itemData.tvAwardName.setTextColor(Color.parseColor("#232533"))
        itemData.tvAwardName.hint = ""
        itemData.tvAwardName.setPadding(0, 0, 0, 0)
        itemData.layoutAwardName.setPadding(0, 0, 0, 0)
        itemData.ivAwardNameArrow.visibility = View.INVISIBLE
    }

    /**
     * setOnClickListener keeps one listener per view, so calling this again replaces the old
     * handlers; removeFormItem and setExamItem rely on that to update the index.
     */
    private fun bindItemClicks(itemData: FormItemView, index: Int) {
        // 奖项名称下拉框
        if (examList.size == 1 && itemData.examItem != null) {
            // 单考级禁用下拉
            itemData.layoutAwardName.setOnClickListener(null)
        } else {
            // The host shows its own picker and then calls setExamItem with this index.
            itemData.layoutAwardName.setOnClickListener {
                FTAutoTrack.trackViewOnClick(it)
                onAwardNameClickListener?.invoke(itemData.tvAwardName, index)
            }
        }

        // 获奖等级下拉框
        itemData.layoutAwardLevel.setOnClickListener {
            FTAutoTrack.trackViewOnClick(it)
            // The host gets its list from getNameLevelList(index) and answers through
            // setAwardLevel.
            onAwardLevelClickListener?.invoke(itemData.tvAwardLevel, index)
        }

        // 考试等级下拉框
        itemData.layoutExamLevel.setOnClickListener {
            FTAutoTrack.trackViewOnClick(it)
            // Only useful for type "20"; the host answers through setExamLevel with a value and a
            // label.
            onExamLevelClickListener?.invoke(itemData.tvExamLevel, index)
        }

        // 证书上传
        itemData.ivUploadMark.setOnClickListener {
            FTAutoTrack.trackViewOnClick(it)
            // The host uploads or picks a file and answers through setCertificateUrl.
            onUploadClickListener?.invoke(itemData.ivUploadMark, index)
        }

        // 查看大图
        itemData.ivScalePhoto.setOnClickListener {
            FTAutoTrack.trackViewOnClick(it)
            // 从 formItems 中获取最新的 certificateUrl
            val currentUrl = formItems.getOrNull(index)?.certificateUrl ?: return@setOnClickListener
            if (currentUrl.isNotEmpty()) {
                ShowImageDialog.Builder()
                    .setImageUrl(currentUrl)
                    .build()
                    .show((context as CommonActivity).supportFragmentManager, "ShowImageDialog")
            }
        }

        // 删除证书
        itemData.deletePicture.setOnClickListener {
            FTAutoTrack.trackViewOnClick(it)
            val currentItem = formItems.getOrNull(index) ?: return@setOnClickListener
            if (currentItem.certificateUrl.isNotEmpty()) {
                // certificateUrl is treated as a local file path; File.delete returns false
                // without throwing when nothing is there.
                val file = java.io.File(currentItem.certificateUrl)
                file.delete()
            }
            currentItem.certificateUrl = ""
            // Puts back the upload placeholder and hides the preview and delete icons.
            refreshCertificateImage(currentItem)
        }

        // 删除表单项
        itemData.ivDeleteItem.setOnClickListener {
            FTAutoTrack.trackViewOnClick(it)
            // Row 0 never shows this icon, so only later rows can be removed.
            removeFormItem(index)
        }
    }

    /**
     * Removes one row with its "+" button, its view and its certificate file, then renumbers the
     * rest.
     */
    private fun removeFormItem(index: Int) {
        // Stale or out-of-range indexes are ignored.
        if (index < 0 || index >= formItems.size) return

        // Example: with rows 0, 1 and 2, removing 1 moves the old row 2 to index 1; the rebinding
        // loop below makes its listeners report 1 from then on.
        val formItem = formItems.removeAt(index)
        // Keeps the buttons list in step with formItems, so "the last button" still means the last
        // row.
        if (index < addMoreButtons.size) {
            addMoreButtons.removeAt(index)
        }

        // 删除证书文件
        if (formItem.certificateUrl.isNotEmpty()) {
            val file = java.io.File(formItem.certificateUrl)
            file.delete()
        }

        // 从视图中移除
        val parent = formItem.root.parent as? ViewGroup
        // The view is taken from whatever parent holds it, which is formContainer for rows made by
        // addFormItem.
        parent?.removeView(formItem.root)

        // 重新绑定点击事件（索引已变化）
        formItems.forEachIndexed { i, item ->
            bindItemClicks(item, i)
        }

        // 更新按钮状态
        updateDeleteVisibility()
        // After removal, rows below the limit get a visible "+" on the new last row again.
        updateAddMoreVisibility()
        updateSubmitButton()
    }

    // ========== 公开方法 ==========

    fun setExamItem(index: Int, newExamItem: ExamListByActivityItem) {
        // Swaps the row's exam item, resets its answers and re-lays it out for the new score type.
        // An invalid index does nothing.
        val itemData = formItems.getOrNull(index) ?: return
        val nameLevelList = buildAwardLevelNames(newExamItem)
        var scoreLevelList = emptyList<ScoreLevelItem>()
        var scoreRangeMin = ""
        var scoreRangeMax = ""

        // Only types "10" and "20" read config; any other type keeps an empty range and level
        // list.
        when (newExamItem.examScoreType) {
            "10", "20" -> {
                val frontConfig = FrontConfig.parse(newExamItem.examScoreConfig)
                scoreLevelList = frontConfig.scoreLevelList ?: emptyList()
                scoreRangeMin = frontConfig.scoreRangeMin ?: ""
                scoreRangeMax = frontConfig.scoreRangeMax ?: ""
            }
        }

        // copy keeps the row's views but clears the award level, certificate and exam level, so
        // choices for the previous item don't carry over.
        val newItem = itemData.copy(
            examItem = newExamItem,
            awardLevel = "",
            certificateUrl = "",
            examLevel = "",
            nameLevelList = nameLevelList,
            scoreLevelList = scoreLevelList,
            scoreRangeMin = scoreRangeMin,
            scoreRangeMax = scoreRangeMax
        )
        // Replacing the entry lets every index lookup, including click handlers, see the new
        // object.
        formItems[index] = newItem

        newItem.tvAwardName.text = newExamItem.name ?: ""
        newItem.tvAwardName.hint = "请选择"
        // The award-level text is cleared, since the old level may not exist for the new item.
        newItem.tvAwardLevel.hint = "必填，请选择"
        newItem.tvAwardLevel.text = ""

        // For types other than "30" this also clears any typed score or chosen exam level.
        applyScoreTypeLayout(newItem, newExamItem.examScoreType, scoreRangeMin, scoreRangeMax)
        refreshCertificateImage(newItem)

        // 重新绑定事件
        bindItemClicks(newItem, index)
        // The row now lacks an award level, so validation fails and the button shows the inactive
        // style.
        updateSubmitButton()
    }

    /**
     * Stores the chosen level and shows or hides the certificate and exam fields to match.
     */
    fun setAwardLevel(index: Int, awardLevel: String) {
        val itemData = formItems.getOrNull(index) ?: return
        itemData.awardLevel = awardLevel
        itemData.tvAwardLevel.text = awardLevel

        // 联动逻辑
        val isWon = awardLevel != "未获奖" && awardLevel != "未参与"
        if (isWon) {
            showCertificateFields(itemData)
        } else {
            // Switching to a non-winning level also deletes any uploaded certificate file and
            // clears the exam answers.
            hideCertificateFields(itemData)
        }
        updateSubmitButton()
    }

    /**
     * Accepts any string, including an empty one, which brings back the placeholder.
     */
    fun setCertificateUrl(index: Int, url: String) {
        val itemData = formItems.getOrNull(index) ?: return
        itemData.certificateUrl = url
        refreshCertificateImage(itemData)
        updateSubmitButton()
    }

    /**
     * The value is what validation and getExamScore use; the label is only displayed.
     */
    fun setExamLevel(index: Int, examLevelValue: String, examLevelLabel: String) {
        val itemData = formItems.getOrNull(index) ?: return
        itemData.examLevel = examLevelValue
        itemData.tvExamLevel.text = examLevelLabel
        updateSubmitButton()
    }

    fun getAwardLevel(index: Int): String {
        // An invalid index gives an empty string rather than throwing; the getters below follow
        // the same rule.
        return formItems.getOrNull(index)?.awardLevel ?: ""
    }

    fun getCertificateUrl(index: Int): String {
        return formItems.getOrNull(index)?.certificateUrl ?: ""
    }

    /**
     * Type "10" reads the typed score trimmed; type "20" returns the stored level value; other
     * types and blank rows give "".
     */
    fun getExamScore(index: Int): String {
        val itemData = formItems.getOrNull(index) ?: return ""
        return when (itemData.examItem?.examScoreType) {
            "10" -> itemData.edExamLevel.text?.toString()?.trim() ?: ""
            "20" -> itemData.examLevel
            else -> ""
        }
    }

    fun getExamItem(index: Int): ExamListByActivityItem? {
        return formItems.getOrNull(index)?.examItem
    }

    /**
     * Hosts loop from 0 until this count to read each row on submit.
     */
    fun getFormCount(): Int = formItems.size

    fun getScoreLevelList(index: Int): List<ScoreLevelItem> {
        return formItems.getOrNull(index)?.scoreLevelList ?: emptyList()
    }

    fun getScoreRangeMin(index: Int): String {
        return formItems.getOrNull(index)?.scoreRangeMin ?: ""
    }

    fun getScoreRangeMax(index: Int): String {
        return formItems.getOrNull(index)?.scoreRangeMax ?: ""
    }

    fun getNameLevelList(index: Int): List<String> {
        return formItems.getOrNull(index)?.nameLevelList ?: emptyList()
    }

    fun getExamList(): List<ExamListByActivityItem> = examList

    fun getGuideImgUrl(): String? = guideImgUrl

    fun showDialog(manager: FragmentManager) {
        // The fixed tag is the one the fragment manager records for this dialog.
        show(manager, "ExamResultsInputDialog")
    }

    // ========== 私有方法 ==========

    private fun buildAwardLevelNames(exam: ExamListByActivityItem): List<String> {
        // Collects the distinct names of config entries whose winAwardFlag is "10", in order, then
        // adds the two non-winning choices if they are missing. Example: names A, A, B all flagged
        // "10" give [A, B, 未获奖, 未参与].
        val names = mutableListOf<String>()
        exam.itemConfigList?.forEach { item ->
            if ("10" == item.winAwardFlag) {
                val name = item.awardLevelName
                if (name != null && !names.contains(name)) {
                    names.add(name)
                }
            }
        }
        // Appended last, so the non-winning choices always sit at the end of the list.
        if (!names.contains("未获奖")) names.add("未获奖")
        if (!names.contains("未参与")) names.add("未参与")
        return names
    }

    /**
     * Sets the row's exam-level area for a score type and clears any earlier answer: "30" hides
     * it, "20" shows a picker, "10" and unknown types show a number field.
     */
    private fun applyScoreTypeLayout(
        itemData: FormItemView,
        scoreType: String?,
        scoreRangeMin: String,
        scoreRangeMax: String
    ) {
        when (scoreType) {
            "30" -> {
                // 隐藏考试等级标签和框
                itemData.tvLabelExamLevel.visibility = View.INVISIBLE
                itemData.layoutExamLevel.visibility = View.INVISIBLE
                itemData.ivExamLevelArrow.visibility = View.INVISIBLE
            }
            "20" -> {
                // 分级：显示考试等级标签，显示 tvExamLevel，隐藏 edExamLevel
                itemData.tvLabelExamLevel.text = "考试等级"
                itemData.tvLabelExamLevel.visibility = View.VISIBLE
                itemData.layoutExamLevel.visibility = View.VISIBLE
                itemData.edExamLevel.visibility = View.INVISIBLE
                itemData.tvExamLevel.visibility = View.VISIBLE
                // Clears both the shown label and the stored value, so validation sees nothing
                // chosen.
                itemData.tvExamLevel.text = ""
                itemData.examLevel = ""
                itemData.tvExamLevel.hint = "请选择"
                itemData.ivExamLevelArrow.visibility = View.VISIBLE
            }
            "10" -> {
                // 分数：显示考试得分标签，显示 edExamLevel，隐藏 tvExamLevel
                itemData.tvLabelExamLevel.text = "考试得分"
                itemData.tvLabelExamLevel.visibility = View.VISIBLE
                itemData.layoutExamLevel.visibility = View.VISIBLE
                itemData.edExamLevel.visibility = View.VISIBLE
                // Clearing fires the TextWatcher, which restyles the submit button.
                itemData.edExamLevel.text?.clear()
                itemData.edExamLevel.hint = "$scoreRangeMin～${scoreRangeMax}之间的分数"
                itemData.tvExamLevel.visibility = View.INVISIBLE
                itemData.ivExamLevelArrow.visibility = View.INVISIBLE
            }
            else -> {
                // 其他类型：默认显示分数输入
                itemData.tvLabelExamLevel.text = "考试得分"
                itemData.tvLabelExamLevel.visibility = View.VISIBLE
                itemData.layoutExamLevel.visibility = View.VISIBLE
                itemData.edExamLevel.visibility = View.VISIBLE
                itemData.edExamLevel.text?.clear()
                itemData.tvExamLevel.visibility = View.INVISIBLE
                itemData.ivExamLevelArrow.visibility = View.INVISIBLE
            }
        }
    }

    /**
     * Re-applying the layout clears any typed score or chosen level, so picking another winning
     * level means entering the exam result again.
     */
    private fun showCertificateFields(itemData: FormItemView) {
        itemData.tvLabelCertificate.visibility = View.VISIBLE
        itemData.ivUploadMark.visibility = View.VISIBLE
        // Rows without an exam item keep only this label shown, since no layout is applied.
        itemData.tvLabelExamLevel.visibility = View.VISIBLE

        // 重新应用考试类型布局
        val examItem = itemData.examItem
        if (examItem != null) {
            applyScoreTypeLayout(itemData, examItem.examScoreType, itemData.scoreRangeMin, itemData.scoreRangeMax)
        }
        refreshCertificateImage(itemData)
    }

    /**
     * Hides every certificate and exam field, clears their values and deletes the uploaded file,
     * so a non-winning row carries no leftover data.
     */
    private fun hideCertificateFields(itemData: FormItemView) {
        itemData.tvLabelCertificate.visibility = View.INVISIBLE
        itemData.ivUploadMark.visibility = View.INVISIBLE
        itemData.ivScalePhoto.visibility = View.INVISIBLE
        itemData.deletePicture.visibility = View.INVISIBLE
        itemData.tvLabelExamLevel.visibility = View.INVISIBLE
        itemData.layoutExamLevel.visibility = View.INVISIBLE
        itemData.tvExamLevel.text = ""
        itemData.edExamLevel.text?.clear()
        itemData.examLevel = ""

        // 删除证书文件
        if (itemData.certificateUrl.isNotEmpty()) {
            val file = java.io.File(itemData.certificateUrl)
            file.delete()
        }
        itemData.certificateUrl = ""
    }

    /**
     * Shows the picked image in the upload slot, or the placeholder icon when there is none, and
     * shows the preview and delete icons only when an image is set.
     */
    private fun refreshCertificateImage(itemData: FormItemView) {
        val hasUrl = itemData.certificateUrl.isNotEmpty()
        if (hasUrl) {
            // Without a context the method returns before changing visibility, so the icons keep
            // their old state.
            val ctx = context ?: return
            GlideLoader.get(ctx).displayImage(itemData.certificateUrl, itemData.ivUploadMark, DisplayImageOptions())
        } else {
            itemData.ivUploadMark.setImageResource(R.mipmap.icon_upload_pic_mark)
        }
        // GONE here, unlike the INVISIBLE used elsewhere, so these icons give up their space when
        // empty.
        itemData.ivScalePhoto.visibility = if (hasUrl) View.VISIBLE else View.GONE
        itemData.deletePicture.visibility = if (hasUrl) View.VISIBLE else View.GONE
    }

    private fun updateAddMoreVisibility() {
        // Example: 3 exam items and 2 rows give true, so only row 1's button shows; at 3 rows
        // every button hides.
        val showAddMore = formItems.size < examList.size
        addMoreButtons.forEachIndexed { i, btn ->
            btn.visibility = if (showAddMore && i == addMoreButtons.size - 1) View.VISIBLE else View.GONE
        }
    }

    private fun updateDeleteVisibility() {
        formItems.forEachIndexed { i, item ->
            item.ivDeleteItem.visibility = if (i == 0) View.GONE else View.VISIBLE
        }
    }

    private fun updateSubmitButton() {
        // Does nothing before bindViews runs.
        val btn = btnSubmit ?: return
        btn.setBackgroundResource(
            if (canSubmit()) R.mipmap.icon_nor_purple_submit_btn
            else R.mipmap.icon_light_purple_submit_btn
        )
    }

    private fun canSubmit(): Boolean {
        // Same rules as on submit, so the button style always matches what a submit would do.
        return validateForm() == null
    }

    /**
     * Checks rows in order and returns the first problem as a user message, or null when all pass;
     * an empty row list passes.
     */
    private fun validateForm(): String? {
        for (item in formItems) {
            // A row with no exam item, or with no award level, fails with the general message.
            val examItem = item.examItem ?: return "请完善信息"
            if (item.awardLevel.isEmpty()) return "请完善信息"

            // Non-winning rows need nothing more, so their score and certificate are never
            // checked.
            val isWon = item.awardLevel != "未获奖" && item.awardLevel != "未参与"
            if (isWon) {
                // 必须上传证明
                if (item.certificateUrl.isEmpty()) {
                    return "请上传「${examItem.name ?: ""}」的获奖证明"
                }
                // 分数范围 / 考试等级验证
                val scoreType = examItem.examScoreType ?: ""
                if (scoreType == "10") {
                    val score = item.edExamLevel.text?.toString()?.trim()
                    val num = score?.toDoubleOrNull()
                    val min = item.scoreRangeMin.toDoubleOrNull()
                    val max = item.scoreRangeMax.toDoubleOrNull()
                    // Example: range "0"–"100" rejects "120", "-1" and "abc". A missing or
                    // non-numeric bound skips that side, but an empty or non-numeric score always
                    // fails.
                    if (num == null || (min != null && num < min) || (max != null && num > max)) {
                        return "「${examItem.name ?: ""}」的分数不在${item.scoreRangeMin}～${item.scoreRangeMax}范围内"
                    }
                } else if (scoreType == "20") {
                    // Type "20" only needs some value chosen; other types need no exam answer.
                    if (item.examLevel.isEmpty()) {
                        return "请完善信息"
                    }
                }
            }
        }
        return null
    }

    /**
     * Order matters here: setAwardLevel re-applies the layout and clears exam fields, so the score
     * is filled after it.
     */
    private fun applyPreFill(index: Int) {
        val itemData = formItems.getOrNull(index) ?: return

        if (preAwardLevel.isNotEmpty()) {
            setAwardLevel(index, preAwardLevel)
        }
        if (preExamScore.isNotEmpty()) {
            val scoreType = itemData.examItem?.examScoreType
            if (scoreType == "10") {
                // Type "10" uses the text field, so getExamScore and validation read the
                // pre-filled score from there.
                itemData.edExamLevel.setText(preExamScore)
            } else {
                // Other types store the raw pre-fill as both value and label, since there is no
                // lookup for a display name.
                itemData.examLevel = preExamScore
                itemData.tvExamLevel.text = preExamScore
            }
        }
        if (preCertificateUrl.isNotEmpty()) {
            // Goes through the setter so the image and icons refresh.
            setCertificateUrl(index, preCertificateUrl)
        }
    }

    /**
     * 建造者模式
     */
    class Builder {
        /**
         * Holds the same settings as the dialog until build passes them to the private
         * constructor; each setter returns this for chaining.
         */
        private var examList: List<ExamListByActivityItem> = emptyList()
        private var examName: String? = null
        private var guideImgUrl: String? = null
        private var preAwardLevel: String = ""
        private var preExamScore: String = ""
        private var preCertificateUrl: String = ""
        private var onAwardNameClickListener: ((TextView, Int) -> Unit)? = null
        private var onAwardLevelClickListener: ((TextView, Int) -> Unit)? = null
        private var onExamLevelClickListener: ((TextView, Int) -> Unit)? = null
        private var onUploadClickListener: ((ImageView, Int) -> Unit)? = null
        private var onCancelClickListener: (() -> Unit)? = null
        private var onSubmitClickListener: (() -> Unit)? = null

        fun setExamList(list: List<ExamListByActivityItem>): Builder {
            this.examList = list
            return this
        }

        fun setExamName(examName: String?): Builder {
            this.examName = examName
            return this
        }

        fun setGuideImgUrl(guideImgUrl: String?): Builder {
            // Stores what FileUrlUtils.getFileUrl returns rather than the raw argument, so
            // getGuideImgUrl returns that result.
            this.guideImgUrl = FileUrlUtils.getFileUrl(guideImgUrl)
            return this
        }

        fun setPreAwardLevel(preAwardLevel: String): Builder {
            this.preAwardLevel = preAwardLevel
            return this
        }

        fun setPreExamScore(preExamScore: String): Builder {
            this.preExamScore = preExamScore
            return this
        }

        fun setPreCertificateUrl(preCertificateUrl: String): Builder {
            this.preCertificateUrl = preCertificateUrl
            return this
        }

        fun setOnAwardNameClickListener(listener: (TextView, Int) -> Unit): Builder {
            this.onAwardNameClickListener = listener
            return this
        }

        fun setOnAwardLevelClickListener(listener: (TextView, Int) -> Unit): Builder {
            this.onAwardLevelClickListener = listener
            return this
        }

        fun setOnExamLevelClickListener(listener: (TextView, Int) -> Unit): Builder {
            this.onExamLevelClickListener = listener
            return this
        }

        fun setOnUploadClickListener(listener: (ImageView, Int) -> Unit): Builder {
            this.onUploadClickListener = listener
            return this
        }

        fun setOnCancelClickListener(listener: () -> Unit): Builder {
            this.onCancelClickListener = listener
            return this
        }

        fun setOnSubmitClickListener(listener: () -> Unit): Builder {
            this.onSubmitClickListener = listener
            return this
        }

        fun build(): ExamResultsInputDialog {
            // Each call creates a new dialog instance from the current settings.
            return ExamResultsInputDialog(
                examList,
                examName,
                guideImgUrl,
                preAwardLevel,
                preExamScore,
                preCertificateUrl,
                onAwardNameClickListener,
                onAwardLevelClickListener,
                onExamLevelClickListener,
                onUploadClickListener,
                onCancelClickListener,
                onSubmitClickListener
            )
        }
    }
}

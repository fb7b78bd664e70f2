/*
 * Shows a dialog where the user picks several word-bank question types from up to three options,
 * and hides any option that is not offered. A secondary constructor passes its settings to
 * configure, which fills the selected and visible sets and also writes them into the fragment
 * arguments. onCreate reads those arguments back, so a dialog re-created through the no-argument
 * constructor gets the same state again. onViewCreated connects one shared click listener, and
 * refreshViews redraws the rows from the two sets after each toggle. Confirm sends the selection
 * to the OnClickListener only when at least two types are chosen.
 */
package com.synolor.xinghuoxue.control.wordbank.dialog

import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import androidx.databinding.DataBindingUtil
import com.ft.sdk.FTAutoTrack
import com.synolor.common.base.view.fragment.BaseDialogFragment
import com.synolor.common.util.XToast
import com.synolor.framework.widget.OnSingleClickListener
import com.synolor.xinghuoxue.R
import com.synolor.xinghuoxue.databinding.WbDialogSelectQuestionTypeBinding

/**
 * 选择题型 Dialog
 */
class WbSelectQuestionTypeDialog() : BaseDialogFragment() {
    /**
     * Each type has a value used as its key in the arguments Bundle and a Chinese title for
     * display.
     */
    enum class SelectQuestionType(val value: String, val title: String) {
        MEANING_OR_IMAGE("meaning_or_image", "释义/图片选择"),

        SENTENCE_FILL("sentence_fill", "例句填空"),

        WORD_SPELLING("word_spelling", "单词拼写");

        companion object {
            /**
             * An unknown key falls back to MEANING_OR_IMAGE, so a string such as "abc" is read
             * back as the meaning or image type and is never dropped.
             */
            fun fromValue(value: String): SelectQuestionType = values().firstOrNull { it.value == value }
                ?: MEANING_OR_IMAGE
        }
    }

    /**
     * Callbacks fire only after the dialog has dismissed itself.
     */
    interface OnClickListener {
        fun onCancel()

        /**
         * The empty default body means an implementer only has to override onCancel.
         */
        fun onConfirm(selectedTypes: List<SelectQuestionType>) {
        }
    }

    companion object {
        /**
         * Used whenever a caller passes no selection, or an empty one, as in constructor two and
         * in onCreate. Note that toMutableSet keeps insertion order, so the first default listed
         * becomes getSelectedType.
         */
        private val defaultSelectedTypes: List<SelectQuestionType> = listOf(SelectQuestionType.MEANING_OR_IMAGE, SelectQuestionType.SENTENCE_FILL)
        private val allTypes: List<SelectQuestionType> = listOf(SelectQuestionType.MEANING_OR_IMAGE, SelectQuestionType.SENTENCE_FILL, SelectQuestionType.WORD_SPELLING)
    }

    /**
     * Nullable because it only exists between onCreateView and onDestroyView, and refreshViews
     * does nothing while it is null.
     */
    private var binding: WbDialogSelectQuestionTypeBinding? = null

    private var myClickListener: OnClickListener? = null

    /** 标题 默认:请选择题型 */
    private var title: String = "请选择题型"

    /** 显示取消按钮 默认:显示 */
    private var showCancelBtn: Boolean = true

    /** 是否可取消 默认:可以 */
    private var cancelable: Boolean = true

    /** 点击空白区域是否可取消 默认:可以 */
    private var canceledOnTouchOutside: Boolean = true

    /** 选中的题型（支持多选） */
    private val selectedTypes = defaultSelectedTypes.toMutableSet()

    /** 可见的题型（支持隐藏某项） */
    private val visibleTypes: MutableSet<SelectQuestionType> = allTypes.toMutableSet()

    /**
     * 带默认值的构造函数
     *
     * @param title 标题 默认:请选择题型
     * @param showCancelBtn 是否显示取消按钮 默认:可以
     * @param cancelable 是否可取消 默认:可以
     * @param canceledOnTouchOutside 点击空白区域是否可取消 默认:可以
     */
    constructor(
        title: String = "请选择题型",
        showCancelBtn: Boolean? = true,
        cancelable: Boolean = true,
        canceledOnTouchOutside: Boolean = true,
        defaultSelectedType: SelectQuestionType? = null,
    ) : this() {
        // The parameter here is the singular defaultSelectedType, so defaultSelectedTypes refers
        // to the companion list. For example, passing WORD_SPELLING gives the selection
        // {WORD_SPELLING, MEANING_OR_IMAGE} once selectMeaningIfVisible runs.
        configure(
            title = title,
            showCancelBtn = showCancelBtn ?: true,
            cancelable = cancelable,
            canceledOnTouchOutside = canceledOnTouchOutside,
            defaultSelectedTypes = defaultSelectedType?.let { listOf(it) } ?: defaultSelectedTypes,
            visibleTypes = allTypes,
        )
    }

    /**
     * 支持传入默认选中的题型（多选）
     */
    constructor(
        title: String = "请选择题型",
        showCancelBtn: Boolean? = true,
        cancelable: Boolean = true,
        canceledOnTouchOutside: Boolean = true,
        defaultSelectedTypes: List<SelectQuestionType>,
        visibleTypes: List<SelectQuestionType> = defaultSelectedTypes,
    ) : this() {
        // The parameter shadows the companion list, which is why Companion is written out. When
        // visibleTypes is omitted it defaults to the chosen list, so only the preselected types
        // are shown; an empty list means all three are shown.
        configure(
            title = title,
            showCancelBtn = showCancelBtn ?: true,
            cancelable = cancelable,
            canceledOnTouchOutside = canceledOnTouchOutside,
            defaultSelectedTypes = defaultSelectedTypes.ifEmpty { Companion.defaultSelectedTypes },
            visibleTypes = visibleTypes.ifEmpty { Companion.allTypes },
        )
    }

    /** 当前选中的第一个类型 */
    fun getSelectedType(): SelectQuestionType? = selectedTypes.firstOrNull()

    /** 当前选中的类型列表（多选） */
    fun getSelectedTypes(): List<SelectQuestionType> = selectedTypes.toList()

    /** 是否内容区填充状态栏 */
    override fun isContentFillStatusBar(): Boolean = true

    /** 是否刘海屏区域可用 */
    override fun isCutoutEnable(): Boolean = true

    /** 底部虚拟按键区域颜色 */
    override fun getNavigationBarColor(): Int = 0

    /**
     * When there are no arguments, the field defaults stay as they are: the default selection and
     * all three types visible.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // 恢复传递过来的参数
        val args = arguments ?: return
        // A missing or empty title falls back to the default heading.
        args.getString("title").orEmpty().let { this.title = it.ifEmpty { "请选择题型" } }
        showCancelBtn = args.getBoolean("showCancelBtn", true)
        cancelable = args.getBoolean("cancelable", true)
        canceledOnTouchOutside = args.getBoolean("canceledOnTouchOutside", true)

        visibleTypes.clear()
        val visibleValues = args.getStringArrayList("visibleTypes")
        // The visible list is rebuilt before the selected list because the selection is then
        // filtered against it.
        val visibleList = visibleValues?.map { SelectQuestionType.fromValue(it) }?.ifEmpty { allTypes } ?: allTypes
        visibleTypes.addAll(visibleList)

        selectedTypes.clear()
        val selectedValues = args.getStringArrayList("selectedTypes")
        // Selected keys that are not visible are dropped. If nothing is left, the companion
        // defaults are used without that filter.
        val selectedList = selectedValues?.map { SelectQuestionType.fromValue(it) }
            ?.filter { visibleTypes.contains(it) }
            ?.ifEmpty { defaultSelectedTypes }
            ?: defaultSelectedTypes
        selectedTypes.addAll(selectedList)
        // MEANING_OR_IMAGE is added back whenever it is visible, even if the saved keys left it
        // out. The user can still toggle it off afterwards.
        selectMeaningIfVisible()
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        super.onCreateView(inflater, container, savedInstanceState)
        // The binding is created here, but listeners and state are applied in onViewCreated.
        binding = DataBindingUtil.inflate(inflater, R.layout.wb_dialog_select_question_type, container, false)
        return binding?.root
    }

    override fun onDestroyView() {
        // The binding is cleared before super so that no later refreshViews touches a destroyed
        // view.
        binding = null
        super.onDestroyView()
    }

    override fun onStart() {
        super.onStart()
        // A transparent background and a full-screen window let the layout draw its own backdrop
        // over the whole screen.
        if (dialog?.window != null) {
            dialog?.window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
            dialog?.window?.setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.MATCH_PARENT)
        }
        // 是否点击空白区域取消、是否可取消(返回键)
        dialog?.setCanceledOnTouchOutside(canceledOnTouchOutside)
        // Both flags are applied again on every start, taken from the fields restored in onCreate.
        dialog?.setCancelable(cancelable)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The same listener object handles all three rows and both buttons, and it branches on the
        // view id.
        binding?.let { binding ->
            binding.tvTitle.text = this.title
            binding.mNegativeTv.visibility = if (showCancelBtn) View.VISIBLE else View.GONE

            // 注意：这里用 OnSingleClickListener 的匿名对象，内部用 FTAutoTrack 埋点

            binding.mMeaningChoiceLayout.setOnClickListener(singleClickListener)
            binding.mSentenceFillLayout.setOnClickListener(singleClickListener)
            binding.mWordSpellingLayout.setOnClickListener(singleClickListener)
            binding.mNegativeTv.setOnClickListener(singleClickListener)
            binding.mPositiveTv.setOnClickListener(singleClickListener)
        }

        refreshViews()
    }

    private val singleClickListener = object : OnSingleClickListener() {
        override fun onSingleClick(v: View) {
            // The click is reported to FTAutoTrack before any branch runs, including a confirm
            // that is rejected.
            FTAutoTrack.trackViewOnClick(javaClass, v)
            when (v.id) {
                R.id.mMeaningChoiceLayout -> toggleType(SelectQuestionType.MEANING_OR_IMAGE)
                R.id.mSentenceFillLayout -> toggleType(SelectQuestionType.SENTENCE_FILL)
                R.id.mWordSpellingLayout -> toggleType(SelectQuestionType.WORD_SPELLING)
                R.id.mNegativeTv -> {
                    dismiss()
                    myClickListener?.onCancel()
                }
                R.id.mPositiveTv -> {
                    // When fewer than two types are chosen, a toast is shown and the dialog stays
                    // open, so onConfirm never receives a selection of zero or one type.
                    if (selectedTypes.size < 2) {
                        XToast.show(context, "必须选择2种题型或以上哦", null)
                        return
                    }
                    // onConfirm receives a copy, so later changes to selectedTypes do not change
                    // the caller's list.
                    dismiss()
                    myClickListener?.onConfirm(selectedTypes.toList())
                }
            }
        }
    }

    /**
     * Clicks on hidden types are ignored. Otherwise membership is flipped, and the icons and text
     * colours are redrawn straight away.
     */
    private fun toggleType(type: SelectQuestionType) {
        if (!visibleTypes.contains(type)) return
        if (selectedTypes.contains(type)) {
            selectedTypes.remove(type)
        } else {
            selectedTypes.add(type)
        }
        refreshViews()
    }

    /**
     * Called from the constructors before the fragment is attached. The arguments Bundle it writes
     * is how onCreate restores the same state after re-creation.
     */
    private fun configure(
        title: String,
        showCancelBtn: Boolean,
        cancelable: Boolean,
        canceledOnTouchOutside: Boolean,
        defaultSelectedTypes: List<SelectQuestionType>,
        visibleTypes: List<SelectQuestionType>,
    ) {
        // An empty visible list means all three types are shown.
        val defaultVisible = visibleTypes.ifEmpty { allTypes }

        this.title = title
        this.showCancelBtn = showCancelBtn
        this.cancelable = cancelable
        this.canceledOnTouchOutside = canceledOnTouchOutside

        this.visibleTypes.clear()
        this.visibleTypes.addAll(defaultVisible)

        selectedTypes.clear()
        // Preselected types that will not be shown are discarded, so the selection is always a
        // subset of the visible set.
        selectedTypes.addAll(defaultSelectedTypes.filter { defaultVisible.contains(it) })
        // This runs before the Bundle is written, so the saved selectedTypes already include
        // MEANING_OR_IMAGE when it is visible.
        selectMeaningIfVisible()

        val bundle = Bundle()
        bundle.putString("title", title)
        bundle.putBoolean("showCancelBtn", showCancelBtn)
        bundle.putBoolean("cancelable", cancelable)
        bundle.putBoolean("canceledOnTouchOutside", canceledOnTouchOutside)
        // Types are saved by their value key, and fromValue turns each key back into its type in
        // onCreate.
        bundle.putStringArrayList("selectedTypes", ArrayList(selectedTypes.map { it.value }))
        bundle.putStringArrayList("visibleTypes", ArrayList(defaultVisible.map { it.value }))
        setArguments(bundle)
    }

    /**
     * Adding to a set is idempotent, so calling this repeatedly never creates duplicates.
     */
    private fun selectMeaningIfVisible() {
        val meaning = SelectQuestionType.MEANING_OR_IMAGE
        if (visibleTypes.contains(meaning)) {
            selectedTypes.add(meaning)
        }
    }

    /**
     * Row visibility comes from visibleTypes, while the check icon and text colour come from
     * selectedTypes.
     */
    private fun refreshViews() {
        binding
            ?.also { b ->
                val meaning = SelectQuestionType.MEANING_OR_IMAGE
                val sentenceFill = SelectQuestionType.SENTENCE_FILL
                val wordSpelling = SelectQuestionType.WORD_SPELLING

                b.mMeaningChoiceLayout.visibility = if (visibleTypes.contains(meaning)) View.VISIBLE else View.GONE
                b.mSentenceFillLayout.visibility = if (visibleTypes.contains(sentenceFill)) View.VISIBLE else View.GONE
                b.mWordSpellingLayout.visibility = if (visibleTypes.contains(wordSpelling)) View.VISIBLE else View.GONE

                val meaningSelected = selectedTypes.contains(meaning)
                val sentenceFillSelected = selectedTypes.contains(sentenceFill)
                val wordSpellingSelected = selectedTypes.contains(wordSpelling)

                b.mMeaningChoiceIv.setImageResource(getCheckIconRes(meaningSelected))
                b.mSentenceFillIv.setImageResource(getCheckIconRes(sentenceFillSelected))
                b.mWordSpellingIv.setImageResource(getCheckIconRes(wordSpellingSelected))

                b.mMeaningChoiceTv.setTextColor(getTextColorFor(meaningSelected))
                b.mSentenceFillTv.setTextColor(getTextColorFor(sentenceFillSelected))
                b.mWordSpellingTv.setTextColor(getTextColorFor(wordSpellingSelected))
            }
    }

    private fun getCheckIconRes(selected: Boolean): Int {
        return if (selected) R.drawable.wb_check_selected else R.drawable.wb_check_normal
    }

    private fun getTextColorFor(selected: Boolean): Int {
        // Selected rows use the first colour and unselected rows the second. The hex strings are
        // parsed on every call.
        return if (selected) Color.parseColor("#A35EFF") else Color.parseColor("#232533")
    }

    /** 设置按钮点击事件监听者 */
    fun setOnClickListener(listener: OnClickListener) {
        // Only one listener is kept, and a new call replaces the previous one.
        this.myClickListener = listener
    }
}

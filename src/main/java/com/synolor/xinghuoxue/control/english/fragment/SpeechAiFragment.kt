/*
 * Builds a screen where the user types a topic, picks one speech category and one word count, then
 * opens the speech activity with those choices. Each time the screen is shown, onShow asks the
 * view model for the remaining generation count and the category list, and the observers set up in
 * initData store the count and rebuild the category tags. The chosen category is kept both as the
 * selected flag on each SpeechCategoryResp and as each tag view's selected state, and the two
 * lists share indexes. Word counts come from a fixed list, and the chosen one is held in
 * selectedWordCount.
 */
package com.synolor.xinghuoxue.control.english.fragment

import android.text.Editable
import android.text.TextWatcher
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.lifecycle.ViewModelProviders
import com.google.android.flexbox.FlexboxLayout
import com.synolor.common.basenew.fragment.BaseDataBindingFragment
import com.synolor.common.network.bean.gf.GenerateAiSpeechReq
import com.synolor.common.network.bean.gf.SpeechCategoryListReq
import com.synolor.common.network.bean.gf.SpeechCategoryResp
import com.synolor.common.util.XToast
import com.synolor.common.util.ext.addClickScale
import com.synolor.framework.util.DisplayUtil
import com.synolor.framework.widget.OnSingleClickListener
import com.synolor.xinghuoxue.R
import com.synolor.xinghuoxue.control.english.activity.SpeechAiLibraryActivity
import com.synolor.xinghuoxue.control.english.activity.SpeechStartActivity
import com.synolor.xinghuoxue.control.english.viewModel.SpeechViewModel
import com.synolor.xinghuoxue.databinding.FragmentSpeechAiBinding

class SpeechAiFragment: BaseDataBindingFragment<FragmentSpeechAiBinding>() {

    /**
     * categoryList and categoryViews are filled together in showCategories, so index i in one
     * matches index i in the other.
     */
    private val categoryList = mutableListOf<SpeechCategoryResp>()
    private val categoryViews = mutableListOf<TextView>()
    private val wordCountViews = mutableListOf<TextView>()
    /**
     * Starts at 0, so generateSpeech refuses to proceed until a count response with a positive
     * value has arrived.
     */
    private var remainingCount: Int = 0
    private val wordCountOptions = mutableListOf(50, 100, 150)
    /**
     * Defaults to 50, the first option, before any tag is tapped.
     */
    private var selectedWordCount = wordCountOptions[0]

    override fun getDataBindingLayoutId() = R.layout.fragment_speech_ai

    private val viewModel by lazy {
        ViewModelProviders.of(this).get(SpeechViewModel::class.java)
    }

    fun newInstance() = SpeechAiFragment()

    override fun getStatisticTag(): String = "SpeechAiFragment"

    override fun initData() {
        observeViewModel()
        initWordCountViews()
        // Must run after initWordCountViews, because selectWordCount only highlights views already
        // in wordCountViews; called earlier, it would set the value but highlight nothing.
        selectWordCount(0)
    }

    override fun initListener() {
        mDataBinding.mbtnGenerateSpeech.addClickScale()
        mDataBinding.ivBack.setOnClickListener {
            activity?.finish()
        }
        mDataBinding.mbtnGenerateSpeech.setOnClickListener(object : OnSingleClickListener() {
            override fun onSingleClick(v: View) {
                generateSpeech()
            }
        })
        mDataBinding.mTvLib.setOnClickListener(object : OnSingleClickListener() {
            override fun onSingleClick(v: View) {
                SpeechAiLibraryActivity.start(mContext)
            }
        })
        mDataBinding.mIvLib.setOnClickListener(object : OnSingleClickListener() {
            override fun onSingleClick(v: View) {
                SpeechAiLibraryActivity.start(mContext)
            }
        })
        mDataBinding.mEtInputTopic.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                // Only shows the current length against 60; nothing here stops longer input.
                mDataBinding.mTvLimit?.text = "${s?.length ?: 0}/60"
            }

            override fun afterTextChanged(s: Editable?) {}

        })
    }

    override fun onShow() {
        super.onShow()
        // 获取AI生成次数和类型数据
        viewModel.getAiGenerateCount()
        // Called on every show, so each response rebuilds the tags and resets the selection to the
        // first category.
        viewModel.getSpeechCategoryList(SpeechCategoryListReq(listOf("1"),true))
    }

    private fun observeViewModel() {
        // 观察类型列表结果
        viewModel.speechCategoryListLiveData.observe(viewLifecycleOwner,{ data ->
            data.first?.let { list ->
                showCategories(list)
            }
        })

        viewModel.generateCountLiveData.observe(viewLifecycleOwner, { data ->
            data.first?.let {
                // Kept in a field because generateSpeech checks it before launching.
                remainingCount = it.remainingCount
                mDataBinding.tvGenerateCount.text = "${it.remainingCount}/${it.limitCount}"
            }
        })
    }

    private fun generateSpeech() {
        // Checks run in the order count, topic, category, and the first failure shows a toast and
        // stops; a topic of only spaces trims to empty and fails the second check.
        if (remainingCount <= 0) {
            XToast.show(mContext, "今日生成次数已用完，请明日再来或使用演讲库", null)
            return
        }

        val topic = mDataBinding.mEtInputTopic.text.toString().trim()
        if (topic.isEmpty()) {
            XToast.show(mContext, "请输入主题", null)
            return
        }

        // 检查是否选择了类型
        val selectedCategory = categoryList.find { it.selected }
        if (selectedCategory == null) {
            XToast.show(mContext, "请选择类型", null)
            return
        }

        GenerateAiSpeechReq(
            topic,
            selectedCategory.speechCategoryId,
            selectedWordCount
        )

         SpeechStartActivity.startAi(mContext, topic,selectedCategory.speechCategoryId,selectedWordCount,"")
         // Clearing the text also fires the watcher, which resets the counter to 0/60.
         mDataBinding.mEtInputTopic.setText("")
    }

    private fun showCategories(categories: List<com.synolor.common.network.bean.gf.SpeechCategoryResp>) {
        // Clears both lists and the layout first, so a repeated response replaces the tags instead
        // of appending duplicates.
        categoryList.clear()
        categoryViews.clear()
        mDataBinding.mFlTypeList.removeAllViews()
        
        categoryList.addAll(categories)
        
        // The first category is preselected, so a selection exists whenever the list is non-empty;
        // an empty list leaves none, and generateSpeech asks the user to choose.
        categoryList.forEachIndexed { index, category ->
            category.selected = index == 0
            val tagView = createTagView(category.categoryName, category.selected)
            // The captured index ties the tag to its entry in categoryList and categoryViews.
            tagView.setOnClickListener {
                selectCategory(index)
            }
            mDataBinding.mFlTypeList.addView(tagView)
            categoryViews.add(tagView)
        }
    }

    /**
     * Used for both category and word-count tags, each with 10dp end and bottom margins so the
     * tags wrap with spacing in the flexbox.
     */
    private fun createTagView(text: String, isSelected: Boolean): TextView {
        val view = View.inflate(mContext, R.layout.speech_select_type_tag_layout, null) as TextView
        view.text = text
        view.isSelected = isSelected
        val params = FlexboxLayout.LayoutParams(
            ViewGroup.LayoutParams.WRAP_CONTENT,
            ViewGroup.LayoutParams.WRAP_CONTENT
        )
        params.marginEnd = DisplayUtil.dp2px(mContext, 10f)
        params.bottomMargin = DisplayUtil.dp2px(mContext, 10f)
        view.layoutParams = params
        return view
    }

    private fun initWordCountViews() {
        wordCountViews.clear()
        mDataBinding.mFlWordcount.removeAllViews()

        wordCountOptions.forEachIndexed { index, count ->
            val wordCountView = createTagView("${count}词", false)
            wordCountView.setOnClickListener {
                selectWordCount(index)
            }
            mDataBinding.mFlWordcount.addView(wordCountView)
            wordCountViews.add(wordCountView)
        }
    }

    private fun selectCategory(index: Int) {
        // Updates view state and data flags together; generateSpeech reads only the data flags, so
        // both must change.
        categoryViews.forEachIndexed { i, view ->
            view.isSelected = i == index
        }
        categoryList.forEachIndexed { i, category ->
            category.selected = i == index
        }
    }

    private fun selectWordCount(index: Int) {
        // An out-of-range index falls back to 50, but then no tag is highlighted because no view
        // matches that index.
        selectedWordCount = wordCountOptions.getOrNull(index) ?: wordCountOptions[0]
        wordCountViews.forEachIndexed { i, view ->
            view.isSelected = i == index
        }
    }
}

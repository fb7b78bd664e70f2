/*
 * Drives the study-materials home through a chain of view-model requests, each started by the
 * result of the one before. The subject list picks a subject. That subject's kinds arrive and the
 * first kind is chosen. That kind's levels arrive and the first level is chosen, and only then is
 * page 1 of the materials requested. The ids picked along the way (subjectId, kindId, levelId) are
 * kept in fields and read by loadMaterials, so every later reload, from a level tab or from
 * scrolling, reuses them. Paging state lives in currentPage, totalPages and isLoading, which the
 * scroll listener checks before asking for the next page.
 */
package com.synolor.xinghuoxue.control.english.activity.learnMaterial

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import androidx.lifecycle.ViewModelProviders
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.ft.sdk.FTAutoTrack
import com.synolor.common.basenew.activity.CommonDataBindingActivity
import com.synolor.common.basenew.adapter.CommomRvBindingAdapter
import com.synolor.common.network.bean.gf.AppType
import com.synolor.common.network.bean.gf.FileFormatEnum
import com.synolor.common.network.bean.gf.InformationKindResp
import com.synolor.common.network.bean.gf.InformationListResp
import com.synolor.common.network.bean.gf.InformationReq
import com.synolor.common.network.bean.gf.KindExamLevel
import com.synolor.common.network.bean.gf.KindExamLevelResp
import com.synolor.common.network.bean.gf.ResultType
import com.synolor.common.network.bean.gf.SpeechTabBean
import com.synolor.common.network.bean.gf.StudyMaterialEnum
import com.synolor.common.network.bean.gf.SubjectInfoResp
import com.synolor.common.util.ext.gone
import com.synolor.common.util.ext.visible
import com.synolor.framework.widget.OnSingleClickListener
import com.synolor.xinghuoxue.R
import com.synolor.xinghuoxue.control.english.adapter.learnMaterial.LmHomeListAdapter
import com.synolor.xinghuoxue.control.english.adapter.learnMaterial.LmKindListAdapter
import com.synolor.xinghuoxue.control.english.viewModel.LmViewModel
import com.synolor.xinghuoxue.control.tab.learn.activity.AudioNewUIActivity
import com.synolor.xinghuoxue.control.tab.learn.constants.VideoPlayEnum
import com.synolor.xinghuoxue.databinding.ActivityLmHomeBinding
import com.synolor.xinghuoxue.video.SuperPlayerXhActivity

/**
 * Home of the study-materials library: a subject (English first), its kinds on the left, the exam
 * levels of the chosen kind as tabs, and that kind's materials on the right, five to a row and
 * loaded page by page. A material opens in its reader or player, a series in its detail list.
 */
class LmHomeActivity : CommonDataBindingActivity<ActivityLmHomeBinding>() {

    companion object {
        /**
         * Number of materials asked for per request. The current and pages fields of each
         * response, not this size, decide when paging stops.
         */
        private const val PAGE_SIZE = 50

        fun start(context: Context) {
            context.startActivity(Intent(context, LmHomeActivity::class.java))
        }
    }

    /**
     * Created on first use, which is in initializeViews when the observers are attached.
     */
    private val viewModel: LmViewModel by lazy { ViewModelProviders.of(this).get(LmViewModel::class.java) }

    private val subjects = mutableListOf<SubjectInfoResp>()
    private val kinds = mutableListOf<InformationKindResp>()
    private val levels = mutableListOf<KindExamLevelResp>()
    /**
     * Every material loaded so far for the current kind and level, across all pages. showMaterials
     * rebuilds rows from it, and rows is the list the right-hand adapter shows.
     */
    private val materials = mutableListOf<InformationListResp>()
    private val rows = mutableListOf<List<InformationListResp>>()
    /**
     * Both adapters are set in initializeViews. setViewListeners reads them, so it has to run
     * after that or the lateinit access throws.
     */
    private lateinit var kindAdapter: LmKindListAdapter
    private lateinit var materialAdapter: LmHomeListAdapter

    /**
     * Ids of the current choice, filled in as the chain of requests moves on. While kindId is
     * empty, loadMaterials does nothing.
     */
    private var subjectId = ""
    private var kindId = ""
    private var levelId = ""
    /**
     * Page numbers come from the last materials response. isLoading is true from the moment a page
     * is requested until a response, success or failure, arrives.
     */
    private var currentPage = 1
    private var totalPages = 1
    private var isLoading = false

    override fun getDataBindingLayoutId(): Int = R.layout.activity_lm_home

    override fun getStatisticTag(): String = "LmHomeActivity"

    override fun isFullScreen(): Boolean = true

    override fun isContentFillStatusbar(): Boolean = true

    override fun isCutoutEnable(): Boolean = true

    override fun initData(savedInstanceState: Bundle?) {
    }

    /**
     * The subject picker and the level tabs start hidden. The picker opens only on a tap, and the
     * tabs show once a kind turns out to have levels.
     */
    override fun initializeViews() {
        kindAdapter = LmKindListAdapter(this, kinds)
        mDataBinding.mRvLeftKind.layoutManager = LinearLayoutManager(this)
        mDataBinding.mRvLeftKind.adapter = kindAdapter
        materialAdapter = LmHomeListAdapter(this, rows)
        mDataBinding.mRvRightMaterial.layoutManager = LinearLayoutManager(this)
        mDataBinding.mRvRightMaterial.adapter = materialAdapter
        mDataBinding.llSubjectContainer.gone()
        mDataBinding.mLevelTabView.gone()
        observeViewModel()
        showXhrLoading()
        viewModel.getSubjectList()
    }

    override fun setViewListeners() {
        mDataBinding.ivBack.setOnClickListener(clickListener)
        mDataBinding.tvSubject.setOnClickListener(clickListener)
        mDataBinding.ivSwitchSubject.setOnClickListener(clickListener)
        mDataBinding.clBookshelfTitleContainer.setOnClickListener(clickListener)
        mDataBinding.tvBookshelfTitle.setOnClickListener(clickListener)
        mDataBinding.clSearchContainer.setOnClickListener(clickListener)
        mDataBinding.tvSearch.setOnClickListener(clickListener)
        mDataBinding.ivScrollMoreHint.setOnClickListener(clickListener)
        kindAdapter.setOnItemClickListener(object : CommomRvBindingAdapter.OnItemClickListener {
            override fun onItemClick(view: View, position: Int) {
                selectKind(position)
            }
        })
        // A tab position outside levels yields an empty levelId, which loadMaterials treats as no
        // level filter. Choosing a tab always restarts at page 1.
        mDataBinding.mLevelTabView.setOnTabSelectedListener { position, _ ->
            levelId = levels.getOrNull(position)?.examLevelId ?: ""
            loadMaterials(1)
        }
        materialAdapter.setOnItemClickListener { onMaterialItemClick(it) }
        mDataBinding.mRvRightMaterial.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                // The next page is fetched only when a downward scroll has reached the bottom, no
                // request is in flight and pages remain. With currentPage 2 and totalPages 3, page
                // 3 is asked for; at 3 of 3 nothing happens.
                if (dy > 0 && !recyclerView.canScrollVertically(1) && !isLoading && currentPage < totalPages) {
                    loadMaterials(currentPage + 1)
                }
                updateScrollHint()
            }
        })
    }

    private val clickListener = object : OnSingleClickListener() {
        override fun onSingleClick(v: View?) {
            FTAutoTrack.trackViewOnClick(javaClass, v)
            when (v?.id) {
                R.id.iv_back -> finish()
                R.id.tv_subject, R.id.iv_switch_subject -> toggleSubjectList()
                R.id.cl_bookshelf_title_container, R.id.tv_bookshelf_title -> LmMyBookShelfActivity.start(this@LmHomeActivity)
                R.id.cl_search_container, R.id.tv_search -> LmSearchActivity.start(this@LmHomeActivity)
                // Scrolls down by 80% of the list's height, for example 800px for a 1000px list.
                R.id.iv_scroll_more_hint -> mDataBinding.mRvRightMaterial.smoothScrollBy(0, (mDataBinding.mRvRightMaterial.height * 0.8).toInt())
            }
        }
    }

    private fun observeViewModel() {
        // Hides the loading shown in initializeViews; selectSubject shows it again for the kinds
        // request.
        viewModel.mSubjectListLiveData.observe(this) { (data, msg) ->
            hideXhrLoading()
            // An empty or missing list stops the chain here, with the server message shown if
            // there is one. This is why the data.first() fallback below always has an element.
            if (data.isNullOrEmpty()) {
                if (msg.isNotEmpty()) showToast(msg)
                return@observe
            }
            subjects.clear()
            subjects.addAll(data)
            // English is the library's own subject: an exact name first, then a name containing it.
            val subject = data.find { it.subjectName == "英语" }
                ?: data.find { it.subjectName.contains("英语") } ?: data.first()
            selectSubject(subject)
        }
        viewModel.mInformationKindListLiveData.observe(this) { (data, msg) ->
            kinds.clear()
            data?.let { kinds.addAll(it) }
            kindAdapter.notifyDataSetChanged()
            // With no kinds no further request follows, so the loading ends here. An empty first
            // page clears whatever materials the previous subject showed.
            if (kinds.isEmpty()) {
                hideXhrLoading()
                if (msg.isNotEmpty()) showToast(msg)
                showMaterials(emptyList(), true)
            } else {
                // The first kind is picked automatically, which in turn requests its levels.
                selectKind(0)
            }
        }
        viewModel.mKindLevelListLiveData.observe(this) { (data, _) ->
            levels.clear()
            data?.let { levels.addAll(it) }
            // The first level becomes the filter, so materials load for it before any tab is
            // tapped. With no levels, levelId is empty and materials load unfiltered. Page 1 is
            // requested in both cases.
            levelId = levels.firstOrNull()?.examLevelId ?: ""
            if (levels.isEmpty()) {
                mDataBinding.mLevelTabView.gone()
            } else {
                mDataBinding.mLevelTabView.visible()
                mDataBinding.mLevelTabView.setTabs(levels.map { SpeechTabBean(it.examLevelId, it.examLevelName) })
            }
            loadMaterials(1)
        }
        viewModel.mInformationInfoLiveData.observe(this) { (data, msg) ->
            hideXhrLoading()
            // isLoading is cleared on failure too, so a later scroll to the bottom can retry.
            isLoading = false
            if (data == null) {
                if (msg.isNotEmpty()) showToast(msg)
                return@observe
            }
            // Page numbers are taken from the response rather than from the request. A current of
            // 1 or less counts as a first page and replaces the list instead of extending it.
            currentPage = data.current
            totalPages = data.pages
            showMaterials(data.records, data.current <= 1)
        }
    }

    /**
     * The chips are rebuilt from subjects on every opening, so they match the latest list and the
     * current subjectId.
     */
    private fun toggleSubjectList() {
        val container = mDataBinding.llSubjectContainer
        if (container.visibility == View.VISIBLE) {
            container.gone()
            return
        }
        container.removeAllViews()
        subjects.forEach { subject ->
            val item = LayoutInflater.from(this).inflate(R.layout.lm_books_info_tag_layout, container, false) as android.widget.TextView
            item.text = subject.subjectName
            item.isSelected = subject.informationSubjectId == subjectId
            item.setOnClickListener {
                FTAutoTrack.trackViewOnClick(it)
                container.gone()
                // Tapping the subject already shown only closes the picker; any other subject
                // restarts the chain from its kinds.
                if (subject.informationSubjectId != subjectId) selectSubject(subject)
            }
            container.addView(item)
        }
        container.visible()
    }

    private fun selectSubject(subject: SubjectInfoResp) {
        // Marks as checked every subject whose id matches the chosen one. The same id is kept in
        // subjectId for the picker and for later requests.
        subjects.forEach { it.checked = it.informationSubjectId == subject.informationSubjectId }
        subjectId = subject.informationSubjectId
        mDataBinding.tvSubject.text = subject.subjectName
        showXhrLoading()
        viewModel.getInformationKindList(subjectId)
    }

    private fun selectKind(position: Int) {
        // A position outside kinds is ignored. The chosen kind is matched by identity, so only
        // that one object is checked even if two kinds share an id.
        val kind = kinds.getOrNull(position) ?: return
        kinds.forEach { it.checked = it === kind }
        kindAdapter.notifyDataSetChanged()
        kindId = kind.informationKindId
        viewModel.getLevelListByKind(KindExamLevel(kindId))
    }

    /**
     * Page [page] of the chosen kind at the chosen level; the level "0" (all) sends no level filter.
     */
    private fun loadMaterials(page: Int) {
        if (kindId.isEmpty()) return
        isLoading = true
        // Only a first page covers the screen with loading; later pages load behind the list.
        if (page == 1) showXhrLoading()
        // With levelId "7" the request carries the list ["7"]. Every request also limits results
        // to the XING_HUO app type code.
        val levelList = if (levelId.isEmpty() || levelId == "0") null else mutableListOf(levelId)
        viewModel.getInformationList(
            InformationReq(subjectId, kindId, page, PAGE_SIZE, mutableListOf(AppType.XING_HUO.code), levelList)
        )
    }

    private fun showMaterials(records: List<InformationListResp>?, firstPage: Boolean) {
        if (firstPage) materials.clear()
        records?.let { materials.addAll(it) }
        rows.clear()
        // Rows are recomputed from the full flat list each time, so a new page can complete a
        // short last row. For example, 12 materials make rows of 5, 5 and 2, and 3 more turn that
        // last row into 5.
        rows.addAll(materials.chunked(5))
        materialAdapter.notifyDataSetChanged()
        if (firstPage) mDataBinding.mRvRightMaterial.scrollToPosition(0)
        updateScrollHint()
    }

    private fun updateScrollHint() {
        // Posted so canScrollVertically is checked after the list has laid out its new rows. The
        // hint shows only while there is more content below.
        mDataBinding.mRvRightMaterial.post {
            mDataBinding.ivScrollMoreHint.visibility =
                if (mDataBinding.mRvRightMaterial.canScrollVertically(1)) View.VISIBLE else View.GONE
        }
    }

    /** 点击资料：普通资料按类型打开，系列打开系列详情 */
    private fun onMaterialItemClick(itemData: InformationListResp) {
        // Anything not flagged as a plain material is treated as a series. A missing series id is
        // passed on as an empty string.
        if (itemData.eventType != ResultType.MATERIALS.code) {
            LmSeriesDetailActivity.start(this, itemData.informationSeriesId ?: "")
            return
        }
        if (itemData.count <= 0) {
            showToast("该资料暂无内容")
            return
        }
        when (itemData.type) {
            StudyMaterialEnum.TEXT.type -> {
                // A text material without a format opens as PDF. Any other format goes through
                // FileFormatEnum.fromCode; only a PDF result uses the PDF list screen, and every
                // other result uses the Kindle-style reader.
                val format = if (itemData.fileFormat.isNullOrEmpty()) FileFormatEnum.PDF.code
                else FileFormatEnum.fromCode(itemData.fileFormat).code
                if (format == FileFormatEnum.PDF.code) {
                    LmPdfListActivity.start(this, itemData.informationId)
                } else {
                    LmKindleReadActivity.start(this, itemData.informationId)
                }
            }
            StudyMaterialEnum.AUDIO.type -> AudioNewUIActivity.startLearnMaterial(this, itemData.informationId, itemData.name)
            StudyMaterialEnum.VIDEO.type -> SuperPlayerXhActivity.startStudyMaterialVideo(
                this, VideoPlayEnum.STUDY_MATERIAL.type, itemData.informationId, itemData.name
            )
            else -> showToast("未知类型的资料")
        }
    }
}

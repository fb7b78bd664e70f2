/*
 * Shows a bottom-anchored dialog listing knowledge-point statistics in a two-column grid, where
 * the user ticks items and confirms the selection. ErrorNotebookViewModel fetches pages of up to
 * 100 entries, and the LiveData observer merges each page into the shared records list that the
 * adapter displays. The scroll listener requests the next page near the bottom while loading is
 * false and fewer than total records are held. Confirming passes the checked beans to the listener
 * set through setOnSelectItemListener, which should be set before the user taps confirm.
 */
package com.synolor.xinghuoxue.dialog

import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.FragmentManager
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.ft.sdk.FTAutoTrack
import com.synolor.common.base.view.activity.CommonActivity
import com.synolor.common.base.view.fragment.BaseNewDialogFragment
import com.synolor.common.network.bean.response.gf.QbMistakeNotebookKnowledgeBean
import com.synolor.xinghuoxue.R
import com.synolor.xinghuoxue.control.adapter.KnowledgeStatsAdapter
import com.synolor.xinghuoxue.viewModel.ErrorNotebookViewModel

/**
 * Items whose knowledgeTreeItemId appears in idList start checked on every loaded page; a null
 * idList leaves every item unchecked.
 */
class KnowledgeStatListDialog(
    private val activity: CommonActivity? = null,
    private val subject: String = "",
    private val filterType: String = "",
    private val startTime: String? = "",
    private val endTime: String? = "",
    private val idList: MutableList<String>? = null
) : BaseNewDialogFragment(), View.OnClickListener {
    interface OnSelectItemListener {
        fun onSelectItem(list: MutableList<QbMistakeNotebookKnowledgeBean>)
    }

    private var recyclerView: RecyclerView? = null
    private var adapter: KnowledgeStatsAdapter? = null
    private var listener: OnSelectItemListener? = null

    /**
     * 滚动页码记录
     */
    private var page = 1

    /**
     * 分页加载的数量
     */
    private val pageSize = 100

    /**
     * 是否正在加载
     */
    private var loading = false

    /**
     * The adapter receives this same list instance, so it is only ever cleared or appended in
     * place and then followed by notifyDataSetChanged.
     */
    private val records = mutableListOf<QbMistakeNotebookKnowledgeBean>()

    /**
     * Server-reported total count, compared with records.size to decide whether more pages exist.
     */
    private var total: Int = 0

    private val viewModel: ErrorNotebookViewModel by lazy {
        ErrorNotebookViewModel()
    }

    private fun loadData() {
        loading = true
        // The fifth argument is true only when filterType is exactly "3".
        viewModel.getKnowledgeStatList(
            page,
            pageSize,
            subject,
            filterType,
            filterType == "3",
            startTime,
            endTime
        )
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        super.onCreateView(inflater, container, savedInstanceState)
        return inflater.inflate(R.layout.layout_knowlegge_list_dialog, container)
    }

    override fun onStart() {
        super.onStart()
        // Sizes the window to the full screen width and 80% of its height, pinned to the bottom;
        // for example, a 2400 px tall screen gives a 1920 px dialog.
        dialog?.let {
            it.window?.attributes?.let { attr ->
                attr.width = resources.displayMetrics.widthPixels
                attr.height = (resources.displayMetrics.heightPixels * 0.8).toInt()
                attr.gravity = Gravity.BOTTOM
                it.window?.attributes = attr
            }
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Bound to this fragment's view lifecycle, so delivery stops when the dialog's view is
        // destroyed.
        viewModel.knowledgeStatListLiveData.observe(viewLifecycleOwner) {
            // An empty or missing page only clears the loading flag, so the records already shown
            // stay as they are.
            if (it.first?.records.isNullOrEmpty()) {
                loading = false
                return@observe
            }
            val pageRecords = it.first?.records ?: mutableListOf()
            total = it.first?.total ?: 0
            // The first page replaces earlier content, and later pages are appended.
            if (page == 1) records.clear()
            pageRecords.forEach { bean ->
                bean.isChecked = idList?.contains(bean.knowledgeTreeItemId) ?: false
            }
            records.addAll(pageRecords)
            adapter?.notifyDataSetChanged()
            loading = false
        }
        recyclerView = view.findViewById(R.id.recycleView)
        // Falls back to the hosting activity when none was passed to the constructor.
        recyclerView?.layoutManager = GridLayoutManager(activity ?: requireActivity(), 2)
        adapter = KnowledgeStatsAdapter(activity ?: requireActivity(), records)
        recyclerView?.adapter = adapter
        //添加滑动事件监听，实现分页加载
        recyclerView?.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                super.onScrolled(recyclerView, dx, dy)
                //dy > 0 向下滚动
                if (dy > 0 && !loading) {
                    val layoutManager =
                        recyclerView.layoutManager as? GridLayoutManager
                    val lastVisibleItemPosition =
                        layoutManager?.findLastVisibleItemPosition() ?: 0

                    //当前是否在底部4个item可见
                    val needLoadMore =
                        (lastVisibleItemPosition >= ((layoutManager?.itemCount
                            ?: 0) - 4)) && records.size < total
                    if (needLoadMore) {
                        loadNextPage()
                    }
                }
            }
        })
        // Starts the first request with page 1; results arrive through the observer registered
        // above.
        loadData()
        view.findViewById<View>(R.id.iv_close)?.setOnClickListener(this)
        view.findViewById<View>(R.id.tv_cancel)?.setOnClickListener(this)
        view.findViewById<View>(R.id.tv_ok)?.setOnClickListener(this)
    }

    private fun loadNextPage() {
        // Repeats the guard so the page counter is not advanced once every record is held.
        if (records.size >= total) return
        page++
        loadData()
    }

    override fun onClick(v: View?) {
        FTAutoTrack.trackViewOnClick(v)
        when (v?.id) {
            R.id.iv_close -> {
                dismiss()
            }
            R.id.tv_cancel -> {
                // Cancel unchecks everything but keeps the dialog open.
                records.forEach {
                    it.isChecked = false
                }
                adapter?.notifyDataSetChanged()
            }
            R.id.tv_ok -> {
                // Collects the checked beans into a new ArrayList, so the listener does not
                // receive the adapter's backing list.
                listener?.onSelectItem(records.filterTo(ArrayList()) { it.isChecked })
                dismiss()
            }
        }
    }

    fun setOnSelectItemListener(listener: OnSelectItemListener?) {
        this.listener = listener
    }

    /**
     * Shows the dialog under the fixed tag "KnowledgeStatListDialog".
     */
    fun showDialogStyle(
        fragmentManager: FragmentManager,
    ) {
        super.show(fragmentManager, "KnowledgeStatListDialog")
    }
}

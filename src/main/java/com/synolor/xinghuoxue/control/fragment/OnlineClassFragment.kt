/*
 * Shows one online course's lectures. The course comes in through the arguments set by
 * newInstance. loadCourse asks this fragment's own view model for the course details by id, and
 * the first observer either fills the adapter or shows the empty view. A second observer takes
 * refresh events from the app-wide view model, hands them to the adapter and then clears them.
 * Both observers are attached before loadCourse runs.
 */
package com.synolor.xinghuoxue.control.fragment

import android.os.Bundle
import android.view.View
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.ft.sdk.FTAutoTrack
import com.synolor.common.base.view.fragment.CommonFragment
import com.synolor.common.network.bean.response.gf.NewOnlineCourseInfoItemItem
import com.synolor.common.network.bean.response.gf.NewOnlineCourseRespItem
import com.synolor.common.util.XToast
import com.synolor.xinghuoxue.R
import com.synolor.xinghuoxue.control.adapter.OnlineCourseContentListAdapter
import com.synolor.xinghuoxue.viewModel.GlobalViewModelProvider
import com.synolor.xinghuoxue.viewModel.OnlineClassViewModel

/**
 * 线上课详情：课程信息和各讲的学、练、测内容；学习页完成资源后回到这里时刷新对应状态
 */
class OnlineClassFragment : CommonFragment() {

    companion object {
        private const val KEY_COURSE = "newOnlineCourseRespItem"

        @JvmStatic
        fun newInstance(item: NewOnlineCourseRespItem?): OnlineClassFragment = OnlineClassFragment().apply {
            arguments = Bundle().apply { putSerializable(KEY_COURSE, item) }
        }
    }

    /**
     * Null when no argument was set or it has another type; in that case loadCourse requests
     * nothing.
     */
    private val courseItem: NewOnlineCourseRespItem? by lazy {
        arguments?.getSerializable(KEY_COURSE) as? NewOnlineCourseRespItem
    }
    /**
     * Scoped to this fragment, unlike the app-wide view model that supplies refresh events.
     */
    private val viewModel: OnlineClassViewModel by lazy {
        ViewModelProvider(this).get(OnlineClassViewModel::class.java)
    }
    private val lectures: MutableList<NewOnlineCourseInfoItemItem> = mutableListOf()
    private var adapter: OnlineCourseContentListAdapter? = null
    private var emptyView: View? = null

    override fun getRootViewResId() = R.layout.fragment_online_class

    override fun getStatisticTag() = "OnlineClassFragment"

    override fun initData(savedInstanceState: Bundle?) {
    }

    override fun initializeViews() {
        val root = requireView()
        emptyView = root.findViewById(R.id.empty_material_layout)
        adapter = OnlineCourseContentListAdapter(requireContext(), lectures, courseItem)
        root.findViewById<RecyclerView>(R.id.recycler_view).apply {
            layoutManager = LinearLayoutManager(requireContext())
            adapter = this@OnlineClassFragment.adapter
        }
        viewModel.newOnlineCourseInfoLiveData.observe(viewLifecycleOwner) { result ->
            val list = result?.first
            // A null list means a failed load: its message is toasted when not empty, and the
            // empty view is shown.
            if (list == null) {
                if (!result?.second.isNullOrEmpty()) XToast.show(requireContext(), result?.second, null)
                emptyView?.visibility = View.VISIBLE
                return@observe
            }
            emptyView?.visibility = if (list.isEmpty()) View.VISIBLE else View.GONE
            adapter?.updateList(list)
        }
        GlobalViewModelProvider.getViewModel().refreshLiveData.observe(viewLifecycleOwner) { events ->
            if (!events.isNullOrEmpty()) {
                adapter?.updateItems(events)
                // Events are cleared only after the adapter has taken them; null or empty
                // emissions clear nothing.
                GlobalViewModelProvider.getViewModel().clearPendingRefreshes()
            }
        }
        loadCourse()
    }

    override fun setViewListeners() {
        requireView().findViewById<View>(R.id.iv_back).setOnClickListener {
            FTAutoTrack.trackViewOnClick(it)
            // Back finishes the hosting activity, not only this fragment.
            activity?.finish()
        }
    }

    private fun loadCourse() {
        val item = courseItem ?: return
        // Null ids or a null name are sent as empty strings.
        viewModel.getOnlineCourseInfoById(item.courseId ?: "", item.courseUserId ?: "", item.name ?: "")
    }
}

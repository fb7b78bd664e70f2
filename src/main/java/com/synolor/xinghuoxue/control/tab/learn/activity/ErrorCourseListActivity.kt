/*
 * Shows the learner's mistake statistics per subject in a grid and opens a subject's mistake
 * notebook when a cell is tapped. Each onResume asks the view model for stats up to the end of
 * today, and the stats observer registered in initializeViews fills the totals, toggles the empty
 * layout and rebuilds the grid, its spacing decoration and its adapter. Tapping a cell stores the
 * cell's subject in selectedItem before launching ErrorNotebookActivity. A second observer reacts
 * to mistake notebook list results by opening ErrorNotebookExercisesActivity for the first record,
 * tagged with the subject in selectedItem.
 */
package com.synolor.xinghuoxue.control.tab.learn.activity

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.graphics.Rect
import android.os.Bundle
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import android.widget.Toast
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.ft.sdk.FTAutoTrack
import com.synolor.common.base.view.activity.CommonActivity
import com.synolor.common.network.bean.response.gf.QbMistakeNotebookPageVoResp
import com.synolor.common.network.bean.response.gf.SubjectStats
import com.synolor.common.network.bean.response.gf.SubjectStatsVoResp
import com.synolor.framework.util.ViewUtil
import com.synolor.xinghuoxue.R
import com.synolor.xinghuoxue.control.adapter.ErrorCourseListAdapter
import com.synolor.xinghuoxue.viewModel.ErrorNotebookViewModel
import java.text.SimpleDateFormat
import java.util.Calendar

class ErrorCourseListActivity : CommonActivity() {
    private val viewModel by lazy { ErrorNotebookViewModel() }
    private lateinit var recyclerView: RecyclerView
    private lateinit var backBtn: ImageView

    /**
     * Only the date part is formatted here; callers append the end-of-day time themselves.
     */
    private val dateFormat = SimpleDateFormat("yyyy-MM-dd")
    /**
     * Set on every cell tap and read later by the list observer, so the exercises screen receives
     * the subject last tapped, or an empty subject if none was.
     */
    private var selectedItem: SubjectStats? = null
    /**
     * Kept so the previous decoration can be removed before a new one is added, since the stats
     * observer runs again on each resume.
     */
    private var itemDecoration: RecyclerView.ItemDecoration? = null

    companion object {
        fun startActivity(context: Context) {
            val intent = Intent(context, ErrorCourseListActivity::class.java)
            // Starting an activity from a context that is not an Activity needs
            // FLAG_ACTIVITY_NEW_TASK.
            if (context !is Activity) {
                intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK
            }
            context.startActivity(intent)
        }
    }

    override fun getContentViewId() = R.layout.activity_error_course_list

    override fun hasFragment() = false

    override fun getNavigationBarColor() = Color.TRANSPARENT

    override fun getStatusBarColor() = Color.TRANSPARENT

    override fun isFullScreen() = true

    override fun isContentFillStatusbar() = true

    override fun isCutoutEnable() = true

    override fun getStatisticTag() = "ErrorCourseListActivity"

    override fun initializeViews() {
        val emptyStatsLayout = findViewById<View>(R.id.empty_material_layout)
        backBtn = findViewById(R.id.iv_back)
        val totalCountTv = findViewById<TextView>(R.id.tv_error_totalCount)
        val stubbornCountTv = findViewById<TextView>(R.id.tv_error_stubbornCount)
        recyclerView = findViewById(R.id.recyclerView)
        val spacing = ViewUtil.dp2px(this, 10f)
        viewModel.mistakeNotebookStatsLiveData.observe(this) { (data, message) ->
            if (data == null) {
                emptyStatsLayout.visibility = View.VISIBLE
                Toast.makeText(this@ErrorCourseListActivity, "获取错题本数据失败：$message", Toast.LENGTH_SHORT)
                    .show()
                return@observe
            }
            totalCountTv.text = data.totalCount.toString()
            stubbornCountTv.text = data.stubbornCount.toString()
            val items = data.subjectStatsList?.toMutableList() ?: mutableListOf()
            // Returning here also keeps the grid from getting a span count of zero.
            if (items.isEmpty()) {
                emptyStatsLayout.visibility = View.VISIBLE
                return@observe
            } else {
                emptyStatsLayout.visibility = View.GONE
            }
            // At most four columns
            val cut = if (items.size < 4) items.size else 4
            // Without this removal each refresh would stack another decoration and the offsets
            // would add up.
            itemDecoration?.let {
                recyclerView.removeItemDecoration(it)
            }
            recyclerView.layoutManager = GridLayoutManager(this@ErrorCourseListActivity, cut)
            // Each cell's left and right insets add up to spacing, so all cells get the same
            // width. For example, with cut 3 and spacing 30 px, columns 0, 1 and 2 get left insets
            // 7, 15 and 22 and right insets 22, 15 and 7. The outer edges are 7 px and the gaps
            // between cells are 37 px. Every row after the first gets spacing above it.
            val divider = object : RecyclerView.ItemDecoration() {
                override fun getItemOffsets(
                    outRect: Rect,
                    view: View,
                    parent: RecyclerView,
                    state: RecyclerView.State
                ) {
                    val position = parent.getChildAdapterPosition(view)
                    val column = position % cut
                    outRect.left =
                        (column + 1) * spacing / (cut + 1)
                    outRect.right =
                        (cut - column) * spacing / (cut + 1)
                    if (position >= cut) {
                        outRect.top = spacing
                    }
                }
            }
            itemDecoration = divider
            recyclerView.addItemDecoration(divider)
            // A new adapter is built on every emission, and both click callbacks do the same
            // thing.
            recyclerView.adapter = ErrorCourseListAdapter(this@ErrorCourseListActivity, items).also {
                it.setOnItemClickListener(object :
                    ErrorCourseListAdapter.OnItemClickListener {
                    override fun onEnterExercisesClick(
                        view: View,
                        itemBean: SubjectStats
                    ) {
                        selectedItem = itemBean
                        ErrorNotebookActivity.startActivity(
                            this@ErrorCourseListActivity,
                            itemBean.subject
                        )
                    }

                    override fun onItemClick(
                        view: View,
                        itemBean: SubjectStats
                    ) {
                        selectedItem = itemBean
                        ErrorNotebookActivity.startActivity(
                            this@ErrorCourseListActivity,
                            itemBean.subject
                        )
                    }
                })
            }
        }
        viewModel.mistakeNotebookListLiveData.observe(this) { (data, message) ->
            data?.run {
                // A non-null response with no records only shows a toast and opens nothing.
                val records = data.records
                if (records.isNullOrEmpty()) {
                    Toast.makeText(this@ErrorCourseListActivity, "没有错题", Toast.LENGTH_SHORT).show()
                    return@observe
                }
                val calendar = Calendar.getInstance()
                val endTime = "${dateFormat.format(calendar.time)} 23:59:59"
                // Uses the id of the first record, or an empty id if it has none, plus the
                // response total and an end time at the last second of today.
                ErrorNotebookExercisesActivity.startActivity(
                    this@ErrorCourseListActivity,
                    records[0].mistakeNotebookId ?: "",
                    data.total,
                    "0",
                    "",
                    endTime,
                    selectedItem?.subject ?: "",
                    0,
                    arrayListOf(),
                    "",
                    ""
                )
            } ?: Toast.makeText(this@ErrorCourseListActivity, "获取数据失败: $message", Toast.LENGTH_SHORT)
                .show()
        }
    }

    override fun setViewListeners() {
        backBtn.setOnClickListener {
            FTAutoTrack.trackViewOnClick(it)
            finish()
        }
    }

    override fun initData(savedInstanceState: Bundle?) {
    }

    /**
     * Requests the stats on every resume, so coming back from a notebook screen refreshes the
     * counts and the grid.
     */
    override fun onResume() {
        super.onResume()
        // 请求数据
        val calendar = Calendar.getInstance()
        val endTime = "${dateFormat.format(calendar.time)} 23:59:59"
        viewModel.getMistakeNotebookStats("", endTime)
    }
}

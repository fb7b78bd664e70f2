/*
 * Shows the experiments of one laboratory subject as a single vertical list with three kinds of
 * row: type headers, laboratory names and three-column experiment grids. startActivity passes the
 * title and subject type as extras. initData reads the type, and initializeViews sets the title
 * and attaches RowAdapter. setViewListeners then observes LaboratoryViewModel and asks it to load
 * the configuration for that type. Each result replaces the shared rows list as a whole, and
 * RowAdapter picks each row's kind from the class of its element.
 */
package com.synolor.xinghuoxue.control.tab.learn.activity

import android.annotation.SuppressLint
import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.lifecycle.ViewModelProviders
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.ft.sdk.FTAutoTrack
import com.synolor.common.base.view.activity.CommonActivity
import com.synolor.common.network.bean.response.other.DataXItem
import com.synolor.common.network.bean.response.other.Item0GroupItem
import com.synolor.common.network.bean.response.other.TypeItem
import com.synolor.common.widget.tipslayout.CommonTipsView
import com.synolor.framework.network.bean.IGsonBean
import com.synolor.xinghuoxue.R
import com.synolor.xinghuoxue.control.adapter.LaboratoryItemGridAdapter
import com.synolor.xinghuoxue.viewModel.LaboratoryViewModel

/**
 * One laboratory (physics, maths, chemistry): its experiments in groups, each opening its web
 * page. The rows come from LaboratoryViewModel as type headers, laboratory names and experiment
 * grids.
 */
class LaboratoryListActivity : CommonActivity() {

    companion object {
        @JvmStatic
        fun startActivity(context: Context, subjectName: String, subjectType: String) {
            val intent = Intent(context, LaboratoryListActivity::class.java)
            intent.putExtra("subjectName", subjectName)
            intent.putExtra("subjectType", subjectType)
            // Starting an activity from a context that is not an Activity, such as the application
            // context, needs FLAG_ACTIVITY_NEW_TASK; Android throws without it.
            if (context !is Activity) {
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            }
            context.startActivity(intent)
        }
    }

    /**
     * Fetched through ViewModelProviders on first use, so the same view model is kept across
     * configuration changes of this activity.
     */
    private val viewModel: LaboratoryViewModel by lazy {
        ViewModelProviders.of(this).get(LaboratoryViewModel::class.java)
    }
    /**
     * Empty when the extra is missing, and passed to getLaboratoryConfig unchanged.
     */
    private var subjectType = ""
    /**
     * The display order of the list; RowAdapter indexes into this same list.
     */
    private val rows = mutableListOf<IGsonBean>()
    private lateinit var tipsView: CommonTipsView
    private lateinit var recyclerView: RecyclerView

    override fun getContentViewId(): Int = R.layout.activity_laboratory_list

    override fun getStatisticTag(): String = "LaboratoryListActivity"

    override fun hasFragment(): Boolean = false

    override fun initData(savedInstanceState: Bundle?) {
        subjectType = intent.getStringExtra("subjectType") ?: ""
    }

    override fun initializeViews() {
        findViewById<TextView>(R.id.tv_title).text = intent.getStringExtra("subjectName") ?: ""
        tipsView = findViewById(R.id.mCommonTipsView)
        recyclerView = findViewById(R.id.recycler_view)
        recyclerView.layoutManager = LinearLayoutManager(this)
        recyclerView.adapter = RowAdapter()
    }

    @SuppressLint("NotifyDataSetChanged")
    override fun setViewListeners() {
        findViewById<ImageView>(R.id.iv_back).setOnClickListener {
            FTAutoTrack.trackViewOnClick(it)
            finish()
        }
        // The result is a pair: first holds the rows and may be null, second holds an error
        // message. Each emission clears and refills the rows, so the whole adapter is refreshed.
        viewModel.laboratoryListLiveData.observe(this) { result ->
            rows.clear()
            result.first?.let { rows.addAll(it) }
            recyclerView.adapter?.notifyDataSetChanged()
            if (rows.isEmpty()) {
                tipsView.visibility = View.VISIBLE
                // Only an empty list gets a tip. A non-empty message counts as a failure: (null,
                // "timeout") shows the no-network image with "timeout", while (empty list, "")
                // shows the no-result image with the empty-laboratory string.
                val failed = !result.second.isNullOrEmpty()
                tipsView.setData(
                    if (failed) R.drawable.tips_not_net else R.drawable.tips_not_search,
                    if (failed) result.second else getString(R.string.tab_laboratory_empty),
                    ""
                )
            } else {
                tipsView.visibility = View.GONE
            }
        }
        // Sent after the observer is attached; the answer comes back through
        // laboratoryListLiveData.
        viewModel.getLaboratoryConfig(subjectType)
    }

    /**
     * The header and name layouts are cast to TextView in onBindViewHolder, so their root view
     * must stay a TextView.
     */
    private inner class RowAdapter : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
        private val typeHeader = 0
        private val laboratoryName = 1
        private val experimentGrid = 2

        /**
         * Any row that is neither a TypeItem nor a DataXItem gets the grid type.
         */
        override fun getItemViewType(position: Int): Int = when (rows[position]) {
            is TypeItem -> typeHeader
            is DataXItem -> laboratoryName
            else -> experimentGrid
        }

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
            val inflater = LayoutInflater.from(parent.context)
            val view = when (viewType) {
                typeHeader -> inflater.inflate(R.layout.item_laboratory_type, parent, false)
                laboratoryName -> inflater.inflate(R.layout.item_laboratory_name, parent, false)
                else -> RecyclerView(parent.context).apply {
                    layoutParams = ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
                    layoutManager = GridLayoutManager(parent.context, 3)
                    isNestedScrollingEnabled = false
                }
            }
            return object : RecyclerView.ViewHolder(view) {}
        }

        override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
            // Each bind of an Item0GroupItem row creates a new grid adapter for that row's
            // experiments.
            when (val row = rows[position]) {
                is TypeItem -> (holder.itemView as TextView).text = row.type.typeName
                is DataXItem -> (holder.itemView as TextView).text = row.dataX.laboratoryName
                is Item0GroupItem -> (holder.itemView as RecyclerView).adapter =
                    LaboratoryItemGridAdapter(this@LaboratoryListActivity, row.experiments)
            }
        }

        override fun getItemCount(): Int = rows.size
    }
}

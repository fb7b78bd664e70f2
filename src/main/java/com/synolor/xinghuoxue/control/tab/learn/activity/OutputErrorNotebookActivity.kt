/*
 * Lists the questions added for export, lets the user remove them one at a time, and opens the
 * preview with the chosen parts. onResume asks ErrorNotebookViewModel for the export list each
 * time the screen returns. outputListLiveData then replaces the shared records list. A delete tap
 * sends that record's id through deleteOutput. The result on deleteOutputLiveData removes the
 * deleted ids locally instead of reloading. The preview button checks that the list is not empty
 * and that at least one of the three checkboxes is ticked.
 */
package com.synolor.xinghuoxue.control.tab.learn.activity

import android.annotation.SuppressLint
import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.text.Html
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.CheckBox
import android.widget.ImageView
import android.widget.TextView
import android.widget.Toast
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.ft.sdk.FTAutoTrack
import com.synolor.common.base.view.activity.CommonActivity
import com.synolor.common.network.bean.response.gf.Record
import com.synolor.common.widget.tipslayout.CommonTipsView
import com.synolor.xinghuoxue.R
import com.synolor.xinghuoxue.viewModel.ErrorNotebookViewModel

/**
 * 错题导出: the mistakes added for export, each removable, and the parts to print (stem, answer,
 * analysis) before the PDF preview.
 */
class OutputErrorNotebookActivity : CommonActivity() {

    companion object {
        @JvmStatic
        fun startActivity(context: Context) {
            val intent = Intent(context, OutputErrorNotebookActivity::class.java)
            if (context !is Activity) {
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            }
            context.startActivity(intent)
        }
    }

    /**
     * Built with its constructor rather than a ViewModelProvider, so each activity instance has
     * its own view model, created on first access.
     */
    private val viewModel by lazy { ErrorNotebookViewModel() }
    /**
     * Shared with RecordAdapter, whose positions index into it.
     */
    private val records = mutableListOf<Record>()
    private lateinit var recyclerView: RecyclerView
    private lateinit var tipsView: CommonTipsView
    private lateinit var cbStem: CheckBox
    private lateinit var cbAnswer: CheckBox
    private lateinit var cbAnalysis: CheckBox

    override fun getContentViewId(): Int = R.layout.activity_output_error_notebook

    override fun getStatisticTag(): String = "OutputErrorNotebookActivity"

    override fun hasFragment(): Boolean = false

    override fun initData(savedInstanceState: Bundle?) {
    }

    override fun initializeViews() {
        recyclerView = findViewById(R.id.recycler_view)
        tipsView = findViewById(R.id.mCommonTipsView)
        cbStem = findViewById(R.id.cb_question_stem)
        cbAnswer = findViewById(R.id.cb_answer)
        cbAnalysis = findViewById(R.id.cb_analysis)
        recyclerView.layoutManager = LinearLayoutManager(this)
        recyclerView.adapter = RecordAdapter()
    }

    @SuppressLint("NotifyDataSetChanged")
    override fun setViewListeners() {
        findViewById<ImageView>(R.id.iv_back).setOnClickListener {
            FTAutoTrack.trackViewOnClick(it)
            finish()
        }
        findViewById<View>(R.id.tv_preview_output).setOnClickListener {
            FTAutoTrack.trackViewOnClick(it)
            // The checks run in order: an empty list wins over unticked parts, and preview opens
            // only when both pass, receiving the three ticks as flags.
            when {
                records.isEmpty() -> Toast.makeText(this, R.string.tab_output_empty, Toast.LENGTH_SHORT).show()
                !cbStem.isChecked && !cbAnswer.isChecked && !cbAnalysis.isChecked ->
                    Toast.makeText(this, R.string.tab_output_choose_part, Toast.LENGTH_SHORT).show()
                else -> PreviewOutputExercisesActivity.startActivity(this, cbStem.isChecked, cbAnswer.isChecked, cbAnalysis.isChecked)
            }
        }
        // The list is cleared even when the load failed, so a failed reload leaves the empty tip
        // showing. The message is toasted only when first is null and a message came back.
        viewModel.outputListLiveData.observe(this) { pair ->
            records.clear()
            pair.first?.let { records.addAll(it) }
            recyclerView.adapter?.notifyDataSetChanged()
            if (pair.first == null && pair.second.isNotEmpty()) {
                Toast.makeText(this, pair.second, Toast.LENGTH_SHORT).show()
            }
            showTipsWhenEmpty()
        }
        // first is the collection of ids the server deleted; null means the delete failed and
        // second holds the message.
        viewModel.deleteOutputLiveData.observe(this) { pair ->
            val deleted = pair.first
            if (deleted == null) {
                Toast.makeText(this, pair.second, Toast.LENGTH_SHORT).show()
                return@observe
            }
            // Removes each record whose id is in deleted. For example, with ids 5, 7 and 9 and
            // deleted = [7], records 5 and 9 stay.
            records.removeAll { it.mistakeNotebookExportQuestionId in deleted }
            recyclerView.adapter?.notifyDataSetChanged()
            showTipsWhenEmpty()
        }
    }

    /**
     * Reloads on every resume, so coming back from the preview shows the list as it now stands.
     */
    override fun onResume() {
        super.onResume()
        viewModel.getOutputList()
    }

    /**
     * Used after both loading and deleting, so the empty tip also appears once the last record is
     * removed.
     */
    private fun showTipsWhenEmpty() {
        if (records.isEmpty()) {
            tipsView.visibility = View.VISIBLE
            tipsView.setData(R.drawable.tips_not_search, getString(R.string.tab_output_empty), "")
        } else {
            tipsView.visibility = View.GONE
        }
    }

    private inner class RecordAdapter : RecyclerView.Adapter<RecordAdapter.Holder>() {
        inner class Holder(view: View) : RecyclerView.ViewHolder(view) {
            val tvType: TextView = view.findViewById(R.id.tv_type)
            val tvStem: TextView = view.findViewById(R.id.tv_stem)
            val tvDelete: TextView = view.findViewById(R.id.tv_delete)
        }

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): Holder =
            Holder(LayoutInflater.from(parent.context).inflate(R.layout.item_output_error_notebook, parent, false))

        override fun onBindViewHolder(holder: Holder, position: Int) {
            val record = records[position]
            // The number shown is position + 1, so after a delete the full rebind renumbers the
            // rows that follow.
            holder.tvType.text = getString(R.string.tab_output_item_title, position + 1, record.typeName)
            // The stem is HTML and is rendered in compact mode; a null stem shows as empty.
            holder.tvStem.text = Html.fromHtml(record.questionStem ?: "", Html.FROM_HTML_MODE_COMPACT)
            holder.tvDelete.setOnClickListener {
                FTAutoTrack.trackViewOnClick(it)
                // A record without an id ignores the tap. Otherwise its single id is sent as a
                // one-element list.
                record.mistakeNotebookExportQuestionId?.let { id -> viewModel.deleteOutput(listOf(id)) }
            }
        }

        override fun getItemCount(): Int = records.size
    }
}

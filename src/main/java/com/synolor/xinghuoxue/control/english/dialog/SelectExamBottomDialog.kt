/*
 * Shows a dialog listing exams in a RecyclerView and lets the user mark one of them as selected. A
 * tap on a row sets the selected flag of each QueryScorResp in place, so exactly the tapped row is
 * selected. Confirm passes the whole examList, flags included, to the callback registered through
 * setOnConfirm and then dismisses. Cancel just dismisses. Because the flags are changed on the
 * caller's own objects, a selection made before cancelling still stays on them.
 */
package com.synolor.xinghuoxue.control.english.dialog

import android.content.Context
import android.graphics.Color
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import com.synolor.common.base.view.fragment.BaseDialogFragment
import com.synolor.common.basenew.adapter.CommomRvBindingAdapter
import com.synolor.common.network.bean.response.gf.QueryScorResp
import com.synolor.common.util.CommonUtils
import com.synolor.xinghuoxue.R
import com.synolor.xinghuoxue.control.english.adapter.SelectExamListAdapter
import com.synolor.xinghuoxue.databinding.ScoreQuerySelectExamDialogBinding

class SelectExamBottomDialog(
    private val context: Context = CommonUtils.getContext(),
    private val examList: List<QueryScorResp> = emptyList()
) : BaseDialogFragment() {

    /**
     * lateinit is safe here because onCreateView assigns it before onViewCreated reads it.
     */
    private lateinit var binding: ScoreQuerySelectExamDialogBinding
    /**
     * Stays null until setOnConfirm is called; with no listener, confirm only dismisses the
     * dialog.
     */
    private var confirmListener : ((List<QueryScorResp>)->Unit)?=null

    override fun isCutoutEnable(): Boolean = true

    override fun isContentFillStatusBar(): Boolean = true

    override fun getNavigationBarColor(): Int? = Color.TRANSPARENT

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        binding = DataBindingUtil.inflate<ScoreQuerySelectExamDialogBinding>(
            inflater,
            R.layout.score_query_select_exam_dialog,
            container,
            false
        )
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val adapter = SelectExamListAdapter(context, examList)
        binding.recyclerView.adapter = adapter

        adapter.setOnItemClickListener(object : CommomRvBindingAdapter.OnItemClickListener {
            override fun onItemClick(view: View, position: Int) {
                // Sets the flag on every element, so any earlier selection is cleared. The tapped
                // position becomes the single selected exam.
                examList.forEachIndexed { index, qurey ->
                    qurey.selected = index == position
                    adapter.notifyDataSetChanged()
                }
            }
        })

        binding.tvConfirm.setOnClickListener {
            // Hands over the full list rather than just the chosen item, so the receiver has to
            // find the entry whose selected flag is true.
            confirmListener?.invoke(examList)
            dismiss()
        }

        binding.tvCancel.setOnClickListener {
            dismiss()
        }
    }

    /**
     * Must be called before the user taps confirm for the selection to be delivered.
     */
    fun setOnConfirm(listener : (List<QueryScorResp>)->Unit){
        confirmListener = listener
    }
}

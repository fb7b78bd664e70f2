/*
 * Shows a paged detail view of meaning-practice results, opened at a given question. The
 * constructor supplies the list, the start index and the mode, which onViewCreated hands to a
 * ViewPager2 adapter. A page-change callback keeps the question-number label in step with the
 * current page, counting from 1.
 */
package com.synolor.xinghuoxue.control.english.dialog

import android.graphics.Color
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.databinding.DataBindingUtil
import androidx.viewpager2.widget.ViewPager2

import com.ft.sdk.FTAutoTrack
import com.synolor.common.base.view.fragment.BaseDialogFragment
import com.synolor.common.network.bean.response.gf.WordReviewStarDetailListResp
import com.synolor.framework.base.view.activity.BaseActivity
import com.synolor.xinghuoxue.R
import com.synolor.xinghuoxue.control.english.adapter.WrWordMeaningPracticeVpAdapter
import com.synolor.xinghuoxue.databinding.WrDialogMpResultBinding

/**
 * 释义练习结果详情弹窗
 */
class MeaningPracticeDetailDialog(private val context: BaseActivity? = null, private val position: Int = 0, private val detailList: MutableList<WordReviewStarDetailListResp> = mutableListOf(),
                                  private var modeType: String = "") : BaseDialogFragment() {


    /**
     * Assigned in onCreateView and read null-safely afterwards.
     */
    private var binding: WrDialogMpResultBinding? = null
    override fun isCutoutEnable(): Boolean {
        return true
    }

    override fun getNavigationBarColor(): Int? {
        return Color.TRANSPARENT
    }

    override fun isContentFillStatusBar(): Boolean {
        return true
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // attachToRoot is false because the fragment returns the root and its container attaches
        // it.
        binding = DataBindingUtil.inflate(
            inflater, R.layout.wr_dialog_mp_result,
            container,
            false
        )
        return binding!!.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)


        binding?.ivClose?.setOnClickListener { clickedView ->
            FTAutoTrack.trackViewOnClick(clickedView)
            dismiss()
        }

        // Falls back to the host activity, cast to BaseActivity, when no context was passed in.
        val adapter = WrWordMeaningPracticeVpAdapter(context ?: requireActivity() as BaseActivity, detailList, true, modeType)
        binding?.viewPager?.adapter = adapter
        // Jumps to the start page without a smooth scroll; a position of 2 shows the third item,
        // labelled with the number 3.
        binding?.viewPager?.setCurrentItem(position,false)
        binding?.tvTimuNum?.text = "第${position+1}题"
        binding?.viewPager?.registerOnPageChangeCallback(object : ViewPager2.OnPageChangeCallback() {
            override fun onPageSelected(position: Int) {
                super.onPageSelected(position)
                // Uses the callback's own position parameter, which shadows the constructor field.
                binding?.tvTimuNum?.text = "第${position+1}题"
            }
        })


    }
}

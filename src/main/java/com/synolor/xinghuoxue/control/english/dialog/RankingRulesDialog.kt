package com.synolor.xinghuoxue.control.english.dialog

import android.graphics.Color
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import com.ft.sdk.FTAutoTrack
import com.synolor.common.base.view.fragment.BaseDialogFragment
import com.synolor.xinghuoxue.R
import com.synolor.xinghuoxue.databinding.DialogRankingRulesBinding

/**
 * Read-only rules of the check-in ranking; both buttons only dismiss it.
 */
class RankingRulesDialog : BaseDialogFragment() {

    private var binding: DialogRankingRulesBinding? = null

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        super.onCreateView(inflater, container, savedInstanceState)
        binding = DataBindingUtil.inflate(inflater, R.layout.dialog_ranking_rules, container, false)
        return binding?.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding?.apply {
            mIvClose.setOnClickListener {
                FTAutoTrack.trackViewOnClick(it)
                dismiss()
            }
            mPositiveTv.setOnClickListener {
                FTAutoTrack.trackViewOnClick(it)
                dismiss()
            }
        }
    }

    override fun isContentFillStatusBar(): Boolean = true

    override fun isCutoutEnable(): Boolean = true

    override fun getNavigationBarColor(): Int? = Color.TRANSPARENT
}

package com.synolor.xinghuoxue.control.english.activity

import android.view.View
import com.synolor.common.basenew.adapter.CommomRvBindingAdapter
import com.synolor.common.network.bean.response.gf.WordReviewStarResp
import com.synolor.framework.base.view.activity.BaseActivity
import com.synolor.xinghuoxue.control.english.dialog.MeaningPracticeDetailDialog

/**
 * A tap on a word of a practice or test result opens that question's detail, with the answers
 * marked, in the result's mode.
 */
class WordResultItemClickListener(private val resp: WordReviewStarResp) :
    CommomRvBindingAdapter.OnItemClickListener {

    override fun onItemClick(view: View, position: Int) {
        val activity = view.context as? BaseActivity ?: return
        MeaningPracticeDetailDialog(activity, position, resp.detailList, resp.type)
            .show(activity.supportFragmentManager, "MeaningPracticeDetailDialog")
    }
}

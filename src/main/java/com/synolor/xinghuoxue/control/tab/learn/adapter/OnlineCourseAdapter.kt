/*
 * Fills each online-course row from an OnlineCourseRecordsResp with the title, a one-line summary
 * of video, exercise and PDF counts, a progress bar with its percentage, and a cover image. It
 * gives CommomRvBindingAdapter the row layout id and the per-row fillData step.
 */
package com.synolor.xinghuoxue.control.tab.learn.adapter

import android.content.Context
import com.bumptech.glide.Glide
import com.synolor.common.basenew.adapter.CommomRvBindingAdapter
import com.synolor.common.network.bean.response.gf.OnlineCourseRecordsResp
import com.synolor.common.sharedPreferences.login.LoginPreferences
import com.synolor.xinghuoxue.R
import com.synolor.xinghuoxue.databinding.ItemOnlineCourseBinding

class OnlineCourseAdapter(context: Context, dataList: List<OnlineCourseRecordsResp>) :
    CommomRvBindingAdapter<OnlineCourseRecordsResp, ItemOnlineCourseBinding>(context, dataList) {
    override fun getItemLayoutId(): Int {
        return R.layout.item_online_course
    }

    override fun fillData(
        binding: ItemOnlineCourseBinding,
        position: Int,
        itemData: OnlineCourseRecordsResp
    ) {
        binding.tvTitle.setText(itemData.name)
        var infoDesc: String? = ""
        // A missing count prints as 0, so videoNum 3, exerciseNum null and pdfNum 2 give "3节视频 |
        // 0节习题 | 2个pdf".
        if (itemData.videoNum != null) {
            infoDesc += itemData.videoNum.toString() + "节视频" + " | "
        } else {
            infoDesc += "0" + "节视频" + " | "
        }
        if (itemData.exerciseNum != null) {
            infoDesc += itemData.exerciseNum.toString() + "节习题" + " | "
        } else {
            infoDesc += "0" + "节习题" + " | "
        }
        if (itemData.pdfNum != null) {
            infoDesc += itemData.pdfNum.toString() + "个pdf"
        } else {
            infoDesc += "0" + "个pdf"
        }
        binding.tvDesc.setText(infoDesc)
        // progress is treated as a fraction, and toInt truncates it, so 0.456 becomes 45 on the
        // bar and shows as "45%".
        val progress = (itemData.progress * 100).toInt()
        binding.progressBar.setProgress(progress)
        binding.tvProgress.text = "$progress%"
        // The cover URL is the stored domain and the relative picUrl joined by a slash; the same
        // placeholder image shows while loading and when loading fails.
        val url =
            LoginPreferences.getGfDomain(context) + "/" + itemData.picUrl
        Glide.with(context)
            .load(url)
            .placeholder(R.mipmap.ic_xiao)
            .error(R.mipmap.ic_xiao)
            .into(binding.iv)
    }
}

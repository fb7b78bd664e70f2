/*
 * Binds a numbered list of text follow-read tasks. Each row shows its 1-based number, the title,
 * and the subtitle only when the subtitle is present. A `completionStatus` of "1" selects the
 * completed style and shows the completion icon. Any other value, including null, selects the
 * default style.
 */
package com.synolor.xinghuoxue.control.english.adapter

import android.content.Context
import android.graphics.Color
import com.synolor.common.basenew.adapter.CommomRvBindingAdapter
import com.synolor.common.network.bean.gf.TextFollowReadTaskListResp
import com.synolor.common.util.ext.gone
import com.synolor.common.util.ext.visible
import com.synolor.xinghuoxue.R
import com.synolor.xinghuoxue.databinding.TextReadItemTaskListBinding

class TextReadTaskListAdapter(context : Context, dataList : List<TextFollowReadTaskListResp>) :
    CommomRvBindingAdapter<TextFollowReadTaskListResp, TextReadItemTaskListBinding>(context,dataList) {

    private var showGetPointIcon:Boolean =false


    override fun getItemLayoutId(): Int {
        return R.layout.text_read_item_task_list
    }

    override fun fillData(
        binding: TextReadItemTaskListBinding,
        position: Int,
        itemData: TextFollowReadTaskListResp
    ) {

        // Numbers start at one, so the row at position 0 shows "1".
        binding.tvNum.text ="${position +1}"
        binding.tvTitle.text = itemData.title
        // Both branches set visibility explicitly, because a recycled row keeps whatever
        // visibility its previous item left behind.
        if (itemData.subtitle.isNullOrEmpty()){
            binding.tvSubTitle.gone()
        }else{
            binding.tvSubTitle.text = itemData.subtitle
            binding.tvSubTitle.visible()
        }
        // This is a string comparison, so only the exact text "1" counts as complete. Each branch
        // sets every colour, background and icon so that no styling carries over between recycled
        // rows.
        if (itemData.completionStatus == "1"){
            binding.llRoot.setBackgroundResource(R.mipmap.icon_audio_recycle_item_select)
            binding.tvTitle.setTextColor(Color.parseColor("#B13B00"))
            binding.tvSubTitle.setTextColor(Color.parseColor("#B13B00"))
            binding.tvNum.setTextColor(Color.parseColor("#FFFFFF"))
            binding.tvNum.setBackgroundResource(R.drawable.shape_ffb21d_radius_16)
            binding.mIvCompleteIcon.visible()
        }else{
            binding.llRoot.setBackgroundResource(R.mipmap.icon_audio_recycle_item_nor)
            binding.tvTitle.setTextColor(Color.parseColor("#204C8C"))
            binding.tvSubTitle.setTextColor(Color.parseColor("#204C8C"))
            binding.tvNum.setTextColor(Color.parseColor("#204C8C"))
            binding.tvNum.setBackgroundResource(R.drawable.shape_cadfff_radius_16)
            binding.mIvCompleteIcon.gone()
        }

    }

    /**
     * Stores the flag and rebinds only the first row, not the whole list.
     */
    fun setShowGetPointIcon(showGetPointIcon:Boolean){
        this.showGetPointIcon = showGetPointIcon
        notifyItemChanged(0)
    }
}

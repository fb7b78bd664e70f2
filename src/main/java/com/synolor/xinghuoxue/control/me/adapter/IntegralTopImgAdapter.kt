/*
 * Shows collectible cards as thumbnails with an "x<count>" badge, draws cards whose count is zero
 * in grayscale, and opens PreviewCardDialog when a thumbnail is tapped.
 */
package com.synolor.xinghuoxue.control.me.adapter

import android.content.Context

import com.bumptech.glide.Glide
import com.bumptech.glide.request.RequestOptions
import com.synolor.common.basenew.adapter.CommomRvBindingAdapter
import com.synolor.common.network.bean.gf.CardsBean
import com.synolor.common.util.FileUrlUtils
import com.synolor.xinghuoxue.R
import com.synolor.xinghuoxue.control.me.activity.PreviewCardDialog
import com.synolor.xinghuoxue.databinding.ItemIntegralTopImgListBinding

import jp.wasabeef.glide.transformations.GrayscaleTransformation

class IntegralTopImgAdapter(context: Context, dataList: List<CardsBean>) : CommomRvBindingAdapter<CardsBean, ItemIntegralTopImgListBinding>(context, dataList) {

    override fun getItemLayoutId(): Int {
        return R.layout.item_integral_top_img_list
    }

    override fun fillData(binding: ItemIntegralTopImgListBinding, position: Int, itemData: CardsBean) {
        binding.stvCount.text = "x${itemData.count}"
        // A count of zero applies GrayscaleTransformation as a bitmap transform, so count 0 shows
        // "x0" in grayscale while count 2 shows "x2" in full colour.
        if (itemData.count == 0) {
            Glide.with(context).load(FileUrlUtils.getFileUrl(itemData.card.imgUrl)).apply(RequestOptions().apply(RequestOptions.bitmapTransform(GrayscaleTransformation()))).into(binding.iv)
        } else {
            Glide.with(context).load(FileUrlUtils.getFileUrl(itemData.card.imgUrl)).into(binding.iv)
        }
        // The dialog receives card.imgUrl as stored, not the FileUrlUtils.getFileUrl result that
        // the thumbnail loads.
        binding.iv.setOnClickListener {
            val dialog = PreviewCardDialog(context,itemData.card.imgUrl)
            dialog.show()
        }
    }

}

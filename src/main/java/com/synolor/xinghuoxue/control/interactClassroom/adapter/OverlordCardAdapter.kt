/*
 * Shows a looping carousel of card icons with counts. For a non-empty list the adapter reports
 * Int.MAX_VALUE items and maps each position back onto the real list with a modulo.
 * getInitialPosition gives a start near the middle that lands on the first card, so the hosting
 * list can scroll far in both directions.
 */
package com.synolor.xinghuoxue.control.interactClassroom.adapter

import android.annotation.SuppressLint
import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.ft.sdk.FTAutoTrack
import com.synolor.common.glide.DisplayImageOptions
import com.synolor.common.glide.GlideLoader
import com.synolor.common.network.bean.gf.CardsBean
import com.synolor.common.util.FileUrlUtils
import com.synolor.xinghuoxue.R

class OverlordCardAdapter(private val context: Context, mList: List<CardsBean>) : RecyclerView.Adapter<OverlordCardAdapter.MyViewHolder>() {
    private val cards = mList
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): MyViewHolder {
        return MyViewHolder(LayoutInflater.from(parent.context).inflate(R.layout.item_over_lord_card_adapter_layout, parent, false))
    }

    @SuppressLint("SetTextI18n")
    override fun onBindViewHolder(holder: MyViewHolder, position: Int) {
        // With 4 cards, positions 5 and 1073741821 both map to index 1.
        val realPosition = position % cards.size
        val cardsBean = cards[realPosition]
        // Same display rules as the row adapter: the text reads xN, and the image is gray when the
        // count is 0.
        holder.textCount.text = "x"+cardsBean.count
        GlideLoader.get(context).displayImage(FileUrlUtils.getFileUrl(cardsBean.card.imgUrl), holder.ivOverlordCard,
            DisplayImageOptions().setDiskCacheStrategy(DiskCacheStrategy.AUTOMATIC).setGrayscaleTransformation(cardsBean.count == 0)
        )
    }

    fun getInitialPosition(): Int {
        if (cards.isEmpty()) {
            return 0
        }
        // Int.MAX_VALUE/2 is 1073741823. With 4 cards the remainder 3 is subtracted, giving
        // 1073741820, which maps to index 0.
        return Int.MAX_VALUE/2 - (Int.MAX_VALUE/2) % cards.size
    }

    /**
     * 实现无限轮播效果
     * 原理是创建一个极大的数量，然后对真正的数据条数求模
     */
    override fun getItemCount(): Int {
        // Returning 0 here also keeps onBindViewHolder from being called, where position % 0 would
        // throw.
        if (cards.isEmpty()) {
            return 0
        }
        return Int.MAX_VALUE
    }

    class MyViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        init {
            FTAutoTrack.trackViewOnClick(javaClass, itemView)
        }
        val ivOverlordCard: ImageView = itemView.findViewById(R.id.iv_overlord_card) // 主宰卡图标
        val textCount: TextView = itemView.findViewById(R.id.text_count) // 主宰卡数量
    }
}

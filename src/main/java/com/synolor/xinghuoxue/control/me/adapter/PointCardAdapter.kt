/*
 * Shows a list of CardsBean entries as RecyclerView rows, one row per entry in list order. Each
 * row loads the card image through GlideLoader from the URL that FileUrlUtils builds from
 * card.card.imgUrl. The image is greyed out when count is zero, and the count is shown beside it.
 * The view holder looks up both views once, when the holder is created.
 */
package com.synolor.xinghuoxue.control.me.adapter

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

/**
 * The list is kept by reference and read only by position and size; the adapter does not watch it
 * for changes.
 */
class PointCardAdapter(private val context: Context?, private val cards: List<CardsBean>) :
    RecyclerView.Adapter<PointCardAdapter.MyViewHolder>() {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): MyViewHolder {
        val view = LayoutInflater.from(context)
            .inflate(R.layout.layout_point_card_item, parent, false)
        return MyViewHolder(view)
    }

    override fun onBindViewHolder(holder: MyViewHolder, position: Int) {
        val card = cards[position]

        GlideLoader.get(context).displayImage(
            FileUrlUtils.getFileUrl(card.card.imgUrl),
            holder.ivCard,
            DisplayImageOptions()
                .setDiskCacheStrategy(DiskCacheStrategy.AUTOMATIC)
                .setGrayscaleTransformation(card.count == 0)
        )

        // Example: count 3 shows "x3"; count 0 shows "x0" next to the greyscale image.
        holder.txCardNum.text = "x" + card.count
    }

    override fun getItemCount(): Int {
        return cards.size
    }

    class MyViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        init {
            // Kotlin runs init blocks and property initializers in declaration order, so this runs
            // before ivCard and txCardNum are assigned; it only touches itemView.
            FTAutoTrack.trackViewOnClick(MyViewHolder::class.java, itemView)
        }

        val ivCard: ImageView = itemView.findViewById(R.id.iv_card)

        val txCardNum: TextView = itemView.findViewById(R.id.tx_card_num)
    }
}

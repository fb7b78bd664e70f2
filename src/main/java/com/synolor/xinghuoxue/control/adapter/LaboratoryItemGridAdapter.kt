/*
 * Shows laboratory items as tiles with a name and a cover image, and opens the item's url in
 * CommonLanWebActivity when a tile is tapped. Covers are loaded through GlideLoader with Glide's
 * automatic disk cache strategy.
 */
package com.synolor.xinghuoxue.control.adapter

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
import com.synolor.common.network.bean.response.other.Item0
import com.synolor.xinghuoxue.R
import com.synolor.xinghuoxue.control.tab.learn.activity.CommonLanWebActivity

class LaboratoryItemGridAdapter : RecyclerView.Adapter<LaboratoryItemGridAdapter.MyViewHolder> {

    private var context: Context? = null
    /**
     * The list is used as given. getItemCount and each bind read it directly, so later changes to
     * it only show after an adapter notify call.
     */
    private var itemList: List<Item0> = mutableListOf()

    constructor(
        context: Context?,
        mList: List<Item0>
    ) : super() {
        this.context = context
        this.itemList = mList
    }

    class MyViewHolder : RecyclerView.ViewHolder {
        val ivCover: ImageView
        val txtName: TextView

        constructor(itemView: View) : super(itemView) {
            FTAutoTrack.trackViewOnClick(MyViewHolder::class.java, itemView)
            ivCover = itemView.findViewById(R.id.iv_cover)
            txtName = itemView.findViewById(R.id.text_name)
        }
    }


    override fun onBindViewHolder(holder: MyViewHolder, position: Int) {
        val itemBean = itemList[position]
        holder.txtName.text = itemBean.name
        // The cover is requested again on every bind, because a recycled holder still holds the
        // previous item's ImageView content.
        GlideLoader.get(context).displayImage(
            itemBean.cover,
            holder.ivCover,
            DisplayImageOptions().setDiskCacheStrategy(DiskCacheStrategy.AUTOMATIC)
        )
        holder.itemView.setOnClickListener { view ->
            FTAutoTrack.trackViewOnClick(view)
            // When context is null, the click is still tracked but no screen opens.
            context?.let { context -> CommonLanWebActivity.startActivity(context, itemBean.url) }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): MyViewHolder {
        val view = LayoutInflater.from(context).inflate(R.layout.laboratory_list_item, parent, false)
        return MyViewHolder(view)
    }

    override fun getItemCount(): Int {
        return itemList.size
    }

}

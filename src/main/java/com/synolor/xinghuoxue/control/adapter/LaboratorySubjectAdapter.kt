/*
 * Drives an endlessly scrolling row of laboratory subjects. getItemCount reports Int.MAX_VALUE
 * positions for a non-empty list, and onBindViewHolder folds each position back onto subjectList
 * with a modulo, so the subjects repeat in both directions. Each item view is forced to the width
 * given at construction. A tap opens LaboratoryListActivity with that subject's name and type.
 * getInitialPosition supplies a starting index deep inside the virtual range.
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
import com.synolor.common.network.bean.gf.LaboratorySubjectBean
import com.synolor.xinghuoxue.R
import com.synolor.xinghuoxue.control.tab.learn.activity.LaboratoryListActivity

class LaboratorySubjectAdapter : RecyclerView.Adapter<LaboratorySubjectAdapter.MyViewHolder> {

    private var context: Context? = null
    private var subjectList: MutableList<LaboratorySubjectBean> = mutableListOf()
    /**
     * Filled from the pageMargin argument and used as each item's width in pixels.
     */
    private var pageWidth: Int = 0

    constructor(context: Context?, mList: MutableList<LaboratorySubjectBean>, pageMargin: Int) {
        this.context = context
        this.subjectList = mList
        this.pageWidth = pageMargin
    }

    class MyViewHolder : RecyclerView.ViewHolder {
        val ivCover: ImageView
        val txtName: TextView

        constructor(itemView: View) : super(itemView) {
            FTAutoTrack.trackViewOnClick(MyViewHolder::class.java, itemView)
            ivCover = itemView.findViewById(R.id.iv_cover)
            txtName = itemView.findViewById(R.id.txt_name)
        }
    }

    override fun onBindViewHolder(holder: MyViewHolder, position: Int) {
        // For example, with 3 subjects, position 7 maps to index 1. The count is 0 for an empty
        // list, which keeps this modulo from dividing by zero.
        val actualPosition = position % subjectList.size
        val itemBean = subjectList[actualPosition]
        holder.txtName.text = itemBean.subjectName
        // Disk caching is turned off for subject icons, so they are not read from or written to
        // Glide's disk cache.
        GlideLoader.get(context).displayImage(
            context,
            itemBean.subjectIcon,
            holder.ivCover,
            DisplayImageOptions().setDiskCacheStrategy(DiskCacheStrategy.NONE)
        )
        holder.itemView.setOnClickListener { view ->
            FTAutoTrack.trackViewOnClick(view)
            context?.let { context -> LaboratoryListActivity.startActivity(context, itemBean.subjectName, itemBean.subjectType) }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): MyViewHolder {
        val view = LayoutInflater.from(context).inflate(R.layout.laboratory_subject_item, parent, false)
        // Replaces the inflated params so that every page is pageWidth wide and fills the parent's
        // height.
        view.layoutParams = android.view.ViewGroup.LayoutParams(pageWidth, android.view.ViewGroup.LayoutParams.MATCH_PARENT)
        return MyViewHolder(view)
    }

    override fun getItemCount(): Int {
        // Returning 0 for an empty list avoids a modulo by zero in onBindViewHolder.
        return if (subjectList.isEmpty()) 0 else Int.MAX_VALUE
    }

    // Starts in the middle of the virtual range so the endless list can be scrolled both ways
    fun getInitialPosition(): Int {
        // The result is always one more than a multiple of the list size, so it shows
        // subjectList[1] when there are two or more subjects. With 3 subjects, Int.MAX_VALUE / 2
        // is 1073741823, its remainder by 3 is 0, and the result 1073741824 maps to index 1.
        return if (subjectList.isEmpty()) 0 else  Int.MAX_VALUE / 2 + 1 - (Int.MAX_VALUE / 2) % subjectList.size
    }
}

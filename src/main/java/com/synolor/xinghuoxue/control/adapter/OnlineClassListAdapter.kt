/*
 * Shows online courses as list rows with a title, description, cover image, current-course mark,
 * completion mark and a pin icon. onCreateViewHolder inflates each row, and onBindViewHolder fills
 * it from the item at that position. A row click first calls the listener, then moves the isCheck
 * mark and rebinds the affected rows. The items list is held by reference, so updateList changes
 * it in place. currentSubject decides whether the pin icon shows and is clickable.
 */
package com.synolor.xinghuoxue.control.adapter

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
import com.synolor.common.network.bean.response.gf.NewOnlineCourseRespItem
import com.synolor.common.util.FileUrlUtils
import com.synolor.xinghuoxue.R

class OnlineClassListAdapter(
    private val context: Context?, private val items: MutableList<NewOnlineCourseRespItem>
) : RecyclerView.Adapter<OnlineClassListAdapter.MyViewHolder>() {

    /**
     * Only one listener is kept. When it is null, a row click still moves the current mark but
     * reports nothing.
     */
    private var onItemClickListener: OnItemClickListener? = null
    /**
     * Read only during binding, so a new value reaches rows already on screen only after they are
     * rebound.
     */
    var currentSubject:String = ""

    /**
     * Each row view is looked up once per holder. The lookup resolves each id by its resource name
     * at run time.
     */
    class MyViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        init {
            FTAutoTrack.trackViewOnClick(MyViewHolder::class.java, view)
        }

        val textTitle = view.findViewById<TextView>(view.resources.getIdentifier("text_title_1","id",view.context.packageName))
        val textDesc = view.findViewById<TextView>(view.resources.getIdentifier("text_desc","id",view.context.packageName))
        val ivCover = view.findViewById<ImageView>(view.resources.getIdentifier("iv_cover_1","id",view.context.packageName))
        val ivCurrentMark = view.findViewById<ImageView>(view.resources.getIdentifier("iv_current_mark_1","id",view.context.packageName))
        val ivCompletion = view.findViewById<ImageView>(view.resources.getIdentifier("iv_completion_1","id",view.context.packageName))
        val ivFixTop = view.findViewById<ImageView>(view.resources.getIdentifier("iv_fix_top_1","id",view.context.packageName))
    }

    interface OnItemClickListener {
        fun onItemClick(view: View, itemBean: NewOnlineCourseRespItem)

        fun onFixTopClick(view: View, itemBean: NewOnlineCourseRespItem)
    }

    fun setOnItemClickListener(onItemClickListener: OnItemClickListener?) {
        this.onItemClickListener = onItemClickListener
    }

    @SuppressLint("SetTextI18n")
    override fun onBindViewHolder(holder: MyViewHolder, position: Int) {
        // Each branch below sets visibility both ways because recycled holders keep state from the
        // item they showed before.
        val item = items[position]
        holder.textTitle.text = item.name ?: ""
        holder.textDesc.text = item.description ?: ""
        val fileUrl = FileUrlUtils.getFileUrl(item.picUrl)
        // Disk caching is off for covers. A failed load shows the default course cover.
        GlideLoader.get(context).displayImage(
            fileUrl,
            holder.ivCover,
            DisplayImageOptions()
                .setDiskCacheStrategy(DiskCacheStrategy.NONE)
                .setImageResOnFail(R.mipmap.icon_default_online_course_cover))
        if (item.isCheck) {
            holder.ivCurrentMark.visibility = View.VISIBLE
        } else {
            holder.ivCurrentMark.visibility = View.GONE
        }
        if (item.isCompletion) {
            holder.ivCompletion.visibility = View.VISIBLE
        } else {
            holder.ivCompletion.visibility = View.GONE
        }
        // The listener captures item and position at bind time. It is replaced on every rebind.
        holder.itemView.setOnClickListener {
            FTAutoTrack.trackViewOnClick(it)
            // The listener runs before the mark moves, so it still sees the old isCheck values.
            onItemClickListener?.onItemClick(it, item)
            // Move the current mark from the previously checked item to this one
            var hasCurrentIndex = -1
            // Only the first checked index is taken. This assumes at most one item is checked.
            for ((index, item) in items.withIndex()) {
                if (item.isCheck) {
                    hasCurrentIndex = index
                    break
                }
            }
            item.isCheck = true
            // If index 2 is checked and row 5 is clicked, row 2 is unchecked and both rows are
            // refreshed. If the clicked row was already checked, or none was, only this row
            // refreshes.
            if (hasCurrentIndex != position && hasCurrentIndex != -1) {
                items[hasCurrentIndex].isCheck = false
                notifyItemChanged(hasCurrentIndex)
            }
            notifyItemChanged(position)
        }
        // The pin icon is shown and clickable only when the subject equals this literal.
        if(currentSubject.equals("全部")){
            holder.ivFixTop.visibility = View.VISIBLE
            // A null topFlag counts as 0. Any positive value means the item is pinned.
            if((item.topFlag ?: 0L) > 0L){
                holder.ivFixTop.setImageResource(R.mipmap.icon_online_course_fix_top)
            }else{
                holder.ivFixTop.setImageResource(R.mipmap.icon_online_course_to_top)
            }
            holder.ivFixTop.setOnClickListener {
                FTAutoTrack.trackViewOnClick(it)
                onItemClickListener?.onFixTopClick(it, item)
            }
        }else{
            // The old pin listener can stay attached to a hidden icon. While hidden, it cannot be
            // tapped.
            holder.ivFixTop.visibility = View.GONE
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): MyViewHolder {
        val mView = LayoutInflater.from(context)
            .inflate(R.layout.online_class_list_item, parent, false)
        return MyViewHolder(mView)
    }

    override fun getItemCount(): Int {
        return items.size
    }

    /**
     * Replaces the contents of the shared list and redraws every row, since no finer change notice
     * is sent.
     */
    fun updateList(newList: List<NewOnlineCourseRespItem>) {
        items.clear()
        items.addAll(newList)
        notifyDataSetChanged()
    }

}

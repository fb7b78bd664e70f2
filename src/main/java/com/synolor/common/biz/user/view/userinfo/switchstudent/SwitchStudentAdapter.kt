/*
 * Shows a fixed list of Student records in a RecyclerView, one row each with avatar, name and
 * grade, and passes the tapped row's Student to a listener. onCreateViewHolder inflates the row
 * layout, and MyViewHolder looks up its three views once per row. onBindViewHolder then fills
 * those views from mList[position] and attaches the click handler. The listener field is read when
 * a tap happens, so it can be set or replaced after binding.
 */
package com.synolor.common.biz.user.view.userinfo.switchstudent

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.ft.sdk.FTAutoTrack
import com.synolor.common.R
import com.synolor.common.glide.DisplayImageOptions
import com.synolor.common.glide.GlideLoader
import com.synolor.common.network.bean.response.user.Student
import com.synolor.common.util.FileUrlUtils

class SwitchStudentAdapter(
    private val context: Context?,
    private val mList: List<Student>) : RecyclerView.Adapter<SwitchStudentAdapter.MyViewHolder>() {

    /**
     * Stays null until setOnItemClickListener is called; a tap then only reaches the tracking
     * call.
     */
    private var onItemClickListener: OnItemClickListener? = null

    fun setOnItemClickListener(onItemClickListener: OnItemClickListener?) {
        this.onItemClickListener = onItemClickListener
    }

    override fun onBindViewHolder(holder: MyViewHolder, position: Int) {
        val student = mList[position]

        // The portrait URL goes through FileUrlUtils before loading, and the default avatar is
        // shown if the load fails.
        GlideLoader.get(context).displayImage(FileUrlUtils.getFileUrl(student.portraitUrl), holder.mAvatarImage,
            DisplayImageOptions()
                .setImageResOnFail(R.mipmap.icon_default_avatar)
                .setDiskCacheStrategy(DiskCacheStrategy.AUTOMATIC)
        )
        // A null name or grade is written as empty text, so a recycled row never keeps text from
        // its previous student.
        holder.textName.text = student.name ?: ""
        holder.textGrad.text = student.grade?.displayName ?: ""

        // Rebinding replaces this handler, so a tap always reports the student currently bound to
        // the row.
        holder.itemView.setOnClickListener {
            FTAutoTrack.trackViewOnClick(it)
            if (onItemClickListener != null) {
                onItemClickListener!!.onItemClick(student)
            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): MyViewHolder {
        // attachToRoot is false because RecyclerView adds the row view to the parent itself.
        return MyViewHolder(LayoutInflater.from(parent.context).inflate(R.layout.layout_switch_student_item, parent, false))
    }

    override fun getItemCount(): Int {
        return mList.size
    }

    class MyViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        init {
            com.ft.sdk.FTAutoTrack.trackViewOnClick(
                MyViewHolder::class.java,
                itemView
            )
        }

		val mAvatarImage: ImageView = itemView.findViewById(R.id.mAvatarImage)
		val textName: TextView = itemView.findViewById(R.id.text_name)
		val textGrad: TextView = itemView.findViewById(R.id.text_grad)
    }

    interface OnItemClickListener {
        fun onItemClick(student: Student)
    }
}

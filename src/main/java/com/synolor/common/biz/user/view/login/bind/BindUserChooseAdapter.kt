/*
 * Binds one row per Student for the bind-choice dialog: avatar, name, grade, status label and
 * check icon. Selection is kept on each Student's isChecked flag, not in the adapter. A tap flips
 * the flag and rebinds that row, and getCheckedStudents collects the flagged students for the
 * dialog. Students with isRelation set are drawn checked and cannot be toggled.
 */
package com.synolor.common.biz.user.view.login.bind

import android.content.Context
import android.graphics.Color
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import android.widget.Toast

import androidx.recyclerview.widget.RecyclerView

import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.ft.sdk.FTAutoTrack
import com.synolor.common.R
import com.synolor.common.glide.DisplayImageOptions
import com.synolor.common.glide.GlideLoader
import com.synolor.common.network.bean.response.user.Student
import com.synolor.common.util.FileUrlUtils

class BindUserChooseAdapter(private val context: Context?, private val students: List<Student>) : RecyclerView.Adapter<BindUserChooseAdapter.MyViewHolder>() {
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): MyViewHolder {
        return MyViewHolder(LayoutInflater.from(parent.context).inflate(R.layout.layout_bind_choose_user_item, parent, false))
    }

    override fun onBindViewHolder(holder: MyViewHolder, position: Int) {
        // position is captured by the click listener below and reused there for notifyItemChanged.
        val student = students[position]
        GlideLoader.get(context).displayImage(
                FileUrlUtils.getFileUrl(student.portraitUrl), holder.mAvatarImage,
                DisplayImageOptions()
                        .setImageResOnFail(R.mipmap.icon_default_avatar)
                        .setDiskCacheStrategy(DiskCacheStrategy.ALL)
        )
        // A null name or grade shows as empty text, so a recycled holder never keeps the previous
        // row's text.
        holder.textName.text = student.name.orEmpty()
        holder.textGrad.text = student.grade?.displayName ?: ""

        // A null or empty xhStatus hides the label; "101" gets the grey text on a white shape, and
        // any other non-empty value gets the second text in white on the other shape.
        if (student.xhStatus.isNullOrEmpty()) {
            holder.textStatus.visibility = View.GONE
        } else {
            holder.textStatus.visibility = View.VISIBLE
            if (student.xhStatus == "101") {
                holder.textStatus.text = "未报读"
                holder.textStatus.setTextColor(Color.parseColor("#AAACB6"))
                holder.textStatus.setBackgroundResource(R.drawable.shape_white_radius_16)
            } else {
                holder.textStatus.text = "已报读"
                holder.textStatus.setTextColor(Color.parseColor("#ffffff"))
                holder.textStatus.setBackgroundResource(R.drawable.shape_a764fe_radius_16)
            }
        }

        // The icon looks checked when either flag is true, so a related student whose isChecked is
        // false looks checked but is not returned by getCheckedStudents.
        if (student.isRelation || student.isChecked) {
            holder.ivCheckStatus.setImageResource(R.mipmap.icon_purple_check)
        } else {
            holder.ivCheckStatus.setImageResource(R.mipmap.icon_white_un_check)
        }
        holder.itemView.setOnClickListener {
            FTAutoTrack.trackViewOnClick(it)
            // Related students only get a toast; their isChecked stays as it is.
            if (student.isRelation) {
                Toast.makeText(this@BindUserChooseAdapter.context, "已绑定", Toast.LENGTH_SHORT).show()
                return@setOnClickListener
            }
            student.isChecked = !student.isChecked
            notifyItemChanged(position)
        }
    }

    /**
     * Scans in list order and returns a new list each call; no flagged students gives an empty
     * list.
     */
    fun getCheckedStudents(): MutableList<Student> {
        val checkedStudents = mutableListOf<Student>()
        students.forEach {
            if (it.isChecked) {
                checkedStudents.add(it)
            }
        }
        return checkedStudents
    }

    override fun getItemCount(): Int {
        return students.size
    }

    class MyViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val mAvatarImage: ImageView
        val textName: TextView
        val textGrad: TextView
        val textStatus: TextView
        val ivCheckStatus: ImageView

        init {
            // Runs once per holder, when it is created, with the holder class and its root view.
            FTAutoTrack.trackViewOnClick(MyViewHolder::class.java, itemView)
            mAvatarImage = itemView.findViewById(R.id.mAvatarImage)
            textName = itemView.findViewById(R.id.text_name)
            textGrad = itemView.findViewById(R.id.text_grad)
            textStatus = itemView.findViewById(R.id.text_status)
            ivCheckStatus = itemView.findViewById(R.id.iv_check_status)
        }
    }
}

/*
 * Binds exam score records to table rows with alternating background colours, showing exam name,
 * award level, score, points and update time, with "/" standing in for empty values. Each row can
 * show a certificate thumbnail that opens full size in ShowImageDialog. It can also show a
 * re-input button that hands the row's item to onReInputClickListener, and a guide link whose
 * image URL is found by matching the item's examActivityId against examActivityList. The adapter
 * fetches nothing itself: callers push rows through refreshData and should set examActivityList
 * and the listener before rows bind.
 */
package com.synolor.xinghuoxue.control.me.adapter

import android.content.Context
import android.graphics.Color
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.synolor.common.base.view.activity.CommonActivity
import com.synolor.common.glide.DisplayImageOptions
import com.synolor.common.glide.GlideLoader
import com.synolor.common.network.bean.response.gf.ExamActivityListItemV2
import com.synolor.common.network.bean.response.gf.ExamScoreListItem
import com.synolor.common.util.FileUrlUtils
import com.synolor.xinghuoxue.R
import com.synolor.xinghuoxue.dialog.ShowImageDialog

class ExamScoreListAdapter(private val context: Context, private val dataList: MutableList<ExamScoreListItem>) : RecyclerView.Adapter<ExamScoreListAdapter.DataViewHolder>() {

    /**
     * Read only while a row binds, and assigning it triggers no notify call, so a new list changes
     * guide links only for rows bound afterwards.
     */
    var examActivityList: List<ExamActivityListItemV2> = emptyList()

    /**
     * Receives the exact item of the tapped row; while this is null, taps on the re-input button
     * do nothing.
     */
    var onReInputClickListener: ((ExamScoreListItem) -> Unit)? = null

    override fun getItemCount(): Int {
        return dataList.size
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): DataViewHolder {
        val view = LayoutInflater.from(context).inflate(R.layout.item_exam_score_data, parent, false)
        return DataViewHolder(view)
    }

    override fun onBindViewHolder(holder: DataViewHolder, position: Int) {
        val bean = dataList[position]
        // Even positions get #FFFFFF and odd ones #F0F1F5, so position 3 gets #F0F1F5; both
        // branches set a colour because a recycled view would otherwise keep its old one.
        if (position % 2 == 0) {
            holder.itemView.setBackgroundColor(Color.parseColor("#FFFFFF"))
        } else {
            holder.itemView.setBackgroundColor(Color.parseColor("#F0F1F5"))
        }
        holder.tvName.text = bean.examName
        holder.tvLevel.text = bean.awardLevel

        // The listener captures this bind's bean. The context must be a CommonActivity or the cast
        // throws on tap, and the stored URL goes through FileUrlUtils.getFileUrl before display.
        holder.ivCertificate.setOnClickListener {
            val dialog = ShowImageDialog.Builder()
                    .setImageUrl(FileUrlUtils.getFileUrl(bean.scoreDocumentUrl))
                    .build()
            dialog.show((context as CommonActivity).supportFragmentManager, "ShowImageDialog")
        }
        // An empty scoreDocumentUrl hides both the thumbnail and ivSelectPic with INVISIBLE, which
        // keeps their layout space; if loading fails, Glide shows icon_exam_input_default_content
        // instead.
        if (bean.scoreDocumentUrl.isNotEmpty()) {
            holder.ivCertificate.visibility = View.VISIBLE
            holder.ivSelectPic.visibility = View.VISIBLE
            GlideLoader.get(context).displayImage(FileUrlUtils.getFileUrl(bean.scoreDocumentUrl), holder.ivCertificate, DisplayImageOptions()
                    .setDiskCacheStrategy(DiskCacheStrategy.AUTOMATIC).setImageResOnFail(R.mipmap.icon_exam_input_default_content))
        } else {
            holder.ivCertificate.visibility = View.INVISIBLE
            holder.ivSelectPic.visibility = View.INVISIBLE
        }

        holder.tvGrade.text = if (bean.examScore.isNotEmpty()) bean.examScore else "/"
        // Only a positive point count is printed, so 0 or a negative value shows "/", while 12
        // shows "12".
        holder.tvPoint.text = if (bean.point > 0) bean.point.toString() else "/"
        holder.tvTime.text = if (bean.updateTime.isNotEmpty()) bean.updateTime else "/"
        // 重新编辑按钮
        holder.tvReInput.visibility = if (bean.extraPointAuditStatus == "10" || bean.extraPointAuditStatus == "30") View.VISIBLE else View.INVISIBLE
        // The button above is visible only for extraPointAuditStatus "10" or "30", and the
        // listener is reattached on every bind so it always carries the current bean.
        holder.tvReInput.setOnClickListener {
            onReInputClickListener?.invoke(bean)
        }
        // 解析图
        val guideImgUrl = examActivityList.find { it.examActivityId == bean.examActivityId }?.guideImgUrl
        // find takes the first activity with a matching id; no match, a null URL or an empty URL
        // all hide the guide link.
        holder.tvGuide.visibility = if (guideImgUrl.isNullOrEmpty()) View.INVISIBLE else View.VISIBLE
        holder.tvGuide.setOnClickListener {
            // The captured value is nullable, so it is checked again here and an empty URL makes
            // the tap a no-op.
            if (guideImgUrl.isNullOrEmpty()) {
                return@setOnClickListener
            }
            val dialog = ShowImageDialog.Builder()
                    .setImageUrl(FileUrlUtils.getFileUrl(guideImgUrl))
                    .setShowDownload(true)
                    .build()
            dialog.show((context as CommonActivity).supportFragmentManager, "ShowImageGuideDialog")
        }

    }

    /**
     * The constructor's list object is emptied and refilled in place, so anyone else holding that
     * list sees the new rows, and then every row redraws.
     */
    fun refreshData(list: List<ExamScoreListItem>) {
        dataList.clear()
        dataList.addAll(list)
        notifyDataSetChanged()
    }

    class DataViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val tvName: TextView = itemView.findViewById(R.id.tv_name)
        val tvLevel: TextView = itemView.findViewById(R.id.tv_level)
        val ivCertificate: ImageView = itemView.findViewById(R.id.iv_certificate)
        val ivSelectPic: ImageView = itemView.findViewById(R.id.iv_select_pic)
        val tvGrade: TextView = itemView.findViewById(R.id.tv_grade)
        val tvPoint: TextView = itemView.findViewById(R.id.tv_point)
        val tvTime: TextView = itemView.findViewById(R.id.tv_time)
        val tvReInput: TextView = itemView.findViewById(R.id.tv_re_input)
        val tvGuide: TextView = itemView.findViewById(R.id.tv_guide)
    }

}

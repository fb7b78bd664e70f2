/*
 * Lays out extra course materials as pages, one page per inner list, with each page filling a
 * three-column grid with a tile for every material in that list. Each tile shows the material's
 * name, a lock overlay, type-specific cover and mark images, and an optional badge. Tapping a tile
 * first records the click, then rejects closed items with a toast, or opens an image, video, PDF
 * or audio screen chosen by the material's type and the adapter's tabType. PDF taps go through
 * eventPdf, which either opens the preview directly or hands the same arguments to a listener set
 * by the host through setOnPdfClickListener.
 */
package com.synolor.xinghuoxue.control.tab.learn.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import android.widget.Toast

import androidx.recyclerview.widget.RecyclerView

import com.ft.sdk.FTAutoTrack
import com.synolor.common.network.bean.response.gf.ExtraMaterialListResp
import com.synolor.framework.base.view.activity.BaseActivity
import com.synolor.xinghuoxue.R
import com.synolor.xinghuoxue.common.widget.ClockwiseGridView
import com.synolor.xinghuoxue.control.tab.learn.activity.AudioNewUIActivity
import com.synolor.xinghuoxue.control.tab.learn.activity.PdfPreviewHasAudioActivity
import com.synolor.xinghuoxue.control.tab.learn.activity.SupImageActivity
import com.synolor.xinghuoxue.control.tab.learn.constants.AudioPlayEnum
import com.synolor.xinghuoxue.control.tab.learn.constants.VideoPlayEnum
import com.synolor.xinghuoxue.video.SuperPlayerXhActivity

/**
 * The adapter reads materialLists and tabType but never changes them, so page order and tile order
 * follow the given lists exactly; tabType equal to "tab_text_book" switches several launches to
 * textbook variants.
 */
class LeftExtraMaterialViewpagerAdapter(
    private val activity: BaseActivity,
    private val materialLists: List<List<ExtraMaterialListResp>>,
    private val tabType: String
) : RecyclerView.Adapter<LeftExtraMaterialViewpagerAdapter.MyViewHolder>() {
    // 存储 PDF 点击监听器
    private var pdfClickListener: ((name: String?, resourceId: String?, miniClassCourseId: String?, pageType: Int, isDownloadableFlag: Boolean) -> Unit)? = null


    /**
     * Each page view is inflated without being attached; RecyclerView adds it to the parent
     * itself.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): MyViewHolder {
        val view = LayoutInflater.from(parent.context).inflate(
            R.layout.layout_left_course_material_viewpager_adapter,
            parent,
            false
        )
        return MyViewHolder(view)
    }

    /**
     * @function 添加itemView
     */
    override fun onBindViewHolder(holder: MyViewHolder, position: Int) {
        // The inner list at this position supplies every tile of the page; an empty inner list
        // gives a page with an empty grid.
        var itemColumnDatas = materialLists[position]
        // Holders are recycled across pages, so old tiles must be removed first or tiles from the
        // earlier page would stay next to the new ones.
        holder.clockwiseGridView.removeAllViews()
        holder.clockwiseGridView.setSpanCount(3)
        for (i in itemColumnDatas.indices) {
            val item = itemColumnDatas[i]
            // A fresh tile is inflated for every item on every bind, so any state set below starts
            // again from the layout's defaults.
            val childView = LayoutInflater.from(activity)
                .inflate(R.layout.layout_left_course_material_pager_item, null, false)
            val ivMark = childView.findViewById<ImageView>(R.id.iv_mark)
            val lock_layout: View = childView.findViewById<View>(R.id.lock_layout)
            val iv_material_cover = childView.findViewById<ImageView>(R.id.iv_material_cover)
            val iv_material_no_finish = childView.findViewById<ImageView>(R.id.iv_material_no_finish)
            val iv_material_mark = childView.findViewById<ImageView>(R.id.iv_material_mark)
            val text_title = childView.findViewById<TextView>(R.id.text_title)
            /*未完成的*/iv_material_no_finish.visibility = View.GONE
            text_title.text = item.name

            // isOpenFlag drives both this lock overlay and the click check below, so a tile that
            // shows the lock also answers a tap with the toast.
            if (item.isOpenFlag) {
                lock_layout.visibility = View.GONE
            } else {
                lock_layout.visibility = View.VISIBLE
            }

            // Types other than "10", "20", "30" and "40" match no branch, so mark and cover keep
            // whatever the tile layout sets.
            when (item.type) {
                "10" -> { //图片
                    iv_material_mark.setBackgroundResource(R.mipmap.icon_material_list_item_image_mark)
                    iv_material_cover.setBackgroundResource(R.mipmap.icon_mateial_list_item_image_bg)
                }

                "20" -> { //视频
                    iv_material_mark.setBackgroundResource(R.mipmap.icon_material_list_item_video_mark)
                    iv_material_cover.setBackgroundResource(R.mipmap.icon_mateial_list_item_video_bg)
                }

                "30" -> { //pdf
                    iv_material_mark.setBackgroundResource(R.mipmap.icon_material_list_item_pdf_mark)
                    iv_material_cover.setBackgroundResource(R.mipmap.icon_mateial_list_item_pdf_bg)
                }

                "40" -> { //音频
                    iv_material_mark.setBackgroundResource(R.mipmap.icon_material_list_item_audio_mark)
                    iv_material_cover.setBackgroundResource(R.mipmap.icon_mateial_list_item_audio_bg)
                }
            }
            // openStatus "1" shows the preview badge and "2" shows the review badge; any other
            // value, null included, hides the badge.
            if (item.openStatus == "1") {
                ivMark.visibility = View.VISIBLE
                ivMark.setBackgroundResource(R.mipmap.icon_mark_class_preview)
            } else if (item.openStatus == "2") {
                ivMark.visibility = View.VISIBLE
                ivMark.setBackgroundResource(R.mipmap.icon_mark_class_review)
            } else {
                ivMark.visibility = View.GONE
            }

            childView.setOnClickListener { view ->
                FTAutoTrack.trackViewOnClick(view)
                // Returning here stops every launch below, so a closed item opens no screen
                // whatever its type.
                if (!item.isOpenFlag) {
                    Toast.makeText(activity, "暂未开放", Toast.LENGTH_SHORT).show()
                    return@setOnClickListener
                }
                when (item.type) {
                    "10" -> { //图片
                        // On the textbook tab both the content and the extra resource ids are
                        // passed, while other tabs pass the extra id followed by an empty string.
                        if (tabType == "tab_text_book") {
                            SupImageActivity.start(
                                activity,
                                tabType,
                                item.name,
                                item.miniClassCourseId ?: "",
                                item.textbookContentResourceId,
                                item.textbookExtraResourceId,
                                item.isDownloadableFlag
                            )
                        } else {
                            SupImageActivity.start(
                                activity, tabType,
                                item.name,
                                item.miniClassCourseId ?: "",
                                item.textbookExtraResourceId, "",
                                item.isDownloadableFlag
                            )
                        }

                    }

                    "20" -> { //视频
                        // The two calls differ only in the VideoPlayEnum type; null course,
                        // product or resource ids are sent as empty strings.
                        if (tabType == "tab_text_book") {
                            SuperPlayerXhActivity.startCourseMaterialVideo(
                                activity,
                                item.miniClassCourseId ?: "",
                                item.contractProductId ?: "",
                                VideoPlayEnum.EXTRA_TEXT.type,
                                item.textbookExtraResourceId ?: ""
                            )
                        } else {
                            SuperPlayerXhActivity.startCourseMaterialVideo(
                                activity,
                                item.miniClassCourseId ?: "",
                                item.contractProductId ?: "",
                                VideoPlayEnum.EXTRA_CLASS.type,
                                item.textbookExtraResourceId ?: ""
                            )
                        }

                    }


                    "30" -> { //pdf
                        // PDF taps are handed to eventPdf so its lock check and page type rules
                        // apply.
                        eventPdf(item)
                    }

                    "40" -> { //音频
                        // Elvis binds tighter than ==, so a null eventType becomes "" and picks
                        // TEXT_BOOK; only "EXTRA" picks MINI_CLASS.
                        if (tabType == "tab_text_book") {
                            AudioNewUIActivity.start(
                                activity, if (item.eventType ?: "" == "EXTRA")
                                    AudioPlayEnum.MINI_CLASS.type else AudioPlayEnum.TEXT_BOOK.type,
                                item.name,
                                item.miniClassCourseId ?: "",
                                item.textbookContentResourceId,
                                item.textbookExtraResourceId,
                                item.contractProductId ?: "",
                                item.courseNum ?: ""
                            )
                        } else {
                            // Outside the textbook tab the audio type is always MINI_CLASS,
                            // whatever eventType holds.
                            AudioNewUIActivity.start(
                                activity, AudioPlayEnum.MINI_CLASS.type,
                                item.name,
                                item.miniClassCourseId ?: "",
                                item.textbookExtraResourceId,
                                item.textbookExtraResourceId,
                                item.contractProductId ?: "",
                                item.courseNum ?: ""
                            )
                        }

                    }
                }
            }
            holder.clockwiseGridView.addView(childView)
        }
    }

    /**
     * Chooses between opening the PDF preview here and passing the tap to the host's listener,
     * using isLockFlag rather than the isOpenFlag checked before this call.
     */
    private fun eventPdf(item: ExtraMaterialListResp) {
        // Both branches compute the same page type: eventType "EXTRA" gives 4 on any tab;
        // otherwise "tab_text_book" gives 1 and any other tab gives 4, so a null eventType on the
        // textbook tab yields 1.
        if (!item.isLockFlag) {
            // 页面类型：课本为 1，其余为 4
            val pageType = (when (item.eventType) {
                "EXTRA" -> 4
                else -> {
                    if (tabType == "tab_text_book") 1
                    else 4
                }
            })
            // A null miniClassCourseId is sent as an empty string, while name and resource id are
            // passed as they are.
            PdfPreviewHasAudioActivity.start(
                activity,
                item.name,
                item.textbookExtraResourceId,
                item.miniClassCourseId ?: "", pageType, item.isDownloadableFlag
            )
        } else {
            // 直接调用回调函数
            pdfClickListener?.invoke(
                item.name,
                item.textbookExtraResourceId,
                item.miniClassCourseId ?: "",
                if (tabType == "tab_text_book" && item.eventType != "EXTRA") 1
                else 4,
                item.isDownloadableFlag
            )

        }
    }

    /**
     * @function 子RecyclerView的结构
     */
    class MyViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        /**
         * Runs when each page holder is created, before clockwiseGridView below is looked up.
         */
        init {
            FTAutoTrack.trackViewOnClick(MyViewHolder::class.java, itemView)
        }

        /**
         * The non-null assertion throws at holder creation if the page layout has no view with
         * this id.
         */
        val clockwiseGridView: ClockwiseGridView =
            itemView.findViewById<ClockwiseGridView>(R.id.clockwiseGridView)!!
    }

    /**
     * viewpage页长度
     */
    override fun getItemCount(): Int = materialLists.size

    // 设置 PDF 点击监听器
    fun setOnPdfClickListener(listener: (name: String?, resourceId: String?, miniClassCourseId: String?, pageType: Int, isDownloadableFlag: Boolean) -> Unit) {
        // Only one listener is kept, and setting another replaces it; eventPdf reads the field at
        // tap time, so a listener set after binding still gets later taps, and with none set a
        // locked PDF tap does nothing.
        pdfClickListener = listener
    }
}

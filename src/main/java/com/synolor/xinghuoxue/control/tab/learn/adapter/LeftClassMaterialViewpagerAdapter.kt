/*
 * Shows in-class materials in pages: each adapter position is one group, laid out as tiles in a
 * three-column ClockwiseGridView that is rebuilt on every bind. Tiles with eventType "1" get a
 * fixed game title and game icons. Other tiles get title and icons from type: "10" image, "20"
 * video, "30" PDF, "40" audio. A click goes through handleItemClick: video and audio open their
 * own screens, PDF is handed to the caller through mOnItemClickListener, and image and game tiles
 * navigate nowhere.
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
import com.synolor.common.network.bean.response.gf.ClassMaterialResp
import com.synolor.framework.base.view.activity.BaseActivity
import com.synolor.xinghuoxue.R
import com.synolor.xinghuoxue.common.widget.ClockwiseGridView
import com.synolor.xinghuoxue.control.tab.learn.activity.AudioNewUIActivity
import com.synolor.xinghuoxue.control.tab.learn.constants.AudioPlayEnum
import com.synolor.xinghuoxue.control.tab.learn.constants.VideoPlayEnum
import com.synolor.xinghuoxue.video.SuperPlayerXhActivity

class LeftClassMaterialViewpagerAdapter(context: BaseActivity, mList: List<List<ClassMaterialResp>>, miniClassId: String) : RecyclerView.Adapter<LeftClassMaterialViewpagerAdapter.MyViewHolder>() {

    /**
     * The activity inflates the tiles and is the context for toasts and screen launches.
     */
    private val activity = context
    /**
     * This is used only when starting the class material video.
     */
    private val miniClassId = miniClassId
    /**
     * Each inner list becomes the tiles of one grid at the matching adapter position.
     */
    private val materialGroups = mList
    /**
     * It is invoked only for type "30" tiles, with the item's textbookGlobalResourceId and name;
     * if it is null, PDF taps do nothing.
     */
    var mOnItemClickListener: ((String, String) -> Unit)? = null

    /**
     * The init block registers the item view for FTAutoTrack click tracking when the holder is
     * created.
     */
    class MyViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        init {
            FTAutoTrack.trackViewOnClick(MyViewHolder::class.java, itemView)
        }

        val clockwiseGridView: ClockwiseGridView = itemView.findViewById(R.id.clockwiseGridView)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): MyViewHolder {
        val itemView =
            LayoutInflater.from(parent.context).inflate(R.layout.layout_left_course_material_viewpager_adapter, parent, false)
        return MyViewHolder(itemView)
    }

    override fun onBindViewHolder(holder: MyViewHolder, position: Int) {
        val materials = materialGroups[position]
        // Recycled holders would otherwise keep the tiles of the group they showed before.
        holder.clockwiseGridView.removeAllViews()
        holder.clockwiseGridView.setSpanCount(3)

        for (index in materials.indices) {
            val resp = materials[index]
            val itemView =
                LayoutInflater.from(activity).inflate(R.layout.layout_left_course_material_pager_item, null, false)
            //标记
            val mIvMark: ImageView = itemView.findViewById(R.id.iv_mark)
            val mLockLayout: View = itemView.findViewById(R.id.lock_layout)
            val mIvMaterialCover: ImageView = itemView.findViewById(R.id.iv_material_cover)
            val mIvMaterialNoFinish: ImageView = itemView.findViewById(R.id.iv_material_no_finish)
            val mIvMaterialMark: ImageView = itemView.findViewById(R.id.iv_material_mark)
            val mTextTitle: TextView = itemView.findViewById(R.id.text_title)
            // The mark, lock and status badge are hidden on every tile here; this adapter has no
            // completion status.
            mIvMark.visibility = View.GONE
            mLockLayout.visibility = View.GONE
            mIvMaterialNoFinish.visibility = View.GONE

            if (resp.eventType == "1") {
                // Game tiles show this fixed title and ignore resp.name.
                mTextTitle.text = "预习小游戏"
                mIvMaterialMark.setBackgroundResource(R.mipmap.icon_material_list_item_game_mark)
                mIvMaterialCover.setBackgroundResource(R.mipmap.icon_mateial_list_item_game_bg)
            } else {
                mTextTitle.text = resp.name
                // A type outside "10" to "40" leaves the mark and cover images as the layout
                // defines them.
                when (resp.type) {
                    //图片
                    "10" -> {
                        mIvMaterialMark.setBackgroundResource(R.mipmap.icon_material_list_item_image_mark)
                        mIvMaterialCover.setBackgroundResource(R.mipmap.icon_mateial_list_item_image_bg)
                    }
                    //视频
                    "20" -> {
                        mIvMaterialMark.setBackgroundResource(R.mipmap.icon_material_list_item_video_mark)
                        mIvMaterialCover.setBackgroundResource(R.mipmap.icon_mateial_list_item_video_bg)
                    }
                    //pdf
                    "30" -> {
                        mIvMaterialMark.setBackgroundResource(R.mipmap.icon_material_list_item_pdf_mark)
                        mIvMaterialCover.setBackgroundResource(R.mipmap.icon_mateial_list_item_pdf_bg)
                    }
                    //原音频
                    "40" -> {
                        mIvMaterialMark.setBackgroundResource(R.mipmap.icon_material_list_item_audio_mark)
                        mIvMaterialCover.setBackgroundResource(R.mipmap.icon_mateial_list_item_audio_bg)
                    }
                }
            }

            // Each listener captures its own resp, so the tile opens the matching material.
            itemView.setOnClickListener {
                handleItemClick(resp, it)
            }

            holder.clockwiseGridView.addView(itemView)
        }
    }

    /**
     * This counts groups, not individual materials.
     */
    override fun getItemCount(): Int = materialGroups.size

    /**
     * Every tap is tracked first. Routing then follows the same eventType and type values that
     * chose the tile's icons during binding.
     */
    private fun handleItemClick(resp: ClassMaterialResp, view: View) {
        FTAutoTrack.trackViewOnClick(view)
        if (resp.eventType == "1") {
            // Game tiles only show a short toast and never open a screen.
            Toast.makeText(activity, "暂时没有支持该功能", Toast.LENGTH_SHORT).show()
        } else {
            when (resp.type) {
                //图片
                "10" -> {
                }
                //视频
                "20" -> {
                    // The resource id and the class id from the constructor tell the player which
                    // material to play.
                    SuperPlayerXhActivity.startClassMaterialVideo(
                        activity,
                        VideoPlayEnum.CLASS_MATERIAL.type,
                        resp.textbookGlobalResourceId,
                        miniClassId
                    )
                }
                //Pdf文件
                "30" -> {
                    // The adapter does not open PDFs itself; the caller decides what to do with
                    // the id and name.
                    mOnItemClickListener?.invoke(resp.textbookGlobalResourceId, resp.name)
                }
                //音频
                "40" -> {
                    // The audio screen receives the material's textbookGlobalResourceId together
                    // with the class-material play type.
                    AudioNewUIActivity.start(
                        activity,
                        AudioPlayEnum.CLASS_MATERIAL.type,
                        resp.textbookGlobalResourceId
                    )
                }
            }
        }
    }

    /**
     * This replaces any earlier listener; passing null turns PDF taps into no-ops.
     */
    fun setOnItemClickListener(listener: ((pdfUrl: String, pdfName: String) -> Unit)?) {
        this.mOnItemClickListener = listener
    }

}

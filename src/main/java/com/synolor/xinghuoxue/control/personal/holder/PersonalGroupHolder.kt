/*
 * Renders one menu group of the personal page as a nested grid. GroupAdapter flattens a
 * DynamicConfig into a title row followed by node cells. A four-column GridLayoutManager lets the
 * title span the whole row while each cell takes one column. ItemViewHolder picks an icon, either
 * a bundled drawable for known nodeIds or an image loaded from nodeIcon through GlideLoader. It
 * also sizes the icon, shows a badge count and sends clicks to PersonalMenuClickActionHelper.
 * TitleViewHolder only sets the heading text, and child views are found through the View extension
 * properties in the same package.
 */
package com.synolor.xinghuoxue.control.personal.holder

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.ft.sdk.FTAutoTrack
import com.synolor.common.glide.DisplayImageOptions
import com.synolor.common.glide.GlideLoader
import com.synolor.common.network.bean.response.personal.PersonalMenuBean.DynamicConfig
import com.synolor.common.util.ext.gone
import com.synolor.common.util.ext.invisible
import com.synolor.common.util.ext.visible
import com.synolor.framework.util.DisplayUtil
import com.synolor.framework.widget.OnSingleClickListener
import com.synolor.xinghuoxue.R
import com.synolor.xinghuoxue.control.personal.PersonalMenuClickActionHelper

class PersonalGroupHolder(parent: ViewGroup) : RecyclerView.ViewHolder(
    LayoutInflater.from(parent.context).inflate(
        R.layout.adapter_personal_group_holder, parent, false
    )
) {

    /**
     * Builds a fresh adapter and layout manager on every call, so rebinding this holder drops the
     * previous inner grid state. The span lookup reads view types from the same adapter it is
     * paired with.
     */
    fun setViewsContent(list: DynamicConfig) {
        var groupAdapter = GroupAdapter()
        var layoutManager = GridLayoutManager(itemView.context, 4)
        layoutManager.spanSizeLookup = object : GridLayoutManager.SpanSizeLookup() {
            override fun getSpanSize(position: Int): Int {
                // Type 1 is the title row and fills all 4 spans. Type 2 is a node cell taking 1
                // span, so four cells share a row. Any other type falls back to a full row.
                return when (groupAdapter.getItemViewType(position)) {
                    1 -> {
                        4
                    }
                    2 -> {
                        1
                    }
                    else -> {
                        4
                    }
                }
            }
        }
        groupAdapter.setData(list)
        itemView.mGroupRv.adapter = groupAdapter
        groupAdapter.notifyDataSetChanged()
        itemView.mGroupRv.layoutManager = layoutManager
    }

    inner class GroupAdapter : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

        /**
         * Null until setData runs. Until then getItemCount reports 0, so no row is typed or bound
         * before data arrives.
         */
        private var items: ArrayList<CustomData>? = null

        override fun getItemViewType(position: Int): Int {
            return items?.get(position)?.mItemType ?: 0
        }

        override fun getItemCount(): Int {
            return items?.size ?: 0
        }

        override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
            if (holder is TitleViewHolder) {
                items?.get(position)?.mTitle?.let { holder.setViewsContent(it) }
            } else if (holder is ItemViewHolder) {
                // Count of all rows including the title. setViewsContent only checks that it is
                // non-null.
                val size = items?.size
                items?.get(position)?.mItemData?.let {
                    holder.setViewsContent(size, items?.get(position)?.mIsResizeIcon ?: false, it)
                    holder.setClickEvent(it)
                }

            }
        }

        /**
         * Only type 1 gets the title layout. Every other type, including the fallback 0, becomes a
         * node cell.
         */
        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
            return if (viewType == 1) {
                TitleViewHolder(parent)
            } else {
                ItemViewHolder(parent)
            }
        }

        /**
         * Rebuilds the list from scratch. Position 0 is always the title taken from moduleName,
         * followed by the qualifying nodes in their original order.
         */
        fun setData(config: DynamicConfig) {
            items = ArrayList<CustomData>()
            items?.add(CustomData(1, config.moduleName, null, false))
            for (node in config.moduleNodes) {
                // Only these four nodeIds are kept. Any other node in moduleNodes is dropped and
                // never shown.
                if (node.nodeId == "schoolTimetableNode" || node.nodeId == "inClassNode" || node.nodeId == "beforeClassNode" || node.nodeId == "afterClassNode") {
                    // The large-icon flag depends on the whole module's moduleId being
                    // reportModule, so every cell of one group gets the same value.
                    items?.add(
                        CustomData(
                            2,
                            null,
                            node,
                            "reportModule" == config.moduleId
                        )
                    )
                }
            }
            notifyDataSetChanged()
        }

        /**
         * Row model for the flattened list. A title row carries only mTitle, while a cell row
         * carries mItemData and the resize flag.
         */
        inner class CustomData(
            mItemType: Int,
            mTitle: String?,
            mItemData: DynamicConfig.ModuleNode?,
            mIsResizeIcon: Boolean
        ) {
            val mItemType: Int
            val mTitle: String?
            val mItemData: DynamicConfig.ModuleNode?
            val mIsResizeIcon: Boolean

            init {
                this.mItemType = mItemType
                this.mTitle = mTitle
                this.mItemData = mItemData
                this.mIsResizeIcon = mIsResizeIcon
            }
        }
    }

    inner class ItemViewHolder(parent: ViewGroup) : RecyclerView.ViewHolder(
        LayoutInflater.from(parent.context)
            .inflate(R.layout.adapter_personal_group_item, parent, false)
    ) {

        /**
         * Does nothing when size is null. Because holders are recycled, the visible branch resets
         * every view it touches: visibility, icon size, image, spacer height, label and badge.
         */
        fun setViewsContent(
            size: Int?,
            needResizeIcon: Boolean,
            data: DynamicConfig.ModuleNode
        ) {
            if (size != null) {
                when (data.nodeId) {
                    "bkBlankNode" -> {
                        // A blank node keeps its grid slot but draws nothing, since invisible
                        // keeps the cell's space where gone would not. The early return leaves the
                        // other child views untouched.
                        itemView.invisible()
                        return
                    }
                    else -> {
                        // Restores visibility in case this holder last showed a blank node.
                        itemView.visible()
                        val layoutParams = itemView.mIconIv.layoutParams
                        // Report-module icons are 48x35 dp and all others are 27x27 dp, converted
                        // to pixels for the current display.
                        if (needResizeIcon) {
                            layoutParams.width = DisplayUtil.dp2px(itemView.context, 48F);
                            layoutParams.height = DisplayUtil.dp2px(itemView.context, 35F);
                        } else {
                            layoutParams.width = DisplayUtil.dp2px(itemView.context, 27F);
                            layoutParams.height = DisplayUtil.dp2px(itemView.context, 27F);
                        }
                        itemView.mIconIv.layoutParams = layoutParams
                        when (data.nodeId) {
                            "qrcodeScanNode" -> {
                                itemView.mIconIv.setImageResource(R.drawable.item_mine_sys)
                            }
                            "schoolTimetableNode" -> {
                                itemView.mIconIv.setImageResource(R.drawable.item_mine_kcb)
                            }
                            "collectionNode" -> {
                                itemView.mIconIv.setImageResource(R.drawable.item_mine_wdsc)
                            }
                            "inClassNode" -> {
                                itemView.mIconIv.setImageResource(R.drawable.item_mine_skz)
                            }
                            "beforeClassNode" -> {
                                itemView.mIconIv.setImageResource(R.drawable.item_mine_dkk)
                            }
                            "afterClassNode" -> {
                                itemView.mIconIv.setImageResource(R.drawable.item_mine_yjk)
                            }
                            else -> {
                                // For unknown nodeIds the icon is loaded from nodeIcon, with
                                // image_loading passed for all three drawables of
                                // DisplayImageOptions and disk caching disabled.
                                GlideLoader.get(itemView)
                                    .displayImage(
                                        data.nodeIcon,
                                        itemView.mIconIv,
                                        DisplayImageOptions(
                                            R.drawable.image_loading,
                                            R.drawable.image_loading,
                                            R.drawable.image_loading
                                        ).setDiskCacheStrategy(DiskCacheStrategy.NONE)
                                    );
                            }
                        }
                        // Position 0 is the title, so positions 1 to 4 form the first row of four
                        // cells and get an 18 dp spacer. From position 5 onward the spacer is 20
                        // dp.
                        if (adapterPosition <= 4) {
                            itemView.mBlank.layoutParams.height =
                                DisplayUtil.dp2px(itemView.context, 18F)
                        } else {
                            itemView.mBlank.layoutParams.height =
                                DisplayUtil.dp2px(itemView.context, 20F)
                        }
                        itemView.mTextTv.text = data.nodeName
                        // The badge shows only when point is positive, and its text is capped: 7
                        // shows "7" and 150 shows "99+". Zero or a negative value hides it.
                        if (data.point > 0) {
                            itemView.mRedPoint.visible()
                            if (data.point > 99) {
                                itemView.mRedPoint.text = "99+"
                            } else {
                                itemView.mRedPoint.text = data.point.toString()
                            }
                        } else {
                            itemView.mRedPoint.gone()
                        }
                    }
                }
            }
        }

        /**
         * The listener captures this node, so it is replaced on every bind to follow the recycled
         * holder's current data.
         */
        fun setClickEvent(node: DynamicConfig.ModuleNode) {
            itemView.mRootLayout.setOnClickListener(object : OnSingleClickListener() {
                override fun onSingleClick(v: View?) {
                    // Reports the click to FTAutoTrack first, even when the node then does
                    // nothing.
                    FTAutoTrack.trackViewOnClick(this::class.java, v)
                    // Dispatches only when both nodetype and nodeUrl are non-null and non-empty.
                    // Otherwise the tap is tracked and nothing else happens.
                    if (!node.nodetype.isNullOrEmpty() && !node.nodeUrl.isNullOrEmpty()) {
                        PersonalMenuClickActionHelper.clickEvent(itemView.context, node)
                    }
                }
            })
        }
    }

    inner class TitleViewHolder(parent: ViewGroup) : RecyclerView.ViewHolder(
        LayoutInflater.from(parent.context)
            .inflate(R.layout.adapter_personal_group_item_title, parent, false)
    ) {

        /**
         * The title string comes from the module's moduleName, via row 0 of setData.
         */
        fun setViewsContent(title: String) {
            itemView.mTitle.text = title
        }
    }

}

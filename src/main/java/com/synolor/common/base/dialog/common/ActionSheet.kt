/*
 * Custom RelativeLayout that inflates an action sheet: a rounded list of option rows, an optional
 * tips row on top, and a cancel button. Callers set the options, tips and listeners, then call
 * createActionSheet, which puts the tips first and hands the list to an inner RecyclerView
 * adapter. The adapter picks a holder from each item's textType. Option rows report taps with the
 * tips row subtracted, so indices match the list given to setSheet. The cancel button notifies
 * both the public and the inner listener.
 */
package com.synolor.common.base.dialog.common

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.RelativeLayout
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.synolor.common.R
import com.synolor.common.base.dialog.ActionSheetDialog
import com.synolor.common.base.dialog.common.param.SheetParam
import com.synolor.common.util.ext.gone
import com.synolor.common.util.ext.visible
import com.synolor.framework.widget.OnSingleClickListener

class ActionSheet : RelativeLayout {

    private lateinit var mContext: Context
    private lateinit var contentView: View

    constructor(context: Context) : super(context) {
        initView(context)
    }

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
        initView(context)
    }

    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(context, attrs, defStyleAttr) {
        initView(context)
    }

    private fun initView(context: Context) {
        this.mContext = context
        // Inflated with attachToRoot true, so the layout's views become children of this view and
        // the View extension lookups on this find them.
        contentView = LayoutInflater.from(context).inflate(R.layout.dialog_action_sheet, this, true)
        // The listeners are read when the tap happens, so setting them after construction still
        // takes effect.
        mCancelTv.setOnClickListener(object : OnSingleClickListener() {
            override fun onSingleClick(v: View) {
                clickListener?.onCancelClick()
                innerClickListener?.onCancelClick()
            }
        })
    }

    /**
     * Held by reference, not copied, so createActionSheet inserts the tips row into the same list
     * object passed to setSheet.
     */
    private var sheets = arrayListOf<SheetParam>()
    /**
     * An empty string means no tips row is added.
     */
    private var tips = ""
    private var clickListener: OnActionSheetClickListener? = null
    private var innerClickListener: InnerClickListener? = null
    private var hideFinishListener: OnHideFinishListener? = null

    //创建
    fun createActionSheet() {
        // A new adapter is made on each call and reads the current sheets and tips.
        val adapter = ActionSheetAdapter()
        mListContainer.mRecyclerView.adapter = adapter
        mListContainer.mRecyclerView.layoutManager = LinearLayoutManager(mContext)
        // The tips row has to sit at index 0 with SHEET_TYPE_TIPS, because setData checks only
        // that position to set hasTips.
        if (tips.isNotEmpty()) {
            // 提示文案作为第一项插入
            sheets.add(0,
                SheetParam(
                    tips, textType = SheetParam.SHEET_TYPE_TIPS
                )
            )
        }
        adapter.setData(sheets)
        adapter.notifyDataSetChanged()
    }

    /**
     * Clears only the public listener; the inner listener stays set.
     */
    fun removeListener() {
        clickListener = null
    }

    /**
     * Sets inner click listener.
     *
     * @param l the l
     */
    fun setInnerClickListener(l: InnerClickListener?) {
        innerClickListener = l
    }

    /**
     * Sets on action sheet click listener.
     *
     * @param l the action sheet click listener
     */
    fun setOnActionSheetClickListener(l: ActionSheetDialog.OnActionSheetClickListener?) {
        clickListener = l
    }

    /**
     * Sets on hide finish listener.
     *
     * @param l the on hide finish listener
     */
    fun setOnHideFinishListener(l: OnHideFinishListener) {
        hideFinishListener = l
    }

    /**
     * Sets sheet.
     *
     * @param data the data
     */
    fun setSheet(data: ArrayList<SheetParam>) {
        sheets = data
    }

    fun setTips(tips: String) {
        this.tips = tips
    }

    interface OnActionSheetClickListener {
        /**
         * Item click.
         * item的点击时间
         * @param position the item position
         */
        fun onItemClick(position: Int)

        /**
         * cancel click.
         * cancel的点击时间
         */
        fun onCancelClick()
    }

    interface OnHideFinishListener {
        fun hideFinish()
    }

    interface InnerClickListener {
        fun onCancelClick()
    }

    inner class ActionSheetAdapter : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
        private var data: ArrayList<SheetParam> = arrayListOf()
        /**
         * Set by setData when the first item is the tips row; it shifts click positions and
         * decides which row hides its divider.
         */
        private var hasTips = false
        // textType 1 为普通选项，0 为提示
        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder =
            if (viewType == SheetParam.SHEET_TYPE_SHEET) ActionSheetHolder(parent) else ActionSheetTipsHolder(parent)

        /**
         * setClickEvent runs on every bind, replacing the listener a recycled holder had before.
         */
        override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
            if (holder is ActionSheetHolder) {
                holder.setClickEvent(hasTips)
                holder.setView(data[position], hasTips)
            } else if (holder is ActionSheetTipsHolder) {
                holder.setView(data[position])
            }
        }

        /**
         * textType is returned as the view type, so any value other than SHEET_TYPE_SHEET gets the
         * tips holder.
         */
        override fun getItemViewType(position: Int): Int = data[position].textType

        override fun getItemCount(): Int = data.size

        fun setData(list: ArrayList<SheetParam>) {
            this.data = list
            if (data.isNotEmpty() && data[0].textType == SheetParam.SHEET_TYPE_TIPS) {
                hasTips = true
            }
        }
    }

    inner class ActionSheetHolder(parent: ViewGroup) : RecyclerView.ViewHolder(
        LayoutInflater.from(parent.context).inflate(R.layout.adapter_action_sheet_holder, parent,
            false)
    ) {

        fun setClickEvent(hasTips: Boolean) {
            itemView.setOnClickListener(object : OnSingleClickListener() {
                override fun onSingleClick(v: View) {
                    // The tips row takes adapter position 0, so the caller's index is one less:
                    // with tips, a tap on adapter position 2 reports 1, the second option.
                    clickListener?.onItemClick(if (hasTips) adapterPosition - 1 else adapterPosition)
                }
            })
        }

        fun setView(data: SheetParam, hasTips: Boolean) {
            if (data.textType == SheetParam.SHEET_TYPE_SHEET) {
                itemView.mTv.text = data.text
                data.textColor?.let {
                    itemView.mTv.setTextColor(it)
                }
                if (data.textSize > 0) {
                    itemView.mTv.textSize = data.textSize
                }
                // Hides the divider on the first option row, position 1 after tips or 0 without,
                // and shows it on every later row, since a recycled holder may have hidden it.
                if (hasTips) {
                    if (adapterPosition == 1) {
                        itemView.mSheetLine.gone()
                    } else {
                        itemView.mSheetLine.visible()
                    }
                } else {
                    if (adapterPosition == 0) {
                        itemView.mSheetLine.gone()
                    } else {
                        itemView.mSheetLine.visible()
                    }
                }
            }
        }
    }

    inner class ActionSheetTipsHolder(parent: ViewGroup) : RecyclerView.ViewHolder(
        LayoutInflater.from(parent.context).inflate(R.layout.adapter_action_sheet_tips_holder, parent,
            false)
    ) {
        /**
         * Binds only items typed SHEET_TYPE_TIPS; other types leave the previous text in place.
         */
        fun setView(data: SheetParam) {
            if (data.textType == SheetParam.SHEET_TYPE_TIPS) {
                itemView.mTipsTv.text = data.text
            }
        }
    }
}

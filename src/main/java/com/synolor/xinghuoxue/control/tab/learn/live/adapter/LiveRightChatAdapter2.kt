/*
 * Shows the live-room chat list with three row kinds: messages from others, the user's own
 * messages, and custom notices. getItemViewType picks the kind from the element type and isSelf,
 * and onCreateViewHolder inflates the matching binding. onBindViewHolder then fills that holder
 * from the same list entry. dataList is held by reference, so the caller's later changes to that
 * list are what the adapter shows once it is notified. Tapping an image opens
 * ImagesPreviewActivity in portrait or ImagesPreviewActivity2 in landscape, based on isPortrait.
 */
package com.synolor.xinghuoxue.control.tab.learn.live.adapter

import android.content.Context
import android.graphics.Color
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.ft.sdk.FTAutoTrack
import com.tencent.imsdk.v2.V2TIMMessage
import com.synolor.common.biz.imageselector.preview.ImagesPreviewActivity
import com.synolor.common.biz.imageselector.preview.ImagesPreviewActivity2
import com.synolor.xinghuoxue.R
import com.synolor.xinghuoxue.control.tab.learn.live.LiveUtils
import com.synolor.xinghuoxue.control.tab.learn.live.bean.ImMessageBean
import com.synolor.xinghuoxue.databinding.ItemLiveRightChatFriendBinding
import com.synolor.xinghuoxue.databinding.ItemLiveRightChatMineBinding
import com.synolor.xinghuoxue.databinding.ItemLiveRightChatOtherBinding
import java.text.DateFormat
import java.text.SimpleDateFormat
import java.util.Date

/**
 * 直播间-聊天列表的适配器
 */
class LiveRightChatAdapter2(
    mContext: Context,
    mDataList: List<ImMessageBean>,
    isPor: Boolean
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    /**
     * Both fields are assigned in init from the constructor arguments and never reassigned
     * afterwards.
     */
    private val context: Context
    private val dataList: List<ImMessageBean>

    //是否是竖屏模式
    private val isPortrait: Boolean

    /**
     * Copies the constructor arguments into the fields; the list is stored as the same instance,
     * not a copy.
     */
    init {
        context = mContext
        dataList = mDataList
        isPortrait = isPor
    }

    override fun getItemCount(): Int {
        // The count is simply the size of the shared list, which getItemViewType and
        // onBindViewHolder index by position.
        return dataList?.size ?: 0
    }

    override fun getItemViewType(position: Int): Int {
        val imMessageBean = dataList[position]
        // The custom check runs before isSelf, so a custom message the user sent still gets the
        // notice layout rather than TYPE_MINE.
        if (imMessageBean.elemType == V2TIMMessage.V2TIM_ELEM_TYPE_CUSTOM) {
            return TYPE_OTHER
        }
        if (imMessageBean.isSelf) {
            return TYPE_MINE
        }
        return TYPE_FRINED
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val imMessageBean = dataList[position]
        var nickname = "学生 "
        if (!TextUtils.isEmpty(imMessageBean.nickName)) {
            nickname = imMessageBean.nickName
        }
        //todo 封装方法
        val date = Date()
        // timestamp is taken as seconds and turned into milliseconds as a Long; 3600 becomes
        // 3,600,000 ms.
        date.setTime(imMessageBean.timestamp * 1000L)
        // A new formatter is built on every bind, using the device's default time zone and a
        // 24-hour clock; timestamp 0 shows "08:00:00" on a UTC+8 device.
        val format: DateFormat = SimpleDateFormat("HH:mm:ss")
        val dateStr = format.format(date)
        when (holder) {
            is FriendViewHolder -> {
                holder.binding.mTvUserAndTime.text = "$nickname $dateStr"

                //老师发的消息显示老师标签
                if (LiveUtils.isTeacher(imMessageBean.sender) || LiveUtils.isXhTeacher(imMessageBean.sender)) {
                    // The teacher tag is set in both branches, so a recycled holder does not keep
                    // the previous row's tag.
                    holder.binding.stvReacherTag.visibility = View.VISIBLE
                } else {
                    holder.binding.stvReacherTag.visibility = View.GONE
                }
                //文本   表情   图片
                when (imMessageBean.elemType) {
                    V2TIMMessage.V2TIM_ELEM_TYPE_TEXT -> {
                        // Every branch sets all three of mTvMessage, mRlEmote and mIvMessage, so a
                        // recycled row shows exactly one content view. Element types outside these
                        // three leave the previous visibilities and content in place.
                        holder.binding.mTvMessage.visibility = View.VISIBLE
                        holder.binding.mRlEmote.visibility = View.GONE
                        holder.binding.mIvMessage.visibility = View.GONE
                        //设置背景
                        if (isPortrait) {
                            // The portrait bubble uses dark text (#232533), and the landscape
                            // bubble uses opaque white text.
                            holder.binding.mTvMessage.setBackgroundResource(R.drawable.bg_right_chat_other_item_por)
                            holder.binding.mTvMessage.setTextColor(Color.parseColor("#232533"))
                        } else {
                            holder.binding.mTvMessage.setBackgroundResource(R.drawable.bg_right_chat_other_item)
                            holder.binding.mTvMessage.setTextColor(Color.parseColor("#ffffffff"))
                        }
                        holder.binding.mTvMessage.text = imMessageBean.textMsg
                    }
                    V2TIMMessage.V2TIM_ELEM_TYPE_IMAGE -> {
                        //图片
                        holder.binding.mTvMessage.visibility = View.GONE
                        holder.binding.mRlEmote.visibility = View.GONE
                        holder.binding.mIvMessage.visibility = View.VISIBLE
                        // Glide loads the image asynchronously into mIvMessage, with its request
                        // tied to the adapter's context.
                        Glide.with(context).load(imMessageBean.imageUrl)
                            .into(holder.binding.mIvMessage)
                        // The listener is replaced on every bind, so a tap always previews this
                        // row's imageUrl and not a recycled row's.
                        holder.binding.mIvMessage.setOnClickListener { v: View? ->
                        
                            FTAutoTrack.trackViewOnClick(v)
                            previewImage(imMessageBean.imageUrl) }
                    }
                    V2TIMMessage.V2TIM_ELEM_TYPE_FACE -> {
                        holder.binding.mTvMessage.visibility = View.GONE
                        holder.binding.mRlEmote.visibility = View.VISIBLE
                        holder.binding.mIvMessage.visibility = View.GONE
                        val emoteResId: Int = LiveUtils.getEmoteResId(imMessageBean.faceIndex)
                        holder.binding.mIvEmote.setImageResource(emoteResId)
                        //设置背景
                        if (isPortrait) {
                            // Only the friend emote bubble switches background by orientation; the
                            // mine branch keeps the layout's own background.
                            holder.binding.mRlEmote.setBackgroundResource(R.drawable.bg_right_chat_other_item_por)
                        } else {
                            holder.binding.mRlEmote.setBackgroundResource(R.drawable.bg_right_chat_other_item)
                        }
                    }
                }
            }
            is MineViewHolder -> {
                holder.binding.mTvUserAndTime.text = "$nickname $dateStr"
                //文本   表情   图片
                when (imMessageBean.elemType) {
                    // Own text messages keep the layout's text colour and background; only the
                    // content and visibility are set.
                    V2TIMMessage.V2TIM_ELEM_TYPE_TEXT -> {
                        holder.binding.mTvMessage.visibility = View.VISIBLE
                        holder.binding.mRlEmote.visibility = View.GONE
                        holder.binding.mIvMessage.visibility = View.GONE
                        holder.binding.mTvMessage.text = imMessageBean.textMsg
                    }
                    V2TIMMessage.V2TIM_ELEM_TYPE_IMAGE -> {
                        //图片
                        holder.binding.mTvMessage.visibility = View.GONE
                        holder.binding.mRlEmote.visibility = View.GONE
                        holder.binding.mIvMessage.visibility = View.VISIBLE
                        Glide.with(context).load(imMessageBean.imageUrl)
                            .into(holder.binding.mIvMessage)
                        holder.binding.mIvMessage.setOnClickListener { v: View? ->
                        
                            FTAutoTrack.trackViewOnClick(v)
                            previewImage(imMessageBean.imageUrl) }
                    }
                    V2TIMMessage.V2TIM_ELEM_TYPE_FACE -> {
                        holder.binding.mTvMessage.visibility = View.GONE
                        holder.binding.mRlEmote.visibility = View.VISIBLE
                        holder.binding.mIvMessage.visibility = View.GONE
                        val emoteResId: Int = LiveUtils.getEmoteResId(imMessageBean.faceIndex)
                        holder.binding.mIvEmote.setImageResource(emoteResId)
                    }
                }
            }
            is OtherViewHolder -> {
                // Only custom messages reach this holder through getItemViewType, and the check
                // repeats that condition.
                if (imMessageBean.elemType == V2TIMMessage.V2TIM_ELEM_TYPE_CUSTOM) {
                    val customData = imMessageBean.customData
                    when (customData?.customType) {
                        0 -> {
                            // The raise-hand row shows the mTv1 prefix view with the nickname in
                            // mTv2. Join and leave rows hide mTv1 and put the whole sentence in
                            // mTv2.
                            holder.binding.mTv1.visibility = View.VISIBLE
                            holder.binding.mTv2.text = nickname
                        }
                        1 -> {
                            // A null customName yields "学生  加入了教室" with an empty name between the
                            // spaces.
                            holder.binding.mTv2.text = "学生 " + (customData?.customName ?: "") + " 加入了教室"
                            holder.binding.mTv1.visibility = View.GONE
                        }
                        2 -> {
                            holder.binding.mTv2.text = "学生 " + (customData?.customName ?: "") + " 离开了教室"
                            holder.binding.mTv1.visibility = View.GONE
                        }
                    }
                }
            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        // viewType comes from getItemViewType; the else branch builds the custom-notice row for
        // TYPE_OTHER and for any unexpected value.
        when (viewType) {
            TYPE_FRINED -> {
                //别人发的消息
                val binding = DataBindingUtil.inflate<ItemLiveRightChatFriendBinding>(
                    LayoutInflater.from(context),
                    R.layout.item_live_right_chat_friend, parent, false
                )
                return FriendViewHolder(binding)
            }
            TYPE_MINE -> {
                //我发的消息
                val binding = DataBindingUtil.inflate<ItemLiveRightChatMineBinding>(
                    LayoutInflater.from(context),
                    R.layout.item_live_right_chat_mine, parent, false
                )
                return MineViewHolder(binding)
            }
            else -> {
                val binding = DataBindingUtil.inflate<ItemLiveRightChatOtherBinding>(
                    LayoutInflater.from(context),
                    R.layout.item_live_right_chat_other, parent, false
                )
                return OtherViewHolder(binding)
            }
        }
    }

    /**
     * Wraps the single URL in a one-element list and opens it at index 0. A null path throws
     * NullPointerException at path!!. The casts to java.util.ArrayList succeed because the list is
     * created as an ArrayList.
     */
    private fun previewImage(path: String?) {
        val imagePaths: MutableList<String> = ArrayList<String>()
        imagePaths.add(path!!)
        if (isPortrait) {
            //竖屏模式展示图片
            ImagesPreviewActivity.start(
                context,
                imagePaths as java.util.ArrayList<String?>,
                0,
                false,
                false, false
            )
        } else {
            //横屏模式展示图片
            ImagesPreviewActivity2.start(
                context,
                imagePaths as java.util.ArrayList<String?>,
                0,
                false,
                false, false
            )
        }
    }

    /**
     * Each holder keeps its binding so onBindViewHolder can reach the row's views directly after
     * the is-check.
     */
    inner class FriendViewHolder(val binding: ItemLiveRightChatFriendBinding) :
        RecyclerView.ViewHolder(binding!!.root)

    inner class MineViewHolder(val binding: ItemLiveRightChatMineBinding) :
        RecyclerView.ViewHolder(binding!!.root)

    inner class OtherViewHolder(val binding: ItemLiveRightChatOtherBinding) :
        RecyclerView.ViewHolder(binding!!.root)

    /**
     * These values link getItemViewType to onCreateViewHolder, so each constant must stay distinct
     * and match both methods.
     */
    companion object {
        const val TYPE_FRINED: Int = 0
        const val TYPE_MINE: Int = 1
        const val TYPE_OTHER: Int = 2
    }
}

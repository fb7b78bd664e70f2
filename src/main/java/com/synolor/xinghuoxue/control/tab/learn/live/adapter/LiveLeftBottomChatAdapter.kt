/*
 * Renders each live-room chat message as one line in the lower-left list, optionally followed by
 * an emote image. fillData builds the sender label first, then branches on the element type. Text,
 * image and unknown types go through setColoredMessage, which colours the label yellow and the
 * body white with two ForegroundColorSpans.
 */
package com.synolor.xinghuoxue.control.tab.learn.live.adapter

import android.content.Context
import android.graphics.Color
import android.text.Spannable
import android.text.SpannableString
import android.text.TextUtils
import android.text.style.ForegroundColorSpan
import android.view.View
import com.tencent.imsdk.v2.V2TIMMessage
import com.synolor.common.basenew.adapter.CommomRvBindingAdapter
import com.synolor.xinghuoxue.R
import com.synolor.xinghuoxue.control.tab.learn.live.LiveUtils
import com.synolor.xinghuoxue.control.tab.learn.live.bean.ImMessageBean
import com.synolor.xinghuoxue.databinding.ItemLiveLeftBottomChatBinding

/**
 * 直播间左下角-聊天信息列表的适配器
 */
class LiveLeftBottomChatAdapter(context: Context, dataList: List<ImMessageBean>) :
    CommomRvBindingAdapter<ImMessageBean, ItemLiveLeftBottomChatBinding>(context, dataList) {

    override fun fillData(
        binding: ItemLiveLeftBottomChatBinding,
        position: Int,
        msg: ImMessageBean
    ) {
        // Fallback label for a sender with no nickname; the two trailing spaces separate the label
        // from the message body.
        var nickname = "学生  "
        if (!TextUtils.isEmpty(msg.nickName)) {
            nickname = msg.nickName + "  "
        }
        //老师发的消息加上老师前缀
        if (LiveUtils.isTeacher(msg.sender) || LiveUtils.isXhTeacher(msg.sender)) {
            // The teacher label replaces the student one: nickname "X" gives "老师  X " with a
            // single trailing space, and an empty nickname gives just "老师  ".
            nickname = if (!TextUtils.isEmpty(msg.nickName)) "老师  " + msg.nickName +" " else { "老师  " }
        }
        //文本   自定义   表情   图片
        when (msg.elemType) {
            V2TIMMessage.V2TIM_ELEM_TYPE_TEXT -> {
                setColoredMessage(nickname + msg.textMsg, nickname, msg.textMsg, binding)
                binding.mIvEmote.setVisibility(View.GONE)
            }
            V2TIMMessage.V2TIM_ELEM_TYPE_CUSTOM -> {
                binding.mIvEmote.setVisibility(View.GONE)
                val customData = msg.customData
                // If customData is null or customType is outside 0..2, no branch runs and mTvMsg
                // is not written here.
                when (customData?.customType) {
                    0 -> {
                        // The colour order is reversed here: the 5-character prefix "【举手】 " takes
                        // the yellow span 0..5, and the nickname takes the white span after it.
                        setColoredMessage("【举手】 " + nickname, "【举手】 ", nickname, binding)
                    }
                    1 -> {
                        // Join and leave notices carry no spans, so setTextColor turns the whole
                        // line white; a null customName leaves an empty gap between the words.
                        binding.mTvMsg.setText("学生 " + (customData?.customName ?: "") + " 加入了教室")
                        binding.mTvMsg.setTextColor(Color.WHITE)
                    }
                    2 -> {
                        binding.mTvMsg.setText("学生 " + (customData?.customName ?: "") + " 离开了教室")
                        binding.mTvMsg.setTextColor(Color.WHITE)
                    }
                }
            }
            V2TIMMessage.V2TIM_ELEM_TYPE_IMAGE -> {
                //图片
                setColoredMessage(nickname + "【图片】", nickname, "【图片】", binding)
                binding.mIvEmote.setVisibility(View.GONE)
            }
            V2TIMMessage.V2TIM_ELEM_TYPE_FACE -> { //表情
                // Only the label is text here, so setTextColor paints all of it yellow while the
                // emote drawable beside it is shown.
                binding.mTvMsg.text = nickname
                val emoteResId: Int = LiveUtils.getEmoteResId(msg.faceIndex)
                binding.mIvEmote.setVisibility(View.VISIBLE)
                binding.mIvEmote.setImageResource(emoteResId)
                binding.mTvMsg.setTextColor(Color.parseColor("#FDDD2D"))
            }
            else -> {
                setColoredMessage(nickname + "【其他】", nickname, "【其他】", binding)
                binding.mIvEmote.setVisibility(View.GONE)
            }
        }
    }

    /**
     * Spans [0, nickname.length) yellow and [nickname.length, nickname.length + textMsg.length)
     * white, so result must equal nickname + textMsg. For a 4-character nickname and textMsg "hi",
     * the spans are 0..4 and 4..6. If result is shorter than that, SpannableString.setSpan throws
     * IndexOutOfBoundsException.
     */
    private fun setColoredMessage(
        result: String,
        nickname: String,
        textMsg: String,
        viewBinding: ItemLiveLeftBottomChatBinding
    ) {
        // 第一个部分（昵称）的起始索引和结束索引
        val startIndex1: Int = 0
        val endIndex1: Int = nickname.length

        val startIndex2: Int = nickname.length // 第二个部分的起始索引
        val endIndex2: Int = nickname.length + textMsg.length // 第二个部分的结束索引

        val fdd2D = getThemeColor()
        val fff = getWhiteColor()
        val nicknameTextSpan = SpannableString(result)
        setSpan(nicknameTextSpan, fdd2D, startIndex1, endIndex1)
        setSpan(nicknameTextSpan, fff, startIndex2, endIndex2)
        viewBinding.mTvMsg.text = nicknameTextSpan
    }

    fun getThemeColor():Int {
        return Color.parseColor("#FDDD2D")
    }

    fun getWhiteColor():Int {
        return Color.parseColor("#ffffff")
    }

    override fun getItemLayoutId() = R.layout.item_live_left_bottom_chat

    fun setSpan(
        spannableString: SpannableString,
        color: Int,
        startLength: Int,
        endLength: Int
    ) {
        //文本前景色
        val colorSpan1 = ForegroundColorSpan(color)
        // With SPAN_EXCLUSIVE_EXCLUSIVE, text inserted at either boundary stays outside the span.
        spannableString.setSpan(colorSpan1, startLength, endLength, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
    }
}

/*
 * Classifies and unpacks incoming Tencent IM messages: custom payloads are decoded as UTF-8 text,
 * matched against the extension tags declared here, and deserialized with Gson into a type the
 * caller chooses. getCustomMsgType tells a handler which tag a custom message carries, so it can
 * pick the bean type to pass to parseV2TIMMessage or parseSignalingMessage. No state is kept
 * between calls.
 */
package com.synolor.xinghuoxue.common.im

import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.tencent.imsdk.v2.V2TIMImageElem
import com.tencent.imsdk.v2.V2TIMMessage
import com.synolor.xinghuoxue.common.im.bean.IMBaseBean

object IMUtils {
    //后台锁屏
    const val IM_HD_LOCK_SCREEN_AUTH_EXTENSION = "TIMRoomHdLockScreenAuth"

    //拾音器
    const val IM_HD_SOUND_AUTH_EXTENSION = "TIMRoomHdSoundAuth"

    //答疑
    const val IM_HD_ANSWER_AUTH_EXTENSION = "TIMRoomHdAnswerAuth"

    //发送答疑
    const val IM_HD_SEND_ANSWER_EXTENSION = "TIMRoomHdSendAnswer"

    //快速提问成功展示
    const val IM_HD_QUICK_QUESTION_SUCCESS = "TIMRoomQuickQuestionSuccess"

    //完成答疑
    const val IM_HD_ANSWER_END_EXTENSION = "TIMRoomHdEnd"

    /**
     * The tags from here down are declared for callers, but getCustomMsgType does not match them.
     */
    const val IM_HD_INTERFACE_AUTH_EXTENSION = "TIMRoomHdInterfaceAuth"

    const val IM_HD_ADD_SCORE_EXTENSION = "TIMRoomHdAddScore"

    const val IM_LIVE_AUDIO_AUTH_EXTENSION = "TIMRoomAudioAuth"

    const val IM_LIVE_BAN_SPEAK_AUTH_EXTENSION = "TIMRoomBanSpeakAuth"

    const val IM_LIVE_OPEN_AUDIO_EXTENSION = "TIMRoomOpenAudio"

    const val IM_LIVE_OPEN_VIDEO_EXTENSION = "TIMRoomOpenVideo"

    const val IM_LIVE_VIDEO_AUTH_EXTENSION = "TIMRoomVideoAuth"

    const val IM_PEN_AUTH_EXTENSION = "TIMRoomPenAuth"

    //获取自定义消息类型
    fun getCustomMsgType(msg: V2TIMMessage?): String? {
        // Only custom elements are inspected; any other element type, or a null message, falls
        // through to the null return.
        when (msg?.elemType) {
            V2TIMMessage.V2TIM_ELEM_TYPE_CUSTOM -> {
                msg?.customElem?.data?.let {
                    val customMsgContent = String(it, Charsets.UTF_8)
                    // The payload is searched as raw text rather than parsed, so the first tag
                    // found in this order wins; a payload carrying only TIMRoomHdAddScore, for
                    // example, yields null.
                    return when {
                        //后台锁屏
                        customMsgContent.contains(IM_HD_LOCK_SCREEN_AUTH_EXTENSION) -> IM_HD_LOCK_SCREEN_AUTH_EXTENSION
                        //拾音器
                        customMsgContent.contains(IM_HD_SOUND_AUTH_EXTENSION) -> IM_HD_SOUND_AUTH_EXTENSION
                        //答疑
                        customMsgContent.contains(IM_HD_ANSWER_AUTH_EXTENSION) -> IM_HD_ANSWER_AUTH_EXTENSION
                        //发送答疑
                        customMsgContent.contains(IM_HD_SEND_ANSWER_EXTENSION) -> IM_HD_SEND_ANSWER_EXTENSION
                        //快速提问成功
                        customMsgContent.contains(IM_HD_QUICK_QUESTION_SUCCESS) -> IM_HD_QUICK_QUESTION_SUCCESS
                        //完成答疑
                        customMsgContent.contains(IM_HD_ANSWER_END_EXTENSION) -> IM_HD_ANSWER_END_EXTENSION
                        else -> null
                    }
                }
            }
        }
        return null
    }

    /**
     * 解析接收到的信令消息
     */
    inline fun <reified T> parseSignalingMessage(msg: String?): T? {
        try {
            return msg?.let {
                // Because the function is inline with a reified T, the anonymous TypeToken
                // captures the real type argument, including generics, so Gson builds that type
                // instead of a generic map.
                Gson().fromJson(it, object : TypeToken<T>() {}.type)
            }
        } catch (e: Exception) {
            // Malformed JSON is logged and swallowed, and the caller gets null, just as for a null
            // input.
            e.printStackTrace()
        }
        return null
    }

    /**
     * 解析接收到的消息
     */

    inline fun <reified T> parseV2TIMMessage(msg: V2TIMMessage?): IMBaseBean<T>? {
        // A non-null message always yields a bean with the sender fields filled; the null return
        // below is reached only for a null message.
        msg?.let {
            return IMBaseBean<T>().apply {
                isSelf = it.isSelf
                userId = it.userID
                nickName = it.nickName
                timestamp = it.timestamp
                groupId = it.groupID
                when (it.elemType) {
                    V2TIMMessage.V2TIM_ELEM_TYPE_TEXT -> {
                        textMsg = it.textElem?.text
                    }
                    V2TIMMessage.V2TIM_ELEM_TYPE_IMAGE -> {
                        // Of the image variants, only the original-size URL is kept; if none is
                        // present, imageMsg stays null.
                        imageMsg = it.imageElem?.imageList?.find { img -> img.type == V2TIMImageElem.V2TIM_IMAGE_TYPE_ORIGIN }?.url
                    }
                    V2TIMMessage.V2TIM_ELEM_TYPE_CUSTOM -> {
                        val customMsgContent = String(it.customElem.data, Charsets.UTF_8)
                        // A parse failure leaves customMsg null, but the bean is still returned
                        // with its other fields set.
                        try {
                            customMsg = Gson().fromJson(customMsgContent, object : TypeToken<T>() {}.type)
                        } catch (e: Exception) {
                            e.printStackTrace()
                        }
                    }
                    V2TIMMessage.V2TIM_ELEM_TYPE_FACE -> {
                        faceMsg = it.faceElem?.index
                    }
                    else -> {}
                }
            }
        }
        return null
    }
}

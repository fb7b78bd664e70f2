/*
 * Converts Tencent IM V2TIMMessage objects into the app's ImMessageBean and classifies custom
 * messages by their payload. dealMsgData2 copies the common fields, then fills in the text, image
 * URL, face index or a CustomDataMsg depending on elemType. Custom messages are tagged using the
 * is*Msg checks plus Gson. The is*Msg checks decode customElem.data as a string and test it for a
 * marker substring, without parsing it. The remaining helpers map emote indexes to drawables,
 * resolve a content Uri to a file path, and classify user IDs by prefix.
 */
package com.synolor.xinghuoxue.control.tab.learn.live

import android.content.Context
import android.net.Uri
import android.provider.MediaStore
import android.text.TextUtils
import com.google.gson.Gson
import com.tencent.imsdk.v2.V2TIMImageElem.V2TIMImage
import com.tencent.imsdk.v2.V2TIMMessage
import com.synolor.common.network.bean.gf.EnterOrExitRoomMsg
import com.synolor.xinghuoxue.R
import com.synolor.xinghuoxue.control.tab.learn.live.bean.CustomDataMsg
import com.synolor.xinghuoxue.control.tab.learn.live.bean.ImMessageBean

object LiveUtils {

    /**
     * List<V2TIMMessage>转List<ImMessageBean>
     */
    fun dealMsgData(tempList: List<V2TIMMessage>): List<ImMessageBean> {
        // Output keeps the input order with one bean per message; an empty list gives an empty
        // list.
        val imBeans: MutableList<ImMessageBean> = ArrayList()
        tempList.forEach {
            imBeans.add(dealMsgData2(it))
        }
        return imBeans
    }

    /**
     * v2TIMMessage转ImMessageBean
     */
    fun dealMsgData2(message: V2TIMMessage): ImMessageBean {
        val bean = ImMessageBean()
        bean.msgID = message.msgID
        bean.elemType = message.elemType
        bean.sender = message.sender
        bean.nickName = message.nickName
        bean.faceUrl = message.faceUrl
        bean.groupID = message.groupID
        bean.userID = message.userID
        bean.isSelf = message.isSelf
        bean.timestamp = message.timestamp
        // Element types not listed here keep only the copied common fields. A missing element for
        // a listed type returns early in the same state.
        when (message.elemType) {
            V2TIMMessage.V2TIM_ELEM_TYPE_TEXT -> {
                if (message.textElem == null) {
                    return bean
                }
                if (!TextUtils.isEmpty(message.textElem.text)) {
                    bean.textMsg = (message.textElem.text)
                }
            }
            V2TIMMessage.V2TIM_ELEM_TYPE_IMAGE -> {
                if (message.imageElem == null) {
                    return bean
                }
                if (message.imageElem.imageList == null) {
                    return bean
                }
                val list: MutableList<V2TIMImage> = message.imageElem.imageList
                if (list.isEmpty()) {
                    return bean
                }
                // Only the first image whose type is 0 is used; if none has type 0, imageUrl stays
                // unset.
                val image = list.firstOrNull { it.type == 0 }
                image?.let {
                    bean.imageUrl = (image.url)
                }
            }
            V2TIMMessage.V2TIM_ELEM_TYPE_FACE -> {
                if (message.faceElem == null) {
                    return bean
                }
                bean.faceIndex = (message.faceElem.index)
            }
            V2TIMMessage.V2TIM_ELEM_TYPE_CUSTOM -> {
                val customMsg = CustomDataMsg()
                // Hand messages get customType 0. A payload that also contains an enter or leave
                // marker is then overwritten to 1 or 2 below. Payloads matching neither check keep
                // the CustomDataMsg default.
                if(isHandMsg(message)){
                    //是点赞和鼓掌的消息
                    customMsg.customType = 0
                }
                if (isEnterRoomOrExitRoomMsg(message)) {
                    /**
                     * 自定义消息
                     *  数据结构如下，是用户进入还是离开房间
                     * {"type":"enter_room","name":"test_12"}
                     * {"type":"leave_room","name":"test_12"}
                     */
                    val gsonConfig = Gson()
                    // The payload is parsed only after the substring check. Malformed JSON makes
                    // Gson throw out of dealMsgData2. A type other than the two exact strings
                    // leaves customType unchanged, for example still 0 for a hand message.
                    val enterOrExitRoomMsg = gsonConfig.fromJson(
                        getCustomDataMsg(message),
                        EnterOrExitRoomMsg::class.java
                    )
                    if (enterOrExitRoomMsg.type == "enter_room") {
                        customMsg.customType = 1
                    }
                    if (enterOrExitRoomMsg.type == "leave_room") {
                        customMsg.customType = 2
                    }
                    if (!TextUtils.isEmpty(enterOrExitRoomMsg.name)) {
                        customMsg.customName = enterOrExitRoomMsg.name
                    }
                }
                bean.customData = customMsg
            }
        }
        return bean
    }

    /**
     * Decodes the custom bytes with Kotlin's String(ByteArray), which uses UTF-8. A null message,
     * element or data yields an empty string rather than null.
     */
    fun getCustomDataMsg(msg: V2TIMMessage?): String? {
        if (msg?.customElem != null && msg.customElem.data != null) {
            val customData = msg.customElem.data
            return String(customData)
        }
        return ""
    }

    /**
     * 获取表情的id
     */
    fun getEmoteResId(faceIndex: Int): Int {
        // Indexes 0 to 3 each pick their own emote; any other index, negatives included, falls
        // back to the same drawable as 0.
        return when (faceIndex) {
            0 -> {
                R.drawable.emote_gz
            }
            1 -> {
                R.drawable.emote_dz
            }
            2 -> {
                R.drawable.emote_xh
            }
            3 -> {
                R.drawable.emote_bx
            }
            else -> {
                R.drawable.emote_gz
            }
        }
    }

    /**
     * contentUri must be non-null, since the !! below throws NullPointerException otherwise. A
     * null cursor from the query returns null.
     */
    fun getRealPathFromURI(context: Context, contentUri: Uri?): String? {
        val proj = arrayOf(MediaStore.Images.Media.DATA)
        val cursor = context.contentResolver.query(contentUri!!, proj, null, null, null)
            ?: return null
        // use closes the cursor on every path, including the early return when the cursor has no
        // rows. A null column value also ends in null.
        val result = cursor.use {
            if (!it.moveToFirst()) return null
            val columnIndex = it.getColumnIndexOrThrow(MediaStore.Images.Media.DATA)
            it.getString(columnIndex)
        } ?: return null
        // Rewrites the emulated storage prefix: for example, "/storage/emulated/0/DCIM/a.jpg"
        // becomes "/sdcard/DCIM/a.jpg". replace affects every occurrence in the path.
        if (result.contains("/storage/emulated/0/")) {
            return  result.replace("/storage/emulated/0/", "/sdcard/")
        }
        return result
    }

    /**
     *  是否为课程结束消息
     */
    fun isCompleteCourseMsg(msg: V2TIMMessage?): Boolean {
        if (msg?.customElem != null && msg.customElem.data != null) {
            val customData = msg.customElem.data
            val content = String(customData)
            // Matching is a plain substring test on the whole payload, so the marker counts
            // wherever it appears, not only in a type field.
            if (!TextUtils.isEmpty(content) && content.contains("TIMLiveEnd")) {
                return true
            }
        }
        return false
    }

    /**
     *  是否为进入房间消息
     */
    fun isEnterRoomMsg(msg: V2TIMMessage?): Boolean {
        if (msg?.customElem != null && msg.customElem.data != null) {
            val customData = msg.customElem.data
            val content = String(customData)
            if (!TextUtils.isEmpty(content) && content.contains("enter_room")) {
                return true
            }
        }
        return false
    }

    /**
     *  是否为进入房间或者退出房间消息
     */
    fun isEnterRoomOrExitRoomMsg(msg: V2TIMMessage?): Boolean {
        if (msg?.customElem != null && msg.customElem.data != null) {
            val customData = msg.customElem.data
            val content = String(customData)
            // Returns true if either marker appears, so any payload that satisfies isEnterRoomMsg
            // or isExitRoomMsg also satisfies this check.
            if (!TextUtils.isEmpty(content) && (content.contains("leave_room") || content.contains("enter_room"))) {
                return true
            }
        }
        return false
    }

    /**
     *  是否为退出房间消息
     */
    fun isExitRoomMsg(msg: V2TIMMessage?): Boolean {
        if (msg?.customElem != null && msg.customElem.data != null) {
            val customData = msg.customElem.data
            val content = String(customData)
            if (!TextUtils.isEmpty(content) && content.contains("leave_room")) {
                return true
            }
        }
        return false
    }

    /**
     *  是否为点赞和鼓掌手势消息
     */
    fun isHandMsg(msg: V2TIMMessage?): Boolean {
        if (msg?.customElem != null && msg.customElem.data != null) {
            val customData = msg.customElem.data
            val content = String(customData)
            if (!TextUtils.isEmpty(content) && content.contains("TIMRoomHand")) {
               return true
            }
        }
        return false
    }

    /**
     * Prefix checks are case-sensitive, and an empty id never matches any role.
     */
    fun isManager(useId: String): Boolean {
        if (TextUtils.isEmpty(useId))
            return false
        return useId.startsWith("manage_")
    }

    fun isStudent(useId: String): Boolean {
        if (TextUtils.isEmpty(useId))
            return false
        return useId.startsWith("STU")
    }

    fun isTeacher(useId: String): Boolean {
        if (TextUtils.isEmpty(useId))
            return false
        // "xh_teacher_1" fails this check because it does not start with "teacher_", but it passes
        // isXhTeacher; the two checks never both match the same id.
        return useId.startsWith("teacher_")
    }

    fun isXhTeacher(useId: String): Boolean {
        if (TextUtils.isEmpty(useId))
            return false
        return useId.startsWith("xh_teacher_")
    }
}

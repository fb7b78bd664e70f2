/*
 * Wraps the Tencent IM SDK singleton behind one process-wide object. initIM attaches three SDK
 * listener objects and starts the SDK with the app id from the room response, and unInitIM tears
 * both down again. Invitations, new messages, user status changes and self-profile updates arrive
 * through those listeners and are fanned out to every TIMEventListener held in a tag-keyed map.
 * Outgoing calls forward to the SDK and turn its callback pair into caller lambdas, logging
 * failures to the Aliyun IM log. Most calls return silently while initialized is false, so initIM
 * must run first, and removing the last listener uninitialises everything.
 */
package com.synolor.xinghuoxue.common.im

import android.content.Context
import com.tencent.imsdk.v2.V2TIMAdvancedMsgListener
import com.tencent.imsdk.v2.V2TIMCallback
import com.tencent.imsdk.v2.V2TIMGroupMemberFullInfo
import com.tencent.imsdk.v2.V2TIMManager
import com.tencent.imsdk.v2.V2TIMMessage
import com.tencent.imsdk.v2.V2TIMSDKConfig
import com.tencent.imsdk.v2.V2TIMSDKListener
import com.tencent.imsdk.v2.V2TIMSendCallback
import com.tencent.imsdk.v2.V2TIMSignalingListener
import com.tencent.imsdk.v2.V2TIMUserFullInfo
import com.tencent.imsdk.v2.V2TIMUserStatus
import com.tencent.imsdk.v2.V2TIMValueCallback
import com.synolor.common.network.bean.gf.EnterRoomResp
import com.synolor.framework.util.LogUtil
import com.synolor.xinghuoxue.common.aliyunlog.AliyunLogHelper
import java.util.concurrent.ConcurrentHashMap

object V2TIMProxyManager {
    /**
     * Guard flag read by most public calls. It is set only at the end of initIM and cleared first
     * thing in unInitIM, so a guarded call made before init or after teardown is dropped with a
     * log line and never reaches the SDK.
     */
    private var initialized = false

    /**
     * Callback contract for consumers. Every registered instance receives every forwarded event
     * whatever the group or conversation, so each implementer must do its own filtering by groupID
     * or message content.
     */
    interface TIMEventListener {
        fun onRecvNewMessage(msg: V2TIMMessage?)
        fun onReceiveNewInvitation(
            inviteID: String?,
            inviter: String?,
            groupID: String?,
            inviteeList: List<String?>?,
            data: String?
        )

        fun onUserStatusChanged(userStatusList: List<V2TIMUserStatus?>?)
        fun onSelfInfoUpdated(info: V2TIMUserFullInfo?)
    }

    private var TAG = V2TIMProxyManager::class.java.simpleName
    /**
     * Keyed by the tag given to register and unregister; a second registration under the same tag
     * replaces the first. A ConcurrentHashMap lets a listener be added or removed while a fan-out
     * loop is iterating, even from inside a listener callback, without
     * ConcurrentModificationException.
     */
    private val listeners = ConcurrentHashMap<String, TIMEventListener>()

    /**
     * Logs each invitation and relays it unchanged to all listeners. The SDK's MutableList<String>
     * can be passed where the interface expects List<String?>? because Kotlin's List is covariant.
     */
    private val signalingListener = object : V2TIMSignalingListener() {
        override fun onReceiveNewInvitation(
            inviteID: String?,
            inviter: String?,
            groupID: String?,
            inviteeList: MutableList<String>?,
            data: String?
        ) {
            LogUtil.logInfo(TAG, "onReceiveNewInvitation groupID $groupID data $data")
            listeners.forEach {
                it.value.onReceiveNewInvitation(inviteID, inviter, groupID, inviteeList, data)
            }
        }
    }

    /**
     * Relays every new message the SDK delivers, for any conversation, to all listeners; nothing
     * is filtered here.
     */
    private val advancedMsgListener = object : V2TIMAdvancedMsgListener() {
        override fun onRecvNewMessage(msg: V2TIMMessage?) {
            LogUtil.logInfo(TAG, "onRecvNewMessage $msg")
            listeners.forEach {
                it.value.onRecvNewMessage(msg)
            }
        }
    }

    /**
     * Connection failure, kick-off and signature expiry are only logged and are not forwarded.
     * TIMEventListener consumers therefore hear about user status and self-info changes from this
     * object, but not about those three events.
     */
    private val sdkListener = object : V2TIMSDKListener() {
        override fun onConnectFailed(code: Int, error: String?) {
            super.onConnectFailed(code, error)
            AliyunLogHelper.addIMLog("onConnectFailed $error $code")
            LogUtil.logInfo(TAG, "onConnectFailed $error $code")
        }

        override fun onKickedOffline() {
            super.onKickedOffline()
            AliyunLogHelper.addIMLog("onKickedOffline 用户被踢下线")
            LogUtil.logInfo(TAG, "onKickedOffline 用户被踢下线")
        }

        override fun onUserSigExpired() {
            AliyunLogHelper.addIMLog("onUserSigExpired")
            LogUtil.logInfo(TAG, "onUserSigExpired")
        }

        override fun onUserStatusChanged(userStatusList: MutableList<V2TIMUserStatus>?) {
            super.onUserStatusChanged(userStatusList)
            listeners.forEach {
                it.value.onUserStatusChanged(userStatusList)
            }
        }

        override fun onSelfInfoUpdated(info: V2TIMUserFullInfo?) {
            listeners.forEach {
                it.value.onSelfInfoUpdated(info)
            }
        }
    }

    //进群
    fun joinGroup(
        groupID: String,
        onSuccess: () -> Unit = ::ignoreJoinSuccess,
        onError: (Int, String?) -> Unit = { code, desc ->
            ignoreJoinError(
                code,
                desc
            )
        }
    ) {
        // Like every guarded call here, an uninitialised manager returns without invoking either
        // callback, so a caller waiting on onSuccess or onError gets neither.
        if (!initialized) {
            AliyunLogHelper.addIMLog("joinGroup init is false")
            LogUtil.logInfo(TAG, "init is false")
            return
        }
        // A fixed join message is sent. Unlike the other wrappers, onError receives the raw code
        // and description separately rather than one combined string.
        V2TIMManager.getInstance().joinGroup(groupID, "join reason", object : V2TIMCallback {
            override fun onSuccess() {
                LogUtil.logInfo(TAG, "joinGroup onSuccess groupID $groupID")
                onSuccess()
            }

            override fun onError(code: Int, desc: String?) {
                AliyunLogHelper.addIMLog("joinGroup onError：$desc $code")
                LogUtil.logInfo(TAG, "joinGroup onError：$desc $code")
                onError(code, desc)
            }
        })
    }

    fun getGroupAttributes(
        groupId: String?,
        onSuccess: (Map<String, String>?) -> Unit = ::ignoreGroupAttributesSuccess,
        onError: (String) -> Unit = ::ignoreGroupAttributesError
    ) {
        // This call has no initialized check, so the request reaches the SDK even before initIM.
        // The key list argument is null, so no key filter is passed.
        V2TIMManager.getGroupManager()
            .getGroupAttributes(groupId, null, object : V2TIMValueCallback<Map<String, String>?> {
                override fun onSuccess(resultMap: Map<String, String>?) {
                    LogUtil.logInfo(TAG, "getGroupAttributes onSuccess")
                    onSuccess(resultMap)
                }

                override fun onError(code: Int, desc: String?) {
                    AliyunLogHelper.addIMLog("getGroupAttributes onError $code $desc")
                    LogUtil.logInfo(TAG, "getGroupAttributes onError")
                    // Errors are flattened into "$desc $code": desc "not found" with code 10
                    // becomes "not found 10", and a null desc prints as "null 10". The other
                    // wrappers that pass a String to onError use the same format.
                    onError("$desc $code")
                }
            })
    }

    fun getGroupHistoryMessageList(
        groupId: String?,
        pageSize: Int,
        lastMsg: V2TIMMessage?,
        onSuccess: (List<V2TIMMessage>?) -> Unit = ::ignoreHistorySuccess,
        onError: (String) -> Unit = ::ignoreHistoryError
    ) {
        // Also not guarded by initialized. pageSize and lastMsg pass straight through as the SDK's
        // page size and paging anchor; nothing here clamps pageSize or checks for an empty page.
        V2TIMManager.getMessageManager().getGroupHistoryMessageList(
            groupId,
            pageSize,
            lastMsg,
            object : V2TIMValueCallback<List<V2TIMMessage>?> {
                override fun onSuccess(resultMap: List<V2TIMMessage>?) {
                    LogUtil.logInfo(TAG, "getGroupHistoryMessageList onSuccess")
                    onSuccess(resultMap)
                }

                override fun onError(code: Int, desc: String?) {
                    AliyunLogHelper.addIMLog("getGroupHistoryMessageList onError $code $desc")
                    LogUtil.logInfo(TAG, "getGroupHistoryMessageList onError")
                    onError("$desc $code")
                }
            })
    }

    //获取群成员信息
    fun getGroupMembersInfo(
        groupID: String?,
        userIDList: List<String>,
        onSuccess: (List<V2TIMGroupMemberFullInfo>?) -> Unit = ::ignoreMembersSuccess,
        onError: (String) -> Unit = ::ignoreMembersError
    ) {
        if (!initialized) {
            AliyunLogHelper.addIMLog("getGroupMembersInfo init is false")
            LogUtil.logInfo(TAG, "init is false")
            return
        }
        V2TIMManager.getGroupManager()
            .getGroupMembersInfo(
                groupID,
                userIDList,
                object : V2TIMValueCallback<List<V2TIMGroupMemberFullInfo>?> {
                    override fun onSuccess(v2TIMGroupMemberFullInfos: List<V2TIMGroupMemberFullInfo>?) {
                        LogUtil.logInfo(TAG, "getGroupMembersInfo, onSuccess: 已加入群组")
                        onSuccess(v2TIMGroupMemberFullInfos)
                    }

                    override fun onError(code: Int, desc: String?) {
                        AliyunLogHelper.addIMLog("getGroupMembersInfo onError：$desc")
                        LogUtil.logInfo(TAG, "getGroupMembersInfo onError：$desc")
                        // The Aliyun log line above carries only desc, but the caller still
                        // receives both desc and code.
                        onError("$desc $code")
                    }
                })
    }

    //注册监听
    fun registerListener(listener: TIMEventListener, tag: String = listener.hashCode().toString()) {
        AliyunLogHelper.addIMLog("registerListener ：$tag")
        LogUtil.logInfo(TAG, "registerListener ：$tag")
        // The default tag is the listener's hashCode, so registering the same object twice with
        // defaults keeps one entry. A listener registered under a custom tag must be unregistered
        // with that same tag; otherwise the default hashCode tag misses it and the entry stays.
        listeners[tag] = listener
    }

    //删除监听
    fun unregisterListener(
        listener: TIMEventListener,
        tag: String = listener.hashCode().toString()
    ) {
        AliyunLogHelper.addIMLog("unregisterListener ：$tag")
        LogUtil.logInfo(TAG, "unregisterListener ：$tag")
        // Removing an absent tag is a no-op, but the emptiness check below still runs.
        listeners.remove(tag)
        // Dropping the last listener shuts the whole SDK down through unInitIM. This also happens
        // when the map was already empty and the tag matched nothing. After that, initIM has to
        // run again before any guarded call works.
        if (listeners.isEmpty()) {
            unInitIM()
        }
    }

    //发送群自定义消息
    fun sendGroupCustomMessage(
        customMessage: ByteArray,
        groupID: String,
        onSuccess: (V2TIMMessage?) -> Unit = ::ignoreCustomMessageSuccess,
        onError: (String) -> Unit = ::ignoreCustomMessageError
    ) {
        if (!initialized) {
            AliyunLogHelper.addIMLog("sendGroupCustomMessage init is false")
            LogUtil.logInfo(TAG, "init is false")
            return
        }
        // The third argument is the same constant 2 that every group send in this object passes to
        // the SDK.
        V2TIMManager.getInstance().sendGroupCustomMessage(
            customMessage,
            groupID,
            2,
            object : V2TIMValueCallback<V2TIMMessage?> {
                override fun onSuccess(message: V2TIMMessage?) {
                    AliyunLogHelper.addIMLog("customMessage onSuccess ：$message")
                    LogUtil.logInfo(TAG, "customMessage onSuccess ：$message")
                    onSuccess(message)
                }

                override fun onError(code: Int, desc: String?) {
                    AliyunLogHelper.addIMLog("customMessage onError ：$desc $code")
                    LogUtil.logInfo(TAG, "customMessage onError ：$desc $code")
                    onError("$desc $code")
                }
            })
    }

    //发送表情消息
    fun sendGroupEmoteMessage(
        message: V2TIMMessage,
        groupID: String,
        onSuccess: (V2TIMMessage?) -> Unit = ::ignoreEmoteMessageSuccess,
        onError: (String) -> Unit = ::ignoreEmoteMessageError
    ) {
        if (!initialized) {
            AliyunLogHelper.addIMLog("sendGroupEmoteMessage init is false")
            LogUtil.logInfo(TAG, "init is false")
            return
        }
        // Upload progress is ignored; only the final onSuccess or onError reaches the caller.
        val callback = object : V2TIMSendCallback<V2TIMMessage> {
            override fun onProgress(progress: Int) {

            }

            override fun onSuccess(message: V2TIMMessage?) {
                AliyunLogHelper.addIMLog("handleSendEmoteMessage onSuccess ：$message")
                LogUtil.logInfo(TAG, "handleSendEmoteMessage onSuccess ：$message")
                onSuccess(message)
            }

            override fun onError(code: Int, desc: String?) {
                AliyunLogHelper.addIMLog("handleSendEmoteMessage onError ：$desc $code")
                LogUtil.logInfo(TAG, "handleSendEmoteMessage onError ：$desc $code")
                onError("$desc $code")
            }
        }
        // The message must already be built by the caller. receiver is null and groupID is set, so
        // the message goes to the group. The false onlineUserOnly flag and null offline push info
        // are passed as they are.
        V2TIMManager.getMessageManager()
            .sendMessage(
                message,
                null,
                groupID,
                2,
                false,
                null,
                callback
            )
    }

    //发送图片消息
    fun sendGroupImageMessage(
        message: V2TIMMessage,
        groupID: String,
        onSuccess: (V2TIMMessage?) -> Unit = ::ignoreImageMessageSuccess,
        onError: (String) -> Unit = ::ignoreImageMessageError,
    ) {
        if (!initialized) {
            AliyunLogHelper.addIMLog("sendGroupImageMessage init is false")
            LogUtil.logInfo(TAG, "init is false")
            return
        }
        // Same callback shape as the emote send; only the log text differs.
        val callback = object : V2TIMSendCallback<V2TIMMessage> {
            override fun onProgress(progress: Int) {

            }

            override fun onSuccess(message: V2TIMMessage?) {
                AliyunLogHelper.addIMLog("handleSendImageMessage onSuccess ：$message")
                LogUtil.logInfo(TAG, "handleSendImageMessage onSuccess ：$message")
                onSuccess(message)
            }

            override fun onError(code: Int, desc: String?) {
                AliyunLogHelper.addIMLog("handleSendImageMessage onError ：$desc $code")
                LogUtil.logInfo(TAG, "handleSendImageMessage onError ：$desc $code")
                onError("$desc $code")
            }
        }
        // Sent exactly like the emote message, with the same arguments; the image content is
        // whatever the caller placed in message.
        V2TIMManager.getMessageManager()
            .sendMessage(
                message,
                null,
                groupID,
                2,
                false,
                null,
                callback
            )
    }

    //发送文本消息
    fun sendGroupTextMessage(
        message: String?,
        groupID: String?,
        onSuccess: (V2TIMMessage?) -> Unit = ::ignoreTextMessageSuccess,
        onError: (String) -> Unit = ::ignoreTextMessageError,
    ) {
        if (!initialized) {
            AliyunLogHelper.addIMLog("sendGroupTextMessage init is false")
            LogUtil.logInfo(TAG, "init is false")
            return
        }
        // message and groupID are nullable and passed through as received, so handling of null
        // text or a null group is left to the SDK.
        V2TIMManager.getInstance().sendGroupTextMessage(
            message,
            groupID,
            2,
            object : V2TIMValueCallback<V2TIMMessage?> {
                override fun onSuccess(message: V2TIMMessage?) {
                    AliyunLogHelper.addIMLog("sendGroupTextMessage onSuccess ：$message")
                    LogUtil.logInfo(TAG, "sendGroupTextMessage onSuccess ：$message")
                    onSuccess(message)
                }

                override fun onError(code: Int, desc: String?) {
                    AliyunLogHelper.addIMLog("sendGroupTextMessage onError ：$desc $code")
                    LogUtil.logInfo(TAG, "sendGroupTextMessage onError ：$desc $code")
                    onError("$desc $code")
                }
            })
    }

    //设置用户信息
    fun setSelfInfo(
        userInfo: V2TIMUserFullInfo,
        onSuccess: () -> Unit = ::ignoreSetSelfInfoSuccess,
        onError: (String) -> Unit = ::ignoreSetSelfInfoError
    ) {
        if (!initialized) {
            AliyunLogHelper.addIMLog("setSelfInfo init is false")
            LogUtil.logInfo(TAG, "init is false")
            return
        }
        // The SDK's description arrives as errorInfo here but is still forwarded as "$errorInfo
        // $code", like the other wrappers.
        V2TIMManager.getInstance().setSelfInfo(userInfo, object : V2TIMCallback {
            override fun onSuccess() {
                LogUtil.logInfo(TAG, "setUserInfo, onSuccess")
                onSuccess()
            }

            override fun onError(code: Int, errorInfo: String?) {
                AliyunLogHelper.addIMLog("setUserInfo onError=$errorInfo")
                LogUtil.logInfo(TAG, "setUserInfo onError=$errorInfo")
                onError("$errorInfo $code")
            }
        })
    }

    //获取用户信息
    fun getUserInfo(
        useIdList: MutableList<String>,
        onSuccess: (List<V2TIMUserFullInfo?>?) -> Unit = ::ignoreUserInfoSuccess,
        onError: (String) -> Unit = ::ignoreUserInfoError
    ) {
        if (!initialized) {
            AliyunLogHelper.addIMLog("getUserInfo init is false")
            LogUtil.logInfo(TAG, "init is false")
            return
        }
        V2TIMManager.getInstance()
            .getUsersInfo(useIdList, object : V2TIMValueCallback<List<V2TIMUserFullInfo?>?> {
                override fun onSuccess(profiles: List<V2TIMUserFullInfo?>?) {
                    // A null result skips the per-profile logging and is still handed to onSuccess
                    // as null. A null entry in the list logs a null nickname.
                    profiles?.forEach {
                        LogUtil.logInfo(TAG, "getNoFriendsInfo onSuccess=${it?.nickName}")
                    }
                    onSuccess(profiles)
                }

                override fun onError(code: Int, desc: String?) {
                    AliyunLogHelper.addIMLog("getUserInfo onError=$desc $code")
                    LogUtil.logInfo(TAG, "getUserInfo onError=$desc $code")
                    onError("$desc $code")
                }
            })
    }

    //登陆im
    fun loginIM(
        userId: String?,
        userSig: String?,
        onSuccess: () -> Unit = ::ignoreLoginSuccess,
        onError: (String) -> Unit = ::ignoreLoginError
    ) {
        if (!initialized) {
            AliyunLogHelper.addIMLog("loginIM init is false")
            LogUtil.logInfo(TAG, "init is false")
            return
        }
        // userId and userSig are passed unchecked. A successful login is not recorded in any
        // field, so the other calls cannot tell whether login has happened; they check only the
        // initialized flag.
        V2TIMManager.getInstance().login(userId, userSig, object : V2TIMCallback {
            override fun onSuccess() {
                AliyunLogHelper.addIMLog("IM login success")
                LogUtil.logInfo(TAG, " IM login success")
                onSuccess()
            }

            override fun onError(code: Int, desc: String) {
                AliyunLogHelper.addIMLog("IM login failure, code:$code, desc:$desc")
                LogUtil.logInfo(TAG, " IM login failure, code:$code, desc:$desc")
                onError("$desc $code")
            }
        })
    }

    //初始化im，注册监听
    fun initIM(context: Context, roomInfo: EnterRoomResp) {
        // A second initIM is a no-op even with a different roomInfo, so the app id from the first
        // call stays in effect until unInitIM.
        if (initialized) {
            return
        }
        // These three listeners are removed together in unInitIM. A listener added here also needs
        // a matching removal there, or it stays attached across re-initialisation.
        V2TIMManager.getSignalingManager().addSignalingListener(signalingListener)
        V2TIMManager.getMessageManager().addAdvancedMsgListener(advancedMsgListener)
        V2TIMManager.getInstance().addIMSDKListener(sdkListener)
        LogUtil.logInfo(TAG, "initIM")
        AliyunLogHelper.addIMLog("initIM")
        val v2TIMSDKConfig = V2TIMSDKConfig()
        v2TIMSDKConfig.logLevel = 4
        V2TIMManager.getInstance().initSDK(context, roomInfo.imAppId.toInt(), v2TIMSDKConfig)
        // The flag is set last, after the listeners are attached and initSDK has been called with
        // the room's app id.
        initialized = true
    }

    //反初始化im，删除监听
    fun unInitIM() {
        AliyunLogHelper.addIMLog("unInitIM")
        LogUtil.logInfo(TAG, "unInitIM")
        // The flag is cleared first so that guarded calls made during teardown return early.
        // Clearing the map means every consumer must register again after the next initIM.
        initialized = false
        listeners.clear()
        V2TIMManager.getSignalingManager().removeSignalingListener(signalingListener)
        V2TIMManager.getMessageManager().removeAdvancedMsgListener(advancedMsgListener)
        V2TIMManager.getInstance().removeIMSDKListener(sdkListener)
        // unInitIM has no guard of its own, so this runs even if initIM never ran. It is also
        // reached from unregisterListener when the last listener is removed.
        V2TIMManager.getInstance().unInitSDK()
    }

    /**
     * These empty functions are the default callbacks, so a caller can omit onSuccess or onError
     * when it does not need the result.
     */
    private fun ignoreCustomMessageSuccess(message: V2TIMMessage?) {
    }

    private fun ignoreCustomMessageError(desc: String) {
    }


    private fun ignoreEmoteMessageSuccess(message: V2TIMMessage?) {
    }

    private fun ignoreEmoteMessageError(desc: String) {
    }

    private fun ignoreImageMessageSuccess(message: V2TIMMessage?) {
    }

    private fun ignoreImageMessageError(desc: String) {
    }

    private fun ignoreTextMessageSuccess(message: V2TIMMessage?) {
    }

    private fun ignoreTextMessageError(desc: String) {
    }

    private fun ignoreJoinSuccess() {
    }

    private fun ignoreJoinError(code: Int, desc: String?) {
    }

    private fun ignoreLoginSuccess() {
    }

    private fun ignoreLoginError(desc: String) {
    }

    private fun ignoreSetSelfInfoSuccess() {
    }

    private fun ignoreUserInfoSuccess(list: List<V2TIMUserFullInfo?>?) {
    }

    private fun ignoreUserInfoError(desc: String) {
    }

    private fun ignoreSetSelfInfoError(desc: String) {
    }

    private fun ignoreMembersSuccess(list: List<V2TIMGroupMemberFullInfo>?) {
    }

    private fun ignoreMembersError(desc: String) {
    }

    private fun ignoreGroupAttributesSuccess(map: Map<String, String>?) {
    }

    private fun ignoreGroupAttributesError(desc: String) {
    }

    /**
     * With this default, a caller that omits onSuccess never sees the fetched history page.
     */
    private fun ignoreHistorySuccess(list: List<V2TIMMessage>?) {

    }

    private fun ignoreHistoryError(desc: String) {

    }
}

/*
 * Runs a live lesson in two phases. First comes a local camera preview. Then the enter or refresh
 * button calls loadRoom, which fetches the room's credentials, swaps the preview layout for the
 * class layout, stops the preview and joins both the TRTC video room (enterVideoRoom) and the IM
 * group (joinChatGroup). Several pieces of state are shared. room gates sending and filters the
 * teacher's commands by group. users backs the small-screen list, and messages backs both chat
 * lists. Who is on the big screen is set by first calling clearBigScreen and then one of
 * updateTeacherRemoteView, previewMineToScreen or previewOtherToScreen. onDestroy removes the IM
 * listeners and leaves the video room.
 */
package com.synolor.xinghuoxue.control.tab.learn.live

import android.Manifest
import android.annotation.SuppressLint
import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.Toast
import androidx.recyclerview.widget.LinearLayoutManager
import com.ft.sdk.FTAutoTrack
import com.google.gson.Gson
import com.synolor.common.network.constant.RootUrls
import com.synolor.common.sharedPreferences.login.LoginPreferences
import com.synolor.common.basenew.activity.CommonDataBindingActivity
import com.synolor.common.network.bean.gf.EnterRoomParmas
import com.synolor.common.network.bean.gf.EnterRoomResp
import com.synolor.common.network.bean.gf.LiveUseBean
import com.synolor.common.network.retrofit.BaseGfSubscriber
import com.synolor.common.network.retrofit.KRetrofitGf
import com.synolor.xinghuoxue.R
import com.synolor.xinghuoxue.common.im.IMUtils
import com.synolor.xinghuoxue.common.im.bean.IMCustomHdAnswerAuthBean
import com.synolor.xinghuoxue.common.im.bean.IMCustomHdSoundAuthBean
import com.synolor.xinghuoxue.common.im.bean.IMHdInterfaceAuthBean
import com.synolor.xinghuoxue.control.interactClassroom.AnswerActivity
import com.synolor.xinghuoxue.control.tab.learn.live.adapter.LiveLeftBottomChatAdapter
import com.synolor.xinghuoxue.control.tab.learn.live.adapter.LiveRightChatAdapter2
import com.synolor.xinghuoxue.control.tab.learn.live.bean.ImMessageBean
import com.synolor.xinghuoxue.control.tab.learn.live.widget.EmoteLayout
import com.synolor.xinghuoxue.control.tab.learn.live.widget.TuyaLayoutView
import com.synolor.xinghuoxue.databinding.ActivityLiveCourseBinding
import com.tencent.imsdk.v2.V2TIMAdvancedMsgListener
import com.tencent.imsdk.v2.V2TIMCallback
import com.tencent.imsdk.v2.V2TIMManager
import com.tencent.imsdk.v2.V2TIMMessage
import com.tencent.imsdk.v2.V2TIMSDKConfig
import com.tencent.imsdk.v2.V2TIMSendCallback
import com.tencent.imsdk.v2.V2TIMSignalingListener
import com.tencent.imsdk.v2.V2TIMValueCallback
import com.tencent.trtc.TRTCCloud
import com.tencent.trtc.TRTCCloudDef
import com.tencent.trtc.TRTCCloudListener

/**
 * 直播课堂: a camera preview before entering, then the class room with the teacher on the big
 * screen, everyone's small screens, and the class chat (text and emotes). Video goes through TRTC,
 * chat and the teacher's commands through the IM group of the room: a question to answer, the
 * answer sound on or off, and the interactive courseware that the student may draw on.
 */
class LiveCourseActivity : CommonDataBindingActivity<ActivityLiveCourseBinding>() {

    companion object {
        @JvmStatic
        fun start(context: Context, miniClassId: String?, miniClassCourseId: String?, title: String?) {
            val intent = Intent(context, LiveCourseActivity::class.java)
            intent.putExtra("miniClassId", miniClassId)
            intent.putExtra("miniClassCourseId", miniClassCourseId)
            intent.putExtra("title", title)
            // Starting an activity from a context that is not an Activity needs
            // FLAG_ACTIVITY_NEW_TASK; Android throws without it.
            if (context !is Activity) {
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            }
            context.startActivity(intent)
        }
    }

    private var miniClassCourseId = ""
    private var courseTitle = ""
    /**
     * Null until loadRoom succeeds. sendText and sendEmote do nothing while it is null, and the IM
     * listeners compare incoming group ids against its imGroupId.
     */
    private var room: EnterRoomResp? = null
    /**
     * The process-wide TRTC instance. The user list adapter gets the same object, and its listener
     * is set in enterVideoRoom.
     */
    private var trtcCloud: TRTCCloud? = null
    private var isFrontCamera = true
    /**
     * Starts on. It sets the mute state when entering the room and the audio flag of the user's
     * own row.
     */
    private var isMicroOn = true

    /** Everyone in the room; the user list adapter holds this same list. */
    private val users = mutableListOf<LiveUseBean>()
    private lateinit var userAdapter: LiveUserListAdapter

    /** Chat messages of the room, oldest first; both chat adapters hold this same list. */
    private val messages = mutableListOf<ImMessageBean>()
    private lateinit var rightChatAdapter: LiveRightChatAdapter2
    private lateinit var leftChatAdapter: LiveLeftBottomChatAdapter

    /** Whether the answer screen plays its sounds; the teacher turns it on and off. */
    private var soundEffect = false

    /** The teacher's grant of the interactive courseware, while it stands; the doodle button opens it again. */
    private var courseware: IMHdInterfaceAuthBean? = null
    private val tuyaLayoutView by lazy { TuyaLayoutView(this) }

    /**
     * Added in joinChatGroup only after room is set, so the group check always has an id to
     * compare against.
     */
    private val msgListener = object : V2TIMAdvancedMsgListener() {
        override fun onRecvNewMessage(msg: V2TIMMessage) {
            if (msg.groupID != room?.imGroupId) return
            // Custom answer and sound messages are commands and never enter the chat list. Any
            // other message of the group becomes a chat line.
            when (IMUtils.getCustomMsgType(msg)) {
                "TIMRoomHdAnswerAuth" -> {
                    val answer = Gson().fromJson<IMCustomHdAnswerAuthBean>(LiveUtils.getCustomDataMsg(msg), LiveCourseActivityRecvMessageAnswerTypeToken().type)
                    // Only answer modes 1 and 2 open AnswerActivity, and it receives the current
                    // soundEffect. Any other mode, or a message that failed to parse, is ignored.
                    if (answer?.answerMode == 1 || answer?.answerMode == 2) {
                        // The sound branch sets soundEffect to true only when the parsed bean says
                        // so. A null bean or a null flag turns sound off.
                        AnswerActivity.startActivity(this@LiveCourseActivity, answer.answerMode, answer.textbookExamPaperId,
                            answer.miniClassCourseId, answer.questionId, msg.groupID, soundEffect, 1)
                    }
                }
                "TIMRoomHdSoundAuth" -> soundEffect = Gson().fromJson<IMCustomHdSoundAuthBean>(
                    LiveUtils.getCustomDataMsg(msg), LiveCourseActivityRecvMessageSoundTypeToken().type)?.soundEffect == true
                else -> addMessages(listOf(LiveUtils.dealMsgData2(msg)))
            }
        }
    }

    private val invitationListener = object : V2TIMSignalingListener() {
        override fun onReceiveNewInvitation(inviteID: String?, inviter: String?, groupID: String?, inviteeList: List<String>?, data: String?) {
            // The data must contain the marker text before it is parsed at all.
            if (data == null || !data.contains("TIMRoomHdInterfaceAuth")) return
            val bean = Gson().fromJson<IMHdInterfaceAuthBean>(data, LiveCourseActivityInvitationTypeToken().type)
            if (bean == null || bean.imGroupId != room?.imGroupId) return
            // interfaceStatus true stores the grant and opens the courseware. false drops the
            // grant and removes the drawing overlay.
            courseware = if (bean.interfaceStatus) bean else null
            if (courseware != null) openCourseware() else mDataBinding.mRootView.removeView(tuyaLayoutView)
        }
    }

    override fun getDataBindingLayoutId(): Int = R.layout.activity_live_course

    override fun getStatisticTag(): String = "LiveCourseActivity"

    override fun isContentFillStatusbar(): Boolean = true

    override fun initData(savedInstanceState: Bundle?) {
        miniClassCourseId = intent.getStringExtra("miniClassCourseId") ?: ""
        courseTitle = intent.getStringExtra("title") ?: ""
    }

    override fun initializeViews() {
        mDataBinding.titlePrev.text = courseTitle
        mDataBinding.title.text = courseTitle
        mDataBinding.mLlContentView.visibility = View.GONE
        mDataBinding.mLlPreviewLayout.visibility = View.VISIBLE

        // The listener is set only when the room is entered. Until then the preview uses the
        // instance without callbacks.
        trtcCloud = TRTCCloud.sharedInstance(applicationContext)
        userAdapter = LiveUserListAdapter(this, users, trtcCloud)
        mDataBinding.mRecyclerView.layoutManager = LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false)
        mDataBinding.mRecyclerView.adapter = userAdapter

        // Both chat adapters hold the same messages list, so addMessages changes one list and
        // notifies both.
        rightChatAdapter = LiveRightChatAdapter2(this, messages, false)
        mDataBinding.mRightChatLayout.mRvRightChat.adapter = rightChatAdapter
        leftChatAdapter = LiveLeftBottomChatAdapter(this, messages)
        mDataBinding.mLeftBottomChatLayout.mRvLeftBottomChat.adapter = leftChatAdapter
        mDataBinding.mRightChatLayout.root.visibility = View.GONE

        // The preview is shown in the preview-phase view. loadRoom stops it before the class
        // layout takes over.
        checkPermission(Manifest.permission.CAMERA, getString(R.string.tab_live_camera_rationale)) {
            trtcCloud?.startLocalPreview(isFrontCamera, mDataBinding.mPreviewTXCloudVideoView)
        }
    }

    override fun setViewListeners() {
        mDataBinding.ivBackPrev.setOnClickListener { onBackClick(it) }
        mDataBinding.ivBack.setOnClickListener { onBackClick(it) }
        mDataBinding.stvEnterCourse.setOnClickListener {
            FTAutoTrack.trackViewOnClick(it)
            loadRoom()
        }
        // Refresh and enter both call loadRoom, so a failed load can be retried from the empty
        // layout.
        mDataBinding.stvRefresh.setOnClickListener {
            FTAutoTrack.trackViewOnClick(it)
            loadRoom()
        }
        val bottom = mDataBinding.mLiveBottomView
        bottom.mRlToggleMicro.setOnClickListener {
            FTAutoTrack.trackViewOnClick(it)
            // Flips the mic, mutes or unmutes TRTC audio, dims the icon to 40% opacity when off,
            // and mirrors the state on the user's own row.
            isMicroOn = !isMicroOn
            trtcCloud?.muteLocalAudio(!isMicroOn)
            bottom.mIvToggleMicro.alpha = if (isMicroOn) 1f else 0.4f
            // The row's audio flag stores isMicroOn, so true means the mic is on, the same sense
            // as the video flag.
            users.firstOrNull { user -> user.isMine }?.isMuteAudioFlag = isMicroOn
            userAdapter.notifyDataSetChanged()
        }
        bottom.mRlToggleCamera.setOnClickListener {
            FTAutoTrack.trackViewOnClick(it)
            // On a row, isMuteVideoFlag true means the picture is shown.
            val mine = users.firstOrNull { user -> user.isMine } ?: return@setOnClickListener
            mine.isMuteVideoFlag = !mine.isMuteVideoFlag
            bottom.mIvToggleCamera.alpha = if (mine.isMuteVideoFlag) 1f else 0.4f
            userAdapter.notifyDataSetChanged()
        }
        bottom.mIvSwitchCamera.setOnClickListener {
            FTAutoTrack.trackViewOnClick(it)
            isFrontCamera = !isFrontCamera
            // The adapter is given the new camera for the local previews it starts.
            userAdapter.setIsFrontCamera(isFrontCamera)
        }
        bottom.mBtnOpenChat.setOnClickListener {
            FTAutoTrack.trackViewOnClick(it)
            mDataBinding.mRightChatLayout.root.visibility = View.VISIBLE
        }
        mDataBinding.mRightChatLayout.mIvCloseRightChat.setOnClickListener {
            FTAutoTrack.trackViewOnClick(it)
            mDataBinding.mRightChatLayout.root.visibility = View.GONE
        }
        mDataBinding.mRightChatLayout.mBtnSendRight.setOnClickListener {
            FTAutoTrack.trackViewOnClick(it)
            val edit = mDataBinding.mRightChatLayout.mEditTextRight
            // The field is cleared as soon as sendText accepts the text, before the send result
            // arrives. Blank text or no room leaves the field as it is.
            if (sendText(edit.text.toString())) edit.setText("")
        }
        mDataBinding.mFloatInputView.setOnSendListener { text -> sendText(text) }
        val chat = mDataBinding.mRightChatLayout
        chat.mBtnSendEmote2.setOnClickListener {
            FTAutoTrack.trackViewOnClick(it)
            chat.mEmoteLayout2.visibility = if (chat.mEmoteLayout2.visibility == View.VISIBLE) View.GONE else View.VISIBLE
        }
        // One listener serves both emote layouts. It closes the right panel's emote grid and sends
        // the emote.
        val emotes = object : EmoteLayout.OnEmoteClickListener {
            override fun onEmoteClick(index: Int) {
                chat.mEmoteLayout2.visibility = View.GONE
                sendEmote(index)
            }
        }
        chat.mEmoteLayout2.setOnEmoteClickListener(emotes)
        mDataBinding.mEmoteLayout.setOnEmoteClickListener(emotes)
        bottom.mBtnTuya.setOnClickListener {
            FTAutoTrack.trackViewOnClick(it)
            // Does nothing until the teacher has granted the courseware through a signaling
            // invitation.
            if (courseware != null) openCourseware()
        }
        tuyaLayoutView.setOnCloseTuyaClickListener(object : TuyaLayoutView.OnCloseTuyaClickListener {
            override fun onCloseTuyaClick() {
                // Closing only removes the overlay. courseware stays set, so the doodle button can
                // open it again.
                mDataBinding.mRootView.removeView(tuyaLayoutView)
            }
        })
    }

    private fun onBackClick(view: View) {
        FTAutoTrack.trackViewOnClick(view)
        finish()
    }

    /**
     * Asks for the room of the lesson, then joins its video room and its chat group.
     */
    private fun loadRoom() {
        mDataBinding.mProgressBar.visibility = View.VISIBLE
        val subscriber = KRetrofitGf.subscriberGf(
            KRetrofitGf.getInstance().gfXiaoHttpsService.liveApi.getRoomAPI(EnterRoomParmas(miniClassCourseId)),
            object : BaseGfSubscriber<EnterRoomResp>() {
                override fun onNewSuccess(data: EnterRoomResp?) {
                    mDataBinding.mProgressBar.visibility = View.GONE
                    // A success without data is treated like a missing room and shows the empty
                    // layout with its text.
                    if (data == null) {
                        showEmpty(getString(R.string.tab_live_no_room))
                        return
                    }
                    // room is stored first, so sending and the IM listeners have the group id. The
                    // local preview is then stopped before entering the video room and the chat
                    // group.
                    room = data
                    mDataBinding.llEmptyLayout.visibility = View.GONE
                    mDataBinding.mLlPreviewLayout.visibility = View.GONE
                    mDataBinding.mLlContentView.visibility = View.VISIBLE
                    trtcCloud?.stopLocalPreview()
                    enterVideoRoom(data)
                    joinChatGroup(data)
                }

                override fun onNewFailed(errCode: Int, msg: String, data: EnterRoomResp?, hasShowToast: Boolean) {
                    mDataBinding.mProgressBar.visibility = View.GONE
                    // The server's message goes to the empty layout, where refresh retries.
                    showEmpty(msg)
                }
            })
        addRetrofitSubscriber(subscriber)
    }

    private fun showEmpty(desc: String) {
        mDataBinding.llEmptyLayout.visibility = View.VISIBLE
        mDataBinding.tvEmptyDesc.text = desc
    }

    @SuppressLint("NotifyDataSetChanged")
    private fun enterVideoRoom(room: EnterRoomResp) {
        val cloud = trtcCloud ?: return
        // The list is reset on each entry, so retrying does not duplicate the user's own row.
        users.clear()
        users.add(LiveUseBean().apply {
            userId = room.userId
            name = getString(R.string.tab_live_me)
            isMine = true
            // The user's own row starts with the picture shown and with the current mic state.
            isMuteVideoFlag = true
            isMuteAudioFlag = isMicroOn
        })
        userAdapter.notifyDataSetChanged()
        cloud.setListener(object : TRTCCloudListener() {
            override fun onRemoteUserEnterRoom(userId: String) {
                // A second enter callback for a user already in the list is ignored.
                if (users.any { it.userId == userId }) return
                users.add(LiveUseBean().apply {
                    this.userId = userId
                    name = userId
                    // A user counts as a teacher when either LiveUtils check matches their id.
                    isTeacher = LiveUtils.isTeacher(userId) || LiveUtils.isXhTeacher(userId)
                })
                userAdapter.notifyDataSetChanged()
            }

            override fun onRemoteUserLeaveRoom(userId: String, reason: Int) {
                users.removeAll { it.userId == userId }
                userAdapter.notifyDataSetChanged()
            }

            override fun onUserVideoAvailable(userId: String, available: Boolean) {
                val index = users.indexOfFirst { it.userId == userId }
                if (index < 0) return
                val user = users[index]
                // The row's video flag follows availability, and only that row is rebound.
                user.isMuteVideoFlag = available
                userAdapter.notifyItemChanged(index)
                // The teacher comes to the big screen as soon as a picture arrives, unless
                // someone is already shown there.
                if (available && user.isTeacher && users.none { it.isCurrent }) {
                    // The row index found above is passed, so updateTeacherRemoteView finds the
                    // same user.
                    updateTeacherRemoteView(userId, index)
                }
            }
        })
        val params = TRTCCloudDef.TRTCParams().apply {
            // The app id arrives as a string; "1400" becomes 1400, and text that is not a number
            // becomes 0.
            sdkAppId = room.rtcAppId.toIntOrNull() ?: 0
            userId = room.userId
            userSig = room.roomToken
            strRoomId = room.courseRoomId
            privateMapKey = room.privateMapKey
            // The anchor role is the one that may publish audio and video in the live scene.
            role = TRTCCloudDef.TRTCRoleAnchor
        }
        cloud.enterRoom(params, TRTCCloudDef.TRTC_APP_SCENE_LIVE)
        // Audio is started and then muted to match the current mic state, so a mic turned off
        // before entering stays off.
        cloud.startLocalAudio(TRTCCloudDef.TRTC_AUDIO_QUALITY_DEFAULT)
        cloud.muteLocalAudio(!isMicroOn)
    }

    private fun joinChatGroup(room: EnterRoomResp) {
        val im = V2TIMManager.getInstance()
        // The IM SDK is set up from the room's imAppId, which is 0 when that text does not parse.
        // Both listeners are added before login.
        im.initSDK(applicationContext, room.imAppId.toIntOrNull() ?: 0, V2TIMSDKConfig())
        V2TIMManager.getMessageManager().addAdvancedMsgListener(msgListener)
        V2TIMManager.getSignalingManager().addSignalingListener(invitationListener)
        // Login, then joining the group, then fetching history: each step runs only in the success
        // callback of the one before. Login and join errors are toasted, and a failed history
        // fetch is ignored.
        im.login(room.userId, room.imToken, object : V2TIMCallback {
            override fun onSuccess() {
                im.joinGroup(room.imGroupId, "", object : V2TIMCallback {
                    override fun onSuccess() {
                        // Asks for up to 50 messages. A null last message means the fetch starts
                        // from the newest.
                        V2TIMManager.getMessageManager().getGroupHistoryMessageList(room.imGroupId, 50, null,
                            object : V2TIMValueCallback<List<V2TIMMessage>> {
                                override fun onSuccess(history: List<V2TIMMessage>) {
                                    // History comes newest first.
                                    addMessages(LiveUtils.dealMsgData(history.reversed()))
                                }

                                override fun onError(code: Int, desc: String) {
                                }
                            })
                    }

                    override fun onError(code: Int, desc: String) {
                        toastOnUi(desc)
                    }
                })
            }

            override fun onError(code: Int, desc: String) {
                toastOnUi(desc)
            }
        })
    }

    /**
     * Sends [text] to the room's chat group; returns false when there is nothing to send or no
     * room yet.
     */
    private fun sendText(text: String): Boolean {
        val groupId = room?.imGroupId
        // isBlank also rejects text made only of whitespace, such as "  ".
        if (text.isBlank() || groupId == null) return false
        V2TIMManager.getInstance().sendGroupTextMessage(text, groupId, 0, object : V2TIMValueCallback<V2TIMMessage> {
            override fun onSuccess(msg: V2TIMMessage) {
                // The user's own message is added to the chat list from the success callback.
                addMessages(listOf(LiveUtils.dealMsgData2(msg)))
            }

            override fun onError(code: Int, desc: String) {
                toastOnUi(desc)
            }
        })
        // true means only that the send was started, not that it was delivered.
        return true
    }

    /** Sends emote [index] (0 to 3 of the emote layout) to the room's chat group. */
    private fun sendEmote(index: Int) {
        val groupId = room?.imGroupId ?: return
        val manager = V2TIMManager.getMessageManager()
        // The face message carries just the index with no extra data. It has no single receiver,
        // goes to the group with default priority, is not limited to online users and has no push
        // info.
        manager.sendMessage(manager.createFaceMessage(index, null), null, groupId, V2TIMMessage.V2TIM_PRIORITY_DEFAULT, false, null,
            object : V2TIMSendCallback<V2TIMMessage> {
                override fun onSuccess(msg: V2TIMMessage) {
                    addMessages(listOf(LiveUtils.dealMsgData2(msg)))
                }

                override fun onError(code: Int, desc: String) {
                    toastOnUi(desc)
                }

                override fun onProgress(progress: Int) {
                }
            })
    }

    /** Shows the granted interactive courseware over the room, where the student draws. */
    private fun openCourseware() {
        val bean = courseware ?: return
        // The page address is built from the app's root URL, the granted courseware's fields and
        // both login tokens from LoginPreferences, with the values inserted as they are.
        val url = "${RootUrls.getXiaoKetangRootUrl()}courseware/content/interactive?miniClassId=${bean.miniClassId}" +
            "&coursewareVersionId=${bean.coursewareVersionId}&token=${LoginPreferences.getGfToken(this)}&courseId=${bean.miniClassCourseId}" +
            "&courseNum=${bean.courseNum}&courseStartTime=${bean.courseStartTime}&courseEndTime=${bean.courseEndTime}" +
            "&appToken=${LoginPreferences.getLoginToken(this)}&currentActive=${bean.currentActive}"
        // The page is loaded again on each open, so it returns to the page the current grant
        // points to.
        tuyaLayoutView.loadUrl(url, true)
        // A view that already has a parent cannot be added again (addView throws), so the overlay
        // is added only when it is detached.
        if (tuyaLayoutView.parent == null) mDataBinding.mRootView.addView(tuyaLayoutView)
    }

    @SuppressLint("NotifyDataSetChanged")
    private fun addMessages(list: List<ImMessageBean>) {
        // IM callbacks can arrive off the main thread. runOnUiThread keeps the list change and the
        // adapter updates on the main thread.
        runOnUiThread {
            messages.addAll(list)
            rightChatAdapter.notifyDataSetChanged()
            leftChatAdapter.notifyDataSetChanged()
            if (messages.isNotEmpty()) {
                // Both chat lists jump to the newest message, which is last because the list is
                // kept oldest first.
                mDataBinding.mRightChatLayout.mRvRightChat.scrollToPosition(messages.size - 1)
                mDataBinding.mLeftBottomChatLayout.mRvLeftBottomChat.scrollToPosition(messages.size - 1)
            }
        }
    }

    private fun toastOnUi(text: String) {
        runOnUiThread { Toast.makeText(this, text, Toast.LENGTH_SHORT).show() }
    }

    /**
     * Switches the teacher's picture on the big screen between the main stream (camera) and the
     * sub stream (shared screen); the teacher's small screen shows the other one.
     */
    fun updateTeacherRemoteView(userId: String, position: Int) {
        // position is the row's index in users; an index out of range is ignored.
        val teacher = users.getOrNull(position) ?: return
        // Read before clearBigScreen resets isCurrent.
        val wasCurrent = teacher.isCurrent
        clearBigScreen()
        // Tapping the teacher who is already on the big screen flips the stream. For example, with
        // the sub flag false, a second tap sets it true and the sub stream is shown. A first tap
        // keeps the earlier choice.
        if (wasCurrent) {
            teacher.isTeacherBigViewShowSub = !teacher.isTeacherBigViewShowSub
        }
        teacher.isCurrent = true
        val stream = if (teacher.isTeacherBigViewShowSub) {
            TRTCCloudDef.TRTC_VIDEO_STREAM_TYPE_SUB
        } else {
            TRTCCloudDef.TRTC_VIDEO_STREAM_TYPE_BIG
        }
        trtcCloud?.startRemoteView(userId, stream, mDataBinding.mTXCloudVideoView)
        userAdapter.notifyDataSetChanged()
    }

    /**
     * Puts the own camera on the big screen, or, tapped again, gives the big screen back to the
     * teacher.
     */
    fun previewMineToScreen(userId: String, position: Int) {
        val mine = users.getOrNull(position) ?: return
        // Read before clearBigScreen clears it, so a second tap on the same row can be detected.
        val wasShown = mine.isPreviewMine
        clearBigScreen()
        if (wasShown) {
            showTeacherOnBigScreen()
            return
        }
        mine.isPreviewMine = true
        mine.isCurrent = true
        // The local camera goes to the big view, and the user's own small screen picks up the
        // flags when the adapter rebinds.
        trtcCloud?.startLocalPreview(isFrontCamera, mDataBinding.mTXCloudVideoView)
        userAdapter.notifyDataSetChanged()
    }

    /**
     * Puts a classmate's camera on the big screen, or, tapped again, gives the big screen back to
     * the teacher.
     */
    fun previewOtherToScreen(userId: String, position: Int) {
        val other = users.getOrNull(position) ?: return
        // Read before clearBigScreen clears it, so a second tap on the same row can be detected.
        val wasShown = other.isPreviewOther
        clearBigScreen()
        if (wasShown) {
            showTeacherOnBigScreen()
            return
        }
        other.isPreviewOther = true
        other.isCurrent = true
        trtcCloud?.startRemoteView(userId, TRTCCloudDef.TRTC_VIDEO_STREAM_TYPE_BIG, mDataBinding.mTXCloudVideoView)
        userAdapter.notifyDataSetChanged()
    }

    /** Takes whoever is on the big screen off it; their small screens start again on rebind. */
    private fun clearBigScreen() {
        // Every row is reset. The local preview and any classmate's big stream are stopped first,
        // so only one source goes to the big view afterwards.
        users.forEach {
            if (it.isPreviewMine) trtcCloud?.stopLocalPreview()
            if (it.isPreviewOther) trtcCloud?.stopRemoteView(it.userId, TRTCCloudDef.TRTC_VIDEO_STREAM_TYPE_BIG)
            it.isCurrent = false
            it.isPreviewMine = false
            it.isPreviewOther = false
            it.setStreamStatus(TRTCCloudDef.TRTC_VIDEO_STREAM_TYPE_BIG, false)
        }
    }

    @SuppressLint("NotifyDataSetChanged")
    private fun showTeacherOnBigScreen() {
        // The first teacher row takes the big screen back. With no teacher the big screen stays
        // empty, and the rows are just redrawn without flags.
        val teacherIndex = users.indexOfFirst { it.isTeacher }
        if (teacherIndex >= 0) {
            updateTeacherRemoteView(users[teacherIndex].userId, teacherIndex)
        } else {
            userAdapter.notifyDataSetChanged()
        }
    }

    override fun onDestroy() {
        // The IM listeners live on SDK-wide managers, so they are removed here. The video room is
        // left and its listener cleared before the activity goes away.
        V2TIMManager.getMessageManager().removeAdvancedMsgListener(msgListener)
        V2TIMManager.getSignalingManager().removeSignalingListener(invitationListener)
        trtcCloud?.stopLocalPreview()
        trtcCloud?.exitRoom()
        trtcCloud?.setListener(null)
        super.onDestroy()
    }
}

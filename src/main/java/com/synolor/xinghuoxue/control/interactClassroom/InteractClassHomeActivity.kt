/*
 * Runs the home screen of an interactive class for a logged-in student. It shows the avatar, name,
 * ID, total points and two card lists, plays a Spine character animation, and reacts to classroom
 * commands that arrive over Tencent IM. Intent extras feed ClassHomeViewModel requests, and their
 * LiveData results fill the views. The room-info result drives IM setup in a fixed order: init,
 * register listener, login, set profile, join group, then read group attributes. Incoming IM
 * events are filtered by imGroupId and routed to point animations, pen or courseware layouts, lock
 * screen, sound toggling, answer screens or exercise submission, while point and
 * soundEffectEnabled are shared between the observers and the IM listener.
 */
package com.synolor.xinghuoxue.control.interactClassroom

import android.annotation.SuppressLint
import android.app.Activity
import android.content.Context
import android.content.Intent
import android.graphics.drawable.Drawable
import android.os.Build
import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import android.widget.Toast

import androidx.lifecycle.ViewModelProviders
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.vectordrawable.graphics.drawable.Animatable2Compat
import androidx.viewpager2.widget.ViewPager2

import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.bumptech.glide.load.resource.gif.GifDrawable
import com.esotericsoftware.spine.AnimationState
import com.esotericsoftware.spine.android.SpineController
import com.esotericsoftware.spine.android.SpineView
import com.esotericsoftware.spine.android.callbacks.SpineControllerCallback
import com.ft.sdk.FTAutoTrack
import com.ft.sdk.garble.utils.TrackLog
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.tencent.imsdk.v2.V2TIMImageElem
import com.tencent.imsdk.v2.V2TIMMessage
import com.tencent.imsdk.v2.V2TIMUserFullInfo
import com.tencent.imsdk.v2.V2TIMUserStatus
import com.synolor.common.biz.user.AccountManager
import com.synolor.common.glide.DisplayImageOptions
import com.synolor.common.glide.GlideLoader
import com.synolor.common.glide.ImageLoadListener
import com.synolor.common.network.bean.gf.CardsBean
import com.synolor.common.util.FileUrlUtils
import com.synolor.common.util.XToast
import com.synolor.framework.base.view.activity.ActivityManager
import com.synolor.framework.util.LogUtil
import com.synolor.xinghuoxue.R
import com.synolor.xinghuoxue.common.aliyunlog.AliyunLogHelper
import com.synolor.xinghuoxue.common.im.IMUtils
import com.synolor.xinghuoxue.common.im.V2TIMProxyManager
import com.synolor.xinghuoxue.common.im.bean.IMBaseBean
import com.synolor.xinghuoxue.common.im.bean.IMCustomHdAnswerAuthBean
import com.synolor.xinghuoxue.common.im.bean.IMCustomHdLockScreenBean
import com.synolor.xinghuoxue.common.im.bean.IMCustomHdSoundAuthBean
import com.synolor.xinghuoxue.common.im.bean.IMHdAddScoreBean
import com.synolor.xinghuoxue.common.im.bean.IMHdInterfaceAuthBean
import com.synolor.xinghuoxue.common.im.bean.IMPenAuthBean
import com.synolor.xinghuoxue.common.widget.DotsIndicator
import com.synolor.xinghuoxue.control.interactClassroom.adapter.InteractCardListAdapter
import com.synolor.xinghuoxue.control.interactClassroom.adapter.OverlordCardAdapter
import com.synolor.xinghuoxue.control.interactClassroom.viewModel.ClassHomeViewModel
import com.synolor.xinghuoxue.control.me.activity.SetActivity
import com.synolor.xinghuoxue.control.tab.learn.viewModel.ExercisesViewModel
import com.synolor.xinghuoxue.util.SoundUtils

import org.json.JSONObject

/**
 * The pen layout, interactive courseware layout and lock screen are opened and closed through
 * inherited methods. This class only decides when to call them, based on IM commands.
 */
class InteractClassHomeActivity : BaseInteractClassActivity() {
    companion object {
        /**
         * Starts the screen with the class name, number, id and course id as extras. A null name,
         * number or id is stored as an empty string; miniClassCourseId is non-null by its
         * signature. handleIntent later reads these same keys.
         */
        fun startActivity(context: Context, miniClassName: String?, miniClassNum: String?, miniClassId: String?, miniClassCourseId: String) {
            val intent = Intent(context, InteractClassHomeActivity::class.java)
            if (context !is Activity) {
                // Android requires a new-task flag when an activity is started from a non-Activity
                // context such as an application or service context.
                intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK
            }
            intent.putExtra("miniClassName", miniClassName ?: "")
            intent.putExtra("miniClassNum", miniClassNum ?: "")
            intent.putExtra("miniClassCourseId", miniClassCourseId)
            intent.putExtra("miniClassId", miniClassId ?: "")
            context.startActivity(intent)
        }
    }

    /**
     * Obtained through ViewModelProviders, so the instance is scoped to this activity. All loading
     * requests and LiveData results below go through it.
     */
    private val classHomeViewModel by lazy {
        ViewModelProviders.of(this).get(ClassHomeViewModel::class.java)
    }
    /**
     * Created directly rather than through a provider. It is used only to submit exercises when a
     * TIMRoomHdEnd message arrives.
     */
    private val exercisesViewModel by lazy { ExercisesViewModel() }
    private var miniClassName: String? = null
    private var miniClassNum: String? = null
    private var miniClassId: String? = null
    private var miniClassCourseId: String? = null
    /**
     * Decides whether the add-point sound plays, and is the flag passed to AnswerActivity. It is
     * false until the group attribute soundEffect is read, and every TIMRoomHdSoundAuth message
     * overwrites it.
     */
    private var soundEffectEnabled: Boolean = false
    /**
     * Passed as the host view to openTuYaLayout and openInteractiveLayout when pen or courseware
     * commands arrive.
     */
    private val rootLayout: ViewGroup by lazy { findViewById(R.id.root_layout) as ViewGroup }
    private val iDxTextView: TextView by lazy { findViewById(R.id.user_id) as TextView }
    private val userNameTextView: TextView by lazy { findViewById(R.id.user_name) as TextView }

    /**
     * Running point total. It is set from the server total, raised by each add-score command, and
     * written to pointTextView when the add-point GIF finishes.
     */
    private var point: Int = 0
    private val pointTextView: TextView by lazy { findViewById(R.id.tx_point) as TextView }
    private val pointGifView: ImageView by lazy { findViewById(R.id.point_gif_view) as ImageView }
    private val spineView: SpineView by lazy { findViewById(R.id.spineView) as SpineView }
    private val avatarImageView: ImageView by lazy { findViewById(R.id.mAvatarImage) as ImageView }
    private val overlordViewPager: ViewPager2 by lazy { findViewById(R.id.overlordViewPager2) as ViewPager2 }
    private val dotsIndicator: DotsIndicator by lazy { findViewById(R.id.dots_indicator) as DotsIndicator }
    private val cardRecyclerView: RecyclerView by lazy { findViewById(R.id.card_recyclerView) as RecyclerView }
    /**
     * IM group of the current room, taken from room info. Until it is set, invitations and group
     * messages are not acted on, because their group id can never match null.
     */
    private var imGroupId: String? = null

    override fun setViewListeners() {}

    @SuppressLint("SetTextI18n")
    override fun initializeViews() {
        AliyunLogHelper.initLog()
        // The sound pool is initialised and the add-point clip preloaded here, so playSound in the
        // IM listener has a loaded clip. onDestroy releases the same clip list.
        SoundUtils.initSoundPool()
        SoundUtils.loadSound(applicationContext, listOf(R.raw.interact_class_add_point))

        spineView.setController(
            SpineController(object : SpineControllerCallback {
                // Runs with the loaded controller. It logs each animation name found in the
                // skeleton data, then starts the looping idle animation, so the character moves as
                // soon as it is ready.
                override fun execute(controller: SpineController?) {
                    // 获取所有可用的动画
                    if (controller != null) {
                        controller.skeletonDate?.animations?.forEach { animation ->
                            TrackLog.e(
                                "Available animation",
                                "Available animation: ${animation.name}"
                            )
                        }
                    }
                    // 播放默认动画
                    playIdleAnimation()
                }
            }))
// 设置渲染模式
        if (Build.VERSION.SDK_INT == Build.VERSION_CODES.O) {
            // Only on API level 26 is the Spine view switched to software rendering; every other
            // version keeps the default layer type.
            spineView.setLayerType(View.LAYER_TYPE_SOFTWARE, null)
        }
// 加载皮肤包
        spineView.loadFromAsset("spine/滑板.atlas", "spine/fengmian.json")
        // Student cards are requested only after the config load succeeds. On failure the error is
        // shown and no card request is made.
        classHomeViewModel.gfConfigLiveData.observe(this) {
            if (!it.first) {
                XToast.show(this, "获取广分相关配置失败: ${it.second}", null)
                return@observe
            }
            classHomeViewModel.getStudentCards()
        }
        // Called after the observer above is attached, so a successful result reaches
        // getStudentCards.
        classHomeViewModel.loadGfConfig(applicationContext)
        // A null result shows an error and keeps the previous total. Otherwise the server's point
        // string is shown as is and also parsed into point, with null treated as 0.
        classHomeViewModel.totalStudentPointRespLiveData.observe(this) {
            if (it.first == null) {
                XToast.show(this, "获取积分失败: ${it.second}", null)
                return@observe
            }
            pointTextView.text = it.first?.point ?: "0"
            point = it.first?.point?.toInt() ?: 0
        }
        // The card map is read by integer key. The list under key 1 feeds the paging ViewPager2,
        // and the list under key 0 feeds the vertical RecyclerView in rows. A missing key leaves
        // that view untouched.
        classHomeViewModel.studentCardsLiveData.observe(this) {
            if (it.first == null) {
                XToast.show(this, "获取学生卡信息失败: ${it.second}", null)
                return@observe
            }
            val map = it.first
            val cardList = map?.get(1)
            if (cardList != null) {
                val cardAdapter = OverlordCardAdapter(this, cardList)
                overlordViewPager.adapter = cardAdapter
                // Jumps without animation to the adapter's starting position before the indicator
                // is attached to the pager.
                overlordViewPager.setCurrentItem(cardAdapter.getInitialPosition(), false)
                // With zero or one card there is nothing to page, so the dots are hidden and auto
                // scroll is not started here. onResume still calls startAutoScroll.
                if(cardList.size <= 1) {
                    dotsIndicator.visibility = View.GONE
                } else {
                    dotsIndicator.pageCount = cardList.size
                    // Attaching the pager lets the dots follow page changes. Auto scroll starts
                    // here and is stopped in onPause and restarted in onResume.
                    dotsIndicator.viewPager = overlordViewPager
                    // 启动自动滚动动画
                    dotsIndicator.startAutoScroll()
                    dotsIndicator.visibility = View.VISIBLE
                }
            }
            // Splits the key-0 list into rows of at most six. For 14 cards the loop produces the
            // ranges 0 to 6, 6 to 12 and 12 to 14, giving rows of 6, 6 and 2. An empty list yields
            // no rows and an empty adapter.
            if (map?.get(0) != null) {
                val chunkedList = mutableListOf<List<CardsBean>>()
                val dataList = map[0]
                val chunkSize = 6
                var start = 0
                while (start < dataList?.size ?: 0) {
                    val end = (start + chunkSize).coerceAtMost(dataList?.size ?: 0)
                    chunkedList.add(dataList?.subList(start, end) ?: emptyList())
                    start = end
                }
                val adapter = InteractCardListAdapter(this, chunkedList)
                // Each chunk becomes one adapter item, laid out in a vertical list.
                cardRecyclerView.layoutManager = LinearLayoutManager(this)
                cardRecyclerView.adapter = adapter
            }
        }
        //获取id
        classHomeViewModel.convertIdLiveData.observe(this) {
            // On failure the ID text keeps its layout default. On success it shows "ID:" followed
            // by the id, or just the prefix when the id is null.
            if (it.first == null) {
                XToast.show(this, "获取学生id失败: ${it.second}", null)
                return@observe
            }
            iDxTextView.text = "ID:${it.first?.id ?: ""}"
        }
        // Requested right after its observer is registered, so the result is not lost.
        classHomeViewModel.getConvertStudentId()
        //获取房间信息
        classHomeViewModel.roomInfoLiveData.observe(this) {
            // Room info triggers IM setup. imGroupId is stored before IM is initialised and the
            // listener registered, so the listener's group filter already holds the room's group
            // when events start arriving.
            if (it.first != null) {
                val resp = it.first!!
                val student = AccountManager.getInstance().loginStudent
                imGroupId = resp.imGroupId
                V2TIMProxyManager.initIM(this, resp)
                V2TIMProxyManager.registerListener(timEventListener)
                //登录IM
                V2TIMProxyManager.loginIM(student?.xhBossID, resp.imToken, {
                    val selfInfo = V2TIMUserFullInfo().apply {
                        nickname = student?.name ?: ""
                        faceUrl = student?.portraitUrl ?: ""
                    }
                    V2TIMProxyManager.setSelfInfo(selfInfo)
                    //加入群
                    V2TIMProxyManager.joinGroup(resp.imGroupId, {
                        //获取群属性
                        V2TIMProxyManager.getGroupAttributes(resp.imGroupId, {
                            // The group attribute soundEffect changes the flag only when present
                            // and non-empty. String.toBoolean gives true only for "true", ignoring
                            // case, so "TRUE" enables the sound and "1" disables it.
                            it?.let { attributeMap ->
                                val soundEffect = attributeMap["soundEffect"]
                                if (!soundEffect.isNullOrEmpty()) {
                                    soundEffectEnabled = soundEffect.toBoolean()
                                }
                            }
                        }, { desc ->
                            XToast.show(this, "获取群属性失败 $desc", null)
                        })
                    }, { code, desc ->
                        if (code == 10013) {
                            // Error code 10013 from joinGroup takes the same path as a successful
                            // join: the group attributes are still read. Any other code shows the
                            // join error, and the sound flag keeps its current value.
                            LogUtil.logInfo("InteractClassHomeActivity", "用户已经是群成员。")
                            //获取群属性
                            V2TIMProxyManager.getGroupAttributes(resp.imGroupId, {
                                it?.let { attributeMap ->
                                    val soundEffect = attributeMap["soundEffect"]
                                    if (!soundEffect.isNullOrEmpty()) {
                                        soundEffectEnabled = soundEffect.toBoolean()
                                    }
                                }
                            }, { desc ->
                                XToast.show(this, "获取群属性失败 $desc", null)
                            })
                        } else {
                            XToast.show(this, "加入群组失败 $desc", null)
                        }
                    })
                }) { desc ->
                    XToast.show(this, "IM登录失败：$desc", null)
                }
            } else {
                // A failed room-info request shows a long Toast instead of XToast, and no IM setup
                // happens.
                Toast.makeText(
                    this,
                    "获取房间信息失败: ${it.second}",
                    Toast.LENGTH_LONG
                ).show()

            }
        }
        findViewById<View>(R.id.iv_setting).setOnClickListener {
            // The click is reported to FTAutoTrack before the settings screen opens.
            FTAutoTrack.trackViewOnClick(it)
            openSettings()
        }
        // handleIntent loads points, profile and room info from the launch Intent; onNewIntent
        // repeats this for later Intents.
        handleIntent(intent)
    }

    private fun openSettings(){
        // Any existing SetActivity is finished first, so opening settings replaces it instead of
        // stacking a second instance.
        ActivityManager.getInstance().finishActivity(SetActivity::class.java)
        SetActivity.start(this,SetActivity.MODEL_INTERACTIVE)

    }
    /**
     * Teardown mirrors setup. Spine tracks and listeners are cleared, the IM listener registered
     * on room info is removed, and the preloaded sound clip is released.
     */
    override fun onDestroy() {
        super.onDestroy()
        spineView.controller?.let { controller ->
            controller.animationState.clearTracks()
            controller.animationState.clearListeners()
        }
        V2TIMProxyManager.unregisterListener(timEventListener)
        SoundUtils.releaseSound(listOf(R.raw.interact_class_add_point))
    }
    override fun onPause() {
        super.onPause()
        // The Spine animation is paused only while it is playing. The dots' auto scroll stops
        // while the screen is not in the foreground.
        if (spineView.controller?.isPlaying == true) {
            spineView.controller?.pause()
        }
        dotsIndicator.stopAutoScroll()
    }

    override fun onResume() {
        super.onResume()
        // Resume is guarded by isInitialized, so nothing is resumed before the skeleton has
        // loaded. Auto scroll restarts even when the dots are hidden.
        if (spineView.controller?.isInitialized == true) {
            spineView.controller?.resume()
        }
        dotsIndicator.startAutoScroll()
    }

    /**
     * A new Intent reruns handleIntent. That refreshes points and profile and requests room info
     * for the new course id, which makes the room-info observer set up IM again.
     */
    override fun onNewIntent(intent: Intent) {
        super.onNewIntent(intent)
        handleIntent(intent)
    }

    /**
     * Left empty, so the back key does not leave this screen; onLogout still finishes it.
     */
    override fun onBackPressed() {}

    override fun getContentViewId(): Int = R.layout.activity_interact_class_home

    /**
     * Nothing is loaded here; initializeViews does all the setup.
     */
    override fun initData(savedInstanceState: Bundle?) {}

    override fun getStatisticTag(): String {
        return "InteractClassHomeActivity"
    }

    /**
     * Refreshes the server total first, then the avatar and name from the logged-in student, then
     * stores the class extras. Room info is requested only when miniClassCourseId is present, so
     * an Intent without it leaves IM as it was.
     */
    private fun handleIntent(intent: Intent?) {
        classHomeViewModel.getTotalStudentPoint()
        val student = AccountManager.getInstance().loginStudent
        student?.let {
            // The avatar is loaded at the avatar dimension with full disk caching. If loading
            // fails, the default avatar is shown.
            GlideLoader.get(applicationContext).displayImageWithWidth(
                FileUrlUtils.getFileUrl(student.portraitUrl),
                resources.getDimensionPixelSize(R.dimen.image_size_avatar),
                avatarImageView,
                DisplayImageOptions().setImageResOnFail(R.mipmap.icon_default_avatar)
                    .setDiskCacheStrategy(DiskCacheStrategy.ALL)
            )
            userNameTextView.text = student.name
        }
        // These extras are used later to build the exercise submission when TIMRoomHdEnd arrives.
        miniClassName = intent?.getStringExtra("miniClassName")
        miniClassNum = intent?.getStringExtra("miniClassNum")
        miniClassId = intent?.getStringExtra("miniClassId")
        miniClassCourseId = intent?.getStringExtra("miniClassCourseId")
        miniClassCourseId?.let { classHomeViewModel.getImInfo(it) }

    }

    /**
     * Clears every track and listener first, so any pending add-point listener is dropped. Then
     * idle01 loops on track 0.
     */
    private fun playIdleAnimation() {
        spineView.controller?.let { controller ->
            controller.animationState.clearTracks()
            controller.animationState.clearListeners()
            val animationName = "idle01"
            controller.animationState.setAnimation(0, animationName, true)
        }
    }


    /**
     * Plays win once on track 0 and the add-point GIF once. When win completes, the skeleton is
     * reset and idle resumes. When the GIF ends, it is hidden and the stored point total is shown.
     */
    private fun playAddPointAnimation() {
        spineView.controller?.let { controller ->
            controller.animationState.clearTracks()
            controller.animationState.clearListeners()

            // Listeners are cleared just above, so repeated add-point events do not stack adapters
            // on the animation state.
            controller.animationState.addListener(object : AnimationState.AnimationStateAdapter() {
                override fun start(entry: AnimationState.TrackEntry?) {
                    super.start(entry)
                    TrackLog.e("Available animation", "开始播放")
                    // A mix duration of zero starts win without blending from the previous pose.
                    entry?.mixDuration = 0F
                }

                override fun end(entry: AnimationState.TrackEntry?) {
                    super.end(entry)
                    TrackLog.e("Available animation", "结束播放")
                }

                override fun complete(entry: AnimationState.TrackEntry?) {
                    super.complete(entry)
                    TrackLog.e("Available animation", "播放完成")
                    // The entry listener is detached and the skeleton reset to its setup pose, so
                    // idle starts from that pose. invalidate redraws the view right away.
                    entry?.listener = null
                    controller.skeleton.setToSetupPose() // 还原到初始姿态
                    spineView.invalidate()
                    playIdleAnimation()
                }
            })

            // 播放新动画
            val animationName = "win"
            // false means win plays once, so complete fires and hands control back to the idle
            // loop.
            controller.animationState.setAnimation(0, animationName, false)
        }
        // 使用 Glide 展示 GIF
        pointGifView.visibility = View.VISIBLE
        // 使用 Glide 加载 GIF
        GlideLoader.get(this)
            .displayImage(this, R.mipmap.gif_add_point, pointGifView, DisplayImageOptions()
                .setIsGif(true)
                .setDiskCacheStrategy(DiskCacheStrategy.RESOURCE) // 启用资源缓存
                .setGifTimes(1), object : ImageLoadListener {
                override fun onComplete(loadedDrawable: Drawable?, model: String?): Boolean {
                    // Only a GifDrawable gets the end callback that refreshes the point text. For
                    // example, with point 120 and an add of 5, point becomes 125 at once, but the
                    // text reads 120 until the GIF ends and then shows 125.
                    if (loadedDrawable is GifDrawable) {
                        loadedDrawable.registerAnimationCallback(object :
                            Animatable2Compat.AnimationCallback() {
                            override fun onAnimationEnd(drawable: Drawable?) {
                                // The callback is run on the UI thread before it touches views.
                                runOnUiThread {
                                    pointGifView.visibility = View.GONE
                                    pointTextView.text = "$point"
                                }
                            }
                        })
                    }
                    return false
                }

                override fun onException(e: Exception?, model: String?): Boolean {
                    return false
                }
            }, true)
    }

    override fun onLogout() {
        super.onLogout()
        // Logging out closes this screen even though back presses are ignored.
        finish()
    }

    /**
     * Receives IM events after initIM. It is registered when room info arrives and removed in
     * onDestroy. Invitations and group messages are handled only for the room's imGroupId.
     */
    private val timEventListener = object : V2TIMProxyManager.TIMEventListener {
        override fun onReceiveNewInvitation(
            inviteID: String?,
            inviter: String?,
            groupID: String?,
            inviteeList: List<String?>?,
            data: String?
        ) {
            // The invitation payload must be JSON with an imGroupId equal to the current room's;
            // anything else is ignored. The command is then chosen by substring in branch order,
            // so a payload containing several names takes the first matching branch. Any exception
            // is caught and logged.
            data?.let {
                try {
                    val jsonObject = JSONObject(it)
                    if (jsonObject.has("imGroupId") && jsonObject.getString("imGroupId") == imGroupId) {
                        when {
                            data.contains("TIMRoomHdAddScore") -> {
                                // If Gson parsing fails, the bean is null. That adds 0 points, but
                                // the sound and animation still play.
                                val bean = try {
                                    Gson().fromJson<IMHdAddScoreBean>(
                                        data,
                                        object : TypeToken<IMHdAddScoreBean>() {
                                        }.type
                                    )
                                } catch (e: Exception) {
                                    e.printStackTrace()
                                    null
                                }
                                AliyunLogHelper.addIMLog("InteractClassHomeActivityonReceiveNewInvitation 加积分：$bean")
                                // The score is added here, before the animation starts; the text
                                // shows the new total only when the GIF ends.
                                point += bean?.score?.toInt() ?: 0
                                if (soundEffectEnabled) {
                                    SoundUtils.playSound(
                                        this@InteractClassHomeActivity,
                                        R.raw.interact_class_add_point
                                    )
                                }
                                playAddPointAnimation()

                            }

                            data.contains("TIMRoomPenAuth") -> {
                                // While an AnswerActivity exists, pen commands are left to it and
                                // this screen does nothing.
                                if (ActivityManager.getInstance().isExist(AnswerActivity::class.java)) {
                                    LogUtil.logInfo(
                                        "InteractClassHomeActivity",
                                        "当前页面已存在AnswerActivity,互动首页不处理这个IM消息"
                                    )
                                    AliyunLogHelper.addIMLog("InteractClassHomeActivityonReceiveNewInvitation 画笔：当前页面已存在AnswerActivity,互动首页不处理这个IM消息")
                                    // Because let is inline, this return exits
                                    // onReceiveNewInvitation itself.
                                    return
                                }
                                val bean = try {
                                    Gson().fromJson<IMPenAuthBean>(
                                        data,
                                        object : TypeToken<IMPenAuthBean>() {
                                        }.type
                                    )
                                } catch (e: Exception) {
                                    e.printStackTrace()
                                    null
                                }
                                AliyunLogHelper.addIMLog("InteractClassHomeActivityonReceiveNewInvitation 画笔：$bean")
                                // A true penStatus opens the drawing layout over rootLayout with
                                // the bean. False, null or a parse failure closes it.
                                if (bean?.penStatus == true) {
                                    openTuYaLayout(rootLayout, bean)
                                } else {
                                    closeTuYaLayout()
                                }

                            }

                            data.contains("TIMRoomHdInterfaceAuth") -> {
                                if (ActivityManager.getInstance().isExist(AnswerActivity::class.java)) {
                                    LogUtil.logInfo(
                                        "InteractClassHomeActivity",
                                        "当前页面已存在AnswerActivity,互动首页不处理这个IM消息"
                                    )
                                    AliyunLogHelper.addIMLog("InteractClassHomeActivityonReceiveNewInvitation 互动课件：当前页面已存在AnswerActivity,互动首页不处理这个IM消息")
                                    return
                                }
                                val bean = try {
                                    Gson().fromJson<IMHdInterfaceAuthBean>(
                                        data,
                                        object : TypeToken<IMHdInterfaceAuthBean>() {
                                        }.type
                                    )
                                } catch (e: Exception) {
                                    e.printStackTrace()
                                    null
                                }
                                AliyunLogHelper.addIMLog("InteractClassHomeActivityonReceiveNewInvitation 互动课件：$bean")
                                // Interactive courseware follows the same pattern: a true
                                // interfaceStatus opens the layout, and anything else closes it.
                                if (bean?.interfaceStatus == true) {
                                    openInteractiveLayout(rootLayout, bean)
                                } else {
                                    closeInteractiveLayout()
                                }
                            }
                        }
                    }
                } catch (e: Exception) {
                    AliyunLogHelper.addIMLog("InteractClassHomeActivityonReceiveNewInvitation 指令解析失败 $e")
                }
            }

        }

        // Handles group messages of the current room only. Each message is routed by the custom
        // type string that IMUtils.getCustomMsgType returns for it.
        override fun onRecvNewMessage(msg: V2TIMMessage?) {
            msg?.let {
                if (it.groupID.isNullOrEmpty()) {
                    return
                }
                if (it.groupID != imGroupId) {
                    return
                }
                when (IMUtils.getCustomMsgType(it)) {
                    "TIMRoomHdAnswerAuth" -> {
                        // Copies the sender fields and, depending on the element type, fills at
                        // most one of textMsg, customMsg, imageMsg or faceMsg. Only the custom
                        // element matters for the checks below.
                        val bean = IMBaseBean<Any>().apply {
                            isSelf = it.isSelf
                            userId = it.userID
                            nickName = it.nickName
                            timestamp = it.timestamp
                            groupId = it.groupID

                            when (it.elemType) {
                                V2TIMMessage.V2TIM_ELEM_TYPE_TEXT -> {
                                    val textElem = it.textElem
                                    textMsg = textElem?.text
                                }

                                V2TIMMessage.V2TIM_ELEM_TYPE_CUSTOM -> {
                                    val customElem = it.customElem
                                    val data = customElem.data
                                    // Kotlin's String(ByteArray) decodes the payload as UTF-8
                                    // before Gson parses it. A parse error leaves customMsg unset.
                                    val customData = String(data)
                                    try {
                                        val gson = Gson()
                                        customMsg = gson.fromJson<IMCustomHdAnswerAuthBean>(
                                            customData,
                                            object : TypeToken<IMCustomHdAnswerAuthBean?>() {
                                            }.type
                                        )
                                    } catch (e: Exception) {
                                        e.printStackTrace()
                                    }
                                }

                                V2TIMMessage.V2TIM_ELEM_TYPE_IMAGE -> {
                                    val imageElem = it.imageElem
                                    val imageList = imageElem?.imageList
                                    if (imageElem != null && imageList != null && imageList.size > 0) {
                                        // The URL of the original-size image is kept. If the list
                                        // has no original-type entry, imageMsg stays null.
                                        val image = imageList.find { image ->
                                            image.type == V2TIMImageElem.V2TIM_IMAGE_TYPE_ORIGIN
                                        }
                                        imageMsg = image?.url
                                    }
                                }

                                V2TIMMessage.V2TIM_ELEM_TYPE_FACE -> {
                                    val faceElem = it.faceElem
                                    faceMsg = faceElem?.index
                                }
                            }
                        }
                        AliyunLogHelper.addIMLog("InteractClassHomeActivityonRecvNewMessage 答题：$bean")
                        // Non-custom messages leave customMsg null, so the cast yields null and no
                        // answer screen opens.
                        val customMsg = bean.customMsg as IMCustomHdAnswerAuthBean?
                        if (customMsg?.answerMode == 1 || customMsg?.answerMode == 2) {
                            // Answer modes 1 and 2 close any open AnswerActivity and start a fresh
                            // one. It gets the message's paper, course and question ids, this
                            // group and the current sound flag; other modes do nothing.
                            ActivityManager.getInstance().finishActivity(AnswerActivity::class.java)
                            AnswerActivity.startActivity(
                                this@InteractClassHomeActivity,
                                customMsg.answerMode,
                                customMsg.textbookExamPaperId,
                                customMsg.miniClassCourseId,
                                customMsg.questionId,
                                bean.groupId,
                                soundEffectEnabled,
                                2
                            )
                            return
                        }
                    }

                    "TIMRoomHdEnd" -> {
                        // When the session ends, an exam answer id held by AnswerSessionHolder is
                        // submitted; with none held, the event is only logged. The title is built
                        // from the class extras: name "A" and number "3" give "A 第3讲 互动课堂".
                        val examAnswerId = AnswerSessionHolder.takeExamAnswerId()
                        if (!examAnswerId.isNullOrBlank()) {
                            exercisesViewModel.submitExercises(
                                examAnswerId,
                                "",
                                0L,
                                "",
                                miniClassCourseId,
                                "",
                                "",
                                "",
                                miniClassId,
                                "$miniClassName 第${miniClassNum}讲 互动课堂"
                            )
                        } else {
                            LogUtil.logInfo(
                                "InteractClassHomeActivity",
                                "收到答题结束消息，但没有可交卷的examAnswerId"
                            )
                            AliyunLogHelper.addIMLog("收到答题结束消息，但没有可交卷的examAnswerId")
                        }
                    }

                    "TIMRoomHdSoundAuth" -> {
                        // The same bean-building steps as the answer branch, but the custom
                        // payload parses as a sound command.
                        val bean = IMBaseBean<Any>().apply {
                            isSelf = it.isSelf
                            userId = it.userID
                            nickName = it.nickName
                            timestamp = it.timestamp
                            groupId = it.groupID
                            when (it.elemType) {
                                V2TIMMessage.V2TIM_ELEM_TYPE_TEXT -> {
                                    val textElem = it.textElem
                                    textMsg = textElem?.text
                                }

                                V2TIMMessage.V2TIM_ELEM_TYPE_CUSTOM -> {
                                    val customElem = it.customElem
                                    val data = customElem.data
                                    val customData = String(data)
                                    try {
                                        val gson = Gson()
                                        customMsg = gson.fromJson<IMCustomHdSoundAuthBean>(
                                            customData,
                                            object : TypeToken<IMCustomHdSoundAuthBean?>() {
                                            }.type
                                        )
                                    } catch (e: Exception) {
                                        e.printStackTrace()
                                    }
                                }

                                V2TIMMessage.V2TIM_ELEM_TYPE_IMAGE -> {
                                    val imageElem = it.imageElem
                                    val imageList = imageElem?.imageList
                                    if (imageElem != null && imageList != null && imageList.size > 0) {
                                        val image = imageList.find { image ->
                                            image.type == V2TIMImageElem.V2TIM_IMAGE_TYPE_ORIGIN
                                        }
                                        imageMsg = image?.url
                                    }
                                }

                                V2TIMMessage.V2TIM_ELEM_TYPE_FACE -> {
                                    val faceElem = it.faceElem
                                    faceMsg = faceElem?.index
                                }
                            }
                        }
                        AliyunLogHelper.addIMLog("InteractClassHomeActivityonRecvNewMessage 声音：$bean")
                        // A soundEffect equal to true enables the effect. False, null or an
                        // unparsed payload disables it.
                        val customMsg = bean.customMsg as IMCustomHdSoundAuthBean?
                        soundEffectEnabled = customMsg?.soundEffect == true
                    }

                    "TIMRoomHdLockScreenAuth" -> {
                        // Lock-screen commands are ignored while AnswerActivity exists. Otherwise,
                        // lockScreen true starts the inherited lock screen and anything else stops
                        // it.
                        if (ActivityManager.getInstance().isExist(AnswerActivity::class.java)) {
                            LogUtil.logInfo(
                                "InteractClassHomeActivity",
                                "当前页面已存在AnswerActivity,互动首页不处理这个IM消息"
                            )
                            AliyunLogHelper.addIMLog("InteractClassHomeActivityonRecvNewMessage 锁屏：当前页面已存在AnswerActivity,互动首页不处理这个IM消息")
                            return
                        }
                        val bean = IMBaseBean<Any>().apply {
                            isSelf = it.isSelf
                            userId = it.userID
                            nickName = it.nickName
                            timestamp = it.timestamp
                            groupId = it.groupID
                            when (it.elemType) {
                                V2TIMMessage.V2TIM_ELEM_TYPE_TEXT -> {
                                    val textElem = it.textElem
                                    textMsg = textElem?.text
                                }

                                V2TIMMessage.V2TIM_ELEM_TYPE_CUSTOM -> {
                                    val customElem = it.customElem
                                    val data = customElem.data
                                    val customData = String(data)
                                    try {
                                        val gson = Gson()
                                        customMsg = gson.fromJson<IMCustomHdLockScreenBean>(
                                            customData,
                                            object : TypeToken<IMCustomHdLockScreenBean?>() {
                                            }.type
                                        )
                                    } catch (e: Exception) {
                                        e.printStackTrace()
                                    }
                                }

                                V2TIMMessage.V2TIM_ELEM_TYPE_IMAGE -> {
                                    val imageElem = it.imageElem
                                    val imageList = imageElem?.imageList
                                    if (imageElem != null && imageList != null && imageList.size > 0) {
                                        val image = imageList.find { image ->
                                            image.type == V2TIMImageElem.V2TIM_IMAGE_TYPE_ORIGIN
                                        }
                                        imageMsg = image?.url
                                    }
                                }

                                V2TIMMessage.V2TIM_ELEM_TYPE_FACE -> {
                                    val faceElem = it.faceElem
                                    faceMsg = faceElem?.index
                                }
                            }
                        }
                        AliyunLogHelper.addIMLog("InteractClassHomeActivityonRecvNewMessage 锁屏：$bean")
                        val customMsg = bean.customMsg as IMCustomHdLockScreenBean?
                        if (customMsg?.lockScreen == true) {
                            startLockScreen()
                        } else {
                            stopLockScreen()
                        }
                    }
                }
            }

        }

        // Profile updates are not used on this screen.
        override fun onSelfInfoUpdated(info: V2TIMUserFullInfo?) {
        }

        // Only status changes for the logged-in student's xhBossID are logged; nothing on screen
        // changes.
        override fun onUserStatusChanged(userStatusList: List<V2TIMUserStatus?>?) {
            val account = AccountManager.getInstance().loginStudent
            userStatusList?.forEach { userStatus ->
                if (userStatus?.userID == account?.xhBossID) {
                    AliyunLogHelper.addIMLog("InteractClassHomeActivityonUserStatusChanged  userStatus: ${userStatus?.customStatus}")
                    TrackLog.e("onUserStatusChanged", "InteractClassHomeActivityonUserStatusChanged  userStatus: ${userStatus?.customStatus}")
                }
            }
        }
    }
}

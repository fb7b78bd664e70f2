/*
 * Plays a list of course video resources with the Aliyun player. The launch intent supplies the
 * list and the id of the first resource, which is looked up, marked selected and fetched through
 * OnlineClassViewModel. Every episode change goes through selectEpisode, whether it comes from the
 * side list, the episode popup, the next button or completion. selectEpisode saves progress for
 * the outgoing resource, stops playback, rewrites the selection flags and requests new file info.
 * The LiveData observer then feeds the returned vid/auth pair or plain url into the player and
 * clears the loading flag. Fullscreen swaps between ConstraintSets captured from the inflated
 * layout at startup.
 */
package com.synolor.xinghuoxue.video.aliplayer

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.graphics.Rect
import android.os.Bundle
import android.view.Gravity
import android.view.View
import android.view.WindowManager
import android.widget.TextView
import android.widget.Toast
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.ConstraintSet
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.ali.player.AliPlayerGlobalConfig
import com.ali.player.ui.XhAliPlayerControlView
import com.ali.player.ui.XhAliPlayerView
import com.aliyun.player.IPlayer
import com.ft.sdk.FTAutoTrack
import com.synolor.common.base.view.activity.CommonActivity
import com.synolor.common.basenew.adapter.CommomRvBindingAdapter
import com.synolor.common.network.bean.response.gf.Resource
import com.synolor.common.sharedPreferences.login.LoginPreferences
import com.synolor.framework.BaseApplication
import com.synolor.framework.util.ViewUtil
import com.synolor.xinghuoxue.R
import com.synolor.xinghuoxue.common.aliyunlog.AliyunLogHelper
import com.synolor.xinghuoxue.viewModel.GlobalViewModelProvider
import com.synolor.xinghuoxue.viewModel.OnlineClassViewModel
import java.io.Serializable

/**
 * Entered through startActivity in the companion object, which packs the three extras that
 * initializeViews reads back.
 */
class XhAliPlayerActivity : CommonActivity() {

    private lateinit var playerView: XhAliPlayerView
    private lateinit var controlView: XhAliPlayerControlView
    /**
     * Resource whose file info was last requested; replaced in selectEpisode and read by the
     * observer and saveProgress.
     */
    private var currentResource: Resource? = null
    /**
     * Position of currentResource in resourceList; initializeViews and selectEpisode update both
     * together.
     */
    private var currentIndex = 0
    /**
     * Tells which pair of ConstraintSets is applied; toggled by onClickFullScreen and cleared by
     * the control view's back callback.
     */
    private var fullscreen = false
    private lateinit var rootLayout: ConstraintLayout
    private lateinit var superPlayerViewLayout: ConstraintLayout
    private lateinit var normalConstraintSet: ConstraintSet
    private lateinit var fullscreenConstraintSet: ConstraintSet
    private lateinit var playerViewNormalConstraintSet: ConstraintSet
    private lateinit var playerViewFullscreenConstraintSet: ConstraintSet
    private lateinit var rightRecyclerView: RecyclerView
    /**
     * True from selectEpisode's request until the observer receives a reply, success or failure; a
     * second switch is refused meanwhile. The initial request in initializeViews does not set it.
     */
    private var loading = false
    /**
     * Created on the first episode-list click and reused afterwards, so selectEpisode can refresh
     * its selection state.
     */
    private var episodePopup: VideoEpisodePopup? = null
    /**
     * 10dp converted to pixels once, used as the bottom gap between list rows.
     */
    private val decorationOffset = ViewUtil.dp2px(BaseApplication.getApplication(), 10f)

    //OnlineClassViewModel使用lazy延迟创建
    private val onlineClassViewModel by lazy { createOnlineClassViewModel() }

    private fun createOnlineClassViewModel(): OnlineClassViewModel {
        return OnlineClassViewModel()
    }
    /**
     * Passed to both the side adapter and the popup; selectEpisode rewrites isSelected on its
     * items and then notifies both views.
     */
    private val resourceList = ArrayList<Resource>()


    override fun getContentViewId(): Int {
        return R.layout.activity_xh_ali_player
    }

    override fun setViewListeners() {

    }

    override fun hasFragment(): Boolean {
        return false
    }



    override fun initializeViews() {
        // 初始化阿里云日志
        AliyunLogHelper.initLog()
        
        rootLayout = findViewById(R.id.root)
        superPlayerViewLayout = findViewById(R.id.mSuperPlayerViewLayout)
        val title = intent.getStringExtra("title")

        val courseResourceId = intent.getStringExtra("courseResourceId")
        // The cast is unchecked; the extra must hold a list of Resource, as startActivity puts it.
        val givenList =
            intent.getSerializableExtra("resourceList") as List<Resource>
        resourceList.addAll(givenList)

        // 找到初始选中的课程
        currentIndex = resourceList.indexOfFirst {
            it.courseResourceId == courseResourceId
        }
        currentResource = resourceList[currentIndex]
        resourceList[currentIndex].isSelected = true

        // 初始化右侧列表（RecyclerView）
        rightRecyclerView = findViewById(R.id.rightRecyclerView)
        // A layout manager and the spacing decoration are added only if none is present yet, so an
        // existing one is neither replaced nor stacked.
        if (rightRecyclerView.layoutManager == null) {
            rightRecyclerView.layoutManager = LinearLayoutManager(this)
        }
        if (rightRecyclerView.itemDecorationCount == 0) {
            rightRecyclerView.addItemDecoration(object : RecyclerView.ItemDecoration() {
                override fun getItemOffsets(
                    outRect: Rect,
                    view: View,
                    parent: RecyclerView,
                    state: RecyclerView.State
                ) {
                    //获取位置
                    val pos = parent.getChildAdapterPosition(view)
                    //最后一个不需要
                    if (pos == (parent.adapter?.itemCount ?: 0) - 1) {
                        return
                    }
                    //LinearLayoutManager分割线在下侧
                    val layoutManager = parent.layoutManager
                    // Only a vertical LinearLayoutManager gets the offset; any other manager
                    // leaves the rect at zero.
                    if (layoutManager is LinearLayoutManager) {
                        if (layoutManager.orientation == LinearLayoutManager.VERTICAL) {
                            //底部偏移
                            outRect.bottom = decorationOffset
                        }
                    }
                }
            })
        }

        val videoPlayListAdapter = XhVideoPlayListAdapter(this, resourceList)
        videoPlayListAdapter.setOnItemClickListener(object :
            CommomRvBindingAdapter.OnItemClickListener {
            override fun onItemClick(view: View, position: Int) {
                selectEpisode(position)
            }
        })
        rightRecyclerView.adapter = videoPlayListAdapter

        findViewById<View>(R.id.iv_back).setOnClickListener {
            FTAutoTrack.trackViewOnClick(it)
            finish()
        }
        val tv_title = findViewById<TextView>(R.id.text_title)
        tv_title.text = title ?: ""
        playerView = findViewById<XhAliPlayerView>(R.id.mXhAliPlayerView)
        val userId = LoginPreferences.getGfUserId()
        // getGfUserId must return non-null here; the !! throws otherwise.
        playerView.initAliPlayer(AliPlayerGlobalConfig.RENDER_TYPE_TEXTURE_VIEW, userId!!)
        controlView = findViewById<XhAliPlayerControlView>(R.id.mXhAliPlayerControlView)
        controlView.bindAliPlayerView(playerView)
        // The switch-video control is shown only when there is more than one resource.
        controlView.isShowSwitchVideo = resourceList.size > 1
        controlView.initCoverView()

        // 初始化约束集合
        initConstraintSets()

        controlView.setOnAliPlayerCoverListener(object : XhAliPlayerControlView.OnAliPlayerCoverListener {
            override fun onCompletion() {
                // 自动播放下一个视频
                if (currentIndex < resourceList.size - 1) {
                    selectEpisode(currentIndex + 1)
                }
            }

            override fun onError(msg: String) {
                AliyunLogHelper.addPlayLog(msg)
            }

            override fun onClickFullScreen() {
                // Window mode restores the sets cloned at startup, 8px margins and the rounded
                // white background. Fullscreen pins both layouts to their parents with zero
                // margins on black.
                if (fullscreen) {
                    fullscreen = false

                    setPlayerViewMargin(8)
                    setControlViewMargin(8)
                    superPlayerViewLayout.setBackgroundResource(R.drawable.shape_white_radius_16)
                    normalConstraintSet.applyTo(rootLayout)
                    playerViewNormalConstraintSet.applyTo(superPlayerViewLayout)
                    controlView.showStyle(XhAliPlayerControlView.STYLE_WINDOW)
                } else {
                    fullscreen = true

                    setPlayerViewMargin(0)
                    setControlViewMargin(0)
                    superPlayerViewLayout.setBackgroundColor(Color.parseColor("#000000"))
                    fullscreenConstraintSet.applyTo(rootLayout)
                    playerViewFullscreenConstraintSet.applyTo(superPlayerViewLayout)
                    controlView.showStyle(XhAliPlayerControlView.STYLE_FULL)
                }
                // Posted so the scale mode is applied after the new constraints have gone through
                // layout.
                playerView.post {
                    setFullscreenScaleMode()
                }
            }

            private fun setFullscreenScaleMode() {
                playerView.setScaleMode(IPlayer.ScaleMode.SCALE_ASPECT_FIT)
            }

            override fun onClickEpisodeList() {
                // 显示弹窗
                if (episodePopup == null) {
                    episodePopup = VideoEpisodePopup(this@XhAliPlayerActivity, resourceList)
                    episodePopup?.setEpisondeClickListener(object :
                        VideoEpisodePopup.EpisodeClickListener {
                        override fun onEpisodeClickListener(entity: Resource, position: Int) {
                            selectEpisode(position)
                        }

                    })
                }
                // Shown against the decor view at the right edge on each click; the selection
                // state is kept current by selectEpisode.
                episodePopup?.showAtLocation(window.decorView, Gravity.RIGHT, 0, 0)
            }

            override fun onBackPressed() {
                // Only leaves fullscreen; in window mode it changes nothing, and the activity is
                // not finished here.
                if (fullscreen) {
                    fullscreen = false
                    setPlayerViewMargin(8)
                    setControlViewMargin(8)
                    superPlayerViewLayout.setBackgroundResource(R.drawable.shape_white_radius_16)
                    normalConstraintSet.applyTo(rootLayout)
                    playerViewNormalConstraintSet.applyTo(superPlayerViewLayout)
                    controlView.showStyle(XhAliPlayerControlView.STYLE_WINDOW)
                }
            }

            override fun onNextEpisode() {
                // 点击下一集，如果已经是最后一集就回到第一集
                val nextIndex = if (currentIndex < resourceList.size - 1) {
                    currentIndex + 1
                } else {
                    0
                }
                selectEpisode(nextIndex)
            }
        })

        //有文件url信息返回
        onlineClassViewModel.newOnlineCourseFileInfoLiveData.observe(this) {
            // first is the file info, or null on failure, in which case second is the message
            // shown.
            if (it.first == null) {
                Toast.makeText(this, it.second, Toast.LENGTH_SHORT).show()
            }
            it.first?.let { resourceUrlInfo ->

                controlView.setResource(currentResource)

                // A non-empty aliVodAuth selects vid+auth playback; otherwise the plain url is
                // used. Null fields are passed as empty strings.
                if (!resourceUrlInfo.aliVodAuth.isNullOrEmpty()) {
                    playerView.setVidAuthPlayData(
                        resourceUrlInfo.aliVodId ?: "", resourceUrlInfo.aliVodAuth ?: ""
                    )
                } else {
                    playerView.setUrlPlayData(resourceUrlInfo.url ?: "")
                }

                playerView.resetScale()
                // Speed is taken from the control view, so a switch keeps the chosen rate.
                playerView.setSpeed(controlView.speedLevel)
                playerView.setScaleMode(IPlayer.ScaleMode.SCALE_ASPECT_FIT)
                playerView.startPlay()
            }

            // Cleared on both outcomes, so a failed request does not lock switching.
            loading = false
        }

        // 初始化第一个视频
        onlineClassViewModel.getOnlineCourseFileInfo(
            currentResource?.courseId ?: "",
            currentResource?.courseResourceId ?: "",
            currentResource?.courseUserId ?: "",
            currentResource?.progressId ?: "",
        )
    }

    override fun initData(savedInstanceState: Bundle?) {
    }

    override fun isCutoutEnable(): Boolean {
        return true
    }

    override fun isContentFillStatusbar(): Boolean {
        return true
    }

    override fun isFullScreen(): Boolean {
        return true
    }

    override fun getStatisticTag(): String? {
        return "XhAliPlayerActivity"
    }

    override fun getStatusBarColor(): Int {
        return Color.TRANSPARENT
    }

    override fun getNavigationBarColor(): Int {
        return Color.TRANSPARENT
    }

    private fun selectEpisode(index: Int) {
        // Re-selecting the playing episode does nothing, and while a request is pending the switch
        // is refused with a toast.
        if (index == currentIndex) return
        if(loading){
            Toast.makeText(this, "数据加载中，请稍等", Toast.LENGTH_SHORT).show()
            return
        }
        loading =true
        // 播放前先保存上一次观看记录
        saveProgress(false)

        playerView.stopPlay()
        currentIndex = index
        currentResource = resourceList[index]
        // 更新列表选中状态
        resourceList.forEachIndexed { i, resource ->
            resource.isSelected = (i == index)
        }

        //更新右侧列表
        rightRecyclerView.adapter?.notifyDataSetChanged()
        //更新弹窗中的选中状态
        episodePopup?.notifyD()

        // 请求新视频地址
        onlineClassViewModel.getOnlineCourseFileInfo(
            currentResource?.courseId ?: "",
            currentResource?.courseResourceId ?: "",
            currentResource?.courseUserId ?: "",
            currentResource?.progressId ?: "",
        )
    }

    override fun onResume() {
        super.onResume()
        // 保持屏幕常亮并禁止截屏
        window.addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON)
        window.setFlags(
            WindowManager.LayoutParams.FLAG_SECURE,
            WindowManager.LayoutParams.FLAG_SECURE
        )
    }

    override fun onPause() {
        super.onPause()
        // 清除屏幕常亮，并暂停播放
        window.clearFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON)
        window.clearFlags(WindowManager.LayoutParams.FLAG_SECURE)
        playerView.pausePlay()
    }

    override fun onDestroy() {
        super.onDestroy()
        // 释放播放器
        controlView.release()
        playerView.release()
    }

    override fun onStop() {
        super.onStop()
        // true also flushes the list refreshes queued by earlier saves.
        saveProgress(true)
    }

    private fun saveProgress(isRefresh: Boolean) {

        //如果之前已完成，则不需要再保存学习进度
        if (currentResource?.completeStatus != "1") {

            // The value is treated as a fraction: 0.8 is the completion threshold and multiplying
            // by 100 gives the percent.
            val progress = controlView.getPlayPercentage()

            // Example: progress 0.85 gives status "1" and courseProgress 85. With getDuration
            // returning 600000, courseTime is 510.
            val completeStatus = if (progress >= 0.8) "1" else "0" //标记状态 0学习中 1已完成

            //更新数据
            currentResource?.completeStatus = completeStatus
            val courseProgress = (progress * 100).toInt() //转换成百分比
            // A null duration counts as 0, giving courseTime 0.
            val courseTime =
                (progress * (playerView.getDuration() ?: 0L) / 1000).toLong() //已经学习时长（秒）
            onlineClassViewModel.saveProgress(
                currentResource?.courseId,
                currentResource?.progressId,
                completeStatus,
                currentResource?.courseResourceId,
                courseTime,
                courseProgress.toString()
            )

            //缓存刷新列表
            GlobalViewModelProvider.getViewModel().addPendingRefresh(
                currentResource?.courseId ?: "",
                currentResource?.courseResourceId ?: "", completeStatus
            )
        }

        //一次性刷新所有的视频
        if (isRefresh) {
            GlobalViewModelProvider.getViewModel().flushPendingRefreshes()
        }
    }

    private fun initConstraintSets() {
        // Cloned before any change, so the normal set snapshots the layout as inflated. Cloning
        // after a toggle would capture fullscreen state instead.
        normalConstraintSet = ConstraintSet()
        normalConstraintSet.clone(rootLayout)

        fullscreenConstraintSet = ConstraintSet()
        fullscreenConstraintSet.clone(rootLayout)
        // Pins the player container to all four parent edges with MATCH_CONSTRAINT size, so it
        // fills the root.
        fullscreenConstraintSet.connect(
            R.id.mSuperPlayerViewLayout,
            ConstraintSet.TOP,
            ConstraintSet.PARENT_ID,
            ConstraintSet.TOP,
            0
        )
        fullscreenConstraintSet.connect(
            R.id.mSuperPlayerViewLayout,
            ConstraintSet.BOTTOM,
            ConstraintSet.PARENT_ID,
            ConstraintSet.BOTTOM,
            0
        )
        fullscreenConstraintSet.connect(
            R.id.mSuperPlayerViewLayout,
            ConstraintSet.START,
            ConstraintSet.PARENT_ID,
            ConstraintSet.START,
            0
        )
        fullscreenConstraintSet.connect(
            R.id.mSuperPlayerViewLayout,
            ConstraintSet.END,
            ConstraintSet.PARENT_ID,
            ConstraintSet.END,
            0
        )
        fullscreenConstraintSet.constrainWidth(
            R.id.mSuperPlayerViewLayout,
            ConstraintSet.MATCH_CONSTRAINT
        )
        fullscreenConstraintSet.constrainHeight(
            R.id.mSuperPlayerViewLayout,
            ConstraintSet.MATCH_CONSTRAINT
        )
        initPlayerViewConstraintSets()
    }

    private fun initPlayerViewConstraintSets() {
        // Same snapshot approach one level down: in fullscreen both the player view and the
        // control view are stretched over the container.
        playerViewNormalConstraintSet = ConstraintSet()
        playerViewNormalConstraintSet.clone(superPlayerViewLayout)
        playerViewFullscreenConstraintSet = ConstraintSet()
        playerViewFullscreenConstraintSet.clone(superPlayerViewLayout)
        playerViewFullscreenConstraintSet.connect(
            R.id.mXhAliPlayerView,
            ConstraintSet.TOP,
            ConstraintSet.PARENT_ID,
            ConstraintSet.TOP,
            0
        )
        playerViewFullscreenConstraintSet.connect(
            R.id.mXhAliPlayerView,
            ConstraintSet.BOTTOM,
            ConstraintSet.PARENT_ID,
            ConstraintSet.BOTTOM,
            0
        )
        playerViewFullscreenConstraintSet.connect(
            R.id.mXhAliPlayerView,
            ConstraintSet.START,
            ConstraintSet.PARENT_ID,
            ConstraintSet.START,
            0
        )
        playerViewFullscreenConstraintSet.connect(
            R.id.mXhAliPlayerView,
            ConstraintSet.END,
            ConstraintSet.PARENT_ID,
            ConstraintSet.END,
            0
        )
        playerViewFullscreenConstraintSet.connect(
            R.id.mXhAliPlayerControlView,
            ConstraintSet.TOP,
            ConstraintSet.PARENT_ID,
            ConstraintSet.TOP,
            0
        )
        playerViewFullscreenConstraintSet.connect(
            R.id.mXhAliPlayerControlView,
            ConstraintSet.BOTTOM,
            ConstraintSet.PARENT_ID,
            ConstraintSet.BOTTOM,
            0
        )
        playerViewFullscreenConstraintSet.connect(
            R.id.mXhAliPlayerControlView,
            ConstraintSet.START,
            ConstraintSet.PARENT_ID,
            ConstraintSet.START,
            0
        )
        playerViewFullscreenConstraintSet.connect(
            R.id.mXhAliPlayerControlView,
            ConstraintSet.END,
            ConstraintSet.PARENT_ID,
            ConstraintSet.END,
            0
        )
    }

    private fun setControlViewMargin(margin: Int) {
        // margin goes straight to setMargins, which takes pixels; setLayoutParams makes the change
        // take effect.
        val layoutParams = controlView.getLayoutParams() as ConstraintLayout.LayoutParams
        layoutParams.setMargins(margin, margin, margin, margin)
        controlView.setLayoutParams(layoutParams)
    }

    private fun setPlayerViewMargin(margin: Int) {
        val layoutParams = playerView.getLayoutParams() as ConstraintLayout.LayoutParams
        layoutParams.setMargins(margin, margin, margin, margin)
        playerView.setLayoutParams(layoutParams)
    }

    companion object {

        fun startActivity(
            context: Context,
            title: String,
            courseResourceId: String,
            resourceList: List<Resource>
        ) {
            val intent = Intent(context, XhAliPlayerActivity::class.java)
            // Starting an activity from a context that is not an Activity requires
            // FLAG_ACTIVITY_NEW_TASK.
            if (context !is Activity) {
                intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK
            }
            intent.putExtra("title", title)
            intent.putExtra("courseResourceId", courseResourceId)
            // Throws ClassCastException if the passed List is not Serializable; an ArrayList is.
            intent.putExtra("resourceList", resourceList as Serializable)
            context.startActivity(intent)
        }
    }
}

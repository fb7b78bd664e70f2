/*
 * Binds each participant row of the live class to its TRTC video and audio state. fillData shows
 * the current-speaker highlight and the name, sets the microphone icon and local mute, then
 * handles video. For the user's own row it starts or stops the local camera preview. For other
 * rows it starts or updates the remote stream, recording started streams on the bean through
 * setStreamStatus so later binds only redirect the view. Taps on a video tile are forwarded to
 * LiveCourseActivity, and a shown hand gesture is reported through OnHandleCompleteListener three
 * seconds later so the owner can clear it.
 */
package com.synolor.xinghuoxue.control.tab.learn.live

import android.content.Context
import android.os.Handler
import android.view.View
import com.ft.sdk.FTAutoTrack
import com.ft.sdk.garble.utils.TrackLog
import com.tencent.trtc.TRTCCloud
import com.synolor.common.basenew.adapter.CommomRvBindingAdapter
import com.synolor.common.network.bean.gf.LiveUseBean
import com.synolor.xinghuoxue.R
import com.synolor.xinghuoxue.databinding.ItemLiveUseListBinding

/**
 * 上课界面参会人员列表
 */
class LiveUserListAdapter(context: Context, dataList: List<LiveUseBean>, trtcCloud: TRTCCloud?) :
    CommomRvBindingAdapter<LiveUseBean, ItemLiveUseListBinding>(context, dataList) {
    /**
     * Gets the constructor argument in the init block below, because property initializers run
     * before init and the null here is replaced during construction. A null value makes every TRTC
     * call in this adapter a no-op.
     */
    private var trtcCloud: TRTCCloud? = null
    /**
     * Camera choice passed to startLocalPreview. It is shared by all rows and changed only through
     * setIsFrontCamera.
     */
    private var isFrontCamera = true
    override fun getItemLayoutId(): Int {
        return R.layout.item_live_use_list
    }

    override fun fillData(
        binding: ItemLiveUseListBinding,
        position: Int,
        itemData: LiveUseBean
    ) {
        TrackLog.e("previewMineToScreen", "fillData: " + itemData.isCurrent + "==position：" + position)
        if (itemData.isCurrent) {
            //需要点亮
            binding.mViewStr.visibility = View.VISIBLE
        } else {
            binding.mViewStr.visibility = View.GONE
        }
        binding.mTvName.text = itemData.name
        // Teacher rows show mTvTeacherName instead of mTvName, so the two views are never visible
        // together.
        if (itemData.isTeacher) {
            binding.mTvTeacherName.visibility = View.VISIBLE
            binding.mTvName.visibility = View.GONE
        } else {
            binding.mTvTeacherName.visibility = View.GONE
            binding.mTvName.visibility = View.VISIBLE
        }
        updateMicroState(binding, itemData)
        // On the own row, the preview starts only when isMuteVideoFlag is set and the own stream
        // is not already on the big screen (isPreviewMine). When the flag is clear, the preview is
        // stopped whatever isPreviewMine is.
        if (itemData.isMine) {
            //自己
            if (itemData.isMuteVideoFlag) {
                //视频可见，可播放，未在大屏
                if (!itemData.isPreviewMine) {
                    trtcCloud?.startLocalPreview(isFrontCamera, binding.mTXCloudVideoView)
                }
            } else {
                trtcCloud?.stopLocalPreview()
            }
        } else {
            //他人
            if(itemData.isTeacher){
                // true,老师有两个流，0 主流 2 辅流
                if(itemData.isTeacherBigViewShowSub){
                    //老师辅流在大屏上展示
                    if (itemData.getStreamStatus(0)) {
                        //如果已经开始播放,则直接更新展示/隐藏画面
                        trtcCloud?.updateRemoteView(itemData.userId, 0,binding.mTXCloudVideoView)
                    } else {
                        // The tile plays whichever teacher stream the big view is not showing:
                        // stream type 0 when the big view has the sub stream, type 2 otherwise.
                        trtcCloud?.startRemoteView(itemData.userId, 0,binding.mTXCloudVideoView)
                        // Marking the stream as started sends the next bind down the
                        // updateRemoteView path instead of starting it again. The flag lives on
                        // the bean, so it survives view recycling.
                        itemData.setStreamStatus(0, true)
                    }
                }else{
                    //老师主流在大屏上展示
                    if (itemData.getStreamStatus(2)) {
                        //如果已经开始播放,则直接更新展示/隐藏画面
                        trtcCloud?.updateRemoteView(itemData.userId, 2,binding.mTXCloudVideoView)
                    } else {
                        trtcCloud?.startRemoteView(itemData.userId, 2,binding.mTXCloudVideoView)
                        itemData.setStreamStatus(2, true)
                    }
                }
            }else{
                // Other students are played in the tile only when they are not already on the big
                // screen (isPreviewOther); otherwise the tile's video is left untouched.
                if (!itemData.isPreviewOther) {
                    if (itemData.getStreamStatus(0)) {
                        //如果已经开始播放,则直接更新展示/隐藏画面
                        trtcCloud?.updateRemoteView(itemData.userId, 0,binding.mTXCloudVideoView)
                    } else {
                        trtcCloud?.startRemoteView(itemData.userId, 0,binding.mTXCloudVideoView)
                        itemData.setStreamStatus(0, true)
                    }
                }
            }
        }
        // The listener is reassigned on every bind and captures this row's bean and position. Taps
        // do nothing while isMuteVideoFlag is clear. The context must be a LiveCourseActivity or
        // the cast throws ClassCastException. A bean flagged both teacher and mine triggers both
        // calls.
        binding.mTXCloudVideoView.setOnClickListener { view ->
            FTAutoTrack.trackViewOnClick(view)
            if (itemData.isMuteVideoFlag) {
                if (itemData.isTeacher) {
                    (context as LiveCourseActivity).updateTeacherRemoteView(itemData.userId, position)
                }
                if (itemData.isMine) {
                    (context as LiveCourseActivity).previewMineToScreen(itemData.userId, position)
                }
                if (!itemData.isMine && !itemData.isTeacher) {
                    (context as LiveCourseActivity).previewOtherToScreen(itemData.userId, position)
                }
            }
        }
        TrackLog.e("chat","isShowHandGif  ："+itemData.isShowHandGif+ ", position: "+position)
        if (itemData.isShowHandGif) {
            // 展示赞和鼓掌手势
            binding.mIvHandGif.visibility = View.VISIBLE
            // Handler() uses the calling thread's looper, which is the main thread during binding.
            // After 3000 ms the listener receives this position. Each bind while the flag is set
            // posts another callback.
            Handler().postDelayed(
                { notifyHandleComplete(position)}, 3000
            )
        } else {
            binding.mIvHandGif.visibility = View.GONE
        }
    }

    /**
     * Linear scan that returns the first teacher row with its index, or null when no row is a
     * teacher.
     */
    fun getTeacherUserIdAndPosition(): Pair<LiveUseBean, Int>? {
        val max = dataList.size
        for(i in 0 until max){
            if (dataList[i].isTeacher) {
                return Pair(dataList[i], i)
            }
        }
        return null
    }

    /**
     * For the user's own row the flag also drives the SDK: isMuteAudioFlag true calls
     * muteLocalAudio(false) and shows icon_live_mute, while false mutes local audio and shows
     * icon_live_nute_close. Other rows only change the icon.
     */
    private fun updateMicroState(holderBinding: ItemLiveUseListBinding, liveUseBean: LiveUseBean) {
        if (liveUseBean.isMuteAudioFlag) {
            if (liveUseBean.isMine) {
                trtcCloud?.muteLocalAudio(false)
            }
            //打开麦克风
            holderBinding.ivMicro.setImageResource(R.drawable.icon_live_mute)
        } else {
            if (liveUseBean.isMine) {
                trtcCloud?.muteLocalAudio(true)
            }
            holderBinding.ivMicro.setImageResource(R.drawable.icon_live_nute_close)
        }
    }

    init {
        this.trtcCloud = trtcCloud
    }


    /**
     * notifyDataSetChanged rebinds every row, so the own row's startLocalPreview runs again with
     * the new camera whenever its preview conditions hold.
     */
    fun setIsFrontCamera(isFrontCamera: Boolean) {
        this.isFrontCamera = isFrontCamera
        notifyDataSetChanged()
    }

    private var handleCompleteListener: OnHandleCompleteListener? = null

    fun setOnHandleCompleteListener(onHandleCompleteListener: OnHandleCompleteListener) {
        this.handleCompleteListener = onHandleCompleteListener
    }

    private fun notifyHandleComplete(position: Int){
        handleCompleteListener?.onHandleComplete(position)
    }

    /**
     * Receives the row position when that row's three-second hand-gesture display ends.
     */
    interface OnHandleCompleteListener {
        fun onHandleComplete(position: Int)
    }

}

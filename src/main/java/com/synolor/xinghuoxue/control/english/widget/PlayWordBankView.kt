/*
 * Wraps a single play button that streams an audio clip through a MediaPlayerProxy2 and pulses the
 * button while the clip plays. The caller supplies the clip with setAudioUrl and can block
 * playback with setCanPlay. A click, or a direct startPlay call, resolves the URL with
 * getFileCompleteUrl and opens it. The proxy reports back through mediaListener, which starts the
 * scale animation on start and clears it on error, completion, pause or stop.
 */
package com.synolor.xinghuoxue.control.english.widget

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.RelativeLayout
import androidx.databinding.DataBindingUtil
import com.ft.sdk.FTAutoTrack
import com.synolor.common.player.MediaPlayerProxy2
import com.synolor.common.util.XToast
import com.synolor.common.util.ext.getFileCompleteUrl
import com.synolor.framework.util.AnimationUtil
import com.synolor.xinghuoxue.R
import com.synolor.xinghuoxue.databinding.PlayWordBankViewBinding

class PlayWordBankView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) : RelativeLayout(context, attrs, defStyleAttr) {

  private val context : Context = getContext()
  private var binding: PlayWordBankViewBinding? = null

  private var player: MediaPlayerProxy2? = null

  private var audioUrl : String? = null

  private var canPlay = true

  /**
   * Drives the button animation from the player's reported state, so the pulse follows actual
   * playback rather than the click.
   */
  private val mediaListener: MediaPlayerProxy2.IMediaPlayerProxyListener2 = object : MediaPlayerProxy2.IMediaPlayerProxyListener2 {
    override fun onStarted() {
      // canPlay is checked again here because it can be switched off between openAudio and the
      // start callback.
      if (canPlay){
        AnimationUtil.scalePlayMyRecord(context, binding?.ivPlay)
      }
    }

    override fun onPrepared() {}
    override fun onError() {
      XToast.show(context, "播放错误", null)
      binding!!.ivPlay.clearAnimation()
    }

    override fun onCompleted() {
      binding!!.ivPlay.clearAnimation()
    }

    override fun onPaused() {
      binding!!.ivPlay.clearAnimation()
    }

    override fun onStopped() {
      binding!!.ivPlay.clearAnimation()
    }
  }

  init {
    initView()
  }

  private fun initView() {
    // Runs once from init, so binding and player exist before any setter, click or listener uses
    // binding!!.
    binding = DataBindingUtil.inflate(LayoutInflater.from(context), R.layout.play_word_bank_view, this, true)

    player = MediaPlayerProxy2()
    player?.setListener(mediaListener)

    binding!!.ivPlay.setOnClickListener(object : OnSingleClickWordbankListener() {
      override fun onSingleClick(v: View?) {
        FTAutoTrack.trackViewOnClick(javaClass, v)
        startPlay()
      }
    })

  }

  fun setAudioUrl(audioUrl: String?) {
    this.audioUrl = audioUrl
  }

  fun setCanPlay(canPlay: Boolean) {
    this.canPlay = canPlay
  }

  fun setPlayImage(imageResId: Int) {
    binding!!.ivPlay.setImageResource(imageResId)
  }

  fun startPlay(){
    if (canPlay) {
      // Null and "" both count as having no resource; a toast is shown and the player is left
      // untouched.
      if (audioUrl == null || audioUrl!!.isEmpty()) {
        XToast.show(context, "暂无播放资源", null)
        return
      }
      player?.openAudio(getFileCompleteUrl(audioUrl))
    }
  }

  fun stopPlay(){
    player?.stopPlay()
  }

}

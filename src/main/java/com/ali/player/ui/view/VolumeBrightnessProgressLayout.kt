package com.ali.player.ui.view

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.ImageView
import android.widget.ProgressBar
import android.widget.RelativeLayout
import cn.jzvd.R

/**
 * Overlay that shows the volume or brightness being set by a swipe: an icon and a 0-100 bar. It covers the player,
 * so its height is the span of a full swipe; hidden it stays laid out (invisible) to keep that height.
 */
class VolumeBrightnessProgressLayout @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : RelativeLayout(context, attrs, defStyleAttr) {

    private val icon: ImageView
    private val progressBar: ProgressBar
    private val hideTask = Runnable { visibility = INVISIBLE }

    init {
        LayoutInflater.from(context).inflate(R.layout.ali_player_volume_brightness_progress, this)
        icon = findViewById(R.id.ali_player_gesture_icon)
        progressBar = findViewById(R.id.ali_player_gesture_bar)
    }

    fun setProgress(progress: Int) {
        progressBar.progress = progress.coerceIn(0, progressBar.max)
    }

    fun setImageResource(resId: Int) {
        icon.setImageResource(resId)
    }

    /** Shows the overlay; it hides itself once the swipe has paused for HIDE_DELAY_MS. */
    fun show() {
        visibility = VISIBLE
        removeCallbacks(hideTask)
        postDelayed(hideTask, HIDE_DELAY_MS)
    }

    private companion object {
        const val HIDE_DELAY_MS = 1000L
    }
}

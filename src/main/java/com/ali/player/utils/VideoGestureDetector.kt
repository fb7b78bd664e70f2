package com.ali.player.utils

import android.app.Activity
import android.content.Context
import android.content.ContextWrapper
import android.media.AudioManager
import android.provider.Settings
import android.view.MotionEvent
import kotlin.math.abs

/**
 * Turns a one-finger swipe on the player into one gesture, chosen by its first move: sideways seeks, up and down on
 * the left half sets the window's brightness, on the right half the music volume. Values run from where the swipe
 * began (reset) by the share of the span the finger has covered.
 */
class VideoGestureDetector(private val context: Context) {

    interface VideoGestureListener {
        /** The window brightness now set, 0.01-1. */
        fun onBrightnessGesture(newBrightness: Float)

        /** The music volume now set, in percent of its maximum. */
        fun onVolumeGesture(volumeProgress: Float)

        /** The seek bar progress (0-100) the swipe points at. */
        fun onSeekGesture(progress: Int)
    }

    private val audioManager = context.getSystemService(Context.AUDIO_SERVICE) as AudioManager
    private var listener: VideoGestureListener? = null
    private var mode = NONE
    private var viewWidth = 0
    private var startProgress = 0
    private var startVolume = 0
    private var startBrightness = 0f

    fun setVideoGestureListener(listener: VideoGestureListener?) {
        this.listener = listener
    }

    /** Starts a new swipe on a view [viewWidth] wide whose seek bar stands at [progress]. */
    fun reset(viewWidth: Int, progress: Int) {
        this.viewWidth = viewWidth
        startProgress = progress
        startVolume = audioManager.getStreamVolume(AudioManager.STREAM_MUSIC)
        startBrightness = currentBrightness()
        mode = NONE
    }

    /** Follows the swipe from [downEvent] to [moveEvent]; [height] is the span of a full up-down swipe. */
    fun check(height: Int, downEvent: MotionEvent, moveEvent: MotionEvent, distanceX: Float, distanceY: Float) {
        if (mode == NONE) {
            mode = when {
                abs(distanceX) >= abs(distanceY) -> SEEK
                downEvent.x < viewWidth / 2f -> BRIGHTNESS
                else -> VOLUME
            }
        }
        val swipeUp = downEvent.y - moveEvent.y
        when (mode) {
            SEEK -> if (viewWidth > 0) {
                val progress = startProgress + (moveEvent.x - downEvent.x) / viewWidth * MAX_PROGRESS
                listener?.onSeekGesture(progress.toInt().coerceIn(0, MAX_PROGRESS))
            }
            BRIGHTNESS -> if (height > 0) {
                val brightness = (startBrightness + swipeUp / height).coerceIn(MIN_BRIGHTNESS, 1f)
                activity()?.window?.let { window ->
                    window.attributes = window.attributes.apply { screenBrightness = brightness }
                }
                listener?.onBrightnessGesture(brightness)
            }
            VOLUME -> if (height > 0) {
                val max = audioManager.getStreamMaxVolume(AudioManager.STREAM_MUSIC)
                val volume = (startVolume + swipeUp / height * max).toInt().coerceIn(0, max)
                audioManager.setStreamVolume(AudioManager.STREAM_MUSIC, volume, 0)
                listener?.onVolumeGesture(if (max == 0) 0f else volume * 100f / max)
            }
        }
    }

    /** The window's own brightness, else the system setting's. */
    private fun currentBrightness(): Float {
        val own = activity()?.window?.attributes?.screenBrightness ?: -1f
        if (own >= 0f) return own
        val system = Settings.System.getInt(context.contentResolver, Settings.System.SCREEN_BRIGHTNESS, 128)
        return system / 255f
    }

    private fun activity(): Activity? {
        var current: Context? = context
        while (current is ContextWrapper) {
            if (current is Activity) return current
            current = current.baseContext
        }
        return null
    }

    private companion object {
        const val NONE = 0
        const val SEEK = 1
        const val BRIGHTNESS = 2
        const val VOLUME = 3
        const val MAX_PROGRESS = 100
        const val MIN_BRIGHTNESS = 0.01f
    }
}

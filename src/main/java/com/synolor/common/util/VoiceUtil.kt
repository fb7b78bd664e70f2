/*
 * Checks the media (music) stream volume and shows a short toast asking the user to turn up the
 * volume, but only when that volume is zero.
 */
package com.synolor.common.util

import android.content.Context
import android.media.AudioManager
import android.widget.Toast

/**
 * 声音工具
 */
object VoiceUtil {

    @JvmStatic
    fun toastSilent(context: Context) {
        // If the audio service is not available, nothing is shown.
        val mAudioManager = context.getSystemService(Context.AUDIO_SERVICE) as AudioManager?
        if (mAudioManager != null) {
            val currentVolume = mAudioManager.getStreamVolume(AudioManager.STREAM_MUSIC)
            if (currentVolume == 0) {
                XToast.show(context, "请打开手机音量", null, Toast.LENGTH_SHORT, 1)
            }
        }
    }

}

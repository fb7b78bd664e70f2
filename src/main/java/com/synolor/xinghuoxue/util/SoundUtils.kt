/*
 * Plays short sound effects through one shared SoundPool. initSoundPool builds the pool, loadSound
 * maps each raw resource ID to its sample ID in soundIdMap, playSound plays a mapped sample, and
 * releaseSound unloads samples and frees the pool once the map is empty. soundPool is lateinit, so
 * initSoundPool must run before the other methods.
 */
package com.synolor.xinghuoxue.util

import android.content.Context
import android.media.AudioAttributes
import android.media.AudioManager
import android.media.SoundPool

object SoundUtils {

    private lateinit var soundPool: SoundPool

    private val soundIdMap: MutableMap<Int, Int> = mutableMapOf()

    private var initialized = false

    /**
     * The initialized flag makes repeated calls keep the existing pool, which allows at most five
     * streams at once.
     */
    fun initSoundPool() {
        if (initialized) {
            return
        }
        initialized = true

        val audioAttributes = AudioAttributes.Builder()
            .setContentType(AudioAttributes.CONTENT_TYPE_SONIFICATION)
            .setLegacyStreamType(AudioManager.STREAM_MUSIC)
            .setUsage(AudioAttributes.USAGE_MEDIA).build()

        soundPool = SoundPool.Builder()
            .setAudioAttributes(audioAttributes).setMaxStreams(5).build()
    }

    fun loadSound(context: Context, resIds: List<Int>) {
        for (resId in resIds) {
            // load returns a sample ID right away while decoding continues in the background, so a
            // sound played immediately after loading may not be heard yet.
            val id = soundPool.load(context.applicationContext, resId, 1)
            soundIdMap[resId] = id
        }
    }

    fun playSound(context: Context, resId: Int) {
        // 设置音效音量
        val soundVolume = 1f

        val id = soundIdMap[resId]
        // A resource that was never loaded, or was already released, is silently skipped;
        // otherwise the sample plays once at full volume and normal rate.
        if (id != null) {
            soundPool.play(
                id,
                soundVolume,
                soundVolume,
                1,
                0,
                1f
            )
        }
    }

    fun releaseSound(resIds: List<Int>) {
        for (resId in resIds) {
            soundIdMap.remove(resId)?.let { soundPool.unload(it) }
        }
        // The pool is released only after the last mapped sample is removed, and resetting
        // initialized lets a later initSoundPool build a new pool.
        if (soundIdMap.isEmpty()) {
            soundPool.release()
            initialized = false
        }
    }
}

/*
 * Adapts the Aliyun player's six listener interfaces into one abstract class whose empty open
 * hooks subclasses override as needed. Each SDK callback forwards to a hook. Info events are
 * logged and split, so position and buffered-position updates get their own hooks, with a null
 * value turned into 0. State changes are cached in currentState before the hook runs, so an
 * override reading it sees the new state. One instance is meant to fill all six listener slots, as
 * XhAliPlayerView does.
 */
package com.ali.player

import com.aliyun.player.IPlayer
import com.aliyun.player.bean.ErrorInfo
import com.aliyun.player.bean.InfoBean
import com.aliyun.player.bean.InfoCode
import com.ft.sdk.garble.utils.TrackLog

/**
 * 阿里云Android播放器相关的一些回调
 */
abstract class OnAliPlayerInfoListener : IPlayer.OnErrorListener, IPlayer.OnPreparedListener, IPlayer.OnCompletionListener,
    IPlayer.OnInfoListener, IPlayer.OnLoadingStatusListener, IPlayer.OnStateChangedListener {

    override fun onCompletion() {
        onAliCompletion()
    }

    open fun onAliCompletion() { }

    override fun onError(errorInfo: ErrorInfo?) {
        onAliError(errorInfo)
    }

    open fun onAliError(errorInfo: ErrorInfo?) { }

    override fun onPrepared() {
        onAliPrepared()
    }
    open fun onAliPrepared() { }

    override fun onInfo(infoBean: InfoBean?) {
        val value = infoBean?.code
        val message = infoBean?.extraMsg
        val extraValue = infoBean?.extraValue

        TrackLog.e("onInfo-->", "$message $value $extraValue")
        // Any code other than the two position codes, including a null code, goes to the
        // three-argument onInfo overload, which has a different signature and so does not call
        // this method again.
        when(value) {
            InfoCode.CurrentPosition -> { onCurrentPositionUpdate(extraValue ?:0L) }
            InfoCode.BufferedPosition -> { onBufferedPositionUpdate(extraValue ?: 0L) }
            else -> {
                onInfo(value, message, extraValue ?: 0L)
            }
        }
    }

    open fun onCurrentPositionUpdate(position: Long) {}
    open fun onBufferedPositionUpdate(bufferedPosition: Long) {}
    open fun onInfo(code: InfoCode?, msg: String?, value: Long) {}


    override fun onLoadingEnd() {
        onAliLoadingEnd()
    }
    open fun onAliLoadingEnd() {}

    override fun onLoadingProgress(percent: Int, netSpeed: Float) {
        onAliLoadingProgress(percent, netSpeed)
    }
    open fun onAliLoadingProgress(percent: Int, netSpeed: Float) { }

    override fun onLoadingBegin() {
        // The SDK's begin event maps to a hook named Start, not Begin.
        onAliLoadingStart()
    }
    open fun onAliLoadingStart(){ }


    override fun onStateChanged(newState: Int) {
        this.currentState = newState
        onCurrentStateChanged(newState)
    }
    open fun onCurrentStateChanged(status: Int){ }
    /**
     * Holds STATE_IDLE until the first onStateChanged. It is publicly settable, so callers can
     * overwrite it.
     */
    var currentState: Int = STATE_IDLE

    /**
     * Plain Int codes, compared against the newState values received in onStateChanged.
     */
    companion object {
        /**
         * 空闲
         */
        const val STATE_IDLE: Int = 0

        /**
         * 初始化完成
         */
        const val STATE_INITIALIZED: Int = 1

        const val STATE_PREPARED: Int = 2
        const val STATE_STARTED: Int = 3

        /**
         * 暂停播放
         */
        const val STATE_PAUSED: Int = 4

        /**
         * 停止
         */
        const val STATE_STOPPED: Int = 5

        /**
         * 播放完成
         */
        const val STATE_COMPLETION: Int = 6

        /**
         * 播放失败
         */
        const val STATE_ERROR: Int = 7
    }
}

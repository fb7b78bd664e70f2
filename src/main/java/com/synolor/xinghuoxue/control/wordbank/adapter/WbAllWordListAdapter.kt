/*
 * Shows the full word list, with a mastered icon and a play button on each row, and plays one
 * word's audio at a time through a single shared media player. The only playback state is
 * playingWordId. togglePlayWord sets it and starts playback, and the player's stop, pause,
 * complete and error callbacks clear it through onPlaybackStopped. Each change rebinds only the
 * affected row with notifyItemChanged, so fillData redraws that row's play indicator by comparing
 * its wordId with the field. Hosts call stopCurrentAudio to silence playback, and release to clear
 * the id and release the player.
 */
package com.synolor.xinghuoxue.control.wordbank.adapter

import android.content.Context
import android.view.View
import com.synolor.common.basenew.adapter.CommomRvBindingAdapter
import com.synolor.common.basenew.adapter.CommomRvViewHolder
import com.synolor.common.network.bean.gf.WordRecordsBean
import com.synolor.common.player.MediaPlayerProxy
import com.synolor.common.util.XToast
import com.synolor.common.util.ext.getFileCompleteUrl
import com.synolor.common.util.ext.gone
import com.synolor.common.util.ext.visible
import com.synolor.xinghuoxue.R
import com.synolor.xinghuoxue.databinding.WbItemAllWordListBinding

/**
 * 自定义词库管理 ： 全部单词
 */
class WbAllWordListAdapter(context: Context, dataList: MutableList<WordRecordsBean>) :
    CommomRvBindingAdapter<WordRecordsBean, WbItemAllWordListBinding>(context, dataList) {

    /**
     * Word id of the row whose audio is playing, or null. fillData reads it on every bind, so it
     * must be updated before the row is notified.
     */
    private var playingWordId: String? = null

    private val mediaPlayer: MediaPlayerProxy by lazy { createMediaPlayer() }
    /**
     * onStarted redraws the playing row. Stop, pause, complete, error and format-error callbacks
     * all go through onPlaybackStopped, and the two error callbacks also show a toast.
     */
    private val playerListener = object : MediaPlayerProxy.IMediaPlayerProxyListener {
        override fun onPrepared() = Unit

        override fun onStarted() {
            refreshPlayingItem()
        }

        override fun onStopped() = onPlaybackStopped()

        override fun onPaused() = onPlaybackStopped()

        override fun onCompleted() = onPlaybackStopped()

        override fun onError() {
            onPlaybackStopped()
            XToast.show(context, "播放错误", null)
        }

        override fun onSeekCompleted() = Unit

        override fun onMediaFormatError() {
            onPlaybackStopped()
            XToast.show(context, "播放错误", null)
        }
    }

    /**
     * Reading mediaPlayer here forces the lazy delegate, so the player is created and given its
     * listener when the adapter is built.
     */
    init {
        mediaPlayer.setListener(playerListener)
    }

    override fun fillData(
        binding: WbItemAllWordListBinding,
        position: Int,
        itemData: WordRecordsBean
    ) {
        binding.tvWord.text = itemData.name

        // Only the first row shows the top spacer.
        if (position == 0) {
            binding.viewSpace.visible()
        } else {
            binding.viewSpace.gone()
        }
        //单词 掌握状态
        if (itemData.mastered) {
            binding.ivStatus.visibility = View.VISIBLE
        } else {
            binding.ivStatus.visibility = View.GONE
        }

        //播放状态
        if (itemData.wordId == playingWordId) {
            // The indicator is set from playingWordId on every bind, because a reused view may
            // still show another word's play state.
            binding.mPlayYellowAudioView.onStartPlay()
        } else {
            binding.mPlayYellowAudioView.onStopOrCompletePlay()
        }

        // The listener is replaced on each bind so it captures this row's current item, not one
        // from an earlier binding.
        binding.mPlayYellowAudioView.setOnPlayListener {
            togglePlayWord(itemData)
        }
    }

    override fun onViewRecycled(holder: CommomRvViewHolder<WbItemAllWordListBinding>) {
        // The view is reset to the stopped look without stopping playback. If its item is still
        // playing, the next bind restores the indicator from playingWordId.
        holder.binding.mPlayYellowAudioView.onStopOrCompletePlay()
        super.onViewRecycled(holder)
    }

    fun release() {
        playingWordId = null
        mediaPlayer.release()
    }

    fun stopCurrentAudio() {
        // The id is saved before it is cleared, so the stopped row can still be found and redrawn.
        // Because it is cleared before stop(), a stop callback from the player finds null and
        // redraws nothing more.
        val stoppedWordId = playingWordId
        playingWordId = null
        mediaPlayer.stop()
        refreshItemByWordId(stoppedWordId)
    }

    private fun resolveAudioUrl(itemData: WordRecordsBean): String {
        // audioUrl is used unless it is null or blank, then pronunciationMp3Url, then an empty
        // string. For example, an audioUrl of "  " falls back to the mp3 URL.
        return itemData.audioUrl?.takeIf { it.isNotBlank() } ?: itemData.pronunciationMp3Url.orEmpty()
    }

    /**
     * @return 单词发声需要用的播放器
     */
    private fun createMediaPlayer(): MediaPlayerProxy {
        return MediaPlayerProxy.newInstance()
    }

    private fun refreshPlayingItem() {
        refreshItemByWordId(playingWordId)
    }

    private fun refreshItemByWordId(wordId: String?) {
        // Null or empty means nothing was playing, so no row needs redrawing.
        if (wordId.isNullOrEmpty()) {
            return
        }
        // Linear search by wordId. Only the first matching row is redrawn.
        val index = dataList.indexOfFirst { it.wordId == wordId }
        if (index == -1) {
            return
        }
        notifyItemChanged(index)
    }

    private fun togglePlayWord(itemData: WordRecordsBean) {
        // Tapping the word that is playing stops it. Tapping any other word stops the current one
        // first.
        if (playingWordId == itemData.wordId) {
            stopCurrentAudio()
            return
        }

        stopCurrentAudio()
        val audioUrl = resolveAudioUrl(itemData)
        // With no URL the method returns after the toast. Playback was already stopped above, so
        // nothing is left playing.
        if (audioUrl.isBlank()) {
            XToast.show(context, "当前单词暂时没有音频哦~", null)
            return
        }

        // The id is set and the row redrawn before playUrl, so the indicator shows at once.
        // onStarted redraws the same row again.
        playingWordId = itemData.wordId
        refreshPlayingItem()
        mediaPlayer.playUrl(audioUrl.getFileCompleteUrl())
    }

    private fun onPlaybackStopped() {
        val finishedWordId = playingWordId
        playingWordId = null
        refreshItemByWordId(finishedWordId)
    }

    override fun getItemLayoutId(): Int {
        return R.layout.wb_item_all_word_list
    }
}

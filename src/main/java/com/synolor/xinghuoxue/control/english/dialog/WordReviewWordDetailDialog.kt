/*
 * Shows a pageable dialog of word-review entries in a ViewPager2, with previous and next arrows,
 * audio playback for each word and a collect or uncollect toggle. The adapter reports collect and
 * play taps back with the item and its position. Collect requests go through WordReviewViewModel,
 * and its LiveData results update the favoriteId of the wordList item at collectPosition, refresh
 * that page and call the optional collect listener. Audio uses one MediaPlayerProxy whose
 * callbacks move playPosition into playingPosition on start and clear that item's isPlaying flag
 * when playback stops, pauses, completes or fails. Changing page, by swipe or by arrow, recomputes
 * which arrows are visible.
 */
package com.synolor.xinghuoxue.control.english.dialog

import android.app.Activity
import android.os.Bundle
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.ViewModelProviders
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.widget.ViewPager2
import com.ft.sdk.FTAutoTrack
import com.synolor.common.base.view.fragment.BaseDialogFragment
import com.synolor.common.network.bean.response.gf.WordReviewCommonReq
import com.synolor.common.network.bean.response.gf.WordReviewListResp
import com.synolor.common.player.MediaPlayerProxy
import com.synolor.common.util.FileUrlUtils
import com.synolor.common.util.XToast
import com.synolor.common.util.ext.gone
import com.synolor.common.util.ext.visible
import com.synolor.xinghuoxue.R
import com.synolor.xinghuoxue.control.english.adapter.WrWordDetailDialogVpAdapter
import com.synolor.xinghuoxue.control.english.viewModel.WordReviewViewModel
import com.synolor.xinghuoxue.databinding.WrDialogWordDetailBinding

/**
 * 单词复习-->单词详情弹窗
 */
class WordReviewWordDetailDialog(
    private val activity: Activity? = null, private var wordList: List<WordReviewListResp> = emptyList(), private var currentPosition: Int = 0,
    private val mTextbookWordExerciseId: String = "", private val isShowLeftCardView: Boolean = true
) : BaseDialogFragment(), View.OnClickListener {

    /**
     * Created in onViewCreated and stopped, released and nulled in onDestroyView, so it lives only
     * as long as the view.
     */
    private var mediaPlayer: MediaPlayerProxy? = null
    /**
     * Set true by onStarted and false by onPaused or resetPlaying; handlePlayAudio reads it to
     * choose between stopping the current track and starting a new one.
     */
    private var isPlaying = false
    private var binding: WrDialogWordDetailBinding? = null
    private var vpAdapter: WrWordDetailDialogVpAdapter? = null
    /**
     * Lazily obtained from ViewModelProviders and scoped to this fragment, so it is created on
     * first access, when observeCollectResults runs in onViewCreated.
     */
    private val viewModel by lazy {
        ViewModelProviders.of(this).get(WordReviewViewModel::class.java)
    }
    /**
     * Called after a collect or uncollect request succeeds; it is registered through
     * setOnCollecStatusListener.
     */
    private var collectStatusListener: (() -> Unit)? = null
    //播放的音频对应的条目索引
    private var playPosition = -1
    //当前正在播放的条目索引
    private var playingPosition = -1
    //收藏/取消收藏请求对应的条目索引
    private var collectPosition = -1


    override fun getNavigationBarColor(): Int? {
        return 0
    }

    override fun isCutoutEnable(): Boolean {
        return true
    }

    override fun isContentFillStatusBar(): Boolean {
        return true
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        binding = DataBindingUtil.inflate<WrDialogWordDetailBinding>(
            inflater,
            R.layout.wr_dialog_word_detail, container, false
        )
        return binding!!.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        mediaPlayer = MediaPlayerProxy.newInstance()
        mediaPlayer?.setListener(playerListener)
        // Sets the arrow visibility for the starting currentPosition before the pager is attached.
        updateNavButtons(false)
        binding?.apply {
            ivClose.setOnClickListener(this@WordReviewWordDetailDialog)
            ivPrevWord.setOnClickListener(this@WordReviewWordDetailDialog)
            ivNextWord.setOnClickListener(this@WordReviewWordDetailDialog)

            // Falls back to the hosting activity when the constructor got none; flag changes made
            // here to wordList items are shown by calling notifyItemChanged on this adapter.
            vpAdapter = WrWordDetailDialogVpAdapter(activity ?: requireActivity(), wordList, isShowLeftCardView)
            viewPager2.adapter = vpAdapter
            // ViewPager2 keeps its pages in an inner RecyclerView as its first child; clearing
            // that view's item animator stops notifyItemChanged from animating a page when its
            // playing or collect state changes.
            val recyclerView = viewPager2.getChildAt(0) as RecyclerView
            recyclerView.itemAnimator = null
            // Jumps without animation to the word the dialog was opened on, so a currentPosition
            // of 3 shows the fourth word at once.
            viewPager2.setCurrentItem(currentPosition, false)
            viewPager2.registerOnPageChangeCallback(object : ViewPager2.OnPageChangeCallback() {
                override fun onPageSelected(position: Int) {
                    super.onPageSelected(position)
                    // Keeps currentPosition in step with swipes, so the arrows and the next arrow
                    // click start from the page being shown.
                    currentPosition = position
                    updateNavButtons()
                    //如果正在播放音频，则重置播放状态
                    if (isPlaying) {
                        resetPlaying()
                    }
                }
            })

            vpAdapter?.setCollectListener { itemData, position ->
                toggleCollect(itemData, position!!)
            }
            vpAdapter?.setPlayAudioListener { itemData, position ->
                handlePlayAudio(itemData, position!!)
            }


        }

        observeCollectResults()


    }

    private val playerListener = object : MediaPlayerProxy.IMediaPlayerProxyListener {
        override fun onPrepared() {

        }

        // Copies the requested playPosition into playingPosition only once playback has really
        // started, so the playing state goes to the page that was tapped; the bounds check keeps
        // the index inside wordList.
        override fun onStarted() {
            isPlaying = true
            playingPosition = playPosition
            if (wordList?.isNotEmpty() == true && playingPosition < wordList.size) {
                wordList[playingPosition].isPlaying = true
                vpAdapter?.notifyItemChanged(playingPosition)
            }
        }

        // resetPlaying clears isPlaying only when an item is marked, so the flag is cleared here
        // first to cover a pause with no marked item.
        override fun onPaused() {
            isPlaying = false
            resetPlaying()
        }

        override fun onStopped() {
            resetPlaying()
        }

        override fun onCompleted() {
            resetPlaying()
        }

        override fun onSeekCompleted() {
            resetPlaying()
        }

        override fun onError() {
            resetPlaying()
        }

        override fun onMediaFormatError() {
            resetPlaying()
        }

    }

    /**
     * 处理收藏/取消收藏
     */
    private fun toggleCollect(itemData: WordReviewListResp, position: Int) {
        // With no exercise id, no request is sent and the tap does nothing.
        if (mTextbookWordExerciseId.isEmpty()) {
            return
        }
        // Saved so that the asynchronous result handled in observeCollectResults knows which item
        // to update.
        collectPosition = position
        val req = WordReviewCommonReq(mTextbookWordExerciseId, itemData.wordId ?: "")
        //有收藏的favoriteId 则执行 取消收藏
        if (!itemData.favoriteId.isNullOrEmpty()) {
            // A non-empty favoriteId means the word is already collected, so this branch cancels
            // it; the other branch adds it.
            viewModel.requestCancelCollectWord(req)
        } else {
            viewModel.requestAddCollectWord(req)
        }
    }

    /**
     * 订阅收藏结果
     */
    private fun observeCollectResults() {
        //添加收藏结果
        viewModel.mAddCollectLiveData.observe(this) { pair ->
            if (pair.first != null) {
                // Setting favoriteId to the wordId makes the next toggle on this item take the
                // cancel branch.
                wordList[collectPosition].apply {
                    favoriteId = wordId
                }
                vpAdapter?.notifyItemChanged(collectPosition)
                collectStatusListener?.invoke()
            }

            // pair.second carries a message from the request and is shown whether or not
            // pair.first is set.
            if (!TextUtils.isEmpty(pair.second)) {
                XToast.show(activity, pair.second as String, null)
            }
        }
        //取消收藏结果
        viewModel.mCancelCollectLiveData.observe(this) { pair ->
            if (pair.first != null && pair.first != null) {
                wordList[collectPosition].apply {
                    // An empty favoriteId marks the word as not collected, so the next toggle adds
                    // it again.
                    favoriteId = ""
                }
                vpAdapter?.notifyItemChanged(collectPosition)
                collectStatusListener?.invoke()

            }

            if (!TextUtils.isEmpty(pair.second)) {
                XToast.show(activity, pair.second as String, null)
            }
        }
    }


    private fun updateNavButtons(smoothScroll: Boolean = true) {
        binding?.apply {
            // With zero or one word, neither arrow is shown.
            if (wordList.size < 2) {
                ivPrevWord?.gone()
                ivNextWord?.gone()
            } else {
                // For a list of 5 words, position 0 shows only the next arrow, position 4 shows
                // only the previous arrow, and positions 1 to 3 show both.
                when (currentPosition) {
                    //第一个，向左按钮不显示
                    0 -> {
                        ivPrevWord?.gone()
                        ivNextWord?.visible()
                    }
                    //最后一个，向右按钮不显示
                    wordList.size - 1 -> {
                        ivPrevWord?.visible()
                        ivNextWord?.gone()
                    }
                    //中间，显示全部按钮
                    else -> {
                        ivPrevWord?.visible()
                        ivNextWord?.visible()
                    }

                }
            }

        }

    }


    override fun onClick(v: View?) {
        // Reports the click to FTAutoTrack before handling it.
        FTAutoTrack.trackViewOnClick(v)
        when (v?.id) {
            R.id.iv_close -> dismiss()
            R.id.iv_prev_word -> {
                // This is reachable only while the previous arrow is visible, and updateNavButtons
                // hides that arrow at position 0.
                currentPosition--
                updateNavButtons()
                // Moving the pager also fires onPageSelected, which stores the same position again
                // and resets any playing item.
                binding?.viewPager2?.setCurrentItem(currentPosition, true)
            }
            R.id.iv_next_word -> {
                currentPosition++
                updateNavButtons()
                binding?.viewPager2?.setCurrentItem(currentPosition, true)
            }
        }
    }


    private fun resetPlaying() {
        // A playingPosition of -1 means no item is marked, so any stop or error callback after the
        // first one does nothing.
        if (wordList?.isNotEmpty() == true && playingPosition < wordList.size && playingPosition != -1) {
            isPlaying = false
            wordList[playingPosition]?.isPlaying = false
            vpAdapter?.notifyItemChanged(playingPosition)
            playingPosition = -1
        }
    }


    /**
     * Tapping the word that is already playing stops it, tapping another word while one plays
     * stops it and starts the new word, and otherwise the tapped word starts playing.
     */
    fun handlePlayAudio(itemData: WordReviewListResp, position: Int) {
        if (itemData.pronunciation.isNullOrEmpty()) {
            XToast.show(activity, "暂无音频", null)
            return
        }

        // Stored before playback begins so that onStarted can mark this item once the player
        // starts.
        playPosition = position
        if (isPlaying) {
            if (position == playingPosition) {
                mediaPlayer?.stop()
            } else {
                mediaPlayer?.stop()
                // FileUrlUtils.getFileUrl turns the stored pronunciation into the URL passed to
                // the player.
                mediaPlayer?.playUrl(FileUrlUtils.getFileUrl(itemData.pronunciation))
            }
        } else {
            //未播放，直接播放
            mediaPlayer?.playUrl(FileUrlUtils.getFileUrl(itemData.pronunciation), 1.0f)
        }
    }


    override fun onDestroyView() {
        // Stops and releases the player before the view is destroyed; nulling it turns later
        // mediaPlayer?. calls into no-ops.
        mediaPlayer?.stop()
        mediaPlayer?.release()
        mediaPlayer = null
        super.onDestroyView()
    }

    /**
     * Replaces any earlier listener, since only one is kept.
     */
    fun setOnCollecStatusListener(listener: () -> Unit) {
        this.collectStatusListener = listener
    }


}

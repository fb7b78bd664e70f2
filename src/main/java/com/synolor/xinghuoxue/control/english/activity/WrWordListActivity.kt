/*
 * Shows a course's review words in a five-column grid, with one tab for all words and one for
 * starred words. Both tabs request the same list from WordReviewViewModel by the course's eventId,
 * and the list observer keeps only entries with a non-empty favoriteId when the second tab is
 * active. Tapping a cell plays a short scale animation and then opens a detail dialog on the
 * shared word list. Star requests queue word ids that their response observers consume in arrival
 * order. MediaPlayerProxy callbacks move a pending row index into the playing slot and clear it
 * again, so exactly that row shows a playing flag.
 */
package com.synolor.xinghuoxue.control.english.activity

import android.content.DialogInterface
import com.synolor.common.base.view.fragment.BaseDialogFragment
import android.animation.Animator
import android.animation.AnimatorSet
import android.animation.ObjectAnimator
import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.graphics.Rect
import android.os.Bundle
import android.view.View
import androidx.lifecycle.ViewModelProviders
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.synolor.common.basenew.activity.CommonDataBindingActivity
import com.synolor.common.basenew.adapter.CommomRvBindingAdapter
import com.synolor.common.network.bean.gf.CourseInfoParmas
import com.synolor.common.network.bean.response.gf.WordReviewCommonReq
import com.synolor.common.network.bean.response.gf.WordReviewListResp
import com.synolor.common.player.MediaPlayerProxy
import com.synolor.common.util.FileUrlUtils
import com.synolor.common.util.ext.gone
import com.synolor.common.util.ext.visible
import com.synolor.common.widget.LoadingXhrDialog
import com.synolor.framework.util.ViewUtil
import com.synolor.xinghuoxue.R
import com.synolor.xinghuoxue.control.english.adapter.WrWordListAdapter
import com.synolor.xinghuoxue.control.english.dialog.WordReviewWordDetailDialog
import com.synolor.xinghuoxue.control.english.viewModel.WordReviewViewModel
import com.synolor.xinghuoxue.databinding.ActivityWrWordListBinding

class WrWordListActivity : CommonDataBindingActivity<ActivityWrWordListBinding>(), View.OnClickListener {
    private var adapter: WrWordListAdapter? = null
    private var detailDialog: WordReviewWordDetailDialog? = null
    private var loadingDialog: LoadingXhrDialog? = null
    /**
     * Shared with the adapter and the detail dialog; it is only cleared and refilled in place,
     * never reassigned, so they keep seeing the current contents.
     */
    private var wordList: MutableList<WordReviewListResp> = mutableListOf()

    private val viewModel: WordReviewViewModel by lazy {
        ViewModelProviders.of(this).get(WordReviewViewModel::class.java)
    }

    private var courseInfo: CourseInfoParmas? = null

    /**
     * 0 means the all-words tab and 1 the starred tab; the value comes from the launching intent.
     */
    private var currentTab = 0

    /**
     * Word ids of star add and cancel requests still awaiting a response, oldest first.
     */
    private val pendingAddIds: MutableList<String?> = mutableListOf()
    private val pendingCancelIds: MutableList<String?> = mutableListOf()
    private var mediaPlayer: MediaPlayerProxy? = null
    /**
     * Row index of the last play request, which becomes playingPosition when the player reports it
     * started; -1 means none.
     */
    private var pendingPlayPosition = -1
    private var playingPosition = -1
    /**
     * True at first and after onStarted; every reset sets it false, which changes the path
     * handlePlayAudio takes.
     */
    private var playerReady = true
    private var animating = false

    override fun initializeViews() { 
        // Paints the tab chosen by initData before the first load.
        switchTab()
        mediaPlayer = MediaPlayerProxy.newInstance()
        mediaPlayer?.setListener(mediaPlayerProxyListener)

        loadWordList()

        val columnCount = 5
        val spaceHorizontal = ViewUtil.dp2px(this, 15f)

        val layoutManager = GridLayoutManager(this, columnCount)
        mDataBinding.rvWord?.layoutManager = layoutManager
        mDataBinding.rvWord?.addItemDecoration(object : RecyclerView.ItemDecoration() {
            override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
                super.getItemOffsets(outRect, view, parent, state)
                // Spread the horizontal spacing evenly over the grid columns
                val spanCount = (parent.layoutManager as? GridLayoutManager)?.spanCount ?: 1
                val column = parent.getChildAdapterPosition(view) % spanCount
                // Example with spaceHorizontal 45 and 5 spans: column 0 gets left 0 and right 36,
                // column 1 gets left 9 and right 27, so each adjacent pair adds up to 45 and every
                // cell loses 36 in total.
                outRect.left = column * spaceHorizontal / spanCount
                outRect.right = spaceHorizontal - (column + 1) * spaceHorizontal / spanCount
            }
        })
        adapter = WrWordListAdapter(this, wordList)
        // Without an item animator, notifyItemChanged redraws a cell in place instead of
        // cross-fading it.
        mDataBinding.rvWord?.itemAnimator = null
        mDataBinding.rvWord?.adapter = adapter

        observeViewModel()
    }

    private fun switchTab() {
        if (currentTab == 0) {
            mDataBinding.tvAllWord?.setBackgroundResource(R.mipmap.icon_course_list_tab)
            mDataBinding.tvAllWord?.setTextColor(Color.parseColor("#ffffffff"))

            mDataBinding.tvCollectionWord?.setBackground(null)
            mDataBinding.tvCollectionWord?.setTextColor(Color.parseColor("#5C5F6B"))
        } else {
            mDataBinding.tvCollectionWord?.setBackgroundResource(R.mipmap.icon_course_list_tab)
            mDataBinding.tvCollectionWord?.setTextColor(Color.parseColor("#ffffffff"))

            mDataBinding.tvAllWord?.setBackground(null)
            mDataBinding.tvAllWord?.setTextColor(Color.parseColor("#5C5F6B"))
        }
    }

    private fun observeViewModel() {
        // A failed load also clears the list, so the grid and empty view show nothing after an
        // error toast.
        viewModel.mWordReviewListLiveData.observe(this) { result ->
            dismissLoadingDialog()
            wordList.clear()
            if (result.first != null) {
                if (currentTab == 1) {
                    val filtered = result.first?.filter { !it.favoriteId.isNullOrEmpty() }
                    if (!filtered.isNullOrEmpty()) {
                        wordList.addAll(filtered)
                    }
                } else {
                    wordList.addAll(result.first!!)
                }
            } else if (result.second.isNotEmpty()) {
                showToast(result.second)
            }
            adapter?.notifyDataSetChanged()
            updateEmptyView()
        }

        viewModel.mAddCollectLiveData.observe(this) { result ->
            val collectPosition = findPendingPosition(pendingAddIds)
            if (result.first != null) {
                if (isValidPosition(collectPosition)) {
                    // Copies wordId into favoriteId so the row counts as starred; other code only
                    // checks whether favoriteId is empty.
                    wordList[collectPosition].favoriteId = wordList[collectPosition].wordId
                    adapter?.notifyItemChanged(collectPosition)
                }
            } else if (result.second.isNotEmpty()) {
                showToast(result.second)
            }
        }

        viewModel.mCancelCollectLiveData.observe(this) { result ->
            val collectPosition = findPendingPosition(pendingCancelIds)
            if (result.first != null) {
                if (isValidPosition(collectPosition)) {
                    wordList[collectPosition].favoriteId = null
                    // On the starred tab a cancelled word has to drop out of the list, so the
                    // whole list is filtered again and redrawn.
                    if (currentTab == 1) {
                        val filtered = wordList.filter { !it.favoriteId.isNullOrEmpty() }
                        wordList.clear()
                        if (filtered.isNotEmpty()) {
                            wordList.addAll(filtered)
                        }
                        adapter?.notifyDataSetChanged()
                    } else {
                        adapter?.notifyItemChanged(collectPosition)
                    }
                }
            } else if (result.second.isNotEmpty()) {
                showToast(result.second)
            }
            // Runs on failure too, because a cancel on the starred tab can empty the list.
            updateEmptyView()
        }
    }

    companion object {

        // 直接启动
        fun start(context: Context, courseInfoParmas: CourseInfoParmas?, currentTab: Int) {
            var intent = Intent(context, WrWordListActivity::class.java)
            intent.putExtra("courseInfoParmas", courseInfoParmas)
            intent.putExtra("currentTab", currentTab)
            context.startActivity(intent)
        }
    }

    override fun getStatisticTag(): String = "WordReviewListActivity"

    override fun initData(savedInstanceState: Bundle?) {
        // Null when the extra is absent, and then loads use an empty eventId.
        courseInfo = intent.getSerializableExtra("courseInfoParmas") as CourseInfoParmas?
        currentTab = intent.getIntExtra("currentTab", 0)
    }

    override fun isFullScreen(): Boolean = true
    override fun isContentFillStatusbar(): Boolean = true
    override fun isCutoutEnable(): Boolean = true

    override fun getDataBindingLayoutId(): Int = R.layout.activity_wr_word_list

    override fun setViewListeners() {
        mDataBinding.ivBack?.setOnClickListener(this)
        mDataBinding.tvAllWord?.setOnClickListener(this)
        mDataBinding.tvCollectionWord?.setOnClickListener(this)
        // The safe call only attaches the listener if initializeViews has already created the
        // adapter.
        adapter?.setOnItemClickListener(object : CommomRvBindingAdapter.OnItemClickListener {
            override fun onItemClick(view: View, position: Int) {
                // Blocks a second tap while an animation is still running, so only one detail
                // dialog opens per click.
                if (animating || !isValidPosition(position)) return
                playClickAnimation(view, position)
                animating = true
            }
        })
    }

    override fun onClick(v: View?) {
        when (v?.id) {
            R.id.iv_back -> finish()
            R.id.tv_all_word -> switchToAllWords()
            R.id.tv_collection_word -> switchToCollection()
        }
    }

    private fun switchToAllWords() {
        // Tapping the active tab does nothing, so no second request is sent.
        if (currentTab == 0) return
        currentTab = 0
        switchTab()
        loadWordList()
    }

    private fun switchToCollection() {
        if (currentTab == 1) return
        currentTab = 1
        switchTab()
        loadWordList()
    }

    private fun loadWordList(showDialog: Boolean = true) {
        if (showDialog) showLoadingXhrDialog()
        viewModel.getWordReviewList(courseInfo?.eventId ?: "")
    }

    /**
     * Used by code outside this class for a row's audio; tapping the row that is playing stops it,
     * and the stop callback then clears its flag.
     */
    fun handlePlayAudio(item: WordReviewListResp, position: Int) {
        if (item.pronunciation.isNullOrEmpty()) {
            showToast("暂无音频")
            return
        }

        pendingPlayPosition = position

        // playerReady is false after any reset, so when nothing is playing the URL is played at
        // once with an explicit 1f argument, skipping the stop and toggle checks below.
        if (!playerReady) {
            mediaPlayer?.playUrl(FileUrlUtils.getFileUrl(item.pronunciation), 1f)
            return
        }

        if (position == playingPosition) {
            mediaPlayer?.stop()
            return
        }

        mediaPlayer?.stop()
        mediaPlayer?.playUrl(FileUrlUtils.getFileUrl(item.pronunciation))
    }

    fun handleCollectWord(item: WordReviewListResp, position: Int) {
        // The add and cancel response handlers look this word up again by id when they arrive.
        val param = WordReviewCommonReq(courseInfo?.eventId ?: "", item.wordId ?: "")
        // The current state picks the request type, so each tap reverses the star.
        val isCollected = !item.favoriteId.isNullOrEmpty()
        if (isCollected) {
            pendingCancelIds.add(item.wordId)
            viewModel.requestCancelCollectWord(param)
        } else {
            pendingAddIds.add(item.wordId)
            viewModel.requestAddCollectWord(param)
        }
    }

    override fun onPause() {
        super.onPause()
        mediaPlayer?.stop()
    }

    override fun onDestroy() {
        super.onDestroy()
        mediaPlayer?.release()
    }

    private fun showLoadingXhrDialog() {
        if (loadingDialog != null) {
            loadingDialog!!.show()
        } else {
            loadingDialog = LoadingXhrDialog(this)
            loadingDialog!!.show()
        }
    }

    private fun dismissLoadingDialog() {
        if (loadingDialog != null && loadingDialog!!.isShowing) {
            loadingDialog!!.dismiss()
        }
    }

    private fun findPendingPosition(pendingIds: MutableList<String?>): Int {
        // Takes ids first in, first out, which assumes responses of one kind arrive in the order
        // their requests were sent.
        val wordId = if (pendingIds.isNotEmpty()) pendingIds.removeAt(0) else null
        return if (wordId == null) -1 else wordList.indexOfFirst { it.wordId == wordId }
    }

    private fun isValidPosition(position: Int): Boolean {
        // Empty list gives an empty range, so every position, including -1, is invalid.
        return position in 0 until wordList.size
    }

    private fun updateEmptyView() {
        if (wordList.isNotEmpty()) {
            mDataBinding.layoutEmpty?.gone()
        } else {
            mDataBinding.layoutEmpty?.visible()
        }
        // The message depends on the tab, even while the empty view is hidden.
        if (currentTab == 0) {
            mDataBinding.tvEmpty?.text = "暂无单词"
        } else {
            mDataBinding.tvEmpty?.text = "暂无星标单词"
        }
    }

    private fun playClickAnimation(targetView: View, position: Int) {
        // Both axes scale together: from 0 to 160 ms up to 1.1, from 160 to 320 ms down to 0.8,
        // and from 320 to 480 ms back to 1.0.
        val scaleUpX = ObjectAnimator.ofFloat(targetView, "scaleX", 1.0f, 1.1f)
        val scaleUpY = ObjectAnimator.ofFloat(targetView, "scaleY", 1.0f, 1.1f)
        scaleUpX.duration = 160
        scaleUpY.duration = 160

        val scaleDownX = ObjectAnimator.ofFloat(targetView, "scaleX", 1.1f, 0.8f)
        val scaleDownY = ObjectAnimator.ofFloat(targetView, "scaleY", 1.1f, 0.8f)
        scaleDownX.duration = 160
        scaleDownY.duration = 160
        scaleDownX.startDelay = 160
        scaleDownY.startDelay = 160

        val scaleNormalX = ObjectAnimator.ofFloat(targetView, "scaleX", 0.8f, 1.0f)
        val scaleNormalY = ObjectAnimator.ofFloat(targetView, "scaleY", 0.8f, 1.0f)
        scaleNormalX.duration = 160
        scaleNormalY.duration = 160
        scaleNormalX.startDelay = 320
        scaleNormalY.startDelay = 320

        val animatorSet = AnimatorSet()
        animatorSet.playTogether(scaleUpX, scaleUpY, scaleDownX, scaleDownY, scaleNormalX, scaleNormalY)
        animatorSet.start()
        // Added after start, but the set runs 480 ms, so onAnimationEnd still arrives.
        animatorSet.addListener(object : Animator.AnimatorListener {
            override fun onAnimationStart(animation: Animator) {}
            override fun onAnimationEnd(animation: Animator) {
                animating = false
                // Checked again because a reload during the 480 ms can shrink the list.
                if (isValidPosition(position)) {
                    detailDialog = WordReviewWordDetailDialog(this@WrWordListActivity, wordList, position, courseInfo?.eventId ?: "")
                    detailDialog?.setOnDismissListener(object : BaseDialogFragment.OnDismissListener {
                        override fun onDismiss(dialog: DialogInterface) {}
                    })
                    detailDialog?.setOnCollecStatusListener {
                        // A star change in the dialog reloads the list without the loading dialog.
                        loadWordList(false)
                    }
                    detailDialog?.show(supportFragmentManager, "WordReviewWordDetailDialog")
                }
            }
            override fun onAnimationCancel(animation: Animator) {}
            override fun onAnimationRepeat(animation: Animator) {}
        })
    }

    private val mediaPlayerProxyListener = object : MediaPlayerProxy.IMediaPlayerProxyListener {
        // Turns the last requested row into the playing row, or clears playingPosition when that
        // row is gone.
        override fun onStarted() {
            playerReady = true
            playingPosition = pendingPlayPosition
            if (isValidPosition(playingPosition)) {
                wordList[playingPosition].isPlaying = true
                adapter?.notifyItemChanged(playingPosition)
            } else {
                playingPosition = -1
            }
        }

        override fun onPaused() {
            // Any stop, error, completion or seek clears the playing row; a pause also does this
            // through resetPlayingState.
            playerReady = false
            resetPlayingState()
        }

        override fun onStopped() {
            resetPlayingState()
        }

        override fun onMediaFormatError() {
            resetPlayingState()
        }

        override fun onCompleted() {
            resetPlayingState()
        }

        override fun onError() {
            resetPlayingState()
        }

        override fun onSeekCompleted() {
            resetPlayingState()
        }

        // Preparing changes nothing; the row is marked only once playback starts.
        override fun onPrepared() {
        }
    }

    /**
     * Clears the flag on the playing row if it is still in range, then marks that no row is
     * playing.
     */
    private fun resetPlayingState() {
        playerReady = false
        if (isValidPosition(playingPosition)) {
            wordList[playingPosition].isPlaying = false
            adapter?.notifyItemChanged(playingPosition)
        }
        playingPosition = -1
    }
}

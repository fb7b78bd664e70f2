/*
 * Shows the stages of a spelling activity in a horizontal list, with a strip of activities above
 * it and, for longer lists, a bottom tab bar that groups the stages in fives. initializeViews
 * builds both adapters, starts the background layout and asks the view model for activities. The
 * activity observer picks the current activity and requests its stage details. The detail observer
 * appends one extra entry, picks the current stage, builds the tabs and scrolls the list.
 * activityList and detailList are shared with the adapters and refilled in place.
 * returningFromLearn, set on a stage tap, makes onResume reload and restore the previous
 * selection. Background tiles are decoded on a single worker thread and applied on the UI thread
 * only if loadGeneration still matches.
 */
package com.synolor.xinghuoxue.control.english.spell

import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Canvas
import android.graphics.Matrix
import android.graphics.Shader
import android.graphics.drawable.BitmapDrawable
import android.os.Bundle
import android.view.View
import android.view.ViewTreeObserver
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.LinearSmoothScroller
import androidx.recyclerview.widget.RecyclerView
import androidx.lifecycle.ViewModelProvider
import com.ft.sdk.FTAutoTrack
import com.synolor.common.basenew.activity.CommonDataBindingActivity
import com.synolor.common.basenew.adapter.CommomRvBindingAdapter
import com.synolor.common.network.bean.gf.SpeechTabBean
import com.synolor.common.network.bean.gf.SpellActivityDetailListInfo
import com.synolor.common.network.bean.gf.SpellActivityInfo
import com.synolor.common.network.bean.gf.SpellActivityType
import com.synolor.common.network.bean.gf.isCompleted
import com.synolor.common.util.ext.gone
import com.synolor.common.util.ext.invisible
import com.synolor.common.util.ext.visible
import com.synolor.framework.BaseApplication
import com.synolor.xinghuoxue.R
import com.synolor.xinghuoxue.control.english.adapter.SpellGkListAdapter
import com.synolor.xinghuoxue.control.english.adapter.SpellTopCategoryAdapter
import com.synolor.xinghuoxue.control.english.viewModel.SpellViewModel
import com.synolor.xinghuoxue.control.english.widget.OnSingleClickWordbankListener
import com.synolor.xinghuoxue.databinding.ActivitySpellZrpdGkBinding
import com.synolor.xinghuoxue.util.SoundUtils
import java.util.concurrent.Executors

/**
 * 拼写关卡列表页
 */
class SpellGkListActivity : CommonDataBindingActivity<ActivitySpellZrpdGkBinding>() {

    companion object {
        /**
         * Takes no extras; all content is fetched through the view model after the screen is
         * created.
         */
        fun start(context: Context) {
            val intent = Intent(context, SpellGkListActivity::class.java)
            context.startActivity(intent)
        }
    }

    /**
     * Both lists are the same instances handed to the adapters, so the observers clear and refill
     * them in place and then notify the adapters instead of replacing them.
     */
    private val activityList: MutableList<SpellActivityInfo> = mutableListOf()
    private val detailList: MutableList<SpellActivityDetailListInfo> = mutableListOf()

    /**
     * Scoped to this activity through ViewModelProvider; first resolved when loadActivityList runs
     * during initializeViews.
     */
    private val viewModelLazy: Lazy<SpellViewModel> = lazy {
        ViewModelProvider(this).get(SpellViewModel::class.java)
    }
    /**
     * Incremented by every background layout pass and by onDestroy. A worker callback compares it
     * with the value it captured and drops its result if another pass started or the screen was
     * destroyed.
     */
    private var loadGeneration = 0
    /**
     * Set only by hideDefaultBackground. Together with dataLoaded it makes hideXhrLoading run from
     * whichever of the two events comes second: tiles applied, or the first detail or error
     * response.
     */
    private var loadingVisible = false
    private var dataLoaded = false
    /**
     * A single thread, so the two tile decodes run one after the other off the main thread; it is
     * shut down in onDestroy.
     */
    private val backgroundExecutor = Executors.newSingleThreadExecutor()
    /**
     * One listener serves all four header buttons and dispatches on view identity.
     */
    private val clickListener = object : OnSingleClickWordbankListener() {
        override fun onSingleClick(v: View) {
            FTAutoTrack.trackViewOnClick(javaClass, v)
            when (v) {
                mDataBinding.ivBack -> {
                    //返回
                    finish()
                }
                mDataBinding.ivNextPage -> {
                    scrollToNextPage()
                }
                mDataBinding.ivRanking -> {
                    val dialog = SpellRankingDialog.newInstance()
                    dialog.show(supportFragmentManager, "SpellRankingDialog")
                }
                mDataBinding.ivShare -> {
                    // 分享海报
                    val dialog = SpellSharePosterDialog.newInstance()
                    dialog.show(supportFragmentManager, "SpellSharePosterDialog")
                }
            }
        }
    }

    override fun getDataBindingLayoutId(): Int = R.layout.activity_spell_zrpd_gk

    override fun getStatisticTag(): String = "SpellHomeActivity"

    override fun setViewListeners() {
        mDataBinding.ivBack.setOnClickListener(clickListener)
        mDataBinding.ivNextPage.setOnClickListener(clickListener)
        mDataBinding.ivRanking.setOnClickListener(clickListener)
        mDataBinding.ivShare.setOnClickListener(clickListener)
        // Each tab covers five stages, so tab index 2 targets list position 10. selectedLevelIndex
        // is kept during a smooth scroll so the scroll listener does not move the tab highlight
        // back to the groups it passes.
        mDataBinding.mBottomLevelTabView.setOnTabSelectedListener { index, name ->
            val level = index
            SoundUtils.playSound(BaseApplication.getApplication(), R.raw.click_btn)
            selectedLevelIndex = level
            mDataBinding.mBottomLevelTabView.setSelectedPosition(level)
            val targetPosition = level * 5
            // If the group's first stage is already on screen, no scroll starts. The pending
            // target is cleared here because no idle event will clear it.
            if (isPositionVisible(targetPosition)) {
                selectedLevelIndex = -1
                updateBackgroundParallax()
            } else {
                // SNAP_TO_START lines up the group's first stage with the left edge instead of
                // scrolling only far enough to show it.
                val smoothScroller = object : LinearSmoothScroller(this) {
                    override fun getHorizontalSnapPreference() = SNAP_TO_START
                }
                smoothScroller.targetPosition = targetPosition
                mDataBinding.mRvGk.layoutManager?.startSmoothScroll(smoothScroller)
            }
        }
        mDataBinding.mRvGk.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                super.onScrollStateChanged(recyclerView, newState)
                // When scrolling stops, any pending tab target is dropped and the tab is resynced
                // from the first visible stage, even if the target group was never reached.
                if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                    selectedLevelIndex = -1
                    val firstVisibleItem =
                        (recyclerView.layoutManager as? LinearLayoutManager)?.findFirstVisibleItemPosition()
                            ?: -1
                    if (firstVisibleItem != -1) {
                        syncBottomTabWithScroll(firstVisibleItem)
                    }
                }
                updateNextPageButton()
            }

            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                super.onScrolled(recyclerView, dx, dy)
                updateBackgroundParallax()
                updateNextPageButton()
                // The tab bar follows the scroll only while the bottom layout is shown, which the
                // detail observer does for ten or more entries.
                if (mDataBinding.mClBottomLayout.visibility == View.VISIBLE) {
                    val firstVisibleItem =
                        (recyclerView.layoutManager as? LinearLayoutManager)?.findFirstVisibleItemPosition()
                            ?: -1
                    if (firstVisibleItem != -1) {
                        syncBottomTabWithScroll(firstVisibleItem)
                    }
                }
            }
        })
    }
    private var topCategoryAdapter: SpellTopCategoryAdapter? = null
    private var gkListAdapter: SpellGkListAdapter? = null
    private var currentActivityComplete: Boolean = false
    /**
     * Set when a stage is opened. onResume consumes it, turns it into resumingFromLearn and
     * captures the selected ids.
     */
    private var returningFromLearn: Boolean = false
    private var resumingFromLearn: Boolean = false
    /**
     * Snapshot taken in onResume so the activity observer can tell whether the activity became
     * complete during the learning session.
     */
    private var wasCompleteBeforeLearn: Boolean = false
    private var shouldAutoScroll: Boolean = false
    private var resumeActivityId: String? = null
    private var resumeDetailId: String? = null
    /**
     * -1 means no tab target is pending; any other value is the tab the user tapped, and it is
     * kept until the scroll reaches that group.
     */
    private var selectedLevelIndex: Int = -1

    override fun initializeViews() {
        mDataBinding.viewDefaultBg.visible()
        // The default background and loading are shown first; they are hidden only after both
        // tiles and data arrive.
        showXhrLoading()
        mDataBinding.mRvGk.layoutManager = LinearLayoutManager(this, RecyclerView.HORIZONTAL, false)
        mDataBinding.mRvTopCategory.layoutManager =
            LinearLayoutManager(this, RecyclerView.HORIZONTAL, false)
        mDataBinding.mRvTopCategory.clipToPadding = false

        gkListAdapter = SpellGkListAdapter(this, detailList)
        gkListAdapter!!.setOnItemClickListener(object : CommomRvBindingAdapter.OnItemClickListener {
            override fun onItemClick(view: View, position: Int) {
                SoundUtils.playSound(BaseApplication.getApplication(), R.raw.click_btn)
                //点击关卡的时候在切换回来刷新已完成关卡状态
                detailList.forEach {
                    it.selected = it == detailList[position]
                }
                // The last position is the entry the detail observer appends, and it opens only
                // once the current activity is complete.
                if (position == detailList.size - 1 && !currentActivityComplete) {
                    showToast("最终关还未解锁，请先完成前面的全部关卡")
                } else {
                    topCategoryAdapter?.notifyDataSetChanged()
                    // Makes the next onResume reload lists so completed stages show updated state.
                    returningFromLearn = true
                    val activityDetailId = detailList[position].activityDetailId
                    val activityId = activityList.find { it.selected == true }?.activityId ?: ""
                    SpellZrpdGkLearnActivity.start(
                        this@SpellGkListActivity,
                        activityDetailId,
                        activityId,
                        detailList.filter { it.activityDetailId.isNotEmpty() })
                }
            }
        })
        mDataBinding.mRvGk.adapter = gkListAdapter
        mDataBinding.ivNextPage.gone()
        topCategoryAdapter = SpellTopCategoryAdapter(this, activityList)
        topCategoryAdapter!!.setOnItemClickListener(object :
            CommomRvBindingAdapter.OnItemClickListener {
            override fun onItemClick(view: View, position: Int) {
                SoundUtils.playSound(BaseApplication.getApplication(), R.raw.click_btn)
                activityList.forEach {
                    it.selected = it == activityList[position]
                }
                // Completion is recomputed for the newly chosen activity. shouldAutoScroll is
                // cleared so a manual switch never triggers the scroll to the final stage.
                currentActivityComplete = activityList[position].isCompleted()
                gkListAdapter?.setCurrentActivityComplete(currentActivityComplete)
                shouldAutoScroll = false
                topCategoryAdapter?.notifyDataSetChanged()
                refreshTopCategoryLater()
                requestSelectedActivityDetails()
            }
        })
        mDataBinding.mRvTopCategory.adapter = topCategoryAdapter
        setupBackgroundLayout()
        loadActivityList(false)
        observeViewModel()

    }

    /**
     * Posted so centering measures children after the adapter change has been laid out.
     */
    private fun refreshTopCategoryLater() {
        mDataBinding.mRvTopCategory.post { centerTopCategory() }
    }

    private fun setupBackgroundLayout() {
        // Kept invisible, not gone, so they still get measured heights the layout listener can
        // read.
        mDataBinding.ivBg.invisible()
        mDataBinding.ivRoad.invisible()
        mDataBinding.root.viewTreeObserver.addOnGlobalLayoutListener(object :
            ViewTreeObserver.OnGlobalLayoutListener {
            override fun onGlobalLayout() {
                val screenWidth = resources.displayMetrics.widthPixels
                val bgHeight = mDataBinding.ivBg.height
                val roadHeight = mDataBinding.ivRoad.height
                // Early layouts can report zero sizes; the listener stays registered until width
                // and both heights are positive, then removes itself so the images are laid out
                // once.
                if (screenWidth <= 0 || bgHeight <= 0 || roadHeight <= 0) {
                    return
                }

                mDataBinding.root.viewTreeObserver.removeOnGlobalLayoutListener(this)
                layoutBackgroundImages(screenWidth, bgHeight, roadHeight)
            }
        })
    }

    private fun layoutBackgroundImages(screenWidth: Int, bgHeight: Int, roadHeight: Int) {
        val generation = ++loadGeneration
        // Each view is one screen wider than its tile period (background 3 against 2 screens, road
        // 2.5 against 1.5). A shift just under one period still covers the screen. With width
        // 1080, the background tile is 2160 and the view 3240, so a 2159 px shift leaves 1081 px
        // visible.
        val bgTileWidth = screenWidth * 2
        val roadTileWidth = (screenWidth * 1.5f).toInt()
        mDataBinding.ivBg.layoutParams = mDataBinding.ivBg.layoutParams.apply {
            width = screenWidth * 3
        }
        mDataBinding.ivRoad.layoutParams = mDataBinding.ivRoad.layoutParams.apply {
            width = (screenWidth * 2.5f).toInt()
        }
        updateBackgroundParallax()
        updateNextPageButton()

        // Decoding and scaling run on the worker; views are touched only inside runOnUiThread.
        backgroundExecutor.execute {
            val bgDrawable = createTiledBackground(
                R.drawable.spell_list_two_screen_page_bg,
                bgTileWidth,
                bgHeight,
                true
            )
            val roadDrawable = createTiledBackground(
                R.drawable.spell_list_road_bg,
                roadTileWidth,
                roadHeight,
                false
            )
            runOnUiThread {
                // Discards results from an older pass, or results that arrive after finish or
                // destroy.
                if (generation != loadGeneration || isFinishing || isDestroyed) {
                    return@runOnUiThread
                }

                if (bgDrawable != null) {
                    // Any image drawable is cleared so only the tiled background is drawn.
                    mDataBinding.ivBg.setImageDrawable(null)
                    mDataBinding.ivBg.background = bgDrawable
                    mDataBinding.ivBg.visible()
                }
                if (roadDrawable != null) {
                    mDataBinding.ivRoad.setImageDrawable(null)
                    mDataBinding.ivRoad.background = roadDrawable
                    mDataBinding.ivRoad.visible()
                }
                // The default background stays unless both tiles were built, so a failed decode
                // still leaves something behind the list.
                if (bgDrawable != null && roadDrawable != null) {
                    hideDefaultBackground()
                }
                updateBackgroundParallax()
                updateNextPageButton()
            }
        }
    }

    private fun hideDefaultBackground() {
        loadingVisible = true
        mDataBinding.viewDefaultBg.gone()
        if (dataLoaded) {
            hideXhrLoading()
        }
    }

    /**
     * Returns null for a non-positive size or a failed decode. The tile repeats horizontally and
     * is clamped vertically, matching the horizontal-only scroll in updateBackgroundParallax.
     */
    private fun createTiledBackground(
        drawableResId: Int,
        targetWidth: Int,
        targetHeight: Int,
        centerCrop: Boolean
    ): BitmapDrawable? {
        if (targetWidth <= 0 || targetHeight <= 0) {
            return null
        }

        val bitmap = BitmapFactory.decodeResource(resources, drawableResId) ?: return null
        val tileBitmap = if (centerCrop) {
            scaleBitmapCenterCrop(bitmap, targetWidth, targetHeight)
        } else {
            Bitmap.createScaledBitmap(bitmap, targetWidth, targetHeight, true)
        }
        // createScaledBitmap can return the source itself when the sizes already match, so the
        // source is recycled only when a new bitmap was made.
        if (tileBitmap != bitmap) {
            bitmap.recycle()
        }

        return BitmapDrawable(resources, tileBitmap).apply {
            setTileModeX(Shader.TileMode.REPEAT)
            setTileModeY(Shader.TileMode.CLAMP)
            setDither(true)
        }
    }

    private fun scaleBitmapCenterCrop(source: Bitmap, targetWidth: Int, targetHeight: Int): Bitmap {
        val result = Bitmap.createBitmap(targetWidth, targetHeight, Bitmap.Config.ARGB_8888)
        // The larger ratio makes the image cover both dimensions, with the overflow cropped
        // evenly. A 1000x500 source into 2160x600 gives ratios 2.16 and 1.2. Scale 2.16 yields
        // 2160x1080, and dy = (600-1080)/2 = -240 trims 240 px from top and bottom.
        val scale = maxOf(
            targetWidth.toFloat() / source.width,
            targetHeight.toFloat() / source.height
        )
        val dx = (targetWidth - source.width * scale) / 2f
        val dy = (targetHeight - source.height * scale) / 2f
        val matrix = Matrix().apply {
            setScale(scale, scale)
            postTranslate(dx, dy)
        }
        Canvas(result).drawBitmap(source, matrix, null)
        return result
    }

    private fun setTopCategoryPadding(padding: Int) {
        val recyclerView = mDataBinding.mRvTopCategory
        // Returns early when both side paddings already match, so repeated centering passes change
        // nothing.
        if (recyclerView.paddingLeft == padding && recyclerView.paddingRight == padding) {
            return
        }
        recyclerView.setPadding(
            padding,
            recyclerView.paddingTop,
            padding,
            recyclerView.paddingBottom
        )
    }

    private fun loadActivityList(isBack: Boolean) {
        getViewModel().getActivityList(SpellActivityType.WORD_SPELLING.value, isBack)
    }

    private fun requestSelectedActivityDetails() {
        // Sends an empty id when no activity is selected.
        getViewModel().getActivityDetailList(activityList.find { it.selected == true }?.activityId ?: "")
    }

    private fun getViewModel(): SpellViewModel {
        return viewModelLazy.value
    }

    private fun observeViewModel() {
        // result.first is the list, or null on failure; result.second is the message shown on
        // failure.
        getViewModel().mActivityListLiveData.observe(this) { result ->
            val activityInfoList = result.first
            if (activityInfoList != null) {
                activityList.clear()
                activityList.addAll(activityInfoList)
                // An empty list clears all resume state and stages and hides the tab bar, so the
                // screen shows no stale stages.
                if (activityList.isEmpty()) {
                    dismissLoadingIfShown()
                    resumingFromLearn = false
                    resumeActivityId = null
                    resumeDetailId = null
                    currentActivityComplete = false
                    gkListAdapter?.setCurrentActivityComplete(false)
                    detailList.clear()
                    topCategoryAdapter?.notifyDataSetChanged()
                    refreshTopCategoryLater()
                    gkListAdapter?.notifyDataSetChanged()
                    mDataBinding.mClBottomLayout.invisible()
                    updateNextPageButton()
                    return@observe
                }

                // Picks the first incomplete activity, or the one the user returned from when it
                // is still present, or else 0. With three activities where the first two are
                // complete, index 2 is chosen; with all complete, index 0.
                val currentActivityIndex = activityList.indexOfFirst {
                    !it.isCompleted()
                }.let {
                    if (resumingFromLearn) {
                        val resumeIndex = activityList.indexOfFirst { item ->
                            item.activityId == resumeActivityId
                        }
                        if (resumeIndex != -1) resumeIndex else it
                    } else it
                }.let {
                    if (it == -1) 0 else it
                }

                activityList.forEachIndexed { index, spellActivityInfo ->
                    spellActivityInfo.selected = index == currentActivityIndex
                }
                mDataBinding.mRvTopCategory.layoutManager?.scrollToPosition(currentActivityIndex)

                val currentComplete = activityList[currentActivityIndex].isCompleted()
                // True only when returning from a stage, the activity was incomplete before and is
                // complete now. This makes the detail observer jump to the final stage.
                shouldAutoScroll = resumingFromLearn && !wasCompleteBeforeLearn && currentComplete
                currentActivityComplete = currentComplete
                gkListAdapter?.setCurrentActivityComplete(currentComplete)

                // Loading is not dismissed here; the detail observer or an error path does that.
                requestSelectedActivityDetails()
                topCategoryAdapter?.notifyDataSetChanged()
                refreshTopCategoryLater()
            } else {
                dismissLoadingIfShown()
                resumingFromLearn = false
                resumeActivityId = null
                resumeDetailId = null
                showToast(result.second)
            }
        }

        getViewModel().mActivityDetailListLiveData.observe(this) { result ->
            dismissLoadingIfShown()
            // Cleared before the result is checked, so a failed request leaves an empty stage
            // list.
            detailList.clear()
            val detailListResult = result.first
            if (detailListResult != null) {
                // Captured because the resume flags are cleared at the end of this block, before
                // the posted scroll runs.
                val wasResumingFromLearn = resumingFromLearn
                detailList.addAll(detailListResult)
                //列表多加一个空白item
                detailList.add(SpellActivityDetailListInfo("", "", "", 0, 1))
                // Same selection rule as for activities: first incomplete entry, or the resumed
                // stage, or else 0.
                val currentDetailIndex = detailList.indexOfFirst { !it.isCompleted() }.let {
                    if (resumingFromLearn) {
                        val resumeIndex = detailList.indexOfFirst { item ->
                            item.activityDetailId == resumeDetailId
                        }
                        if (resumeIndex != -1) resumeIndex else it
                    } else it
                }.let {
                    if (it == -1) 0 else it
                }
                detailList.forEachIndexed { index, spellActivityDetailListInfo ->
                    spellActivityDetailListInfo.selected = index == currentDetailIndex
                }
                gkListAdapter?.notifyDataSetChanged()
                val count = detailList.size
                // The count includes the appended entry. With 12 entries the loop gives tabs
                // "1-5", "6-10" and "11-12"; with 11 the last tab is the single title "11".
                if (count >= 10) {
                    mDataBinding.mClBottomLayout.visible()
                    val tabList = mutableListOf<SpeechTabBean>()
                    var start = 0
                    var levelIndex = 1

                    while (start < count) {
                        val end = start + 5
                        val actualStart = start + 1 // 1,6,11...
                        val actualEnd = kotlin.math.min(end, count)

                        val title = if (actualStart == actualEnd) {
                            "$actualStart"
                        } else {
                            "$actualStart-$actualEnd"
                        }

                        tabList.add(SpeechTabBean((levelIndex).toString(), title))

                        start += 5
                        levelIndex++
                    }

                    // The tab holding the current stage, so stage index 7 selects tab 1; the clamp
                    // keeps it within the tab list.
                    val selectedIndex =
                        (currentDetailIndex / 5).coerceAtMost(tabList.size - 1)

                    mDataBinding.mBottomLevelTabView.setTabs(tabList, selectedIndex)
                } else {
                    mDataBinding.mClBottomLayout.invisible()
                }
                if (shouldAutoScroll) {
                    scrollToLastIndex()
                } else {
                    val targetPosition = currentDetailIndex
                    mDataBinding.mRvGk.post {
                        // Returning from a stage does not scroll, so the list stays where the user
                        // left it.
                        if (!wasResumingFromLearn) {
                            scrollToPositionIfHidden(targetPosition)
                        }
                        // The second post runs after the scroll's layout, so the parallax and
                        // arrow read the new offset.
                        mDataBinding.mRvGk.post {
                            updateBackgroundParallax()
                            updateNextPageButton()
                        }
                    }
                    shouldAutoScroll = false
                }
                // Resume state is consumed once per reload, whatever path was taken above.
                resumingFromLearn = false
                resumeActivityId = null
                resumeDetailId = null
            } else {
                dismissLoadingIfShown()
                resumingFromLearn = false
                resumeActivityId = null
                resumeDetailId = null
                showToast(result.second)
                gkListAdapter?.notifyDataSetChanged()
                updateNextPageButton()
            }
        }
    }

    private fun dismissLoadingIfShown() {
        // Marks data as arrived; hideXhrLoading runs here only if the tiles were already applied,
        // otherwise hideDefaultBackground calls it.
        dataLoaded = true
        if (loadingVisible) {
            hideXhrLoading()
        }
    }

    private fun scrollToLastIndex() {
        shouldAutoScroll = false
        val lastIndex = detailList.lastIndex
        if (lastIndex != -1) {
            val layoutManager = mDataBinding.mRvGk.layoutManager as? LinearLayoutManager ?: return
            // Offset 0 puts the final entry at the left edge, or as far as the list can scroll.
            layoutManager.scrollToPositionWithOffset(lastIndex, 0)
            // Posted so the offset used by the parallax reflects the jump before the final
            // animation plays.
            mDataBinding.mRvGk.post {
                refreshAfterScrollToLast()
                updateNextPageButton()
            }
        }
    }

    private fun refreshAfterScrollToLast() {
        updateBackgroundParallax()
        gkListAdapter?.playFinalAnimationOnce()
    }

    private fun updateBackgroundParallax() {
        // Both layers move by the list's own scroll offset, wrapped to their tile period, so the
        // repeating pattern stays continuous.
        val offset = mDataBinding.mRvGk.computeHorizontalScrollOffset()
        val screenWidth = resources.displayMetrics.widthPixels
        if (screenWidth <= 0) {
            return
        }

        val bgPeriod = screenWidth * 2
        val roadPeriod = (screenWidth * 1.5f).toInt()
        // The double modulo keeps the result in 0 until period even for a negative offset. With
        // width 1080 and offset 2500, the background wraps to 340 (period 2160) and the road to
        // 880 (period 1620).
        val bgOffsetMod = ((offset % bgPeriod) + bgPeriod) % bgPeriod
        val roadOffsetMod = ((offset % roadPeriod) + roadPeriod) % roadPeriod

        if (bgOffsetMod < screenWidth) {
            mDataBinding.ivBg.translationX = -bgOffsetMod.toFloat()
            mDataBinding.ivRoad.translationX = -roadOffsetMod.toFloat()
        } else {
            mDataBinding.ivBg.translationX = -bgOffsetMod.toFloat()
            mDataBinding.ivRoad.translationX = -roadOffsetMod.toFloat()
        }
    }


    private fun syncBottomTabWithScroll(firstVisiblePosition: Int) {
        val selectedIndex = firstVisiblePosition / 5

        // With no pending target, the tab follows the first visible stage divided by five.
        if (selectedLevelIndex == -1) {
            mDataBinding.mBottomLevelTabView.setSelectedPosition(selectedIndex)
            return
        }

        // With a pending target, intermediate groups are ignored until the scroll reaches it.
        // Going from tab 0 to tab 3, positions 5 and 10 (tabs 1 and 2) are skipped.
        if (selectedIndex == selectedLevelIndex) {
            selectedLevelIndex = -1
            mDataBinding.mBottomLevelTabView.setSelectedPosition(selectedIndex)
        }
    }

    private fun isPositionVisible(position: Int): Boolean {
        val layoutManager = mDataBinding.mRvGk.layoutManager as? LinearLayoutManager
            ?: return false
        val firstVisible = layoutManager.findFirstVisibleItemPosition()
        val lastVisible = layoutManager.findLastVisibleItemPosition()
        // An inclusive range; an empty list reports -1 for both bounds, so no valid position
        // matches.
        return position in firstVisible..lastVisible
    }

    private fun scrollToPositionIfHidden(position: Int) {
        if (!isPositionVisible(position)) {
            val layoutManager = mDataBinding.mRvGk.layoutManager as? LinearLayoutManager ?: return
            layoutManager.scrollToPositionWithOffset(position, 0)
        }
    }

    private fun updateNextPageButton() {
        // The arrow is shown only while there is more content to the right.
        if (mDataBinding.mRvGk.canScrollHorizontally(1)) {
            mDataBinding.ivNextPage.visible()
        } else {
            mDataBinding.ivNextPage.gone()
        }
    }

    private fun scrollToNextPage() {
        if (!mDataBinding.mRvGk.canScrollHorizontally(1)) {
            updateNextPageButton()
            return
        }

        SoundUtils.playSound(BaseApplication.getApplication(), R.raw.click_btn)
        // Moves one list width per tap, falling back to the screen width before the list has been
        // measured.
        val stepDistance = mDataBinding.mRvGk.width
            .takeIf { it > 0 }
            ?: resources.displayMetrics.widthPixels
        mDataBinding.mRvGk.smoothScrollBy(stepDistance, 0)
    }

    override fun onResume() {
        super.onResume()
        // Runs only after a stage was opened. The current selection is captured before
        // loadActivityList refills the lists, and the observers use it to restore the position.
        if (returningFromLearn) {
            returningFromLearn = false
            resumingFromLearn = true
            wasCompleteBeforeLearn = currentActivityComplete
            resumeActivityId = activityList.find { it.selected == true }?.activityId
            resumeDetailId = detailList.find { it.selected == true }?.activityDetailId
            selectedLevelIndex = -1
            showXhrLoading()
            loadActivityList(true)
        }
    }

    override fun onDestroy() {
        // Incremented before shutdown so a worker callback already queued on the UI thread sees a
        // stale generation and does nothing.
        loadGeneration++
        backgroundExecutor.shutdownNow()
        gkListAdapter?.releaseSound()
        super.onDestroy()
    }

    override fun initData(savedInstanceState: Bundle?) {
    }

    /**
     * Centers the activity strip only when all items fit. For example, a 1000 px strip holding 600
     * px of children gets 200 px padding on each side.
     */
    private fun centerTopCategory() {
        val recyclerView = mDataBinding.mRvTopCategory
        val layoutManager = recyclerView.layoutManager ?: return
        val itemCount = recyclerView.adapter?.itemCount ?: 0
        if (itemCount <= 0 || recyclerView.width <= 0) {
            setTopCategoryPadding(0)
            return
        }

        // Not every item is attached as a child, so the items do not fit. If padding is currently
        // applied, it may be what pushed items out, so padding is reset and the check runs again
        // after layout.
        if (recyclerView.childCount != itemCount) {
            if (recyclerView.paddingLeft != 0 || recyclerView.paddingRight != 0) {
                setTopCategoryPadding(0)
                recyclerView.post { centerTopCategory() }
                return
            }
            setTopCategoryPadding(0)
            return
        }

        var totalWidth = 0
        for (i in 0 until recyclerView.childCount) {
            val child = recyclerView.getChildAt(i)
            totalWidth += layoutManager.getDecoratedMeasuredWidth(child)
        }
        val padding = if (totalWidth < recyclerView.width) {
            (recyclerView.width - totalWidth) / 2
        } else {
            0
        }
        setTopCategoryPadding(padding)
    }

    override fun isContentFillStatusbar(): Boolean {
        return true
    }

    override fun isCutoutEnable(): Boolean {
        return true
    }

    override fun isFullScreen(): Boolean {
        return true
    }
}

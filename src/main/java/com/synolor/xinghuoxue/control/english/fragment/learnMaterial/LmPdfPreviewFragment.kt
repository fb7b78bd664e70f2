/*
 * Shows one PDF learning-material part as a swipeable pager of page bitmaps. The tool bar turns
 * pages, plays the part's audio, opens a catalogue, jumps to the next part, and splits or merges
 * pages. initData reads the display mode, current part id and catalogue from the arguments, flags
 * the current item and keeps parts that have details in contentList. setupViews then asks the view
 * model for the file; its LiveData result opens a PdfRenderer and renders every page into
 * pageInfoList. Split and merge edit pageInfoList in place. A main-looper Handler slides the tool
 * bar away 3 s after the last interaction. Changing part restarts a landscape or portrait host
 * activity.
 */
package com.synolor.xinghuoxue.control.english.fragment.learnMaterial

import android.animation.ObjectAnimator
import android.content.pm.ActivityInfo
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.pdf.PdfRenderer
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.os.ParcelFileDescriptor
import android.util.LruCache
import android.view.View
import androidx.lifecycle.ViewModelProviders
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.widget.ViewPager2
import com.ft.sdk.garble.utils.TrackLog
import com.synolor.common.basenew.fragment.BaseDataBindingFragment
import com.synolor.common.glide.GlideLoader
import com.synolor.common.network.bean.gf.AddOrUpdateParmas
import com.synolor.common.network.bean.gf.DisplayModeEnum
import com.synolor.common.network.bean.gf.InformationNumResp
import com.synolor.common.network.bean.gf.PdfPageInfo
import com.synolor.common.network.bean.gf.StudyMaterialFileTypeEnum
import com.synolor.common.player.MediaPlayerProxy
import com.synolor.common.util.XToast
import com.synolor.common.util.ext.getFileCompleteUrl
import com.synolor.common.util.ext.gone
import com.synolor.common.util.ext.visible
import com.synolor.framework.util.DisplayUtil
import com.synolor.framework.util.SystemUIUtil
import com.synolor.framework.widget.OnSingleClickListener
import com.synolor.xinghuoxue.R
import com.synolor.xinghuoxue.control.english.activity.learnMaterial.LmPdfPreviewLandscapeActicity
import com.synolor.xinghuoxue.control.english.activity.learnMaterial.LmPdfPreviewPortraitActicity
import com.synolor.xinghuoxue.control.english.adapter.learnMaterial.LmPdfPageAdapter
import com.synolor.xinghuoxue.control.english.dialog.LmCatalogueDialog
import com.synolor.xinghuoxue.control.english.viewModel.LmViewModel
import com.synolor.xinghuoxue.databinding.FragmentLmPdfPreviewBinding
import com.synolor.xinghuoxue.util.BitmapUtil
import java.io.File
import java.io.Serializable

class LmPdfPreviewFragment : BaseDataBindingFragment<FragmentLmPdfPreviewBinding>() {
    /**
     * Created lazily on the first getLmViewModel call and scoped to this fragment through
     * ViewModelProviders.of(this), so it lives as long as the fragment, not the activity.
     */
    private val viewModelLazy = lazy { ViewModelProviders.of(this).get(LmViewModel::class.java) }
    private fun getLmViewModel(): LmViewModel = viewModelLazy.value

    // PDF渲染相关
    private var pdfRenderer: PdfRenderer? = null
    /**
     * Backs pdfRenderer. Both are opened in openPdfFile and closed in onDestroyView, renderer
     * first.
     */
    private var pdfFileDescriptor: ParcelFileDescriptor? = null
    /**
     * Keyed by zero-based PDF page index and capped at 8 entries, since LruCache counts entries
     * when sizeOf is not overridden. It is lateinit and assigned in initData, so renderPageInfo
     * and onDestroyView rely on initData having run. Split and merge can recycle bitmaps held by
     * cached entries.
     */
    private lateinit var bitmapCache: LruCache<Int, PdfPageInfo>

    // 音频播放
    private var mediaPlayer: MediaPlayerProxy? = null
    /**
     * Only the player listener changes this, so the icon and the toggle follow what the player
     * reports, not what was requested.
     */
    private var isAudioPlaying = false

    // 数据
    private var catalogueList: MutableList<InformationNumResp> = mutableListOf()
    /**
     * Holds the same objects as catalogueList, so isCurrent flags are shared. Parts without
     * details are left out, and "next part" means the next entry in this filtered order.
     */
    private var contentList: MutableList<InformationNumResp> = mutableListOf()
    /**
     * Overwritten with the target part's id just before openPreviewActivity, which passes it on.
     */
    private var currentInformationNumId: String = ""

    /**
     * Compared against DisplayModeEnum codes. initData replaces the default with "" when the
     * argument is missing.
     */
    private var displayMode: String = "0"
    /**
     * One entry per pager page; the adapter shows this same list. It starts with one entry per PDF
     * page, null where rendering failed. Split inserts entries and merge removes them, so after an
     * edit a position no longer equals a PDF page index.
     */
    private var pageInfoList: MutableList<PdfPageInfo?> = mutableListOf()

    // 工具条显示状态
    private var currentScale = 1.0f // 当前缩放比例
    /**
     * Posts only hideToolsRunnable. onDestroyView clears it so no hide runs after the view is
     * gone.
     */
    private val handler = Handler(Looper.getMainLooper())
    /**
     * True while the bar sits at translationY 0. It keeps show and hide from restarting an
     * animation that is already in that state.
     */
    private var isToolsShowing = true

    companion object {
        /**
         * dataList is cast to Serializable, so the caller must pass a list type that implements it
         * (an ArrayList does); otherwise the cast throws ClassCastException.
         */
        fun newInstance(displayMode: String, informationNumId: String, dataList: List<InformationNumResp>): LmPdfPreviewFragment {
            val fragment = LmPdfPreviewFragment()
            val args = Bundle()
            args.putString("displayMode", displayMode)
            args.putString("informationNumId", informationNumId)
            args.putSerializable("dataList", dataList as Serializable)
            fragment.arguments = args
            return fragment
        }
    }

    override fun getDataBindingLayoutId(): Int {
        return R.layout.fragment_lm_pdf_preview
    }

    override fun getStatisticTag(): String {
        return "LmPdfPreviewFragment"
    }

    /**
     * Order matters: the cache and lists must be filled before setupViews, which loads the PDF and
     * reads the lists.
     */
    override fun initData() {
        // 初始化LruCache
        bitmapCache = object : LruCache<Int, PdfPageInfo>(8) {

        }
        // 接收数据列表
        arguments?.let {
            displayMode = it.getString("displayMode") ?: ""
            currentInformationNumId = it.getString("informationNumId") ?: ""
            // An unchecked cast; a missing or mistyped value gives null and leaves the catalogue
            // empty.
            val list = it.getSerializable("dataList") as? List<InformationNumResp>
            catalogueList.addAll(list ?: emptyList())
            // 标记当前项
            for (learnNumResp in catalogueList) {
                if (learnNumResp.informationNumId == currentInformationNumId) {
                    learnNumResp.isCurrent = true
                } else {
                    learnNumResp.isCurrent = false
                }
            }
            // Parts without details cannot be paged to or opened here, but catalogueList keeps
            // them for the menu and for the restarted activity.
            contentList.addAll(catalogueList.filter {
                it.informationNumDetails.isNotEmpty()
            })

        }
        // 初始化视图
        setupViews()
    }

    override fun initListener() {
        // Steps back one pager page with animation; does nothing on the first page.
        mDataBinding.btnPrevPage.setOnClickListener {
            keepToolsVisible()
            val current = mDataBinding.viewPager.currentItem
            if (current > 0) {
                mDataBinding.viewPager.setCurrentItem(current - 1, true)
            }
        }
        mDataBinding.btnNextPage.setOnClickListener {
            keepToolsVisible()
            val current = mDataBinding.viewPager.currentItem
            // The bound comes from the renderer's page count, or 0 before a PDF is open, which
            // makes the condition false so the button does nothing.
            if (current < (pdfRenderer?.pageCount ?: 0) - 1) {
                mDataBinding.viewPager.setCurrentItem(current + 1, true)
            }
        }
        mDataBinding.stvBack.setOnClickListener(singleClickListener)
        mDataBinding.stvSplitOrMerge.setOnClickListener(singleClickListener)
        mDataBinding.ivNextPdf.setOnClickListener(singleClickListener)
        mDataBinding.stvPlayAudio.setOnClickListener(singleClickListener)
        mDataBinding.stvMenu.setOnClickListener(singleClickListener)
    }

    /**
     * Sends the part's informationId and informationNumId through the view model to record it as
     * the current learning position; setupViews calls it once.
     */
    private fun addLearnRecord(postEntity: InformationNumResp) {
        // 添加新的记录
        getLmViewModel().addOrUpdateCurrentLearnNum(AddOrUpdateParmas(postEntity.informationId, postEntity.informationNumId))
    }

    /**
     * 刷新UI
     */
    private fun refreshViews() {
        // Index of the first flagged part in contentList, or -1 when there is none.
        var currentIndex: Int =-1
        for((index, item) in contentList.withIndex()){
            if(item.isCurrent){
                currentIndex = index
                break
            }
        }
        if (currentIndex < 0) {
            gone(mDataBinding.ivNextPdf)
            return
        }
        // The next-part arrow shows only when a later part exists: index 1 of 3 shows it, index 2
        // of 3 hides it. updatePageIndicator later limits it to the last page.
        if (currentIndex < contentList.size - 1) {
            visible(mDataBinding.ivNextPdf)
        } else {
            gone(mDataBinding.ivNextPdf)
        }
        mDataBinding.tvPdfName?.let {
            mDataBinding.tvPdfName.setText(contentList[currentIndex].informationNumName)
        }
        val currentLearnNum = contentList[currentIndex]
        val text =
            currentLearnNum.informationNumDetails.firstOrNull { it.fileType == StudyMaterialFileTypeEnum.TEXT.type }
        // Audio controls show only when the part has an AUDIO-type detail. togglePlayAudio plays
        // the same first match.
        val audio = currentLearnNum.informationNumDetails.firstOrNull { it.fileType == StudyMaterialFileTypeEnum.AUDIO.type }
        if (audio == null) {
            gone(mDataBinding.stvPlayAudio)
            gone(mDataBinding.ivPlayAudio)
        } else {
            visible(mDataBinding.stvPlayAudio)
            visible(mDataBinding.ivPlayAudio)
        }
        // Only starts the download. The file arrives through mPdfFileLiveData, which setupViews
        // observes.
        loadPdfFile()
    }

    private val singleClickListener: OnSingleClickListener = object : OnSingleClickListener() {
        override fun onSingleClick(v: View?) {
            // Dispatches by the clicked view's id.
            when (v?.id) {
                R.id.stv_back -> {
                    activity?.finish()
                }

                R.id.stv_split_or_merge -> {
                    toggleSegmentation()
                }
                // With no flagged part, currentIndex stays -1, and for a non-empty list -1 < size
                // - 1 holds, so contentList[0] is opened.
                R.id.iv_next_pdf -> {
                    var currentIndex: Int =-1
                    for((index, item) in contentList.withIndex()){
                        if(item.isCurrent){
                            currentIndex = index
                            break
                        }
                    }
                    if (currentIndex < contentList.size - 1) {
                        currentInformationNumId = contentList[currentIndex + 1].informationNumId
                        openPreviewActivity()
                    }
                }

                R.id.stv_play_audio -> {
                    togglePlayAudio()
                }

                R.id.stv_menu -> {
                    showCatalogueDialog()
                }
            }
        }
    }
    /**
     * Start sets playing; stop, pause, completion and error clear it, and each redraws the icon.
     * Prepare, seek and format callbacks leave the state alone.
     */
    private val playerListener = object : MediaPlayerProxy.IMediaPlayerProxyListener {
        override fun onPrepared() {
        }

        override fun onSeekCompleted() {
        }

        override fun onError() {
            isAudioPlaying = false
            updatePlayIcon()
        }

        override fun onMediaFormatError() {
        }

        override fun onCompleted() {
            isAudioPlaying = false
            updatePlayIcon()
        }

        override fun onStarted() {
            isAudioPlaying = true
            updatePlayIcon()
        }

        override fun onStopped() {
            isAudioPlaying = false
            updatePlayIcon()
        }

        override fun onPaused() {
            isAudioPlaying = false
            updatePlayIcon()
        }
    }

    /**
     * Returns null when no part is flagged, including when the flagged part was filtered out for
     * having no details.
     */
    private fun getCurrentLearnNum(): InformationNumResp? {
        return contentList.firstOrNull { it.isCurrent }
    }

    /**
     * Returns the page bitmap wrapped with its single/double flag, taking it from the cache when
     * possible. Returns null without a renderer or for an index outside 0 until pageCount.
     */
    private fun renderPageInfo(pageIndex: Int): PdfPageInfo? {
        val renderer = pdfRenderer ?: return null
        if (pageIndex < 0 || pageIndex >= renderer.pageCount) return null

        // 检查LruCache缓存
        bitmapCache.get(pageIndex)?.let { cachedBitmap ->
            if (!cachedBitmap.bitmap.isRecycled) {
                return cachedBitmap
            }
        }

        // 渲染新的页面
        var page: PdfRenderer.Page? = null
        return try {
            // PdfRenderer allows only one page open at a time. Locking on the fragment serialises
            // openPage and rendering across callers.
            synchronized(this) {
                page = renderer.openPage(pageIndex)
                // 创建bitmap：计算缩放后的尺寸
                val width: Int
                val height: Int
                // A wider-than-tall page fills the screen width, for example 842×595 on a 1080 px
                // width: ratio ≈ 1.2827, height 763. Otherwise it fills the screen height, for
                // example 595×842 on 2340 px: ratio ≈ 2.7791, width 1653. Truncation rounds down.
                if (page!!.width > page!!.height) {
                    // 横版，使用屏幕宽度，高度按比例缩放
                    width = DisplayUtil.GetScreenWidthPx(requireActivity())
                    val ratio = width.toFloat() / page!!.width
                    height = (page!!.height * ratio).toInt()
                } else {
                    height = DisplayUtil.GetScreenHeightPx(requireActivity())
                    val ratio = height.toFloat() / page!!.height
                    width = (page!!.width * ratio).toInt()
                }
                val pdfBitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888)
                val canvas = Canvas(pdfBitmap)
                // Page content is drawn over the bitmap's existing pixels, and a new ARGB_8888
                // bitmap is transparent, so the white fill gives blank areas a background.
                canvas.drawColor(Color.WHITE) // 防止透明背景

                // A null clip and null transform scale the page to fill the whole bitmap.
                page!!.render(pdfBitmap, null, null, PdfRenderer.Page.RENDER_MODE_FOR_DISPLAY)
                var isSingle = true
                // In LANDSCAPE_PAGE_2 mode each page starts flagged as double, so
                // toggleSegmentation offers a split. In every other mode pages start single and
                // offer a merge.
                if (displayMode != DisplayModeEnum.LANDSCAPE_PAGE_2.code) {
                    isSingle = true
                } else {
                    isSingle = false
                }
                val pdfPageInfo = PdfPageInfo(pdfBitmap, isSingle)
                // 缓存到LruCache
                bitmapCache.put(pageIndex, pdfPageInfo)
                pdfPageInfo
            }
        } catch (e: Exception) {
            TrackLog.e("pdf", "渲染页面 $pageIndex 失败: ${e.message}")
            null
        } finally {
            // The page is closed even after a failure, so the next openPage is not blocked.
            page?.let {
                it.close()
            }
        }
    }

    private fun hideLoading() {
        gone(mDataBinding.loadingLayout)
    }

    private fun hideToolsLayout() {
        TrackLog.e("pdf", "hideToolsLayout isToolsShowing: " + isToolsShowing)
        if (!isToolsShowing) {
            return
        }
        isToolsShowing = false
        // Drops the pending auto-hide, since the bar is being hidden now.
        handler.removeCallbacks(hideToolsRunnable)

        // 上滑移出屏幕
        val offset = -(mDataBinding.clToolsLayout.height + DisplayUtil.dp2px(context, 30f)).toFloat()
        val animator = ObjectAnimator.ofFloat(mDataBinding.clToolsLayout, "translationY", offset)
        animator.duration = 300
        animator.start()
    }

    private fun loadPdfFile() {
        // The first TEXT-type detail is the PDF source. No current part means nothing happens. No
        // TEXT detail gives a toast, and the loading layer is never shown.
        val currentLearnNum = getCurrentLearnNum() ?: return
        val text =
            currentLearnNum.informationNumDetails.firstOrNull { it.fileType == StudyMaterialFileTypeEnum.TEXT.type }
        if (text != null) {
            showLoading()
            getLmViewModel().getPdf(getFileCompleteUrl(text.fileUrl), text.informationDetailName)
        } else {
            showToast("无PDF地址")
        }
    }

    private fun setupViews() {
        activity?.window?.let { window ->
            SystemUIUtil.setStatusBarsTextColor(window, true)
        }
        if (displayMode == DisplayModeEnum.PORTRAIT.code || displayMode == DisplayModeEnum.NOT.code) {
            gone(mDataBinding.stvSplitOrMerge)
            gone(mDataBinding.ivSplitOrMerge)
        } else {
            gone(mDataBinding.stvSplitOrMerge)
            gone(mDataBinding.ivSplitOrMerge)
        }

        // The catalogue menu shows only when catalogueList, which includes parts without details,
        // has more than one entry.
        if (catalogueList.size <= 1) {
            gone(mDataBinding.stvMenu)
            gone(mDataBinding.ivMenu)
        } else {
            visible(mDataBinding.stvMenu)
            visible(mDataBinding.ivMenu)
        }

        // 初始化音频播放
        mediaPlayer = MediaPlayerProxy.newInstance()
        mediaPlayer?.setListener(playerListener)

        // 加载PDF文件
        refreshViews()

        // 记录学习记录
        getCurrentLearnNum()?.let {
            addLearnRecord(it)
        }
        // pair.first is the downloaded File or null, and pair.second an error message. An existing
        // file is opened and all pages are rendered. Otherwise loading is hidden and a toast shows
        // the message or a fallback. viewLifecycleOwner stops delivery after onDestroyView.
        getLmViewModel().mPdfFileLiveData.observe(viewLifecycleOwner) { pair ->
            if (pair.first != null) {
                if (pair.first!!.exists()) {
                    openPdfFile(pair.first!!)
                    setupPager()
                } else {
                    hideLoading()
                    showToast("加载pdf失败")
                }
            } else {
                hideLoading()
                showToast(pair.second ?: "加载pdf失败2")
            }
        }
        isToolsShowing = true
    }

    /**
     * Restarts the timer only while the bar is shown. Interaction never brings a hidden bar back;
     * only toggleToolsLayout does that.
     */
    private fun keepToolsVisible() {
        // 用户手动翻页或点击viewpager时，重置隐藏计时器
        if (isToolsShowing) {
            scheduleToolsHide()
        }
    }

    override fun onDestroyView() {
        // Pending hides are removed first so none runs against a destroyed view. The renderer is
        // closed before its descriptor.
        handler.removeCallbacksAndMessages(null)
        bitmapCache?.evictAll()
        pdfRenderer?.close()
        pdfFileDescriptor?.close()
        mediaPlayer?.release()
        mediaPlayer?.stop()
        super.onDestroyView()
    }

    // 切换临时分割/聚合效果
    private fun mergeWithNextPage(currentIndex: Int, bitmapData: PdfPageInfo) {
        // Joins the current single page with the next one, passing the current bitmap first. Both
        // originals are recycled, the merged bitmap stays in the current entry flagged double, and
        // the next entry is removed. For example, merging at 1 of 5 leaves pages 1 and 2 in entry
        // 1, with 4 entries. The caller guarantees index current + 1 exists; the trailing toast
        // covers a null entry from a failed render.
        TrackLog.e("pdf", "mergeNext current: $currentIndex")
        pageInfoList[currentIndex + 1]?.let { nextBitmapData ->
            if (nextBitmapData.isSingle) {
                val mergedBitmap =
                    BitmapUtil.mergeBitmaps(bitmapData.bitmap, nextBitmapData.bitmap)
                mergedBitmap?.let {
                    // Recycling happens only after mergeBitmaps returns a bitmap, so a null result
                    // leaves both pages intact.
                    bitmapData.bitmap.recycle();
                    nextBitmapData.bitmap.recycle();
                    bitmapData.bitmap = mergedBitmap
                    bitmapData.isSingle = false
                    pageInfoList.removeAt(currentIndex + 1)
                    updatePageIndicator(currentIndex)
                    updateOrientation(true);
                }
            } else {
                XToast.show(context, "下一页也是双页，无法合并", null)
            }
        } ?: run { XToast.show(context, "没有下一页了，无法合并", null) }
    }

    // 切换临时分割/聚合效果
    private fun mergeWithPrevPage(currentIndex: Int, bitmapData: PdfPageInfo) {
        // The previous bitmap goes first in the merge. The result stays in the current entry
        // object, which moves to current - 1 once the previous entry is removed. The pager jumps
        // there without animation so the same content stays on screen. For example, at 3 of 5 the
        // merged entry is at 2, with 4 entries.
        TrackLog.e("pdf", "mergePrev current: $currentIndex")
        pageInfoList[currentIndex - 1]?.let { nextBitmapData ->
            if (nextBitmapData.isSingle) {
                val mergedBitmap =
                    BitmapUtil.mergeBitmaps(nextBitmapData.bitmap, bitmapData.bitmap)
                mergedBitmap?.let {
                    bitmapData.bitmap.recycle();
                    nextBitmapData.bitmap.recycle();
                    bitmapData.bitmap = mergedBitmap
                    bitmapData.isSingle = false
                    pageInfoList.removeAt(currentIndex - 1)
                    mDataBinding.viewPager.setCurrentItem(currentIndex - 1, false)
                    updatePageIndicator(currentIndex - 1)
                    updateOrientation(true);
                }
            } else {
                XToast.show(context, "上一页也是双页，无法合并", null)
            }
        } ?: run { XToast.show(context, "无可合并的页面", null) }
    }

    // 切换临时分割/聚合效果
    private fun splitPage(currentIndex: Int, bitmapData: PdfPageInfo) {
        // The first half replaces the current entry as a single page and the second half is
        // inserted right after it, so the count grows by one. return@let leaves early when a half
        // is null.
        val splitBitmap = BitmapUtil.splitBitmapInMiddle(bitmapData.bitmap)
        splitBitmap?.let {
            bitmapData.bitmap.recycle();
            bitmapData.bitmap = splitBitmap[0] ?: return@let
            bitmapData.isSingle = true
            pageInfoList.add(currentIndex + 1, PdfPageInfo(splitBitmap[1] ?: return@let, true))
            updatePageIndicator(currentIndex)
            updateOrientation(false);
        }
    }

    /**
     * 调用时机：分割或合并后
     */
    private fun updateOrientation(isMerge: Boolean) {
        // LANDSCAPE_PAGE_1 keeps the orientation fixed. Otherwise it changes only when the
        // activity explicitly requests landscape or portrait: a split turns landscape into
        // portrait, and a merge turns portrait into landscape. Any other requested value is left
        // alone.
        if (displayMode == DisplayModeEnum.LANDSCAPE_PAGE_1.code) {
            //强制横版
        } else {
            when (activity?.requestedOrientation) {
                ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE -> {
                    // 横版
                    if (!isMerge) {
                        //分割页面切换为竖版
                        activity?.requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_PORTRAIT
                    }
                }

                ActivityInfo.SCREEN_ORIENTATION_PORTRAIT -> {
                    // 竖版
                    if (isMerge) {
                        //合并页面切换为横版
                        activity?.requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE
                    }
                }
            }
        }

    }

    /**
     * 渲染所有页面并初始化ViewPager
     */
    private fun setupPager() {
        if (pdfRenderer == null) {
            hideLoading()
            return
        }

        // Runs inside the LiveData observer on the main thread, so every page is rendered before
        // the adapter is set, one entry per PDF page.
        val pageCount = pdfRenderer!!.pageCount
        for (i in 0 until pageCount) {
            pageInfoList.add(renderPageInfo(i))
        }

        // 设置适配器
        val adapter = LmPdfPageAdapter(pageInfoList)
        mDataBinding.viewPager.adapter = adapter
        adapter.onPageClickListener = {
            // viewpager被点击时，切换工具条可见性
            toggleToolsLayout()
        }
        mDataBinding.viewPager.offscreenPageLimit = 1
        // 页面变化回调
        mDataBinding.viewPager.registerOnPageChangeCallback(object : ViewPager2.OnPageChangeCallback() {
            override fun onPageSelected(position: Int) {
                super.onPageSelected(position)
                updatePageIndicator(position)
                keepToolsVisible()
            }
        })
        // Shows "1 / N" before any selection event arrives.
        updatePageIndicator(0)

        // 初始化显示工具条
        isToolsShowing = true
        showToolsLayout(true)
        // Stores each zoom change so the next selected page can open at the same scale.
        adapter.onScaleChangedListener = { newScale: Float ->
            currentScale = newScale
            keepToolsVisible()
        }

        // 页面被选中时，设置pagerView的状态
        mDataBinding.viewPager.registerOnPageChangeCallback(object : ViewPager2.OnPageChangeCallback() {
            override fun onPageSelected(position: Int) {
                super.onPageSelected(position)
                val imageView =
                    (mDataBinding.viewPager.getChildAt(0) as? RecyclerView)?.findViewHolderForAdapterPosition(
                        position
                    ) as? LmPdfPageAdapter.PageViewHolder
                imageView?.let {
                    imageView.imageView?.let {
                        val min = it.minimumScale
                        val max = it.maximumScale
                        val clamped = currentScale.coerceIn(min, max)
                        if (it.scale == clamped) return  // 已是目标值，跳过
                        // 恢复上次缩放
                        it.setScale(clamped, false)
                    }
                }
            }
        })
        // Starts the first hide countdown after the bar is shown, then hides loading.
        scheduleToolsHide()
        hideLoading()
    }

    /**
     * Clears cached and listed pages, then starts the landscape or portrait host that matches the
     * current requested orientation, passing the full catalogue and currentInformationNumId, and
     * finishes this activity. For any other requested orientation, no activity starts.
     */
    private fun openPreviewActivity() {
        // 清理bitmapCache和页面列表
        bitmapCache.evictAll()
        pageInfoList.clear()
        context?.let { context ->
            activity?.let { activity ->
                when (activity?.requestedOrientation) {
                    ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE -> {
                        // 横版
                        LmPdfPreviewLandscapeActicity.start(
                            context,
                            displayMode,
                            currentInformationNumId,
                            catalogueList
                        )
                        this.activity?.finish()
                    }

                    ActivityInfo.SCREEN_ORIENTATION_PORTRAIT -> {
                        // 竖版
                        LmPdfPreviewPortraitActicity.start(
                            context,
                            displayMode,
                            currentInformationNumId,
                            catalogueList
                        )
                        this.activity?.finish()
                    }
                }
            }

        }
    }

    private fun scheduleToolsHide() {
        // Removing before posting keeps at most one pending hide, so each interaction pushes it
        // back to 3000 ms from now.
        handler.removeCallbacks(hideToolsRunnable)
        handler.postDelayed(hideToolsRunnable, 3000L)
    }

    private fun showToolsLayout(isFirst: Boolean) {
        // isFirst is only logged. setupPager sets isToolsShowing just before its call, so that
        // first call only restarts the timer.
        TrackLog.e("pdf", "showToolsLayout isToolsShowing: " + isToolsShowing)
        TrackLog.e("pdf", "showToolsLayout isFirst: " + isFirst)
        if (isToolsShowing) {
            keepToolsVisible()
            return
        }
        isToolsShowing = true

        // 下滑移入屏幕
        val animator = ObjectAnimator.ofFloat(mDataBinding.clToolsLayout, "translationY", 0f)
        animator.duration = 300
        animator.start()
        scheduleToolsHide()
    }

    /**
     * A single Runnable instance, so removeCallbacks can find the pending post.
     */
    private val hideToolsRunnable = Runnable { this.hideToolsLayout() }

    private fun showLoading() {
        visible(mDataBinding.loadingLayout)
    }

    private fun showToast(msg: String) {
        XToast.show(context, msg, null)
    }

    /**
     * Uses the first AUDIO detail. While playing it stops, otherwise it plays the full URL; the
     * listener, not this method, updates isAudioPlaying. The toast appears when there is no audio
     * detail or no player.
     */
    private fun togglePlayAudio() {
        val text =
            getCurrentLearnNum()?.informationNumDetails?.firstOrNull { it.fileType == StudyMaterialFileTypeEnum.AUDIO.type }
        var playResult = false
        if (text != null) {
            if (isAudioPlaying) {
                mediaPlayer?.let {
                    playResult = true
                    mediaPlayer?.stop()
                }
            } else {
                TrackLog.e("pdf", "handlePlayOrStop: " + getFileCompleteUrl(text.fileUrl))
                mediaPlayer?.let {
                    playResult = true
                    mediaPlayer?.playUrl(getFileCompleteUrl(text.fileUrl))
                }
            }
        }
        if (!playResult) {
            showToast("无可播放的音频")
        }
    }


    /**
     * A double page is split. For a single page, a neighbour is chosen: with only a next page, or
     * a double previous and single next, it merges with the next. With only a previous page, a
     * single previous and double next, or both single, it merges with the previous. Neither
     * neighbour, or both double, gives a toast. A null neighbour from a failed render counts as
     * absent, and a null current entry does nothing.
     */
    private fun toggleSegmentation() {
        keepToolsVisible()
        val current = mDataBinding.viewPager.currentItem
        TrackLog.e("pdf", "btnMergeSegmentation current: " + current)
        pageInfoList[current]?.let { bitmapData ->
            if (!bitmapData.isSingle) {
                splitPage(current, bitmapData)
            } else {
                // 检查前后页面的单双状态
                val prevBitmapData = if (current > 0) pageInfoList.getOrNull(current - 1) else null
                val nextBitmapData = pageInfoList.getOrNull(current + 1)

                if (prevBitmapData == null && nextBitmapData == null) {
                    // 无前后页面，提示
                    XToast.show(context, "无可合并的页面", null);
                } else {
                    if (prevBitmapData == null && nextBitmapData != null || prevBitmapData != null && nextBitmapData != null && !prevBitmapData!!.isSingle && nextBitmapData!!.isSingle ) {
                        // 无前页，或前页是双页且后页是单页，组合当前页和后页
                        mergeWithNextPage(current, bitmapData)
                    } else if (nextBitmapData == null && prevBitmapData != null || prevBitmapData != null && nextBitmapData != null && prevBitmapData!!.isSingle && !nextBitmapData!!.isSingle ) {
                        // 无后页，或前页是单页且后页是双页，组合前页和当前页
                        mergeWithPrevPage(current, bitmapData)
                    } else if (prevBitmapData != null && nextBitmapData != null && prevBitmapData!!.isSingle && nextBitmapData!!.isSingle ) {
                        // 前后页都是单页, 组合前页和当前页
                        mergeWithPrevPage(current, bitmapData)
                    } else {
                        // 前后页都是双页，提示
                        XToast.show(context, "前后页面都属双页，无发合并", null);
                    }

                }
            }
            // Runs after every branch, including the toast-only ones, so the pager rebinds to
            // pageInfoList as it now stands.
            mDataBinding.viewPager.adapter?.notifyDataSetChanged()
        }
    }

    /**
     * 打开PDF文件
     * @param file PDF文件
     */
    private fun openPdfFile(file: File) {
        // Opens the file read-only for PdfRenderer. On an exception it shows a toast and hides
        // loading; the renderer stays null, so setupPager only hides loading and returns.
        try {
            // 打开PDF文件
            pdfFileDescriptor = ParcelFileDescriptor.open(file, ParcelFileDescriptor.MODE_READ_ONLY)
            pdfFileDescriptor?.let {
                // 创建PdfRenderer
                pdfRenderer = PdfRenderer(it)
            } ?: hideLoading()
        } catch (e: Exception) {
            showToast("打开PDF失败: " + e.message)
            hideLoading()
        }
    }

    /**
     * Called when a page is tapped; shows or hides the bar depending on its state.
     */
    private fun toggleToolsLayout() {
        TrackLog.e("pdf", "toggleToolsLayout isToolsShowing: " + isToolsShowing)
        if (isToolsShowing) {
            hideToolsLayout()
        } else {
            showToolsLayout(false)
        }
    }

    private fun updatePageIndicator(position: Int) {
        // The total comes from pageInfoList, so it reflects splits and merges: position 2 of 5
        // entries shows "3 / 5".
        val pageNum = pageInfoList.size
        mDataBinding.tvPageCount.setText((position + 1).toString() + " / " + pageNum)
        // A single page shows the merge icon and a double page the split icon, matching what
        // toggleSegmentation would do. The pages are gone once another part opens, while the
        // pager may still report one.
        if (pageInfoList.getOrNull(position)?.isSingle == true) {
            mDataBinding.ivSplitOrMerge.setImageResource(R.drawable.lm_merge_pdf_page)
        } else {
            mDataBinding.ivSplitOrMerge.setImageResource(R.drawable.lm_splite_pdf_page)
        }
        var currentIndex: Int =-1
        for((index, item) in contentList.withIndex()){
            if(item.isCurrent){
                currentIndex = index
                break
            }
        }
        // The next-part arrow shows only on the last pager page and only when a later part exists.
        // An empty contentList gives -1 < -1, which is false, so it stays hidden.
        if (currentIndex < contentList.size - 1) {
            if (pageNum == position + 1) {
                visible(mDataBinding.ivNextPdf)
            } else {
                gone(mDataBinding.ivNextPdf)
            }
        } else {
            gone(mDataBinding.ivNextPdf)
        }
    }

    private fun updatePlayIcon() {
        // Skipped once the fragment is detached. A static icon shows when idle and an animated GIF
        // while playing.
        context?.let {
            if (!isAudioPlaying) {
                GlideLoader.get(context).displayImage(
                    context,
                    R.mipmap.icon_purple_audio_no_play,
                    mDataBinding.ivPlayAudio,
                    GlideLoader.DEFAULT_OPTIONS_NORMAL
                )
            } else {
                GlideLoader.get(context).displayImage(
                    context,
                    R.mipmap.gif_liveing,
                    mDataBinding.ivPlayAudio,
                    GlideLoader.DEFAULT_OPTIONS_GIF
                )
            }
        }
    }

    private fun showCatalogueDialog() {
        //打开对话框
        val lmCatalogueDialog =
            LmCatalogueDialog.forPdf(mContext, catalogueList, activity?.requestedOrientation != ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE)
        lmCatalogueDialog.show(childFragmentManager, "pdfCatalogueDialog")
        // The chosen item's id becomes current, and the host activity restarts at that part.
        lmCatalogueDialog.setOnPdfItemClickListener {
            itemId, position ->
            currentInformationNumId = itemId
            openPreviewActivity()
            //跳转或切换
        }
    }
}

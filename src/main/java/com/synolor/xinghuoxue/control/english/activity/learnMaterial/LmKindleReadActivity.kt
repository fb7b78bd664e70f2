/*
 * Runs a book reader that pairs a native table-of-contents grid with a WebView page loaded from
 * assets/kindle/reader.html. The two sides talk through invokeJs (native to page) and
 * AndroidBridge (page to native). Startup is a chain: the series-detail result fills the header
 * and requests the material list, and the list's TEXT entry becomes bookDetail. openBookFile then
 * either lets the page fetch the URL itself through getBookUrl, or, for .mobi/.azw3 files,
 * downloads the file, converts it into a cached .epub on a worker thread and pushes that file with
 * loadBook. tocItems, activeLevel1Href, pinnedHref and pendingHighlight together decide which
 * level-1 entry stays highlighted while a chapter jump settles. Reading position is saved per
 * bookId through KindleReadingProgressManager.
 */
package com.synolor.xinghuoxue.control.english.activity.learnMaterial

import android.annotation.SuppressLint
import android.content.Context
import android.content.Intent
import android.content.pm.ActivityInfo
import android.content.res.Configuration
import android.graphics.Rect
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.View
import android.view.ViewTreeObserver
import android.view.animation.Animation
import android.view.animation.AnimationUtils
import android.view.animation.PathInterpolator
import android.webkit.ConsoleMessage
import android.webkit.JavascriptInterface
import android.webkit.WebChromeClient
import android.webkit.WebResourceRequest
import android.webkit.WebSettings
import android.webkit.WebView
import android.webkit.WebViewClient
import androidx.lifecycle.ViewModelProviders
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.ft.sdk.FTAutoTrack
import com.ft.sdk.garble.utils.TrackLog
import com.synolor.common.basenew.activity.CommonDataBindingActivity
import com.synolor.common.glide.GlideLoader
import com.synolor.common.network.bean.gf.AddCollectionReq
import com.synolor.common.network.bean.gf.BookDetailInfo
import com.synolor.common.network.bean.gf.InformationDetailReq
import com.synolor.common.network.bean.gf.ResultType
import com.synolor.common.network.bean.gf.SeriesDetailResp
import com.synolor.common.network.bean.gf.StudyMaterialFileTypeEnum
import com.synolor.common.network.bean.gf.TocItem
import com.synolor.common.player.MediaPlayerProxy
import com.synolor.common.sharedPreferences.login.LoginPreferences
import com.synolor.common.util.ext.getFileCompleteUrl
import com.synolor.common.util.ext.gone
import com.synolor.common.util.ext.visible
import com.synolor.framework.util.StoragePathUtil
import com.synolor.framework.util.SystemUIUtil
import com.synolor.framework.util.ViewUtil
import com.synolor.framework.widget.OnSingleClickListener
import com.synolor.xinghuoxue.R
import com.synolor.xinghuoxue.common.appupdate.DownloadFileCallback
import com.synolor.xinghuoxue.common.appupdate.DownloadUtils
import com.synolor.xinghuoxue.control.english.adapter.learnMaterial.LmCategoryListAdapter
import com.synolor.xinghuoxue.control.english.dialog.LmCatalogueDialog
import com.synolor.xinghuoxue.control.english.util.KindleReadingProgressManager
import com.synolor.xinghuoxue.control.english.util.MobiToEpub
import com.synolor.xinghuoxue.control.english.viewModel.LmViewModel
import com.synolor.xinghuoxue.databinding.ActivityLmKindleReadBinding
import java.io.File

class LmKindleReadActivity : CommonDataBindingActivity<ActivityLmKindleReadBinding>() {

    companion object {
        private const val TAG = "EpubPreview"
        private const val INFORMATION_ID = "informationId"
        /**
         * How long the native toolbar stays up. scheduleHideToolbar posts hideToolbarRunnable with
         * this delay, and onUserInteraction restarts the count while the toolbar is visible.
         */
        private const val AUTO_HIDE_TOOLBAR_DELAY_MS = 3_000L
        /**
         * Upper bound for the readerNavLoading overlay. If the page never calls
         * onReaderNavigationFinished, navLoadingTimeoutRunnable hides the overlay after 15 s and
         * tells the page to stop its own spinner.
         */
        private const val READER_NAV_LOADING_TIMEOUT_MS = 15_000L

        /**
         * 启动Activity的便捷方法
         *
         * @param context 上下文
         * @param informationId 教材ID
         */
        fun start(context: Context, informationId: String) {
            // The id travels as an extra and is read back in initData. Every later request is
            // keyed on it.
            val intent = Intent(context, LmKindleReadActivity::class.java).apply {
                putExtra(INFORMATION_ID, informationId)
            }
            context.startActivity(intent)
        }
    }

    private var categoryAdapter: LmCategoryListAdapter? = null
    private var mediaPlayer: MediaPlayerProxy? = null
    /**
     * Changed only by playerListener callbacks, not when playback is requested.
     * toggleAudioPlayback relies on this flag to choose between stop and play.
     */
    private var isPlaying = false
    private var seriesDetail: SeriesDetailResp? = null
    /**
     * Assigned only when the material list delivers a TEXT file with a non-empty URL.
     * toggleAudioPlayback checks isInitialized before using it; the bridge methods and highlight
     * helpers read it directly.
     */
    private lateinit var bookDetail: BookDetailInfo
    /**
     * True from showReaderView until showTocView. It decides whether back returns to the TOC or
     * finishes the activity. It also decides whether onCurrentHrefChanged re-applies the TOC
     * highlight.
     */
    private var isShowingReader = false
    /**
     * Page boundaries reported by updatePageBoundary. pageAnimLayout reads both flags through the
     * lambdas set in initWebView, so before the first report only forward swipes are allowed.
     */
    private var canSwipePrev = false
    private var canSwipeNext = true
    /**
     * Set by openBookFile for .mobi/.azw3 files and cleared by loadEpub or by either error path.
     * While it is true, getBookUrl hands the page an empty string, and onPageFinished asks the
     * page to show its loading state.
     */
    private var isConverting = false
    private var informationId: String = ""
    /**
     * An empty value means not collected. Any non-empty value switches refreshCollectState and the
     * collect click to the collected branch.
     */
    private var collectionId: String = ""
    private var displayMode: String = ""
    /**
     * Tracks the orientation last requested through toggleOrientation or restorePortrait. It
     * starts as true.
     */
    private var isLandscape: Boolean = true
    private var isToolbarVisible = true
    /**
     * Main-looper handler shared by the toolbar auto-hide and the navigation-loading timeout. Both
     * are cancelled by removeCallbacks with the same Runnable instances.
     */
    private val handler = Handler(Looper.getMainLooper())
    private val hideToolbarRunnable = Runnable { hideToolbar(true) }
    /**
     * Fallback when navigation never reports back. It hides the native overlay and the page's own
     * loading indicator together.
     */
    private val navLoadingTimeoutRunnable = Runnable {
        TrackLog.w(TAG, "readerNavLoading 超时，强制关闭")
        hideReaderNavLoading()
        invokeJs(mDataBinding.webView, "showLoading", false)
    }
    /**
     * Full parsed TOC, replaced wholesale by each sendTocData call. level1Items is the level==1
     * subset shown in the grid and in the catalogue dialog.
     */
    private var tocItems: List<TocItem> = emptyList()
    private var level1Items: List<TocItem> = emptyList()
    /**
     * Href of the level-1 entry currently highlighted. highlightLevel1 writes it;
     * restoreTocHighlight and isCurrentChapterSaved read it back.
     */
    private var activeLevel1Href: String = ""
    /**
     * Non-empty while a TOC click is jumping to a chapter other than the saved one. During that
     * time onCurrentHrefChanged and onProgressChanged skip saving progress, and highlightToc keeps
     * this entry lit.
     */
    private var pinnedHref: String = ""
    /**
     * Level-1 href a TOC jump is expected to land in. applyPendingHighlight consumes it once, and
     * a committed or cancelled page turn clears it.
     */
    private var pendingHighlight = ""
    /**
     * Ease-out cubic curve shared by all toolbar and bottom-bar slide animations.
     */
    private val toolbarInterpolator = PathInterpolator(0.25f, 0.1f, 0.25f, 1f)

    private val viewModel: LmViewModel by lazy {
        ViewModelProviders.of(this).get(LmViewModel::class.java)
    }

    override fun getStatisticTag(): String {
        return "LmPdfListActivity"
    }

    /**
     * 点击事件处理
     */
    private val singleClickListener = object : OnSingleClickListener() {
        // Every click is reported to FTAutoTrack first, then routed by view id. stv_menu and
        // stv_menu2 only call page functions, and invokeJs skips those if reader.html does not
        // define them.
        override fun onSingleClick(v: View?) {
            FTAutoTrack.trackViewOnClick(javaClass,v);
            when (v?.id) {
                R.id.iv_back -> finish()
                R.id.iv_scroll_more_hint -> scrollTocByPage()
                R.id.stv_play_audio -> toggleAudioPlayback()
                R.id.stv_back -> showTocView()
                R.id.stv_menu -> invokeJs(mDataBinding.webView, "toggleTocLevel1")
                R.id.stv_menu2 -> invokeJs(mDataBinding.webView, "toggleToc")
                R.id.stv_menu3 -> showTocDialog()
                R.id.stv_split_or_merge -> toggleOrientation()
                // These only start the page-curl animation. The actual page change is sent to the
                // WebView from onPageTurnListener when the turn commits.
                R.id.btnPrev -> mDataBinding.pageAnimLayout.startAutoAnimation(false)
                R.id.btnNext -> mDataBinding.pageAnimLayout.startAutoAnimation(true)
            }
        }
    }

    override fun initData(savedInstanceState: Bundle?) {
        // A missing extra becomes an empty id, which is still passed to the detail and list
        // requests.
        informationId = intent.getStringExtra(INFORMATION_ID).orEmpty()
    }

    override fun getDataBindingLayoutId() = R.layout.activity_lm_kindle_read

    override fun initializeViews() {
        SystemUIUtil.setStatusBarsTextColor(window, true)
        showXhrLoading()
        // The listener is attached before any playback starts, so isPlaying and the audio icon
        // follow every player state change from the first play.
        mediaPlayer = MediaPlayerProxy.newInstance()
            ?.also { it.setListener(playerListener) }
        // The request can be sent before observing. LiveData hands its latest value to an observer
        // once the activity is active, so the result is not lost.
        loadSeriesDetail()
        observeViewModel()
    }

    private fun observeViewModel() {
        // Success fills title, collect state and TOC header, then requests the material list. The
        // list is therefore fetched only after the detail has arrived. On failure the loading
        // indicator is dismissed here.
        viewModel.minformationDetailLiveData.observe(this) { (data, error) ->
            if (data != null) {
                seriesDetail = data
                collectionId = data.collectionId.orEmpty()
                displayMode = data.displayMode.orEmpty()
                mDataBinding.tvBookTitle.text = seriesDetail?.informationName ?: ""
                refreshCollectState()
                setupTocList()
                categoryAdapter?.setHeaderData(data)
                loadMaterialList()
            } else {
                showToast(error)
                hideXhrLoading()
            }
        }

        // Only the first returned entry is used. Its AUDIO detail decides whether the play
        // controls show, and its TEXT detail supplies the book file.
        viewModel.mInformationNumListLiveData.observe(this) { (data, error) ->
            if (!data.isNullOrEmpty()) {
                mDataBinding.mEmptyView.gone()
                val detail = data[0]
                val audioInfo =
                    detail.informationNumDetails?.find {
                        it.fileType == StudyMaterialFileTypeEnum.AUDIO.type
                    }
                if (audioInfo == null) {
                    mDataBinding.stvPlayAudio.gone()
                    mDataBinding.ivPlayAudio.gone()
                } else {
                    mDataBinding.stvPlayAudio.visible()
                    mDataBinding.ivPlayAudio.visible()
                }
                val textInfo = detail.informationNumDetails.find { it.fileType == StudyMaterialFileTypeEnum.TEXT.type }
                val url = textInfo?.fileUrl
                // Without a text file URL the reader is never set up and bookDetail stays
                // uninitialized. Only the loading indicator is dismissed.
                if (textInfo == null || url.isNullOrEmpty()) {
                    hideXhrLoading()
                    return@observe
                }
                // The book URL is completed immediately with getFileCompleteUrl. The audio URL is
                // stored as given and completed only when toggleAudioPlayback plays it.
                bookDetail = BookDetailInfo(textInfo.informationNumDetailId, getFileCompleteUrl(textInfo.fileUrl), textInfo.informationDetailName, seriesDetail?.type ?: "",audioInfo?.fileUrl.orEmpty())
                openBookFile()
            } else {
                mDataBinding.mEmptyView.visible()
                hideXhrLoading()
            }
        }

        viewModel.mAddCollectionLiveData.observe(this) { (result, error) ->
            if (result != null) {
                // The response value is not read. A timestamp is stored only so collectionId
                // becomes non-empty, which is all refreshCollectState and the collect click check.
                collectionId = System.currentTimeMillis().toString()
                showToast("已收藏至我的书架")
                refreshCollectState()
            } else {
                showToast(error)
            }
        }

        viewModel.mDeleteCollectionLiveData.observe(this) { (result, error) ->
            if (result != null) {
                collectionId = ""
                showToast("已从我的书架移除")
                refreshCollectState()
            } else {
                showToast(error)
            }
        }
    }

    private fun loadSeriesDetail() {
        viewModel.getInformationDetail(InformationDetailReq(informationId))
    }

    private fun loadMaterialList() {
        viewModel.getInformationNumList(informationId)
    }

    /**
     * The first call builds the grid and its adapter. Later calls return inside apply after
     * refreshing the header, so layout, decoration and click handling are attached only once.
     */
    private fun setupTocList() {
        categoryAdapter?.apply {
            seriesDetail?.let { setHeaderData(it) }
            return
        }
        // Two columns. Items whose adapter view type is 1 span both columns, and every other type
        // takes one.
        val layoutManager = GridLayoutManager(this, 2).apply {
            spanSizeLookup = object : GridLayoutManager.SpanSizeLookup() {
                override fun getSpanSize(position: Int): Int {
                    val type = categoryAdapter?.getItemViewType(position)
                    // 类型 1 的条目跨满两列
                    return if (type == 1) 2 else 1
                }
            }
        }
        mDataBinding.tocRecyclerView.layoutManager = layoutManager
        // TOC clicks go to openChapter with isFromBottomDialog false, so they pass through the
        // slide transition in showReaderView.
        categoryAdapter = LmCategoryListAdapter(this, emptyList()) { href -> openChapter(href, isFromBottomDialog = false)  }
        //设置不需要动画
        mDataBinding.tocRecyclerView.itemAnimator = null

        mDataBinding.tocRecyclerView.adapter = categoryAdapter

        // Only view type 2 items get horizontal offsets. An item in the right column (spanIndex 1)
        // gets a 10 dp left gap, for example 20 px at density 2.0, and the left column gets none.
        // All other types keep the default zero offsets.
        mDataBinding.tocRecyclerView.addItemDecoration(object: RecyclerView.ItemDecoration() {
            override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
                super.getItemOffsets(outRect, view, parent, state)
                val itemPosition = parent.getChildAdapterPosition(view)
                val count = state.itemCount
                // 检查位置有效性
                if (itemPosition == RecyclerView.NO_POSITION || count == 0) return
                // 检查是否为GridLayoutManager（防止ClassCastException）
                val gridLayoutManager = (parent.layoutManager as? GridLayoutManager) ?: return
                val spanCount = gridLayoutManager.spanCount // 获取设置的列数
                val spanSizeLookup = gridLayoutManager.spanSizeLookup
                // 使用 SpanSizeLookup 获取当前项的列索引（适配自定义 SpanSize）
                val spanIndex = spanSizeLookup.getSpanIndex(itemPosition, spanCount)
                // 获取当前item的类型
                val itemType = parent.adapter?.getItemViewType(itemPosition)

                // 正常间距 10dp的像素值
                val normalSpacing = ViewUtil.dp2px(this@LmKindleReadActivity,10f)

                // 类型 2 的条目：右列左侧留 10dp 间距，左列无间距
                if (itemType == 2) {
                    if (spanIndex == 1) {
                        outRect.left = normalSpacing
                        outRect.right = 0
                    } else {
                        outRect.left = 0
                        outRect.right = 0
                    }
                }
            }
        })
    }


    /**
     * Scrolls 80% of the list's visible height, for example 800 px for a 1000 px tall list. Some
     * rows from the previous page stay on screen.
     */
    private fun scrollTocByPage() {
        val pageHeight = (mDataBinding.tocRecyclerView.height * 0.8).toInt()
        mDataBinding.tocRecyclerView.smoothScrollBy(0, pageHeight)
    }

    /**
     * The extension check ignores case, so ".MOBI" also takes the conversion path. isConverting is
     * set before initWebView, so a page that calls getBookUrl early receives an empty string
     * instead of the remote mobi URL.
     */
    private fun openBookFile() {
        val bookUrl = bookDetail.bookUrl
        if (bookUrl.endsWith(".mobi", ignoreCase = true) || bookUrl.endsWith(".azw3", ignoreCase = true)) {
            TrackLog.i(TAG, "不是EPUB 格式文件，进入下载+转换流程")
            isConverting = true
            initWebView()
            downloadAndConvert()
        } else {
            // EPUB格式直接交给WebView加载
            TrackLog.d(TAG, "EPUB 格式文件，H5 将通过 getBookUrl() 自行加载")
            initWebView()
        }
    }


    /**
     * Requests the opposite of the current state, flips the flag, and then reports the new
     * landscape value to the page. Finally it swaps the split/merge icon to match.
     */
    private fun toggleOrientation() {
        TrackLog.e(TAG, "toggleReaderContainerOrientation isLandscape: $isLandscape")
        requestedOrientation = if (isLandscape) {
         //本来是横屏的，点击后需要变成竖屏
            ActivityInfo.SCREEN_ORIENTATION_PORTRAIT
        } else {
            ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE
        }
        isLandscape = !isLandscape
        invokeJs(mDataBinding.webView,"onOrientationChanged",isLandscape)
        updateSplitOrMergeIcon()
    }

    /**
     * Portrait shows the merge icon and landscape shows the split icon.
     */
    private fun updateSplitOrMergeIcon() {
        if (!isLandscape) {
            mDataBinding.ivSplitOrMerge.setImageResource(R.drawable.lm_merge_pdf_page)
        } else {
            mDataBinding.ivSplitOrMerge.setImageResource(R.drawable.lm_splite_pdf_page)
        }
    }

    /**
     * A non-empty cached .epub with the same name skips both download and conversion. The name is
     * built from the user id, bookId and informationName, so a change to any of them misses the
     * cache.
     */
    private fun downloadAndConvert() {
        TrackLog.d(TAG, "downloadAndConvert start bookId=${bookDetail.bookName}")
        val epubFile = getEpubCacheFile()
        if (isValidEpubFile(epubFile)) {
            TrackLog.i(TAG, "命中 epub 缓存，跳过下载与转换 path=${epubFile.absolutePath}")
            runOnUiThread { loadEpub(epubFile) }
            return
        }

        val bookUrl = bookDetail.bookUrl
        TrackLog.d(TAG, "无缓存，开始下载 url=$bookUrl")
        // The download lands in the same directory under the cache base name plus ".tmp". It is
        // renamed only by being converted into the .epub file.
        DownloadUtils.downloadFile(
            bookUrl,
            getDownloadDir(),
            buildCacheFileName() + ".tmp",
            object : DownloadFileCallback {
                override fun onSuccess(file: File) {
                    TrackLog.d(TAG, "下载完成: ${file.absolutePath} size=${file.length()}")
                    convertInBackground(file, epubFile)
                }

                // Clearing isConverting here lets a later getBookUrl return the remote URL again.
                // Both page calls go through runOnUiThread because the callback thread is not
                // fixed.
                override fun onError(e: Exception) {
                    TrackLog.e(TAG, "下载失败 $e")
                    runOnUiThread {
                        isConverting = false
                        invokeJs(mDataBinding.webView, "showError", "下载失败: ${e.message}")
                        invokeJs(mDataBinding.webView,"showLoading", false)
                    }
                }

                override fun onProgress(progress: Int, currentSize: Long, totalSize: Long) {
                }
            }
        )
    }

    /**
     * Conversion runs on a plain thread so the UI thread is not blocked. The .epub counts as valid
     * only when the converter returns true and the output file exists with a non-zero size. The
     * downloaded source is deleted whether or not conversion worked.
     */
    private fun convertInBackground(sourceFile: File, epubFile: File) {
        Thread {
            TrackLog.d(TAG, "开始转换 ${sourceFile.absolutePath} → ${epubFile.absolutePath}")
            val success = MobiToEpub.convert(sourceFile.absolutePath, epubFile.absolutePath)
            TrackLog.d(TAG, "转换结果 success=$success epubExists=${epubFile.exists()} epubSize=${epubFile.length()}")
            val convertedEpubFile = success && isValidEpubFile(epubFile)
            val deleted = sourceFile.delete()
            if (deleted) {
                TrackLog.d(TAG, "转换成功，已删除源文件 ${sourceFile.absolutePath}")
            } else {
                TrackLog.w(TAG, "转换成功，删除源文件失败 ${sourceFile.absolutePath}")
            }
            // The outcome is handed back to the UI thread because both branches touch the WebView
            // and views.
            runOnUiThread {
                if (convertedEpubFile) {
                    loadEpub(epubFile)
                } else {
                    TrackLog.e(TAG, "格式转换失败")
                    showConvertError()
                }
            }
        }.start()
    }

    private fun loadEpub(epubFile: File) {
        bookDetail.bookUrl ="file://" + epubFile.absolutePath
        isConverting = false
        // Size is logged in whole megabytes by integer division, so a 1.5 MB file logs as 1.
        TrackLog.i(TAG, "加载 epub path=${bookDetail.bookUrl} size=${epubFile.length() / 1024 / 1024}")
        invokeJs(mDataBinding.webView, "loadBook", bookDetail.bookUrl)
    }

    /**
     * Clears isConverting, then shows the failure both natively (toast) and in the page, and stops
     * both loading indicators.
     */
    private fun showConvertError() {
        isConverting = false
        showToast("格式转换失败")
        hideXhrLoading()
        invokeJs(mDataBinding.webView, "showError", "格式转换失败")
        invokeJs(mDataBinding.webView, "showLoading", false)
    }

    /**
     * Shares its base name with the ".tmp" download, so cache lookup and conversion output always
     * address the same file.
     */
    private fun getEpubCacheFile(): File {
        return File(getDownloadDir(), buildCacheFileName() + ".epub")
    }

    private fun getDownloadDir(): String {
        return StoragePathUtil.getDownloadDocumentPath4(this)
    }

    /**
     * Add and remove send the same request built from the materials type code and informationId.
     * Only the view-model method differs.
     */
    private fun addToCollection() { viewModel.addCollection(AddCollectionReq(ResultType.MATERIALS.code, informationId)) }
    private fun removeFromCollection() { viewModel.deleteCollection(AddCollectionReq(ResultType.MATERIALS.code, informationId)) }
    /**
     * Reads only whether collectionId is empty. The title keeps a leading full-width space before
     * the label.
     */
    private fun refreshCollectState() {
        if (collectionId.isEmpty()) {
            mDataBinding.collectLayout.tvCollectTitle.text = "　" + "收藏"
            mDataBinding.collectLayout.ivCollection
                .setImageResource(R.drawable.lm_no_collect_icon)
        } else {
            mDataBinding.collectLayout.tvCollectTitle.text = "　" + "已收藏"
            mDataBinding.collectLayout.ivCollection
                .setImageResource(R.drawable.lm_is_collect_icon)
        }
    }

    /**
     * WebView calls these methods on a thread other than the UI thread. Methods that touch views
     * or shared state post to runOnUiThread. onProgressChanged and the getters run on the calling
     * thread and return synchronously to the page.
     */
    inner class AndroidBridge {
        @JavascriptInterface
        fun requestNextPage() {
            TrackLog.d(TAG, "requestNextPage")
            runOnUiThread {
                mDataBinding.pageAnimLayout.startAutoAnimation(true)
            }
        }

        @JavascriptInterface
        fun requestPrevPage() {
            TrackLog.d(TAG, "requestPrevPage")
            runOnUiThread {
                mDataBinding.pageAnimLayout.startAutoAnimation(false)
            }
        }

        @JavascriptInterface
        fun updatePageBoundary(canPrev: Boolean, canNext: Boolean) {
            TrackLog.v(TAG, "updatePageBoundary canPrev=$canPrev canNext=$canNext")
            runOnUiThread {
                canSwipePrev = canPrev
                canSwipeNext = canNext
            }
        }

        @JavascriptInterface
        fun updateBookTitle(title: String) {
            runOnUiThread {
            }
        }

        @JavascriptInterface
        fun sendTocData(tocData: String) {
            runOnUiThread {
                tocItems = parseTocData(tocData)
                level1Items = tocItems.filter { it.level == 1 }
                TrackLog.i(TAG, "sendTocData 总条目=${tocItems.size} 一级目录=${level1Items.size}")
                tocItems.forEach {
                    TrackLog.d("category" ,  "目录:  ${it.href}" + ", label=${it.label}, level=${it.level}")
                }

                seriesDetail?.let { categoryAdapter?.setHeaderData(it) }
                categoryAdapter?.updateData(level1Items)
                hideXhrLoading()
                //保持显示
                mDataBinding.tocRecyclerView.visibility = View.VISIBLE
                restoreInitialHighlight()
            }
        }

        @JavascriptInterface
        fun onCurrentHrefChanged(href: String) {
            TrackLog.v(TAG, "onCurrentHrefChanged href=$href")
            runOnUiThread {
                if (pinnedHref.isEmpty()) {
                    val savedKey = resolveSavedHref(href)
                    KindleReadingProgressManager.saveHref(this@LmKindleReadActivity, bookDetail.bookId, savedKey)
                }
                highlightToc(href)
                if (!isShowingReader) {
                    applyPendingHighlight(href)
                    restoreTocHighlight()
                }
            }
        }

        @JavascriptInterface
        fun onReaderNavigationFinished() {
            runOnUiThread { hideReaderNavLoading() }
        }

        @JavascriptInterface
        fun onProgressChanged(percent: Float, cfi: String) {
            if (bookDetail.bookId.isEmpty()) return
            if (pinnedHref.isNotEmpty()) {
                TrackLog.v(TAG, "onProgressChanged 跳过保存(目录跳章锁定中)")
                return
            }
            TrackLog.v(TAG, "onProgressChanged 保存进度 percent=${(percent * 100).toInt()}% cfi=${cfi.take(48)}...")
            KindleReadingProgressManager.saveProgress(this@LmKindleReadActivity, bookDetail.bookId, percent, cfi)
        }

        @JavascriptInterface
        fun updateProgressInfo(percent: Float, chapterTitle: String) {
            TrackLog.v(TAG, "updateProgressInfo ${(percent * 100).toInt()}% chapter=$chapterTitle")
            runOnUiThread {
                mDataBinding.tvProgress.text = "${(percent * 100).toInt()}%"
                mDataBinding.progressBar.progress = (percent * 1000).toInt()
                mDataBinding.tvChapterName.text = chapterTitle
            }
        }

        @JavascriptInterface
        fun toggleOrientation(landscape: Boolean) {
            TrackLog.d(TAG, "toggleOrientation landscape=$landscape")
            runOnUiThread {
                this@LmKindleReadActivity.isLandscape = !landscape
                this@LmKindleReadActivity.toggleOrientation()
            }
        }

        @JavascriptInterface
        fun goBack() {
            TrackLog.d(TAG, "goBack isShowingReader=$isShowingReader")
            runOnUiThread {
                if (isShowingReader) showTocView() else finish()
            }
        }

        @JavascriptInterface
        fun showTocFromWeb() {
            TrackLog.d(TAG, "showTocFromWeb")
            runOnUiThread { showTocView() }
        }

        @JavascriptInterface
        fun navigateToChapter(href: String) {
            TrackLog.d(TAG, "navigateToChapter href=$href")
            runOnUiThread {
                if (href.isNotEmpty()) {
                    val fromSaved = isCurrentChapterSaved(href)
                    applyTocHighlightForClick(href, pinUntilChapterArrived = !fromSaved)
                    if (!fromSaved) pendingHighlight = resolveLevel1Href(href)
                }
                showReaderView(href, isFromBottomDialog = false)
            }
        }

        @JavascriptInterface
        fun toggleNativeToolbar() {
            TrackLog.d(TAG, "toggleNativeToolbar")
            runOnUiThread { toggleToolbar() }
        }

        @JavascriptInterface
        fun getSavedCfi(): String {
            if (bookDetail.bookId.isEmpty()) return ""
            val cfi = KindleReadingProgressManager.getSavedCfi(this@LmKindleReadActivity, bookDetail.bookId)
            TrackLog.d(TAG, "getSavedCfi → ${if (cfi.isEmpty()) "(无)" else cfi.take(48) + "..."}")
            return cfi
        }

        @JavascriptInterface
        fun getSavedPercent(): Float {
            if (bookDetail.bookId.isEmpty()) return 0f
            return KindleReadingProgressManager.getSavedPercent(this@LmKindleReadActivity, bookDetail.bookId)
        }

        @JavascriptInterface
        fun getBookName(): String {
            TrackLog.d(TAG, "getBookName → ${bookDetail.bookName}")
            return bookDetail.bookName
        }

        @JavascriptInterface
        fun getBookUrl(): String {
            val url = if (isConverting) "" else bookDetail.bookUrl
            TrackLog.d(
                TAG,
                "getBookUrl → ${if (url.isEmpty()) "(空，转换中或未设置)" else url}"
            )
            return url
        }
    }

    /**
     * Each non-blank line holds fields separated by "|||". Fields 0 and 1 are trimmed. Field 2
     * becomes an integer, or 1 when it is not one. Field 3 is passed only when present and
     * non-blank, otherwise null. Lines with fewer than three fields are dropped; for example
     * "a|||b|||x" yields an item with level 1.
     */
    private fun parseTocData(data: String): List<TocItem> {
        if (data.isEmpty()) return emptyList()
        return data.split("\n").filter { it.isNotBlank() }.mapNotNull { line ->
            val parts = line.split("|||")
            if (parts.size >= 3) {
                TocItem(
                    parts[0].trim(),
                    parts[1].trim(),
                    parts[2].trim().toIntOrNull() ?: 1,
                    if (parts.size >= 4 && parts[3].trim().isNotEmpty()) parts[3].trim() else null
                )
            } else null
        }
    }

    /**
     * 调用 reader.html 中已定义的 JS 函数，字符串参数转义后加单引号
     */
    private fun invokeJs(webView: WebView, functionName: String, vararg args: Any) {
        // Backslashes are doubled before quotes are escaped; the other order would double the
        // backslashes added for quotes. For example the string it's becomes 'it\'s', and Booleans
        // and numbers pass through toString unquoted.
        val jsArgs = args.joinToString(",") { arg ->
            when (arg) {
                is String -> "'${arg.replace("\\", "\\\\").replace("'", "\\'").replace("\n", "\\n").replace("\r", "\\r")}'"
                else -> arg.toString()
            }
        }

        // The typeof guard makes a call to a function reader.html lacks do nothing instead of
        // throwing in the page.
        val script = "javascript:if(typeof $functionName==='function'){$functionName($jsArgs);}"
        TrackLog.d(TAG, "invokeJs: $functionName($jsArgs)")
        webView.evaluateJavascript(script, null)
    }




    /**
     * Fires once: it unregisters itself on the first layout pass, then runs the action 250 ms
     * later. This matches the delay used when the container is already laid out.
     */
    private inner class ReaderLayoutListener(
        private val container: View,
        private val action: Runnable,
    ) : ViewTreeObserver.OnGlobalLayoutListener {
        override fun onGlobalLayout() {
            container.viewTreeObserver.removeOnGlobalLayoutListener(this)
            container.postDelayed(action, 250L)
        }
    }

    /**
     * Audio is stopped even when the reader is not showing. Before switching, the page is asked to
     * flush its progress, the toolbar is hidden without animation, the overlay and its timeout are
     * cleared, and orientation is returned to landscape.
     */
    private fun showTocView() {
        mediaPlayer?.stop()
        updatePlayAudioIcon()
        if (!isShowingReader) {
            TrackLog.w(TAG, "showTocView 当前不在阅读页，忽略")
            return
        }
        TrackLog.d(TAG, "showTocView")
        hideReaderNavLoading()

        invokeJs(mDataBinding.webView, "flushReadingProgress")
        isShowingReader = false
        hideToolbar(animated = false)
        AnimationUtils.loadAnimation(this, R.anim.slide_out_right)
        AnimationUtils.loadAnimation(this, R.anim.slide_in_left)

        mDataBinding.readerContainer.visibility = View.INVISIBLE
        mDataBinding.tocContainer.visibility = View.VISIBLE
        mDataBinding.tocContainer.bringToFront()
        restorePortrait()
        restoreTocHighlight()
    }

    /**
     * Jumps from the catalogue dialog happen while the reader is already visible, so they skip the
     * guard and the slide and navigate directly. Otherwise navigation starts only when the TOC
     * slide-out ends, and the reader container is made visible as that slide begins.
     */
    private fun showReaderView(href: String, isFromBottomDialog: Boolean) {
        if (isFromBottomDialog) {
            loadReaderHref(href)
            return
        }
        if (isShowingReader) {
            TrackLog.w(TAG, "showReaderView 已在阅读页，忽略 href=$href")
            return
        }
        TrackLog.d(TAG, "showReaderView href=${href.ifEmpty { "(恢复进度)" }}")
        isShowingReader = true

        showReaderNavLoading()
        val slideOut = AnimationUtils.loadAnimation(this, R.anim.slide_out_left)
        val slideIn = AnimationUtils.loadAnimation(this, R.anim.slide_in_right)
        mDataBinding.readerContainer.bringToFront()
        slideOut.setAnimationListener(object : Animation.AnimationListener {
            override fun onAnimationStart(animation: Animation?) {
                mDataBinding.readerContainer.visibility = View.VISIBLE
                mDataBinding.readerContainer.startAnimation(slideIn)
            }
            override fun onAnimationRepeat(animation: Animation?) {}
            override fun onAnimationEnd(animation: Animation?) {
                loadReaderHref(href)
            }
        })
        mDataBinding.tocContainer.startAnimation(slideOut)
    }

    /**
     * The WebView is resumed and the timed overlay shown first. Navigation waits until the
     * container has a real size, and then 250 ms more. An empty href lets the page restore the
     * saved position.
     */
    private fun loadReaderHref(href: String) {
        mDataBinding.webView.onResume()
        showReaderNavLoading()
        val container = mDataBinding.readerContainer
        val navigate = Runnable {
            TrackLog.d(TAG, "invokeReaderNavigation href=${href.ifEmpty { "(恢复进度)" }}")
            invokeJs(mDataBinding.webView, "showLoading", true)
            invokeJs(mDataBinding.webView, "navigateFromNative", href)
        }
        container.post {
            if (container.isLaidOut && container.width > 0 && container.height > 0) {
                container.postDelayed(navigate, 250L)
            } else {
                container.viewTreeObserver.addOnGlobalLayoutListener(
                    ReaderLayoutListener(container, navigate)
                )
            }
        }
    }

    /**
     * Removing the callback before posting restarts the 15 s timeout on each call, so only one
     * timeout is ever pending.
     */
    private fun showReaderNavLoading() {
        mDataBinding.readerNavLoading.visible()
        handler.removeCallbacks(navLoadingTimeoutRunnable)
        handler.postDelayed(navLoadingTimeoutRunnable, READER_NAV_LOADING_TIMEOUT_MS)
    }

    private fun hideReaderNavLoading() {
        handler.removeCallbacks(navLoadingTimeoutRunnable)
        mDataBinding.readerNavLoading.gone()
    }

    /**
     * Order of checks: an anchorless report of the active chapter keeps the current entry.
     * Otherwise the href is mapped to its level-1 entry, and a pin wins while the reader is
     * elsewhere or reports the pinned file without an anchor. The pin is released once the reader
     * is inside the pinned chapter.
     */
    private fun highlightToc(currentHref: String) {
        if (currentHref.isEmpty() || tocItems.isEmpty()) return

        //保持上次 activeLevel1Href
        if (isSameChapter(currentHref, activeLevel1Href)) {
            TrackLog.v(
                TAG,
                "highlightTocItem 保留 activeLevel1=$activeLevel1Href (incoming 无锚点: $currentHref)",
            )
            // For example, with active "ch2.html#s1" an incoming "ch2.html" keeps "ch2.html#s1"
            // highlighted.
            highlightLevel1(activeLevel1Href, force = true)
            return
        }

        val level1Href = findLevel1ForHref(currentHref)
        if (level1Href.isEmpty()) return

        if (pinnedHref.isNotEmpty()) {
            when {
                // For example, with pinned "ch5.html" a report that maps to "ch3.html" still
                // highlights "ch5.html".
                level1Href != pinnedHref -> {
                    TrackLog.v(
                        TAG,
                        "highlightTocItem 保持点击锁定 pinned=$pinnedHref (reader=$currentHref→$level1Href)",
                    )
                    highlightLevel1(pinnedHref, force = true)
                    return
                }
                isSameChapter(currentHref, pinnedHref) -> {
                    TrackLog.v(TAG, "highlightTocItem 锁定中(未到位) pinned=$pinnedHref spine=$currentHref")
                    highlightLevel1(pinnedHref, force = true)
                    return
                }
                else -> clearTocHighlightPin()
            }
        }

        highlightLevel1(level1Href, force = false)
        TrackLog.v(TAG, "highlightTocItem current=$currentHref → level1=$level1Href")
    }

    /**
     * Returns the clicked href itself when it is a level-1 entry, otherwise its level-1 ancestor.
     * When neither is found it falls back to the clicked href.
     */
    private fun resolveLevel1Href(clickedHref: String): String {
        level1Items.find { it.href == clickedHref }?.href?.let { return it }
        return findLevel1ForHref(clickedHref).ifEmpty { clickedHref }
    }

    /**
     * With pinning, the highlight holds until the reader reaches the chapter. Without it, any old
     * pin is dropped. Either way the clicked level-1 entry is lit immediately with force.
     */
    private fun applyTocHighlightForClick(clickedHref: String, pinUntilChapterArrived: Boolean) {
        if (clickedHref.isEmpty()) return
        val clickedLevel1 = resolveLevel1Href(clickedHref)
        if (pinUntilChapterArrived) {
            pinnedHref = clickedLevel1
        } else {
            clearTocHighlightPin()
        }
        highlightLevel1(clickedLevel1, force = true)
        TrackLog.d(
            TAG,
            "applyTocHighlightForClick clicked=$clickedHref → level1=$clickedLevel1 pin=$pinUntilChapterArrived",
        )
    }

    /**
     * Always drops the pin and consumes pendingHighlight exactly once. If the reader's href maps
     * to the expected level-1 entry, nothing changes; otherwise the clicked entry stays
     * highlighted.
     */
    private fun applyPendingHighlight(flushHref: String) {
        clearTocHighlightPin()
        val expected = pendingHighlight
        pendingHighlight = ""
        if (expected.isEmpty()) return
        val current = findLevel1ForHref(flushHref)
        if (current.isNotEmpty() && current == expected) {
            TrackLog.d(TAG, "applyCatalogHighlight 跳章已到位 level1=$expected")
            return
        }
        // 阅读器尚未到达点击的章节时保留点击高亮
        TrackLog.d(
            TAG,
            "applyCatalogHighlight 跳章未到位，保留点击高亮 pending=$expected reader=$flushHref→$current",
        )
        highlightLevel1(expected, force = true)
    }

    /** 立即阅读=null：清空点击高亮，保留 CFI 阅读进度 */
    private fun openChapter(href: String?, isFromBottomDialog: Boolean) {
        if (href == null) {
            TrackLog.d(TAG, "点击「立即阅读」，恢复上次进度")
            pinnedHref = ""
            pendingHighlight = ""
            showReaderView("", isFromBottomDialog)
            return
        }
        val fromSaved = isCurrentChapterSaved(href)
        applyTocHighlightForClick(href, pinUntilChapterArrived = !fromSaved)
        if (!fromSaved) {
            pendingHighlight = resolveLevel1Href(href)
        }
        if (fromSaved) {
            TrackLog.d(TAG, "目录点击：与保存进度同章，恢复 CFI href=$href")
            showReaderView("", isFromBottomDialog)
        } else {
            TrackLog.d(TAG, "目录点击：跳转章节开头 href=$href")
            showReaderView(href, isFromBottomDialog)
        }
    }

    /** 点击项与保存进度是否同一章（对比所属 level-1） */
    private fun isCurrentChapterSaved(clickedHref: String): Boolean {
        val clickedLevel1 = resolveLevel1Href(clickedHref)
        val savedHref = KindleReadingProgressManager.getSavedHref(this, bookDetail.bookId)
        if (savedHref.isEmpty()) {
            return clickedLevel1 == activeLevel1Href
        }
        val savedLevel1 = findLevel1ForHref(savedHref).ifEmpty { savedHref }
        return clickedLevel1 == savedLevel1
    }

    private fun resetPendingHighlight() {
        clearTocHighlightPin()
        pendingHighlight = ""
    }

    private fun clearTocHighlightPin() {
        if (pinnedHref.isEmpty()) return
        TrackLog.v(TAG, "clearTocHighlightPin was=$pinnedHref")
        pinnedHref = ""
    }

    /** reader 传入无锚点时沿用当前 level-1（避免与保存 href 不一致导致高亮漂移） */
    private fun resolveSavedHref(incoming: String): String {
        if ("#" in incoming) return incoming
        if (isSameChapter(incoming, activeLevel1Href)) return activeLevel1Href
        val saved = KindleReadingProgressManager.getSavedHref(this, bookDetail.bookId)
        return if (isSameChapter(incoming, saved)) saved else incoming
    }

    /**
     * An empty href is ignored, so activeLevel1Href is never cleared here. The force flag is
     * passed straight to the adapter.
     */
    private fun highlightLevel1(level1Href: String, force: Boolean) {
        if (level1Href.isEmpty()) return
        activeLevel1Href = level1Href
        categoryAdapter?.setActiveHref(level1Href, force)
    }

    /** 恢复一级目录高亮（返回目录页时调用） */
    private fun restoreTocHighlight() {
        if (activeLevel1Href.isNotEmpty()) {
            categoryAdapter?.setActiveHref(activeLevel1Href, true)
        } else {
            restoreInitialHighlight()
        }
    }

    /**
     * level1Items is rebuilt first because the click position indexes into this same list.
     * Portrait is read from the current configuration, not from isLandscape.
     */
    private fun showTocDialog() {
        level1Items = tocItems.filter { it.level == 1 }
        val isPortrait = resources.configuration.orientation == Configuration.ORIENTATION_PORTRAIT
        LmCatalogueDialog.forKindle(
            this,
            level1Items,
            isPortrait,
            activeLevel1Href,
        ).apply {
            setOnItemClickListener { position -> openChapter(level1Items[position].href, isFromBottomDialog = true) }
            show(supportFragmentManager, "LmCatalogueDialog")
        }
    }

    /**
     * Acts only when isLandscape is false. It then requests landscape and syncs the flag and icon.
     */
    private fun restorePortrait() {
        if (isLandscape) return
        requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE
        isLandscape = true
        updateSplitOrMergeIcon()
    }

    /**
     * Plays the stored audio URL only after it is completed with getFileCompleteUrl. Play versus
     * stop follows isPlaying, which the player callbacks keep current.
     */
    private fun toggleAudioPlayback() {
        if (!::bookDetail.isInitialized) return
        if (isPlaying) mediaPlayer?.stop() else mediaPlayer?.playUrl(getFileCompleteUrl(bookDetail.aurioUrl))
    }

    /**
     * A static icon shows when idle and an animated GIF while playing, each loaded through
     * GlideLoader with its matching options.
     */
    private fun updatePlayAudioIcon() {
        if (!isPlaying) GlideLoader.get(this).displayImage(this, R.mipmap.icon_purple_audio_no_play, mDataBinding.ivPlayAudio, GlideLoader.DEFAULT_OPTIONS_NORMAL) else
            GlideLoader.get(this).displayImage(this, R.mipmap.gif_liveing, mDataBinding.ivPlayAudio, GlideLoader.DEFAULT_OPTIONS_GIF)
    }


    /** 找到 href 所属的一级目录 href，找不到返回空 */
    private fun findLevel1ForHref(currentHref: String): String {
        if (currentHref.isEmpty() || tocItems.isEmpty()) return ""

        findTocItemByHref(currentHref)?.let { return getRootHref(it) }

        // currentHref 可能是子目录 href（如锚点），与 tocItems.href 互相包含即视为匹配
        var bestMatch: TocItem? = null
        var bestMatchLength = 0
        for (item in tocItems) {
            if (currentHref.contains(item.href) || item.href.contains(currentHref)) {
                val matchLength = minOf(item.href.length, currentHref.length)
                if (matchLength > bestMatchLength ||
                    (matchLength == bestMatchLength &&
                        bestMatch != null &&
                        item.level < bestMatch.level)
                ) {
                    bestMatch = item
                    bestMatchLength = matchLength
                }
            }
        }

        return bestMatch?.let { getRootHref(it) }.orEmpty()
    }

    /**
     * When several entries share an href, the one with the lowest level is chosen.
     */
    private fun findTocItemByHref(href: String): TocItem? {
        return tocItems
            .filter { it.href == href }
            .minByOrNull { it.level }
    }

    /** level>1 时沿 parent 链找根 level-1，无父链返回空 */
    private fun getRootHref(item: TocItem): String {
        if (item.level == 1) return item.href
        val parentHref = item.parentHref ?: return ""
        val parent = tocItems.find { it.href == parentHref } ?: return ""
        return getRootHref(parent)
    }

    /**
     * Does nothing before a bookId and a TOC exist, or when no href was saved. Otherwise the saved
     * href goes through the full highlightToc rules.
     */
    private fun restoreInitialHighlight() {
        if (bookDetail.bookId.isEmpty() || tocItems.isEmpty()) return
        val savedHref = KindleReadingProgressManager.getSavedHref(this, bookDetail.bookId)
        if (savedHref.isNotEmpty()) {
            TrackLog.d(TAG, "restoreInitialHighlight savedHref=$savedHref")
            highlightToc(savedHref)
        }
    }

    /** 文件存在且非空即视为可用的 epub */
    private fun isValidEpubFile(file: File): Boolean {
        return file.exists() && file.length() > 0
    }

    /**
     * The only place isPlaying changes. Start sets it and complete, error, pause and stop clear
     * it, each followed by an icon refresh.
     */
    private val playerListener = object : MediaPlayerProxy.IMediaPlayerProxyListener {
        override fun onCompleted() { isPlaying = false; updatePlayAudioIcon() }
        override fun onError() { isPlaying = false; updatePlayAudioIcon() }
        override fun onMediaFormatError() {}
        override fun onPaused() { isPlaying = false; updatePlayAudioIcon() }
        override fun onPrepared() {}
        override fun onSeekCompleted() {}
        override fun onStarted() { isPlaying = true; updatePlayAudioIcon() }
        override fun onStopped() { isPlaying = false; updatePlayAudioIcon() }
    }

    private fun toggleToolbar() {
        if (isToolbarVisible) hideToolbarNow() else showToolbar(animated = true)
    }

    private fun hideToolbarNow() {
        hideToolbar(animated = true)
    }

    /**
     * Pending hides and running animations are cancelled first. When the toolbar has not been
     * measured yet, the slide is posted so the real height can be used.
     */
    private fun showToolbar(animated: Boolean) {
        cancelHideToolbar()
        cancelToolbarAnimations()
        isToolbarVisible = true
        mDataBinding.nativeToolbar.visibility = View.VISIBLE
        mDataBinding.nativeBottomBar.visibility = View.GONE

        fun showContent() {
            showToolbarAnimated(animated)
        }

        if (animated && mDataBinding.nativeToolbar.height == 0) {
            mDataBinding.nativeToolbar.post { showContent() }
        } else {
            showContent()
        }
    }

    /**
     * Both bars start off-screen by their own height and slide to 0 over 300 ms. Shown with or
     * without animation, the bars are always set to auto-hide after the delay.
     */
    private fun showToolbarAnimated(animated: Boolean) {
        if (animated) {
            val toolbarHeight = getViewHeight(mDataBinding.nativeToolbar)
            val bottomHeight = getViewHeight(mDataBinding.nativeBottomBar)
            mDataBinding.nativeToolbar.translationY = -toolbarHeight
            mDataBinding.nativeBottomBar.translationY = bottomHeight
            mDataBinding.nativeToolbar.animate()
                .translationY(0f)
                .setDuration(300)
                .setInterpolator(toolbarInterpolator)
                .start()
            mDataBinding.nativeBottomBar.animate()
                .translationY(0f)
                .setDuration(300)
                .setInterpolator(toolbarInterpolator)
                .start()
        } else {
            mDataBinding.nativeToolbar.translationY = 0f
            mDataBinding.nativeBottomBar.translationY = 0f
        }
        scheduleHideToolbar()
    }

    /**
     * Returns early when already hidden and gone. The non-animated path resets translation and
     * hides both bars at once. The animated path sets GONE only after both slide-outs report their
     * end, and resets translation so the next show starts from a known position.
     */
    private fun hideToolbar(animated: Boolean) {
        cancelHideToolbar()
        if (!isToolbarVisible && mDataBinding.nativeToolbar.visibility == View.GONE) return
        isToolbarVisible = false
        cancelToolbarAnimations()
        if (!animated) {
            mDataBinding.nativeToolbar.translationY = 0f
            mDataBinding.nativeBottomBar.translationY = 0f
            mDataBinding.nativeToolbar.visibility = View.GONE
            mDataBinding.nativeBottomBar.visibility = View.GONE
            return
        }
        if (mDataBinding.nativeToolbar.visibility == View.VISIBLE) {
            val toolbarHeight = getViewHeight(mDataBinding.nativeToolbar)
            val bottomHeight = getViewHeight(mDataBinding.nativeBottomBar)
            var toolbarDone = false
            var bottomDone = false

            fun finishHide() {
                if (!toolbarDone || !bottomDone) return
                mDataBinding.nativeToolbar.translationY = 0f
                mDataBinding.nativeBottomBar.translationY = 0f
                mDataBinding.nativeToolbar.visibility = View.GONE
                mDataBinding.nativeBottomBar.visibility = View.GONE
            }

            mDataBinding.nativeToolbar.animate()
                .translationY(-toolbarHeight)
                .setDuration(300)
                .setInterpolator(toolbarInterpolator)
                .withEndAction {
                    toolbarDone = true
                    finishHide()
                }
                .start()
            mDataBinding.nativeBottomBar.animate()
                .translationY(bottomHeight)
                .setDuration(300)
                .setInterpolator(toolbarInterpolator)
                .withEndAction {
                    bottomDone = true
                    finishHide()
                }
                .start()
        }
    }

    /**
     * Unmeasured views fall back to 56 dp, for example 168 px at density 3.0, so slide distances
     * are never zero.
     */
    private fun getViewHeight(view: View): Float {
        return if (view.height > 0) {
            view.height.toFloat()
        } else {
            resources.displayMetrics.density * 56f
        }
    }

    private fun cancelToolbarAnimations() {
        mDataBinding.nativeToolbar.animate().cancel()
        mDataBinding.nativeBottomBar.animate().cancel()
    }

    private fun scheduleHideToolbar() {
        cancelHideToolbar()
        handler.postDelayed(hideToolbarRunnable, AUTO_HIDE_TOOLBAR_DELAY_MS)
    }

    private fun cancelHideToolbar() {
        handler.removeCallbacks(hideToolbarRunnable)
    }

    /**
     * Called on every user interaction. It only pushes back the hide while the toolbar is up and
     * never shows a hidden toolbar.
     */
    private fun rescheduleToolbarHide() {
        if (isToolbarVisible) {
            scheduleHideToolbar()
        }
    }

    /** 同一章 HTML（忽略 #anchor）；incoming 无锚点且 known 有锚点时视作同章 */
    private fun isSameChapter(incoming: String, known: String): Boolean {
        if (incoming.isEmpty() || known.isEmpty()) return false
        val incomingFile = incoming.substringBefore("#")
        val knownFile = known.substringBefore("#")
        if (incomingFile != knownFile) return false
        return "#" !in incoming && "#" in known
    }

    private fun buildCacheFileName(): String {
        // With user id "u1", bookId "b9" and name "Intro", the name is "u1_b9_Intro". Without a
        // user id it is "b9_Intro".
        val uid = LoginPreferences.getLoginStudent(this).id!!
        return if (uid.isNotEmpty()) {
            "${uid}_${bookDetail.bookId}_${seriesDetail?.informationName}"
        } else {
            "${bookDetail.bookId}_${seriesDetail?.informationName}"
        }
    }

    @Deprecated("Use onBackPressedDispatcher")
    override fun onBackPressed() {
        TrackLog.d(TAG, "onBackPressed isShowingReader=$isShowingReader")
        if (isShowingReader) {
            showTocView()
        } else {
            super.onBackPressed()
        }
    }

    override fun onUserInteraction() {
        super.onUserInteraction()
        rescheduleToolbarHide()
    }

    /**
     * The timeout and auto-hide runnables are removed so they cannot touch views after
     * destruction. The orientation request is set back to portrait before the WebView is
     * destroyed.
     */
    override fun onDestroy() {
        hideReaderNavLoading()
        cancelHideToolbar()
        cancelToolbarAnimations()
        this.requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_PORTRAIT
        mDataBinding.webView.destroy()

        mediaPlayer?.release()
        mediaPlayer?.stop()
        super.onDestroy()
    }

    override fun setViewListeners() {
        mDataBinding.ivBack.setOnClickListener(singleClickListener)
        mDataBinding.ivScrollMoreHint.setOnClickListener(singleClickListener)
        mDataBinding.stvBack.setOnClickListener(singleClickListener)
        mDataBinding.stvMenu.setOnClickListener(singleClickListener)
        mDataBinding.stvMenu2.setOnClickListener(singleClickListener)
        mDataBinding.stvMenu3.setOnClickListener(singleClickListener)
        mDataBinding.stvSplitOrMerge.setOnClickListener(singleClickListener)
        mDataBinding.stvPlayAudio.setOnClickListener(singleClickListener)
        mDataBinding.btnPrev.setOnClickListener(singleClickListener)
        mDataBinding.btnNext.setOnClickListener(singleClickListener)
        // The collect layout has its own listener. It adds when collectionId is empty and removes
        // otherwise, and the result observers update the state.
        mDataBinding.collectLayout.root.setOnClickListener(object : OnSingleClickListener() {
            override fun onSingleClick(v: View?) {
                FTAutoTrack.trackViewOnClick(javaClass, v)
                if (collectionId.isEmpty()) {
                    // 当前未被收藏需要调用收藏接口
                    addToCollection()
                } else {
                    // 当前已被收藏需要调用删除收藏接口
                    removeFromCollection()
                }
            }
        })
    }

    override fun isFullScreen(): Boolean {
        return true
    }

    override fun isContentFillStatusbar(): Boolean {
        return true
    }

    override fun isCutoutEnable(): Boolean {
        return true
    }

    @SuppressLint("SetJavaScriptEnabled")
    private fun initWebView() {
        TrackLog.d(TAG, "initWebView")
        mDataBinding.pageAnimLayout.canSwipePrev = { canSwipePrev }
        mDataBinding.pageAnimLayout.canSwipeNext = { canSwipeNext }
        // The toolbar is hidden before pageAnimLayout captures the page, so the bars are not part
        // of the snapshot.
        mDataBinding.pageAnimLayout.onPreCaptureListener = {
            TrackLog.d(TAG, "翻页截图前 → 隐藏工具栏")
            hideToolbar(animated = false)
        }
        // A committed turn drops any pending or pinned highlight, since the reader has moved on by
        // the user's own action, and then moves the page.
        mDataBinding.pageAnimLayout.onPageTurnListener = { isNext ->
            TrackLog.d(TAG, "翻页提交 → ${if (isNext) "下一页" else "上一页"}")
            resetPendingHighlight()
            hideToolbarNow()
            invokeJs(mDataBinding.webView, if (isNext) "doNextPage" else "doPrevPage")
        }
        // A cancelled turn issues the opposite move, so a cancelled forward turn sends doPrevPage.
        mDataBinding.pageAnimLayout.onPageTurnCancelListener = { isNext ->
            TrackLog.d(
                TAG,
                "翻页动画取消，回滚 → ${if (isNext) "上一页" else "下一页"}",
            )
            resetPendingHighlight()
            invokeJs(mDataBinding.webView, if (isNext) "doPrevPage" else "doNextPage")
        }

        mDataBinding.webView.apply {
            settings.apply {
                javaScriptEnabled = true
                domStorageEnabled = true
                allowFileAccess = true
                allowContentAccess = true
                allowFileAccessFromFileURLs = true
                allowUniversalAccessFromFileURLs = true
                mixedContentMode = WebSettings.MIXED_CONTENT_NEVER_ALLOW
                useWideViewPort = true
                loadWithOverviewMode = true
            }

            webViewClient = object : WebViewClient() {
                // Returning false lets the WebView load every navigation itself.
                override fun shouldOverrideUrlLoading(view: WebView?, request: WebResourceRequest?): Boolean {
                    return false
                }

                override fun onPageFinished(view: WebView?, url: String?) {
                    super.onPageFinished(view, url)
                    TrackLog.d(TAG, "WebView onPageFinished url=$url isConverting=$isConverting")
                    // Pages finished during conversion show their loading state until loadEpub or
                    // an error arrives.
                    if (isConverting && view != null) {
                        invokeJs(view, "showLoading", true)
                    }
                }
            }

            webChromeClient = ReaderWebChromeClient()

            // JavaScript in reader.html reaches the bridge under the global name AndroidBridge.
            addJavascriptInterface(AndroidBridge(), "AndroidBridge")
        }

        // The TOC starts in front; the reader container appears only through showReaderView.
        mDataBinding.tocContainer.bringToFront()
        TrackLog.d(TAG, "加载 reader.html")
        FTAutoTrack.loadUrl(mDataBinding.webView, "file:///android_asset/kindle/reader.html")
    }

    private inner class ReaderWebChromeClient : WebChromeClient() {
        /**
         * Page console output goes to TrackLog with its line number. Returning true marks each
         * message as handled.
         */
        override fun onConsoleMessage(consoleMessage: ConsoleMessage?): Boolean {
            if (consoleMessage != null) {
                TrackLog.d(TAG, "Reader console L${consoleMessage.lineNumber()}: ${consoleMessage.message()}")
            }
            return true
        }
    }
}

/*
 * Shows the after-class review screen for one mini-class course: a horizontal strip of course
 * items at the bottom, a paged list of review materials for the selected item, and a looping SVGA
 * animation. initData reads the intent extras and starts decoding two SVGA assets into svgaCache
 * on a background scope. setViewListeners observes two LiveData streams from the view model and
 * requests the course list. A course list fills the bottom adapter and calls showMaterials; a
 * material list fills the ViewPager2, dots and arrows and picks the animation. showMaterials
 * stores the chosen item and its textbook ids, and the pager observer later reads those fields
 * when it builds its adapter.
 */
package com.synolor.xinghuoxue.control.tab.learn.activity

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.TextView
import android.widget.Toast
import androidx.lifecycle.ViewModelProviders
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.widget.ViewPager2
import com.ft.sdk.FTAutoTrack
import com.ft.sdk.garble.utils.TrackLog
import com.opensource.svgaplayer.SVGADrawable
import com.opensource.svgaplayer.SVGAImageView
import com.opensource.svgaplayer.SVGAParser
import com.opensource.svgaplayer.SVGAVideoEntity
import com.synolor.common.base.view.activity.CommonActivity
import com.synolor.common.network.bean.response.gf.AfterClassExplainResp
import com.synolor.common.network.bean.response.gf.OfflineCourseMaterialsResp
import com.synolor.common.util.XToast
import com.synolor.xinghuoxue.R
import com.synolor.xinghuoxue.common.widget.DotsIndicator
import com.synolor.xinghuoxue.control.tab.learn.adapter.BottomCourseMaterialAdapter
import com.synolor.xinghuoxue.control.tab.learn.adapter.LeftAfterClassMaterialViewpagerAdapter
import com.synolor.xinghuoxue.viewModel.AfterClassExplainViewModel
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.cancel
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import kotlin.coroutines.resume
import kotlin.coroutines.resumeWithException
import kotlin.coroutines.suspendCoroutine

/**
 * 课后复习
 */
class AfterClassExplainActivity : CommonActivity() {
    private var recyclerView: RecyclerView? = null
    private var bottomMaterialAdapter: BottomCourseMaterialAdapter? = null
    private var textClassType: TextView? = null
    private var textTitle: TextView? = null
    private lateinit var viewPager2: ViewPager2
    private lateinit var ivViewpagerLeft: View
    private lateinit var ivViewpagerRight: View
    private var dotsIndicator: DotsIndicator? = null
    private var miniClassCourseId = "" //小班课id
    private var contractProductId = ""
    private var emptyMaterialLayout: View? = null
    /**
     * Item whose materials are on screen. showMaterials and onActivityResult set it, and onResume
     * shows it again.
     */
    private var offlineCourseMaterials: OfflineCourseMaterialsResp? = null
    /**
     * Lazy, so the ViewModel is only fetched from the provider on the first getViewModel call.
     */
    private val viewModelLazy: Lazy<AfterClassExplainViewModel> = lazy { createViewModel() }
    private var svgaView: SVGAImageView? = null
    /**
     * Runs the SVGA decodes off the main thread. SupervisorJob keeps one failed child from
     * cancelling the other, and onDestroy cancels the whole scope.
     */
    private val scope = CoroutineScope(Dispatchers.IO + SupervisorJob())
    /**
     * Written by showMaterials and passed into the pager adapter when the next material list
     * arrives, together with textbookId.
     */
    private var textbookContentId = ""
    private var textbookId = ""
    /**
     * Decoded animations keyed by asset name. loadSvga writes entries only on the main thread, and
     * showSvga reads them there.
     */
    val svgaCache = mutableMapOf<String, SVGAVideoEntity>()

    companion object {
        // Missing ids are passed through as given. A non-Activity context has no task to join, so
        // NEW_TASK is added before starting.
        fun startActivity(context: Context, miniClassCourseId: String, contractProductId: String) {
            val intent = Intent(context, AfterClassExplainActivity::class.java).apply {
                putExtra("miniClassCourseId", miniClassCourseId)
                putExtra("contractProductId", contractProductId)
            }
            if (context !is Activity) {
                intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK
            }
            context.startActivity(intent)
        }
    }

    override fun getContentViewId(): Int {
        return R.layout.activity_after_class_explain
    }

    override fun getNavigationBarColor(): Int {
        return 0
    }

    override fun getStatisticTag(): String {
        return "AfterClassExplainActivity"
    }

    override fun getStatusBarColor(): Int {
        return 0
    }

    override fun hasFragment(): Boolean {
        return false
    }

    override fun initData(savedInstanceState: Bundle?) {
        // A missing extra becomes an empty string, so later code never sees null ids.
        contractProductId = intent.getStringExtra("contractProductId") ?: ""
        miniClassCourseId = intent.getStringExtra("miniClassCourseId") ?: ""
        // Decoding finishes asynchronously, so a showSvga call made before it completes finds no
        // cache entry and changes nothing.
        loadSvga("kehoufuxi-idle01_00.svga")
        loadSvga("kehoufuxi-idle02_00.svga")
    }

    override fun initializeViews() {
        ivViewpagerLeft = findViewById(R.id.iv_viewpager_left)
        ivViewpagerRight = findViewById(R.id.iv_viewpager_right)
        svgaView = findViewById(R.id.svgaView)
        findViewById<View>(R.id.iv_back).setOnClickListener { onBackClick(it) }
        recyclerView = findViewById(R.id.recyclerView)
        recyclerView?.layoutManager = LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false)
        textClassType = findViewById(R.id.text_class_type)
        textTitle = findViewById(R.id.text_title)
        viewPager2 = findViewById(R.id.viewPager2)
        dotsIndicator = findViewById(R.id.dots_indicator)
        emptyMaterialLayout = findViewById(R.id.empty_material_layout)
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

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // The returned "position" defaults to -1 when there is no data or extra. The selection is
        // only changed when it differs from the current one, and offlineCourseMaterials is updated
        // so the following onResume calls showMaterials with the new item.
        if (requestCode == 100) {
            val position = data?.getIntExtra("position", -1) ?: -1
            val selectedPosition = bottomMaterialAdapter?.selectedPosition
            if (position != -1 && (selectedPosition == null || selectedPosition != position)) {
                bottomMaterialAdapter?.setSelectedPosition(position)
                offlineCourseMaterials = bottomMaterialAdapter?.selectedBean
                bottomMaterialAdapter?.notifyDataSetChanged()
            }
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // Stops any SVGA decode still pending so it cannot touch the cache after the screen is
        // gone.
        scope.cancel()
    }

    override fun onPause() {
        super.onPause()
        if (svgaView?.isAnimating == true) {
            svgaView?.pauseAnimation()
        }
    }

    override fun onResume() {
        super.onResume()
        // Requests the materials for the current item again on every resume, including after a
        // selection returned by onActivityResult.
        offlineCourseMaterials?.let { showMaterials(it) }
        if (svgaView?.isAnimating == false) {
            svgaView?.startAnimation()
        }
    }

    override fun setViewListeners() {
        // The Pair holds the course list first and an error message second. A null list with a
        // non-empty message only shows a toast.
        getViewModel().offlineCourseMaterialsListLiveData.observe(this) {
            val list = it.first
            if (list != null) {
                bottomMaterialAdapter = BottomCourseMaterialAdapter(this, list)
                bottomMaterialAdapter?.setOnItemClickListener(object : BottomCourseMaterialAdapter.OnItemClickListener {
                    override fun onItemClick(courseMaterialsResp: OfflineCourseMaterialsResp) {
                        showMaterials(courseMaterialsResp)
                    }
                })
                recyclerView?.adapter = bottomMaterialAdapter
                // The subject label is taken from the first item only. An empty list gives "".
                textClassType?.text = list.firstOrNull()?.subjectName ?: ""
                // If no item is marked selected this passes null, and showMaterials then shows the
                // empty state.
                showMaterials(list.firstOrNull { it1 -> it1.isSelected })
            } else if (!it.second.isNullOrEmpty()) {
                Toast.makeText(this, it.second, Toast.LENGTH_SHORT).show()
            }
        }
        // Issued after the observer above is registered, so the observer is in place before the
        // request is made.
        getViewModel().getAllAfterClassMaterials(contractProductId, miniClassCourseId)
        getViewModel().afterClassMaterialListLiveData.observe(this) {
            // Each page is a list of entries. Null pages are dropped, so the page count is the
            // size after filtering.
            val list = it.first?.filterNotNull()
            if (list != null) {
                emptyMaterialLayout?.visibility = View.GONE
                viewPager2.visibility = View.VISIBLE
                viewPager2.adapter =
                    LeftAfterClassMaterialViewpagerAdapter(
                        this,
                        list,
                        textbookContentId,
                        textbookId,
                        offlineCourseMaterials?.miniClassId ?: "",
                        offlineCourseMaterials?.miniClassName ?: "",
                    )
                // With zero or one page there is nothing to swipe to, so the dots and both arrows
                // are hidden.
                if (list.size <= 1) {
                    dotsIndicator?.visibility = View.GONE
                    ivViewpagerLeft.visibility = View.INVISIBLE
                    ivViewpagerRight.visibility = View.INVISIBLE
                } else {
                    dotsIndicator?.visibility = View.VISIBLE
                    dotsIndicator?.pageCount = list.size
                    dotsIndicator?.viewPager = viewPager2
                    // The pager starts on page 0, so only the right arrow is shown.
                    ivViewpagerLeft.visibility = View.INVISIBLE
                    ivViewpagerRight.visibility = View.VISIBLE
                }
                // The first animation is used while any exam entry is still open, and the second
                // once all of them are done.
                if (isAllExamsDone(list)) {
                    showSvga("kehoufuxi-idle02_00.svga")
                } else {
                    showSvga("kehoufuxi-idle01_00.svga")
                }
            } else {
                showSvga("kehoufuxi-idle01_00.svga")
                viewPager2.visibility = View.GONE
                dotsIndicator?.visibility = View.GONE
                emptyMaterialLayout?.visibility = View.VISIBLE
                ivViewpagerLeft.visibility = View.INVISIBLE
                ivViewpagerRight.visibility = View.INVISIBLE
                if (!it.second.isNullOrEmpty()) {
                    Toast.makeText(this, it.second, Toast.LENGTH_SHORT).show()
                }
            }
        }

        ivViewpagerLeft.setOnClickListener {
            FTAutoTrack.trackViewOnClick(it)
            // Moves back one page unless already on page 0.
            if (viewPager2.currentItem - 1 >= 0) {
                viewPager2.setCurrentItem(viewPager2.currentItem - 1)
            }
        }
        ivViewpagerRight.setOnClickListener {
            FTAutoTrack.trackViewOnClick(it)
            // A null adapter makes the bound -1, so the check fails and nothing moves.
            if (viewPager2.currentItem + 1 <= viewPager2.adapter?.itemCount ?: -1) {
                viewPager2.setCurrentItem(viewPager2.currentItem + 1)
            }
        }
        viewPager2.registerOnPageChangeCallback(object : ViewPager2.OnPageChangeCallback() {
            override fun onPageSelected(position: Int) {
                // Sets the arrows for the selected page. With 3 pages: position 0 hides the left
                // arrow, position 2 hides the right arrow, and position 1 shows both. A single
                // page leaves the arrows as the observer set them.
                viewPager2.adapter?.itemCount.let {
                    if (it != null) {
                        if (it != 1) {
                            if (position == 0) {
                                ivViewpagerLeft.visibility = View.INVISIBLE
                                ivViewpagerRight.visibility = View.VISIBLE
                            } else if (position == it - 1) {
                                ivViewpagerLeft.visibility = View.VISIBLE
                                ivViewpagerRight.visibility = View.INVISIBLE
                            } else {
                                ivViewpagerLeft.visibility = View.VISIBLE
                                ivViewpagerRight.visibility = View.VISIBLE
                            }
                        }
                    }
                }
            }
        })
    }

    private fun getViewModel() = viewModelLazy.value

    private fun createViewModel(): AfterClassExplainViewModel {
        return ViewModelProviders.of(this).get(AfterClassExplainViewModel::class.java)
    }

    /**
     * Records the click with the tracking SDK before closing the screen.
     */
    private fun onBackClick(view: View) {
        FTAutoTrack.trackViewOnClick(view)
        finish()
    }

    /**
     * Uses the first resource whose eventType is TEST_AFTER_CLASS_EXPLAIN. Its resource id,
     * textbookContentId and textbookId are stored, and miniClassCourseId is replaced by the item's
     * own id. A null item, or a missing resource or course id, shows the empty state with a toast.
     * Otherwise it asks the view model for the material list.
     */
    fun showMaterials(courseMaterialsResp: OfflineCourseMaterialsResp?) {
        offlineCourseMaterials = courseMaterialsResp
        offlineCourseMaterials?.miniClassName
        val className = offlineCourseMaterials?.courseNum ?: ""
        // A courseNum of "3" gives "第3讲次-课后习题". A missing courseNum leaves the number blank.
        textTitle?.text = "第${className}讲次-课后习题"
        val answerList =
            courseMaterialsResp?.textbookContentResourceList?.filter { it.eventType == "TEST_AFTER_CLASS_EXPLAIN" }
        val id = answerList?.firstOrNull()?.textbookContentResourceId ?: ""
        val resourceId = offlineCourseMaterials?.miniClassCourseId ?: ""
        miniClassCourseId = resourceId
        textbookContentId = answerList?.firstOrNull()?.textbookContentId ?: ""
        textbookId = answerList?.firstOrNull()?.textbookId ?: ""
        if (id.isEmpty() || resourceId.isEmpty()) {
            showSvga("kehoufuxi-idle01_00.svga")
            XToast.show(this, "暂无课后资料", null)
            viewPager2.visibility = View.GONE
            dotsIndicator?.visibility = View.GONE
            emptyMaterialLayout?.visibility = View.VISIBLE
            ivViewpagerLeft.visibility = View.INVISIBLE
            ivViewpagerRight.visibility = View.INVISIBLE
            return
        }
        getViewModel().getAfterClassExplainList(resourceId, contractProductId, id, className,
            offlineCourseMaterials?.subjectName ?: "")
    }


    private fun loadSvga(name: String) {
        scope.launch {
            try {
                // A null result ends the coroutine without caching anything.
                val svgaVideo = loadSvgaAsync(name) ?: return@launch
                // The cache is written on Main, so the map is only changed on the main thread.
                withContext(Dispatchers.Main) {
                    svgaCache[name] = svgaVideo
                }
            } catch (e: Exception) {
                // A decode failure is only logged, so that animation stays missing from the cache.
                TrackLog.e("loadSvga", "${e.message}")
            }
        }
    }

    /**
     * Wraps the parser callback in a suspend call. onComplete resumes with the entity, and onError
     * resumes with an exception that loadSvga catches.
     */
    private suspend fun loadSvgaAsync(name: String): SVGAVideoEntity? =
        suspendCoroutine { continuation ->
            SVGAParser(this).decodeFromAssets(name, object : SVGAParser.ParseCompletion {
                override fun onComplete(videoItem: SVGAVideoEntity) {
                    continuation.resume(videoItem)
                }

                override fun onError() {
                    continuation.resumeWithException(
                        Exception("Failed to decode SVGA file: $name")
                    )
                }
            })
        }

    private fun showSvga(name: String) {
        // An animation that is not decoded yet is skipped, and the current drawable stays.
        val videoItem = svgaCache[name]
        if (videoItem != null) {
            val drawable = SVGADrawable(videoItem)
            svgaView?.setImageDrawable(drawable)
            // Sets 100 × 16 = 1600 loops.
            svgaView?.loops = 100 * 16
            svgaView?.startAnimation()
        }
    }

    /**
     * Flattens all pages and keeps the entries with eventType "1". A null list, or no such
     * entries, counts as done. Otherwise every status must be "0", "2" or "3", so the statuses
     * ["0", "1"] give false.
     */
    private fun isAllExamsDone(list: List<List<AfterClassExplainResp>>?): Boolean {
        val examList = list?.flatten()?.filter { it.eventType == "1" } ?: return true
        if (examList.isEmpty()) return true
        return examList.all { it.examStatus == "0" || it.examStatus == "2" || it.examStatus == "3" }
    }
}

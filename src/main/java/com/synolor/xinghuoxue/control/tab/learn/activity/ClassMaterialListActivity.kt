/*
 * Shows a class's materials as pages in a horizontal pager, with two looping idle animations
 * beside them. The class id and subject come from the launch intent. The id is sent to the view
 * model, and the list LiveData then fills the pager, the dots indicator and the left and right
 * arrows, or shows the empty layout. Tapping a page asks the view model for that item's detail.
 * The detail LiveData then opens either the PDF preview or the detail screen. The left and right
 * arrows and the page-change callback share the pager's current item, so arrow visibility is set
 * in both the observer and the callback.
 */
package com.synolor.xinghuoxue.control.tab.learn.activity

import android.app.Activity
import android.content.Intent
import android.os.Build
import android.os.Bundle
import android.view.View
import android.widget.TextView
import android.widget.Toast

import androidx.lifecycle.ViewModelProviders
import androidx.viewpager2.widget.ViewPager2

import com.esotericsoftware.spine.android.SpineController
import com.esotericsoftware.spine.android.SpineView
import com.esotericsoftware.spine.android.callbacks.SpineControllerCallback
import com.ft.sdk.FTAutoTrack
import com.ft.sdk.garble.utils.TrackLog
import com.synolor.common.base.view.activity.CommonActivity
import com.synolor.common.network.bean.response.gf.ClassMaterialResp
import com.synolor.common.util.XToast
import com.synolor.xinghuoxue.R
import com.synolor.xinghuoxue.common.widget.DotsIndicator
import com.synolor.xinghuoxue.control.tab.learn.adapter.LeftClassMaterialViewpagerAdapter
import com.synolor.xinghuoxue.viewModel.LiteracyViewModel

class ClassMaterialListActivity : CommonActivity() {
    /**
     * Created on first access through the activity-scoped provider, so both observers and both
     * requests share one instance.
     */
    private val literacyViewModel: LiteracyViewModel by lazy { createViewModel() }
    private var materialSpineView: SpineView? = null
    private var woniuSpineView: SpineView? = null
    private lateinit var leftArrow: View
    private lateinit var rightArrow: View

    override fun getStatisticTag(): String? = "ClassMaterialListActivity"

    override fun getContentViewId() = R.layout.activity_class_material_list

    override fun initData(savedInstanceState: Bundle?) { }

    override fun hasFragment(): Boolean = false

    override fun isFullScreen() = true

    override fun isCutoutEnable() = true

    override fun isContentFillStatusbar() = true

    /**
     * Views are looked up here, so this must run after the content view is set. The observers are
     * registered before the first request is made.
     */
    override fun initializeViews() {
        leftArrow = findViewById(R.id.iv_viewpager_left)
        rightArrow = findViewById(R.id.iv_viewpager_right)
        findViewById<View>(R.id.iv_back).setOnClickListener { view ->
            FTAutoTrack.trackViewOnClick(view)
            finish()
        }
        // A missing subject extra shows as an empty label instead of null.
        findViewById<TextView>(R.id.text_class_type).text = intent.getStringExtra("miniClassSubject")?:""
        findViewById<TextView>(R.id.text_title).text = "示例云盘"

        materialSpineView = findViewById(R.id.spineView)
        // When the controller invokes the callback, it logs each animation in the loaded skeleton,
        // then clears any tracks and listeners and loops "idle" on track 0. That name must exist
        // in the asset's skeleton data.
        materialSpineView?.setController(
            SpineController(object : SpineControllerCallback {
                override fun execute(controller: SpineController?) {
                    controller?.skeletonDate?.animations?.forEach { animation ->
                        TrackLog.e("Available animation", "Available animation: ${animation.name}")
                    }
                    materialSpineView?.controller?.animationState?.clearTracks()
                    materialSpineView?.controller?.animationState?.clearListeners()
                    materialSpineView?.controller?.animationState?.setAnimation(0, "idle", true)
                }
            })
        )
        // Software rendering is forced only on API level 26; every other level keeps the default
        // layer type.
        if (Build.VERSION.SDK_INT == 26) {
            materialSpineView?.setLayerType(View.LAYER_TYPE_SOFTWARE, null)
        }
        materialSpineView?.loadFromAsset(
            "spine/banjiziliao.atlas",
            "spine/banjiziliao.json"
        )

        woniuSpineView = findViewById(R.id.spineView_woniu)
        // Same setup as the first animation view, but it resolves its own controller through the
        // second field.
        woniuSpineView?.setController(
            SpineController(object : SpineControllerCallback {
                override fun execute(controller: SpineController?) {
                    controller?.skeletonDate?.animations?.forEach { animation ->
                        TrackLog.e("Available animation", "Available animation: ${animation.name}")
                    }
                    woniuSpineView?.controller?.animationState?.clearTracks()
                    woniuSpineView?.controller?.animationState?.clearListeners()
                    woniuSpineView?.controller?.animationState?.setAnimation(0, "idle", true)
                }
            })
        )
        if (Build.VERSION.SDK_INT == 26) {
            woniuSpineView?.setLayerType(View.LAYER_TYPE_SOFTWARE, null)
        }
        woniuSpineView?.loadFromAsset(
            "spine/woniu.atlas",
            "spine/woniu.json"
        )

        val viewPager2 = findViewById<ViewPager2>(R.id.viewPager2)
        val dotsIndicator = findViewById<DotsIndicator>(R.id.dots_indicator)
        val llEmpty = findViewById<View>(R.id.empty_material_layout)

        // An absent id becomes an empty string and is still passed to both the request and the
        // adapter.
        val miniClassId = intent.getStringExtra("miniClassId") ?: ""
        // The pair's first element is the material list or null; the second is a message that is
        // shown only when the list is null.
        literacyViewModel.classMaterialLiveData.observe(this@ClassMaterialListActivity) { it ->
            if (it.first != null) {
                llEmpty.visibility = View.GONE
                viewPager2.visibility = View.VISIBLE

                // Null entries are dropped, so the page count can be smaller than the raw list.
                // For example, [a, null, b] gives 2 pages.
                val materials = it.first!!.filterNotNull()
                val adapter = LeftClassMaterialViewpagerAdapter(this@ClassMaterialListActivity, materials, miniClassId)


                // The PDF name passed by the adapter is ignored; only the resource id is sent. The
                // result comes back through the detail LiveData.
                adapter.setOnItemClickListener { textbookGlobalResourceId, pdfName ->
                    literacyViewModel.getClassMaterialDetail(textbookGlobalResourceId)
                }

                viewPager2.adapter = adapter

                // One page or none: there is nothing to scroll to, so the dots and both arrows are
                // hidden.
                if (materials.size <= 1) {
                    dotsIndicator.visibility = View.GONE
                    leftArrow.visibility = View.INVISIBLE
                    rightArrow.visibility = View.INVISIBLE
                } else {
                    dotsIndicator.visibility = View.VISIBLE
                    dotsIndicator.pageCount = materials.size
                    dotsIndicator.viewPager = viewPager2
                    // The pager starts at page 0, so only the right arrow is shown at first. Later
                    // changes are made by the page-change callback.
                    leftArrow.visibility = View.INVISIBLE
                    rightArrow.visibility = View.VISIBLE
                }
            } else {
                // A null list shows the empty layout and hides every paging control.
                viewPager2.visibility = View.GONE
                dotsIndicator.visibility = View.GONE
                llEmpty.visibility = View.VISIBLE
                leftArrow.visibility = View.INVISIBLE
                rightArrow.visibility = View.INVISIBLE
                if (!it.second.isNullOrEmpty()) {
                    Toast.makeText(this@ClassMaterialListActivity, it.second, Toast.LENGTH_SHORT).show()
                }
            }
        }

        literacyViewModel.getClassMaterials(miniClassId)

        leftArrow.setOnClickListener { view ->
            FTAutoTrack.trackViewOnClick(view)
            val currentItem = viewPager2.currentItem
            // Steps back only when a previous page exists, so on page 0 the tap does nothing.
            if (currentItem - 1 >= 0) {
                viewPager2.currentItem = viewPager2.currentItem - 1
            }
        }

        rightArrow.setOnClickListener { view ->
            FTAutoTrack.trackViewOnClick(view)
            val currentItem = viewPager2.currentItem + 1
            // When no adapter is set, the bound falls back to -1, so the tap does nothing.
            if (currentItem <= (viewPager2.adapter?.itemCount ?: -1)) {
                viewPager2.currentItem = viewPager2.currentItem + 1
            }
        }

        viewPager2.registerOnPageChangeCallback(object : ViewPager2.OnPageChangeCallback() {
            override fun onPageSelected(position: Int) {
                // With no adapter the whole block is skipped. With a single page the arrows stay
                // as the observer left them.
                viewPager2.adapter?.itemCount?.let {
                    if (it == 1) return
                    when (position) {
                        0 -> {
                            leftArrow.visibility = View.INVISIBLE
                            rightArrow.visibility = View.VISIBLE
                        }
                        // The last index depends on the page count. With 3 pages, position 2 shows
                        // only the left arrow, and position 1 falls to the else branch and shows
                        // both.
                        it - 1 -> {
                            leftArrow.visibility = View.VISIBLE
                            rightArrow.visibility = View.INVISIBLE
                        }
                        else -> {
                            leftArrow.visibility = View.VISIBLE
                            rightArrow.visibility = View.VISIBLE
                        }
                    }
                }
            }
        })

        // A null detail shows a toast with the message. Otherwise, a downloadable item with a
        // non-empty URL opens the PDF preview, and anything else opens the detail screen by id.
        literacyViewModel.classMaterialDetailLiveData.observe(this@ClassMaterialListActivity, {
            val classMaterialResp = it.first
            if (classMaterialResp == null) {
                XToast.show(this@ClassMaterialListActivity, "没有班级资料详情：${it.second}", null)
            } else {
                if (classMaterialResp.isDownloadableFlag && !classMaterialResp.url.isNullOrEmpty()) {
                    // The null fallbacks are only reached for name and id, since the URL was
                    // already checked to be non-empty.
                    PdfPreviewHasAudioActivity.startClassMaterial(
                        this@ClassMaterialListActivity,
                        classMaterialResp.url ?: "",
                        classMaterialResp.name ?: "",
                        classMaterialResp.textbookGlobalResourceId ?: "",
                        6,
                        classMaterialResp.isDownloadableFlag
                    )
                } else {
                    ClassMaterialDetailActivity.startActivity(this@ClassMaterialListActivity, classMaterialResp.textbookGlobalResourceId)
                }
            }
        })
    }

    override fun setViewListeners() { }

    private fun createViewModel(): LiteracyViewModel {
        return ViewModelProviders.of(this@ClassMaterialListActivity).get(LiteracyViewModel::class.java)
    }

    /**
     * Pauses only the first animation view, and only when its controller exists and reports that
     * it is playing.
     */
    override fun onPause() {
        super.onPause()
        if (materialSpineView != null && materialSpineView?.controller != null && materialSpineView?.controller?.isPlaying ?: false) {
            materialSpineView?.controller?.pause()
        }
    }

    override fun onResume() {
        super.onResume()
        // Resumes only after the controller reports that it is initialized, so nothing is resumed
        // before the skeleton is loaded.
        if (materialSpineView != null && materialSpineView?.controller != null && materialSpineView?.controller?.isInitialized ?: false) {
            materialSpineView?.controller?.resume()
        }
    }

    companion object {
        /**
         * Puts the three values as string extras under the keys read in initializeViews, then
         * starts from the given activity.
         */
        fun startActivity(context: Activity, miniClassId: String, miniClassName: String, miniClassSubject: String) {
            val intent = Intent(context, ClassMaterialListActivity::class.java).apply {
                putExtra("miniClassId", miniClassId)
                putExtra("miniClassName", miniClassName)
                putExtra("miniClassSubject", miniClassSubject)
            }
            context.startActivity(intent)
        }
    }
}

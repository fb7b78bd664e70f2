/*
 * Shows a document preview in the X5 WebView by loading a bundled HTML page with a URL-encoded
 * JSON token in its query string. The six token fields come from a serializable Office extra, or,
 * when a textbookGlobalResourceId extra is present, from a LiteracyViewModel request whose
 * LiveData result fills the same fields. The page calls a JavaScript bridge named
 * PdfScrollListener when it is scrolled to the end. On the first such call, a one-shot flag lets
 * setupFinishOnlinePanel show a finish panel and report progress through
 * MaterialExercisesVideoViewModel, gated by the isNeedReportProgress extra. A rotate button flips
 * the requested orientation and re-lays out that panel through ConstraintSet.
 */
package com.synolor.xinghuoxue.control.tab.learn.activity

import android.app.Activity
import android.content.Intent
import android.content.pm.ActivityInfo
import android.net.Uri
import android.os.Bundle
import android.view.View
import android.webkit.JavascriptInterface
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.ConstraintSet
import androidx.lifecycle.ViewModelProviders
import com.ft.sdk.FTAutoTrack
import com.tencent.smtt.sdk.WebView
import com.synolor.common.base.view.activity.CommonActivity
import com.synolor.common.glide.GlideLoader
import com.synolor.common.network.bean.response.gf.ClassMaterialResp
import com.synolor.common.network.bean.response.gf.Office
import com.synolor.common.util.XToast
import com.synolor.framework.util.ViewUtil
import com.synolor.xinghuoxue.R
import com.synolor.xinghuoxue.control.interactClassroom.controller.WebViewController
import com.synolor.xinghuoxue.control.tab.learn.util.CourseMaterialTaskNavigator
import com.synolor.xinghuoxue.viewModel.LiteracyViewModel
import com.synolor.xinghuoxue.viewModel.MaterialExercisesVideoViewModel
import org.json.JSONObject

/**
 * CommonActivity drives the lifecycle hooks below. The content view comes from getContentViewId,
 * so every lazy view lookup here must first be read after that layout is set.
 */
class ClassMaterialDetailActivity : CommonActivity() {

    private var webViewController: WebViewController? = null
    /**
     * One-shot guard for the end-of-scroll bridge. It is read and written only inside
     * runOnUiThread, so repeated JavaScript calls show the panel and report progress at most once
     * per activity instance.
     */
    private var hasReportedFinishOnline = false
    /**
     * Both view models are scoped to this activity and are created on first access, not at
     * construction time.
     */
    private val materialExercisesVideoViewModelLazy = lazy {
        ViewModelProviders.of(this).get(MaterialExercisesVideoViewModel::class.java)
    }
    private val materialExercisesVideoViewModel by materialExercisesVideoViewModelLazy
    private val literacyViewModelLazy = lazy {
        ViewModelProviders.of(this).get(LiteracyViewModel::class.java)
    }
    private val literacyViewModel by literacyViewModelLazy
    /**
     * Each view is looked up with findViewById once, on first read, and the result is cached by
     * the lazy delegate.
     */
    private val webViewLazy = lazy { findViewById<WebView>(R.id.webView) }
    private val webView by webViewLazy
    private val textTitleLazy = lazy { findViewById<TextView>(R.id.text_title) }
    private val textTitle by textTitleLazy
    private val rotateIconLazy = lazy { findViewById<ImageView>(R.id.iv_rote_sp) }
    private val rotateIcon by rotateIconLazy
    private val statusBarBgLazy = lazy { findViewById<View>(R.id.status_bar) }
    private val statusBarBg by statusBarBgLazy
    private val finishAnimLazy = lazy {
        findViewById<ImageView>(R.id.iv_finish_recourse_gif)
    }
    private val finishAnimView by finishAnimLazy
    private val finishPanelLazy = lazy {
        findViewById<ConstraintLayout>(R.id.layout_finish_next)
    }
    private val finishPanel by finishPanelLazy
    private val btnCancelLazy = lazy {
        findViewById<TextView>(R.id.text_tips_stay)
    }
    private val btnCancel by btnCancelLazy
    private val btnSubmitLazy = lazy {
        findViewById<TextView>(R.id.text_tips_next)
    }
    private val btnSubmit by btnSubmitLazy
    private val closeBtnLazy = lazy {
        findViewById<ImageView>(R.id.iv_close_tips)
    }
    private val closeBtn by closeBtnLazy

    override fun getContentViewId(): Int {
        return R.layout.activity_class_material_detail
    }

    override fun getStatisticTag(): String? {
        return "ClassMaterialDetailActivity"
    }

    override fun hasFragment(): Boolean {
        return false
    }

    override fun initData(savedInstanceState: Bundle?) {
    }

    override fun initializeViews() {
        // 提前计算状态栏高度，供旋转按钮点击时动态调整顶部边距使用
        val statusBarHeight = getStatusBarHeight()

        // 初始化 WebView 控制器，并绑定到页面上的 WebView 组件
        webViewController = WebViewController(this).apply {
            initWeb(webView)
        }
        // 注册 JS 桥接对象，供 PDF 加载页内的 JavaScript 调用原生方法
        // PDF 滚动到底部后，通过 onScrollToEnd() 通知原生端上报进度
        webView.addJavascriptInterface(PdfScrollInterface(), "PdfScrollListener")

        findViewById<View>(R.id.iv_back).setOnClickListener { view: View ->
            FTAutoTrack.trackViewOnClick(view)
            finish()
        }
        // 设置标题文本，从 Intent 中获取传入的标题字符串并展示
        textTitle.text = intent.getStringExtra("title") ?: ""

        // A non-empty resource id takes the network path even if an office extra is also present.
        // When both are missing, office?.let does nothing and no page is loaded.
        val resourceGlobalId: String? = intent.getStringExtra("textbookGlobalResourceId")
        val office: Office? = intent.getSerializableExtra("office") as? Office
        if (resourceGlobalId.isNullOrEmpty()) {
            // 如果没有 resourceGlobalId，则根据 office 参数构建 URL 并加载
            office?.let {
                // Builds the token straight from the Office extra with the same six keys the
                // network path uses, so the preview page gets one format from either source.
                val webTokenJson = JSONObject().apply {
                    put("AccessToken", it.accessToken)
                    put("AccessTokenExpiredTime", it.accessTokenExpiredTime)
                    put("RefreshToken", it.refreshToken)
                    put("RefreshTokenExpiredTime", it.refreshTokenExpiredTime)
                    put("RequestId", it.requestId)
                    put("WebofficeURL", it.webofficeURL)
                }
                // Uri.encode percent-escapes the JSON so its braces, quotes and colons survive in
                // the query string. For example, {"AccessToken":"a"} becomes
                // %7B%22AccessToken%22%3A%22a%22%7D.
                val encodedToken = Uri.encode(webTokenJson.toString())
                val url = "file:///android_asset/web_office_preview.html?token=$encodedToken"
                webViewController?.loadUrl(webView, url)
            }

        } else {
            // 监听课文资料详情接口返回的LiveData，刷新到界面
            literacyViewModel.classMaterialDetailLiveData.observe(this) { pair: Pair<ClassMaterialResp?, String?> ->
                val resp: ClassMaterialResp? = pair.first
                // A null response shows a toast with the second element of the pair appended. If
                // that element is also null, the text ends in "null".
                if (resp == null) {
                    XToast.show(this, "没有班级资料详情：" + pair.second, null)
                    return@observe
                }

                // With a null body, every value is null, and JSONObject.put removes the key for a
                // null value. The token is then just {}, which is sent as %7B%7D.
                val jsonObject = JSONObject().apply {
                    put("AccessToken", resp?.body?.accessToken)
                    put("AccessTokenExpiredTime", resp?.body?.accessTokenExpiredTime)
                    put("RefreshToken", resp?.body?.refreshToken)
                    put("RefreshTokenExpiredTime", resp?.body?.refreshTokenExpiredTime)
                    put("RequestId", resp?.body?.requestId)
                    put("WebofficeURL", resp?.body?.webofficeURL)
                }

                val encodedToken = Uri.encode(jsonObject.toString())
                val url = "file:///android_asset/web_office_preview.html?token=$encodedToken"
                webViewController?.loadUrl(webView, url)
            }
            // 调用接口获取课文资料详情，传入 resourceGlobalId
            literacyViewModel.getClassMaterialDetail(resourceGlobalId)
        }

        // 点击旋转按钮时切换"横屏"/"竖屏"模式
        rotateIcon.setOnClickListener {
            FTAutoTrack.trackViewOnClick(it)
            // Only the PORTRAIT and LANDSCAPE values are matched. If requestedOrientation holds
            // any other value, such as unspecified, a tap changes nothing.
            when (requestedOrientation) {
                ActivityInfo.SCREEN_ORIENTATION_PORTRAIT -> {
                    // 当前是竖屏，切换到横屏
                    requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE
                    rotateIcon.setImageResource(R.mipmap.icon_screen_lan)
                    // In landscape, the status-bar spacer's top margin drops to 0. The portrait
                    // branch restores it to the height computed when the views were set up.
                    val layoutParams = statusBarBg.layoutParams as ConstraintLayout.LayoutParams
                    layoutParams.topMargin = 0
                    applyFinishLayout(true)
                }

                ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE -> {
                    // 当前是横屏，切换回竖屏
                    requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_PORTRAIT
                    rotateIcon.setImageResource(R.mipmap.icon_screen_por)
                    val layoutParams = statusBarBg.layoutParams as ConstraintLayout.LayoutParams
                    layoutParams.topMargin = statusBarHeight
                    applyFinishLayout(false)
                }
            }
        }
    }

    override fun setViewListeners() {
    }

    override fun isCutoutEnable(): Boolean {
        return true
    }

    override fun isContentFillStatusbar(): Boolean {
        return true
    }

    override fun isFullScreen(): Boolean {
        return true
    }

    /**
     * Reads the platform's status_bar_height dimension by name. A lookup result of 0 means it was
     * not found, and the method then falls back to 35dp converted by ViewUtil.dp2px.
     */
    private fun getStatusBarHeight(): Int {
        val resourceId = resources.getIdentifier("status_bar_height", "dimen", "android")
        if (resourceId > 0) {
            return resources.getDimensionPixelSize(resourceId)
        }
        return ViewUtil.dp2px(this, 35f)
    }

    /**
     * 根据当前横竖屏状态调整完成面板及动图的尺寸与位置。
     */
    private fun applyFinishLayout(isLandscape: Boolean) {
        // Clones the root layout's current constraints, overrides only the size and the bottom and
        // end margins of the panel and the GIF, then applies them back. Every other constraint
        // stays as cloned.
        val constraintSet = ConstraintSet()
        constraintSet.clone(findViewById<ConstraintLayout>(R.id.main))
        if (isLandscape) {
            constraintSet.constrainWidth(R.id.layout_finish_next, dpToPx(347f))
            constraintSet.constrainHeight(R.id.layout_finish_next, dpToPx(120f))
            constraintSet.connect(
                R.id.layout_finish_next,
                ConstraintSet.BOTTOM,
                ConstraintSet.PARENT_ID,
                ConstraintSet.BOTTOM,
                dpToPx(90f)
            )
            constraintSet.connect(
                R.id.layout_finish_next,
                ConstraintSet.END,
                ConstraintSet.PARENT_ID,
                ConstraintSet.END,
                dpToPx(150f)
            )
            constraintSet.constrainWidth(R.id.iv_finish_recourse_gif, dpToPx(262f))
            constraintSet.constrainHeight(R.id.iv_finish_recourse_gif, dpToPx(220f))
        } else {
            constraintSet.constrainWidth(R.id.layout_finish_next, dpToPx(310f))
            constraintSet.constrainHeight(R.id.layout_finish_next, dpToPx(115f))
            constraintSet.connect(
                R.id.layout_finish_next,
                ConstraintSet.BOTTOM,
                ConstraintSet.PARENT_ID,
                ConstraintSet.BOTTOM,
                dpToPx(110f)
            )
            constraintSet.connect(
                R.id.layout_finish_next,
                ConstraintSet.END,
                ConstraintSet.PARENT_ID,
                ConstraintSet.END,
                dpToPx(70f)
            )
            constraintSet.constrainWidth(R.id.iv_finish_recourse_gif, dpToPx(238f))
            constraintSet.constrainHeight(R.id.iv_finish_recourse_gif, dpToPx(200f))
        }
        constraintSet.applyTo(findViewById<ConstraintLayout>(R.id.main))
    }

    private fun dpToPx(dp: Float): Int {
        return ViewUtil.dp2px(this, dp)
    }

    /**
     * PDF 滚动到底部 JS 桥接类
     *
     * 注册名称为 "PdfScrollListener"，供 PDF 加载页内的 JavaScript 调用。
     * 当用户首次滚动到 PDF 底部时触发 onScrollToEnd()，按需上报进度。
     *
     * 对应 JS 端调用方式：window.PdfScrollListener.onScrollToEnd()
     */
    inner class PdfScrollInterface {
        /**
         * The annotation exposes the method to page JavaScript. The call arrives off the main
         * thread, so the check, the flag and the view changes are posted to the UI thread, and two
         * racing calls cannot both pass the check.
         */
        @JavascriptInterface
        fun onScrollToEnd() {
            runOnUiThread {
                if (hasReportedFinishOnline) {
                    return@runOnUiThread
                }
                // The flag is set before the report check runs. When no report is needed, later
                // scroll-end calls still do nothing.
                hasReportedFinishOnline = true
                setupFinishOnlinePanel()
            }
        }
    }

    private fun setupFinishOnlinePanel() {
        // A missing exercise id becomes an empty string. isNeedReportProgress defaults to false,
        // which is always the case when the activity is opened through startActivity.
        val taskId = intent.getStringExtra("textbookExerciseResourceId") ?: ""
        val needReportProgress = intent.getBooleanExtra("isNeedReportProgress", false)
        if (!needReportProgress) {
            return
        }

        // The panel and GIF are shown only when another task exists. Close and cancel both hide
        // them, and only submit moves on to the next task.
        if (CourseMaterialTaskNavigator.hasNextTask()) {
            finishPanel.visibility = View.VISIBLE
            finishAnimView.visibility = View.VISIBLE
            GlideLoader.get(applicationContext).displayImage(
                applicationContext,
                R.mipmap.gif_finish_online_course_resource, finishAnimView,
                GlideLoader.DEFAULT_OPTIONS_GIF
            )
            closeBtn.setOnClickListener {
                FTAutoTrack.trackViewOnClick(it)
                finishPanel.visibility = View.GONE
                finishAnimView.visibility = View.GONE
            }
            btnCancel.setOnClickListener {
                FTAutoTrack.trackViewOnClick(it)
                finishPanel.visibility = View.GONE
                finishAnimView.visibility = View.GONE
            }
            btnSubmit.setOnClickListener {
                FTAutoTrack.trackViewOnClick(it)
                CourseMaterialTaskNavigator.navigateToNext(this)
            }
        }

        // Progress is reported whenever reporting is enabled, whether or not a next task exists.
        // These fixed arguments go out once per activity instance.
        materialExercisesVideoViewModel.reportProgress(
            "1", 0, "100", taskId
        )
    }

    /**
     * 在 Activity 销毁时清理 WebView 缓存
     */
    override fun onDestroy() {
        // Clears the WebView cache through the controller after the base class finishes its own
        // teardown.
        super.onDestroy()
        // 手动清理 WebView 缓存和资源
        webViewController?.clearCache(webView)
    }

    companion object {

        /**
         * Only the resource id is passed. The title shows empty, and the finish panel and progress
         * report stay off.
         */
        fun startActivity(context: Activity, textbookGlobalResourceId: String) {
            val intent = Intent(context, ClassMaterialDetailActivity::class.java)
            intent.putExtra("textbookGlobalResourceId", textbookGlobalResourceId)
            context.startActivity(intent)
        }

        /**
         * 直接展示 Office 类型资源的入口方法
         *
         * @param context Activity 上下文
         * @param title 页面标题
         * @param office Office 资源对象，包含 URL
         * @param textbookExerciseResourceId 任务ID，可选
         * @param isNeedReportProgress 是否需要上报进度，可选
         */
        fun startOfficeActivity(context: Activity, title: String, office: Office?, textbookExerciseResourceId: String? = null, isNeedReportProgress: Boolean? = false) {
            // isNeedReportProgress is a nullable Boolean, so it is stored boxed. A null value
            // reads back through getBooleanExtra as the default false. A null exercise id becomes
            // an empty taskId, and a null office loads nothing.
            val intent = Intent(context, ClassMaterialDetailActivity::class.java)
            intent.putExtra("title", title)
            intent.putExtra("office", office)
            intent.putExtra("textbookExerciseResourceId", textbookExerciseResourceId)
            intent.putExtra("isNeedReportProgress", isNeedReportProgress)
            context.startActivity(intent)
        }
    }

}

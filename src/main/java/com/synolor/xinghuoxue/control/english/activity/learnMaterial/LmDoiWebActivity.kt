/*
 * Opens a DOI in a WebView by putting the doi.org host in front of the identifier given to start.
 * initializeViews builds doiUrl and shows it as the title. For a fixed set of prefixes it shows
 * the loading view; for any other prefix it opens a dialog that warns of a foreign link and can
 * copy the address. It then sets up the WebView. The client hides the loading view when a page
 * finishes and loads every link through FTAutoTrack.loadUrl, and the back key walks back through
 * WebView history before closing.
 */
package com.synolor.xinghuoxue.control.english.activity.learnMaterial

import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.os.Bundle
import android.view.KeyEvent
import android.webkit.WebViewClient

import com.ft.sdk.FTAutoTrack
import com.synolor.common.basenew.activity.CommonDataBindingActivity
import com.synolor.framework.util.SystemUIUtil
import com.synolor.xinghuoxue.R
import com.synolor.xinghuoxue.databinding.ActivityLmDoiWebBinding
import com.synolor.xinghuoxue.dialog.NormalMsgDialog

class LmDoiWebActivity : CommonDataBindingActivity<ActivityLmDoiWebBinding>() {

    /**
     * Full doi.org address; it stays empty when no doi extra was given, and in that case the
     * WebView is never set up.
     */
    private var doiUrl: String = ""

    companion object {

        fun start(context: Context, doi: String) {
            val intent = Intent(context, LmDoiWebActivity::class.java)
            intent.putExtra("doi", doi)
            context.startActivity(intent)
        }

    }

    override fun getDataBindingLayoutId(): Int {
        return R.layout.activity_lm_doi_web
    }

    override fun initData(savedInstanceState: Bundle?) {

    }

    override fun initializeViews() {
        SystemUIUtil.setNavigationBarColor(this, -0x1)
        val doi = intent.getStringExtra("doi") ?: ""
        // With no doi the method stops here, so the title, the dialog and initWebView all stay
        // untouched and nothing is loaded.
        if (doi.isEmpty()) return
        doiUrl = "https://doi.org/$doi"

        mDataBinding.tvTitle.text = doiUrl

        val doiArrays = arrayOf(
            "10.14059",
            "10.3969",
            "10.7666",
            "10.19300",
            "10.27149"
        )
        var matched = false
        // Only a prefix match counts: a doi starting with 10.3969 shows the loading view, while
        // one starting with 10.1000 matches nothing and leads to the dialog below.
        for (element in doiArrays) {
            if (doi.startsWith(element)) {
                showXhrLoading()
                matched = true
                break
            }
        }

        // Prefixes outside the list are treated as foreign links: warn instead of showing the loading view
        if (!matched) {
            NormalMsgDialog.Builder()
                .setTitle("提示")
                .setContent("正在跳转外国链接中...\n可能会出现加载过久或失败的情况")
                .setLeftBtnText("关闭")
                .setLefTextColor(R.color.color_3D3D3D)
                .setLeftBackground(R.mipmap.icon_gray_btn_bg)
                .setRightBtnText("复制")
                .setRightBackground(R.mipmap.icon_purple_btn_bg)
                .setRightTextColor(R.color.white)
                .setLeftBtnClickListener { FTAutoTrack.trackViewOnClick(it) }
                .setRightBtnClickListener {
                    FTAutoTrack.trackViewOnClick(it)
                    copyToClipboard(doiUrl)
                }
                .build()
                .show(supportFragmentManager, "normalMsgDialog")
        }

        // Runs whether or not the dialog was shown, so the page starts loading in both cases.
        initWebView()
    }

    override fun setViewListeners() {
        mDataBinding.ivBack.setOnClickListener {
            FTAutoTrack.trackViewOnClick(it)
            finish()
        }
    }

    private fun initWebView() {
        mDataBinding.webView.settings.javaScriptEnabled = true // 允许WebView加载JS脚本

        // 设置WebView的Client
        mDataBinding.webView.webViewClient = object : WebViewClient() {
            override fun onPageFinished(view: android.webkit.WebView?, url: String?) {
                // Called for every finished page, including foreign links for which no loading
                // view was shown.
                hideXhrLoading()
                super.onPageFinished(view, url)
            }

            override fun onPageStarted(view: android.webkit.WebView?, url: String?, favicon: Bitmap?) {
                super.onPageStarted(view, url, favicon)
            }

            // Returning true stops the WebView's own navigation; the link is loaded through
            // FTAutoTrack.loadUrl instead, so followed links open in this same WebView.
            override fun shouldOverrideUrlLoading(view: android.webkit.WebView?, url: String?): Boolean {
                if (url != null && view != null) {
                    FTAutoTrack.loadUrl(view, url)
                }
                return true
            }
        }

        FTAutoTrack.loadUrl(mDataBinding.webView, doiUrl)

    }


    private fun copyToClipboard(text: String) {
        val clipboard = getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
        val clip = ClipData.newPlainText("label", text)
        clipboard.setPrimaryClip(clip)
        showToast("复制成功")
    }


    override fun onKeyDown(keyCode: Int, event: KeyEvent?): Boolean {
        // 返回键处理
        if (keyCode == KeyEvent.KEYCODE_BACK && mDataBinding.webView.canGoBack()) {
            mDataBinding.webView.goBack()
            return true
        }
        return super.onKeyDown(keyCode, event)
    }

    override fun getStatisticTag(): String {
        return "LmDoiWebActivity"
    }
}

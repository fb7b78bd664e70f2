/*
 * Shows an update web page in a full-screen, non-cancelable dialog, loading the URL given to
 * newInstance. The page controls the dialog through the JavaScript bridge: each redirect call is
 * posted to the UI thread, and handleJsMessage uses it to hide the close button, dismiss, start an
 * APK download or resize. The web view stays transparent behind a loading animation until a resize
 * command arrives, and main-frame load errors switch to a retry view. Download progress events
 * from the Rx bus are sent back into the page as JavaScript calls.
 */
package com.synolor.common.update

import android.app.Dialog
import android.content.Context
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.Window
import android.widget.ImageView

import androidx.constraintlayout.widget.Group

import com.ft.sdk.FTAutoTrack
import com.google.gson.Gson
import com.tencent.smtt.export.external.interfaces.SslError
import com.tencent.smtt.export.external.interfaces.SslErrorHandler
import com.tencent.smtt.export.external.interfaces.WebResourceError
import com.tencent.smtt.export.external.interfaces.WebResourceRequest
import com.tencent.smtt.sdk.WebSettings
import com.tencent.smtt.sdk.WebView
import com.tencent.smtt.sdk.WebViewClient
import com.synolor.common.R
import com.synolor.common.base.view.fragment.BaseDialogFragment
import com.synolor.common.event.RxEvents
import com.synolor.common.sharedPreferences.update.UpdatePreferences
import com.synolor.common.update.download.ApkDownLoader
import com.synolor.common.util.AppInfoUtil
import com.synolor.common.util.KLog
import com.synolor.common.widget.tipslayout.GifTipsView
import com.synolor.framework.util.DisplayUtil

/**
 * Calls happen in lifecycle order: onCreate reads the url argument, onCreateView inflates
 * dialog_update, and onActivityCreated wires up the views and then starts the load, so the view
 * accessors at the end of the file only work once inflation is done.
 */
class UpdateDialogFragment : BaseDialogFragment() {
    private val tag = "UpdateDialogFragment"
    private val jsCallbackName = "Callback"
    private val hideCloseCommand = "hideClose"
    private val closeCommand = "close"
    private val navigateCommand = "navigate"
    private val resizeCommand = "resize"

    /**
     * Read from the "url" argument; retries reuse it, and it is also the key passed to
     * UpdatePreferences when the page asks not to be shown again.
     */
    private var url: String? = null

    /**
     * Set only by the page's hideClose command and never cleared; it takes effect the next time
     * resize or a retry updates the close image, not immediately.
     */
    private var closeHidden = false

    /**
     * Registered under the name Callback, so page scripts call Callback.redirect(command, args) to
     * send the commands that handleJsMessage handles.
     */
    inner class JavascriptInterface {
        @android.webkit.JavascriptInterface
        fun redirect(enumerate: String, args: Array<String>) {
            // Empty commands are dropped, and so are commands sent while isAlive() returns false.
            if (!TextUtils.isEmpty(enumerate)) {
                if (isAlive()) {
                    val msg = StringBuilder()
                    msg.append("redirect ").append(enumerate)

                    if (args != null) {
                        for (arg in args) {
                            msg.append(" ").append(arg)
                        }
                    }
                    KLog.i(tag, msg.toString(), false)
                    // Bridge calls can arrive off the main thread, so the command is posted to the
                    // UI thread before it touches any views; with no attached activity it is
                    // dropped.
                    activity?.runOnUiThread { handleJsMessage(enumerate, args) }
                }
            }
        }
    }

    private val jsBridge = JavascriptInterface()

    private val chromeClient = ConsoleWebChromeClient()

    private val webViewClient = object : WebViewClient() {
        override fun onReceivedError(
            view: WebView?,
            request: WebResourceRequest?,
            error: WebResourceError?
        ) {
            // A null request counts as main-frame; failures of images or other subresources leave
            // the page as it is.
            if (request?.isForMainFrame != false) {
                showLoadFailedView()
            }
        }

        override fun onReceivedError(
            view: WebView?,
            errorCode: Int,
            description: String?,
            failingUrl: String?
        ) {
            // This overload carries no frame information, so any error reported through it shows
            // the failure view.
            showLoadFailedView()
        }

        override fun onReceivedSslError(
            view: WebView?,
            handler: SslErrorHandler?,
            error: SslError?
        ) {
            try {
                KLog.e(tag, "onReceivedSslError ${error?.url ?: ""}", false)
                // Cancelling the handler stops the load instead of accepting the certificate; any
                // exception thrown while logging or cancelling is ignored.
                handler?.cancel()
            } catch (e: Throwable) {
            }
        }
    }

    /**
     * Hides the page by alpha, so it keeps its layout, and hides the close image while the failure
     * group is shown. The retry tap clears the cache, shows the loading view, reloads the same url
     * and restores the close image as closeHidden dictates. The listener is set again on each
     * failure.
     */
    fun showLoadFailedView() {
        hideLoadingView()
        mFailGroup.visibility = View.VISIBLE
        mUpdateWebView.alpha = 0.0f
        mUpdateCloseImage.visibility = View.GONE
        gif_fail_container.setOnClickListener {
            FTAutoTrack.trackViewOnClick(it)
            mFailGroup.visibility = View.GONE
            showLoadingView()
            mUpdateWebView.clearCache(true)
            loadUrl(url)
            if (closeHidden) {
                mUpdateCloseImage.visibility = View.GONE
            } else {
                mUpdateCloseImage.visibility = View.VISIBLE
            }
        }
    }

    private fun initViews() {
        mUpdateCloseImage.setOnClickListener {
            FTAutoTrack.trackViewOnClick(it)
            dismiss()
        }
        mFailCloseImage.setOnClickListener {
            FTAutoTrack.trackViewOnClick(it)
            dismiss()
        }
        // With back also consumed by BackKeyListener, the dialog is left only through the two
        // close images or the page's close command.
        isCancelable = false
        dialog?.setOnKeyListener(BackKeyListener())
        showLoadingView()
    }

    private fun setupWebView() {
        mUpdateWebView.setBackgroundColor(Color.TRANSPARENT)
        mUpdateWebView.background.alpha = 0
        mUpdateWebView.scrollBarStyle = View.SCROLLBARS_OUTSIDE_OVERLAY
        mUpdateWebView.setHorizontalScrollbarOverlay(true)
        mUpdateWebView.isHorizontalScrollBarEnabled = true
        // The bridge is added before loadUrl runs, so the first page already has Callback.
        mUpdateWebView.addJavascriptInterface(jsBridge, jsCallbackName)
        val settings = mUpdateWebView.settings
        settings.javaScriptEnabled = true
        settings.useWideViewPort = true
        settings.loadWithOverviewMode = true
        settings.setSupportZoom(false)
        settings.domStorageEnabled = true
        settings.builtInZoomControls = false
        settings.layoutAlgorithm = WebSettings.LayoutAlgorithm.NARROW_COLUMNS
        settings.useWideViewPort = true
        settings.blockNetworkImage = false
        // Appends the app version code to the default agent; for example, version code 120 yields
        // "<default agent> xiaoAndroidWebview,version=120". This throws if the fragment has no
        // context.
        settings.userAgentString =
            settings.userAgentString + " " + buildUserAgentSuffix(context!!)
        settings.mixedContentMode = android.webkit.WebSettings.MIXED_CONTENT_COMPATIBILITY_MODE

        mUpdateWebView.webChromeClient = chromeClient
        mUpdateWebView.webViewClient = webViewClient
        // Stays invisible until resize sets alpha back to 1, or until a failure keeps it hidden.
        mUpdateWebView.alpha = 0.0f
        loadUrl(url)
    }

    fun loadUrl(url: String?) {
        // A null or empty url starts no load, so no error or resize arrives and the loading view
        // stays up.
        if (!TextUtils.isEmpty(url)) {
            KLog.i(tag, "读取URL：$url", false)
            mUpdateWebView?.let {
                FTAutoTrack.loadUrl(it, url)
            }
        }
    }

    private fun buildUserAgentSuffix(context: Context): String {
        return "xiaoAndroidWebview,version=${AppInfoUtil.getVersionCode(context)}"
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        // The window gets a transparent background and full-screen size. initViews runs before
        // setupWebView so that the loading view is showing before the load begins.
        dialog?.window!!.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        dialog?.window!!.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
        initViews()
        setupWebView()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        arguments?.let {
            url = it.getString("url")
        }
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val dialog = super.onCreateDialog(savedInstanceState)
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE)
        return dialog
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        super.onCreateView(inflater, container, savedInstanceState)
        return inflater.inflate(R.layout.dialog_update, container)
    }

    /**
     * Tears down the web view when the dialog view goes away: it stops loading, drops child views,
     * detaches the chrome client and destroys it.
     */
    override fun onDestroyView() {
        super.onDestroyView()
        mUpdateWebView.apply {
            stopLoading()
            removeAllViewsInLayout()
            removeAllViews()
            webChromeClient = null
            destroy()
        }
    }

    /**
     * Places the close image relative to a page of width × height dp centred on the screen: x sits
     * 35dp inside its right edge, and y sits 40dp above its top, less the status bar. For example,
     * on a 1080×2340 screen with dp2px scaling by 3 and a 72px status bar, a 300×400 page gives x
     * = 1080 − (1080 − 900)/2 − 105 = 885 and y = (2340 − 1200)/2 − 120 − 72 = 378. The method
     * then reveals the page.
     */
    fun resize(context: Context?, width: Double, height: Double) {
        val dialogWidth = DisplayUtil.getRealDisplayWidth(context) * 0.8667 * 1.1
        val realHeight = height * 1.0
        val realWidth = width * 1.0

        KLog.d(tag, "after resize:width $dialogWidth,height ${dialogWidth * realHeight / realWidth * 1.2}")
        val realScreenHeight = DisplayUtil.getRealDisplayHeight(context).toDouble()
        val realScreenWidth = DisplayUtil.getRealDisplayWidth(context).toDouble()
        val y =
            (realScreenHeight - DisplayUtil.dp2px(context, realHeight.toFloat())) / 2f - DisplayUtil.dp2px(
                context,
                40f
            ) - DisplayUtil.getStatusBarHeight(activity)
        val x = realScreenWidth - (realScreenWidth - DisplayUtil.dp2px(context, realWidth.toFloat())) / 2f - DisplayUtil.dp2px(context, 35f)
        mUpdateCloseImage.run {
            setY(y.toFloat())
            setX(x.toFloat())
        }
        hideLoadingView()
        mUpdateWebView.alpha = 1f
        if (closeHidden == true) {
            mUpdateCloseImage.visibility = View.GONE
        } else {
            mUpdateCloseImage.visibility = View.VISIBLE
        }
    }

    /**
     * Except for hideClose, each command needs exactly one string argument holding JSON that Gson
     * parses into UpdateSizeInfo. Any other argument shape, or any unknown command, is ignored
     * without effect.
     */
    private fun handleJsMessage(enumerate: String, args: Any?) {
        when (enumerate) {
            hideCloseCommand -> {
                closeHidden = true
            }
            closeCommand -> {
                if (args is Array<*> && args.size == 1 && args.getOrNull(0) is String) {
                    dismissAndRemember(
                        Gson().fromJson(
                            args.getOrNull(0).toString(),
                            UpdateSizeInfo::class.java
                        ).isDoNotShowAgain
                    )
                }
            }
            navigateCommand -> {
                if (args is Array<*> && args.size == 1 && args.getOrNull(0) is String) {
                    val info = Gson().fromJson(
                        args.getOrNull(0).toString(),
                        UpdateSizeInfo::class.java
                    )
                    startDownload(info.type, info.url)
                }
            }
            resizeCommand -> {
                if (args is Array<*> && args.size == 1 && args.getOrNull(0) is String) {
                    val info = Gson().fromJson(
                        args.getOrNull(0).toString(),
                        UpdateSizeInfo::class.java
                    )
                    resize(context, info.width, info.height)
                }
            }
        }
    }

    /**
     * Writes only when the flag is true, and then stores showNextTime = false for this url. A
     * false flag just dismisses and writes nothing.
     */
    private fun dismissAndRemember(doNotShowAgain: Boolean) {
        if (doNotShowAgain) {
            UpdatePreferences.setShowNextTime(context, !doNotShowAgain, url!!)
        }
        dismiss()
    }

    /**
     * Only the type "get" with a non-null url queues an APK download; for example, type "open" or
     * a missing url does nothing.
     */
    private fun startDownload(type: String, url: String?) {
        if (type == "get" && url != null) {
            ApkDownLoader.instance().addDownloadTask(url)
        }
    }

    private fun hideLoadingView() {
        mGifLoadingGroup.visibility = View.GONE
    }

    /**
     * Starts the loading GIF and hides the failure group; showLoadFailedView does the reverse, so
     * these two methods never leave both groups visible.
     */
    fun showLoadingView() {
        mLoadingView.showLoading(R.drawable.tips_timu_gif, null)
        mGifLoadingGroup.visibility = View.VISIBLE
        mFailGroup.visibility = View.GONE
    }

    companion object {
        @JvmStatic
        fun newInstance(url: String): UpdateDialogFragment {
            return UpdateDialogFragment().apply {
                arguments =
                    Bundle().apply {
                        putString("url", url)
                    }
            }
        }
    }

    /**
     * Passes each progress value to the page's exportCallback along with a flag. For example,
     * progress 42 gives exportCallback(42,1), and any negative value such as −1 gives
     * exportCallback(−1,0).
     */
    override fun registerRxBus() {
        super.registerRxBus()
        registerEvent(RxEvents.UpdateDownloadProgressEvent::class.java) { event ->
            val progress = event.progress
            val inProgress = progress >= 0
            val url = "javascript:window.XiaoAppJsBrigdge.exportCallback($progress,${if (inProgress) 1 else 0})"
            mUpdateWebView.evaluateJavascript(url) { result ->
                KLog.d(tag, "onReceiveValue $result")
            }
        }
    }

}

// Views of the inflated dialog_update layout
private val UpdateDialogFragment.gif_fail_container: View
    get() = requireView().findViewById(R.id.gif_fail_container)

/**
 * Each accessor calls requireView() and looks its view up again on every use, so it throws before
 * onCreateView has returned a view.
 */
private val UpdateDialogFragment.mFailCloseImage: ImageView
    get() = requireView().findViewById(R.id.mFailCloseImage)

private val UpdateDialogFragment.mFailGroup: Group
    get() = requireView().findViewById(R.id.mFailGroup)

private val UpdateDialogFragment.mGifLoadingGroup: Group
    get() = requireView().findViewById(R.id.mGifLoadingGroup)

private val UpdateDialogFragment.mLoadingView: GifTipsView
    get() = requireView().findViewById(R.id.mLoadingView)

private val UpdateDialogFragment.mUpdateCloseImage: ImageView
    get() = requireView().findViewById(R.id.mUpdateCloseImage)

private val UpdateDialogFragment.mUpdateWebView: WebView
    get() = requireView().findViewById(R.id.mUpdateWebView)

/*
 * Shows an app update prompt whose settings are packed into arguments by newInstance and read back
 * in onCreate. After the view exists, initViews binds the widgets, hides the negative button when
 * the type is "1" and fills in the update text. Tapping the positive button for type "1" swaps the
 * buttons for a progress bar, downloads the APK in place and installs it on success. Any other
 * type hands the URL and version to DownLoadAppService and closes the dialog at once.
 */
package com.synolor.xinghuoxue

import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.ProgressBar
import android.widget.RelativeLayout
import android.widget.TextView
import android.widget.Toast
import com.ft.sdk.FTAutoTrack
import com.synolor.common.base.view.fragment.BaseDialogFragment
import com.synolor.common.util.CommonUtils
import com.synolor.common.util.XToast
import com.synolor.framework.widget.OnSingleClickListener
import com.synolor.xinghuoxue.common.appupdate.Config
import com.synolor.xinghuoxue.common.appupdate.DownLoadAppService
import com.synolor.xinghuoxue.common.appupdate.DownloadFileCallback
import com.synolor.xinghuoxue.common.appupdate.DownloadUtils
import com.synolor.xinghuoxue.common.appupdate.InstallAppUtils
import java.io.File

class AppUpdateDialog : BaseDialogFragment() {

    private var rootView: View? = null
    private var contentText: TextView? = null
    private var buttonLayout: LinearLayout? = null
    private var negativeButton: TextView? = null
    private var positiveButton: TextView? = null

    private var progressLayout: RelativeLayout? = null
    private var progressBar: ProgressBar? = null
    private var progressText: TextView? = null

    /**
     * Filled in onCreate, with each falling back to an empty string when its key is absent, so
     * later checks compare against "1" or use isNotEmpty instead of handling null.
     */
    private var updateType: String = ""
    private var updateContent: String = ""
    private var apkUrl: String = ""
    private var versionCode: String = ""

    override fun isContentFillStatusBar(): Boolean {
        return true
    }

    override fun isCutoutEnable(): Boolean {
        return true
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        updateType = arguments?.getString("type") ?: ""
        updateContent = arguments?.getString("updateContent") ?: ""
        apkUrl = arguments?.getString("apkUrl") ?: ""
        versionCode = arguments?.getString("versionCode") ?: ""
    }


    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        super.onCreateView(inflater, container, savedInstanceState)
        // Kept in rootView because initViews looks up every widget through it after
        // onActivityCreated.
        rootView = inflater.inflate(R.layout.dialog_app_update, container)
        return rootView
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        // Binding happens here, once both rootView and the dialog exist, since initViews reads
        // both.
        initViews()
    }

    private fun initViews() {
        rootView?.apply {
            contentText = findViewById(R.id.mContentTv)

            buttonLayout = findViewById(R.id.ll_btn)
            negativeButton = findViewById(R.id.mNegativeTv)
            positiveButton = findViewById(R.id.mPositiveTv)

            progressLayout = findViewById(R.id.ll_progress)
            progressBar = findViewById(R.id.progressBar)
            progressText = findViewById(R.id.tvProgress)
        }

        // Both update types block back-press and outside-touch cancellation, so the dialog closes
        // only through the dismiss calls in the click and download handlers.
        dialog?.let { dialog ->
            if (updateType == "1") {
                dialog.setCancelable(false)
                dialog.setCanceledOnTouchOutside(false)
            } else {
                dialog.setCancelable(false)
                dialog.setCanceledOnTouchOutside(false)
            }
        }

        negativeButton?.setOnClickListener(mSingleClickListener)
        positiveButton?.setOnClickListener(mSingleClickListener)

        // A forced update offers no way to decline; any other value, such as "2" or an empty
        // string, shows both buttons.
        if (updateType == "1") {
            negativeButton?.visibility = View.GONE
        } else {
            negativeButton?.visibility = View.VISIBLE
        }

        // An empty update text is replaced by the fixed placeholder "无", so the content area is
        // never blank.
        if (updateContent.isNotEmpty()) {
            contentText?.text = updateContent
        } else {
            contentText?.text = "无"
        }
    }

    /**
     * Serves both buttons: the click is recorded for tracking, then dispatched by comparing the
     * view with the stored button references.
     */
    private val mSingleClickListener: OnSingleClickListener = object : OnSingleClickListener() {
        override fun onSingleClick(v: View) {
            FTAutoTrack.trackViewOnClick(javaClass, v)
            when (v) {
                negativeButton -> {
                    dismiss()
                }

                positiveButton -> {
                    if (updateType == "1") { // 强制更新
                        startDownload()
                    } else { // 可选更新：后台下载，进度在通知栏
                        // The service gets the URL under "downloadUrl" and the version under
                        // "versionCode", and the dialog closes right away without waiting for the
                        // download.
                        context?.startService(Intent(context, DownLoadAppService::class.java)
                            .putExtra("downloadUrl", apkUrl).putExtra("versionCode", versionCode))
                        dismiss()
                    }
                }
            }
        }
    }

    /**
     * Runs only for forced updates. The buttons are hidden so nothing can be tapped during the
     * download, and the callbacks below drive the progress view. The file goes to
     * Config.getApkPath(context) under a fixed file name.
     */
    private fun startDownload() {
        buttonLayout?.visibility = View.GONE
        progressLayout?.visibility = View.VISIBLE
        DownloadUtils.downloadFile(
            apkUrl,
            Config.getApkPath(context),
            "示例应用.apk",
            object : DownloadFileCallback {
                // A failed download shows a long toast and closes the dialog.
                override fun onError(e: Exception) {
                    XToast.show(
                        CommonUtils.getContext(), "下载失败",
                        null, Toast.LENGTH_LONG, 1
                    )
                    dismiss()
                }

                override fun onProgress(
                    progress: Int,
                    currentSize: Long,
                    totalSize: Long
                ) {
                    // The progress value is written unchanged to both the bar and the label. For
                    // example, 42 sets the bar to 42 and the label to "42%"; currentSize and
                    // totalSize are not used.
                    progressBar?.progress = progress
                    progressText?.text = "$progress%"
                }

                // The dialog is dismissed before installing, and installApk receives null if the
                // callback passes no file.
                override fun onSuccess(file: File?) {
                    dismiss()
                    XToast.show(
                        CommonUtils.getContext(), "下载完成",
                        null, Toast.LENGTH_LONG, 1
                    )
                    InstallAppUtils.installApk(file?.absolutePath)
                }
            })
    }

    companion object {

        /**
         *
         * @param type 1:强制更新
         */
        @JvmStatic
        fun newInstance(
            type: String,
            updateContent: String,
            apkUrl: String,
            versionCode: String,
        ): AppUpdateDialog {
            // Arguments go into a Bundle, so they are kept when the fragment is recreated and are
            // read back in onCreate under the same four keys.
            return AppUpdateDialog().apply {
                arguments = Bundle().apply {
                    putString("type", type)
                    putString("updateContent", updateContent)
                    putString("apkUrl", apkUrl)
                    putString("versionCode", versionCode)
                }
            }
        }
    }
}

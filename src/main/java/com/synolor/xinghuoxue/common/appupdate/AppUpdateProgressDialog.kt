/*
 * Shows a dialog that downloads the update APK and cannot be closed by the user. The APK comes
 * from the update info's download URL and is saved under the path from Config with a fixed file
 * name. Each progress callback writes the percentage to the progress bar and the text label. On
 * success the dialog dismisses, shows a toast and passes the file path to InstallAppUtils; on
 * error it shows a toast and dismisses. onViewCreated binds rootView, progressBar and progressText
 * before calling startDownload, which reads rootView and whose callbacks write to the other two
 * views.
 */
package com.synolor.xinghuoxue.common.appupdate

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ProgressBar
import android.widget.TextView
import android.widget.Toast

import com.synolor.common.base.view.fragment.BaseDialogFragment
import com.synolor.common.network.bean.response.gf.ApkUpdateInfoResp
import com.synolor.common.util.CommonUtils
import com.synolor.common.util.XToast
import com.synolor.framework.util.DisplayUtil
import com.synolor.xinghuoxue.R

import java.io.File

/**
 * 下载app弹窗
 */
class AppUpdateProgressDialog(data: ApkUpdateInfoResp = ApkUpdateInfoResp()) : BaseDialogFragment() {
    private lateinit var rootView: View
    private lateinit var progressBar: ProgressBar
    private lateinit var progressText: TextView
    /**
     * Only downloadUrl is read from this; the default is an empty ApkUpdateInfoResp.
     */
    private val updateInfo = data

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        super.onCreateView(inflater, container, savedInstanceState)
        return inflater.inflate(R.layout.dialog_app_update_progress, container)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        rootView = view.findViewById(R.id.mRootView)
        progressBar = view.findViewById(R.id.progressBar)
        progressText = view.findViewById(R.id.tvProgress)
        startDownload()
    }

    private fun startDownload() {
        // The back button and outside taps cannot close the dialog while the download runs.
        dialog?.setCancelable(false)
        dialog?.setCanceledOnTouchOutside(false)
        val layoutParams = rootView.layoutParams as ViewGroup.MarginLayoutParams
        // The bottom margin is half of the status bar height minus the navigation bar height; for
        // example, 80px and 40px give 20px, and a taller navigation bar makes it negative.
        layoutParams.setMargins(0, 0, 0, (DisplayUtil.getStatusBarHeight(context) - DisplayUtil.getNavigationBarHeight(context)) / 2)
        // Scales the layout, which was designed for a 360dp width, to the screen width; for
        // example, a 1440px screen at density 3 gives 1440 / 1080 ≈ 1.33.
        val scale = DisplayUtil.getDisplayWidth(context) * 1f / DisplayUtil.dp2px(context, 360f)
        rootView.scaleX = scale
        rootView.scaleY = scale
        DownloadUtils.downloadFile(updateInfo.downloadUrl, Config.getApkPath(context), "示例应用.apk", object : DownloadFileCallback {
            override fun onProgress(progress: Int, currentSize: Long, totalSize: Long) {
                progressBar.progress = progress
                progressText.text = "$progress%"
            }

            override fun onSuccess(file: File?) {
                // isAdded avoids dismissing a fragment that is already detached, and the toast
                // uses the application context so it still shows after the dismiss.
                if (isAdded) dismiss()
                XToast.show(CommonUtils.getContext(), "下载完成", null, Toast.LENGTH_LONG, 1)
                InstallAppUtils.installApk(file?.absolutePath)
            }

            override fun onError(e: Exception) {
                XToast.show(CommonUtils.getContext(), "下载失败", null, Toast.LENGTH_LONG, 1)
                if (isAdded) dismiss()
            }
        })
    }
}

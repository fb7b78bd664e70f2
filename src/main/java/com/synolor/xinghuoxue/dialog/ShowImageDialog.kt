/*
 * Shows one image full screen in a zoomable view and can save it to the device gallery. Builder
 * puts the URL and a download flag into the fragment arguments, and onViewCreated reads them to
 * load the image and to show or hide the download button. Tapping download asks the host activity
 * for storage permissions. It then fetches the image again as a bitmap and writes it as a JPEG,
 * through MediaStore on Android 10 and later, or to a Pictures subfolder below that.
 */
package com.synolor.xinghuoxue.dialog

import android.Manifest
import android.content.ContentValues
import android.graphics.Bitmap
import android.media.MediaScannerConnection
import android.os.Build
import android.os.Bundle
import android.os.Environment
import android.provider.MediaStore
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import com.bumptech.glide.Glide
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.bumptech.glide.request.target.SimpleTarget
import com.bumptech.glide.request.transition.Transition
import com.ft.sdk.FTAutoTrack
import com.synolor.common.base.view.activity.CommonActivity
import com.synolor.common.base.view.activity.constant.RequestCode
import com.synolor.common.base.view.fragment.BaseDialogFragment
import com.synolor.common.glide.DisplayImageOptions
import com.synolor.common.glide.GlideLoader
import com.synolor.framework.base.view.activity.BaseActivity
import com.synolor.xinghuoxue.R
import com.synolor.xinghuoxue.common.photoview.PhotoView
import java.io.File
import java.io.FileOutputStream

class ShowImageDialog : BaseDialogFragment() {
    override fun isFullScreen() = true
    override fun isContentFillStatusBar() = true
    override fun isCutoutEnable() = true

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        super.onCreateView(inflater, container, savedInstanceState)
        return inflater.inflate(R.layout.layout_show_image_dialog, container)
    }

    /**
     * Runs after super.onStart so the dialog's window already exists. The window is sized to the
     * full display in pixels and centered. If there is no dialog, nothing changes.
     */
    override fun onStart() {
        super.onStart()
        dialog?.window?.let { window ->
            val attributes = window.attributes
            attributes.width = resources.displayMetrics.widthPixels
            attributes.height = resources.displayMetrics.heightPixels
            attributes.gravity = Gravity.CENTER
            window.attributes = attributes
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The close icon, the root view and the image itself each track the tap and then dismiss
        // the dialog.
        view.findViewById<View>(R.id.iv_close)?.setOnClickListener {
            FTAutoTrack.trackViewOnClick(it)
            dismiss()
        }
        view.setOnClickListener {
            FTAutoTrack.trackViewOnClick(it)
            dismiss()
        }
        val showImage: PhotoView = view.findViewById(R.id.image)

        showImage.setZoomTransitionDuration(100)
        showImage.maximumScale = 20f
        showImage.minimumScale = 0.2f
        showImage.setOnClickListener {
            FTAutoTrack.trackViewOnClick(it)
            dismiss()
        }
        // If the arguments or the key are missing, imageUrl is null and is passed to the loader as
        // is. DiskCacheStrategy.RESOURCE caches the decoded image rather than the source data.
        val imageUrl = arguments?.getString("imageUrl")
        val displayImageOptions = DisplayImageOptions()
            .setDiskCacheStrategy(DiskCacheStrategy.RESOURCE)
        displayImageOptions.setOriginal(true)
        GlideLoader.get(activity).displayImage(imageUrl, showImage, displayImageOptions)
        view.findViewById<View>(R.id.iv_download).run {
            // The download button is visible only when showDownload is true; missing arguments
            // leave it hidden.
            visibility =
                if (arguments?.getBoolean("showDownload", false) == true) View.VISIBLE else View.GONE
            setOnClickListener {
                FTAutoTrack.trackViewOnClick(it)
                requestPermissionAndDownload()
            }
        }
    }

    private fun requestPermissionAndDownload() {
        // With no URL there is nothing to save, so the method returns before asking for
        // permissions. If the host activity is not a CommonActivity, the safe cast yields null and
        // the tap does nothing.
        val imageUrl =
            this@ShowImageDialog.arguments?.getString("imageUrl") ?: return
        (activity as? CommonActivity)?.getPermissions(
            arrayListOf(
                Manifest.permission.WRITE_EXTERNAL_STORAGE,
                Manifest.permission.READ_EXTERNAL_STORAGE
            ),
            REQUEST_CODE_DOWNLOAD_IMAGE,
            object : BaseActivity.PermissionResultListener {
                override fun onFailed(
                    grantedPermissions: MutableList<String>?,
                    deniedPermissions: MutableList<String>?
                ) {
                    // The toast appears only if some permission was actually denied; a null or
                    // empty denied list stays silent.
                    if (!deniedPermissions.isNullOrEmpty()) {
                        Toast.makeText(activity, "请允许相关权限，否则无法下载", Toast.LENGTH_SHORT)
                            .show()
                    }
                }

                override fun onSuccess(grantedPermissions: MutableList<String>?) {
                    loadImage(imageUrl)
                }
            })
    }

    private fun loadImage(imageUrl: String) {
        // Makes a separate bitmap request for the same URL, tied to this fragment's lifecycle. The
        // image is saved only when the bitmap arrives.
        Glide.with(this)
            .asBitmap()
            .load(imageUrl)
            .into(object : SimpleTarget<Bitmap>() {
                override fun onResourceReady(
                    resource: Bitmap,
                    transition: Transition<in Bitmap>?
                ) {
                    saveImage(resource)
                }
            })
    }

    private fun saveImage(bitmap: Bitmap) {
        // A detached fragment has no context, so nothing is saved. The file name is the current
        // time in milliseconds plus .jpg.
        val context = context ?: return
        val fileName = "${System.currentTimeMillis()}.jpg"

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            // Android 10+ 使用 MediaStore 保存
            val contentValues = ContentValues().apply {
                put(MediaStore.MediaColumns.DISPLAY_NAME, fileName)
                put(MediaStore.MediaColumns.MIME_TYPE, "image/jpeg")
                put(MediaStore.MediaColumns.RELATIVE_PATH, Environment.DIRECTORY_PICTURES)
            }
            // insert creates a gallery entry under Pictures and returns its URI, or null. written
            // is true only if a stream opened and compress at quality 100 reported success.
            // Otherwise the method returns without the success toast.
            val uri = context.contentResolver.insert(
                MediaStore.Images.Media.EXTERNAL_CONTENT_URI,
                contentValues
            )
            val written = uri?.let {
                context.contentResolver.openOutputStream(it)?.use { fos ->
                    bitmap.compress(Bitmap.CompressFormat.JPEG, 100, fos)
                }
            }
            if (written != true) return
        } else {
            // Android 9 及以下使用传统方式保存
            val dir = File(
                Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES),
                "xinghuoxue"
            )
            // Below Android 10 the file goes to a xinghuoxue folder under the public Pictures
            // directory, which is why write permission is requested.
            if (!dir.exists()) {
                dir.mkdirs()
            }

            val file = File(dir, fileName)
            // Any exception while writing is printed and ends the method, so the toast is skipped.
            // use closes the stream even if compress throws.
            try {
                FileOutputStream(file).use {
                    bitmap.compress(Bitmap.CompressFormat.JPEG, 100, it)
                }
                // 通知媒体库更新
                MediaScannerConnection.scanFile(
                    context,
                    arrayOf(file.absolutePath),
                    arrayOf("image/jpeg"),
                    null
                )
            } catch (e: Exception) {
                e.printStackTrace()
                return
            }
        }
        Toast.makeText(context, "已保存到相册", Toast.LENGTH_SHORT).show()
    }

    /**
     * Hands the two settings to a new dialog as its arguments. The keys written in build must
     * match those read in onViewCreated and requestPermissionAndDownload. Not calling setImageUrl
     * stores a null URL.
     */
    class Builder {
        private var imageUrl: String? = null
        private var showDownload = false

        fun setImageUrl(imageUrl: String?): Builder {
            this.imageUrl = imageUrl
            return this
        }

        fun setShowDownload(showDownload: Boolean): Builder {
            this.showDownload = showDownload
            return this
        }

        fun build(): ShowImageDialog {
            return ShowImageDialog().apply {
                arguments = Bundle().apply {
                    putString("imageUrl", imageUrl)
                    putBoolean("showDownload", showDownload)
                }
            }
        }
    }

    companion object {
        /**
         * Identifies the storage request passed to getPermissions; its value is the shared
         * RequestCode storage code.
         */
        const val REQUEST_CODE_DOWNLOAD_IMAGE = RequestCode.PERMISSION_CODE_STORAGE
    }
}

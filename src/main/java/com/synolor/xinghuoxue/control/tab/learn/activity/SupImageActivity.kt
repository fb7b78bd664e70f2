/*
 * Shows one image in a zoomable full-screen view and can save it to the device gallery. The extras
 * packed by start are read in initData. initializeViews then wires the back button, the
 * orientation toggle and the optional download button, and sends a request for the image URL. The
 * request goes to the textbook endpoint or the material endpoint depending on tabType. Either
 * success path hands the URL to displayImage2, which stores it in imageUrl and loads it with
 * Glide. downloadImage reads imageUrl, so a tap before any URL has arrived only shows the
 * empty-address toast.
 */
package com.synolor.xinghuoxue.control.tab.learn.activity

import android.content.Context
import android.content.Intent
import android.content.pm.ActivityInfo
import android.graphics.BitmapFactory
import android.os.Bundle
import android.text.TextUtils
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.ft.sdk.FTAutoTrack
import com.ft.sdk.garble.utils.TrackLog
import com.liulishuo.filedownloader.BaseDownloadTask
import com.synolor.common.base.view.activity.CommonActivity
import com.synolor.common.glide.DisplayImageOptions
import com.synolor.common.glide.GlideLoader
import com.synolor.common.network.bean.request.gf.MaterialFileUrlReq
import com.synolor.common.network.bean.response.gf.ExtraMaterialListDetailInfoResp
import com.synolor.common.network.bean.response.gf.MaterialFileUrlResp
import com.synolor.common.network.retrofit.BaseGfSubscriber
import com.synolor.common.network.retrofit.KRetrofitGf
import com.synolor.common.network.retrofit.gf.ErrorObserver
import com.synolor.common.network.retrofit.gf.RxHttpReponseCompat
import com.synolor.common.sharedPreferences.login.LoginPreferences
import com.synolor.common.util.XToast
import com.synolor.common.util.ext.gone
import com.synolor.common.util.ext.visible
import com.synolor.framework.util.FileUtil
import com.synolor.framework.util.ImageUtil
import com.synolor.framework.util.StoragePathUtil
import com.synolor.xinghuoxue.R
import com.synolor.xinghuoxue.common.appupdate.DownloadFileCallback
import com.synolor.xinghuoxue.common.appupdate.DownloadUtils
import com.synolor.xinghuoxue.common.photoview.PhotoView
import java.io.File

class SupImageActivity : CommonActivity() {

    /**
     * Target file of the current download, which is the Image/ directory under the app root plus
     * videoName; releasedownloadtask deletes it if a task is still running.
     */
    private var downloadFilePath: String? = null
    private var downloadTask: BaseDownloadTask? = null

    private val photoView: PhotoView by lazy { findViewById<PhotoView>(R.id.mImageView) }

    /**
     * These four values default to an empty string when the launching intent lacks the extra.
     */
    private var miniClassCourseId: String = ""
    private var miniClassCourseResourceId: String = ""
    private var videoName: String = ""
    private var tabType: String = ""

    /**
     * Stays null until a URL request succeeds, and downloadImage refuses to run while it is null
     * or empty.
     */
    private var imageUrl: String? = null
    /**
     * Controls only whether the download button is shown; downloadImage does not check it again.
     */
    private var downloadable: Boolean = false

    private val rotateView: ImageView by lazy { findViewById<ImageView>(R.id.iv_rote_sp) }

    companion object {
        /**
         * The extra keys here must match those read in initData; note that resourceId travels
         * under the key "miniClassCourseResourceId".
         */
        @JvmStatic
        fun start(
            context: Context, tabType: String, videoName: String, miniClassCourseId: String,
            resourceId: String, textbookExtraResourceId: String, downloadableFlag: Boolean
        ): Unit {
            context.startActivity(
                Intent(context, SupImageActivity::class.java)
                    .putExtra("tabType", tabType)
                    .putExtra("videoName", videoName)
                    .putExtra("miniClassCourseId", miniClassCourseId)
                    .putExtra("miniClassCourseResourceId", resourceId)
                    .putExtra("textbookExtraResourceId", textbookExtraResourceId)
                    .putExtra("downloadableFlag", downloadableFlag)
            )
        }
    }

    /*================================override=============================================*/

    override fun getContentViewId(): Int {
        return R.layout.activity_sup_image
    }

    override fun getStatisticTag(): String {
        return "SupImageActivity"
    }

    override fun hasFragment(): Boolean {
        return false
    }

    override fun isFullScreen(): Boolean {
        return true
    }

    override fun isCutoutEnable(): Boolean {
        return true
    }

    override fun isContentFillStatusbar(): Boolean {
        return true
    }

    /**
     * Missing string extras become an empty string and the download flag defaults to false, so
     * later code never sees null here.
     */
    override fun initData(savedInstanceState: Bundle?) {
        tabType = intent.getStringExtra("tabType") ?: ""
        this.videoName = intent.getStringExtra("videoName") ?: ""
        this.miniClassCourseId = intent.getStringExtra("miniClassCourseId") ?: ""
        this.miniClassCourseResourceId = intent.getStringExtra("miniClassCourseResourceId") ?: ""
        this.textbookExtraResourceId = intent.getStringExtra("textbookExtraResourceId") ?: ""
        downloadable = intent.getBooleanExtra("downloadableFlag", false)
    }

    override fun initializeViews() {
        findViewById<View>(R.id.title_back_image).setOnClickListener { view ->
            FTAutoTrack.trackViewOnClick(view)
            finish()
        }
        findViewById<TextView>(R.id.title_title_text).text = videoName
        rotateView.setOnClickListener { view ->
            FTAutoTrack.trackViewOnClick(view)
            // Only switches between exact portrait and landscape, and the icon is updated to match
            // the new orientation; any other requested value, such as the unspecified default on
            // first open, makes the tap do nothing.
            when (requestedOrientation) {
                ActivityInfo.SCREEN_ORIENTATION_PORTRAIT -> {
                    requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE
                    rotateView.setImageResource(R.mipmap.icon_screen_lan)
                }
                ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE -> {
                    requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_PORTRAIT
                    rotateView.setImageResource(R.mipmap.icon_screen_por)
                }
            }
        }
        val mDownloadView: View = findViewById(R.id.iv_download)
        mDownloadView.setOnClickListener { view ->
            FTAutoTrack.trackViewOnClick(view)
            downloadImage()
        }
        if (downloadable) {
            mDownloadView.visible()
        } else {
            mDownloadView.gone()
        }
        // Only the exact value "tab_text_book" selects the textbook endpoint; every other tabType,
        // including an absent one, uses the material endpoint.
        if (tabType == "tab_text_book") {
            loadTextBookFileUrl()
        } else {
            loadMaterialFileUrl()
        }
    }

    override fun setViewListeners() {
    }

    override fun onDestroy() {
        // A running download is stopped and its partial file removed before the activity is torn
        // down.
        releasedownloadtask()
        super.onDestroy()
    }

    /*================================private============================================*/
    private fun downloadImage() {
        // Guards against tapping download before a URL request has succeeded.
        if (imageUrl != null && imageUrl!!.isNotEmpty()) {
            downloadFilePath = StoragePathUtil.getRootDirPath(this) + "Image/" + videoName
            XToast.show(this, "正在下载...", null)
            // The directory and file name passed here must produce the same path stored in
            // downloadFilePath just above, so cleanup deletes the right file.
            DownloadUtils.downloadFile(imageUrl, StoragePathUtil.getRootDirPath(this) + "Image/", videoName, object : DownloadFileCallback {
                override fun onProgress(progress: Int, currentSize: Long, totalSize: Long) {
                }

                override fun onSuccess(file: File) {
                    XToast.show(this@SupImageActivity, "下载成功", null)
                    // The downloaded file serves only as a temporary copy; it is decoded, saved to
                    // the gallery under a millisecond timestamp name so repeated saves get
                    // distinct names, then deleted.
                    val bitmap = BitmapFactory.decodeFile(file.absolutePath)
                    ImageUtil.saveBitmapToGallery(this@SupImageActivity, bitmap, System.currentTimeMillis().toString())
                    FileUtil.deleteFile(file)
                }

                override fun onError(e: Exception) {
                    XToast.show(this@SupImageActivity, "下载失败", null)
                }
            })
        } else {
            XToast.show(this, "图片地址为空", null)
        }
    }

    /**
     * Pauses a task only if it is still running and deletes its partial file; in every case it
     * drops the reference so the task is not touched again.
     */
    private fun releasedownloadtask() {
        if (downloadTask != null) {
            if (downloadTask!!.isRunning) {
                downloadTask!!.pause()
                FileUtil.deleteFile(downloadFilePath)
            }
            downloadTask = null
        }

    }

    /**
     * Asks the material endpoint for the file URL using the stored login token and both course
     * ids; the compose step applies the project's shared scheduler setup before subscribing.
     */
    private fun loadMaterialFileUrl() {
        val request = MaterialFileUrlReq()
        request.setAppToken(LoginPreferences.getLoginToken(this))
        request.setMiniClassCourseId(this.miniClassCourseId)
        request.setMiniClassCourseResourceId(this.miniClassCourseResourceId)
        KRetrofitGf.getInstance().getGfXiaoHttpsService()
            .getOfflineCourseApi()
            .getMiniClassFileUrl(request)
            .compose(RxHttpReponseCompat.applySchedulersT())
            .subscribe(object : ErrorObserver<MaterialFileUrlResp>(false) {
                override fun onSuccess(response: MaterialFileUrlResp?) {
                    // An empty URL is handled the same as a null response: the image is not loaded
                    // and imageUrl stays unset.
                    if (response != null && !TextUtils.isEmpty(response.getUrl())) {
                        displayImage2(response.getUrl())
                    } else {
                        XToast.show(this@SupImageActivity, "图片地址为空", null)
                    }
                }

                override fun onFailed(errCode: Int, errTipsMsg: String?) {
                    XToast.show(this@SupImageActivity, errTipsMsg, null)
                }
            })
    }

    /**
     * Filled in initData and read only by loadTextBookFileUrl, which sends it along with
     * miniClassCourseId.
     */
    private var textbookExtraResourceId: String = ""

    /**
     * Asks the textbook endpoint for the resource by its extra-resource id and course id, then
     * shares the material path's rules for empty URLs and errors.
     */
    private fun loadTextBookFileUrl() {
        KRetrofitGf.subscriberGf(
            KRetrofitGf.getInstance().getGfXiaoHttpsService().getOfflineCourseApi()
                .getTextbookExtraResourceInfoAPI(textbookExtraResourceId, miniClassCourseId),
            object : BaseGfSubscriber<ExtraMaterialListDetailInfoResp>() {
                override fun onNewSuccess(data: ExtraMaterialListDetailInfoResp?) {
                    if (data != null && !TextUtils.isEmpty(data.getUrl())) {
                        displayImage2(data.getUrl())
                    } else {
                        XToast.show(this@SupImageActivity, "图片地址为空", null)
                    }
                }

                override fun onNewFailed(
                    errCode: Int,
                    msg: String,
                    data: ExtraMaterialListDetailInfoResp?,
                    hasShowToast: Boolean
                ) {
                    XToast.show(this@SupImageActivity, msg, null)
                }

            })
    }

    /**
     * Public so that outside observers can deliver a URL. It records the URL before loading, so
     * download works as soon as the URL arrives, without waiting for Glide to finish. The image is
     * requested with automatic disk caching.
     */
    fun displayImage2(url: String) {
        TrackLog.e("startPlay2", "startPlay: $url")
        imageUrl = url
        val mDisplayImageOptions = DisplayImageOptions().setDiskCacheStrategy(DiskCacheStrategy.AUTOMATIC)
        mDisplayImageOptions.setOriginal(true)
        GlideLoader.get(this).displayImage(url, photoView, mDisplayImageOptions)
    }
}

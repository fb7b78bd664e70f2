/*
 * Sends share requests to WeChat for text, web links, images and mini programs through one IWXAPI,
 * which is created and registered on the first access to this object. Each share method first
 * checks that WeChat is installed and shows a toast when it is not. It then records the business
 * type and extra objects through WxShardInfo.setShareInfo, builds a WXMediaMessage inside a
 * SendMessageToWX.Req, and calls sendReq. A true result means the request was handed to the SDK,
 * not that the share succeeded. On API 30 and later, when the WeChat version check passes, image
 * paths are sent as FileProvider URIs that WeChat has been granted permission to read.
 */
package com.synolor.common.wxShare

import android.annotation.SuppressLint
import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.os.Build
import android.text.TextUtils
import android.widget.Toast

import androidx.core.content.FileProvider

import com.tencent.mm.opensdk.modelmsg.SendMessageToWX
import com.tencent.mm.opensdk.modelmsg.WXImageObject
import com.tencent.mm.opensdk.modelmsg.WXMediaMessage
import com.tencent.mm.opensdk.modelmsg.WXMiniProgramObject
import com.tencent.mm.opensdk.modelmsg.WXTextObject
import com.tencent.mm.opensdk.modelmsg.WXWebpageObject
import com.tencent.mm.opensdk.openapi.IWXAPI
import com.tencent.mm.opensdk.openapi.WXAPIFactory
import com.synolor.common.util.KLog
import com.synolor.common.util.XToast
import com.synolor.framework.BaseApplication
import com.synolor.framework.util.Base64Util
import com.synolor.framework.util.FileUtil
import com.synolor.framework.util.ImageUtil
import com.synolor.framework.util.StoragePathUtil

import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers

import java.io.File
import java.util.ArrayList

/**
 * @description 微信分享工具类
 */
object WXShardProxy {
    /**
     * The application context is used here, so the single instance does not hold on to any
     * Activity; registerApp runs once, when the object is initialised.
     */
    private val api: IWXAPI =
        WXAPIFactory.createWXAPI(BaseApplication.getApplication(), "YOUR_WX_APP_ID", true).also {
            KLog.d("WXShareApi", "初始化api：" + it.wxAppSupportAPI)
            it.registerApp("YOUR_WX_APP_ID")
        }

    /**
     * 判断是否为 Android 11 及更高版本（API >= 30）
     */
    private fun isAndroidROrLater(): Boolean = Build.VERSION.SDK_INT >= 30

    /**
     * 判断微信支持 FileProvider 分享的 API 版本
     */
    private fun isWxApiSupported(): Boolean = api.wxAppSupportAPI >= 0x27000D00

    /**
     * 检查微信是否已安装
     */
    private fun checkWeChatInstalled(context: Context): Boolean {
        if (!api.isWXAppInstalled) {
            // The toast uses the caller's context, so the caller decides which screen shows the
            // message.
            XToast.show(context, "您还未安装微信", null, Toast.LENGTH_SHORT, 1)
            return false
        }
        return true
    }

    /**
     * 获取文件共享的 FileProvider URI
     */
    private fun getFileUriForShare(context: Context, file: File?): String {
        // A null or missing file returns an empty string without creating a URI or granting any
        // permission.
        if (file == null || !file.exists()) return ""

        // The authority must match a provider declared with this exact name, and getUriForFile
        // throws IllegalArgumentException for files outside that provider's configured paths.
        val uri = FileProvider.getUriForFile(
            context,
            "${context.packageName}.appFileProvider",
            file
        )

        // WeChat runs as a separate package, so it needs this read grant before it can open the
        // content URI.
        context.grantUriPermission("com.tencent.mm", uri, Intent.FLAG_GRANT_READ_URI_PERMISSION)
        return uri.toString()
    }

    /**
     * 保存图片并分享到微信
     */
    @SuppressLint("CheckResult")
    fun saveImageAndshared(
        context: Context,
        bitmap: Bitmap?,
        imagePath: String?,
        extractObjects: ArrayList<Any>?,
        businessType: Int,
        isSession: Boolean
    ): Boolean {
        if (!checkWeChatInstalled(context)) return false

        // This check comes after the install check, so a missing WeChat shows its toast even when
        // the bitmap is null.
        if (bitmap == null || imagePath.isNullOrEmpty()) return false

        // The file name carries the current millis, which gives each save its own name; the result
        // is delivered on the main thread to handleSavedImage, and errors go to handleSaveError.
        Observable.just(FileUtil.saveImage(bitmap, imagePath, "img_${System.currentTimeMillis()}.jpg"))
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(
                { result -> handleSavedImage(context, businessType, extractObjects, isSession, result) },
                { throwable -> handleSaveError(context, throwable) }
            )

        // The method returns before the save result arrives, so true only means the save and share
        // were started.
        return true
    }

    /**
     * 处理图片保存结果
     */
    private fun handleSavedImage(
        context: Context,
        businessType: Int,
        extractObjects: ArrayList<Any>?,
        isSession: Boolean,
        path: String
    ) {
        // An empty path from saveImage is treated as a failed save, with the same log entry and
        // toast as an error.
        if (TextUtils.isEmpty(path)) {
            handleSaveError(context)
            return
        }

        // Share info is recorded only after a successful save, just before the image is sent.
        WxShardInfo.setShareInfo(businessType, extractObjects?.toArray())
        sendImageToWeChat(context, path, isSession)
    }

    /**
     * 处理图片保存失败
     */
    private fun handleSaveError(context: Context, throwable: Throwable? = null) {
        KLog.e("wxShare", "分享图片失败:保存图片失败", false)
        XToast.show(context, "保存图片失败", null, Toast.LENGTH_SHORT, 1)
    }

    /**
     * 分享文本到微信
     */
    fun shareText(
        context: Context,
        businessType: Int,
        text: String,
        extractObjects: ArrayList<Any>?,
        isSession: Boolean
    ): Boolean {
        if (!checkWeChatInstalled(context)) return false

        WxShardInfo.setShareInfo(businessType, extractObjects?.toArray())

        val textObject = WXTextObject().apply {
            this.text = text
        }

        val msg = WXMediaMessage().apply {
            mediaObject = textObject
            description = text
        }

        val req = SendMessageToWX.Req().apply {
            transaction = System.currentTimeMillis().toString()
            message = msg
            // When isSession is true the share goes to a chat; when it is false it goes to the
            // timeline.
            scene = if (isSession) SendMessageToWX.Req.WXSceneSession else SendMessageToWX.Req.WXSceneTimeline
        }

        api.sendReq(req)
        return true
    }

    /**
     * 分享网页链接到微信
     */
    fun shareUrl(
        context: Context,
        businessType: Int,
        title: String?,
        desc: String?,
        clickUrl: String?,
        icon: Bitmap?,
        extractObjects: ArrayList<Any>?,
        isSession: Boolean
    ): Boolean {
        if (!checkWeChatInstalled(context)) return false

        WxShardInfo.setShareInfo(businessType, extractObjects?.toArray())

        val webpageObject = WXWebpageObject().apply {
            webpageUrl = clickUrl
        }

        val msg = WXMediaMessage(webpageObject).apply {
            this.title = title
            description = desc

            // A supplied icon is compressed with the argument 32768L; a null icon falls back to
            // ShareUtil's default icon bytes.
            icon?.let {
                thumbData = ImageUtil.compressBitmapToBytes(it, 32768L)
            } ?: run {
                thumbData = ShareUtil.getWxShareIconBytes()
            }
        }

        val req = SendMessageToWX.Req().apply {
            transaction = System.currentTimeMillis().toString()
            message = msg
            scene = if (isSession) SendMessageToWX.Req.WXSceneSession else SendMessageToWX.Req.WXSceneTimeline
        }

        api.sendReq(req)
        return true
    }

    /**
     * 分享图片（Bitmap）到微信
     */
    fun sharedImage(
        context: Context,
        bitmap: Bitmap?,
        extractObjects: ArrayList<Any>?,
        businessType: Int,
        isSession: Boolean
    ): Boolean {
        if (!checkWeChatInstalled(context)) return false
        if (bitmap == null) return false

        WxShardInfo.setShareInfo(businessType, extractObjects?.toArray())

        // The whole image is embedded as bytes, so this path needs no file and no FileProvider
        // URI.
        val imageData = ImageUtil.compressBitmapToBytes(bitmap, 512000L)

        val imageObject = WXImageObject(imageData)
        val msg = WXMediaMessage().apply {
            mediaObject = imageObject
        }

        val req = SendMessageToWX.Req().apply {
            transaction = System.currentTimeMillis().toString()
            message = msg
            scene = if (isSession) SendMessageToWX.Req.WXSceneSession else SendMessageToWX.Req.WXSceneTimeline
        }

        api.sendReq(req)
        return true
    }

    /**
     * 通过本地图片路径分享图片到微信
     */
    fun sharedImageByPath(
        context: Context,
        imagePath: String?,
        extractObjects: ArrayList<Any>?,
        businessType: Int,
        isSession: Boolean
    ): Boolean {
        if (!checkWeChatInstalled(context)) return false
        if (imagePath.isNullOrEmpty()) return false

        WxShardInfo.setShareInfo(businessType, extractObjects?.toArray())

        // This mirrors the condition in sendImageToWeChat: a path outside the share directory
        // would have to become a FileProvider URI, so it is rejected with false.
        if (isWxApiSupported() && isAndroidROrLater()) {
            if (!imagePath.startsWith(StoragePathUtil.getShareDir(context))) return false
        }

        sendImageToWeChat(context, imagePath, isSession)
        return true
    }

    /**
     * 发送图片到微信（核心实现）
     */
    private fun sendImageToWeChat(context: Context, imagePath: String?, isSession: Boolean) {
        if (imagePath == null) return

        val wxImageObject = WXImageObject().apply {
            // For example, on API 29 the raw path is passed unchanged, while on API 30 with the
            // version check passing, a content URI string is passed instead.
            this.imagePath = if (isWxApiSupported() && isAndroidROrLater()) {
                getFileUriForShare(context, File(imagePath))
            } else {
                imagePath
            }
        }

        val msg = WXMediaMessage().apply {
            mediaObject = wxImageObject
        }

        val req = SendMessageToWX.Req().apply {
            transaction = System.currentTimeMillis().toString()
            message = msg
            scene = if (isSession) SendMessageToWX.Req.WXSceneSession else SendMessageToWX.Req.WXSceneTimeline
        }

        api.sendReq(req)
    }

    /**
     * 分享小程序到微信
     */
    fun sharedMiniProgram(
        context: Context?,
        webpageUrl: String?,
        miniProgramType: Int?,
        userName: String?,
        path: String?,
        title: String?,
        desc: String?,
        base64Thumb: String?,
        businessType: Int,
        extractObjects: ArrayList<Any>?
    ): Boolean {
        // Only this method accepts a null context, and it returns false before any install check
        // or toast.
        if (context == null) return false
        if (!checkWeChatInstalled(context)) return false

        // An empty thumbnail string rejects the whole share, but a non-empty string that fails to
        // decode falls back to the default icon below.
        if (base64Thumb.isNullOrEmpty()) return false

        WxShardInfo.setShareInfo(businessType, extractObjects?.toArray())

        val wxMiniProgramObject = WXMiniProgramObject().apply {
            this.webpageUrl = webpageUrl
            // A null type falls back to the release type.
            this.miniprogramType = miniProgramType ?: WXMiniProgramObject.MINIPTOGRAM_TYPE_RELEASE
            this.userName = userName
            this.path = path
        }

        val msg = WXMediaMessage(wxMiniProgramObject).apply {
            this.title = title
            description = desc

            val bitmap = Base64Util.stringToBitmap(base64Thumb)
            if (bitmap == null) {
                thumbData = ShareUtil.getWxShareIconBytes()
            } else {
                thumbData = ImageUtil.compressBitmapToBytes(bitmap, 131072L)
            }
        }

        val req = SendMessageToWX.Req().apply {
            transaction = System.currentTimeMillis().toString()
            message = msg
            // Mini programs are always sent to a chat session, because this method takes no
            // isSession argument.
            scene = SendMessageToWX.Req.WXSceneSession
        }

        api.sendReq(req)
        return true
    }

    /**
     * Returns the same registered instance that every share method uses.
     */
    fun getMIWXAPI() = api
}

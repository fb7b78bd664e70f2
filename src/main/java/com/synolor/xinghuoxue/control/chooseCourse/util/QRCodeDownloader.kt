/*
 * Saves a QR code image to the device's shared pictures, asking for storage permission first and
 * reporting the outcome through one result listener. Each startDownload overload stores the
 * listener, requests read/write storage permission from the activity or fragment, and on success
 * either loads the image from a URL through GlideLoader or takes a given Bitmap. Both routes end
 * in save, which writes the image on an RxJava io thread and delivers the result on the main
 * thread. Before API 29 the file goes under the DCIM folder and is registered with MediaStore;
 * from API 29 it is inserted through MediaStore under Pictures/.
 */
package com.synolor.xinghuoxue.control.chooseCourse.util

import android.Manifest
import android.content.ContentValues
import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.drawable.BitmapDrawable
import android.graphics.drawable.Drawable
import android.net.Uri
import android.os.Build
import android.os.Environment
import android.provider.MediaStore

import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.synolor.common.base.view.activity.CommonActivity
import com.synolor.common.base.view.activity.constant.RequestCode
import com.synolor.common.base.view.fragment.CommonFragment
import com.synolor.common.glide.GlideLoader
import com.synolor.common.glide.ImageLoadListener
import com.synolor.common.util.KLog
import com.synolor.framework.base.view.activity.BaseActivity
import com.synolor.framework.base.view.fragment.BaseFragment
import com.synolor.framework.util.FileUtil
import com.synolor.framework.util.ImageUtil
import com.synolor.framework.util.StoragePathUtil

import io.reactivex.Observable
import io.reactivex.ObservableEmitter
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import io.reactivex.schedulers.Schedulers

import java.io.File

const val TAG = "QRCodeDownloader"
/**
 * Result codes passed as the first argument of the listener; only RESULT_MESSAGE_SUCCESS comes
 * with a folder path as the message, the others come with a text for the user.
 */
const val RESULT_MESSAGE_SUCCESS = 0
const val RESULT_MESSAGE_FAILED_NO_PERMISSION = 1
const val RESULT_MESSAGE_FAILED_DOWNLOAD_FAILED = 2
const val RESULT_MESSAGE_FAILED_OTHER = 3

class QRCodeDownloader {
    /**
     * Shared by all callbacks of this instance. It is set at the start of every startDownload, so
     * a second call before an earlier one finishes sends both results to the newer listener.
     * Invoking it before any setResultListener throws UninitializedPropertyAccessException.
     */
    private lateinit var mDownloadCallBack: (code: Int, msg: String) -> Void?

    fun startDownload(
        mCommonActivity: CommonActivity,
        url: String,
        resultListener: (code: Int, msg: String) -> Void?
    ) {
        setResultListener(resultListener)
        // The permission request and its outcome are handled by the activity's getPermissions;
        // only the listener below decides what happens next.
        mCommonActivity.getPermissions(
            arrayListOf(
                Manifest.permission.WRITE_EXTERNAL_STORAGE,
                Manifest.permission.READ_EXTERNAL_STORAGE
            ),
            RequestCode.PERMISSION_CODE_STORAGE,
            object : BaseActivity.PermissionResultListener {
                override fun onFailed(
                    grantedPermissions: MutableList<String>,
                    deniedPermissions: MutableList<String>
                ) {
                    // 权限请求失败回调
                    KLog.d(TAG, "没有权限！")
                    // Denial ends the flow here: nothing is loaded or saved and the listener gets
                    // RESULT_MESSAGE_FAILED_NO_PERMISSION.
                    mDownloadCallBack(
                        RESULT_MESSAGE_FAILED_NO_PERMISSION,
                        "请在手机的应用权限管理开启读写手机存储的权限"
                    )

                }

                override fun onSuccess(grantedPermissions: MutableList<String>?) {
                    // Permission granted, so the image is fetched from the URL and saved by
                    // downloadImage.
                    downloadImage(mCommonActivity, url)
                }
            })
    }


    /**
     * Same flow as the activity overload, but the permission request goes through the fragment and
     * its possibly null context is passed on.
     */
    fun startDownload(
        mCommonFragment: CommonFragment,
        url: String,
        resultListener: (code: Int, msg: String) -> Void?
    ) {
        setResultListener(resultListener)
        mCommonFragment.getPermissions(
            arrayListOf(
                Manifest.permission.WRITE_EXTERNAL_STORAGE,
                Manifest.permission.READ_EXTERNAL_STORAGE
            ),
            RequestCode.PERMISSION_CODE_STORAGE,
            object : BaseFragment.PermissionResultListener {
                override fun onFailed(
                    grantedPermissions: MutableList<String>,
                    deniedPermissions: MutableList<String>
                ) {
                    // 权限请求失败回调
                    KLog.d(TAG, "没有权限！")
                    mDownloadCallBack(
                        RESULT_MESSAGE_FAILED_NO_PERMISSION, "请在手机的应用权限管理开启读写手机存储的权限"
                    )

                }

                override fun onSuccess(grantedPermissions: MutableList<String>?) {
                    downloadImage(mCommonFragment.context, url)
                }
            })
    }

    /**
     * Skips the network step: the given Bitmap is saved directly once permission is granted.
     */
    fun startDownload(mCommonFragment: CommonFragment,bp: Bitmap,resultListener: (code: Int, msg: String) -> Void?){
        setResultListener(resultListener)
        mCommonFragment.getPermissions(
            arrayListOf(
                Manifest.permission.WRITE_EXTERNAL_STORAGE,
                Manifest.permission.READ_EXTERNAL_STORAGE
            ),
            RequestCode.PERMISSION_CODE_STORAGE,
            object : BaseFragment.PermissionResultListener {
                override fun onFailed(
                    grantedPermissions: MutableList<String>,
                    deniedPermissions: MutableList<String>
                ) {
                    // 权限请求失败回调
                    KLog.d(
                        TAG,
                        "没有权限！"
                    )
                    mDownloadCallBack(
                        RESULT_MESSAGE_FAILED_NO_PERMISSION,
                        "请在手机的应用权限管理开启读写手机存储的权限"
                    )

                }

                override fun onSuccess(grantedPermissions: MutableList<String>?) {
                    // The bitmap is wrapped in a BitmapDrawable because save takes a Drawable;
                    // saveImageToGallery turns it back into a Bitmap. The !! throws if the
                    // fragment has no context at that moment.
                    save(mCommonFragment.context!!, BitmapDrawable(bp))
                }
            })
    }

    private fun downloadImage(context: Context?, url: String) {
        KLog.d(TAG, "开始下载,链接为$url")
        // With a null context nothing is loaded and the listener is not called at all.
        if (context != null) {
            GlideLoader.get(context)
                .loadImage(
                    url,
                    DiskCacheStrategy.NONE,
                    object : ImageLoadListener {
                        override fun onComplete(
                            drawable: Drawable?,
                            uri: String
                        ): Boolean {
                            // The loaded drawable, which may be null, goes straight to save;
                            // failures there are reported through save's observer.
                            save(context, drawable)
                            return false
                        }

                        override fun onException(e: Exception, uri: String): Boolean {
                            KLog.d(TAG, "下载失败")
                            // A load error maps to RESULT_MESSAGE_FAILED_DOWNLOAD_FAILED and no
                            // file is written.
                            mDownloadCallBack(RESULT_MESSAGE_FAILED_DOWNLOAD_FAILED, "下载失败")
                            return false
                        }
                    })
        }
    }

    /**
     * Looks up the file path behind a MediaStore content URI by reading its DATA column from the
     * first row. A null cursor gives an empty string, which the caller treats as a failure.
     */
    private fun getRealPathFromUri(contentUri: Uri, context: Context): String {
        val res: String
        val projection = arrayOf(MediaStore.Images.Media.DATA)
        val cursor = context.contentResolver.query(contentUri, projection, null, null, null)
        if (cursor != null) {
            val column_index = cursor.getColumnIndexOrThrow(MediaStore.Images.Media.DATA)
            cursor.moveToFirst()
            res = cursor.getString(column_index)
            cursor.close()
        } else {
            return ""
        }
        return res
    }


    /**
     * Public entry for the saving step; both the URL route and the Bitmap route end here.
     */
    fun save(context: Context, loadedDrawable: Drawable?) {
        // The millisecond timestamp keeps names distinct between saves, e.g. QRCode_123456.jpg.
        val fileName = "QRCode_${System.currentTimeMillis()}.jpg"
        KLog.d(TAG, "下载完成，正在保存到本地：$fileName")
        // The disk and MediaStore work runs on Schedulers.io() and results are observed on the
        // Android main thread, so the listener is always called on the main thread.
        Observable.create<Boolean> {
            saveImageToGallery(loadedDrawable, context, fileName, it)
        }
            .subscribeOn(Schedulers.io())
            .unsubscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(object : io.reactivex.Observer<Boolean> {
                override fun onComplete() {
                }

                override fun onSubscribe(d: Disposable) {
                }

                override fun onNext(t: Boolean) {
                    if (t) {
                        // Below API 29 the success message is the DCIM folder that
                        // saveImageToGallery wrote to, built the same way: the result of
                        // getRootDirPath, then DCIM, then a separator.
                        if (Build.VERSION.SDK_INT < 29) {
                            mDownloadCallBack(
                                RESULT_MESSAGE_SUCCESS,
                                StoragePathUtil.getRootDirPath(context)
                                        + Environment.DIRECTORY_DCIM + File.separator
                            )
                        } else {
                            // From API 29 the message is the public Pictures directory, matching
                            // the RELATIVE_PATH used in the MediaStore insert.
                            mDownloadCallBack(
                                RESULT_MESSAGE_SUCCESS,
                                Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES)
                                    .toString()
                            )
                        }
                    } else {
                        mDownloadCallBack(RESULT_MESSAGE_FAILED_OTHER, "文件读取失败")
                    }
                }

                // Any error emitted during saving reaches the listener as
                // RESULT_MESSAGE_FAILED_OTHER.
                override fun onError(e: Throwable) {
                    KLog.throwable(TAG, e, false)
                    mDownloadCallBack(RESULT_MESSAGE_FAILED_OTHER, "内存不足或其它原因")
                }

            })
    }

    /**
     * Writes the bitmap and reports through the emitter: onNext(true) for success, onNext(false)
     * when the MediaStore path lookup is empty, onError for exceptions.
     */
    private fun saveImageToGallery(
        drawable: Drawable?,
        context: Context,
        fileName: String,
        emitter: ObservableEmitter<Boolean>
    ) {
        val bitmap = ImageUtil.drawableToBitmap(drawable)
        // API 29 is Android 10; below it the app writes a file by path and then registers it, and
        // from 29 on it writes through a MediaStore content URI instead.
        if (Build.VERSION.SDK_INT < 29) {
            FileUtil.saveImage(
                bitmap,
                StoragePathUtil.getRootDirPath(context)
                        + Environment.DIRECTORY_DCIM + File.separator,
                fileName
            )
            try {
                // insertImage adds a second copy of the bitmap to MediaStore and returns its
                // content URI as a string, which is parsed so the real path can be looked up.
                val uri = Uri.parse(
                    MediaStore.Images.Media.insertImage(
                        context.contentResolver,
                        bitmap,
                        fileName,
                        null
                    )
                )
                val path = getRealPathFromUri(uri, context)
                if (path == "") {
                    emitter.onNext(false)
                    emitter.onComplete()
                } else {
                    val file = File(path)
                    // Asks the media scanner to index the file at that path so it appears in the
                    // gallery.
                    context.sendBroadcast(
                        Intent(
                            Intent.ACTION_MEDIA_SCANNER_SCAN_FILE,
                            Uri.fromFile(file)
                        )
                    )
                }
            } catch (e: Exception) {
                KLog.d(TAG, "android Q 保存失败")
                e.printStackTrace()
                emitter.onError(e)
                emitter.onComplete()
            } finally {
                KLog.d(TAG, "android Q以下 保存完毕")
                emitter.onNext(true)
                emitter.onComplete()
            }
        } else {
            val values = ContentValues()
            values.put(MediaStore.Images.Media.DESCRIPTION, "This is an qr image")
            values.put(MediaStore.Images.Media.DISPLAY_NAME, fileName)
            values.put(MediaStore.Images.Media.MIME_TYPE, "image/jpeg")
            values.put(MediaStore.Images.Media.TITLE, "Image.jpg")
            // RELATIVE_PATH needs API 29, which is why this branch only runs on 29 and above; it
            // places the file under the shared Pictures folder.
            values.put(MediaStore.Images.Media.RELATIVE_PATH, "Pictures/")
            val uri =
                context.contentResolver.insert(
                    MediaStore.Images.Media.EXTERNAL_CONTENT_URI,
                    values
                )

            try {
                // If insert returned null, the !! throws inside the try, so the failure reaches
                // the emitter as an error.
                val outStream = context.contentResolver.openOutputStream(uri!!)

                if (outStream != null) {
                    // Quality 100 means JPEG compression at its highest quality setting.
                    bitmap.compress(Bitmap.CompressFormat.JPEG, 100, outStream)
                }
                outStream?.close()
            } catch (e: Exception) {
                KLog.d(TAG, "android Q 保存失败")
                e.printStackTrace()
                emitter.onError(e)
                emitter.onComplete()
            } finally {
                KLog.d(TAG, "android Q 保存完毕")
                emitter.onNext(true)
                emitter.onComplete()
            }
        }
    }


    /**
     * Replaces the single shared listener; every startDownload overload calls this first.
     */
    fun setResultListener(resultListener: (code: Int, msg: String) -> Void?) {
        mDownloadCallBack = resultListener
    }
}

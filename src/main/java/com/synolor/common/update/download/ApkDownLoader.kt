/*
 * Downloads APK files by URL, shows their progress in a notification and opens the system
 * installer when a file is ready. A request enters through addDownloadTask, is recorded in
 * downloadQueue by addToQueue, and reaches startDownload. startDownload either installs an already
 * present file or starts a FileDownloader task. That task's listener feeds
 * updateProgressNotification, onDownloadFinished or scheduleRetry. A failure posts a delayed
 * Runnable that later calls restartDownload, which re-enters addToQueue. The URL-keyed
 * downloadQueue and retryTasks are shared by every path, and callers reach one shared object
 * through instance().
 */
package com.synolor.common.update.download

import android.app.NotificationChannel
import android.app.NotificationManager
import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.provider.Settings
import android.widget.Toast
import androidx.core.app.NotificationCompat
import androidx.core.content.FileProvider
import com.liulishuo.filedownloader.BaseDownloadTask
import com.liulishuo.filedownloader.FileDownloadListener
import com.liulishuo.filedownloader.FileDownloader
import com.synolor.common.R
import com.synolor.common.event.RxEvents
import com.synolor.common.network.bean.response.push.UpdateNotifiEntity
import com.synolor.common.push.notification.PushNotificationManager
import com.synolor.common.util.KLog
import com.synolor.common.util.XToast
import com.synolor.framework.BaseApplication
import com.synolor.framework.rxbus.RxBus
import com.synolor.framework.util.FileUtil
import com.synolor.framework.util.MD5Util
import com.synolor.framework.util.MainHandler
import com.synolor.framework.util.StoragePathUtil
import java.io.File
import java.util.regex.Pattern
import kotlin.math.abs

class ApkDownLoader {
    /**
     * URLs currently being handled. addDownloadTask refuses a URL while it is here, and every end
     * path (finished, failed, non-apk, unmatched name, file already on disk) removes it again.
     */
    private val downloadQueue = ArrayList<String>()
    /**
     * Pending delayed retry Runnables per URL, kept so they can be cancelled with removeCallbacks
     * before a newer retry or a fresh request for the same URL.
     */
    private val retryTasks = LinkedHashMap<String, Runnable>()
    private lateinit var notifyManager: NotificationManager
    /**
     * A single builder is shared by all tasks, so every notify call overwrites the title, text and
     * content intent set before it.
     */
    private lateinit var notificationBuilder: NotificationCompat.Builder

    init {
        initNotifications()
    }

    /**
     * Runs on every download error: it tells listeners about the failure with progress -1 and
     * frees the URL. It then replaces any earlier pending retry, so at most one retry per URL
     * waits at a time.
     */
    private fun scheduleRetry(url: String?) {
        XToast.show(
            BaseApplication.getApplication(),
            "下载失败，请稍后重试",
            null, Toast.LENGTH_LONG, 1
        )
        RxBus.getInstance().post(RxEvents.UpdateDownloadProgressEvent(-1))
        url?.let {
            downloadQueue.remove(it)
            if (retryTasks.containsKey(it)) {
                retryTasks[it]?.let { it1 ->
                    MainHandler.getInstance().removeCallbacks(it1)
                }
                retryTasks.remove(it)
            }
            // Each failed retry lands here again, so this class keeps retrying every 10 seconds
            // without a limit, after the library's own two automatic retries.
            val task = Runnable { retryDownload(url, this) }

            retryTasks[it] = task
            MainHandler.getInstance().postDelayed(task, 10 * 1000L)
        }
    }

    private fun canInstallPackages(): Boolean {
        val packageManager = BaseApplication.getApplication().packageManager
        // A null package manager is treated as permission granted.
        return packageManager?.canRequestPackageInstalls() ?: true
    }

    private fun initNotifications() {
        notifyManager =
            BaseApplication.getApplication().getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
        val channel = NotificationChannel(
            "UpdateChannel2", "Update notifications",
            NotificationManager.IMPORTANCE_LOW
        )
        notifyManager.createNotificationChannel(channel)
        notificationBuilder = NotificationCompat.Builder(
            BaseApplication.getApplication(),
            "UpdateChannel2"
        )
        notificationBuilder.setSmallIcon(R.drawable.ic_xiao_notice)
        notificationBuilder.setAutoCancel(true)
        // Vibration and sound are cleared so that frequent progress updates stay silent.
        notificationBuilder.setVibrate(null)
        notificationBuilder.setSound(null)
    }

    private fun updateProgressNotification(task: BaseDownloadTask, soFarBytes: Int, totalBytes: Int) {
        // A total of zero gives 0 instead of dividing by it.
        val progress = if (totalBytes == 0) {
            0
        } else {
            (1.0 * soFarBytes / totalBytes * 100).toInt()
        }
        KLog.i(
            TAG,
            "任务${task.url} 下载进度:${progress}", false
        )
        RxBus.getInstance().post(RxEvents.UpdateDownloadProgressEvent(progress))
        notificationBuilder.setContentTitle("正在下载" + task.getTag(0))
        val content = "进度  $progress%"
        notificationBuilder.setContentText(content)
        notificationBuilder.setStyle(NotificationCompat.BigTextStyle().bigText(content))
        // During progress the tap intent carries an empty path. Only the completed notification
        // carries the file path.
        notificationBuilder.setContentIntent(clickIntent(task, ""))
        // Using abs(task.id) as the notification id makes progress and completion updates of one
        // task replace the same notification.
        notifyManager.notify(abs(task.id), notificationBuilder.build())
    }

    /** The broadcast that a tap on the download notification sends, naming the task and its file. */
    private fun clickIntent(task: BaseDownloadTask, path: String): PendingIntent {
        val intent = Intent("${BaseApplication.getApplication().packageName}.push.notification.action.clicked")
        intent.putExtra("KEY_ENTITY", UpdateNotifiEntity(abs(task.id), path))
        // FLAG_IMMUTABLE is required for apps targeting Android 12 or later.
        val flag = PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE
        // The incremented shared REQUEST_CODE gives each PendingIntent its own request code, so
        // FLAG_UPDATE_CURRENT does not overwrite the extras of another notification's intent.
        return PendingIntent.getBroadcast(
            BaseApplication.getApplication(),
            PushNotificationManager.REQUEST_CODE++, intent, flag
        )
    }

    /**
     * Reached only from a scheduled retry. It removes the URL from the queue first so that
     * addToQueue does not add a second copy, and drops the URL's retry entry before starting
     * again.
     */
    private fun restartDownload(url: String?) {
        if (url == null) {
            KLog.d(TAG, "启动下载任务${url} 失败：url为空")
            return
        }
        if (downloadQueue.contains(url)) {
            downloadQueue.remove(url)
        }
        KLog.d(TAG, "尝试重新下载任务${url}")
        if (retryTasks.contains(url)) {
            retryTasks[url]?.let {
                MainHandler.getInstance().removeCallbacks(it)
            }
            retryTasks.remove(url)
        }
        addToQueue(url)
    }

    private fun addToQueue(url: String?) {
        KLog.d(TAG, "启动下载任务:$url")
        if (url == null) {
            KLog.d(TAG, "启动下载任务${url} 失败：url为空")
            return
        }
        // Recorded before startDownload so that repeated requests are rejected while this one
        // runs.
        downloadQueue.add(url)
        KLog.i(TAG, "添加下载任务进list${url} 成功", false)
        startDownload(url)
    }

    /**
     * Shows 100 percent, switches the tap intent to the saved file path, frees the URL and hands
     * the file to installApp.
     */
    private fun onDownloadFinished(task: BaseDownloadTask?) {
        if (task == null) return
        RxBus.getInstance().post(RxEvents.UpdateDownloadProgressEvent(100))
        notificationBuilder.setContentTitle(task.getTag(0).toString() + "下载完毕")
        notificationBuilder.setContentText("进度  100%")
        notificationBuilder.setStyle(NotificationCompat.BigTextStyle().bigText("进度  100%"))
        notificationBuilder.setContentIntent(clickIntent(task, task.path))
        notifyManager.notify(abs(task.id), notificationBuilder.build())
        XToast.show(
            BaseApplication.getApplication(), task.getTag(0).toString() + "下载完成",
            null, Toast.LENGTH_LONG, 1
        )
        downloadQueue.remove(task.url)
        installApp(File(task.path))
    }

    private fun startDownload(url: String?) {
        if (url == null) return
        val fileSuffix = FileUtil.getSuffix(url)
        // Only URLs whose suffix is exactly "apk" are downloaded. Others leave the queue silently.
        if (!fileSuffix.equals("apk")) {
            downloadQueue.remove(url)
            return
        }
        // The greedy first group consumes up to the last slash, so "a/b/app.apk" yields "app.apk".
        // A URL with no slash fails to match and is dropped in the else branch.
        val pattern = Pattern.compile(".+/(.+)$")
        val matcher = pattern.matcher(url)
        if (matcher.find()) {
            val fileName = matcher.group(1)
            val dir = StoragePathUtil.getDownloadAPK(BaseApplication.getApplication())
            // The file name is the MD5 of the URL's last segment, so two URLs ending in the same
            // name share one path. The name is joined to dir without adding a separator.
            val absolutePath = dir + MD5Util.encode(fileName) + ".apk"
            val directory = File(dir)
            if (!directory.exists()) {
                directory.mkdirs()
            }
            val file = File(absolutePath)
            // An existing file at that path counts as already downloaded and is installed without
            // fetching it again.
            if (file.exists()) {
                downloadQueue.remove(url)
                installApp(file)
                return
            }
            XToast.show(
                BaseApplication.getApplication(), "开始下载",
                null, Toast.LENGTH_LONG, 1
            )
            // Tag 0 keeps the file name for notification titles. The library retries twice by
            // itself and reports progress at most every 1200 ms.
            val task = FileDownloader.getImpl().create(url).setPath(absolutePath).setTag(0, fileName)
                .setAutoRetryTimes(2).setCallbackProgressMinInterval(1200)
                .setListener(object : FileDownloadListener() {
                    override fun warn(task: BaseDownloadTask) {
                        KLog.i(TAG, "warn")
                    }

                    override fun pending(task: BaseDownloadTask, soFarBytes: Int, totalBytes: Int) {
                        KLog.i(TAG, "任务${task.url}准备开始", false)
                    }

                    override fun progress(task: BaseDownloadTask, soFarBytes: Int, totalBytes: Int) {
                        updateProgressNotification(task, soFarBytes, totalBytes)
                    }

                    override fun completed(task: BaseDownloadTask) {
                        KLog.i(TAG, "任务${task.url}下载成功", false)
                        onDownloadFinished(task)
                    }

                    override fun paused(task: BaseDownloadTask?, soFarBytes: Int, totalBytes: Int) {
                        KLog.i(TAG, "任务${task?.url}暂停", false)
                    }

                    override fun error(task: BaseDownloadTask, e: Throwable) {
                        KLog.throwable(TAG, e, false)
                        // The retry uses the URL captured from startDownload, the same key used in
                        // downloadQueue.
                        scheduleRetry(url)
                    }

                    override fun connected(
                        task: BaseDownloadTask?,
                        etag: String?,
                        isContinue: Boolean,
                        soFarBytes: Int,
                        totalBytes: Int
                    ) {
                        super.connected(task, etag, isContinue, soFarBytes, totalBytes)
                        KLog.i(TAG, "任务${task?.url}连接成功", false)
                    }
                })
            task?.start()
        } else {
            downloadQueue.remove(url)
        }
    }

    /**
     * Public entry point. A null URL is ignored, and a URL already in the queue gets a toast and
     * no second download. A URL waiting for a retry has that retry cancelled and starts at once.
     */
    fun addDownloadTask(url: String?) {
        KLog.d(TAG, "接收新下载任务:$url")
        if (url == null) {
            KLog.d(TAG, "添加下载任务${url} 失败：url为空")
            return
        }
        if (downloadQueue.contains(url)) {
            KLog.d(TAG, "添加下载任务${url} 失败：已在下载队列中")
            XToast.show(
                BaseApplication.getApplication(), "已在下载队列中，请勿重复下载", null, Toast.LENGTH_LONG,
                1
            )
            return
        }
        if (retryTasks.containsKey(url)) {
            retryTasks[url]?.let {
                MainHandler.getInstance().removeCallbacks(it)
            }
            retryTasks.remove(url)
            KLog.d(TAG, "已清除在失败队列中的${url} 下载任务")
        }
        addToQueue(url)
    }

    fun installApp(file: File) {
        // Files not ending in ".apk" are ignored.
        if (file.path.endsWith(".apk")) {
            //检测安装权限
            if (!canInstallPackages()) {
                KLog.i(TAG, "尝试安装失败，没有权限", false)
                val intent = Intent(
                    Settings.ACTION_MANAGE_UNKNOWN_APP_SOURCES, Uri.parse("package:${BaseApplication.getApplication().packageName}")
                )
                val context = BaseApplication.getApplication().applicationContext
                // NEW_TASK is needed because the activity is started from an application context
                // rather than an activity.
                intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK
                context.startActivity(intent)
                return
            }
        } else {
            return
        }
        KLog.i(TAG, "install ${file.path}")
        val intent = Intent(Intent.ACTION_VIEW)
        // The authority must match a FileProvider declared for this app, otherwise getUriForFile
        // throws.
        val uri = FileProvider.getUriForFile(
            BaseApplication.getApplication(), "com.synolor.xinghuoxue.xhxDownloadFileProvider",
            file
        )
        // The read grant lets the installer open the content URI.
        intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        intent.setDataAndType(uri, "application/vnd.android.package-archive")
        BaseApplication.getApplication()?.startActivity(intent)
    }

    companion object {
        private const val TAG = "ApkDownLoader"

        @JvmStatic
        private fun retryDownload(s: String?, t: ApkDownLoader) {
            KLog.i(TAG, "下载任务${s} 重试", false)
            t.restartDownload(s)
        }

        /**
         * Created on first use. Construction also creates the notification channel through init.
         */
        private var instance: ApkDownLoader? = null

        private fun lazyInstance(): ApkDownLoader {
            if (null == instance) {
                instance = ApkDownLoader()
            }
            return instance!!
        }

        /**
         * Synchronized on the companion so that concurrent first calls create only one loader.
         * lazyInstance itself has no lock and is reached only through here.
         */
        @Synchronized
        fun instance(): ApkDownLoader = lazyInstance()
    }
}

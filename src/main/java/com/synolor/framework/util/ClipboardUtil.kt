package com.synolor.framework.util

import android.annotation.SuppressLint
import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.os.Build
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import io.reactivex.Single
import java.util.concurrent.TimeUnit

class ClipboardUtil {

    interface ClipboardUtilListener {
        fun onPasteTextGetted(clipDatas: ArrayList<String>)
    }

    companion object {
        /**
         * 复制字符串到剪切板
         *
         * @param context An activity context
         * @param value   Words to copy
         */
        @JvmStatic
        fun copy(context: Context, value: String) {
            val clipboard = context.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
            // The null label means the clip carries only the text.
            val clip: ClipData = ClipData.newPlainText(null, value)
            clipboard.setPrimaryClip(clip)
        }

        /**
         * 清空剪切板
         *
         * @param context An activity context
         */
        @JvmStatic
        fun clearClipboard(context: Context) {
            val clipboard: ClipboardManager = context
                    .getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
            // The clipboard is cleared by replacing the clip with empty text.
            val copyTextContent = ""
            try {
                clipboard.setPrimaryClip(ClipData.newPlainText(null, copyTextContent))
            } catch (e: Exception) {
                LogUtil.logError("Nimbus", e.message!!)
            }
        }
        /**
         * 获取粘贴板的文字，回调在listener上
         *
         * @param context An activity context
         * @param listener Handler of the data
         */
        @JvmStatic
        @SuppressLint("CheckResult")
        fun pasteText(context: Context, listener: ClipboardUtilListener) {
            // On API 29+ only the app with input focus can read the clipboard, so the read waits
            // 500 ms for the window to gain focus; earlier versions read immediately.
            Single.timer(if (Build.VERSION.SDK_INT >= 29) 500L else 0L, TimeUnit.MILLISECONDS)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe { _, _ -> collectClipboardTexts(context, listener) }
        }
        private fun collectClipboardTexts(context: Context, listener: ClipboardUtilListener) {
            // Collect clipboard texts
            val clips = ArrayList<String>()
            val clipboard1 = context.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
            // Only text/plain items are collected, in clip order. The listener is always called,
            // with an empty list when nothing qualifies.
            // The description's MIME types apply to the whole clip, not to single items.
            if (clipboard1.hasPrimaryClip() && clipboard1.primaryClip!!.itemCount > 0
                    && clipboard1.primaryClipDescription!!.hasMimeType("text/plain")) {
                val clipData = clipboard1.primaryClip
                for (i in 0 until clipData!!.itemCount) {
                    val item = clipData.getItemAt(i)
                    item?.let {
                        // A null text is added as the string "null" through toString.
                        clips.add(item.text.toString())
                    }
                }
            }
            listener.onPasteTextGetted(clips)
        }
    }
}

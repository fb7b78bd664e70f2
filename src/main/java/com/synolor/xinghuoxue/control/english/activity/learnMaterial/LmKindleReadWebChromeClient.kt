/*
 * Sends WebView console output and load completion to TrackLog under the EpubPreview tag.
 */
package com.synolor.xinghuoxue.control.english.activity.learnMaterial

import android.webkit.ConsoleMessage
import android.webkit.WebChromeClient
import android.webkit.WebView

import com.ft.sdk.garble.utils.TrackLog

internal class LmKindleReadWebChromeClient : WebChromeClient() {

    override fun onConsoleMessage(consoleMessage: ConsoleMessage): Boolean {
        TrackLog.e("EpubPreview", "${consoleMessage.lineNumber()} ${consoleMessage.message()}")
        // Returning true marks the message as handled, so the default console handling is skipped.
        return true
    }

    override fun onProgressChanged(view: WebView?, newProgress: Int) {
        if (newProgress == 100) {
            TrackLog.d("EpubPreview", "WebView 加载进度 100%")
        }
    }
}

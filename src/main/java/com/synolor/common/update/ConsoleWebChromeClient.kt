/*
 * Writes each page console message to the debug log as its level, text, source and line, then
 * returns whatever the default WebChromeClient handling returns.
 */
package com.synolor.common.update

import com.tencent.smtt.export.external.interfaces.ConsoleMessage
import com.tencent.smtt.sdk.WebChromeClient
import com.synolor.common.util.KLog

class ConsoleWebChromeClient : WebChromeClient() {
    override fun onConsoleMessage(consoleMessage: ConsoleMessage?): Boolean {
        KLog.d(
            "console",
            "[${consoleMessage?.messageLevel()}] ${consoleMessage?.message()}(${consoleMessage?.sourceId()}:${consoleMessage?.lineNumber()})"
        )
        return super.onConsoleMessage(consoleMessage)
    }

}

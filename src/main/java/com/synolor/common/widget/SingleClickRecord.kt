/*
 * Keeps one shared log of messages for the latest source; a message from a different source clears
 * the log first, and getRecordString prints the source with its list.
 */
package com.synolor.common.widget

import java.util.ArrayList

object SingleClickRecord {
    var source = ""
    var recordList = ArrayList<String>()
    fun record(message: String, source: String) {
        if (source != this.source) {
            this.source = source
            recordList.clear()
        }
        recordList.add(message)
    }

    fun getRecordString(): String {
        return "$source : $recordList"
    }

    fun resetRecord() {
        recordList.clear()
        source = ""
    }
}

/*
 * Display contract for speech items: an id, text labels, and selected and complete flags, all read
 * through getters.
 */
package com.synolor.common.network.bean.gf

interface ISpeechBaseItem {
    fun getDisplayId(): String
    fun getDisplaySelected(): Boolean
    fun getDisplayCategory(): String
    fun getDisplayTitle(): String
    fun getDisplayTopic(): String
    fun getDisplayComplete(): Boolean
}

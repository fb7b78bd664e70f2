/*
 * Holds string constants for event types; only WORD is defined.
 */
package com.synolor.common.network.bean.gf

object SpellEventType {
    /**
     * 单词事件类型
     */
    const val WORD = "word"
}

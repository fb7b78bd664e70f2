/*
 * Maps each audio playback source to the string code held in its mutable type field, with codes
 * running from 0 to 4.
 */
package com.synolor.xinghuoxue.control.tab.learn.constants

enum class AudioPlayEnum(var type: String) {
    /**
     * 教材听课 0
     */
    TEXT_BOOK("0"),

    /**
     * 小课练耳 1
     */
    MINI_CLASS("1"),

    /**
     * 视听说 2
     */
    LISTENER("2"),

    /**
     * 资料听课-学习资料 3
     */
    STUDY_MATERIAL("3"),

    /**
     * 资料听课-随堂资料 4
     */
    CLASS_MATERIAL("4")

}

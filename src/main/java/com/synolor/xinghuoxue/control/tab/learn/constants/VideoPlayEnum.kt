/*
 * Maps each video playback source to the string code held in its mutable type field; the codes
 * skip 3, so no code should be treated as a contiguous index.
 */
package com.synolor.xinghuoxue.control.tab.learn.constants

enum class VideoPlayEnum(var type: String) {
    /**
     * 回放视频 0
     */
    REPLAY("0"),

    /**
     * 预习课程 1
     */
    PREVIEW("1"),

    /**
     * 课后讲解 2
     */
    AFTER_CLASS_EXPLAIN("2"),

    /**
     * 资料听课-学习资料 4
     */
    STUDY_MATERIAL("4"),

    /**
     * 课外听课-课外教材
     */
    EXTRA_TEXT("5"),

    /**
     * 课外听课-课外课程
     */
    EXTRA_CLASS("6"),

    /**
     * 资料听课-随堂资料 7
     */
    CLASS_MATERIAL("7")

}

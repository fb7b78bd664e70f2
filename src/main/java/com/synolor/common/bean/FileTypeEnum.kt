package com.synolor.common.bean

/**
 * Codes step by ten; keep new codes distinct from these four.
 */
enum class FileTypeEnum(var type: String) {
    IMAGE("10"),//图片
    VIDEO("20"),//视频
    FILE("30"),//文件
    AUDIO("40")//音频
}

package com.synolor.common.network.bean.gf

/**
 * 学科资料类型 10-默认 20-视频 30-文字 40-音频
 */
enum class StudyMaterialFileTypeEnum(var type: String) {
    /**
     * Declaration order differs from code order: VIDEO is 20, and default 10 has no constant.
     */
    TEXT("30"),
    AUDIO("40"),
    VIDEO("20"),
}

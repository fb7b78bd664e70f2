package com.synolor.common.network.bean.gf

/**
 * type matches the pointType values 1 to 4 sent in EnPointStatusReq.
 */
enum class EnPointTypeEnum(val type:Int) {
    PREVIEW_GAME(1),    //  预习游戏
    AI_ORAL(2),    //   AI 口语
    WORD_TEST(3),    //  词汇测试
    TEXT_READ(4),    // 课本朗读
}

/*
 * Maps each preview mode to the string code held in its mutable type property.
 */
package com.synolor.common.network.bean.response.gf

enum class PreviewTypeEnum(var type: String) {
    // 0 文件预览
    FILE("0"),

    // 1 飞行游戏朗读
    PLANE_GAME_READ("1"),

    // 2 魔法游戏朗读
    MAGIC_GAME_READ("2"),

    // 3 测试
    PREVIEW_TEST("3"),

    // 4 练习
    PREVIEW_EXERCISES("4")
}

/*
 * Maps each exercise content kind to its string code, "1" through "10".
 */
package com.synolor.common.network.bean.response.gf

enum class ExerciseFrontTypeEnum(var type: String) {
    VIDEO("1"),PAPER("2"),PDF("3"),AUDIO("4"),IMAGE("5"),PPT("6"),WORD("7"),EXCEL("8"),GAME("9"),TEST("10")
}

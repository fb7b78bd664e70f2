/*
 * Pairs each JUDGE option kind with its string code, "0" or "1".
 */
package com.synolor.common.network.bean.response.gf

enum class JUDGEOptionTypeEnum(var type: String) {
    CORRECT_OPTION("0"),

    ERROR_OPTION("1")
}

/*
 * Two result kinds, each pairing a string code with a display name.
 */
package com.synolor.common.network.bean.gf

enum class ResultType(val code: String, val typeName: String) {
    SERIES("0", "系列"),
    MATERIALS("1", "内容")
}

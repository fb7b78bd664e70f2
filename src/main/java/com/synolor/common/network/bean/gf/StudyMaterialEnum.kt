/*
 * Pairs each study material kind with its string code; type is mutable.
 */
package com.synolor.common.network.bean.gf

enum class StudyMaterialEnum(var type: String) {
    TEXT("1"),
    AUDIO("2"),
    VIDEO("3")
}

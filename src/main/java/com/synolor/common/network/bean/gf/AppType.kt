/*
 * Lists two app types, each with a string code ("0" or "1") and a display name.
 */
package com.synolor.common.network.bean.gf

enum class AppType(val code: String, val appName: String) {
    //0 星火学生端 1 备考生端
    XING_HUO("0", "星火学"),
    BEI_KAO("1", "备考app")
}

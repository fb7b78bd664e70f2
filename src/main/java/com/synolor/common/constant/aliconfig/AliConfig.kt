/*
 * Holds three EMAS app key and secret pairs as compile-time constants: one unsuffixed, one for
 * debug and one for develop.
 */
package com.synolor.common.constant.aliconfig

/**
 * 阿里的一些配置项
 */
object AliConfig {


    const val EMAS_APP_KEY = "YOUR_EMAS_APP_KEY"
    const val EMAS_APP_SECRET = "YOUR_EMAS_APP_SECRET"

    const val EMAS_APP_KEY_DEBUG = "YOUR_EMAS_APP_KEY_DEBUG"
    const val EMAS_APP_SECRET_DEBUG = "YOUR_EMAS_APP_SECRET_DEBUG"

    const val EMAS_APP_KEY_DEVELOP = "YOUR_EMAS_APP_KEY_DEVELOP"
    const val EMAS_APP_SECRET_DEVELOP = "YOUR_EMAS_APP_SECRET_DEVELOP"



}

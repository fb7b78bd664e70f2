package com.synolor.common.statistics

/**
 * Global mutable page state: the login package name, the current page and a list of login activity
 * names.
 */
object GrowingIOPage {
    val LOGIN_PACKAGE:String = "com.synolor.common.biz.user.view.login"
    var CURRENT_PAGE:String? = null
    var loginActivityList:ArrayList<String> = arrayListOf()
}

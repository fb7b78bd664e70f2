/*
 * Process-wide nullable holder for the MainModuleOpenProvider implementation.
 */
package com.synolor.common.biz.user.view.login.provider

object MainModuleConfig {
    var mainModuleOpenProvider: MainModuleOpenProvider? = null
}

/*
 * Contract, stored in MainModuleConfig, exposing a single screen-opening call.
 */
package com.synolor.common.biz.user.view.login.provider

/**
 * MainModuleOpenProvider
 *主板部分页面打开
 */
interface MainModuleOpenProvider {

    fun openMainInfoActivity()
}

/*
 * Process-wide nullable holder for the InteractOpenProvider implementation, null until assigned.
 */
package com.synolor.common.biz.user.view.login.provider

object InteractConfig {
    var interactOpenProvider: InteractOpenProvider? = null
}

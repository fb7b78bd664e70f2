/*
 * Implements MainModuleOpenProvider by opening MyInfoActivity with the context given at
 * construction. Nothing is finished or reset.
 */
package com.synolor.xinghuoxue.control.interactClassroom.provider

import android.content.Context

import com.synolor.common.biz.user.view.login.provider.MainModuleOpenProvider
import com.synolor.xinghuoxue.control.me.activity.MyInfoActivity

class MainModuleProvider(private val context: Context) : MainModuleOpenProvider {

    override fun openMainInfoActivity() {
        MyInfoActivity.start(context)
    }
}

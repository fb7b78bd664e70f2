/*
 * Stores per-account update-prompt flags in the "xjy_base_sp_v2" shared preferences file. Every
 * setter and getter first requires a logged-in user and a non-null context: setters then write
 * nothing, and getters return false. The "show next time" flag is keyed by url and login phone, so
 * each account keeps its own choice for each update url. The red-point flag uses one fixed key for
 * every account. Writes use apply(), so they are written to disk asynchronously.
 */
package com.synolor.common.sharedPreferences.update

import android.content.Context
import com.synolor.common.biz.user.AccountManager
import com.synolor.framework.BaseApplication

class UpdatePreferences {
    companion object {
        /**
         * Key prefix: the stored key is this prefix followed by the url and then the login phone.
         */
        const val KEY_NEED_SHOW_NEXT_TIME :String ="need_show_next_time"
        const val KEY_NEED_SHOW_UPDATE_POINT ="need_show_update_point "

        @JvmStatic
        fun setShowNextTime(context: Context?, show: Boolean,url:String?) {
            if(AccountManager.getInstance().hasUserLogined().not() || url.isNullOrEmpty()){
                return
            }
            val application = context?:BaseApplication.getApplication()
            //未传入context时直接返回
            if (context == null) {
                return
            }
            // Example: url "u1" and phone "p" give the key "need_show_next_timeu1p".
            val key = KEY_NEED_SHOW_NEXT_TIME+url+AccountManager.getInstance().loginPhone
            application?.getSharedPreferences("xjy_base_sp_v2", Context.MODE_PRIVATE)?.edit()?.apply {
                putBoolean(key, show)
                apply()
            }
        }

        @JvmStatic
        fun getShowNextTime(context: Context?,url:String):Boolean{
            if(AccountManager.getInstance().hasUserLogined().not()){
                return false
            }
            val application = context?:BaseApplication.getApplication()
            //未传入context时直接返回
            if (context == null) {
                return false
            }
            val key = KEY_NEED_SHOW_NEXT_TIME+url+AccountManager.getInstance().loginPhone
            // With no stored value this returns true, so a url prompts until setShowNextTime
            // stores false.
            application?.getSharedPreferences("xjy_base_sp_v2", Context.MODE_PRIVATE)?.let { sharedPreferences ->
                return sharedPreferences.getBoolean(key,true)
            }
            // Reached only when getSharedPreferences yields null.
            return  true
        }

        @JvmStatic
        fun setShowUpdateRedPoint(context: Context?, enableUpdate:Boolean) {
            if(AccountManager.getInstance().hasUserLogined().not()){
                return
            }
            val application = context?:BaseApplication.getApplication()
            //未传入context时直接返回
            if (context == null) {
                return
            }
            application?.getSharedPreferences("xjy_base_sp_v2", Context.MODE_PRIVATE)?.edit()?.apply {
                putBoolean(KEY_NEED_SHOW_UPDATE_POINT, enableUpdate)
                apply()
            }
        }

        @JvmStatic
        fun getShowUpdateRedPoint(context: Context?):Boolean{
            if(AccountManager.getInstance().hasUserLogined().not()){
                return false
            }
            val application = context?:BaseApplication.getApplication()
            //未传入context时直接返回
            if (context == null) {
                return false
            }
            application?.getSharedPreferences("xjy_base_sp_v2", Context.MODE_PRIVATE)?.let { sharedPreferences ->
                return sharedPreferences.getBoolean(KEY_NEED_SHOW_UPDATE_POINT,false)
            }
            return  false
        }
    }
}

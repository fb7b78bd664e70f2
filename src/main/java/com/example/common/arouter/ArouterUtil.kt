/*
 * Wraps ARouter navigation in static helpers that Java can call. Each route overload first
 * initializes ARouter with the BaseApplication instance. It then builds a Postcard from group and
 * path joined into one string, optionally attaches a Bundle, and navigates either plainly or from
 * an activity with a request code. init is synchronized and opens ARouter logging and debug mode
 * only when isDebug is true.
 */
package com.example.common.arouter

import android.app.Activity
import android.app.Application
import android.os.Bundle
import com.alibaba.android.arouter.facade.Postcard
import com.alibaba.android.arouter.launcher.ARouter
import com.synolor.common.arouter.ArouterConstant
import com.synolor.framework.BaseApplication

class ArouterUtil {


    companion object{

        @JvmStatic
        fun route(
            @ArouterConstant.Group group: String,
            @ArouterConstant.Path path: String
        ) {
            // Initialization runs on every route call, not once, and always with debug off.
            initArouter()
            // A null Postcard ends the call without navigating.
            val postcard = getBaseRouter(group, path) ?: return

            postcard.navigation()
        }

        /** 路由跳转  */
        @JvmStatic
        fun route(
            @ArouterConstant.Group group: String,
            @ArouterConstant.Path path: String,
            params: Bundle
        ) {
            initArouter()
            val postcard = getBaseRouter(group, path) ?: return

            // The Bundle is attached before navigating, so its extras reach the destination.
            postcard.with(params)?.navigation()
        }



        @JvmStatic
        fun route(
            @ArouterConstant.Group group: String,
            @ArouterConstant.Path path: String,
            activity: Activity, @ArouterConstant.RequestCode requestCode: Int
        ) {
            initArouter()
            val postcard = getBaseRouter(group, path) ?: return

            // This form starts the target for a result, tied to the given activity and request
            // code.
            postcard.navigation(activity, requestCode)
        }

        @JvmStatic
        fun route(
            @ArouterConstant.Group group: String,
            @ArouterConstant.Path path: String,
            activity: Activity, @ArouterConstant.RequestCode requestCode: Int,
            params: Bundle
        ) {
            initArouter()
            val postcard = getBaseRouter(group, path) ?: return

            postcard.with(params)?.navigation(activity, requestCode)
        }

        private fun initArouter() {
            val application : Application = BaseApplication.getApplication()
            init(application, false)
        }

        @JvmStatic
        fun getBaseRouter(
            @ArouterConstant.Group group: String,
            @ArouterConstant.Path path: String
        ): Postcard? {
            return ARouter.getInstance()
                .build(group + path)
        }
        /**
         * Synchronized so that concurrent route calls never run ARouter.init at the same time.
         */
        @Synchronized
        @JvmStatic
        fun init(app: Application, isDebug : Boolean){
            if (isDebug) {
                ARouter.openLog()
                ARouter.openDebug()

            }
            ARouter.init(app)

        }
    }
}

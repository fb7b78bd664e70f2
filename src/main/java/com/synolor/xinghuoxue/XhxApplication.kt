package com.synolor.xinghuoxue

import com.synolor.common.CommonApplication
import com.synolor.common.biz.user.view.login.provider.InteractConfig
import com.synolor.common.biz.user.view.login.provider.MainModuleConfig
import com.synolor.common.statistics.XiaoTrackingSdk
import com.synolor.xinghuoxue.common.flutter.FlutterBridgeManager
import com.synolor.xinghuoxue.control.interactClassroom.provider.InteractConfigProvider
import com.synolor.xinghuoxue.control.interactClassroom.provider.MainModuleProvider

/**
 * The app's Application: the common part's set-up, then the app's own: tracking, the Flutter
 * bridge, and the classroom and main-module providers that the login screens ask for.
 */
class XhxApplication : CommonApplication() {

    override fun onCreate() {
        super.onCreate()
        XiaoTrackingSdk.init(this)
        FlutterBridgeManager.init(this)
        InteractConfig.interactOpenProvider = InteractConfigProvider(this)
        MainModuleConfig.mainModuleOpenProvider = MainModuleProvider(this)
    }
}

package com.synolor.xinghuoxue

import android.app.Activity
import android.os.Bundle
import com.synolor.common.CommonApplication
import com.synolor.common.biz.user.view.login.provider.InteractConfig
import com.synolor.common.biz.user.view.login.provider.MainModuleConfig
import com.synolor.common.event.RxEvents
import com.synolor.common.network.bean.response.push.PushEntity
import com.synolor.common.statistics.XiaoTrackingSdk
import com.synolor.framework.rxbus.RxBus
import com.synolor.xinghuoxue.common.flutter.FlutterBridgeManager
import com.synolor.xinghuoxue.control.chooseCourse.sharecommand.ReceiveCommandHelper
import com.synolor.xinghuoxue.control.interactClassroom.provider.InteractConfigProvider
import com.synolor.xinghuoxue.control.interactClassroom.provider.MainModuleProvider

/**
 * The app's Application: the common part's set-up, then the app's own: tracking, the Flutter
 * bridge, the classroom and main-module providers that the login screens ask for, the pages
 * that a click on a push notification opens, and a shared command on the clipboard.
 */
class XhxApplication : CommonApplication() {

    override fun onCreate() {
        super.onCreate()
        XiaoTrackingSdk.init(this)
        FlutterBridgeManager.init(this)
        InteractConfig.interactOpenProvider = InteractConfigProvider(this)
        MainModuleConfig.mainModuleOpenProvider = MainModuleProvider(this)
        RxBus.getInstance().toObservable(RxEvents.PushClickedEvent::class.java).subscribe { openFromNotification(it.mPushEntity) }
        registerActivityLifecycleCallbacks(ClipboardCommandCheck())
    }

    /** Each time the app comes to the foreground, a shared command on the clipboard is read (MainActivity jumps to it). */
    private class ClipboardCommandCheck : ActivityLifecycleCallbacks {
        private var started = 0

        override fun onActivityStarted(activity: Activity) {
            if (started++ == 0) {
                ReceiveCommandHelper.checkClipBoard()
            }
        }

        override fun onActivityStopped(activity: Activity) {
            started--
        }

        override fun onActivityCreated(activity: Activity, savedInstanceState: Bundle?) {}
        override fun onActivityResumed(activity: Activity) {}
        override fun onActivityPaused(activity: Activity) {}
        override fun onActivitySaveInstanceState(activity: Activity, outState: Bundle) {}
        override fun onActivityDestroyed(activity: Activity) {}
    }

    /** The main screen opens the page of the push's type (SkipHandleUtil.handleIntent). */
    private fun openFromNotification(entity: PushEntity?) {
        when (entity?.type) {
            "KTBG", "BJBG" -> MainActivity.startHomeworkOrKtbgFromNotification(this, entity)
            "COMMON" -> MainActivity.startCommonH5Notification(this, entity)
            "MTSK" -> MainActivity.startPyNextDayFromNotification(this)
            "KTFK" -> MainActivity.startKTFKFromNotification(this, entity)
            "KTFX" -> MainActivity.startTenKtfxFromNotification(this, entity)
            "OOOCTFX" -> MainActivity.startCTFXFromNotification(this, entity)
            "CMCPG" -> MainActivity.startCMCBGFromNotification(this, entity)
            "RMCPG" -> MainActivity.startRMCBGFromNotification(this, entity)
            "JDXXBG" -> MainActivity.startTenJDXXBGFromNotification(this, entity)
            "SSDCCG" -> MainActivity.startSSDCCGFromNotification(this, entity)
            "SSJDBG" -> MainActivity.startSSJDBGromNotification(this, entity)
            "SSKQBG" -> MainActivity.startSSKQBGFromNotification(this, entity)
            "SSZRPD" -> MainActivity.startSSZRPDFromNotification(this, entity)
            "SSKHZYBG" -> MainActivity.startSSKHZYBGFromNotification(this, entity)
            "KHZYBGNew" -> MainActivity.startSSKHZYBGNewFromNotification(this, entity)
        }
    }
}

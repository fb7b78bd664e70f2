/*
 * Opens Flutter pages in MyCustomBoostActivity containers through FlutterBoost, and answers the
 * Dart side over a method channel and FlutterBoost events. FlutterPage calls init lazily, and init
 * runs FlutterBoost setup only on its first call. Each new engine gets its plugins, channels and
 * event listeners in onEngineCreated. routeStackDepth is shared with MyCustomBoostActivity and
 * decides whether a back press goes to Flutter or closes the container. Native routes pushed from
 * Flutter are turned into activities that receive the arguments as a JSON string.
 */
package com.synolor.xinghuoxue.common.flutter

import android.app.Activity
import android.app.Application
import android.content.Context
import android.content.Intent
import android.content.pm.ActivityInfo
import com.ft.sdk.garble.utils.TrackLog
import com.google.gson.Gson
import com.idlefish.flutterboost.FlutterBoost
import com.idlefish.flutterboost.FlutterBoostDelegate
import com.idlefish.flutterboost.FlutterBoostRouteOptions
import com.idlefish.flutterboost.containers.FlutterBoostActivity
import com.synolor.common.biz.user.AccountManager
import com.synolor.common.biz.user.view.login.LoginActivity
import com.synolor.common.network.constant.RootUrls
import com.synolor.common.sharedPreferences.login.LoginPreferences
import com.synolor.framework.BaseApplication
import com.synolor.framework.base.view.activity.ActivityManager
import com.synolor.xinghuoxue.control.english.examAI.AiExamOralPracticeChatActivity
import com.synolor.xinghuoxue.control.english.examAI.AiExamOralPracticeReportActivity
import io.flutter.embedding.android.FlutterActivityLaunchConfigs
import io.flutter.embedding.engine.FlutterEngine
import io.flutter.plugin.common.EventChannel
import io.flutter.plugin.common.MethodCall
import io.flutter.plugin.common.MethodChannel
import io.flutter.plugins.GeneratedPluginRegistrant
import java.lang.reflect.Method
import java.util.UUID
import java.util.concurrent.atomic.AtomicInteger

/**
 * Bridges FlutterBoost containers, the Flutter engine channels and native routes.
 */
object FlutterBridgeManager {
    /**
     * Set by init; every reader falls back to BaseApplication.getApplication() while it is still
     * null.
     */
    private var application: Application? = null
    /**
     * Holds the sink between the event channel's onListen and onCancel callbacks.
     */
    private var eventSink: EventChannel.EventSink? = null
    private var initialized: Boolean = false
    private var methodChannel: MethodChannel? = null
    /**
     * Starts at 1, meaning one Flutter route in the container. Values above 1 make
     * handleBackPressed forward the press to Flutter instead of closing the container.
     */
    private val routeStackDepth = AtomicInteger(1)
    private val gson: Gson = Gson()

    /**
     * Builds route options with a fresh unique id and copies the arguments into a HashMap. It then
     * finishes any open MyCustomBoostActivity before starting the new container.
     */
    @JvmStatic
    fun FlutterPage(context: Context, pageName: String, arguments: Map<String, Any> = emptyMap()) {
        val baseApplication = application ?: BaseApplication.getApplication()
        if (baseApplication != null) {
            init(baseApplication)
        }

        val options = FlutterBoostRouteOptions.Builder()
            .pageName(pageName)
            .arguments(HashMap(arguments))
            .uniqueId(generateUniqueId(pageName))
            .build()

        // Runs before openFlutterContainer so the activity that is about to start is not itself
        // finished.
        finishFlutterBoostActivities()
        openFlutterContainer(context, options)
    }

    fun notifyFlutterContainerClosed(pageName: String?) {
        // A null page name is sent as an empty string, so the Dart side always receives a String.
        sendEvent("flutter_container_did_close", hashMapOf("pageName" to (pageName ?: "")))
    }

    @JvmStatic
    fun openAiMain(context: Context) {
        // The Flutter side must register this page name exactly, leading slash included.
        FlutterPage(context, "/englishAiMain")
    }

    @JvmStatic
    fun openEnglishPlan(context: Context) {
        FlutterPage(context, "englishPlan")
    }

    @JvmStatic
    fun resetFlutterRouteStackDepth(depth: Int) {
        routeStackDepth.set(depth)
    }

    /**
     * With depth 3, Flutter gets "android_back_pressed" and pops its own route. With depth 1, the
     * whole top container is closed.
     */
    @JvmStatic
    fun handleBackPressed() {
        if (routeStackDepth.get() > 1) {
            sendEvent("android_back_pressed", emptyMap())
            return
        }

        popTopFlutterRoute()
    }

    /**
     * Only the three portrait names select portrait; any other value, a missing key or non-map
     * arguments select landscape. Returns false only when FlutterBoost has no current activity.
     */
    private fun applyOrientation(arguments: Any?): Boolean {
        val activity = FlutterBoost.instance().currentActivity() ?: return false
        val orientation = ((arguments as? Map<*, *>)?.get("orientation") as? String)
        val requestedOrientation = when (orientation) {
            "portraitDown", "portrait", "portraitUp" -> ActivityInfo.SCREEN_ORIENTATION_PORTRAIT
            else -> ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE
        }
        activity.requestedOrientation = requestedOrientation
        return true
    }

    /**
     * The random part keeps two containers for the same page distinct, e.g. "<uuid>_englishPlan".
     */
    private fun generateUniqueId(pageName: String): String {
        return UUID.randomUUID().toString() + "_" + pageName
    }

    /**
     * Gathers login and environment data for Flutter, with every null replaced by an empty string.
     * env is 1 only when RootUrls reports "prd", otherwise 0. The student comes from
     * AccountManager first, then from LoginPreferences.
     */
    private fun buildAppInfo(): HashMap<String?, Any?> {
        val context = application ?: BaseApplication.getApplication()
        val loginStudent = AccountManager.getInstance().getLoginStudent() ?: LoginPreferences.getLoginStudent(context)
        val env = if (RootUrls.getEnvString() == "prd") 1 else 0
        val xhToken = LoginPreferences.getGfToken(context) ?: ""

        TrackLog.e("flutter", "name" + loginStudent.getName())
        TrackLog.e("flutter", "bossToken" + (if (AccountManager.getInstance().getLoginToken().isNullOrEmpty()) "" else "<redacted>"))
        return hashMapOf<String?, Any?>(
            "xhToken" to xhToken,
            "bossToken" to (AccountManager.getInstance().getLoginToken() ?: ""),
            "env" to env,
            "userName" to (loginStudent.getName() ?: ""),
            "userHeaderUrl" to (loginStudent.getAvatar()?.url ?: ""),
            "appStudentId" to (loginStudent.getId() ?: "")
        )
    }

    /**
     * Errors are logged and swallowed so that FlutterPage still opens the new container.
     */
    private fun finishFlutterBoostActivities() {
        try {
            ActivityManager.getInstance().finishActivity(MyCustomBoostActivity::class.java)
        } catch (error: Throwable) {
            TrackLog.w("FlutterBridgeManager", "finishAllFlutterBoostActivities failed", error)
        }
    }

    /**
     * Depth is reset because a new container begins with a single route. App info is added after
     * the caller's arguments, so a caller argument named "env" or "xhToken" is overwritten. The
     * engine is cached and kept alive when the activity is destroyed.
     */
    private fun openFlutterContainer(context: Context, options: FlutterBoostRouteOptions) {
        resetFlutterRouteStackDepth(1)
        val urlParams: MutableMap<String?, Any?> = HashMap<String?, Any?>()
        options.arguments()?.let {
            urlParams.putAll(it)
        }
        urlParams.putAll(buildAppInfo())
        // Falls back to a new id when the options carry a null or empty one.
        val uniqueId = options.uniqueId()?.takeIf { it.isNotEmpty() } ?: generateUniqueId(options.pageName())
        val activityIntent = FlutterBoostActivity.CachedEngineIntentBuilder(MyCustomBoostActivity::class.java)
            .destroyEngineWithActivity(false)
            .uniqueId(uniqueId)
            .backgroundMode(
                if (options.opaque()) FlutterActivityLaunchConfigs.BackgroundMode.opaque
                else FlutterActivityLaunchConfigs.BackgroundMode.transparent
            )
            .url(options.pageName())
            .urlParams(urlParams)
            .build(context)
        // A non-Activity context, such as the Application passed from pushFlutterRoute, cannot
        // start an activity without NEW_TASK.
        if (context !is Activity) {
            activityIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        }
        context.startActivity(activityIntent)
    }

    /**
     * Dispatches calls from the Dart method channel. Several methods return fixed values, and
     * unknown names get notImplemented.
     */
    private fun handleMethodCall(call: MethodCall, result: MethodChannel.Result) {
        when (call.method) {
            "getAppInfo" -> result.success(buildAppInfo())
            "isAirPlaying" -> result.success(false)
            "getArticleSetting" -> result.success(
                hashMapOf(
                    "playRate" to 1.0,
                    "fontValue" to 1
                )
            )

            "updateXHToken", "updateNativeToken" -> result.success(updateToken(call.arguments))

            "setOrientation" -> result.success(applyOrientation(call.arguments))
            "logoutAndLogin" -> {
                logoutAndRelogin()
                result.success(true)
            }

            "setAudioPlayback" -> result.success(
                true
            )

            "close_current_flutter_container" -> result.success(popTopFlutterRoute())

            else -> result.notImplemented()
        }
    }

    /**
     * Non-map arguments return false. A missing or empty "xhToken" is not stored, but the app info
     * is still resent and true is returned.
     */
    private fun updateToken(arguments: Any?): Boolean {
        val payload = arguments as? Map<*, *> ?: return false
        val context = application ?: BaseApplication.getApplication()
        (payload["xhToken"] as? String)?.takeIf { it.isNotEmpty() }?.let {
            LoginPreferences.setGfToken(context, it, null)
        }
        sendAppInfoToFlutter()
        return true
    }

    /**
     * Picks the first available context: FlutterBoost's current activity, then ActivityManager's
     * top activity, then the application. Logout and the login screen happen only when one exists.
     */
    private fun logoutAndRelogin() {
        val contextForAction: Context? = FlutterBoost.instance().currentActivity()
            ?: ActivityManager.mTopActivity
            ?: (application ?: BaseApplication.getApplication())
        val context = contextForAction ?: return
        AccountManager.userLogout(true)
        LoginActivity.start(context, "Token失效")
    }

    private fun sendAppInfoToFlutter() {
        sendEvent("getAppInfo", buildAppInfo())
    }

    /**
     * Both channel names must match the names the Dart code opens.
     */
    private fun setupChannels(engine: FlutterEngine) {
        methodChannel = MethodChannel(engine.dartExecutor.binaryMessenger, "com.xinghuoxue/flutter_io_manager").also { channel ->
            channel.setMethodCallHandler { call: MethodCall, result: MethodChannel.Result ->
                handleMethodCall(call, result)
            }
        }

        EventChannel(engine.dartExecutor.binaryMessenger, "com.xinghuoxue/flutter_io_events")
            .setStreamHandler(object : EventChannel.StreamHandler {
                override fun onListen(arguments: Any?, events: EventChannel.EventSink?) {
                    eventSink = events
                }

                override fun onCancel(arguments: Any?) {
                    eventSink = null
                }
            })
    }

    /**
     * Plugins are registered before the channels and listeners are set up on the same engine.
     */
    private fun onEngineCreated(engine: FlutterEngine) {
        registerPlugins(engine)
        setupChannels(engine)
        registerEventListeners()
    }

    /**
     * Listens for close requests and route-depth updates that Flutter sends as FlutterBoost
     * events.
     */
    private fun registerEventListeners() {
        FlutterBoost.instance().addEventListener("close_current_flutter_container") { name: String?, arguments: Map<String?, Any?>? ->
            onCloseContainerEvent(name, arguments)
        }

        FlutterBoost.instance().addEventListener("flutter_route_stack_changed") { name: String?, arguments: Map<String?, Any?>? ->
            onRouteStackChanged(name, arguments)
        }
    }

    private fun onCloseContainerEvent(name: String?, arguments: Map<String?, Any?>?) {
        popTopFlutterRoute()
    }

    private fun onRouteStackChanged(name: String?, arguments: Map<String?, Any?>?) {
        // A missing or non-numeric depth counts as 1; a depth of 3.0 becomes 3.
        val depth = (arguments?.get("depth") as? Number)?.toInt() ?: 1
        resetFlutterRouteStackDepth(depth)
    }

    /**
     * Prefers finishing the top FlutterBoost container. Otherwise it finishes the current activity
     * only if it is a MyCustomBoostActivity, and returns false when neither applies.
     */
    private fun popTopFlutterRoute(): Boolean {
        val container = FlutterBoost.instance().getTopContainer()
        if (container != null) {
            container.finishContainer(emptyMap<String?, Any?>())
            return true
        }

        val activity = FlutterBoost.instance().currentActivity()
        if (activity is MyCustomBoostActivity) {
            activity.finish()
            return true
        }
        return false
    }

    /**
     * The arguments are copied into a HashMap, and send failures are logged rather than thrown.
     */
    private fun sendEvent(name: String, arguments: Map<String?, Any?>) {
        try {
            FlutterBoost.instance().sendEventToFlutter(name, HashMap(arguments))
        } catch (error: Throwable) {
            TrackLog.w("FlutterBridgeManager", "sendBoostEvent failed: $name", error)
        }
    }

    /**
     * Calls the static GeneratedPluginRegistrant.registerWith(engine) by reflection, which is why
     * the receiver is null. Failures are logged and engine setup continues.
     */
    private fun registerPlugins(engine: FlutterEngine) {
        try {
            val method: Method =
                GeneratedPluginRegistrant::class.java.getDeclaredMethod("registerWith", FlutterEngine::class.java)
            method.invoke(null, engine)
        } catch (error: Throwable) {
            TrackLog.w("FlutterBridgeManager", "register flutter plugins failed", error)
        }
    }

    /**
     * The started activity reads its input from the "jsonStr" extra, and its result returns to the
     * FlutterBoost activity.
     */
    private fun startNativeActivityForResult(activity: android.app.Activity, targetActivity: Class<*>, jsonString: String, requestCode: Int) {
        val intent = Intent(activity, targetActivity)
        intent.putExtra("jsonStr", jsonString)
        activity.startActivityForResult(intent, requestCode)
    }

    /**
     * Maps the two known native page names to activities, with the arguments serialized by Gson.
     * Null arguments become "{}".
     */
    private fun handleNativeRoute(options: FlutterBoostRouteOptions) {
        val activity = FlutterBoost.instance().currentActivity()
        if (activity == null) {
            TrackLog.w("FlutterBridgeManager", "Unable to  native route without a FlutterBoost Activity: ${options.pageName()}")
            return
        }

        val jsonString = gson.toJson(options.arguments() ?: emptyMap<String, Any>())
        when (options.pageName()) {
            "XHAiOralPracticeVC" -> startNativeActivityForResult(activity, AiExamOralPracticeChatActivity::class.java, jsonString, options.requestCode())
            "XHAIOralPracticeResultViewController" -> startNativeActivityForResult(activity, AiExamOralPracticeReportActivity::class.java, jsonString, options.requestCode())
            else -> TrackLog.w("FlutterBridgeManager", "Unhandled native route: ${options.pageName()}")
        }
    }

    /**
     * Later calls return at once, so the application and delegate from the first call stay in
     * effect.
     */
    @JvmStatic
    fun init(application: Application) {
        if (initialized) return
        initialized = true
        FlutterBridgeManager.application = application

        FlutterBoost.instance().setup(application, object : FlutterBoostDelegate {
            override fun popRoute(options: FlutterBoostRouteOptions): Boolean {
                return popTopFlutterRoute()
            }

            override fun pushFlutterRoute(options: FlutterBoostRouteOptions) {
                // Without a current activity, the application context is used, which makes
                // openFlutterContainer add NEW_TASK.
                openFlutterContainer(FlutterBoost.instance().currentActivity() ?: application, options)
            }

            override fun pushNativeRoute(options: FlutterBoostRouteOptions) {
                handleNativeRoute(options)
            }
        }, { engine -> onEngineCreated(engine) })
    }
}

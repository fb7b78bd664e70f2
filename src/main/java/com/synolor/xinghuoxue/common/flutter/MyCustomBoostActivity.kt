/*
 * A FlutterBoost container activity that keeps its window fullscreen with hidden system bars. It
 * resets the bridge's route depth when created and destroyed, passes back presses to
 * FlutterBridgeManager, and reports its page URL when it closes.
 */
package com.synolor.xinghuoxue.common.flutter

import android.os.Build
import android.os.Bundle
import android.view.View
import android.view.WindowInsets
import android.view.WindowInsetsController
import android.view.WindowManager
import com.idlefish.flutterboost.containers.FlutterBoostActivity

class MyCustomBoostActivity : FlutterBoostActivity() {
    private var pageUrl: String? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        // The URL is kept so that onDestroy can report which page closed.
        pageUrl = url
        // Reset before super.onCreate so the bridge sees a single route while the Flutter view is
        // being set up.
        FlutterBridgeManager.resetFlutterRouteStackDepth(1)
        super.onCreate(savedInstanceState)
        applyImmersiveMode()
    }

    override fun onResume() {
        super.onResume()
        applyImmersiveMode()
        // Reapplies immersive mode after 120 ms, once the resume has settled, then calls
        // attachToEngineIfNeeded.
        window.decorView.postDelayed({ applyImmersiveModeAndAttach() }, 120)
    }

    override fun onWindowFocusChanged(hasFocus: Boolean) {
        super.onWindowFocusChanged(hasFocus)
        if (hasFocus) {
            applyImmersiveMode()
        }
    }

    /**
     * super is not called, so the activity finishes only when the bridge closes the container.
     */
    override fun onBackPressed() {
        FlutterBridgeManager.handleBackPressed()
    }

    override fun onDestroy() {
        // The close event is sent first, then the depth is reset so a later container starts from
        // 1.
        FlutterBridgeManager.notifyFlutterContainerClosed(pageUrl)
        FlutterBridgeManager.resetFlutterRouteStackDepth(1)
        super.onDestroy()
    }

    private fun applyImmersiveModeAndAttach() {
        applyImmersiveMode()
        attachToEngineIfNeeded()
    }

    /**
     * API 28+ also draws into the cutout area. API 30+ hides the bars through the insets
     * controller and stops early if none exists. Older versions use the deprecated visibility
     * flags.
     */
    private fun applyImmersiveMode() {
        window.addFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN)
        window.clearFlags(WindowManager.LayoutParams.FLAG_FORCE_NOT_FULLSCREEN)
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            window.attributes = window.attributes.apply {
                layoutInDisplayCutoutMode = WindowManager.LayoutParams.LAYOUT_IN_DISPLAY_CUTOUT_MODE_SHORT_EDGES
            }
        }
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            window.setDecorFitsSystemWindows(false)
            val controller = window.decorView.windowInsetsController ?: return
            controller.hide(WindowInsets.Type.statusBars() or WindowInsets.Type.navigationBars())
            controller.systemBarsBehavior = WindowInsetsController.BEHAVIOR_SHOW_TRANSIENT_BARS_BY_SWIPE
        } else {
            @Suppress("DEPRECATION")
            window.decorView.systemUiVisibility = (View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY
                    or View.SYSTEM_UI_FLAG_FULLSCREEN
                    or View.SYSTEM_UI_FLAG_HIDE_NAVIGATION
                    or View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
                    or View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION
                    or View.SYSTEM_UI_FLAG_LAYOUT_STABLE)
        }
    }

}

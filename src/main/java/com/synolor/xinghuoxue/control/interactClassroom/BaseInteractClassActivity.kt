/*
 * Base activity for full-screen class screens that show one shared web drawing view in two modes,
 * interactive courseware or doodling, and that start or stop a lock-screen service. Both open
 * methods build a URL from the auth bean and the saved tokens, detach the view from any old
 * parent, load the URL and add the view to the given container. The close methods only detach it.
 * The lock screen needs the overlay permission: startLockScreen either starts the service or opens
 * the settings screen, and onActivityResult starts the service once the user comes back with the
 * permission granted.
 */
package com.synolor.xinghuoxue.control.interactClassroom

import android.content.Intent
import android.net.Uri
import android.provider.Settings
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.Toast
import com.synolor.common.base.view.activity.CommonActivity
import com.synolor.common.network.constant.RootUrls
import com.synolor.common.sharedPreferences.login.LoginPreferences
import com.synolor.common.util.XToast
import com.synolor.framework.util.LogUtil
import com.synolor.xinghuoxue.common.im.bean.IMHdInterfaceAuthBean
import com.synolor.xinghuoxue.common.im.bean.IMPenAuthBean
import com.synolor.xinghuoxue.control.interactClassroom.lockscreen.LockScreenService
import com.synolor.xinghuoxue.control.tab.learn.live.widget.TuyaLayoutView

abstract class BaseInteractClassActivity : CommonActivity() {

    /**
     * A single instance, made on first use, serves both modes. A later open loads a new URL into
     * it and moves it to the new container; no second view is made.
     */
    private val tuyaLayoutView: TuyaLayoutView by lazy {
        TuyaLayoutView(this).also { view ->
            view.layoutParams = LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.MATCH_PARENT,
                LinearLayout.LayoutParams.MATCH_PARENT
            )
        }
    }

    /**
     * Links the overlay settings screen opened in startLockScreen to the check in
     * onActivityResult.
     */
    private val overlayRequestCode = 1111


    override fun hasFragment(): Boolean { //设置不是Fragment模式
        return false
    }

    override fun isFullScreen(): Boolean {
        return true
    }

    override fun isContentFillStatusbar(): Boolean {
        return true
    }

    override fun isCutoutEnable(): Boolean {
        return true
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (requestCode == overlayRequestCode) {
            // The permission is checked again here; resultCode is ignored.
            if (Settings.canDrawOverlays(this)) {
                startLockScreenService()
            } else {
                // 权限未授予，提示用户
                Toast.makeText(this, "需要悬浮窗权限", Toast.LENGTH_SHORT).show()

            }
        }


    }

    private fun startLockScreenService() {
        val intent = Intent(this, LockScreenService::class.java)
        // Started as a foreground service, so the service must call startForeground soon after it
        // starts or the system stops it.
        startForegroundService(intent)
    }

    /**
     * 打开【互动课件】布局
     * @param viewGroup 将视图添加到哪个父容器
     * @param imHdInterfaceAuthBean 上课授权信息
     * */
    fun openInteractiveLayout(
        viewGroup: ViewGroup, imHdInterfaceAuthBean: IMHdInterfaceAuthBean?
    ) {
        // A null bean throws nothing here; each of its fields is written into the query as the
        // text "null". For example, miniClassId 12 gives "...interactive?miniClassId=12&...". Only
        // this URL carries currentActive.
        val itUrl =
            "${RootUrls.getXiaoKetangRootUrl()}courseware/content/interactive?miniClassId=${imHdInterfaceAuthBean?.miniClassId}&coursewareVersionId=${imHdInterfaceAuthBean?.coursewareVersionId}&token=${
                LoginPreferences.getGfToken(
                    this
                )
            }&courseId=${imHdInterfaceAuthBean?.miniClassCourseId}&courseNum=${imHdInterfaceAuthBean?.courseNum}&courseStartTime=${imHdInterfaceAuthBean?.courseStartTime}&courseEndTime=${imHdInterfaceAuthBean?.courseEndTime}&appToken=${
                LoginPreferences.getLoginToken(
                    this
                )
            }&currentActive=${imHdInterfaceAuthBean?.currentActive}"
        // 日志中隐藏令牌
        LogUtil.logInfo("openInteractiveLayout", itUrl.replace(Regex("(token|appToken)=[^&]*"), "\$1=***"))

        (tuyaLayoutView.parent as? ViewGroup)?.removeView(tuyaLayoutView)

        // Each open replaces the close listener, so the close button removes the view from the
        // container passed to the most recent open call.
        tuyaLayoutView.setOnCloseTuyaClickListener(object :
            TuyaLayoutView.OnCloseTuyaClickListener {
            override fun onCloseTuyaClick() {
                viewGroup.removeView(tuyaLayoutView)
            }
        })

        tuyaLayoutView.loadUrl(itUrl, true)
        tuyaLayoutView.closeAllEdit()
        // addView throws IllegalStateException if the view still has a parent, so the detach step
        // above must come first.
        viewGroup.addView(tuyaLayoutView)

        XToast.show(
            this, "老师已授权你使用互动课件功能", null
        )
    }

    /**
     * 打开【涂鸦】布局
     * @param viewGroup 将视图添加到哪个父容器
     * @param imPenAuthBean 上课授权信息
     * */
    fun openTuYaLayout(
        viewGroup: ViewGroup, imPenAuthBean: IMPenAuthBean?
    ) {
        // Built the same way as the interactive URL, but with the drawing path and no
        // currentActive parameter.
        val tyUrl =
            "${RootUrls.getXiaoKetangRootUrl()}courseware/content/drawing?miniClassId=${imPenAuthBean?.miniClassId}&coursewareVersionId=${imPenAuthBean?.coursewareVersionId}&token=${
                LoginPreferences.getGfToken(
                    this
                )
            }&courseId=${imPenAuthBean?.miniClassCourseId}&courseNum=${imPenAuthBean?.courseNum}&courseStartTime=${imPenAuthBean?.courseStartTime}&courseEndTime=${imPenAuthBean?.courseEndTime}&appToken=${
                LoginPreferences.getLoginToken(
                    this
                )
            }"
        // 日志中隐藏令牌
        LogUtil.logInfo("openTuYaLayout", tyUrl.replace(Regex("(token|appToken)=[^&]*"), "\$1=***"))

        (tuyaLayoutView.parent as? ViewGroup)?.removeView(tuyaLayoutView)

        // Rebound here for the same reason as in openInteractiveLayout, so the close button
        // targets this call's container.
        tuyaLayoutView.setOnCloseTuyaClickListener(object :
            TuyaLayoutView.OnCloseTuyaClickListener {
            override fun onCloseTuyaClick() {
                viewGroup.removeView(tuyaLayoutView)
            }
        })

        tuyaLayoutView.loadUrl(tyUrl, true)
        tuyaLayoutView.closeAllEdit()
        viewGroup.addView(tuyaLayoutView)

        XToast.show(
            this, "老师已授权你使用涂鸦模式功能", null
        )
    }

    /**
     * 关闭【涂鸦】布局
     * */
    fun closeTuYaLayout() {
        // The toast shows even when the view is not attached; the detach then does nothing.
        XToast.show(
            this, "老师已关闭你使用涂鸦模式功能", null
        )
        (tuyaLayoutView.parent as? ViewGroup)?.removeView(tuyaLayoutView)
    }

    /**
     * 关闭【互动课件】布局
     * */
    fun closeInteractiveLayout() {
        // Detaches the same shared view as closeTuYaLayout, so whichever mode is showing gets
        // closed.
        XToast.show(
            this, "老师已关闭你使用互动课件功能", null
        )
        (tuyaLayoutView.parent as? ViewGroup)?.removeView(tuyaLayoutView)
    }

    /**
     * 开启加锁屏
     * */
    fun startLockScreen() {
        // Without permission, the service does not start on this call; it starts later in
        // onActivityResult, and only if the user grants the permission.
        if (Settings.canDrawOverlays(this)) {
            // 已经有权限，直接启动服务
            startLockScreenService()
        } else {
            // 没有权限，请求权限
            val intent = Intent(
                Settings.ACTION_MANAGE_OVERLAY_PERMISSION, Uri.parse("package:$packageName")
            )
            // The package URI opens the overlay permission page for this app only.
            startActivityForResult(intent, overlayRequestCode)

        }
    }

    /**
     * 关闭加锁屏
     * */
    fun stopLockScreen() {
        // stopService on a service that is not running just returns false, so repeated calls have
        // no further effect.
        stopService(Intent(this, LockScreenService::class.java))
    }
}

/*
 * Base activity that builds its screen from a data-binding layout and adds a one-slot runtime
 * permission flow and a reusable loading dialog. checkPermission stores the action and permission,
 * then runs the action, shows a rationale dialog or asks the system. onRequestPermissionsResult
 * later runs the stored action or falls to onPermissionDenied, which picks a toast or a
 * go-to-settings dialog.
 */
package com.synolor.common.basenew.activity

import android.app.AlertDialog
import android.content.Intent
import android.content.pm.PackageManager
import android.net.Uri
import android.os.Bundle
import android.provider.Settings
import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import com.ft.sdk.FTAutoTrack
import com.synolor.common.base.view.activity.CommonActivity
import com.synolor.common.util.CommonLoadingDialog
import com.synolor.common.util.XToast
import com.synolor.framework.util.DialogUtil

abstract class CommonDataBindingActivity<T : ViewDataBinding> : CommonActivity() {
    /**
     * onRequestPermissionsResult acts only on results carrying this code.
     */
    private val permissionRequestCode2 : Int = 1024//权限请求码

    /**
     * Only one pending request is held, so a new checkPermission call replaces both the action and
     * the permission.
     */
    private var permissionAction: (() -> Unit)? = null
    private var pendingPermission: String? = null


    lateinit var mDataBinding: T


    private var loadingDialog: CommonLoadingDialog? = null
    override fun hasFragment(): Boolean {
        return false
    }

    override fun getContentViewId(): Int {
        return -1
    }

    override fun initFlow(savedInstanceState: Bundle?) {
        // initData runs before initDataBinding, so reading mDataBinding there would throw
        // UninitializedPropertyAccessException.
        initData(savedInstanceState)
        initConfig()
        initDataBinding()
        initializeViews()
        // Read once, after the views exist; initSystemUI runs only when it returns true.
        useSystemUi = isUseSystemUI()
        if(useSystemUi){
            initSystemUI()
        }
        setViewListeners()
    }


    /**
     * 是否使用系统UI
     */
    protected open fun isUseSystemUI(): Boolean {
        return true
    }

    private fun initDataBinding() {
        mDataBinding = DataBindingUtil.setContentView(this, getDataBindingLayoutId())
    }

    protected abstract fun getDataBindingLayoutId(): Int

    // ========== 核心API ==========

    /**
     * 统一权限检查入口
     * @param permission 需要检查的权限
     * @param rationale 权限说明文本
     * @param action 权限通过后的操作
     */
    protected fun checkPermission(permission: String, rationale: String, action: () -> Unit) {
        // Saved before branching because the request paths finish later in
        // onRequestPermissionsResult.
        permissionAction = action
        pendingPermission = permission

        when {
            ContextCompat.checkSelfPermission(this, permission) == PackageManager.PERMISSION_GRANTED -> {
                action.invoke()
            }

            // True when the user denied before without choosing never ask again, so an explanation
            // comes before the next request.
            ActivityCompat.shouldShowRequestPermissionRationale(this, permission) -> {
                showRationaleDialog(permission, rationale)
            }

            else -> {
                requestPermission(permission)
            }
        }
    }

    // ========== 核心实现代码 ==========


    private fun requestPermission(permission: String) {
        ActivityCompat.requestPermissions(
            this,
            arrayOf(permission),
            permissionRequestCode2
        )
    }

    private fun showRationaleDialog(permission: String, msg: String) {
        // Cancel only closes the dialog, so no request is made and the stored action does not run.
        AlertDialog.Builder(this)
            .setTitle("权限说明")
            .setMessage(msg)
            .setCancelable(false)
            .setPositiveButton("确 定") { di, i ->
                FTAutoTrack.trackDialog(di, i)
                requestPermission(permission)
            }
            .setNegativeButton("取 消", null)
            .show()
    }
    private fun onPermissionDenied(permission: String) {
        // After a denial, no rationale means the denial is taken as permanent and the user is sent
        // to settings; otherwise only a toast is shown.
        when {
            // 永久拒绝提示去设置
            !ActivityCompat.shouldShowRequestPermissionRationale(this, permission) -> {
                showGoToSettingsDialog()
            }

            // 临时拒绝
            else -> {
                XToast.show(this, "权限被拒绝，无法使用该功能", null)
            }
        }
    }

    private fun showGoToSettingsDialog() {
        AlertDialog.Builder(this)
            .setTitle("权限不可用")
            .setMessage("您已永久关闭权限，请前往设置中心手动开启，否则功能无法正常使用。")
            .setCancelable(false)
            .setPositiveButton("去设置") { di, i ->
                FTAutoTrack.trackDialog(di, i)
                openAppSettings()
            }
            .setNegativeButton("取 消", null)
            .show()
    }

    private fun openAppSettings() {
        val intent = Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS)
        // The package URI opens this app's own details page in system settings.
        intent.data = Uri.fromParts("package", packageName, null)
        startActivity(intent)
    }

    override fun onRequestPermissionsResult(
        requestCode: Int,
        permissions: Array<out String>,
        grantResults: IntArray
    ) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)

        if (requestCode == permissionRequestCode2) {
            // Only grantResults[0] is checked because requestPermission asks for one permission;
            // an empty array counts as a denial.
            pendingPermission?.let { permission ->
                if (grantResults.isNotEmpty() &&
                    grantResults[0] == PackageManager.PERMISSION_GRANTED
                ) {
                    permissionAction?.invoke()
                } else {
                    onPermissionDenied(permission)
                }
            }
        }
    }

    private var useSystemUi : Boolean = true


    /**
     * 显示进度Dialog
     */
    fun showLoadingDialog() {
        if (!isAlive()) return
        // Returns early when a dialog is already showing, so repeated calls never stack dialogs.
        if (loadingDialog?.isShowing == true) return

        CommonLoadingDialog(this).apply {
            loadingDialog = this
            setOnDismissListener(null)
            show()
        }

    }

    /**
     * 隐藏进度Dialog
     */
    fun hideLoadingDialog() {

        if (isDestroyed) return

        if (loadingDialog?.isShowing == true)
            DialogUtil.dismissDialog(loadingDialog)


        // Dropping the reference lets the next showLoadingDialog create a fresh dialog.
        loadingDialog?.apply {
            setOnDismissListener(null)
            loadingDialog = null
        }
    }
}

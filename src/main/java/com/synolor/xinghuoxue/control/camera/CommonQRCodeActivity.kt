/*
 * Hosts a camera fragment for QR scanning, with an animated scan line over it and a fallback
 * layout for when there is no permission. During view setup the activity first registers a layout
 * listener that sends the scan window's coordinates to the camera fragment. It then checks for a
 * camera and the CAMERA permission, and once permission is granted it adds the fragment and hides
 * the fallback. A decoded text containing "xiao100.com.integral" starts the card flow: claim
 * points by cardCodeId, fetch the card details, play TurnPointView's flip animation, then finish.
 * Any other result goes back to the caller as RESULT_OK with the "qrCodeResult" extra.
 */
package com.synolor.xinghuoxue.control.camera

import android.Manifest
import android.animation.Animator
import android.animation.ValueAnimator
import android.app.Activity
import android.content.Intent
import android.content.pm.ActivityInfo
import android.content.pm.PackageManager
import android.os.Bundle
import android.text.TextUtils
import android.view.View
import android.view.ViewGroup
import android.view.ViewTreeObserver
import android.view.animation.LinearInterpolator
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView
import android.widget.Toast
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import com.ft.sdk.garble.utils.TrackLog
import com.github.florent37.camerafragment.CameraFragment
import com.github.florent37.camerafragment.configuration.Configuration
import com.github.florent37.camerafragment.internal.utils.CameraHelper
import com.github.florent37.camerafragment.listeners.CameraFragmentResultAdapter
import com.synolor.common.base.view.activity.CommonActivity
import com.synolor.common.base.view.activity.constant.RequestCode
import com.synolor.common.network.bean.gf.CardDetailInfo
import com.synolor.common.network.bean.gf.GetCardPoint
import com.synolor.common.network.bean.gf.TotalStudentPointResp
import com.synolor.common.network.retrofit.BaseGfSubscriber
import com.synolor.common.network.retrofit.KRetrofitGf
import com.synolor.common.util.KLog
import com.synolor.common.util.XToast
import com.synolor.common.util.ext.gone
import com.synolor.common.util.ext.visible
import com.synolor.common.widget.titlebar.LImageRTextTitle
import com.synolor.framework.base.view.activity.BaseActivity
import com.synolor.framework.util.DisplayUtil
import com.synolor.framework.util.JumpPermissionManagement
import com.synolor.framework.widget.OnSingleClickListener
import com.synolor.xinghuoxue.R
import com.synolor.xinghuoxue.common.widget.TurnPointView
import com.synolor.xinghuoxue.control.tab.learn.wordexercise.widget.PermissionTipsDialog

/**
 * Des: 扫码Activity
 */
class CommonQRCodeActivity : CommonActivity() {

    /**
     * Null until startCamera creates it. It is cleared again when permission is denied, so every
     * use goes through a null check.
     */
    private var cameraFragment: CameraFragment? = null
    private var turnPointView: TurnPointView? = null

    /**
     * Removing the fragment releases the camera. Nulling the field also stops the layout listener
     * from sending coordinates to a detached fragment.
     */
    private fun removeCameraFragment() {
        cameraFragment?.let {
            supportFragmentManager.beginTransaction().remove(it).commit()
            cameraFragment = null
        }
    }

    /**
     * 是否需要初始化扫描区域坐标
     */
    private var needScanLocation = true
    private val titleText: String by lazy { intent?.getStringExtra("title") ?: "" }
    /**
     * The key is spelled "decription" here and in both start methods, so all three must change
     * together.
     */
    private val descriptionText: String by lazy { intent?.getStringExtra("decription") ?: "" }
    private var permissionDialog: PermissionTipsDialog? = null
    /**
     * Set true when a permission check starts and false when the request answers. Here it is only
     * read for logging in onResume.
     */
    private var permissionChecking: Boolean = true

    private lateinit var noPermissionJumpTv: TextView
    private lateinit var mNoPermissionLayout: View

    private val mOnSingleClickListener = object : OnSingleClickListener() {
        override fun onSingleClick(v: View?) {
            if (v != null) {
                // Both the back arrow and the hardware back button end the activity without
                // setting a result.
                if (v == findActionbarView().leftImageView) {
                    finishScan()
                } else if (v == noPermissionJumpTv) {
                    // Sends the user to system settings. Returning from there does not recheck the
                    // permission in the code here.
                    JumpPermissionManagement.GoToSetting(this@CommonQRCodeActivity)
                }
            }
        }
    }

    private val mFragmentResultListener = object : CameraFragmentResultAdapter() {
        override fun onCameraOpenSuccess() {
            //开启相机成功
            toggleScanAnimation(true)
        }


        override fun onQRCodeDecodeSuccessed(decodeResult: String?) {
            // Only integral-card codes are handled in this activity. A null or empty result falls
            // to the else branch.
            if (!TextUtils.isEmpty(decodeResult) && decodeResult!!.contains("xiao100.com.integral")) {
                handleScanResult(decodeResult)
            } else {
                // Results are returned unparsed, so the caller that started this activity for
                // RequestCode.CODE_SCAN_QRCODE does its own parsing.
                setResult(Activity.RESULT_OK, Intent().putExtra("qrCodeResult", decodeResult))
                finish()
            }
        }

        // Failed decodes are ignored here, and the activity stays open.
        override fun onQRCodeDecodeFailed(decodeResult: String?) {
        }
    }

    /**
     * 根据屏幕坐标系换算的坐标数组
     */
    private val rotatedLocation = IntArray(2)
    /**
     * Filled by the layout listener. For portrait, rotated holds the window position and screen
     * holds the same rectangle in landscape terms; for landscape the roles are reversed.
     */
    private val screenLocation = IntArray(2)

    /**
     * 扫描线动画
     */
    private var scanLineAnimator: ValueAnimator? = null
    private var scanAlphaAnimator: ValueAnimator? = null
    /**
     * Set once the scan window's position has been measured and passed to the fragment.
     */
    private var locationReady = false

    private fun finishScan() {
        finish()
    }

    override fun getStatisticTag(): String {
        return CommonQRCodeActivity::class.java.name
    }

    companion object {
        @JvmStatic
        fun start(fragment: Fragment, title: String?, description: String?) {
            val intent = Intent(fragment.context, CommonQRCodeActivity::class.java).apply {
                putExtra("title", title)
                putExtra("decription", description)
            }
            // The result comes back to this fragment's onActivityResult rather than to its host
            // activity.
            fragment.startActivityForResult(intent, RequestCode.CODE_SCAN_QRCODE)
        }

        @JvmStatic
        fun start(activity: Activity, title: String?, description: String?) {
            activity.startActivityForResult(Intent(activity, CommonQRCodeActivity::class.java).apply {
                putExtra("title", title)
                putExtra("decription", description)
            }, RequestCode.CODE_SCAN_QRCODE)

        }

    }

    override fun getContentViewId(): Int {
        return R.layout.activity_qrcode
    }

    /**
     * The layout listener must be in place before checkCameraPermission, because it keeps waiting
     * until both the layout has a width and cameraFragment exists, whichever comes last.
     */
    override fun initializeViews() {
        applyBarInsets()
        findActionbarView().setTitle(titleText)
        findDescribeTv().text = descriptionText
        mNoPermissionLayout = findViewById(R.id.camera_no_permission_layout)
        findViewById<TextView>(R.id.camera_no_permission_tips_text).text = "扫一扫需要开启相机权限"
        findViewById<TextView>(R.id.mContentTv).text = "允许访问即可扫描"
        noPermissionJumpTv = findViewById<View>(R.id.camera_no_permission_click_text) as TextView
        noPermissionJumpTv.text = "启用相机"
        // The layout listener is registered before checkCameraPermission creates the fragment. It
        // keeps firing until a layout pass sees both a measured width and a fragment, so the order
        // of the two is covered.
        initScanLocation()
        checkCameraPermission()

        turnPointView = findViewById<TurnPointView>(R.id.turn_point_view)
        turnPointView?.loadSource()
    }

    override fun onResume() {
        super.onResume()
        TrackLog.e("point", "onResume mPermissionChecking: ${permissionChecking}")

    }

    override fun setViewListeners() {
        findActionbarView().leftImageView.setOnClickListener(mOnSingleClickListener)
        noPermissionJumpTv.setOnClickListener(mOnSingleClickListener)
    }

    override fun onBackPressed() {
        finishScan()
    }

    override fun hasFragment(): Boolean {
        return true
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        if (savedInstanceState != null) {
            // Drops saved fragment state from both the support and the platform fragment managers.
            // This stops a restored activity from recreating the old CameraFragment before the
            // permission check has run again.
            savedInstanceState.remove("android:support:fragments")
        }
        if (savedInstanceState != null) {
            savedInstanceState.remove("android:fragments")
        }
        super.onCreate(savedInstanceState)
    }

    override fun initData(savedInstanceState: Bundle?) {

    }

    override fun isCutoutEnable(): Boolean {
        return true
    }

    private fun showNoCameraTips() {
        // Passing false shows the fallback layout, so a device without a camera sees the same
        // screen as when permission is denied.
        setNoPermissionVisible(false)
        XToast.show(this, R.string.camera_no_tips, null, Toast.LENGTH_LONG, 1)
    }

    private fun checkCameraPermission() {
        TrackLog.e("point", "checkPermission : ")
        // With neither a rear nor a front camera, no permission is requested at all.
        if (CameraHelper.hasRearCamera(this) || CameraHelper.hasFrontCamera(this)) {
            permissionChecking = true
            if (ContextCompat.checkSelfPermission(this, Manifest.permission.CAMERA) != PackageManager.PERMISSION_GRANTED) {
                // The request is issued first, and the explanation dialog is then shown over the
                // system prompt. Both result callbacks dismiss it.
                requestCameraPermission2()

                permissionDialog = PermissionTipsDialog(this)
                permissionDialog?.show()
                permissionDialog?.setContent("拍照权限使用说明", "用于扫描和拍照等功能的使用。")
            } else {
                startCamera()
            }
        } else {
            showNoCameraTips()
        }
    }

    private fun requestCameraPermission2() {
        getPermissions(arrayListOf<String>(Manifest.permission.CAMERA), RequestCode.PERMISSION_CODE_CAMERA,
            object : BaseActivity.PermissionResultListener {
                override fun onSuccess(permissions: MutableList<String>?) {
                    permissionDialog?.dismiss()
                    // The dialog is dismissed first, then the activity is checked, so a late
                    // callback after destruction starts nothing.
                    if (!isAlive) return
                    permissionChecking = false
                    startCamera()
                }

                override fun onFailed(grantedList: MutableList<String>?, deniedPermissions: MutableList<String>?) {
                    permissionDialog?.dismiss()
                    if (!isAlive) return
                    permissionChecking = false
                    handlePermissionDenied(deniedPermissions)
                }

            })
    }

    private fun handlePermissionDenied(deniedPermissions: List<String>?) {
        // Only CAMERA is requested, so the storage flags are only logged. The outcome is the same
        // whichever permission was denied: the fragment is removed and the fallback shown.
        val cameraDenied = deniedPermissions!!.indexOf(Manifest.permission.CAMERA) >= 0
        val storageReadDenied = deniedPermissions.indexOf(Manifest.permission.READ_EXTERNAL_STORAGE) >= 0
        val storageWriteDenied = deniedPermissions.indexOf(Manifest.permission.WRITE_EXTERNAL_STORAGE) >= 0
        val storageDenied = storageReadDenied || storageWriteDenied
        KLog.i(statisticTag, "cameraDenied: $cameraDenied  storageReadDenied:$storageReadDenied  storageWriteDenied:$storageWriteDenied  storageDenied:$storageDenied")
        removeCameraFragment()
        setNoPermissionVisible(false)
    }

    private fun startCamera() {
        TrackLog.e("point", "afterGetPermission : ")

        // The preview ratio is width over height, for example 1080 / 2340 ≈ 0.46 on a tall phone
        // held upright.
        val ratio = DisplayUtil.getDisplayWidth(this) * 1f / DisplayUtil.getDeviceHeight(this)
        val builder = Configuration.Builder()
        builder.setCamera(7)
                .setFlashMode(2)
                .setMediaQuality(13).setTargetRatio(ratio)
                .setPreviewSize(DisplayUtil.getDisplayWidth(this), DisplayUtil.getDeviceHeight(this))
                .setUsage(2)
        cameraFragment = CameraFragment.newInstance(builder.build())
        cameraFragment!!.setResultListener(mFragmentResultListener)
        // The fragment replaces anything already in mCameraLayout, so calling this twice leaves
        // only one camera fragment.
        supportFragmentManager.beginTransaction().replace(R.id.mCameraLayout, cameraFragment!!, "QRCodeFragment").commit()
        // Passing true hides the fallback layout because the camera is now live.
        setNoPermissionVisible(true)
    }

    private fun handleScanResult(result: String) {
        if (!TextUtils.isEmpty(result) && result.contains("cardCodeId=")) {
            // The text after the first "cardCodeId=" is taken, up to any later occurrence. For
            // example "…?cardCodeId=abc&x=1" gives "abc&x=1", and the trailing parameters are sent
            // along as part of the id.
            val cardCodeId = result.split("cardCodeId=")[1]
            loadCardPoint(cardCodeId)
            return
        }
        // An integral code without cardCodeId closes the scanner with no result set.
        XToast.show(this, "扫描结果为空", null)
        finish()
    }

    private fun initScanLocation() {
        TrackLog.e("point", "initScanLocation : ")

        if (!needScanLocation) return

        findCameraLayout().viewTreeObserver.addOnGlobalLayoutListener(object : ViewTreeObserver.OnGlobalLayoutListener {
            override fun onGlobalLayout() {
                // A pass with zero width, or one that runs before the fragment exists, leaves the
                // listener registered for the next pass.
                if (findCameraLayout().width > 0) {
                    cameraFragment?.let {
                        locationReady = true
                        findCameraLayout().viewTreeObserver.removeOnGlobalLayoutListener(this)
                        val location = IntArray(2)
                        // 获取截取区域和蒙版镂空区域，xy坐标
                        KLog.d(statisticTag, "left=${location[0]}\ntop=${location[1]}\nwidth=${findCameraLayout().width}\nheight=${findCameraLayout().height}")
                        findCameraLayout().getLocationInWindow(location)
                        // Portrait case: the window rectangle is sent as is, and also mirrored
                        // into landscape coordinates with width and height swapped. For example,
                        // displayWidth 1080, x 90 and width 900 give screenLocation[1] = 1080 − 90
                        // − 900 = 90.
                        if (requestedOrientation == ActivityInfo.SCREEN_ORIENTATION_PORTRAIT || requestedOrientation == ActivityInfo.SCREEN_ORIENTATION_SENSOR_PORTRAIT) {
                            // 竖屏的坐标
                            rotatedLocation[0] = location[0]
                            rotatedLocation[1] = location[1]
                            screenLocation[0] = rotatedLocation[1]
                            screenLocation[1] = DisplayUtil.getDisplayWidth(this@CommonQRCodeActivity) - rotatedLocation[0] - findCameraLayout().width
                            it.updateScanLocation(
                                    rotatedLocation[0], rotatedLocation[1],
                                    findCameraLayout().width, findCameraLayout().height,
                                    screenLocation[0], screenLocation[1],
                                    findCameraLayout().height, findCameraLayout().width)
                        } else {
                            // 横屏的坐标
                            screenLocation[0] = location[0]
                            screenLocation[1] = location[1]
                            // Landscape case: the rotated x is measured from the opposite edge.
                            // For example, displayHeight 2340, x 200 and width 900 give 2340 − 200
                            // − 900 = 1240.
                            rotatedLocation[0] = DisplayUtil.getDisplayHeight(this@CommonQRCodeActivity) - location[0] - findCameraLayout().width
                            rotatedLocation[1] = location[1]
                            it.updateScanLocation(
                                    screenLocation[0], screenLocation[1],
                                    findCameraLayout().height, findCameraLayout().width,
                                    rotatedLocation[0], rotatedLocation[1],
                                    findCameraLayout().width, findCameraLayout().height)
                        }
                    }
                }
            }
        })
    }

    /**
     * Set no permission layout visible state
     * @param enable true:Gone,false:Visible
     */
    private fun setNoPermissionVisible(enable: Boolean) {
        // The parameter has the inverted meaning: true hides the fallback and false shows it.
        if (enable) {
            mNoPermissionLayout.gone()
        } else {
            mNoPermissionLayout.visible()
        }
    }

    private fun toggleScanAnimation(start: Boolean) {
        // Cancelling first means a repeated onCameraOpenSuccess restarts the animation instead of
        // running two animators on the same view.
        scanLineAnimator?.cancel()
        scanAlphaAnimator?.cancel()
        if (start) {
            val activity = this
            // Keyframes are in dp and spread evenly over 1600 ms, so each of the 4 segments lasts
            // 400 ms. The first segment covers 117 dp and the others 86 dp, so the line moves
            // fastest at the top.
            scanLineAnimator = ValueAnimator.ofFloat(0f, 117f, 203f, 289f, 375f).apply {
                duration = 1600
                interpolator = LinearInterpolator()
                addUpdateListener {
                    activity.updateScanLineMargin(it)
                }
                repeatCount = ValueAnimator.INFINITE
            }
            // Nine values make 8 segments of 200 ms each: a 200 ms fade-in, 1200 ms fully visible,
            // then a 200 ms fade-out, in step with the line's sweep.
            scanAlphaAnimator = ValueAnimator.ofFloat(0f, 1f, 1f, 1f, 1f, 1f, 1f, 1f, 0f).apply {
                duration = 1600
                interpolator = LinearInterpolator()
                addUpdateListener {
                    activity.updateScanLineAlpha(it)
                }
                repeatCount = ValueAnimator.INFINITE
            }
            scanLineAnimator!!.addListener(object : Animator.AnimatorListener {
                override fun onAnimationRepeat(animation: Animator) {

                }

                override fun onAnimationCancel(animation: Animator) {
                    // Cancel is the only way these loops end, since both repeat forever.
                    scanLineAnimator?.apply {
                        removeAllListeners()
                    }
                }

                override fun onAnimationStart(animation: Animator) {
                }

                override fun onAnimationEnd(animation: Animator) {
                }
            })
            findScanIv().visible()
            scanLineAnimator!!.start()
            scanAlphaAnimator!!.start()
        } else {
            // Reached from onDestroy after the cancels above. It only drops the references.
            scanLineAnimator = null
            scanAlphaAnimator = null
        }
    }

    private fun updateScanLineMargin(it: ValueAnimator) {
        if (!isAlive) return
        val value = it.animatedValue as Float
        // The dp value is converted to pixels on every frame and written as topMargin, which moves
        // the line by re-laying it out.
        val margin = DisplayUtil.dp2px(this, value)
        val lp = findScanIv().layoutParams as ViewGroup.MarginLayoutParams
        lp.topMargin = margin
        findScanIv().layoutParams = lp
    }

    private fun updateScanLineAlpha(it: ValueAnimator) {
        if (!isAlive) return
        val value = it.animatedValue as Float
        findScanIv().alpha = value
    }

    override fun onDestroy() {
        // Animators are stopped before super.onDestroy so that no further update callbacks reach a
        // destroyed activity.
        toggleScanAnimation(false)
        super.onDestroy()
        turnPointView?.releaseSource()
    }

    private fun applyBarInsets() {
        val statusBarHeight = DisplayUtil.getStatusBarHeight(this)
        run {
            val lp = findActionbarView().layoutParams as ViewGroup.MarginLayoutParams
            // The status-bar height replaces the title bar's top margin. The description's bottom
            // margin, in contrast, is increased by the navigation-bar height.
            lp.topMargin = statusBarHeight
            findActionbarView().layoutParams = lp
        }
        run {
            val lp = findDescribeTv().layoutParams as ViewGroup.MarginLayoutParams
            lp.bottomMargin += DisplayUtil.getNavigationBarHeight(this)
        }
    }

    override fun isContentFillStatusbar() = true

    /**
     * 获取卡片信息并展示积分翻转动画
     */
    private fun getCardInfoAPI(cardCodeId: String) {
        val point = GetCardPoint(cardCodeId)

        addRetrofitSubscriber(KRetrofitGf.subscriberGf(KRetrofitGf.getInstance().gfXiaoHttpsService.gfCommomApi.getCardInfoAPI(point), object : BaseGfSubscriber<CardDetailInfo>() {
            override fun onNewSuccess(data: CardDetailInfo?) {
                data?.let {
                    if (TextUtils.isEmpty(it.point)) return
                    // The finish listener is set before showTurnView, so the activity closes only
                    // once the flip animation ends.
                    turnPointView?.setOnTurnFinishListener(object : TurnPointView.OnTurnFinishListener {
                        override fun onTurnFinish() {
                            finish()
                        }
                    })
                    turnPointView?.showTurnView(data)
                }
            }

            override fun onNewFailed(errCode: Int, msg: String, data: CardDetailInfo?, hasShowToast: Boolean) {
                // Unlike a failed claim, a failed card lookup keeps the activity open.
                XToast.show(this@CommonQRCodeActivity, msg, null)
            }
        }))
    }

    /**
     * 扫码领取卡积分
     */
    private fun loadCardPoint(cardCodeId: String) {
        // The claim response itself is not read. Success only chains into getCardInfoAPI with the
        // same id.
        val point = GetCardPoint(cardCodeId)

        addRetrofitSubscriber(KRetrofitGf.subscriberGf(KRetrofitGf.getInstance().gfXiaoHttpsService.gfCommomApi.getCardPointAPI(point), object : BaseGfSubscriber<TotalStudentPointResp>() {
            override fun onNewSuccess(data: TotalStudentPointResp?) {
                getCardInfoAPI(cardCodeId)
            }

            override fun onNewFailed(errCode: Int, msg: String, data: TotalStudentPointResp?, hasShowToast: Boolean) {
                XToast.show(this@CommonQRCodeActivity, msg, null)
                finish()
            }
        }))
    }

}

internal val CommonQRCodeActivity.mActionbarView: LImageRTextTitle
    get() = findViewById(R.id.mActionbarView)

internal val CommonQRCodeActivity.mCameraLayout: FrameLayout
    get() = findViewById(R.id.mCameraLayout)

internal val CommonQRCodeActivity.mDescribeTv: TextView
    get() = findViewById(R.id.mDescribeTv)

internal val CommonQRCodeActivity.mScanIv: ImageView
    get() = findViewById(R.id.mScanIv)

internal fun CommonQRCodeActivity.findActionbarView(): LImageRTextTitle = mActionbarView

internal fun CommonQRCodeActivity.findCameraLayout(): FrameLayout = mCameraLayout

internal fun CommonQRCodeActivity.findDescribeTv(): TextView = mDescribeTv

internal fun CommonQRCodeActivity.findScanIv(): ImageView = mScanIv

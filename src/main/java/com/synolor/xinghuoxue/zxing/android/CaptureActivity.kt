/*
 * Hosts a camera fragment sized to the screen and closes the activity with the first non-empty
 * text the fragment decodes. initializeViews builds the camera configuration, attaches the result
 * listener and places the fragment in the zxing_capture_camera container. setViewListeners makes
 * the title's left image close the screen.
 */
package com.synolor.xinghuoxue.zxing.android

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.text.TextUtils
import com.github.florent37.camerafragment.CameraFragment
import com.github.florent37.camerafragment.configuration.Configuration
import com.github.florent37.camerafragment.listeners.CameraFragmentResultAdapter
import com.synolor.common.base.view.activity.CommonActivity
import com.synolor.common.widget.titlebar.LImageRTextTitle
import com.synolor.framework.util.DisplayUtil
import com.synolor.xinghuoxue.R

/**
 * 扫一扫：相机预览里识别二维码（ZXing 解码），把结果以 "qrCodeResult" 返回给启动者。
 * Started for a result with the camera permission already granted; back returns RESULT_CANCELED.
 */
class CaptureActivity : CommonActivity() {

    /**
     * Holds the fragment that initializeViews puts into the container.
     */
    private var cameraFragment: CameraFragment? = null

    override fun getContentViewId(): Int {
        return R.layout.zxing_activity_capture
    }

    override fun getStatisticTag(): String {
        return "CaptureActivity"
    }

    override fun hasFragment(): Boolean {
        return true
    }

    override fun initData(savedInstanceState: Bundle?) {
    }

    override fun initializeViews() {
        findViewById<LImageRTextTitle>(R.id.zxing_capture_title).setTitle(getString(R.string.zxing_capture_title))
        val builder = Configuration.Builder()
        // The target ratio is display width over device height; the 1f makes it a float division,
        // so 1080 by 2340 gives about 0.46 instead of integer 0. The preview size uses the same
        // two numbers, so the preview has the screen's shape.
        builder.setCamera(7)
            .setFlashMode(2)
            .setMediaQuality(13)
            .setTargetRatio(DisplayUtil.getDisplayWidth(this) * 1f / DisplayUtil.getDeviceHeight(this))
            .setPreviewSize(DisplayUtil.getDisplayWidth(this), DisplayUtil.getDeviceHeight(this))
            .setUsage(2)
        val fragment = CameraFragment.newInstance(builder.build())
        fragment.setResultListener(object : CameraFragmentResultAdapter() {
            override fun onQRCodeDecodeSuccessed(decodeResult: String?) {
                // A null or empty decode leaves the activity open rather than returning an empty
                // result.
                if (TextUtils.isEmpty(decodeResult)) {
                    return
                }
                // setResult has to come before finish so that the caller's onActivityResult gets
                // RESULT_OK with the text under EXTRA_RESULT.
                setResult(Activity.RESULT_OK, Intent().putExtra(EXTRA_RESULT, decodeResult))
                finish()
            }
        })
        cameraFragment = fragment
        // The tag "CaptureFragment" names the fragment in the manager; commit is asynchronous, so
        // the fragment attaches after this method returns.
        supportFragmentManager.beginTransaction().replace(R.id.zxing_capture_camera, fragment, "CaptureFragment").commit()
    }

    override fun setViewListeners() {
        findViewById<LImageRTextTitle>(R.id.zxing_capture_title).leftImageView.setOnClickListener { finish() }
    }

    companion object {
        /** The decoded text in the result intent. */
        const val EXTRA_RESULT = "qrCodeResult"
    }
}

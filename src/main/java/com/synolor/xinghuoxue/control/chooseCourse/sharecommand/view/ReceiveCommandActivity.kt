/*
 * Displays a received share command: start puts a ChooseCourseShareInfo in the intent, initData
 * reads it, and initializeViews fills the texts and loads the picture with Glide. Tapping view
 * details opens shareUrl in ChooseCourseCommonWebActivity and finishes, while close only finishes.
 * onNewIntent replaces shareInfo and reruns initializeViews, so texts and picture refresh in a
 * running instance. As on the share screen, the root view is scaled to a 360dp design width and
 * finish plays the exit animation.
 */
package com.synolor.xinghuoxue.control.chooseCourse.sharecommand.view

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.graphics.drawable.Drawable
import android.os.Bundle
import android.view.View
import android.view.ViewTreeObserver
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.synolor.common.base.view.activity.CommonActivity
import com.synolor.common.glide.GlideLoader
import com.synolor.common.glide.ImageLoadListener
import com.synolor.common.network.bean.response.chooseCourse.ChooseCourseShareInfo
import com.synolor.framework.util.DisplayUtil
import com.synolor.framework.widget.OnSingleClickListener
import com.synolor.xinghuoxue.R
import com.synolor.xinghuoxue.control.chooseCourse.common.ChooseCourseCommonWebActivity

/**
 * 接收分享口令
 */
class ReceiveCommandActivity : CommonActivity() {
    /**
     * Null until initData; it stays null if the extra is absent, and then the texts are left unset
     * and the details button does nothing.
     */
    private var shareInfo: ChooseCourseShareInfo? = null
    private val mSingleClickListener: OnSingleClickListener = object : OnSingleClickListener() {
        override fun onSingleClick(v: View) {
            if (v == getCloseIV(this@ReceiveCommandActivity)) {
                finish()
            } else if (v == getViewDetailsTV(this@ReceiveCommandActivity) && shareInfo != null) {
                ChooseCourseCommonWebActivity.startWithUrl(
                        this@ReceiveCommandActivity,
                        shareInfo?.shareUrl, false
                )
                // Finished right after launching the web page, so this screen does not remain
                // behind it.
                finish()
            }
        }
    }

    override fun finish() {
        super.finish()
        // Runs after super.finish so the exit animation replaces the default close transition.
        overridePendingTransition(0, R.anim.choose_course_activity_command_share_exit)
    }

    override fun getContentViewId(): Int = R.layout.course_choose_activity_receive_command

    override fun getStatisticTag(): String = "ReceiveCommandActivity"

    override fun hasFragment(): Boolean = false

    override fun initData(savedInstanceState: Bundle?) {
        val intent = intent
        if (intent != null) {
            shareInfo = intent.getParcelableExtra("shareInfo")
        }
    }

    override fun initializeViews() {
        // Each call, including the one from onNewIntent, registers a new one-shot listener, and
        // the scale is assigned rather than multiplied, so repeated calls do not compound it.
        getRootView(this)?.let {rootView->
            rootView.viewTreeObserver.addOnGlobalLayoutListener(object : ViewTreeObserver.OnGlobalLayoutListener {
                override fun onGlobalLayout() {
                    rootView.viewTreeObserver.removeOnGlobalLayoutListener(this)
                    // Same 360dp design-width scaling as the share screen, e.g. a 1080px screen at
                    // density 3 gives 1080 / 1080 = 1.0.
                    val scale = DisplayUtil.getDisplayWidth(this@ReceiveCommandActivity) * 1.0f /
                            DisplayUtil.dp2px(this@ReceiveCommandActivity, 360f)
                    rootView.scaleX = scale
                    rootView.scaleY = scale
                }
            })
        }

        // All texts and the picture come from shareInfo, so nothing is filled when it is null.
        if (shareInfo != null) {
            getTextTV(this).text = shareInfo?.shareText
            getContentTV(this).text = shareInfo?.shareContent
            getViewDetailsTV(this).text = shareInfo?.shareBtnText
            // Loads with DiskCacheStrategy.RESOURCE, and the picture view is only updated inside
            // the completion callback.
            GlideLoader.get(this).loadImage(shareInfo?.shareImgUrl, DiskCacheStrategy.RESOURCE, object :
                    ImageLoadListener {
                override fun onComplete(loadedDrawable: Drawable?, uri: String?): Boolean {
                    loadedDrawable?.let { drawable ->
                        getPicIV(this@ReceiveCommandActivity).setWidthDHeight(drawable.intrinsicWidth.toFloat() / drawable.intrinsicHeight)
                        getPicIV(this@ReceiveCommandActivity).setImageDrawable(drawable)
                    }
                    return true
                }

                // Load failures are ignored, leaving the picture view as it was.
                override fun onException(e: Exception?, uri: String?): Boolean {
                    return true
                }
            })
        }

    }

    override fun isContentFillStatusbar(): Boolean = true

    override fun isCutoutEnable(): Boolean = true

    override fun onNewIntent(intent: Intent) {
        super.onNewIntent(intent)
        shareInfo = intent.getParcelableExtra("shareInfo")
        // setViewListeners is not rerun here; the click listener reads shareInfo at click time, so
        // it already uses the new value.
        initializeViews()
    }

    override fun setViewListeners() {
        getViewDetailsTV(this).setOnClickListener(mSingleClickListener)
        getCloseIV(this).setOnClickListener(mSingleClickListener)
    }


    companion object {
        @JvmStatic
        fun start(context: Context, courseShareInfo: ChooseCourseShareInfo) {
            val intent = Intent(context, ReceiveCommandActivity::class.java)
            intent.putExtra("shareInfo", courseShareInfo)
            // A non-Activity context needs FLAG_ACTIVITY_NEW_TASK to start an activity, and it
            // gets no enter animation because overridePendingTransition belongs to Activity.
            if(context !is Activity){
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                context.startActivity(intent)
            }else{
                context.startActivity(intent)
                context.overridePendingTransition(R.anim.choose_course_activity_command_share_enter, 0)
            }
        }
    }
}

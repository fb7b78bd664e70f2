/*
 * Shows a point-reward card. onCreate plays the first Lottie animation and sound and sets the
 * points text. On failure it shows a toast after 500 ms; on success it loads the card GIF and
 * schedules a timed sequence at 500, 1160, 1280, 1360, 1480 and 1600 ms. The single mediaPlayer
 * field is shared by onCreate, playSuccessAnimation and onStop: each new sound replaces the field,
 * and onStop releases whichever is current. Only the close button ends the dialog, by animating
 * the content out, dismissing after 800 ms and then calling mOnDismissListener.
 */
package com.synolor.xinghuoxue.control.me

import android.animation.ObjectAnimator
import android.annotation.SuppressLint
import android.app.Dialog
import android.content.Context
import android.media.MediaPlayer
import android.os.Bundle
import android.os.Handler
import android.view.Gravity
import android.view.View
import android.view.WindowManager
import android.view.animation.Animation
import android.view.animation.AnimationUtils
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import com.airbnb.lottie.LottieAnimationView
import com.bumptech.glide.Glide
import com.ft.sdk.FTAutoTrack
import com.synolor.common.util.FileUrlUtils
import com.synolor.common.util.XToast
import com.synolor.framework.BaseApplication
import com.synolor.xinghuoxue.R

/**
 * @ description 获取积分弹窗
 */
class IntegralDialog(
    context: Context,
    private val point: String,
    private val imgUrl: String,
    private val success: Boolean,
    private val errorMsg: String,
) : Dialog(context, R.style.modify_materail_dialog_style2) {
    private var cardImage: ImageView? = null
    private var closeButton: ImageView? = null
    private var contentLayout: LinearLayout? = null
    private var pointLayout: LinearLayout? = null
    private var pointText: TextView? = null
    private var animationView: LottieAnimationView? = null
    private var mediaPlayer: MediaPlayer? = null

    /**
     * Kept apart from Dialog's own dismiss listener. In this class it is called only on the
     * close-button path, so any other dismissal does not notify it.
     */
    var mOnDismissListener: OnDismissListener? = null // 增加监听器


    @SuppressLint("SetTextI18n")
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.dialog_integral)

        // 设置对话框属性
        setCancelable(false) // 点击对话框外部无法关闭
        setCanceledOnTouchOutside(false)

        // 设置对话框全屏
        window?.apply {
            setGravity(Gravity.CENTER)
            // Width matches the parent and height is the display height, so the window covers the
            // whole screen.
            val layoutParams = attributes
            layoutParams.width = WindowManager.LayoutParams.MATCH_PARENT
            val windowManger = this@IntegralDialog.context.getSystemService(Context.WINDOW_SERVICE) as WindowManager
            val display = windowManger.defaultDisplay
            layoutParams.height = display.height
            attributes = layoutParams
        }

        // 初始化视图
        cardImage = findViewById(R.id.ivCard)
        closeButton = findViewById(R.id.close)
        contentLayout = findViewById(R.id.ll_content)
        pointLayout = findViewById(R.id.ll_point)
        pointText = findViewById(R.id.tv_point)
        animationView = findViewById(R.id.animation_view)

        // 播放 Lottie 动画
        animationView?.setAnimation("data.json")
        animationView?.playAnimation()
        // 播放第一段音效
        mediaPlayer = MediaPlayer.create(BaseApplication.getApplication(), R.raw.point_card1)
        mediaPlayer?.start()

        // 设置积分值
        pointText?.text = "积分+$point"


        // On failure, the toast appears after 500 ms and the card animations are skipped.
        if (!success) {
            Handler().postDelayed({XToast.show(context,errorMsg,null)},500)
        } else {
            // cardImage!! requires the layout to contain ivCard. The GIF loads from the URL that
            // FileUrlUtils builds from imgUrl.
            Glide.with(context).asGif().load(FileUrlUtils.getFileUrl(imgUrl)).into(cardImage!!)

            // 播放卡片自动翻转动画
            // 在500毫秒后翻转卡片，并播放第二段音效
            Handler().postDelayed({ playSuccessAnimation() }, 500)
            // 显示卡片中心缩小动画
            Handler().postDelayed({ playCardInAnimation2() }, 1160)
            // 显示卡片中心缩小动画后上移
            Handler().postDelayed({ playCardInAnimation3() }, 1280)
            // 显示飘出积分
            Handler().postDelayed({ playPointTextAnimation() }, 1360)
            // 显示飘出积分
            Handler().postDelayed({ playPointTextAnimation2() }, 1480)
            // 显示飘出积分,接近详情
            Handler().postDelayed({ playPointTextAnimation3() }, 1600)
        }


        // 关闭按钮事件
        closeButton?.setOnClickListener {
            FTAutoTrack.trackViewOnClick(it)
            val cardOutAnimation = AnimationUtils.loadAnimation(context, R.anim.point_card_out)
            cardOutAnimation.fillAfter = true
            contentLayout?.startAnimation(cardOutAnimation)
            contentLayout?.visibility = View.GONE

            pointText?.visibility = View.GONE

            // The 800 ms delay lets the out animation run before dismiss. Dismissing stops the
            // dialog, so onStop releases the current player, and only then is the listener
            // notified.
            Handler().postDelayed({
                dismiss() // 关闭对话框
                mOnDismissListener?.onDismiss() // 通知监听器对话框已关闭
            }, 800)
        }
    }

    /**
     * Clearing the field after release keeps playSuccessAnimation from touching a released player.
     */
    override fun onStop() {
        super.onStop()
        mediaPlayer?.release()
        mediaPlayer = null
    }

    /**
     * Runs at 500 ms. It switches the Lottie animation, scales the card in, and flips it from 270°
     * (edge-on) to 360° (face-on) over 660 ms. The flip therefore ends at 500 + 660 = 1160 ms,
     * exactly when playCardInAnimation2 starts.
     */
    private fun playSuccessAnimation() {
        // 切换 Lottie 动画到第二段
        animationView?.setAnimation("data2.json")
        animationView?.playAnimation()
        // 卡片中心放大
        val cardInAnimation = AnimationUtils.loadAnimation(context, R.anim.point_card_in)
        cardInAnimation.fillAfter = true
        cardImage?.startAnimation(cardInAnimation)

        // 翻转卡片（270度到360度）
        val flipAnimator = ObjectAnimator.ofFloat(cardImage, "rotationY", 270f, 360f)
        flipAnimator.duration = 660
        flipAnimator.start() // 启动翻转动画

        // 显示内容布局
        contentLayout?.visibility = View.VISIBLE
        // 播放第二段音效
        // A first sound still playing is released when it completes, so it is not cut short.
        mediaPlayer?.let { first -> if (first.isPlaying) first.setOnCompletionListener { it.release() } else first.release() }
        // The new player replaces the field, so onStop releases this second sound.
        mediaPlayer = MediaPlayer.create(BaseApplication.getApplication(), R.raw.point_card2)
        mediaPlayer?.start()
    }

    /**
     * Each startAnimation on cardImage replaces the previous one. fillAfter keeps the card at the
     * last frame, so the next stage starts from there; playCardInAnimation3 follows 120 ms later.
     */
    private fun playCardInAnimation2() {
        val cardInAnimation = AnimationUtils.loadAnimation(context, R.anim.point_card_in2)
        cardInAnimation.fillAfter = true
        cardImage?.startAnimation(cardInAnimation)
    }

    private fun playCardInAnimation3() {
        val cardInAnimation = AnimationUtils.loadAnimation(context, R.anim.point_card_in3)
        cardInAnimation.fillAfter = true
        cardImage?.startAnimation(cardInAnimation)
    }

    /**
     * The three point-text stages run on pointLayout at 1360, 1480 and 1600 ms. Each replaces the
     * previous animation and keeps its end state through fillAfter.
     */
    private fun playPointTextAnimation() {
        val cardInAnimation = AnimationUtils.loadAnimation(context, R.anim.point_text_in)
        cardInAnimation.fillAfter = true
        pointLayout?.startAnimation(cardInAnimation)
        pointLayout?.visibility = View.VISIBLE
    }

    private fun playPointTextAnimation2() {
        val cardInAnimation = AnimationUtils.loadAnimation(context, R.anim.point_text_in2)
        cardInAnimation.fillAfter = true
        pointLayout?.startAnimation(cardInAnimation)
        pointLayout?.visibility = View.VISIBLE
    }

    private fun playPointTextAnimation3() {
        val cardInAnimation = AnimationUtils.loadAnimation(context, R.anim.point_text_in3)
        cardInAnimation.fillAfter = true
        pointLayout?.startAnimation(cardInAnimation)
        pointLayout?.visibility = View.VISIBLE
    }


    interface OnDismissListener {
        fun onDismiss()
    }

    // 设置监听器
    fun setOnDismissListener(onDismissListener: OnDismissListener) {
        this.mOnDismissListener = onDismissListener
    }
}

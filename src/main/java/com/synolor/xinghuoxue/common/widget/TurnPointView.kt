/*
 * Shows a point-reward turntable overlay. `loadSource` decodes four SVGA assets in the background
 * into `svgaCache` and preloads the sounds. `showTurnView` checks that the cache is ready, maps
 * the point value to a stop frame, loads the card image and starts `playPointScale`. That chain
 * pops the card in, then hides it after a delay and reveals the turntable with the start and close
 * buttons. A start click spins the turntable until `pointFrame`, where it pauses and shows the
 * result, while a close click notifies the listener and resets everything. `releaseSource` cancels
 * the coroutine scope, so it must be the last call.
 */
package com.synolor.xinghuoxue.common.widget

import android.animation.Animator
import android.animation.AnimatorSet
import android.animation.ObjectAnimator
import android.animation.PropertyValuesHolder
import android.annotation.SuppressLint
import android.content.Context
import android.os.Handler
import android.os.Looper
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.animation.AccelerateDecelerateInterpolator
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView
import android.widget.Toast
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.ft.sdk.FTAutoTrack
import com.ft.sdk.garble.utils.TrackLog
import com.opensource.svgaplayer.SVGACallback
import com.opensource.svgaplayer.SVGADrawable
import com.opensource.svgaplayer.SVGAImageView
import com.opensource.svgaplayer.SVGAParser
import com.opensource.svgaplayer.SVGAVideoEntity
import com.synolor.common.glide.GlideLoader
import com.synolor.common.network.bean.gf.CardDetailInfo
import com.synolor.common.util.FileUrlUtils
import com.synolor.framework.util.ViewUtil
import com.synolor.xinghuoxue.R
import com.synolor.xinghuoxue.util.SoundUtils
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.cancel
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import kotlin.coroutines.resume
import kotlin.coroutines.resumeWithException
import kotlin.coroutines.suspendCoroutine

class TurnPointView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {
    /**
     * Runs SVGA decoding off the main thread. `SupervisorJob` keeps one failed decode from
     * cancelling the other loads. Once `releaseSource` cancels this scope, later `loadSource`
     * calls launch nothing, so the cache can no longer be refilled.
     */
    private val scope = CoroutineScope(Dispatchers.IO + SupervisorJob())

    /**
     * Holds decoded SVGA entities keyed by asset file name. Entries are written only on the main
     * thread, the same thread where `showTurnView` and the animation callbacks read them.
     */
    private val svgaCache = mutableMapOf<String, SVGAVideoEntity>()
    /**
     * Holds the turntable frame at which the spin pauses. `showTurnView` sets it from
     * `pointToFrame`, and a null value means the point value has no frame, which aborts the show.
     */
    private var pointFrame: Int? = 0
    /**
     * Posts to the main looper and carries only the delayed `hideCard` call. Clearing all of its
     * callbacks in `resetView` stops a pending hide from firing after close.
     */
    private val handler = Handler(Looper.getMainLooper())

    private val colouredRibbonView: SVGAImageView?
    private val bgView: SVGAImageView?
    private val scaleView: SVGAImageView?
    private val turntableView: SVGAImageView?
    private val resultLayout: View?
    private val pointResultText: TextView?
    private val cardImage: ImageView?
    private val topCardImage: ImageView?
    private val startTurnImage: ImageView?
    private val closeImage: ImageView?

    private var resultAnimSet: AnimatorSet? = null
    /**
     * Like `resultAnimSet` and `cardAnimSet`, this animator is built lazily on first use and then
     * reused on every later show.
     */
    private var cardHideAnimSet: AnimatorSet? = null
    private var topCardFadeAnimator: ObjectAnimator? = null
    private var cardAnimSet: AnimatorSet? = null

    private var turnFinishListener: OnTurnFinishListener? = null

    /**
     * Guards the start button so repeated taps during a spin start only one spin. `resetView`
     * clears it again.
     */
    private var started = false

    init {
        val view = LayoutInflater.from(context).inflate(R.layout.view_turn_point, this)
        colouredRibbonView = view.findViewById(R.id.svga_imageview_coloured_ribbon)
        bgView = view.findViewById(R.id.svga_imageview_bg)
        scaleView = view.findViewById(R.id.svga_imageview_scale)
        turntableView = view.findViewById(R.id.svga_imageview_turntable)
        resultLayout = view.findViewById(R.id.layout_point_result)
        pointResultText = view.findViewById(R.id.tx_point_result)
        cardImage = view.findViewById(R.id.iv_card)
        topCardImage = view.findViewById(R.id.iv_top_card)
        startTurnImage = view.findViewById(R.id.iv_start_turn)
        closeImage = view.findViewById(R.id.iv_close)
        // Notifies the listener before resetting, so the listener sees the view while it is still
        // visible.
        closeImage?.setOnClickListener {
            FTAutoTrack.trackViewOnClick(it)
            turnFinishListener?.onTurnFinish()
            resetView()
        }
        startTurnImage?.setOnClickListener {
            FTAutoTrack.trackViewOnClick(it)
            if (!started) {
                started = true
                // Installs a fresh callback on each spin, so the spin compares frames against the
                // `pointFrame` set by the most recent `showTurnView`.
                turntableView?.callback = object : SVGACallback {
                    override fun onPause() {}

                    override fun onFinished() {}

                    override fun onRepeat() {}

                    override fun onStep(frame: Int, percentage: Double) {
                        // Compares the current frame with the target. For a point value of 5,
                        // `pointFrame` is 60, so the turntable pauses on frame 60 instead of
                        // playing to its end.
                        if (frame == pointFrame) {
                            turntableView?.pauseAnimation()
                            // The ribbon effect is optional: if its asset failed to decode, the
                            // result text still shows, just without the ribbon.
                            val entity = svgaCache["coloured_ribbon.svga"]
                            entity?.let {
                                colouredRibbonView?.visibility = View.VISIBLE
                                colouredRibbonView?.loops = 1
                                colouredRibbonView?.clearsAfterStop = true
                                colouredRibbonView?.setImageDrawable(SVGADrawable(entity))
                                colouredRibbonView?.startAnimation()
                            }
                            SoundUtils.playSound(context, R.raw.turn_finish)
                            // Keeps its layout space (INVISIBLE) but can't be tapped again during
                            // the result.
                            startTurnImage?.visibility = View.INVISIBLE
                            showResultAnimation()
                        }
                    }
                }
                SoundUtils.playSound(context, R.raw.turn_start)
                // `loops` was set to 1 in `playPointScale`, so the spin runs a single pass and
                // must reach `pointFrame` within it.
                turntableView?.startAnimation()
            }
        }
    }

    /**
     * Returns every child to GONE and stops all SVGA players with clearing. It also drops the
     * pending hide and re-arms the start button, so the next `showTurnView` begins from a blank
     * state.
     */
    private fun resetView() {
        visibility = View.GONE
        colouredRibbonView?.visibility = View.GONE
        bgView?.visibility = View.GONE
        scaleView?.visibility = View.GONE
        turntableView?.visibility = View.GONE
        resultLayout?.visibility = View.GONE
        cardImage?.visibility = View.GONE
        topCardImage?.visibility = View.GONE
        startTurnImage?.visibility = View.GONE
        closeImage?.visibility = View.GONE
        // Of the cached animator sets, only the card pop-in is cancelled here, which keeps its end
        // listener from scheduling `hideCard` after a close. A cancelled AnimatorSet still runs
        // its end listeners, so that listener's postDelayed can fire here; the
        // `removeCallbacksAndMessages` on the next line clears that post.
        cardAnimSet?.cancel()
        handler.removeCallbacksAndMessages(null)
        bgView?.stopAnimation(true)
        colouredRibbonView?.stopAnimation(true)
        scaleView?.stopAnimation(true)
        turntableView?.stopAnimation(true)
        started = false
    }

    /**
     * Plays the shrink sound and runs scale 1→0 and alpha 1→0 together over 800 ms. When both
     * finish, the card is removed and the top card and buttons appear.
     */
    private fun hideCard() {
        SoundUtils.playSound(context, R.raw.turn_minification)
        if (cardHideAnimSet == null) {
            // 卡片缩小并淡出
            val scaleX = ObjectAnimator.ofPropertyValuesHolder(cardImage,
                PropertyValuesHolder.ofFloat("scaleX", 1f, 0f),
                PropertyValuesHolder.ofFloat("scaleY", 1f, 0f)
            )
            scaleX.duration = 800
            scaleX.interpolator = AccelerateDecelerateInterpolator()
            val alpha = ObjectAnimator.ofFloat(cardImage, "alpha", 1f, 0f)
            alpha.duration = 800
            alpha.interpolator = AccelerateDecelerateInterpolator()
            cardHideAnimSet = AnimatorSet().apply {
                addListener(object : Animator.AnimatorListener {
                    override fun onAnimationStart(animation: Animator) {}

                    // Only here do the start and close buttons become visible, so the user can't
                    // spin until the card has left the screen.
                    override fun onAnimationEnd(animation: Animator) {
                        cardImage?.visibility = View.GONE
                        startTurnImage?.visibility = View.VISIBLE
                        closeImage?.visibility = View.VISIBLE
                        showTopCard()
                    }

                    override fun onAnimationCancel(animation: Animator) {}

                    override fun onAnimationRepeat(animation: Animator) {}

                })
                playTogether(
                    scaleX,
                    alpha
                )
            }
        }
        cardHideAnimSet?.start()
    }

    /**
     * Bridges `SVGAParser`'s callback into a suspend call. `onComplete` resumes with the entity,
     * and `onError` resumes with an exception that names the file, which `loadSvga` catches.
     */
    private suspend fun decodeSvga(context: Context, fileName: String) =
        suspendCoroutine<SVGAVideoEntity?> {
            SVGAParser(context).decodeFromAssets(
                fileName,
                object : SVGAParser.ParseCompletion {
                    override fun onComplete(videoItem: SVGAVideoEntity) {
                        it.resume(videoItem)
                    }

                    override fun onError() {
                        it.resumeWithException(Exception("Failed to decode SVGA file: $fileName"))
                    }
                },
            )
        }

    /**
     * Fire-and-forget: failures are only logged, and the file simply stays missing from the cache.
     * A missing turntable or scale asset later makes `showTurnView` show its "loading" toast.
     */
    private fun loadSvga(context: Context, fileName: String) {
        scope.launch {
            try {
                decodeSvga(context, fileName)?.let {
                    // Switches to the main thread so the map is never mutated on an IO thread.
                    withContext(Dispatchers.Main) {
                        svgaCache[fileName] = it
                    }
                }
            } catch (e: Exception) {
                TrackLog.e("loadSvga", "${e.message}")
            }
        }
    }

    // 积分对应转盘停下的帧
    private fun pointToFrame(point: Int?) =
        when (point) {
            1 -> 54
            2 -> 57
            5 -> 60
            10 -> 63
            15 -> 66
            20 -> 69
            else -> null
        }

    /**
     * Does nothing if `point_scale.svga` isn't cached. It plays the blow-up and shrink sounds
     * together, then runs the scale effect once. The callbacks of that effect drive both the card
     * pop-in and the turntable setup.
     */
    private fun playPointScale() {
        val entity = svgaCache["point_scale.svga"]
        entity?.let {
            SoundUtils.playSound(context, R.raw.turn_blow_up)
            SoundUtils.playSound(context, R.raw.turn_minification)
            scaleView?.visibility = View.VISIBLE
            scaleView?.setImageDrawable(SVGADrawable(it))
            scaleView?.clearsAfterStop = true
            scaleView?.loops = 1
            scaleView?.callback = object : SVGACallback {
                override fun onPause() {}

                // When the scale effect ends, the looping background starts if it is cached, and
                // the turntable is prepared but not spun.
                override fun onFinished() {
                    scaleView?.visibility = View.GONE
                    scaleView?.stopAnimation()
                    val background = svgaCache["turntable_bg.svga"]
                    background?.let {
                        bgView?.visibility = View.VISIBLE
                        // The background repeats up to 500 passes, or until `resetView` stops it.
                        bgView?.loops = 500
                        bgView?.clearsAfterStop = true
                        bgView?.setImageDrawable(SVGADrawable(background))
                        bgView?.startAnimation()
                    }
                    val entity = svgaCache["turntable.svga"]
                    entity?.let {
                        turntableView?.visibility = View.VISIBLE
                        turntableView?.loops = 1
                        val drawable = SVGADrawable(entity)
                        drawable.scaleType = ImageView.ScaleType.FIT_CENTER
                        turntableView?.setImageDrawable(drawable)
                        // Shows the first frame without playing, so the wheel is visible and still
                        // until the start button is tapped.
                        turntableView?.stepToFrame(0, false)
                    }
                }

                override fun onRepeat() {}

                override fun onStep(frame: Int, percentage: Double) {
                    // Starts the card pop-in partway through the scale effect, at frame 10, so the
                    // two overlap rather than run back to back.
                    if (frame == 10)
                        showCardAnimation()
                }

            }
            scaleView?.startAnimation()
        }
    }

    /**
     * Scales the result layout 0→1.05→0.95→1 in sequence (550 + 250 + 250 = 1050 ms) for an
     * overshoot-and-settle pop. The set is built once and replayed on later spins.
     */
    private fun showResultAnimation() {
        if (resultAnimSet == null) {
            val scale1 = ObjectAnimator.ofPropertyValuesHolder(
                resultLayout,
                PropertyValuesHolder.ofFloat("scaleX", 0f, 1.05f),
                PropertyValuesHolder.ofFloat("scaleY", 0f, 1.05f)
            )
            scale1.duration = 550
            scale1.interpolator = AccelerateDecelerateInterpolator()

            val scale2 = ObjectAnimator.ofPropertyValuesHolder(
                resultLayout,
                PropertyValuesHolder.ofFloat("scaleX", 1.05f, 0.95f),
                PropertyValuesHolder.ofFloat("scaleY", 1.05f, 0.95f)
            )
            scale2.duration = 250
            scale2.interpolator = AccelerateDecelerateInterpolator()

            val scale3 = ObjectAnimator.ofPropertyValuesHolder(
                resultLayout,
                PropertyValuesHolder.ofFloat("scaleX", 0.95f, 1f),
                PropertyValuesHolder.ofFloat("scaleY", 0.95f, 1f)
            )
            scale3.duration = 250
            scale3.interpolator = AccelerateDecelerateInterpolator()

            resultAnimSet = AnimatorSet().apply {
                addListener(object : Animator.AnimatorListener {
                    // The layout becomes visible only when the pop starts, since `resetView` left
                    // it GONE.
                    override fun onAnimationStart(animation: Animator) {
                        resultLayout?.visibility = View.VISIBLE
                    }

                    override fun onAnimationEnd(animation: Animator) {
                    }

                    override fun onAnimationCancel(animation: Animator) {}

                    override fun onAnimationRepeat(animation: Animator) {}

                })
                playSequentially(
                    scale1,
                    scale2,
                    scale3
                )
            }
        }
        resultAnimSet?.start()
    }

    /**
     * Hides the top card first; the fade listener makes it visible again at fade start. Fading
     * alpha 0→1 over 1000 ms means each replay begins fully transparent.
     */
    private fun showTopCard() {
        topCardImage?.visibility = View.GONE
        if (topCardFadeAnimator == null) {
            topCardFadeAnimator = ObjectAnimator.ofFloat(topCardImage, "alpha", 0f, 1f)
            topCardFadeAnimator?.duration = 1000
            topCardFadeAnimator?.interpolator = AccelerateDecelerateInterpolator()
            topCardFadeAnimator?.addListener(object : Animator.AnimatorListener {
                override fun onAnimationStart(animation: Animator) {
                    topCardImage?.visibility = View.VISIBLE
                }

                override fun onAnimationEnd(animation: Animator) {}

                override fun onAnimationCancel(animation: Animator) {}

                override fun onAnimationRepeat(animation: Animator) {}

            })
        }
        topCardFadeAnimator?.start()
    }

    /**
     * Pops the card in with the same 1.05/0.95 overshoot as the result, over 650 + 250 + 250 =
     * 1150 ms. Its end schedules `hideCard` 1500 ms later.
     */
    private fun showCardAnimation() {
        if (cardAnimSet == null) {
            val scale1 = ObjectAnimator.ofPropertyValuesHolder(
                cardImage,
                PropertyValuesHolder.ofFloat("scaleX", 0f, 1.05f),
                PropertyValuesHolder.ofFloat("scaleY", 0f, 1.05f)
            )
            scale1.duration = 650
            scale1.interpolator = AccelerateDecelerateInterpolator()

            val scale2 = ObjectAnimator.ofPropertyValuesHolder(
                cardImage,
                PropertyValuesHolder.ofFloat("scaleX", 1.05f, 0.95f),
                PropertyValuesHolder.ofFloat("scaleY", 1.05f, 0.95f)
            )
            scale2.duration = 250
            scale2.interpolator = AccelerateDecelerateInterpolator()

            val scale3 = ObjectAnimator.ofPropertyValuesHolder(
                cardImage,
                PropertyValuesHolder.ofFloat("scaleX", 0.95f, 1f),
                PropertyValuesHolder.ofFloat("scaleY", 0.95f, 1f)
            )
            scale3.duration = 250
            scale3.interpolator = AccelerateDecelerateInterpolator()

            cardAnimSet = AnimatorSet().apply {
                addListener(object : Animator.AnimatorListener {
                    override fun onAnimationStart(animation: Animator) {
                        // Restores full alpha, because the previous `hideCard` left the card at
                        // alpha 0; without this a second show would scale in an invisible card.
                        cardImage?.alpha = 1f
                        cardImage?.visibility = View.VISIBLE
                    }

                    override fun onAnimationEnd(animation: Animator) {
                        // Clears any earlier pending hide so that only one `hideCard` is queued.
                        handler.removeCallbacksAndMessages(null)
                        handler.postDelayed({ hideCard() }, 1500)
                    }

                    override fun onAnimationCancel(animation: Animator) {}

                    override fun onAnimationRepeat(animation: Animator) {}

                })
                playSequentially(
                    scale1,
                    scale2,
                    scale3
                )
            }
        }
        cardAnimSet?.start()
    }

    /**
     * Must run well before `showTurnView`, because decoding is asynchronous. Until
     * `turntable.svga` and `point_scale.svga` land in the cache, `showTurnView` refuses to show.
     */
    fun loadSource() {
        loadSvga(context, "turntable.svga")
        loadSvga(context, "point_scale.svga")
        loadSvga(context, "turntable_bg.svga")
        loadSvga(context, "coloured_ribbon.svga")
        SoundUtils.initSoundPool()
        SoundUtils.loadSound(
            context,
            listOf(R.raw.turn_blow_up, R.raw.turn_minification, R.raw.turn_start, R.raw.turn_finish)
        )
    }

    /**
     * Resets the view, empties the cache, releases the four sounds and cancels the scope, in that
     * order. After this call the view can't be shown again until the cache is refilled, which the
     * cancelled scope no longer allows.
     */
    fun releaseSource() {
        resetView()
        handler.removeCallbacksAndMessages(null)
        svgaCache.clear()
        SoundUtils.releaseSound(
            listOf(R.raw.turn_blow_up, R.raw.turn_minification, R.raw.turn_start, R.raw.turn_finish)
        )

        scope.cancel("turn point view")
    }

    /**
     * Accepts null to remove the listener.
     */
    fun setOnTurnFinishListener(onTurnFinishListener: OnTurnFinishListener?) {
        this.turnFinishListener = onTurnFinishListener
    }

    /**
     * Entry point for one reward. It aborts with a toast and hides itself if the required SVGA
     * assets aren't decoded yet, or if the point value has no stop frame. Otherwise it fills in
     * the text and card images and starts the animation chain.
     */
    @SuppressLint("SetTextI18n")
    fun showTurnView(data: CardDetailInfo?) {
        visibility = View.VISIBLE
        val entity = svgaCache["turntable.svga"]
        val entity2 = svgaCache["point_scale.svga"]
        // Only the turntable and scale assets are required; the background and ribbon are skipped
        // silently if absent.
        if (entity == null || entity2 == null) {
            Toast.makeText(context, "正在加载动画稍后再试...", Toast.LENGTH_SHORT).show()
            visibility = View.GONE
            return
        }
        // `toInt` makes a value such as 10.0 map to frame 63. A null `data` or point gives a null
        // frame and the range toast.
        pointFrame = pointToFrame(data?.point?.toInt())
        if (pointFrame == null) {
            Toast.makeText(context, "分数不在范围内", Toast.LENGTH_SHORT).show()
            visibility = View.GONE
            return
        }
        visibility = View.VISIBLE
        pointResultText?.text = "获得${data?.point}积分"
        val imgUrl = FileUrlUtils.getFileUrl(data?.scanUrl)
        // Sets the disk cache strategy on the shared options object before both image loads use
        // it.
        GlideLoader.DEFAULT_OPTIONS_GIF.diskCacheStrategy = DiskCacheStrategy.AUTOMATIC
        cardImage?.let {
            GlideLoader.get(context).displayRoundImage(
                imgUrl,
                it,
                GlideLoader.DEFAULT_OPTIONS_GIF,
                ViewUtil.dp2px(context, 19f),
                null
            )
        }
        topCardImage?.let {
            GlideLoader.get(context).displayRoundImage(
                imgUrl,
                it,
                GlideLoader.DEFAULT_OPTIONS_GIF,
                ViewUtil.dp2px(context, 12f),
                null
            )
        }
        // Starts the chain: scale effect, card pop-in, delayed card hide, then turntable reveal.
        playPointScale()
    }

    /**
     * Called only from the close button, after a spin or without one.
     */
    interface OnTurnFinishListener {
        fun onTurnFinish()
    }
}

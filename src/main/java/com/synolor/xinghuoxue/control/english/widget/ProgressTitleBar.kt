/*
 * Shows a "position/total" label and animates a bar's width to position/total of the track's inner
 * width. setData posts twice so that the track has been measured, computes the target width in
 * pixels, and then steps the bar there in ten ticks, 5 ms apart, on the main thread.
 * currentProgress holds the last width reached and is where the next animation starts; it changes
 * only once all ten steps are done.
 */
package com.synolor.xinghuoxue.control.english.widget

import android.content.Context
import android.graphics.Color
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout
import android.widget.ImageView
import androidx.databinding.DataBindingUtil
import com.synolor.xinghuoxue.R
import com.synolor.xinghuoxue.databinding.WrViewProgressTitleBarBinding
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import io.reactivex.subjects.PublishSubject
import java.util.concurrent.TimeUnit

class ProgressTitleBar @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) : FrameLayout(context, attrs) {

    private var binding: WrViewProgressTitleBarBinding? = null


    /**
     * A width in pixels of the bar after the last finished animation, not a position count.
     */
    private var currentProgress = 0
    init {
        binding = DataBindingUtil.inflate(LayoutInflater.from(context), R.layout.wr_view_progress_title_bar, this, true)
        // The label color comes from ptb_tv_color and is white when the attribute is absent.
        val array = context.obtainStyledAttributes(attrs, R.styleable.ProgressTitleBar)
        val textColor = array.getColor(R.styleable.ProgressTitleBar_ptb_tv_color, Color.WHITE)
        array.recycle()

        binding?.tvProgress?.setTextColor(textColor)
    }

    val ivBack: ImageView?
        get() = binding?.ivBack

    fun setData(position: Int, total: Int) {
        // Each call gets its own subject, used only to end this call's interval once its animation
        // has finished.
        val subject = PublishSubject.create<Boolean>()
        binding?.let { binding ->
            binding.tvProgress?.text = "$position/$total"
            // Posting defers the measurement until after layout, when the track's width is known.
            binding.flProgress.post(Runnable {
                var nums = binding.flProgress.width - binding.flProgress.paddingLeft - binding.flProgress.paddingRight
                binding.tvProgress.post(Runnable {
                    // Integer division per item: with a 300 px inner width and total 7, each item
                    // is 42 px, so position 7 gives 294 and the bar can stop a few pixels short of
                    // the track.
                    var w = nums / total
                    var lp = binding.viewProgress.layoutParams as FrameLayout.LayoutParams
                    val target = w * (position)
                    var isUp = target > currentProgress
                    // The absolute distance in pixels, split below into ten equal integer steps.
                    val exec =  if (target > currentProgress) target - currentProgress else  currentProgress - target
                    w = exec/ 10

                    var cacheCurrent = currentProgress

                    var timeCount = 0

                    var currentWidth = cacheCurrent

                    // cacheCurrent now equals target; it is committed to currentProgress only
                    // after the last step.
                    cacheCurrent = target

                    // Nothing to animate, so no interval is started.
                    if (target == currentProgress) {
                        return@Runnable
                    }
                    // 分10步把进度条宽度过渡到目标宽度
                    Observable.interval(0, 5, TimeUnit.MILLISECONDS)
                            .takeUntil(subject)
                            .subscribeOn(Schedulers.io())
                            .observeOn(AndroidSchedulers.mainThread())
                            .subscribe {
                                // Ticks 0 to 9 resize the bar and tick 10 commits and ends; with
                                // no initial delay the whole run takes about 50 ms.
                                if (timeCount < 10) {
                                    if (isUp) {
                                        currentWidth += w
                                    } else {
                                        currentWidth -= w
                                    }
                                    // The last step snaps to target so the remainder of exec / 10
                                    // is not lost: from 0 to 126, each step is 12, nine steps
                                    // reach 108, and the tenth sets 126.
                                    if (timeCount == 9) {
                                        currentWidth = target
                                    }
                                    lp.width = currentWidth
                                    binding.viewProgress.layoutParams = lp
                                    timeCount++

                                } else {
                                    // A setData call that arrives before this point still measures
                                    // from the previous committed width.
                                    currentProgress = cacheCurrent
                                    // Emitting on the subject ends the interval through takeUntil.
                                    subject.onNext(true)
                                }

                            }
                })

            })
        }

    }
}

/*
 * Builds a compound view with an icon and a label whose click behaviour depends on the psv_type
 * attribute, which is read once at construction. Each of types 0, 1 and 2 installs its own handler
 * on the root layout. A single shared status field is written by setStandardStatus, setMyStatus or
 * setRecordStatus, which also swap the icon and the label state. Each handler reads status at
 * click time to decide whether to call the outer listener. The status values 0 to 2 match the
 * companion constants.
 */
package com.synolor.xinghuoxue.control.tab.learn.wordexercise.widget

import android.animation.ObjectAnimator
import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import com.ft.sdk.FTAutoTrack
import com.synolor.common.glide.GlideLoader
import com.synolor.common.util.XToast
import com.synolor.framework.widget.OnSingleClickListener
import com.synolor.xinghuoxue.R

class PlayStandardView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {

    /**
     * These views are looked up once in init. Later calls use safe calls, so a missing id just
     * skips that update.
     */
    private var rootLayout: ConstraintLayout? = null
    private var iconView: ImageView? = null
    private var textView: TextView? = null

    // 使用自定义属性，设置View的类型
    private var type = 0

    // 自定义状态
    private var status = 0

    // 点击事件监听回调
    private var clickListener: OnClickListener? = null

    init {
        val view = LayoutInflater.from(context).inflate(R.layout.view_play_standard, this, true)

        rootLayout = view.findViewById(R.id.root)
        iconView = view.findViewById(R.id.iv)
        textView = view.findViewById(R.id.tv)

        // If attributes are missing, the view falls back to type 0, the normal standard-sound icon
        // and a null label.
        val ta = context.obtainStyledAttributes(attrs, R.styleable.PlayStandardView)
        type = ta.getInt(R.styleable.PlayStandardView_psv_type, 0)
        val img = ta.getResourceId(
            R.styleable.PlayStandardView_psv_img,
            R.drawable.word_follow_standard_sounds_normal
        )
        val name = ta.getString(R.styleable.PlayStandardView_psv_name)

        iconView?.setImageResource(img)
        textView?.text = name

        // 根据类型注册不同的监听器
        when (type) {
            // A psv_type outside 0 to 2 matches no branch, so no root handler is installed and the
            // outer listener is never called.
            0 -> {
                // 标准发音控件，状态2时不回调
                rootLayout?.setOnClickListener(object : OnSingleClickListener() {
                    override fun onSingleClick(v: View) {
                        FTAutoTrack.trackViewOnClick(this::class.java, v)
                        if (status != 2) {
                            clickListener?.onClick()
                        }
                    }
                })
            }

            1 -> {
                // 状态0、1时回调
                rootLayout?.setOnClickListener(object : OnSingleClickListener() {
                    override fun onSingleClick(v: View) {
                        FTAutoTrack.trackViewOnClick(this::class.java, v)
                        // Status 2, or any other value, falls through with no callback.
                        when (status) {
                            0 -> {
                                clickListener?.onClick()
                            }

                            1 -> {
                                clickListener?.onClick()
                            }
                        }
                    }
                })
            }

            2 -> {
                // 播放我的录音的控件
                rootLayout?.setOnClickListener(object : OnSingleClickListener() {
                    override fun onSingleClick(v: View) {
                        FTAutoTrack.trackViewOnClick(this::class.java, v)
                        // Status 2 matches no branch here, so a click then does nothing at all.
                        when (status) {
                            0 -> {
                                // 尚未录音
                                XToast.show(context, "还没录音，请先录音", null)
                            }

                            1 -> {
                                // Each click restarts the fade from fully transparent, just before
                                // the outer listener runs.
                                fadeIn() // 点击播放时的渐显动画
                                clickListener?.onClick()
                            }
                        }
                    }
                })
            }
        }
    }

    /**
     * icon透明度从0到1的渐显动画，点击时使用
     * 动画时长为500ms
     */
    private fun fadeIn() {
        val animator = ObjectAnimator.ofFloat(iconView, "alpha", 0f, 1f)
        animator.duration = 500
        animator.start()
    }

    /***
     * 标准发音控件自定义样式设置
     */
    fun setStandardStatus(status: Int) {
        // Status is stored before the switch, so the click handlers see the new value. For a value
        // outside 0 to 2, the icon and label are left as they were.
        this.status = status
        when (status) {
            0 -> {
                // 可点击播放状态
                iconView?.setImageResource(R.drawable.word_follow_standard_sounds_normal)
                textView?.isEnabled = true
            }

            1 -> {
                // 可点击播放状态
                iconView?.setImageResource(R.drawable.word_follow_standard_sounds_active)
                textView?.isEnabled = true
            }

            2 -> {
                // 不可点击播放状态
                iconView?.setImageResource(R.drawable.word_follow_standard_sounds_noenabled)
                textView?.isEnabled = false
            }
        }
    }

    /**
     * 播放我的声音控件自定义样式设置
     */
    fun setMyStatus(status: Int, score: Int = 0) {
        this.status = status
        when (status) {
            0 -> {
                textView?.isEnabled = false
                iconView?.setImageResource(R.drawable.word_follow_bffy_default)
            }

            1 -> {
                // 可点击播放状态
                textView?.isEnabled = true
                // The score picks the icon only in status 1. A score of 80 or more (80 exactly
                // counts) shows the top icon, 20 to 79 (for example 50) shows the middle one, and
                // anything below 20, including the default 0, shows the plain active icon.
                when {
                    score >= 80 -> {
                        // 80分及以上
                        iconView?.setImageResource(R.drawable.icon_score_zyue)
                    }

                    score >= 20 -> {
                        // 20到80分
                        iconView?.setImageResource(R.drawable.icon_score_liang)
                    }

                    else -> {
                        // 低于20分
                        iconView?.setImageResource(R.drawable.word_follow_bffy_active)
                    }
                }
            }

            // This disables the label but keeps whatever icon the previous status set.
            2 -> {
                // 不可点击播放状态
                textView?.isEnabled = false
            }
        }
    }

    /**
     * 录音控件自定义状态设置
     */
    fun setRecordStatus(status: Int, text: String) {
        this.status = status
        // The label is enabled and retitled for every status. So status 2, or any other value,
        // changes only the text and status and leaves the icon alone.
        textView?.isEnabled = true
        textView?.text = text
        when (status) {
            0 -> {
                // 不录音的普通状态
                iconView?.setImageResource(R.drawable.word_follow_record_normal)
                textView?.isEnabled = true
            }

            // Status 1 shows the animated recording GIF through GlideLoader instead of a static
            // drawable.
            1 -> {
                // 录音中的状态
                GlideLoader.get(context).displayImage(
                    context,
                    R.drawable.word_follow_recording_gif,
                    iconView,
                    GlideLoader.DEFAULT_OPTIONS_GIF,
                    null, true
                )
            }
        }
    }

    /**
     * 为外层提供设置点击事件的方法
     */
    fun setOnClickListener(onClickListener: OnClickListener?) {
        // This overload takes the view's own OnClickListener rather than View.OnClickListener. It
        // stores the callback that the root handlers invoke and does not attach a click handler to
        // this FrameLayout.
        clickListener = onClickListener
    }

    /**
     * 提供点击事件外层回调的接口
     */
    interface OnClickListener {
        fun onClick()
    }

    companion object {
        // 提供给外层使用的定义状态
        const val STATUS_NORMAL = 0
        const val STATUS_ACTIVE = 1
        const val STATUS_DISABLED = 2
    }
}

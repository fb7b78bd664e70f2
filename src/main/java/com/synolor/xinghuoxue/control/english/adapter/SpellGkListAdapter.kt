/*
 * Binds the level list of a spell activity. Each row gets its 1-based number, a cover image, a
 * width taken as a fraction of the screen, a vertical offset that alternates between even and odd
 * positions, and three star icons. The last row is a final node that shows a lock or final icon
 * depending on activityComplete. playFinalAnimationOnce sets a one-shot flag and refreshes the
 * last row; its next bind clears the flag, plays a single-loop SVGA lock animation with a sound,
 * and then shows the static lock icon. The decoded animation is cached for later plays. A tag
 * holding activityDetailId guards the asynchronous callbacks against a view that has been stopped
 * or rebound in the meantime.
 */
package com.synolor.xinghuoxue.control.english.adapter

import android.content.Context

import com.opensource.svgaplayer.SVGACallback
import com.opensource.svgaplayer.SVGADrawable
import com.opensource.svgaplayer.SVGAParser
import com.opensource.svgaplayer.SVGAVideoEntity
import com.synolor.common.basenew.adapter.CommomRvBindingAdapter
import com.synolor.common.glide.GlideLoader
import com.synolor.common.network.bean.gf.SpellActivityDetailListInfo
import com.synolor.common.util.ext.getFileCompleteUrl
import com.synolor.common.util.ext.gone
import com.synolor.common.util.ext.visible
import com.synolor.xinghuoxue.R
import com.synolor.xinghuoxue.databinding.SpellItemGkLayoutBinding
import com.synolor.xinghuoxue.util.SoundUtils

/**
 * 闯关列表适配器
 */
class SpellGkListAdapter(context: Context, dataList: List<SpellActivityDetailListInfo>) :
    CommomRvBindingAdapter<SpellActivityDetailListInfo, SpellItemGkLayoutBinding>(context, dataList) {
    private val svgaParser = SVGAParser(context)
    /**
     * Holds the decoded lock animation after the first successful decode, so later plays skip the
     * asset parse.
     */
    private var finalLockVideo: SVGAVideoEntity? = null
    /**
     * A one-shot request that is consumed by the next bind of the last row.
     */
    private var pendingFinalAnimation = false
    /**
     * Tracks whether the sound pool was initialised and the lock sound loaded, so loading happens
     * once and release only happens after a load.
     */
    private var soundLoaded = false
    private var activityComplete = false

    override fun getItemLayoutId(): Int {
        return R.layout.spell_item_gk_layout
    }

    override fun fillData(binding: SpellItemGkLayoutBinding, position: Int, itemData: SpellActivityDetailListInfo) {
        binding.mTvNum.text = (position + 1).toString()
        // In a single-item list, position 0 is both the first row and the final node.
        val isFinalItem = position == dataList.size - 1
        if (isFinalItem) {
            binding.ivFinal.visible()
            binding.ivFinal.setImageResource(getFinalIconRes())
            binding.clContent.gone()
            // The flag is cleared before playing, so any later rebind of this row shows the static
            // icon instead of replaying the animation.
            if (pendingFinalAnimation) {
                val animationTag = itemData.activityDetailId
                pendingFinalAnimation = false
                binding.ivFinalAnim.tag = animationTag
                binding.ivFinal.gone()
                binding.ivFinalAnim.visible()
                playFinalLockAnimation(binding, animationTag)
            } else {
                // A recycled holder may still carry a running animation or a stale tag, so both
                // branches clear it.
                stopFinalAnimation(binding)
            }
        } else {
            binding.ivFinal.gone()
            stopFinalAnimation(binding)
            binding.clContent.visible()
        }

        GlideLoader.get(context).displayImage(
            itemData.activityDetailCover.getFileCompleteUrl(),
            binding.mIvItem,
            GlideLoader.DEFAULT_OPTIONS_NORMAL
        )
        // For example, a fraction of 0.3 on a 1080-pixel-wide screen gives a root width of 324
        // pixels.
        val screenWidth = context.resources.displayMetrics.widthPixels
        val actualContentWidthFraction = context.resources.getFraction(R.fraction.spell_gk_item_width_fraction, 1, 1)
        val actualContentWidth = screenWidth * actualContentWidthFraction

        val rootLP = binding.root.layoutParams
        rootLP.width = actualContentWidth.toInt()
        binding.root.layoutParams = rootLP

        val translationX = context.resources.getDimensionPixelSize(R.dimen.spell_gk_item_translate_x).toFloat()

        val translationYEven =
            context.resources.getDimensionPixelSize(R.dimen.spell_gk_item_translate_y_even).toFloat()
        val translationYOdd =
            context.resources.getDimensionPixelSize(R.dimen.spell_gk_item_translate_y_odd).toFloat()

        binding.clRoot.translationX = translationX

        // Positions 0, 2 and 4 take the even offset and 1, 3 and 5 take the odd one, which
        // staggers neighbouring rows.
        if (position % 2 == 0) {
            binding.clRoot.translationY = translationYEven
        } else {
            binding.clRoot.translationY = translationYOdd
        }
        val starCount = itemData.starCount
        val starViews = listOf(binding.mIvSatrt1, binding.mIvSatrt2, binding.mIvSatrt3)
        // Stars with index below starCount are lit. A count of 2 lights the first two and greys
        // the third; 3 or more lights all three, and 0 or less lights none.
        starViews.forEachIndexed { index, imageView ->
            imageView.setImageResource(
                if (index < starCount) R.drawable.spell_start_light
                else R.drawable.spell_start_gray
            )
        }
    }

    private fun getFinalIconRes(): Int {
        return if (activityComplete) {
            R.drawable.spell_gk_item_final_lock_icon
        } else {
            R.drawable.spell_gk_item_final_icon
        }
    }

    /**
     * 标记最后一项在下次刷新时播放一次锁动画
     */
    fun playFinalAnimationOnce() {
        // On an empty list this does nothing; otherwise only the last row is refreshed.
        if (dataList.isEmpty()) return
        pendingFinalAnimation = true
        notifyItemChanged(dataList.size - 1)
    }

    fun setCurrentActivityComplete(isComplete: Boolean) {
        // Setting the same value again skips the refresh.
        if (activityComplete == isComplete) return
        activityComplete = isComplete
        if (dataList.isNotEmpty()) {
            notifyItemChanged(dataList.size - 1)
        }
    }

    /**
     * The cached entity starts at once. Otherwise the asset is decoded asynchronously, and the
     * result is used only if the view still carries this tag. A decode failure falls back to the
     * static lock icon.
     */
    private fun playFinalLockAnimation(binding: SpellItemGkLayoutBinding, animationTag: String) {
        val cached = finalLockVideo
        if (cached != null) {
            startFinalLockSvga(binding, cached, animationTag)
            return
        }
        svgaParser.decodeFromAssets("svga/spell_lock_gk.svga", object : SVGAParser.ParseCompletion {
            override fun onComplete(videoItem: SVGAVideoEntity) {
                finalLockVideo = videoItem
                if (binding.ivFinalAnim.tag == animationTag) {
                    startFinalLockSvga(binding, videoItem, animationTag)
                }
            }

            override fun onError() {
                if (binding.ivFinalAnim.tag == animationTag) {
                    showFinalLockIcon(binding)
                }
            }
        })
    }

    private fun startFinalLockSvga(
        binding: SpellItemGkLayoutBinding,
        videoItem: SVGAVideoEntity,
        animationTag: String
    ) {
        // Any running animation is stopped first. The callback swaps in the static icon after the
        // single loop only if the tag still matches, and then removes itself.
        binding.ivFinalAnim.stopAnimation()
        binding.ivFinalAnim.setImageDrawable(SVGADrawable(videoItem))
        binding.ivFinalAnim.loops = 1
        binding.ivFinalAnim.visible()
        binding.ivFinalAnim.setCallback(object : SVGACallback {
            override fun onFinished() {
                if (binding.ivFinalAnim.tag == animationTag) {
                    showFinalLockIcon(binding)
                }
                binding.ivFinalAnim.setCallback(null)
            }

            override fun onPause() = Unit

            override fun onStep(frame: Int, percentage: Double) = Unit

            override fun onRepeat() = Unit
        })
        binding.ivFinalAnim.startAnimation()
        // The sound starts together with the animation, not when it finishes.
        playFinalLockSound()
    }

    /**
     * After an animation this always shows the lock icon, whatever activityComplete holds.
     */
    private fun showFinalLockIcon(binding: SpellItemGkLayoutBinding) {
        stopFinalAnimation(binding)
        binding.ivFinal.setImageResource(R.drawable.spell_gk_item_final_lock_icon)
        binding.ivFinal.visible()
    }

    private fun stopFinalAnimation(binding: SpellItemGkLayoutBinding) {
        binding.ivFinalAnim.stopAnimation()
        binding.ivFinalAnim.setCallback(null)
        // Clearing the tag makes any pending decode or finish callback for this view skip its
        // work.
        binding.ivFinalAnim.tag = null
        binding.ivFinalAnim.gone()
        binding.ivFinalAnim.setImageDrawable(null)
    }

    private fun playFinalLockSound() {
        // The sound pool is set up lazily on the first animation. releaseSound undoes this and
        // resets the flag, so a later play loads the sound again.
        if (!soundLoaded) {
            SoundUtils.initSoundPool()
            SoundUtils.loadSound(context, listOf(R.raw.final_gk_lock))
            soundLoaded = true
        }
        SoundUtils.playSound(context, R.raw.final_gk_lock)
    }

    fun releaseSound() {
        if (soundLoaded) {
            SoundUtils.releaseSound(listOf(R.raw.final_gk_lock))
            soundLoaded = false
        }
    }
}

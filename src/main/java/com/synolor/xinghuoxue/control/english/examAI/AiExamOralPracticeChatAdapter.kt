/*
 * Shows a chat list of AI replies and the user's own voice messages, picking one of two row
 * layouts from each item's type. For AI rows, completion flags on the item set a stage. That stage
 * chooses between an animated "generating" label and the audio controls. User rows show a sending
 * spinner, or red error styling with resend controls. A single playing position, changed through
 * updatePlayingPosition, decides which row shows animated GIF icons. Per-holder dot animators are
 * kept in a map and are started on bind or attach and cancelled on completion, detach or recycle.
 */
package com.synolor.xinghuoxue.control.english.examAI

import android.animation.ValueAnimator
import android.content.Context
import android.graphics.Color
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.core.view.isVisible
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.RecyclerView
import com.synolor.common.bean.AiOralChatBean
import com.synolor.common.bean.AiOralChatType
import com.synolor.common.glide.GlideLoader
import com.synolor.common.util.CommonUtils
import com.synolor.common.util.ext.gone
import com.synolor.framework.widget.OnSingleClickListener
import com.synolor.xinghuoxue.R
import com.synolor.xinghuoxue.databinding.ItemAiExamOralChatAiViewBinding
import com.synolor.xinghuoxue.databinding.ItemExamOralChatMineViewBinding

/**
 * The list is read in place, so callers that change a bean or the list must send the matching
 * notify call for rows to redraw.
 */
class AiExamOralPracticeChatAdapter(
    private val mContext: Context,
    private val mDataList: List<AiOralChatBean>
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * Fired by the AI row's play icon and by a tap on the user row's bubble, with the position the
     * row had when it was bound.
     */
    var onAudioClickListener: ((Int, AiOralChatBean) -> Unit)? = null
    /**
     * Fired only from the resend icon and text, which are visible only when a user message
     * finished sending without success.
     */
    var onReSendListener: ((Int, AiOralChatBean) -> Unit)? = null

    /**
     * At most one animator per AI holder, keyed by the holder's hashCode; the containsKey check in
     * startGeneratingAnimation stops a second one being stacked on the same label.
     */
    private val animatorMap = LinkedHashMap<Int, ValueAnimator>()
    /**
     * -1 means no row is playing; bind compares each row's position against this value.
     */
    private var playingPosition: Int = -1

    inner class AiChatViewHolder(val binding: ItemAiExamOralChatAiViewBinding) :
        RecyclerView.ViewHolder(binding.root) {
        init {
            binding.root.addOnAttachStateChangeListener(object : View.OnAttachStateChangeListener {
                override fun onViewAttachedToWindow(v: View) {
                    // A detach cancels the animator, so a row that comes back still showing the
                    // generating label restarts its dots here. The check reads the visibility set
                    // at the last bind.
                    if (binding.mTvIsGenerateVoice.isVisible) startGeneratingAnimation(this@AiChatViewHolder)
                }

                override fun onViewDetachedFromWindow(v: View) {
                    stopGeneratingAnimation(this@AiChatViewHolder)
                }
            })
        }
    }

    inner class MineChatViewHolder(val binding: ItemExamOralChatMineViewBinding) :
        RecyclerView.ViewHolder(binding.root)

    /**
     * The bean's type value is also the view type; onCreateViewHolder sends AI_OPEN and AI to the
     * AI layout and every other value to the user layout.
     */
    override fun getItemViewType(position: Int): Int {
        return mDataList[position].type
    }

    override fun getItemCount(): Int {
        return mDataList.size
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return when (viewType) {
            AiOralChatType.AI_OPEN.type, AiOralChatType.AI.type -> {
                val binding: ItemAiExamOralChatAiViewBinding = DataBindingUtil.inflate(
                    LayoutInflater.from(mContext),
                    R.layout.item_ai_exam_oral_chat_ai_view,
                    parent,
                    false
                )
                AiChatViewHolder(binding)
            }

            else -> {
                val binding: ItemExamOralChatMineViewBinding = DataBindingUtil.inflate(
                    LayoutInflater.from(mContext),
                    R.layout.item_exam_oral_chat_mine_view,
                    parent,
                    false
                )
                MineChatViewHolder(binding)
            }
        }
    }

    /**
     * 判断AI消息当前处于哪一阶段
     */
    private enum class AiChatMsgState {
        RECEIVING_MSG,      // 接收消息中
        WAITING_AUDIO,      // 等待音频
        ALL_COMPLETE        // 语音生成完成
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val itemData = mDataList[position]
        if (holder is AiChatViewHolder) {
            fillAiMsgItemData(holder, itemData, position)
        } else if (holder is MineChatViewHolder) {
            fillMineMsgItemData(holder, itemData, position)
        }
    }

    private fun fillAiMsgItemData(
        holder: AiChatViewHolder,
        itemData: AiOralChatBean,
        position: Int
    ) {
        val binding = holder.binding

        // audioSecond is in seconds and formatDuration gets milliseconds, e.g. 5 becomes 5000.
        binding.mTvDurations.text = CommonUtils.formatDuration(itemData.audioSecond * 1000L).toString()
        binding.mTvEnContent.text = itemData.content

        // Order matters: an AI_OPEN row is always complete whatever its flags, and audio is only
        // checked once the text has arrived. For example, text done but no audio URL gives
        // WAITING_AUDIO.
        val msgState = when {
            itemData.type == AiOralChatType.AI_OPEN.type -> AiChatMsgState.ALL_COMPLETE
            !itemData.isGetMsgComplete -> AiChatMsgState.RECEIVING_MSG
            !itemData.isGetAiAudioUrlComplete -> AiChatMsgState.WAITING_AUDIO
            else -> AiChatMsgState.ALL_COMPLETE
        }

        // Exactly one of the generating label and the audio group is visible at a time.
        binding.mTvIsGenerateVoice.isVisible = (msgState != AiChatMsgState.ALL_COMPLETE)
        binding.mAudioCompleteGroup.isVisible = (msgState == AiChatMsgState.ALL_COMPLETE)

        if (msgState != AiChatMsgState.ALL_COMPLETE) {
            startGeneratingAnimation(holder)
        } else {
            stopGeneratingAnimation(holder)
        }

        // While this row plays, the avatar is animated as well as the sound icon; other rows get
        // the static images back.
        if (playingPosition == position) {
            binding.mIvPlaySounds.loadGif(R.drawable.ai_oral_play_sounds_purple_gif)
            binding.mIvAvatar.loadGif(R.drawable.ai_oral_chat_ai_avatar_gif)
        } else {
            binding.mIvPlaySounds.setImageResource(R.drawable.ai_oral_play_sounds_purple)
            binding.mIvAvatar.setImageResource(R.drawable.ai_oral_chat_ai_avatar)
        }

        // 接收消息中时隐藏英文内容和分割线
        if (msgState != AiChatMsgState.RECEIVING_MSG) {
            updateExpandState(binding, itemData.isExpanded)
        } else {
            binding.mViewDivider.gone()
            binding.mTvEnContent.gone()
        }

        // Listeners are reset on every bind, so they capture this bind's position and bean.
        binding.mIvPlaySounds.setOnClickListener {
            onAudioClickListener?.invoke(position, itemData)
        }

        binding.mIvTranslate.setOnClickListener {
            animateTranslateClick(binding, itemData, position)
        }
    }

    private fun fillMineMsgItemData(
        holder: MineChatViewHolder,
        bean: AiOralChatBean,
        position: Int
    ) {
        val binding = holder.binding

        binding.mTvDurations.text =
            CommonUtils.formatDuration(bean.audioSecond * 1000L).toString()

        // The spinner stays until the send has finished, whether it succeeded or not.
        binding.mivSendLoading.isVisible = !bean.isSendComplete

        // A row that is not playing gets its static icon below, once its error state is known.
        if (playingPosition == position) {
            binding.mIvPlaySounds.loadGif(R.drawable.ai_oral_play_sounds_yellow_gif)
        }

        // A message still sending is never an error; only a finished, failed send turns the row
        // red and shows resend.
        val isError = bean.isSendComplete && !bean.isSendSuccess
        val errorVisibility = if (isError) View.VISIBLE else View.GONE

        val chatBgRes = if (isError) R.drawable.ai_oral_my_chat_item_error_bg
        else R.drawable.ai_oral_my_chat_item_bg

        val playSoundsRes = if (isError) R.drawable.ai_oral_play_sounds_red
        else R.drawable.ai_oral_play_sounds_yellow

        val durationColor = if (isError) "#FF3232" else "#FF8600"

        binding.mIvResend.visibility = errorVisibility
        binding.mTvResend.visibility = errorVisibility
        binding.mIvChatBg.setImageResource(chatBgRes)
        // The playing row keeps the GIF loaded above rather than being overwritten by the static
        // icon.
        if (playingPosition != position) binding.mIvPlaySounds.setImageResource(playSoundsRes)
        binding.mTvDurations.setTextColor(Color.parseColor(durationColor))

        binding.mIvChatBg.setOnClickListener(object : OnSingleClickListener() {
            override fun onSingleClick(v: View) {
                onAudioClickListener?.invoke(position, bean)
            }
        })

        binding.mIvResend.setOnClickListener(object : OnSingleClickListener() {
            override fun onSingleClick(v: View) {
                onReSendListener?.invoke(position, bean)
            }
        })

        binding.mTvResend.setOnClickListener(object : OnSingleClickListener() {
            override fun onSingleClick(v: View) {
                onReSendListener?.invoke(position, bean)
            }
        })
    }

    private fun animateTranslateClick(
        binding: ItemAiExamOralChatAiViewBinding,
        itemData: AiOralChatBean,
        position: Int
    ) {
        val iv = binding.mIvTranslate
        // Taps are blocked through the whole 160 ms shrink and 320 ms grow, so the expand state
        // flips once per completed bounce.
        iv.isClickable = false

        iv.animate().scaleX(0.8f).scaleY(0.8f).setDuration(160).withEndAction {
            iv.animate().scaleX(1f).scaleY(1f).setDuration(320).withEndAction {
                // The flag is stored on the bean so a later bind shows the same expanded state
                // through updateExpandState.
                itemData.isExpanded = !itemData.isExpanded
                updateExpandState(binding, itemData.isExpanded)
                iv.isClickable = true
            }.start()
        }.start()
    }

    /**
     * Loads a GIF resource into this ImageView through GlideLoader with the adapter's context.
     */
    private fun ImageView.loadGif(resId: Int) {
        GlideLoader.get(mContext)
            .displayImage(
                mContext,
                resId,
                this,
                GlideLoader.DEFAULT_OPTIONS_GIF,
                null,
                true
            )
    }

    private fun startGeneratingAnimation(holder: AiChatViewHolder) {
        val key = holder.hashCode()
        if (animatorMap.containsKey(key)) return

        // The value runs 0 to 3 over 1500 ms and repeats, so the label cycles through zero to
        // three trailing dots.
        val animator = ValueAnimator.ofInt(0, 3).apply {
            duration = 1500
            repeatCount = ValueAnimator.INFINITE
            addUpdateListener {
                val dots = ".".repeat(it.animatedValue as Int)
                holder.binding.mTvIsGenerateVoice.text = "语音生成中$dots"
            }
            start()
        }

        animatorMap[key] = animator
    }

    /**
     * Cancelling and removing the entry lets a later startGeneratingAnimation on the same holder
     * create a fresh animator.
     */
    private fun stopGeneratingAnimation(holder: AiChatViewHolder) {
        val key = holder.hashCode()
        animatorMap[key]?.cancel()
        animatorMap.remove(key)
    }

    /**
     * A recycled holder may be bound to another row, so its animator is stopped here and does not
     * keep writing the old label.
     */
    override fun onViewRecycled(holder: RecyclerView.ViewHolder) {
        super.onViewRecycled(holder)
        if (holder is AiChatViewHolder) {
            stopGeneratingAnimation(holder)
        }
    }

    /**
     * The translate icon, English text and divider always change together from the one flag.
     */
    private fun updateExpandState(
        binding: ItemAiExamOralChatAiViewBinding,
        isExpanded: Boolean
    ) {
        binding.mIvTranslate.setImageResource(
            if (isExpanded) R.drawable.ai_oral_is_translate else R.drawable.ai_oral_no_translate
        )
        binding.mTvEnContent.isVisible = isExpanded
        binding.mViewDivider.isVisible = isExpanded
    }

    /**
     * Rebinds the old and new playing rows so each swaps between GIF and static icons. For
     * example, going from 2 to 5 redraws rows 2 and 5, and passing -1 only redraws the old row.
     */
    fun updatePlayingPosition(position: Int) {
        val oldPosition = playingPosition
        playingPosition = position

        if (oldPosition != -1) {
            notifyItemChanged(oldPosition)
        }
        if (playingPosition != -1) {
            notifyItemChanged(playingPosition)
        }
    }
}

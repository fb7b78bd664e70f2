/*
 * Renders a voice chat as a list with two row layouts: AI rows for the opening and reply types,
 * and the user's own rows for every other type. onBindViewHolder turns flags on each
 * AiOralChatBean into loading states, text expand or collapse, and playing animations, and hands
 * playback and expand toggling back to the host activity by position. One RxJava interval ticker
 * is shared by all AI rows and animates a dotted "generating" label on whichever row last started
 * it. Binding that row once its audio is ready stops the ticker, and so does the host's
 * ON_DESTROY. The context must be the host activity, because every bind casts it to one.
 */
package com.synolor.xinghuoxue.control.english.adapter

import android.animation.Animator
import android.animation.AnimatorSet
import android.animation.ObjectAnimator
import android.content.Context
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleOwner
import androidx.recyclerview.widget.RecyclerView
import com.ft.sdk.garble.utils.TrackLog
import com.synolor.common.glide.GlideLoader
import com.synolor.common.network.bean.response.gf.AiOralChatBean
import com.synolor.common.network.bean.response.gf.AiOralChatType
import com.synolor.common.util.CommonUtils
import com.synolor.common.util.XToast
import com.synolor.common.util.ext.gone
import com.synolor.common.util.ext.visible
import com.synolor.framework.widget.OnSingleClickListener
import com.synolor.xinghuoxue.R
import com.synolor.xinghuoxue.control.english.activity.AiOralPracticeChatActivity
import com.synolor.xinghuoxue.databinding.ItemAiOralChatAiViewBinding
import com.synolor.xinghuoxue.databinding.ItemOralChatMineViewBinding
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import io.reactivex.schedulers.Schedulers
import java.util.concurrent.TimeUnit

class AiOralPracticeChatAdapter(private val mContext: Context, private val mDataList: MutableList<AiOralChatBean>) :
    RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    /**
     * The single ticker behind the dotted label; starting a new one disposes this one, so only the
     * most recently bound pending row animates.
     */
    private var subscription: Disposable? = null

    // The row the shared ticker is currently updating.
    private var tickerBinding: ItemAiOralChatAiViewBinding? = null

    /**
     * The as? cast skips registration when the context is not a LifecycleOwner, and then
     * ON_DESTROY does not dispose the ticker.
     */
    init {
        (mContext as? LifecycleOwner)?.lifecycle?.addObserver(LifecycleEventObserver { _, event ->
            if (event == Lifecycle.Event.ON_DESTROY) subscription?.dispose()
        })
    }

    inner class AiChatViewHolder(val binding: ItemAiOralChatAiViewBinding) :
        RecyclerView.ViewHolder(binding.root)

    inner class MineChatViewHolder(val binding: ItemOralChatMineViewBinding) :
        RecyclerView.ViewHolder(binding.root)

    override fun getItemCount(): Int {
        return mDataList.size
    }

    /**
     * The bean's type value is the view type; onCreateViewHolder sends AI_OPEN and AI to the AI
     * layout and every other value to the user layout.
     */
    override fun getItemViewType(position: Int): Int {
        return mDataList[position].type
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val bean = mDataList[position]
        // This cast runs before the holder check, so every bind throws ClassCastException if the
        // adapter was built with another kind of context.
        val activity = (mContext as AiOralPracticeChatActivity)
        if (holder is AiChatViewHolder) {
            val binding = holder.binding
            binding.mTvDurations.text = CommonUtils.formatDuration(bean.audioSecond) + "″"
            // The opening line always shows both the audio and text groups and ignores the
            // completion flags, so it never starts the ticker.
            if (bean.type == AiOralChatType.AI_OPEN.type) {
                //开场白
                binding.mTvIsGenerateVoice.gone()
                binding.mAudioCompleteGroup.visible()
                binding.mMsgCompleteGroup.visible()
                binding.mTvEnContent.text = bean.content
            } else {
                //其他面板
                binding.mTvIsGenerateVoice.visible()
                binding.mTvEnContent.text = bean.content

                // Three states: text still arriving hides both groups and runs the ticker; text
                // done but audio pending shows only the text group and runs the ticker; both done
                // hides the label and shows both groups.
                if (bean.isFromAiComplete) {
                    if (bean.isAiAudioUrlComplete) {
                        // Once this row's audio is ready, the shared ticker is stopped if it is
                        // running on this row.
                        if (tickerBinding === binding) subscription?.dispose()
                        binding.mTvIsGenerateVoice.gone()
                        binding.mAudioCompleteGroup.visible()
                        binding.mMsgCompleteGroup.visible()
                    } else {
                        binding.mTvIsGenerateVoice.visible()
                        binding.mAudioCompleteGroup.gone()
                        binding.mMsgCompleteGroup.visible()
                        // Only one ticker exists, so this moves it off any earlier pending row,
                        // whose label then stays at its last text.
                        startVoiceGeneratingDots(holder.binding)
                    }
                } else {
                    binding.mTvIsGenerateVoice.visible()
                    binding.mAudioCompleteGroup.gone()
                    binding.mMsgCompleteGroup.gone()
                    startVoiceGeneratingDots(holder.binding)
                }
            }

            // Visibility of the English text is set here after the type branch, which only filled
            // in its content, so this flag alone decides whether it shows.
            if (bean.isExpandContent) {
                binding.mIvTranslate.setImageResource(R.drawable.ai_oral_is_translate)
                binding.mTvEnContent.visible()
                binding.mViewDivider.visible()
            } else {
                binding.mTvEnContent.gone()
                binding.mViewDivider.gone()
                binding.mIvTranslate.setImageResource(R.drawable.ai_oral_no_translate)
            }
            // Playing rows load animated GIFs through Glide for both the play icon and the avatar;
            // stopping swaps back to static drawables.
            if (bean.isPlaying) {
                GlideLoader.get(mContext as FragmentActivity).displayImage(
                    mContext,
                    R.drawable.ai_oral_play_sounds_purple_gif,
                    binding.mIvPlaySounds,
                    GlideLoader.DEFAULT_OPTIONS_GIF, null, true
                )
                GlideLoader.get(mContext as FragmentActivity).displayImage(
                    mContext,
                    R.drawable.ai_oral_chat_ai_avatar_gif,
                    binding.mIvAvatar,
                    GlideLoader.DEFAULT_OPTIONS_GIF, null, true
                )
            } else {
                binding.mIvPlaySounds.setImageResource(R.drawable.ai_oral_play_sounds_purple)
                binding.mIvAvatar.setImageResource(R.drawable.ai_oral_chat_ai_avatar)
            }
            // The bound position is carried through the animation into refreshExpandContent, so
            // the activity flips the expand state only after the bounce ends.
            binding.mIvTranslate.setOnClickListener {
                playBounceAnimation(it, position)
            }
            binding.mIvPlaySounds.setOnClickListener(object : OnSingleClickListener() {
                override fun onSingleClick(v: View) {
                    TrackLog.e("aipractice", "mIvPlaySounds audioUrl: ${bean.audioUrl}")
                    // TextUtils.isEmpty is true for null as well as empty, so a row whose audio
                    // URL has not arrived yet shows a toast instead of asking the activity to
                    // play.
                    if (TextUtils.isEmpty(bean.audioUrl)) {
                        XToast.show(mContext, "音频加载中，请稍后...", null)
                    } else {
                        activity.handleClickPlayAudio(position)
                    }
                }
            })

        } else if (holder is MineChatViewHolder) {
            val binding = holder.binding
            binding.mTvDurations.text = CommonUtils.formatDuration(bean.audioSecond) + "″"
            // The loading indicator on the user's row stays visible until the bean reports its
            // send as complete.
            if (bean.isSendComplete) {
                binding.mivSendLoading.gone()
            } else {
                binding.mivSendLoading.visible()
            }
            if (bean.isPlaying) {
                GlideLoader.get(mContext as FragmentActivity).displayImage(
                    mContext,
                    R.drawable.ai_oral_play_sounds_yellow_gif,
                    binding.mIvPlaySounds,
                    GlideLoader.DEFAULT_OPTIONS_GIF, null, true
                )
            } else {
                binding.mIvPlaySounds.setImageResource(R.drawable.ai_oral_play_sounds_yellow)
            }
            // Same empty-URL check as the AI row; playback itself is left to the activity, which
            // receives the bound position.
            binding.mIvPlaySounds.setOnClickListener(object : OnSingleClickListener() {
                override fun onSingleClick(v: View) {
                    if (TextUtils.isEmpty(bean.audioUrl)) {
                        XToast.show(mContext, "音频加载中，请稍后...", null)
                    } else {
                        activity.handleClickPlayAudio(position)
                    }
                }
            })
        }
    }

    /**
     * Any type other than AI_OPEN and AI, including unknown values, gets the user layout.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return if (viewType == AiOralChatType.AI_OPEN.type || viewType == AiOralChatType.AI.type) {
            AiChatViewHolder(
                DataBindingUtil.inflate(
                    LayoutInflater.from(mContext),
                    R.layout.item_ai_oral_chat_ai_view,
                    parent,
                    false
                )
            )
        } else {
            MineChatViewHolder(
                DataBindingUtil.inflate(
                    LayoutInflater.from(mContext),
                    R.layout.item_oral_chat_mine_view,
                    parent,
                    false
                )
            )
        }
    }

    /**
     * Two phases run in sequence: scale from 0 to 0.8 over 160 ms, then 0.8 to 1 over 320 ms, so
     * the icon springs in over 480 ms in total.
     */
    private fun playBounceAnimation(target: View, position: Int) {
        val animatorSet = AnimatorSet()

        // 第一阶段：从0放大到0.8的动画（160ms）
        val scaleUp1 = ObjectAnimator.ofFloat(target, "scaleX", 0f, 0.8f)
        val scaleUp2 = ObjectAnimator.ofFloat(target, "scaleY", 0f, 0.8f)
        val scaleUpAnimator = AnimatorSet()
        scaleUpAnimator.playTogether(scaleUp1, scaleUp2)
        scaleUpAnimator.duration = 160

        // 第二阶段：从0.8放大到1.0的动画（320ms）
        val scaleDown1 = ObjectAnimator.ofFloat(target, "scaleX", 0.8f, 1f)
        val scaleDown2 = ObjectAnimator.ofFloat(target, "scaleY", 0.8f, 1f)
        val scaleDownAnimator = AnimatorSet()
        scaleDownAnimator.playTogether(scaleDown1, scaleDown2)
        scaleDownAnimator.duration = 320

        // 组合动画
        animatorSet.playSequentially(scaleUpAnimator, scaleDownAnimator)
        animatorSet.start()

        // Adding the listener after start() still catches the end, since onAnimationEnd comes only
        // after the 480 ms run.
        animatorSet.addListener(object : Animator.AnimatorListener {
            override fun onAnimationStart(animation: Animator) {}
            override fun onAnimationEnd(animation: Animator) {
                (mContext as AiOralPracticeChatActivity).refreshExpandContent(position)
            }

            override fun onAnimationCancel(animation: Animator) {}
            override fun onAnimationRepeat(animation: Animator) {}
        })
    }

    /**
     * Starts the dotted label on the given row, replacing any ticker already running on another
     * row.
     */
    private fun startVoiceGeneratingDots(binding: ItemAiOralChatAiViewBinding) {
        // 停止上一次的计时，避免重复订阅
        subscription?.dispose()
        // Recorded so that binding this row once its audio is ready can tell that the ticker
        // belongs to it and stop it.
        tickerBinding = binding
        // 每500ms循环追加的点："." -> ".." -> ""
        var currentDot = ""
        subscription =
            Observable.interval(0, 500, TimeUnit.MILLISECONDS)
                .map {
                    // The when is used only for its side effect; map emits Unit and the subscriber
                    // ignores the value.
                    when (currentDot.length) {
                        0 -> {
                            currentDot = "."
                        }

                        1 -> {
                            currentDot = ".."
                        }

                        else -> {
                            currentDot = ""
                        }
                    }
                }
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe {
                    // The prefix already ends in one dot, so with the 0 ms first tick the label
                    // shows two dots at once, three after 500 ms, one after 1000 ms, then repeats.
                    binding.mTvIsGenerateVoice.text = "语音生成中.$currentDot"
                }
    }
}

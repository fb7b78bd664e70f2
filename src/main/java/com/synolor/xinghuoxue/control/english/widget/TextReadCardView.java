/*
 * Displays one follow-reading sentence as a card that can fly in from, or out toward, either side
 * of the screen. setData fills in the text, an optional font size and a score badge. The play
 * button and handlePlayAudio report the sentence id to the OnCardViewListener, and
 * onPlayStatusChange pulses or stops the button as playback changes. The fly animations move, fade
 * and tilt the inner card layout over 300 ms. setData must run before handlePlayAudio, because the
 * id comes from the stored bean.
 */
package com.synolor.xinghuoxue.control.english.widget;

import android.animation.Animator;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.content.Context;
import android.text.SpannableString;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.View;
import android.view.animation.AccelerateInterpolator;
import android.view.animation.DecelerateInterpolator;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.ft.sdk.FTAutoTrack;
import com.synolor.common.network.bean.gf.StartFollowReadListBean;
import com.synolor.common.network.bean.response.gf.CardViewRecord;
import com.synolor.framework.util.AnimationUtil;
import com.synolor.xinghuoxue.R;
import com.synolor.xinghuoxue.control.tab.learn.wordexercise.FollowKtUtils;

public class TextReadCardView extends FrameLayout implements View.OnClickListener {

    /**
     * Set only by the first constructor, so cards inflated from XML have no listener and play
     * requests go nowhere.
     */
    private OnCardViewListener listener;
    private Context context;
    /**
     * 卡片飞出时，偏移到最右边或最左边的比例
     *
     * 例如：0.5代表偏移到一半，0.8代表偏移到80%
     */
    private float flyDistanceRatio = 0.8f;
    /** 屏幕宽度 */
    private int screenWidth;
    /** 卡片初始状态X轴偏移位置 */
    private float startTranslationX;
    /** 跟读数据 */
    private StartFollowReadListBean followReadBean;
    /** 卡片整体 */
    private ConstraintLayout cardLayout;
    /** 播放按钮 */
    private ImageView playAudioButton;
    /** 卡片内容 */
    private TextView contentView;
    /** 卡片分数 */
    private ImageView scoreView;
    /** 字体大小，-1 表示未设置 */
    private int textSize = -1;

    /**
     * textSize is in sp; -1 keeps the layout's default size.
     */
    public TextReadCardView(@NonNull Context context, int textSize,OnCardViewListener listener) {
        super(context);
        this.context = context;
        this.listener = listener;
        this.textSize = textSize;
        initViews();
    }

    public TextReadCardView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
        initViews();
    }

    public TextReadCardView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.context = context;
        initViews();
    }

    /** 加载View */
    private void initViews() {
        View view = inflate(context, R.layout.text_read_card_view, this);

        cardLayout = view.findViewById(R.id.mClCard);
        playAudioButton = view.findViewById(R.id.ivPlayAudio);
        contentView = view.findViewById(R.id.tvContent);
        scoreView = view.findViewById(R.id.mIvScore);

        // Read once at inflation. Both fly distances scale from it, so a later change in width is
        // not picked up.
        screenWidth = getResources().getDisplayMetrics().widthPixels;

        playAudioButton.setOnClickListener(this);
    }

    /** 设置整句显示 */
    private void setCompleteContent(StartFollowReadListBean fllowRead) {
        // Highlight spans are built from the matching JSON. When the helper returns null, the
        // plain sentence name is shown instead.
        SpannableString textFollowSpannableString = FollowKtUtils.getTextFollowSpannableString(fllowRead.getMatchingJson(), fllowRead.getName(), 0);
        if (textFollowSpannableString == null) {
            contentView.setText(fllowRead.getName());
        } else {
            contentView.setText(textFollowSpannableString);
        }
    }

    /**
     * 卡片飞入动画
     */
    public void flyInCard(CardViewRecord cardViewRecord) {
        // true enters from the right. Example on a 1080 px screen: the card starts at 1080 × 0.8 =
        // 864 px, tilted 8 degrees, then slides to 0 while fading in and straightening.
        boolean result = cardViewRecord.isRight();
        // 初始x轴偏移位置
        int initTranslationX = result ? screenWidth : -screenWidth;
        float flyInStartX = initTranslationX * flyDistanceRatio;
        // 初始偏移角度
        float initAngle = result ? 8.0f : -8.0f;
        // 设置初始状态
        cardLayout.setTranslationX(flyInStartX);

        //x轴位移
        ObjectAnimator translationInXAnim = ObjectAnimator.ofFloat(cardLayout, "translationX",
                flyInStartX, 0);
        // 透明度变化
        ObjectAnimator alphaAnim = ObjectAnimator.ofFloat(cardLayout, "alpha", 0f, 1f);
        // 旋转
        ObjectAnimator rotationAnim = ObjectAnimator.ofFloat(cardLayout, "rotation", initAngle,0f);
        AnimatorSet animatorSet = new AnimatorSet();
        // 整体动画播放时间
        animatorSet.setDuration(300);
        // 减速插补器
        animatorSet.setInterpolator(new DecelerateInterpolator());
        // 哪些动画需要去改变
        animatorSet.playTogether(translationInXAnim, alphaAnim, rotationAnim);
        animatorSet.start();

        animatorSet.start();
    }

    /**
     * 卡片飞出动画
     * @param result    true 向右飞出，false 向左飞出
     */
    public void flyOutCard(boolean result, final OnFlyListener flyListener) {
        // 初始x轴偏移位置
        int initTranslationX = result ? screenWidth : -screenWidth;
        // Example: result false on a 1080 px screen ends at -864 px with a -8 degree tilt and
        // alpha 0. The card stays there until flyInCard resets it.
        float endTranslationX = initTranslationX*flyDistanceRatio;
        // 初始偏移角度
        float initAngle = result ? 8.0f : -8.0f;

        /** 看@flyInCard 中解释*/
        ObjectAnimator translationInXAnim = ObjectAnimator.ofFloat(cardLayout, "translationX",
                startTranslationX, endTranslationX);
        ObjectAnimator alphaAnim = ObjectAnimator.ofFloat(cardLayout, "alpha", 1f, 0f);
        ObjectAnimator rotationAnim = ObjectAnimator.ofFloat(cardLayout, "rotation", 0f, initAngle);

        AnimatorSet animatorSet = new AnimatorSet();
        // 设置整体动画播放时间
        animatorSet.setDuration(300);
        // 匀加速插补器
        animatorSet.setInterpolator(new AccelerateInterpolator());
        // 哪些动画需要去改变
        animatorSet.playTogether(translationInXAnim, alphaAnim, rotationAnim);
        // 动画监听
        animatorSet.addListener(new Animator.AnimatorListener() {
            @Override
            public void onAnimationStart(Animator animation) {
            }
            @Override
            public void onAnimationEnd(Animator animation) {
                // An Animator also calls onAnimationEnd after a cancel, so onFlyOut fires whether
                // or not the flight finished.
                if (null != flyListener) {
                    flyListener.onFlyOut();
                }
            }
            @Override
            public void onAnimationCancel(Animator animation) {
            }
            @Override
            public void onAnimationRepeat(Animator animation) {
            }
        });
        animatorSet.start();
    }

    /**
     * 卡片飞出监听器
     */
    public interface OnFlyListener {
        void onFlyOut();
    }

    @Override
    public void onClick(View view) {
        FTAutoTrack.trackViewOnClick(view);
        if (view.getId() == R.id.ivPlayAudio) {
            handlePlayAudio(true);
        }
    }

    /**
     * true marks a tap from onClick; other callers can pass false. followReadBean must already be
     * set by setData.
     */
    public void handlePlayAudio(boolean isFromuser) {
        if (listener != null) {
            listener.onStartPlay(followReadBean.getId(), isFromuser);
        }
    }

    /**
     * Called from outside as playback starts and stops. clearAnimation stops the pulse that
     * scalePlayMyRecord started.
     */
    public void onPlayStatusChange(boolean isPlaying) {
        if (isPlaying) {
            AnimationUtil.scalePlayMyRecord(context, playAudioButton);
        } else {
            playAudioButton.clearAnimation();
        }
    }



    /**
     * If no size was set yet (-1), the new size is only stored and applied at the next setData.
     * Otherwise it applies at once. Example: going from 18 to 22 resizes now; going from -1 to 22
     * waits for setData.
     */
    public void refreshTextSize(int newSize) {
        if (textSize != newSize){
            if (textSize != -1) {
                contentView.setTextSize(TypedValue.COMPLEX_UNIT_SP,newSize);
            }
            textSize = newSize;
        }
    }

    public void setData(StartFollowReadListBean data) {
        followReadBean = data;
        setCompleteContent(data);
        if (textSize != -1) {
            contentView.setTextSize(TypedValue.COMPLEX_UNIT_SP,textSize);
        }

        if (data.isComplete()) {
            scoreView.setVisibility(View.VISIBLE);
            // Example: a score of 85 shows icon_score_zyue, 50 shows icon_score_liang, and 19
            // shows word_follow_bffy_active.
            if (data.getSuggestedScore() >= 80) {
                scoreView.setImageResource(R.drawable.icon_score_zyue);
            } else if (data.getSuggestedScore() >= 20) {
                scoreView.setImageResource(R.drawable.icon_score_liang);
            } else {
                scoreView.setImageResource(R.drawable.word_follow_bffy_active);
            }
        } else {
            // Unfinished sentences hide the badge with GONE, so it takes no space.
            scoreView.setVisibility(View.GONE);
        }
    }

    public interface OnCardViewListener {
        /**
         * id is the stored bean's id, and isFromUser is true when the call comes from the play
         * button.
         */
        void onStartPlay(String id, boolean isFromUser);
    }
}

/*
 * Builds one swipeable, flippable word card with a front face showing the word and a scrolling
 * back face showing its image and definitions. One of two setData overloads fills it: review data
 * shows a "check meaning" button, definitions and swipe handling, while follow-read data shows a
 * score icon and phonetic lines and switches audio requests to that bean's word id. Both touch
 * listeners move the same inner card and share touchDownX and touchedView; a long enough swipe
 * runs flyOutCard, a tap flips the card with flipAnimation, and flyInCard brings a card back in.
 * While EnCacheManager reports auto-play, user swipes, flips and audio taps are blocked.
 */
package com.synolor.xinghuoxue.control.english.widget;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.content.Context;
import android.text.SpannableString;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.animation.AccelerateInterpolator;
import android.view.animation.DecelerateInterpolator;
import android.view.animation.LinearInterpolator;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.core.widget.NestedScrollView;

import com.bumptech.glide.Glide;
import com.ft.sdk.FTAutoTrack;
import com.synolor.common.network.bean.gf.StartFollowReadListBean;
import com.synolor.common.network.bean.response.gf.CardViewRecord;
import com.synolor.common.network.bean.response.gf.WordReviewListPartOfSpeechList;
import com.synolor.common.network.bean.response.gf.WordReviewListResp;
import com.synolor.common.network.bean.response.gf.WordReviewStarDetailListResp;
import com.synolor.common.util.FileUrlUtils;
import com.synolor.common.util.XToast;
import com.synolor.framework.util.AnimationUtil;
import com.synolor.framework.util.DisplayUtil;
import com.synolor.xinghuoxue.R;
import com.synolor.xinghuoxue.control.english.util.EnCacheManager;
import com.synolor.xinghuoxue.control.tab.learn.wordexercise.FollowKtUtils;

import java.util.ArrayList;
import java.util.List;

public class WrWordCardView extends FrameLayout implements View.OnClickListener{

    private ConstraintLayout mRootView;
    private ConstraintLayout mClCard;
    private ConstraintLayout mFrontLayout;
    private ImageView ivPlayAudio;
    /**
     * Fraction of the screen width a card travels when flying in or out; on a 1080 px wide screen
     * that is 864 px.
     */
    private float flyScale = 0.8f;

    /**
     * Resets the follow-read visuals (score icon and both phonetic lines hidden, check-meaning
     * button shown), renders image and definitions, then attaches the swipe listeners. Only this
     * overload installs them.
     */
    public void setData(WordReviewStarDetailListResp wordReviewItemBean) {
        this.wordReviewItemBean = wordReviewItemBean;
        cl_check_meaning.setVisibility(VISIBLE);
        mIvScore.setVisibility(GONE);
        tvStandardPhonetic.setVisibility(GONE);
        tvMyPhonetic.setVisibility(GONE);
        tvWord.setText(wordReviewItemBean.getWord().getName());
        renderWordInfo();

        mClCard.setOnTouchListener(new CardTouchListener());
        mBackLayout.setOnTouchListener(new BackCardTouchListener());
    }

    public void setData(StartFollowReadListBean bean){
        this.mStartFollowReadListBean = bean;
        followMode = true;
        cl_check_meaning.setVisibility(GONE);
        tvWord.setText(mStartFollowReadListBean.getName());
        if (mStartFollowReadListBean.isComplete()){
            mIvScore.setVisibility(VISIBLE);
            // Both phonetic lines fade in over 800 ms; showPhonetic below may hide the learner's
            // line again.
            ObjectAnimator animator = ObjectAnimator.ofFloat(tvStandardPhonetic, "alpha", 0f, 1f);
            animator.setDuration(800);
            animator.start();
            tvStandardPhonetic.setVisibility(VISIBLE);
            ObjectAnimator animator1 = ObjectAnimator.ofFloat(tvMyPhonetic, "alpha", 0f, 1f);
            animator1.setDuration(800);
            animator1.start();
            tvMyPhonetic.setVisibility(VISIBLE);
            // Score icon bands: 80 and above, 20 to 79, and below 20; a score of 79 gets the
            // middle icon and 19 the lowest.
            if (mStartFollowReadListBean.getSuggestedScore() >= 80){
                mIvScore.setImageResource(R.drawable.icon_score_zyue);
            }else if (mStartFollowReadListBean.getSuggestedScore() >= 20){
                mIvScore.setImageResource(R.drawable.icon_score_liang);
            }else{
                mIvScore.setImageResource(R.drawable.word_follow_bffy_active);
            }
            showPhonetic();
        }else{
            mIvScore.setVisibility(GONE);
            tvStandardPhonetic.setVisibility(GONE);
            tvMyPhonetic.setVisibility(GONE);
        }
    }

    /**
     * Builds the learner's phonetic text from the matching JSON. When that yields null, only the
     * standard line is shown, as a fixed label plus the original phonetic. Otherwise the corrected
     * phonetic from the JSON is used, falling back to the same label text when it is empty.
     */
    private void showPhonetic() {

        SpannableString spannableString = FollowKtUtils.getPhoneticSpannableString(mStartFollowReadListBean.getMatchingJson());
        updatePhoneticState(true);

        if (spannableString == null) {
            tvStandardPhonetic.setText("标准发音："+mStartFollowReadListBean.getOriginalPhonetic());
            tvMyPhonetic.setVisibility(GONE);
            return;
        }

        String standardPhoneticContext = FollowKtUtils.getCorrectPhonetic(mStartFollowReadListBean.getMatchingJson());
        if (TextUtils.isEmpty(standardPhoneticContext))standardPhoneticContext = "标准发音："+mStartFollowReadListBean.getOriginalPhonetic();
        tvStandardPhonetic.setText(standardPhoneticContext);
        tvMyPhonetic.setVisibility(VISIBLE);
        tvMyPhonetic.setText(spannableString);
    }

    private void updatePhoneticState(boolean isClick) {

    }

    public void setCardList(List<WrWordCardView> cardList){
        this.cardList = cardList;
    }

    private ConstraintLayout mBackLayoutCard;
    /**
     * Back face; setupView starts it at rotationY 90 so it is edge-on until the first flip turns
     * it to 0.
     */
    private NestedScrollView mBackLayout;
    private ConstraintLayout cl_check_meaning;
    private TextView tvWord;
    private TextView tvStandardPhonetic;
    private TextView tvMyPhonetic;
    private ImageView mIvScore;
    private Context context;
    private List cardList;

    /**
     * Chooses which bean handlePlayAudio reads the word id from.
     */
    private boolean followMode = false;
    private ImageView iv_word;
    private Group group_zh;
    private LinearLayout ll_zh;
    private Group group_en;
    private LinearLayout ll_en;

    /**
     * wortId is the id of the word to play; isHand is true when the play button was tapped.
     */
    public interface OnCardViewListener{
        void onStartPlay(String wortId,boolean isHand);
    }

    /**
     * Called only after a user swipe finishes flying out, with the swipe direction.
     */
    public interface OnTouchFlyListener{
        void onTouchFly(boolean isRight);
    }

    /**
     * Per-call callback passed to flyOutCard, run when its animation ends whether or not the swipe
     * came from the user.
     */
    public interface OnFlyListener{
        void onFlyOut();
    }

    /**
     * Set only by the three-argument constructor; the XML constructors leave both listeners null,
     * and each use checks for null.
     */
    private OnCardViewListener cardListener;

    private OnTouchFlyListener flyListener;

    private WordReviewStarDetailListResp wordReviewItemBean;

    private StartFollowReadListBean mStartFollowReadListBean;

    public WrWordCardView(@NonNull Context context,@Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.context = context;
        setupView();
    }

    public WrWordCardView(@NonNull Context context,@Nullable AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
        setupView();
    }

    /**
     * Programmatic constructor that also wires the playback and swipe callbacks before inflating.
     */
    public WrWordCardView(@NonNull Context context,OnCardViewListener onCardViewListener,OnTouchFlyListener onTouchFlyListener) {
        super(context);
        this.context = context;
        this.cardListener = onCardViewListener;
        this.flyListener = onTouchFlyListener;
        setupView();
    }

    /**
     * Inflates the card layout directly into this FrameLayout, caches its child views and reads
     * the screen width used for fly distances.
     */
    private void setupView() {
        View contentView = View.inflate(context, R.layout.wr_word_card_view, this);

        mRootView = contentView.findViewById(R.id.mRootView);
        mClCard = contentView.findViewById(R.id.mClCard);
        mFrontLayout = contentView.findViewById(R.id.mFrontLayout);
        ivPlayAudio = contentView.findViewById(R.id.ivPlayAudio);
        tvWord = contentView.findViewById(R.id.tvWord);
        cl_check_meaning = contentView.findViewById(R.id.cl_check_meaning);
        tvStandardPhonetic = contentView.findViewById(R.id.tvStandardPhonetic);
        tvMyPhonetic = contentView.findViewById(R.id.tvMyPhonetic);
        mIvScore = contentView.findViewById(R.id.mIvScore);
        mBackLayout = contentView.findViewById(R.id.mBackLayout);
        mBackLayoutCard = contentView.findViewById(R.id.mBackLayoutCard);
        iv_word = contentView.findViewById(R.id.iv_word);
        group_zh = contentView.findViewById(R.id.group_zh);
        ll_zh = contentView.findViewById(R.id.ll_zh);
        group_en = contentView.findViewById(R.id.group_en);
        ll_en = contentView.findViewById(R.id.ll_en);

        // 在设置OnClickListener之前设置初始旋转角度
        mBackLayout.setRotationY(90); // 背面开始时不可见（90度）

        // onClick acts only on the check-meaning button and the play icon.
        cl_check_meaning.setOnClickListener(this);
        ivPlayAudio.setOnClickListener(this);
        mBackLayout.setOnClickListener(this);

        // 获取屏幕宽度
        screenWidth = getResources().getDisplayMetrics().widthPixels;

        cl_check_meaning.setOnClickListener(this);
        ivPlayAudio.setOnClickListener(this);
        mBackLayout.setOnClickListener(this);
    }

    /**
     * Shows the word image only when settings allow images and the URL is not empty, then fills
     * the definition groups.
     */
    private void renderWordInfo() {
        if (EnCacheManager.getInstance().isShowImageUrl() && !TextUtils.isEmpty(wordReviewItemBean.getWord().getImageUrl())){
            iv_word.setVisibility(VISIBLE);
            // 图片不为空，显示单词图片
            Glide.with(context)
                    .load(FileUrlUtils.getFileUrl(wordReviewItemBean.getWord().getImageUrl()))
                    .into(iv_word);
        }else{
            iv_word.setVisibility(GONE);
        }
        // When there are no parts of speech, both definition groups are hidden.
        if (wordReviewItemBean.getWord() != null && wordReviewItemBean.getWord().getPartOfSpeechList() != null && wordReviewItemBean.getWord().getPartOfSpeechList().size() > 0){
            List<WordReviewListPartOfSpeechList> partOfSpeechList = wordReviewItemBean.getWord().getPartOfSpeechList();

            // A part of speech with both definitions goes into both lists.
            List<WordReviewListPartOfSpeechList> zhList = new ArrayList<>();
            List<WordReviewListPartOfSpeechList> enList = new ArrayList<>();

            for (WordReviewListPartOfSpeechList speechList : partOfSpeechList){
                if (!TextUtils.isEmpty(speechList.getChineseDefinition())){
                    zhList.add(speechList);
                }
            }

            for (WordReviewListPartOfSpeechList speechList : partOfSpeechList){
                if (!TextUtils.isEmpty(speechList.getEnglishDefinition())){
                    enList.add(speechList);
                }
            }

            // A language counts only when settings enable it and at least one definition exists
            // for it.
            boolean hasZh = false;
            boolean hasEn = false;

            if (EnCacheManager.getInstance().isShowChinese() && zhList.size() > 0){
                hasZh = true;
            }
            if (EnCacheManager.getInstance().isShowEnglish() && enList.size() > 0){
                hasEn = true;
            }

            if (hasZh || hasEn){
                if (hasZh){
                    fillChineseDefinitions(zhList);
                }else{
                    group_zh.setVisibility(GONE);
                }
                if (hasEn){
                    fillEnglishDefinitions(enList);
                }else{
                    group_en.setVisibility(GONE);
                }
            }else{
                // Fallback when no enabled language has data: whatever data exists is shown
                // regardless of settings. With Chinese disabled, English enabled and only Chinese
                // definitions present, both flags are false and the Chinese group is still shown,
                // so a card with definitions is never left blank.
                if (zhList.size() > 0){
                    fillChineseDefinitions(zhList);
                }else{
                    group_zh.setVisibility(GONE);
                }
                if (enList.size() > 0){
                    fillEnglishDefinitions(enList);
                }else{
                    group_en.setVisibility(GONE);
                }
            }

        }else{
            group_zh.setVisibility(GONE);
            group_en.setVisibility(GONE);
        }
    }

    /**
     * Clears old rows first so calling setData again does not stack them; each row reads like
     * "n.definition" in one text view.
     */
    private void fillChineseDefinitions(List<WordReviewListPartOfSpeechList> list) {
        ll_zh.removeAllViews();
        group_zh.setVisibility(VISIBLE);
        for (WordReviewListPartOfSpeechList bean : list){
            View view = View.inflate(context, R.layout.wr_definition_item_view, null);
            TextView tv_definition = view.findViewById(R.id.tv_definition);
            TextView tv_partOfSpeech = view.findViewById(R.id.tv_partOfSpeech);
            tv_definition.setText(bean.getPartOfSpeech()+"."+bean.getChineseDefinition());
            tv_partOfSpeech.setVisibility(GONE);
            ll_zh.addView(view);
        }
    }

    /**
     * English rows put the part of speech, such as "n.", in its own label beside the definition.
     */
    private void fillEnglishDefinitions(List<WordReviewListPartOfSpeechList> list) {
        ll_en.removeAllViews();
        group_en.setVisibility(VISIBLE);
        for (WordReviewListPartOfSpeechList bean : list){
            View view = View.inflate(context, R.layout.wr_definition_item_view, null);
            TextView tv_definition = view.findViewById(R.id.tv_definition);
            TextView tv_partOfSpeech = view.findViewById(R.id.tv_partOfSpeech);
            tv_definition.setText(bean.getEnglishDefinition());
            tv_partOfSpeech.setText(bean.getPartOfSpeech()+".");
            tv_partOfSpeech.setVisibility(VISIBLE);
            ll_en.addView(view);
        }
    }

    /**
     * Touch state shared by both listeners; touchedView is reset to null after each gesture ends.
     */
    private View touchedView;
    /**
     * Raw screen X at ACTION_DOWN. Raw coordinates stay correct while the card itself moves under
     * the finger.
     */
    private float touchDownX;
    private int screenWidth;
    /**
     * True while the front face is showing; flipAnimation toggles it.
     */
    private Boolean isShowFront = true;

    /**
     * Drags the front of the card horizontally and decides on release whether it flies out or
     * springs back.
     */
    private class CardTouchListener implements View.OnTouchListener {
        @Override
        public boolean onTouch(View v, MotionEvent event) {
            FTAutoTrack.trackViewOnTouch(v, event);
            touchedView = v;
            switch (event.getAction()) {
                // Returning true on DOWN is what makes the MOVE and UP events arrive here.
                case MotionEvent.ACTION_DOWN:
                    touchDownX = event.getRawX(); // 记录按下时的X坐标
                    return true;

                // The card follows the finger unless auto-play is on, in which case it stays put.
                case MotionEvent.ACTION_MOVE:
                    float moveX = event.getRawX() - touchDownX;
                    if (!EnCacheManager.getInstance().isAutoPlayWordCard()){
                        touchedView.setTranslationX(moveX); // 跟随移动 卡
                    }
                    return true;

                case MotionEvent.ACTION_UP:
                case MotionEvent.ACTION_CANCEL:
                    float deltaX = event.getRawX() - touchDownX;
                    // The swipe threshold is 20% of 488 dp; at density 2.0 that is 976 px times
                    // 0.2 = 195.2 px of horizontal travel.
                    int threshold = DisplayUtil.dp2px(context,488) ;
                    if (Math.abs(deltaX) > threshold * 0.2) { // 触发“划走”操作
                        if (!EnCacheManager.getInstance().isAutoPlayWordCard()){
                            flyOutCard(deltaX > 0, true,null); // 划走
                        }
                    } else { // 弹回原位
                        // Springs back from the last dragged offset to 0 over 200 ms.
                        ObjectAnimator animator = ObjectAnimator.ofFloat(touchedView, "translationX", deltaX, 0f);
                        animator.setDuration(200);
                        animator.setInterpolator(new DecelerateInterpolator());
                        animator.start();
                    }
                    touchedView = null;
                    return true;
            }
            return false;
        }
    }

    /**
     * Handles touches on the back face but always moves the whole inner card, so the back can be
     * swiped like the front. Because it consumes the events, back-side taps are detected here
     * rather than by onClick.
     */
    private class BackCardTouchListener implements View.OnTouchListener {
        @Override
        public boolean onTouch(View v, MotionEvent event) {
            FTAutoTrack.trackViewOnTouch(v, event);
            touchedView = mClCard;
            switch (event.getAction()) {
                case MotionEvent.ACTION_DOWN:
                    touchDownX = event.getRawX(); // 记录按下时的X坐标
                    return true;

                case MotionEvent.ACTION_MOVE:
                    float moveX = event.getRawX() - touchDownX;
                    if (!EnCacheManager.getInstance().isAutoPlayWordCard()){
                        touchedView.setTranslationX(moveX); // 跟随移动 卡
                    }
                    return true;

                case MotionEvent.ACTION_UP:
                case MotionEvent.ACTION_CANCEL:
                    float upX = event.getRawX();
                    float deltaX = event.getRawX() - touchDownX;
                    // A tap is an UP at exactly the DOWN x; it flips the card back to the front.
                    // The threshold check still runs afterwards, and with a delta of 0 it plays a
                    // spring-back from 0 to 0.
                    if(touchDownX == upX){
                        if (!EnCacheManager.getInstance().isAutoPlayWordCard()){
                            flipAnimation(false);
                        }else{
                            XToast.show(context,"自动播放中，不能点击",null);
                        }
                    }
                    int threshold = DisplayUtil.dp2px(context,488);
                    if (Math.abs(deltaX) > threshold * 0.2) { // 触发“划走”操作
                        if (!EnCacheManager.getInstance().isAutoPlayWordCard()){
                            flyOutCard(deltaX > 0, true,null); // 划走
                        }
                    } else { // 弹回原位
                        ObjectAnimator animator = ObjectAnimator.ofFloat(touchedView, "translationX", deltaX, 0f);
                        animator.setDuration(200);
                        animator.setInterpolator(new DecelerateInterpolator());
                        animator.start();
                    }
                    touchedView = null;
                    return true;
            }
            return false;
        }
    }

    /**
     * 飞出
     */
    public void flyOutCard(boolean isRight, boolean isUserAction,OnFlyListener onFlyOutListener) {
        // Target offset is 80% of the screen width on the chosen side, for example +864 px to the
        // right on a 1080 px wide screen.
        float translationX = isRight ? screenWidth * flyScale : -screenWidth * flyScale;

        // Tilts 8 degrees toward the exit side as the card leaves.
        float rotationAngle = isRight ? 8 : -8;

        // Starts from the card's current offset so a swiped card carries on from where the finger
        // let go.
        ObjectAnimator moveOutAnimator = ObjectAnimator.ofFloat(mClCard, "translationX", mClCard.getTranslationX(), translationX);

        // The card is left transparent and offset after this runs; flyInCard resets translation,
        // alpha and rotation.
        ObjectAnimator fadeOutAnimator = ObjectAnimator.ofFloat(mClCard, "alpha", 1f, 0f);

        ObjectAnimator rotateAnimator = ObjectAnimator.ofFloat(mClCard, "rotation", 0f, rotationAngle);

        // 动画集
        AnimatorSet animatorSet = new AnimatorSet();
        // Move, fade and tilt share one 300 ms accelerating timeline.
        animatorSet.setDuration(300);
        animatorSet.setInterpolator(new AccelerateInterpolator());
        animatorSet.playTogether(moveOutAnimator, fadeOutAnimator, rotateAnimator);

        // 动画结束后的处理
        animatorSet.addListener(new Animator.AnimatorListener() {
            @Override
            public void onAnimationStart(Animator animation) {}

            @Override
            public void onAnimationEnd(Animator animation) {
                // Programmatic fly-outs pass isUserAction false and so do not report a swipe to
                // flyListener.
                if (isUserAction && flyListener != null){
                    flyListener.onTouchFly(isRight);
                }
                if (onFlyOutListener != null){
                    onFlyOutListener.onFlyOut();
                }
            }

            @Override
            public void onAnimationCancel(Animator animation) {}

            @Override
            public void onAnimationRepeat(Animator animation) {}
        });
        animatorSet.start();
    }

    /**
     * Reverses a fly-out: the card starts on the side stored in the record, at 80% of the screen
     * width, tilted 8 degrees, and animates to centre, full opacity and no tilt over 300 ms.
     */
    public void flyInCard(CardViewRecord cardViewRecord) {
        boolean isRight = cardViewRecord.isRight();
        float startX = isRight ? screenWidth * flyScale : -screenWidth * flyScale;

        // Set before the animation starts so the first frame is already at the off-screen side.
        mClCard.setTranslationX(startX);

        float rotationAngle = isRight ? 8 : -8;


        ObjectAnimator moveInAnimator = ObjectAnimator.ofFloat(mClCard, "translationX", startX, 0);


        ObjectAnimator fadeInAnimator = ObjectAnimator.ofFloat(mClCard, "alpha", 0f, 1f);

        ObjectAnimator rotateAnimator = ObjectAnimator.ofFloat(mClCard, "rotation", rotationAngle, 0f);


        AnimatorSet animatorSet = new AnimatorSet();
        animatorSet.setDuration(300);
        animatorSet.setInterpolator(new DecelerateInterpolator());
        animatorSet.playTogether(moveInAnimator, fadeInAnimator, rotateAnimator);

        animatorSet.start();

        animatorSet.start();
    }

    // 翻转卡片，在正面和背面之间切换
    public void flipAnimation(boolean isCanReserver) {
        // 参数为 true 且当前显示背面时直接返回
        if (isCanReserver && !isShowFront) {
            return;
        }

        View currentView ;
        View nextView ;

        // Current is the face being hidden and next the face being revealed.
        if (isShowFront) {
            currentView = mFrontLayout;
            nextView = mBackLayout;
        } else {
            currentView = mBackLayout;
            nextView = mFrontLayout;
        }

        ObjectAnimator firstHalf;
        // Front to back turns the front from 0 to -90 and then the back from 90 to 0; back to
        // front mirrors this with the opposite signs, so the card always keeps turning the same
        // way.
        if (isShowFront) {
            // 从正面到背面
            firstHalf = ObjectAnimator.ofFloat(currentView, "rotationY", 0f, -90f);
        } else {
            // 从背面到正面
            firstHalf = ObjectAnimator.ofFloat(currentView, "rotationY", 0f, 90f);
        }
        // Each half takes 100 ms, so a flip takes 200 ms in total.
        firstHalf.setDuration(100);
        firstHalf.setInterpolator(new LinearInterpolator());

        ObjectAnimator secondHalf;
        if (isShowFront) {
            secondHalf = ObjectAnimator.ofFloat(nextView, "rotationY", 90f, 0f);
        } else {
            secondHalf = ObjectAnimator.ofFloat(nextView, "rotationY", -90f, 0f);
        }
        secondHalf.setDuration(100);
        secondHalf.setInterpolator(new LinearInterpolator());
        // The swap happens at the edge-on midpoint: the old face is hidden, then the second half
        // runs on the new face. isShowFront changes only here, after the first half ends.
        firstHalf.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                // 隐藏当前视图
                currentView.setVisibility(GONE);
                // 显示下一个视图并开始第二阶段动画
                secondHalf.start();
                nextView.setVisibility(VISIBLE);
                // 更新状态标志
                isShowFront = !isShowFront;
            }
        });

        // 开始第一阶段动画
        firstHalf.start();
    }

    @Override
    public void onClick(View v) {
        FTAutoTrack.trackViewOnClick(v);
        int id = v.getId();
        // The check-meaning button calls flipAnimation(false), so a tap always turns the card.
        if (id == R.id.cl_check_meaning || id == R.id.mBackLayoutCard){
            if (!EnCacheManager.getInstance().isAutoPlayWordCard()){
                flipAnimation(false);
            }else {
                XToast.show(context,"自动播放中，不能点击",null);
            }
        } else if (id == R.id.ivPlayAudio) {
            // A tap on the play icon reports isHand true.
            if (!EnCacheManager.getInstance().isAutoPlayWordCard()){
                handlePlayAudio(true);
            }else {
                XToast.show(context,"自动播放中，不能点击",null);
            }
        }
    }

    /**
     * Forwards a playback request with the current word's id; in review mode the id comes from the
     * review bean's word. Nothing happens without a cardListener.
     */
    public void handlePlayAudio(boolean isHand){
        if (followMode){
            if (cardListener != null)cardListener.onStartPlay(mStartFollowReadListBean.getWordId(),isHand);
        }else{
            WordReviewListResp resp = wordReviewItemBean.getWord();
            if (cardListener != null){
                cardListener.onStartPlay(resp.getWordId(),isHand);
            }
        }
    }

    /**
     * Pulses the play icon while audio plays and stops the pulse when playback stops.
     */
    public void onPlayStatusChange(boolean isPlaying) {
        if (isPlaying){
            AnimationUtil.scalePlayMyRecord(context,ivPlayAudio);
        }else{
            ivPlayAudio.clearAnimation();
        }
    }
}

/*
 * Draws four ball views from a layout and bobs them vertically in a looping animation. The four
 * translationY animators are built lazily on the first startAnim call and played together in one
 * AnimatorSet. Each runs 2000 ms with a linear interpolator and repeats forever from the start.
 * stopAnim cancels the set and drops it, so the next startAnim builds fresh animators. Every
 * keyframe list starts and ends at 0, so each restart joins without a jump.
 */
package com.synolor.common.biz.user.view.login;

import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.animation.ValueAnimator;
import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.animation.LinearInterpolator;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.synolor.common.R;
import com.synolor.framework.util.DisplayUtil;

public class LoginAnimView extends FrameLayout {

    private View leftTopBall;
    private View leftBottomBall;
    private View rightTopBall;
    private View rightBottomBall;

    private AnimatorSet animatorSet;

    public LoginAnimView(@NonNull Context context) {
        super(context);
        initViews(context);
    }

    public LoginAnimView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        initViews(context);
    }

    public LoginAnimView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initViews(context);
    }

    public LoginAnimView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr,
        int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        initViews(context);
    }

    /**
     * All four constructors call this, so the ball fields are set whichever way the view is
     * created, including inflation from XML.
     */
    private void initViews(Context context) {
        LayoutInflater.from(getContext()).inflate(R.layout.login_view_anim, this);
        leftTopBall = findViewById(R.id.mLeftTopBall);
        leftBottomBall = findViewById(R.id.mLeftBottomBall);
        rightTopBall = findViewById(R.id.mRightTopBall);
        rightBottomBall = findViewById(R.id.mRightBottomBall);
    }

    private void buildAnimatorSet() {
        // Reusing an existing set keeps repeated startAnim calls from building a second set that
        // animates the same balls.
        if (null != animatorSet) {
            return;
        }
        Context context = getContext();
        
        // Offsets are converted from dp to pixels so the motion scales with screen density. Seven
        // keyframes give six equal segments of about 333 ms: the ball holds at 0 for the first,
        // rises 5 dp then 15 dp, drops back to 0, then lifts 5 dp and returns.
        ObjectAnimator leftTopAnimator = ObjectAnimator.ofFloat(leftTopBall, "translationY", 0, 0, -DisplayUtil.dp2px(context, 5), -DisplayUtil.dp2px(context, 15), 0,
                -DisplayUtil.dp2px(context, 5), 0);

        // Three keyframes: moves down 10 dp over the first second and back up over the second.
        ObjectAnimator leftBottomAnimator = ObjectAnimator.ofFloat(leftBottomBall, "translationY", 0, DisplayUtil.dp2px(context, 10), 0);

        ObjectAnimator rightTopAnimator = ObjectAnimator.ofFloat(rightTopBall, "translationY", 0, 0, -DisplayUtil.dp2px(context, 5), -DisplayUtil.dp2px(context, 15), 0,
                -DisplayUtil.dp2px(context, 5), 0);

        // Five keyframes, four segments of 500 ms: up 5 dp, down to 5 dp below rest, up to 5 dp
        // above, then back to 0.
        ObjectAnimator rightBottomAnimator = ObjectAnimator.ofFloat(rightBottomBall, "translationY", 0, -DisplayUtil.dp2px(context, 5), DisplayUtil.dp2px(context, 5),
                -DisplayUtil.dp2px(context, 5), 0);

        leftTopAnimator.setInterpolator(new LinearInterpolator());
        leftTopAnimator.setDuration(2000);
        leftTopAnimator.setRepeatCount(ValueAnimator.INFINITE);
        leftTopAnimator.setRepeatMode(ValueAnimator.RESTART);

        leftBottomAnimator.setInterpolator(new LinearInterpolator());
        leftBottomAnimator.setDuration(2000);
        leftBottomAnimator.setRepeatCount(ValueAnimator.INFINITE);
        leftBottomAnimator.setRepeatMode(ValueAnimator.RESTART);

        rightTopAnimator.setInterpolator(new LinearInterpolator());
        rightTopAnimator.setDuration(2000);
        rightTopAnimator.setRepeatCount(ValueAnimator.INFINITE);
        rightTopAnimator.setRepeatMode(ValueAnimator.RESTART);

        rightBottomAnimator.setInterpolator(new LinearInterpolator());
        rightBottomAnimator.setDuration(2000);
        rightBottomAnimator.setRepeatCount(ValueAnimator.INFINITE);
        rightBottomAnimator.setRepeatMode(ValueAnimator.RESTART);

        // playTogether starts all four at once, and with equal 2000 ms durations their cycles stay
        // in step.
        animatorSet = new AnimatorSet();
        animatorSet.playTogether(leftTopAnimator, leftBottomAnimator, rightTopAnimator, rightBottomAnimator);
    }

    // 启动动画
    public void startAnim() {
        buildAnimatorSet();
        animatorSet.start();
    }

    // 停止动画
    public void stopAnim() {
        if (null != animatorSet) {
            // cancel() stops the infinite repeats and leaves each ball at its current offset
            // rather than snapping to 0; clearing the field makes the next startAnim rebuild the
            // set.
            animatorSet.cancel();
            animatorSet = null;
        }
    }
}

/*
 * Shows five dots from dots_layout whose alphas rotate through 0.2 to 1.0 every 350 ms while the
 * view is visible. Visibility changes start or stop a runnable that reposts itself. The animating
 * flag and removeCallbacks together keep at most one loop running and stop it after stop or
 * detach.
 */
package com.synolor.common.widget;

import android.annotation.TargetApi;
import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.AttrRes;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.StyleRes;

import com.synolor.common.R;

public class LoadingDotsView extends FrameLayout {
    private View[] dots;
    /**
     * One alpha per dot; the array's length fixes the dot count, so the five findViewById calls in
     * initView must match it.
     */
    private static final float[] dotAlphas = new float[]{0.2f, 0.4f, 0.6f, 0.8f, 1.0f};
    /**
     * Offset into dotAlphas for the first dot; the modulo step keeps it in 0..4.
     */
    private int currentDotIndex = 0;

    public LoadingDotsView(@NonNull Context context) {
        this(context, null);
    }

    public LoadingDotsView(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public LoadingDotsView(@NonNull Context context, @Nullable AttributeSet attrs, @AttrRes int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context, attrs, defStyleAttr);
    }

    @TargetApi(21)
    public LoadingDotsView(@NonNull Context context, @Nullable AttributeSet attrs, @AttrRes int defStyleAttr, @StyleRes int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        initView(context, attrs, defStyleAttr);
    }

    private void initView(Context context, AttributeSet attrs, int defStyleAttr) {
        LayoutInflater.from(context).inflate(R.layout.dots_layout, this, true);
        dots = new View[dotAlphas.length];
        dots[0] = findViewById(R.id.dot1);
        dots[1] = findViewById(R.id.dot2);
        dots[2] = findViewById(R.id.dot3);
        dots[3] = findViewById(R.id.dot4);
        dots[4] = findViewById(R.id.dot5);
        currentDotIndex = 0;
        updateDotAlphas();
    }


    /**
     * Checked by the runnable so it stops reposting once stopAnimation has run, even if a tick was
     * already dispatched.
     */
    private boolean animating = false;
    private Runnable animationTask = new Runnable() {
        @Override
        public void run() {
            if(!animating){
                return;
            }
            // Steps the index back by one with wraparound, so 0 becomes (0-1+5)%5=4. Because dot i
            // shows dotAlphas[(index+i)%5], the fully opaque dot moves one place right each tick:
            // dot5, then dot1, then dot2.
            currentDotIndex = (currentDotIndex - 1 + dotAlphas.length) % dotAlphas.length;
            updateDotAlphas();
            postDelayed(this, 350);
        }
    };

    private void startAnimation() {
        // Clears any pending tick first so repeated starts do not run two loops at double speed.
        stopAnimation();
        animating = true;
        updateDotAlphas();
        postDelayed(animationTask, 350);
    }

    private void stopAnimation() {
        animating = false;
        removeCallbacks(animationTask);
    }

    private void updateDotAlphas() {
        for (int i = 0; i < dots.length; i++) {
            dots[i].setAlpha(dotAlphas[(currentDotIndex + i) % dotAlphas.length]);
        }
    }

    @Override
    protected void onDetachedFromWindow() {
        // Removes the pending tick so no callback runs against a detached view; nothing here
        // restarts it on reattach, only a later visibility change does.
        stopAnimation();
        super.onDetachedFromWindow();
    }

    @Override
    protected void onVisibilityChanged(@NonNull View changedView, int visibility) {
        super.onVisibilityChanged(changedView, visibility);
        if(getVisibility() == VISIBLE){
            startAnimation();
        }else{
            stopAnimation();
        }
    }

    public void setDotColorWhite(){
        dots[0].setBackgroundResource(R.drawable.bg_loading_dot_white);
        dots[1].setBackgroundResource(R.drawable.bg_loading_dot_white);
        dots[2].setBackgroundResource(R.drawable.bg_loading_dot_white);
        dots[3].setBackgroundResource(R.drawable.bg_loading_dot_white);
        dots[4].setBackgroundResource(R.drawable.bg_loading_dot_white);
    }

    @Override
    public void setVisibility(int visibility) {
        // Ignores calls that set the current visibility again, so the cycle is not restarted.
        if(getVisibility() ==visibility){
            return;
        }
        super.setVisibility(visibility);
        if(getVisibility() == VISIBLE){
            startAnimation();
        }else{
            stopAnimation();
        }
    }
}

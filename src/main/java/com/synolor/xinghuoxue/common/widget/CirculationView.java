/*
 * Plays a frame animation in the ImageView of an inflated layout, and starts or stops it as the
 * view is shown, hidden or detached from its window. The animation field holds the drawable most
 * recently started. startAnimation first stops any running drawable, then loads the stored
 * resource into the image again and starts the drawable that results. setAnimResource stores the
 * resource and starts playback at once, so later visibility changes restart that same resource.
 */
package com.synolor.xinghuoxue.common.widget;

import android.annotation.TargetApi;
import android.content.Context;
import android.graphics.drawable.AnimationDrawable;
import android.os.Build;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.AttrRes;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.StyleRes;

import com.synolor.xinghuoxue.R;

/**
 * 循环帧播放控件
 *
 */
public class CirculationView extends FrameLayout {
    private ImageView imageView;
    /**
     * Only stopAnimation clears this, and only when it finds the drawable running; a drawable that
     * has stopped on its own keeps its reference.
     */
    private AnimationDrawable animation;
    private int animResource;
    private boolean animResourceSet;

    public CirculationView(@NonNull Context context) {
        this(context, null);
    }

    public CirculationView(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public CirculationView(@NonNull Context context, @Nullable AttributeSet attrs, @AttrRes int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context, attrs, defStyleAttr);
    }

    @TargetApi(Build.VERSION_CODES.LOLLIPOP)
    public CirculationView(@NonNull Context context, @Nullable AttributeSet attrs, @AttrRes int defStyleAttr, @StyleRes int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        initView(context, attrs, defStyleAttr);
    }

    /**
     * Inflates circulation_layout attached to this FrameLayout, then finds the child ImageView;
     * attrs and defStyleAttr are not read.
     */
    private void initView(Context context, AttributeSet attrs, int defStyleAttr) {
        LayoutInflater.from(getContext()).inflate(R.layout.circulation_layout, this, true);
        imageView = findViewById(R.id.imageView);
    }

    private void startAnimation() {
        // Stopping first clears a running drawable, so the check below passes and playback
        // restarts from the first frame instead of continuing.
        stopAnimation();
        if (imageView != null && (animation == null || (animation != null && !animation.isRunning()))) {
            imageView.setImageResource(animResource);
            // The cast needs the resource to produce an AnimationDrawable, such as an
            // animation-list.
            animation = ((AnimationDrawable) imageView.getDrawable());
            if (animation != null) {
                animation.start();
            }
        }
    }

    private void stopAnimation() {
        if (animation != null && animation.isRunning()) {
            animation.stop();
            animation = null;
        }
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        stopAnimation();
    }

    @Override
    protected void onVisibilityChanged(@NonNull View changedView, int visibility) {
        super.onVisibilityChanged(changedView, visibility);
        // Android also calls this when an ancestor's visibility changes, and visibility here
        // belongs to changedView, so hiding a parent stops playback too.
        if (visibility == VISIBLE) {
            startAnimation();
        } else {
            stopAnimation();
        }
    }

    public void setAnimResource(int animResource) {
        this.animResource = animResource;
        animResourceSet = true;
        startAnimation();
    }

    @Override
    public void setVisibility(int visibility) {
        // Returning early on an unchanged value keeps a redundant call from restarting a playing
        // animation.
        if (getVisibility() == visibility) {
            return;
        }
        super.setVisibility(visibility);
        if (getVisibility() == VISIBLE) {
            startAnimation();
        } else {
            stopAnimation();
        }
    }

}

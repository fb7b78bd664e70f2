/*
 * Shows either a loading state with an animated image and optional caption, or a failed state with
 * a prompt and an optional click action, inside one FrameLayout. showLoading hides the whole view
 * and posts a Runnable that reveals it later, while showLoadingRightNow and showFailed reveal it
 * at once. The pendingShow field ties these together: every show or hide call first cancels any
 * posted reveal, and the Runnable checks that it is still the current one, so a stale reveal
 * cannot bring back a view that a later call replaced or hid.
 */
package com.synolor.common.widget.tipslayout;

import android.annotation.TargetApi;
import android.content.Context;
import android.graphics.Color;
import android.os.Build;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.AttrRes;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.StyleRes;

import com.synolor.common.R;
import com.synolor.common.glide.GlideLoader;

public class GifTipsView extends FrameLayout {

    private View loadingLayout;
    private ImageView loadingImage;
    private TextView loadingText;
    private View failedLayout;
    private ImageView failedImage;
    private TextView failedText;
    /**
     * Delay in milliseconds before a showLoading reveal; at 0 the reveal still waits for its turn
     * in the view's message queue instead of running inline.
     */
    public static final int TO_LOADING_TIME = 0;
    /**
     * Reveal currently posted by showLoading, or null when none is waiting; cleared through
     * cancelPendingShow.
     */
    private Runnable pendingShow;

    public GifTipsView(@NonNull Context context) {
        super(context);
        initView(context, null, 0);
    }

    /**
     * 显示加载动画GIF
     *
     * @param imageId 图片
     * @param textId  文字
     */
    public void showLoading(int imageId, String textId) {
        showLoading(imageId, textId, null);
    }

    public interface OnVisibleListener {

        void onVisible();
    }

    /**
     * The view is made GONE first and shown only by the posted Runnable, so visibleListener fires
     * when the view actually becomes visible, not when this method returns.
     */
    public void showLoading(int imageId, String textId, OnVisibleListener visibleListener) {
        cancelPendingShow();
        setVisibility(GONE);
        loadingLayout.setVisibility(VISIBLE);
        failedLayout.setVisibility(GONE);
        // Loads the resource through GlideLoader with its GIF options into loadingImage.
        GlideLoader.get(this).displayImage(getContext(), imageId, loadingImage, GlideLoader.DEFAULT_OPTIONS_GIF);
        if (!TextUtils.isEmpty(textId)) {
            loadingText.setVisibility(VISIBLE);
            loadingText.setText(textId);
        } else {
            loadingText.setVisibility(GONE);
        }
        pendingShow = new Runnable() {
            @Override
            public void run() {
                // Identity check: if a later call replaced or cleared pendingShow, this older
                // Runnable does nothing even if it still gets to run.
                if (this == pendingShow) {
                    setVisibility(VISIBLE);
                    if (visibleListener != null) {
                        visibleListener.onVisible();
                    }
                }
            }
        };
        postDelayed(pendingShow, TO_LOADING_TIME);
    }

    public GifTipsView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        initView(context, attrs, 0);
    }

    public GifTipsView(@NonNull Context context, @Nullable AttributeSet attrs, @AttrRes int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context, attrs, defStyleAttr);
    }

    @TargetApi(Build.VERSION_CODES.LOLLIPOP)
    public GifTipsView(@NonNull Context context, @Nullable AttributeSet attrs, @AttrRes int defStyleAttr, @StyleRes int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        initView(context, attrs, defStyleAttr);
    }

    /**
     * Removing the callback and nulling the field together keep the queue and the field in step;
     * with nothing pending this does nothing.
     */
    private void cancelPendingShow() {
        if (pendingShow != null) {
            removeCallbacks(pendingShow);
            pendingShow = null;
        }
    }

    private void initView(Context context, AttributeSet attrs, int defStyleAttr) {
        LayoutInflater.from(getContext()).inflate(R.layout.view_tips_gif, this);
        loadingLayout = findViewById(R.id.loading_layout);
        loadingImage = (ImageView) findViewById(R.id.loading_imageview);
        loadingText = (TextView) findViewById(R.id.loading_textview);
        failedLayout = findViewById(R.id.load_failed_layout);
        failedImage = (ImageView) findViewById(R.id.load_failed_imageview);
        failedText = (TextView) findViewById(R.id.load_failed_textview);
    }

    /**
     * Clearing the drawable drops the loaded image so it is not kept on the hidden view.
     */
    public void hide() {
        cancelPendingShow();
        loadingImage.setImageDrawable(null);
        setVisibility(GONE);
    }

    public void setBackground() {
        loadingLayout.setBackgroundColor(Color.parseColor("#ffffff"));
    }

    /**
     * Applies the same factor to the loading image and the loading layout before this view itself.
     */
    @Override
    public void setScaleX(float scaleX) {
        loadingImage.setScaleX(scaleX);
        loadingLayout.setScaleX(scaleX);
        super.setScaleX(scaleX);
    }

    @Override
    public void setScaleY(float scaleY) {
        loadingImage.setScaleY(scaleY);
        loadingLayout.setScaleY(scaleY);
        super.setScaleY(scaleY);
    }

    /**
     * 显示加载失败提示
     *
     * @param prompt 文字
     */
    public void showFailed(String prompt, OnClickListener backListener) {
        cancelPendingShow();
        loadingLayout.setVisibility(GONE);
        loadingImage.setImageDrawable(null);
        failedLayout.setVisibility(VISIBLE);
        failedText.setText(prompt);
        failedLayout.setOnClickListener(backListener);
        // A null listener disables the failed layout so taps on it do nothing; a non-null one
        // enables it.
        failedLayout.setEnabled(backListener != null);
        setVisibility(VISIBLE);
    }

    /**
     * Same setup as showLoading but reveals the view immediately, with no posted step and no
     * listener, after cancelling any pending reveal.
     */
    public void showLoadingRightNow(int imageRes, String text) {
        cancelPendingShow();

        loadingLayout.setVisibility(View.VISIBLE);
        failedLayout.setVisibility(View.GONE);
        GlideLoader.get(this).displayImage(getContext(), imageRes, loadingImage, GlideLoader.DEFAULT_OPTIONS_GIF);
        if (!TextUtils.isEmpty(text)) {
            loadingText.setVisibility(View.VISIBLE);
            loadingText.setText(text);
        } else {
            loadingText.setVisibility(View.GONE);
        }
        setVisibility(View.VISIBLE);
    }
}

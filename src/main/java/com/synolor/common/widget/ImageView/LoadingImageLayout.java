/*
 * Shows one remote image inside a fixed-height placeholder with a loading animation, then lets the
 * box wrap the image once it arrives, or shows a failure message whose click retries. A caller
 * starts a load with displayImage or displayImageWithWidth. These store the loader, URL and width
 * in fields, reserve the placeholder height and call loadImage. The listener built there either
 * restores wrap-content height and forgets the stored fields, or offers a retry that reuses them.
 * Hiding the view or calling clear releases the image view's request and forgets the same fields.
 */
package com.synolor.common.widget.ImageView;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.AttrRes;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.RequiresApi;
import androidx.annotation.StyleRes;

import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.ft.sdk.FTAutoTrack;
import com.synolor.common.R;
import com.synolor.common.glide.DisplayImageOptions;
import com.synolor.common.glide.GlideLoader;
import com.synolor.common.glide.ImageLoadListener;
import com.synolor.common.widget.tipslayout.GifTipsView;
import com.synolor.framework.util.DisplayUtil;
import com.synolor.framework.widget.imageview.ScaleHeightImageView;

/**
 * <b>@description</b><br>
 * 1、显示图片，加载过程中使用固定占位高度并显示加载提示，失败时可点击重试.
 */
public class LoadingImageLayout extends FrameLayout {
    /**
     * Shared by every instance; the RESOURCE strategy has Glide keep the decoded, transformed
     * image in its disk cache rather than the original download.
     */
    private static final DisplayImageOptions displayOptions = new DisplayImageOptions()
            .setDiskCacheStrategy(DiskCacheStrategy.RESOURCE);

    private View rootLayout;
    private ScaleHeightImageView imageView;
    private GifTipsView tipsView;
    private GlideLoader glideLoader;
    private String imageUrl;
    /**
     * -1 means no target width; any value above zero makes loadImage request the image at that
     * width.
     */
    private int imageWidth = -1;
    /**
     * Set by initView to 122dp in pixels; the root layout keeps this height while a load is in
     * progress.
     */
    private int placeholderHeight; //占位图高度

    public LoadingImageLayout(@NonNull Context context) {
        super(context);
        initView();
    }

    public LoadingImageLayout(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        initView();
    }

    public LoadingImageLayout(@NonNull Context context, @Nullable AttributeSet attrs, @AttrRes int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView();
    }

    @RequiresApi(api = Build.VERSION_CODES.LOLLIPOP)
    public LoadingImageLayout(@NonNull Context context, @Nullable AttributeSet attrs, @AttrRes int defStyleAttr, @StyleRes int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        initView();
    }

    private void initView() {
        placeholderHeight = DisplayUtil.dp2px(getContext(), 122);
        // Inflated with this layout as parent, so the inflated views become its children; image
        // and tips both stay hidden until a load begins.
        LayoutInflater.from(getContext()).inflate(R.layout.layout_loading_image, this);
        rootLayout = findViewById(R.id.root_layout);
        imageView = findViewById(R.id.imageview);
        tipsView = findViewById(R.id.gifTipsView);
        imageView.setVisibility(GONE);
        tipsView.setVisibility(GONE);
    }

    private void loadImage() {
        ImageLoadListener loadListener = new ImageLoadListener() {
            @Override
            public boolean onComplete(Drawable drawable, String url) {
                imageView.setVisibility(VISIBLE);
                tipsView.hide();

                // The cast requires FrameLayout params on the root layout; WRAP_CONTENT lets the
                // box change from the placeholder height to the image's own height.
                FrameLayout.LayoutParams params = (FrameLayout.LayoutParams) rootLayout.getLayoutParams();
                params.height = ViewGroup.LayoutParams.WRAP_CONTENT;
                rootLayout.setLayoutParams(params);
                rootLayout.setBackgroundColor(0xFFFAFAFA);

                // The load succeeded, so the stored loader, URL and width are dropped; a retry is
                // only offered after a failure.
                glideLoader = null;
                imageUrl = null;
                imageWidth = -1;
                return false;
            }

            @Override
            public boolean onException(Exception e, String url) {
                // The click handler reads the fields at click time, so a retry reuses the last URL
                // and width, and if the loader was dropped, as clear and setVisibility do, a new
                // one is taken from the context.
                tipsView.showFailed(getResources().getString(R.string.image_load_failed), new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        FTAutoTrack.trackViewOnClick(v);
                        if (getContext() == null) {
                            return;
                        }
                        if (glideLoader == null) {
                            glideLoader = GlideLoader.get(getContext());
                        }
                        displayImageWithWidth(glideLoader, imageUrl, imageWidth);
                    }
                });
                return false;
            }
        };

        // Branches on the stored width: a value such as 720 goes through displayImageWithWidth,
        // while the default -1 or 0 uses the plain request.
        if (imageWidth > 0) {
            glideLoader.displayImageWithWidth(imageUrl, imageWidth, imageView, displayOptions, loadListener);
        } else {
            glideLoader.displayImage(imageUrl, imageView, displayOptions, loadListener);
        }
    }

    /**
     * 清除图片及加载参数
     */
    public void clear() {
        // The loader is asked to release the image view's request before the drawable is removed,
        // so nothing from the old load stays attached.
        if (glideLoader != null) {
            glideLoader.clearView(imageView);
        }
        imageView.setImageDrawable(null);
        glideLoader = null;
        imageUrl = null;
        imageWidth = -1;
    }

    /**
     * 外部调用，加载图片
     */
    public void displayImage(GlideLoader glideLoader, String imageUrl) {
        // Passing -1 selects the request without a target width.
        displayImageWithWidth(glideLoader, imageUrl, -1);
    }

    /**
     * 外部调用，加载图片，imageWidth大于0时按指定宽度加载
     */
    public void displayImageWithWidth(GlideLoader glideLoader, String imageUrl, int imageWidth) {
        // Fields are set first because loadImage and the retry handler read them instead of taking
        // parameters; glideLoader must be non-null, since it is used directly below.
        this.glideLoader = glideLoader;
        this.imageUrl = imageUrl;
        this.imageWidth = imageWidth;

        // The box occupies the fixed placeholder height until the image arrives and onComplete
        // switches it to wrap-content.
        FrameLayout.LayoutParams params = (FrameLayout.LayoutParams) rootLayout.getLayoutParams();
        params.height = placeholderHeight;
        rootLayout.setLayoutParams(params);
        rootLayout.setBackgroundColor(0xFFFAFAFA);

        // The previous request and drawable are cleared before the new load so an old image is not
        // shown under the loading tips.
        glideLoader.clearView(imageView);
        imageView.setImageDrawable(null);
        imageView.setVisibility(View.VISIBLE);
        tipsView.showLoading(R.drawable.tips_timu_gif, getResources().getString(R.string.image_is_coming));
        loadImage();
    }

    public ScaleHeightImageView getScaleHeightImageView() {
        return imageView;
    }

    @Override
    public void setVisibility(int visibility) {
        // Any hide, GONE or INVISIBLE, drops the image and the stored parameters, so showing the
        // view again displays nothing until a new display call.
        super.setVisibility(visibility);
        if (visibility == GONE || visibility == INVISIBLE) {
            clear();
        }
    }
}

/*
 * Displays one image in the preview pager as a zoomable view with loading and failure
 * placeholders. newInstance stores the path and two flags as arguments; initData reads them and
 * builds display options; initializeViews picks the placeholder art; setViewListeners creates the
 * load listener; onActivityCreated starts the load. The listener records whether loading failed,
 * and an image tap passes that state to the host activity when it implements OnImageClickListener.
 * Zoom resets when the fragment is hidden, and the drawable is dropped when its view is destroyed.
 */
package com.synolor.common.biz.imageselector.preview;

import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;

import androidx.annotation.Nullable;

import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.ft.sdk.FTAutoTrack;
import com.synolor.common.R;
import com.synolor.common.base.view.fragment.CommonFragment;
import com.synolor.common.glide.DisplayImageOptions;
import com.synolor.common.glide.GlideLoader;
import com.synolor.common.glide.ImageLoadListener;
import com.synolor.framework.util.DisplayUtil;
import com.synolor.framework.widget.imageview.TouchImageView;

public class PictureFragment extends CommonFragment {
    private TouchImageView imageView;
    private View loadingView;
    private View loadFailedView;
    private ImageView failImageView;
    private ImageView loadingImageView;

    private String path;
    private boolean fromTimu;
    private boolean isLocal;
    private DisplayImageOptions displayOptions;
    private ImageLoadListener loadListener;
    private boolean loadFailed;

    /**
     * Implemented by the host activity; loadFailed tells it whether the tapped image failed to
     * load.
     */
    public interface OnImageClickListener {
        void onImageClick(boolean loadFailed);
    }

    /**
     * The argument keys written here must match those read in initData.
     */
    public static PictureFragment newInstance(String path, boolean isFromTimu, boolean isLocalImage) {
        PictureFragment fragment = new PictureFragment();
        Bundle bundle = new Bundle();
        bundle.putString("path", path);
        bundle.putBoolean("from_timu", isFromTimu);
        bundle.putBoolean("is_local", isLocalImage);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    protected int getRootViewResId() {
        return R.layout.fragment_preview_picture;
    }

    @Override
    public String getStatisticTag() {
        return "PictureFragment";
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        path = getArguments().getString("path");
        fromTimu = getArguments().getBoolean("from_timu");
        isLocal = getArguments().getBoolean("is_local");
        // The placeholders are transparent so the separate loading and failure views show through.
        // Local files skip the disk cache, while remote ones cache the decoded resource.
        displayOptions = new DisplayImageOptions()
                .setImageResOnLoading(R.drawable.transparent)
                .setImageResForEmptyUri(R.drawable.transparent)
                .setImageResOnFail(R.drawable.transparent)
                .setDiskCacheStrategy(isLocal ? DiskCacheStrategy.NONE : DiskCacheStrategy.RESOURCE);
    }

    @Override
    public void initializeViews() {
        View root = getView();
        imageView = root.findViewById(R.id.imageview);
        loadingView = root.findViewById(R.id.loading_view);
        loadFailedView = root.findViewById(R.id.load_failed_view);
        failImageView = root.findViewById(R.id.image_load_fail_view);
        loadingImageView = root.findViewById(R.id.load_image_view);

        // Uses the _w drawables when fromTimu is set and the _b drawables otherwise, matching the
        // white root background the host applies in that mode.
        if (fromTimu) {
            failImageView.setBackgroundResource(R.drawable.image_load_fail_w);
            loadingImageView.setBackgroundResource(R.drawable.image_w_loading);
        } else {
            failImageView.setBackgroundResource(R.drawable.image_load_fail_b);
            loadingImageView.setBackgroundResource(R.drawable.image_b_loading);
        }
    }

    @Override
    public void setViewListeners() {
        // The listener must exist before loadImage runs, since every load call receives it.
        loadListener = new ImageLoadListener() {
            @Override
            public boolean onException(Exception e, String model) {
                // On failure the failed view replaces the loading view, and loadFailed is set so a
                // later tap reports the failure to the host.
                loadFailedView.setVisibility(View.VISIBLE);
                loadFailed = true;
                loadingView.setVisibility(View.GONE);
                return false;
            }

            @Override
            public boolean onComplete(Drawable drawable, String model) {
                loadingView.setVisibility(View.GONE);
                loadFailedView.setVisibility(View.GONE);
                loadFailed = false;
                return false;
            }
        };
        imageView.setOnClickListener(v -> {
            FTAutoTrack.trackViewOnClick(v);
            // Taps are forwarded only when the host implements OnImageClickListener; other hosts
            // get nothing.
            if (getActivity() != null && getActivity() instanceof OnImageClickListener) {
                ((OnImageClickListener) getActivity()).onImageClick(loadFailed);
            }
        });
    }

    @Override
    protected int getFragmentVisibleType() {
        return 11;
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // The load needs the path, options, views and listener, so all of these must be set by
        // this point.
        loadImage();
    }

    private void loadImage() {
        // Clears the previous failure state before each load so it does not linger into the new
        // attempt.
        loadFailedView.setVisibility(View.GONE);
        loadFailed = false;
        loadingView.setVisibility(View.VISIBLE);

        if (isLocal) {
            // Local paths load without a target width.
            GlideLoader.get(this).displayImage(path, imageView, displayOptions, loadListener);
            return;
        }
        // Remote images are scaled to the screen width
        GlideLoader.get(this).displayImageWithWidth(path, DisplayUtil.getDisplayWidth(getContext()), imageView,
                displayOptions, loadListener);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        if (imageView != null) {
            // Drops the drawable so the destroyed view stops holding the image.
            imageView.setImageDrawable(null);
        }
    }

    @Override
    public void onHide() {
        if (imageView != null) {
            // Returns to the unzoomed image when the page is hidden, so it reappears at normal
            // scale.
            imageView.resetZoom();
        }
    }
}

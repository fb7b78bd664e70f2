/*
 * Backs a grid of album images in which each cell shows a thumbnail and a toggle for selecting it,
 * and keeps a selected-image list and a finish label in step with that selection. setData supplies
 * the full and selected lists, and onBindViewHolder records each holder's index before redrawing
 * its checked state and cover. A toggle click adds or removes the image, while a click on the cell
 * opens PreviewActivity with every path and the selected paths. Covers show a placeholder while
 * the list is scrolling and the real image once the scroll-stop hook runs. The holders read images
 * and selectedImages directly, so both lists are state shared with the adapter.
 */
package com.synolor.common.biz.imageselector;

import android.app.Activity;
import android.content.res.Resources;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.ft.sdk.FTAutoTrack;
import com.synolor.common.R;
import com.synolor.common.base.view.activity.constant.RequestCode;
import com.synolor.common.biz.imageselector.entity.AlbumImage;
import com.synolor.common.biz.imageselector.preview.PreviewActivity;
import com.synolor.common.glide.DisplayImageOptions;
import com.synolor.common.glide.GlideLoader;
import com.synolor.common.util.XToast;
import com.synolor.framework.widget.adapter.RScrollStopAdapter;

import java.util.ArrayList;
import java.util.List;

public class AlbumAdapter extends RScrollStopAdapter<AlbumAdapter.ViewHolder> {

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_album_grid, parent, false);
        return new ViewHolder(view);
    }

    /**
     * Both lists are replaced by reference in setData and handed out by getList and
     * getSelectedList, so edits a caller makes to them show up here directly.
     */
    private List<AlbumImage> images = new ArrayList<>();
    private List<AlbumImage> selectedImages = new ArrayList<>();
    private GlideLoader imageLoader;
    private TextView finishView;
    private String finishText;
    private String finishFormat;
    /**
     * Upper bound on selectedImages; a toggle tap at this size shows a toast instead of adding, so
     * a value of 0 would block every selection.
     */
    private int maxCount;
    private boolean singleMode;

    /**
     * Shared by every cell: the loading drawable stands in while loading, on failure and for an
     * empty path, and Glide's RESOURCE strategy keeps only the decoded result in the disk cache.
     */
    private DisplayImageOptions displayOptions = new DisplayImageOptions()
            .setImageResOnLoading(R.drawable.image_selector_loading)
            .setImageResOnFail(R.drawable.image_selector_loading)
            .setImageResForEmptyUri(R.drawable.image_selector_loading)
            .setDiskCacheStrategy(DiskCacheStrategy.RESOURCE);


    public AlbumAdapter(Activity context, TextView finishView, int maxCount, boolean singleMode) {
        super();
        imageLoader = GlideLoader.get(context);
        this.finishView = finishView;
        this.maxCount = maxCount;
        this.singleMode = singleMode;
        Resources res = context.getResources();
        this.finishFormat = res.getString(R.string.album_finish);
        this.finishText = res.getString(R.string.finish_select_photo);
    }

    /**
     * Shows the counted label when anything is selected (3 selected images are formatted into
     * finishFormat as 3) and the plain label otherwise. In single mode the button stays enabled
     * even at 0; otherwise it is enabled only for a count above 0.
     */
    private void updateFinishButton() {
        int count = selectedImages.size();
        if (count > 0) {
            finishView.setText(String.format(finishFormat, count));
        } else {
            finishView.setText(finishText);
        }
        if (singleMode) {
            finishView.setEnabled(true);
        } else {
            finishView.setEnabled(count > 0);
        }
    }


    @Override
    public int getItemCount() {
        return images.size();
    }

    public List<AlbumImage> getList() {
        return images;
    }

    public List<AlbumImage> getSelectedList() {
        return selectedImages;
    }

    @Override
    protected void setViewOnScrollStop(ViewHolder holder, int position) {
        holder.loadCover(false);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        ViewHolder viewHolder = (ViewHolder) holder;
        // The index must be stored first, because refreshToggle and loadCover both look up
        // images.get(position).
        viewHolder.setPosition(position);
        viewHolder.refreshToggle();
    }

    @Override
    public void onViewRecycled(RecyclerView.ViewHolder holder) {
        ViewHolder viewHolder = (ViewHolder) holder;
        super.onViewRecycled(viewHolder);
        // Cancels any pending load for the cell and drops its drawable so a reused cell does not
        // briefly show the previous image.
        imageLoader.clearView(viewHolder.imageView);
        viewHolder.imageView.setImageDrawable(null);
    }

    public class ViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        private ImageView imageView;
        private View foregroundView;
        private ImageView toggleView;
        private int position;

        public ViewHolder(View itemView) {
            super(itemView);
            imageView = (ImageView) itemView.findViewById(R.id.imageview);
            foregroundView = itemView.findViewById(R.id.foreground_view);
            toggleView = (ImageView) itemView.findViewById(R.id.toggle_imageview);
            toggleView.setOnClickListener(this);
            itemView.setOnClickListener(this);
        }

        /**
         * Membership is tested with List.indexOf, so it depends on AlbumImage.equals rather than
         * on object identity.
         */
        boolean isChecked() {
            AlbumImage image = images.get(position);
            return selectedImages.indexOf(image) >= 0;
        }

        /**
         * A cheap placeholder is set while scrolling; otherwise the image path is handed to the
         * Glide loader.
         */
        void loadCover(boolean scrolling) {
            if (scrolling) {
                imageView.setImageResource(R.drawable.image_selector_loading);
            } else {
                AlbumImage image = images.get(position);
                imageLoader.displayImage(image.getPath(), imageView, displayOptions);
            }
        }

        void setPosition(int position) {
            this.position = position;
        }

        void refreshToggle() {
            if (isChecked()) {
                foregroundView.setVisibility(View.VISIBLE);
                toggleView.setImageResource(R.drawable.album_toggle_s);
            } else {
                foregroundView.setVisibility(View.GONE);
                toggleView.setImageResource(R.drawable.album_toggle);
            }
            loadCover(isScrolling());
        }


        @Override
        public void onClick(View v) {
            FTAutoTrack.trackViewOnClick(v);
            // The toggle and the whole cell share this listener, so the clicked view decides
            // between changing the selection and opening the preview.
            if (v == toggleView) {
                if (isChecked()) {
                    // Deselect: the image is removed, and the overlay and toggle icon are reset in
                    // place without rebinding the row.
                    selectedImages.remove(images.get(position));
                    foregroundView.setVisibility(View.GONE);
                    toggleView.setImageResource(R.drawable.album_toggle);
                    updateFinishButton();
                } else {
                    // With maxCount 9 and 9 already selected, a tenth tap only shows the limit
                    // toast with 9 filled in, and the selection stays unchanged.
                    if (selectedImages.size() >= maxCount) {
                        XToast.show(v.getContext(), String.format(v.getContext().getString(R.string.album_select_max_count_tips), maxCount), null, Toast.LENGTH_SHORT, 1);
                    } else {
                        selectedImages.add(images.get(position));
                        foregroundView.setVisibility(View.VISIBLE);
                        toggleView.setImageResource(R.drawable.album_toggle_s);
                        updateFinishButton();
                    }
                }
            } else if (v == itemView) {
                // The context is cast to Activity because PreviewActivity is started for a result
                // on it, under RequestCode.CODE_PREVIEW_ALBUM, with the tapped index and the
                // current selection as paths.
                Activity activity = (Activity) itemView.getContext();
                ArrayList<String> allPaths = new ArrayList<>();
                for (AlbumImage image : images) {
                    allPaths.add(image.getPath());
                }
                ArrayList<String> selectedPaths = new ArrayList<>();
                for (AlbumImage image : selectedImages) {
                    selectedPaths.add(image.getPath());
                }
                PreviewActivity.startForResult(activity, RequestCode.CODE_PREVIEW_ALBUM, allPaths, selectedPaths, maxCount, position, singleMode);
            }
        }
    }

    /**
     * Null lists become empty ones, so getItemCount and isChecked never see null; the finish label
     * is refreshed at once from the new selection.
     */
    public void setData(List<AlbumImage> images, List<AlbumImage> selectedImages) {
        if (images == null) {
            images = new ArrayList<>();
        }
        if (selectedImages == null) {
            selectedImages = new ArrayList<>();
        }
        this.images = images;
        this.selectedImages = selectedImages;
        updateFinishButton();
    }
}

/*
 * Backs the folder list: each row shows a folder's name, its image count, a flag on the folder
 * that equals currentFolder, and a cover image. onBindViewHolder stores the row index and calls
 * bindFolder, which fills the texts and flag and then loads the cover. The cover is a placeholder
 * while the list is scrolling and becomes the real image when the scroll-stop hook runs. A row
 * click hands the chosen folder to the hosting AlbumFolderActivity, which returns it as the
 * result.
 */
package com.synolor.common.biz.imageselector;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.ft.sdk.FTAutoTrack;
import com.synolor.common.R;
import com.synolor.common.biz.imageselector.entity.AlbumFolder;
import com.synolor.common.glide.DisplayImageOptions;
import com.synolor.common.glide.GlideLoader;
import com.synolor.framework.widget.adapter.RScrollStopAdapter;

import java.util.ArrayList;
import java.util.List;

public class AlbumFolderAdapter extends RScrollStopAdapter<AlbumFolderAdapter.ViewHolder> {

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_album_folder, parent, false);
        return new ViewHolder(view);
    }

    /**
     * Never null after construction, since a null argument is swapped for an empty list.
     */
    private List<AlbumFolder> folders;
    /**
     * Compared with equals in bindFolder; when it is null, no row shows the current flag.
     */
    private AlbumFolder currentFolder;
    private GlideLoader imageLoader;
    /**
     * Format string filled with a folder's count, so a folder of 12 images formats 12 into it.
     */
    private String countFormat;

    /**
     * Same placeholder for loading, failure and empty path, with only decoded results kept in
     * Glide's disk cache.
     */
    private DisplayImageOptions displayOptions = new DisplayImageOptions()
            .setImageResOnLoading(R.drawable.image_selector_loading)
            .setImageResOnFail(R.drawable.image_selector_loading)
            .setImageResForEmptyUri(R.drawable.image_selector_loading)
            .setDiskCacheStrategy(DiskCacheStrategy.RESOURCE);

    public AlbumFolderAdapter(Activity context, List<AlbumFolder> folders, AlbumFolder currentFolder) {
        super();
        imageLoader = GlideLoader.get(context);
        this.folders = folders;
        if (folders == null) {
            this.folders = new ArrayList<>();
        }
        this.currentFolder = currentFolder;
        this.countFormat = context.getResources().getString(R.string.album_folder_item_count_text);
    }


    @Override
    public int getItemCount() {
        return folders.size();
    }

    @Override
    protected void setViewOnScrollStop(ViewHolder holder, int position) {
        holder.loadCover(false);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        ViewHolder viewHolder = (ViewHolder) holder;
        // The index is stored before bindFolder because bindFolder and loadCover read
        // folders.get(position).
        viewHolder.setPosition(position);
        viewHolder.bindFolder();
    }

    @Override
    public void onViewRecycled(RecyclerView.ViewHolder holder) {
        ViewHolder viewHolder = (ViewHolder) holder;
        super.onViewRecycled(viewHolder);
        // Cancels any pending cover load and clears the drawable so a reused row starts blank.
        imageLoader.clearView(viewHolder.coverView);
        viewHolder.coverView.setImageDrawable(null);
    }

    public class ViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        private ImageView coverView;
        private TextView nameView;
        private TextView countView;
        private View currentFlagView;
        private int position;

        public ViewHolder(View itemView) {
            super(itemView);
            coverView = (ImageView) itemView.findViewById(R.id.cover_imageview);
            nameView = (TextView) itemView.findViewById(R.id.name_textview);
            countView = (TextView) itemView.findViewById(R.id.count_textview);
            currentFlagView = itemView.findViewById(R.id.current_flag_imageview);
            itemView.setOnClickListener(this);
        }

        void loadCover(boolean scrolling) {
            if (scrolling) {
                coverView.setImageResource(R.drawable.image_selector_loading);
            } else {
                AlbumFolder folder = folders.get(position);
                // Only folders with at least one image reach getCover. An empty folder clears any
                // pending load and shows the placeholder, so a reused row keeps no stale cover.
                if (folder.getCount() > 0) {
                    imageLoader.displayImage(folder.getCover().getPath(), coverView, displayOptions);
                } else {
                    imageLoader.clearView(coverView);
                    coverView.setImageResource(R.drawable.image_selector_loading);
                }
            }
        }

        void setPosition(int position) {
            this.position = position;
        }

        void bindFolder() {
            AlbumFolder folder = folders.get(position);
            nameView.setText(folder.getName());
            countView.setText(String.format(countFormat, folder.getCount()));
            if (folder.equals(currentFolder)) {
                currentFlagView.setVisibility(View.VISIBLE);
            } else {
                currentFlagView.setVisibility(View.GONE);
            }
            loadCover(isScrolling());
        }

        @Override
        public void onClick(View v) {
            FTAutoTrack.trackViewOnClick(v);
            if (v == itemView) {
                // The cast ties this adapter to AlbumFolderActivity as its host; any other context
                // would throw ClassCastException here.
                AlbumFolderActivity activity = (AlbumFolderActivity) itemView.getContext();
                activity.setResultOKAndFinish(folders.get(position));
            }
        }
    }

}

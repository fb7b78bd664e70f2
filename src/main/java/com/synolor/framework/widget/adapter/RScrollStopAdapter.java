package com.synolor.framework.widget.adapter;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

/**
 * A RecyclerView adapter that knows when its list is scrolling, so rows can show a cheap
 * placeholder then; when the scroll comes to rest, setViewOnScrollStop runs for every row on
 * screen to load the real content.
 */
public abstract class RScrollStopAdapter<VH extends RecyclerView.ViewHolder>
        extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private boolean scrolling = false;

    private final RecyclerView.OnScrollListener scrollListener = new RecyclerView.OnScrollListener() {
        @Override
        public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
            boolean wasScrolling = scrolling;
            scrolling = newState != RecyclerView.SCROLL_STATE_IDLE;
            if (wasScrolling && !scrolling) {
                onScrollStop(recyclerView);
            }
        }
    };

    /**
     * True while the list is dragged or still flinging.
     */
    public boolean isScrolling() {
        return scrolling;
    }

    /**
     * The listener that the list's owner adds to its RecyclerView.
     */
    public RecyclerView.OnScrollListener getOnScrollListener() {
        return scrollListener;
    }

    /**
     * Called for each row on screen once scrolling stops.
     */
    protected abstract void setViewOnScrollStop(VH holder, int position);

    @SuppressWarnings("unchecked")
    private void onScrollStop(RecyclerView recyclerView) {
        for (int i = 0; i < recyclerView.getChildCount(); i++) {
            View child = recyclerView.getChildAt(i);
            RecyclerView.ViewHolder holder = recyclerView.getChildViewHolder(child);
            if (holder.getBindingAdapterPosition() != RecyclerView.NO_POSITION) {
                setViewOnScrollStop((VH) holder, holder.getBindingAdapterPosition());
            }
        }
    }
}

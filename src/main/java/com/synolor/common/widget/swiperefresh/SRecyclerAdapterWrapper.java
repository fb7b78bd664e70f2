/*
 * Wraps another RecyclerView adapter and, while load-more is enabled, adds a footer row that shows
 * an idle, loading or failed state. The scroll listener registered in the constructor shows the
 * loading footer and calls the LoadMoreListener once the last position is visible and the state is
 * stopped. The caller must then call stopLoadMore or setLoadMoreFailed, or the trigger stays
 * blocked. In grid mode the count is padded so the footer starts its own row, and a SpanSizeLookup
 * gives the footer the full row width. One cached footer holder receives every state change.
 */
package com.synolor.common.widget.swiperefresh;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.ft.sdk.FTAutoTrack;
import com.synolor.common.R;
import com.synolor.common.widget.LoadingDotsView;

public class SRecyclerAdapterWrapper extends RecyclerView.Adapter {
    public static final int ADAPTER_TYPE_LINEAR = 1;
    public static final int ADAPTER_TYPE_GRID = 2;
    private static final int LOAD_STATE_STOP = 0;
    private static final int LOAD_STATE_LOADING = 1;
    private static final int LOAD_STATE_FAILED = 2;
    private RecyclerView.Adapter innerAdapter;
    private int adapterType = ADAPTER_TYPE_LINEAR;
    private int spanCount;
    private int loadState = LOAD_STATE_STOP;
    private boolean loadMoreEnabled = false;
    private FooterViewHolder footerHolder;
    private LoadMoreListener loadMoreListener;
    /**
     * The scroll-state callback only defers to the base class, so all triggering happens in
     * onScrolled.
     */
    private RecyclerView.OnScrollListener scrollListener = new RecyclerView.OnScrollListener() {
        @Override
        public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
            super.onScrollStateChanged(recyclerView, newState);
        }

        @Override
        public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
            super.onScrolled(recyclerView, dx, dy);
            // Fires only from the stopped state, so a loading or failed footer never re-triggers
            // on scroll. After a failure, a retry has to come from a footer click.
            if (loadMoreEnabled && loadState == LOAD_STATE_STOP) {
                RecyclerView.LayoutManager layoutManager = recyclerView.getLayoutManager();
                // GridLayoutManager extends LinearLayoutManager, so grid lists pass this check
                // too.
                if (layoutManager instanceof LinearLayoutManager) {
                    LinearLayoutManager linearLayout = (LinearLayoutManager) layoutManager;
                    int lastVisibleItem = linearLayout.findLastVisibleItemPosition();
                    int itemCount = linearLayout.getItemCount();
                    // The layout manager's count includes the footer and any padding cells. For
                    // example, 10 linear items give 11, so this fires once position 10, the
                    // footer, is visible.
                    if (lastVisibleItem >= itemCount - 1) {
                        showLoadingFooter();
                        if (loadMoreListener != null) {
                            loadMoreListener.onLoadMore();
                        }
                    }
                }
            }
        }
    };


    public SRecyclerAdapterWrapper(RecyclerView recyclerView, @NonNull RecyclerView.Adapter innerAdapter, int adapterType) {
        this(recyclerView, innerAdapter, adapterType, 0);
    }

    public SRecyclerAdapterWrapper(RecyclerView recyclerView, @NonNull RecyclerView.Adapter innerAdapter, int adapterType, int spanCount) {
        // Grid mode needs a positive spanCount because getItemCount takes the inner count modulo
        // spanCount.
        if (ADAPTER_TYPE_GRID == adapterType && spanCount <= 0)
            throw new RuntimeException("spanCount must > 0 with grid type");
        this.innerAdapter = innerAdapter;
        this.adapterType = adapterType;
        this.spanCount = spanCount;

        recyclerView.addOnScrollListener(scrollListener);
        if (ADAPTER_TYPE_GRID == this.adapterType) {
            // Assumes the RecyclerView already has a GridLayoutManager when a grid wrapper is
            // built.
            GridLayoutManager layoutManager = (GridLayoutManager) recyclerView.getLayoutManager();
            layoutManager.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
                @Override
                public int getSpanSize(int position) {
                    // The footer takes the whole row. Real items and blank padding cells take one
                    // span each.
                    if (loadMoreEnabled && position == getItemCount() - 1) {
                        return SRecyclerAdapterWrapper.this.spanCount;
                    }
                    return 1;
                }
            });
        }
    }

    /**
     * Called from a footer click, so it retries the load after a failure.
     */
    private void notifyLoadMore() {
        showLoadingFooter();
        if (loadMoreListener != null) loadMoreListener.onLoadMore();
    }

    private void showLoadingFooter() {
        loadState = LOAD_STATE_LOADING;
        if (footerHolder != null) footerHolder.updateFooterState(LOAD_STATE_LOADING);
    }

    @Override
    public int getItemCount() {
        if (innerAdapter == null) return 0;
        int count;
        if (!loadMoreEnabled) count = innerAdapter.getItemCount();
        else if (adapterType == ADAPTER_TYPE_LINEAR) count = innerAdapter.getItemCount() + 1;
        else {
            // For example, 7 items with spanCount 3 give mod 1 and a count of 7 + 1 + 3 - 1 = 10.
            // Positions 7 and 8 are blank and position 9 is the footer on its own row. With 6
            // items the count is 7.
            int mod = innerAdapter.getItemCount() % spanCount;
            if (mod != 0) {
                count = innerAdapter.getItemCount() + 1 + spanCount - mod;
            } else count = innerAdapter.getItemCount() + 1;
        }
        return count;
    }

    @Override
    public int getItemViewType(int position) {
        // The last position always maps to this reserved type, so the inner adapter's types must
        // avoid this value.
        if (loadMoreEnabled && position == getItemCount() - 1)
            return Integer.MAX_VALUE >> 1;
        return innerAdapter.getItemViewType(position);
    }

    public boolean isLoadMoreEnable() {
        return loadMoreEnabled;
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        int count = getItemCount();
        // The footer binds no data and only refreshes its views from loadState. Positions past the
        // inner count are the blank grid padding cells.
        if (loadMoreEnabled && position == count - 1)
            footerHolder.updateFooterState(loadState);
        else if (position < innerAdapter.getItemCount()) {
            // Holders are recycled between real items and padding cells, so visibility is reset
            // before each bind.
            holder.itemView.setVisibility(View.VISIBLE);
            innerAdapter.onBindViewHolder(holder, position);
        } else holder.itemView.setVisibility(View.INVISIBLE);
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        if (viewType == (Integer.MAX_VALUE >> 1)) {
            // Only one footer holder is ever inflated and reused. The state setters update this
            // same instance.
            if (footerHolder == null) {
                View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.swiperefresh_footer, parent, false);
                footerHolder = new FooterViewHolder(view);
            }
            return footerHolder;
        } else return innerAdapter.onCreateViewHolder(parent, viewType);
    }

    public void setLoadMoreEnable(boolean enable) {
        if (loadMoreEnabled != enable) {
            loadMoreEnabled = enable;
            // A full refresh is needed because enabling or disabling adds or removes the footer
            // and changes the count.
            notifyDataSetChanged();
        }
    }

    /**
     * Leaves the stopped state so scrolling no further triggers loads, and makes the footer
     * clickable for a retry.
     */
    public void setLoadMoreFailed() {
        loadState = LOAD_STATE_FAILED;
        if (footerHolder != null) footerHolder.updateFooterState(LOAD_STATE_FAILED);
    }

    public void setLoadMoreListener(LoadMoreListener listener) {
        loadMoreListener = listener;
    }

    /**
     * Returns to the stopped state, which re-arms the scroll trigger.
     */
    public void stopLoadMore() {
        loadState = LOAD_STATE_STOP;
        if (footerHolder != null) footerHolder.updateFooterState(LOAD_STATE_STOP);
    }

    public interface LoadMoreListener {
        void onLoadMore();
    }

    private class FooterViewHolder extends RecyclerView.ViewHolder {
        private LoadingDotsView loadingView;
        private TextView hintView;

        FooterViewHolder(View itemView) {
            super(itemView);

            hintView = itemView.findViewById(R.id.footer_hint_textview);
            loadingView = itemView.findViewById(R.id.footer_loadingview);
            // updateFooterState makes the view clickable only in the failed state, so this handler
            // acts as a retry. The tracking call records the click before the reload starts.
            itemView.setOnClickListener(v -> {
                FTAutoTrack.trackViewOnClick(v);
                getOuter().notifyLoadMore();
            });
        }

        private void updateFooterState(int state) {
            switch (state) {
                case LOAD_STATE_LOADING:
                    loadingView.setVisibility(View.VISIBLE);
                    hintView.setVisibility(View.GONE);
                    itemView.setClickable(false);
                    break;
                case LOAD_STATE_STOP:
                    loadingView.setVisibility(View.GONE);
                    hintView.setVisibility(View.GONE);
                    itemView.setClickable(false);
                    break;
                case LOAD_STATE_FAILED:
                    loadingView.setVisibility(View.GONE);
                    hintView.setVisibility(View.VISIBLE);
                    hintView.setText(R.string.xlist_footer_hint_load_failed);
                    itemView.setClickable(true);
                    break;
                default: {
                }
            }
        }

        private SRecyclerAdapterWrapper getOuter() {
            return SRecyclerAdapterWrapper.this;
        }
    }

}

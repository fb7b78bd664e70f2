/*
 * Extends ListView with a pull-down refresh header and a load-more footer whose heights are
 * animated rather than scrolled. Drags in onTouchEvent grow the header at 1/1.8 of finger travel.
 * A release past headerHeight plus releaseExtraHeight sets refreshing and calls onRefresh, and two
 * Scrollers stepped in computeScroll animate the header and footer back to their rest heights.
 * onScroll starts loading more when the last row is visible. The refreshing and loadingMore flags
 * stay set until the caller ends the cycle with stopRefresh, stopLoadMore or setLoadMoreFailed.
 */
package com.synolor.common.widget.pulltorefresh;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.animation.DecelerateInterpolator;
import android.widget.AbsListView;
import android.widget.Adapter;
import android.widget.HeaderViewListAdapter;
import android.widget.ListView;
import android.widget.Scroller;

import androidx.annotation.ColorInt;
import androidx.core.view.MotionEventCompat;

import com.ft.sdk.FTAutoTrack;
import com.synolor.framework.R;

public class XListView extends ListView implements AbsListView.OnScrollListener {

    private final String tag = "XListView";

    /**
     * Holds the caller's listener; the view registers itself with the superclass and forwards both
     * callbacks here.
     */
    private AbsListView.OnScrollListener scrollListener;

    /**
     * 重置表头高度的滑翔
     */
    private Scroller headerScroller;
    /**
     * 重置表尾高度滑翔类
     */
    private Scroller footerScroller;

    /**
     * 原始的高度
     */
    private int headerHeight;
    private IXListViewHeader headerView;
    private XListViewFooter footerView;
    private int footerHeight;
    private int headerBgColor;
    private int footerBgColor;
    /**
     * Raw Y of the previous touch event, with -1 meaning no gesture is in progress.
     */
    private float lastRawY = -1;
    /**
     * Extra pull beyond headerHeight needed on release to trigger a refresh; 0 means any pull past
     * headerHeight.
     */
    private int releaseExtraHeight = 0;
    private boolean pullRefreshEnable = false;

    private int dropMaxHeight;

    /**
     * Set on a release past the threshold or by setToRefresh, and cleared only by stopRefresh;
     * while set, drags no longer switch header state and the header rests at headerHeight.
     */
    private boolean refreshing = false;
    private boolean pullLoadEnable = false;
    /**
     * Stops onScroll from calling onLoadMore again until stopLoadMore or setLoadMoreFailed clears
     * it.
     */
    private boolean loadingMore = false;
    private int scrollDuration = 500;

    private boolean lastItemVisible = false;
    /**
     * When true, every header drag calls setSelection(0) so the list stays pinned to its first
     * row.
     */
    private boolean sectionToTop = true;

    private IXListViewListener mListener;

    public XListView(Context context) {
        this(context, null);
    }

    public XListView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public XListView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        // Attributes are read before init so that dropMaxHeight is known when initHeader applies
        // it; an explicit 0 skips setMaxHeight.
        TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.XListView);
        headerBgColor = typedArray.getColor(R.styleable.XListView_xlistview_header_bg_color, 0);
        footerBgColor = typedArray.getColor(R.styleable.XListView_xlistview_footer_bg_color, 0);
        dropMaxHeight = typedArray.getDimensionPixelSize(R.styleable.XListView_xlistview_drop_max_height,
                getContext().getResources().getDimensionPixelSize(R.dimen.xlistview_header_max_height));
        typedArray.recycle();
        init(context);
    }

    private void init(Context context) {
        headerScroller = new Scroller(context, new DecelerateInterpolator());
        footerScroller = new Scroller(context, new DecelerateInterpolator());
        // Goes to super because the overridden setOnScrollListener only stores the caller's
        // listener.
        super.setOnScrollListener(this);
        initHeader();
        initFooter();
    }

    private void initFooter() {
        footerView = new XListViewFooter(getContext());
        footerView.setBackgroundColor(footerBgColor);
        addFooterView(footerView);
        footerHeight = getContext().getResources().getDimensionPixelSize(R.dimen.xlistview_footer_height);
        // The footer has not been laid out yet, so its height reads 0 and this call simply sets
        // its height to 0.
        setPullLoadEnable(false, false);
        footerView.getContentLayout().setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                FTAutoTrack.trackViewOnClick(v);
                // Clicks only act in the failed state, which gives a manual retry that the
                // auto-loading in onScroll skips.
                if (footerView.getState() == XListViewFooter.STATE_LOADFAILED) {
                    loadingMore = true;
                    footerView.setState(XListViewFooter.STATE_LOADING);
                    if (mListener != null) {
                        mListener.onLoadMore();
                    }
                }
            }
        });
    }

    private void initHeader() {
        headerView = new XListViewHeader(getContext());
        headerView.setBackgroundColor(headerBgColor);
        addHeaderView((View) headerView);
        headerHeight = getContext().getResources().getDimensionPixelSize(R.dimen.xlistview_header_height);
        if (dropMaxHeight != 0) {
            headerView.setMaxHeight(dropMaxHeight);
        }
        // Header content starts invisible; pull refresh stays off until the caller enables it.
        setPullRefreshEnable(false);
    }

    private void notifyXScrolling() {
        // Only a listener passed to setOnScrollListener that also implements OnXScrollListener
        // hears header and footer height changes.
        if (scrollListener instanceof OnXScrollListener) {
            ((OnXScrollListener) scrollListener).onXScrolling(this);
        }
    }

    /**
     * Animates the footer after a drag. It does nothing when the footer is collapsed, or while
     * loading at or below footerHeight. While loading it shrinks to footerHeight, and otherwise it
     * collapses to 0. For example, loading with 180 px visible and footerHeight 60 scrolls by
     * -120.
     */
    private void resetFooterHeight() {
        int bottomMargin = footerView.getVisibleHeight();
        if (bottomMargin == 0) {
            return;
        }
        if (loadingMore && bottomMargin <= footerHeight) {
            return;
        }
        int finalHeight = 0;
        if (loadingMore && bottomMargin > footerHeight) {
            finalHeight = footerHeight;
        }
        footerScroller.startScroll(0, bottomMargin, 0, finalHeight - bottomMargin, scrollDuration);
        invalidate();
    }

    private void updateHeaderHeight(float delta) {
        // Adds the scaled drag delta to the current height; a negative delta shrinks the header.
        headerView.setVisiableHeight((int) delta + headerView.getVisiableHeight());
        if (pullRefreshEnable && !refreshing) {
            // Compares against headerHeight alone; the release check in onTouchEvent also adds
            // releaseExtraHeight.
            boolean shouldRefresh = headerView.getVisiableHeight() > headerHeight;
            if (shouldRefresh) {
                headerView.setState(XListViewHeader.STATE_READY);
            } else {
                headerView.setState(XListViewHeader.STATE_NORMAL);
            }

        }
        if (sectionToTop) {
            setSelection(0);
        }
    }

    @Override
    public void computeScroll() {
        // Each frame applies the scroller's current Y as the header height and requests another
        // frame until the scroll finishes.
        if (headerScroller.computeScrollOffset()) {
            headerView.setVisiableHeight(headerScroller.getCurrY());
            postInvalidate();
            notifyXScrolling();
        }
        // Same per-frame stepping for the footer animation started by resetFooterHeight.
        if (footerScroller.computeScrollOffset()) {
            footerView.setVisibleHeight(footerScroller.getCurrY());

            notifyXScrolling();
            postInvalidate();
        }
        super.computeScroll();
    }

    public int getDataSize() {
        Adapter adapter = getAdapter();
        if (adapter == null) {
            return 0;
        }
        // ListView wraps the adapter when headers or footers exist, so those rows are subtracted;
        // for example, count 12 with 1 header and 1 footer gives 10.
        if (adapter instanceof HeaderViewListAdapter) {
            HeaderViewListAdapter headerViewListAdapter = (HeaderViewListAdapter) adapter;
            return headerViewListAdapter.getCount() - headerViewListAdapter.getFootersCount() - headerViewListAdapter.getHeadersCount();
        } else {
            return adapter.getCount();
        }
    }

    public IXListViewHeader getHeaderView() {
        return headerView;
    }

    public boolean isRefreshing() {
        // Reads the header state, which setToRefresh and a release set to REFRESHING and
        // stopRefresh sets back to NORMAL.
        return headerView.getState() == XListViewHeader.STATE_REFRESHING;
    }

    @Override
    public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
        if (scrollListener != null) {
            scrollListener.onScroll(view, firstVisibleItem, visibleItemCount, totalItemCount);
        }
        // 最后一项可见时自动加载更多
        lastItemVisible = (firstVisibleItem + visibleItemCount >= totalItemCount);
        if (lastItemVisible && getDataSize() > 0 && pullLoadEnable && footerView.getState() != XListViewFooter.STATE_LOADFAILED
                && footerView.getState() != XListViewFooter.STATE_LOADING && !loadingMore) {
            // Without a listener no state changes, so the check repeats on the next scroll.
            if (mListener != null) {
                loadingMore = true;
                footerView.setState(XListViewFooter.STATE_LOADING);
                mListener.onLoadMore();
            }
        }
    }

    @Override
    public void onScrollStateChanged(AbsListView view, int scrollState) {
        if (scrollListener != null) {
            scrollListener.onScrollStateChanged(view, scrollState);
        }
    }

    @SuppressLint("ClickableViewAccessibility")
    @Override
    public boolean onTouchEvent(MotionEvent ev) {

        // Covers gestures whose ACTION_DOWN this view never saw, so their first move has a zero
        // delta.
        if (lastRawY == -1) {
            lastRawY = ev.getRawY();
        }

        int action = MotionEventCompat.getActionMasked(ev);
        switch (action) {
            case MotionEvent.ACTION_DOWN:
                lastRawY = ev.getRawY();
                break;
            case MotionEvent.ACTION_MOVE:
                final float deltaY = ev.getRawY() - lastRawY;
                lastRawY = ev.getRawY();

                // Drags apply only with the list at its top and with the header already open or
                // the finger moving down, so pushing up shrinks an open header but never opens it.
                if (pullRefreshEnable && (getFirstVisiblePosition() == 0) && (headerView.getVisiableHeight() > 0 || deltaY > 0)) {
                    // Dividing by 1.8 adds resistance: 90 px of finger travel grows the header by
                    // 50 px.
                    updateHeaderHeight(deltaY / 1.8f);
                    notifyXScrolling();
                }
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                // Clears the sentinel so the next gesture starts from its own first event.
                lastRawY = -1;
                if (getFirstVisiblePosition() == 0 && pullRefreshEnable && !refreshing) {
                    if (headerView.getVisiableHeight() > (headerHeight + releaseExtraHeight)) {
                        refreshing = true;
                        headerView.setState(XListViewHeader.STATE_REFRESHING);
                        if (mListener != null) {
                            mListener.onRefresh();
                        }
                    }
                }
                // Always runs, so a short pull snaps back to 0 and a triggered refresh settles at
                // headerHeight.
                resetHeaderHeight();
                break;
            default:
                break;
        }

        return super.onTouchEvent(ev);
    }

    protected void resetHeaderHeight() {
        int height = headerView.getVisiableHeight();
        // Rest height is headerHeight while refreshing and 0 otherwise; for example, 300 px while
        // refreshing with headerHeight 150 scrolls by -150 over scrollDuration.
        int finalHeight = refreshing ? headerHeight : 0;
        headerScroller.startScroll(0, height, 0, finalHeight - height, scrollDuration);
        invalidate();
    }

    /**
     * Animates to headerHeight regardless of the refreshing flag and without changing the header
     * state.
     */
    public void resetHeaderToOroginalHeight() {
        int height = headerView.getVisiableHeight();
        int finalHeight = headerHeight;
        headerScroller.startScroll(0, height, 0, finalHeight - height, scrollDuration);
        invalidate();
    }

    public void setHeaderView(IXListViewHeader header) {
        // Only swaps the views; the replacement does not get the background color or max height
        // applied in initHeader.
        removeHeaderView((View) this.headerView);
        this.headerView = header;
        addHeaderView((View) this.headerView);
    }

    public void setLoadMoreFailed() {
        loadingMore = false;
        // Shows the failed hint at full footer height; onScroll then skips auto-loading, and only
        // a click on the footer content retries.
        footerView.setState(XListViewFooter.STATE_LOADFAILED);
        footerView.setVisibleHeight(footerHeight);
    }

    /**
     * 没有更多了的时候显示的文字
     *
     * @param text
     */
    public void setNoMoreHintText(String text) {
        if (footerView != null) {
            footerView.setNoMoreHintText(text);
        }
    }

    /**
     * 没有更多了的时候显示的文字颜色
     *
     * @param color
     */
    public void setNoMoreHintTextColor(@ColorInt int color) {
        if (footerView != null) {
            footerView.setNoMoreHintTextColor(color);
        }
    }

    /**
     * 设置没有更多了文字距离列表最后一个item的距离
     *
     * @param dp
     */
    public void setNoMoreHintTopPadding(float dp) {
        if (footerView != null) {
            footerView.setNoMoreHintTopPadding(dp);
        }
    }

    @Override
    public void setOnScrollListener(AbsListView.OnScrollListener onScrollListener) {
        this.scrollListener = onScrollListener;
    }

    @Override
    public void setOverScrollMode(int mode) {
        // Ignores the requested mode and always disables overscroll effects.
        super.setOverScrollMode(OVER_SCROLL_NEVER);
    }

    /**
     * 是否开启footerView,是否显示加载更多禁用提示底部
     *
     * @param enable
     * @param isConfine
     */
    public void setPullLoadEnable(boolean enable, boolean isConfine) {
        pullLoadEnable = enable;
        if (!enable) {
            if (isConfine) {
                // isConfine keeps the footer open with the no-more hint instead of collapsing it.
                footerView.getContentLayout().setVisibility(VISIBLE);
                footerView.setVisibleHeight(footerHeight);
                footerView.setState(XListViewFooter.STATE_NOMORE);
            } else {
                footerView.getContentLayout().setVisibility(INVISIBLE);
                // Animates a visible footer closed; when it is already collapsed it just sets
                // height 0.
                if (footerView.getVisibleHeight() > 0) {
                    resetFooterHeight();
                } else {
                    footerView.setVisibleHeight(0);
                }
            }
        } else {
            // Enabling only shows the footer at footerHeight; the footer state is left as it was.
            footerView.getContentLayout().setVisibility(VISIBLE);
            footerView.setVisibleHeight(footerHeight);
        }
    }

    /**
     * 是否开启header下拉刷新
     *
     * @param enable
     */
    public void setPullRefreshEnable(boolean enable) {
        pullRefreshEnable = enable;
        if (!enable) {
            // INVISIBLE hides the content but keeps it in the layout.
            headerView.getContentLayout().setVisibility(INVISIBLE);
        } else {
            headerView.getContentLayout().setVisibility(VISIBLE);
        }
    }

    /**
     * 设置除去自身高度之外的header下拉高度阈值
     *
     * @param extraHeight
     */
    public void setReleaseExtraHeight(int extraHeight) {
        this.releaseExtraHeight = extraHeight;
    }

    /**
     * 设置刷新动画持续时间
     *
     * @param duration
     */
    public void setScrollDuration(int duration) {
        scrollDuration = duration;
    }

    /**
     * 设置下拉头部时是否将列表选中到第一项
     *
     * @param sectionToTop
     */
    public void setSectionToTop(boolean sectionToTop) {
        this.sectionToTop = sectionToTop;
    }

    /**
     * 将头部置为刷新状态并展开到原始高度,不回调onRefresh
     */
    public void setToRefresh() {
        if (!pullRefreshEnable) {
            return;
        }
        refreshing = true;
        headerView.setState(XListViewHeader.STATE_REFRESHING);
        int height = headerView.getVisiableHeight();
        int finalHeight = headerHeight;
        headerScroller.startScroll(0, height, 0, finalHeight - height, scrollDuration);
        invalidate();
    }

    /**
     * 设置监听器
     *
     * @param l
     */
    public void setXListViewListener(IXListViewListener l) {
        mListener = l;
    }

    public void stopLoadMore() {
        // Only resets the footer while a load is pending, so a footer left in the failed state by
        // setLoadMoreFailed is not touched.
        if (loadingMore) {
            loadingMore = false;
            footerView.setState(XListViewFooter.STATE_NORMAL);
        }
    }

    public void stopRefresh() {
        // Clears refreshing first so that resetHeaderHeight animates the header to 0; the footer
        // is also set back to NORMAL.
        refreshing = false;
        resetHeaderHeight();
        headerView.setState(XListViewHeader.STATE_NORMAL);
        footerView.setState(XListViewFooter.STATE_NORMAL);
    }

    public interface IXListViewListener {

        void onLoadMore();

        void onRefresh();

    }

    /**
     * onXScrolling fires on each header height change from a drag, and on each header or footer
     * scroller step.
     */
    public interface OnXScrollListener extends AbsListView.OnScrollListener {

        void onXScrolling(View view);

    }
}

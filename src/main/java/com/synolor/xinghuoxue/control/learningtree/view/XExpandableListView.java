/*
 * Expandable list with a pull-down refresh header and an automatic load-more footer, each shown by
 * changing its visible height. While the list is at its top, finger moves grow the header. On
 * release the list either starts a refresh or animates the header back, using two Scrollers
 * advanced frame by frame in computeScroll. Reaching the last row starts a load, and the caller
 * ends each cycle with stopRefresh, stopLoadMore or setLoadMoreFailed. The list registers itself
 * as its own scroll listener and forwards events to the listener the caller sets.
 */
package com.synolor.xinghuoxue.control.learningtree.view;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.res.TypedArray;
import android.os.Build;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.animation.DecelerateInterpolator;
import android.widget.AbsListView;
import android.widget.Adapter;
import android.widget.HeaderViewListAdapter;
import android.widget.Scroller;

import androidx.core.view.MotionEventCompat;

import com.ft.sdk.FTAutoTrack;
import com.synolor.common.widget.pulltorefresh.XListViewFooter;
import com.synolor.common.widget.pulltorefresh.XListViewHeader;
import com.synolor.xinghuoxue.R;

public class XExpandableListView extends AnimatedExpandableListView implements
        AbsListView.OnScrollListener {
    private final String tag = "XExpandableListView";
    /**
     * A value of -1 means no pointer is tracked. It is reset on release, so a gesture whose DOWN
     * never reached this view still starts from its first event.
     */
    private float lastRawY = -1;
    // 头 尾 视图
    private XListViewHeader headerView;
    private XListViewFooter footerView;
    private int headerHeight;
    private int footerHeight;
    /**
     * Extra pull beyond headerHeight that a release needs before it starts a refresh.
     */
    private int releaseExtraHeight = 0;
    public interface IXListViewListener {
        void onRefresh();

        void onLoadMore();
    }
    private boolean pullRefreshEnabled = false;
    /**
     * refreshing and loadingMore block a second onRefresh or onLoadMore until the caller ends the
     * current one.
     */
    private boolean refreshing = false;
    private boolean pullLoadEnabled = false;
    private boolean loadingMore = false;
    private int scrollDuration = 500;
    private int headerBgColor;
    private int footerBgColor;

    private Scroller headerScroller;
    private Scroller footerScroller;

    private AbsListView.OnScrollListener userScrollListener;
    private IXListViewListener xListViewListener;

    private boolean atBottom = false;
    public XExpandableListView(Context context) {
        this(context, null);
    }

    public XExpandableListView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public XExpandableListView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // Colours are read before init because the header and footer take them as backgrounds when
        // created.
        TypedArray array = context.obtainStyledAttributes(attrs, R.styleable.XListView);
        headerBgColor = array.getColor(R.styleable.XListView_xlistview_header_bg_color, 0);
        footerBgColor = array.getColor(R.styleable.XListView_xlistview_footer_bg_color, 0);
        array.recycle();
        init(context);
    }

    private void initFooter() {
        footerView = new XListViewFooter(getContext());
        footerView.setBackgroundColor(footerBgColor);
        addFooterView(footerView);
        footerHeight = getContext().getResources().getDimensionPixelSize(R.dimen.xlistview_footer_height);
        setPullLoadEnable(false);
        footerView.getContentLayout().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                FTAutoTrack.trackViewOnClick(v);
                // 状态 3 时点击底部重新加载
                if (footerView.getState() == XListViewFooter.STATE_LOADFAILED) {
                    loadingMore = true;
                    footerView.setState(XListViewFooter.STATE_LOADING);
                    if (xListViewListener != null) {
                        xListViewListener.onLoadMore();
                    }
                }
            }
        });
    }

    private void initHeader() {
        headerView = new XListViewHeader(getContext());
        headerView.setBackgroundColor(headerBgColor);
        addHeaderView(headerView);
        headerHeight = getContext().getResources().getDimensionPixelSize(R.dimen.xlistview_header_height);
        setPullRefreshEnable(false);
    }

    private void init(Context context) {
        headerScroller = new Scroller(context, new DecelerateInterpolator());
        footerScroller = new Scroller(context, new DecelerateInterpolator());

        // The superclass gets this object as its scroll listener. Because setOnScrollListener is
        // overridden below, a caller's listener is stored and called from onScroll and
        // onScrollStateChanged instead of replacing this one.
        super.setOnScrollListener(this);
        initHeader();
        initFooter();
    }

    private void notifyXScrolling() {
        if (userScrollListener instanceof OnXScrollListener) {
            ((OnXScrollListener) userScrollListener).onXScrolling(this);
        }
    }

    private void resetFooterHeight() {
        int bottomMargin = footerView.getVisibleHeight();
        if (bottomMargin == 0) return;
        // During a load, a footer taller than footerHeight shrinks back to it; otherwise the
        // footer collapses to 0. For example, at 150 visible with a footerHeight of 100 while
        // loading, it scrolls from 150 by -50.
        if (loadingMore && bottomMargin <= footerHeight) {
            return;
        }
        int finalHeight = 0;
        if (loadingMore && bottomMargin > footerHeight) {
            finalHeight = footerHeight;
        }
        footerScroller.startScroll(0, bottomMargin, 0, finalHeight - bottomMargin,
                                   scrollDuration);
        invalidate();
    }

    private void updateHeaderHeight(float delta) {
        // The header grows by the delta and shows READY once it passes headerHeight.
        headerView.setVisiableHeight((int) delta + headerView.getVisiableHeight());
        if (pullRefreshEnabled && !refreshing) {
            if (headerView.getVisiableHeight() > headerHeight) {
                headerView.setState(XListViewHeader.STATE_READY);
            } else {
                headerView.setState(XListViewHeader.STATE_NORMAL);
            }
        }
        // Keeps the list pinned at its first row while the header changes height.
        setSelection(0);
    }

    @Override
    public void computeScroll() {
        // Each frame applies the scrollers' current values as header and footer heights.
        // postInvalidate schedules the next frame until the animation finishes.
        if (headerScroller.computeScrollOffset()) {
            headerView.setVisiableHeight(headerScroller.getCurrY());
            postInvalidate();
            notifyXScrolling();
        }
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
        } else if (adapter instanceof HeaderViewListAdapter) {
            // Counts only data rows. For example, 12 adapter rows with one header and one footer
            // give 10.
            return ((HeaderViewListAdapter) adapter).getCount() - ((HeaderViewListAdapter) adapter).getFootersCount() -
                    ((HeaderViewListAdapter) adapter).getHeadersCount();
        } else {
            return adapter.getCount();
        }
    }

    @Override
    public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount,
                         int totalItemCount) {
        if (userScrollListener != null) {
            userScrollListener.onScroll(view, firstVisibleItem, visibleItemCount,totalItemCount);
        }
        // The footer row counts as a row here, so atBottom turns true once it comes on screen.
        atBottom = (firstVisibleItem + visibleItemCount >= totalItemCount);

        // All of these conditions must hold before a load starts. loadingMore and the LOADING
        // state prevent repeat calls as further scroll events arrive, and a LOADFAILED footer
        // waits for the click retry.
        if (atBottom && getDataSize() > 0 && pullLoadEnabled && footerView
                .getState() != XListViewFooter.STATE_LOADFAILED &&
                footerView.getState() != XListViewFooter.STATE_LOADING
                && !loadingMore && xListViewListener != null) {
            loadingMore = true;
            footerView.setState(XListViewFooter.STATE_LOADING);
            xListViewListener.onLoadMore();
        }
    }

    @Override
    public void onScrollStateChanged(AbsListView view, int scrollState) {
        if (userScrollListener != null) {
            userScrollListener.onScrollStateChanged(view, scrollState);
        }
    }

    @SuppressLint("ClickableViewAccessibility")
    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        if (lastRawY == -1) {
            lastRawY = ev.getRawY();
        }
        switch (MotionEventCompat.getActionMasked(ev)) {
            case MotionEvent.ACTION_DOWN:
                lastRawY = ev.getRawY();
                break;
            case MotionEvent.ACTION_MOVE:
                final float deltaY = ev.getRawY() - lastRawY;
                lastRawY = ev.getRawY();
                // Pulling works only at the top. Once the header is showing, upward moves also
                // apply, so the header can shrink again.
                if (pullRefreshEnabled && getFirstVisiblePosition() == 0 && (headerView.getVisiableHeight() > 0 || deltaY > 0)) {
                    // Finger movement is damped, so a 90 px move changes the header by 50 px.
                    updateHeaderHeight(deltaY / 1.8f);
                    notifyXScrolling();
                }
                break;
            case MotionEvent.ACTION_CANCEL:
            case MotionEvent.ACTION_UP:
                lastRawY = -1;
                if (getFirstVisiblePosition() == 0 && pullRefreshEnabled) {
                    // A refresh needs more than headerHeight plus releaseExtraHeight. For example,
                    // 120 and 30 require over 150 px visible.
                    if (!refreshing && headerView.getVisiableHeight() > headerHeight + releaseExtraHeight) {
                        refreshing = true;
                        headerView.setState(XListViewHeader.STATE_REFRESHING);
                        if (xListViewListener != null) {
                            xListViewListener.onRefresh();
                        }
                    }

                }

                // This runs on every release, animating the header to headerHeight while
                // refreshing and to 0 otherwise. A 180 px header settling at 120 scrolls by -60.
                resetHeaderHeight();
                break;
            default:
                break;
        }
        // Passing the event on lets the list still scroll and handle clicks.
        return super.onTouchEvent(ev);
    }

    protected void resetHeaderHeight() {
        int height = headerView.getVisiableHeight();
        int finalHeight = refreshing ? headerHeight : 0;
        headerScroller.startScroll(0, height, 0, finalHeight - height, scrollDuration);
        invalidate();
    }

    /**
     * 重置头部高度为原始高度
     */
    public void resetHeaderToOroginalHeight() {
        // Unlike resetHeaderHeight, this targets headerHeight whether or not a refresh is running.
        int height = headerView.getVisiableHeight();
        int finalHeight = headerHeight;
        headerScroller.startScroll(0, height, 0, finalHeight - height, scrollDuration);
        invalidate();
    }

    /**
     * Shows the footer at full height in the failed state, which stops onScroll from loading and
     * leaves the retry to the footer click.
     */
    public void setLoadMoreFailed() {
        this.loadingMore = false;
        footerView.setState(XListViewFooter.STATE_LOADFAILED);
        footerView.setVisibleHeight(footerHeight);
    }

    @Override
    public void setOnScrollListener(AbsListView.OnScrollListener listener) {
        userScrollListener = listener;
    }

    @Override
    public void setOverScrollMode(int mode) {
        // For one manufacturer string the mode is forced to OVER_SCROLL_NEVER; on other devices
        // the requested mode passes through.
        String manufacturer = Build.MANUFACTURER;
        if (!TextUtils.isEmpty(manufacturer)) {
            if (manufacturer.equals("Meizu")) {
                mode = OVER_SCROLL_NEVER;
            }
        }
        super.setOverScrollMode(mode);
    }

    public void setPullLoadEnable(boolean enable) {
        pullLoadEnabled = enable;
        // Disabling hides the footer content. A footer with height goes through resetFooterHeight,
        // which animates it down unless a load keeps it at footerHeight.
        if (!pullLoadEnabled) {
            footerView.getContentLayout().setVisibility(View.INVISIBLE);
            if (footerView.getVisibleHeight() > 0) {
                resetFooterHeight();
            } else {
                footerView.setVisibleHeight(0);
            }

        } else {
            footerView.getContentLayout().setVisibility(View.VISIBLE);
            // Enabling shows the footer at full height at once, without animation.
            footerView.setVisibleHeight(footerHeight);
        }
    }

    public void setPullRefreshEnable(boolean enable) {
        pullRefreshEnabled = enable;
        if (!pullRefreshEnabled) {
            headerView.getContentLayout().setVisibility(View.INVISIBLE);
        } else {
            headerView.getContentLayout().setVisibility(View.VISIBLE);
        }
    }

    public void setReleaseExtraHeight(int extraHeight) {
        releaseExtraHeight = extraHeight;
    }

    public void setScrollDuration(int duration) {
        scrollDuration = duration;
    }

    /**
     * Shows the refreshing header from code without calling onRefresh. It does nothing when pull
     * refresh is disabled.
     */
    public void setToRefresh() {
        if (!pullRefreshEnabled) {
            return;
        }
        refreshing = true;
        headerView.setState(XListViewHeader.STATE_REFRESHING);
        int height = headerView.getVisiableHeight();
        int finalHeight = headerHeight;
        headerScroller.startScroll(0, height, 0, finalHeight - height, scrollDuration);
        invalidate();
    }

    public void setXListViewListener(IXListViewListener listener) {
        xListViewListener = listener;
    }

    public void stopLoadMore() {
        // Only a running load is reset, so a failed footer keeps its LOADFAILED state.
        if (loadingMore) {
            loadingMore = false;
            footerView.setState(XListViewFooter.STATE_NORMAL);
        }
    }

    public void stopRefresh() {
        // The flag is cleared first so that resetHeaderHeight animates the header to 0.
        refreshing = false;
        resetHeaderHeight();
    }

    /**
     * A caller listener of this type also gets onXScrolling while the header is dragged or either
     * scroller animates.
     */
    public interface OnXScrollListener extends AbsListView.OnScrollListener {
        void onXScrolling(View view);
    }
}

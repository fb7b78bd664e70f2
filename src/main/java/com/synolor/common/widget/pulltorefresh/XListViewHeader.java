/*
 * Implements the pull-down header, whose visible height is the layout height of an inflated
 * container and which shows either a GIF tip or loading dots depending on refresh mode.
 * setVisiableHeight clamps the height, caps the content layout at headerHeight, scales the
 * indicator to match, and shows the indicator once the height reaches the touch slop. setState
 * shows the indicator for REFRESHING and hides it otherwise.
 */
package com.synolor.common.widget.pulltorefresh;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import com.synolor.common.R;
import com.synolor.common.widget.LoadingDotsView;
import com.synolor.common.widget.tipslayout.GifTipsView;

public class XListViewHeader extends LinearLayout implements IXListViewHeader {
    public final static int GIF_REFRESH = 1;
    public final static int LOADING_REFRESH = 2;
    public final static int STATE_INIT = -1;
    public final static int STATE_NORMAL = 0;
    public final static int STATE_READY = 1;
    public final static int STATE_REFRESHING = 2;
    private RelativeLayout contentLayout;
    private LoadingDotsView dotsView;
    private GifTipsView gifTipsView;
    private FrameLayout container;
    /**
     * Starts at STATE_INIT so that the first setState call, even to NORMAL, is not skipped as a
     * repeat.
     */
    private int state = STATE_INIT;
    /**
     * -1 means no limit; setVisiableHeight applies it only when positive.
     */
    private int maxHeight = -1;
    private int refreshMode = GIF_REFRESH;
    private int headerHeight;

    public XListViewHeader(Context context) {
        super(context);
        initView(context);
    }

    public XListViewHeader(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView(context);
    }

    private void initView(Context context) {
        headerHeight = context.getResources().getDimensionPixelSize(R.dimen.xlistview_header_height);
        container = (FrameLayout) LayoutInflater.from(context).inflate(R.layout.xlistview_header, this, false);
        // Added with height 0, so the header starts collapsed.
        addView(container, new LayoutParams(LayoutParams.MATCH_PARENT, 0));
        contentLayout = container.findViewById(R.id.xlistview_header_content_layout);
        gifTipsView = container.findViewById(R.id.xlistview_header_gifTipsView);
        dotsView = container.findViewById(R.id.xlistview_header_loadingview);
        dotsView.setDotColorWhite();
    }

    private void showRefreshIndicator() {
        // Hides the current mode's indicator first, then shows the one chosen by refreshMode; both
        // helpers touch only the view for the mode current at call time.
        hideRefreshIndicator();
        if (refreshMode == GIF_REFRESH) {
            dotsView.setVisibility(GONE);
            gifTipsView.showLoadingRightNow(R.drawable.tips_timu_gif, "");
        } else if (refreshMode == LOADING_REFRESH) {
            gifTipsView.hide();
            dotsView.setVisibility(VISIBLE);
        }
    }

    private void hideRefreshIndicator() {
        if (refreshMode == GIF_REFRESH) {
            gifTipsView.hide();
        } else if (refreshMode == LOADING_REFRESH) {
            dotsView.setVisibility(GONE);
        }
    }

    @Override
    public View getContentLayout() {
        return contentLayout;
    }

    @Override
    public int getMaxHeight() {
        return maxHeight;
    }

    @Override
    public int getState() {
        return state;
    }

    @Override
    public int getVisiableHeight() {
        return container.getHeight();
    }

    @Override
    public void setBackgroundColor(int color) {
        container.setBackgroundColor(color);
    }

    @Override
    public void setMaxHeight(int maxHeight) {
        this.maxHeight = maxHeight;
    }

    public void setRefreshMode(int mode) {
        // Only affects later show, hide and scale calls; an indicator already visible under the
        // old mode is not hidden here.
        this.refreshMode = mode;
    }

    @Override
    public void setState(int newState) {
        // Repeats are ignored, so the indicator is shown or hidden only on an actual state change.
        if (newState == state) return;
        if (newState == STATE_REFRESHING) {
            showRefreshIndicator();
        } else {
            hideRefreshIndicator();
        }
        state = newState;
    }

    @Override
    public void setVisiableHeight(int height) {
        // Clamped to 0 and, when maxHeight is positive, to maxHeight; for example, with maxHeight
        // 400 a request of 500 gives 400.
        int validHeight = Math.max(height, 0);
        if (maxHeight > 0)
            validHeight = Math.min(validHeight, maxHeight);
        LayoutParams layoutParams = (LayoutParams) container.getLayoutParams();
        layoutParams.height = validHeight;
        container.setLayoutParams(layoutParams);

        // The content never grows past headerHeight; extra pull only enlarges the container around
        // it.
        int contentLayoutHeight = Math.min(validHeight, headerHeight);
        ViewGroup.LayoutParams layoutParams2 = contentLayout.getLayoutParams();
        layoutParams2.height = contentLayoutHeight;
        contentLayout.setLayoutParams(layoutParams2);

        // Scale is the content's fraction of headerHeight; for example, 75 of 150 gives 0.5, and
        // anything taller gives 1.
        float scale = contentLayoutHeight * 1.0f / headerHeight;
        scale = Math.min(scale, 1f);
        if (refreshMode == GIF_REFRESH) {
            gifTipsView.setScaleX(scale);
            gifTipsView.setScaleY(scale);
        } else if (refreshMode == LOADING_REFRESH) {
            dotsView.setScaleX(scale);
            dotsView.setScaleY(scale);
        }

        // Below the touch slop the indicator is hidden. At or above it, the indicator is shown
        // unless already visible, which avoids restarting it on every height change.
        int touchSlop = ViewConfiguration.get(contentLayout.getContext()).getScaledTouchSlop();
        if (validHeight >= touchSlop) {
            if (refreshMode == GIF_REFRESH && gifTipsView.getVisibility() == VISIBLE)
                return;
            if (refreshMode == LOADING_REFRESH && dotsView.getVisibility() == VISIBLE)
                return;
            showRefreshIndicator();
        } else {
            hideRefreshIndicator();
        }
    }
}

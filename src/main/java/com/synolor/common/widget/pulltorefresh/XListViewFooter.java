/*
 * Provides a load-more footer whose visible size is the layout height of an inflated container,
 * set by XListView and its scroller. setState switches between a spinner and hint text. The
 * spinner shows only in LOADING, and the hint shows only in LOADFAILED or NOMORE; repeated states
 * are ignored.
 */
package com.synolor.common.widget.pulltorefresh;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.ColorInt;

import com.synolor.common.R;
import com.synolor.framework.util.DisplayUtil;

public class XListViewFooter extends LinearLayout {

    public static final int STATE_LOADING = 2;
    public static final int STATE_LOADFAILED = 3;
    public static final int STATE_NORMAL = 0;
    public static final int STATE_NOMORE = 4;
    private RelativeLayout contentLayout;
    private LoadingCircleView loadingView;
    private FrameLayout container;
    private int state = STATE_NORMAL;
    /**
     * Default no-more hint; setNoMoreHintText replaces it, and the text is copied to the hint view
     * only when the footer enters STATE_NOMORE.
     */
    private String noMoreHint = getContext().getResources().getString(R.string.xlist_footer_hint_no_more);
    private TextView hintView;

    public XListViewFooter(Context context) {
        super(context);
        initView(context);
    }

    public XListViewFooter(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView(context);
    }

    private void initView(Context context) {
        container = (FrameLayout) LayoutInflater.from(context).inflate(R.layout.xlistview_footer, this, false);
        addView(container, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
        contentLayout = container.findViewById(R.id.xlistview_footer_content_layout);
        loadingView = container.findViewById(R.id.loadingview);
        hintView = container.findViewById(R.id.xlistview_footer_hint_textview);
        loadingView.setVisibility(GONE);
        hintView.setVisibility(VISIBLE);
    }

    private void showLoading() {
        hideLoading();
        loadingView.setVisibility(VISIBLE);
    }

    private void hideLoading() {
        loadingView.setVisibility(GONE);
    }

    public RelativeLayout getContentLayout() {
        return contentLayout;
    }

    public int getState() {
        return state;
    }

    /**
     * Reads the laid-out height, so it lags setVisibleHeight until the next layout pass and is 0
     * before the first one.
     */
    public int getVisibleHeight() {
        return container.getHeight();
    }

    @Override
    public void setBackgroundColor(int color) {
        container.setBackgroundColor(color);
    }

    public void setNoMoreHintText(String text) {
        // Empty or null text keeps the current hint; a footer already in STATE_NOMORE keeps
        // showing the old text because setState skips repeats.
        if (!TextUtils.isEmpty(text))
            this.noMoreHint = text;
    }

    public void setNoMoreHintTextColor(@ColorInt int color) {
        hintView.setTextColor(color);
    }

    public void setNoMoreHintTopPadding(float dp) {
        // Converts dp to pixels through DisplayUtil and keeps the other three paddings.
        hintView.setPadding(hintView.getPaddingLeft(), DisplayUtil.dp2px(getContext(), dp * 1.0f),
                hintView.getPaddingRight(), hintView.getPaddingBottom());
    }

    public void setState(int state) {
        // Returning early also skips the view updates, so setting the current state again has no
        // effect.
        if (state == this.state) return;
        switch (state) {
            // NORMAL hides both the spinner and the hint.
            case STATE_NORMAL: {
                hideLoading();
                loadingView.setVisibility(GONE);
                hintView.setVisibility(GONE);
                break;
            }
            // Shows the spinner and hides the hint; XListView keeps the footer in this state until
            // stopLoadMore or setLoadMoreFailed.
            case STATE_LOADING: {
                loadingView.setVisibility(VISIBLE);
                hintView.setVisibility(GONE);
                showLoading();
                break;
            }
            case STATE_LOADFAILED: {
                hideLoading();
                loadingView.setVisibility(GONE);
                hintView.setVisibility(VISIBLE);
                hintView.setText(R.string.xlist_footer_hint_load_failed);
                break;
            }
            case STATE_NOMORE: {
                hideLoading();
                loadingView.setVisibility(GONE);
                hintView.setVisibility(VISIBLE);
                hintView.setText(noMoreHint);
                break;
            }
        }
        // Values outside the four constants match no case but are still stored.
        this.state = state;
    }

    public void setVisibleHeight(int height) {
        // Negative heights are clamped to 0, so -5 becomes 0; there is no upper bound.
        int validHeight = Math.max(height, 0);
        LayoutParams layoutParams = (LayoutParams) container.getLayoutParams();
        layoutParams.height = validHeight;
        container.setLayoutParams(layoutParams);
    }
}

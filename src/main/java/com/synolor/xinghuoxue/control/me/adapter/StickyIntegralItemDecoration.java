/*
 * Draws a copy of the adapter's sticky row pinned over the top of the RecyclerView and reserves
 * space above the other rows. getItemOffsets asks the adapter which sticky position a row belongs
 * to and inflates that layout to size the offset. onDrawOver inflates, measures and lays out a
 * fresh copy on each draw and paints it at the first visible child's top, clamped to 0. It keeps
 * that view and its top so StickyRecyclerView can hit-test touches, and its constructor hooks the
 * adapter's change callback to refresh.
 */
package com.synolor.xinghuoxue.control.me.adapter;

import android.graphics.Canvas;
import android.graphics.Rect;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

/**
 * 悬浮头部
 * 悬浮部分需要可以点击，点击事件在StickyRecyclerView的onInterceptTouchEvent中控制
 */
public class StickyIntegralItemDecoration extends RecyclerView.ItemDecoration {

    /**
     * Typed to the concrete adapter because it needs setOnDataChangedListener, which
     * StickyIntegralAdapter lacks.
     */
    private final IntegralDetailAdapter adapter;
    /**
     * 当前吸顶VIEW
     */
    private View currentHeader;
    /**
     * 吸顶VIEW距离顶部的差值
     */
    private int headerTop;
    /**
     * Captured in onDrawOver, so refresh can only invalidate after the first draw.
     */
    private RecyclerView recyclerView;

    public StickyIntegralItemDecoration(IntegralDetailAdapter adapter) {
        this.adapter = adapter;
        adapter.setOnDataChangedListener(() -> refresh());
    }

    private void layoutHeaderView(ViewGroup parent, View header) {
        // Width is exactly the parent's width. Height is UNSPECIFIED, so a wrap_content header
        // takes its natural height. getChildMeasureSpec then subtracts the padding and applies the
        // header's own layout params.
        int parentWidthSpec = View.MeasureSpec.makeMeasureSpec(parent.getWidth(), View.MeasureSpec.EXACTLY);
        int parentHeightSpec = View.MeasureSpec.makeMeasureSpec(parent.getHeight(), View.MeasureSpec.UNSPECIFIED);

        int childWidthSpec = ViewGroup.getChildMeasureSpec(parentWidthSpec, parent.getPaddingLeft() + parent.getPaddingRight(),
            header.getLayoutParams().width);
        int childHeightSpec = ViewGroup.getChildMeasureSpec(parentHeightSpec, parent.getPaddingTop() + parent.getPaddingBottom(),
            header.getLayoutParams().height);

        header.measure(childWidthSpec, childHeightSpec);
        // Laid out at the origin. onDrawOver moves it into place by translating the canvas.
        header.layout(0, 0, header.getMeasuredWidth(), header.getMeasuredHeight());
    }

    private int getHeaderHeight(int itemPosition, RecyclerView parent) {
        View header = createHeaderView(itemPosition, parent);
        return header.getHeight();
    }

    private View createHeaderView(int itemPosition, RecyclerView parent) {

        int stickyType = adapter.getStickyLayout(itemPosition);
        // Inflating with attachToRoot false gives the header the parent's layout params without
        // adding it to the list.
        View header = LayoutInflater.from(parent.getContext()).inflate(stickyType, parent, false);
        adapter.onBindStickyViewHolder(header, itemPosition);

        return header;
    }

    public View getCurrentHeader() {
        return currentHeader;
    }

    public int getHeaderTop() {
        return headerTop;
    }

    /**
     * 获取要计算的item的offset数值，也就是item的间距
     *
     * @param outRect
     * @param view
     * @param parent
     * @param state
     */
    @Override
    public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
        super.getItemOffsets(outRect, view, parent, state);

        // Views being removed report NO_POSITION and get no offset.
        int pos = parent.getChildAdapterPosition(view);
        if (pos != RecyclerView.NO_POSITION) {
            if (adapter.isSticky(pos)) {
                outRect.set(0, 0, 0, 0);
            } else {
                int position = adapter.getStickyPositionForItem(pos);
                if (position != RecyclerView.NO_POSITION) {
                    outRect.set(0, getHeaderHeight(position, parent), 0, 0);
                }
            }
        }
    }

    /**
     * 绘制当前处于顶部悬浮的VIEW
     * @param canvas
     * @param parent
     * @param state
     */
    @Override
    public void onDrawOver(@NonNull Canvas canvas, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
        super.onDrawOver(canvas, parent, state);
        recyclerView = parent;
        // An empty list has no child to anchor the header to.
        if (parent.getChildCount() == 0) return;
        View topView = parent.getChildAt(0);
        int pos = parent.getChildAdapterPosition(topView);
        if (pos != RecyclerView.NO_POSITION) {
            int position = adapter.getStickyPositionForItem(pos);

            if (position != RecyclerView.NO_POSITION) {
                // A new view is built on every draw, so currentHeader always reflects the latest
                // layout.
                currentHeader = createHeaderView(position, parent);
                layoutHeaderView(parent, currentHeader);

                // A row scrolled partly off screen has a negative top, which is clamped so the
                // header sticks at 0. For example, -40 becomes 0, while 25 stays 25. When row 0 is
                // the top child the mapping gives -1, so nothing is drawn.
                headerTop = topView.getTop();
                if (headerTop < 0) {
                    headerTop = 0;
                }
                // save and restore keep the translation from leaking into later drawing on the
                // same canvas.
                canvas.save();
                canvas.translate(0, headerTop);
                currentHeader.draw(canvas);
                canvas.restore();
            }
        }
    }

    //刷新绘制的View
    public void refresh() {
        // Cleared so StickyRecyclerView ignores touches until the next onDrawOver builds a new
        // header.
        currentHeader = null;
        if (recyclerView != null) {
            recyclerView.invalidate();
        }
    }

}

/*
 * Tab strip bound to a ViewPager: one equal-width TextView per adapter page, a rounded underline
 * that slides with the pager's scroll offset, and optional bitmap badges beside tab titles.
 * setViewPager registers this view as the pager's page-change listener and calls
 * notifyDataSetChanged, which rebuilds the tabs from adapter titles or from titles given to
 * setTitles. Pager callbacks update mCurrentPage and mPositionOffset and request a redraw; onDraw
 * restyles the tabs, places the underline and draws badges for positions flagged in badgeStates.
 * Tab clicks and setCurrentItem move the pager, and every pager event is forwarded to an optional
 * listener. A pager with an adapter must be bound before notifyDataSetChanged or setCurrentItem is
 * called.
 */
package com.synolor.common.widget.indicator;

import android.annotation.TargetApi;
import android.content.Context;
import android.content.res.Resources;
import android.content.res.TypedArray;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.RectF;
import android.graphics.Typeface;
import android.util.AttributeSet;
import android.util.SparseBooleanArray;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.ft.sdk.FTAutoTrack;
import com.synolor.common.R;

public class UnderlinePageIndicator extends LinearLayout implements PageIndicator {
    protected ViewPager mViewPager;
    /**
     * Page index the underline starts from; added to mPositionOffset it gives the fractional
     * position that onDraw uses.
     */
    protected int mCurrentPage;
    /**
     * Fraction of the way from mCurrentPage towards the next page, as reported by onPageScrolled;
     * reset to 0 on an idle selection.
     */
    protected float mPositionOffset;
    /**
     * Paints the underline and is also passed when drawing badge bitmaps.
     */
    protected final Paint mLinePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private ViewPager.OnPageChangeListener pageChangeListener;
    private int selectedTextColor;
    private int unselectedTextColor;
    private int selectedTextSize;
    private int unselectedTextSize;
    private int lineColor;
    private int lineMaxWidth;
    private int lineHeight;
    private int lineRadius;
    private int indicatorHeight;
    private int textStyle;
    /**
     * Latest pager scroll state; onPageSelected moves the underline itself only while this is
     * idle.
     */
    private int scrollState;
    /**
     * Half the badge bitmap width, set in init; it pushes the badge right of and above the title,
     * and drawBadge subtracts it again to turn a centre x into a left edge.
     */
    private int badgeOffset = 0;
    private int badgeMargin = 0;
    private Bitmap badgeBitmap = null;
    private int titleMode = 0;//0 表示使用 adapter 的标题，1 表示使用 setTitles 设置的标题
    private CharSequence[] titles;
    //是否有badge
    private SparseBooleanArray badgeStates = new SparseBooleanArray();
    private View.OnClickListener tabClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            FTAutoTrack.trackViewOnClick(v);
            // The tag holds the tab position set in addTab; the page switches without smooth
            // scrolling.
            int position = (int) v.getTag();
            setCurrentItem(position, false);

        }
    };

    public UnderlinePageIndicator(Context context) {
        super(context);
        init(context, null);
    }

    public UnderlinePageIndicator(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        init(context, attrs);
    }

    public UnderlinePageIndicator(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context, attrs);
    }

    @TargetApi(21)
    public UnderlinePageIndicator(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        init(context, attrs);
    }

    private void addTab(int position, CharSequence text) {
        TextView textView = new TextView(getContext());
        textView.setMaxLines(1);
        textView.setText(text);
        textView.setGravity(Gravity.CENTER);
        textView.setTag(position);
        textView.setTypeface(Typeface.defaultFromStyle(textStyle));
        textView.setOnClickListener(tabClickListener);
        // Zero width with weight 1 makes all tabs share the strip's width equally; height is
        // indicatorHeight less vertical padding.
        LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(0, indicatorHeight - getPaddingTop() - getPaddingBottom(), 1f);
        addView(textView, layoutParams);
    }

    private void init(Context context, AttributeSet attrs) {
        // In the layout editor preview no resources are read, so colours, sizes and the badge
        // bitmap stay unset.
        if (isInEditMode()) {
            return;
        }
        // LinearLayout skips onDraw by default; without this the underline and badges would never
        // be painted.
        setWillNotDraw(false);
        Resources resources = context.getResources();

        selectedTextColor = resources.getColor(R.color.vpi_default_selected_text_color);
        unselectedTextColor = resources.getColor(R.color.vpi_default_unselected_text_color);
        selectedTextSize = resources.getDimensionPixelSize(R.dimen.vpi_default_selected_text_size);
        unselectedTextSize = resources.getDimensionPixelSize(R.dimen.vpi_default_unselected_text_size);
        lineColor = resources.getColor(R.color.vpi_default_line_color);
        lineMaxWidth = resources.getDimensionPixelSize(R.dimen.vpi_default_line_max_width);
        lineHeight = resources.getDimensionPixelSize(R.dimen.vpi_default_line_height);
        lineRadius = resources.getDimensionPixelSize(R.dimen.vpi_default_line_radius);
        indicatorHeight = resources.getDimensionPixelSize(R.dimen.vpi_default_height);
        if (attrs != null) {
            // Attributes from XML override the resource defaults read just above.
            TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.UnderlinePageIndicator);
             selectedTextColor = typedArray.getColor(R.styleable.UnderlinePageIndicator_vpi_selectedTextColor, selectedTextColor);
             unselectedTextColor = typedArray.getColor(R.styleable.UnderlinePageIndicator_vpi_unselectedTextColor, unselectedTextColor);
             selectedTextSize = typedArray.getDimensionPixelSize(R.styleable.UnderlinePageIndicator_vpi_selectedTextSize, selectedTextSize);
             unselectedTextSize = typedArray.getDimensionPixelSize(R.styleable.UnderlinePageIndicator_vpi_unselectedTextSize, unselectedTextSize);
             lineColor = typedArray.getColor(R.styleable.UnderlinePageIndicator_vpi_lineColor, lineColor);
             lineMaxWidth = typedArray.getDimensionPixelSize(R.styleable.UnderlinePageIndicator_vpi_lineMaxWidth, lineMaxWidth);
             lineHeight = typedArray.getDimensionPixelSize(R.styleable.UnderlinePageIndicator_vpi_lineHeight, lineHeight);
             lineRadius = typedArray.getDimensionPixelSize(R.styleable.UnderlinePageIndicator_vpi_lineRadius, lineRadius);
             indicatorHeight = typedArray.getDimensionPixelSize(R.styleable.UnderlinePageIndicator_vpi_height, indicatorHeight);
             // Without attrs textStyle stays 0, the same value as Typeface.NORMAL.
             textStyle = typedArray.getInteger(R.styleable.UnderlinePageIndicator_vpi_textStyle, Typeface.NORMAL);
            typedArray.recycle();
        }
        // Loads the badge image and derives badgeOffset from its width.
        if(badgeBitmap == null){
            Bitmap b = BitmapFactory.decodeResource(getContext().getResources(), R.drawable.app_general_prompt);
            badgeBitmap = b;
            badgeOffset = b.getWidth() / 2;
        }
        mLinePaint.setColor(lineColor);
    }

    /**
     * For each flagged position, places the badge just right of and above the title text: tab
     * centre plus half the text width plus badgeOffset and badgeMargin, with the top at the view's
     * middle less half the text height and the same offsets. Example: tabWidth 200, i 1, text
     * width 60, badgeOffset 8, margin 0 gives left 200 + 100 + 30 + 8 = 338, and drawBadge draws
     * the bitmap from 330.
     */
    private void drawBadges(Canvas canvas, float tabWidth) {
        if(mViewPager == null) return;
        PagerAdapter adapter = mViewPager.getAdapter();
        if(adapter == null) return ;
        int count = adapter.getCount();
        for (int i = 0; i < count; i++) {
            if(haveBadgeView(i)){
                TextView childAt = (TextView) getChildAt(i);
                if(childAt != null){
                    Rect bounds = new Rect();
                    Paint textPaint = childAt.getPaint();
                    String titleName = childAt.getText().toString();
                    textPaint.getTextBounds(titleName, 0, titleName.length(), bounds);
                    int bHeight = bounds.height();
                    int bWidth = bounds.width();
                    float left = tabWidth * i + tabWidth / 2f + bWidth / 2 + badgeOffset + badgeMargin;
                    float top = getHeight() / 2  -  bHeight / 2 - badgeOffset - badgeMargin;
                    drawBadge(canvas, left, top);
                }
            }
        }
    }

    /**
     * Gives the pager's current item the selected colour and size and every other tab the
     * unselected ones. It reads the pager's current item rather than mCurrentPage, so styles
     * switch on selection while the underline still follows the scroll. It assumes one TextView
     * child per adapter page, as notifyDataSetChanged builds.
     */
    private void updateTabStyles() {
        if (mViewPager == null) return;
        PagerAdapter adapter = mViewPager.getAdapter();
        if (adapter == null) return;
        int count = adapter.getCount();
        if (count == 0) return;

        int curr = mViewPager.getCurrentItem();
        for (int i = 0; i < count; i++) {
            TextView textView = (TextView) getChildAt(i);
            if (i == curr) {
                textView.setTextColor(selectedTextColor);
                textView.setTextSize(TypedValue.COMPLEX_UNIT_PX, selectedTextSize);
            } else {
                textView.setTextColor(unselectedTextColor);
                textView.setTextSize(TypedValue.COMPLEX_UNIT_PX, unselectedTextSize);
            }
        }
    }

    /**
     * startX is taken as the badge centre; subtracting badgeOffset, half the bitmap width, gives
     * its left edge.
     */
    protected void drawBadge(Canvas canvas, float startX, float startY){
        if(badgeBitmap != null){
            canvas.drawBitmap(badgeBitmap,startX - badgeOffset, startY,mLinePaint );
        }
    }

    /**
     * Returns the live map rather than a copy; changes made through it take effect only at the
     * next redraw, since nothing here invalidates.
     */
    public SparseBooleanArray getBadgeState() {
        return badgeStates;
    }

    public View getTabView(int position) {
        return getChildAt(position);
    }

    public boolean haveBadgeView(int position){
        return badgeStates.get(position, false);
    }


    /**
     * Rebuilds every tab, taking titles from the adapter in mode 0 or from the setTitles array in
     * mode 1, where positions beyond the array get null text. It then clamps mCurrentPage to the
     * last page, e.g. current page 5 with 3 pages selects page 2. A pager with an adapter must
     * already be bound; setViewPager checks both before calling this.
     */
    @Override
    public void notifyDataSetChanged() {
        removeAllViews();
        PagerAdapter adapter = mViewPager.getAdapter();
        int count = adapter.getCount();
        for (int i = 0; i < count; i++) {
            CharSequence title = null;
            if(titleMode == 0){
                title = adapter.getPageTitle(i);
            }else {
                if(titles != null && i < titles.length){
                    title = titles[i];
                }
            }

            addTab(i, title);
        }
        if (count > 0 && mCurrentPage >= count) {
            setCurrentItem(count - 1);
            mCurrentPage = count - 1;
        }else {
            setCurrentItem(mCurrentPage);
        }
        requestLayout();
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (mViewPager == null) return;
        PagerAdapter adapter = mViewPager.getAdapter();
        if (adapter == null) return;
        final int count = adapter.getCount();
        if (count == 0) return;

        // When pages shrank below the current page, the pager moves to the last page and this
        // frame is skipped; setCurrentItem invalidates, so the next draw uses the clamped page.
        if (mCurrentPage >= count) {
            setCurrentItem(count - 1);
            return;
        }
        updateTabStyles();

        int leftPadding = getPaddingLeft();
        int rightPadding = getPaddingRight();
        int width = getWidth() - leftPadding - rightPadding;
        // The underline is at most lineMaxWidth wide and centred in its tab. Example: width 600, 3
        // pages, lineMaxWidth 40, page 1 with offset 0.5, no padding gives tabWidth 200, position
        // 1.5, tab start 300 and a line from 380 to 420.
        float tabWidth = width * 1.f / count;
        float displayLineWidth = Math.min(tabWidth, lineMaxWidth);

        float currentPagePosition = mCurrentPage + mPositionOffset;
        float currentTabStartPosition = leftPadding + currentPagePosition * tabWidth;
        float lineStartPosition = currentTabStartPosition + (tabWidth - displayLineWidth) / 2f;
        float lineEndPosition = lineStartPosition + displayLineWidth;

        // The line sits on the bottom padding edge and is lineHeight tall.
        float top = getHeight() - getPaddingBottom() - lineHeight;
        float bottom = getHeight() - getPaddingBottom();
        RectF rect = new RectF(lineStartPosition, top, lineEndPosition, bottom);
        canvas.drawRoundRect(rect, lineRadius, lineRadius, mLinePaint);
        if(badgeStates.size() > 0){
            drawBadges(canvas, tabWidth);
        }
    }

    @Override
    public void onPageScrollStateChanged(int state) {
        scrollState = state;
        if (pageChangeListener != null) {
            pageChangeListener.onPageScrollStateChanged(state);
        }
    }


    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
        // Position is the leftmost visible page and the offset its scrolled fraction, so the
        // underline moves between tabs in step with the pages.
        mCurrentPage = position;
        mPositionOffset = positionOffset;
        invalidate();
        if (pageChangeListener != null) {
            pageChangeListener.onPageScrolled(position, positionOffset, positionOffsetPixels);
        }
    }

    @Override
    public void onPageSelected(int position) {
        // During a drag or settle onPageScrolled already moves the underline, so only a selection
        // made while idle snaps it here.
        if (scrollState == ViewPager.SCROLL_STATE_IDLE) {
            mCurrentPage = position;
            mPositionOffset = 0;
            invalidate();
        }

        if (pageChangeListener != null) {
            pageChangeListener.onPageSelected(position);
        }
    }

    public void setBadgeView(int position){
        badgeStates.put(position,true);
        // postInvalidate allows badges to be changed from a thread other than the UI thread.
        postInvalidate();
    }

    public void setLinePaintColor(int color){
        if(mLinePaint != null){
            mLinePaint.setColor(color);
            postInvalidate();
        }
    }
    @Override
    public void setOnPageChangeListener(ViewPager.OnPageChangeListener listener) {
        pageChangeListener = listener;
    }

    public void setSelectedTextColor(int color) {
        selectedTextColor = color;
        updateTabStyles();
    }

    /**
     * Applies only to tabs that already exist; the next notifyDataSetChanged recreates tabs with
     * the weighted zero width.
     */
    public void setTabWidth(int tabWidth) {
        for (int i = 0; i < getChildCount(); i++) {
            getChildAt(i).getLayoutParams().width = tabWidth;
        }
        requestLayout();
        invalidate();
    }

    /**
     * Switching to mode 1 makes later rebuilds keep these titles; existing tabs are relabelled
     * now, and positions past the array end get null text.
     */
    public void setTitles(CharSequence[] titles) {
        titleMode = 1;
        this.titles = titles;
        if(mViewPager != null){
            PagerAdapter adapter = mViewPager.getAdapter();
            if(adapter != null){
                int count = adapter.getCount();
                for (int i = 0; i < count; i++) {
                    TextView childAt = (TextView) getChildAt(i);
                    if(childAt != null){
                        childAt.setText(titles != null && i < titles.length ? titles[i]: null);
                    }
                }
            }
        }
    }

    public void setUnSelectedTextColor(int color) {
        unselectedTextColor = color;
        updateTabStyles();
    }

    public void unsetBadgeView(int position){
        badgeStates.delete(position);
        postInvalidate();
    }

    @Override
    public void setCurrentItem(int item) {
        // Moves the pager and the underline together; throws IllegalStateException until a pager
        // is bound.
        if (mViewPager == null) {
            throw new IllegalStateException("ViewPager has not been bound.");
        }
        mViewPager.setCurrentItem(item);
        mCurrentPage = item;
        invalidate();
    }

    @Override
    public void setCurrentItem(int item, boolean is) {
        if (mViewPager == null) {
            throw new IllegalStateException("ViewPager has not been bound.");
        }
        // is is passed to ViewPager.setCurrentItem as its smooth-scroll flag.
        mViewPager.setCurrentItem(item,is);
        mCurrentPage = item;
        invalidate();
    }
    @Override
    public void setViewPager(ViewPager view) {
        // Binding the same pager again does nothing, so its tabs are not rebuilt.
        if (mViewPager == view) {
            return;
        }
        if (mViewPager != null) {
            // Clear us from the old pager.
            mViewPager.removeOnPageChangeListener(this);
        }
        // An adapter is required because notifyDataSetChanged reads its page count and titles.
        final PagerAdapter adapter = view.getAdapter();
        if (adapter == null) {
            throw new IllegalStateException("ViewPager does not have adapter instance.");
        }

        mViewPager = view;
        view.addOnPageChangeListener(this);
        notifyDataSetChanged();
    }

    @Override
    public void setViewPager(ViewPager view, int initialPosition) {
        setViewPager(view);
        // Runs after the tabs are built; if the same pager was already bound, only the page
        // changes.
        setCurrentItem(initialPosition);
    }
}

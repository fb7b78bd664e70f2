/*
 * A title tab that stacks two title layouts, one shown when selected and one when not, each with
 * its own small dot, plus an indicator image shown only when selected. The title text and the
 * starting selected state come from XML attributes when the view is built. setSelected and
 * setVisibleDot both read the two flags selected and dotVisible, so whichever is called last
 * leaves the dot matching both states.
 */
package com.synolor.xinghuoxue.control.tab.learn.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.coorchice.library.SuperTextView;
import com.synolor.xinghuoxue.R;

/**
 * @Description 学习页面 - 顶部tab的选项
 */

public class LearnFragmentTopTabItemView extends RelativeLayout {

    private RelativeLayout selectedTitleLayout;
    private TextView selectedTitleText;
    private SuperTextView selectedDot;
    private RelativeLayout unselectedTitleLayout;
    private TextView unselectedTitleText;
    private SuperTextView unselectedDot;
    private ImageView indicator;
    /**
     * Mirrors the last value given to setSelected, so setVisibleDot knows which of the two dots to
     * show.
     */
    private boolean selected = false;
    /**
     * Set only by setVisibleDot and read by setSelected, so a dot that was turned on stays on when
     * the tab's selection changes.
     */
    private boolean dotVisible = false;

    public LearnFragmentTopTabItemView(Context context) {
        this(context, null);
    }

    public LearnFragmentTopTabItemView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public LearnFragmentTopTabItemView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initItemView(context, attrs);
    }

    /**
     * Must run before setSelected, because setSelected dereferences the child view fields that are
     * looked up here.
     */
    private void initItemView(Context context, AttributeSet attrs) {
        View view = View.inflate(context, R.layout.learn_fragment_top_tab_item_view, this);
        selectedTitleLayout = view.findViewById(R.id.rl_tab_title);
        selectedTitleText = view.findViewById(R.id.tv_tab_title);
        selectedDot = view.findViewById(R.id.stv_dot);
        unselectedTitleLayout = view.findViewById(R.id.rl_tab_title_unselected);
        unselectedTitleText = view.findViewById(R.id.tv_tab_title_unselected);
        unselectedDot = view.findViewById(R.id.stv_dot_unselected);
        indicator = view.findViewById(R.id.iv_tab_indiactor);

        // When attrs is null, as with the one-argument constructor, the title reads as null and
        // selected falls back to false.
        TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.LearnFragmentTopTabItemView);
        String title = typedArray.getString(R.styleable.LearnFragmentTopTabItemView_lt_title);
        selected = typedArray.getBoolean(R.styleable.LearnFragmentTopTabItemView_lt_selected, false);
        typedArray.recycle();
        selectedTitleText.setText(title);
        unselectedTitleText.setText(title);
        // dotVisible is still false at this point, so both dots start GONE whatever the selected
        // attribute says.
        this.setSelected(selected);
    }

    /**
     * Hidden title layouts use INVISIBLE rather than GONE, so they keep their space and the item
     * does not change size when selection toggles.
     */
    @Override
    public void setSelected(boolean selected) {
        this.selected = selected;
        if (selected) {
            this.indicator.setVisibility(VISIBLE);
            this.selectedTitleLayout.setVisibility(VISIBLE);
            this.unselectedTitleLayout.setVisibility(INVISIBLE);
            // A dot shows only inside the layout that is currently visible; the other dot is GONE.
            if (dotVisible) {
                this.selectedDot.setVisibility(VISIBLE);
                this.unselectedDot.setVisibility(GONE);
            } else {
                this.selectedDot.setVisibility(GONE);
                this.unselectedDot.setVisibility(GONE);
            }
        } else {
            this.indicator.setVisibility(INVISIBLE);
            this.selectedTitleLayout.setVisibility(INVISIBLE);
            this.unselectedTitleLayout.setVisibility(VISIBLE);
            if (dotVisible) {
                this.selectedDot.setVisibility(GONE);
                this.unselectedDot.setVisibility(VISIBLE);
            } else {
                this.selectedDot.setVisibility(GONE);
                this.unselectedDot.setVisibility(GONE);
            }
        }
    }

    /**
     * Stores the flag for later setSelected calls and applies it at once, using the current
     * selection to choose which dot to show.
     */
    public void setVisibleDot(boolean visible) {
        dotVisible = visible;
        if (visible) {
            if (selected) {
                this.selectedDot.setVisibility(VISIBLE);
                this.unselectedDot.setVisibility(GONE);
            } else {
                this.selectedDot.setVisibility(GONE);
                this.unselectedDot.setVisibility(VISIBLE);
            }
        } else {
            this.selectedDot.setVisibility(GONE);
            this.unselectedDot.setVisibility(GONE);
        }
    }
}

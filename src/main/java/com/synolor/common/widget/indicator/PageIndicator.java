package com.synolor.common.widget.indicator;

import androidx.viewpager.widget.ViewPager;

/**
 * The indicator is itself the pager's page change listener, so it receives scroll and selection
 * callbacks directly.
 */
public interface PageIndicator extends ViewPager.OnPageChangeListener {

    /**
     * Bind the indicator to a ViewPager.
     */
    public void setViewPager(ViewPager view);

    /**
     * Bind the indicator to a ViewPager.
     */
    public void setViewPager(ViewPager view, int initialPosition);

    /**
     * Set the current page of both the ViewPager and indicator.
     */
    public void setCurrentItem(int item);

    /**
     * Set a page change listener which will receive forwarded events.
     */
    public void setOnPageChangeListener(ViewPager.OnPageChangeListener listener);

    /**
     * Notify the indicator that the fragment list has changed.
     */
    public void notifyDataSetChanged();

    /**
     * UnderlinePageIndicator passes the flag to ViewPager as its smooth-scroll argument.
     */
    public void setCurrentItem(int item, boolean is);
}

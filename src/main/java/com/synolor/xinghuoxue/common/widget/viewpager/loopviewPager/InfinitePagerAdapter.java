/*
 * Adapter wrapper that makes a pager appear endless. With two or more real pages it reports a
 * large fixed count, and it maps each virtual position back to a real one by modulo before
 * delegating to the wrapped adapter. State saving, update brackets and view matching pass straight
 * through. When its data changes it calls back into the owning InfiniteViewPager to re-center the
 * current item.
 */
package com.synolor.xinghuoxue.common.widget.viewpager.loopviewPager;

import android.os.Parcelable;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewpager.widget.PagerAdapter;

public class InfinitePagerAdapter extends PagerAdapter {

    private InfiniteViewPager infiniteViewPager;
    private PagerAdapter wrappedAdapter;

    public InfinitePagerAdapter() {
    }

    public InfinitePagerAdapter(PagerAdapter adapter,InfiniteViewPager infiniteViewPager) {
        this.wrappedAdapter = adapter;
        this.infiniteViewPager=infiniteViewPager;
    }

    @Override
    public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
        // Maps the virtual slot to its real page, so 10004 with three pages becomes 2; with no
        // real pages it falls back to 0.
        position = getRealCount() > 0 ? position % getRealCount() : 0;
        this.wrappedAdapter.destroyItem(container, position, object);
    }

    @Override
    public void finishUpdate(@NonNull ViewGroup container) {
        this.wrappedAdapter.finishUpdate(container);
    }

    public PagerAdapter getAdapter() {
        return wrappedAdapter;
    }

    @Override
    public int getCount() {
        // A single page gives a count of 1 so it does not loop; more pages give 100000 virtual
        // slots.
        int realCount = getRealCount();
        if (realCount == 0){
            return 0;
        } else if (realCount == 1){
            return 1;
        } else {
            return 100000;
        }
    }

    @Override
    public int getItemPosition(@NonNull Object object) {
        // Treating every page as gone makes the pager rebuild all its pages after
        // notifyDataSetChanged.
        return PagerAdapter.POSITION_NONE;
    }

    public int getRealCount() {
        return wrappedAdapter.getCount();
    }

    public int getRealPosition(int position) {
        return getRealCount() == 0 ? 0 : position % getRealCount();
    }

    @Override
    public Object instantiateItem(@NonNull ViewGroup container, int position) {
        if (getRealCount() > 0) {
            // With no real pages nothing is created and null is returned.
            position = position % getRealCount();
            return this.wrappedAdapter.instantiateItem(container, position);
        }
        return null;
    }

    @Override
    public boolean isViewFromObject(@NonNull View view, @NonNull Object object) {
        return this.wrappedAdapter.isViewFromObject(view, object);
    }

    @Override
    public void notifyDataSetChanged() {
        super.notifyDataSetChanged();
        // Runs after the base notification so that re-centering sees the updated real count.
        infiniteViewPager.initInfinitePosition();
    }

    @Override
    public void restoreState(@Nullable Parcelable bundle, @Nullable ClassLoader classLoader) {
        this.wrappedAdapter.restoreState(bundle, classLoader);
    }

    @Nullable
    @Override
    public Parcelable saveState() {
        return this.wrappedAdapter.saveState();
    }

    @Override
    public void startUpdate(@NonNull ViewGroup container) {
        this.wrappedAdapter.startUpdate(container);
    }

}

/*
 * ViewPager that keeps a looping adapter near the middle of its virtual range and lets callers
 * work only with real page indices. setAdapter records an InfinitePagerAdapter and moves to the
 * virtual slot for the current real page. setCurrentItem and getCurrentItem translate between real
 * and virtual positions. Listeners added by callers go into this class's own list and are reached
 * through one internal listener registered on the base class, which converts positions before
 * forwarding. With any other adapter, positions pass through unchanged.
 */
package com.synolor.xinghuoxue.common.widget.viewpager.loopviewPager;

import android.content.Context;
import android.util.AttributeSet;

import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.ft.sdk.FTAutoTrack;

import java.util.ArrayList;
import java.util.List;

public class InfiniteViewPager extends ViewPager {

    public InfiniteViewPager(Context context) {
        super(context);
        // The listener field is already set here because field initializers run before the rest of
        // the constructor body.
        addInternalListener();
    }

    public void setCurrentItem(int item, boolean smoothScroll) {
        // item is a real page index; it becomes the matching slot near the middle of the virtual
        // range.
        super.setCurrentItem(toInfinitePosition(item),smoothScroll);
    }

    @Override
    public void setCurrentItem(int item) {
        super.setCurrentItem(toInfinitePosition(item));
    }

    public InfiniteViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
        addInternalListener();
    }

    private InfinitePagerAdapter pagerAdapter;
    /**
     * Raw list of caller listeners, created on the first add; null means none has been added yet.
     */
    private List onPageChangeListeners;
    /**
     * Registered on the base ViewPager once per instance; it passes each callback to the caller
     * list in order and skips null entries.
     */
    private ViewPager.OnPageChangeListener internalPageChangeListener = new ViewPager.OnPageChangeListener() {
        public void onPageScrollStateChanged(int state) {
            if (onPageChangeListeners == null) {
                return;
            }

            int n = onPageChangeListeners.size();
            for (int i = 0; i < n; i++) {
                ViewPager.OnPageChangeListener listener = (ViewPager.OnPageChangeListener) onPageChangeListeners.get(i);
                if (listener != null) {
                    listener.onPageScrollStateChanged(state);
                }
            }
        }

        public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
            if (onPageChangeListeners == null) {
                return;
            }

            // Only the position is converted to the real page; the offset and pixel values pass
            // through unchanged.
            position = toRealPosition(position);

            int n = onPageChangeListeners.size();
            for (int i = 0; i < n; i++) {
                ViewPager.OnPageChangeListener listener = (ViewPager.OnPageChangeListener) onPageChangeListeners.get(i);
                if (listener != null) {
                    listener.onPageScrolled(position, positionOffset, positionOffsetPixels);
                }
            }
        }

        public void onPageSelected(int position) {
            // Reports the virtual position and the anonymous listener's class to the tracking call
            // before the caller list is checked.
            FTAutoTrack.trackViewPagerChange(this.getClass(),position);
            if (onPageChangeListeners == null) {
                return;
            }

            position = toRealPosition(position);

            int n = onPageChangeListeners.size();
            for (int i = 0; i < n; i++) {
                OnPageChangeListener listener = (OnPageChangeListener) onPageChangeListeners.get(i);
                if (listener != null) {
                    listener.onPageSelected(position);
                }
            }
        }
    };

    private int toInfinitePosition(int realPosition) {
        // With three real pages the offset is 10002, so real item 4 becomes 10002 + 1 = 10003.
        // Without a looping adapter, or with no pages, the index passes through unchanged.
        if (pagerAdapter != null && pagerAdapter.getCount() > 0) {
            int virtualPosition = realPosition % pagerAdapter.getRealCount();
            return getOffsetAmount() + virtualPosition;
        } else {
            return realPosition;
        }
    }

    private int toRealPosition(int position) {

        if (pagerAdapter != null) {
            position = pagerAdapter.getRealPosition(position);
        }
        return position;
    }

    private void addInternalListener() {
        super.addOnPageChangeListener(internalPageChangeListener);
    }

    private int getOffsetAmount() {
        if (pagerAdapter != null) {
            return getOffsetValue();

        } else {
            return 0;
        }
    }

    /**
     * The result is always a multiple of the real count, so offset plus r maps back to real page
     * r; three pages give 10002 and seven give 10003 (7 × 1429).
     */
    private int getOffsetValue() {

        if (pagerAdapter == null) {
            return 0;

        } else if (pagerAdapter.getRealCount() == 0) {
            return 0;

        } else {

            // First multiple of the real count in [10000, 20000), or the real count itself
            int n = pagerAdapter.getRealCount();
            int i = 10000;
            while (i < 20000) {
                if (i % pagerAdapter.getRealCount() == 0) {
                    n = i;
                    break;
                }
                i++;
            }

            return n;
        }
    }

    @Override
    public void addOnPageChangeListener(OnPageChangeListener onPageChangeListener) {

        // Stored only in this class's list and not on the base pager, so these listeners receive
        // real positions from the internal listener.
        if (onPageChangeListeners == null) {
            this.onPageChangeListeners = new ArrayList();
        }

        onPageChangeListeners.add(onPageChangeListener);
    }

    public PagerAdapter getAdapter() {
        // Returns the caller's wrapped adapter rather than the looping wrapper.
        if (pagerAdapter != null) {
            return pagerAdapter.getAdapter();
        } else {
            return super.getAdapter();
        }
    }

    public int getCurrentItem() {

        int n = super.getCurrentItem();

        if (pagerAdapter != null) {
            // Virtual 10005 with three pages returns 2.
            return pagerAdapter.getRealPosition(n);

        } else {
            return n;
        }
    }

    public void initInfinitePosition() {
        // Re-centers on the current real page without animation: virtual 10005 with three pages
        // becomes 10002 + 2 = 10004.
        setCurrentItem(getCurrentItem(), false);
    }

    public void removeOnPageChangeListener(OnPageChangeListener onPageChangeListener) {
        if (onPageChangeListeners != null) {
            onPageChangeListeners.remove(onPageChangeListener);
        }
    }

    public void setAdapter(PagerAdapter pagerView) {
        // The base pager receives the wrapper itself, so it works in virtual positions.
        super.setAdapter(pagerView);

        if (pagerView instanceof InfinitePagerAdapter){
            pagerAdapter = (InfinitePagerAdapter) pagerView;
        } else {
            pagerAdapter = null;
        }
        initInfinitePosition();
    }

    public void setLastItem() {
        // Needs an InfinitePagerAdapter to be set; with zero or one page it does nothing.
        if(pagerAdapter.getCount()<=1){
            return;
        }
        int n = super.getCurrentItem()-1;

       // Stepping back from virtual slot 0 jumps without animation to the previous real page,
       // wrapping from 0 to the last one. Otherwise it moves one virtual slot back through the
       // base setCurrentItem, which skips the real-to-virtual conversion.
       if (n<0){
           int count=pagerAdapter.getAdapter().getCount();
           setCurrentItem((getCurrentItem() - 1+count) % count, false);
        }else {
           super.setCurrentItem(n);
       }
    }

    public void setNextItem() {
        if(pagerAdapter.getCount()<=1){
            return;
        }
        int n = super.getCurrentItem()+1;

        // Past the last virtual slot it jumps without animation to the next real page modulo the
        // real count; otherwise it advances one virtual slot.
        if (n>=pagerAdapter.getCount()){
            setCurrentItem((getCurrentItem() + 1) % pagerAdapter.getAdapter().getCount(), false);
        }else {
            super.setCurrentItem(n);
        }
    }
}

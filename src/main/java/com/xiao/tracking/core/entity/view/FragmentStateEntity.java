package com.xiao.tracking.core.entity.view;

import android.view.ViewTreeObserver;

/**
 * Page state of a fragment, with the layout listener that watches its view's visibility, so that
 * it can be removed when the view goes.
 */
public class FragmentStateEntity extends PageStateEntity {
    private final ViewTreeObserver.OnGlobalLayoutListener mViewGlobalLayoutListener;

    public FragmentStateEntity(String pageName, String fromPageName, long startTime, boolean visible,
                               ViewTreeObserver.OnGlobalLayoutListener viewGlobalLayoutListener) {
        super(pageName, fromPageName, startTime, visible);
        this.mViewGlobalLayoutListener = viewGlobalLayoutListener;
    }

    public ViewTreeObserver.OnGlobalLayoutListener getmViewGlobalLayoutListener() {
        return mViewGlobalLayoutListener;
    }
}

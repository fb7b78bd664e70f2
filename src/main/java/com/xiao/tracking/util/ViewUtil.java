package com.xiao.tracking.util;

import android.graphics.Rect;
import android.view.View;

public class ViewUtil {

    /**
     * Whether the view and all its parents are visible and some part of it is on screen.
     */
    public static boolean isVisible(View view) {
        return view != null && view.isShown() && view.getGlobalVisibleRect(new Rect());
    }
}

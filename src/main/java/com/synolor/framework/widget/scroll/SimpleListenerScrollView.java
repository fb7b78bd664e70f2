/*
 * Forwards every scroll change of a NestedScrollView to one OnScrollChangeListener, passing itself
 * as the view. The listener is kept in this class's own field and set through setListener.
 */
package com.synolor.framework.widget.scroll;

import android.content.Context;
import android.util.AttributeSet;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;

public class SimpleListenerScrollView extends NestedScrollView {
    
    private OnScrollChangeListener scrollChangeListener;

    public SimpleListenerScrollView(@NonNull Context context) {
        super(context);
    }

    public SimpleListenerScrollView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public SimpleListenerScrollView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    protected void onScrollChanged(int l, int t, int oldl, int oldt) {

        super.onScrollChanged(l, t, oldl, oldt);

        // The null check lets setListener(null) detach the listener.
        if (null != scrollChangeListener)
            scrollChangeListener.onScrollChange(this, l, t, oldl, oldt);
    }

    /**
     * Replaces any previous listener. It is stored only in this class's field, not passed to the
     * superclass.
     */
    public void setListener(OnScrollChangeListener listener) {
        this.scrollChangeListener = listener;
    }
}

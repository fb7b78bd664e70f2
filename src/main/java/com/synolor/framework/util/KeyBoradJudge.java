/*
 * Detects the soft keyboard opening and closing by watching global layout passes of an activity's
 * content view. On each pass it compares the bottom of the window's visible frame with a root
 * height. Each change of that bottom after the first measurement reports onShow with the covered
 * height, or onHide when nothing is covered. clear must be called to remove the layout listener
 * and drop the listener reference.
 */
package com.synolor.framework.util;

import android.app.Activity;
import android.graphics.Rect;
import android.view.View;
import android.view.ViewTreeObserver;
import android.widget.FrameLayout;

public class KeyBoradJudge {
    private KeyBoardStateListener listener;
    private View contentView;
    /**
     * A value of zero or less means the root view's current height is read at each check.
     */
    private int rootHeight;
    /**
     * Zero until the first layout; that first value is only stored and never reported.
     */
    private int lastVisibleBottom;

    public KeyBoradJudge(Activity context, KeyBoardStateListener listener) {
        this(context, -1, listener);
    }

    public KeyBoradJudge(Activity context, int height, KeyBoardStateListener listener) {
        this.listener = listener;
        this.rootHeight = height;
        // The activity's content must already be set, since the observed view is the first child
        // of android.R.id.content.
        FrameLayout content = (FrameLayout) context.findViewById(android.R.id.content);
        contentView = content.getChildAt(0);
        layoutListener = new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                checkKeyboardState();
            }
        };
        contentView.getViewTreeObserver().addOnGlobalLayoutListener(layoutListener);
    }

    private int visibleBottom() {
        Rect outRect = new Rect();
        contentView.getWindowVisibleDisplayFrame(outRect);
        return outRect.bottom;
    }

    private void checkKeyboardState() {
        int visibleBottom = visibleBottom();
        if (visibleBottom != lastVisibleBottom) {
            // 只有在已有上一次测量值时才判断键盘状态
            if (lastVisibleBottom > 0) {
                int rootHeightLocal;
                if (rootHeight <= 0) {
                    rootHeightLocal = contentView.getRootView().getHeight();
                } else {
                    rootHeightLocal = rootHeight;
                }
                // Example: a root of 2000 and a visible bottom of 1200 report onShow(2000, 800,
                // 1200); a bottom of 2000 or more reports onHide.
                if (rootHeightLocal > visibleBottom) {
                    // 软键盘弹出了
                    if (listener != null) {
                        listener.onShow(rootHeightLocal, rootHeightLocal - visibleBottom, visibleBottom);
                    }
                } else {

                    // 软键盘关闭了
                    if (listener != null) {
                        listener.onHide(rootHeightLocal);
                    }
                }
            }
            lastVisibleBottom = visibleBottom;
        }
    }

    public void clear() {
        contentView.getViewTreeObserver().removeOnGlobalLayoutListener(layoutListener);
        listener = null;
    }

    private ViewTreeObserver.OnGlobalLayoutListener layoutListener;

    public interface KeyBoardStateListener {
        void onShow(int rootHeight, int keyboardHeight, int visibleBottom);

        void onHide(int rootHeightLocal);
    }
}

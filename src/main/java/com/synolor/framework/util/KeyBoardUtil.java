/*
 * Shows and hides the soft keyboard through the system InputMethodManager. The target can be a
 * given view, an activity's currently focused view, or an EditText. Each method does nothing for a
 * null target, and the boolean variants return the manager's result, or false when nothing was
 * attempted.
 */
package com.synolor.framework.util;

import android.app.Activity;
import android.content.Context;
import android.os.IBinder;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;

public class KeyBoardUtil {

    /**
     * 隐藏键盘
     * <p>Uses the window token of the given view.
     */
    public static boolean hideKeyboard(Context ctx, View view) {
        // Stays false when view is null or not attached to a window, since hiding needs its window
        // token; ctx must be non-null whenever view is.
        boolean res = false;
        // 隐藏软键盘
        if (view != null) {
            InputMethodManager imm = (InputMethodManager) ctx.getSystemService(Context.INPUT_METHOD_SERVICE);
            if (view.getWindowToken() != null) {
                res = imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
            }
        }
        return res;
    }

    /**
     * 隐藏键盘
     */
    public static void hideKeyboard(Activity activity) {
        if (activity != null) {
            InputMethodManager imm = (InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE);
            // With no focused view there is no window to take a token from, so nothing is hidden.
            if (activity.getCurrentFocus() != null) {
                IBinder windowToken = activity.getCurrentFocus().getWindowToken();
                if (windowToken != null) {
                    imm.hideSoftInputFromWindow(windowToken, 0);
                }
            }
        }
    }

    /**
     * You can hide only the keyboard by using this method
     */
    public static void hideSoftKeyboard(EditText editText) {
        if (editText == null) {
            return;
        }
        InputMethodManager inputMethodManager = (InputMethodManager) editText.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
        // HIDE_NOT_ALWAYS leaves a keyboard on screen if it was shown with SHOW_FORCED.
        inputMethodManager.hideSoftInputFromWindow(editText.getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
    }

    /**
     * 弹出键盘
     */
    public static boolean showKeyboard(Context ctx, View view) {
        // Stays false without asking the manager when view is null.
        boolean res = false;
        // 显示软键盘
        if (view != null) {
            InputMethodManager imm = (InputMethodManager) ctx.getSystemService(Context.INPUT_METHOD_SERVICE);
            res = imm.showSoftInput(view, 0);
        }
        return res;
    }

    /**
     * You can only show the keyboard by using this method
     */
    public static void showSoftKeyboard(EditText editText) {
        if (editText == null) {
            return;
        }
        // Focus is requested first because the input method shows only for the view that has input
        // focus.
        editText.requestFocus();
        InputMethodManager inputMethodManager = (InputMethodManager) editText.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
        inputMethodManager.showSoftInput(editText, InputMethodManager.SHOW_IMPLICIT);
    }
}

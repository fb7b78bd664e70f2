/*
 * Shows or hides the soft keyboard for one EditText through the system InputMethodManager. Both
 * methods do nothing when the EditText is null or the service is unavailable.
 */
package com.synolor.xinghuoxue.control.tab.learn.live;

import android.content.Context;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;

/**键盘管理类
 * show 显示键盘
 * hide 隐藏键盘
 */

public class KeyboardUtils {
    //隐藏键盘
    public static void hideSoftInput(Context context, EditText et) {
        if (et != null) {
            InputMethodManager inputMethodManager =
                    (InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE);
            if (inputMethodManager != null) {
                // Focus is dropped before the keyboard is hidden, so the field no longer shows as
                // the active input.
                et.clearFocus();
                //隐藏键盘
                inputMethodManager.hideSoftInputFromWindow(et.getWindowToken(), 0);
            }
        }
    }

    //唤醒键盘
    public static void showSoftInput(Context context, EditText et) {
        if (et != null) {
            InputMethodManager inputMethodManager =
                    (InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE);
            if (inputMethodManager != null) {
                // requestFocus is ignored by a view that is not focusable, so both focus flags are
                // set before asking for focus and showing the keyboard.
                et.setFocusable(true);
                et.setFocusableInTouchMode(true);
                et.requestFocus();
                //显示键盘
                inputMethodManager.showSoftInput(et, 0);
            }
        }
    }
}

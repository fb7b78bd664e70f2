/*
 * Contract for a base activity: status and navigation bar colours, safe-area insets on each edge,
 * permission requests with a result listener, and checks for whether it is alive, destroyed or
 * resumed.
 */
package com.synolor.framework.base.view.activity;

import java.util.List;

public interface IBaseActivity {

    /**
     * 设置状态栏和导航栏颜色
     */
    void setStatusBarAndrNavigationBarColor(Integer statusBarColor, Integer navigationBarColor);

    int getSafeInsetLeft();

    int getSafeInsetRight();

    int getSafeInsetTop();

    int getSafeInsetBottom();

    void getPermissions(List<String> permissions, int requestCode,
                        BaseActivity.PermissionResultListener listener);

    boolean isAlive();

    boolean isDestroy();

    /**
     * 是否处于RESUME状态
     */
    boolean isResume();
}

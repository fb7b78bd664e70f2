/*
 * Lists the setup steps a page implements: reading data from a Bundle, building views, wiring
 * listeners and applying configuration.
 */
package com.synolor.framework.base.view;

import android.os.Bundle;

public interface IPageInitialization {
    /**
     * 初始化数据
     */
    void initData(Bundle bundle);

    /**
     * 初始化控件
     */
    void initializeViews();

    /**
     * 控件事件设置
     */
    void setViewListeners();

    /**
     * 初始化配置
     */
    void initConfig();
}

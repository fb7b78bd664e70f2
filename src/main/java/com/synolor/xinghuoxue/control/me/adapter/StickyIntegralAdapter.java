package com.synolor.xinghuoxue.control.me.adapter;

import android.view.View;

/**
 * 悬浮头部分支接口
 */
public interface StickyIntegralAdapter {

    /**
     * 根据指定位置获取悬浮布局的layout资源id
     *
     * @param position
     * @return
     */
    int getStickyLayout(int position);

    /**
     * 渲染布局，使用者只需正常写渲染代码即可
     *
     * @param view
     * @param position
     */
    void onBindStickyViewHolder(View view, int position);

    /**
     * 获取对应item的可悬浮position
     *
     * @param position 指定position的item获取对应悬浮的view的position
     * @return
     */
    int getStickyPositionForItem(int position);

    /**
     * 判断对应position的item是否是悬浮item
     *
     * @return
     */
    boolean isSticky(int position);

}

/*
 * Gives the outer list the inner list currently on screen.
 */
package com.synolor.common.widget.gf.sticky;

/**
 * <b>@description</b><br>
 * 获取嵌套RecyclerView中，当前显示的内部RecyclerView.
 */
public interface INestedParentAdapter {
    ChildRecyclerView getCurrentChildRecyclerView();
}

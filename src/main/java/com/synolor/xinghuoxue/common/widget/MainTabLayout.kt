/*
 * A LinearLayout that sets only its orientation to vertical, so its children stack top to bottom;
 * every other attribute is left as given.
 */
package com.synolor.xinghuoxue.common.widget

import android.content.Context
import android.util.AttributeSet
import android.widget.LinearLayout

/**
 * 主页底部单个 Tab 的容器（图标在上、文字在下）
 */
class MainTabLayout @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : LinearLayout(context, attrs, defStyleAttr) {
    init {
        orientation = VERTICAL
    }
}

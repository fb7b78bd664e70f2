package com.synolor.xinghuoxue.common.widget

import android.content.res.Resources
import android.util.TypedValue

/**
 * Dp 转 Px 只是一个数值类型转换
 */
val Float.dp: Float
    get() = TypedValue.applyDimension(
        TypedValue.COMPLEX_UNIT_DIP,
        this,
        Resources.getSystem().displayMetrics
    )

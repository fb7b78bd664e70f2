package com.synolor.common.network.bean.response.gf

import android.view.View
import com.synolor.framework.network.bean.IGsonBean

/**
 * @Description:    选择题答题记录实体
 */
data class CardViewRecord(
    val card: View,// 当前选择选项的view
    val isRight: Boolean,// 当前选项是否正确
):IGsonBean

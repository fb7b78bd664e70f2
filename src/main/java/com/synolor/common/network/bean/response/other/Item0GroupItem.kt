/*
 * Wraps a read-only list of Item0 entries under the experiments field.
 */
package com.synolor.common.network.bean.response.other

import com.synolor.framework.network.bean.IGsonBean

data class Item0GroupItem(
    val experiments: List<Item0>
):IGsonBean

/*
 * Supplies Gson the full List<CommonVideoEntity> type, which erasure would otherwise lose.
 */
package com.synolor.xinghuoxue.viewModel

import com.google.gson.reflect.TypeToken
import com.synolor.common.network.bean.response.gf.CommonVideoEntity

internal class ApplyCacheSelectionTypeToken : TypeToken<List<CommonVideoEntity>>()

/*
 * Holds one tab's icon as a lint-checked drawable resource id, together with its name and
 * description.
 */
package com.synolor.common.network.bean.gf

import androidx.annotation.DrawableRes
import com.synolor.framework.network.bean.IGsonBean

data class AfterClassExtensionBean(
    @DrawableRes val tabIcon: Int,
    val tabName: String,
    val tabDesc: String
) : IGsonBean

/*
 * Holds a page's Bitmap and an isSingle flag, both reassignable after construction.
 */
package com.synolor.common.network.bean.gf

import android.graphics.Bitmap

import com.synolor.framework.network.bean.IGsonBean

data class PdfPageInfo(
    var bitmap: Bitmap,
    var isSingle:Boolean
) : IGsonBean

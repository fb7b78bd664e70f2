/*
 * Wraps a single textbookPreviewId in an immutable IGsonBean data class.
 */
package com.synolor.common.network.bean.response.gf

import com.synolor.framework.network.bean.IGsonBean

data class PreviewGameCompletionReq(val textbookPreviewId: String) : IGsonBean

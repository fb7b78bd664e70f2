package com.synolor.common.network.bean.response.gf

import com.synolor.framework.network.bean.IGsonBean

/**
 * An item of WordBankApi.getPreviewListAPI.
 */
class PreviewRespList : IGsonBean

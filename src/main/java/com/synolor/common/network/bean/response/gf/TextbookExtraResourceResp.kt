package com.synolor.common.network.bean.response.gf

/**
 * The textbook extra resource detail of OfflineCourseApi.getTextbookExtraResourceInfoAPI.
 */
typealias TextbookExtraResourceResp = ExtraMaterialListDetailInfoResp
